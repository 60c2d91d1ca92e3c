/*
 * Wraps an internal expression-operation object in a public API object and forwards parent, ID,
 * field lookup, formatting, equality and text calls to it. Arguments and results are converted
 * between the two object models through the various Resolver classes. The constructor stores the
 * internal object and writes a back-link into it, and the nested Resolver returns that back-link
 * first, so an internal operation keeps mapping to the same wrapper. Static helpers turn Class
 * arrays into internal Type arrays and back to ask which operation names take or return given
 * types. Loading the class registers the wrapper/internal class pair with ResolverRegistry, and
 * subclasses supply child handling and evaluation.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DataField;
import com.belnevo.server.data.DataFieldCollection;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.List;

/**
 * The OperationBase provides the base class for Operation objects. Operations perform calculations and condition determination.
 */
public abstract class OperationBase implements IOperand
{
	/**
	 * The names of the general operations.
	 */
	public final static String ABS = "abs";
	public final static String ADDITION = "addition";
	public final static String AND = "and";
	public final static String CEILING = "ceiling";
	public final static String CONDITION = "condition";
	public final static String DIVISION = "division";
	public final static String FLOOR = "floor";
	public final static String MULTIPLICATION = "multiplication";
	public final static String NOT = "not";
	public final static String OR = "or";
	public final static String ROUND = "round";
	public final static String SUBTRACTION = "subtraction";
	public final static String TIMEOFDATE = "timeOfDate";

	/**
	 * The simple conditional expressions.
	 */
	public final static String EQUAL = "equal";
	public final static String NOTEQUAL = "notEqual";
	public final static String GREATERTHAN = "greaterThan";
	public final static String LESSTHAN = "lessThan";
	public final static String GREATERTHANEQUAL = "greaterThanEqual";
	public final static String LESSTHANEQUAL = "lessThanEqual";
	public final static String ISNULL = "isNull";
	/**
	 * The value of ISNOTNULL is "notNull", not "isNotNull", so code that builds or matches
	 * operation names as text must use that exact string.
	 */
	public final static String ISNOTNULL = "notNull";

	/**
	 * The String operations.
	 */
	public final static String CONTAINS = "contains";
	public final static String ENDSWITH = "endsWith";
	public final static String STARTSWITH = "startsWith";

	/**
	 * The DateTime operations.
	 */
	public final static String DATEOFDATETIME = "dateOfDateTime";
	public final static String DAYOFWEEK = "dayOfWeek";
	public final static String DAYOFMONTH = "dayOfMonth";
	public final static String WEEKOFMONTH = "weekOfMonth";
	public final static String MONTHOFYEAR = "monthOfYear";
	public final static String YEAROFDATE = "yearOfDate";
	public final static String SAMEDAY = "sameDay";
	public final static String SAMEDAYANDDAYBEFORE = "sameDayAndDayBefore";
	public final static String SAMEHOUR = "sameHour";
	public final static String SAMEWEEK = "sameWeek";
	public final static String SAMEMONTH = "sameMonth";
	public final static String SAMEQUARTER = "sameQuarter";
	public final static String SAMEYEAR = "sameYear";
	public final static String WITHIN1MINUTE = "within1Minute";
	public final static String WITHIN5MINUTES = "within5Minutes";
	public final static String WITHIN10MINUTES = "within10Minutes";
	public final static String WITHIN15MINUTES = "within15Minutes";
	public final static String WITHIN30MINUTES = "within30Minutes";
	public final static String WITHIN1HOUR = "within1Hour";
	public final static String WITHIN12HOURS = "within12Hours";

	/**
	 * The TimeSpan operations.
	 */
	public final static String TICKS = "ticks";

	/**
	 * The special Expressions Engine operations.
	 */
	public final static String LEAF = "Leaf";
	/**
	 * LEAF is the one name here that starts with an upper-case letter ("Leaf"), so a
	 * case-sensitive comparison against "leaf" will not match it.
	 */
	public final static String FIRST = "first";

