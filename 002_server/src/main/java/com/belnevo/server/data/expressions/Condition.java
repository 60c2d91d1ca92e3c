package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.internal.IResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** Base class of the conditional operation family.
 *
 * Provides common properties and methods for all Condition classes with type specific implementation in inherited classes.
 */
public abstract class Condition<T> extends OperationBase implements IOperand, IOperand_1<T> {

	static {
		// Registers the API and internal Condition types when the class loads, so the pairing
		// exists before any instance is created.
		Resolver.init();
	}

	@Override
	public IOperand [] getChildren() {
		// Each internal operand is wrapped in order, so three internal operands give a
		// three-element array in the same order; no operands give an empty array.
		com.belnevo.server.internal.Data.Expressions.IOperand [] all = ((com.belnevo.server.internal.Data.Expressions.Condition) internalOperation).getOperands();
		IOperand [] rest = new IOperand[all.length];
		for (int i = 0; i < all.length; i++)
			rest[i] = (IOperand) IOperand.Resolver.getAPIObject(all[i]);
		return rest;
	}

	/** Gets an expression which will be evaluated as a result of this operation if test condition fails. */
	public IOperand_1<T> getFalseExpression() {
		com.belnevo.server.internal.Data.Expressions.IOperand_1 result = ((com.belnevo.server.internal.Data.Expressions.Condition) internalOperation).getFalseExpression();
		return (IOperand_1<T>) IOperand_1.Resolver.getAPIObject(result);
	}

