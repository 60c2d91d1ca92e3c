/*
 * Builds date-time "greater than" filter conditions, with a level that picks the part of the date
 * compared. applyConditionCore loads the editor from either a GreaterThanDateTimeCondition, taking
 * its value and level, or a plain greater-than condition whose value must be a DateTime. The
 * nested condition builds no comparison of its own; createOperand hands value, level, field and
 * mandatory flag to a less-than-or-equal condition. It stores its level next to the base
 * properties through a one-slot PropertyFlagSet, with the same state layout as the other date-time
 * conditions.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.ITreeFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.Not;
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

public class DateTimeGreaterThanEditor extends DateTimeConditionEditor_1<DateTimeGreaterThanEditor.GreaterThanDateTimeCondition>
{
	@Override
	public String getLabel()
	{
		return DataResources.getFilterConditionGreaterThan();
	}

	@Override
	protected boolean applyConditionCore(ITreeFieldFilteringCondition headFilteringCondition)
	{
		// The nested ternary yields the argument cast to GreaterThanDateTimeCondition, or null for
		// any other type.
		GreaterThanDateTimeCondition condition = headFilteringCondition instanceof GreaterThanDateTimeCondition ? (GreaterThanDateTimeCondition)((headFilteringCondition instanceof GreaterThanDateTimeCondition) ? headFilteringCondition : null) : null;
		boolean accepted;
		if (condition != null)
		{
			// Unlike the equal editor, the value is passed on without a copy or a date-type
			// change, and the level is set after it.
			setVariableDateTime(condition.getValue());
			setLevel(condition.getLevel());
			accepted = true;
		}
		else
		{
			ConditionEditorBase.GreaterThanFilteringCondition leafGreaterThanCondition = headFilteringCondition instanceof ConditionEditorBase.GreaterThanFilteringCondition ? (ConditionEditorBase.GreaterThanFilteringCondition)((headFilteringCondition instanceof ConditionEditorBase.GreaterThanFilteringCondition) ? headFilteringCondition : null) : null;
			// For any other condition type, false is returned and the editor's value and level are
			// left untouched.
			if (leafGreaterThanCondition == null)
				accepted = false;
			else
			{
				// A non-DateTime value throws ClassCastException; the editor keeps its previous
				// level.
				setVariableDateTime(VariableDateTime.fromDateTime(((DateTime)leafGreaterThanCondition.getValue()).copy()));
				accepted = true;
			}
		}
		return accepted;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	public static final class GreaterThanDateTimeCondition extends ConditionEditorBase.GreaterThanFilteringCondition<VariableDateTime> implements IFilteringCondition, ITreeFilteringCondition, IDateTimeFilteringCondition, ITreeFieldFilteringCondition, ITypedTreeFieldFilteringCondition<VariableDateTime>, IPropertyManagerContainer
	{
		/**
		 * Passed on to the less-than-or-equal condition, which chooses the comparison.
		 */
		private int level = 0;
		/**
		 * Tracks the flags of the one persisted property, "Level".
		 */
		private PropertyFlagSet properties = new PropertyFlagSet();

		public GreaterThanDateTimeCondition()
		{
			properties.initialize(propertyNames, new int[1]);
		}

		public int getLevel()
		{
			return this.level;
		}

		public void setLevel(int value)
		{
			this.level = value;
		}

		@Override
		protected boolean isAttachable()
		{
			return false;
		}

		@Override
		protected IOperand_1<Boolean> createOperand()
		{
			// x > v is built as Not(x <= v), so the per-level comparison exists only in the
			// less-than-or-equal condition. The mandatory flag goes to the inner condition, and Not
			// is applied on top of it.
			DateTimeLessThanEqualEditor.LessThanEqualDateTimeCondition leOperand = new DateTimeLessThanEqualEditor.LessThanEqualDateTimeCondition();
			// A new inner condition is built on each call from this condition's current value,
			// level and field.
			leOperand.setValue(getValue());
			leOperand.setLevel(this.getLevel());
			leOperand.setField(getField());
			leOperand.setMandatory(super.isMandatory());
			return new Not(leOperand.getCondition());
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
			// When style bit 1 is clear, a Level that was not found resets to DEFAULT_LEVEL 0.
			// When the bit is set, the current level stays.
			boolean defaultValues = (reader.getStyle() & 1) == 0;
			int i0 = 0;
			boolean lookup = false;
			if ( properties.shouldRead(reader, i0) )
			{
				IPersistReader.TypeReferenceProperty argument = new IPersistReader.TypeReferenceProperty("Level", Type.fromClass(DateTimeLevel.Underlying.class), false);
				long value = reader.readEnumProperty(argument);
				// Only a value the reader actually found replaces the level.
				lookup = argument.flag;
				if (lookup)
				{
					this.setLevel((int)value);
				}
			}
			if (defaultValues && !lookup)
			{
				this.setLevel(Constants.DEFAULT_LEVEL);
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

			properties.resetFlags();
		}

		@Override
		protected void restoreState(TreeFieldFilteringCondition.PropertyState state)
		{
			// This class's flags use (level, index); the base is shifted to level + 1, index 0, as
			// addPropertyState expects.
			properties.writeState(state.manager, state.level, state.index);

			TreeFieldFilteringCondition.PropertyState s = new TreeFieldFilteringCondition.PropertyState(state.manager, state.level + 1, 0, state.inherited, state.changed, state.pending);
			super.restoreState(s);

			state.changed = s.changed;
			state.pending = s.pending;

			// The base's results are ORed with this class's flags, so a change on either side
			// marks the state changed or pending.
			state.changed = properties.hasChanges() || state.changed;
			state.pending = properties.isPartial() || state.pending;
		}

		@Override
		protected void addPropertyState(BinaryReader state, int i0, int i1, boolean undoable)
		{
			// Reads this class's flags at (i0, i1) and the base's at (i0 + 1, 0), mirroring
			// restoreState.
			properties.readIfPresent(state, i0, i1);

			super.addPropertyState(state, i0 + 1, 0, undoable);
		}

		@Override
		protected void writeProperties(IPersistWriter writer)
		{
			super.writeProperties(writer);
			this.properties.writeFlags(writer);

			// Level is written after the base properties and the flags, the order readProperties
			// uses.
			writer.writeLongTyped("Level", this.getLevel(), Type.fromClass(DateTimeLevel.Underlying.class));
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object objSource)
		{
			// The cast throws ClassCastException if the source is of another type; level and the
			// flag set are then taken from it.
			super._shallowCopyFrom((DateTimeGreaterThanEditor.GreaterThanDateTimeCondition)objSource);
			this.level = ((DateTimeGreaterThanEditor.GreaterThanDateTimeCondition)objSource).level;
			this.properties.copyFrom(((DateTimeGreaterThanEditor.GreaterThanDateTimeCondition)objSource).properties);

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
			public static final int DEFAULT_LEVEL = 0;

			private Constants() {}

			public static Assembly GetAssembly()
			{
				return new BelneVo_WebForms_Data_8();
			}
		}

		/**
		 * Names of the flag-tracked properties; "Level" at index 0 matches i0 = 0 in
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