	/**
	 * Wraps the specified internal operation and links it back to this object.
	 * @param internalOperation the internal implementation of the operation.
	 */
	public OperationBase(com.belnevo.server.internal.Data.Expressions.OperationBase internalOperation)
	{
		// The argument must be non-null: the next line dereferences it and would throw
		// NullPointerException before the wrapper is usable.
		this.internalOperation = internalOperation;
		// Writing this wrapper into the internal object's mApiObject is what lets
		// Resolver.getAPIObject hand back this exact instance later, instead of going through the
		// type dispatch for a wrapper.
		internalOperation.mApiObject = this;
	}

	/**
	 * Gets the child operand objects within the operand.
	 * @return An array of IOperand objects.
	 */
	public abstract IOperand[] getChildren();

	/**
	 * Gets the parent of the specified operand.
	 * @return The parent IOperand.
	 */
	public IOperand getParent()
	{
		// The parent is stored only on the internal object, so the stored internal parent is
		// converted back to its API form on each call rather than cached in the wrapper.
		return (IOperand) IOperand.Resolver.getAPIObject(this.internalOperation.getParent());
	}

	/**
	 * Sets the parent of the specified operand.
	 * @param value The new parent operand.
	 */
	public void setParent(IOperand value)
	{
		// The API operand is unwrapped to its internal form before storing, which keeps the whole
		// tree on the internal side; getParent reads the same internal link back, so set and get
		// stay in step.
		this.internalOperation.setParent((com.belnevo.server.internal.Data.Expressions.IOperand) IOperand.Resolver.getNETObject(value));
	}

	/**
	 * Gets the ID of the operand.
	 * @return The ID value represented by the operand object.
	 */
	public String getID()
	{
		return this.internalOperation.getID();
	}

	/**
	 * Adds a child operand to the operand.
	 * @param operation The IOperand to add.
	 */
	public abstract void addChild(IOperand operation);

	/**
	 * Returns an indication whether the specified data field is used in the operand or one of its sub-operands.
	 * @param dataField The DataField to search.
	 * @return True if the DataField is used as part of the operand or one of its sub-operands; false otherwise.
	 */
	public boolean containsDataField(DataField dataField)
	{
		// The API DataField is unwrapped to the internal DataField, and the search through this
		// operand and its sub-operands is left entirely to the internal usesField.
		return this.internalOperation.usesField((com.belnevo.server.internal.Data.DataField) DataField.Resolver.getNETObject(dataField));
	}

	/**
	 * Returns an indication whether the specified data field is used in the operand or one of its sub-operands.
	 * @param name The String representing the data field name to search.
	 * @return True if the name is used as part of the operand or one of its sub-operands; false otherwise.
	 */
	public boolean containsDataField(String name)
	{
		// The name is first turned into an internal field reference with createReference, so
		// callers can search without holding a DataField instance; the result then depends on how
		// usesField compares that reference.
		return this.internalOperation.usesField(com.belnevo.server.internal.Data.DataField.createReference(name));
	}

	/**
	 * Returns an indication whether the specified data field is used in the operand or one of its sub-operands.
	 * @param leaf The specified leaf value.
	 * @return True if the LeafValue is used as part of the operand or one of its sub-operands; false otherwise.
	 */
	public boolean containsDataField(LeafOperand.LeafValue leaf)
	{
		// Two conversions run before the search: the API LeafValue is unwrapped to the internal
		// LeafValue, and dataFieldOf takes the data field out of it; that field then goes to
		// usesField like the other overloads.
		return this.internalOperation.usesField(com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue.dataFieldOf((com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue) LeafOperand.LeafValue.Resolver.getNETObject(leaf)));
	}

	/**
	 * Formats the operand and sub-operands using the formatter.
	 * @param formatter A formatter that implements the functionality for formatting the operand and sub-operands.
	 * @param <T> The type of the result produced by the formatter.
	 * @return The object returned by the formatter.
	 */
	public <T> T format(IFormatter<T> formatter)
	{
		// The formatter is unwrapped for the internal format call, its result is mapped back
		// through the general Object resolver, and the cast to T is unchecked because of erasure;
		// a formatter whose result does not match T fails with ClassCastException where the caller
		// assigns the value, not here.
		return (T) com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(this.internalOperation.format((com.belnevo.server.internal.Data.Expressions.IFormatter) IFormatter.Resolver.getNETObject(formatter)));
	}

