/*
 * Builds and edits "greater than or equal" filter conditions on date-time fields. The editor loads
 * a condition into its own value and level, and the nested condition turns that value and level
 * into an expression tree in createOperand. The level is an integer from 0 to 6 that chooses what
 * is compared: the whole value, the time of day, the day, the month, the year, or year and month
 * together. When a field with content type 0 is set, the level becomes 2. The level is saved as
 * the "Level" property and tracked in a PropertyFlagSet, which is read, written, captured and
 * restored together with the base class: this class's flags sit at the given level and the base
 * class's one level deeper.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.server.internal.Data.Expressions.And;
import com.belnevo.server.internal.Data.Expressions.BinaryOperation;
import com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth;
import com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThanEqual;
import com.belnevo.server.internal.Data.Expressions.DateTimeLeaf;
import com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear;
import com.belnevo.server.internal.Data.Expressions.DateTimeYear;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.ITreeFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.LeafOperand;
import com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual;
import com.belnevo.server.internal.Data.Expressions.NumericLeaf;
import com.belnevo.server.internal.Data.Expressions.Or;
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

/**
 * The editor side handles the label and the loading of an existing condition; building expressions
 * and persistence belong to the nested condition type.
 */
public class DateTimeGreaterThanEqualEditor
    extends DateTimeConditionEditor_1<DateTimeGreaterThanEqualEditor.GreaterThanEqualDateTimeCondition>
{
    @Override
    public String getLabel()
    {
        return DataResources.getFilterConditionGreaterThanEqual();
    }

    /**
     * Returns true when the condition was loaded into the editor, and false for any other
     * condition type, leaving the editor as it was. The typed check runs first because
     * GreaterThanEqualDateTimeCondition is itself a GreaterThanEqualFilteringCondition: it would
     * also pass the second test and lose its level.
     */
    @Override
    protected boolean applyConditionCore(ITreeFieldFilteringCondition paramITreeFieldFilteringCondition)
    {
        DateTimeGreaterThanEqualEditor.GreaterThanEqualDateTimeCondition localGreaterThanEqualDateTimeCondition = (paramITreeFieldFilteringCondition instanceof DateTimeGreaterThanEqualEditor.GreaterThanEqualDateTimeCondition) ? (DateTimeGreaterThanEqualEditor.GreaterThanEqualDateTimeCondition)paramITreeFieldFilteringCondition : null;
        if (localGreaterThanEqualDateTimeCondition != null)
        {
            super.setVariableDateTime(localGreaterThanEqualDateTimeCondition.getValue());
            super.setLevel(localGreaterThanEqualDateTimeCondition.getLevel());
            return true;
        }
        ConditionEditorBase.GreaterThanEqualFilteringCondition localGreaterThanEqualFilteringCondition = (paramITreeFieldFilteringCondition instanceof ConditionEditorBase.GreaterThanEqualFilteringCondition) ? (ConditionEditorBase.GreaterThanEqualFilteringCondition)paramITreeFieldFilteringCondition : null;
        if (localGreaterThanEqualFilteringCondition == null) {
            return false;
        }
        // The plain condition's value must be a DateTime, or the cast throws ClassCastException. A
        // copy is wrapped by VariableDateTime.fromDateTime, and the editor's level stays as it
        // was.
        super.setVariableDateTime(VariableDateTime.fromDateTime(((DateTime)localGreaterThanEqualFilteringCondition.getValue()).copy()));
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
     * Condition produced by this editor: the base class holds a VariableDateTime value, and this
     * class adds a level that decides in createOperand how field and value are compared.
     */
    public static class GreaterThanEqualDateTimeCondition
        extends ConditionEditorBase.GreaterThanEqualFilteringCondition<VariableDateTime>
        implements IFilteringCondition, ITreeFilteringCondition, IDateTimeFilteringCondition,
        ITreeFieldFilteringCondition, ITypedTreeFieldFilteringCondition<VariableDateTime>,
        IPropertyManagerContainer
    {
        /**
         * Comparison level read by createOperand. It is 0 after construction, and readProperties
         * sets it back to 0 when it finds no Level and style bit 0x1 is clear.
         */
        private int level = 0;
        /**
         * Holds the flag of this class's single property, Level, at index 0; readProperties,
         * writeProperties and the state methods all go through it.
         */
        private PropertyFlagSet propertyManager = new PropertyFlagSet();
        private static String[] propertyNames = { "Level" };

        public GreaterThanEqualDateTimeCondition()
        {
            String[] localPropertyNames = GreaterThanEqualDateTimeCondition.propertyNames;
            // One zero entry per property name, passed with propertyNames to set up the flag set.
            int[] localIndexes = new int[1];
            this.propertyManager.initialize(localPropertyNames, localIndexes);
        }

        @Override
        public DataField getField()
        {
            return super.getField();
        }

        /**
         * The field must be a DateTimeDataField, or the cast throws ClassCastException; a null
         * field reaches the base class and then throws NullPointerException here. Content type 0
         * overwrites any earlier level with 2, so a caller that wants another level must set it
         * after the field.
         */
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

        /**
         * Takes the left side from the field's leaf operand and the right side from the current
         * value. Levels 3 to 5 compare a single date component as a double, and level 6 combines
         * year and month.
         */
        @Override
        protected IOperand_1<Boolean> createOperand()
        {
            BinaryOperation localOperation = null;
            switch (getLevel())
            {
                case 0:
                case 2:
                    DateTimeGreaterThanEqual localDateTimeGreaterThanEqual = new DateTimeGreaterThanEqual();
                    localDateTimeGreaterThanEqual.setLeftOperand((DateTimeLeaf)super.getLeafOperand());
                    localDateTimeGreaterThanEqual.setRightOperand(((VariableDateTime)super.getValue()).getOperand());
                    localOperation = localDateTimeGreaterThanEqual;
                    break;
                case 1:
                    localOperation = new DateTimeGreaterThanEqual(new TimeOfDate((DateTimeDataField)getField()), new TimeOfDate(((VariableDateTime)super.getValue()).getOperand()));
                    break;
                case 3:
                    BinaryOperation localDayOfMonthOperation = new NumericGreaterThanEqual();
                    DateTimeDayOfMonth localDateTimeDayOfMonth = new DateTimeDayOfMonth();
                    localDateTimeDayOfMonth.setOperand((DateTimeLeaf)super.getLeafOperand());
                    localDayOfMonthOperation.setLeftOperand(localDateTimeDayOfMonth);
                    NumericLeaf localDayValueLeaf = new NumericLeaf();
                    // Example: a value on the 15th gives the leaf 15.0, so a row matches when its
                    // day of month is 15 or more, whatever its month and year.
                    localDayValueLeaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getValue().getDay())));
                    localDayOfMonthOperation.setRightOperand(localDayValueLeaf);
                    localOperation = localDayOfMonthOperation;
                    break;
                case 4:
                    BinaryOperation localMonthOfYearOperation = new NumericGreaterThanEqual();
                    DateTimeMonthOfYear localDateTimeMonthOfYear = new DateTimeMonthOfYear();
                    localDateTimeMonthOfYear.setOperand((DateTimeLeaf)super.getLeafOperand());
                    localMonthOfYearOperation.setLeftOperand(localDateTimeMonthOfYear);
                    NumericLeaf localMonthValueLeaf = new NumericLeaf();
                    localMonthValueLeaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getValue().getMonth())));
                    localMonthOfYearOperation.setRightOperand(localMonthValueLeaf);
                    localOperation = localMonthOfYearOperation;
                    break;
                case 5:
                    BinaryOperation localYearOperation = new NumericGreaterThanEqual();
                    DateTimeYear localDateTimeYear = new DateTimeYear();
                    localDateTimeYear.setOperand((DateTimeLeaf)super.getLeafOperand());
                    localYearOperation.setLeftOperand(localDateTimeYear);
                    NumericLeaf localYearValueLeaf = new NumericLeaf();
                    // Level 5 ignores month and day entirely: with a value in 2020, every row
                    // dated in 2020 or later matches.
                    localYearValueLeaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getValue().getYear())));
                    localYearOperation.setRightOperand(localYearValueLeaf);
                    localOperation = localYearOperation;
                    break;
                case 6:
                    // the year must be at least the value's year, and either a later year or a month at
                    // least the value's month
                    BinaryOperation localAndOperation = new And();
                    BinaryOperation localMonthCondition = new NumericGreaterThanEqual();
                    DateTimeMonthOfYear localMonthOfYear = new DateTimeMonthOfYear();
                    localMonthOfYear.setOperand((DateTimeLeaf)super.getLeafOperand());
                    localMonthCondition.setLeftOperand(localMonthOfYear);
                    NumericLeaf localMonthLeaf = new NumericLeaf();
                    localMonthLeaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getValue().getMonth())));
                    localMonthCondition.setRightOperand(localMonthLeaf);
                    BinaryOperation localLaterYearCondition = new NumericGreaterThanEqual();
                    DateTimeYear localLaterYear = new DateTimeYear();
                    localLaterYear.setOperand((DateTimeLeaf)super.getLeafOperand());
                    localLaterYearCondition.setLeftOperand(localLaterYear);
                    NumericLeaf localLaterYearLeaf = new NumericLeaf();
                    // The year plus one makes this branch true for any later year, whatever the
                    // month. Example with a value of March 2020: a row in February 2021 passes
                    // here, a row in April 2020 passes the month branch instead, and a row in
                    // February 2020 fails both.
                    localLaterYearLeaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getValue().getYear() + 1)));
                    localLaterYearCondition.setRightOperand(localLaterYearLeaf);
                    BinaryOperation localOrOperation = new Or();
                    localOrOperation.setLeftOperand(localLaterYearCondition);
                    localOrOperation.setRightOperand(localMonthCondition);
                    localAndOperation.setLeftOperand(localOrOperation);
                    BinaryOperation localYearCondition = new NumericGreaterThanEqual();
                    DateTimeYear localYear = new DateTimeYear();
                    localYear.setOperand((DateTimeLeaf)super.getLeafOperand());
                    localYearCondition.setLeftOperand(localYear);
                    NumericLeaf localYearLeaf = new NumericLeaf();
                    // This test keeps earlier years out: a row in April 2019 has month 4 >= 3 but
                    // fails year >= 2020.
                    localYearLeaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getValue().getYear())));
                    localYearCondition.setRightOperand(localYearLeaf);
                    localAndOperation.setRightOperand(localYearCondition);
                    localOperation = localAndOperation;
                    break;
                // Levels outside 0 to 6 leave localOperation null, so null is returned.
                default:
                    break;
            }
            return localOperation;
        }

        private PropertyFlagSet.ContainerSet createPropertyState()
        {
            return null;
        }

        /**
         * Reads the base properties first, then this class's flags, then Level. Style bit 0x1
         * decides what happens when Level is absent or skipped by the flags: if the bit is clear
         * the level returns to 0, and if it is set the current level is kept.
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
                // Whether Level was present comes back through the argument's flag field, not
                // through the return value. The long is used only when that flag is set, and it is
                // narrowed to int as it stands.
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
         * The base state is captured before this class commits its own flag changes; applyState
         * below keeps the same order with resetFlags.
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
         * Writes this class's flags at the given level and index, then lets the base class restore
         * one level deeper at index 0 through a fresh PropertyState. The base's changed and
         * pending results are copied back to the caller's state.
         */
        @Override
        protected void restoreState(TreeFieldFilteringCondition.PropertyState paramPropertyState)
        {
            this.propertyManager.writeState(paramPropertyState.manager, paramPropertyState.level, paramPropertyState.index);
            TreeFieldFilteringCondition.PropertyState localPropertyState = new TreeFieldFilteringCondition.PropertyState(paramPropertyState.manager, paramPropertyState.level + 1, 0, paramPropertyState.inherited, paramPropertyState.changed, paramPropertyState.pending);
            super.restoreState(localPropertyState);
            paramPropertyState.changed = localPropertyState.changed;
            paramPropertyState.pending = localPropertyState.pending;
            // These are ORed with this class's own results. Example: if the base reports changed
            // false but the Level flag has changed, hasChanges is true and changed ends up true.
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
         * Writes the base properties, then the flags, then Level, which is the order
         * readProperties reads them in. Level is always written, with the same
         * DateTimeLevel.Underlying type that readProperties expects.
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
         * paramObject must be a GreaterThanEqualDateTimeCondition, or the casts throw
         * ClassCastException. The level and the contents of the flag set are taken over, and this
         * object is returned.
         */
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
        {
            super._shallowCopyFrom((GreaterThanEqualDateTimeCondition)paramObject);
            this.level = ((GreaterThanEqualDateTimeCondition)paramObject).level;
            this.propertyManager.copyFrom(((GreaterThanEqualDateTimeCondition)paramObject).propertyManager);
            return this;
        }

        /**
         * After the base fields are set up, resetPropertyManager swaps in a new PropertyFlagSet;
         * unlike the constructor, this does not call initialize with the property names.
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
         * DEFAULT_VALUE is 0, the same value as the initial level and the level that
         * readProperties falls back to.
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
