/*
 * Converts a boolean filter expression into per-field tree filtering conditions and stores them in
 * a FilterConditionCollection. convert splits the expression on And into terms: a term with no Or
 * must reference exactly one field and becomes a mandatory condition, while at most one term may
 * be an Or of single-field disjuncts, each becoming a non-mandatory condition. Every term goes
 * through addFieldCondition, which strips negations and passes the comparison to
 * createFieldCondition. That method dispatches to operator, string or date-time builders, and the
 * date-time path further splits into part, level, same-day and compare conditions. Conditions are
 * gathered in per-field multimaps and written out only after every term has converted, after which
 * the week-of-month and day-of-week conditions of date-time fields are merged. Operator names are
 * mapped to switch indexes through three lazily built dictionaries held in TypeCodes.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.server.internal.Data.Expressions.And;
import com.belnevo.server.internal.Data.Expressions.IBinaryOperation;
import com.belnevo.server.internal.Data.Expressions.ILeafOperand;
import com.belnevo.server.internal.Data.Expressions.IOperand;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.Not;
import com.belnevo.server.internal.Data.Expressions.Or;
import com.belnevo.server.internal.Data.Expressions.UnaryOperation;
import com.belnevo.server.internal.Data.Expressions.VariableDateTime;
import com.belnevo.server.internal.Data.Expressions.VariableDateTimeLeaf;
import com.belnevo.server.internal.Data.Internal.BoolOperandCollection;
import com.belnevo.server.internal.Data.Internal.ConditionEditorBase;
import com.belnevo.server.internal.Data.Internal.DateTimeDayOfWeekEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeEqualEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeGreaterThanEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeGreaterThanEqualEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeLessThanEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeLessThanEqualEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeNotDayOfWeekEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeNotEqualEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeNotWeekOfMonthEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeWeekOfMonthEditor;
import com.belnevo.server.internal.Data.Internal.FieldFiltering;
import com.belnevo.server.internal.Data.Internal.FilterConditionCollection;
import com.belnevo.server.internal.Data.Internal.IDateTimeFilteringCondition;
import com.belnevo.server.internal.Data.Internal.ITreeFieldFilteringCondition;
import com.belnevo.server.internal.Data.Internal.StringContainsEditor;
import com.belnevo.server.internal.Data.Internal.StringEndsWithEditor;
import com.belnevo.server.internal.Data.Internal.StringNotContainsEditor;
import com.belnevo.server.internal.Data.Internal.StringNotEndsWithEditor;
import com.belnevo.server.internal.Data.Internal.StringNotStartsWithEditor;
import com.belnevo.server.internal.Data.Internal.StringStartsWithEditor;
import com.belnevo.server.internal.Data.Internal.TreeFieldFilteringCondition;
import com.belnevo.server.internal.Data.Internal.TreeFieldFilteringConditionContainer;
import com.belnevo.server.internal.Data.Internal.TreeFieldFilteringConditionContainerList;
import com.belnevo.server.internal.Data.Internal.TypedTreeFieldFilteringCondition;
import com.belnevo.server.internal.Internal.IIndexableEnumerable_1;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DictionaryArgs;
import com.belnevo.sfxnet.internal.KeyValueEntry;
import com.belnevo.sfxnet.internal.ObjectFactory;

/**
 * Declares no fields of its own; the only shared state its static methods touch is the three
 * operator-index dictionaries in TypeCodes.
 */