	/**
	 * Gets the DataFields associated with the operand.
	 * @return A list that includes the DataFields associated with the operand.
	 */
	public List<DataField> getDataFields()
	{
		// The internal field list is converted into a Java list, with the DataField resolver
		// mapping each element; the raw List cast is what lets it be returned as List<DataField>.
		return (List) IList.Resolver.toJavaList(this.internalOperation.getFields(), DataField.Resolver.getResolver());
	}

	/**
	 * Gets the parameter types of the specified operation.
	 * @param operationName The name of the operation.
	 * @return The parameter types of the operation.
	 */
	public static Class<?>[] getOperationParameterTypes(String operationName)
	{
		// Parameter types are looked up with findTypesMatching, a different internal query from
		// the one getOperationReturnTypes uses, so the two methods can return different sets for
		// the same name.
		Type[] value = com.belnevo.server.internal.Data.Expressions.OperationBase.findTypesMatching(operationName);
		// The Class array has the same length as the Type array and is filled position by
		// position, so order is kept; for example, two internal types yield a Class array of
		// length two in the same order, and an empty result gives an empty array.
		Class[] classes = new Class[value.length];
		for (int i = 0; i < value.length; i++)
		{
			classes[i] = Type.Resolver.getAPIObject(value[i]);
		}
		return classes;
	}

	/**
	 * Gets the return types of the specified operation.
	 * @param operationName The name of the operation.
	 * @return The return types of the operation.
	 */
	public static Class<?>[] getOperationReturnTypes(String operationName)
	{
		// Return types come from findTypesContaining rather than findTypesMatching; the conversion
		// loop below is the same as in getOperationParameterTypes.
		Type[] value = com.belnevo.server.internal.Data.Expressions.OperationBase.findTypesContaining(operationName);
		Class[] classes = new Class[value.length];
		for (int i = 0; i < value.length; i++)
		{
			classes[i] = Type.Resolver.getAPIObject(value[i]);
		}
		return classes;
	}

	/**
	 * Gets a list of supported operations based on the supplied parameter types.
	 * @param types The Type array to be supported.
	 * @return A list of the names of supported operations.
	 */
	public static List<String> getOperationsPerParameterTypes(Class<?>[] types)
	{
		// types must be non-null, because types.length throws NullPointerException; an empty array
		// is allowed and becomes an empty Type array passed on unchanged.
		Type[] values = new Type[types.length];
		for (int i = 0; i < types.length; i++)
		{
			// Each Java Class is mapped to its internal Type at the same index, so the query sees
			// the types in the caller's order.
			values[i] = Type.Resolver.getNETObject(types[i]);
		}
		// getOperatorNames does the actual selection; its internal string list is converted into a
		// Java list, with each element mapped by the String resolver.
		return (List) com.belnevo.sfxnet.System.Collections.Generic.List.Resolver.toJavaList(com.belnevo.server.internal.Data.Expressions.OperationBase.getOperatorNames(values),
				com.belnevo.sfxnet.System.String.Resolver.getResolver());
	}

	/**
	 * Gets a list of supported operations based on the supplied return types.
	 * @param types The Type array to be supported.
	 * @return A list of the names of supported operations.
	 */
	public static List<String> getOperationsPerReturnTypes(Class<?>[] types)
	{
		// Same conversion as getOperationsPerParameterTypes, including the non-null requirement on
		// types; only the internal query at the return differs.
		Type[] values = new Type[types.length];
		for (int i = 0; i < types.length; i++)
		{
			values[i] = Type.Resolver.getNETObject(types[i]);
		}
		// getOperatorNamesFromList is the internal query for this direction; the conversion of the
		// result list to Java strings matches getOperationsPerParameterTypes.
		return (List) com.belnevo.sfxnet.System.Collections.Generic.List.Resolver.toJavaList(com.belnevo.server.internal.Data.Expressions.OperationBase.getOperatorNamesFromList(values),
				com.belnevo.sfxnet.System.String.Resolver.getResolver());
	}

