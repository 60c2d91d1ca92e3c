/*
 * Provides a data field whose values are time spans, supplying the grouping, aggregation,
 * filtering and formatting pieces the surrounding data layer asks a field for. Row values reach
 * grouping and aggregation through a ValueAccessor that names ConvertToTimeSpan, so memberships
 * and aggregates work on Nullable<TimeSpan>. Three persisted settings, the aggregation method, the
 * group membership and the precision, live in fields mirrored by slots 0, 1 and 2 of a
 * PropertyFlagSet. readState and writeState walk those slots in that same order. The nested
 * interval groupings turn spans into doubles of ticks for interval arithmetic and edit their
 * settings from a dictionary of control states.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.Condition;
import com.belnevo.server.internal.Data.Expressions.ILeafOperand;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.LeafOperand;
import com.belnevo.server.internal.Data.Expressions.NumericCondition;
import com.belnevo.server.internal.Data.Expressions.NumericLeaf;
import com.belnevo.server.internal.Data.Expressions.TimeSpanIsNull;
import com.belnevo.server.internal.Data.Expressions.TimeSpanLeaf;
import com.belnevo.server.internal.Data.Expressions.TimeSpanTicks;
import com.belnevo.server.internal.Data.Internal.ConditionEditorBase;
import com.belnevo.server.internal.Data.Internal.IDataGroup;
import com.belnevo.server.internal.Data.Internal.TimeSpanEqualEditor;
import com.belnevo.server.internal.Data.Internal.TimeSpanFixedSizeIntervalGroupMembershipUserControl;
import com.belnevo.server.internal.Data.Internal.TimeSpanFormat;
import com.belnevo.server.internal.Data.Internal.TimeSpanGreaterThanEditor;
import com.belnevo.server.internal.Data.Internal.TimeSpanGreaterThanEqualEditor;
import com.belnevo.server.internal.Data.Internal.TimeSpanLessThanEditor;
import com.belnevo.server.internal.Data.Internal.TimeSpanLessThanEqualEditor;
import com.belnevo.server.internal.Data.Internal.TimeSpanNotEqualEditor;
import com.belnevo.server.internal.Data.Internal.TimeSpanVariableSizeIntervalGroupMembershipUserControl;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.data.TypeResolver;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.server.internal.data.ValueConverter;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ComparableHelper;
import com.belnevo.sfxnet.internal.ConversionException;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.EnumBase;
import com.belnevo.sfxnet.internal.Control;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Setters and readState route each value through propertyManager with a fixed slot number, so a
 * field and its slot have to be changed together. Assigning a field directly, as
 * getGroupMembership and getAggregationMethodOrDefault do, makes no call to the manager for that
 * slot.
 */
public final class TimeSpanDataField extends DataField implements IPropertyManagerContainer
{
    /**
     * Holds the chosen aggregation, or null until setAggregationMethod, readState or the first
     * call to getAggregationMethodOrDefault fills it.
     */
    private IAggregationMethod_1<Nullable<TimeSpan>> aggregationMethod;
    /**
     * Null until getGroupMembership, setGroupMembership or readState supplies one; each of those
     * paths initializes the instance it stores with this field's ConvertToTimeSpan accessor.
     */
    private IGroupMembership_1<Nullable<TimeSpan>> groupMembership;
    /**
     * Stores the underlying int of a TimeSpanPrecision, 0 for Millisecond up to 4 for Day;
     * getDefaultFormat reads it only once slot 2 is marked changed.
     */
    private int precision;
    private PropertyFlagSet propertyManager;
    /**
     * The position of each name matches the slot number the class uses for that property:
     * AggregationMethod 0, GroupMembership 1, Precision 2.
     */
    private static String[] propertyNames = null;

