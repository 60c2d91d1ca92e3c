/*
 * Models one bound data column and the ways its values can be grouped. DataField reads a row value
 * through its PropertyDescriptors, or through a MethodPropertyDescriptor built from a
 * MethodCaller, and then aggregates, compares, formats and persists it. Every settable property
 * sits at a slot index in a PropertyFlagSet; each setter records its slot and calls onChanged,
 * which tells the container. The nested membership classes turn a row into a GroupDefinition,
 * which tests membership and expands title macros, and they build tree expressions describing the
 * same grouping; the interval memberships add origin, direction and end-point rules computed on
 * doubles. Persistence runs through readState and writeState, which must visit properties in the
 * same order, with each nested class handling its base class first and then its own flags.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.Addition;
import com.belnevo.server.internal.Data.Expressions.And;
import com.belnevo.server.internal.Data.Expressions.Condition;
import com.belnevo.server.internal.Data.Expressions.Division;
import com.belnevo.server.internal.Data.Expressions.Floor;
import com.belnevo.server.internal.Data.Expressions.IBinaryOperation;
import com.belnevo.server.internal.Data.Expressions.IDataFieldSortingExpression;
import com.belnevo.server.internal.Data.Expressions.IGroupingExpression;
import com.belnevo.server.internal.Data.Expressions.ILeafOperand;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.LeafOperand;
import com.belnevo.server.internal.Data.Expressions.Multiplication;
import com.belnevo.server.internal.Data.Expressions.NumericCondition;
import com.belnevo.server.internal.Data.Expressions.NumericGreaterThan;
import com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual;
import com.belnevo.server.internal.Data.Expressions.NumericLeaf;
import com.belnevo.server.internal.Data.Expressions.NumericLessThan;
import com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual;
import com.belnevo.server.internal.Data.Expressions.Round;
import com.belnevo.server.internal.Data.Expressions.StringLeaf;
import com.belnevo.server.internal.Data.Expressions.Subtraction;
import com.belnevo.server.internal.Data.Expressions.TreeGroupingExpression;
import com.belnevo.server.internal.Data.Expressions.UnaryOperation;
import com.belnevo.server.internal.Data.Internal.ConditionEditorContainer;
import com.belnevo.server.internal.Data.Internal.GroupMembershipUserControl;
import com.belnevo.server.internal.Data.Internal.IColumnarDataGroup;
import com.belnevo.server.internal.Data.Internal.IDataFieldContainer;
import com.belnevo.server.internal.Data.Internal.IDataFieldEx;
import com.belnevo.server.internal.Data.Internal.IDataGroup;
import com.belnevo.server.internal.Data.Internal.IDataGroupItem;
import com.belnevo.server.internal.Data.Internal.IGroupMembershipEx;
import com.belnevo.server.internal.Data.Internal.IGroupPropertyDescriptor;
import com.belnevo.server.internal.Data.Internal.TreeFieldFilteringConditionContainer;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.FormatStringExpander;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.IStateAndOutputHandler;
import com.belnevo.server.internal.Internal.IStringAmbient;
import com.belnevo.server.internal.Internal.IStringIndexed;
import com.belnevo.server.internal.Internal.MonitoredCollection;
import com.belnevo.server.internal.MethodDelegate;
import com.belnevo.server.internal.PropertyPersistence;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.ValueChangedEventArgs;
import com.belnevo.server.internal.data.DataPropertyDescriptor;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.server.internal.data.ValueConverter;
import com.belnevo.server.internal.data.FirstOperand;
import com.belnevo.server.internal.data.LocalizedStrings;
import com.belnevo.server.internal.data.OperationBuilder;
import com.belnevo.server.internal.data.TypeResolver;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.aco;
import com.belnevo.sfxnet.internal.acw;
import com.belnevo.sfxnet.internal.ad;
import com.belnevo.sfxnet.internal.af;
import com.belnevo.sfxnet.internal.ck;
import com.belnevo.sfxnet.internal.cl;
import com.belnevo.sfxnet.internal.dj;
import com.belnevo.sfxnet.internal.dk;
import com.belnevo.sfxnet.internal.es;
import com.belnevo.sfxnet.internal.ie;
import com.belnevo.sfxnet.internal.jb;
import com.belnevo.sfxnet.internal.jc;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.lb;
import com.belnevo.sfxnet.internal.li;
import com.belnevo.sfxnet.internal.pd;
import com.belnevo.sfxnet.internal.rp;
import com.belnevo.sfxnet.internal.z;

import java.lang.reflect.Method;

/**
 * Base for typed columns. create picks a concrete subclass from a Type, and subclasses supply
 * aggregation methods, default group memberships and leaf operands. The a method below gives the
 * value ordering that GroupMembershipBase.getComparerCore hands out by default. Most state lives
 * in plain fields, but setters route every persisted value through propertyManager, so readState
 * and writeState can tell set values from defaults.
 */