	/**
	 * Gets the value represented by an operand or its sub-operands.
	 * @param event The object that supplies the values.
	 * @return The value represented by the operand.
	 */
	public abstract Comparable getValue(Object event);

	/**
	 * Removes a child operand from the operand.
	 * @param operation The operand to remove.
	 */
	public abstract void removeChild(IOperand operation);

	/**
	 * Replaces a child operand with a different operand.
	 * @param currentOperation The IOperand that currently exists.
	 * @param newOperation The new IOperand to place.
	 */
	public abstract void replaceChild(IOperand currentOperation, IOperand newOperation);

	/**
	 * Updates the DataField collection.
	 * @param fields The collection of DataFields.
	 */
	public void updateDataFields(DataFieldCollection fields)
	{
		// The API collection is unwrapped and passed to the internal collectFields, so any change
		// is made on the internal collection object that the wrapper stands for.
		this.internalOperation.collectFields((com.belnevo.server.internal.Data.DataFieldCollection) DataFieldCollection.Resolver.getNETObject(fields));
	}

	@Override
	public boolean equals(Object obj)
	{
		// A null argument or any object that is not an OperationBase fails the instanceof test and
		// gives false right away.
		OperationBase anotherOperation = (obj instanceof OperationBase) ? (OperationBase)obj : null;
		if (anotherOperation == null)
		{
			return false;
		}
		// Equality is decided by the internal objects' Equals, not by wrapper identity, so two
		// distinct wrappers over equal internal operations compare as equal.
		return this.internalOperation.Equals(anotherOperation.internalOperation);
	}

	@Override
	public int hashCode()
	{
		// Hashes like the internal operation, which decides equals.
		return this.internalOperation.hashCode();
	}

	@Override
	public String toString()
	{
		// The text comes straight from the internal object's ToString; the wrapper adds nothing.
		return this.internalOperation.ToString();
	}

	/**
	 * The field initializer runs after the superclass constructor and before the constructor body,
	 * so the null set here is replaced by the constructor's assignment and never stays for a
	 * constructed object; subclasses read this protected field to reach their internal operation.
	 */
	protected com.belnevo.server.internal.Data.Expressions.OperationBase internalOperation = null;

	/**
	 * Runs once when the class is loaded, so the class pair is registered before any wrapper can
	 * be constructed or resolved.
	 */
	static
	{
		OperationBase.Resolver.init();
	}

