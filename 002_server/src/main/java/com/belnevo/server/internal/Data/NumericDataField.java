/*
 * Models a numeric data field: raw values become nullable doubles, are aggregated per group, and
 * are grouped by equal value or by fixed or variable intervals. The field also builds numeric
 * filter operands and editors, and persists four tracked properties. Values enter through
 * ConvertToDouble, which uses a lazily built ValueConverter, pass through the chosen aggregation
 * method, and leave through the same converter in getGroupValue. The aggregation method, group
 * membership, money flag and precision are each stored with a flag in a PropertyFlagSet at the
 * position given by PropertyIndexes. readState and writeState handle these properties in that
 * index order, while applyState and applyLayoutCore place the inherited state and the group
 * membership one level below this field's own flags. Changing the data type discards the group
 * membership and converter so both are rebuilt for the new type on next use.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.ILeafOperand;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.LeafOperand;
import com.belnevo.server.internal.Data.Expressions.NumericLeaf;
import com.belnevo.server.internal.Data.Internal.ConditionEditorBase;
import com.belnevo.server.internal.Data.Internal.IDataGroup;
import com.belnevo.server.internal.Data.Internal.IGroupPropertyDescriptor;
import com.belnevo.server.internal.Data.Internal.NumericEqualEditor;
import com.belnevo.server.internal.Data.Internal.NumericFixedSizeIntervalGroupMembershipUserControl;
import com.belnevo.server.internal.Data.Internal.NumericGreaterThanEditor;
import com.belnevo.server.internal.Data.Internal.NumericGreaterThanEqualEditor;
import com.belnevo.server.internal.Data.Internal.NumericLessThanEditor;
import com.belnevo.server.internal.Data.Internal.NumericLessThanEqualEditor;
import com.belnevo.server.internal.Data.Internal.NumericNotEqualEditor;
import com.belnevo.server.internal.Data.Internal.NumericVariableSizeIntervalGroupMembershipUserControl;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.server.internal.data.DoubleConverter;
import com.belnevo.server.internal.data.TypeResolver;
import com.belnevo.server.internal.data.ValueConverter;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.dj;
import com.belnevo.sfxnet.internal.iq;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.lb;
import com.belnevo.sfxnet.internal.rp;

public class NumericDataField extends DataField implements IPropertyManagerContainer
{
    /**
     * Stays null until first read; getAggregationMethodOrDefault then fills it with a new Min
     * aggregation, so callers going through the getter receive Min until another method is set.
     */
    private IAggregationMethod_1<Nullable<Double>> aggregationMethod = null;

    /**
     * Builds the converter from the current data type on first use and caches it; setDataType
     * clears the cache and setDescriptors may replace or clear it, so the next call sees the
     * change.
     */
    protected ValueConverter getValueConverter()
    {
        if (valueConverter == null)
        { valueConverter = ValueConverter.forType(getDataType()); }

        return valueConverter;
    }

    private ValueConverter valueConverter = null;

    /**
     * Sum heads the list of default methods, but Min is what a field with no method set aggregates
     * with.
     */
    @Override
    public IAggregationMethod getAggregationMethod()
    { return getAggregationMethodOrDefault(); }

    /**
     * Each call builds fresh instances through AggregationMethodFactory, so no method object is
     * shared between lists built from this.
     */
    @Override
    protected IAggregationMethod[] getDefaultAggregationMethods()
    {
        return new IAggregationMethod[] {
                AggregationMethodFactory.createSum(),
                AggregationMethodFactory.createMax(),
                AggregationMethodFactory.createMin(),
                AggregationMethodFactory.createAverage(),
                AggregationMethodFactory.createFirst(),
                AggregationMethodFactory.createLast()
        };
    }

    /**
     * Combines, through String.h, the prefix C for money fields or F otherwise with the precision
     * converted under the culture from CultureInfo.iB; a money field with precision 2 passes C and
     * the converted 2.
     */
    @Override
    public String getDefaultFormat()
    {
        return com.belnevo.sfxnet.System.String.h(
                (Object) (this.isMoney() ? "C" : "F"),
                (Object) Int32.ca(precision).h(CultureInfo.iB()));
    }

    /**
     * Fresh instances on each call; the fixed-size interval entry comes from the factory already
     * sized at 1.0.
     */
    @Override
    protected IGroupMembership[] getDefaultGroupMemberships()
    {
        return new IGroupMembership[] {
                GroupMembershipFactory.createConstantGrouping(),
                GroupMembershipFactory.createEqualValueGrouping(),
                GroupMembershipFactory.createFixedSizeIntervalGrouping(),
                GroupMembershipFactory.createVariableSizeIntervalGrouping()
        };
    }

    @Override
    protected boolean getDefaultIsMeasure() { return true; }

    /**
     * Returns the same cached converter, so anything that clears valueConverter also changes what
     * this yields on its next call.
     */
    @Override
    protected ValueConverter createTypeInfo()
    {
        return this.getValueConverter();
    }

    /**
     * Null means not yet chosen; getGroupMembership then picks a default for the data type, and
     * resetGroupMembership or a data type change put it back to null.
     */
    private IGroupMembership_1<Nullable<Double>> groupMembership = null;

    @Override
    public IGroupMembership getGroupMembership()
    {
        // Lazy default: Double and Single data get fixed-size intervals of width 1.0, and every
        // other data type groups by equal value. For example, an Int32-typed field gets
        // equal-value grouping and a Single-typed field gets intervals.
        if (groupMembership == null)
        {
            if (this.getDataType() != Type.j(com.belnevo.sfxnet.System.Double.class) &&
                    this.getDataType() != Type.j(Single.class))
            { groupMembership = GroupMembershipFactory.createEqualValueGrouping(); }
            else
            { groupMembership = GroupMembershipFactory.createFixedSizeIntervalGrouping(); }

            // The membership reads values through an accessor built from this field and the string
            // "ConvertToDouble", which must stay in step with the public method of that name
            // below.
            groupMembership.initialize(new ValueAccessor(this, "ConvertToDouble"), this);
        }

        return groupMembership;
    }

    @Override
    public void setGroupMembership(IGroupMembership value)
    {
        // The value passes through setFlaggedValue, which records the property as set; its result
        // is what gets stored. The cast assumes a membership typed on nullable doubles.
        groupMembership = (IGroupMembership_1<Nullable<Double>>) propertyManager.setFlaggedValue((IGroupMembership_1<Nullable<Double>>) value, PropertyIndexes.groupMembershipIndex);
        // Binding happens before the membership is handed to the inherited list, so it can read
        // values by the time the list receives it.
        groupMembership.initialize(new ValueAccessor(this, "ConvertToDouble"), this);

        super.getGroupMemberships().h(groupMembership);
        this.onChanged();
    }

    /**
     * Selects C rather than F as the prefix in getDefaultFormat.
     */
    private boolean isMoney = false;

    public boolean isMoney()
    {
        return this.isMoney;
    }

    public void setMoney(boolean value)
    {
        this.isMoney = (Boolean) propertyManager.setFlaggedValue((Boolean) value, PropertyIndexes.isMoneyIndex);
        this.onChanged();
    }

    /**
     * Number of decimals used by getDefaultFormat; initPrecision derives it from the data type
     * until a value is set explicitly through the property manager.
     */
    private int precision = 0;

    public int getPrecision()
    {
        return this.precision;
    }

    public void setPrecision(int value)
    {
        this.precision = (Integer) propertyManager.setFlaggedValue((Integer) value, PropertyIndexes.precisionIndex);
        this.onChanged();
    }

    /**
     * Classifies a type by the code Type.s reports for its underlying type; the accepted codes are
     * exactly those that initPrecision assigns a precision to.
     */
    public static boolean isNumericType(Type type)
    {
        // type codes that count as numeric
        switch (Type.s(getUnderlyingType(type)))
        {
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return true;

        }

        return false;
    }

    /**
     * propertyManager must be initialized first, because setDataType reaches it through
     * resetGroupMembership and initPrecision. setDataType also runs initPrecision when Double
     * differs from the type the base already holds.
     */
    public NumericDataField()
    {
        propertyManager.initialize(propertyNames, new int[0]);
        this.setDataType(Type.j(com.belnevo.sfxnet.System.Double.class));
    }

    /**
     * initPrecision is called here as well, because setDataType skips it when the given type
     * equals the one the base already holds.
     */
    public NumericDataField(Type dataType)
    {
        propertyManager.initialize(propertyNames, new int[0]);
        this.setDataType(dataType);
        this.initPrecision();
    }

    @Override
    public PropertyDescriptor[] getDescriptors()
    {
        return super.getDescriptors();
    }

    @Override
    public void setDescriptors(PropertyDescriptor[] value)
    {
        super.setDescriptors(value);

        // Only descriptors whose first entry is an IGroupPropertyDescriptor cause a converter
        // swap. The current aggregation method may wrap the converter; Average wraps it in a
        // DoubleConverter. The base wrapConverter returns null, and that clears the cache so it is
        // rebuilt from the data type.
        if (value != null && value.length > 0 && value[0] instanceof IGroupPropertyDescriptor)
        {
            com.belnevo.sfxnet.System.Object current = (com.belnevo.sfxnet.System.Object) getAggregationMethodOrDefault();
            AggregationMethodBase aggregationMethod = current instanceof AggregationMethodBase ? (AggregationMethodBase) current : null;

            if (aggregationMethod != null)
            {
                ValueConverter converter = aggregationMethod.wrapConverter(getValueConverter());
                if (converter != null)
                { valueConverter = converter; }
                else
                { valueConverter = null; }
            }
            else
            { valueConverter = null; }
        }
    }

    @Override
    public Type getDataType()
    {
        return super.getDataType();
    }

    /**
     * Nothing happens for the same type. A different type resets the group membership to unset,
     * drops the cached converter and recomputes precision unless it was set explicitly, so an
     * interval grouping chosen for Double does not carry over to an Int32 field.
     */
    @Override
    public void setDataType(Type value)
    {
        if (super.getDataType() != value)
        {
            super.setDataType(value);
            this.resetGroupMembership();
            this.valueConverter = null;
            this.initPrecision();
        }
    }

    /**
     * Gives the membership, which may have just been replaced from the stream, a new accessor
     * bound to this field. A null membership is left for getGroupMembership to create and bind
     * later.
     */
    private void rebindGroupMembership(IPersistReader reader)
    {
        if (groupMembership != null)
        {
            groupMembership.initialize(new ValueAccessor(this, "ConvertToDouble"), this);
        }
    }

    /**
     * Aggregates the group with the current aggregation method, reading each value through
     * ConvertToDouble, then turns the nullable double result back into the field's own type with
     * the same converter. With Sum over 1, 2 and 3 the aggregate is 6 before fromNullableDouble
     * converts it.
     */
    @Override
    public com.belnevo.sfxnet.System.Object getGroupValue(IDataGroup dataGroup)
    {
        Nullable nullDouble = ((Nullable) super.aggregate(dataGroup, getAggregationMethodOrDefault(), new ValueAccessor(this, "ConvertToDouble"))).kx();
        return getValueConverter().fromNullableDouble(nullDouble.kx(), CultureInfo.iB());
    }

    /**
     * Target named by every ValueAccessor built in this class; it uses the current cached
     * converter, so a wrapped converter installed by setDescriptors applies here too.
     */
    public Nullable<Double> ConvertToDouble(com.belnevo.sfxnet.System.Object o)
    { return getValueConverter().toNullableDouble(o, CultureInfo.iB()); }

    /**
     * Operand that refers to this field itself, in contrast to the constant built by
     * createValueOperand.
     */
    @Override
    public ILeafOperand createLeafOperand()
    {
        NumericLeaf leaf = new NumericLeaf();
        leaf.setValue(LeafOperand.LeafValue.ofNumericField(this));
        return leaf;
    }

    /**
     * Builds a constant numeric operand from an arbitrary value. A null value is rejected before
     * any conversion. A conversion failure caught as iq is rethrown with the value in the message
     * and the original exception attached.
     */
    @Override
    public ILeafOperand createValueOperand(com.belnevo.sfxnet.System.Object o)
    {
        if (com.belnevo.sfxnet.System.Object.op_Equality(o, null))
        { throw new com.belnevo.sfxnet.internal.i("value cannot be null", "value"); }

        NumericLeaf leaf = new NumericLeaf();

        try
        {
            leaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(com.belnevo.sfxnet.System.Double.L(dj.b(o,
                    Type.j(com.belnevo.sfxnet.System.Double.class))))));
            return leaf;
        }
        catch (iq conExc)
        {
            throw new com.belnevo.sfxnet.internal.i(com.belnevo.sfxnet.System.String.c("value='{0}' cannot be converted to double",
                    new com.belnevo.sfxnet.System.Object[] {o}), "value", conExc);
        }
    }

    /**
     * The lazy default is assigned directly rather than through setFlaggedValue, unlike
     * setAggregationMethod, so creating it here does not mark the property in propertyManager.
     */
    private IAggregationMethod_1<Nullable<Double>> getAggregationMethodOrDefault()
    {
        if (aggregationMethod == null)
        { aggregationMethod = AggregationMethodFactory.createMin(); }

        return aggregationMethod;
    }

    /**
     * Stores the method as a flagged value, then scans the inherited list for an entry whose
     * display name matches the new method's. On a match, that index i is passed to f(i) and then
     * to b(i, ...) with the new method, which keeps its list position; for example, a new Sum uses
     * index 0 when the list starts with Sum. With no match, the method goes to h. onChanged fires
     * on both paths.
     */
    @Override
    public void setAggregationMethod(IAggregationMethod value)
    {
        aggregationMethod = (IAggregationMethod_1<Nullable<Double>>) propertyManager.setFlaggedValue((IAggregationMethod_1<Nullable<Double>>) value, PropertyIndexes.aggregationMethodIndex);

        for (int i = 0; i < super.getAggregationMethods().getCount(); ++i)
        {
            if (com.belnevo.sfxnet.System.String.r(aggregationMethod.getDisplayName(),
                    ((IAggregationMethod) super.getAggregationMethods().g(i)).getDisplayName()))
            {
                super.getAggregationMethods().f(i);
                super.getAggregationMethods().b(i, aggregationMethod);

                this.onChanged();
                return;
            }
        }

        super.getAggregationMethods().h(aggregationMethod);
        this.onChanged();
    }

    /**
     * Same six comparisons that ConditionEditorFactory offers, in the order equal, not equal,
     * greater, greater or equal, less, less or equal.
     */
    @Override
    protected IFilteringConditionEditorFactory[] createFilteringConditionEditorFactories()
    {
        return new IFilteringConditionEditorFactory[] {
                ConditionEditorFactory.createEqualEditor(),
                ConditionEditorFactory.createNotEqualEditor(),
                ConditionEditorFactory.createGreaterThanEditor(),
                ConditionEditorFactory.createGreaterThanEqualEditor(),
                ConditionEditorFactory.createLessThanEditor(),
                ConditionEditorFactory.createLessThanEqualEditor()
        };
    }

    /**
     * Runs only while precision has not been set explicitly, so a user-chosen precision survives
     * data type changes.
     */
    private void initPrecision()
    {
        if (!propertyManager.isChanged(PropertyIndexes.precisionIndex))
        {
            // Codes 3 and 5 to 12 give 0 decimals and 13 to 15 give 2; any other code leaves
            // precision unchanged. These are the same codes isNumericType accepts.
            switch (Type.s(getUnderlyingType(getDataType())))
            {
                case 3:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    precision = 0;
                    break;

                case 13:
                case 14:
                case 15:
                    precision = 2;
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * Positions of the tracked properties. They must match the order of propertyNames, with which
     * propertyManager is initialized, and groupMembershipIndex is also the slot used for the
     * nested membership in getState, applyState and applyLayoutCore.
     */
    static final class PropertyIndexes extends com.belnevo.sfxnet.System.Object {
        private PropertyIndexes() {}

        public static final int aggregationMethodIndex = 0;
        public static final int groupMembershipIndex = 1;
        public static final int isMoneyIndex = 2;
        public static final int precisionIndex = 3;

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }

    /**
     * Same order as PropertyIndexes: AggregationMethod at 0 through Precision at 3.
     */
    private static String[] propertyNames = null;
    static {
        propertyNames = new String[] {
            "AggregationMethod",
            "GroupMembership",
            "IsMoney",
            "Precision"
        };
    }

    /**
     * Holds one flag per name in propertyNames; setFlaggedValue and setChangedValue return the
     * value to keep, which is why each setter assigns their result back to its field.
     */
    private PropertyFlagSet propertyManager = new PropertyFlagSet();

    /**
     * Built anew on each call with room for one container: the group membership, registered at its
     * property index, or null when that membership is not an IPropertyManagerContainer. Because
     * groupMembership is read at call time, onBeginState and onEndState each reach whichever
     * membership is current when they run.
     */
    private PropertyFlagSet.ContainerSet getState()
    {
        PropertyFlagSet.ContainerSet handle = new PropertyFlagSet.ContainerSet(1);
        handle.addContainer(groupMembership instanceof IPropertyManagerContainer ? (IPropertyManagerContainer) groupMembership : null, PropertyIndexes.groupMembershipIndex);

        return handle;
    }

    /**
     * Reads the inherited state first, then this field's flags, then each property in index order,
     * each one only when shouldRead allows it. A property that was not read falls back to its
     * reset method under the style rule below. For example, a stream without Precision sets
     * precision to 0 as a changed value, not to the type default from initPrecision.
     */
    @Override
    protected void readState(IPersistReader reader)
    {
        super.readState(reader);
        {
            propertyManager.readFlags(reader);

            boolean deserializeAllProperties = ((reader.getStyle() & 2) != 0);
            // properties missing from the stream are reset unless style bit 1 is set
            boolean resetMissingProperty = ((reader.getStyle() & 1) == 0);
            {
                boolean valueSet = false;
                // readObjectProperty receives the current method and reports through readItem.flag
                // whether the stream held a value; only then is the result stored as flagged.
                if (propertyManager.shouldRead(reader, PropertyIndexes.aggregationMethodIndex))
                {
                    IPersistReader.ObjectProperty readItem = new IPersistReader.ObjectProperty("AggregationMethod",
                            (com.belnevo.sfxnet.System.Object) aggregationMethod, null, valueSet);

                    IAggregationMethod_1<Nullable<Double>> value = (IAggregationMethod_1<Nullable<Double>>) reader.readObjectProperty(readItem);
                    valueSet = readItem.flag;

                    if (valueSet)
                    { aggregationMethod = (IAggregationMethod_1<Nullable<Double>>) propertyManager.setFlaggedValue(value, PropertyIndexes.aggregationMethodIndex); }
                }

                if (resetMissingProperty && !valueSet)
                { this.resetAggregationMethod(); }
            }
            {
                boolean valueSet = false;
                if (propertyManager.shouldRead(reader, PropertyIndexes.groupMembershipIndex))
                {
                    IPersistReader.ObjectProperty readItem = new IPersistReader.ObjectProperty("GroupMembership",
                            (com.belnevo.sfxnet.System.Object) groupMembership, null, valueSet);

                    IGroupMembership_1<Nullable<Double>> value = (IGroupMembership_1<Nullable<Double>>) reader.readObjectProperty(readItem);
                    valueSet = readItem.flag;

                    if (valueSet)
                    { groupMembership = (IGroupMembership_1<Nullable<Double>>) propertyManager.setFlaggedValue(value, PropertyIndexes.groupMembershipIndex); }
                }

                // Resetting leaves groupMembership null, so getGroupMembership rebuilds a default
                // membership on demand.
                if (resetMissingProperty && !valueSet)
                { this.resetGroupMembership(); }
            }
            {
                boolean valueSet = false;
                if (propertyManager.shouldRead(reader, PropertyIndexes.isMoneyIndex))
                {
                    IPersistReader.BooleanProperty readItem = new IPersistReader.BooleanProperty("IsMoney", false);
                    valueSet = reader.readBooleanProperty(readItem);
                    boolean value = readItem.value;

                    if (valueSet)
                    { isMoney = (Boolean) propertyManager.setFlaggedValue(value, PropertyIndexes.isMoneyIndex); }
                }

                if (resetMissingProperty && !valueSet)
                { this.resetIsMoney(); }
            }
            {
                boolean valueSet = false;
                if (propertyManager.shouldRead(reader, PropertyIndexes.precisionIndex))
                {
                    IPersistReader.IntProperty readItem = new IPersistReader.IntProperty("Precision", 0);
                    valueSet = reader.readUInt16Property(readItem);
                    int value = readItem.value;

                    if (valueSet)
                    { precision = (Integer) propertyManager.setFlaggedValue(value, PropertyIndexes.precisionIndex); }
                }

                if (resetMissingProperty && !valueSet)
                { this.resetPrecision(); }
            }

            // Must follow the GroupMembership block, since a membership just read from the stream
            // has not been bound to ConvertToDouble yet.
            this.rebindGroupMembership(reader);
        }
    }

    /**
     * Commits this field's flags together with those of the nested group membership, through the
     * one-container set from getState, after the base has done its own part.
     */
    @Override
    protected void onBeginState()
    {
        super.onBeginState();

        getState().commitAll(propertyManager);
    }

    /**
     * Stores null as a changed value; the next getter call then creates a new Min.
     */
    public void resetAggregationMethod()
    { aggregationMethod = (IAggregationMethod_1<Nullable<Double>>) propertyManager.setChangedValue(PropertyIndexes.aggregationMethodIndex, null); }

    @Override
    protected void onEndState()
    {
        super.onEndState();

        // Counterpart of onBeginState: resets this field's flags and the nested membership's
        // through the same container set.
        getState().resetAll(propertyManager);
    }

    public void resetGroupMembership()
    { groupMembership = (IGroupMembership_1<Nullable<Double>>) propertyManager.setChangedValue(PropertyIndexes.groupMembershipIndex, null); }

    public void resetIsMoney()
    { isMoney = (Boolean) propertyManager.setChangedValue(PropertyIndexes.isMoneyIndex, false); }

    /**
     * Resets to 0 whatever the data type, so a Double field that was reset here does not get back
     * its type default of 2 unless initPrecision runs again.
     */
    public void resetPrecision()
    { precision = (Integer) propertyManager.setChangedValue(PropertyIndexes.precisionIndex, 0); }

    /**
     * Writes this field's flags at the given level and index, then lets the base write one level
     * deeper at index 0 and copies its hasValue and dirty back. The group membership's container
     * is then visited at that deeper level under groupMembershipIndex, starting from the base's
     * results, and its hasChanges and isPartial become the final state. For example, at level 0
     * the base uses level 1 index 0 and the membership level 1 index 1.
     */
    @Override
    protected void applyState(FieldState state) {
        propertyManager.writeState(state.context, state.level, state.index);

        FieldState decomposition = new FieldState(state.context, state.level + 1, 0, state.loading, state.hasValue, state.dirty);
        super.applyState(decomposition);
        state.hasValue = decomposition.hasValue;
        state.dirty = decomposition.dirty;

        {
            PropertyFlagSet.ContainerSet.VisitState context = new PropertyFlagSet.ContainerSet.VisitState(propertyManager, state.context, state.level + 1,
                PropertyIndexes.groupMembershipIndex, state.loading, state.hasValue, state.dirty);
            getState().collectChanges(context);
            state.hasValue = context.hasChanges;
            state.dirty = context.isPartial;
        }
    }

    /**
     * Reads the layout in the same shape applyState writes: this field at level and index, the
     * base at level + 1 index 0, and the group membership at level + 1 under groupMembershipIndex.
     * Changing one of these methods without the other misaligns them.
     */
    @Override
    protected void applyLayoutCore(BinaryReader layout, int level, int index, boolean flagUseFieldSet)
    {
        propertyManager.readIfPresent(layout, level, index);
        super.applyLayoutCore(layout, level + 1, 0, flagUseFieldSet);

        getState().writeAll(propertyManager, layout, level + 1, PropertyIndexes.groupMembershipIndex, flagUseFieldSet);
    }

    /**
     * Writes the base first, then the flags, then each property that shouldWrite allows, under the
     * same names and in the same order readState expects.
     */
    @Override
    protected void writeState(IPersistWriter writer) {
        super.writeState(writer);
        {
            propertyManager.writeFlags(writer);

            boolean deserializeAllProperties = ((writer.getStyle() & 2) != 0);

            if (propertyManager.shouldWrite(writer, PropertyIndexes.aggregationMethodIndex))
            { writer.writeObject("AggregationMethod", (com.belnevo.sfxnet.System.Object) aggregationMethod, null); }

            if (propertyManager.shouldWrite(writer, PropertyIndexes.groupMembershipIndex))
            { writer.writeObject("GroupMembership", (com.belnevo.sfxnet.System.Object) groupMembership, null); }

            if (propertyManager.shouldWrite(writer, PropertyIndexes.isMoneyIndex))
            { writer.writeBoolean("IsMoney", isMoney); }

            if (propertyManager.shouldWrite(writer, PropertyIndexes.precisionIndex))
            { writer.writeInt("Precision", precision); }
        }
    }

    /**
     * These four report whether propertyManager marks the matching property as changed.
     */
    private boolean isAggregationMethodSet()
    { return propertyManager.isChanged(PropertyIndexes.aggregationMethodIndex); }

    private boolean isGroupMembershipSet()
    { return propertyManager.isChanged(PropertyIndexes.groupMembershipIndex); }

    private boolean isIsMoneySet()
    { return propertyManager.isChanged(PropertyIndexes.isMoneyIndex); }

    private boolean isPrecisionSet()
    { return propertyManager.isChanged(PropertyIndexes.precisionIndex); }

    /**
     * Copies every field from another NumericDataField. Afterwards the aggregation method,
     * converter and group membership are shared references, while the flags are copied into this
     * instance's own PropertyFlagSet. An argument of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
    {
        super._shallowCopyFrom((NumericDataField) object);
        aggregationMethod = ((NumericDataField) object).aggregationMethod;
        valueConverter = ((NumericDataField) object).valueConverter;
        groupMembership = ((NumericDataField) object).groupMembership;
        isMoney = ((NumericDataField) object).isMoney;
        precision = ((NumericDataField) object).precision;
        propertyManager.copyFrom(((NumericDataField) object).propertyManager);
        return this;
    }

    /**
     * Replaces propertyManager with a new PropertyFlagSet after the base has reset its own fields.
     */
    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        initPropertyManager();
    }

    @Override
    public void initPropertyManager()
    { propertyManager = new PropertyFlagSet(); }

    /**
     * Each call returns a new BelneVo_WebForms_Data_8 instance; the nested types below repeat this
     * pattern.
     */
    public static Assembly GetAssembly()
    { return new BelneVo_WebForms_Data_8(); }

    /**
     * Common base for the numeric aggregations. Each subclass folds two nullable doubles, given a
     * running count and a flag for the final step, and may supply a wrapped converter that
     * setDescriptors installs when descriptors come from a grouped view.
     */
    public abstract static class AggregationMethodBase extends com.belnevo.sfxnet.System.Object implements IAggregationMethod, IAggregationMethod_1<Nullable<Double>>
    {
        protected AggregationMethodBase() {}

        public abstract String getDisplayName();

        public abstract String getKey();

        public abstract Nullable<Double> aggregate(Nullable<Double> x, Nullable<Double> y, int count, boolean flagFinal);

        /**
         * Returning null tells setDescriptors to clear the cached converter instead of wrapping
         * it.
         */
        public ValueConverter wrapConverter(ValueConverter baseConverter)
        { return null; }

        public static Assembly GetAssembly()
        { return new BelneVo_WebForms_Data_8(); }
    }

    /**
     * Each call returns a new instance; First and Last use generic classes parameterized on
     * nullable doubles, while the other four are defined in this file.
     */
    public static final class AggregationMethodFactory extends com.belnevo.sfxnet.System.Object {

        public static IAggregationMethod_1<Nullable<Double>> createAverage() {
            return new AverageAggregation();
        }

        public static IAggregationMethod_1<Nullable<Double>> createFirst() {
            return new AggregationFirst<Nullable<Double>>();
        }

        public static IAggregationMethod_1<Nullable<Double>> createLast() {
            return new AggregationLast<Nullable<Double>>();
        }

        public static IAggregationMethod_1<Nullable<Double>> createMax() {
            return new MaxAggregation();
        }

        public static IAggregationMethod_1<Nullable<Double>> createMin() {
            return new MinAggregation();
        }

        public static IAggregationMethod_1<Nullable<Double>> createSum() {
            return new SumAggregation();
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }

    static public final class AverageAggregation extends AggregationMethodBase
    {
        @Override
        public String getDisplayName()
        { return DataResources.getAverageAggregationMethodName(); }

        @Override
        public String getKey()
        { return "Average"; }

        /**
         * Accumulates a sum while flagFinal is false and divides by count + 1 on the final step.
         * The branch is chosen by kv on y, then on x: if y fails, x is returned; if only x fails,
         * y is carried, or on the final step y is divided by count + 1; if both pass, the two are
         * added. Example: x = 10, y = 5, count = 2 and flagFinal true give (10 + 5) / 3 = 5.
         */
        @Override
        public Nullable<Double> aggregate(Nullable<Double> x, Nullable<Double> y, int count, boolean flagFinal)
        {
            Nullable<Double> result = new Nullable<Double>();
            if (!y.kv())
            { result.b(x); }
            else if (!x.kv())
            {
                if (!flagFinal)
                { result.b(y); }
                else
                {
                    Nullable<Double> dy = y.kx();
                    result.b(dy.kv()
                            ? new Nullable<Double>(Double.valueOf(((Double) dy.kw()).doubleValue() / (count + 1)))
                            : new Nullable<Double>(null));
                }
            }
            else if (!flagFinal)
            {
                Nullable<Double> dy = y.kx();
                Nullable<Double> dx = x.kx();

                result.b(dy.kv() & dx.kv()
                        ? new Nullable<Double>(Double.valueOf(((Double) dy.kw()).doubleValue() + ((Double) dx.kw()).doubleValue()))
                        : new Nullable<Double>(null));
            }
            else
            {
                Nullable<Double> dy = y.kx();
                Nullable<Double> dx = x.kx();

                // final pass: the running sum is divided by count + 1
                result.I((Double) (dy.kv() & dx.kv()
                        ? new Nullable<Double>(Double.valueOf(((Double) dy.kw()).doubleValue() + ((Double) dx.kw()).doubleValue()))
                        : new Nullable<Double>(null)).getValue() / (count + 1));
            }

            return result;
        }

        /**
         * setDescriptors uses this to replace the field's converter with a DoubleConverter built
         * on the current one.
         */
        @Override
        public ValueConverter wrapConverter(ValueConverter converter)
        { return new DoubleConverter(converter); }

        public static Assembly GetAssembly()
        { return new BelneVo_WebForms_Data_8(); }
    }

    /**
     * Typed on nullable doubles; all behaviour is inherited, and the class adds only GetAssembly.
     */
    static public class ConstantGrouping extends DataField.ConstantGrouping<Nullable<Double>>
    {
        public static Assembly GetAssembly()
        { return new BelneVo_WebForms_Data_8(); }
    }

    /**
     * Creates a new editor on each call, one per comparison offered by
     * createFilteringConditionEditorFactories.
     */
    public static final class ConditionEditorFactory extends com.belnevo.sfxnet.System.Object {
        public static ConditionEditorBase createEqualEditor() {
            return new NumericEqualEditor();
        }

        public static ConditionEditorBase createGreaterThanEditor() {
            return new NumericGreaterThanEditor();
        }

        public static ConditionEditorBase createGreaterThanEqualEditor() {
            return new NumericGreaterThanEqualEditor();
        }

        public static ConditionEditorBase createLessThanEditor() {
            return new NumericLessThanEditor();
        }

        public static ConditionEditorBase createLessThanEqualEditor() {
            return new NumericLessThanEqualEditor();
        }

        public static ConditionEditorBase createNotEqualEditor() {
            return new NumericNotEqualEditor();
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }

    static public class EqualValueGrouping extends DataField.EqualValueGrouping<Nullable<Double>>
    {
        public static Assembly GetAssembly()
        { return new BelneVo_WebForms_Data_8(); }
    }

    /**
     * Interval grouping over plain doubles. Value, size and origin are all Double, so the
     * conversion hooks pass values through unchanged and operands are numeric leaves.
     */
    static public class FixedSizeIntervalGrouping extends DataField.FixedSizeIntervalGrouping
    {
        /**
         * -Double.MAX_VALUE is the most negative finite double; Double.MIN_VALUE would instead be
         * the smallest positive one.
         */
        protected Double getMinValue()
        { return -Double.MAX_VALUE; }

        protected Double getMaxValue()
        { return Double.MAX_VALUE; }

        protected double toPrimitiveValue(Double value)
        { return (value); }

        /**
         * Wraps the current origin as a constant numeric leaf; createSizeOperand does the same for
         * the interval size.
         */
        @Override
        protected IOperand_1<Double> createOriginConstant()
        {
            NumericLeaf retVal = new NumericLeaf();
            retVal.setValue(LeafOperand.LeafValue.ofNumber((Double) super.getOrigin()));

            return retVal;
        }

        @Override
        protected IOperand_1<Double> createSizeOperand()
        {
            NumericLeaf retVal = new NumericLeaf();
            retVal.setValue(LeafOperand.LeafValue.ofNumber((Double) super.getSize()));

            return retVal;
        }

        /**
         * Resolves the editing control through TypeResolver and points it back at this grouping so
         * edits reach applyControlStateCore.
         */
        @Override
        protected rp createUserControl()
        {
            NumericFixedSizeIntervalGroupMembershipUserControl userControl = TypeResolver.getInstance().resolve(NumericFixedSizeIntervalGroupMembershipUserControl.class);
            userControl.setGroupMembership(this);

            return userControl;
        }

        /**
         * After the base handles the editors, a change in the size box takes precedence over one
         * in the origin box. At most one of the two is applied per call, converted by Double.f
         * with the culture from CultureInfo.iB. Every path returns false.
         */
        @Override
        protected boolean applyControlStateCore(Dictionary editors)
        {
            super.applyControlStateCore(editors);
            if (((ContextMenuControlState) editors.q("m_numericUpDownSize")).originator)
            {
                super.setSize(com.belnevo.sfxnet.System.Double.f(((ContextMenuControlState) editors.q("m_numericUpDownSize")).value,
                        CultureInfo.iB()));
            }
            else if (((ContextMenuControlState) editors.q("m_numericUpDownOrigin")).originator)
            {
                super.setOrigin(com.belnevo.sfxnet.System.Double.f(((ContextMenuControlState) editors.q("m_numericUpDownOrigin")).value,
                        CultureInfo.iB()));
            }

            return false;
        }

        protected Double toBoxedValue(double value)
        { return value; }

        protected double unboxValue(Double value)
        { return value; }

        /**
         * Operands are already double-valued here, so no conversion node is added.
         */
        @Override
        protected IOperand_1 toNumeric(IOperand_1 operand)
        { return operand; }

        public static Assembly GetAssembly()
        { return new BelneVo_WebForms_Data_8(); }

        /**
         * These overrides cast to Double and pass the value through, so a non-Double argument
         * fails with ClassCastException.
         */
        @Override
        protected double sizeToDouble(Object o)
        { return unboxValue((Double) o); }

        @Override
        protected double toDouble(Object o)
        { return toPrimitiveValue((Double) o); }

        @Override
        protected Object fromDouble(double value)
        { return toBoxedValue(value); }

        @Override
        protected Object getMinimum()
        { return getMinValue(); }

        @Override
        protected Object getMaximum()
        { return getMaxValue(); }
    }

    /**
     * Each method creates a new membership named from DataResources; the fixed-size one is also
     * given a starting size of 1.0.
     */
    public static final class GroupMembershipFactory extends com.belnevo.sfxnet.System.Object {

        public static DataField.ConstantGrouping<Nullable<Double>> createConstantGrouping() {
            ConstantGrouping grp = new ConstantGrouping();
            grp.setName(DataResources.getConstantIntervalGrouping());
            return grp;
        }

        public static DataField.EqualValueGrouping<Nullable<Double>> createEqualValueGrouping() {
            EqualValueGrouping grp = new EqualValueGrouping();
            grp.setName(DataResources.getNumericEqualValueGrouping());
            return grp;
        }

        public static FixedSizeIntervalGrouping createFixedSizeIntervalGrouping() {
            FixedSizeIntervalGrouping grp = new FixedSizeIntervalGrouping();
            grp.setSize(1.0);
            grp.setName(DataResources.getFixedSizeIntervalGrouping());
            return grp;
        }

        public static VariableSizeIntervalGrouping createVariableSizeIntervalGrouping() {
            VariableSizeIntervalGrouping grp = new VariableSizeIntervalGrouping();
            grp.setName(DataResources.getVariableSizeIntervalGrouping());
            return grp;
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }

    /**
     * Interval of a variable-size grouping measured in doubles; the no-argument form is what the
     * addBefore and addAfter commands insert.
     */
    static public final class IntervalDefinition extends DataField.IntervalDefinition<Double>
    {
        public IntervalDefinition()
        {}

        public IntervalDefinition(double size)
        { super(size); }

        public IntervalDefinition(double size, String title)
        { super(size, title); }

        public static Assembly GetAssembly()
        { return new BelneVo_WebForms_Data_8(); }
    }

    static public final class MaxAggregation extends AggregationMethodBase
    {
        @Override
        public String getDisplayName()
        { return DataResources.getMaxAggregationMethodName(); }

        @Override
        public String getKey()
        { return "Max"; }

        /**
         * When both inputs pass kv, x is chosen only if its value is strictly greater, so ties
         * return y: x = 4 and y = 4 yield y, x = 5 and y = 4 yield x. If y fails kv, x is
         * returned; otherwise, if x fails, y is returned.
         */
        @Override
        public Nullable<Double> aggregate(Nullable<Double> x, Nullable<Double> y, int count, boolean flagFinal)
        {
            Nullable<Double> result = new Nullable<Double>();
            if (!y.kv())
            { result.b(x); }
            else if (!x.kv())
            { result.b(y); }
            else
            {
                Nullable<Double> dx = x.kx();
                Nullable<Double> dy = y.kx();

                result.b(((Double) dx.kw()).doubleValue() > ((Double) dy.kw()).doubleValue() && dx.kv() & dy.kv() ? x : y);
            }

            return result;
        }

        public static Assembly GetAssembly()
        { return new BelneVo_WebForms_Data_8(); }
    }

    static public final class MinAggregation extends AggregationMethodBase
    {
        @Override
        public String getDisplayName()
        { return DataResources.getMinAggregationMethodName(); }

        @Override
        public String getKey()
        { return "Min"; }

        /**
         * Mirror of MaxAggregation with a strict less-than, so ties also return y: x = 3 and y = 3
         * yield y, x = 2 and y = 3 yield x.
         */
        @Override
        public Nullable<Double> aggregate(Nullable<Double> x, Nullable<Double> y, int count, boolean flagFinal)
        {
            Nullable<Double> result = new Nullable<Double>();
            if (!y.kv())
            { result.b(x); }
            else if (!x.kv())
            { result.b(y); }
            else
            {
                Nullable<Double> dx = x.kx();
                Nullable<Double> dy = y.kx();

                result.b(((Double) dx.kw()).doubleValue() < ((Double) dy.kw()).doubleValue() && dx.kv() & dy.kv() ? x : y);
            }

            return result;
        }

        public static Assembly GetAssembly()
        { return new BelneVo_WebForms_Data_8(); }
    }

    static public final class SumAggregation extends AggregationMethodBase
    {
        @Override
        public String getDisplayName()
        { return DataResources.getSumAggregationMethodName(); }

        @Override
        public String getKey()
        { return "Sum"; }

        /**
         * Adds the two values when both pass kv; otherwise returns x if y fails, or y if only x
         * fails. For example, x = 2.5 and y = 4 give 6.5.
         */
        @Override
        public Nullable<Double> aggregate(Nullable<Double> x, Nullable<Double> y, int count, boolean flagFinal)
        {
            Nullable<Double> result = new Nullable<Double>();
            if (!y.kv())
            { result.b(x); }
            else if (!x.kv())
            { result.b(y); }
            else
            {
                Nullable<Double> dy = y.kx();
                Nullable<Double> dx = x.kx();

                result.b(dy.kv() & dx.kv()
                        ? new Nullable<Double>(Double.valueOf(((Double) dy.kw()).doubleValue() + ((Double) dx.kw()).doubleValue()))
                        : new Nullable<Double>(null));
            }

            return result;
        }

        public static Assembly GetAssembly()
        { return new BelneVo_WebForms_Data_8(); }
    }

    /**
     * Variable-size interval grouping over doubles. Its own PropertyFlagSet has no named
     * properties, so it only carries flags, which readState, writeState, applyState and
     * applyLayoutCore pass along with the inherited state.
     */
    static public class VariableSizeIntervalGrouping extends DataField.VariableSizeIntervalGrouping implements IPropertyManagerContainer
    {
        protected Double getMinValue()
        { return -Double.MAX_VALUE; }

        protected Double getMaxValue()
        { return Double.MAX_VALUE; }

        protected double toPrimitiveValue(Double value)
        { return (value); }

        @Override
        protected IOperand_1<Double> createOriginConstant()
        { return NumericLeaf.ofNumber(((Double) super.getOrigin()).doubleValue()); }

        @Override
        protected rp createUserControl()
        {
            NumericVariableSizeIntervalGroupMembershipUserControl userControl = TypeResolver.getInstance().resolve(
                    NumericVariableSizeIntervalGroupMembershipUserControl.class);
            userControl.setGroupMembership(this);

            return userControl;
        }

        /**
         * Handles one editor event from the interval control. A change in the origin box is
         * applied and ends the call. Otherwise the command text from m_intervalEditUserControl
         * sets the selection: empty, lowerGroup and upperGroup give -1, addBefore and addAfter
         * derive an insertion index from the current selection, and any other text is turned into
         * an index by Int32.aR. The originator flags are then tested in a fixed order, and the
         * first match decides the result.
         */
        @Override
        protected boolean applyControlStateCore(Dictionary editors)
        {
            int setIntervalIndex = -1;
            String command;

            if (((ContextMenuControlState) editors.q("m_numericUpDownOrigin")).originator)
            {
                super.setOrigin(com.belnevo.sfxnet.System.Double.f(((ContextMenuControlState) editors.q("m_numericUpDownOrigin")).value,
                        CultureInfo.iB()));
                return false;
            }
            else
            {
                command = ((ContextMenuControlState) editors.q("m_intervalEditUserControl")).value;
                // A selection of -1 stands for the lower or upper catch-all group, or for no
                // interval at all.
                if (com.belnevo.sfxnet.System.String.bm(command)
                        || com.belnevo.sfxnet.System.String.m(command, "lowerGroup")
                        || com.belnevo.sfxnet.System.String.m(command, "upperGroup"))
                { setIntervalIndex = -1; }
                else if (com.belnevo.sfxnet.System.String.m(command, "addBefore"))
                { setIntervalIndex = lb.j(0, super.getSelectedInterval()); }
                else if (com.belnevo.sfxnet.System.String.m(command, "addAfter"))
                { setIntervalIndex = lb.k(super.getIntervals().getCount(), super.getSelectedInterval() + 1); }
                else
                { setIntervalIndex = Int32.aR(command); }

                // The selection is stored before any insertion below, so an interval placed at
                // setIntervalIndex by an add command is the selected one.
                super.setSelectedInterval(setIntervalIndex);
            }

            // When the interval control raised the event, an add command puts a new empty
            // IntervalDefinition at the chosen index. The lowerGroup and upperGroup commands load
            // that group's title and disable the size box and set it to "0", since those groups
            // are edited by title here.
            if (((ContextMenuControlState) editors.q("m_intervalEditUserControl")).originator)
            {
                if (com.belnevo.sfxnet.System.String.m(command, "addAfter")
                        || com.belnevo.sfxnet.System.String.m(command, "addBefore"))
                { super.getIntervals().b(setIntervalIndex, new NumericDataField.IntervalDefinition()); }
                else if (com.belnevo.sfxnet.System.String.m(command, "lowerGroup"))
                {
                    ((ContextMenuControlState) editors.q("m_textBoxGroupTitle")).value = super.getLowerGroupTitle();
                    ((ContextMenuControlState) editors.q("m_textBoxGroupTitle")).enabled = true;
                    ((ContextMenuControlState) editors.q("m_numericUpDownSize")).enabled = false;
                    ((ContextMenuControlState) editors.q("m_numericUpDownSize")).value = "0";
                }
                else if (com.belnevo.sfxnet.System.String.m(command, "upperGroup"))
                {
                    ((ContextMenuControlState) editors.q("m_textBoxGroupTitle")).value = super.getUpperGroupTitle();
                    ((ContextMenuControlState) editors.q("m_textBoxGroupTitle")).enabled = true;
                    ((ContextMenuControlState) editors.q("m_numericUpDownSize")).enabled = false;
                    ((ContextMenuControlState) editors.q("m_numericUpDownSize")).value = "0";
                }

                // setIntervalIndex equals the selection just stored, so the selected interval's
                // title and size fill the editors, both are enabled, and the call returns true;
                // with nothing selected it returns false.
                if (super.getSelectedInterval() >= 0)
                {
                    ((ContextMenuControlState) editors.q("m_textBoxGroupTitle")).value =
                            ((DataField.IntervalDefinition) super.getIntervals().g(setIntervalIndex)).getTitle();
                    ((ContextMenuControlState) editors.q("m_numericUpDownSize")).value = com.belnevo.sfxnet.System.Double.d(
                            (Double) ((DataField.IntervalDefinition) super.getIntervals().g(setIntervalIndex)).getSize()).ToString();
                    ((ContextMenuControlState) editors.q("m_textBoxGroupTitle")).enabled = true;
                    ((ContextMenuControlState) editors.q("m_numericUpDownSize")).enabled = true;
                    return true;
                }

                return false;
            }

            // A title edit goes to the selected interval, else to the lower group for lowerGroup,
            // else to the upper group, which includes the case of an empty command.
            if (((ContextMenuControlState) editors.q("m_textBoxGroupTitle")).originator)
            {
                if (setIntervalIndex >= 0)
                {
                    ((DataField.IntervalDefinition) super.getIntervals().g(setIntervalIndex))
                            .setTitle(((ContextMenuControlState) editors.q("m_textBoxGroupTitle")).value);
                }
                else if (com.belnevo.sfxnet.System.String.m(command, "lowerGroup"))
                { super.setLowerGroupTitle(((ContextMenuControlState) editors.q("m_textBoxGroupTitle")).value); }
                else
                { super.setUpperGroupTitle(((ContextMenuControlState) editors.q("m_textBoxGroupTitle")).value); }

                return false;
            }

            // Size edits apply only to a real interval at index 0 or above; the lower and upper
            // groups take no size here.
            if (((ContextMenuControlState) editors.q("m_numericUpDownSize")).originator && setIntervalIndex >= 0)
            {
                ((DataField.IntervalDefinition) super.getIntervals().g(setIntervalIndex))
                        .setSize((double) com.belnevo.sfxnet.System.Double.f(((ContextMenuControlState) editors.q("m_numericUpDownSize")).value,
                                CultureInfo.iB()));
                return true;
            }

            // After deletion the selection is set through lb.k from the deleted index and the new
            // last index, and both editors are cleared and disabled.
            if (((ContextMenuControlState) editors.q("m_buttonDelete")).originator && setIntervalIndex >= 0)
            {
                super.getIntervals().f(setIntervalIndex);
                super.setSelectedInterval(lb.k(setIntervalIndex, super.getIntervals().getCount() - 1));

                ((ContextMenuControlState) editors.q("m_textBoxGroupTitle")).value = "";
                ((ContextMenuControlState) editors.q("m_textBoxGroupTitle")).enabled = false;
                ((ContextMenuControlState) editors.q("m_numericUpDownSize")).enabled = false;
                ((ContextMenuControlState) editors.q("m_numericUpDownSize")).value = "0";

                return true;
            }

            return false;
        }

        /**
         * Initialized in the constructor with the empty propertyNames, so it tracks flags but no
         * named properties.
         */
        private PropertyFlagSet propertyManager = new PropertyFlagSet();

        private static String[] propertyNames = null;
        static {
            propertyNames = new String[0];
        }

        public VariableSizeIntervalGrouping()
        {
            propertyManager.initialize(propertyNames, new int[0]);
        }

        /**
         * This grouping registers no nested containers, unlike the field's getState.
         */
        private PropertyFlagSet.ContainerSet getState() { return null; }

        @Override
        protected void readState(IPersistReader reader)
        {
            super.readState(reader);
            {
                propertyManager.readFlags(reader);
            }
        }

        @Override
        protected void onBeginState()
        {
            super.onBeginState();

            propertyManager.commitChanges();
        }

        @Override
        protected void onEndState()
        {
            super.onEndState();

            propertyManager.resetFlags();
        }

        /**
         * Same nesting as the field's applyState: own flags at level and index, base at level + 1
         * index 0. Afterwards this manager's own hasChanges and isPartial are ORed into the base's
         * results.
         */
        @Override
        protected void applyState(DataField.GroupMembershipBase.MembershipState state) {
            propertyManager.writeState(state.context, state.level, state.index);

            DataField.GroupMembershipBase.MembershipState decomposition = new DataField.GroupMembershipBase.MembershipState(state.context,
                    state.level + 1, 0, state.loading, state.hasValue, state.dirty);
            super.applyState(decomposition);
            state.hasValue = decomposition.hasValue;
            state.dirty = decomposition.dirty;

            state.hasValue = propertyManager.hasChanges() || state.hasValue;
            state.dirty = propertyManager.isPartial() || state.dirty;
        }

        /**
         * Reads in the same shape applyState writes: own flags at level and index, base at level +
         * 1 index 0.
         */
        @Override
        protected void applyLayoutCore(BinaryReader layout, int level, int index, boolean flagUseFieldSet)
        {
            propertyManager.readIfPresent(layout, level, index);
            super.applyLayoutCore(layout, level + 1, 0, flagUseFieldSet);

        }

        @Override
        protected void writeState(IPersistWriter writer) {
            super.writeState(writer);
            {
                propertyManager.writeFlags(writer);

            }
        }

        protected Double toBoxedValue(double value)
        { return value; }

        public double unboxValue(Double value)
        { return value; }

        @Override
        protected IOperand_1 toNumeric(IOperand_1 operand)
        { return operand; }

        /**
         * Beyond the base fields, only the flags are copied, into this instance's own
         * PropertyFlagSet.
         */
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
        {
            super._shallowCopyFrom((NumericDataField.VariableSizeIntervalGrouping) object);
            propertyManager.copyFrom(((NumericDataField.VariableSizeIntervalGrouping) object).propertyManager);
            return this;
        }

        @Override
        public void _initializeValueTypeFields()
        {
            super._initializeValueTypeFields();
            initPropertyManager();
        }

        @Override
        public void initPropertyManager()
        { propertyManager = new PropertyFlagSet(); }

        public static Assembly GetAssembly()
        { return new BelneVo_WebForms_Data_8(); }

        @Override
        public double sizeToDouble(Object o)
        { return unboxValue((Double) o); }

        @Override
        protected double toDouble(Object o)
        { return toPrimitiveValue((Double) o); }

        @Override
        protected Object fromDouble(double value)
        { return toBoxedValue(value); }

        @Override
        protected Object getMinimum()
        { return getMinValue(); }

        @Override
        protected Object getMaximum()
        { return getMaxValue(); }

        static final class StateFactory extends com.belnevo.sfxnet.System.Object {
            private StateFactory() {}

            public static Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }
    }
}
