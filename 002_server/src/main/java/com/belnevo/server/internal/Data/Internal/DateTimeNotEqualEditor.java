/*
 * Implements a negated date/time equality filter editor and its condition. applyConditionCore
 * takes either a NotEqualDateTimeCondition, copying both its level and its value, or a plain
 * NotEqualFilteringCondition, whose DateTime value is turned into a VariableDateTime while the
 * editor's level is left as it is. NotEqualDateTimeCondition adds a level to the value-based
 * not-equal condition. It builds its operand by creating an EqualDateTimeCondition with the same
 * value, field, level and mandatory flag and negating that condition's operand. Only the level is
 * persisted here, under the name Level; the base class handles the rest.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DateTimeDataField;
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

public class DateTimeNotEqualEditor extends DateTimeConditionEditor_1<DateTimeNotEqualEditor.NotEqualDateTimeCondition>
{
	@Override
	public String getLabel()
	{
		return DataResources.getFilterConditionNotEqual();
	}

	@Override
	protected boolean applyConditionCore(ITreeFieldFilteringCondition condition)
	{
		NotEqualDateTimeCondition notEqualCondition = condition instanceof NotEqualDateTimeCondition ? (NotEqualDateTimeCondition)condition : null;
		if (notEqualCondition != null)
		{
			// Level is set before the value, as the condition carries both.
			super.setLevel(notEqualCondition.getLevel());
			super.setVariableDateTime(notEqualCondition.getValue());
			return true;
		}
		else
		{
			// Fallback for the generic not-equal condition; any other type, or null, makes the
			// method return false.
			ConditionEditorBase.NotEqualFilteringCondition notEqualValueCondition = condition instanceof ConditionEditorBase.NotEqualFilteringCondition ? (ConditionEditorBase.NotEqualFilteringCondition)condition : null;
			if (notEqualValueCondition == null)
			{
				return false;
			}
			else
			{
				// The stored value must be a non-null DateTime: another type throws
				// ClassCastException from the cast, and null fails at value.copy().
				DateTime value = (DateTime)notEqualValueCondition.getValue();
				// The level is not touched on this path, so the editor keeps whatever level it
				// already had.
				super.setVariableDateTime(VariableDateTime.fromDateTime(value.copy()));
			}
			return true;
		}
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	/// Member types

	public static final class NotEqualDateTimeCondition extends ConditionEditorBase.NotEqualFilteringCondition<VariableDateTime> implements IFilteringCondition, ITreeFilteringCondition, IDateTimeFilteringCondition, ITreeFieldFilteringCondition, ITypedTreeFieldFilteringCondition<VariableDateTime>, IPropertyManagerContainer
	{
		/**
		 * Defaults to 0; setField changes it to 2 for fields whose content type is 0.
		 */
		private int level = 0;

		@Override
		public DataField getField()
		{
			return super.getField();
		}

		@Override
		public void setField(DataField field)
		{
			super.setField(field);
			// The field must be a DateTimeDataField or the cast throws; content type 0 forces
			// level 2, while any other content type keeps the current level.
			if (((DateTimeDataField)field).getContentType() == 0)
				setLevel(2);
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
			// No operand is attached here; createOperand builds a new one each time it is called.
			return false;
		}

		@Override
		protected IOperand_1<Boolean> createOperand()
		{
			// Rebuilds an equal condition from this condition's value, field, level and mandatory
			// flag, then wraps its operand in Not. A new instance is built on every call.
			DateTimeEqualEditor.EqualDateTimeCondition condition = new DateTimeEqualEditor.EqualDateTimeCondition();
			condition.setValue(super.getValue());
			condition.setField(getField());
			condition.setLevel(getLevel());
			condition.setMandatory(super.isMandatory());
			return new Not(condition.getCondition());
		}

		// persistence

		///#region --------- Property persistence implementation ---------

		private static String[] propertyNames = new String[] { "Level" };
		private PropertyFlagSet propertyManager = new PropertyFlagSet();

		private PropertyFlagSet.ContainerSet createPropertyState()
		{
			PropertyFlagSet.ContainerSet state = null;

			return state;
		}

		@Override
		protected void readProperties(IPersistReader reader)
		{
			super.readProperties(reader);
			if (0 == 0)
			{
				this.propertyManager.readFlags(reader);
				boolean isUserValue = (reader.getStyle() & 2) != 0;
				boolean strictCompatibility = (reader.getStyle() & 1) == 0;

				boolean levelFound = false;
				int level = 0;

				if (this.propertyManager.shouldRead(reader, 0))
				{
					IPersistReader.TypeReferenceProperty readArg = new IPersistReader.TypeReferenceProperty("Level", Type.fromClass(DateTimeLevel.Underlying.class), levelFound);
					// The enum value read from the stream is narrowed to int before it is stored
					// through setLevel.
					level = (int)reader.readEnumProperty(readArg);
					levelFound = readArg.flag;
					if (levelFound)
						setLevel(level);
				}

				// Under strict compatibility a missing Level entry resets the level to 0, even if
				// setField had earlier set it to 2.
				if (strictCompatibility && !levelFound)
				{
					setLevel(0);
				}
			}
		}

		@Override
		protected void captureState()
		{
			super.captureState();
			// With no nested containers, only this object's own flags are committed.
			this.propertyManager.commitChanges();
		}

		@Override
		protected void applyState()
		{
			super.applyState();
			// Clears only this object's own flags, since no nested containers are registered here.
			this.propertyManager.resetFlags();
		}

		@Override
		protected void restoreState(TreeFieldFilteringCondition.PropertyState state)
		{
			this.propertyManager.writeState(state.manager, state.level, state.index);
			TreeFieldFilteringCondition.PropertyState baseState = new TreeFieldFilteringCondition.PropertyState(state.manager, state.level + 1, 0, state.inherited, state.changed, state.pending);
			super.restoreState(baseState);
			state.changed = baseState.changed;
			state.pending = baseState.pending;

			// OR-ing keeps any true result from the base call, so one change anywhere marks the
			// whole state as changed.
			state.changed = this.propertyManager.hasChanges() || state.changed;
			state.pending = this.propertyManager.isPartial() || state.pending;
		}

		@Override
		protected void addPropertyState(BinaryReader root, int level, int index, boolean inherited)
		{
			this.propertyManager.readIfPresent(root, level, index);
			// Own flags are read at the caller's level and index, and the base class works at
			// level + 1, index 0, the same layout restoreState uses.
			super.addPropertyState(root, level + 1, 0, inherited);
		}

		@Override
		protected void writeProperties(IPersistWriter writer)
		{
			super.writeProperties(writer);
			if (0 == 0)
			{
				this.propertyManager.writeFlags(writer);
				boolean isUserValue = (writer.getStyle() & 2) != 0;

				// Written as a long with the enum type, which is the form readProperties reads
				// back through readEnumProperty.
				writer.writeLongTyped("Level", this.getLevel(), Type.fromClass(DateTimeLevel.Underlying.class));
			}
		}

		///#endregion --------- Property persistence implementation ---------

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObject)
		{
			super._shallowCopyFrom((NotEqualDateTimeCondition)sourceObject);
			// The level is an int, so the copy is independent; the flags are copied into this
			// object's own PropertyFlagSet.
			this.level = ((NotEqualDateTimeCondition)sourceObject).level;

			this.propertyManager.copyFrom(((NotEqualDateTimeCondition)sourceObject).propertyManager);
			return this;
		}

		@Override
		public void _initializeValueTypeFields()
		{
			super._initializeValueTypeFields();
			// Gives this object a fresh PropertyFlagSet after the base class sets up its value
			// fields.
			resetPropertyManager();
		}

		@Override
		public void resetPropertyManager()
		{
			this.propertyManager = new PropertyFlagSet();
		}

		public NotEqualDateTimeCondition()
		{
			// Registers the single property name "Level" with a one-element int array.
			this.propertyManager.initialize(propertyNames, new int[1]);
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

		// Indexes into propertyNames.
		static final class PropertyIndexes extends com.belnevo.sfxnet.System.Object
		{
			/**
			 * Index of "Level" in propertyNames, used as 0 in readProperties.
			 */
			public static final int LEVEL = 0;

			private PropertyIndexes()
			{
			}

			public static Assembly GetAssembly()
			{
				return new BelneVo_WebForms_Data_8();
			}
		}
	}
}