public abstract class DataField extends com.belnevo.sfxnet.System.Object implements IDataFieldEx, IPersistable,
        IPropertyManagerContainer, IStringAmbient, IStringIndexed, af {
    /**
     * Owning container. onChanged reports changes to it, and get_Culture_b__1 borrows its culture
     * when it is an IStringAmbient. It is not persisted, and setContainer does not raise
     * onChanged.
     */
    private IDataFieldContainer container = null;
    /**
     * Consulted only by getDescriptors, and only while propertyDescriptors is still null. Once a
     * MethodPropertyDescriptor has been built from it, replacing the caller no longer affects how
     * values are read.
     */
    private MethodCaller methodCaller = null;
    /**
     * Length of the last non-empty array given to setDescriptors, or the stored
     * PropertyDescriptorCountInternal after a read; getIndex returns it.
     */
    private int propertyDescriptorCount = 0;
    /**
     * Null until getAggregationMethods first runs. resetAggregationMethods sets it back to null,
     * so the defaults are rebuilt on the next get.
     */
    private List<IAggregationMethod> aggregationMethods = null;
    /**
     * Each of the four Can*By flags is only half of its answer: the getter also requires the
     * matching supports* hook. A reset puts each flag back to true, the same value the constructor
     * sets.
     */
    private boolean canFilterBy = false;
    private boolean canGroupBy = false;
    private boolean canPivotBy = false;
    private boolean canSortBy = false;
    /**
     * Built on first request from createFilteringConditionEditorFactories and never persisted.
     */
    private List<IFilteringConditionEditorFactory> filteringConditionEditorFactories = null;
    private CultureInfo culture = null;
    private String dataPath = null;
    private String displayName = null;
    /**
     * String-keyed extra persistable values, created on first write through getDynamicProperties;
     * getPersistable reads the map without creating it.
     */
    private Dictionary<String, IPersistable> dynamicProperties = null;
    private String format = null;
    private GroupMembershipCollection groupMemberships = null;
    private String id = null;
    /**
     * Listeners added through addListener; onIdChanged hands them the old and the new ID.
     */
    private MethodDelegate<String> idChanged = null;
    private boolean isKey = false;
    private boolean isMeasure = false;
    /**
     * Only the value 1 is tested in this class. With 1, empty values are replaced by nullValue
     * during aggregation and in interval expressions; with any other value they are skipped or
     * grouped as null.
     */
    private int nullUsage = 0;
    /**
     * Substitute for empty values when nullUsage is 1. It has no flag slot and is persisted
     * separately, through readNullValue and writeNullValue.
     */
    private com.belnevo.sfxnet.System.Object nullValue = null;
    private DataField parentField = null;
    /**
     * Descriptors used to read row values. getValueDescriptor starts from the first element, and
     * convertValue reads that element directly for expanded columnar groups.
     */
    private PropertyDescriptor[] propertyDescriptors = null;
    private boolean readOnly = false;
    private int sortDirection = 0;
    private IDataFieldSortingExpression sortingExpression = null;
    /**
     * Set by create, by setDescriptors from the first descriptor, and by readState; createTypeInfo
     * and getDescriptors pass it on.
     */
    private Type dataType = null;
    private boolean visible = false;
    /**
     * Tracks, per slot index, which properties were set or changed. The indices are positions in
     * propertyNames, so setFlaggedValue(value, 9) refers to CanFilterBy.
     */
    private PropertyFlagSet propertyManager = new PropertyFlagSet();
    /**
     * The order is the contract: each name's position is the literal slot number used throughout
     * this class and listed in FieldPropertyIds. Inserting or reordering a name would shift every
     * later slot.
     */
    private static String[] propertyNames;
    private EventHandler valueChanged = null;
    /**
     * One object shared by every DataField and passed unchanged to the container on each onChanged
     * call.
     */
    private static ck changeEventArgs;
    /**
     * Raised by setValue; together with valueChanged it decides isEnabled.
     */
    private EventHandler validated = null;

    static {
        propertyNames = null;
        changeEventArgs = null;
        // Twenty-two names fill slots 0 to 21: Type is 0 and PropertyDescriptorCountInternal is
        // 21.
        propertyNames = new String[]{"Type", "DataPath", "Visible", "DisplayName", "ParentField", "SortDirection",
                "SortingExpression", "IsMeasure", "NullUsage", "CanFilterBy", "CanGroupBy", "CanSortBy", "ReadOnly",
                "IsKey", "Culture", "ID", "AggregationMethodList", "GroupMembershipList", "DynamicProperties", "Format",
                "CanPivotBy", "PropertyDescriptorCountInternal"};
        // Created once when the class loads, so onChanged passes the same instance every time and
        // allocates nothing.
        changeEventArgs = new ck(0, 0);
    }

    public DataField() {
        // The second array lists slots 0, 6, 16, 18 and 21. These are exactly the properties
        // writeState writes without a shouldWrite check: Type, SortingExpression,
        // AggregationMethodList, DynamicProperties and PropertyDescriptorCountInternal.
        propertyManager.initialize(propertyNames, new int[]{0, 6, 16, 18, 21});
        // These defaults are the values the reset methods restore, so a fresh field and a fully
        // reset one agree. They are assigned directly, so no flag is set.
        visible = true;
        // getDefaultIsMeasure is overridable, so a subclass's default is read here during
        // construction.
        isMeasure = getDefaultIsMeasure();
        canFilterBy = true;
        canSortBy = true;
        canGroupBy = true;
        canPivotBy = true;
    }

    /**
     * The single method used for this field's aggregate value; subclasses decide how it is stored
     * and how it relates to the getAggregationMethods list.
     */
    public abstract IAggregationMethod getAggregationMethod();

    public abstract void setAggregationMethod(IAggregationMethod method);

    /**
     * Builds the list once from getDefaultAggregationMethods. Later additions or removals stay in
     * that list and are written by writeState, until resetAggregationMethods, or a read that lacks
     * the property, clears it.
     */
    public IList<IAggregationMethod> getAggregationMethods() {
        if (aggregationMethods == null) {
            aggregationMethods = new List((IEnumerable) Array.a(getDefaultAggregationMethods()));
        }
        return aggregationMethods;
    }

    /**
     * Combines capability and choice: a subclass whose supportsFiltering returns false reports
     * false here even after setCanFilterBy(true).
     */
    public boolean getCanFilterBy() {
        return supportsFiltering() && canFilterBy;
    }

    /**
     * The setter pattern used across this class: the field takes whatever setFlaggedValue returns
     * for its slot, here 9, and onChanged then notifies the container.
     */
    public void setCanFilterBy(boolean value) {
        canFilterBy = (Boolean) propertyManager.setFlaggedValue(Boolean.valueOf(value), 9);
        onChanged();
    }

    public boolean getCanGroupBy() {
        return supportsGrouping() && canGroupBy;
    }

    public void setCanGroupBy(boolean value) {
        canGroupBy = (Boolean) propertyManager.setFlaggedValue(Boolean.valueOf(value), 10);
        onChanged();
    }

    public boolean getCanPivotBy() {
        return supportsPivoting() && canPivotBy;
    }

    /**
     * CanPivotBy sits at slot 20, apart from the other Can*By flags, which use slots 9 to 11.
     */
    public void setCanPivotBy(boolean value) {
        canPivotBy = (Boolean) propertyManager.setFlaggedValue(Boolean.valueOf(value), 20);
        onChanged();
    }

    public boolean getCanSortBy() {
        return supportsSorting() && canSortBy;
    }

    public void setCanSortBy(boolean value) {
        canSortBy = (Boolean) propertyManager.setFlaggedValue(Boolean.valueOf(value), 11);
        onChanged();
    }

    /**
     * Same lazy pattern as getAggregationMethods, but with no reset and no persistence, so the
     * list lives as long as the field.
     */
    public IList<IFilteringConditionEditorFactory> getFilteringConditionEditorFactories() {
        if (filteringConditionEditorFactories == null) {
            filteringConditionEditorFactories = new List((IEnumerable) Array.a(createFilteringConditionEditorFactories()));
        }
        return filteringConditionEditorFactories;
    }

    public IDataFieldContainer getContainer() {
        return container;
    }

    /**
     * Plain assignment: no flag, no onChanged and no persistence.
     */
    public void setContainer(IDataFieldContainer container) {
        this.container = container;
    }

    /**
     * valueOrCompute receives the stored culture, slot 14 and a factory naming get_Culture_b__1.
     * That method supplies a culture from the container, which is why it is public.
     */
    public CultureInfo getCulture() {
        return (CultureInfo) propertyManager.valueOrCompute(culture, 14,
                new PropertyFlagSet.ValueFactory(this, "get_Culture_b__1"));
    }

    public void setCulture(CultureInfo info) {
        culture = (CultureInfo) propertyManager.setFlaggedValue(info, 14);
        onChanged();
    }

    /**
     * True unless String.bm reports the data path. With neither an ID nor a data path set, getID
     * and getDisplayName have nothing to fall back on.
     */
    public boolean hasDataPath() {
        return !com.belnevo.sfxnet.System.String.bm(getDataPath());
    }

    public String getDataPath() {
        return dataPath;
    }

    /**
     * Because getID falls back to the data path, this can change the ID of a field that has no
     * explicit ID. Only setID, however, raises the idChanged listeners.
     */
    public void setDataPath(String value) {
        dataPath = (String) propertyManager.setFlaggedValue(value, 1);
        onChanged();
    }

    protected abstract IAggregationMethod[] getDefaultAggregationMethods();

    /**
     * Null here. getFormat uses it only when no format was set, and formatValue treats the result
     * as the field's format.
     */
    public String getDefaultFormat() {
        return null;
    }

    protected abstract IGroupMembership[] getDefaultGroupMemberships();

    /**
     * Read by the constructor, by get_IsMeasure_b__0 and by resetIsMeasure, so one override sets
     * the default in all three places.
     */
    protected boolean getDefaultIsMeasure() {
        return false;
    }

    /**
     * Fallback chain: displayName, then getID(), which in turn falls back to the data path.
     * Example: data path Price with no ID and no display name gives Price.
     */
    public String getDisplayName() {
        return (String) propertyManager.valueOrDefault(displayName, 3, getID());
    }

    public void setDisplayName(String value) {
        displayName = (String) propertyManager.setFlaggedValue(value, 3);
        onChanged();
    }

    /**
     * Recomputed on each call from the current data type; getEditorInfo returns it.
     */
    protected ValueConverter createTypeInfo() {
        return ValueConverter.forType(getDataType());
    }

    private Dictionary<String, IPersistable> getDynamicProperties() {
        if (dynamicProperties == null) {
            dynamicProperties = new Dictionary();
        }
        return dynamicProperties;
    }

    /**
     * Only null falls back to getDefaultFormat. Any other stored value, including one that
     * String.bm would report, is returned as is and left to formatValue.
     */
    public String getFormat() {
        Object unused = null;
        String defaultFormat;
        if (format == null) {
            defaultFormat = getDefaultFormat();
        } else {
            defaultFormat = format;
        }
        return defaultFormat;
    }

    public void setFormat(String value) {
        format = (String) propertyManager.setFlaggedValue(value, 19);
        onChanged();
    }

    public MethodCaller getMethodCaller() {
        return methodCaller;
    }

    public void setMethodCaller(MethodCaller methodCaller) {
        this.methodCaller = methodCaller;
    }

    public abstract IGroupMembership getGroupMembership();

    public abstract void setGroupMembership(IGroupMembership membership);

    /**
     * Starts from getDefaultGroupMemberships on first use. readState can replace the whole
     * collection, and resetGroupMemberships sets it to null, so the next call rebuilds the
     * defaults.
     */
    public IList<IGroupMembership> getGroupMemberships() {
        if (groupMemberships == null) {
            groupMemberships = new GroupMembershipCollection((IEnumerable) Array.a(getDefaultGroupMemberships()));
        }
        return groupMemberships;
    }

    /**
     * An unset ID reads as the data path, and resolve and getKey use this value. Fields are
     * therefore looked up by data path until an ID is given.
     */
    public String getID() {
        return (String) propertyManager.valueOrDefault(id, 15, getDataPath());
    }

    /**
     * The old value is taken through getID before storing, so it may be the data path; the new
     * value handed to listeners is the raw id field. Example: data path Qty with no ID, then
     * setID(Q) reports Qty changing to Q. No onChanged call follows.
     */
    public void setID(String value) {
        String oldId = getID();
        id = (String) propertyManager.setFlaggedValue(value, 15);
        onIdChanged(oldId, id);
    }

    /**
     * Capability hooks. A subclass returns false to remove an operation, whatever the stored
     * Can*By flag says.
     */
    protected boolean supportsFiltering() {
        return true;
    }

    protected boolean supportsGrouping() {
        return true;
    }

    public boolean getIsKey() {
        return isKey;
    }

    public void setIsKey(boolean value) {
        isKey = (Boolean) propertyManager.setFlaggedValue(Boolean.valueOf(value), 13);
        onChanged();
    }

    /**
     * Like getCulture, an unset value is delegated by method name, here to get_IsMeasure_b__0.
     */
    public boolean getIsMeasure() {
        return (Boolean) propertyManager.valueOrCompute(Boolean.valueOf(isMeasure), 7,
                new PropertyFlagSet.ValueFactory(this, "get_IsMeasure_b__0"));
    }

    public void setIsMeasure(boolean value) {
        isMeasure = (Boolean) propertyManager.setFlaggedValue(Boolean.valueOf(value), 7);
        onChanged();
    }

    protected boolean supportsPivoting() {
        return true;
    }

    protected boolean supportsSorting() {
        return true;
    }

    /**
     * Precondition: a non-null descriptor array holds at least one element. When it holds several
     * elements, or a pivot descriptor, the first element must implement IGroupPropertyDescriptor.
     * The unwrapped descriptor is what convertValue uses for ordinary rows.
     */
    private PropertyDescriptor getValueDescriptor() {
        Object unused = null;
        PropertyDescriptor descriptor;
        if (getDescriptors() == null) {
            descriptor = null;
        } else {
            PropertyDescriptor first = getDescriptors()[0];
            // grouped and pivot descriptors wrap the descriptor of the underlying field
            if (getDescriptors().length > 1 || first instanceof AnalysisDataTransformer.PivotPropertyDescriptor) {
                first = ((IGroupPropertyDescriptor) first).getPropertyDescriptor();
            }
            descriptor = first;
        }
        return descriptor;
    }

    public int getNullUsage() {
        return nullUsage;
    }

    public void setNullUsage(int value) {
        nullUsage = (Integer) propertyManager.setFlaggedValue(Integer.valueOf(value), 8);
        onChanged();
    }

    public com.belnevo.sfxnet.System.Object getNullValue() {
        return nullValue;
    }

    /**
     * Not flagged in propertyManager, but it still raises onChanged; writeNullValue persists it.
     */
    public void setNullValue(com.belnevo.sfxnet.System.Object nullValue) {
        this.nullValue = nullValue;
        onChanged();
    }

    public DataField getParentField() {
        return parentField;
    }

    /**
     * Plain assignment with no flag. readState records ParentField in slot 4, and
     * createPersistHandle treats this field as a nested persistable child.
     */
    public void setParentField(DataField parentField) {
        this.parentField = parentField;
    }

    private int getPropertyDescriptorCount() {
        return propertyDescriptorCount;
    }

    private void setPropertyDescriptorCount(int propertyDescriptorCount) {
        this.propertyDescriptorCount = propertyDescriptorCount;
    }

    /**
     * Built lazily and only once. The MethodPropertyDescriptor takes the data path as its name and
     * the current data type, so later changes to either do not reach it until setDescriptors
     * replaces the array. Without a method caller the result stays null, and convertValue then
     * returns null.
     */
    public PropertyDescriptor[] getDescriptors() {
        if (propertyDescriptors == null && getMethodCaller() != null) {
            propertyDescriptors = new PropertyDescriptor[]{
                    new MethodPropertyDescriptor(getMethodCaller(), getDataPath(), getDataType())};
        }
        return propertyDescriptors;
    }

    /**
     * A null or empty array is stored but leaves the count and data type untouched; a null array
     * also lets getDescriptors build one from the method caller again. Example: three group
     * descriptors set the count to 3, and the data type comes from ba() of the first.
     */
    public void setDescriptors(PropertyDescriptor[] propertyDescriptors) {
        this.propertyDescriptors = propertyDescriptors;
        if (this.propertyDescriptors != null && this.propertyDescriptors.length > 0) {
            setPropertyDescriptorCount(this.propertyDescriptors.length);
            if (this.propertyDescriptors[0] != null) {
                dataType = this.propertyDescriptors[0].ba();
            }
        }
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean value) {
        readOnly = (Boolean) propertyManager.setFlaggedValue(Boolean.valueOf(value), 12);
    }

    public IDataFieldContainer getDataFieldContainer() {
        return getContainer();
    }

    public ValueConverter getEditorInfo() {
        return createTypeInfo();
    }

    /**
     * True when valueChanged or validated has any handler attached.
     */
    public boolean isEnabled() {
        return valueChanged != null || validated != null;
    }

    public PropertyDescriptor getPropertyDescriptor() {
        return getValueDescriptor();
    }

    /**
     * Returns the descriptor count kept by setDescriptors or readState, not a position in any
     * list.
     */
    public int getIndex() {
        return getPropertyDescriptorCount();
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        return getDescriptors();
    }

    public void setPropertyDescriptors(PropertyDescriptor[] descriptors) {
        setDescriptors(descriptors);
    }

    public String getClassName() {
        return "DataField";
    }

    public int getSortDirection() {
        return sortDirection;
    }

    public void setSortDirection(int value) {
        sortDirection = (Integer) propertyManager.setFlaggedValue(Integer.valueOf(value), 5);
        onChanged();
    }

    public IDataFieldSortingExpression getSortingExpression() {
        return sortingExpression;
    }

    /**
     * Only an expression that is also IPersistable is recorded in slot 6; any other is stored
     * without touching the flags. writeState writes the expression in either case.
     */
    public void setSortingExpression(IDataFieldSortingExpression expression) {
        sortingExpression = !(expression instanceof IPersistable) ? expression
                : (IDataFieldSortingExpression) propertyManager.setFlaggedValue(expression, 6);
        onChanged();
    }

    public Type getDataType() {
        return dataType;
    }

    /**
     * Plain assignment with no flag and no onChanged. create calls it, while setDescriptors and
     * readState set the field directly.
     */
    public void setDataType(Type dataType) {
        this.dataType = dataType;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean value) {
        visible = (Boolean) propertyManager.setFlaggedValue(Boolean.valueOf(value), 2);
        onChanged();
    }

    /**
     * Reached through the factory in getCulture. It returns the container's culture when the
     * container is an IStringAmbient, and CultureInfo.iw() otherwise.
     */
    public CultureInfo get_Culture_b__1() {
        return getContainer() instanceof IStringAmbient ? ((IStringAmbient) getContainer()).getCulture()
                : CultureInfo.iw();
    }

    /**
     * Factory target for getIsMeasure; it defers to getDefaultIsMeasure.
     */
    public boolean get_IsMeasure_b__0() {
        return getDefaultIsMeasure();
    }

    /**
     * Read side of the NullValue pair. SerializeNull defaults to true when absent, and then
     * NullValue is read through PropertyPersistence; false clears the value. Both paths go through
     * setNullValue and so raise onChanged.
     */
    private void readNullValue(IPersistReader reader) {
        IPersistReader.BooleanProperty serializeNull = new IPersistReader.BooleanProperty("SerializeNull", true);
        reader.readBooleanProperty(serializeNull);
        if (serializeNull.value) {
            PropertyPersistence.ValueContext args = new PropertyPersistence.ValueContext(reader, "NullValue", null, null, false);
            com.belnevo.sfxnet.System.Object object = PropertyPersistence.readValue(args);
            boolean found = args.found;
            setNullValue(object);
        } else {
            setNullValue(null);
        }
    }

    /**
     * With no null value, only SerializeNull is written, as false, so readNullValue then stores
     * null. Otherwise true is written, followed by the value.
     */
    private void writeNullValue(IPersistWriter writer) {
        boolean hasNullValue = com.belnevo.sfxnet.System.Object.op_Inequality(getNullValue(), null);
        writer.writeBoolean("SerializeNull", hasNullValue);
        if (hasNullValue) {
            PropertyPersistence.writeObject(writer, "NullValue", getNullValue(), null);
        }
    }

    /**
     * The starting value is aco.getDefaultValue(Nullable.class), which is also what an empty group
     * yields.
     */
    protected <T> T aggregate(IDataGroup group, IAggregationMethod_1<T> method, DataField.ValueAccessor<T> accessor) {
        return aggregateWithDefault(Nullable.class, group, method, accessor);
    }

    /**
     * valueClass selects both the starting value and the empty-group result. Each kept value is
     * held for one step and aggregated only once the next kept value arrives, so the last one can
     * be passed with isLast true. Example with AggregationLast, values 5, null and 7, null usage
     * 0: 5 is held, null is skipped, 7 arrives and 5 is aggregated as index 0, then 7 is
     * aggregated as index 1 with isLast true, giving 7.
     */
    protected <T> T aggregateWithDefault(Class<?> valueClass, IDataGroup group, IAggregationMethod_1<T> method,
            DataField.ValueAccessor<T> accessor) {
        T current = (T) aco.getDefaultValue(valueClass);
        // group.x() supplies the items. Each one is converted through convertValue before any
        // test, so the empty check sees the field's value rather than the row object.
        IEnumerator enumerator = group.x();
        Object unused = null;
        Object result;
        if (!enumerator.D()) {
            result = current;
        } else {
            // Example with three items: aggregateItem runs with index 0 and then 1 with isLast
            // false, then index 2 with isLast true. A single item gets index 0 with isLast true,
            // so both AggregationFirst and AggregationLast return it. Unless getNullUsage() is 1, an
            // item with an empty value is left out: it is neither aggregated nor counted.
            int index = 0;
            boolean found = false;
            com.belnevo.sfxnet.System.Object value = null;
            // the last item is aggregated separately so the method knows it is the final one
            do {
                com.belnevo.sfxnet.System.Object next = convertValue((com.belnevo.sfxnet.System.Object) enumerator.W());
                // A continue inside a do-while jumps to the loop condition, so a skipped item
                // moves on to the next one without disturbing index or value.
                if (getNullUsage() != 1 && isEmpty(next))
                    continue;
                // index counts only kept items, so for values null, 3, 4 the value 3 is index 0.
                if (found)
                    current = aggregateItem(value, method, accessor, current, index++, false);
                value = next;
                found = true;
            } while (enumerator.D());
            // When every item was skipped, no aggregation runs and the starting value is returned.
            result = found ? aggregateItem(value, method, accessor, current, index, true) : current;
        }
        return (T) result;
    }

    public abstract com.belnevo.sfxnet.System.Object getGroupValue(IDataGroup group);

    /**
     * The accessor turns the raw object into T, and method.aggregate's return becomes the next
     * current. index and isLast pass through unchanged from aggregateWithDefault.
     */
    private <T> T aggregateItem(com.belnevo.sfxnet.System.Object object, IAggregationMethod_1<T> method, DataField.ValueAccessor<T> accessor,
            T current, int index, boolean isLast) {
        // With getNullUsage() 1, a null or dk.bE value is replaced by getNullValue() before the
        // accessor runs; under any other null usage aggregateWithDefault has left it out.
        if (getNullUsage() == 1 && isEmpty(object)) {
            object = getNullValue();
        }
        return method.aggregate(accessor.invoke(object), current, index, isLast);
    }

    /**
     * Shared empty test for aggregation: null, or equal to dk.bE by op_Equality.
     */
    private static boolean isEmpty(com.belnevo.sfxnet.System.Object value) {
        return com.belnevo.sfxnet.System.Object.op_Equality(value, null)
                || com.belnevo.sfxnet.System.Object.op_Equality(value, dk.bE);
    }

    /**
     * The tests run in a fixed order and the first match wins: Boolean, numeric, date-time, image,
     * string, then time span. A type none of them accepts yields null rather than a field. The
     * chosen field receives the type through setDataType.
     */
    public static DataField create(Type type) {
        Object unused = null;
        Object unused2 = null;
        DataField field;
        if (BooleanDataField.isBooleanType(type)) {
            field = new BooleanDataField();
        } else if (NumericDataField.isNumericType(type)) {
            field = new NumericDataField();
        } else if (DateTimeDataField.isDateTimeType(type)) {
            field = new DateTimeDataField();
        } else if (ImageDataField.isImageType(type)) {
            field = new ImageDataField();
        } else if (StringDataField.isStringType(type)) {
            field = new StringDataField();
        } else {
            if (!TimeSpanDataField.isTimeSpanType(type)) {
                return null;
            }
            field = new TimeSpanDataField();
        }
        field.setDataType(type);
        return field;
    }

    public abstract ILeafOperand createLeafOperand();

    public abstract ILeafOperand createValueOperand(com.belnevo.sfxnet.System.Object value);

    /**
     * Each call returns a new RenderableText tied to this field, so its text is formatted with
     * this field's format and culture.
     */
    public FormatStringExpander.IRenderableItem createRenderableItem() {
        return new RenderableText(this);
    }

    /**
     * When String.bm(fieldFormat) is true the pattern is {0}; otherwise String.c fills the field
     * format into the template {{0:{0}}}. The pattern, getCulture() and the value then go to
     * String.a, so a culture change applies on the next call.
     */
    public String formatValue(com.belnevo.sfxnet.System.Object object) {
        String fieldFormat = getFormat();
        String pattern = com.belnevo.sfxnet.System.String.bm(fieldFormat) ? "{0}"
                : com.belnevo.sfxnet.System.String.c("{{0:{0}}}",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(fieldFormat)});
        return com.belnevo.sfxnet.System.String.a(getCulture(), pattern,
                new com.belnevo.sfxnet.System.Object[]{object});
    }

    /**
     * Default: no editors. getFilteringConditionEditorFactories copies whatever a subclass returns
     * here, once.
     */
    protected IFilteringConditionEditorFactory[] createFilteringConditionEditorFactories() {
        return new IFilteringConditionEditorFactory[0];
    }

    /**
     * Lists the nested persistable children: the parent field at slot 4 and the group memberships
     * at slot 17. A fresh handle is built on every call, so it sees the current field references.
     */
    private PropertyFlagSet.ContainerSet createPersistHandle() {
        PropertyFlagSet.ContainerSet handle = new PropertyFlagSet.ContainerSet(2);
        handle.addContainer(parentField, 4);
        handle.addContainer(groupMemberships, 17);
        return handle;
    }

    public static Type getUnderlyingType(Type type) {
        Object unused = null;
        Type underlying;
        if (type.mn() && type.ms() == Type.j(Nullable.class)) {
            underlying = Nullable.k(type);
        } else {
            underlying = type;
        }
        return underlying;
    }

    /**
     * For an expanded IColumnarDataGroup the first descriptor is used as stored, skipping the
     * unwrapping in getValueDescriptor. Any other object, including a collapsed group, goes
     * through getValueDescriptor, and no descriptor gives null. Precondition on the expanded path:
     * getDescriptors() is non-null.
     */
    public com.belnevo.sfxnet.System.Object convertValue(com.belnevo.sfxnet.System.Object object) {
        IColumnarDataGroup group = object instanceof IColumnarDataGroup ? (IColumnarDataGroup) object : null;
        PropertyDescriptor descriptor = group != null && group.isExpanded() ? getDescriptors()[0] : getValueDescriptor();
        Object unused = null;
        com.belnevo.sfxnet.System.Object value;
        if (descriptor != null) {
            value = descriptor.w(object);
        } else {
            value = null;
        }
        return value;
    }

    /**
     * Every setter ends here, and so does every membership change through
     * GroupMembershipBase.onChanged. Without a container the change is silent.
     */
    protected void onChanged() {
        if (getContainer() != null) {
            getContainer().setDataBinding(changeEventArgs);
        }
    }

    /**
     * Each slot follows one pattern. shouldRead decides whether slot N is read; a found value is
     * stored, through setFlaggedValue for most slots; a missing value is reset to its default only
     * when style bit 1 is clear. Example: style 1 keeps current values for absent properties,
     * while style 0 resets them. The slot order must stay identical to writeState.
     */
    protected void readState(IPersistReader reader) {
            propertyManager.readFlags(reader);
            int styleFlag = (reader.getStyle() & 2) != 0 ? 1 : 0;
            // 1 when style bit 1 is clear; every property the reader did not supply is then reset.
            int resetMissing = (reader.getStyle() & 1) == 0 ? 1 : 0;
            boolean typeFound = false;
            // Type is stored straight into dataType without a flag.
            if (propertyManager.shouldRead(reader, 0)) {
                IPersistReader.TypeProperty args = new IPersistReader.TypeProperty("Type", null);
                boolean read = reader.readTypeProperty(args);
                Type value = args.typeValue;
                typeFound = read;
                if (typeFound) {
                    dataType = value;
                }
            }
            // dataType has no reset method, so its null default is assigned inline.
            if (resetMissing != 0 && !typeFound) {
                dataType = null;
            }
            boolean dataPathFound = false;
            if (propertyManager.shouldRead(reader, 1)) {
                IPersistReader.StringProperty args = new IPersistReader.StringProperty("DataPath", null);
                boolean read = reader.readStringProperty(args);
                String value = args.value;
                dataPathFound = read;
                if (dataPathFound) {
                    dataPath = (String) propertyManager.setFlaggedValue(value, 1);
                }
            }
            if (resetMissing != 0 && !dataPathFound) {
                resetDataPath();
            }
            boolean visibleFound = false;
            if (propertyManager.shouldRead(reader, 2)) {
                IPersistReader.BooleanProperty args = new IPersistReader.BooleanProperty("Visible", false);
                boolean read = reader.readBooleanProperty(args);
                boolean value = args.value;
                visibleFound = read;
                if (visibleFound) {
                    visible = (Boolean) propertyManager.setFlaggedValue(Boolean.valueOf(value), 2);
                }
            }
            if (resetMissing != 0 && !visibleFound) {
                resetVisible();
            }
            boolean displayNameFound = false;
            if (propertyManager.shouldRead(reader, 3)) {
                IPersistReader.StringProperty args = new IPersistReader.StringProperty("DisplayName", null);
                boolean read = reader.readStringProperty(args);
                String value = args.value;
                displayNameFound = read;
                if (displayNameFound) {
                    displayName = (String) propertyManager.setFlaggedValue(value, 3);
                }
            }
            if (resetMissing != 0 && !displayNameFound) {
                resetDisplayName();
            }
            boolean parentFieldFound = false;
            if (propertyManager.shouldRead(reader, 4)) {
                // The current parent field is passed in with the name, and args.flag reports
                // afterwards whether the property was present.
                IPersistReader.ObjectProperty args = new IPersistReader.ObjectProperty("ParentField", parentField, null,
                        parentFieldFound);
                com.belnevo.sfxnet.System.Object object = reader.readObjectProperty(args);
                parentFieldFound = args.flag;
                DataField field = (DataField) object;
                if (parentFieldFound) {
                    parentField = (DataField) propertyManager.setFlaggedValue(field, 4);
                }
            }
            if (resetMissing != 0 && !parentFieldFound) {
                // The reset uses setChangedValue, as the reset methods do, with null as the
                // default.
                parentField = (DataField) propertyManager.setChangedValue(4, null);
            }
            boolean sortDirectionFound = false;
            if (propertyManager.shouldRead(reader, 5)) {
                IPersistReader.TypeReferenceProperty args = new IPersistReader.TypeReferenceProperty("SortDirection",
                        Type.j(SortDirection.Underlying.class), sortDirectionFound);
                // Enums arrive as a long from readEnumProperty and are narrowed to int for
                // storage; SortDirection.Underlying names the stored type.
                long read = reader.readEnumProperty(args);
                sortDirectionFound = args.flag;
                int value = (int) read;
                if (sortDirectionFound) {
                    sortDirection = (Integer) propertyManager.setFlaggedValue(Integer.valueOf(value), 5);
                }
            }
            if (resetMissing != 0 && !sortDirectionFound) {
                resetSortDirection();
            }
            boolean sortingExpressionFound = false;
            if (propertyManager.shouldRead(reader, 6)) {
                IPersistReader.ObjectProperty args = new IPersistReader.ObjectProperty("SortingExpression",
                        (com.belnevo.sfxnet.System.Object) sortingExpression, null, sortingExpressionFound);
                com.belnevo.sfxnet.System.Object object = reader.readObjectProperty(args);
                sortingExpressionFound = args.flag;
                IDataFieldSortingExpression expression = (IDataFieldSortingExpression) object;
                if (sortingExpressionFound) {
                    // The sorting expression is assigned without touching slot 6, unlike
                    // setSortingExpression.
                    sortingExpression = expression;
                }
            }
            if (resetMissing != 0 && !sortingExpressionFound) {
                sortingExpression = null;
            }
            boolean isMeasureFound = false;
            if (propertyManager.shouldRead(reader, 7)) {
                IPersistReader.BooleanProperty args = new IPersistReader.BooleanProperty("IsMeasure", false);
                boolean read = reader.readBooleanProperty(args);
                boolean value = args.value;
                isMeasureFound = read;
                if (isMeasureFound) {
                    isMeasure = (Boolean) propertyManager.setFlaggedValue(Boolean.valueOf(value), 7);
                }
            }
            if (resetMissing != 0 && !isMeasureFound) {
                resetIsMeasure();
            }
            boolean nullUsageFound = false;
            if (propertyManager.shouldRead(reader, 8)) {
                IPersistReader.TypeReferenceProperty args = new IPersistReader.TypeReferenceProperty("NullUsage",
                        Type.j(NullUsage.Underlying.class), nullUsageFound);
                long read = reader.readEnumProperty(args);
                nullUsageFound = args.flag;
                int value = (int) read;
                if (nullUsageFound) {
                    nullUsage = (Integer) propertyManager.setFlaggedValue(Integer.valueOf(value), 8);
                }
            }
            if (resetMissing != 0 && !nullUsageFound) {
                resetNullUsage();
            }
            boolean canFilterByFound = false;
            if (propertyManager.shouldRead(reader, 9)) {
                IPersistReader.BooleanProperty args = new IPersistReader.BooleanProperty("CanFilterBy", false);
                boolean read = reader.readBooleanProperty(args);
                boolean value = args.value;
                canFilterByFound = read;
                if (canFilterByFound) {
                    canFilterBy = (Boolean) propertyManager.setFlaggedValue(Boolean.valueOf(value), 9);
                }
            }
            if (resetMissing != 0 && !canFilterByFound) {
                resetCanFilterBy();
            }
            boolean canGroupByFound = false;
            if (propertyManager.shouldRead(reader, 10)) {
                IPersistReader.BooleanProperty args = new IPersistReader.BooleanProperty("CanGroupBy", false);
                boolean read = reader.readBooleanProperty(args);
                boolean value = args.value;
                canGroupByFound = read;
                if (canGroupByFound) {
                    canGroupBy = (Boolean) propertyManager.setFlaggedValue(Boolean.valueOf(value), 10);
                }
            }
            if (resetMissing != 0 && !canGroupByFound) {
                resetCanGroupBy();
            }
            boolean canSortByFound = false;
            if (propertyManager.shouldRead(reader, 11)) {
                IPersistReader.BooleanProperty args = new IPersistReader.BooleanProperty("CanSortBy", false);
                boolean read = reader.readBooleanProperty(args);
                boolean value = args.value;
                canSortByFound = read;
                if (canSortByFound) {
                    canSortBy = (Boolean) propertyManager.setFlaggedValue(Boolean.valueOf(value), 11);
                }
            }
            if (resetMissing != 0 && !canSortByFound) {
                resetCanSortBy();
            }
            boolean readOnlyFound = false;
            if (propertyManager.shouldRead(reader, 12)) {
                IPersistReader.BooleanProperty args = new IPersistReader.BooleanProperty("ReadOnly", false);
                boolean read = reader.readBooleanProperty(args);
                boolean value = args.value;
                readOnlyFound = read;
                if (readOnlyFound) {
                    readOnly = (Boolean) propertyManager.setFlaggedValue(Boolean.valueOf(value), 12);
                }
            }
            if (resetMissing != 0 && !readOnlyFound) {
                resetReadOnly();
            }
            boolean isKeyFound = false;
            if (propertyManager.shouldRead(reader, 13)) {
                IPersistReader.BooleanProperty args = new IPersistReader.BooleanProperty("IsKey", false);
                boolean read = reader.readBooleanProperty(args);
                boolean value = args.value;
                isKeyFound = read;
                if (isKeyFound) {
                    isKey = (Boolean) propertyManager.setFlaggedValue(Boolean.valueOf(value), 13);
                }
            }
            if (resetMissing != 0 && !isKeyFound) {
                resetIsKey();
            }
            boolean cultureFound = false;
            if (propertyManager.shouldRead(reader, 14)) {
                IPersistReader.CultureProperty args = new IPersistReader.CultureProperty("Culture", null);
                boolean read = reader.readCultureProperty(args);
                CultureInfo value = args.cultureValue;
                cultureFound = read;
                if (cultureFound) {
                    culture = (CultureInfo) propertyManager.setFlaggedValue(value, 14);
                }
            }
            if (resetMissing != 0 && !cultureFound) {
                resetCulture();
            }
            boolean idFound = false;
            if (propertyManager.shouldRead(reader, 15)) {
                IPersistReader.StringProperty args = new IPersistReader.StringProperty("ID", null);
                boolean read = reader.readStringProperty(args);
                String value = args.value;
                idFound = read;
                if (idFound) {
                    id = (String) propertyManager.setFlaggedValue(value, 15);
                }
            }
            if (resetMissing != 0 && !idFound) {
                resetID();
            }
            boolean aggregationMethodsFound = false;
            if (propertyManager.shouldRead(reader, 16)) {
                // The existing list is passed in together with the List type. A missing list under
                // resetMissing becomes null and is rebuilt from the defaults on the next
                // getAggregationMethods.
                IPersistReader.CollectionProperty args = new IPersistReader.CollectionProperty("AggregationMethodList",
                        aggregationMethods, Type.j(List.class), null, aggregationMethodsFound);
                ICollection collection = reader.readCollectionProperty(args);
                aggregationMethodsFound = args.flag;
                List list = (List) collection;
                if (aggregationMethodsFound) {
                    aggregationMethods = list;
                }
            }
            if (resetMissing != 0 && !aggregationMethodsFound) {
                resetAggregationMethods();
            }
            boolean groupMembershipsFound = false;
            if (propertyManager.shouldRead(reader, 17)) {
                IPersistReader.CollectionProperty args = new IPersistReader.CollectionProperty("GroupMembershipList",
                        groupMemberships, Type.j(GroupMembershipCollection.class), null, groupMembershipsFound);
                ICollection collection = reader.readCollectionProperty(args);
                groupMembershipsFound = args.flag;
                GroupMembershipCollection memberships = (GroupMembershipCollection) collection;
                if (groupMembershipsFound) {
                    // The collection read is stored through slot 17. A missing one is set to null
                    // and later rebuilt by getGroupMemberships.
                    groupMemberships = (GroupMembershipCollection) propertyManager.setFlaggedValue(memberships, 17);
                }
            }
            if (resetMissing != 0 && !groupMembershipsFound) {
                resetGroupMemberships();
            }
            int unusedCount = 0;
            // Dynamic properties have no reset branch. When absent, the dictionary keeps its
            // entries, and entries read here are stored into the existing dictionary rather than a
            // new one.
            if (propertyManager.shouldRead(reader, 18)) {
                readDynamicProperties(reader);
            }
            boolean formatFound = false;
            if (propertyManager.shouldRead(reader, 19)) {
                IPersistReader.StringProperty args = new IPersistReader.StringProperty("Format", null);
                boolean read = reader.readStringProperty(args);
                String value = args.value;
                formatFound = read;
                if (formatFound) {
                    format = (String) propertyManager.setFlaggedValue(value, 19);
                }
            }
            if (resetMissing != 0 && !formatFound) {
                resetFormat();
            }
            boolean canPivotByFound = false;
            if (propertyManager.shouldRead(reader, 20)) {
                IPersistReader.BooleanProperty args = new IPersistReader.BooleanProperty("CanPivotBy", false);
                boolean read = reader.readBooleanProperty(args);
                boolean value = args.value;
                canPivotByFound = read;
                if (canPivotByFound) {
                    canPivotBy = (Boolean) propertyManager.setFlaggedValue(Boolean.valueOf(value), 20);
                }
            }
            if (resetMissing != 0 && !canPivotByFound) {
                resetCanPivotBy();
            }
            boolean descriptorCountFound = false;
            if (propertyManager.shouldRead(reader, 21)) {
                // Read as UInt16, matching writeState's writeInt. Only setPropertyDescriptorCount
                // is touched, not the descriptors themselves.
                IPersistReader.IntProperty args = new IPersistReader.IntProperty("PropertyDescriptorCountInternal", 0);
                boolean read = reader.readUInt16Property(args);
                int value = args.value;
                descriptorCountFound = read;
                if (descriptorCountFound) {
                    setPropertyDescriptorCount(value);
                }
            }
            if (resetMissing != 0 && !descriptorCountFound) {
                setPropertyDescriptorCount(0);
            }
            // Read last and unconditionally, mirroring writeNullValue at the end of writeState. It
            // calls setNullValue, so every read raises onChanged here.
            readNullValue(reader);
    }

    /**
     * Layout: a DynamicProperties node holding Count, then Count Item nodes, each with Key and
     * Value. An Item whose Key is missing is passed over. Each isNamed call is paired with a reset
     * call, the last one for the DynamicProperties node itself, the same pairing
     * writeDynamicProperties uses.
     */
    private void readDynamicProperties(IPersistReader reader) {
        reader.isNamed("DynamicProperties");
        IPersistReader.IntProperty countArgs = new IPersistReader.IntProperty("Count", 0);
        boolean countRead = reader.readUInt16Property(countArgs);
        int count = countArgs.value;
        boolean countFound = countRead;
        // A Count of 0, including one that was not found, reads no Item nodes.
        for (int index = 0; index < count; index++) {
            reader.isNamed("Item");
            String defaultKey = null;
            Object defaultValue = null;
            IPersistReader.StringProperty keyArgs = new IPersistReader.StringProperty("Key", defaultKey);
            boolean keyRead = reader.readStringProperty(keyArgs);
            String key = keyArgs.value;
            boolean keyFound = keyRead;
            if (keyFound) {
                IPersistReader.ObjectProperty valueArgs = new IPersistReader.ObjectProperty("Value",
                        (com.belnevo.sfxnet.System.Object) defaultValue, null, keyFound);
                com.belnevo.sfxnet.System.Object object = reader.readObjectProperty(valueArgs);
                boolean found = valueArgs.flag;
                IPersistable persistable = (IPersistable) object;
                // Only a found value is stored under its key, through the same Dictionary.c call
                // as setPersistable.
                if (found) {
                    getDynamicProperties().c(key, persistable);
                }
            }
            reader.reset();
        }
        reader.reset();
    }

    /**
     * Called by reset(). The handle passes propertyManager to the parent field and the group
     * memberships through commitAll.
     */
    protected void onBeginState() {
        createPersistHandle().commitAll(propertyManager);
    }

    /**
     * Commits this field's own flags; unlike onBeginState, it does not visit the nested children.
     */
    public void resetState() {
        propertyManager.commitChanges();
    }

    private void onIdChanged(String oldId, String newId) {
        if (idChanged != null) {
            idChanged.Invoke(new Object[]{this, new ValueChangedEventArgs(oldId, newId)});
        }
    }

    /**
     * Nulls the list rather than emptying it, so the next getAggregationMethods rebuilds the
     * defaults. No slot is touched, because slot 16 is written unconditionally.
     */
    public void resetAggregationMethods() {
        aggregationMethods = null;
    }

    /**
     * The reset methods use setChangedValue with the default value and do not call onChanged;
     * readState relies on them for absent properties.
     */
    public void resetCanFilterBy() {
        canFilterBy = (Boolean) propertyManager.setChangedValue(9, Boolean.valueOf(true));
    }

    public void resetCanGroupBy() {
        canGroupBy = (Boolean) propertyManager.setChangedValue(10, Boolean.valueOf(true));
    }

    public void resetCanPivotBy() {
        canPivotBy = (Boolean) propertyManager.setChangedValue(20, Boolean.valueOf(true));
    }

    public void resetCanSortBy() {
        canSortBy = (Boolean) propertyManager.setChangedValue(11, Boolean.valueOf(true));
    }

    public void resetCulture() {
        culture = (CultureInfo) propertyManager.setChangedValue(14, null);
    }

    public void resetDataPath() {
        dataPath = (String) propertyManager.setChangedValue(1, null);
    }

    protected void onEndState() {
        createPersistHandle().resetAll(propertyManager);
    }

    public void resetDisplayName() {
        displayName = (String) propertyManager.setChangedValue(3, null);
    }

    public void resetFormat() {
        format = (String) propertyManager.setChangedValue(19, null);
    }

    public void resetGroupMemberships() {
        groupMemberships = (GroupMembershipCollection) propertyManager.setChangedValue(17, null);
    }

    public void resetID() {
        id = (String) propertyManager.setChangedValue(15, null);
    }

    public void resetIsKey() {
        isKey = (Boolean) propertyManager.setChangedValue(13, Boolean.valueOf(false));
    }

    /**
     * The default comes from getDefaultIsMeasure, so a subclass that overrides it resets to its
     * own value.
     */
    public void resetIsMeasure() {
        isMeasure = (Boolean) propertyManager.setChangedValue(7, Boolean.valueOf(getDefaultIsMeasure()));
    }

    public void resetNullUsage() {
        nullUsage = (Integer) propertyManager.setChangedValue(8, Integer.valueOf(0));
    }

    public void resetReadOnly() {
        readOnly = (Boolean) propertyManager.setChangedValue(12, Boolean.valueOf(false));
    }

    public void resetSortDirection() {
        sortDirection = (Integer) propertyManager.setChangedValue(5, Integer.valueOf(0));
    }

    public void resetVisible() {
        visible = (Boolean) propertyManager.setChangedValue(2, Boolean.valueOf(true));
    }

    /**
     * Writes this field's flags at level and index, then lets the persist handle visit the nested
     * children one level deeper, starting at index 0. hasValue and dirty are cleared first, so the
     * values handed back come only from the children's visit in builderContext.
     */
    protected void applyState(FieldState state) {
        propertyManager.writeState(state.context, state.level, state.index);
        state.dirty = false;
        state.hasValue = state.dirty;
        PropertyFlagSet.ContainerSet.VisitState builderContext =
                new PropertyFlagSet.ContainerSet.VisitState(propertyManager, state.context,
                        state.level + 1, 0, state.loading, state.hasValue, state.dirty);
        createPersistHandle().collectChanges(builderContext);
        state.hasValue = builderContext.hasChanges;
        state.dirty = builderContext.isPartial;
    }

    /**
     * Returns the collection's field for this field's ID, or this field when none is found.
     * Example: a field whose ID is Qty resolves to whatever the collection finds for Qty, if
     * anything.
     */
    protected DataField resolve(DataFieldCollection collection) {
        return collection.findField(getID()) == null ? this : collection.findField(getID());
    }

    /**
     * Rewrites context.field in place. A null field is left null, and the collection is not
     * consulted.
     */
    public static void resolveContext(DataFieldContext context) {
        if (context.field != null) {
            context.field = context.field.resolve(context.collection);
        }
    }

    /**
     * Reading counterpart of applyState: this field's own flags at level and index when present,
     * then the nested children at level+1 from index 0.
     */
    protected void applyLayoutCore(BinaryReader layout, int level, int index, boolean recursive) {
        propertyManager.readIfPresent(layout, level, index);
        createPersistHandle().writeAll(propertyManager, layout, level + 1, 0, recursive);
    }

    /**
     * The order must match readState slot by slot. The slots listed in the constructor's
     * initialize array, 0, 6, 16, 18 and 21, are written without shouldWrite; the rest only when
     * their flag calls for it.
     */
    protected void writeState(IPersistWriter writer) {
            propertyManager.writeFlags(writer);
            int styleFlag = (writer.getStyle() & 2) != 0 ? 1 : 0;
            writer.writeType("Type", dataType);
            if (propertyManager.shouldWrite(writer, 1)) {
                writer.writeString("DataPath", dataPath);
            }
            if (propertyManager.shouldWrite(writer, 2)) {
                writer.writeBoolean("Visible", visible);
            }
            if (propertyManager.shouldWrite(writer, 3)) {
                writer.writeString("DisplayName", displayName);
            }
            if (propertyManager.shouldWrite(writer, 4)) {
                writer.writeObject("ParentField", parentField, null);
            }
            if (propertyManager.shouldWrite(writer, 5)) {
                writer.writeLongTyped("SortDirection", sortDirection, Type.j(SortDirection.Underlying.class));
            }
            writer.writeObject("SortingExpression", (com.belnevo.sfxnet.System.Object) sortingExpression, null);
            if (propertyManager.shouldWrite(writer, 7)) {
                writer.writeBoolean("IsMeasure", isMeasure);
            }
            if (propertyManager.shouldWrite(writer, 8)) {
                writer.writeLongTyped("NullUsage", nullUsage, Type.j(NullUsage.Underlying.class));
            }
            if (propertyManager.shouldWrite(writer, 9)) {
                writer.writeBoolean("CanFilterBy", canFilterBy);
            }
            if (propertyManager.shouldWrite(writer, 10)) {
                writer.writeBoolean("CanGroupBy", canGroupBy);
            }
            if (propertyManager.shouldWrite(writer, 11)) {
                writer.writeBoolean("CanSortBy", canSortBy);
            }
            if (propertyManager.shouldWrite(writer, 12)) {
                writer.writeBoolean("ReadOnly", readOnly);
            }
            if (propertyManager.shouldWrite(writer, 13)) {
                writer.writeBoolean("IsKey", isKey);
            }
            if (propertyManager.shouldWrite(writer, 14)) {
                writer.writeCulture("Culture", culture);
            }
            if (propertyManager.shouldWrite(writer, 15)) {
                writer.writeString("ID", id);
            }
            writer.writeCollection("AggregationMethodList", aggregationMethods, Type.j(List.class), null);
            if (propertyManager.shouldWrite(writer, 17)) {
                writer.writeCollection("GroupMembershipList", groupMemberships,
                        Type.j(GroupMembershipCollection.class), null);
            }
            // Always written, even when empty, because writeDynamicProperties creates the
            // dictionary before counting it.
            writeDynamicProperties(writer);
            if (propertyManager.shouldWrite(writer, 19)) {
                writer.writeString("Format", format);
            }
            if (propertyManager.shouldWrite(writer, 20)) {
                writer.writeBoolean("CanPivotBy", canPivotBy);
            }
            // The descriptors themselves are not written, only their count. After a read,
            // getIndex() reports the stored value until setDescriptors is called with a
            // non-empty array.
            writer.writeInt("PropertyDescriptorCountInternal", getPropertyDescriptorCount());
            writeNullValue(writer);
    }

    /**
     * Writes Count, then one Item node per entry with Key and Value. getDynamicProperties creates
     * an empty dictionary when needed, so the node is written every time, with a Count of 0 when
     * nothing is stored.
     */
    private void writeDynamicProperties(IPersistWriter writer) {
        writer.isNamed("DynamicProperties");
        writer.writeInt("Count", getDynamicProperties().getCount());
        try {
            IEnumerator enumerator = ((IEnumerable) getDynamicProperties()).x();
            while (enumerator.D()) {
                // Entries come back from the enumerator as ad, giving key and value; the key is
                // cast to String.
                ad entry = (ad) enumerator.W();
                writer.isNamed("Item");
                writer.writeString("Key", (String) entry.getKey());
                writer.writeObject("Value", (com.belnevo.sfxnet.System.Object) entry.getValue(), null);
                writer.reset();
            }
        } catch (Throwable e) {
            throw e;
        }
        writer.reset();
    }

    /**
     * Records the current data path in slot 1 through setFlaggedValue, without changing it or
     * calling onChanged.
     */
    public void markDataPathSet() {
        propertyManager.setFlaggedValue(dataPath, 1);
    }

    /**
     * Each is*Modified helper reports propertyManager.isChanged for its slot number in
     * propertyNames.
     */
    private boolean isCanFilterByModified() {
        return propertyManager.isChanged(9);
    }

    private boolean isCanGroupByModified() {
        return propertyManager.isChanged(10);
    }

    private boolean isCanPivotByModified() {
        return propertyManager.isChanged(20);
    }

    private boolean isCanSortByModified() {
        return propertyManager.isChanged(11);
    }

    private boolean isCultureModified() {
        return propertyManager.isChanged(14);
    }

    private boolean isDataPathModified() {
        return propertyManager.isChanged(1);
    }

    private boolean isDisplayNameModified() {
        return propertyManager.isChanged(3);
    }

    private boolean isFormatModified() {
        return propertyManager.isChanged(19);
    }

    private boolean isGroupMembershipsModified() {
        return propertyManager.isChanged(17);
    }

    private boolean isIdModified() {
        return propertyManager.isChanged(15);
    }

    private boolean isIsKeyModified() {
        return propertyManager.isChanged(13);
    }

    private boolean isIsMeasureModified() {
        return propertyManager.isChanged(7);
    }

    private boolean isNullUsageModified() {
        return propertyManager.isChanged(8);
    }

    private boolean isReadOnlyModified() {
        return propertyManager.isChanged(12);
    }

    private boolean isSortDirectionModified() {
        return propertyManager.isChanged(5);
    }

    private boolean isVisibleModified() {
        return propertyManager.isChanged(2);
    }

    /**
     * MemberwiseClone of this field; the _shallowCopyFrom override below shows which fields a
     * shallow copy carries over by reference.
     */
    public DataField getDataField() {
        return (DataField) super.MemberwiseClone();
    }

    public ILeafOperand getLeafOperand() {
        return createLeafOperand();
    }

    public ILeafOperand createLeafOperand(com.belnevo.sfxnet.System.Object object) {
        return createValueOperand(object);
    }

    public FormatStringExpander.IRenderableItem getRenderableItem() {
        return createRenderableItem();
    }

    /**
     * Reads without creating the dictionary, so a field that never stored a dynamic property
     * returns null. The result of dynamicProperties.a decides between lookup.value and null.
     */
    public IPersistable getPersistable(String key) {
        Object unused = null;
        IPersistable persistable;
        if (dynamicProperties == null) {
            persistable = null;
        } else {
            z.a lookup = new z.a(key, null);
            boolean found = dynamicProperties.a(lookup);
            IPersistable value = (IPersistable) lookup.value;
            if (found) {
                persistable = value;
            } else {
                persistable = null;
            }
        }
        return persistable;
    }

    /**
     * Obtains a ConditionEditorContainer from the TypeResolver instance and points it at this
     * field through setField.
     */
    public ConditionEditorContainer getConditionEditor() {
        ConditionEditorContainer editor = TypeResolver.getInstance().resolve(ConditionEditorContainer.class);
        editor.setField(this);
        return editor;
    }

    public ConditionEditorContainer createConditionEditor(TreeFieldFilteringConditionContainer container) {
        // Unlike getConditionEditor, the editor is set up from the tree condition container and
        // setField is not called.
        ConditionEditorContainer editor = TypeResolver.getInstance().resolve(ConditionEditorContainer.class);
        editor.applyConditionContainer(container);
        return editor;
    }

    /**
     * Raises valueChanged and changes nothing on the field; with no handler it does nothing.
     */
    public void resetValue() {
        if (valueChanged != null) {
            // valueChanged always reports this field as the sender, whereas setValue
            // forwards the sender it is given.
            valueChanged.Invoke(new Object[]{this, EventArgs.hC});
        }
    }

    /**
     * Raises validated with the caller's sender and stores nothing; with no handler it does
     * nothing.
     */
    public void setValue(com.belnevo.sfxnet.System.Object sender) {
        if (validated != null) {
            validated.Invoke(new Object[]{sender, EventArgs.hC});
        }
    }

    /**
     * Creates the dictionary on first use and stores the value under key through Dictionary.c, the
     * same call readDynamicProperties uses.
     */
    public void setPersistable(String key, IPersistable persistable) {
        getDynamicProperties().c(key, persistable);
    }

    public void readFrom(IPersistReader reader) {
        readState(reader);
    }

    public void writeTo(IPersistWriter writer) {
        writeState(writer);
    }

    /**
     * reset and flush map onto onBeginState and onEndState.
     */
    public void reset() {
        onBeginState();
    }

    public void flush() {
        onEndState();
    }

    /**
     * Field names differ between the two state types: node maps to context, expanded to loading,
     * selected to hasValue and visible to dirty. After applyState, the results go back into
     * selected and visible.
     */
    public void addEntry(IPropertyManagerContainer.NodeState containerState) {
        FieldState state = new FieldState(containerState.node, containerState.level, containerState.index,
                containerState.expanded, containerState.selected, containerState.visible);
        applyState(state);
        containerState.selected = state.hasValue;
        containerState.visible = state.dirty;
    }

    public void setEntry(BinaryReader layout, int level, int index, boolean recursive) {
        applyLayoutCore(layout, level, index, recursive);
    }

    /**
     * Looks up key in LocalizedStrings under the field's effective culture, which may be the
     * container's.
     */
    public String localize(String key) {
        return LocalizedStrings.lookup(key, getCulture());
    }

    /**
     * The key a field is indexed by is its ID, as in DataFieldCollection.getFieldKey.
     */
    public String getKey() {
        return getID();
    }

    /**
     * Checks the field's class in a fixed order and asks that class whether the type fits. A field
     * of none of the listed classes is incompatible with every type.
     */
    public static boolean isCompatible(DataField field, Type type) {
        int unused = 0;
        boolean compatible;
        if (field instanceof NumericDataField) {
            compatible = NumericDataField.isNumericType(type);
        } else if (field instanceof DateTimeDataField) {
            compatible = DateTimeDataField.isDateTimeType(type);
        } else if (field instanceof TimeSpanDataField) {
            compatible = TimeSpanDataField.isTimeSpanType(type);
        } else if (field instanceof StringDataField) {
            compatible = StringDataField.isStringType(type);
        } else {
            compatible = field instanceof ImageDataField && ImageDataField.isImageType(type);
        }
        return compatible;
    }

    /**
     * Ordering used when the field acts as the comparer. Example: a(null, 5) is -1, a(5, null) is
     * 1, and a(null, null) is 0 through the first equality test. A Nullable left side is unwrapped
     * first; after that the precondition is that left implements IComparable, or the cast throws
     * ClassCastException.
     */
    public int a(com.belnevo.sfxnet.System.Object left, com.belnevo.sfxnet.System.Object right) {
        int unused = 0;
        int result;
        if (com.belnevo.sfxnet.System.Object.op_Equality(left, right)) {
            result = 0;
        } else {
            int unused2 = 0;
            int comparison;
            // null and DBNull values sort before everything else
            if (!com.belnevo.sfxnet.System.Object.op_Equality(left, null) && !left.Equals(dk.bE)) {
                if (!com.belnevo.sfxnet.System.Object.op_Equality(right, null) && !right.Equals(dk.bE)) {
                    if (left instanceof Nullable) {
                        left = acw.W(Nullable.a((Nullable) left));
                    }
                    comparison = ((IComparable) left).h(right);
                } else {
                    comparison = 1;
                }
            } else {
                comparison = -1;
            }
            result = comparison;
        }
        return result;
    }

    @Override
    public String ToString() {
        return getDisplayName();
    }

    /**
     * Copies every field by reference, so the copy shares the lists, dictionary, memberships,
     * descriptors and event handlers with the source. Only propertyManager keeps its own state,
     * filled through copyFrom into this instance's set.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
        super._shallowCopyFrom((DataField) object);
        container = ((DataField) object).container;
        methodCaller = ((DataField) object).methodCaller;
        propertyDescriptorCount = ((DataField) object).propertyDescriptorCount;
        aggregationMethods = ((DataField) object).aggregationMethods;
        canFilterBy = ((DataField) object).canFilterBy;
        canGroupBy = ((DataField) object).canGroupBy;
        canPivotBy = ((DataField) object).canPivotBy;
        canSortBy = ((DataField) object).canSortBy;
        filteringConditionEditorFactories = ((DataField) object).filteringConditionEditorFactories;
        culture = ((DataField) object).culture;
        dataPath = ((DataField) object).dataPath;
        displayName = ((DataField) object).displayName;
        dynamicProperties = ((DataField) object).dynamicProperties;
        format = ((DataField) object).format;
        groupMemberships = ((DataField) object).groupMemberships;
        id = ((DataField) object).id;
        idChanged = ((DataField) object).idChanged;
        isKey = ((DataField) object).isKey;
        isMeasure = ((DataField) object).isMeasure;
        nullUsage = ((DataField) object).nullUsage;
        nullValue = ((DataField) object).nullValue;
        parentField = ((DataField) object).parentField;
        propertyDescriptors = ((DataField) object).propertyDescriptors;
        readOnly = ((DataField) object).readOnly;
        sortDirection = ((DataField) object).sortDirection;
        sortingExpression = ((DataField) object).sortingExpression;
        dataType = ((DataField) object).dataType;
        visible = ((DataField) object).visible;
        propertyManager.copyFrom(((DataField) object).propertyManager);
        valueChanged = ((DataField) object).valueChanged;
        validated = ((DataField) object).validated;
        return this;
    }

    /**
     * Gives this instance a new PropertyFlagSet through initPropertyManager; each nested class has
     * its own initPropertyManager for its own set.
     */
    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        initPropertyManager();
    }

    public void initPropertyManager() {
        propertyManager = new PropertyFlagSet();
    }

    /**
     * Each call returns a new BelneVo_WebForms_Data_8; the nested types repeat the same method.
     */
    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Data_8();
    }

    /**
     * Creates a ReferenceDataField for the ID. resolve and resolveContext replace a field with the
     * collection's field under the same ID.
     */
    public static DataField createReference(String id) {
        return new ReferenceDataField(id);
    }

    /**
     * Retry loop: the combined delegate is built from the value read last, and pd.a is given the
     * field, that delegate and the expected value. The loop repeats until the previous value it
     * reports equals the value the delegate was built from; the field is then set from
     * exchange.mf.
     */
    private void addIdChangedHandler(MethodDelegate<String> handler) {
        MethodDelegate current = this.idChanged;
        Object unused = null;
        MethodDelegate expected;
        do {
            expected = current;
            MethodDelegate combined = (MethodDelegate) es.Combine(expected, handler);
            pd.c exchange = new pd.c(this.idChanged, combined, expected);
            MethodDelegate previous = (MethodDelegate) pd.a(exchange);
            this.idChanged = (MethodDelegate) exchange.mf;
            current = previous;
        } while (current != expected);
    }

    /**
     * Same retry loop as addIdChangedHandler, with es.Remove in place of es.Combine.
     */
    private void removeIdChangedHandler(MethodDelegate<String> handler) {
        MethodDelegate current = this.idChanged;
        Object unused = null;
        MethodDelegate expected;
        do {
            expected = current;
            MethodDelegate remaining = (MethodDelegate) es.Remove(expected, handler);
            pd.c exchange = new pd.c(this.idChanged, remaining, expected);
            MethodDelegate previous = (MethodDelegate) pd.a(exchange);
            this.idChanged = (MethodDelegate) exchange.mf;
            current = previous;
        } while (current != expected);
    }

    /**
     * Same retry loop over valueChanged. removeValueChangedHandler and the validated pair below
     * differ only in the field used and in Combine versus Remove.
     */
    private void addValueChangedHandler(EventHandler handler) {
        EventHandler current = this.valueChanged;
        Object unused = null;
        EventHandler expected;
        do {
            expected = current;
            EventHandler combined = (EventHandler) es.Combine(expected, handler);
            pd.c exchange = new pd.c(this.valueChanged, combined, expected);
            EventHandler previous = (EventHandler) pd.a(exchange);
            this.valueChanged = (EventHandler) exchange.mf;
            current = previous;
        } while (current != expected);
    }

    private void removeValueChangedHandler(EventHandler handler) {
        EventHandler current = this.valueChanged;
        Object unused = null;
        EventHandler expected;
        do {
            expected = current;
            EventHandler remaining = (EventHandler) es.Remove(expected, handler);
            pd.c exchange = new pd.c(this.valueChanged, remaining, expected);
            EventHandler previous = (EventHandler) pd.a(exchange);
            this.valueChanged = (EventHandler) exchange.mf;
            current = previous;
        } while (current != expected);
    }

    private void addValidatedHandler(EventHandler handler) {
        EventHandler current = this.validated;
        Object unused = null;
        EventHandler expected;
        do {
            expected = current;
            EventHandler combined = (EventHandler) es.Combine(expected, handler);
            pd.c exchange = new pd.c(this.validated, combined, expected);
            EventHandler previous = (EventHandler) pd.a(exchange);
            this.validated = (EventHandler) exchange.mf;
            current = previous;
        } while (current != expected);
    }

    private void removeValidatedHandler(EventHandler handler) {
        EventHandler current = this.validated;
        Object unused = null;
        EventHandler expected;
        do {
            expected = current;
            EventHandler remaining = (EventHandler) es.Remove(expected, handler);
            pd.c exchange = new pd.c(this.validated, remaining, expected);
            EventHandler previous = (EventHandler) pd.a(exchange);
            this.validated = (EventHandler) exchange.mf;
            current = previous;
        } while (current != expected);
    }

    /**
     * Public event accessors; addListener and removeListener below manage the idChanged listeners.
     */
    public void addValueChanged(EventHandler handler) {
        addValueChangedHandler(handler);
    }

    public void removeValueChanged(EventHandler handler) {
        removeValueChangedHandler(handler);
    }

    public void addValidated(EventHandler handler) {
        addValidatedHandler(handler);
    }

    public void removeValidated(EventHandler handler) {
        removeValidatedHandler(handler);
    }

    public void addListener(MethodDelegate<String> handler) {
        addIdChangedHandler(handler);
    }

    public void removeListener(MethodDelegate<String> handler) {
        removeIdChangedHandler(handler);
    }

    /**
     * Places every row in one group. Its definition's contains returns true for any row, its
     * comparer returns 0 for any pair, and its grouping expression is a single string leaf holding
     * the default title. It has no properties of its own, yet it still reads, writes and commits
     * its own empty PropertyFlagSet after the base class.
     */
    public static class ConstantGrouping<T> extends GroupMembershipBase_1<T> implements IConstantGrouping,
            IPropertyManagerContainer {
        /**
         * Static and created on first request, so every ConstantGrouping shares one comparer.
         */
        private static ConstantGrouping.ConstantComparer comparer = null;
        private PropertyFlagSet propertyManager = new PropertyFlagSet();
        private static String[] propertyNames;

        static {
            propertyNames = null;
            propertyNames = new String[0];
        }

        public ConstantGrouping() {
            propertyManager.initialize(propertyNames, new int[0]);
        }

        @Override
        protected String getDefaultTitle() {
            return DataResources.getConstantGroupingDefaultTitle();
        }

        @Override
        protected GroupDefinition createGroupDefinition(com.belnevo.sfxnet.System.Object object, int direction,
                FormatStringExpander expander, DataFieldCollection collection) {
            // object and direction are ignored. The membership's expander is parsed and then
            // cloned, because GroupDefinition's constructor installs its own invoker on the
            // expander it receives; each definition therefore gets a separate copy, and the
            // membership's expander is not re-pointed.
            expander.parse();
            FormatStringExpander copy = (FormatStringExpander) ((jb) expander).Clone();
            return new ConstantGrouping.ConstantGroupDefinition<>(copy, collection, this);
        }

        @Override
        protected af getComparerCore() {
            if (comparer == null) {
                comparer = new ConstantGrouping.ConstantComparer<>();
            }
            return comparer;
        }

        @Override
        protected IGroupingExpression createGroupingExpression(GroupMembershipBase.GroupingContext context) {
            // Every row maps to the same text key, the default title, and the context is marked
            // supported.
            TreeGroupingExpression expression = new TreeGroupingExpression();
            TreeGroupingExpression root = expression;
            StringLeaf leaf = new StringLeaf();
            leaf.setValue(LeafOperand.LeafValue.ofText(DataResources.getConstantGroupingDefaultTitle()));
            root.setTree(leaf);
            context.supported = true;
            return expression;
        }

        private PropertyFlagSet.ContainerSet createPersistHandle() {
            return null;
        }

        @Override
        protected void readState(IPersistReader reader) {
            // Base class first, then this class's flags, matching writeState's order.
            super.readState(reader);
                propertyManager.readFlags(reader);
        }

        @Override
        protected void onBeginState() {
            super.onBeginState();
            // Committed after the base class, just as onEndState resets after it.
            propertyManager.commitChanges();
        }

        @Override
        protected void onEndState() {
            super.onEndState();
            propertyManager.resetFlags();
        }

        @Override
        protected void applyState(GroupMembershipBase.MembershipState state) {
            // Nesting scheme shared by the nested memberships: this class writes its flags at
            // level and index, and the base class is visited at level+1 from index 0. Each output
            // ends up true when either this class's flags or the base report it. Example:
            // unchanged own flags plus a changed base title still give hasValue true.
            propertyManager.writeState(state.context, state.level, state.index);
            GroupMembershipBase.MembershipState childState = new GroupMembershipBase.MembershipState(state.context,
                    state.level + 1, 0, state.loading, state.hasValue, state.dirty);
            super.applyState(childState);
            state.hasValue = childState.hasValue;
            state.dirty = childState.dirty;
            state.hasValue = propertyManager.hasChanges() || state.hasValue;
            state.dirty = propertyManager.isPartial() || state.dirty;
        }

        @Override
        protected void applyLayoutCore(BinaryReader layout, int level, int index, boolean recursive) {
            // Same coordinates as applyState: this class's flags at level and index, the base
            // class at level+1, index 0.
            propertyManager.readIfPresent(layout, level, index);
            super.applyLayoutCore(layout, level + 1, 0, recursive);
        }

        @Override
        protected void writeState(IPersistWriter writer) {
            super.writeState(writer);
                propertyManager.writeFlags(writer);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
            super._shallowCopyFrom((ConstantGrouping) object);
            propertyManager.copyFrom(((ConstantGrouping) object).propertyManager);
            return this;
        }

        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            initPropertyManager();
        }

        @Override
        public void initPropertyManager() {
            propertyManager = new PropertyFlagSet();
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        static final class ConstantComparer<T> extends com.belnevo.sfxnet.System.Object implements af {
            public ConstantComparer() {}

            /**
             * Returns 0 for any pair, so no two values are ordered apart.
             */
            public int a(com.belnevo.sfxnet.System.Object left, com.belnevo.sfxnet.System.Object right) {
                return 0;
            }

            public static <T> Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }

        static class ConstantGroupDefinition<T> extends GroupDefinition {
            public ConstantGroupDefinition(FormatStringExpander expander, DataFieldCollection collection,
                    GroupMembershipBase membership) {
                super(expander, collection, membership);
            }

            @Override
            public boolean contains(com.belnevo.sfxnet.System.Object object) {
                // Any row, including null, belongs to the single constant group.
                return true;
            }

            public static Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }

        static final class ConstantGroupingDisplayClass<T> extends com.belnevo.sfxnet.System.Object {
            private ConstantGroupingDisplayClass() {}

            public static <T> Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }
    }

    /**
     * Typed wrapper over li: invoke runs e(args), then returns g(args) cast to T. The cast is
     * unchecked, so a value of the wrong type surfaces as ClassCastException where the caller uses
     * it as T.
     */
    public static class ValueAccessor<T> extends li {
        protected ValueAccessor(DataField.ValueAccessor source) {
            super(source);
        }

        public ValueAccessor(Object target, String methodName) {
            super(target, methodName);
        }

        public ValueAccessor(String typeName, String methodName) {
            super(typeName, methodName);
        }

        public T invoke(Object... args) throws com.belnevo.sfxnet.internal.d {
            e(args);
            return (T) g(args);
        }

        /**
         * Clones through the copy constructor, which hands this accessor to li's copy constructor.
         */
        public com.belnevo.sfxnet.System.Object Clone() {
            return new DataField.ValueAccessor<>(this);
        }
    }

    /**
     * Calls a named method with one row argument and returns its result as a
     * com.belnevo.sfxnet.System.Object; MethodPropertyDescriptor wraps it to read a column.
     */
    public static class MethodCaller extends li {
        protected MethodCaller(MethodCaller source) {
            super(source);
        }

        public MethodCaller(Object target, String methodName) {
            // The parameter-type list given to li is a single com.belnevo.sfxnet.System.Object,
            // matching the one row object that MethodPropertyDescriptor passes to call.
            super(target, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class});
        }

        public MethodCaller(String typeName, String methodName) {
            super(typeName, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class});
        }

        /**
         * e(args) runs first. callTarget then passes li's cr as the target, and cs, which is a
         * java.lang.reflect.Method, to callMethod.
         */
        public com.belnevo.sfxnet.System.Object call(Object... args) throws com.belnevo.sfxnet.internal.d {
            e(args);
            return callTarget(args);
        }

        private com.belnevo.sfxnet.System.Object callTarget(Object[] args) throws com.belnevo.sfxnet.internal.d {
            return callMethod(cr, cs, args);
        }

        /**
         * A missing method raises com.belnevo.sfxnet.internal.d naming the target. Any exception
         * from invoke is wrapped in the same type, including a failure inside the called method.
         * So is a ClassCastException from casting the result, because that cast sits inside the
         * try.
         */
        private com.belnevo.sfxnet.System.Object callMethod(Object target, Method method, Object[] args)
                throws com.belnevo.sfxnet.internal.d {
            if (method == null) {
                throw new com.belnevo.sfxnet.internal.d("Trying to call non-existant method on " + target);
            }
            try {
                return (com.belnevo.sfxnet.System.Object) method.invoke(target, args);
            } catch (Exception e) {
                throw new com.belnevo.sfxnet.internal.d(e);
            }
        }

        public com.belnevo.sfxnet.System.Object Clone() {
            return new MethodCaller(this);
        }
    }

    /**
     * Renderable form of one field value. setValueObject formats the value once through the owner,
     * and every other method here works from that stored text.
     */
    static final class RenderableText extends com.belnevo.sfxnet.System.Object
            implements FormatStringExpander.IRenderableItem {
        private DataField owner = null;
        private String text = null;

        public RenderableText(DataField owner) {
            this.owner = owner;
        }

        /**
         * Returns the formatted text wrapped by String.bi, not the value originally set.
         */
        public com.belnevo.sfxnet.System.Object getValueObject() {
            return com.belnevo.sfxnet.System.String.bi(text);
        }

        /**
         * A null value or a missing owner leaves text null; draw then draws nothing, and toOutput
         * and ToString return an empty string.
         */
        public void setValueObject(com.belnevo.sfxnet.System.Object object) {
            text = com.belnevo.sfxnet.System.Object.op_Inequality(object, null) && owner != null
                    ? owner.formatValue(object) : null;
        }

        /**
         * When String.bm reports the text, SizeF.gw is used. Otherwise the text is split on '\n',
         * and each line adds font.getHeight() to the height, whatever its measured height, while
         * lb.i combines the line's measured width with the running width. Example: a\nb measures
         * two font heights tall.
         */
        public SizeF measure(IGraphicsEx graphics, Font font) {
            SizeF size = new SizeF();
            if (com.belnevo.sfxnet.System.String.bm(text)) {
                size.b(SizeF.gw);
            } else {
                String[] lines = com.belnevo.sfxnet.System.String.c(text, new char[]{'\n'});
                SizeF total = new SizeF(0.0F, 0.0F);
                String[] allLines = lines;
                for (int index = 0; index < allLines.length; index++) {
                    String line = allLines[index];
                    SizeF lineSize = graphics.measureString(line, font, 0, false).ha();
                    total.setHeight(total.getHeight() + font.getHeight());
                    total.setWidth(lb.i(lineSize.getWidth(), total.getWidth()));
                }
                size.b(total);
            }
            return size;
        }

        public void draw(IGraphicsEx graphics, Font font, Brush brush, PointF location) {
            if (text != null) {
                graphics.drawString(text, font, brush, location.getX(), location.getY(), ie.he());
            }
        }

        public String toOutput(IStateAndOutputHandler handler) {
            return text == null ? "" : text;
        }

        @Override
        public String ToString() {
            return text == null ? "" : text;
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
            super._shallowCopyFrom((RenderableText) object);
            owner = ((RenderableText) object).owner;
            text = ((RenderableText) object).text;
            return this;
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }

    /**
     * Group defined by one key object. contains compares it with Object.Equals(key, value), whose
     * static form accepts a null key, and the Key macro renders it.
     */
    public static class KeyGroupDefinition extends GroupDefinition {
        private com.belnevo.sfxnet.System.Object key = null;

        public KeyGroupDefinition(com.belnevo.sfxnet.System.Object key, FormatStringExpander expander,
                DataFieldCollection collection, GroupMembershipBase membership) {
            super(expander, collection, membership);
            setKey(key);
        }

        public com.belnevo.sfxnet.System.Object getKey() {
            return key;
        }

        private void setKey(com.belnevo.sfxnet.System.Object key) {
            this.key = key;
        }

        @Override
        public boolean contains(com.belnevo.sfxnet.System.Object object) {
            return com.belnevo.sfxnet.System.Object.Equals(getKey(), object);
        }

        @Override
        public void ExpandMacro(GroupDefinition.MacroArguments args) {
            // Only the Key macro is answered. A null key shows the null-group title; other keys go
            // through formatKey and so use the membership's field format. A missing renderable is
            // created as a TextItem. Other macros leave args untouched, and GroupDefinition then
            // falls back to its unknown-macro text.
            if (com.belnevo.sfxnet.System.String.r(args.macro.getValue(), "Key")) {
                if (args.renderable == null) {
                    args.renderable = new FormatStringExpander.TextItem();
                }
                args.renderable.setValueObject(com.belnevo.sfxnet.System.String.bi(
                        com.belnevo.sfxnet.System.Object.op_Equality(getKey(), null)
                                ? DataResources.getNullGroupTitle() : formatKey(getKey())));
            }
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
            super._shallowCopyFrom((KeyGroupDefinition) object);
            key = ((KeyGroupDefinition) object).key;
            return this;
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }

    /**
     * Groups by a key that convertToKey derives from each value, so rows whose values map to the
     * same key share a group. It serves as its own comparer, ordering rows by their keys, and
     * persists one property, StringExpander, at slot 0.
     */
    public abstract static class EqualKeyGrouping<TKey, TValue> extends GroupMembershipBase_1<Nullable<TValue>>
            implements IPropertyManagerContainer, af {
        private FormatStringExpander stringExpander = null;
        private PropertyFlagSet propertyManager = new PropertyFlagSet();
        private static String[] propertyNames;

        static {
            propertyNames = null;
            propertyNames = new String[]{"StringExpander"};
        }

        protected EqualKeyGrouping() {
            String[] names = EqualKeyGrouping.propertyNames;
            int[] indices = new int[1];
            // The one slot, StringExpander, is also in the second array, and writeState writes it
            // without a shouldWrite check.
            propertyManager.initialize(names, indices);
        }

        public FormatStringExpander getStringExpander() {
            return stringExpander;
        }

        public void setStringExpander(FormatStringExpander stringExpander) {
            this.stringExpander = stringExpander;
        }

        protected int compareKeys(com.belnevo.sfxnet.System.Object left, com.belnevo.sfxnet.System.Object right) {
            return ((jc) acw.W(left)).l(right);
        }

        /**
         * Keys whose kv() is false sort first and equal each other. Only when both report kv() are
         * their values compared through compareKeys. Example: a kv()-false key against any
         * kv()-true key gives -1.
         */
        public <TKey> int compareNullableKeys(Nullable<TKey> left, Nullable<TKey> right) {
            int unused = 0;
            int result;
            if (!left.kv()) {
                if (!right.kv()) {
                    result = 0;
                } else {
                    result = -1;
                }
            } else if (!right.kv()) {
                result = 1;
            } else {
                result = compareKeys(acw.W(left.getValue()), acw.W(right.getValue()));
            }
            return result;
        }

        /**
         * Rows are ordered by their computed keys, not their raw values.
         */
        protected int compareValues(com.belnevo.sfxnet.System.Object left, com.belnevo.sfxnet.System.Object right) {
            Nullable leftKey = computeKey(left).kx();
            Nullable rightKey = computeKey(right).kx();
            return compareNullableKeys(leftKey.kx(), rightKey.kx());
        }

        @Override
        protected IOperand_1<Boolean> createComparison(ILeafOperand operand, ILeafOperand value) {
            // The right side is a value operand holding computeKey(value.getValue()) rather than
            // the value itself.
            return super.createOperation("equal", operand,
                    super.getDataField().createValueOperand(computeKey(value.getValue()).kx()));
        }

        protected abstract GroupDefinition createKeyGroupDefinition(Nullable<TKey> key, int direction,
                FormatStringExpander expander, DataFieldCollection collection);

        @Override
        protected GroupDefinition createGroupDefinition(com.belnevo.sfxnet.System.Object object, int direction,
                FormatStringExpander expander, DataFieldCollection collection) {
            // The definition is built for the row's key, so every row in the group shares one
            // definition key.
            return createKeyGroupDefinition(computeKey(object).kx().kx(), direction, expander, collection);
        }

        @Override
        protected af getComparerCore() {
            return this;
        }

        protected abstract Nullable<TKey> convertToKey(TValue value);

        /**
         * Null rows and dk instances keep the empty key built first. Otherwise the accessor's
         * value goes through convertToKey when kv() reports it; when kv() is false, the key comes
         * from dj.b applied to the row.
         */
        public Nullable<TKey> computeKey(com.belnevo.sfxnet.System.Object object) {
            Nullable key = new Nullable(null);
            if (com.belnevo.sfxnet.System.Object.op_Inequality(object, null) && !(object instanceof dk)) {
                Nullable value = ((Nullable) super.getValueAccessor().invoke(object)).kx();
                if (!value.kv()) {
                    key.b(Nullable.Q(dj.b(object, aco.c(this, 0))));
                } else {
                    key.b(convertToKey((TValue) value.getValue()));
                }
            }
            return key;
        }

        private PropertyFlagSet.ContainerSet createPersistHandle() {
            return null;
        }

        @Override
        protected void readState(IPersistReader reader) {
            super.readState(reader);
                propertyManager.readFlags(reader);
                int styleFlag = (reader.getStyle() & 2) != 0 ? 1 : 0;
                int resetMissing = (reader.getStyle() & 1) == 0 ? 1 : 0;
                boolean expanderFound = false;
                if (propertyManager.shouldRead(reader, 0)) {
                    // StringExpander is read as a FormatStringExpander, with the current one
                    // passed in; when it is absent under resetMissing, it becomes null.
                    IPersistReader.ObjectProperty args = new IPersistReader.ObjectProperty("StringExpander", getStringExpander(),
                            Type.j(FormatStringExpander.class), expanderFound);
                    com.belnevo.sfxnet.System.Object object = reader.readObjectProperty(args);
                    expanderFound = args.flag;
                    FormatStringExpander expander = (FormatStringExpander) object;
                    if (expanderFound) {
                        setStringExpander(expander);
                    }
                }
                if (resetMissing != 0 && !expanderFound) {
                    setStringExpander((FormatStringExpander) null);
                }
        }

        @Override
        protected void onBeginState() {
            super.onBeginState();
            propertyManager.commitChanges();
        }

        @Override
        protected void onEndState() {
            super.onEndState();
            propertyManager.resetFlags();
        }

        @Override
        protected void applyState(GroupMembershipBase.MembershipState state) {
            propertyManager.writeState(state.context, state.level, state.index);
            GroupMembershipBase.MembershipState childState = new GroupMembershipBase.MembershipState(state.context,
                    state.level + 1, 0, state.loading, state.hasValue, state.dirty);
            super.applyState(childState);
            state.hasValue = childState.hasValue;
            state.dirty = childState.dirty;
            state.hasValue = propertyManager.hasChanges() || state.hasValue;
            state.dirty = propertyManager.isPartial() || state.dirty;
        }

        @Override
        protected void applyLayoutCore(BinaryReader layout, int level, int index, boolean recursive) {
            propertyManager.readIfPresent(layout, level, index);
            super.applyLayoutCore(layout, level + 1, 0, recursive);
        }

        @Override
        protected void writeState(IPersistWriter writer) {
            super.writeState(writer);
                propertyManager.writeFlags(writer);
                int styleFlag = (writer.getStyle() & 2) != 0 ? 1 : 0;
                // Written unconditionally, since slot 0 is in the initialize array.
                writer.writeObject("StringExpander", getStringExpander(), Type.j(FormatStringExpander.class));
        }

        /**
         * Comparator entry point for this membership: rows are compared through their computed
         * keys.
         */
        public int a(com.belnevo.sfxnet.System.Object left, com.belnevo.sfxnet.System.Object right) {
            return compareValues(left, right);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
            super._shallowCopyFrom((EqualKeyGrouping) object);
            stringExpander = ((EqualKeyGrouping) object).stringExpander;
            propertyManager.copyFrom(((EqualKeyGrouping) object).propertyManager);
            return this;
        }

        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            initPropertyManager();
        }

        @Override
        public void initPropertyManager() {
            propertyManager = new PropertyFlagSet();
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        /**
         * Slot constant matching propertyNames; the code uses the literal 0.
         */
        static final class KeyGroupingPropertyIds<TKey> extends com.belnevo.sfxnet.System.Object {
            public static final int StringExpander = 0;

            private KeyGroupingPropertyIds() {}

            public static <TKey extends jc<TKey>, TValue extends jc<TValue>> Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }
    }

    /**
     * Groups rows whose accessor values are equal, titled {Key} by default. Its grouping
     * expression is null even though the context is marked supported, so callers get no tree from
     * this class; IntervalGrouping_1 extends it and supplies its own.
     */
    public static class EqualValueGrouping<T> extends GroupMembershipBase_1<T> implements IPropertyManagerContainer {
        private PropertyFlagSet propertyManager = new PropertyFlagSet();
        private static String[] propertyNames;

        static {
            propertyNames = null;
            propertyNames = new String[0];
        }

        public EqualValueGrouping() {
            propertyManager.initialize(propertyNames, new int[0]);
        }

        @Override
        protected String getDefaultTitle() {
            return "{Key}";
        }

        @Override
        protected IOperand_1<Boolean> createComparison(ILeafOperand operand, ILeafOperand value) {
            // Compares the operand directly with the given value, unlike EqualKeyGrouping, which
            // first converts the value to a key.
            return super.createOperation("equal", operand, value);
        }

        @Override
        protected GroupDefinition createGroupDefinition(com.belnevo.sfxnet.System.Object object, int direction,
                FormatStringExpander expander, DataFieldCollection collection) {
            expander.parse();
            FormatStringExpander copy = (FormatStringExpander) ((jb) expander).Clone();
            // The key is the accessor's value for the grouping row, and the accessor is kept so
            // contains can evaluate later rows the same way. The expander is parsed and cloned, as
            // in ConstantGrouping.createGroupDefinition.
            return new EqualValueGrouping.EqualValueGroupDefinition<>(super.getValueAccessor().invoke(object),
                    super.getValueAccessor(), copy, collection, this);
        }

        @Override
        protected IGroupingExpression createGroupingExpression(GroupMembershipBase.GroupingContext context) {
            context.supported = true;
            return null;
        }

        private PropertyFlagSet.ContainerSet createPersistHandle() {
            return null;
        }

        @Override
        protected void readState(IPersistReader reader) {
            super.readState(reader);
                propertyManager.readFlags(reader);
        }

        @Override
        protected void onBeginState() {
            super.onBeginState();
            propertyManager.commitChanges();
        }

        @Override
        protected void onEndState() {
            super.onEndState();
            propertyManager.resetFlags();
        }

        @Override
        protected void applyState(GroupMembershipBase.MembershipState state) {
            propertyManager.writeState(state.context, state.level, state.index);
            GroupMembershipBase.MembershipState childState = new GroupMembershipBase.MembershipState(state.context,
                    state.level + 1, 0, state.loading, state.hasValue, state.dirty);
            super.applyState(childState);
            state.hasValue = childState.hasValue;
            state.dirty = childState.dirty;
            state.hasValue = propertyManager.hasChanges() || state.hasValue;
            state.dirty = propertyManager.isPartial() || state.dirty;
        }

        @Override
        protected void applyLayoutCore(BinaryReader layout, int level, int index, boolean recursive) {
            propertyManager.readIfPresent(layout, level, index);
            super.applyLayoutCore(layout, level + 1, 0, recursive);
        }

        @Override
        protected void writeState(IPersistWriter writer) {
            super.writeState(writer);
                propertyManager.writeFlags(writer);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
            super._shallowCopyFrom((EqualValueGrouping) object);
            propertyManager.copyFrom(((EqualValueGrouping) object).propertyManager);
            return this;
        }

        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            initPropertyManager();
        }

        @Override
        public void initPropertyManager() {
            propertyManager = new PropertyFlagSet();
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        static class EqualValueGroupDefinition<T> extends GroupDefinition {
            private T key = null;
            /**
             * Same text as EqualValueGrouping.getDefaultTitle.
             */
            public static final String DEFAULT_TITLE = "{Key}";
            private DataField.ValueAccessor<T> valueAccessor = null;

            public EqualValueGroupDefinition(T key, DataField.ValueAccessor<T> valueAccessor,
                    FormatStringExpander expander, DataFieldCollection collection, GroupMembershipBase membership) {
                super(expander, collection, membership);
                setKey(key);
                this.valueAccessor = valueAccessor;
            }

            public T getKey() {
                return key;
            }

            private void setKey(T key) {
                this.key = key;
            }

            @Override
            public boolean contains(com.belnevo.sfxnet.System.Object object) {
                // The same reference after acw.W is a match. Otherwise a key whose acw.W is null
                // never matches, and any other key is tested with Equals.
                Object value = valueAccessor.invoke(object);
                int unused = 0;
                boolean matches;
                if (!com.belnevo.sfxnet.System.Object.ReferenceEquals(acw.W(getKey()), acw.W(value))) {
                    if (acw.W(getKey()) != null) {
                        matches = acw.W(getKey()).Equals(acw.W(value));
                    } else {
                        matches = false;
                    }
                } else {
                    matches = true;
                }
                return matches;
            }

            @Override
            public void ExpandMacro(GroupDefinition.MacroArguments args) {
                // Answers only Key: the null-group title when acw.W of the key is null, and
                // otherwise the key formatted through the membership.
                if (com.belnevo.sfxnet.System.String.r(args.macro.getValue(), "Key")) {
                    if (args.renderable == null) {
                        args.renderable = new FormatStringExpander.TextItem();
                    }
                    args.renderable.setValueObject(com.belnevo.sfxnet.System.String.bi(
                            acw.W(getKey()) == null ? DataResources.getNullGroupTitle() : formatKey(acw.W(getKey()))));
                }
            }

            @Override
            public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
                super._shallowCopyFrom((EqualValueGrouping.EqualValueGroupDefinition) object);
                key = (T) ((EqualValueGrouping.EqualValueGroupDefinition) object).key;
                valueAccessor = ((EqualValueGrouping.EqualValueGroupDefinition) object).valueAccessor;
                return this;
            }

            public static Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }

        static final class EqualValueDisplayClass<T> extends com.belnevo.sfxnet.System.Object {
            private EqualValueDisplayClass() {}

            public static <T> Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }
    }

    /**
     * Keeps the value aggregated at index 0, the first kept item in aggregateWithDefault, and
     * returns the running value for every later index. Example: kept values 4, 9 and 2 give 4.
     */
    public static class AggregationFirst<T> extends com.belnevo.sfxnet.System.Object implements IAggregationMethod,
            IAggregationMethod_1<T> {
        public String getDisplayName() {
            return DataResources.getFirstAggregationMethodName();
        }

        public String getKey() {
            return "First";
        }

        public T aggregate(T value, T current, int index, boolean isLast) {
            return index == 0 ? value : current;
        }

        /**
         * No type info of its own; returns null.
         */
        public ValueConverter getTypeInfo(Type type) {
            return null;
        }

        public static <T> Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }

    /**
     * The interval rule appears twice, as the expression tree from createSnappedOperand and as
     * snapToInterval on doubles, and the two must give the same start. Example: origin 0, size 10
     * and value 23 give the interval from 20 to 30 in either direction.
     */
    public abstract static class FixedSizeIntervalGrouping<TValue, TSize> extends IntervalGrouping_1<TValue>
            implements IPropertyManagerContainer {
        private TSize size = null;
        private PropertyFlagSet propertyManager = new PropertyFlagSet();
        private static String[] propertyNames;

        static {
            propertyNames = null;
            propertyNames = new String[]{"Size"};
        }

        protected FixedSizeIntervalGrouping() {
            String[] names = FixedSizeIntervalGrouping.propertyNames;
            // Slot 0, Size, is in the second array, and writeState writes it unconditionally.
            int[] indices = new int[1];
            propertyManager.initialize(names, indices);
            size = (TSize) aco.b(this, 1);
        }

        /**
         * Precision digits as a numeric leaf, the second operand of Round in createSnappedOperand.
         */
        private IOperand_1<Double> createPrecisionLeaf() {
            NumericLeaf leaf = new NumericLeaf();
            leaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(super.getPrecisionDigits())));
            return leaf;
        }

        public TSize getSize() {
            return size;
        }

        public void setSize(TSize value) {
            // Only a different value, by Equals after acw.W, is flagged in slot 0 and reported
            // through onChanged.
            if (!com.belnevo.sfxnet.System.Object.Equals(acw.W(size), acw.W(value))) {
                size = (TSize) propertyManager.setFlaggedValue(value, 0);
                super.onChanged();
            }
        }

        protected abstract IOperand_1<Double> createSizeOperand();

        // origin + size * floor((value - origin) / size +/- epsilon), rounded to the precision digits
        private IOperand_1<Double> createSnappedOperand() {
            // The sign of epsilon decides which interval owns a boundary, and epsilon also absorbs
            // division error. Example, size 10, origin 0: with open end point 0, a value of 20
            // gives 2 + 1e-10, floor 2, start 20, so 20 opens the upper interval; otherwise 2 -
            // 1e-10 floors to 1, and 20 closes the interval from 10. Likewise 0.3 / 0.1 evaluates
            // to 2.9999999999999996 in doubles, and adding 1e-10 lifts its floor to 3.
            NumericLeaf leaf = new NumericLeaf();
            leaf.setValue(LeafOperand.LeafValue.ofNumber(
                    Double.valueOf(super.getOpenEndPoint() == 0 ? super.getEpsilon() : -super.getEpsilon())));
            return new Round(new Addition(super.createOriginOperand(),
                    new Multiplication(createSizeOperand(),
                    new Floor(new Addition(new Division(new Subtraction(super.createNumericValue(),
                            super.createOriginOperand()), createSizeOperand()), leaf)))), createPrecisionLeaf());
        }

        @Override
        protected IGroupingExpression createGroupingExpression(GroupMembershipBase.GroupingContext context) {
            context.supported = true;
            Object unused = null;
            IOperand_1 operand;
            // With null usage 1 and a null value set, createNumericValue already substitutes the
            // null value, so no separate null branch is needed. Otherwise a null row maps to a
            // null numeric leaf and every other row to its snapped start.
            if (super.getDataField().getNullUsage() == 1
                    && com.belnevo.sfxnet.System.Object.op_Inequality(super.getDataField().getNullValue(), null)) {
                operand = createSnappedOperand();
            } else {
                NumericCondition condition = new NumericCondition();
                condition.setTestCondition(super.createIsNullCondition());
                Condition baseCondition = condition;
                NumericLeaf leaf = new NumericLeaf();
                leaf.setValue((LeafOperand.LeafValue) null);
                baseCondition.setTrueExpression(leaf);
                condition.setFalseExpression(createSnappedOperand());
                operand = condition;
            }
            TreeGroupingExpression expression = new TreeGroupingExpression();
            expression.setTree(operand);
            return expression;
        }

        @Override
        protected TValue getEndForward(TValue value) {
            // End of a forward interval: the snapped start plus the size, passed to lb.a with the
            // precision digits. Example: origin 0, size 10, value 23 gives 30.
            return fromDouble(lb.a(snapToInterval(value) + sizeToDouble(getSize()), super.getPrecisionDigits()));
        }

        @Override
        protected TValue getEndBackward(TValue value) {
            // Backward intervals run from the upper bound down, so their end is the snapped lower
            // bound, and getStartBackward returns the same value as getEndForward.
            return fromDouble(snapToInterval(value));
        }

        @Override
        protected TValue getStartForward(TValue value) {
            return fromDouble(snapToInterval(value));
        }

        @Override
        protected TValue getStartBackward(TValue value) {
            return fromDouble(lb.a(snapToInterval(value) + sizeToDouble(getSize()), super.getPrecisionDigits()));
        }

        private double snapToInterval(TValue value) {
            double intervalSize = sizeToDouble(getSize());
            double unused = 0.0;
            double snapped;
            // A size of 0 maps every value to 0 instead of dividing by zero.
            if (intervalSize == 0.0) {
                snapped = 0.0;
            } else {
                // lb.z and lb.a sit where createSnappedOperand has Floor and Round, with the same
                // epsilon sign rule.
                double origin = toDouble(super.getOrigin());
                snapped = lb.a(lb.z((toDouble(value) - origin) / intervalSize
                        + (super.getOpenEndPoint() == 0 ? super.getEpsilon() : -super.getEpsilon())) * intervalSize
                        + origin, super.getPrecisionDigits());
            }
            return snapped;
        }

        @Override
        protected String getTitleForward(TValue value) {
            // Every interval shares the membership title; its From and To macros supply the bounds
            // when the title is expanded.
            return super.getTitle();
        }

        @Override
        protected String getTitleBackward(TValue value) {
            return super.getTitle();
        }

        private PropertyFlagSet.ContainerSet createPersistHandle() {
            return null;
        }

        @Override
        protected void readState(IPersistReader reader) {
            super.readState(reader);
                propertyManager.readFlags(reader);
                int styleFlag = (reader.getStyle() & 2) != 0 ? 1 : 0;
                int resetMissing = (reader.getStyle() & 1) == 0 ? 1 : 0;
                boolean sizeFound = false;
                if (propertyManager.shouldRead(reader, 0)) {
                    // The current size is passed in as the fallback, and acw.am is applied to the
                    // result before the cast to TSize.
                    Object currentSize = this.size;
                    PropertyPersistence.ValueContext args = new PropertyPersistence.ValueContext(reader, "Size", null,
                            acw.W(currentSize), sizeFound);
                    com.belnevo.sfxnet.System.Object object = PropertyPersistence.readValue(args);
                    sizeFound = args.found;
                    Object value = acw.am(object);
                    if (sizeFound) {
                        this.size = (TSize) value;
                    }
                }
                if (resetMissing != 0 && !sizeFound) {
                    this.size = null;
                }
        }

        @Override
        protected void onBeginState() {
            super.onBeginState();
            propertyManager.commitChanges();
        }

        @Override
        protected void onEndState() {
            super.onEndState();
            propertyManager.resetFlags();
        }

        @Override
        protected void applyState(GroupMembershipBase.MembershipState state) {
            propertyManager.writeState(state.context, state.level, state.index);
            GroupMembershipBase.MembershipState childState = new GroupMembershipBase.MembershipState(state.context,
                    state.level + 1, 0, state.loading, state.hasValue, state.dirty);
            super.applyState(childState);
            state.hasValue = childState.hasValue;
            state.dirty = childState.dirty;
            state.hasValue = propertyManager.hasChanges() || state.hasValue;
            state.dirty = propertyManager.isPartial() || state.dirty;
        }

        @Override
        protected void applyLayoutCore(BinaryReader layout, int level, int index, boolean recursive) {
            propertyManager.readIfPresent(layout, level, index);
            super.applyLayoutCore(layout, level + 1, 0, recursive);
        }

        @Override
        protected void writeState(IPersistWriter writer) {
            super.writeState(writer);
                propertyManager.writeFlags(writer);
                int styleFlag = (writer.getStyle() & 2) != 0 ? 1 : 0;
                // Size is written unconditionally, matching the initialize array.
                PropertyPersistence.writeObject(writer, "Size", acw.W(size), null);
        }

        protected abstract double sizeToDouble(TSize size);

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
            super._shallowCopyFrom((FixedSizeIntervalGrouping) object);
            size = (TSize) ((FixedSizeIntervalGrouping) object).size;
            propertyManager.copyFrom(((FixedSizeIntervalGrouping) object).propertyManager);
            return this;
        }

        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            initPropertyManager();
        }

        @Override
        public void initPropertyManager() {
            propertyManager = new PropertyFlagSet();
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        /**
         * Slot constant matching propertyNames; the code uses the literal 0.
         */
        static final class FixedSizePropertyIds<TValue, TSize> extends com.belnevo.sfxnet.System.Object {
            public static final int Size = 0;

            private FixedSizePropertyIds() {}

            public static <TValue extends jc<TValue>, TSize> Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }
    }

    /**
     * Column reader backed by a MethodCaller: w hands the row object to the caller and returns its
     * result, while name and type come from DataPropertyDescriptor. getDescriptors builds one from
     * the data path and data type.
     */
    public static final class MethodPropertyDescriptor extends DataPropertyDescriptor {
        private MethodCaller methodCaller = null;

        public MethodPropertyDescriptor(MethodCaller methodCaller, String name, Type type) {
            super(name, type);
            setMethodCaller(methodCaller);
        }

        public MethodCaller getMethodCaller() {
            return methodCaller;
        }

        public void setMethodCaller(MethodCaller methodCaller) {
            this.methodCaller = methodCaller;
        }

        @Override
        public com.belnevo.sfxnet.System.Object w(com.belnevo.sfxnet.System.Object object) {
            // Precondition: a method caller is set, or this throws NullPointerException. Failures
            // inside the called method come back as com.belnevo.sfxnet.internal.d.
            return getMethodCaller().call(object);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
            super._shallowCopyFrom((MethodPropertyDescriptor) object);
            methodCaller = ((MethodPropertyDescriptor) object).methodCaller;
            return this;
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }

    /**
     * One group produced by a membership. contains decides which rows belong to it, and getTitle
     * expands the membership's title macros for it, resolving field IDs first and membership
     * macros such as Key or From second. setGroup supplies the data group whose field values the
     * macros show.
     */
    public abstract static class GroupDefinition extends com.belnevo.sfxnet.System.Object {
        private IDataGroup group = null;
        private DataFieldCollection fields = null;
        private GroupMembershipBase membership = null;
        private FormatStringExpander expander = null;

        public GroupDefinition(FormatStringExpander expander, DataFieldCollection fields, GroupMembershipBase membership) {
            this.expander = expander;
            // The expander calls back into this definition by the method name ExpandMacro, so an
            // expander shared by two definitions would serve whichever one was constructed last.
            this.expander.setInvoker(new FormatStringExpander.ItemInvoker(this, "ExpandMacro"));
            this.fields = fields;
            this.membership = membership;
        }

        public FormatStringExpander getExpander() {
            return expander;
        }

        public IDataGroup getGroup() {
            return group;
        }

        public void setGroup(IDataGroup group) {
            this.group = group;
        }

        public String getTitle() {
            // Expands on every call, so the macros show the current group and field values.
            return expander.format();
        }

        public abstract boolean contains(com.belnevo.sfxnet.System.Object object);

        protected String formatKey(com.belnevo.sfxnet.System.Object object) {
            return membership.formatKey(object);
        }

        /**
         * Resolution order: first a field that fields.findField finds under the macro name, then
         * the subclass hook with the membership's culture, then an error item. Example: {Price}
         * reads Price from the current group through convertValue, {Key} reaches the subclass
         * hook, and an unknown name renders the unknown-macro text with that name.
         */
        public FormatStringExpander.IRenderableItem ExpandMacro(FormatStringExpander.IndexedItem macroArgs) {
            FormatStringExpander.IRenderableItem item = macroArgs.getItem();
            DataField field = fields.findField(macroArgs.getValue());
            if (field != null) {
                // getGroup() is whatever setGroup stored. convertValue treats it as the row, and
                // an expanded IColumnarDataGroup is read through the first descriptor without
                // unwrapping.
                com.belnevo.sfxnet.System.Object object = field.convertValue((com.belnevo.sfxnet.System.Object) getGroup());
                if (item == null) {
                    // A missing renderable is created by the field, so it formats with the field's
                    // format and culture.
                    item = field.createRenderableItem();
                }
                item.setValueObject(object);
            } else {
                MacroArguments args = new MacroArguments(item, macroArgs, membership.getCulture());
                ExpandMacro(args);
                item = args.renderable;
            }
            if (item == null) {
                item = new FormatStringExpander.TextItem(com.belnevo.sfxnet.System.String.c(
                        DataResources.getErrorUnknownMacro(),
                        new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.bi(macroArgs.getValue())}));
            }
            return item;
        }

        /**
         * The default hook answers nothing: renderable stays as passed, and a null one turns into
         * the unknown-macro text.
         */
        public void ExpandMacro(MacroArguments args) {}

        @Override
        public String ToString() {
            return getTitle();
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
            super._shallowCopyFrom((GroupDefinition) object);
            group = ((GroupDefinition) object).group;
            fields = ((GroupDefinition) object).fields;
            membership = ((GroupDefinition) object).membership;
            expander = ((GroupDefinition) object).expander;
            return this;
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        /**
         * In-and-out arguments for the hook: subclasses fill or replace renderable, which
         * ExpandMacro reads back.
         */
        public static class MacroArguments {
            public FormatStringExpander.IRenderableItem renderable = null;
            public FormatStringExpander.IndexedItem macro = null;
            public CultureInfo culture = null;

            public MacroArguments(FormatStringExpander.IRenderableItem renderable, FormatStringExpander.IndexedItem macro,
                    CultureInfo culture) {
                this.renderable = renderable;
                this.macro = macro;
                this.culture = culture;
            }

            public FormatStringExpander.IRenderableItem getRenderable() {
                return renderable;
            }
        }
    }

    /**
     * A named grouping rule for one field. It owns the title expander, persists Title and Name,
     * forwards changes to the field, and equals any other IGroupMembership with the same name.
     * Subclasses supply the group definitions and grouping expressions.
     */
    public abstract static class GroupMembershipBase extends com.belnevo.sfxnet.System.Object
            implements IGroupMembership, IPersistable, IPropertyManagerContainer {
        private DataField dataField = null;
        private FormatStringExpander expander = null;
        private String m_name = null;
        private String m_title = null;
        private PropertyFlagSet propertyManager = new PropertyFlagSet();
        private static String[] propertyNames;

        static {
            propertyNames = null;
            propertyNames = new String[]{"Title", "Name"};
        }

        public GroupMembershipBase() {
            // Name, slot 1, is written unconditionally, as this array lists; Title, slot 0, only
            // when flagged.
            propertyManager.initialize(propertyNames, new int[]{1});
            // getDefaultTitle is overridable, so the subclass's default text is used here during
            // construction; setTitle later changes the expander's text.
            expander = new FormatStringExpander(getDefaultTitle());
        }

        public CultureInfo getCulture() {
            // Precondition: the data field has been set through initialize, or this throws
            // NullPointerException.
            return getDataField().getCulture();
        }

        public DataField getDataField() {
            return dataField;
        }

        protected void setDataField(DataField dataField) {
            this.dataField = dataField;
        }

        protected abstract String getDefaultTitle();

        public String getName() {
            return m_name == null ? "" : m_name;
        }

        public void setName(String value) {
            // The name is flagged and onChanged raised only when String.s holds for the old and
            // new names; setTitle uses the same guard.
            if (com.belnevo.sfxnet.System.String.s(m_name, value)) {
                m_name = (String) propertyManager.setFlaggedValue(value, 1);
                onChanged();
            }
        }

        public String getTitle() {
            // An unset title reads as getDefaultTitle.
            return (String) propertyManager.valueOrDefault(m_title, 0, getDefaultTitle());
        }

        public void setTitle(String value) {
            if (com.belnevo.sfxnet.System.String.s(m_title, value)) {
                m_title = (String) propertyManager.setFlaggedValue(value, 0);
                // Updating the expander text affects definitions built afterwards.
                // ConstantGrouping and EqualValueGrouping give each definition a clone, so
                // definitions built earlier keep the old text.
                expander.setText(value);
                onChanged();
            }
        }

        protected abstract GroupDefinition createGroupDefinition(com.belnevo.sfxnet.System.Object object,
                int direction, FormatStringExpander expander, DataFieldCollection collection);

        @Override
        public boolean Equals(java.lang.Object object) {
            IGroupMembership membership = object instanceof IGroupMembership ? (IGroupMembership) object : null;
            // Equality depends only on the name, with null read as empty. Two memberships of
            // different classes with the same name are equal, and two unnamed ones compare their
            // empty names through String.n.
            return membership != null && com.belnevo.sfxnet.System.String.n(getName(), membership.getName());
        }

        public String formatKey(com.belnevo.sfxnet.System.Object object) {
            Object unused = null;
            String text;
            // Without a data field, every key formats as an empty string.
            if (getDataField() != null) {
                text = getDataField().formatValue(object);
            } else {
                text = "";
            }
            return text;
        }

        protected af getComparerCore() {
            // The default comparer is the data field, which orders rows by DataField.a; the
            // memberships that compare by key or interval return themselves.
            return getDataField();
        }

        protected abstract IGroupingExpression createGroupingExpression(GroupMembershipBase.GroupingContext context);

        @Override
        public int GetHashCode() {
            // Hash taken from the same name Equals uses, which keeps the two consistent.
            return com.belnevo.sfxnet.System.String.bu(getName());
        }

        protected com.belnevo.sfxnet.System.Collections.Generic.ICollection<String> createMacroNames() {
            List list = new List();
            // Key is the base macro; IntervalGrouping_1 adds From and To.
            list.h("Key");
            return list;
        }

        private PropertyFlagSet.ContainerSet createPersistHandle() {
            return null;
        }

        public void onChanged() {
            if (getDataField() != null) {
                getDataField().onChanged();
            }
        }

        protected void readState(IPersistReader reader) {
                propertyManager.readFlags(reader);
                int styleFlag = (reader.getStyle() & 2) != 0 ? 1 : 0;
                int resetMissing = (reader.getStyle() & 1) == 0 ? 1 : 0;
                boolean titleFound = false;
                if (propertyManager.shouldRead(reader, 0)) {
                    IPersistReader.StringProperty args = new IPersistReader.StringProperty("Title", null);
                    boolean read = reader.readStringProperty(args);
                    String value = args.value;
                    titleFound = read;
                    if (titleFound) {
                        // The title passes through setFlaggedValue and then setTitle, so the
                        // expander text is updated along with the field.
                        setTitle((String) propertyManager.setFlaggedValue(value, 0));
                    }
                }
                if (resetMissing != 0 && !titleFound) {
                    resetTitle();
                }
                boolean nameFound = false;
                if (propertyManager.shouldRead(reader, 1)) {
                    IPersistReader.StringProperty args = new IPersistReader.StringProperty("Name", null);
                    boolean read = reader.readStringProperty(args);
                    String value = args.value;
                    nameFound = read;
                    if (nameFound) {
                        // Name is assigned without setName, so a read sets no flag and raises no
                        // onChanged for it.
                        m_name = value;
                    }
                }
                if (resetMissing != 0 && !nameFound) {
                    m_name = null;
                }
        }

        protected void onBeginState() {
            propertyManager.commitChanges();
        }

        protected void onEndState() {
            propertyManager.resetFlags();
        }

        public void resetTitle() {
            // setChangedValue stores the default in slot 0, and setTitle then pushes it into the
            // expander too, raising onChanged when the guard holds.
            setTitle((String) propertyManager.setChangedValue(0, getDefaultTitle()));
        }

        protected void applyState(MembershipState state) {
            // Root of the nesting chain: hasValue and dirty come only from this class's own flags,
            // and the nested subclasses combine them with theirs.
            propertyManager.writeState(state.context, state.level, state.index);
            state.hasValue = propertyManager.hasChanges();
            state.dirty = propertyManager.isPartial();
        }

        protected void applyLayoutCore(BinaryReader layout, int level, int index, boolean recursive) {
            propertyManager.readIfPresent(layout, level, index);
        }

        protected void writeState(IPersistWriter writer) {
                propertyManager.writeFlags(writer);
                int styleFlag = (writer.getStyle() & 2) != 0 ? 1 : 0;
                if (propertyManager.shouldWrite(writer, 0)) {
                    // getTitle is written, so an unset title goes out as its default text whenever
                    // slot 0 calls for writing.
                    writer.writeString("Title", getTitle());
                }
                writer.writeString("Name", m_name);
        }

        private boolean isTitleModified() {
            return propertyManager.isChanged(0);
        }

        public GroupDefinition getGroupDefinition(com.belnevo.sfxnet.System.Object object, int direction,
                DataFieldCollection collection) {
            // The membership's own expander is passed; whether a definition copies it is up to the
            // subclass.
            return createGroupDefinition(object, direction, expander, collection);
        }

        public com.belnevo.sfxnet.System.Collections.Generic.ICollection<String> getMacroNames() {
            // Returns the base macro names plus the IDs of the container's visible fields.
            // Example: fields A, visible, and B, hidden, give Key and A. Precondition: when a data
            // field is set, it has a container.
            com.belnevo.sfxnet.System.Collections.Generic.ICollection names = createMacroNames();
            if (getDataField() != null) {
                IEnumerable dataFields = getDataField().getContainer().getDataFields();
                try {
                    IEnumerator enumerator = dataFields.x();
                    while (enumerator.D()) {
                        DataField field = (DataField) enumerator.W();
                        if (field.getVisible()) {
                            names.h(field.getID());
                        }
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
            return names;
        }

        public af getComparer() {
            return getComparerCore();
        }

        public IGroupingExpression getGroupingExpression(IGroupMembership.GroupingArguments args) {
            // supported is copied in, may be set by the subclass, and is copied back to args.
            GroupMembershipBase.GroupingContext context = new GroupMembershipBase.GroupingContext(args.fields,
                    args.level, args.supported);
            IGroupingExpression expression = createGroupingExpression(context);
            args.supported = context.supported;
            return expression;
        }

        public void readFrom(IPersistReader reader) {
            readState(reader);
        }

        public void writeTo(IPersistWriter writer) {
            writeState(writer);
        }

        public void reset() {
            onBeginState();
        }

        public void flush() {
            onEndState();
        }

        public void addEntry(IPropertyManagerContainer.NodeState containerState) {
            MembershipState state = new MembershipState(containerState.node, containerState.level,
                    containerState.index, containerState.expanded, containerState.selected, containerState.visible);
            applyState(state);
            // Same field mapping as DataField.addEntry.
            containerState.selected = state.hasValue;
            containerState.visible = state.dirty;
        }

        public void setEntry(BinaryReader layout, int level, int index, boolean recursive) {
            applyLayoutCore(layout, level, index, recursive);
        }

        @Override
        public String ToString() {
            return getName();
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
            super._shallowCopyFrom((GroupMembershipBase) object);
            dataField = ((GroupMembershipBase) object).dataField;
            expander = ((GroupMembershipBase) object).expander;
            m_name = ((GroupMembershipBase) object).m_name;
            m_title = ((GroupMembershipBase) object).m_title;
            propertyManager.copyFrom(((GroupMembershipBase) object).propertyManager);
            return this;
        }

        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            initPropertyManager();
        }

        public void initPropertyManager() {
            propertyManager = new PropertyFlagSet();
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        /**
         * Slot constants matching propertyNames, Title 0 and Name 1; the code uses the literals.
         */
        static final class MembershipPropertyIds extends com.belnevo.sfxnet.System.Object {
            public static final int Name = 1;
            public static final int Title = 0;

            private MembershipPropertyIds() {}

            public static Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }

        /**
         * In-and-out context for createGroupingExpression: fields and level come from the caller,
         * and supported is the answer. VariableSizeIntervalGrouping passes level where a direction
         * is expected.
         */
        public static class GroupingContext {
            public IEnumerable<DataField> fields = null;
            public int level = 0;
            public boolean supported = false;

            public GroupingContext(IEnumerable<DataField> fields, int level, boolean supported) {
                this.fields = fields;
                this.level = level;
                this.supported = supported;
            }

            public boolean isSupported() {
                return supported;
            }
        }

        /**
         * Carrier for applyState: context, level and index say where flags go, and hasValue and
         * dirty are the outputs.
         */
        public static class MembershipState {
            public BinaryWriter context = null;
            public int level = 0;
            public int index = 0;
            public boolean loading = false;
            public boolean hasValue = false;
            public boolean dirty = false;

            public MembershipState(BinaryWriter context, int level, int index, boolean loading, boolean hasValue, boolean dirty) {
                this.context = context;
                this.level = level;
                this.index = index;
                this.loading = loading;
                this.hasValue = hasValue;
                this.dirty = dirty;
            }

            public boolean getHasValue() {
                return hasValue;
            }

            public boolean getDirty() {
                return dirty;
            }
        }
    }

    /**
     * Adds a typed value accessor. initialize must run before anything that uses getValueAccessor
     * or getDataField, such as createGroupDefinition or computeKey.
     */
    public abstract static class GroupMembershipBase_1<T> extends GroupMembershipBase implements IGroupMembership,
            IGroupMembership_1<T>, IGroupMembershipEx, IPersistable {
        private DataField.ValueAccessor<T> valueAccessor = null;

        protected GroupMembershipBase_1() {}

        protected DataField.ValueAccessor<T> getValueAccessor() {
            return valueAccessor;
        }

        private void setValueAccessor(DataField.ValueAccessor<T> valueAccessor) {
            this.valueAccessor = valueAccessor;
        }

        protected boolean applyControlStateCore(Dictionary<String, ContextMenuControlState> states) {
            // The title changes only when states.o reports the m_macroEditTitle entry and that
            // entry's originator flag is set; the method returns false in every case.
            if (states.o("m_macroEditTitle")
                    && ((ContextMenuControlState) states.q("m_macroEditTitle")).originator) {
                super.setTitle(((ContextMenuControlState) states.q("m_macroEditTitle")).value);
            }
            return false;
        }

        protected IOperand_1<Boolean> createOperation(String name, ILeafOperand left, ILeafOperand right) {
            // OperationBuilder builds the named operation for aco.U(this). Precondition: the
            // result implements IBinaryOperation, for setting the operands, and IOperand_1, for
            // the return.
            IBinaryOperation operation = (IBinaryOperation) OperationBuilder.createOperation(name, aco.U(this));
            operation.setLeftOperand(left);
            operation.setRightOperand(right);
            return (IOperand_1) operation;
        }

        protected IOperand_1<Boolean> createComparison(ILeafOperand operand, ILeafOperand value) {
            // Default: no comparison. EqualKeyGrouping, EqualValueGrouping and IntervalGrouping_1
            // override it.
            return null;
        }

        protected rp createUserControl() {
            GroupMembershipUserControl control = TypeResolver.getInstance().resolve(GroupMembershipUserControl.class);
            // A GroupMembershipUserControl obtained from the TypeResolver and bound to this
            // membership.
            control.setGroupMembership(this);
            return control;
        }

        /**
         * Sets both dependencies at once; GroupMembershipBase keeps the data field.
         */
        public void initialize(DataField.ValueAccessor<T> valueAccessor, DataField field) {
            setValueAccessor(valueAccessor);
            super.setDataField(field);
        }

        public boolean applyMenuState(Dictionary<String, ContextMenuControlState> states) {
            return applyControlStateCore(states);
        }

        public IOperand_1<Boolean> combine(ILeafOperand operand, ILeafOperand value) {
            return createComparison(operand, value);
        }

        public rp getMembershipState() {
            return createUserControl();
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
            super._shallowCopyFrom((GroupMembershipBase_1) object);
            valueAccessor = ((GroupMembershipBase_1) object).valueAccessor;
            return this;
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }

    public interface IAggregationMethod {
        String getDisplayName();

        String getKey();

        class AsObject {
            public static Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }
    }

    public interface IAggregationMethod_1<T> extends IAggregationMethod {
        /**
         * Contract used by aggregateWithDefault: value is the converted item, current is the
         * running result, index is the position among kept items, and isLast is true only for the
         * final one. The return becomes the new current.
         */
        T aggregate(T value, T current, int index, boolean isLast);

        class AsObject<T> {
            public static <T> Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }
    }

    public interface IConstantGrouping {
        class AsObject {
            public static Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }
    }

    public interface IGroupMembership {
        DataField getDataField();

        String getName();

        String getTitle();

        void setTitle(String title);

        GroupDefinition getGroupDefinition(com.belnevo.sfxnet.System.Object object, int direction,
                DataFieldCollection collection);

        com.belnevo.sfxnet.System.Collections.Generic.ICollection<String> getMacroNames();

        af getComparer();

        IGroupingExpression getGroupingExpression(GroupingArguments args);

        /**
         * Public counterpart of GroupingContext: getGroupingExpression copies these fields in and
         * copies supported back.
         */
        class GroupingArguments {
            public IEnumerable<DataField> fields = null;
            public int level = 0;
            public boolean supported = false;

            public GroupingArguments(IEnumerable<DataField> fields, int level, boolean supported) {
                this.fields = fields;
                this.level = level;
                this.supported = supported;
            }

            public boolean isSupported() {
                return supported;
            }
        }

        class AsObject {
            public static Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }
    }

    public interface IGroupMembership_1<T> extends IGroupMembership {
        void initialize(DataField.ValueAccessor<T> valueAccessor, DataField field);

        class AsObject<T> {
            public static <T> Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }
    }

    /**
     * One entry of a variable-size interval list: a size and an optional title, defaulting to
     * {From} - {To}. Changes reach the owning membership's onChanged once an owner is set, which
     * OnIntervalsChanged does when the definition enters the list.
     */
    public static class IntervalDefinition<T> extends com.belnevo.sfxnet.System.Object implements IPersistable,
            IPropertyManagerContainer {
        private GroupMembershipBase owner = null;
        private T size = null;
        private String m_title = null;
        private PropertyFlagSet propertyManager = new PropertyFlagSet();
        private static String[] propertyNames;

        static {
            propertyNames = null;
            propertyNames = new String[]{"Size", "Title"};
        }

        public IntervalDefinition() {
            String[] names = IntervalDefinition.propertyNames;
            int[] indices = new int[1];
            // Slot 0, Size, is in the second array and is written unconditionally; Title, slot 1,
            // only when flagged.
            propertyManager.initialize(names, indices);
            // Flags slot 1 with the default title; no owner exists yet, so nothing is notified.
            setTitle("{From} - {To}");
            size = (T) aco.V(this);
        }

        public IntervalDefinition(T size) {
            this();
            setSize(size);
        }

        public IntervalDefinition(T size, String title) {
            this(size);
            setTitle(title);
        }

        public GroupMembershipBase getOwner() {
            return owner;
        }

        public void setOwner(GroupMembershipBase owner) {
            this.owner = owner;
        }

        public T getSize() {
            return size;
        }

        public void setSize(T value) {
            // There is no equality check: every call flags slot 0 and notifies the owner, unlike
            // the interval memberships' setters.
            size = (T) propertyManager.setFlaggedValue(value, 0);
            if (owner != null) {
                owner.onChanged();
            }
        }

        public String getTitle() {
            return m_title;
        }

        public void setTitle(String value) {
            m_title = (String) propertyManager.setFlaggedValue(value, 1);
            if (owner != null) {
                owner.onChanged();
            }
        }

        private PropertyFlagSet.ContainerSet createPersistHandle() {
            return null;
        }

        private void readState(IPersistReader reader) {
                propertyManager.readFlags(reader);
                int styleFlag = (reader.getStyle() & 2) != 0 ? 1 : 0;
                int resetMissing = (reader.getStyle() & 1) == 0 ? 1 : 0;
                boolean sizeFound = false;
                if (propertyManager.shouldRead(reader, 0)) {
                    Object currentSize = this.size;
                    // aco.U(this) is passed here, whereas FixedSizeIntervalGrouping passes null
                    // for its Size.
                    PropertyPersistence.ValueContext args = new PropertyPersistence.ValueContext(reader, "Size", aco.U(this),
                            acw.W(currentSize), sizeFound);
                    com.belnevo.sfxnet.System.Object object = PropertyPersistence.readValue(args);
                    sizeFound = args.found;
                    Object value = acw.am(object);
                    if (sizeFound) {
                        this.size = (T) value;
                    }
                }
                if (resetMissing != 0 && !sizeFound) {
                    this.size = null;
                }
                boolean titleFound = false;
                if (propertyManager.shouldRead(reader, 1)) {
                    IPersistReader.StringProperty args = new IPersistReader.StringProperty("Title", null);
                    boolean read = reader.readStringProperty(args);
                    String value = args.value;
                    titleFound = read;
                    if (titleFound) {
                        m_title = (String) propertyManager.setFlaggedValue(value, 1);
                    }
                }
                if (resetMissing != 0 && !titleFound) {
                    // resetTitle sets null, not the constructor's {From} - {To};
                    // VariableSizeIntervalGrouping then uses the membership title for an interval
                    // whose title is null.
                    resetTitle();
                }
        }

        private void onBeginState() {
            propertyManager.commitChanges();
        }

        private void onEndState() {
            propertyManager.resetFlags();
        }

        public void resetTitle() {
            m_title = (String) propertyManager.setChangedValue(1, null);
        }

        private void applyState(IntervalState<T> state) {
            propertyManager.writeState(state.context, state.level, state.index);
            state.hasValue = propertyManager.hasChanges();
            state.dirty = propertyManager.isPartial();
        }

        private void applyLayoutCore(BinaryReader layout, int level, int index, boolean recursive) {
            propertyManager.readIfPresent(layout, level, index);
        }

        private void writeState(IPersistWriter writer) {
                propertyManager.writeFlags(writer);
                int styleFlag = (writer.getStyle() & 2) != 0 ? 1 : 0;
                // Size is written unconditionally, with the same aco.U(this) that readState
                // passes.
                PropertyPersistence.writeObject(writer, "Size", acw.W(size), aco.U(this));
                if (propertyManager.shouldWrite(writer, 1)) {
                    writer.writeString("Title", m_title);
                }
        }

        private boolean isTitleModified() {
            return propertyManager.isChanged(1);
        }

        public void readFrom(IPersistReader reader) {
            readState(reader);
        }

        public void writeTo(IPersistWriter writer) {
            writeState(writer);
        }

        public void reset() {
            onBeginState();
        }

        public void flush() {
            onEndState();
        }

        /**
         * Same state mapping as DataField.addEntry, through the private applyState.
         */
        public void addEntry(IPropertyManagerContainer.NodeState containerState) {
            IntervalState state = new IntervalState<>(containerState.node, containerState.level,
                    containerState.index, containerState.expanded, containerState.selected, containerState.visible);
            applyState(state);
            containerState.selected = state.hasValue;
            containerState.visible = state.dirty;
        }

        public void setEntry(BinaryReader layout, int level, int index, boolean recursive) {
            applyLayoutCore(layout, level, index, recursive);
        }

        @Override
        public String ToString() {
            return getTitle();
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
            super._shallowCopyFrom((IntervalDefinition) object);
            owner = ((IntervalDefinition) object).owner;
            size = (T) ((IntervalDefinition) object).size;
            m_title = ((IntervalDefinition) object).m_title;
            propertyManager.copyFrom(((IntervalDefinition) object).propertyManager);
            return this;
        }

        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            initPropertyManager();
        }

        public void initPropertyManager() {
            propertyManager = new PropertyFlagSet();
        }

        public static <T> Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        /**
         * Slot constants matching propertyNames; the code uses the literals.
         */
        static final class IntervalDefinitionPropertyIds<T> extends com.belnevo.sfxnet.System.Object {
            public static final int Size = 0;
            public static final int Title = 1;

            private IntervalDefinitionPropertyIds() {}

            public static <T> Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }

        static class IntervalState<T> {
            public BinaryWriter context = null;
            public int level = 0;
            public int index = 0;
            public boolean loading = false;
            public boolean hasValue = false;
            public boolean dirty = false;

            private IntervalState(BinaryWriter context, int level, int index, boolean loading, boolean hasValue, boolean dirty) {
                this.context = context;
                this.level = level;
                this.index = index;
                this.loading = loading;
                this.hasValue = hasValue;
                this.dirty = dirty;
            }

            public boolean getHasValue() {
                return hasValue;
            }

            public boolean getDirty() {
                return dirty;
            }
        }
    }

    /**
     * Numeric interval grouping over Nullable values. Subclasses convert T to and from double and
     * define the interval bounds for each direction. This class adds origin handling, the open end
     * point, epsilon and precision, builds range filters, and orders rows by interval start as its
     * own comparer.
     */
    public abstract static class IntervalGrouping_1<T> extends EqualValueGrouping<Nullable<T>>
            implements IPropertyManagerContainer, af {
        /**
         * Added to or subtracted from the scaled position before flooring, depending on the open
         * end point; the constructor sets 1e-10.
         */
        private double epsilon = 0.0;
        /**
         * Rounding digits for computed bounds; the constructor sets 10.
         */
        private int precisionDigits = 0;
        /**
         * Shared mutable state: each call to getIntervalStart, getIntervalEnd or getIntervalTitle
         * stores its direction here, and createComparison reads it, so a comparison follows the
         * most recent of those calls.
         */
        private int direction = 0;
        /**
         * With 0, forward intervals are closed at the start and open at the end, start <= v < end;
         * with 1 they are start < v <= end. createComparison mirrors both cases for backward
         * intervals.
         */
        private int openEndPoint = 0;
        private T origin = null;
        /**
         * Set once the first value has become the origin in origin mode 1; copies carry it over.
         */
        private boolean originInitialized = false;
        /**
         * 0 uses the stored origin; 1 takes the first value passed to getIntervalStart as the
         * origin.
         */
        private int originMode = 0;
        private PropertyFlagSet propertyManager = new PropertyFlagSet();
        private static String[] propertyNames;

        static {
            propertyNames = null;
            propertyNames = new String[]{"Origin", "OriginMode", "OpenEndPoint", "PrecisionDigits", "Epsilon"};
        }

        public IntervalGrouping_1() {
            // Slots 0, 3 and 4, Origin, PrecisionDigits and Epsilon, are exactly the ones
            // writeState writes without shouldWrite.
            propertyManager.initialize(propertyNames, new int[]{0, 3, 4});
            // Plain setters that set no flag; both values are written unconditionally.
            setEpsilon(1e-10);
            setPrecisionDigits(10);
            // default(T) is the value at 0 (0.0, a zero span, ticks 0): the subclasses extend this
            // class raw, so aco.V cannot see T.
            origin = fromDouble(0);
        }

        protected boolean hasOrigin() {
            // True in fixed-origin mode, or once the first-value origin has been captured.
            return originMode == 0 || originInitialized;
        }

        protected void setOriginInitialized(boolean originInitialized) {
            this.originInitialized = originInitialized;
        }

        @Override
        protected String getDefaultTitle() {
            return DataResources.getIntervalGroupTitle();
        }

        public double getEpsilon() {
            return epsilon;
        }

        public void setEpsilon(double epsilon) {
            this.epsilon = epsilon;
        }

        protected IOperand_1<Boolean> createIsNullCondition() {
            // An isNull operation over a fresh leaf operand of the data field.
            IOperand_1 operation = (IOperand_1) OperationBuilder.createOperation("isNull",
                    Type.j(com.belnevo.sfxnet.System.Object.class));
            ((UnaryOperation) operation).setOperand((IOperand_1) super.getDataField().createLeafOperand());
            return operation;
        }

        protected IOperand_1<Double> createNumericValue() {
            IOperand_1 operand = toNumeric((IOperand_1) super.getDataField().createLeafOperand());
            Object unused = null;
            IOperand_1 result;
            // null values are replaced by the field's null value when the field asks for it
            if (super.getDataField().getNullUsage() == 1
                    && com.belnevo.sfxnet.System.Object.op_Inequality(super.getDataField().getNullValue(), null)) {
                NumericCondition condition = new NumericCondition();
                condition.setTestCondition(createIsNullCondition());
                condition.setTrueExpression(toNumeric(
                        (IOperand_1) super.getDataField().createValueOperand(super.getDataField().getNullValue())));
                condition.setFalseExpression(operand);
                result = condition;
            } else {
                result = operand;
            }
            return result;
        }

        protected abstract T getMaximum();

        protected abstract T getMinimum();

        public int getOpenEndPoint() {
            return openEndPoint;
        }

        public void setOpenEndPoint(int value) {
            // Only a different value is flagged in slot 2 and reported.
            if (openEndPoint != value) {
                openEndPoint = (Integer) propertyManager.setFlaggedValue(Integer.valueOf(value), 2);
                super.onChanged();
            }
        }

        public T getOrigin() {
            return origin;
        }

        public void setOrigin(T value) {
            // A different origin is flagged and reported; originInitialized is left as it is.
            if (!com.belnevo.sfxnet.System.Object.Equals(acw.W(origin), acw.W(value))) {
                origin = (T) propertyManager.setFlaggedValue(value, 0);
                super.onChanged();
            }
        }

        public int getOriginMode() {
            return originMode;
        }

        public void setOriginMode(int value) {
            if (originMode != value) {
                originMode = (Integer) propertyManager.setFlaggedValue(Integer.valueOf(value), 1);
                super.onChanged();
            }
        }

        protected IOperand_1<Double> createOriginOperand() {
            Object unused = null;
            IOperand_1 operand;
            // Until a first-value origin exists, the tree uses a FirstOperand over the data field,
            // converted through toNumeric, in place of a constant.
            if (hasOrigin()) {
                operand = createOriginConstant();
            } else {
                operand = toNumeric(new FirstOperand(super.getDataField()));
            }
            return operand;
        }

        protected abstract IOperand_1<Double> createOriginConstant();

        public int getPrecisionDigits() {
            return precisionDigits;
        }

        public void setPrecisionDigits(int precisionDigits) {
            this.precisionDigits = precisionDigits;
        }

        protected int getDirection() {
            return direction;
        }

        protected void setDirection(int direction) {
            this.direction = direction;
        }

        @Override
        protected IOperand_1<Boolean> createComparison(ILeafOperand operand, ILeafOperand value) {
            // The bounds come from getIntervalStart and getIntervalEnd for the value in the
            // current direction. Example, forward with open end point 0 and bounds 20 and 30:
            // operand >= 20 and operand < 30. For a fixed size, backward bounds come as start 30
            // and end 20, and lessThan 30 together with greaterThanEqual 20 selects the same rows.
            ILeafOperand start = super.getDataField().createValueOperand(
                    (com.belnevo.sfxnet.System.Object) getIntervalStart((T) value.getValue(), getDirection()));
            ILeafOperand end = super.getDataField().createValueOperand(
                    (com.belnevo.sfxnet.System.Object) getIntervalEnd((T) value.getValue(), getDirection()));
            Object unused = null;
            And and;
            if (getDirection() == 0 && getOpenEndPoint() == 0) {
                and = new And(super.createOperation("greaterThanEqual", operand, start),
                        super.createOperation("lessThan", operand, end));
            } else if (getDirection() == 0) {
                and = new And(super.createOperation("greaterThan", operand, start),
                        super.createOperation("lessThanEqual", operand, end));
            } else if (getOpenEndPoint() == 0) {
                and = new And(super.createOperation("lessThan", operand, start),
                        super.createOperation("greaterThanEqual", operand, end));
            } else {
                and = new And(super.createOperation("lessThanEqual", operand, start),
                        super.createOperation("greaterThan", operand, end));
            }
            return and;
        }

        @Override
        protected GroupDefinition createGroupDefinition(com.belnevo.sfxnet.System.Object object, int direction,
                FormatStringExpander expander, DataFieldCollection collection) {
            Nullable nullable = ((Nullable) super.getValueAccessor().invoke(object)).kx();
            Object unused = null;
            IntervalGrouping_1.IntervalGroupDefinition definition;
            // A value whose kv() is false gets the null group, titled with the null-group text;
            // every other value gets bounds and a title for the requested direction.
            if (!nullable.kv()) {
                FormatStringExpander nullExpander = new FormatStringExpander(DataResources.getNullGroupTitle());
                definition = new IntervalGrouping_1.IntervalGroupDefinition<>(super.getValueAccessor(), nullExpander,
                        collection, getOpenEndPoint(), this);
            } else {
                Object value = nullable.getValue();
                // The start must be computed before the end and the title: getIntervalStart may
                // capture the origin, and in VariableSizeIntervalGrouping it reorders the interval
                // list, which the end and title lookups depend on.
                Object start = getIntervalStart((T) value, direction);
                Object end = getIntervalEnd((T) value, direction);
                String title = getIntervalTitle((T) value, direction);
                FormatStringExpander titleExpander = new FormatStringExpander(title);
                definition = new IntervalGrouping_1.IntervalGroupDefinition<>((T) start, (T) end, super.getValueAccessor(),
                        direction, titleExpander, collection, getOpenEndPoint(), getMinimum(), getMaximum(), this);
            }
            return definition;
        }

        protected abstract T fromDouble(double value);

        @Override
        protected af getComparerCore() {
            return this;
        }

        protected T getIntervalEnd(T value, int direction) {
            // Stores the direction for createComparison before choosing the forward or backward
            // end.
            setDirection(direction);
            Object unused = null;
            Object end;
            if (direction == 0) {
                end = getEndForward(value);
            } else {
                end = getEndBackward(value);
            }
            return (T) end;
        }

        protected abstract T getEndForward(T value);

        protected abstract T getEndBackward(T value);

        /**
         * The parameter holds a data value, even though it is named origin. Example in origin mode
         * 1 with fixed size 10: a first value of 23 becomes the origin, so its interval runs from
         * 23 to 33.
         */
        protected T getIntervalStart(T origin, int direction) {
            setDirection(direction);
            // in this origin mode the first value seen becomes the origin
            if (getOriginMode() == 1 && !hasOrigin()) {
                this.origin = origin;
                setOriginInitialized(true);
            }
            Object unused = null;
            Object start;
            if (direction == 0) {
                start = getStartForward(origin);
            } else {
                start = getStartBackward(origin);
            }
            return (T) start;
        }

        protected abstract T getStartForward(T value);

        protected abstract T getStartBackward(T value);

        protected String getIntervalTitle(T value, int direction) {
            setDirection(direction);
            Object unused = null;
            String title;
            if (direction == 0) {
                title = getTitleForward(value);
            } else {
                title = getTitleBackward(value);
            }
            return title;
        }

        protected abstract String getTitleForward(T value);

        protected abstract String getTitleBackward(T value);

        @Override
        protected com.belnevo.sfxnet.System.Collections.Generic.ICollection<String> createMacroNames() {
            com.belnevo.sfxnet.System.Collections.Generic.ICollection names = super.createMacroNames();
            // From and To are the macros IntervalGroupDefinition.ExpandMacro answers; it has no
            // Key branch.
            names.j("Key");
            names.h("From");
            names.h("To");
            return names;
        }

        private PropertyFlagSet.ContainerSet createPersistHandle() {
            return null;
        }

        @Override
        protected void readState(IPersistReader reader) {
            super.readState(reader);
                propertyManager.readFlags(reader);
                int styleFlag = (reader.getStyle() & 2) != 0 ? 1 : 0;
                int resetMissing = (reader.getStyle() & 1) == 0 ? 1 : 0;
                boolean originFound = false;
                if (propertyManager.shouldRead(reader, 0)) {
                    // Origin takes the current value as its fallback; when absent under
                    // resetMissing it becomes null.
                    Object currentOrigin = this.origin;
                    PropertyPersistence.ValueContext args = new PropertyPersistence.ValueContext(reader, "Origin", null,
                            acw.W(currentOrigin), originFound);
                    com.belnevo.sfxnet.System.Object object = PropertyPersistence.readValue(args);
                    originFound = args.found;
                    Object value = acw.am(object);
                    if (originFound) {
                        this.origin = (T) value;
                    }
                }
                if (resetMissing != 0 && !originFound) {
                    this.origin = null;
                }
                boolean originModeFound = false;
                if (propertyManager.shouldRead(reader, 1)) {
                    IPersistReader.TypeReferenceProperty args = new IPersistReader.TypeReferenceProperty("OriginMode",
                            Type.j(IntervalOriginMode.Underlying.class), originModeFound);
                    long read = reader.readEnumProperty(args);
                    originModeFound = args.flag;
                    int value = (int) read;
                    if (originModeFound) {
                        originMode = (Integer) propertyManager.setFlaggedValue(Integer.valueOf(value), 1);
                    }
                }
                if (resetMissing != 0 && !originModeFound) {
                    resetOriginMode();
                }
                boolean openEndPointFound = false;
                if (propertyManager.shouldRead(reader, 2)) {
                    IPersistReader.TypeReferenceProperty args = new IPersistReader.TypeReferenceProperty("OpenEndPoint",
                            Type.j(EndPoint.Underlying.class), openEndPointFound);
                    long read = reader.readEnumProperty(args);
                    openEndPointFound = args.flag;
                    int value = (int) read;
                    if (openEndPointFound) {
                        openEndPoint = (Integer) propertyManager.setFlaggedValue(Integer.valueOf(value), 2);
                    }
                }
                if (resetMissing != 0 && !openEndPointFound) {
                    resetOpenEndPoint();
                }
                boolean precisionFound = false;
                if (propertyManager.shouldRead(reader, 3)) {
                    IPersistReader.IntProperty args = new IPersistReader.IntProperty("PrecisionDigits", 0);
                    boolean read = reader.readUInt16Property(args);
                    int value = args.value;
                    precisionFound = read;
                    if (precisionFound) {
                        setPrecisionDigits(value);
                    }
                }
                if (resetMissing != 0 && !precisionFound) {
                    setPrecisionDigits(0);
                }
                boolean epsilonFound = false;
                if (propertyManager.shouldRead(reader, 4)) {
                    IPersistReader.DoubleProperty args = new IPersistReader.DoubleProperty("Epsilon", 0.0);
                    boolean read = reader.readDoubleProperty(args);
                    double value = args.value;
                    epsilonFound = read;
                    if (epsilonFound) {
                        setEpsilon(value);
                    }
                }
                if (resetMissing != 0 && !epsilonFound) {
                    setEpsilon(0.0);
                }
        }

        @Override
        protected void onBeginState() {
            super.onBeginState();
            propertyManager.commitChanges();
        }

        @Override
        protected void onEndState() {
            super.onEndState();
            propertyManager.resetFlags();
        }

        public void resetOpenEndPoint() {
            openEndPoint = (Integer) propertyManager.setChangedValue(2, Integer.valueOf(0));
        }

        public void resetOriginMode() {
            originMode = (Integer) propertyManager.setChangedValue(1, Integer.valueOf(0));
        }

        @Override
        protected void applyState(GroupMembershipBase.MembershipState state) {
            propertyManager.writeState(state.context, state.level, state.index);
            GroupMembershipBase.MembershipState childState = new GroupMembershipBase.MembershipState(state.context,
                    state.level + 1, 0, state.loading, state.hasValue, state.dirty);
            super.applyState(childState);
            state.hasValue = childState.hasValue;
            state.dirty = childState.dirty;
            state.hasValue = propertyManager.hasChanges() || state.hasValue;
            state.dirty = propertyManager.isPartial() || state.dirty;
        }

        @Override
        protected void applyLayoutCore(BinaryReader layout, int level, int index, boolean recursive) {
            propertyManager.readIfPresent(layout, level, index);
            super.applyLayoutCore(layout, level + 1, 0, recursive);
        }

        @Override
        protected void writeState(IPersistWriter writer) {
            super.writeState(writer);
                propertyManager.writeFlags(writer);
                int styleFlag = (writer.getStyle() & 2) != 0 ? 1 : 0;
                // Origin, PrecisionDigits and Epsilon go out unconditionally; OriginMode and
                // OpenEndPoint only when flagged.
                PropertyPersistence.writeObject(writer, "Origin", acw.W(origin), null);
                if (propertyManager.shouldWrite(writer, 1)) {
                    writer.writeLongTyped("OriginMode", originMode, Type.j(IntervalOriginMode.Underlying.class));
                }
                if (propertyManager.shouldWrite(writer, 2)) {
                    writer.writeLongTyped("OpenEndPoint", openEndPoint, Type.j(EndPoint.Underlying.class));
                }
                writer.writeInt("PrecisionDigits", getPrecisionDigits());
                writer.writeDouble("Epsilon", getEpsilon());
        }

        private boolean isOpenEndPointModified() {
            return propertyManager.isChanged(2);
        }

        private boolean isOriginModeModified() {
            return propertyManager.isChanged(1);
        }

        /**
         * Rows whose value has kv() false sort before all others and tie with each other. In
         * origin mode 1, raw values are compared; otherwise interval starts under the field's sort
         * direction are compared, so values in one interval tie. Example, fixed size 10 from
         * origin 0: 21 and 29 both start at 20 and compare as 0. Each call also stores the sort
         * direction as the current direction.
         */
        public int a(com.belnevo.sfxnet.System.Object left, com.belnevo.sfxnet.System.Object right) {
            Nullable leftValue = ((Nullable) super.getValueAccessor().invoke(left)).kx();
            Nullable rightValue = ((Nullable) super.getValueAccessor().invoke(right)).kx();
            int unused = 0;
            int result;
            if (!leftValue.kv() && !rightValue.kv()) {
                result = 0;
            } else if (!rightValue.kv()) {
                result = 1;
            } else if (!leftValue.kv()) {
                result = -1;
            } else if (getOriginMode() == 1) {
                result = ((jc) acw.W(leftValue.getValue())).l(rightValue.getValue());
            } else {
                result = ((jc) acw.W(getIntervalStart((T) leftValue.getValue(), super.getDataField().getSortDirection())))
                        .l(getIntervalStart((T) rightValue.getValue(), super.getDataField().getSortDirection()));
            }
            return result;
        }

        protected abstract double toDouble(T value);

        protected abstract IOperand_1<Double> toNumeric(IOperand_1<T> operand);

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
            super._shallowCopyFrom((IntervalGrouping_1) object);
            epsilon = ((IntervalGrouping_1) object).epsilon;
            precisionDigits = ((IntervalGrouping_1) object).precisionDigits;
            direction = ((IntervalGrouping_1) object).direction;
            openEndPoint = ((IntervalGrouping_1) object).openEndPoint;
            origin = (T) ((IntervalGrouping_1) object).origin;
            originInitialized = ((IntervalGrouping_1) object).originInitialized;
            originMode = ((IntervalGrouping_1) object).originMode;
            propertyManager.copyFrom(((IntervalGrouping_1) object).propertyManager);
            return this;
        }

        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            initPropertyManager();
        }

        @Override
        public void initPropertyManager() {
            propertyManager = new PropertyFlagSet();
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        /**
         * Bounds of one interval, or the null group when nullGroup is set; minimum and maximum let
         * the outermost intervals include the extreme values themselves.
         */
        public static class IntervalGroupDefinition<T> extends GroupDefinition {
            private T start = null;
            private boolean nullGroup = false;
            private int openEndPoint = 0;
            private int direction = 0;
            private T end = null;
            private DataField.ValueAccessor<Nullable<T>> valueAccessor = null;
            private T maximum = null;
            private T minimum = null;

            /**
             * Null-group form: it has no bounds, and contains accepts only a null row.
             */
            public IntervalGroupDefinition(DataField.ValueAccessor<Nullable<T>> valueAccessor,
                    FormatStringExpander expander, DataFieldCollection collection, int openEndPoint,
                    GroupMembershipBase membership) {
                super(expander, collection, membership);
                this.valueAccessor = valueAccessor;
                setNullGroup(true);
                setOpenEndPoint(openEndPoint);
            }

            public IntervalGroupDefinition(T start, T end, DataField.ValueAccessor<Nullable<T>> valueAccessor,
                    int direction, FormatStringExpander expander, DataFieldCollection collection, int openEndPoint,
                    T minimum, T maximum, GroupMembershipBase membership) {
                // Builds on the null-group constructor and then clears nullGroup, so both forms
                // share one initialisation path.
                this(valueAccessor, expander, collection, openEndPoint, membership);
                setStart(start);
                setEnd(end);
                setNullGroup(false);
                setDirection(direction);
                this.minimum = minimum;
                this.maximum = maximum;
            }

            public T getStart() {
                return start;
            }

            private void setStart(T start) {
                this.start = start;
            }

            public boolean isNullGroup() {
                return nullGroup;
            }

            public void setNullGroup(boolean nullGroup) {
                this.nullGroup = nullGroup;
            }

            public int getOpenEndPoint() {
                return openEndPoint;
            }

            public void setOpenEndPoint(int openEndPoint) {
                this.openEndPoint = openEndPoint;
            }

            protected int getDirection() {
                return direction;
            }

            protected void setDirection(int direction) {
                this.direction = direction;
            }

            public T getEnd() {
                return end;
            }

            private void setEnd(T end) {
                this.end = end;
            }

            @Override
            public boolean contains(com.belnevo.sfxnet.System.Object object) {
                int unused = 0;
                boolean matches;
                // The null group holds only null rows, and a null row belongs to no bounded group.
                if (isNullGroup()) {
                    matches = com.belnevo.sfxnet.System.Object.op_Equality(object, null);
                } else if (com.belnevo.sfxnet.System.Object.op_Equality(object, null)) {
                    matches = false;
                } else {
                    Object value = valueAccessor.invoke(object).getValue();
                    // the closed end of the outermost intervals also takes the extreme value itself
                    if ((getOpenEndPoint() == 1 ? 1 : 0) == (getDirection() == 0 ? 1 : 0)) {
                        if (acw.W(getStart())
                                .Equals(acw.W(minimum))
                                && acw.W(value)
                                .Equals(acw.W(minimum))) {
                            return true;
                        }
                    } else if (acw.W(getEnd()).Equals(acw.W(maximum)) && acw.W(value).Equals(acw.W(maximum))) {
                        return true;
                    }
                    // The four cases mirror IntervalGrouping_1.createComparison. Example, forward
                    // with bounds 20 and 30: with open end point 0, 20 belongs and 30 does not;
                    // with open end point 1 it is the other way round.
                    if (getDirection() == 0 && getOpenEndPoint() == 0) {
                        matches = compareValues(value, getStart()) >= 0 && compareValues(value, getEnd()) < 0;
                    } else if (getDirection() == 0) {
                        matches = compareValues(value, getStart()) > 0 && compareValues(value, getEnd()) <= 0;
                    } else if (getOpenEndPoint() == 0) {
                        matches = compareValues(value, getStart()) < 0 && compareValues(value, getEnd()) >= 0;
                    } else {
                        matches = compareValues(value, getStart()) <= 0 && compareValues(value, getEnd()) > 0;
                    }
                }
                return matches;
            }

            /**
             * Compares through jc, then through IComparable, and otherwise returns 0. A 0 from
             * that fallback fails every one of the four tests in contains, since each pairs a
             * strict and a non-strict comparison, so values that cannot be compared fall in no
             * interval.
             */
            private static <T> int compareValues(T left, T right) {
                jc comparable = (jc) acw.W(left);
                int unused = 0;
                int result;
                if (comparable != null) {
                    result = comparable.l(right);
                } else {
                    IComparable fallback = left instanceof IComparable ? (IComparable) left : null;
                    if (fallback != null) {
                        result = fallback.h((com.belnevo.sfxnet.System.Object) right);
                    } else {
                        result = 0;
                    }
                }
                return result;
            }

            @Override
            public void ExpandMacro(GroupDefinition.MacroArguments args) {
                String text = null;
                if (com.belnevo.sfxnet.System.String.r(args.macro.getValue(), "From")) {
                    // From and To swap with the direction. Example: a backward interval with start
                    // 30 and end 20 renders From as 20 and To as 30. Other macros leave args
                    // untouched.
                    text = getDirection() == 0 ? formatKey(acw.W(getStart())) : formatKey(acw.W(getEnd()));
                } else if (com.belnevo.sfxnet.System.String.r(args.macro.getValue(), "To")) {
                    text = getDirection() == 0 ? formatKey(acw.W(getEnd())) : formatKey(acw.W(getStart()));
                }
                if (text != null) {
                    if (args.renderable == null) {
                        args.renderable = new FormatStringExpander.TextItem();
                    }
                    args.renderable.setValueObject(com.belnevo.sfxnet.System.String.bi(text));
                }
            }

            @Override
            public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
                super._shallowCopyFrom((IntervalGrouping_1.IntervalGroupDefinition) object);
                start = (T) ((IntervalGrouping_1.IntervalGroupDefinition) object).start;
                nullGroup = ((IntervalGrouping_1.IntervalGroupDefinition) object).nullGroup;
                openEndPoint = ((IntervalGrouping_1.IntervalGroupDefinition) object).openEndPoint;
                direction = ((IntervalGrouping_1.IntervalGroupDefinition) object).direction;
                end = (T) ((IntervalGrouping_1.IntervalGroupDefinition) object).end;
                valueAccessor = ((IntervalGrouping_1.IntervalGroupDefinition) object).valueAccessor;
                maximum = (T) ((IntervalGrouping_1.IntervalGroupDefinition) object).maximum;
                minimum = (T) ((IntervalGrouping_1.IntervalGroupDefinition) object).minimum;
                return this;
            }

            public static Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }

        /**
         * Slot constants matching propertyNames; the code uses the literals.
         */
        static final class IntervalPropertyIds<T> extends com.belnevo.sfxnet.System.Object {
            public static final int Epsilon = 4;
            public static final int OpenEndPoint = 2;
            public static final int Origin = 0;
            public static final int OriginMode = 1;
            public static final int PrecisionDigits = 3;

            private IntervalPropertyIds() {}

            public static <T extends jc<T>> Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }
    }

    /**
     * Returns the value passed with isLast and keeps the running value until then. Example: kept
     * values 4, 9 and 2 give 2.
     */
    public static class AggregationLast<T> extends com.belnevo.sfxnet.System.Object implements IAggregationMethod,
            IAggregationMethod_1<T> {
        public String getDisplayName() {
            return DataResources.getLastAggregationMethodName();
        }

        public String getKey() {
            return "Last";
        }

        public T aggregate(T value, T current, int index, boolean isLast) {
            return isLast ? value : current;
        }

        public ValueConverter getTypeInfo(Type type) {
            return null;
        }

        public static <T> Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }

    /**
     * Names the slot numbers of propertyNames. DataField's own code uses the literals, so these
     * must change together with that array.
     */
    static final class FieldPropertyIds extends com.belnevo.sfxnet.System.Object {
        public static final int AggregationMethodList = 16;
        public static final int CanFilterBy = 9;
        public static final int CanGroupBy = 10;
        public static final int CanPivotBy = 20;
        public static final int CanSortBy = 11;
        public static final int Culture = 14;
        public static final int DataPath = 1;
        public static final int DisplayName = 3;
        public static final int DynamicProperties = 18;
        public static final int Format = 19;
        public static final int GroupMembershipList = 17;
        public static final int ID = 15;
        public static final int IsKey = 13;
        public static final int IsMeasure = 7;
        public static final int NullUsage = 8;
        public static final int ParentField = 4;
        public static final int PropertyDescriptorCountInternal = 21;
        public static final int ReadOnly = 12;
        public static final int SortDirection = 5;
        public static final int SortingExpression = 6;
        public static final int Type = 0;
        public static final int Visible = 2;

        private FieldPropertyIds() {}

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }

    /**
     * Consecutive intervals of the listed sizes laid out from the origin: upward in the forward
     * direction, downward in the backward direction. Values on the far side of the origin fall in
     * a lower group and values past the last interval in an upper group, each with its own title.
     * The list is reversed in place to match the direction in use, and intervalsReversed records
     * which order it holds.
     */
    public abstract static class VariableSizeIntervalGrouping<TValue, TSize> extends IntervalGrouping_1<TValue>
            implements IPropertyManagerContainer {
        /**
         * True while the list is stored in backward order. It is persisted, so a reader knows
         * which order the stored list is in.
         */
        private boolean intervalsReversed = false;
        private int selectedInterval = 0;
        /**
         * Created on demand by getIntervals with OnIntervalsChanged attached. readState may
         * replace it, and attachIntervalsHandler then attaches the handler to the new instance.
         */
        private MonitoredCollection<IntervalDefinition<TSize>> intervals = null;
        private String lowerGroupTitle = null;
        private String upperGroupTitle = null;
        private PropertyFlagSet propertyManager = new PropertyFlagSet();
        private static String[] propertyNames;

        static {
            propertyNames = null;
            propertyNames = new String[]{"LowerGroupTitle", "UpperGroupTitle", "Intervals", "IntervalsReversed",
                    "SelectedInterval"};
        }

        protected VariableSizeIntervalGrouping() {
            // Slots 3 and 4, IntervalsReversed and SelectedInterval, are the ones writeState
            // writes unconditionally.
            propertyManager.initialize(propertyNames, new int[]{3, 4});
        }

        public Collection<IntervalDefinition<TSize>> getIntervals() {
            if (intervals == null) {
                intervals = new MonitoredCollection();
                // The handler is given as the string OnIntervalsChanged, which must match the name
                // of that public method.
                intervals.addChangedHandler(new cl(this, "OnIntervalsChanged"));
            }
            return intervals;
        }

        protected boolean getIntervalsReversed() {
            return intervalsReversed;
        }

        private void setIntervalsReversed(boolean intervalsReversed) {
            this.intervalsReversed = intervalsReversed;
        }

        public String getLowerGroupTitle() {
            // An unset title reads as the resource default, and resetLowerGroupTitle stores that
            // same default.
            return lowerGroupTitle == null ? DataResources.getIntervalLowerGroupTitle() : lowerGroupTitle;
        }

        public void setLowerGroupTitle(String value) {
            if (com.belnevo.sfxnet.System.String.s(lowerGroupTitle, value)) {
                lowerGroupTitle = (String) propertyManager.setFlaggedValue(value, 0);
                super.onChanged();
            }
        }

        public int getSelectedInterval() {
            return selectedInterval;
        }

        public void setSelectedInterval(int selectedInterval) {
            this.selectedInterval = selectedInterval;
        }

        public String getUpperGroupTitle() {
            return upperGroupTitle == null ? DataResources.getIntervalUpperGroupTitle() : upperGroupTitle;
        }

        public void setUpperGroupTitle(String value) {
            if (com.belnevo.sfxnet.System.String.s(upperGroupTitle, value)) {
                upperGroupTitle = (String) propertyManager.setFlaggedValue(value, 1);
                super.onChanged();
            }
        }

        private void attachIntervalsHandler(IPersistReader reader) {
            // Only a non-null collection gets the handler here; a null one gets it when
            // getIntervals creates a new list.
            if (intervals != null) {
                intervals.addChangedHandler(new cl(this, "OnIntervalsChanged"));
            }
        }

        // builds nested conditions that walk the intervals from the given bound onwards
        private IOperand_1<Double> createIntervalOperand(int index, IOperand_1<Double> bound, int direction) {
            // Example, forward, open end point 0, origin 0, sizes 10 and 20: value 15 fails 15 <
            // 10, then passes 15 < 30 and yields bound 10; value 50 passes neither test and yields
            // getMaximum(). With open end point 1, the true branch yields the bound plus the size
            // instead, here 30.
            Object unused = null;
            IOperand_1<Double> result;
            if (index == getIntervals().getCount()) {
                if (direction == 0) {
                    NumericLeaf leaf = new NumericLeaf();
                    leaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(toDouble(getMaximum()))));
                    result = leaf;
                } else {
                    NumericLeaf leaf = new NumericLeaf();
                    leaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(toDouble(getMinimum()))));
                    result = leaf;
                }
            } else {
                double intervalSize = sizeToDouble((TSize) ((IntervalDefinition) getIntervals().g(index)).getSize());
                // Each level recomputes createNumericValue and moves the bound on by one interval,
                // so the tree grows with the length of the list.
                if (direction == 0 && super.getOpenEndPoint() == 0) {
                    NumericCondition condition = new NumericCondition();
                    condition.setTestCondition(new NumericLessThan(super.createNumericValue(),
                            new Addition(bound, NumericLeaf.ofNumber(intervalSize))));
                    condition.setTrueExpression(bound);
                    condition.setFalseExpression(createIntervalOperand(index + 1,
                            new Addition(bound, NumericLeaf.ofNumber(intervalSize)), direction));
                    result = condition;
                } else if (direction == 0 && super.getOpenEndPoint() == 1) {
                    NumericCondition condition = new NumericCondition();
                    condition.setTestCondition(new NumericLessThanEqual(super.createNumericValue(),
                            new Addition(bound, NumericLeaf.ofNumber(intervalSize))));
                    condition.setTrueExpression(new Addition(bound, NumericLeaf.ofNumber(intervalSize)));
                    condition.setFalseExpression(createIntervalOperand(index + 1,
                            new Addition(bound, NumericLeaf.ofNumber(intervalSize)), direction));
                    result = condition;
                } else if (super.getOpenEndPoint() == 0) {
                    NumericCondition condition = new NumericCondition();
                    condition.setTestCondition(new NumericGreaterThanEqual(super.createNumericValue(),
                            new Subtraction(bound, NumericLeaf.ofNumber(intervalSize))));
                    condition.setTrueExpression(new Subtraction(bound, NumericLeaf.ofNumber(intervalSize)));
                    condition.setFalseExpression(createIntervalOperand(index + 1,
                            new Subtraction(bound, NumericLeaf.ofNumber(intervalSize)), direction));
                    result = condition;
                } else {
                    NumericCondition condition = new NumericCondition();
                    condition.setTestCondition(new NumericGreaterThan(super.createNumericValue(),
                            new Subtraction(bound, NumericLeaf.ofNumber(intervalSize))));
                    condition.setTrueExpression(bound);
                    condition.setFalseExpression(createIntervalOperand(index + 1,
                            new Subtraction(bound, NumericLeaf.ofNumber(intervalSize)), direction));
                    result = condition;
                }
            }
            return result;
        }

        /**
         * Guards the chain with the origin. Forward values below it, or at it with open end point
         * 1, yield getMinimum(); backward values above it, or at it with open end point 0, yield
         * getMaximum(). Example, forward with origin 0: -5 yields the minimum, and 5 enters the
         * chain at index 0.
         */
        private IOperand_1<Double> createBoundedOperand(int direction) {
            Object unused = null;
            NumericCondition condition;
            if (direction == 0 && super.getOpenEndPoint() == 0) {
                NumericCondition outer = new NumericCondition();
                outer.setTestCondition(new NumericLessThan(super.createNumericValue(), super.createOriginOperand()));
                Condition baseCondition = outer;
                NumericLeaf leaf = new NumericLeaf();
                leaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(toDouble(getMinimum()))));
                baseCondition.setTrueExpression(leaf);
                outer.setFalseExpression(createIntervalOperand(0, super.createOriginOperand(), direction));
                condition = outer;
            } else if (direction == 0 && super.getOpenEndPoint() == 1) {
                NumericCondition outer = new NumericCondition();
                outer.setTestCondition(new NumericLessThanEqual(super.createNumericValue(), super.createOriginOperand()));
                Condition baseCondition = outer;
                NumericLeaf leaf = new NumericLeaf();
                leaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(toDouble(getMinimum()))));
                baseCondition.setTrueExpression(leaf);
                outer.setFalseExpression(createIntervalOperand(0, super.createOriginOperand(), direction));
                condition = outer;
            } else if (super.getOpenEndPoint() == 0) {
                NumericCondition outer = new NumericCondition();
                outer.setTestCondition(new NumericGreaterThanEqual(super.createNumericValue(), super.createOriginOperand()));
                Condition baseCondition = outer;
                NumericLeaf leaf = new NumericLeaf();
                leaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(toDouble(getMaximum()))));
                baseCondition.setTrueExpression(leaf);
                outer.setFalseExpression(createIntervalOperand(0, super.createOriginOperand(), direction));
                condition = outer;
            } else {
                NumericCondition outer = new NumericCondition();
                outer.setTestCondition(new NumericGreaterThan(super.createNumericValue(), super.createOriginOperand()));
                Condition baseCondition = outer;
                NumericLeaf leaf = new NumericLeaf();
                leaf.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(toDouble(getMaximum()))));
                baseCondition.setTrueExpression(leaf);
                outer.setFalseExpression(createIntervalOperand(0, super.createOriginOperand(), direction));
                condition = outer;
            }
            return condition;
        }

        @Override
        protected IGroupingExpression createGroupingExpression(GroupMembershipBase.GroupingContext context) {
            // context.level is passed wherever a direction is expected, both to ensureDirection
            // and to createBoundedOperand.
            ensureDirection(context.level);
            NumericCondition condition = new NumericCondition();
            condition.setTestCondition(super.createIsNullCondition());
            NumericCondition root = condition;
            // With null usage 1 and a null value set, null rows take the interval of the
            // substituted null value; otherwise they map to a null numeric leaf.
            if (super.getDataField().getNullUsage() == 1
                    && com.belnevo.sfxnet.System.Object.op_Inequality(super.getDataField().getNullValue(), null)) {
                root.setTrueExpression(createBoundedOperand(context.level));
            } else {
                Condition baseCondition = root;
                NumericLeaf leaf = new NumericLeaf();
                leaf.setValue((LeafOperand.LeafValue) null);
                baseCondition.setTrueExpression(leaf);
            }
            root.setFalseExpression(createBoundedOperand(context.level));
            context.supported = true;
            TreeGroupingExpression expression = new TreeGroupingExpression();
            expression.setTree(root);
            return expression;
        }

        @Override
        protected TValue getEndForward(TValue value) {
            double bound = toDouble(super.getOrigin());
            double number = toDouble(value);
            Object unused = null;
            Object result;
            // Values before the origin belong to the lower group, which ends at the origin.
            // Example, origin 0, sizes 10 and 20, open end point 0: -3 gives 0, 15 gives 30, and
            // 40 passes every interval and gives getMaximum().
            if (bound > number && super.getOpenEndPoint() == 0 || bound >= number && super.getOpenEndPoint() == 1) {
                result = super.getOrigin();
            } else {
                search: {
                    // The list is read as stored. createGroupDefinition and createComparison call
                    // getIntervalStart, and so ensureDirection, before this runs.
                    if (intervals != null) {
                        try {
                            IEnumerator enumerator = ((IEnumerable) intervals).x();
                            while (true) {
                                if (!enumerator.D()) {
                                    break search;
                                }
                                double intervalSize = sizeToDouble((TSize) ((IntervalDefinition) enumerator.W()).getSize());
                                if (number >= bound && number < bound + intervalSize && super.getOpenEndPoint() == 0
                                        || number > bound && number <= bound + intervalSize
                                        && super.getOpenEndPoint() == 1) {
                                    return fromDouble(bound + intervalSize);
                                }
                                bound += intervalSize;
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                result = getMaximum();
            }
            return (TValue) result;
        }

        @Override
        protected TValue getEndBackward(TValue value) {
            double bound = toDouble(super.getOrigin());
            double number = toDouble(value);
            Object unused = null;
            Object result;
            // Backward mirror: values at or above the origin, or above it with open end point 1,
            // sit in the upper group, which ends at the origin. Each interval is then walked
            // downward, and the end is its lower bound. Example, origin 100, sizes 10 and 20, open
            // end point 0: 85 fails 85 >= 90, then passes 85 >= 70 and ends at 70.
            if (bound <= number && super.getOpenEndPoint() == 0 || bound < number && super.getOpenEndPoint() == 1) {
                result = super.getOrigin();
            } else {
                search: {
                    if (intervals != null) {
                        try {
                            IEnumerator enumerator = ((IEnumerable) intervals).x();
                            while (true) {
                                if (!enumerator.D()) {
                                    break search;
                                }
                                double intervalSize = sizeToDouble((TSize) ((IntervalDefinition) enumerator.W()).getSize());
                                if (number < bound && number >= bound - intervalSize && super.getOpenEndPoint() == 0
                                        || number <= bound && number > bound - intervalSize
                                        && super.getOpenEndPoint() == 1) {
                                    return fromDouble(bound - intervalSize);
                                }
                                bound -= intervalSize;
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                result = getMinimum();
            }
            return (TValue) result;
        }

        @Override
        protected TValue getStartForward(TValue value) {
            // Orders the list for forward use before walking it. Values before the origin start at
            // getMinimum(), and values past every interval start at the origin plus the total
            // size. Example, origin 0, sizes 10 and 20: 15 starts at 10, and 40 starts at 30.
            ensureDirection(0);
            double bound = toDouble(super.getOrigin());
            double number = toDouble(value);
            Object unused = null;
            Object result;
            if (bound > number && super.getOpenEndPoint() == 0 || bound >= number && super.getOpenEndPoint() == 1) {
                result = getMinimum();
            } else {
                if (intervals != null) {
                    try {
                        IEnumerator enumerator = ((IEnumerable) intervals).x();
                        while (true) {
                            if (!enumerator.D()) {
                                break;
                            }
                            double intervalSize = sizeToDouble((TSize) ((IntervalDefinition) enumerator.W()).getSize());
                            if (number >= bound && number < bound + intervalSize && super.getOpenEndPoint() == 0
                                    || number > bound && number <= bound + intervalSize && super.getOpenEndPoint() == 1) {
                                break;
                            }
                            bound += intervalSize;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                result = fromDouble(bound);
            }
            return (TValue) result;
        }

        @Override
        protected TValue getStartBackward(TValue value) {
            // Orders the list for backward use. Example, origin 100, sizes 10 and 20, open end
            // point 0: 85 starts at 90, the upper bound of its interval, and values at or above
            // 100 start at getMaximum().
            ensureDirection(1);
            double bound = toDouble(super.getOrigin());
            double number = toDouble(value);
            Object unused = null;
            Object result;
            if (bound <= number && super.getOpenEndPoint() == 0 || bound < number && super.getOpenEndPoint() == 1) {
                result = getMaximum();
            } else {
                if (intervals != null) {
                    try {
                        IEnumerator enumerator = ((IEnumerable) intervals).x();
                        while (true) {
                            if (!enumerator.D()) {
                                break;
                            }
                            double intervalSize = sizeToDouble((TSize) ((IntervalDefinition) enumerator.W()).getSize());
                            if (number < bound && number >= bound - intervalSize && super.getOpenEndPoint() == 0
                                    || number <= bound && number > bound - intervalSize && super.getOpenEndPoint() == 1) {
                                break;
                            }
                            bound -= intervalSize;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                result = fromDouble(bound);
            }
            return (TValue) result;
        }

        @Override
        protected String getTitleForward(TValue value) {
            // Titles follow the same walk: the lower group title, then the interval's own title,
            // or the membership title when it has none, then the upper group title.
            double bound = toDouble(super.getOrigin());
            double number = toDouble(value);
            Object unused = null;
            String title;
            if (bound > number && super.getOpenEndPoint() == 0 || bound >= number && super.getOpenEndPoint() == 1) {
                title = getLowerGroupTitle();
            } else {
                search: {
                    if (intervals != null) {
                        try {
                            IEnumerator enumerator = ((IEnumerable) intervals).x();
                            while (true) {
                                if (!enumerator.D()) {
                                    break search;
                                }
                                IntervalDefinition definition = (IntervalDefinition) enumerator.W();
                                double intervalSize = sizeToDouble((TSize) definition.getSize());
                                if (number >= bound && number < bound + intervalSize && super.getOpenEndPoint() == 0
                                        || number > bound && number <= bound + intervalSize
                                        && super.getOpenEndPoint() == 1) {
                                    return definition.getTitle() == null ? super.getTitle() : definition.getTitle();
                                }
                                bound += intervalSize;
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                title = getUpperGroupTitle();
            }
            return title;
        }

        @Override
        protected String getTitleBackward(TValue value) {
            // Backward mirror of getTitleForward, with the upper group title on the origin's side.
            double bound = toDouble(super.getOrigin());
            double number = toDouble(value);
            Object unused = null;
            String title;
            if (bound <= number && super.getOpenEndPoint() == 0 || bound < number && super.getOpenEndPoint() == 1) {
                title = getUpperGroupTitle();
            } else {
                search: {
                    if (intervals != null) {
                        try {
                            IEnumerator enumerator = ((IEnumerable) intervals).x();
                            while (true) {
                                if (!enumerator.D()) {
                                    break search;
                                }
                                IntervalDefinition definition = (IntervalDefinition) enumerator.W();
                                double intervalSize = sizeToDouble((TSize) definition.getSize());
                                if (number < bound && number >= bound - intervalSize && super.getOpenEndPoint() == 0
                                        || number <= bound && number > bound - intervalSize
                                        && super.getOpenEndPoint() == 1) {
                                    return definition.getTitle() == null ? super.getTitle() : definition.getTitle();
                                }
                                bound -= intervalSize;
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                title = getLowerGroupTitle();
            }
            return title;
        }

        private PropertyFlagSet.ContainerSet createPersistHandle() {
            // The interval list is the one nested persistable child, at slot 2.
            PropertyFlagSet.ContainerSet handle = new PropertyFlagSet.ContainerSet(1);
            handle.addContainer(intervals, 2);
            return handle;
        }

        @Override
        protected void readState(IPersistReader reader) {
            super.readState(reader);
                propertyManager.readFlags(reader);
                int styleFlag = (reader.getStyle() & 2) != 0 ? 1 : 0;
                int resetMissing = (reader.getStyle() & 1) == 0 ? 1 : 0;
                boolean lowerTitleFound = false;
                if (propertyManager.shouldRead(reader, 0)) {
                    IPersistReader.StringProperty args = new IPersistReader.StringProperty("LowerGroupTitle", null);
                    boolean read = reader.readStringProperty(args);
                    String value = args.value;
                    lowerTitleFound = read;
                    if (lowerTitleFound) {
                        lowerGroupTitle = (String) propertyManager.setFlaggedValue(value, 0);
                    }
                }
                if (resetMissing != 0 && !lowerTitleFound) {
                    resetLowerGroupTitle();
                }
                boolean upperTitleFound = false;
                if (propertyManager.shouldRead(reader, 1)) {
                    IPersistReader.StringProperty args = new IPersistReader.StringProperty("UpperGroupTitle", null);
                    boolean read = reader.readStringProperty(args);
                    String value = args.value;
                    upperTitleFound = read;
                    if (upperTitleFound) {
                        upperGroupTitle = (String) propertyManager.setFlaggedValue(value, 1);
                    }
                }
                if (resetMissing != 0 && !upperTitleFound) {
                    resetUpperGroupTitle();
                }
                boolean intervalsFound = false;
                if (propertyManager.shouldRead(reader, 2)) {
                    // The current collection is passed in. A missing one under resetMissing is set
                    // to null through setChangedValue.
                    IPersistReader.CollectionProperty args = new IPersistReader.CollectionProperty("Intervals", intervals,
                            Type.j(MonitoredCollection.class), null, intervalsFound);
                    ICollection collection = reader.readCollectionProperty(args);
                    intervalsFound = args.flag;
                    MonitoredCollection readIntervals = (MonitoredCollection) collection;
                    if (intervalsFound) {
                        intervals = (MonitoredCollection) propertyManager.setFlaggedValue(readIntervals, 2);
                    }
                }
                if (resetMissing != 0 && !intervalsFound) {
                    intervals = (MonitoredCollection) propertyManager.setChangedValue(2, null);
                }
                boolean reversedFound = false;
                if (propertyManager.shouldRead(reader, 3)) {
                    IPersistReader.BooleanProperty args = new IPersistReader.BooleanProperty("IntervalsReversed", false);
                    boolean read = reader.readBooleanProperty(args);
                    boolean value = args.value;
                    reversedFound = read;
                    if (reversedFound) {
                        setIntervalsReversed(value);
                    }
                }
                if (resetMissing != 0 && !reversedFound) {
                    setIntervalsReversed(false);
                }
                boolean selectedFound = false;
                if (propertyManager.shouldRead(reader, 4)) {
                    IPersistReader.IntProperty args = new IPersistReader.IntProperty("SelectedInterval", 0);
                    boolean read = reader.readUInt16Property(args);
                    int value = args.value;
                    selectedFound = read;
                    if (selectedFound) {
                        setSelectedInterval(value);
                    }
                }
                if (resetMissing != 0 && !selectedFound) {
                    setSelectedInterval(0);
                }
                // Reattaches OnIntervalsChanged, because the read may have replaced the
                // collection.
                attachIntervalsHandler(reader);
        }

        @Override
        protected void onBeginState() {
            super.onBeginState();
            // Base memberships first, then the intervals child through the handle.
            createPersistHandle().commitAll(propertyManager);
        }

        // the intervals are stored in the order of the requested direction
        protected void ensureDirection(int direction) {
            // Reverses only when the stored order differs from the requested one. Example: a
            // forward request on a list stored backward restores the forward order and clears the
            // flag.
            if (direction == 0) {
                if (getIntervalsReversed()) {
                    reverseIntervals(false);
                }
            } else if (!getIntervalsReversed()) {
                reverseIntervals(true);
            }
        }

        public void OnIntervalsChanged(com.belnevo.sfxnet.System.Object sender, ck args) {
            // When args.aR() is 1, the definition at index args.aS() gets this membership as
            // owner, so its later setSize and setTitle calls reach onChanged. onChanged is raised
            // for every event.
            if (args.aR() == 1) {
                ((IntervalDefinition) intervals.g(args.aS())).setOwner(this);
            }
            super.onChanged();
        }

        @Override
        protected void onEndState() {
            super.onEndState();
            createPersistHandle().resetAll(propertyManager);
        }

        public void resetLowerGroupTitle() {
            // Stores the resource default rather than null; getLowerGroupTitle returns the same
            // text either way.
            lowerGroupTitle = (String) propertyManager.setChangedValue(0, DataResources.getIntervalLowerGroupTitle());
        }

        public void resetUpperGroupTitle() {
            upperGroupTitle = (String) propertyManager.setChangedValue(1, DataResources.getIntervalUpperGroupTitle());
        }

        @Override
        protected void applyState(GroupMembershipBase.MembershipState state) {
            // This class's flags go at level and index, the base class at level+1 index 0, and the
            // intervals child at level+1 index 1. The visit starts from the base results, and its
            // final hasValue and dirty are returned.
            propertyManager.writeState(state.context, state.level, state.index);
            GroupMembershipBase.MembershipState childState = new GroupMembershipBase.MembershipState(state.context,
                    state.level + 1, 0, state.loading, state.hasValue, state.dirty);
            super.applyState(childState);
            state.hasValue = childState.hasValue;
            state.dirty = childState.dirty;
            PropertyFlagSet.ContainerSet.VisitState builderContext =
                    new PropertyFlagSet.ContainerSet.VisitState(propertyManager, state.context,
                            state.level + 1, 1, state.loading, state.hasValue, state.dirty);
            createPersistHandle().collectChanges(builderContext);
            state.hasValue = builderContext.hasChanges;
            state.dirty = builderContext.isPartial;
        }

        @Override
        protected void applyLayoutCore(BinaryReader layout, int level, int index, boolean recursive) {
            // Same coordinates as applyState: the intervals child reads from level+1, index 1.
            propertyManager.readIfPresent(layout, level, index);
            super.applyLayoutCore(layout, level + 1, 0, recursive);
            createPersistHandle().writeAll(propertyManager, layout, level + 1, 1, recursive);
        }

        protected void reverseIntervals(boolean reversed) {
            // A null list is left alone, and intervalsReversed then keeps its value. Pairs are
            // swapped inward, so a, b, c becomes c, b, a with the middle item untouched; the
            // writes go through the monitored collection.
            if (intervals != null) {
                int last = intervals.getCount() - 1;
                for (int first = 0; first < last; first++, last--) {
                    IntervalDefinition definition = (IntervalDefinition) intervals.g(first);
                    ((MonitoredCollection) intervals).c(first, intervals.g(last));
                    intervals.c(last, definition);
                }
                setIntervalsReversed(reversed);
            }
        }

        @Override
        protected void writeState(IPersistWriter writer) {
            super.writeState(writer);
                propertyManager.writeFlags(writer);
                int styleFlag = (writer.getStyle() & 2) != 0 ? 1 : 0;
                if (propertyManager.shouldWrite(writer, 0)) {
                    writer.writeString("LowerGroupTitle", lowerGroupTitle);
                }
                if (propertyManager.shouldWrite(writer, 1)) {
                    writer.writeString("UpperGroupTitle", upperGroupTitle);
                }
                if (propertyManager.shouldWrite(writer, 2)) {
                    writer.writeCollection("Intervals", intervals, Type.j(MonitoredCollection.class), null);
                }
                // IntervalsReversed and SelectedInterval are written unconditionally. The flag
                // travels with the list, so the stored order is read back with its meaning.
                writer.writeBoolean("IntervalsReversed", getIntervalsReversed());
                writer.writeInt("SelectedInterval", getSelectedInterval());
        }

        private boolean isLowerGroupTitleModified() {
            return propertyManager.isChanged(0);
        }

        private boolean isUpperGroupTitleModified() {
            return propertyManager.isChanged(1);
        }

        public abstract double sizeToDouble(TSize size);

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
            super._shallowCopyFrom((VariableSizeIntervalGrouping) object);
            intervalsReversed = ((VariableSizeIntervalGrouping) object).intervalsReversed;
            selectedInterval = ((VariableSizeIntervalGrouping) object).selectedInterval;
            intervals = ((VariableSizeIntervalGrouping) object).intervals;
            lowerGroupTitle = ((VariableSizeIntervalGrouping) object).lowerGroupTitle;
            upperGroupTitle = ((VariableSizeIntervalGrouping) object).upperGroupTitle;
            propertyManager.copyFrom(((VariableSizeIntervalGrouping) object).propertyManager);
            return this;
        }

        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            initPropertyManager();
        }

        @Override
        public void initPropertyManager() {
            propertyManager = new PropertyFlagSet();
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        /**
         * Slot constants matching propertyNames; the code uses the literals.
         */
        static final class VariableSizePropertyIds<TValue, TSize> extends com.belnevo.sfxnet.System.Object {
            public static final int Intervals = 2;
            public static final int IntervalsReversed = 3;
            public static final int LowerGroupTitle = 0;
            public static final int SelectedInterval = 4;
            public static final int UpperGroupTitle = 1;

            private VariableSizePropertyIds() {}

            public static <TValue extends jc<TValue>, TSize> Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }
    }

    /**
     * Carrier for DataField.applyState: context, level and index say where flags go, and hasValue
     * and dirty carry the results back to addEntry.
     */
    public static class FieldState {
        public BinaryWriter context = null;
        public int level = 0;
        public int index = 0;
        public boolean loading = false;
        public boolean hasValue = false;
        public boolean dirty = false;

        public FieldState(BinaryWriter context, int level, int index, boolean loading, boolean hasValue, boolean dirty) {
            this.context = context;
            this.level = level;
            this.index = index;
            this.loading = loading;
            this.hasValue = hasValue;
            this.dirty = dirty;
        }

        public boolean getHasValue() {
            return hasValue;
        }

        public boolean getDirty() {
            return dirty;
        }
    }

    /**
     * In-and-out argument for resolveContext, which replaces field with its resolved match.
     */
    public static class DataFieldContext {
        public DataField field = null;
        public DataFieldCollection collection = null;

        public DataFieldContext(DataField field, DataFieldCollection collection) {
            this.field = field;
            this.collection = collection;
        }

        public DataField getField() {
            return field;
        }
    }
}
