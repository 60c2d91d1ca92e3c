/*
 * Turns expression objects and scalar values into SQL Server query text. Each Java argument is
 * converted to its native counterpart and forwarded to the matching native formatter. Date,
 * Boolean, Double and TimeSpan values go through the Nullable resolver first, while strings go
 * straight to quoteString. As with the other providers, it keeps a native provider with a
 * back-reference to this wrapper, registers the pair on class load, and forwards toString, equals
 * and iteration. Its only constructor takes an existing native provider, so instances come from
 * that constructor or from the Resolver.
 */
package com.belnevo.server.data;

import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.server.data.expressions.Condition;
import com.belnevo.server.data.expressions.IFormatter;
import com.belnevo.server.data.expressions.ILeafOperand;
import com.belnevo.server.data.expressions.IOperand;
import com.belnevo.server.data.expressions.IOperand_1;
import com.belnevo.server.data.expressions.NumericCondition;
import com.belnevo.server.data.expressions.OperationBase;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

import java.util.Date;
import java.util.Iterator;

/**
 * Formats data expressions as SQL Server query text.
 * <p>Inherits from: {@link IDataSourceProvider}</p>
 * <p>Implements: {@link IFormatter}</p>
*/
public final class SqlServerDataProvider implements IDataSourceProvider, IFormatter<String>, Iterable<Object> {
	public static final String TAB = "\t";

	static {
		Resolver.init();
	}

	protected com.belnevo.server.internal.Data.SqlServerDataProvider nativeProvider = null;

	public String toString() {
		return nativeProvider.ToString();
	}

	public boolean equals(Object obj) {
		SqlServerDataProvider csobj = (obj instanceof SqlServerDataProvider ? (SqlServerDataProvider) obj : (SqlServerDataProvider) null);
		if (csobj == null) {
			return false;
		}
		return nativeProvider.Equals(csobj.nativeProvider);
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver resolver = null;
		public static void init() {
			ResolverRegistry.register(SqlServerDataProvider.class,com.belnevo.server.internal.Data.SqlServerDataProvider.class);
		}
		public static Object getNETObject(Object obj){
			if (obj==null){
				return null;
			}
			if (obj instanceof SqlServerDataProvider){
				return((com.belnevo.server.internal.Data.SqlServerDataProvider)((SqlServerDataProvider)obj).nativeProvider);
			}
			throw new IllegalArgumentException();
		}	public static Object getAPIObject(Object obj){
			if (obj==null){
				return null;
			}
			// A native provider that is already wrapped returns its existing wrapper, so callers
			// comparing by identity see one object.
			if (obj instanceof com.belnevo.server.internal.Data.SqlServerDataProvider && ((com.belnevo.server.internal.Data.SqlServerDataProvider ) obj ).mApiObject !=null){
				return((com.belnevo.server.internal.Data.SqlServerDataProvider ) obj ).mApiObject;
			}
			if (obj instanceof com.belnevo.server.internal.Data.SqlServerDataProvider){
				return new SqlServerDataProvider((com.belnevo.server.internal.Data.SqlServerDataProvider ) obj );
			}
			throw new IllegalArgumentException();
		}
		public java.lang.Object getNetObject(Object apiObj){
			return getNETObject(apiObj);
		}
		public java.lang.Object getApiObject(Object netObj){
			return getAPIObject(netObj);
		}
		public static ObjectResolver getResolver(){
			if (resolver == null){
				resolver = new Resolver();
			}
			return resolver;
		}	}

	public SqlServerDataProvider(com.belnevo.server.internal.Data.SqlServerDataProvider nativeProvider) {
		this.nativeProvider = nativeProvider;
		// The back-reference is what lets Resolver.getAPIObject return this same wrapper later.
		nativeProvider.mApiObject = this;
	}

	public <T extends Comparable> String format(Condition<T> condition) {
		// The condition is converted with the Condition resolver whatever T is, and the native
		// result is cast to String.
		return (String)nativeProvider.formatCondition2((com.belnevo.server.internal.Data.Expressions.Condition)Condition.Resolver.getNETObject(condition));
	}

	public String format(ILeafOperand leaf) {
		return (String)nativeProvider.formatLeaf2((com.belnevo.server.internal.Data.Expressions.ILeafOperand)ILeafOperand.Resolver.getNETObject(leaf));
	}

	public String format(IOperand operand) {
		return (String)nativeProvider.formatOperand2((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(operand));
	}

	public String format(OperationBase operation) {
		return (String)nativeProvider.formatOperation2((com.belnevo.server.internal.Data.Expressions.OperationBase)OperationBase.Resolver.getNETObject(operation));
	}

	public String formatDateTime(Date date) {
		// The Date is wrapped by the Nullable resolver rather than passed directly, so
		// formatDateTime2 receives the native nullable form; the Boolean, Double and TimeSpan
		// methods below follow the same pattern.
		return nativeProvider.formatDateTime2((Nullable)Nullable.Resolver.getNETObject(date));
	}

	public String formatBoolean(Boolean value) {
		return nativeProvider.formatBoolean2((Nullable)Nullable.Resolver.getNETObject(value));
	}

	public String formatDouble(Double value) {
		return (String)nativeProvider.formatDouble2((Nullable)Nullable.Resolver.getNETObject(value));
	}

	public String formatTimeSpan(TimeSpan value) {
		return (String)nativeProvider.formatTimeSpan2((Nullable)Nullable.Resolver.getNETObject(value));
	}

	public String format(String value) {
		// Strings skip the Nullable conversion and are passed unchanged to quoteString.
		return nativeProvider.quoteString(value);
	}

	public NumericCondition getNumericCondition(IOperand_1<Boolean> second) {
		// The boolean operand is converted to native form and turned into a numeric condition
		// natively. The result is then wrapped back as a Java NumericCondition, and the outer cast
		// repeats the inner one.
		return (NumericCondition)((com.belnevo.server.data.expressions.NumericCondition)com.belnevo.server.data.expressions.NumericCondition.Resolver.getAPIObject(nativeProvider.toNumericCondition((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(second))));
	}

	public Iterator<Object> iterator() {
		// The native enumerator is converted to a Java Iterator; the unchecked cast relies on that
		// resolver returning one.
		return (Iterator<Object>)IEnumerator.Resolver.getAPIObject(nativeProvider.getEnumerator());
	}
}
