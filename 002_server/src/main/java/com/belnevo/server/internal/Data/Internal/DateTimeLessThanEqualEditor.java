/*
 * Builds a less-than-or-equal filter condition for date-time fields, and the editor step that
 * loads such a condition. The editor takes two kinds of input. From its own condition type it
 * copies both the comparison level and the bound. From a generic less-than-or-equal condition
 * holding a DateTime it copies only the bound. In createOperand the condition turns its level and
 * its VariableDateTime bound into an expression tree, comparing whole date-times, times of day,
 * day-rounded dates, or day, month or year numbers. Level is tracked in a one-entry
 * PropertyFlagSet that is persisted, captured and restored together with the base class state.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.server.internal.Data.Expressions.And;
import com.belnevo.server.internal.Data.Expressions.BinaryOperation;
import com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth;
import com.belnevo.server.internal.Data.Expressions.DateTimeLeaf;
import com.belnevo.server.internal.Data.Expressions.DateTimeLessThanEqual;
import com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear;
import com.belnevo.server.internal.Data.Expressions.DateTimeYear;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.ITreeFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.LeafOperand;
import com.belnevo.server.internal.Data.Expressions.NumericLeaf;
import com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual;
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
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BinaryReader;

public class DateTimeLessThanEqualEditor extends DateTimeConditionEditor_1<DateTimeLessThanEqualEditor.LessThanEqualDateTimeCondition> {
    /**
     * Returns true when the condition was taken over, and false when its type fits neither branch.
     * The own type must be tested first. LessThanEqualDateTimeCondition extends
     * LessThanEqualFilteringCondition, so the generic branch would also match it and would drop
     * its level.
     */
    @Override
    protected boolean applyConditionCore(ITreeFieldFilteringCondition condition) {
        com.belnevo.server.internal.Data.Internal.DateTimeLessThanEqualEditor.LessThanEqualDateTimeCondition myCondition = condition instanceof com.belnevo.server.internal.Data.Internal.DateTimeLessThanEqualEditor.LessThanEqualDateTimeCondition ? (com.belnevo.server.internal.Data.Internal.DateTimeLessThanEqualEditor.LessThanEqualDateTimeCondition) condition : null;
        if (myCondition != null) {
            super.setLevel(myCondition.getLevel());
            super.setVariableDateTime(myCondition.getValue());
            return true;
        } else {
            // A generic condition carries no level, so the editor keeps whatever level it already
            // had and only replaces the bound. The cast below requires the generic condition's
            // value to be a DateTime.
            ConditionEditorBase.LessThanEqualFilteringCondition baseCondition = condition instanceof ConditionEditorBase.LessThanEqualFilteringCondition ? (ConditionEditorBase.LessThanEqualFilteringCondition) condition : null;
            if (baseCondition == null) {
                return false;
            } else {
                // The DateTime is copied before it is wrapped, so the editor does not share the
                // condition's value object.
                super.setVariableDateTime(VariableDateTime.fromDateTime(((DateTime) baseCondition.getValue()).copy()));
                return true;
            }
        }
    }

    /**
     * The label is the localized less-than-or-equal caption and does not depend on the level.
     */
    @Override
    public String getLabel() {
        return DataResources.getFilterConditionLessThanEqual();
    }

    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Data_8();
    }

    /**
     * A less-than-or-equal condition whose bound is a VariableDateTime and whose granularity is an
     * int level. The level follows the DateTimeLevel numbering: 0 exact time through 6 month and
     * year.
     */
    public static class LessThanEqualDateTimeCondition extends ConditionEditorBase.LessThanEqualFilteringCondition<VariableDateTime> implements IFilteringCondition, ITreeFilteringCondition, IDateTimeFilteringCondition, ITreeFieldFilteringCondition, ITypedTreeFieldFilteringCondition<VariableDateTime>, IPropertyManagerContainer {
        /**
         * Starts at 0, the exact date-time comparison, and persisted readers reset it to 0 when
         * the stored value is missing.
         */
        private int level;
        /**
         * Holds the change and presence flags for the single persisted property, Level, at index
         * 0.
         */
        private PropertyFlagSet properties;
        /**
         * Slot 0 here is the index that shouldRead(reader, 0) and the state methods use for Level.
         */
        private static String[] persistedNames = new String[]{"Level"};

        /**
         * The flag set is initialized with one name and a one-element id array, so it tracks
         * exactly the Level property.
         */
        public LessThanEqualDateTimeCondition() {
            this.level = 0;
            this.properties = new PropertyFlagSet();
            String[] names = persistedNames;
            int[] ids = new int[1];
            this.properties.initialize(names, ids);
        }

        @Override
        public DataField getField() {
            return super.getField();
        }

        /**
         * The value must be a DateTimeDataField, or the cast fails. For content type 0 the level
         * is forced to 2 (Day); that content type's level list in DateTimeLevelEditor starts at
         * Day and offers no time levels.
         */
        @Override
        public void setField(DataField value) {
            super.setField(value);
            if (((DateTimeDataField) value).getContentType() == 0) {
                this.setLevel(2);
            }

        }

        public int getLevel() {
            return this.level;
        }

        public void setLevel(int value) {
            this.level = value;
        }

        @Override
        protected boolean isAttachable() {
            return false;
        }

        /**
         * Returns null for a level outside 0–6, because no case sets operation. Each case reads
         * the field's leaf operand and the VariableDateTime bound from the base class at call
         * time, so both must be set before this runs.
         */
        @Override
        protected IOperand_1<Boolean> createOperand() {
            BinaryOperation operation = null;
            switch (this.getLevel()) {
                // Exact level: compares the field's full date-time with the bound's operand.
                case 0: {
                    DateTimeLessThanEqual comparison = new DateTimeLessThanEqual();
                    comparison.setLeftOperand((DateTimeLeaf) super.getLeafOperand());
                    comparison.setRightOperand(((VariableDateTime) super.getValue()).getOperand());
                    operation = comparison;
                    break;
                }
                // Time level: both sides are reduced with TimeOfDate, so only the clock time is
                // compared and the dates are ignored.
                case 1:
                    operation = new DateTimeLessThanEqual(new TimeOfDate((DateTimeDataField) this.getField()), new TimeOfDate(((VariableDateTime) super.getValue()).getOperand()));
                    break;
                // Day level: compares the full field value against a bound that may be rounded to
                // a day boundary.
                case 2: {
                    DateTimeLessThanEqual comparison = new DateTimeLessThanEqual();
                    comparison.setLeftOperand((DateTimeLeaf) super.getLeafOperand());
                    BinaryOperation binaryComparison = comparison;
                    IOperand_1 rightOperand;
                    // For any date type other than 2, the bound's own operand is used unchanged.
                    if (super.getValue().getDateType() != 2) {
                        rightOperand = ((VariableDateTime) super.getValue()).getOperand();
                    } else {
                        // For date type 2 the bound becomes midnight at the start of the next day:
                        // value + (-(timeOfDay - 1 day)) = value - timeOfDay + 1 day. Example:
                        // 14:30 on a date gives timeOfDay 14:30, and 14:30 - 24:00 = -9:30.
                        // Negated that is +9:30, and 14:30 + 9:30 lands on 00:00 of the following
                        // day.
                        DateTimeLeaf dayLeaf = new DateTimeLeaf();
                        dayLeaf.setValue(LeafOperand.LeafValue.ofDateTime(VariableDateTime.toDateTime(super.getValue().copy()).add(VariableDateTime.toDateTime(super.getValue().copy()).getTimeOfDay().subtract(new TimeSpan(1, 0, 0, 0)).negate())));
                        rightOperand = dayLeaf;
                    }

                    binaryComparison.setRightOperand(rightOperand);
                    operation = comparison;
                    break;
                }
                // Day-of-month level: compares only the day numbers as doubles. A bound on the
                // 15th passes the 3rd of any month and year.
                case 3: {
                    BinaryOperation comparison = new NumericLessThanEqual();
                    DateTimeDayOfMonth dayOfMonth = new DateTimeDayOfMonth();
                    dayOfMonth.setOperand((DateTimeLeaf) super.getLeafOperand());
                    comparison.setLeftOperand(dayOfMonth);
                    NumericLeaf dayLeaf = new NumericLeaf();
                    dayLeaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getValue().getDay())));
                    comparison.setRightOperand(dayLeaf);
                    operation = comparison;
                    break;
                }
                // Month-of-year level: compares month numbers only, so the year is ignored.
                case 4: {
                    BinaryOperation comparison = new NumericLessThanEqual();
                    DateTimeMonthOfYear monthOfYear = new DateTimeMonthOfYear();
                    monthOfYear.setOperand((DateTimeLeaf) super.getLeafOperand());
                    comparison.setLeftOperand(monthOfYear);
                    NumericLeaf monthLeaf = new NumericLeaf();
                    monthLeaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getValue().getMonth())));
                    comparison.setRightOperand(monthLeaf);
                    operation = comparison;
                    break;
                }
                // Year level: compares year numbers only.
                case 5: {
                    BinaryOperation comparison = new NumericLessThanEqual();
                    DateTimeYear year = new DateTimeYear();
                    year.setOperand((DateTimeLeaf) super.getLeafOperand());
                    comparison.setLeftOperand(year);
                    NumericLeaf yearLeaf = new NumericLeaf();
                    yearLeaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getValue().getYear())));
                    comparison.setRightOperand(yearLeaf);
                    operation = comparison;
                    break;
                }
                // Month and year are compared as one month-year value: an earlier year passes with
                // any month, and the value's own year needs a month no later than the value's.
                case 6: {
                    // Example with a bound of March 2020, which builds (year <= 2019 OR month <=
                    // 3) AND year <= 2020. December 2019 passes through the earlier-year test.
                    // February 2020 passes through the month test. May 2020 fails both left tests.
                    // Any 2021 date fails the right test.
                    BinaryOperation conjunction = new And();
                    BinaryOperation monthComparison = new NumericLessThanEqual();
                    DateTimeMonthOfYear monthOfYear = new DateTimeMonthOfYear();
                    monthOfYear.setOperand((DateTimeLeaf) super.getLeafOperand());
                    monthComparison.setLeftOperand(monthOfYear);
                    NumericLeaf monthLeaf = new NumericLeaf();
                    monthLeaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getValue().getMonth())));
                    monthComparison.setRightOperand(monthLeaf);
                    BinaryOperation earlierYearComparison = new NumericLessThanEqual();
                    DateTimeYear earlierYear = new DateTimeYear();
                    earlierYear.setOperand((DateTimeLeaf) super.getLeafOperand());
                    earlierYearComparison.setLeftOperand(earlierYear);
                    NumericLeaf earlierYearLeaf = new NumericLeaf();
                    earlierYearLeaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getValue().getYear() - 1)));
                    earlierYearComparison.setRightOperand(earlierYearLeaf);
                    BinaryOperation disjunction = new Or();
                    disjunction.setLeftOperand(earlierYearComparison);
                    disjunction.setRightOperand(monthComparison);
                    conjunction.setLeftOperand(disjunction);
                    BinaryOperation yearComparison = new NumericLessThanEqual();
                    DateTimeYear year = new DateTimeYear();
                    year.setOperand((DateTimeLeaf) super.getLeafOperand());
                    yearComparison.setLeftOperand(year);
                    NumericLeaf yearLeaf = new NumericLeaf();
                    yearLeaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getValue().getYear())));
                    yearComparison.setRightOperand(yearLeaf);
                    conjunction.setRightOperand(yearComparison);
                    operation = conjunction;
                    break;
                }
                // Any other level leaves operation null, and that null is returned.
                default:
                    break;
            }
            return operation;
        }

        private PropertyFlagSet.ContainerSet createPropertyState() {
            return null;
        }

        /**
         * The base class properties are read first, and then this class's flag block and Level
         * follow in the same order that writeProperties writes them.
         */
        @Override
        protected void readProperties(IPersistReader reader) {
            super.readProperties(reader);
            boolean skip = false;
            if (!skip) {
                this.properties.readFlags(reader);
                boolean styleFlag = (reader.getStyle() & 2) != 0;
                // When style bit 0 is clear, a Level absent from the stream is reset to 0 rather
                // than keeping its current value.
                boolean resetMissing = (reader.getStyle() & 1) == 0;
                boolean found = false;
                // The enum is read using the DateTimeLevel.Underlying type, and arg.flag reports
                // whether a value was actually present.
                if (this.properties.shouldRead(reader, 0)) {
                    IPersistReader.TypeReferenceProperty arg = new IPersistReader.TypeReferenceProperty("Level", Type.fromClass(DateTimeLevel.Underlying.class), found);
                    long localValue = reader.readEnumProperty(arg);
                    found = arg.flag;
                    int value = (int) localValue;
                    if (found) {
                        this.setLevel(value);
                    }
                }

                if (resetMissing && !found) {
                    this.setLevel(0);
                }

            }
        }

        /**
         * Commits pending Level flag changes after the base class has captured its own state.
         */
        @Override
        protected void captureState() {
            super.captureState();
            this.properties.commitChanges();
        }

        /**
         * Clears the Level flags after the base class state has been applied.
         */
        @Override
        protected void applyState() {
            super.applyState();
            this.properties.resetFlags();
        }

        /**
         * Writes this class's flags at the given level and index, and then hands the base class a
         * state one level deeper at index 0. The base class's changed and pending results are then
         * merged with this class's, so the caller sees either side's changes. addPropertyState
         * must use the same level and index layout.
         */
        @Override
        protected void restoreState(TreeFieldFilteringCondition.PropertyState state) {
            this.properties.writeState(state.manager, state.level, state.index);
            // The child state starts from the caller's inherited, changed and pending values,
            // which the base class may update.
            TreeFieldFilteringCondition.PropertyState childState = new TreeFieldFilteringCondition.PropertyState(state.manager, state.level + 1, 0, state.inherited, state.changed, state.pending);
            super.restoreState(childState);
            state.changed = childState.changed;
            state.pending = childState.pending;
            state.changed = this.properties.hasChanges() || state.changed;
            state.pending = this.properties.isPartial() || state.pending;
        }

        /**
         * Mirrors restoreState: this class's flags sit at level and index, and the base class's
         * sit at level + 1, index 0.
         */
        @Override
        protected void addPropertyState(BinaryReader node, int level, int index, boolean inherited) {
            this.properties.readIfPresent(node, level, index);
            super.addPropertyState(node, level + 1, 0, inherited);
        }

        /**
         * Writes the base class properties and the flag block, and then always writes Level as a
         * DateTimeLevel.Underlying value.
         */
        @Override
        protected void writeProperties(IPersistWriter writer) {
            super.writeProperties(writer);
            boolean skip = false;
            if (!skip) {
                this.properties.writeFlags(writer);
                boolean styleFlag = (writer.getStyle() & 2) != 0;
                writer.writeLongTyped("Level", this.getLevel(), Type.fromClass(DateTimeLevel.Underlying.class));
            }
        }

        /**
         * Copies the level and copies the flag contents into this object's own PropertyFlagSet,
         * rather than sharing the source's set.
         */
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
            super._shallowCopyFrom((LessThanEqualDateTimeCondition) source);
            this.level = ((LessThanEqualDateTimeCondition) source).level;
            this.properties.copyFrom(((LessThanEqualDateTimeCondition) source).properties);
            return this;
        }

        /**
         * After the base fields are initialized, the flag set is replaced with a new
         * PropertyFlagSet.
         */
        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            this.resetPropertyManager();
        }

        @Override
        public void resetPropertyManager() {
            this.properties = new PropertyFlagSet();
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        /**
         * DEFAULT_VALUE 0 matches the level the constructor starts with and the one readProperties
         * resets to.
         */
        static final class Defaults extends com.belnevo.sfxnet.System.Object {
            public static final int DEFAULT_VALUE = 0;

            private Defaults() {
            }

            public static Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }
    }
}