	/** Sets an expression which will be evaluated as a result of this operation if test condition fails. */
	public void setFalseExpression(IOperand_1<T> value) {
		((com.belnevo.server.internal.Data.Expressions.Condition) internalOperation).setFalseExpression((com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(value));
	}

	/** Gets an expression which will be evaluated as a test for true or false condition of this operation. */
	public IOperand_1<Boolean> getTestCondition() {
		com.belnevo.server.internal.Data.Expressions.IOperand_1 result = ((com.belnevo.server.internal.Data.Expressions.Condition) internalOperation).getTestCondition();
		return (IOperand_1<Boolean>) IOperand_1.Resolver.getAPIObject(result);
	}

	/** Sets an expression which will be evaluated as a test for true or false condition of this operation. */
	public void setTestCondition(IOperand_1<Boolean> value) {
		((com.belnevo.server.internal.Data.Expressions.Condition) internalOperation).setTestCondition((com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(value));
	}

	/** Gets an expression which will be evaluated as a result of this operation if test condition succeeds. */
	public IOperand_1<T> getTrueExpression() {
		com.belnevo.server.internal.Data.Expressions.IOperand_1 result = ((com.belnevo.server.internal.Data.Expressions.Condition) internalOperation).getTrueExpression();
		return (IOperand_1<T>) IOperand_1.Resolver.getAPIObject(result);
	}

	/** Sets an expression which will be evaluated as a result of this operation if test condition succeeds. */
	public void setTrueExpression(IOperand_1<T> value) {
		((com.belnevo.server.internal.Data.Expressions.Condition) internalOperation).setTrueExpression((com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(value));
	}

	/** Adds the specified operand to the end of the operand collection.
	 *
	 * @param	value	The operand to add to the operand collection.
	 */
	@Override
	public void addChild(IOperand value) {
		((com.belnevo.server.internal.Data.Expressions.Condition) internalOperation).addOperand((com.belnevo.server.internal.Data.Expressions.IOperand) IOperand.Resolver.getNETObject(value));
	}

	/** Obtains a formatted representation of an operation expression using the specified syntax.
	 *
	 * @param	formatter	The formatter object containing syntax template for the acceptable result.
	 *
	 * @returns A formatted representation of an operation expression.
	 */
	@Override
	public <TFormat> TFormat format(IFormatter<TFormat> formatter) {
		// The cast to TFormat is unchecked, so a formatter whose result does not match TFormat
		// fails with ClassCastException where the caller uses the value.
		return (TFormat) com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(((com.belnevo.server.internal.Data.Expressions.Condition) internalOperation).format((com.belnevo.server.internal.Data.Expressions.IFormatter) IFormatter.Resolver.getNETObject(formatter)));
	}

	/** Obtains a native data value returned by an operation expression.
	 *
	 * @param	source		The object used in expression evaluation and serving as a context for the type and/or value of return data.
	 *
	 * @returns A native data value returned by an operation expression.
	 */
	public T getTypedValue(Object source) {
		// Uses evaluate, unlike getValue, and casts the result to T without a check.
		return (T) com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(((com.belnevo.server.internal.Data.Expressions.Condition) internalOperation).evaluate(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(source)));
	}

	/** Obtains a sorting data value returned by an operation expression.
	 *
	 * @param	source		The object used in expression evaluation and serving as a context for the type and/or value of return data.
	 *
	 * @returns A sorting data value returned by an operation expression.
	 */
	@Override
	public Comparable getValue(Object source) {
		// Uses the sort key rather than the evaluated value, so this result can differ from
		// getTypedValue for the same source.
		return (Comparable) IComparable.Resolver.getAPIObject(((com.belnevo.server.internal.Data.Expressions.Condition) internalOperation).getSortKey(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(source)));
	}

	/** Removes the specified operand from the operand collection.
	 *
	 * @param	value	The operand to remove from the operand collection.
	 */
	@Override
	public void removeChild(IOperand value) {
		((com.belnevo.server.internal.Data.Expressions.Condition) internalOperation).removeOperand((com.belnevo.server.internal.Data.Expressions.IOperand) IOperand.Resolver.getNETObject(value));
	}

	/** Replaces an existing operand from the operand collection with a new one.
	 *
	 * @param	oldValue	The operand to be removed from the operand collection.
	 * @param	newValue	The operand to be added to the operand collection.
	 */
	@Override
	public void replaceChild(IOperand oldValue, IOperand newValue) {
		((com.belnevo.server.internal.Data.Expressions.Condition) internalOperation).replaceOperand((com.belnevo.server.internal.Data.Expressions.IOperand) IOperand.Resolver.getNETObject(oldValue), (com.belnevo.server.internal.Data.Expressions.IOperand) IOperand.Resolver.getNETObject(newValue));
	}

	/**
	 * Converts between API condition wrappers and internal condition objects for every condition
	 * subtype.
	 */
	public static class Resolver<T> implements IResolver {

		/**
		 * Created on the first getResolver call and shared after that.
		 */
		private static IResolver cachedResolver = null;

		public static <T> void init() {
			TypeRegistry.register(Condition.class, com.belnevo.server.internal.Data.Expressions.Condition.class);
		}

		/**
		 * Null maps to null. Any other object must be one of the five listed subtypes or an
		 * IllegalArgumentException is thrown, so a new condition subtype needs its own branch
		 * here.
		 */
		public static <T> Object getNETObject(Object obj) {
			if (obj == null) return null;
			else if (obj instanceof BooleanCondition) return BooleanCondition.Resolver.getNETObject(obj);
			else if (obj instanceof DateTimeCondition) return DateTimeCondition.Resolver.getNETObject(obj);
			else if (obj instanceof NumericCondition) return NumericCondition.Resolver.getNETObject(obj);
			else if (obj instanceof StringCondition) return StringCondition.Resolver.getNETObject(obj);
			else if (obj instanceof TimeSpanCondition) return TimeSpanCondition.Resolver.getNETObject(obj);
			else throw new IllegalArgumentException();
		}

		/**
		 * An existing wrapper stored in mApiObject is returned before any subtype check, so the
		 * same internal object keeps one API wrapper. Otherwise the subtype resolver decides, and
		 * an unlisted type throws IllegalArgumentException.
		 */
		public static <T> Object getAPIObject(Object obj) {
			if (obj == null) return null;
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.Condition && ((com.belnevo.server.internal.Data.Expressions.Condition) obj).mApiObject != null) return (Object) ((com.belnevo.server.internal.Data.Expressions.Condition) obj).mApiObject;
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.BooleanCondition) return BooleanCondition.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.DateTimeCondition) return DateTimeCondition.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.NumericCondition) return NumericCondition.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.StringCondition) return StringCondition.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanCondition) return TimeSpanCondition.Resolver.getAPIObject(obj);
			else throw new IllegalArgumentException();
		}

		/**
		 * The instance methods delegate to the static ones so this resolver can be passed around
		 * as an IResolver.
		 */
		public Object getNetObject(Object obj) {
			return getNETObject(obj);
		}

		public Object getApiObject(Object obj) {
			return getAPIObject(obj);
		}

		/**
		 * Returns the same instance on every call after the first.
		 */
		public static <T> IResolver getResolver() {
			if (cachedResolver == null) cachedResolver = new Resolver<>();
			return cachedResolver;
		}
	}

	/**
	 * Wraps an existing internal condition; subclasses pass their typed internal object here.
	 */
	public Condition(com.belnevo.server.internal.Data.Expressions.Condition impl) {
		super(impl);
	}

	@Override
	public String toString() {
		return ((com.belnevo.server.internal.Data.Expressions.Condition) internalOperation).ToString();
	}

	@Override
	public boolean equals(Object otherObj) {
		// Null or a non-Condition gives false; otherwise the internal operations decide equality.
		Condition other = otherObj instanceof Condition ? (Condition) otherObj : null;
		if (other == null) return false;
		return ((com.belnevo.server.internal.Data.Expressions.Condition) internalOperation).Equals(other.internalOperation);
	}
}