    static {
        TimeSpanDataField.propertyNames = null;
        TimeSpanDataField.propertyNames = new String[] { "AggregationMethod", "GroupMembership", "Precision" };
    }

    
    /**
     * Resolves dataType through the inherited getUnderlyingType and compares the result by
     * reference with the Type that Type.j returns for TimeSpan.class, so the check holds only when
     * both calls yield the same Type object.
     */
    public static boolean isTimeSpanType(Type dataType) 
    {
        return getUnderlyingType(dataType) == Type.j(TimeSpan.class);
    }

    
    public static Assembly GetAssembly() 
    {
        // Builds a new assembly object on every call; each nested type repeats the same method.
        return new BelneVo_WebForms_Data_8();
    }

    
    /**
     * Fields start empty with precision 0, the flag set is initialized with the three slot names
     * and an empty int array, and the data type is fixed to TimeSpan before the constructor
     * returns.
     */
    public TimeSpanDataField() 
    {
        this.aggregationMethod = null;
        this.groupMembership = null;
        this.precision = 0;
        this.propertyManager = new PropertyFlagSet();
        this.propertyManager.initialize(TimeSpanDataField.propertyNames, new int[0]);
        super.setDataType(Type.j(TimeSpan.class));
    }

    
    @Override
    public IAggregationMethod getAggregationMethod() {
        // Never returns null: with no method chosen it hands back the cached Min fallback, the
        // same instance getGroupValue aggregates with.
        return (IAggregationMethod)this.getAggregationMethodOrDefault();
    }

    
    @Override
    public void setAggregationMethod(final IAggregationMethod aggregationMethod) {
        // The cast to IAggregationMethod_1 is checked at run time against the interface, so an
        // IAggregationMethod that does not also implement it throws ClassCastException before
        // anything is stored. The value goes through slot 0 and the return of setFlaggedValue
        // becomes the field.
        this.aggregationMethod = ((IAggregationMethod_1<Nullable<TimeSpan>>)this.propertyManager.setFlaggedValue((Object)(IAggregationMethod_1<Nullable<TimeSpan>>)aggregationMethod, 0));
        // An existing method with the same display name is replaced in place
        for (int i = 0; i < super.getAggregationMethods().getCount(); ++i) {
            // The loop returns after the first display-name match, so on that path only one entry
            // is swapped and onChanged fires once.
            final IAggregationMethod aggregationMethod2 = (IAggregationMethod)super.getAggregationMethods().g(i);
            if (com.belnevo.sfxnet.System.String.r(this.aggregationMethod.getDisplayName(), (aggregationMethod2.getDisplayName()))) {
                super.getAggregationMethods().f(i);
                super.getAggregationMethods().b(i, (IAggregationMethod)(Object)this.aggregationMethod);
                super.onChanged();
                return;
            }
        }
        // Reached only when no entry shares the display name; the method is handed to the
        // inherited collection through h and listeners are notified.
        super.getAggregationMethods().h((IAggregationMethod)(Object)this.aggregationMethod);
        super.onChanged();
    }

    
    @Override
    protected IAggregationMethod[] getDefaultAggregationMethods() {
        // Each call builds fresh instances in the order Max, Min, First, Last; the Min here is a
        // different object from the Min fallback cached by getAggregationMethodOrDefault.
        return new IAggregationMethod[] { AggregationMethodFactory.createMaxAggregation(), AggregationMethodFactory.createMinAggregation(), AggregationMethodFactory.createFirstAggregation(), AggregationMethodFactory.createLastAggregation() };
    }

    
    @Override
    public String getDefaultFormat() {
        final Object o = null;
        // The precision only shapes the format once it has been set
        if (!this.propertyManager.isChanged(2)) {
            // Whatever precision holds, the "g" pattern is returned until slot 2 is marked
            // changed.
            return "g";
        }
        // Each step up drops the smallest unit: after setPrecision(2), Minute, the pattern is
        // "d:h:mm", while 0, Millisecond, keeps the fraction as "d:h:mm:ss.fff".
        switch (this.precision) {
            case 0: {
                return "d:h:mm:ss.fff";
            }
            case 1: {
                return "d:h:mm:ss";
            }
            case 2: {
                return "d:h:mm";
            }
            case 3: {
                return "d:h";
            }
            // Covers 4, Day, and also any value outside 0 to 4, negative ones included, since
            // setPrecision stores whatever int it is given.
            default: {
                return "d";
            }
        }
    }

    
    @Override
    protected IGroupMembership[] getDefaultGroupMemberships() {
        // Fresh instances per call in the order constant, equal value, fixed-size interval,
        // variable-size interval; the nested classes below back the last two.
        return new IGroupMembership[] { GroupMembershipFactory.createConstantGrouping(), GroupMembershipFactory.createEqualValueGrouping(), GroupMembershipFactory.createFixedSizeIntervalGrouping(), GroupMembershipFactory.createVariableSizeIntervalGrouping() };
    }

    
    @Override
    public IGroupMembership getGroupMembership() {
        // Lazily creates an equal-value grouping when none is set. It is assigned straight to the
        // field, with no call to the flag set, and bound through the ConvertToTimeSpan accessor;
        // an existing membership is returned as is without being initialized again.
        if (this.groupMembership == null) {
            this.groupMembership = (IGroupMembership_1<Nullable<TimeSpan>>)GroupMembershipFactory.createEqualValueGrouping();
            this.groupMembership.initialize(new ValueAccessor(this, "ConvertToTimeSpan"), this);
        }
        return (IGroupMembership)(Object)this.groupMembership;
    }

    
    @Override
    public void setGroupMembership(final IGroupMembership groupMembership) {
        // The interface cast is checked at run time, so a membership that is not an
        // IGroupMembership_1 throws ClassCastException. After storing it through slot 1 the code
        // binds it to the accessor, passes it to the inherited memberships collection through h
        // and raises onChanged.
        this.groupMembership = (IGroupMembership_1<Nullable<TimeSpan>>)this.propertyManager.setFlaggedValue((Object)(IGroupMembership_1<Nullable<TimeSpan>>)groupMembership, 1);
        this.groupMembership.initialize(new ValueAccessor(this, "ConvertToTimeSpan"), this);
        super.getGroupMemberships().h((IGroupMembership)(Object)this.groupMembership);
        super.onChanged();
    }

    
    public int getPrecision() {
        return this.precision;
    }

    
    /**
     * Stores the value through slot 2 with no range check; getDefaultFormat then treats anything
     * outside 0 to 3 as the Day pattern.
     */
    public void setPrecision(final int n) {
        this.precision = (int)this.propertyManager.setFlaggedValue((Object)n, 2);
    }

    
    /**
     * Rebinds whatever membership readState left in the field to this field's ConvertToTimeSpan
     * accessor; with no membership it does nothing.
     */
    private void syncGroupMembership(final IPersistReader persistReader) {
        if (this.groupMembership != null) {
            this.groupMembership.initialize(new ValueAccessor(this, "ConvertToTimeSpan"), this);
        }
    }

    
    @Override
    public com.belnevo.sfxnet.System.Object getGroupValue(final IDataGroup dataGroup) {
        // Aggregates the group with the chosen or fallback method, each row value passing through
        // ConvertToTimeSpan first.
        return super.aggregate(dataGroup, this.getAggregationMethodOrDefault(), new ValueAccessor(this, "ConvertToTimeSpan"));
    }

    
    // Invoked by name through ValueAccessor
    public Nullable<TimeSpan> ConvertToTimeSpan(final com.belnevo.sfxnet.System.Object o) {
        // Three cases: a Nullable is returned through a generic cast the runtime does not check, a
        // bare TimeSpan is wrapped, and anything else, null included, becomes a Nullable wrapping
        // a null TimeSpan. Four string references to this method name in the class must change
        // with it if it is renamed.
        if (o instanceof Nullable) {
            return (Nullable<TimeSpan>)(Nullable<?>)o;
        }
        if (o instanceof TimeSpan) {
            return new Nullable<TimeSpan>((TimeSpan)o);
        }
        return new Nullable<TimeSpan>((TimeSpan)null);
    }

    
    @Override
    public ILeafOperand createLeafOperand() {
        // The leaf is built from this field itself, unlike createValueOperand, which builds it
        // from a span constant.
        final TimeSpanLeaf timeSpanLeaf = new TimeSpanLeaf();
        timeSpanLeaf.setValue(LeafOperand.LeafValue.ofTimeSpanField(this));
        return (ILeafOperand)timeSpanLeaf;
    }

    
    @Override
    public ILeafOperand createValueOperand(final com.belnevo.sfxnet.System.Object o) {
        // A null value is rejected up front with ArgumentNullException naming the parameter
        // "value".
        if (com.belnevo.sfxnet.System.Object.op_Equality(o, null)) {
            throw new ArgumentNullException("value cannot be null", "value");
        }
        final TimeSpanLeaf timeSpanLeaf = new TimeSpanLeaf();
        try {
            // ComparableHelper.changeType performs the conversion; its ConversionException is
            // caught below and rethrown, again as an ArgumentNullException, with the value
            // formatted into the message and the original exception as the cause.
            timeSpanLeaf.setValue(LeafOperand.LeafValue.ofTimeSpan((TimeSpan)ComparableHelper.changeType(o, Type.j(TimeSpan.class))));
            return (ILeafOperand)timeSpanLeaf;
        }
        catch (ConversionException ex) {
            throw new ArgumentNullException(com.belnevo.sfxnet.System.String.c("value='{0}' cannot be converted to TimeSpan", new com.belnevo.sfxnet.System.Object[] { o }), "value", ex);
        }
    }

    
    @Override
    public String formatValue(final com.belnevo.sfxnet.System.Object o) {
        // The cast requires a TimeSpan, so any other object throws ClassCastException, and null
        // fails when me() is called on it. The inherited format and culture go to
        // TimeSpanFormat.format.
        return TimeSpanFormat.format(((TimeSpan)o).me(), super.getFormat(), super.getCulture());
    }

    /**
     * The fallback Min aggregation is cached only in the field, not through the property manager.
     * hasAggregationMethod therefore stays false, and getAggregationMethod and aggregate
     * share this one instance.
     */
    private IAggregationMethod_1<Nullable<TimeSpan>> getAggregationMethodOrDefault() {
        if (this.aggregationMethod == null) {
            this.aggregationMethod = AggregationMethodFactory.createMinAggregation();
        }
        return this.aggregationMethod;
    }

    
    @Override
    protected IFilteringConditionEditorFactory[] createFilteringConditionEditorFactories() {
        // Six comparison editors in the order equal, not equal, less than, less or equal, greater
        // than, greater or equal; each call returns new instances.
        return new IFilteringConditionEditorFactory[] { EditorFactory.createEqualEditor(), EditorFactory.createNotEqualEditor(), EditorFactory.createLessThanEditor(), EditorFactory.createLessThanEqualEditor(), EditorFactory.createGreaterThanEditor(), EditorFactory.createGreaterThanEqualEditor() };
    }

