/*
 * Builds date-time "equals" filter conditions in which a level picks the part of the date that is
 * compared. applyConditionCore loads the editor from either an EqualDateTimeCondition, taking its
 * level and a copy of its value, or a plain equal condition whose value must be a DateTime. The
 * nested condition class turns its level and value into an expression tree in createOperand. It
 * stores its level next to the base properties, using a one-slot PropertyFlagSet named "Level".
 * Its state methods handle their own flag slot first, then pass the base one level deeper at index
 * 0.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.server.internal.Data.Expressions.And;
import com.belnevo.server.internal.Data.Expressions.BinaryOperation;
import com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth;
import com.belnevo.server.internal.Data.Expressions.DateTimeEqual;
import com.belnevo.server.internal.Data.Expressions.DateTimeLeaf;
import com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear;
import com.belnevo.server.internal.Data.Expressions.DateTimeSameDay;
import com.belnevo.server.internal.Data.Expressions.DateTimeYear;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.ITreeFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.LeafOperand;
import com.belnevo.server.internal.Data.Expressions.NumericEqual;
import com.belnevo.server.internal.Data.Expressions.NumericLeaf;
import com.belnevo.server.internal.Data.Expressions.TimeOfDate;
import com.belnevo.server.internal.Data.Expressions.VariableDateTime;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BinaryReader;

public class DateTimeEqualEditor extends DateTimeConditionEditor_1<DateTimeEqualEditor.EqualDateTimeCondition>
{
	@Override
	public String getLabel()
	{
		return DataResources.getFilterConditionEqual();
	}

	@Override
	protected boolean applyConditionCore(ITreeFieldFilteringCondition headFilteringCondition)
	{
		// The nested ternary yields the argument cast to EqualDateTimeCondition, or null for any
		// other type.
		EqualDateTimeCondition condition = headFilteringCondition instanceof EqualDateTimeCondition ? (EqualDateTimeCondition)((headFilteringCondition instanceof EqualDateTimeCondition) ? headFilteringCondition : null) : null;
		boolean accepted;
		if (condition != null)
		{
			// The level is set before the value because the date type chosen just below depends on
			// getLevel().
			setLevel(condition.getLevel());
			VariableDateTime var = condition.getValue().copy();
			// Date type 2 is kept as is; any other type becomes 0 at level 2 and 1 at any other
			// level. For example, level 2 with type 1 gives 0, and level 5 with type 0 gives 1.
			if (var.getDateType() != 2)
			{
				var.setDateType(getLevel() == 2 ? 0 : 1);
			}
			setVariableDateTime(var);
			accepted = true;
		}
		else
		{
			// A plain equal condition is accepted as a fallback, so conditions not made by this
			// editor can still be loaded.
			ConditionEditorBase.EqualFilteringCondition leafEqualCondition = headFilteringCondition instanceof ConditionEditorBase.EqualFilteringCondition ? (ConditionEditorBase.EqualFilteringCondition)((headFilteringCondition instanceof ConditionEditorBase.EqualFilteringCondition) ? headFilteringCondition : null) : null;
			// For any other condition type, false is returned and the editor's level and value are
			// left untouched.
			if (leafEqualCondition == null)
				accepted = false;
			else
			{
				// The value must be a DateTime or the cast throws. The editor's level
				// keeps its previous setting.
				setVariableDateTime(VariableDateTime.fromDateTime(((DateTime)leafEqualCondition.getValue()).copy()));
				accepted = true;
			}
		}
		return accepted;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	public static class EqualDateTimeCondition extends ConditionEditorBase.EqualFilteringCondition<VariableDateTime> implements IFilteringCondition, ITreeFilteringCondition, IDateTimeFilteringCondition, ITreeFieldFilteringCondition, ITypedTreeFieldFilteringCondition<VariableDateTime>, IPropertyManagerContainer
	{
		/**
		 * Selects the expression that createOperand builds; only levels 0 to 6 have a branch
		 * there.
		 */
		private int level = 0;
		/**
		 * Tracks the flags of the one persisted property, "Level", for reading, undo and change
		 * tracking.
		 */
		private PropertyFlagSet properties = new PropertyFlagSet();

		public EqualDateTimeCondition()
		{
			// One flag slot, matching the one-entry propertyNames array.
			properties.initialize(propertyNames, new int[1]);
		}

		@Override
		public DataField getField()
		{
			return super.getField();
		}

		@Override
		public void setField(DataField field)
		{
			super.setField(field);
			// A field that is not a DateTimeDataField throws ClassCastException, and a null field
			// throws NullPointerException on getContentType. Content type 0 forces level 2,
			// replacing any level set earlier.
			if(((DateTimeDataField)field).getContentType() == 0)
				setLevel(2 /* day */);
		}

		public int getLevel()
		{
			return level;
		}

		public void setLevel(int level)
		{
			this.level = level;
		}

		@Override
		protected boolean isAttachable()
		{
			return false;
		}

		@Override
		protected IOperand_1<Boolean> createOperand()
		{
			// Stays null for a level outside 0 to 6, and createOperand then returns null.
			BinaryOperation leftOperand = null;
			switch (getLevel())
			{
			// Level 0 compares the field leaf with the value's whole operand through
			// DateTimeEqual.
			case 0:
			{
				DateTimeEqual eqOperand = new DateTimeEqual();
				eqOperand.setLeftOperand((DateTimeLeaf)super.getLeafOperand());
				VariableDateTime method = getValue();
				eqOperand.setRightOperand(method.getOperand());
				leftOperand = eqOperand;
				break;
			}
			case 1:
			{
				// Level 1 wraps both the field and the value operand in TimeOfDate before
				// comparing them for equality.
				leftOperand = new DateTimeEqual(new TimeOfDate((DateTimeDataField)getField()), new TimeOfDate(getValue().getOperand()));
				break;
			}
			case 2:
			{
				// Level 2 compares field and value with DateTimeSameDay instead of exact equality.
				DateTimeSameDay sameOperand = new DateTimeSameDay();
				sameOperand.setLeftOperand((DateTimeLeaf)super.getLeafOperand());
				VariableDateTime dt = (VariableDateTime)getValue();
				sameOperand.setRightOperand(dt.getOperand());
				leftOperand = sameOperand;
				break;
			}
			case 3:
			{
				// Level 3 compares numbers: for a value whose day is 15, the tree is
				// DayOfMonth(field) NumericEqual 15.0.
				BinaryOperation eqOperand = new NumericEqual();
				BinaryOperation leftOperand1 = eqOperand;
				DateTimeDayOfMonth dayMonth = new DateTimeDayOfMonth();
				dayMonth.setOperand((DateTimeLeaf)super.getLeafOperand());
				leftOperand1.setLeftOperand(dayMonth);
				NumericLeaf number = new NumericLeaf();
				number.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getValue().getDay())));
				eqOperand.setRightOperand(number);
				leftOperand = eqOperand;
				break;
			}
			case 4:
			{
				// Level 4 works like level 3 but on the month: a value in month 3 gives
				// MonthOfYear(field) NumericEqual 3.0.
				BinaryOperation eqOperand = new NumericEqual();
				BinaryOperation leftOperand1 = eqOperand;
				DateTimeMonthOfYear month = new DateTimeMonthOfYear();
				month.setOperand((DateTimeLeaf)super.getLeafOperand());
				leftOperand1.setLeftOperand(month);
				NumericLeaf number = new NumericLeaf();
				number.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getValue().getMonth())));
				eqOperand.setRightOperand(number);
				leftOperand = eqOperand;
				break;
			}
			case 5:
			{
				// Level 5 works like level 3 but compares the field's year with the value's
				// getYear() as a double.
				BinaryOperation eqOperand = new NumericEqual();
				BinaryOperation leftOperand1 = eqOperand;
				DateTimeYear year = new DateTimeYear();
				year.setOperand((DateTimeLeaf)super.getLeafOperand());
				leftOperand1.setLeftOperand(year);
				NumericLeaf number = new NumericLeaf();
				number.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getValue().getYear())));
				eqOperand.setRightOperand(number);
				leftOperand = eqOperand;
				break;
			}
			case 6:
			{
				// Level 6 joins a month test and a year test under And, so a row matches only when
				// both the month and the year equal those of the value.
				BinaryOperation operation = new And();
				BinaryOperation leftOperand1 = operation;
				BinaryOperation eqOperand = new NumericEqual();
				BinaryOperation operand1 = eqOperand;
				DateTimeMonthOfYear month = new DateTimeMonthOfYear();
				month.setOperand((DateTimeLeaf)super.getLeafOperand());
				operand1.setLeftOperand(month);
				NumericLeaf value1 = new NumericLeaf();
				value1.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getValue().getMonth())));
				eqOperand.setRightOperand(value1);
				leftOperand1.setLeftOperand(eqOperand);
				leftOperand1 = operation;
				BinaryOperation leftOperand2 = new NumericEqual();
				BinaryOperation operand2 = leftOperand2;
				DateTimeYear year = new DateTimeYear();
				year.setOperand((DateTimeLeaf)super.getLeafOperand());
				operand2.setLeftOperand(year);
				NumericLeaf test = new NumericLeaf();
				test.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getValue().getYear())));
				leftOperand2.setRightOperand(test);
				leftOperand1.setRightOperand(leftOperand2);
				leftOperand = operation;
				break;
			}
			}
			return leftOperand;
		}

		private PropertyFlagSet.ContainerSet createPropertyState()
		{
			return null;
		}

		@Override
		protected void readProperties(IPersistReader reader)
		{
			super.readProperties(reader);
			properties.readFlags(reader);
			// When style bit 1 is clear, a Level that was not found resets to the default. When
			// the bit is set, the current level is kept.
			boolean defaultValues = (reader.getStyle() & 1) == 0;
			int i0 = 0;
			boolean lookup = false;
			// Slot 0 is the "Level" entry of propertyNames.
			if ( properties.shouldRead(reader, i0) )
			{
				IPersistReader.TypeReferenceProperty argument = new IPersistReader.TypeReferenceProperty("Level", Type.fromClass(DateTimeLevel.Underlying.class), false);
				long value = reader.readEnumProperty(argument);
				// argument.flag reports whether the reader found a value; the level changes only
				// in that case.
				lookup = argument.flag;
				if (lookup)
				{
					setLevel((int)value);
				}
			}
			if (defaultValues && !lookup)
			{
				setLevel(EqualDateTimeCondition.Constants.DEFAULT_LEVEL);
			}
		}

		@Override
		protected void captureState()
		{
			super.captureState();

			// The base state is captured first, then this class's flags are committed.
			properties.commitChanges();
		}

		@Override
		protected void applyState()
		{
			super.applyState();

			// After the base applies its state, this class's flags are cleared.
			properties.resetFlags();
		}

		@Override
		protected void restoreState(TreeFieldFilteringCondition.PropertyState state)
		{
			// This class's flags go to (level, index), and the base gets level + 1 at index 0.
			// addPropertyState reads with the same layout.
			properties.writeState(state.manager, state.level, state.index);

			TreeFieldFilteringCondition.PropertyState s = new TreeFieldFilteringCondition.PropertyState(state.manager, state.level + 1, 0, state.inherited, state.changed, state.pending);
			super.restoreState(s);

			// The base's changed and pending results are copied back, then ORed with this class's
			// own flags, so a change in either marks the whole state.
			state.changed = s.changed;
			state.pending = s.pending;

			state.changed = properties.hasChanges() || state.changed;
			state.pending = properties.isPartial() || state.pending;

		}

		@Override
		protected void addPropertyState(BinaryReader persistHandle, int i0, int i1, boolean undoable)
		{
			// Reads this class's flags at (i0, i1), then the base's at (i0 + 1, 0), mirroring
			// restoreState.
			properties.readIfPresent(persistHandle, i0, i1);

			super.addPropertyState(persistHandle, i0 + 1, 0, undoable);
		}

		@Override
		protected void writeProperties(IPersistWriter writer)
		{
			super.writeProperties(writer);
			properties.writeFlags(writer);

			// Level is written after the base properties and the flags, in the same order that
			// readProperties reads them back.
			writer.writeLongTyped("Level", getLevel(), Type.fromClass(DateTimeLevel.Underlying.class));
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object objSource)
		{
			// The cast throws ClassCastException if the source is not an EqualDateTimeCondition;
			// level and the flag set are then taken from it.
			super._shallowCopyFrom((EqualDateTimeCondition)objSource);
			this.level = ((EqualDateTimeCondition)objSource).level;
			this.properties.copyFrom(((EqualDateTimeCondition)objSource).properties);

			return this;
		}

		@Override
		public void _initializeValueTypeFields()
		{
			super._initializeValueTypeFields();

			resetPropertyManager();
		}

		@Override
		public void resetPropertyManager()
		{
			// Puts in a new flag set without the initialize call that the constructor makes.
			properties = new PropertyFlagSet();
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

		static final class Constants extends com.belnevo.sfxnet.System.Object
		{
			/**
			 * Level 0 selects the full DateTimeEqual branch of createOperand.
			 */
			public static final int DEFAULT_LEVEL = 0;

			private Constants() {}

			public static Assembly GetAssembly()
			{
				return new BelneVo_WebForms_Data_8();
			}
		}

		/**
		 * Names of the flag-tracked properties; the index of "Level" here is the i0 = 0 used in
		 * readProperties.
		 */
		private static String[] propertyNames = null;
		static
		{
			String[] res = new String[1];
			res[0] = "Level";
			propertyNames = res;
		}
	}
}