public final class TreeFilterConverter extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Returns true when the expression converted, or when there is nothing to convert, and false
	 * at the first term it can't express. For non-date fields whose value types match, (a = 1) And
	 * (b < 5 Or Not(c contains "x")) gives a mandatory Equal on a in the mandatory map, and a
	 * LessThan on b plus a NotContains on c in the OR-term map.
	 */
	public static boolean convert(FilterContext context)
	{
		// A null expression or a null or empty field list counts as success, and no conditions are
		// added.
		if (context.expression == null || context.fields == null || context.fields.getCount() == 0)
		{
			return true;
		}

		//decompose condition into fields expressions
		BoolOperandCollection fieldsExpressions = OperandRewriter.flatten(And.class, context.expression);
		// OR-term conditions keyed by field; only addOperandConditions fills this map.
		Dictionary<DataField, TreeFieldFilteringConditionContainerList> fieldFilteringOperandMap = new Dictionary<DataField, TreeFieldFilteringConditionContainerList>();
		// Raw single-field terms grouped by their field, kept untyped; the values are
		// BoolOperandCollection lists created by addToMultiMap.
		Dictionary fieldExpressionOperandMap = new Dictionary();
		// Set once the first multi-disjunct Or term is accepted, so a second such term makes the
		// conversion fail and at most one Or term is supported.
		boolean addedTemp = false;
		int i = 0;
		while (i < fieldsExpressions.getCount())
		{
			IOperand_1<Boolean> fieldExpression = (IOperand_1<Boolean>)fieldsExpressions.get(i);
			// A null term can't be converted, so the whole expression fails.
			if (fieldExpression == null)
			{
				return false;
			}

			BoolOperandCollection dfexs = OperandRewriter.flatten(Or.class, fieldExpression);
			// A count of one means the term has no Or to split and is filed directly under its
			// field.
			if (dfexs.getCount() == 1)
			{
				IList fields = fieldExpression.getFields();
				// A term that touches zero fields or several fields (for example a comparison
				// between two fields) can't be filed under one field.
				if (fields.getCount() != 1)
				{
					return false;
				}
				// Duplicates are kept, so two terms on the same field both become conditions.
				addToMultiMap(BoolOperandCollection.class, fieldExpressionOperandMap, fields.get(0), fieldExpression);
			}
			else if (addedTemp || !addOperandConditions(fieldFilteringOperandMap, dfexs))
			{
				return false;
			}
			else
			{
				addedTemp = true;
			}
			i++;
		}

		// conditions of single-field expressions, applied as mandatory
		Dictionary<DataField, TreeFieldFilteringConditionContainerList> mandatoryFieldFilteringOperandMap = new Dictionary<DataField, TreeFieldFilteringConditionContainerList>();

		//create conditions
		IEnumerator feEnum = ((IEnumerable)fieldExpressionOperandMap.getValues()).getEnumerator();
		while (feEnum.moveNext())
		{
			BoolOperandCollection operands = (BoolOperandCollection)feEnum.getCurrent();
			IEnumerator opEnum = operands.getEnumerator();
			while (opEnum.moveNext())
			{
				IOperand_1<Boolean> fe = (IOperand_1<Boolean>)opEnum.getCurrent();
				// Each single term becomes a condition whose mandatory flag is set.
				if (!addFieldCondition(fe, mandatoryFieldFilteringOperandMap, true, false))
				{
					return false;
				}
			}
		}

		// Conditions are written only here, after every term has converted, so any false return
		// above leaves context.conditions unchanged. The OR-term map goes first. In the second
		// pass, addWeekConditions merges only conditions whose mandatory flag is true, so the merged
		// OR-term ones are left alone.
		applyFieldConditions(context.conditions, fieldFilteringOperandMap, false);
		applyFieldConditions(context.conditions, mandatoryFieldFilteringOperandMap, true);

		return true;
	}

	/**
	 * Writes each field's containers into that field's filtering, creating the filtering on first
	 * use and switching it on. The list is appended to whatever the filtering already holds, so a
	 * field present in both maps receives both lists.
	 */
	private static void applyFieldConditions(FilterConditionCollection conditions, Dictionary<DataField, TreeFieldFilteringConditionContainerList> map, boolean isMandatory)
	{
		IEnumerator enumerator = ((IEnumerable)map).getEnumerator();
		while (enumerator.moveNext())
		{
			KeyValueEntry sourceConditions = (KeyValueEntry)enumerator.getCurrent();
			FieldFiltering fieldFiltering = conditions.getOrCreateFiltering((DataField)sourceConditions.getKey());
			fieldFiltering.setFilterOn(true);
			fieldFiltering.getConditions().addRange((IEnumerable)sourceConditions.getValue());
			// Merging runs after the append, so it also sees conditions added earlier to the same
			// filtering that carry the same mandatory flag.
			if (sourceConditions.getKey() instanceof DateTimeDataField)
			{
				addWeekConditions(fieldFiltering, isMandatory, (DataField)sourceConditions.getKey());
			}
		}
	}

	/**
	 * Appends value to the list stored under key. On first use of a key, the list is created as a
	 * new instance of classOfValue through ObjectFactory. Values are never deduplicated.
	 */
	private static <TKey, TValue extends List<TItem>, TItem> void addToMultiMap (java.lang.Class<TValue> classOfValue, Dictionary<TKey, TValue> dictionary, TKey key, TItem value)
	{
		DictionaryArgs.LookupResult ab = new DictionaryArgs.LookupResult(key, null);
		boolean found = dictionary.tryGetValue(ab);
		// ab.value is only meaningful when found is true; otherwise it is replaced by the new list
		// below.
		List rv = (List)ab.value;
		if (!found)
		{
			rv = (List)ObjectFactory.createInstance(Type.fromClass(classOfValue));
			dictionary.add(key, (TValue)rv);
		}
		rv.add(value);
	}

	/**
	 * Builds one of six date-time comparison conditions for filterValue and records level on it
	 * when the condition implements IDateTimeFilteringCondition. A null or unknown operator gives
	 * null. Each case pair holds an operator and its inverse, and the negation flag chooses
	 * between them.
	 */
	private static ITreeFieldFilteringCondition createDateTimeLevelCondition(IBinaryOperation binOperation, DateTimeDataField field, boolean isNegated, int level,
		Nullable<VariableDateTime> filterValue)
	{
		String operation = binOperation.getID();
		if (operation != null)
		{
			// operator name to case index, built on first use
			if (TypeCodes.stringCodes == null)
			{
				Dictionary indexes = new Dictionary(6);
				indexes.add("equal", 0);
				indexes.add("notEqual", 1);
				indexes.add("lessThan", 2);
				indexes.add("greaterThanEqual", 3);
				indexes.add("greaterThan", 4);
				indexes.add("lessThanEqual", 5);
				TypeCodes.stringCodes = indexes;
			}
			// The default 0 only fills the lookup; operatorIndex is used only when found is true.
			DictionaryArgs.LookupResult lookup = new DictionaryArgs.LookupResult(operation, 0);
			boolean found = TypeCodes.stringCodes.tryGetValue(lookup);
			int operatorIndex = (Integer)lookup.value;
			if (found)
			{
				TypedTreeFieldFilteringCondition cond;
				switch (operatorIndex)
				{
					case 0:
					case 1:
						// Plain equal gives Equal and negated equal gives NotEqual; plain notEqual
						// gives NotEqual and negated notEqual gives Equal.
						if (isNegated == com.belnevo.sfxnet.System.String.op_Equality(binOperation.getID(), "equal"))
						{
							cond = new DateTimeNotEqualEditor.NotEqualDateTimeCondition();
						}
						else
						{
							cond = new DateTimeEqualEditor.EqualDateTimeCondition();
						}
						break;
					case 2:
					case 3:
						// Plain lessThan and negated greaterThanEqual give LessThan; plain
						// greaterThanEqual and negated lessThanEqual give GreaterThanEqual.
						if (isNegated == com.belnevo.sfxnet.System.String.op_Equality(binOperation.getID(), "lessThan"))
						{
							cond = new DateTimeGreaterThanEqualEditor.GreaterThanEqualDateTimeCondition();
						}
						else
						{
							cond = new DateTimeLessThanEditor.LessThanDateTimeCondition();
						}
						break;
					case 4:
					case 5:
						// Plain greaterThan and negated lessThanEqual give GreaterThan; the other
						// two combinations give LessThanEqual.
						if (isNegated == com.belnevo.sfxnet.System.String.op_Equality(binOperation.getID(), "greaterThan"))
						{
							cond = new DateTimeLessThanEqualEditor.LessThanEqualDateTimeCondition();
						}
						else
						{
							cond = new DateTimeGreaterThanEditor.GreaterThanDateTimeCondition();
						}
						break;
					default:
						return null;
				}

				cond.setField(field);
				// filterValue always holds a value on this path, because the year, month and day
				// branches of createDateTimePartCondition fill it before the call.
				cond.setValue(filterValue.getValue());
				IDateTimeFilteringCondition filteringCondition = cond instanceof IDateTimeFilteringCondition ? (IDateTimeFilteringCondition) cond : null;
				if (filteringCondition != null)
				{
					filteringCondition.setLevel(level);
				}

				return cond;
			}
		}
		return null;
	}

	/**
	 * Handles comparisons where the field is wrapped in a date-part operation such as
	 * monthOfYear(field). The leaf value is read as a number (giving an index), as a DateTime
	 * (reduced to its date) or as a variable date. Year, month and day parts become level
	 * conditions with levels 5, 4 and 3. Day of week and week of month become set-style conditions
	 * with one index ticked. Example: monthOfYear(field) = 3 gives index 3, the value 1900-03-01,
	 * level 4 and an Equal condition.
	 */
	private static ITreeFieldFilteringCondition createDateTimePartCondition(IBinaryOperation binOperation, DateTimeDataField field, boolean isNegated,
		String operation, ILeafOperand value)
	{
		int index = 0;
		Nullable<VariableDateTime> filterValue = new Nullable<VariableDateTime>(null);
		// A VariableDateTimeLeaf is converted through VariableDateTime.fromLeaf; any other leaf
		// gives its plain value.
		com.belnevo.sfxnet.System.Object obj = value instanceof VariableDateTimeLeaf ? VariableDateTime.fromLeaf((VariableDateTimeLeaf)value) : value.getValue();
		// filterValue holds a value only when obj is, or boxes, a VariableDateTime; every other
		// kind of value leaves it empty.
		filterValue.assign(obj instanceof Nullable && Nullable.getBoxedValue((Nullable)obj) instanceof VariableDateTime ? (Nullable)obj : obj instanceof VariableDateTime ? new Nullable((VariableDateTime)obj) : new Nullable(null));
		if (obj instanceof Nullable && Nullable.getBoxedValue((Nullable)obj) instanceof Double)
		{
			Nullable indexValue = (obj instanceof Nullable ? (Nullable)obj : obj instanceof com.belnevo.sfxnet.System.Double ? new Nullable(Double.valueOf(com.belnevo.sfxnet.System.Double.toDouble(obj))) : new Nullable(null)).copy();
			if (!indexValue.hasValue())
			{
				return null;
			}
			// The cast truncates toward zero, so 2.7 gives index 2.
			index = (int)((Double)indexValue.getValue()).doubleValue();
		}
		else if (obj instanceof Nullable && Nullable.getBoxedValue((Nullable)obj) instanceof DateTime)
		{
			// Only the date part is kept, so any time of day in the value is dropped.
			filterValue.setValue(VariableDateTime.fromDateTime(((DateTime)Nullable.fromObject(obj).getValue()).getDate()).copy());
		}
		else if (!filterValue.hasValue() && index == 0)
		{
			return null;
		}
		if (operation == null)
		{
			return null;
		}

		int part;
		if (com.belnevo.sfxnet.System.String.op_Equality(operation, "yearOfDate"))
		{
			part = 5;
			if (!filterValue.hasValue())
			{
				// The index supplies the year, so yearOfDate(field) = 2020 gives 2020-01-01 at
				// level 5.
				filterValue.setValue(VariableDateTime.fromDateTime(new DateTime(index, 1, 1)).copy());
			}
		}
		else if (com.belnevo.sfxnet.System.String.op_Equality(operation, "monthOfYear"))
		{
			part = 4;
			if (!filterValue.hasValue())
			{
				// The index supplies the month; year 1900 and day 1 fill the other components.
				filterValue.setValue(VariableDateTime.fromDateTime(new DateTime(1900, index, 1)).copy());
			}
		}
		else if (com.belnevo.sfxnet.System.String.op_Equality(operation, "dayOfMonth"))
		{
			part = 3;
			if (!filterValue.hasValue())
			{
				// The index supplies the day of the month, within January 1900.
				filterValue.setValue(VariableDateTime.fromDateTime(new DateTime(1900, 1, index)).copy());
			}
		}
		else if (com.belnevo.sfxnet.System.String.op_Equality(operation, "dayOfWeek"))
		{
			// Only day indexes 0 to 6 are accepted. A date or variable-date value leaves index at
			// 0, so it selects day 0.
			if (index < 0 || index > 6)
			{
				return null;
			}

			// Negation picks the Not variant instead of inverting which index is ticked.
			if (isNegated)
			{
				DateTimeNotDayOfWeekEditor.NotDayOfWeekCondition nDayCond =  new DateTimeNotDayOfWeekEditor.NotDayOfWeekCondition(field);
				nDayCond.setItemBoolean(index, true);
				return nDayCond;
			}
			DateTimeDayOfWeekEditor.DayOfWeekCondition dayCond =  new DateTimeDayOfWeekEditor.DayOfWeekCondition(field);
			dayCond.setItemBoolean(index, true);
			return dayCond;
		}
		else if (com.belnevo.sfxnet.System.String.op_Equality(operation, "weekOfMonth"))
		{
			// Only week indexes 0 to 3 are accepted; any other index fails the term.
			if (index < 0 || index > 3)
			{
				return null;
			}

			if (isNegated)
			{
				DateTimeNotWeekOfMonthEditor.NotWeekOfMonthCondition nweekCond =  new DateTimeNotWeekOfMonthEditor.NotWeekOfMonthCondition(field);
				nweekCond.setItemBoolean(index, true);
				return nweekCond;
			}
			DateTimeWeekOfMonthEditor.WeekOfMonthCondition weekCond =  new DateTimeWeekOfMonthEditor.WeekOfMonthCondition(field);
			weekCond.setItemBoolean(index, true);
			return weekCond;
		}
		else
		{
			// Any other part name fails the term.
			return null;
		}

		// The part number chosen above becomes the condition's level.
		return createDateTimeLevelCondition(binOperation, field, isNegated, part, filterValue.copy());
	}

	/**
	 * Builds a comparison for a non-date field by instantiating a generic condition class closed
	 * over the operation's left type, with field and value as constructor arguments. Operators
	 * outside the six comparisons, such as contains, go to createStringCondition. The value's
	 * runtime type must equal getLeftType exactly, so a value of a different type, even another
	 * numeric one, gives null.
	 */
	private static ITreeFieldFilteringCondition createOperatorCondition(IBinaryOperation sourceOperation, DataField field, boolean isNegated, com.belnevo.sfxnet.System.Object value)
	{
		String operation = sourceOperation.getID();
		if (operation != null)
		{
			// operator name to case index, built on first use
			if (TypeCodes.integerCodes == null)
			{
				Dictionary indexes = new Dictionary(6);
				indexes.add("equal", 0);
				indexes.add("notEqual", 1);
				indexes.add("lessThan", 2);
				indexes.add("greaterThanEqual", 3);
				indexes.add("greaterThan", 4);
				indexes.add("lessThanEqual", 5);
				TypeCodes.integerCodes = indexes;
			}
			DictionaryArgs.LookupResult lookup = new DictionaryArgs.LookupResult(operation, 0);
			boolean found = TypeCodes.integerCodes.tryGetValue(lookup);
			int operatorIndex = (Integer)lookup.value;
			if (found)
			{
				Type conditionType;
				switch (operatorIndex)
				{
					case 0:
					case 1:
						// Same pairing as the date-time tables: negation flips equal to NotEqual
						// and notEqual to Equal.
						if (isNegated == com.belnevo.sfxnet.System.String.op_Equality(operation, "equal"))
						{
							conditionType = Type.fromClass(ConditionEditorBase.NotEqualFilteringCondition.class);
						}
						else
						{
							conditionType = Type.fromClass(ConditionEditorBase.EqualFilteringCondition.class);
						}
						break;
					case 2:
					case 3:
						// This table pairs lessThan with greaterThanEqual, so the test names
						// greaterThanEqual: plain lessThan and negated greaterThanEqual both give
						// LessThan.
						if (isNegated == com.belnevo.sfxnet.System.String.op_Equality(operation, "greaterThanEqual"))
						{
							conditionType = Type.fromClass(ConditionEditorBase.LessThanFilteringCondition.class);
						}
						else
						{
							conditionType = Type.fromClass(ConditionEditorBase.GreaterThanEqualFilteringCondition.class);
						}
						break;
					case 4:
					case 5:
						// Likewise, plain greaterThan and negated lessThanEqual give GreaterThan,
						// and the other two combinations give LessThanEqual.
						if (isNegated == com.belnevo.sfxnet.System.String.op_Equality(operation, "lessThanEqual"))
						{
							conditionType = Type.fromClass(ConditionEditorBase.GreaterThanFilteringCondition.class);
						}
						else
						{
							conditionType = Type.fromClass(ConditionEditorBase.LessThanEqualFilteringCondition.class);
						}
						break;
					default:
						return createStringCondition(operation, field, value, isNegated);
				}

				Type valueType = sourceOperation.getLeftType();
				// The check compares Type identity, not assignability.
				if (value.GetType() != valueType)
				{
					return null;
				}

				return (TreeFieldFilteringCondition)ObjectFactory.createInstance(conditionType.makeGenericType(new Type[] { valueType }),
					new com.belnevo.sfxnet.System.Object[] { field, value });
			}
		}

		// Reached for a null or unlisted operator name; createStringCondition returns null for a
		// null name.
		return createStringCondition(operation, field, value, isNegated);
	}

	/**
	 * Builds a whole-value date-time comparison against filterValue, with no level set, for every
	 * date-time operator other than sameDay. Its table orders the pairs differently from the other
	 * two, with greaterThan and lessThanEqual at cases 2 and 3, so each table must stay matched to
	 * its own switch.
	 */
	private static ITreeFieldFilteringCondition createDateTimeCompareCondition(IBinaryOperation sourceOperation, DateTimeDataField field, boolean isNegated, VariableDateTime filterValue)
	{
		String operation = sourceOperation.getID();
		if (operation != null)
		{
			// operator name to case index, built on first use
			if (TypeCodes.formatCodes == null)
			{
				Dictionary indexes = new Dictionary(6);
				indexes.add("equal", 0);
				indexes.add("notEqual", 1);
				indexes.add("greaterThan", 2);
				indexes.add("lessThanEqual", 3);
				indexes.add("lessThan", 4);
				indexes.add("greaterThanEqual", 5);
				TypeCodes.formatCodes = indexes;
			}
			DictionaryArgs.LookupResult lookup = new DictionaryArgs.LookupResult(operation, 0);
			boolean found = TypeCodes.formatCodes.tryGetValue(lookup);
			int operatorIndex = (Integer)lookup.value;
			if (found)
			{
				TypedTreeFieldFilteringCondition cond;
				switch (operatorIndex)
				{
					case 0:
					case 1:
						// Plain equal and negated notEqual give Equal; the other combinations give
						// NotEqual.
						if (isNegated == com.belnevo.sfxnet.System.String.op_Equality(operation, "equal"))
						{
							cond = new DateTimeNotEqualEditor.NotEqualDateTimeCondition();
						}
						else
						{
							cond = new DateTimeEqualEditor.EqualDateTimeCondition();
						}
						break;
					case 2:
					case 3:
						// Plain greaterThan and negated lessThanEqual give GreaterThan; the other
						// two combinations give LessThanEqual.
						if (isNegated == com.belnevo.sfxnet.System.String.op_Equality(operation, "greaterThan"))
						{
							cond = new DateTimeLessThanEqualEditor.LessThanEqualDateTimeCondition();
						}
						else
						{
							cond = new DateTimeGreaterThanEditor.GreaterThanDateTimeCondition();
						}
						break;
					case 4:
					case 5:
						// Plain lessThan and negated greaterThanEqual give LessThan; the other two
						// combinations give GreaterThanEqual.
						if (isNegated == com.belnevo.sfxnet.System.String.op_Equality(operation, "lessThan"))
						{
							cond = new DateTimeGreaterThanEqualEditor.GreaterThanEqualDateTimeCondition();
						}
						else
						{
							cond = new DateTimeLessThanEditor.LessThanDateTimeCondition();
						}
						break;
					default:
						return null;
				}

				cond.setField(field);
				cond.setValue(filterValue);
				return cond;
			}
		}
		return null;
	}

	/**
	 * Dispatches one comparison after negations have been stripped. Date-time fields go to
	 * createDateTimeFieldCondition. Other fields need two leaf operands, and the value is taken
	 * from the side that has no field.
	 */
	private static ITreeFieldFilteringCondition createFieldCondition(IBinaryOperation binOperation, DataField field, boolean isNegated)
	{
		com.belnevo.sfxnet.System.Object filterValue = null;
		if (binOperation == null)
		{
			return null;
		}
		DateTimeDataField dtField = field instanceof DateTimeDataField ? (DateTimeDataField)field : null;
		if (dtField != null)
		{
			return createDateTimeFieldCondition(binOperation, dtField, isNegated);
		}

		com.belnevo.sfxnet.System.Object uleft = (com.belnevo.sfxnet.System.Object)binOperation.getLeftOperand();
		ILeafOperand left = uleft instanceof ILeafOperand ? (ILeafOperand)uleft : null;
		com.belnevo.sfxnet.System.Object uright = (com.belnevo.sfxnet.System.Object)binOperation.getRightOperand();
		ILeafOperand right = uright instanceof ILeafOperand ? (ILeafOperand)uright : null;
		if (left == null || right == null)
		{
			return null;
		}

		// When the left leaf has no field, its value is taken without checking the right leaf.
		if (left.getField() == null)
		{
			filterValue = left.getValue();
		}
		else
		{
			// Both sides naming a field means there is no constant to filter on.
			if (right.getField() != null)
			{
				return null;
			}
			filterValue = right.getValue();
		}

		// A null value can't become a condition, so the term fails.
		if (com.belnevo.sfxnet.System.Object.op_Equality(filterValue, null))
		{
			return null;
		}

		return createOperatorCondition(binOperation, field, isNegated, filterValue);
	}

	/**
	 * Sorts date-time comparisons by where a unary date-part operation appears. When both sides
	 * are unary, as in monthOfYear(field) = monthOfYear(d), the two operation ids must match, and
	 * the value comes from the inner leaf of the side that doesn't use the field. When only one
	 * side is unary, the other side must itself be a leaf. When neither side is unary, the
	 * comparison is on the whole date.
	 */
	private static ITreeFieldFilteringCondition createDateTimeFieldCondition(IBinaryOperation binOperation, DateTimeDataField field, boolean isNegated)
	{
		if (field == null)
		{
			return null;
		}

		IOperand leftOperand = binOperation.getLeftOperand();
		IOperand rightOperand = binOperation.getRightOperand();

		UnaryOperation uLeft = leftOperand instanceof UnaryOperation ? (UnaryOperation)leftOperand : null;
		UnaryOperation uRight = rightOperand instanceof UnaryOperation ? (UnaryOperation)rightOperand : null;

		ILeafOperand operand = null;
		String opName = "";

		if (uLeft != null && uRight != null)
		{
			// Different parts on the two sides, such as monthOfYear against dayOfMonth, can't be
			// expressed.
			if (com.belnevo.sfxnet.System.String.op_Inequality(leftOperand.getID(), rightOperand.getID()))
			{
				return null;
			}
			opName = leftOperand.getID();
			if (uLeft.usesField(field))
			{
				com.belnevo.sfxnet.System.Object inner = (com.belnevo.sfxnet.System.Object)uRight.getOperand();
				operand = inner instanceof ILeafOperand ? (ILeafOperand)inner : null;
			}
			else
			{
				com.belnevo.sfxnet.System.Object inner = (com.belnevo.sfxnet.System.Object)uLeft.getOperand();
				operand = inner instanceof ILeafOperand ? (ILeafOperand)inner : null;
			}
		}
		else if (uLeft != null)
		{
			operand = rightOperand instanceof ILeafOperand ? (ILeafOperand)rightOperand : null;
			opName = leftOperand.getID();
		}
		else if (uRight != null)
		{
			operand = leftOperand instanceof ILeafOperand ? (ILeafOperand)leftOperand : null;
			opName = rightOperand.getID();
		}
		else
		{
			return createSameDayCondition(binOperation, field, isNegated);
		}

		// The value side must be a leaf; a nested expression there fails the term.
		if (operand == null)
		{
			return null;
		}

		return createDateTimePartCondition(binOperation, field, isNegated, opName, operand);
	}

	/**
	 * Handles a date-time field compared directly with a value. The value (a variable date, or a
	 * DateTime reduced to its date) becomes an Equal or NotEqual condition at level 2 for sameDay.
	 * Any other operator passes it to createDateTimeCompareCondition.
	 */
	private static ITreeFieldFilteringCondition createSameDayCondition(IBinaryOperation binOperation, DateTimeDataField field, boolean isNegated)
	{
		com.belnevo.sfxnet.System.Object uleft = (com.belnevo.sfxnet.System.Object)binOperation.getLeftOperand();
		com.belnevo.sfxnet.System.Object uright = (com.belnevo.sfxnet.System.Object)binOperation.getRightOperand(); 
		ILeafOperand lleft = uleft instanceof ILeafOperand ? (ILeafOperand)uleft : null;
		ILeafOperand lright = uright instanceof ILeafOperand ? (ILeafOperand)uright : null;
		if (lleft == null || lright == null)
		{
			return null;
		}

		com.belnevo.sfxnet.System.Object filterValue = getCompareValue(binOperation);
		if (com.belnevo.sfxnet.System.Object.op_Equality(filterValue, null))
		{
			return null;
		}

		// A value that is not a VariableDateTime is taken as a DateTime, and its time of day is
		// dropped.
		VariableDateTime sv = (filterValue instanceof VariableDateTime ? (VariableDateTime)filterValue : VariableDateTime.fromDateTime(((DateTime)filterValue).getDate())).copy();
		if (com.belnevo.sfxnet.System.String.op_Equality(binOperation.getID(), "sameDay"))
		{
			IDateTimeFilteringCondition cond;
			if (isNegated)
			{
				DateTimeNotEqualEditor.NotEqualDateTimeCondition notEqualCond = new DateTimeNotEqualEditor.NotEqualDateTimeCondition();
				notEqualCond.setField(field);
				cond = notEqualCond;
			}
			else
			{
				DateTimeEqualEditor.EqualDateTimeCondition equalCond = new DateTimeEqualEditor.EqualDateTimeCondition();
				equalCond.setField(field);
				cond = equalCond;
			}
			cond.setValue(sv);
			// sameDay uses level 2, while the part conditions built in createDateTimePartCondition
			// use levels 3 to 5.
			cond.setLevel(2);
			return cond;
		}

		return  createDateTimeCompareCondition(binOperation, field, isNegated, sv.copy());
	}

	/**
	 * Maps contains, startsWith and endsWith to their condition or to its Not variant, storing the
	 * value as text through String.valueOf. Any other operator name gives null, which fails the
	 * term.
	 */
	private static ITreeFieldFilteringCondition createStringCondition(String op, DataField field, com.belnevo.sfxnet.System.Object value, boolean isNegated)
	{
		if (op == null)
		{
			return null;
		}
		if (com.belnevo.sfxnet.System.String.op_Equality(op, "contains"))
		{
			if (isNegated)
			{
				StringNotContainsEditor.NotContainsCondition ctns1 = new StringNotContainsEditor.NotContainsCondition();
				ctns1.setField(field);
				ctns1.setValue(com.belnevo.sfxnet.System.String.valueOf(value));
				return ctns1;
			}
			StringContainsEditor.ContainsCondition ctns = new StringContainsEditor.ContainsCondition();
			ctns.setField(field);
			ctns.setValue(com.belnevo.sfxnet.System.String.valueOf(value));
			return ctns;
		}
		if (com.belnevo.sfxnet.System.String.op_Equality(op, "startsWith"))
		{
			if (isNegated)
			{
				StringNotStartsWithEditor.NotStartsWithCondition sw = new StringNotStartsWithEditor.NotStartsWithCondition();
				sw.setField(field);
				sw.setValue(com.belnevo.sfxnet.System.String.valueOf(value));
				return sw;
			}
			StringStartsWithEditor.StartsWithCondition sw = new StringStartsWithEditor.StartsWithCondition();
			sw.setField(field);
			sw.setValue(com.belnevo.sfxnet.System.String.valueOf(value));
			return sw;
		}
		if (com.belnevo.sfxnet.System.String.op_Equality(op, "endsWith"))
		{
			if (isNegated)
			{
				StringNotEndsWithEditor.NotEndsWithCondition ew = new StringNotEndsWithEditor.NotEndsWithCondition();
				ew.setField(field);
				ew.setValue(com.belnevo.sfxnet.System.String.valueOf(value));
				return ew;
			}
			StringEndsWithEditor.EndsWithCondition ew = new StringEndsWithEditor.EndsWithCondition();
			ew.setField(field);
			ew.setValue(com.belnevo.sfxnet.System.String.valueOf(value));
			return ew;
		}
		return null;
	}

	/**
	 * Returns the value side of a two-leaf comparison. A VariableDateTimeLeaf on either side (left
	 * checked first) is rebuilt as a VariableDateTime from its date type, direction and offset.
	 * Otherwise a value is returned only when exactly one leaf has a field, so
	 * constant-to-constant and field-to-field comparisons give null.
	 */
	private static com.belnevo.sfxnet.System.Object getCompareValue(IBinaryOperation binOperation)
	{
		com.belnevo.sfxnet.System.Object uleft = (com.belnevo.sfxnet.System.Object)binOperation.getLeftOperand();
		com.belnevo.sfxnet.System.Object uright = (com.belnevo.sfxnet.System.Object)binOperation.getRightOperand();
		ILeafOperand lleft = uleft instanceof ILeafOperand ? (ILeafOperand)uleft : null;
		ILeafOperand lright = uright instanceof ILeafOperand ? (ILeafOperand)uright : null;

		com.belnevo.sfxnet.System.Object filterValue = null;
		if (lleft != null && lright != null)
		{
			if (lleft instanceof VariableDateTimeLeaf)
			{
				VariableDateTimeLeaf vdLeft = (VariableDateTimeLeaf)lleft;
				VariableDateTime varDT = new VariableDateTime().copy();
				varDT.setDateType(vdLeft.getDateType());
				varDT.setOffsetDirection(vdLeft.getDirection());
				varDT.setOffset(vdLeft.getOffset());
				filterValue = varDT;
			}
			else if (lright instanceof VariableDateTimeLeaf)
			{
				VariableDateTimeLeaf vdRight = (VariableDateTimeLeaf)lright;
				VariableDateTime varDT = new VariableDateTime().copy();
				varDT.setDateType(vdRight.getDateType());
				varDT.setOffsetDirection(vdRight.getDirection());
				varDT.setOffset(vdRight.getOffset());
				filterValue = varDT;
			}
			else
			{
				if (lleft.getField() == null)
				{
					if (lright.getField() != null)
					{
						filterValue = lleft.getValue();
					}
				}
				else
				{
					if (lright.getField() == null)
					{
						filterValue = lright.getValue();
					}
				}
			}
		}
		return filterValue;
	}

	/**
	 * Merges the single-index week-of-month and day-of-week conditions of one field into one
	 * condition per kind. For example, dayOfWeek = 1 and dayOfWeek = 3 become one
	 * DayOfWeekCondition with both days set. Only conditions whose mandatory flag equals isMandatory
	 * are merged.
	 */
	private static void addWeekConditions(FieldFiltering fieldFiltering, boolean isMandatory, DataField field)
	{
		// Four accumulators, one per kind, each carrying this pass's mandatory flag, so the merged
		// conditions are skipped by the pass with the other flag.
		DateTimeWeekOfMonthEditor.WeekOfMonthCondition wmcWeek = new DateTimeWeekOfMonthEditor.WeekOfMonthCondition(field);
		DateTimeWeekOfMonthEditor.WeekOfMonthCondition weekCondition = wmcWeek;
		weekCondition.setMandatory(isMandatory);
		DateTimeDayOfWeekEditor.DayOfWeekCondition wmcDay = new DateTimeDayOfWeekEditor.DayOfWeekCondition(field);
		DateTimeDayOfWeekEditor.DayOfWeekCondition dayCondition = wmcDay;
		dayCondition.setMandatory(isMandatory);

		DateTimeNotWeekOfMonthEditor.NotWeekOfMonthCondition nwmcWeek = new DateTimeNotWeekOfMonthEditor.NotWeekOfMonthCondition(field);
		DateTimeNotWeekOfMonthEditor.NotWeekOfMonthCondition weekNotCondition = nwmcWeek;
		weekNotCondition.setMandatory(isMandatory);
		DateTimeNotDayOfWeekEditor.NotDayOfWeekCondition nwmcDay = new DateTimeNotDayOfWeekEditor.NotDayOfWeekCondition(field);
		DateTimeNotDayOfWeekEditor.NotDayOfWeekCondition dayNotCondition = nwmcDay;
		dayNotCondition.setMandatory(isMandatory);

		boolean isWeek = false;
		boolean isDay = false;
		boolean isNotWeek = false;
		boolean isNotDay = false;

		// iterate over a copy, matching containers are removed from the original
		IEnumerable weekConditions = new List(fieldFiltering.getConditions());
		IEnumerator enumerator = weekConditions.getEnumerator();
		while (enumerator.moveNext())
		{
			TreeFieldFilteringConditionContainer fc = (TreeFieldFilteringConditionContainer)enumerator.getCurrent();
			// Containers from the other pass stay as they are.
			if (fc.getFieldCondition().isMandatory() != isMandatory)
			{
				continue;
			}
			DateTimeWeekOfMonthEditor.WeekOfMonthCondition wom = (fc.getFieldCondition() instanceof DateTimeWeekOfMonthEditor.WeekOfMonthCondition ? (DateTimeWeekOfMonthEditor.WeekOfMonthCondition)fc.getFieldCondition() : null);
			if (wom != null)
			{
				// Only the first selected index is read; the conditions built by
				// createDateTimePartCondition each tick one index.
				weekCondition.setItemBoolean((Integer)wom.getSelectedWeekIndexes().get(0), true);
				fieldFiltering.getConditions().remove(fc);
				isWeek = true;
				continue;
			}

			DateTimeDayOfWeekEditor.DayOfWeekCondition dayOfWeek = (fc.getFieldCondition() instanceof DateTimeDayOfWeekEditor.DayOfWeekCondition ? (DateTimeDayOfWeekEditor.DayOfWeekCondition)fc.getFieldCondition() : null);
			if (dayOfWeek != null)
			{
				dayCondition.setItemBoolean((Integer)dayOfWeek.getCheckedDays().get(0), true);
				fieldFiltering.getConditions().remove(fc);
				isDay = true;
				continue;
			}

			DateTimeNotWeekOfMonthEditor.NotWeekOfMonthCondition notWeekOfMonth = (fc.getFieldCondition() instanceof DateTimeNotWeekOfMonthEditor.NotWeekOfMonthCondition ? (DateTimeNotWeekOfMonthEditor.NotWeekOfMonthCondition)fc.getFieldCondition() : null);
			if (notWeekOfMonth != null)
			{
				weekNotCondition.setItemBoolean((Integer)notWeekOfMonth.getWeeksOfMonth().get(0), true);
				fieldFiltering.getConditions().remove(fc);
				isNotWeek = true;
				continue;
			}

			DateTimeNotDayOfWeekEditor.NotDayOfWeekCondition notDayOfWeek = (fc.getFieldCondition() instanceof DateTimeNotDayOfWeekEditor.NotDayOfWeekCondition ? (DateTimeNotDayOfWeekEditor.NotDayOfWeekCondition)fc.getFieldCondition() : null);
			if (notDayOfWeek != null)
			{
				dayNotCondition.setItemBoolean((Integer)notDayOfWeek.getDaysOfWeek().get(0), true);
				fieldFiltering.getConditions().remove(fc);
				isNotDay = true;
			}
		}

		// A merged condition is added only for kinds that were actually seen, and it goes to the
		// end of the list.
		if (isWeek)
		{
			fieldFiltering.getConditions().add(TreeFieldFilteringConditionContainer.createContainer(wmcWeek));
		}

		if (isDay)
		{
			fieldFiltering.getConditions().add(TreeFieldFilteringConditionContainer.createContainer(wmcDay));
		}

		if (isNotWeek)
		{
			fieldFiltering.getConditions().add(TreeFieldFilteringConditionContainer.createContainer(nwmcWeek));
		}

		if (isNotDay)
		{
			fieldFiltering.getConditions().add(TreeFieldFilteringConditionContainer.createContainer(nwmcDay));
		}
	}

	/**
	 * Each OR term may be wrapped in one Not, which is passed as fieldNegation; the conditions are
	 * added with the mandatory flag cleared. A single failing term fails the whole set.
	 */
	private static boolean addOperandConditions(Dictionary<DataField, TreeFieldFilteringConditionContainerList> map, BoolOperandCollection operandCollection)
	{
		int i = 0;
		while (i < operandCollection.getCount())
		{
			IOperand_1<Boolean> fe = (IOperand_1<Boolean>)operandCollection.get(i);
			boolean isNegative = false;
			// Only one outer Not is peeled off here; any negations inside are left to
			// stripNegations in addFieldCondition.
			Not testNot = fe instanceof Not ? (Not)fe : null;
			if (testNot != null)
			{
				isNegative = true;
				fe = testNot.getOperand();
			}
			// On failure, conditions already added for earlier disjuncts stay in map, but convert
			// then returns false without applying the map.
			if (!addFieldCondition(fe, map, false, isNegative))
			{
				return false;
			}
			i++;
		}
		return true;
	}

	/**
	 * Builds one condition for a single-field term and files it under that field. The isMandatory
	 * argument sets the condition's mandatory flag. The negation reported by stripNegations, XORed
	 * with fieldNegation, selects the inverse operator, so when both are true they cancel out.
	 */
	private static boolean addFieldCondition(IOperand_1<Boolean> fe, Dictionary<DataField, TreeFieldFilteringConditionContainerList> map, boolean isMandatory, boolean fieldNegation)
	{
		if (fe == null)
		{
			return false;
		}
		IList fe_fields = fe.getFields();
		// The whole term, including any negations, must reference exactly one field.
		if (fe_fields.getCount() != 1)
		{
			return false;
		}
		DataField field = (DataField)fe_fields.get(0);
		OperandRewriter.NegationState s = new OperandRewriter.NegationState(fe, false);
		IOperand_1 expressionNoNot = OperandRewriter.stripNegations(s);
		boolean isNegated = s.isNegated();
		// A term that is not a binary operation once stripped yields a null operation and so
		// fails. Example: Not(a = 1) as an OR disjunct gives fieldNegation true; if stripNegations
		// reports no further negation, the XOR is true and a NotEqual condition results.
		ITreeFieldFilteringCondition cond = createFieldCondition(expressionNoNot instanceof IBinaryOperation ? (IBinaryOperation)expressionNoNot : null, field, isNegated ^ fieldNegation);
		if (cond == null)
		{
			return false;
		}
		// addWeekConditions later tests this flag to keep the merges of the two passes apart.
		cond.setMandatory(isMandatory);
		TreeFieldFilteringConditionContainer cContainer = new TreeFieldFilteringConditionContainer();
		cContainer.setCondition(cond);
		addToMultiMap(TreeFieldFilteringConditionContainerList.class, map, field, cContainer);
		return true;
	}

	/**
	 * Carries convert's inputs and its output: expression and fields are read, and conditions
	 * receives the converted filterings. The field list is only checked for being non-empty,
	 * because terms find their fields through their own getFields.
	 */
	public static class FilterContext
	{
		public IOperand_1<Boolean> expression = null;
		public IIndexableEnumerable_1<DataField> fields = null;
		public FilterConditionCollection conditions = null;

		public FilterContext(IOperand_1<Boolean> expression, IIndexableEnumerable_1<DataField> fields, FilterConditionCollection conditions)
		{
			this.expression = expression;
			this.fields = fields;
			this.conditions = conditions;
		}

		public FilterConditionCollection getConditions()
		{
			return this.conditions;
		}
	}

	/**
	 * Returns a new BelneVo_WebForms_Data_8 instance as the Assembly for this class.
	 */
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