	/**
	 * Converts objects in both directions between this wrapper hierarchy and the internal
	 * operation hierarchy, through static methods and an ObjectResolver instance that forwards to
	 * them.
	 */
	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			// Registers the pairing of this API class with the internal OperationBase class in the
			// shared ResolverRegistry; the static initializer of the outer class calls it.
			ResolverRegistry.register(OperationBase.class, com.belnevo.server.internal.Data.Expressions.OperationBase.class);
		}

		/**
		 * Maps an API operation to its internal object by testing concrete types in a fixed order
		 * and delegating to that type's own resolver.
		 */
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				// A null API object maps to null, so callers such as setParent can pass null
				// without reaching the type checks.
				return null;
			}
			else if (apiObject instanceof Abs)
			{
				// The checks run top to bottom and the first match wins. If a listed class extends
				// another listed class that appears earlier, the earlier branch handles it, so a
				// new operation type needs its branch placed above any branch for one of its
				// supertypes.
				return Abs.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof Addition)
			{
				return Addition.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof And)
			{
				return And.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof BinaryOperation)
			{
				// BinaryOperation is tested here, ahead of many concrete types further down; any
				// of those that is a BinaryOperation is routed to this branch instead of its own.
				return BinaryOperation.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof com.belnevo.server.data.expressions.BooleanCondition)
			{
				// The fully qualified name in the instanceof test and the short name in the call
				// refer to the same class in this package.
				return BooleanCondition.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof BooleanEqual)
			{
				return BooleanEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof BooleanIsNotNull)
			{
				return BooleanIsNotNull.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof BooleanIsNull)
			{
				return BooleanIsNull.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof BooleanNotEqual)
			{
				return BooleanNotEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof Ceiling)
			{
				return Ceiling.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof Condition)
			{
				return Condition.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateOfDateTime)
			{
				return DateOfDateTime.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeCondition)
			{
				return DateTimeCondition.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeDayOfMonth)
			{
				return DateTimeDayOfMonth.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeDayOfWeek)
			{
				return DateTimeDayOfWeek.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeEqual)
			{
				return DateTimeEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeGreaterThan)
			{
				return DateTimeGreaterThan.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeGreaterThanEqual)
			{
				return DateTimeGreaterThanEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeIsNotNull)
			{
				return DateTimeIsNotNull.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeIsNull)
			{
				return DateTimeIsNull.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeLessThan)
			{
				return DateTimeLessThan.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeLessThanEqual)
			{
				return DateTimeLessThanEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeMonthOfYear)
			{
				return DateTimeMonthOfYear.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeNotEqual)
			{
				return DateTimeNotEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeSameDay)
			{
				return DateTimeSameDay.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeSameDayAndDayBefore)
			{
				return DateTimeSameDayAndDayBefore.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeSameMonth)
			{
				return DateTimeSameMonth.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeSameQuarter)
			{
				return DateTimeSameQuarter.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeSameWeek)
			{
				return DateTimeSameWeek.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeSameYear)
			{
				return DateTimeSameYear.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeTicks)
			{
				return DateTimeTicks.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeWeekOfMonth)
			{
				return DateTimeWeekOfMonth.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeWithin10Minutes)
			{
				return DateTimeWithin10Minutes.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeWithin12Hours)
			{
				return DateTimeWithin12Hours.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeWithin15Minutes)
			{
				return DateTimeWithin15Minutes.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeWithin1Hour)
			{
				return DateTimeWithin1Hour.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeWithin1Minute)
			{
				return DateTimeWithin1Minute.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeWithin30Minutes)
			{
				return DateTimeWithin30Minutes.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeWithin5Minutes)
			{
				return DateTimeWithin5Minutes.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof DateTimeYear)
			{
				return DateTimeYear.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof Division)
			{
				return Division.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof Floor)
			{
				return Floor.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof Multiplication)
			{
				return Multiplication.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof Not)
			{
				return Not.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof NumericCondition)
			{
				return NumericCondition.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof com.belnevo.server.data.expressions.NumericEqual)
			{
				return NumericEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof com.belnevo.server.data.expressions.NumericGreaterThan)
			{
				return NumericGreaterThan.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof NumericGreaterThanEqual)
			{
				return NumericGreaterThanEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof NumericIsNotNull)
			{
				return NumericIsNotNull.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof NumericIsNull)
			{
				return NumericIsNull.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof NumericLessThan)
			{
				return NumericLessThan.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof NumericLessThanEqual)
			{
				return NumericLessThanEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof NumericNotEqual)
			{
				return NumericNotEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof Or)
			{
				return Or.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof Round)
			{
				return Round.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof StringComparison)
			{
				return StringComparison.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof StringCondition)
			{
				return StringCondition.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof StringContains)
			{
				return StringContains.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof StringEndsWith)
			{
				return StringEndsWith.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof StringEqual)
			{
				return StringEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof StringGreaterThan)
			{
				return StringGreaterThan.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof StringGreaterThanEqual)
			{
				return StringGreaterThanEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof StringIsNotNull)
			{
				return StringIsNotNull.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof StringIsNull)
			{
				return StringIsNull.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof StringLessThan)
			{
				return StringLessThan.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof StringLessThanEqual)
			{
				return StringLessThanEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof StringNotEqual)
			{
				return StringNotEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof StringStartsWith)
			{
				return StringStartsWith.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof Subtraction)
			{
				return Subtraction.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof TimeOfDate)
			{
				return TimeOfDate.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof TimeSpanCondition)
			{
				return TimeSpanCondition.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof TimeSpanEqual)
			{
				return TimeSpanEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof TimeSpanGreaterThan)
			{
				return TimeSpanGreaterThan.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof TimeSpanGreaterThanEqual)
			{
				return TimeSpanGreaterThanEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof TimeSpanIsNotNull)
			{
				return TimeSpanIsNotNull.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof TimeSpanIsNull)
			{
				return TimeSpanIsNull.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof TimeSpanLessThan)
			{
				return TimeSpanLessThan.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof TimeSpanLessThanEqual)
			{
				return TimeSpanLessThanEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof TimeSpanNotEqual)
			{
				return TimeSpanNotEqual.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof TimeSpanTicks)
			{
				return TimeSpanTicks.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof UnaryOperation)
			{
				// UnaryOperation is the last branch, so only objects that matched none of the
				// types above reach it.
				return UnaryOperation.Resolver.getNETObject(apiObject);
			}
			else
			{
				// Any non-null object that matches none of the listed types, including an
				// OperationBase subclass with no branch, is rejected with an
				// IllegalArgumentException that carries no message.
				throw new IllegalArgumentException();
			}
		}

		/**
		 * Maps an internal operation to its API wrapper, first through the back-link set by the
		 * OperationBase constructor and only then by dispatching on the internal type.
		 */
		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
			{
				// Null maps to null, matching getNETObject, so an operand with no parent gives a
				// null result here.
				return null;
			}
			else if ((netObject instanceof com.belnevo.server.internal.Data.Expressions.OperationBase) && (((com.belnevo.server.internal.Data.Expressions.OperationBase)netObject).mApiObject != null))
			{
				// The back-link is preferred so repeated calls on the same internal object return
				// the same wrapper instance, keeping object identity between the two sides; the
				// type dispatch below runs only when no wrapper has been linked yet.
				return ((com.belnevo.server.internal.Data.Expressions.OperationBase)netObject).mApiObject;
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Abs)
			{
				// The internal-side checks run in the same order as the API-side checks in
				// getNETObject and follow the same first-match-wins rule, so both lists need the
				// same ordering when a type is added.
				return Abs.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Addition)
			{
				return Addition.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.And)
			{
				return And.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.BinaryOperation)
			{
				return BinaryOperation.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.BooleanCondition)
			{
				return BooleanCondition.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.BooleanEqual)
			{
				return BooleanEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.BooleanIsNotNull)
			{
				return BooleanIsNotNull.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.BooleanIsNull)
			{
				return BooleanIsNull.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.BooleanNotEqual)
			{
				return BooleanNotEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Ceiling)
			{
				return Ceiling.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Condition)
			{
				return Condition.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateOfDateTime)
			{
				return DateOfDateTime.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeCondition)
			{
				return DateTimeCondition.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth)
			{
				return DateTimeDayOfMonth.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek)
			{
				return DateTimeDayOfWeek.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeEqual)
			{
				return DateTimeEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThan)
			{
				return DateTimeGreaterThan.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThanEqual)
			{
				return DateTimeGreaterThanEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeIsNotNull)
			{
				return DateTimeIsNotNull.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeIsNull)
			{
				return DateTimeIsNull.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeLessThan)
			{
				return DateTimeLessThan.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeLessThanEqual)
			{
				return DateTimeLessThanEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear)
			{
				return DateTimeMonthOfYear.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeNotEqual)
			{
				return DateTimeNotEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameDay)
			{
				return DateTimeSameDay.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameDayAndDayBefore)
			{
				return DateTimeSameDayAndDayBefore.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameMonth)
			{
				return DateTimeSameMonth.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameQuarter)
			{
				return DateTimeSameQuarter.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameWeek)
			{
				return DateTimeSameWeek.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameYear)
			{
				return DateTimeSameYear.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeTicks)
			{
				return DateTimeTicks.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth)
			{
				return DateTimeWeekOfMonth.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin10Minutes)
			{
				return DateTimeWithin10Minutes.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin12Hours)
			{
				return DateTimeWithin12Hours.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin15Minutes)
			{
				return DateTimeWithin15Minutes.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Hour)
			{
				return DateTimeWithin1Hour.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin1Minute)
			{
				return DateTimeWithin1Minute.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin30Minutes)
			{
				return DateTimeWithin30Minutes.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin5Minutes)
			{
				return DateTimeWithin5Minutes.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeYear)
			{
				return DateTimeYear.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Division)
			{
				return Division.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Floor)
			{
				return Floor.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Multiplication)
			{
				return Multiplication.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Not)
			{
				return Not.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.NumericCondition)
			{
				return NumericCondition.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.NumericEqual)
			{
				return NumericEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.NumericGreaterThan)
			{
				return NumericGreaterThan.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual)
			{
				return NumericGreaterThanEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.NumericIsNotNull)
			{
				return NumericIsNotNull.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.NumericIsNull)
			{
				return NumericIsNull.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.NumericLessThan)
			{
				return NumericLessThan.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual)
			{
				return NumericLessThanEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.NumericNotEqual)
			{
				return NumericNotEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Or)
			{
				return Or.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Round)
			{
				return Round.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringComparison)
			{
				return StringComparison.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringCondition)
			{
				return StringCondition.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringContains)
			{
				return StringContains.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringEndsWith)
			{
				return StringEndsWith.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringEqual)
			{
				return StringEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringGreaterThan)
			{
				return StringGreaterThan.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual)
			{
				return StringGreaterThanEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringIsNotNull)
			{
				return StringIsNotNull.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringIsNull)
			{
				return StringIsNull.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringLessThan)
			{
				return StringLessThan.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringLessThanEqual)
			{
				return StringLessThanEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringNotEqual)
			{
				return StringNotEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringStartsWith)
			{
				return StringStartsWith.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Subtraction)
			{
				return Subtraction.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeOfDate)
			{
				return TimeOfDate.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanCondition)
			{
				return TimeSpanCondition.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanEqual)
			{
				return TimeSpanEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThan)
			{
				return TimeSpanGreaterThan.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThanEqual)
			{
				return TimeSpanGreaterThanEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanIsNotNull)
			{
				return TimeSpanIsNotNull.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanIsNull)
			{
				return TimeSpanIsNull.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanLessThan)
			{
				return TimeSpanLessThan.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanLessThanEqual)
			{
				return TimeSpanLessThanEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanNotEqual)
			{
				return TimeSpanNotEqual.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanTicks)
			{
				return TimeSpanTicks.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.UnaryOperation)
			{
				return UnaryOperation.Resolver.getAPIObject(netObject);
			}
			else
			{
				// An internal object of a type not listed above, with no linked wrapper, cannot be
				// mapped and throws here.
				throw new IllegalArgumentException();
			}
		}

		/**
		 * The instance method required by ObjectResolver just forwards to the static method, so
		 * the same conversion is used whether the resolver is called statically or passed around
		 * as an object.
		 */
		@Override
		public Object getNetObject(Object apiObject)
		{
			return getNETObject(apiObject);
		}

		/**
		 * Forwards to the static getAPIObject, so instance-based callers get the same back-link
		 * behaviour as static callers.
		 */
		@Override
		public Object getApiObject(Object netObject)
		{
			return getAPIObject(netObject);
		}

		/**
		 * Holds the one shared resolver object handed out by getResolver; it starts as null and is
		 * created on first request.
		 */
		private static ObjectResolver resolverInstance = null;

		/**
		 * Returns an ObjectResolver instance for APIs that take a resolver object, such as the
		 * list converters used by getDataFields and the operation-name queries.
		 */
		public static ObjectResolver getResolver()
		{
			// Created lazily on the first call and reused after that; the class has no state of
			// its own, so every call resolves the same way whichever instance is returned.
			if (resolverInstance == null)
			{
				resolverInstance = new OperationBase.Resolver();
			}
			return resolverInstance;
		}
	}
}
