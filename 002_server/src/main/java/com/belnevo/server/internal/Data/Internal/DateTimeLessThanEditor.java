/*
 * Builds and edits "less than" filter conditions on date-time fields. The editor loads either a
 * typed condition's value and level, or only the value of a plain less-than condition. The nested
 * condition compares nothing itself: createOperand builds a GreaterThanEqualDateTimeCondition with
 * the same field, value, level and mandatory flag and negates its condition, so each level there
 * has a less-than counterpart here. Persisting the level and handling flag-set state use the same
 * layout as the greater-than-or-equal condition: this class's state at the given level and the
 * base class's one level deeper.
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

public class DateTimeLessThanEditor extends DateTimeConditionEditor_1<DateTimeLessThanEditor.LessThanDateTimeCondition>
{
    @Override
    public String getLabel()
    {
        return DataResources.getFilterConditionLessThan();
    }

    /**
     * The typed check must come first because LessThanDateTimeCondition is itself a
     * LessThanFilteringCondition, so the second test would drop its level. For any other condition
     * the method returns false and leaves the editor as it was.
     */
    @Override
    protected boolean applyConditionCore(ITreeFieldFilteringCondition paramITreeFieldFilteringCondition)
    {
        DateTimeLessThanEditor.LessThanDateTimeCondition localLessThanDateTimeCondition = (paramITreeFieldFilteringCondition instanceof DateTimeLessThanEditor.LessThanDateTimeCondition) ? (DateTimeLessThanEditor.LessThanDateTimeCondition)paramITreeFieldFilteringCondition : null;
        if (localLessThanDateTimeCondition != null)
        {
            super.setVariableDateTime(localLessThanDateTimeCondition.getValue());
            super.setLevel(localLessThanDateTimeCondition.getLevel());
            return true;
        }
        // A plain less-than condition contributes only its value, which must be a DateTime (the
        // cast throws otherwise) and is copied into a fixed VariableDateTime, as in
        // DateTimeGreaterThanEqualEditor. The level is left unchanged.
        ConditionEditorBase.LessThanFilteringCondition localLessThanFilteringCondition = (paramITreeFieldFilteringCondition instanceof ConditionEditorBase.LessThanFilteringCondition) ? (ConditionEditorBase.LessThanFilteringCondition)paramITreeFieldFilteringCondition : null;
        if (localLessThanFilteringCondition == null) {
            return false;
        }
        super.setVariableDateTime(VariableDateTime.fromDateTime(((DateTime)localLessThanFilteringCondition.getValue()).copy()));
        return true;
    }

    /**
     * Each call returns a new BelneVo_WebForms_Data_8 instance.
     */
    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Data_8();
    }

    /**
     * Condition produced by this editor. Its value and level become an expression only through a
     * GreaterThanEqualDateTimeCondition built in createOperand.
     */
    public static final class LessThanDateTimeCondition extends ConditionEditorBase.LessThanFilteringCondition<VariableDateTime> implements IFilteringCondition,
        ITreeFilteringCondition, IDateTimeFilteringCondition, ITreeFieldFilteringCondition,
        ITypedTreeFieldFilteringCondition<VariableDateTime>, IPropertyManagerContainer
    {
        /**
         * Passed unchanged to the inner condition in createOperand; it is 0 after construction and
         * after a reset in readProperties.
         */
        private int level = 0;
        private PropertyFlagSet propertyManager = new PropertyFlagSet();
        private static String[] propertyNames = { "Level" };

        /**
         * Sets up the flag set for the single property Level at index 0, with one zero entry per
         * name.
         */
        public LessThanDateTimeCondition()
        {
            String[] localPropertyNames = LessThanDateTimeCondition.propertyNames;
            int[] localIndexes = new int[1];
            this.propertyManager.initialize(localPropertyNames, localIndexes);
        }

        @Override
        public DataField getField()
        {
            return super.getField();
        }

        @Override
        public void setField(DataField paramDataField)
        {
            super.setField(paramDataField);
            if (((DateTimeDataField)paramDataField).getContentType() == 0) {
                setLevel(2);
            }
        }

        public int getLevel()
        {
            return this.level;
        }

        public void setLevel(int paramInt)
        {
            this.level = paramInt;
        }

        @Override
        protected boolean isAttachable()
        {
            return false;
        }

        @Override
        protected IOperand_1<Boolean> createOperand()
        {
            // "less than" is built as the negation of "greater than or equal"
            DateTimeGreaterThanEqualEditor.GreaterThanEqualDateTimeCondition inverseCondition = new DateTimeGreaterThanEqualEditor.GreaterThanEqualDateTimeCondition();

            // The field goes in before the level because setField sets level 2 for content type 0;
            // the setLevel that follows then replaces it with this condition's own level.
            inverseCondition.setField(getField());
            inverseCondition.setValue(super.getValue());
            inverseCondition.setLevel(getLevel());
            inverseCondition.setMandatory(super.isMandatory());
            // Example at level 6 with a March 2020 value: a row in February 2020 fails the inner
            // year-and-month test and therefore matches here, while a row in April 2020 passes it
            // and is left out.
            return new Not(inverseCondition.getCondition());
        }

        private PropertyFlagSet.ContainerSet createPropertyState()
        {
            return null;
        }

        /**
         * Reads like GreaterThanEqualDateTimeCondition: base properties, then flags, then Level.
         * When style bit 0x1 is clear, a Level that is absent or skipped resets to 0; when the bit
         * is set, the current level is kept.
         */
        @Override
        protected void readProperties(IPersistReader paramIPersistReader)
        {
            super.readProperties(paramIPersistReader);
            this.propertyManager.readFlags(paramIPersistReader);
            boolean inlineData = (paramIPersistReader.getStyle() & 0x2) != 0;
            boolean resetMissing = (paramIPersistReader.getStyle() & 0x1) == 0;
            boolean found = false;
            if (this.propertyManager.shouldRead(paramIPersistReader, 0))
            {
                IPersistReader.TypeReferenceProperty localReadArgument = new IPersistReader.TypeReferenceProperty("Level", Type.typeOf(DateTimeLevel.Underlying.class), found);
                // Presence is reported through the argument's flag field; only then is the long
                // narrowed to int and stored.
                long readLevel = paramIPersistReader.readEnumProperty(localReadArgument);
                found = localReadArgument.flag;
                if (found) {
                    setLevel((int)readLevel);
                }
            }
            if ((resetMissing) && (!found)) {
                setLevel(0);
            }
        }

        /**
         * The base state is captured before this class commits its flag changes; applyState keeps
         * the same order with resetFlags.
         */
        @Override
        protected void captureState()
        {
            super.captureState();
            this.propertyManager.commitChanges();
        }

        @Override
        protected void applyState()
        {
            super.applyState();
            this.propertyManager.resetFlags();
        }

        /**
         * This class's flags go at the given level and index, and the base state one level deeper
         * at index 0. The base's changed and pending results are copied back, then ORed with this
         * class's hasChanges and isPartial.
         */
        @Override
        protected void restoreState(TreeFieldFilteringCondition.PropertyState paramPropertyState)
        {
            this.propertyManager.writeState(paramPropertyState.manager, paramPropertyState.level, paramPropertyState.index);
            TreeFieldFilteringCondition.PropertyState localPropertyState = new TreeFieldFilteringCondition.PropertyState(paramPropertyState.manager, paramPropertyState.level + 1, 0, paramPropertyState.inherited, paramPropertyState.changed, paramPropertyState.pending);
            super.restoreState(localPropertyState);
            paramPropertyState.changed = localPropertyState.changed;
            paramPropertyState.pending = localPropertyState.pending;
            paramPropertyState.changed = ((this.propertyManager.hasChanges()) || (paramPropertyState.changed));
            paramPropertyState.pending = ((this.propertyManager.isPartial()) || (paramPropertyState.pending));
        }

        @Override
        protected void addPropertyState(BinaryReader paramConditionTreeNode, int paramInt1, int paramInt2, boolean paramBoolean)
        {
            // Uses the same layout as restoreState: this class's flags sit at the given level and
            // index.
            this.propertyManager.readIfPresent(paramConditionTreeNode, paramInt1, paramInt2);
            // properties of the base class sit one level deeper
            super.addPropertyState(paramConditionTreeNode, paramInt1 + 1, 0, paramBoolean);
        }

        /**
         * Level is always written, after the base properties and the flags, in the order
         * readProperties reads them and with the same DateTimeLevel.Underlying type.
         */
        @Override
        protected void writeProperties(IPersistWriter paramIPersistWriter)
        {
            super.writeProperties(paramIPersistWriter);
            this.propertyManager.writeFlags(paramIPersistWriter);
            boolean bool = (paramIPersistWriter.getStyle() & 0x2) != 0;
            paramIPersistWriter.writeLongTyped("Level", getLevel(), Type.typeOf(DateTimeLevel.Underlying.class));
        }

        /**
         * paramObject must be a LessThanDateTimeCondition, or the casts throw ClassCastException.
         * The level and the flag set's contents are taken over, and this object is returned.
         */
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
        {
            super._shallowCopyFrom((LessThanDateTimeCondition)paramObject);
            this.level = ((LessThanDateTimeCondition)paramObject).level;
            this.propertyManager.copyFrom(((LessThanDateTimeCondition)paramObject).propertyManager);
            return this;
        }

        /**
         * After the base fields are set up, the flag set is replaced with a new PropertyFlagSet;
         * this path does not call initialize with the property names.
         */
        @Override
        public void _initializeValueTypeFields()
        {
            super._initializeValueTypeFields();
            resetPropertyManager();
        }

        @Override
        public void resetPropertyManager()
        {
            this.propertyManager = new PropertyFlagSet();
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Data_8();
        }

        /**
         * DEFAULT_VALUE is 0, the same value as the initial level and the readProperties fallback.
         */
        static final class Constants
            extends com.belnevo.sfxnet.System.Object
        {
            public static final int DEFAULT_VALUE = 0;

            private Constants() {}

            public static Assembly GetAssembly()
            {
                return new BelneVo_WebForms_Data_8();
            }
        }
    }
}