    /**
     * Collects the child containers whose flags follow this field's: a ContainerSet created with
     * 1, holding the group membership at position 1, or null there when the membership is absent
     * or does not implement IPropertyManagerContainer. A new set is built on each call from the
     * current membership.
     */
    private PropertyFlagSet.ContainerSet createSerializationState() {
        final PropertyFlagSet.ContainerSet persistHandle = new PropertyFlagSet.ContainerSet(1);
        persistHandle.addContainer((this.groupMembership instanceof IPropertyManagerContainer) ? (IPropertyManagerContainer)this.groupMembership : null, 1);
        return persistHandle;
    }

    
    @Override
    protected void readState(final IPersistReader persistReader) {
        // The base state is read first, then the flags, then slots 0, 1 and 2 in order; writeState
        // writes them in the same order, and the two must stay in step.
        super.readState(persistReader);
            this.propertyManager.readFlags(persistReader);
            final boolean b = (persistReader.getStyle() & 0x2) != 0x0;
            // Style bit 0x1 decides what happens to a property missing from the stream: with the
            // bit clear, apply is true and the property is reset to its default; with it set the
            // current value stays. A style of 0 with no Precision entry leaves precision at 0, a
            // style of 1 leaves it as it was.
            final boolean apply = (persistReader.getStyle() & 0x1) == 0x0;
            boolean aggregationFound = false;
            if (this.propertyManager.shouldRead(persistReader, 0)) {
                // The found flag comes back through readItem.flag, not through the return value,
                // and only when it is true does the read object replace the field through slot 0.
                final IPersistReader.ObjectProperty readItem = new IPersistReader.ObjectProperty("AggregationMethod", (com.belnevo.sfxnet.System.Object)this.aggregationMethod, null, aggregationFound);
                final com.belnevo.sfxnet.System.Object readValue = persistReader.readObjectProperty(readItem);
                aggregationFound = readItem.flag;
                final IAggregationMethod_1<Nullable<TimeSpan>> aggregationMethod = (IAggregationMethod_1<Nullable<TimeSpan>>)readValue;
                if (aggregationFound) {
                    this.aggregationMethod = (IAggregationMethod_1<Nullable<TimeSpan>>)this.propertyManager.setFlaggedValue((Object)aggregationMethod, 0);
                }
            }
            // The reset passes null as the default. getAggregationMethod and aggregate then
            // fall back to a fresh Min aggregation through getAggregationMethodOrDefault.
            if (apply && !aggregationFound) {
                this.setDefaultAggregationMethod();
            }
            boolean membershipFound = false;
            if (this.propertyManager.shouldRead(persistReader, 1)) {
                // Same pattern for slot 1; a membership read here is bound to this field only when
                // syncGroupMembership runs at the end.
                final IPersistReader.ObjectProperty readItem2 = new IPersistReader.ObjectProperty("GroupMembership", (com.belnevo.sfxnet.System.Object)this.groupMembership, null, membershipFound);
                final com.belnevo.sfxnet.System.Object readValue2 = persistReader.readObjectProperty(readItem2);
                membershipFound = readItem2.flag;
                final IGroupMembership_1<Nullable<TimeSpan>> groupMembership = (IGroupMembership_1<Nullable<TimeSpan>>)readValue2;
                if (membershipFound) {
                    this.groupMembership = (IGroupMembership_1<Nullable<TimeSpan>>)this.propertyManager.setFlaggedValue((Object)groupMembership, 1);
                }
            }
            if (apply && !membershipFound) {
                this.setDefaultGroupMembership();
            }
            boolean precisionFound = false;
            if (this.propertyManager.shouldRead(persistReader, 2)) {
                // Precision is read as an enum of TimeSpanPrecision.Underlying and comes back as a
                // long, narrowed to int before it goes into slot 2.
                final IPersistReader.TypeReferenceProperty readArgument = new IPersistReader.TypeReferenceProperty("Precision", Type.j(TimeSpanPrecision.Underlying.class), precisionFound);
                final long precisionValue = persistReader.readEnumProperty(readArgument);
                precisionFound = readArgument.flag;
                if (precisionFound) {
                    this.precision = (int)this.propertyManager.setFlaggedValue((Object)(int)precisionValue, 2);
                }
            }
            if (apply && !precisionFound) {
                this.setDefaultPrecision();
            }
            // Runs after all three reads so whichever membership they left in the field is bound
            // to the ConvertToTimeSpan accessor.
            this.syncGroupMembership(persistReader);
    }

    
    @Override
    protected void onBeginState() {
        super.onBeginState();
        // Commits the flags of this field and of the child containers from
        // createSerializationState; onEndState pairs with it by calling resetAll on the same
        // structure.
        this.createSerializationState().commitAll(this.propertyManager);
    }

    public void setDefaultAggregationMethod() {
        // Slot 0 gets a null default through setChangedValue, and its return becomes the field.
        this.aggregationMethod = (IAggregationMethod_1<Nullable<TimeSpan>>)this.propertyManager.setChangedValue(0, (Object)null);
    }

    
    @Override
    protected void onEndState() {
        super.onEndState();
        this.createSerializationState().resetAll(this.propertyManager);
    }

    public void setDefaultGroupMembership() {
        // Same for slot 1; getGroupMembership then creates an equal-value grouping on demand when
        // the field is null.
        this.groupMembership = (IGroupMembership_1<Nullable<TimeSpan>>)this.propertyManager.setChangedValue(1, (Object)null);
    }

    public void setDefaultPrecision() {
        // Slot 2 goes back to 0, Millisecond.
        this.precision = (int)this.propertyManager.setChangedValue(2, (Object)0);
    }

    
    @Override
    protected void applyState(final FieldState propertyState) {
        // Slot layout shared with applyLayoutCore: this field's flags at (level, index), the base
        // class at level + 1 slot 0, and the child containers at level + 1 slot 1. The base
        // results for hasValue and dirty are copied back before the children are visited, and the
        // child pass supplies the final values.
        this.propertyManager.writeState(propertyState.context, propertyState.level, propertyState.index);
        final FieldState propertyState2 = new FieldState(propertyState.context, propertyState.level + 1, 0, propertyState.loading, propertyState.hasValue, propertyState.dirty);
        super.applyState(propertyState2);
        propertyState.hasValue = propertyState2.hasValue;
        propertyState.dirty = propertyState2.dirty;
        final PropertyFlagSet.ContainerSet.VisitState propertyBuilderContext = new PropertyFlagSet.ContainerSet.VisitState(this.propertyManager, propertyState.context, propertyState.level + 1, 1, propertyState.loading, propertyState.hasValue, propertyState.dirty);
        this.createSerializationState().collectChanges(propertyBuilderContext);
        propertyState.hasValue = propertyBuilderContext.hasChanges;
        propertyState.dirty = propertyBuilderContext.isPartial;
    }

    
    @Override
    protected void applyLayoutCore(final BinaryReader conditionTreeNode, final int n, final int n2, final boolean b) {
        // Uses the same numbering as applyState: own flags at (n, n2), the base at n + 1 slot 0,
        // children at n + 1 slot 1; renumbering one method without the other misplaces data.
        this.propertyManager.readIfPresent(conditionTreeNode, n, n2);
        super.applyLayoutCore(conditionTreeNode, n + 1, 0, b);
        this.createSerializationState().writeAll(this.propertyManager, conditionTreeNode, n + 1, 1, b);
    }

    
    @Override
    protected void writeState(final IPersistWriter persistWriter) {
        super.writeState(persistWriter);
            // Flags go out before any value, matching readState, which reads flags before
            // consulting shouldRead for each slot.
            this.propertyManager.writeFlags(persistWriter);
            final boolean b = (persistWriter.getStyle() & 0x2) != 0x0;
            if (this.propertyManager.shouldWrite(persistWriter, 0)) {
                // Each property is written only when shouldWrite allows its slot, keeping the 0,
                // 1, 2 order readState expects.
                persistWriter.writeObject("AggregationMethod", (com.belnevo.sfxnet.System.Object)this.aggregationMethod, null);
            }
            if (this.propertyManager.shouldWrite(persistWriter, 1)) {
                persistWriter.writeObject("GroupMembership", (com.belnevo.sfxnet.System.Object)this.groupMembership, null);
            }
            if (this.propertyManager.shouldWrite(persistWriter, 2)) {
                // Precision is written as a long tagged with the TimeSpanPrecision.Underlying
                // type, the form readEnumProperty reads back.
                persistWriter.writeLongTyped("Precision", this.precision, Type.j(TimeSpanPrecision.Underlying.class));
            }
    }

    private boolean hasAggregationMethod() {
        return this.propertyManager.isChanged(0);
    }

    private boolean hasGroupMembership() {
        return this.propertyManager.isChanged(1);
    }

    private boolean hasPrecision() {
        return this.propertyManager.isChanged(2);
    }

    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(final com.belnevo.sfxnet.System.Object o) {
        // The aggregation method and group membership are copied as references, so both fields
        // share those objects afterwards; the flags come over through copyFrom. An argument that
        // is not a TimeSpanDataField makes the cast throw.
        super._shallowCopyFrom((TimeSpanDataField)o);
        this.aggregationMethod = ((TimeSpanDataField)o).aggregationMethod;
        this.groupMembership = ((TimeSpanDataField)o).groupMembership;
        this.precision = ((TimeSpanDataField)o).precision;
        this.propertyManager.copyFrom(((TimeSpanDataField)o).propertyManager);
        return this;
    }

    
    @Override
    public void _initializeValueTypeFields() {
        // Replaces the flag set with a new PropertyFlagSet after the base fields are initialized.
        super._initializeValueTypeFields();
        this.initPropertyManager();
    }

    
    @Override
    public void initPropertyManager() {
        this.propertyManager = new PropertyFlagSet();
    }
    
    /**
     * Interval definition typed to TimeSpan; VariableSizeIntervalGrouping creates an empty one
     * when an interval is added, and the other constructors forward their arguments to the generic
     * base.
     */
    public static final class IntervalDefinition extends DataField.IntervalDefinition<TimeSpan>
    {
        public IntervalDefinition() {
        }

        
        public IntervalDefinition(final TimeSpan timeSpan) {
            super(timeSpan);
        }

        
        public IntervalDefinition(final TimeSpan timeSpan, final String s) {
            super(timeSpan, s);
        }

        
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }

    public static class FixedSizeIntervalGrouping extends DataField.FixedSizeIntervalGrouping implements IPropertyManagerContainer
    {
        /**
         * Null until set, or until getDisplayFormat copies the data field's format in.
         */
        private String displayFormat;
        private PropertyFlagSet propertyManager;
        private static String[] propertyNames = null;

        public String getDisplayFormat() {
            // When the String.bm check passes on the stored value, the data field's format is
            // fetched and stored here, so the field is consulted again only while that check still
            // passes.
            if (com.belnevo.sfxnet.System.String.bm(this.displayFormat)) {
                this.displayFormat = super.getDataField().getFormat();
            }
            return this.displayFormat;
        }

        
        public void setDisplayFormat(final String s) {
            // Stores through slot 0 of this grouping's flag set.
            this.displayFormat = (String)this.propertyManager.setFlaggedValue((Object)s, 0);
        }

        
        protected TimeSpan getMinimumSize() {
            return TimeSpan.mC;
        }

        
        protected TimeSpan getMaximumSize() {
            return TimeSpan.mD;
        }

        
        @Override
        protected IOperand_1<Double> createOriginConstant() {
            // Turns the origin into a number leaf holding its tick count as a double, taken at the
            // moment of the call. A tick count above 2^53 loses precision in the long-to-double
            // conversion.
            final NumericLeaf numericLeaf = new NumericLeaf();
            numericLeaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(((TimeSpan)super.getOrigin()).getTicks())));
            return (IOperand_1<Double>)numericLeaf;
        }

        
        @Override
        protected IOperand_1<Double> createSizeOperand() {
            // Same conversion for the interval size.
            final NumericLeaf numericLeaf = new NumericLeaf();
            numericLeaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(((TimeSpan)super.getSize()).getTicks())));
            return (IOperand_1<Double>)numericLeaf;
        }

        
        @Override
        protected boolean applyControlStateCore(final Dictionary dictionary) {
            // After the base handles the dictionary, a size edit wins over an origin edit: when
            // both controls report originator only the size is applied. Either value goes through
            // Int64.h and TimeSpan.H with CultureInfo.iB, and every path returns false.
            super.applyControlStateCore(dictionary);
            if (((ContextMenuControlState)dictionary.q((Object)"m_timeSpanEditUserControlSize")).originator) {
                super.setSize(TimeSpan.H(Int64.h(((ContextMenuControlState)dictionary.q((Object)"m_timeSpanEditUserControlSize")).value, CultureInfo.iB())));
            }
            else if (((ContextMenuControlState)dictionary.q((Object)"m_timeSpanEditUserControlOrigin")).originator) {
                super.setOrigin(TimeSpan.H(Int64.h(((ContextMenuControlState)dictionary.q((Object)"m_timeSpanEditUserControlOrigin")).value, CultureInfo.iB())));
            }
            return false;
        }

        
        protected TimeSpan ticksToSpan(final double value) {
            // The cast to long truncates toward zero, so 12.9 gives 12 ticks and -12.9 gives -12;
            // NaN gives 0, and values beyond the long range clamp to Long.MIN_VALUE or
            // Long.MAX_VALUE.
            return new TimeSpan((long)value);
        }

        
        @Override
        protected Control createUserControl() {
            // The control is obtained from the TypeResolver singleton and pointed at this grouping
            // before it is returned.
            final TimeSpanFixedSizeIntervalGroupMembershipUserControl timeSpanFixedSizeIntervalGroupMembershipUserControl = TypeResolver.getInstance().resolve(TimeSpanFixedSizeIntervalGroupMembershipUserControl.class);
            timeSpanFixedSizeIntervalGroupMembershipUserControl.setMembership(this);
            return timeSpanFixedSizeIntervalGroupMembershipUserControl;
        }

        private PropertyFlagSet.ContainerSet getPropertyState() {
            return null;
        }

        
        @Override
        protected void readState(final IPersistReader persistReader) {
            super.readState(persistReader);
                // Base state, then flags, then DisplayFormat from slot 0; a missing value is reset
                // to the default only when style bit 0x1 is clear, as in the outer readState.
                this.propertyManager.readFlags(persistReader);
                final boolean b = (persistReader.getStyle() & 0x2) != 0x0;
                final boolean apply = (persistReader.getStyle() & 0x1) == 0x0;
                boolean displayFormatFound = false;
                if (this.propertyManager.shouldRead(persistReader, 0)) {
                    final IPersistReader.StringProperty readString = new IPersistReader.StringProperty("DisplayFormat", null);
                    // Here the found flag is the method's return value, unlike the object reads in
                    // the outer class.
                    final boolean found = persistReader.readStringProperty(readString);
                    final String s = readString.value;
                    displayFormatFound = found;
                    if (displayFormatFound) {
                        this.displayFormat = (String)this.propertyManager.setFlaggedValue((Object)s, 0);
                    }
                }
                if (apply && !displayFormatFound) {
                    this.setDefaultDisplayFormat();
                }
        }

        
        @Override
        protected void onBeginState() {
            super.onBeginState();
            // Commits only this grouping's own flags; it registers no child containers.
            this.propertyManager.commitChanges();
        }

        
        @Override
        protected void onEndState() {
            super.onEndState();
            this.propertyManager.resetFlags();
        }

        public void setDefaultDisplayFormat() {
            // Slot 0 reverts to a null default and the return of setChangedValue becomes the
            // field.
            this.displayFormat = (String)this.propertyManager.setChangedValue(0, (Object)null);
        }

        
        @Override
        protected void applyState(final DataField.GroupMembershipBase.MembershipState membershipState) {
            // Own flags at (level, index) and the base at level + 1 slot 0; the base results are
            // then ORed with this flag set, so a base reporting hasValue false together with
            // hasChanges true yields true.
            this.propertyManager.writeState(membershipState.context, membershipState.level, membershipState.index);
            final DataField.GroupMembershipBase.MembershipState membershipState2 = new DataField.GroupMembershipBase.MembershipState(membershipState.context, membershipState.level + 1, 0, membershipState.loading, membershipState.hasValue, membershipState.dirty);
            super.applyState(membershipState2);
            membershipState.hasValue = membershipState2.hasValue;
            membershipState.dirty = membershipState2.dirty;
            membershipState.hasValue = (this.propertyManager.hasChanges() || membershipState.hasValue);
            membershipState.dirty = (this.propertyManager.isPartial() || membershipState.dirty);
        }

        
        @Override
        protected void applyLayoutCore(final BinaryReader conditionTreeNode, final int n, final int n2, final boolean b) {
            // Mirrors applyState's numbering: own flags at (n, n2), the base at n + 1 slot 0, and
            // no child slot.
            this.propertyManager.readIfPresent(conditionTreeNode, n, n2);
            super.applyLayoutCore(conditionTreeNode, n + 1, 0, b);
        }

        
        @Override
        protected void writeState(final IPersistWriter persistWriter) {
            super.writeState(persistWriter);
                // Flags first, then DisplayFormat only when shouldWrite allows slot 0, in the
                // order readState reads them.
                this.propertyManager.writeFlags(persistWriter);
                final boolean b = (persistWriter.getStyle() & 0x2) != 0x0;
                if (this.propertyManager.shouldWrite(persistWriter, 0)) {
                    persistWriter.writeString("DisplayFormat", this.displayFormat);
                }
        }

        private boolean hasDisplayFormat() {
            return this.propertyManager.isChanged(0);
        }

        
        /**
         * ticksOf serves sizes and toTicks serves values; both return the tick count widened to
         * double, so overriding one leaves the other unchanged.
         */
        protected double ticksOf(final TimeSpan timeSpan) {
            return timeSpan.getTicks();
        }

        
        protected double toTicks(final TimeSpan timeSpan) {
            return timeSpan.getTicks();
        }

        
        // Null spans map to a null number, everything else to its ticks
        @Override
        protected IOperand_1 toNumeric(final IOperand_1 operand) {
            // The result is a NumericCondition whose test is TimeSpanIsNull over the operand, with
            // a NumericLeaf of null value as the true branch and TimeSpanTicks as the false
            // branch; test and false branch share the same operand object.
            final Condition condition = new NumericCondition();
            final TimeSpanIsNull isNull = new TimeSpanIsNull();
            isNull.setOperand(operand);
            condition.setTestCondition(isNull);
            final NumericLeaf numericLeaf = new NumericLeaf();
            numericLeaf.setValue((LeafOperand.LeafValue)null);
            condition.setTrueExpression(numericLeaf);
            final TimeSpanTicks ticks = new TimeSpanTicks();
            ticks.setOperand(operand);
            condition.setFalseExpression(ticks);
            return (IOperand_1)condition;
        }

        
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(final com.belnevo.sfxnet.System.Object o) {
            // Copies the display format reference and the flags from another
            // FixedSizeIntervalGrouping; any other type makes the cast throw.
            super._shallowCopyFrom((FixedSizeIntervalGrouping)o);
            this.displayFormat = ((FixedSizeIntervalGrouping)o).displayFormat;
            this.propertyManager.copyFrom(((FixedSizeIntervalGrouping)o).propertyManager);
            return this;
        }

        
        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            // Swaps in a new flag set once the base fields are initialized.
            this.initPropertyManager();
        }

        
        @Override
        public void initPropertyManager() {
            this.propertyManager = new PropertyFlagSet();
        }

        
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        
        @Override
        protected double toDouble(final Object o) {
            // Values and sizes both become tick counts, through toTicks and ticksOf; fromDouble
            // reverses the value side through ticksToSpan.
            return this.toTicks((TimeSpan)o);
        }

        
        @Override
        protected double sizeToDouble(final Object o) {
            return this.ticksOf((TimeSpan)o);
        }

        
        @Override
        protected Object fromDouble(final double value) {
            return this.ticksToSpan(value);
        }

        
        @Override
        protected Object getMaximum() {
            return this.getMaximumSize();
        }

        
        @Override
        protected Object getMinimum() {
            return this.getMinimumSize();
        }

        
        static {
            TimeSpanDataField.FixedSizeIntervalGrouping.propertyNames = null;
            // DisplayFormat is slot 0; this runs at class initialization, before any constructor
            // reads the array.
            TimeSpanDataField.FixedSizeIntervalGrouping.propertyNames = new String[] { "DisplayFormat" };
        }

        
        public FixedSizeIntervalGrouping() {
            this.displayFormat = null;
            this.propertyManager = new PropertyFlagSet();
            // Initializes the flag set with the single slot name and an empty int array.
            this.propertyManager.initialize(TimeSpanDataField.FixedSizeIntervalGrouping.propertyNames, new int[0]);
        }

        
        static final class FixedSizeIntervalGroupingConstants extends com.belnevo.sfxnet.System.Object
        {
            public static final int DEFAULT_KIND = 0;

            private FixedSizeIntervalGroupingConstants() {
            }

            
            public static Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }
    }

    /**
     * Groups spans into a list of intervals of differing sizes after an origin, plus a lower and
     * an upper group with their own titles. It shares the tick conversions and DisplayFormat
     * persistence of FixedSizeIntervalGrouping, but builds its origin constant and numeric
     * conversion as expressions, and its control-state handling edits the interval list.
     */
    public static class VariableSizeIntervalGrouping extends DataField.VariableSizeIntervalGrouping implements IPropertyManagerContainer
    {
        private String displayFormat;
        private PropertyFlagSet propertyManager;
        private static String[] propertyNames = null;

        /**
         * Same fallback to the data field's format as in FixedSizeIntervalGrouping.
         */
        public String getDisplayFormat() {
            if (com.belnevo.sfxnet.System.String.bm(this.displayFormat)) {
                this.displayFormat = super.getDataField().getFormat();
            }
            return this.displayFormat;
        }

        
        public void setDisplayFormat(final String s) {
            this.displayFormat = (String)this.propertyManager.setFlaggedValue((Object)s, 0);
        }

        
        protected TimeSpan getMinimumSize() {
            return TimeSpan.mC;
        }

        
        protected TimeSpan getMaximumSize() {
            return TimeSpan.mD;
        }

        
        @Override
        protected IOperand_1<Double> createOriginConstant() {
            // Unlike the fixed grouping, the origin stays a span leaf wrapped in TimeSpanTicks, so
            // the tick count comes from the expression rather than a stored number.
            return (IOperand_1<Double>)new TimeSpanTicks(TimeSpanLeaf.ofSpan(((TimeSpan)super.getOrigin()).me()));
        }

        
        @Override
        protected boolean applyControlStateCore(final Dictionary dictionary) {
            // n becomes the interval index an edit applies to, or -1 for none; on the non-origin
            // path it is reassigned before any use.
            int n = 0;
            // An origin edit is applied on its own and the call ends with false; no interval work
            // happens.
            if (((ContextMenuControlState)dictionary.q((Object)"m_timeSpanEditUserControlOrigin")).originator) {
                super.setOrigin(TimeSpan.H(Int64.h(((ContextMenuControlState)dictionary.q((Object)"m_timeSpanEditUserControlOrigin")).value, CultureInfo.iB())));
            }
            else {
                // The interval control's value is one of the literal tokens compared below or,
                // failing those, text handed to Int32.aR.
                final String value = ((ContextMenuControlState)dictionary.q((Object)"m_intervalEditUserControl")).value;
                // Resolve the edited interval index; the lower and upper groups have none
                if (!com.belnevo.sfxnet.System.String.bm(value) && !com.belnevo.sfxnet.System.String.m(value, "lowerGroup") && !com.belnevo.sfxnet.System.String.m(value, "upperGroup")) {
                    // With the selection at 2 and five intervals, addBefore gives max(0, 2) = 2
                    // and addAfter gives min(5, 3) = 3. With no selection (-1) both give 0, and
                    // with the selection at 4 addAfter gives 5, one past the last index.
                    n = ((com.belnevo.sfxnet.System.String.m(value, "addBefore") ? MathHelper.max(0, super.getSelectedInterval()) : (com.belnevo.sfxnet.System.String.m(value, "addAfter") ? MathHelper.min(super.getIntervals().getCount(), super.getSelectedInterval() + 1) : Int32.aR(value))));
                }
                else {
                    // The value -1 keeps every later n >= 0 branch away from the interval list.
                    n = -1;
                }
                // The selection is set before any insert, so after addBefore or addAfter the new
                // definition at n is the selected one the block below loads into the controls.
                super.setSelectedInterval(n);
                if (((ContextMenuControlState)dictionary.q((Object)"m_intervalEditUserControl")).originator) {
                    if (com.belnevo.sfxnet.System.String.m(value, "addAfter") || com.belnevo.sfxnet.System.String.m(value, "addBefore")) {
                        // A new empty TimeSpanDataField.IntervalDefinition is handed to the
                        // interval list at position n through b.
                        super.getIntervals().b(n, new TimeSpanDataField.IntervalDefinition());
                    }
                    else if (com.belnevo.sfxnet.System.String.m(value, "lowerGroup")) {
                        ((ContextMenuControlState)dictionary.q((Object)"m_textBoxGroupTitle")).value = super.getLowerGroupTitle();
                        ((ContextMenuControlState)dictionary.q((Object)"m_textBoxGroupTitle")).enabled = true;
                        ((ContextMenuControlState)dictionary.q((Object)"m_timeSpanEditUserControlSize")).enabled = false;
                        ((ContextMenuControlState)dictionary.q((Object)"m_timeSpanEditUserControlSize")).value = "0";
                    }
                    else if (com.belnevo.sfxnet.System.String.m(value, "upperGroup")) {
                        ((ContextMenuControlState)dictionary.q((Object)"m_textBoxGroupTitle")).value = super.getUpperGroupTitle();
                        ((ContextMenuControlState)dictionary.q((Object)"m_textBoxGroupTitle")).enabled = true;
                        ((ContextMenuControlState)dictionary.q((Object)"m_timeSpanEditUserControlSize")).enabled = false;
                        ((ContextMenuControlState)dictionary.q((Object)"m_timeSpanEditUserControlSize")).value = "0";
                    }
                    // With an interval selected, its title and its size, shown as Math.round of
                    // total milliseconds, go into the controls and true is returned; a size of
                    // 1500.5 ms shows as "1501". The lower and upper group paths leave the
                    // selection at -1 and skip this block.
                    if (super.getSelectedInterval() >= 0) {
                        ((ContextMenuControlState)dictionary.q((Object)"m_textBoxGroupTitle")).value = ((DataField.IntervalDefinition)super.getIntervals().g(n)).getTitle();
                        ((ContextMenuControlState)dictionary.q((Object)"m_timeSpanEditUserControlSize")).value = String.valueOf(Math.round(((TimeSpan)((DataField.IntervalDefinition)super.getIntervals().g(n)).getSize()).getTotalMilliseconds()));
                        ((ContextMenuControlState)dictionary.q((Object)"m_textBoxGroupTitle")).enabled = true;
                        ((ContextMenuControlState)dictionary.q((Object)"m_timeSpanEditUserControlSize")).enabled = true;
                        return true;
                    }
                }
                else if (((ContextMenuControlState)dictionary.q((Object)"m_textBoxGroupTitle")).originator) {
                    // Title edits go to interval n when there is one, otherwise to the lower group
                    // for lowerGroup and to the upper group in every other case, empty input
                    // included.
                    if (n >= 0) {
                        ((DataField.IntervalDefinition)super.getIntervals().g(n)).setTitle(((ContextMenuControlState)dictionary.q((Object)"m_textBoxGroupTitle")).value);
                    }
                    else if (com.belnevo.sfxnet.System.String.m(value, "lowerGroup")) {
                        super.setLowerGroupTitle(((ContextMenuControlState)dictionary.q((Object)"m_textBoxGroupTitle")).value);
                    }
                    else {
                        super.setUpperGroupTitle(((ContextMenuControlState)dictionary.q((Object)"m_textBoxGroupTitle")).value);
                    }
                }
                else {
                    // A size edit needs a selected interval; the text goes through Int64.h and
                    // TimeSpan.H before setSize, and true is returned.
                    if (((ContextMenuControlState)dictionary.q((Object)"m_timeSpanEditUserControlSize")).originator && n >= 0) {
                        ((DataField.IntervalDefinition)super.getIntervals().g(n)).setSize(TimeSpan.H(Int64.h(((ContextMenuControlState)dictionary.q((Object)"m_timeSpanEditUserControlSize")).value, CultureInfo.iB())));
                        return true;
                    }
                    // The delete button also needs an index; without one the call falls through to
                    // false.
                    if (((ContextMenuControlState)dictionary.q((Object)"m_buttonDelete")).originator && n >= 0) {
                        super.getIntervals().f(n);
                        // After f(n) the selection becomes min(n, count - 1): with two intervals
                        // left and n = 2 it is 1, with none left it is min(0, -1) = -1. The title
                        // and size controls are then cleared and disabled.
                        super.setSelectedInterval(MathHelper.min(n, super.getIntervals().getCount() - 1));
                        ((ContextMenuControlState)dictionary.q((Object)"m_textBoxGroupTitle")).value = "";
                        ((ContextMenuControlState)dictionary.q((Object)"m_textBoxGroupTitle")).enabled = false;
                        ((ContextMenuControlState)dictionary.q((Object)"m_timeSpanEditUserControlSize")).enabled = false;
                        ((ContextMenuControlState)dictionary.q((Object)"m_timeSpanEditUserControlSize")).value = "0";
                        return true;
                    }
                }
            }
            // Reached by origin edits, title edits, the lower and upper group selections, and size
            // or delete requests with no selected interval.
            return false;
        }

        
        protected TimeSpan ticksToSpan(final double value) {
            // Truncates toward zero exactly as the fixed grouping's ticksToSpan does.
            return new TimeSpan((long)value);
        }

        
        @Override
        protected Control createUserControl() {
            // Resolved from TypeResolver and linked back through setGroupMembership, where the
            // fixed grouping's control uses setMembership.
            final TimeSpanVariableSizeIntervalGroupMembershipUserControl timeSpanVariableSizeIntervalGroupMembershipUserControl = TypeResolver.getInstance().resolve(TimeSpanVariableSizeIntervalGroupMembershipUserControl.class);
            timeSpanVariableSizeIntervalGroupMembershipUserControl.setGroupMembership(this);
            return timeSpanVariableSizeIntervalGroupMembershipUserControl;
        }

        private PropertyFlagSet.ContainerSet getPropertyState() {
            return null;
        }

        
        @Override
        protected void readState(final IPersistReader persistReader) {
            super.readState(persistReader);
                // Same persistence sequence and style bit 0x1 rule as the fixed grouping.
                this.propertyManager.readFlags(persistReader);
                final boolean b = (persistReader.getStyle() & 0x2) != 0x0;
                final boolean apply = (persistReader.getStyle() & 0x1) == 0x0;
                boolean displayFormatFound = false;
                if (this.propertyManager.shouldRead(persistReader, 0)) {
                    final IPersistReader.StringProperty readString = new IPersistReader.StringProperty("DisplayFormat", null);
                    final boolean found = persistReader.readStringProperty(readString);
                    final String s = readString.value;
                    displayFormatFound = found;
                    if (displayFormatFound) {
                        this.displayFormat = (String)this.propertyManager.setFlaggedValue((Object)s, 0);
                    }
                }
                if (apply && !displayFormatFound) {
                    this.setDefaultDisplayFormat();
                }
        }

        
        @Override
        protected void onBeginState() {
            super.onBeginState();
            this.propertyManager.commitChanges();
        }

        
        @Override
        protected void onEndState() {
            super.onEndState();
            this.propertyManager.resetFlags();
        }

        public void setDefaultDisplayFormat() {
            this.displayFormat = (String)this.propertyManager.setChangedValue(0, (Object)null);
        }

        
        @Override
        protected void applyState(final DataField.GroupMembershipBase.MembershipState membershipState) {
            // Same slot numbering and OR of flag results as in the fixed grouping, with no child
            // containers.
            this.propertyManager.writeState(membershipState.context, membershipState.level, membershipState.index);
            final DataField.GroupMembershipBase.MembershipState membershipState2 = new DataField.GroupMembershipBase.MembershipState(membershipState.context, membershipState.level + 1, 0, membershipState.loading, membershipState.hasValue, membershipState.dirty);
            super.applyState(membershipState2);
            membershipState.hasValue = membershipState2.hasValue;
            membershipState.dirty = membershipState2.dirty;
            membershipState.hasValue = (this.propertyManager.hasChanges() || membershipState.hasValue);
            membershipState.dirty = (this.propertyManager.isPartial() || membershipState.dirty);
        }

        
        @Override
        protected void applyLayoutCore(final BinaryReader conditionTreeNode, final int n, final int n2, final boolean b) {
            this.propertyManager.readIfPresent(conditionTreeNode, n, n2);
            super.applyLayoutCore(conditionTreeNode, n + 1, 0, b);
        }

        
        @Override
        protected void writeState(final IPersistWriter persistWriter) {
            super.writeState(persistWriter);
                this.propertyManager.writeFlags(persistWriter);
                final boolean b = (persistWriter.getStyle() & 0x2) != 0x0;
                if (this.propertyManager.shouldWrite(persistWriter, 0)) {
                    persistWriter.writeString("DisplayFormat", this.displayFormat);
                }
        }

        private boolean hasDisplayFormat() {
            return this.propertyManager.isChanged(0);
        }

        
        protected double ticksOf(final TimeSpan timeSpan) {
            return timeSpan.getTicks();
        }

        /**
         * Public here but protected in the fixed grouping; both return the tick count as a double.
         */
        public double toTicks(final TimeSpan timeSpan) {
            return timeSpan.getTicks();
        }

        
        @Override
        protected IOperand_1 toNumeric(final IOperand_1 operand) {
            // Wraps the operand in TimeSpanTicks directly, without the null test the fixed
            // grouping builds around it.
            return (IOperand_1)new TimeSpanTicks(operand);
        }

        
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(final com.belnevo.sfxnet.System.Object o) {
            // Shares the display format reference and copies the flags from the other instance,
            // which must be a VariableSizeIntervalGrouping.
            super._shallowCopyFrom((VariableSizeIntervalGrouping)o);
            this.displayFormat = ((VariableSizeIntervalGrouping)o).displayFormat;
            this.propertyManager.copyFrom(((VariableSizeIntervalGrouping)o).propertyManager);
            return this;
        }

        
        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            this.initPropertyManager();
        }

        
        @Override
        public void initPropertyManager() {
            this.propertyManager = new PropertyFlagSet();
        }

        
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        
        /**
         * Public overrides here, protected in the fixed grouping; they convert through toTicks and
         * ticksOf.
         */
        @Override
        public double toDouble(final Object o) {
            return this.toTicks((TimeSpan)o);
        }

        
        @Override
        public double sizeToDouble(final Object o) {
            return this.ticksOf((TimeSpan)o);
        }

        
        @Override
        protected Object fromDouble(final double value) {
            return this.ticksToSpan(value);
        }

        
        @Override
        protected Object getMaximum() {
            return this.getMaximumSize();
        }

        
        @Override
        protected Object getMinimum() {
            return this.getMinimumSize();
        }

        
        static {
            TimeSpanDataField.VariableSizeIntervalGrouping.propertyNames = null;
            // DisplayFormat is slot 0, set at class initialization before the constructor reads
            // the array.
            TimeSpanDataField.VariableSizeIntervalGrouping.propertyNames = new String[] { "DisplayFormat" };
        }

        
        public VariableSizeIntervalGrouping() {
            this.displayFormat = null;
            this.propertyManager = new PropertyFlagSet();
            this.propertyManager.initialize(TimeSpanDataField.VariableSizeIntervalGrouping.propertyNames, new int[0]);
        }

        
        static final class VariableSizeIntervalGroupingConstants extends com.belnevo.sfxnet.System.Object
        {
            public static final int DEFAULT_KIND = 0;

            private VariableSizeIntervalGroupingConstants() {
            }

            
            public static Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }
    }

    /**
     * Constant grouping specialized to Nullable<TimeSpan>, the type ConvertToTimeSpan produces.
     */
    public static class ConstantGrouping extends DataField.ConstantGrouping<Nullable<TimeSpan>>
    {
        
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        
        public ConstantGrouping() {
        }
    }

    /**
     * Equal-value grouping specialized to Nullable<TimeSpan>; getGroupMembership falls back to an
     * instance of it.
     */
    public static class EqualValueGrouping extends DataField.EqualValueGrouping<Nullable<TimeSpan>>
    {
        
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        
        public EqualValueGrouping() {
        }
    }

    /**
     * First and Last come from the generic DataField classes, Max and Min from the classes below,
     * and every call returns a new object.
     */
    public static final class AggregationMethodFactory extends com.belnevo.sfxnet.System.Object
    {
        public static IAggregationMethod_1<Nullable<TimeSpan>> createFirstAggregation() {
            return new DataField.AggregationFirst<Nullable<TimeSpan>>();
        }

        public static IAggregationMethod_1<Nullable<TimeSpan>> createLastAggregation() {
            return new DataField.AggregationLast<Nullable<TimeSpan>>();
        }

        public static IAggregationMethod_1<Nullable<TimeSpan>> createMaxAggregation() {
            return new MaxAggregation();
        }

        public static IAggregationMethod_1<Nullable<TimeSpan>> createMinAggregation() {
            return new MinAggregation();
        }

        
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        
        public AggregationMethodFactory() {
        }
    }

    /**
     * Creates the four default memberships and names each one from DataResources.
     */
    public static final class GroupMembershipFactory extends com.belnevo.sfxnet.System.Object
    {
        public static DataField.ConstantGrouping<Nullable<TimeSpan>> createConstantGrouping() {
            final ConstantGrouping constantGrouping = new ConstantGrouping();
            constantGrouping.setName(DataResources.getConstantIntervalGrouping());
            return constantGrouping;
        }

        public static DataField.EqualValueGrouping<Nullable<TimeSpan>> createEqualValueGrouping() {
            final EqualValueGrouping equalValueGrouping = new EqualValueGrouping();
            equalValueGrouping.setName(DataResources.getTimeSpanEqualValueGrouping());
            return equalValueGrouping;
        }

        public static FixedSizeIntervalGrouping createFixedSizeIntervalGrouping() {
            final FixedSizeIntervalGrouping fixedSizeIntervalGrouping = new FixedSizeIntervalGrouping();
            // Only the fixed grouping gets an initial size, built from new TimeSpan(0, 0, 1).
            fixedSizeIntervalGrouping.setSize(new TimeSpan(0, 0, 1));
            fixedSizeIntervalGrouping.setName(DataResources.getFixedSizeIntervalGrouping());
            return fixedSizeIntervalGrouping;
        }

        public static VariableSizeIntervalGrouping createVariableSizeIntervalGrouping() {
            final VariableSizeIntervalGrouping variableSizeIntervalGrouping = new VariableSizeIntervalGrouping();
            variableSizeIntervalGrouping.setName(DataResources.getVariableSizeIntervalGrouping());
            return variableSizeIntervalGrouping;
        }

        
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        
        public GroupMembershipFactory() {
        }
    }

    /**
     * Each call returns a new editor; createFilteringConditionEditorFactories fixes the order they
     * are offered in.
     */
    public static final class EditorFactory extends com.belnevo.sfxnet.System.Object
    {
        public static ConditionEditorBase createEqualEditor() {
            return new TimeSpanEqualEditor();
        }

        public static ConditionEditorBase createGreaterThanEditor() {
            return new TimeSpanGreaterThanEditor();
        }

        public static ConditionEditorBase createGreaterThanEqualEditor() {
            return new TimeSpanGreaterThanEqualEditor();
        }

        public static ConditionEditorBase createLessThanEditor() {
            return new TimeSpanLessThanEditor();
        }

        public static ConditionEditorBase createLessThanEqualEditor() {
            return new TimeSpanLessThanEqualEditor();
        }

        public static ConditionEditorBase createNotEqualEditor() {
            return new TimeSpanNotEqualEditor();
        }

        
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        
        public EditorFactory() {
        }
    }

    /**
     * Aggregation stored under the fixed key "Min"; its display name comes from DataResources and
     * is what setAggregationMethod compares.
     */
    public static class MinAggregation extends com.belnevo.sfxnet.System.Object implements IAggregationMethod, IAggregationMethod_1<Nullable<TimeSpan>>
    {
        
        public String getDisplayName() {
            return DataResources.getMinAggregationMethodName();
        }

        
        public String getKey() {
            return "Min";
        }

        
        // Values without a TimeSpan never replace the running result
        public Nullable<TimeSpan> aggregate(Nullable<TimeSpan> value, final Nullable<TimeSpan> nullable, final int n, final boolean b) {
            if (!nullable.kv()) {
                return value;
            }
            // The incoming value takes over when the running value fails the kv check or when
            // TimeSpan.c over the running and incoming spans returns false.
            if (!value.kv() || !TimeSpan.c((TimeSpan)value.getValue(), (TimeSpan)nullable.getValue())) {
                value = nullable;
            }
            return value;
        }

        
        /**
         * Returns null, so no separate source converter is offered for this aggregation.
         */
        public ValueConverter getAggregationSource(final Type type) {
            return null;
        }

        
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        
        public MinAggregation() {
        }
    }

    /**
     * Same structure as MinAggregation under the key "Max", with TimeSpan.b in place of
     * TimeSpan.c.
     */
    public static class MaxAggregation extends com.belnevo.sfxnet.System.Object implements IAggregationMethod, IAggregationMethod_1<Nullable<TimeSpan>>
    {
        
        public String getDisplayName() {
            return DataResources.getMaxAggregationMethodName();
        }

        
        public String getKey() {
            return "Max";
        }

        
        // Values without a TimeSpan never replace the running result
        public Nullable<TimeSpan> aggregate(Nullable<TimeSpan> value, final Nullable<TimeSpan> nullable, final int n, final boolean b) {
            if (!nullable.kv()) {
                return value;
            }
            // The incoming value takes over when the running value fails the kv check or when
            // TimeSpan.b returns false.
            if (!value.kv() || !TimeSpan.b((TimeSpan)value.getValue(), (TimeSpan)nullable.getValue())) {
                value = nullable;
            }
            return value;
        }

        
        public ValueConverter getAggregationSource(final Type type) {
            return null;
        }

        
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        
        public MaxAggregation() {
        }
    }

    /**
     * Precision levels held by the outer field as ints 0 to 4, the same numbers getDefaultFormat
     * switches on; each constant carries one Underlying wrapper created with it.
     */
    public enum TimeSpanPrecision
    {
        Millisecond(0),
        Second(1),
        Minute(2),
        Hour(3),
        Day(4);

        public final Underlying mUnderlyingValue;

        private TimeSpanPrecision(final int n) {
            this.mUnderlyingValue = new Underlying(n);
        }

        /**
         * Int-valued wrapper used when precision is persisted; its static helpers convert between
         * ints, TimeSpanPrecision constants and EnumSets.
         */
        public static class Underlying extends com.belnevo.sfxnet.System.Enum
        {
            public static final int Millisecond = 0;
            public static final int Second = 1;
            public static final int Minute = 2;
            public static final int Hour = 3;
            public static final int Day = 4;
            /**
             * Public and mutable; copy and copyFrom duplicate it.
             */
            public int mValue;

            public static Underlying fromValue(final int n) {
                return new Underlying(n);
            }

            public static int toInt(final Underlying underlying) {
                return underlying.mValue;
            }

            public static int enumToInt(final com.belnevo.sfxnet.System.Enum enum1) {
                return toInt((Underlying)enum1);
            }

            public static int objectToInt(final com.belnevo.sfxnet.System.Object o) {
                return toInt((Underlying)o);
            }

            /**
             * Returns the constant's own wrapper, not a copy, so writing its public mValue changes
             * the value every caller sees for that constant.
             */
            public static Underlying fromPrecision(final TimeSpanPrecision timeSpanPrecision) {
                return timeSpanPrecision.mUnderlyingValue;
            }

            /**
             * ORs the values together. They are not separate bits, so sets can collide: {Second,
             * Hour} gives 1 | 3 = 3, the same as Hour alone, and Millisecond adds nothing because
             * it is 0.
             */
            public static Underlying fromSet(final EnumSet<TimeSpanPrecision> set) {
                int n = 0;
                for (final TimeSpanPrecision timeSpanPrecision : set) {
                    n |= timeSpanPrecision.mUnderlyingValue.mValue;
                }
                return new Underlying(n);
            }

            /**
             * Linear search for the constant with the same value; a number outside 0 to 4, such as
             * 7, throws IllegalArgumentException.
             */
            public static TimeSpanPrecision toPrecision(final Underlying underlying) {
                final TimeSpanPrecision[] values = TimeSpanPrecision.values();
                for (int length = values.length, i = 0; i < length; ++i) {
                    final TimeSpanPrecision timeSpanPrecision = values[i];
                    if (timeSpanPrecision.mUnderlyingValue.mValue == underlying.mValue) {
                        return timeSpanPrecision;
                    }
                }
                throw new IllegalArgumentException();
            }

            public static EnumSet<TimeSpanPrecision> toSet(final Underlying underlying) {
                final TimeSpanPrecision[] values = TimeSpanPrecision.values();
                // Sorting an enum array uses declaration order, Millisecond to Day, which fixes
                // the order the loop below tries constants in.
                Arrays.sort(values);
                final EnumSet<TimeSpanPrecision> none = EnumSet.noneOf(TimeSpanPrecision.class);
                int mValue = underlying.mValue;
                for (int length = values.length, i = 0; i < length; ++i) {
                    final TimeSpanPrecision set = values[i];
                    // A constant is added and its value subtracted when all its bits are still
                    // present. For 3, Millisecond (0) always passes, Second takes 1 leaving 2,
                    // Minute takes 2 leaving 0, and Hour and Day fail, giving {Millisecond,
                    // Second, Minute}; so toSet(fromSet(s)) need not return s.
                    if ((set.mUnderlyingValue.mValue & mValue) == set.mUnderlyingValue.mValue) {
                        mValue -= set.mUnderlyingValue.mValue;
                        none.add(set);
                    }
                }
                return none;
            }

            
            /**
             * Converts to the single matching constant through toPrecision.
             */
            public Enum<?> h() {
                return toPrecision(this);
            }

            
            /**
             * Expands into a set through toSet.
             */
            public EnumSet<?> i() {
                return toSet(this);
            }

            
            public boolean g() {
                return false;
            }

            
            /**
             * Hash combines the class hash with mValue, consistent with b, which compares mValue.
             */
            protected int j() {
                return Underlying.class.hashCode() + this.mValue;
            }

            
            /**
             * Both this and l return a fresh memberwise clone through copy.
             */
            public com.belnevo.sfxnet.System.Enum k() {
                return this.copy();
            }

            
            public EnumBase l() {
                return (EnumBase)this.copy();
            }

            
            /**
             * Equality needs the exact class Underlying, so subclasses never match, and an equal
             * mValue; null gives false.
             */
            protected boolean b(final com.belnevo.sfxnet.System.Object o) {
                if (o == null) {
                    return false;
                }
                if (!((Object)o).getClass().equals(Underlying.class)) {
                    return false;
                }
                return this.mValue == ((Underlying)o).mValue;
            }

            public Underlying copyFrom(final Underlying underlying) {
                return (Underlying)this._shallowCopyFrom(underlying);
            }

            public Underlying copy() {
                return (Underlying)this._memberwiseClone();
            }

            
            /**
             * Copies the base members and then mValue; the argument must be an Underlying.
             */
            @Override
            public com.belnevo.sfxnet.System.Object _shallowCopyFrom(final com.belnevo.sfxnet.System.Object o) {
                super._shallowCopyFrom(o);
                this.mValue = ((Underlying)o).mValue;
                return this;
            }

            
            public static Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }

            
            public Underlying() {
                this(0);
            }

            
            public Underlying(final int mValue) {
                this.mValue = mValue;
            }

            
            /**
             * Copies the value out of the constant's wrapper through copyFrom instead of sharing
             * that wrapper.
             */
            public Underlying(final TimeSpanPrecision timeSpanPrecision) {
                this.copyFrom(timeSpanPrecision.mUnderlyingValue);
            }
        }
    }

    /**
     * Holds 0, 1 and 2, the same slot numbers the outer class passes to its flag set.
     */
    static final class ConstantsHolder extends com.belnevo.sfxnet.System.Object
    {
        public static final int FLAG_FIRST = 0;
        public static final int FLAG_SECOND = 1;
        public static final int FLAG_THIRD = 2;

        private ConstantsHolder() {
        }

        
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
