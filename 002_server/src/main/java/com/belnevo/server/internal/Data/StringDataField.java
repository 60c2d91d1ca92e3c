/*
 * Models a text-valued data field: it supplies filter operands, twelve string condition editors,
 * four aggregation methods and four grouping strategies, and it saves and restores its chosen
 * aggregation method and grouping. Field values reach aggregations and groupings through the
 * static ConvertToString accessor. Group definitions decide membership by calling back into the
 * compare method of the grouping that built them. The interval and list-of-values groupings each
 * keep an editable collection, rebuild a nested condition tree from it for grouping expressions,
 * and apply edits posted by their user controls. The field and each persistable nested class keep
 * a PropertyFlagSet whose slot numbers follow their propertyNames order in every read, write,
 * state and layout method.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.And;
import com.belnevo.server.internal.Data.Expressions.BinaryOperation;
import com.belnevo.server.internal.Data.Expressions.Condition;
import com.belnevo.server.internal.Data.Expressions.IGroupingExpression;
import com.belnevo.server.internal.Data.Expressions.ILeafOperand;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.LeafOperand;
import com.belnevo.server.internal.Data.Expressions.Or;
import com.belnevo.server.internal.Data.Expressions.StringCondition;
import com.belnevo.server.internal.Data.Expressions.StringEqual;
import com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual;
import com.belnevo.server.internal.Data.Expressions.StringIsNull;
import com.belnevo.server.internal.Data.Expressions.StringLeaf;
import com.belnevo.server.internal.Data.Expressions.StringLessThan;
import com.belnevo.server.internal.Data.Expressions.TreeGroupingExpression;
import com.belnevo.server.internal.Data.Internal.ConditionEditorBase;
import com.belnevo.server.internal.Data.Internal.IDataGroup;
import com.belnevo.server.internal.Data.Internal.StringContainsEditor;
import com.belnevo.server.internal.Data.Internal.StringEndsWithEditor;
import com.belnevo.server.internal.Data.Internal.StringEqualEditor;
import com.belnevo.server.internal.Data.Internal.StringGreaterThanEditor;
import com.belnevo.server.internal.Data.Internal.StringGreaterThanEqualEditor;
import com.belnevo.server.internal.Data.Internal.StringIntervalGroupMembershipUserControl;
import com.belnevo.server.internal.Data.Internal.StringLessThanEditor;
import com.belnevo.server.internal.Data.Internal.StringLessThanEqualEditor;
import com.belnevo.server.internal.Data.Internal.StringListOfValuesGroupMembershipUserControl;
import com.belnevo.server.internal.Data.Internal.StringNotContainsEditor;
import com.belnevo.server.internal.Data.Internal.StringNotEndsWithEditor;
import com.belnevo.server.internal.Data.Internal.StringNotEqualEditor;
import com.belnevo.server.internal.Data.Internal.StringNotStartsWithEditor;
import com.belnevo.server.internal.Data.Internal.StringStartsWithEditor;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.FormatStringExpander;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.MonitoredCollection;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.server.internal.data.TypeResolver;
import com.belnevo.server.internal.data.ValueConverter;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ComparableHelper;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.Control;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.JsonSerializer;
import com.belnevo.sfxnet.internal.ListChangedEventArgs;
import com.belnevo.sfxnet.internal.ListChangedEventHandler;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.ValueComparer;

/**
 * Flag slot 0 of propertyManager holds AggregationMethod and slot 1 holds GroupMembership;
 * readState, writeState and the isSet helpers all depend on that numbering.
 */
public final class StringDataField extends DataField implements IPropertyManagerContainer
{
  /**
   * Stays null until it is set, read, or first requested, at which point
   * getOrCreateAggregationMethod fills in Min.
   */
  private DataField.IAggregationMethod_1<String> aggregationMethod = null;
  /**
   * The setter, the lazy getter and readState each initialize the grouping with the
   * ConvertToString accessor after assigning it, so the grouping reads field values as text.
   */
  private DataField.IGroupMembership_1<String> groupMembership = null;
  /**
   * Records which of the two properties were explicitly set; the slot numbers are positions in
   * propertyNames.
   */
  private PropertyFlagSet propertyManager = new PropertyFlagSet();
  private static String[] propertyNames = null;

  static
  {
    // Array order fixes the slot numbers: AggregationMethod is 0 and GroupMembership is 1, as used
    // by setFlaggedValue, shouldRead, shouldWrite and isChanged below.
    propertyNames = new String[] { "AggregationMethod", "GroupMembership" };
  }

  public StringDataField()
  {
    // Registers the property names with the flag set before any setter can store a value.
    propertyManager.initialize(propertyNames, new int[] {  });
    // Without an argument the data type is the framework String type.
    setDataType(Type.typeOf(com.belnevo.sfxnet.System.String.class));
  }

  public StringDataField(Type paramType)
  {
    propertyManager.initialize(propertyNames, new int[] {  });
    // Any type is accepted here; isStringType is a separate check and is not applied by this
    // constructor.
    setDataType(paramType);
  }

  @Override
  public DataField.IAggregationMethod getAggregationMethod()
  {
    // Never returns null: a missing method is replaced by Min on first access.
    return getOrCreateAggregationMethod();
  }

  @Override
  public void setAggregationMethod(DataField.IAggregationMethod value)
  {
    // Stored through slot 0 so it counts as explicitly set and is later written by writeState; the
    // cast makes a method that is not an IAggregationMethod_1 fail with a ClassCastException.
    aggregationMethod = ((DataField.IAggregationMethod_1)propertyManager.setFlaggedValue((DataField.IAggregationMethod_1)value, 0));
    // Replaces the base list entry with the same display name in place, keeping its position. E.g.
    // setting a MaxAggregation matches the default Max entry of First, Last, Min, Max and swaps it
    // at index 3.
    for (int i = 0; i < super.getAggregationMethods().getCount(); i++)
    {
      if (com.belnevo.sfxnet.System.String.op_Equality(aggregationMethod.getDisplayName(), ((DataField.IAggregationMethod)super.getAggregationMethods().getItem(i)).getDisplayName()))
      {
        super.getAggregationMethods().RemoveAt(i);
        super.getAggregationMethods().Insert(i, aggregationMethod);
        super.onChanged();
        return;
      }
    }
    // No entry shares the display name, so the method is appended and listeners are then notified.
    super.getAggregationMethods().Add(aggregationMethod);
    super.onChanged();
  }

  @Override
  protected DataField.IAggregationMethod[] getDefaultAggregationMethods()
  {
    // This order is the order of the base list that setAggregationMethod searches by display name.
    return new DataField.IAggregationMethod[] { AggregationMethodFactory.createFirstAggregation(), AggregationMethodFactory.createLastAggregation(), AggregationMethodFactory.createMinAggregation(), AggregationMethodFactory.createMaxAggregation() };
  }

  @Override
  protected DataField.IGroupMembership[] getDefaultGroupMemberships()
  {
    // These four come from GroupMembershipFactory, which names each one from DataResources;
    // setGroupMembership later matches entries by those names.
    return new DataField.IGroupMembership[] { GroupMembershipFactory.createConstantGrouping(), GroupMembershipFactory.createEqualValueGrouping(), GroupMembershipFactory.createIntervalGrouping(), GroupMembershipFactory.createListOfValuesGrouping() };
  }

  @Override
  public DataField.IGroupMembership getGroupMembership()
  {
    // Lazy default: an equal-value grouping bound to this field through ConvertToString. It is
    // assigned directly rather than through slot 1 as the setter does.
    if (groupMembership == null)
    {
      groupMembership = GroupMembershipFactory.createEqualValueGrouping();
      // The accessor names this class and its static ConvertToString method as strings, so a
      // rename of either is not caught by the compiler.
      groupMembership.initialize(new DataField.ValueAccessor("com.belnevo.server.internal.Data.StringDataField", "ConvertToString"), this);
    }
    return groupMembership;
  }

  @Override
  public void setGroupMembership(DataField.IGroupMembership value)
  {
    // Stored through slot 1 and bound to this field before it is placed in the list, so the list
    // entry already reads values through ConvertToString.
    groupMembership = ((DataField.IGroupMembership_1)propertyManager.setFlaggedValue((DataField.IGroupMembership_1)value, 1));
    groupMembership.initialize(new DataField.ValueAccessor("com.belnevo.server.internal.Data.StringDataField", "ConvertToString"), this);
    // Same replace-or-append rule as setAggregationMethod but keyed on getName. E.g. a grouping
    // from createIntervalGrouping has the name of the third default and replaces it at index 2.
    for (int i = 0; i < super.getGroupMemberships().getCount(); i++)
    {
      if (com.belnevo.sfxnet.System.String.op_Equality(groupMembership.getName(), ((DataField.IGroupMembership)super.getGroupMemberships().getItem(i)).getName()))
      {
        super.getGroupMemberships().RemoveAt(i);
        super.getGroupMemberships().Insert(i, groupMembership);
        super.onChanged();
        return;
      }
    }
    super.getGroupMemberships().Add(groupMembership);
    super.onChanged();
  }

  /**
   * Called last in readState so that a grouping just read from the input is tied to this field and
   * reads values through ConvertToString.
   */
  private void bindGroupMembership(IPersistReader reader)
  {
    if (groupMembership != null)
        groupMembership.initialize(new DataField.ValueAccessor("com.belnevo.server.internal.Data.StringDataField", "ConvertToString"), this);
  }

  @Override
  public com.belnevo.sfxnet.System.Object getGroupValue(IDataGroup group)
  {
    // Folds the group's values, each turned into text by ConvertToString, with the current
    // aggregation method (Min unless another was set) and boxes the resulting string.
    return com.belnevo.sfxnet.System.String.box(super.aggregateWithDefault(String.class, group, getOrCreateAggregationMethod(), new DataField.ValueAccessor("com.belnevo.server.internal.Data.StringDataField", "ConvertToString")));
  }

  public static String ConvertToString(com.belnevo.sfxnet.System.Object value)
  {
    // A null value stays null instead of throwing; any other value becomes its ToString text.
    return com.belnevo.sfxnet.System.Object.op_Inequality(value, null) ? value.ToString() : null;
  }

  @Override
  public ILeafOperand createLeafOperand()
  {
    // The leaf's value is this field itself, so the operand reads the field when it is evaluated
    // rather than holding a constant.
    StringLeaf leaf = new StringLeaf();
    leaf.setValue(LeafOperand.LeafValue.ofStringField(this));
    return leaf;
  }

  @Override
  public ILeafOperand createValueOperand(com.belnevo.sfxnet.System.Object value)
  {
    // Null is rejected with ArgumentNullException naming the value parameter, so a constant
    // operand built here always carries a value.
    if (com.belnevo.sfxnet.System.Object.op_Equality(value, null))
        throw new ArgumentNullException("value cannot be null", "value");
    StringLeaf leaf = new StringLeaf();
    // ComparableHelper.changeType converts the argument to the String type before it is unboxed
    // into a text leaf; e.g. a number becomes its text form.
    leaf.setValue(LeafOperand.LeafValue.ofText(com.belnevo.sfxnet.System.String.unbox(ComparableHelper.changeType(value, Type.typeOf(com.belnevo.sfxnet.System.String.class)))));
    return leaf;
  }

  private DataField.IAggregationMethod_1<String> getOrCreateAggregationMethod()
  {
    // Assigned straight to the field rather than through setFlaggedValue, unlike
    // setAggregationMethod.
    if (aggregationMethod == null)
        aggregationMethod = AggregationMethodFactory.createMinAggregation();
    return aggregationMethod;
  }

  @Override
  protected IFilteringConditionEditorFactory[] createFilteringConditionEditorFactories()
  {
    // Each call creates fresh editors for the twelve string comparisons: equal, not equal, the
    // four orderings, and contains, starts-with and ends-with with their negations.
    return new IFilteringConditionEditorFactory[] { ConditionEditorFactory.createEqualEditor(), ConditionEditorFactory.createNotEqualEditor(), ConditionEditorFactory.createGreaterThanEditor(), ConditionEditorFactory.createGreaterThanEqualEditor(), ConditionEditorFactory.createLessThanEditor(), ConditionEditorFactory.createLessThanEqualEditor(), ConditionEditorFactory.createContainsEditor(), ConditionEditorFactory.createNotContainsEditor(), ConditionEditorFactory.createStartsWithEditor(), ConditionEditorFactory.createNotStartsWithEditor(), ConditionEditorFactory.createEndsWithEditor(), ConditionEditorFactory.createNotEndsWithEditor() };
  }

  private PropertyFlagSet.ContainerSet createSerializationState()
  {
    // The group membership is the only child container, at slot 1; when it is not an
    // IPropertyManagerContainer a null entry is added in its place.
    PropertyFlagSet.ContainerSet containers = new PropertyFlagSet.ContainerSet(1);
    containers.addContainer(((groupMembership instanceof IPropertyManagerContainer)) ? (IPropertyManagerContainer)groupMembership : null, 1);
    return containers;
  }

  @Override
  protected void readState(IPersistReader reader)
  {
    // Base state is read first and this level's flags next, so the shouldRead checks below see the
    // flags from the current reader.
    super.readState(reader);
    propertyManager.readFlags(reader);
    int styleFlag = ((reader.getStyle() & 0x2) != 0) ? 1 : 0;
    // When style bit 0x1 is clear a property missing from the input is reset to null; when it is
    // set the current value is kept. E.g. style 0 with no AggregationMethod entry clears it, and
    // the getter later recreates Min.
    int resetMissing = ((reader.getStyle() & 0x1) == 0) ? 1 : 0;
    boolean found = false;
    com.belnevo.sfxnet.System.Object value;
    IPersistReader.ObjectProperty property;
    if (propertyManager.shouldRead(reader, 0))
    {
      // The current value is passed as the existing object; property.flag then reports whether the
      // input held the entry.
      property = new IPersistReader.ObjectProperty("AggregationMethod", (com.belnevo.sfxnet.System.Object)aggregationMethod, null, found);
      value = reader.readObjectProperty(property);
      found = property.flag;
      if (found)
          aggregationMethod = ((DataField.IAggregationMethod_1)propertyManager.setFlaggedValue((DataField.IAggregationMethod_1)value, 0));
    }
    // Also runs when shouldRead declined slot 0, because found is still false in that case.
    if ((resetMissing != 0) && (!found))
        resetAggregationMethod();
    // found is cleared so the result for the first property cannot decide the reset of the second.
    found = false;
    if (propertyManager.shouldRead(reader, 1))
    {
      property = new IPersistReader.ObjectProperty("GroupMembership", (com.belnevo.sfxnet.System.Object)groupMembership, null, found);
      value = reader.readObjectProperty(property);
      found = property.flag;
      if (found)
          groupMembership = ((DataField.IGroupMembership_1)propertyManager.setFlaggedValue((DataField.IGroupMembership_1)value, 1));
    }
    if ((resetMissing != 0) && (!found))
        resetGroupMembership();
    // Must follow the GroupMembership read so a newly read grouping is bound to this field.
    bindGroupMembership(reader);
  }

  @Override
  protected void onBeginState()
  {
    super.onBeginState();
    // Commits this field's flags together with those of the group membership container.
    createSerializationState().commitAll(propertyManager);
  }

  public void resetAggregationMethod()
  {
    // setChangedValue with null clears slot 0 and the field; getAggregationMethod then supplies
    // Min again.
    aggregationMethod = ((DataField.IAggregationMethod_1)propertyManager.setChangedValue(0, null));
  }

  @Override
  protected void onEndState()
  {
    super.onEndState();
    // Mirror of onBeginState: the flags of this field and of its group membership are reset
    // together.
    createSerializationState().resetAll(propertyManager);
  }

  public void resetGroupMembership()
  {
    // Cleared to null; getGroupMembership later creates and binds a fresh equal-value grouping.
    groupMembership = ((DataField.IGroupMembership_1)propertyManager.setChangedValue(1, null));
  }

  @Override
  protected void applyState(DataField.FieldState state)
  {
    // Writes this level's flags at (level, index), then the base class at (level + 1, 0) and child
    // containers at (level + 1, 1). E.g. a field at (0, 0) puts its base at (1, 0) and its group
    // membership at (1, 1); applyLayoutCore must use the same coordinates.
    propertyManager.writeState(state.context, state.level, state.index);
    DataField.FieldState baseState = new DataField.FieldState(state.context, state.level + 1, 0, state.loading, state.hasValue, state.dirty);
    super.applyState(baseState);
    // The base results are copied back before the child visit, which starts from them.
    state.hasValue = baseState.hasValue;
    state.dirty = baseState.dirty;
    PropertyFlagSet.ContainerSet.VisitState childState = new PropertyFlagSet.ContainerSet.VisitState(propertyManager, state.context, state.level + 1, 1, state.loading, state.hasValue, state.dirty);
    createSerializationState().collectChanges(childState);
    // The final hasValue and dirty come from the child visit.
    state.hasValue = childState.hasChanges;
    state.dirty = childState.isPartial;
  }

  @Override
  protected void applyLayoutCore(BinaryReader layout, int level, int index, boolean recursive)
  {
    // Reads this level at (level, index) and hands (level + 1, 0) to the base and (level + 1, 1)
    // to the children, the same layout applyState writes.
    propertyManager.readIfPresent(layout, level, index);
    super.applyLayoutCore(layout, level + 1, 0, recursive);
    createSerializationState().writeAll(propertyManager, layout, level + 1, 1, recursive);
  }

  @Override
  protected void writeState(IPersistWriter writer)
  {
    super.writeState(writer);
    // Flags are written before any property so readState reads them first, in the same order.
    propertyManager.writeFlags(writer);
    int styleFlag = ((writer.getStyle() & 0x2) != 0) ? 1 : 0;
    // Slot order matches readState, AggregationMethod then GroupMembership; each is skipped unless
    // shouldWrite allows its slot.
    if (propertyManager.shouldWrite(writer, 0))
        writer.writeObject("AggregationMethod", (com.belnevo.sfxnet.System.Object)aggregationMethod, null);
    if (propertyManager.shouldWrite(writer, 1))
        writer.writeObject("GroupMembership", (com.belnevo.sfxnet.System.Object)groupMembership, null);
  }

  private boolean isAggregationMethodSet()
  {
    // Reads slot 0 of the flag set, which setAggregationMethod, readState and
    // resetAggregationMethod update.
    return propertyManager.isChanged(0);
  }

  private boolean isGroupMembershipSet()
  {
    return propertyManager.isChanged(1);
  }

  // Type codes 4 and 18 are the character and string codes
  public static boolean isStringType(Type paramType)
  {
    // The type code is taken from DataField.getUnderlyingType of the argument rather than from the
    // argument itself.
    int i = Type.getTypeCode(DataField.getUnderlyingType(paramType));
    return (i == 4) || (i == 18);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    super._shallowCopyFrom((StringDataField)paramObject);
    // Reference copies: afterwards both fields share the same aggregation method and group
    // membership objects.
    aggregationMethod = ((StringDataField)paramObject).aggregationMethod;
    groupMembership = ((StringDataField)paramObject).groupMembership;
    propertyManager.copyFrom(((StringDataField)paramObject).propertyManager);
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // Runs after the base class has set up its own fields, then gives this field a new flag set.
    initPropertyManager();
  }

  @Override
  public void initPropertyManager()
  {
    propertyManager = new PropertyFlagSet();
  }

  public static Assembly GetAssembly()
  {
    // Returns a new BelneVo_WebForms_Data_8 on each call; every nested class repeats the same
    // method.
    return new BelneVo_WebForms_Data_8();
  }

  /**
   * Constant grouping specialised to String; all of its behaviour comes from the base class.
   */
  public static class ConstantGrouping extends DataField.ConstantGrouping<String>
  {
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }

  /**
   * Group keyed by one string; membership is decided by the comparer given at construction, which
   * for the groupings in this class is the grouping itself.
   */
  static class KeyGroupDefinition extends DataField.GroupDefinition
  {
    private ValueComparer comparer = null;
    private String key = null;

    public KeyGroupDefinition(String paramString, ValueComparer paramValueComparer, FormatStringExpander paramFormatStringExpander, DataFieldCollection paramDataFieldCollection, DataField.GroupMembershipBase paramGroupMembershipBase)
    {
      super(paramFormatStringExpander, paramDataFieldCollection, paramGroupMembershipBase);
      setComparer(paramValueComparer);
      setKey(paramString);
    }

    protected ValueComparer getComparer()
    {
      return comparer;
    }

    protected void setComparer(ValueComparer paramValueComparer)
    {
      comparer = paramValueComparer;
    }

    public String getKey()
    {
      return key;
    }

    private void setKey(String paramString)
    {
      key = paramString;
    }

    @Override
    public boolean contains(com.belnevo.sfxnet.System.Object paramObject)
    {
      // A value belongs when the comparer returns 0 against the boxed key. E.g. with
      // ListOfValuesGrouping as comparer, key Fruit contains apple when an item titled Fruit lists
      // apple, because compare maps apple to Fruit.
      return getComparer().compare(com.belnevo.sfxnet.System.String.box(getKey()), paramObject) == 0;
    }

    @Override
    public void ExpandMacro(DataField.GroupDefinition.MacroArguments paramMacroArguments)
    {
      // Only the Key macro is filled in; any other macro leaves the arguments untouched.
      if (com.belnevo.sfxnet.System.String.op_Equality(paramMacroArguments.macro.getValue(), "Key"))
      {
        // A missing renderable is created so the caller gets a text item back for Key.
        if (paramMacroArguments.renderable == null)
            paramMacroArguments.renderable = new FormatStringExpander.TextItem();
        // A null key shows the DataResources null-group title instead of being passed to
        // formatKey.
        paramMacroArguments.renderable.setValueObject(com.belnevo.sfxnet.System.String.box((getKey() == null) ? DataResources.getNullGroupTitle() : formatKey(com.belnevo.sfxnet.System.String.box(getKey()))));
      }
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
      super._shallowCopyFrom((StringDataField.KeyGroupDefinition)paramObject);
      // The comparer is shared with the source, not cloned.
      comparer = ((StringDataField.KeyGroupDefinition)paramObject).comparer;
      key = ((StringDataField.KeyGroupDefinition)paramObject).key;
      return this;
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }

  public static class EqualValueGrouping extends DataField.EqualValueGrouping<String>
  {
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }

  /**
   * Interval group: the inherited key holds the interval title, while membership is tested with
   * From and To.
   */
  static final class RangeGroupDefinition extends StringDataField.KeyGroupDefinition
  {
    private String from = null;
    private String to = null;

    public RangeGroupDefinition(String paramString1, String paramString2, String paramString3, ValueComparer paramValueComparer, FormatStringExpander paramFormatStringExpander, DataFieldCollection paramDataFieldCollection, DataField.GroupMembershipBase paramGroupMembershipBase)
    {
      // The first string becomes the key (the interval title), the second From and the third To.
      super(paramString1, paramValueComparer, paramFormatStringExpander, paramDataFieldCollection, paramGroupMembershipBase);
      setFrom(paramString2);
      setTo(paramString3);
    }

    public String getFrom()
    {
      return from;
    }

    private void setFrom(String paramString)
    {
      from = paramString;
    }

    public String getTo()
    {
      return to;
    }

    private void setTo(String paramString)
    {
      to = paramString;
    }

    @Override
    public boolean contains(com.belnevo.sfxnet.System.Object paramObject)
    {
      // Builds the text From - To and asks the comparer whether it matches the value.
      // IntervalGrouping.compare gives 0 when that text names one of its intervals and the value
      // lies in [From, To). E.g. From a, To m: text a - m with dog gives 0.
      return super.getComparer().compare(com.belnevo.sfxnet.System.String.box(com.belnevo.sfxnet.System.String.Format("{0} - {1}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(getFrom()), com.belnevo.sfxnet.System.String.box(getTo()) })), paramObject) == 0;
    }

    @Override
    public void ExpandMacro(DataField.GroupDefinition.MacroArguments paramMacroArguments)
    {
      String str = null;
      // Handles From and To only; Key is not expanded here because this override does not call the
      // base one.
      if (com.belnevo.sfxnet.System.String.op_Equality(paramMacroArguments.macro.getValue(), "From"))
          str = formatKey(com.belnevo.sfxnet.System.String.box(getFrom()));
      else if (com.belnevo.sfxnet.System.String.op_Equality(paramMacroArguments.macro.getValue(), "To"))
          str = formatKey(com.belnevo.sfxnet.System.String.box(getTo()));
      // str stays null for any other macro, leaving the arguments unchanged.
      if (str != null)
      {
        if (paramMacroArguments.renderable == null)
            paramMacroArguments.renderable = new FormatStringExpander.TextItem();
        paramMacroArguments.renderable.setValueObject(com.belnevo.sfxnet.System.String.box(str));
      }
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
      super._shallowCopyFrom((StringDataField.RangeGroupDefinition)paramObject);
      from = ((StringDataField.RangeGroupDefinition)paramObject).from;
      to = ((StringDataField.RangeGroupDefinition)paramObject).to;
      return this;
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }

  /**
   * One interval of IntervalGrouping: From and To are the bounds and Title is a format string.
   * Flag slots 0, 1 and 2 are From, To and Title.
   */
  public static final class IntervalDefinition extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer
  {
    private String from = null;
    /**
     * Set by IntervalGrouping.OnIntervalsChanged; while it is null the setters notify no one.
     */
    private DataField.GroupMembershipBase owner = null;
    private String m_title = null;
    private String to = null;
    private PropertyFlagSet propertyManager = new PropertyFlagSet();
    private static String[] propertyNames = null;

    static
    {
      // Order gives the slots From 0, To 1, Title 2, matching IntervalDefinitionKeys.
      propertyNames = new String[] { "From", "To", "Title" };
    }

    public IntervalDefinition()
    {
      propertyManager.initialize(propertyNames, new int[] {  });
      // The default title uses the From and To macros, which RangeGroupDefinition.ExpandMacro
      // fills with the formatted bounds.
      setTitle("{From} - {To}");
    }

    public IntervalDefinition(String paramString1, String paramString2)
    {
      // Chains to the no-argument constructor first so the flag set is initialized and the default
      // title is in place before the bounds are stored.
      this();
      setFrom(paramString1);
      setTo(paramString2);
    }

    public IntervalDefinition(String paramString1, String paramString2, String paramString3)
    {
      this(paramString1, paramString2);
      // Replaces the default title set by the chained constructors.
      setTitle(paramString3);
    }

    public String getFrom()
    {
      return from;
    }

    public void setFrom(String paramString)
    {
      // Stored through slot 0; once the interval belongs to a grouping the owner is told, so the
      // grouping reports a change.
      from = ((String)propertyManager.setFlaggedValue(paramString, 0));
      if (owner != null)
          owner.onChanged();
    }

    public DataField.GroupMembershipBase getOwner()
    {
      return owner;
    }

    public void setOwner(DataField.GroupMembershipBase paramGroupMembershipBase)
    {
      owner = paramGroupMembershipBase;
    }

    public String getTitle()
    {
      return m_title;
    }

    public void setTitle(String paramString)
    {
      m_title = ((String)propertyManager.setFlaggedValue(paramString, 2));
      if (owner != null)
          owner.onChanged();
    }

    public String getTo()
    {
      return to;
    }

    public void setTo(String paramString)
    {
      to = ((String)propertyManager.setFlaggedValue(paramString, 1));
      if (owner != null)
          owner.onChanged();
    }

    private PropertyFlagSet.ContainerSet createPropertyBuilder()
    {
      return null;
    }

    private void loadProperties(IPersistReader paramIPersistReader)
    {
      propertyManager.readFlags(paramIPersistReader);
      int i = ((paramIPersistReader.getStyle() & 0x2) != 0) ? 1 : 0;
      // A clear style bit 0x1 means a property missing from the input is reset to null; a set bit
      // keeps the current value.
      int j = ((paramIPersistReader.getStyle() & 0x1) == 0) ? 1 : 0;
      boolean k = false;
      String str;
      IPersistReader.StringProperty localStringItem;
      if (propertyManager.shouldRead(paramIPersistReader, 0))
      {
        localStringItem = new IPersistReader.StringProperty("From", null);
        // readStringProperty returns whether the entry was present; only then is the read value
        // stored.
        k = paramIPersistReader.readStringProperty(localStringItem);
        str = localStringItem.value;
        if (k)
            from = ((String)propertyManager.setFlaggedValue(str, 0));
      }
      if ((j != 0) && (!k))
          resetFrom();
      // Cleared before each property so an earlier result cannot suppress a later reset.
      k = false;
      if (propertyManager.shouldRead(paramIPersistReader, 1))
      {
        localStringItem = new IPersistReader.StringProperty("To", null);
        k = paramIPersistReader.readStringProperty(localStringItem);
        str = localStringItem.value;
        if (k)
            to = ((String)propertyManager.setFlaggedValue(str, 1));
      }
      if ((j != 0) && (!k))
          resetTo();
      k = false;
      if (propertyManager.shouldRead(paramIPersistReader, 2))
      {
        localStringItem = new IPersistReader.StringProperty("Title", null);
        k = paramIPersistReader.readStringProperty(localStringItem);
        str = localStringItem.value;
        if (k)
            m_title = ((String)propertyManager.setFlaggedValue(str, 2));
      }
      if ((j != 0) && (!k))
          resetTitle();
    }

    private void onBeginInit()
    {
      // Reached through reset(); commits the flag set's changes.
      propertyManager.commitChanges();
    }

    private void onEndInit()
    {
      // Reached through flush(); resets the flag set's flags.
      propertyManager.resetFlags();
    }

    public void resetFrom()
    {
      // Clears slot 0 and the bound through setChangedValue; unlike setFrom it does not notify the
      // owner.
      from = ((String)propertyManager.setChangedValue(0, null));
    }

    public void resetTitle()
    {
      m_title = ((String)propertyManager.setChangedValue(2, null));
    }

    public void resetTo()
    {
      to = ((String)propertyManager.setChangedValue(1, null));
    }

    private void updatePropertyArgs(IntervalDefinitionArgs paramIntervalDefinitionArgs)
    {
      // Writes this interval's flags at the given level and index, then reports whether any
      // changed and whether the set is partial.
      propertyManager.writeState(paramIntervalDefinitionArgs.manager, paramIntervalDefinitionArgs.level, paramIntervalDefinitionArgs.index);
      paramIntervalDefinitionArgs.changed = propertyManager.hasChanges();
      paramIntervalDefinitionArgs.refreshNeeded = propertyManager.isPartial();
    }

    private void applyPropertyValues(BinaryReader paramConditionTreeNode, int paramInt1, int paramInt2, boolean paramBoolean)
    {
      propertyManager.readIfPresent(paramConditionTreeNode, paramInt1, paramInt2);
    }

    private void writeProperties(IPersistWriter paramIPersistWriter)
    {
      propertyManager.writeFlags(paramIPersistWriter);
      int i = ((paramIPersistWriter.getStyle() & 0x2) != 0) ? 1 : 0;
      // Each string is written only when its slot allows, in the same From, To, Title order
      // loadProperties reads.
      if (propertyManager.shouldWrite(paramIPersistWriter, 0))
          paramIPersistWriter.writeString("From", from);
      if (propertyManager.shouldWrite(paramIPersistWriter, 1))
          paramIPersistWriter.writeString("To", to);
      if (propertyManager.shouldWrite(paramIPersistWriter, 2))
          paramIPersistWriter.writeString("Title", m_title);
    }

    private boolean isFromSet()
    {
      return propertyManager.isChanged(0);
    }

    private boolean isTitleSet()
    {
      return propertyManager.isChanged(2);
    }

    private boolean isToSet()
    {
      return propertyManager.isChanged(1);
    }

    public void readFrom(IPersistReader paramIPersistReader)
    {
      loadProperties(paramIPersistReader);
    }

    public void writeTo(IPersistWriter paramIPersistWriter)
    {
      writeProperties(paramIPersistWriter);
    }

    public void reset()
    {
      onBeginInit();
    }

    public void flush()
    {
      onEndInit();
    }

    public void addEntry(IPropertyManagerContainer.NodeState paramContainerState)
    {
      // Copies the node state into args, lets updatePropertyArgs fill them, and writes the results
      // back: changed goes to selected and refreshNeeded to visible.
      IntervalDefinitionArgs localIntervalDefinitionArgs = new IntervalDefinitionArgs(paramContainerState.node, paramContainerState.level, paramContainerState.index, paramContainerState.expanded, paramContainerState.selected, paramContainerState.visible);
      updatePropertyArgs(localIntervalDefinitionArgs);
      paramContainerState.selected = localIntervalDefinitionArgs.changed;
      paramContainerState.visible = localIntervalDefinitionArgs.refreshNeeded;
    }

    public void setEntry(BinaryReader paramConditionTreeNode, int paramInt1, int paramInt2, boolean paramBoolean)
    {
      applyPropertyValues(paramConditionTreeNode, paramInt1, paramInt2, paramBoolean);
    }

    @Override
    public String ToString()
    {
      // The title is the text shown for the interval and may still contain the From and To macros.
      return getTitle();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
      super._shallowCopyFrom((StringDataField.IntervalDefinition)paramObject);
      from = ((StringDataField.IntervalDefinition)paramObject).from;
      // Copying the owner means the copy's setters notify the same grouping.
      owner = ((StringDataField.IntervalDefinition)paramObject).owner;
      m_title = ((StringDataField.IntervalDefinition)paramObject).m_title;
      to = ((StringDataField.IntervalDefinition)paramObject).to;
      propertyManager.copyFrom(((StringDataField.IntervalDefinition)paramObject).propertyManager);
      return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
      super._initializeValueTypeFields();
      initializeFields();
    }

    public void initializeFields()
    {
      propertyManager = new PropertyFlagSet();
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }

    static final class IntervalDefinitionKeys extends com.belnevo.sfxnet.System.Object
    {
      /**
       * These mirror the slot numbers set by propertyNames; both must change together.
       */
      public static final int From = 0;
      public static final int Title = 2;
      public static final int To = 1;

      private IntervalDefinitionKeys()
      {
      }

      public static Assembly GetAssembly()
      {
        return new BelneVo_WebForms_Data_8();
      }
    }

    /**
     * Carrier for updatePropertyArgs: the writer, the position, and the two flags it reports back.
     */
    static class IntervalDefinitionArgs
    {
      public BinaryWriter manager = null;
      public int level = 0;
      public int index = 0;
      public boolean pending = false;
      public boolean changed = false;
      public boolean refreshNeeded = false;

      private IntervalDefinitionArgs(BinaryWriter paramPropertyContext, int paramInt1, int paramInt2, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
      {
        manager = paramPropertyContext;
        level = paramInt1;
        index = paramInt2;
        pending = paramBoolean1;
        changed = paramBoolean2;
        refreshNeeded = paramBoolean3;
      }

      public boolean isChanged()
      {
        return changed;
      }

      public boolean isRefreshNeeded()
      {
        return refreshNeeded;
      }
    }
  }

  /**
   * Groups strings into user-defined intervals [From, To). The grouping is also its own
   * ValueComparer, so the group definitions it creates test membership through compare.
   */
  public static class IntervalGrouping extends DataField.GroupMembershipBase_1<String> implements IPropertyManagerContainer, ValueComparer
  {
    /**
     * Not routed through the flag set: writeState writes it on every call and readState reads it
     * under slot 0.
     */
    private boolean ignoreCase = false;
    /**
     * Index of the interval being edited in the user control; -1 means no selection.
     */
    private int selectedIndex = 0;
    /**
     * Created lazily by getIntervals or replaced by readState; in both cases OnIntervalsChanged is
     * attached.
     */
    private MonitoredCollection<StringDataField.IntervalDefinition> intervals = null;
    private PropertyFlagSet propertyManager = new PropertyFlagSet();
    private static String[] propertyNames = null;

    static
    {
      // Slots: IgnoreCase 0 and Intervals 1, matching IntervalGroupingKeys.
      propertyNames = new String[] { "IgnoreCase", "Intervals" };
    }

    public IntervalGrouping()
    {
      propertyManager.initialize(propertyNames, new int[1]);
    }

    @Override
    protected String getDefaultTitle()
    {
      // The Key macro is filled by KeyGroupDefinition, which here holds the raw value of a value
      // outside every interval.
      return "{Key}";
    }

    public boolean isIgnoreCase()
    {
      return ignoreCase;
    }

    public void setIgnoreCase(boolean paramBoolean)
    {
      ignoreCase = paramBoolean;
    }

    public Collection<StringDataField.IntervalDefinition> getIntervals()
    {
      if (intervals == null)
      {
        intervals = new MonitoredCollection();
        // The listener makes each added interval point back to this grouping and reports the
        // change upward.
        intervals.addListChanged(new ListChangedEventHandler(this, "OnIntervalsChanged"));
      }
      return intervals;
    }

    public int getSelectedIndex()
    {
      return selectedIndex;
    }

    public void setSelectedIndex(int paramInt)
    {
      selectedIndex = paramInt;
    }

    private void attachIntervalsListener(IPersistReader paramIPersistReader)
    {
      // Runs after readState so a collection that came from the reader gets the same listener the
      // lazy getter installs.
      if (intervals != null)
          intervals.addListChanged(new ListChangedEventHandler(this, "OnIntervalsChanged"));
    }

    @Override
    protected boolean applyControlStateCore(Dictionary<String, ContextMenuControlState> paramDictionary)
    {
      // The edit control's value picks the index: empty gives -1, an addBefore prefix the current
      // index (at least 0), an addAfter prefix the next index (at most the count), anything else
      // is parsed as an index. E.g. index 2 of 3 intervals with addAfter gives min(3, 3) = 3, the
      // end.
      String str = ((ContextMenuControlState)paramDictionary.getItem("m_intervalEditUserControl")).value;
      int i;
      if (com.belnevo.sfxnet.System.String.IsNullOrEmpty(str))
          i = -1;
      else if (com.belnevo.sfxnet.System.String.StartsWith(str, "addBefore"))
          i = MathHelper.max(0, getSelectedIndex());
      else if (com.belnevo.sfxnet.System.String.StartsWith(str, "addAfter"))
          i = MathHelper.min(getIntervals().getCount(), getSelectedIndex() + 1);
      else
          i = Int32.Parse(str);
      setSelectedIndex(i);
      // When the edit control itself posted, an add inserts a blank interval at the index and the
      // three text boxes are loaded from the selected interval and enabled.
      if (((ContextMenuControlState)paramDictionary.getItem("m_intervalEditUserControl")).originator)
      {
        // The insertion fires OnIntervalsChanged, which makes this grouping the new interval's
        // owner.
        if ((com.belnevo.sfxnet.System.String.StartsWith(str, "addAfter")) || (com.belnevo.sfxnet.System.String.StartsWith(str, "addBefore")))
            getIntervals().Insert(i, new StringDataField.IntervalDefinition());
        // With no selection (-1) the boxes are left as they were and false is returned; null
        // bounds are shown as empty text.
        if (getSelectedIndex() >= 0)
        {
          ((ContextMenuControlState)paramDictionary.getItem("m_textBoxGroupTitle")).value = ((StringDataField.IntervalDefinition)getIntervals().getItem(i)).getTitle();
          ((ContextMenuControlState)paramDictionary.getItem("m_textBoxGroupTitle")).enabled = true;
          ((ContextMenuControlState)paramDictionary.getItem("m_textBoxFrom")).value = ((StringDataField.IntervalDefinition)getIntervals().getItem(i)).getFrom() == null ? "" : ((StringDataField.IntervalDefinition)getIntervals().getItem(i)).getFrom();
          ((ContextMenuControlState)paramDictionary.getItem("m_textBoxFrom")).enabled = true;
          ((ContextMenuControlState)paramDictionary.getItem("m_textBoxTo")).value = ((StringDataField.IntervalDefinition)getIntervals().getItem(i)).getTo() == null ? "" : ((StringDataField.IntervalDefinition)getIntervals().getItem(i)).getTo();
          ((ContextMenuControlState)paramDictionary.getItem("m_textBoxTo")).enabled = true;
          return true;
        }
      }
      else if (((ContextMenuControlState)paramDictionary.getItem("m_textBoxGroupTitle")).originator)
      {
        ((StringDataField.IntervalDefinition)getIntervals().getItem(i)).setTitle(((ContextMenuControlState)paramDictionary.getItem("m_textBoxGroupTitle")).value);
      }
      else
      {
        // Edits from the From or To box go straight to the selected interval, whose setter
        // notifies this grouping through its owner.
        if (((ContextMenuControlState)paramDictionary.getItem("m_textBoxFrom")).originator)
        {
          ((StringDataField.IntervalDefinition)getIntervals().getItem(i)).setFrom(((ContextMenuControlState)paramDictionary.getItem("m_textBoxFrom")).value);
          return true;
        }
        if (((ContextMenuControlState)paramDictionary.getItem("m_textBoxTo")).originator)
        {
          ((StringDataField.IntervalDefinition)getIntervals().getItem(i)).setTo(((ContextMenuControlState)paramDictionary.getItem("m_textBoxTo")).value);
          return true;
        }
        // Delete removes the selected interval and moves the selection to the same index or to the
        // new last one: removing index 2 of 3 leaves 2 and selects 1, removing the only item
        // selects -1. The boxes are then cleared and disabled.
        if (((ContextMenuControlState)paramDictionary.getItem("m_buttonDelete")).originator && i >= 0)
        {
          getIntervals().RemoveAt(i);
          setSelectedIndex(MathHelper.min(i, getIntervals().getCount() - 1));
          ((ContextMenuControlState)paramDictionary.getItem("m_textBoxGroupTitle")).value = "";
          ((ContextMenuControlState)paramDictionary.getItem("m_textBoxGroupTitle")).enabled = false;
          ((ContextMenuControlState)paramDictionary.getItem("m_textBoxFrom")).value = "";
          ((ContextMenuControlState)paramDictionary.getItem("m_textBoxFrom")).enabled = false;
          ((ContextMenuControlState)paramDictionary.getItem("m_textBoxTo")).value = "";
          ((ContextMenuControlState)paramDictionary.getItem("m_textBoxTo")).enabled = false;
          return true;
        }
      }
      // Reached after a title edit, after an edit-control post with no selection, after a delete
      // with no selection, and when no handled control posted.
      return false;
    }

    public int compare(com.belnevo.sfxnet.System.Object paramObject1, com.belnevo.sfxnet.System.Object paramObject2)
    {
      // Both arguments are converted through the value accessor; the first is then matched against
      // each interval's From - To text.
      String key = (String)super.getValueAccessor().invoke(paramObject1);
      String value = (String)super.getValueAccessor().invoke(paramObject2);
      IEnumerator localIEnumerator = ((IEnumerable)getIntervals()).GetEnumerator();
      while (localIEnumerator.MoveNext())
      {
        StringDataField.IntervalDefinition localIntervalDefinition = (StringDataField.IntervalDefinition)localIEnumerator.getCurrent();
        // A match needs the key to equal an interval's From - To text and the value to lie in
        // [From, To), honouring IgnoreCase. E.g. interval a to m: key a - m with dog gives 0,
        // while pig fails and falls through.
        if (com.belnevo.sfxnet.System.String.Equals(com.belnevo.sfxnet.System.String.Format("{0} - {1}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(localIntervalDefinition.getFrom()), com.belnevo.sfxnet.System.String.box(localIntervalDefinition.getTo()) }), key)
            && com.belnevo.sfxnet.System.String.Compare(value, localIntervalDefinition.getFrom(), isIgnoreCase()) >= 0
            && com.belnevo.sfxnet.System.String.Compare(value, localIntervalDefinition.getTo(), isIgnoreCase()) < 0)
          return 0;
      }
      // Otherwise a plain string comparison of key and value, so a KeyGroupDefinition holding a
      // raw value matches equal strings.
      return com.belnevo.sfxnet.System.String.Compare(key, value, isIgnoreCase());
    }

    // Builds a chain of conditions mapping each value to the lower bound of its interval
    private IOperand_1<String> buildIntervalCondition(int index)
    {
      // The field's own operand; when null values are substituted it is wrapped below.
      IOperand_1 fieldOperand = (IOperand_1)super.getDataField().createLeafOperand();
      // Null usage 1 wraps the field as: if the field is null then the null value as text, else
      // the field.
      if (super.getDataField().getNullUsage() == 1)
      {
        StringCondition localStringCondition = new StringCondition();
        Condition localCondition1 = localStringCondition;
        StringIsNull localStringIsNull = new StringIsNull();
        localStringIsNull.setOperand(fieldOperand);
        localCondition1.setTestCondition(localStringIsNull);
        Condition localCondition2 = localStringCondition;
        StringLeaf localStringLeaf = new StringLeaf();
        // The null value goes through the value accessor, so its text is what null rows are
        // grouped under.
        localStringLeaf.setValue(LeafOperand.LeafValue.ofText((String)super.getValueAccessor().invoke(super.getDataField().getNullValue())));
        localCondition2.setTrueExpression(localStringLeaf);
        localStringCondition.setFalseExpression(fieldOperand);
        fieldOperand = localStringCondition;
      }
      IOperand_1 result;
      // Past the last interval the value itself is the result, so values outside every interval
      // group by their own text.
      if (index >= getIntervals().getCount())
      {
        result = fieldOperand;
      }
      else
      {
        ((StringDataField.IntervalDefinition)getIntervals().getItem(index)).getTitle();
        String from = ((StringDataField.IntervalDefinition)getIntervals().getItem(index)).getFrom();
        String to = ((StringDataField.IntervalDefinition)getIntervals().getItem(index)).getTo();
        // The And gets field >= From on the left and field < To on the right. Both comparisons
        // honour IgnoreCase.
        BinaryOperation localObject2 = new And();
        StringLessThan localStringLessThan = new StringLessThan();
        localStringLessThan.setLeftOperand(fieldOperand);
        BinaryOperation localLessThanOperation = localStringLessThan;
        StringLeaf localStringLeaf1 = new StringLeaf();
        localStringLeaf1.setValue(LeafOperand.LeafValue.ofText(to));
        localLessThanOperation.addOperand(localStringLeaf1);
        localStringLessThan.setIgnoreCase(isIgnoreCase());
        localObject2.setRightOperand(localStringLessThan);
        StringGreaterThanEqual localStringGreaterThanEqual = new StringGreaterThanEqual();
        localStringGreaterThanEqual.setLeftOperand(fieldOperand);
        BinaryOperation localGreaterThanEqualOperation = localStringGreaterThanEqual;
        StringLeaf localStringLeaf2 = new StringLeaf();
        localStringLeaf2.setValue(LeafOperand.LeafValue.ofText(from));
        localGreaterThanEqualOperation.addOperand(localStringLeaf2);
        localStringGreaterThanEqual.setIgnoreCase(isIgnoreCase());
        localObject2.setLeftOperand(localStringGreaterThanEqual);
        And localAnd = (And)localObject2;
        StringCondition localStringCondition = new StringCondition();
        localStringCondition.setTestCondition(localAnd);
        Condition localCondition = localStringCondition;
        StringLeaf localStringLeaf3 = new StringLeaf();
        localStringLeaf3.setValue(LeafOperand.LeafValue.ofText(from));
        localCondition.setTrueExpression(localStringLeaf3);
        // Recursion builds one nested condition per interval: interval 0 is tested first and its
        // else-branch holds the rest. E.g. intervals [a, m) and [m, z): cat gives a, pig gives m,
        // zoo gives zoo.
        localStringCondition.setFalseExpression(buildIntervalCondition(index + 1));
        result = localStringCondition;
      }
      return result;
    }

    @Override
    protected IOperand_1<Boolean> createComparison(ILeafOperand paramILeafOperand1, ILeafOperand paramILeafOperand2)
    {
      // The second operand's value is the one to locate; the first operand is the field side of
      // the resulting comparison.
      String value = com.belnevo.sfxnet.System.String.unbox(paramILeafOperand2.getValue());
      ILeafOperand localLowerOperand = null;
      ILeafOperand localUpperOperand = null;
      IEnumerator localIEnumerator = ((IEnumerable)getIntervals()).GetEnumerator();
      while (localIEnumerator.MoveNext())
      {
        StringDataField.IntervalDefinition localIntervalDefinition = (StringDataField.IntervalDefinition)localIEnumerator.getCurrent();
        // Ordinal comparison with both bounds inclusive; the first interval holding the value wins
        // and the search stops.
        if (com.belnevo.sfxnet.System.String.CompareOrdinal(value, localIntervalDefinition.getFrom()) >= 0
            && com.belnevo.sfxnet.System.String.CompareOrdinal(value, localIntervalDefinition.getTo()) <= 0)
        {
          // The found interval's bounds become constant operands through the field's
          // createValueOperand.
          localLowerOperand = super.getDataField().createValueOperand(com.belnevo.sfxnet.System.String.box(localIntervalDefinition.getFrom()));
          localUpperOperand = super.getDataField().createValueOperand(com.belnevo.sfxnet.System.String.box(localIntervalDefinition.getTo()));
          break;
        }
      }
      // Outside every interval both bounds are the value itself, so the range test reduces to
      // equality.
      if (localLowerOperand == null)
      {
        localLowerOperand = super.getDataField().createValueOperand(com.belnevo.sfxnet.System.String.box(value));
        localUpperOperand = super.getDataField().createValueOperand(com.belnevo.sfxnet.System.String.box(value));
      }
      // The result is field >= lower AND field <= upper, built by the base createOperation. E.g.
      // dog in interval a to m gives field >= a and field <= m.
      return new And(super.createOperation("greaterThanEqual", paramILeafOperand1, localLowerOperand), super.createOperation("lessThanEqual", paramILeafOperand1, localUpperOperand));
    }

    @Override
    protected DataField.GroupDefinition createGroupDefinition(com.belnevo.sfxnet.System.Object paramObject, int paramInt, FormatStringExpander paramFormatStringExpander, DataFieldCollection paramDataFieldCollection)
    {
      // The value is turned into text and checked against the intervals in collection order, with
      // IgnoreCase and the upper bound excluded.
      String value = (String)super.getValueAccessor().invoke(paramObject);
      IEnumerator localIEnumerator = ((IEnumerable)getIntervals()).GetEnumerator();
      while (localIEnumerator.MoveNext())
      {
        StringDataField.IntervalDefinition localIntervalDefinition = (StringDataField.IntervalDefinition)localIEnumerator.getCurrent();
        if (com.belnevo.sfxnet.System.String.Compare(value, localIntervalDefinition.getFrom(), isIgnoreCase()) >= 0
            && com.belnevo.sfxnet.System.String.Compare(value, localIntervalDefinition.getTo(), isIgnoreCase()) < 0)
        {
          // Key and format both come from the interval title, so its From and To macros are
          // expanded for each group.
          return new StringDataField.RangeGroupDefinition(localIntervalDefinition.getTitle(), localIntervalDefinition.getFrom(), localIntervalDefinition.getTo(), this, new FormatStringExpander(localIntervalDefinition.getTitle()), paramDataFieldCollection, this);
        }
      }
      // A value in no interval uses the caller's format, parsed and then cloned so the new group
      // does not share the caller's instance.
      paramFormatStringExpander.parse();
      FormatStringExpander localFormatStringExpander = (FormatStringExpander)((ICloneable)paramFormatStringExpander).Clone();
      // The key is the converted value; comparer and owner are both this grouping.
      return new StringDataField.KeyGroupDefinition(value, this, localFormatStringExpander, paramDataFieldCollection, this);
    }

    @Override
    protected ValueComparer getComparerCore()
    {
      // The grouping serves as its own comparer, the same object createGroupDefinition passes to
      // each group definition.
      return this;
    }

    @Override
    protected IGroupingExpression createGroupingExpression(DataField.GroupMembershipBase.GroupingContext paramGroupingArguments)
    {
      TreeGroupingExpression localTreeGroupingExpression = new TreeGroupingExpression();
      localTreeGroupingExpression.setTree(buildIntervalCondition(0));
      // Marks the expression as usable; the tree maps each value to its interval's From bound.
      paramGroupingArguments.supported = true;
      return localTreeGroupingExpression;
    }

    @Override
    protected Control createUserControl()
    {
      // The control comes from the TypeResolver instance and is bound to this grouping before it
      // is returned.
      StringIntervalGroupMembershipUserControl localStringIntervalGroupMembershipUserControl = TypeResolver.getInstance().resolve(StringIntervalGroupMembershipUserControl.class);
      localStringIntervalGroupMembershipUserControl.setGroupMembership(this);
      return localStringIntervalGroupMembershipUserControl;
    }

    private PropertyFlagSet.ContainerSet createPropertyBuilder()
    {
      PropertyFlagSet.ContainerSet localPropertyBuilder = new PropertyFlagSet.ContainerSet(1);
      // The intervals collection is the only child container, at slot 1; it may still be null
      // before first use.
      localPropertyBuilder.addContainer(intervals, 1);
      return localPropertyBuilder;
    }

    @Override
    protected void readState(IPersistReader paramIPersistReader)
    {
      super.readState(paramIPersistReader);
      propertyManager.readFlags(paramIPersistReader);
      int i = ((paramIPersistReader.getStyle() & 0x2) != 0) ? 1 : 0;
      // As elsewhere, a clear style bit 0x1 turns missing properties into resets.
      int j = ((paramIPersistReader.getStyle() & 0x1) == 0) ? 1 : 0;
      boolean k = false;
      IPersistReader.BooleanProperty localBooleanItem;
      if (propertyManager.shouldRead(paramIPersistReader, 0))
      {
        localBooleanItem = new IPersistReader.BooleanProperty("IgnoreCase", false);
        k = paramIPersistReader.readBooleanProperty(localBooleanItem);
        boolean bool1 = localBooleanItem.value;
        if (k)
            setIgnoreCase(bool1);
      }
      // A missing IgnoreCase resets to false, which is also the field's initial value.
      if ((j != 0) && (!k))
          setIgnoreCase(false);
      k = false;
      ICollection localObject;
      IPersistReader.CollectionProperty localCollectionItem;
      if (propertyManager.shouldRead(paramIPersistReader, 1))
      {
        localCollectionItem = new IPersistReader.CollectionProperty("Intervals", intervals, Type.typeOf(MonitoredCollection.class), Type.typeOf(StringDataField.IntervalDefinition.class), k);
        localObject = paramIPersistReader.readCollectionProperty(localCollectionItem);
        k = localCollectionItem.flag;
        if (k)
            intervals = ((MonitoredCollection)propertyManager.setFlaggedValue((MonitoredCollection)localObject, 1));
      }
      // A missing Intervals entry clears the collection to null; getIntervals recreates an empty
      // one on demand.
      if ((j != 0) && (!k))
          intervals = ((MonitoredCollection)propertyManager.setChangedValue(1, null));
      // Must follow the collection read so a newly read collection gets the change listener.
      attachIntervalsListener(paramIPersistReader);
    }

    @Override
    protected void onBeginState()
    {
      super.onBeginState();
      createPropertyBuilder().commitAll(propertyManager);
    }

    public void OnIntervalsChanged(com.belnevo.sfxnet.System.Object paramObject, ListChangedEventArgs paramListChangedEventArgs)
    {
      // For change type 1 the item at the new index gets this grouping as owner; every change,
      // whatever its type, is reported through onChanged.
      if (paramListChangedEventArgs.getListChangedType() == 1)
          ((StringDataField.IntervalDefinition)intervals.getItem(paramListChangedEventArgs.getNewIndex())).setOwner(this);
      super.onChanged();
    }

    @Override
    protected void onEndState()
    {
      super.onEndState();
      createPropertyBuilder().resetAll(propertyManager);
    }

    @Override
    protected void applyState(DataField.GroupMembershipBase.MembershipState paramMembershipState)
    {
      // Same layout as StringDataField.applyState: own flags at (level, index), base at (level +
      // 1, 0), intervals at (level + 1, 1).
      propertyManager.writeState(paramMembershipState.context, paramMembershipState.level, paramMembershipState.index);
      DataField.GroupMembershipBase.MembershipState localMembershipState = new DataField.GroupMembershipBase.MembershipState(paramMembershipState.context, paramMembershipState.level + 1, 0, paramMembershipState.loading, paramMembershipState.hasValue, paramMembershipState.dirty);
      super.applyState(localMembershipState);
      paramMembershipState.hasValue = localMembershipState.hasValue;
      paramMembershipState.dirty = localMembershipState.dirty;
      PropertyFlagSet.ContainerSet.VisitState localPropertyBuilderContext = new PropertyFlagSet.ContainerSet.VisitState(propertyManager, paramMembershipState.context, paramMembershipState.level + 1, 1, paramMembershipState.loading, paramMembershipState.hasValue, paramMembershipState.dirty);
      createPropertyBuilder().collectChanges(localPropertyBuilderContext);
      paramMembershipState.hasValue = localPropertyBuilderContext.hasChanges;
      paramMembershipState.dirty = localPropertyBuilderContext.isPartial;
    }

    @Override
    protected void applyLayoutCore(BinaryReader paramConditionTreeNode, int paramInt1, int paramInt2, boolean paramBoolean)
    {
      propertyManager.readIfPresent(paramConditionTreeNode, paramInt1, paramInt2);
      // Coordinates mirror applyState so the layout is read where the state was written.
      super.applyLayoutCore(paramConditionTreeNode, paramInt1 + 1, 0, paramBoolean);
      createPropertyBuilder().writeAll(propertyManager, paramConditionTreeNode, paramInt1 + 1, 1, paramBoolean);
    }

    @Override
    protected void writeState(IPersistWriter paramIPersistWriter)
    {
      super.writeState(paramIPersistWriter);
      propertyManager.writeFlags(paramIPersistWriter);
      int i = ((paramIPersistWriter.getStyle() & 0x2) != 0) ? 1 : 0;
      // IgnoreCase is written unconditionally, while Intervals still depends on slot 1.
      paramIPersistWriter.writeBoolean("IgnoreCase", isIgnoreCase());
      if (propertyManager.shouldWrite(paramIPersistWriter, 1))
          paramIPersistWriter.writeCollection("Intervals", intervals, Type.typeOf(MonitoredCollection.class), Type.typeOf(StringDataField.IntervalDefinition.class));
    }

    public int compareKeys(String paramString1, String paramString2)
    {
      // Returns 0 whenever the second key is null or empty, whatever the first key is.
      if (((com.belnevo.sfxnet.System.String.IsNullOrEmpty(paramString1)) && (com.belnevo.sfxnet.System.String.IsNullOrEmpty(paramString2))) || (com.belnevo.sfxnet.System.String.IsNullOrEmpty(paramString2)))
          return 0;
      if (com.belnevo.sfxnet.System.String.IsNullOrEmpty(paramString1))
          return MathHelper.max(0, com.belnevo.sfxnet.System.String.getChars(paramString2, 0) - 32);
      // Walks the length of the shorter key; a negative difference at any position stops the walk.
      int i = MathHelper.min(com.belnevo.sfxnet.System.String.getLength(paramString1), com.belnevo.sfxnet.System.String.getLength(paramString2));
      int j = 0;
      int k = 1;
      for (int m = 0; m < i; m++)
      {
        int n = com.belnevo.sfxnet.System.String.getChars(paramString2, m) - com.belnevo.sfxnet.System.String.getChars(paramString1, m);
        if (n > 0)
            j += n * k;
        else if (n < 0)
            break;
        // k is an int, so 1 / 10 makes it 0 after the first position and only a positive
        // difference at position 0 adds to j. E.g. apple and cherry give 'c' - 'a' = 2.
        k /= 10;
      }
      return j;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
      super._shallowCopyFrom((IntervalGrouping)paramObject);
      ignoreCase = ((IntervalGrouping)paramObject).ignoreCase;
      selectedIndex = ((IntervalGrouping)paramObject).selectedIndex;
      // The intervals collection is shared with the source, so edits made through either grouping
      // reach both.
      intervals = ((IntervalGrouping)paramObject).intervals;
      propertyManager.copyFrom(((IntervalGrouping)paramObject).propertyManager);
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
    {
      propertyManager = new PropertyFlagSet();
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }

    static final class IntervalGroupingKeys extends com.belnevo.sfxnet.System.Object
    {
      public static final int IgnoreCase = 0;
      public static final int Intervals = 1;

      private IntervalGroupingKeys()
      {
      }

      public static Assembly GetAssembly()
      {
        return new BelneVo_WebForms_Data_8();
      }
    }
  }

  /**
   * Groups strings by user-defined lists: each item has a title and the values that map to it.
   * Like IntervalGrouping it is its own ValueComparer.
   */
  public static class ListOfValuesGrouping extends DataField.GroupMembershipBase_1<String> implements IPropertyManagerContainer, ValueComparer
  {
    /**
     * Used by compare and createGroupDefinition; not routed through the flag set.
     */
    private boolean ignoreCase = false;
    private MonitoredCollection<ListOfValuesItem> items = null;
    private PropertyFlagSet propertyManager = new PropertyFlagSet();
    private static String[] propertyNames = null;

    static
    {
      // Slots: List 0 and IgnoreCase 1, matching ListOfValuesGroupingKeys; this is the reverse of
      // IntervalGrouping's order.
      propertyNames = new String[] { "List", "IgnoreCase" };
    }

    public ListOfValuesGrouping()
    {
      propertyManager.initialize(propertyNames, new int[] { 1 });
    }

    @Override
    protected String getDefaultTitle()
    {
      return "{Key}";
    }

    private IOperand_1<String> buildDefaultOperand()
    {
      IOperand_1 localObject;
      // Null usage 0 uses the field directly; otherwise nulls are replaced by the null value's
      // text, as in IntervalGrouping.
      if (super.getDataField().getNullUsage() == 0)
      {
        localObject = StringLeaf.ofField((StringDataField)super.getDataField());
      }
      else
      {
        StringCondition localStringCondition = new StringCondition();
        localStringCondition.setTestCondition(new StringIsNull((StringDataField)super.getDataField()));
        Condition localCondition1 = localStringCondition;
        StringLeaf localStringLeaf1 = new StringLeaf();
        // The null value goes through the value accessor, so its text is what null rows compare
        // as.
        localStringLeaf1.setValue(LeafOperand.LeafValue.ofText((String)super.getValueAccessor().invoke(super.getDataField().getNullValue())));
        localCondition1.setTrueExpression(localStringLeaf1);
        Condition localCondition2 = localStringCondition;
        StringLeaf localStringLeaf2 = new StringLeaf();
        localStringLeaf2.setValue(LeafOperand.LeafValue.ofStringField((StringDataField)super.getDataField()));
        localCondition2.setFalseExpression(localStringLeaf2);
        localObject = localStringCondition;
      }
      return localObject;
    }

    public boolean isIgnoreCase()
    {
      return ignoreCase;
    }

    public void setIgnoreCase(boolean paramBoolean)
    {
      ignoreCase = paramBoolean;
    }

    public Collection<ListOfValuesItem> getItems()
    {
      if (items == null)
      {
        items = new MonitoredCollection();
        // The listener marks slot 0 on every list change so the List property counts as set.
        items.addListChanged(new ListChangedEventHandler(this, "OnListChanged"));
      }
      return items;
    }

    private void attachItemsListener(IPersistReader paramIPersistReader)
    {
      // Runs after readState so a collection read from the input gets the same listener the lazy
      // getter installs.
      if (items != null)
          items.addListChanged(new ListChangedEventHandler(this, "OnListChanged"));
    }

    @Override
    protected boolean applyControlStateCore(Dictionary<String, ContextMenuControlState> paramDictionary)
    {
      // Base handling runs first; this override then returns false on its only return path.
      super.applyControlStateCore(paramDictionary);
      ContextMenuControlState localContextMenuControlState1 = (ContextMenuControlState)paramDictionary.getItem("m_editableCheckedListBoxGroups");
      ContextMenuControlState localContextMenuControlState2 = (ContextMenuControlState)paramDictionary.getItem("m_editableCheckedListBoxGroupValues");
      JsonSerializer localJsonSerializer = new JsonSerializer();
      // Both control values are JSON objects: one for the group list and one for the values of the
      // selected group.
      Dictionary localDictionary1 = (Dictionary)localJsonSerializer.deserialize(localContextMenuControlState1.value, Dictionary.class);
      Dictionary localDictionary2 = (Dictionary)localJsonSerializer.deserialize(localContextMenuControlState2.value, Dictionary.class);
      // index is the selected group row; a value equal to the item count points at the trailing <
      // Add new > row.
      int i = Int32.Parse(((com.belnevo.sfxnet.System.Object)localDictionary1.getItem("index")).ToString());
      String str1;
      if (localContextMenuControlState1.originator)
      {
        // A value entry means an edit: on the add row it creates a group, on any other row it
        // renames that group unless the text is the add-row label itself.
        if (localDictionary1.ContainsKey("value"))
        {
          str1 = ((com.belnevo.sfxnet.System.Object)localDictionary1.getItem("value")).ToString();
          // Editing the add row appends an item with that title and no values, returns all titles
          // plus the add row, asks the control to replace its rows and selects the new item. E.g.
          // Fruit, Veg plus new Nuts at index 2 gives Fruit, Veg, Nuts, < Add new > and
          // selectedIndex 2.
          if (i == getItems().getCount())
          {
            getItems().Add(new ListOfValuesItem(str1, new String[0]));
            List localList1 = new List();
            IEnumerator localIEnumerator = ((IEnumerable)getItems()).GetEnumerator();
            while (localIEnumerator.MoveNext())
            {
              localList1.Add(((ListOfValuesItem)localIEnumerator.getCurrent()).getTitle());
            }
            localList1.Add("< Add new >");
            localDictionary1.Remove("value");
            localDictionary1.setItem("newValues", localList1);
            localDictionary1.setItem("deleteOldValues", com.belnevo.sfxnet.System.Boolean.box(true));
            localDictionary1.setItem("selectedIndex", Int32.box(i));
          }
          else if (!com.belnevo.sfxnet.System.String.Equals(str1, "< Add new >"))
          {
            ((ListOfValuesItem)getItems().getItem(i)).setTitle(str1);
          }
        }
        else if (localDictionary1.ContainsKey("remove"))
        {
          // On the add row nothing is removed and the remove key is dropped from the reply.
          if (i != getItems().getCount())
          {
            getItems().RemoveAt(i);
          }
          else
          {
            localDictionary1.Remove("remove");
          }
        }
        // After any group-list edit the values list is refilled for the selected group index.
        fillValuesDictionary(i, localDictionary2);
      }
      else if (localContextMenuControlState2.originator)
      {
        // Value edits use a second index within the selected group's values, with the same add-row
        // convention.
        int j = Int32.Parse(((com.belnevo.sfxnet.System.Object)localDictionary2.getItem("index")).ToString());
        ListOfValuesItem localListOfValuesItem1 = (ListOfValuesItem)getItems().getItem(i);
        if (localDictionary2.ContainsKey("value"))
        {
          str1 = ((com.belnevo.sfxnet.System.Object)localDictionary2.getItem("value")).ToString();
          // Editing the add row appends the value, returns all values plus the add row, and
          // selects j + 1, the add row again. E.g. x, y with z added at 2 gives x, y, z, < Add new
          // > and selectedIndex 3.
          if (j == localListOfValuesItem1.getValues().getCount())
          {
            localListOfValuesItem1.getValues().Add(str1);
            List localList2 = new List();
            IEnumerator localIEnumerator = ((IEnumerable)localListOfValuesItem1.getValues()).GetEnumerator();
            while (localIEnumerator.MoveNext())
            {
              localList2.Add((String)localIEnumerator.getCurrent());
            }
            localList2.Add("< Add new >");
            localDictionary2.Remove("value");
            localDictionary2.setItem("newValues", localList2);
            localDictionary2.setItem("deleteOldValues", com.belnevo.sfxnet.System.Boolean.box(true));
            localDictionary2.setItem("selectedIndex", Int32.box(j + 1));
          }
          else if (!com.belnevo.sfxnet.System.String.Equals(str1, "< Add new >"))
          {
            localListOfValuesItem1.getValues().setItem(j, str1);
          }
        }
        else if (localDictionary2.ContainsKey("remove"))
        {
          // On the add row no value is removed; only the remove key is dropped.
          if (j != localListOfValuesItem1.getValues().getCount())
          {
            localListOfValuesItem1.getValues().RemoveAt(j);
          }
          else
          {
            localDictionary2.Remove("remove");
          }
        }
      }
      // Both dictionaries are serialized back so the controls receive the changes made above.
      localContextMenuControlState1.value = localJsonSerializer.serialize(localDictionary1);
      localContextMenuControlState2.value = localJsonSerializer.serialize(localDictionary2);
      return false;
    }

    private void fillValuesDictionary(int paramInt, Dictionary<String, com.belnevo.sfxnet.System.Object> paramDictionary)
    {
      List localList = new List();
      // An index past the items, such as the add row, gives an empty list; otherwise the group's
      // values followed by the add row.
      if (paramInt < getItems().getCount())
      {
        localList.AddRange(((ListOfValuesItem)getItems().getItem(paramInt)).getValues());
        localList.Add("< Add new >");
      }
      paramDictionary.setItem("newValues", localList);
      paramDictionary.setItem("deleteOldValues", com.belnevo.sfxnet.System.Boolean.box(true));
    }

    // Builds a chain of conditions mapping each listed value to its item title
    private IOperand_1<String> buildItemCondition(int paramInt)
    {
      IOperand_1 localObject1;
      // Past the last item the default operand is the result, so unlisted values group by
      // themselves.
      if (paramInt >= getItems().getCount())
      {
        localObject1 = buildDefaultOperand();
      }
      else
      {
        String str = ((ListOfValuesItem)getItems().getItem(paramInt)).getTitle();
        List localList = ((ListOfValuesItem)getItems().getItem(paramInt)).getValues();
        // An item with no values contributes no condition and is skipped.
        if (localList.getCount() == 0)
        {
          localObject1 = buildItemCondition(paramInt + 1);
        }
        else
        {
          IOperand_1 localIOperand_1 = buildValueCondition(localList, 0);
          StringCondition localStringCondition = new StringCondition();
          localStringCondition.setTestCondition(localIOperand_1);
          Condition localCondition = localStringCondition;
          StringLeaf localStringLeaf = new StringLeaf();
          localStringLeaf.setValue(LeafOperand.LeafValue.ofText(str));
          localCondition.setTrueExpression(localStringLeaf);
          // Each item nests the rest in its else-branch, so items are tested in order and the
          // first listing wins. E.g. A {x, y}, B {}, C {z}: y gives A, z gives C, w gives w.
          localStringCondition.setFalseExpression(buildItemCondition(paramInt + 1));
          localObject1 = localStringCondition;
        }
      }
      return localObject1;
    }

    @Override
    protected IOperand_1<Boolean> createComparison(ILeafOperand paramILeafOperand1, ILeafOperand paramILeafOperand2)
    {
      String str = com.belnevo.sfxnet.System.String.unbox(paramILeafOperand2.getValue());
      List localList = null;
      IEnumerator localIEnumerator = ((IEnumerable)getItems()).GetEnumerator();
      while (localIEnumerator.MoveNext())
      {
        ListOfValuesItem localListOfValuesItem = (ListOfValuesItem)localIEnumerator.getCurrent();
        // Exact List.Contains lookup without trimming or case folding; the first item holding the
        // value wins.
        if (localListOfValuesItem.getValues().Contains(str))
        {
          localList = localListOfValuesItem.getValues();
          break;
        }
      }
      IOperand_1 localObject1;
      if (localList != null)
      {
        // On a match the field must equal any value of that item, built by buildValueCondition on
        // the null-aware default operand rather than on the first operand.
        localObject1 = buildValueCondition(localList, 0);
      }
      else
      {
        // No item lists the value, so the result is a plain equality of the first operand with it.
        localObject1 = super.createOperation("equal", paramILeafOperand1, super.getDataField().createValueOperand(com.belnevo.sfxnet.System.String.box(str)));
      }
      return localObject1;
    }

    @Override
    protected DataField.GroupDefinition createGroupDefinition(com.belnevo.sfxnet.System.Object paramObject, int paramInt, FormatStringExpander paramFormatStringExpander, DataFieldCollection paramDataFieldCollection)
    {
      String str1 = (String)super.getValueAccessor().invoke(paramObject);
      // Non-empty text is trimmed before matching; null and empty pass through unchanged.
      String str2 = com.belnevo.sfxnet.System.String.IsNullOrEmpty(str1) ? str1 : com.belnevo.sfxnet.System.String.Trim(str1);
      // Parsed and cloned once; every group returned below gets this same clone.
      paramFormatStringExpander.parse();
      FormatStringExpander localFormatStringExpander = (FormatStringExpander)((ICloneable)paramFormatStringExpander).Clone();
      IEnumerator localIterator1 = ((IEnumerable)getItems()).GetEnumerator();
      while (localIterator1.MoveNext())
      {
        ListOfValuesItem localListOfValuesItem = (ListOfValuesItem)localIterator1.getCurrent();
        IEnumerator localIterator2 = ((IEnumerable)localListOfValuesItem.getValues()).GetEnumerator();
        while (localIterator2.MoveNext())
        {
          String str3 = (String)localIterator2.getCurrent();
          // Both sides are trimmed and compared with IgnoreCase; the first item in collection
          // order listing the value names the group.
          if (com.belnevo.sfxnet.System.String.Compare(str2, com.belnevo.sfxnet.System.String.IsNullOrEmpty(str3) ? str3 : com.belnevo.sfxnet.System.String.Trim(str3), isIgnoreCase()) == 0)
            return new StringDataField.KeyGroupDefinition(localListOfValuesItem.getTitle(), this, localFormatStringExpander, paramDataFieldCollection, this);
        }
      }
      // Unlisted values keep their untrimmed text as the key.
      return new StringDataField.KeyGroupDefinition(str1, this, localFormatStringExpander, paramDataFieldCollection, this);
    }

    private IOperand_1<Boolean> buildValueCondition(List<String> paramList, int paramInt)
    {
      // Builds default operand = values[i], or-ed recursively with the rest. Callers pass only
      // non-empty lists. E.g. x, y gives field = x OR field = y.
      IOperand_1 localIOperand_1 = buildDefaultOperand();
      StringLeaf localStringLeaf = new StringLeaf();
      localStringLeaf.setValue(LeafOperand.LeafValue.ofText((String)paramList.getItem(paramInt)));
      StringEqual localStringEqual = new StringEqual(localIOperand_1, localStringLeaf);
      BinaryOperation localBinaryOperation;
      if (paramInt == paramList.getCount() - 1)
      {
        localBinaryOperation = localStringEqual;
      }
      else
      {
        localBinaryOperation = new Or(localStringEqual, buildValueCondition(paramList, paramInt + 1));
      }
      return localBinaryOperation;
    }

    @Override
    protected ValueComparer getComparerCore()
    {
      return this;
    }

    @Override
    protected IGroupingExpression createGroupingExpression(DataField.GroupMembershipBase.GroupingContext paramGroupingArguments)
    {
      TreeGroupingExpression localTreeGroupingExpression = new TreeGroupingExpression();
      localTreeGroupingExpression.setTree(buildItemCondition(0));
      paramGroupingArguments.supported = true;
      return localTreeGroupingExpression;
    }

    @Override
    protected Control createUserControl()
    {
      StringListOfValuesGroupMembershipUserControl localStringListOfValuesGroupMembershipUserControl = TypeResolver.getInstance().resolve(StringListOfValuesGroupMembershipUserControl.class);
      localStringListOfValuesGroupMembershipUserControl.setGroupMembership(this);
      return localStringListOfValuesGroupMembershipUserControl;
    }

    private PropertyFlagSet.ContainerSet createPropertyBuilder()
    {
      PropertyFlagSet.ContainerSet localPropertyBuilder = new PropertyFlagSet.ContainerSet(1);
      // The items collection is the only child container, at slot 0, the slot of List.
      localPropertyBuilder.addContainer(items, 0);
      return localPropertyBuilder;
    }

    @Override
    protected void readState(IPersistReader paramIPersistReader)
    {
      super.readState(paramIPersistReader);
      propertyManager.readFlags(paramIPersistReader);
      int i = ((paramIPersistReader.getStyle() & 0x2) != 0) ? 1 : 0;
      int j = ((paramIPersistReader.getStyle() & 0x1) == 0) ? 1 : 0;
      boolean k = false;
      ICollection localObject;
      IPersistReader.CollectionProperty localCollectionItem;
      if (propertyManager.shouldRead(paramIPersistReader, 0))
      {
        localCollectionItem = new IPersistReader.CollectionProperty("List", items, Type.typeOf(MonitoredCollection.class), Type.typeOf(ListOfValuesItem.class), k);
        localObject = paramIPersistReader.readCollectionProperty(localCollectionItem);
        k = localCollectionItem.flag;
        if (k)
            items = ((MonitoredCollection)propertyManager.setFlaggedValue((MonitoredCollection)localObject, 0));
      }
      // A missing List clears items to null; getItems recreates an empty collection on demand.
      if ((j != 0) && (!k))
          items = ((MonitoredCollection)propertyManager.setChangedValue(0, null));
      k = false;
      IPersistReader.BooleanProperty localBooleanItem;
      if (propertyManager.shouldRead(paramIPersistReader, 1))
      {
        localBooleanItem = new IPersistReader.BooleanProperty("IgnoreCase", false);
        k = paramIPersistReader.readBooleanProperty(localBooleanItem);
        boolean bool1 = localBooleanItem.value;
        if (k)
            setIgnoreCase(bool1);
      }
      if ((j != 0) && (!k))
          setIgnoreCase(false);
      // Must follow the List read so a newly read collection gets the change listener.
      attachItemsListener(paramIPersistReader);
    }

    @Override
    protected void onBeginState()
    {
      super.onBeginState();
      createPropertyBuilder().commitAll(propertyManager);
    }

    public void OnListChanged(com.belnevo.sfxnet.System.Object paramObject, ListChangedEventArgs paramListChangedEventArgs)
    {
      // Any change to the list marks slot 0 so the List property counts as set before onChanged
      // reports it.
      propertyManager.markSet(0);
      super.onChanged();
    }

    @Override
    protected void onEndState()
    {
      super.onEndState();
      createPropertyBuilder().resetAll(propertyManager);
    }

    @Override
    protected void applyState(DataField.GroupMembershipBase.MembershipState paramMembershipState)
    {
      // Same layout as the other applyState overrides: own flags at (level, index), base at (level
      // + 1, 0), containers at (level + 1, 1).
      propertyManager.writeState(paramMembershipState.context, paramMembershipState.level, paramMembershipState.index);
      DataField.GroupMembershipBase.MembershipState localMembershipState = new DataField.GroupMembershipBase.MembershipState(paramMembershipState.context, paramMembershipState.level + 1, 0, paramMembershipState.loading, paramMembershipState.hasValue, paramMembershipState.dirty);
      super.applyState(localMembershipState);
      paramMembershipState.hasValue = localMembershipState.hasValue;
      paramMembershipState.dirty = localMembershipState.dirty;
      PropertyFlagSet.ContainerSet.VisitState localPropertyBuilderContext = new PropertyFlagSet.ContainerSet.VisitState(propertyManager, paramMembershipState.context, paramMembershipState.level + 1, 1, paramMembershipState.loading, paramMembershipState.hasValue, paramMembershipState.dirty);
      createPropertyBuilder().collectChanges(localPropertyBuilderContext);
      paramMembershipState.hasValue = localPropertyBuilderContext.hasChanges;
      paramMembershipState.dirty = localPropertyBuilderContext.isPartial;
    }

    @Override
    protected void applyLayoutCore(BinaryReader paramConditionTreeNode, int paramInt1, int paramInt2, boolean paramBoolean)
    {
      propertyManager.readIfPresent(paramConditionTreeNode, paramInt1, paramInt2);
      super.applyLayoutCore(paramConditionTreeNode, paramInt1 + 1, 0, paramBoolean);
      // Coordinates mirror applyState so the layout is read where the state was written.
      createPropertyBuilder().writeAll(propertyManager, paramConditionTreeNode, paramInt1 + 1, 1, paramBoolean);
    }

    @Override
    protected void writeState(IPersistWriter paramIPersistWriter)
    {
      super.writeState(paramIPersistWriter);
      propertyManager.writeFlags(paramIPersistWriter);
      int i = ((paramIPersistWriter.getStyle() & 0x2) != 0) ? 1 : 0;
      if (propertyManager.shouldWrite(paramIPersistWriter, 0))
          paramIPersistWriter.writeCollection("List", items, Type.typeOf(MonitoredCollection.class), Type.typeOf(ListOfValuesItem.class));
      // IgnoreCase is written unconditionally after List.
      paramIPersistWriter.writeBoolean("IgnoreCase", isIgnoreCase());
    }

    public int compare(com.belnevo.sfxnet.System.Object paramObject1, com.belnevo.sfxnet.System.Object paramObject2)
    {
      String str1 = (String)super.getValueAccessor().invoke(paramObject1);
      String str2 = (String)super.getValueAccessor().invoke(paramObject2);
      // Both sides are trimmed, then each is swapped for the title of an item listing it; the loop
      // has no break, so a value in several items takes the last one's title. E.g. Fruit {apple}
      // and Sweet {apple}: apple compares as Sweet.
      String str3 = com.belnevo.sfxnet.System.String.IsNullOrEmpty(str1) ? str1 : com.belnevo.sfxnet.System.String.Trim(str1);
      String str4 = com.belnevo.sfxnet.System.String.IsNullOrEmpty(str2) ? str2 : com.belnevo.sfxnet.System.String.Trim(str2);
      String str5 = str3;
      String str6 = str4;
      IEnumerator localIterator = ((IEnumerable)getItems()).GetEnumerator();
      while (localIterator.MoveNext())
      {
        ListOfValuesItem localListOfValuesItem = (ListOfValuesItem)localIterator.getCurrent();
        if (localListOfValuesItem.getValues().Contains(str3))
            str5 = localListOfValuesItem.getTitle();
        if (localListOfValuesItem.getValues().Contains(str4))
            str6 = localListOfValuesItem.getTitle();
      }
      // The titles, or the trimmed text for unlisted values, are then compared with IgnoreCase.
      return com.belnevo.sfxnet.System.String.Compare(str5, str6, isIgnoreCase());
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
      super._shallowCopyFrom((ListOfValuesGrouping)paramObject);
      ignoreCase = ((ListOfValuesGrouping)paramObject).ignoreCase;
      // The items collection is shared with the source, not copied.
      items = ((ListOfValuesGrouping)paramObject).items;
      propertyManager.copyFrom(((ListOfValuesGrouping)paramObject).propertyManager);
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
    {
      propertyManager = new PropertyFlagSet();
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }

    static final class ListOfValuesGroupingKeys extends com.belnevo.sfxnet.System.Object
    {
      public static final int IgnoreCase = 1;
      public static final int List = 0;

      private ListOfValuesGroupingKeys()
      {
      }

      public static Assembly GetAssembly()
      {
        return new BelneVo_WebForms_Data_8();
      }
    }
  }

  /**
   * One named group of ListOfValuesGrouping: a title and its values. Title uses flag slot 0, while
   * Values is stored without going through the flag set.
   */
  public static class ListOfValuesItem extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer
  {
    /**
     * Null after the no-argument constructor until setValues or loadProperties supplies a list.
     */
    private List<String> values = null;
    private String m_title = null;
    private PropertyFlagSet propertyManager = new PropertyFlagSet();
    private static String[] propertyNames = null;

    static
    {
      propertyNames = new String[] { "Title", "Values" };
    }

    public ListOfValuesItem()
    {
      propertyManager.initialize(propertyNames, new int[] { 1 });
    }

    public ListOfValuesItem(String paramString, String[] paramArrayOfString)
    {
      propertyManager.initialize(propertyNames, new int[] { 1 });
      setTitle(paramString);
      // The array is wrapped into a new List of strings.
      setValues(new List<String>((IEnumerable)Array.asEnumerable(paramArrayOfString)));
    }

    public String getTitle()
    {
      return m_title;
    }

    public void setTitle(String paramString)
    {
      // Title goes through slot 0; unlike IntervalDefinition there is no owner to notify.
      m_title = ((String)propertyManager.setFlaggedValue(paramString, 0));
    }

    public List<String> getValues()
    {
      return values;
    }

    public void setValues(List<String> paramList)
    {
      // Stored directly, so replacing the values marks no flag.
      values = paramList;
    }

    private PropertyFlagSet.ContainerSet createPropertyBuilder()
    {
      return null;
    }

    protected void loadProperties(IPersistReader paramIPersistReader)
    {
      propertyManager.readFlags(paramIPersistReader);
      int i = ((paramIPersistReader.getStyle() & 0x2) != 0) ? 1 : 0;
      int j = ((paramIPersistReader.getStyle() & 0x1) == 0) ? 1 : 0;
      boolean k = false;
      if (propertyManager.shouldRead(paramIPersistReader, 0))
      {
        IPersistReader.StringProperty localStringItem = new IPersistReader.StringProperty("Title", null);
        k = paramIPersistReader.readStringProperty(localStringItem);
        String str = localStringItem.value;
        if (k)
            m_title = ((String)propertyManager.setFlaggedValue(str, 0));
      }
      // A missing Title resets to null when style bit 0x1 is clear.
      if ((j != 0) && (!k))
          resetTitle();
      k = false;
      if (propertyManager.shouldRead(paramIPersistReader, 1))
      {
        // The current list is passed in; only a reported hit replaces it.
        IPersistReader.CollectionProperty localCollectionItem = new IPersistReader.CollectionProperty("Values", getValues(), Type.typeOf(List.class), Type.typeOf(com.belnevo.sfxnet.System.String.class), k);
        ICollection localICollection = paramIPersistReader.readCollectionProperty(localCollectionItem);
        k = localCollectionItem.flag;
        List localList = (List)localICollection;
        if (k)
            setValues(localList);
      }
      // With a clear style bit 0x1 a missing Values entry leaves the list null.
      if ((j != 0) && (!k))
          setValues((List)null);
    }

    protected void onBeginInit()
    {
      propertyManager.commitChanges();
    }

    protected void onEndInit()
    {
      propertyManager.resetFlags();
    }

    public void resetTitle()
    {
      m_title = ((String)propertyManager.setChangedValue(0, null));
    }

    protected void updatePropertyArgs(ListOfValuesItemArgs paramListOfValuesItemArgs)
    {
      propertyManager.writeState(paramListOfValuesItemArgs.manager, paramListOfValuesItemArgs.level, paramListOfValuesItemArgs.index);
      // Reports the flag set's changed and partial state back to the caller.
      paramListOfValuesItemArgs.changed = propertyManager.hasChanges();
      paramListOfValuesItemArgs.refreshNeeded = propertyManager.isPartial();
    }

    protected void applyPropertyValues(BinaryReader paramConditionTreeNode, int paramInt1, int paramInt2, boolean paramBoolean)
    {
      propertyManager.readIfPresent(paramConditionTreeNode, paramInt1, paramInt2);
    }

    protected void writeProperties(IPersistWriter paramIPersistWriter)
    {
      propertyManager.writeFlags(paramIPersistWriter);
      int i = ((paramIPersistWriter.getStyle() & 0x2) != 0) ? 1 : 0;
      if (propertyManager.shouldWrite(paramIPersistWriter, 0))
          paramIPersistWriter.writeString("Title", m_title);
      // Values is written on every call, whatever the state of slot 1.
      paramIPersistWriter.writeCollection("Values", getValues(), Type.typeOf(List.class), Type.typeOf(com.belnevo.sfxnet.System.String.class));
    }

    private boolean isTitleSet()
    {
      return propertyManager.isChanged(0);
    }

    public void readFrom(IPersistReader paramIPersistReader)
    {
      loadProperties(paramIPersistReader);
    }

    public void writeTo(IPersistWriter paramIPersistWriter)
    {
      writeProperties(paramIPersistWriter);
    }

    public void reset()
    {
      onBeginInit();
    }

    public void flush()
    {
      onEndInit();
    }

    public void addEntry(IPropertyManagerContainer.NodeState paramContainerState)
    {
      // Copies the node state into args, lets updatePropertyArgs fill them, and writes changed
      // back to selected and refreshNeeded to visible.
      ListOfValuesItemArgs localListOfValuesItemArgs = new ListOfValuesItemArgs(paramContainerState.node, paramContainerState.level, paramContainerState.index, paramContainerState.expanded, paramContainerState.selected, paramContainerState.visible);
      updatePropertyArgs(localListOfValuesItemArgs);
      paramContainerState.selected = localListOfValuesItemArgs.changed;
      paramContainerState.visible = localListOfValuesItemArgs.refreshNeeded;
    }

    public void setEntry(BinaryReader paramConditionTreeNode, int paramInt1, int paramInt2, boolean paramBoolean)
    {
      applyPropertyValues(paramConditionTreeNode, paramInt1, paramInt2, paramBoolean);
    }

    @Override
    public String ToString()
    {
      // The title is the text shown for the item.
      return getTitle();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
      super._shallowCopyFrom((ListOfValuesItem)paramObject);
      values = ((ListOfValuesItem)paramObject).values;
      m_title = ((ListOfValuesItem)paramObject).m_title;
      propertyManager.copyFrom(((ListOfValuesItem)paramObject).propertyManager);
      return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
      super._initializeValueTypeFields();
      initializeFields();
    }

    public void initializeFields()
    {
      propertyManager = new PropertyFlagSet();
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }

    static final class ListOfValuesItemKeys extends com.belnevo.sfxnet.System.Object
    {
      public static final int Title = 0;
      public static final int Values = 1;

      private ListOfValuesItemKeys()
      {
      }

      public static Assembly GetAssembly()
      {
        return new BelneVo_WebForms_Data_8();
      }
    }

    /**
     * Same carrier as IntervalDefinitionArgs, filled by updatePropertyArgs and read back in
     * addEntry.
     */
    public static class ListOfValuesItemArgs
    {
      public BinaryWriter manager = null;
      public int level = 0;
      public int index = 0;
      public boolean pending = false;
      public boolean changed = false;
      public boolean refreshNeeded = false;

      public ListOfValuesItemArgs(BinaryWriter paramPropertyContext, int paramInt1, int paramInt2, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
      {
        manager = paramPropertyContext;
        level = paramInt1;
        index = paramInt2;
        pending = paramBoolean1;
        changed = paramBoolean2;
        refreshNeeded = paramBoolean3;
      }

      public boolean isChanged()
      {
        return changed;
      }

      public boolean isRefreshNeeded()
      {
        return refreshNeeded;
      }
    }
  }

  /**
   * Maximum of two strings by ordinal comparison; a null on either side yields the other value.
   */
  public static class MaxAggregation extends com.belnevo.sfxnet.System.Object implements DataField.IAggregationMethod, DataField.IAggregationMethod_1<String>
  {
    public String getDisplayName()
    {
      return DataResources.getMaxAggregationMethodName();
    }

    public String getKey()
    {
      return "Max";
    }

    public String aggregate(String paramString1, String paramString2, int paramInt, boolean paramBoolean)
    {
      String str;
      if (paramString2 != null)
      {
        if (paramString1 != null)
        {
          // Greater character code wins and a tie returns the second string. E.g. apple against
          // Banana: 'a' is 97 and 'B' is 66, so apple.
          if (com.belnevo.sfxnet.System.String.CompareOrdinal(paramString1, paramString2) > 0)
            str = paramString1;
          else
            str = paramString2;
        }
        else
          str = paramString2;
      }
      else
        str = paramString1;
      return str;
    }

    public ValueConverter getConverter(Type paramType)
    {
      // No converter is supplied for any type.
      return null;
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }

  /**
   * Same null rules as MaxAggregation with the ordering reversed; it is the field's default
   * aggregation.
   */
  public static class MinAggregation extends com.belnevo.sfxnet.System.Object implements DataField.IAggregationMethod, DataField.IAggregationMethod_1<String>
  {
    public String getDisplayName()
    {
      return DataResources.getMinAggregationMethodName();
    }

    public String getKey()
    {
      return "Min";
    }

    public String aggregate(String paramString1, String paramString2, int paramInt, boolean paramBoolean)
    {
      String str;
      if (paramString2 != null)
      {
        if (paramString1 != null)
        {
          // apple against Banana gives Banana, since 'B' 66 is less than 'a' 97; equal strings
          // return the second.
          if (com.belnevo.sfxnet.System.String.CompareOrdinal(paramString1, paramString2) < 0)
            str = paramString1;
          else
            str = paramString2;
        }
        else
          str = paramString2;
      }
      else
        str = paramString1;
      return str;
    }

    public ValueConverter getConverter(Type paramType)
    {
      return null;
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }

  static final class GroupDefinitionKeys extends com.belnevo.sfxnet.System.Object
  {
    public static final int First = 0;
    public static final int Second = 1;

    private GroupDefinitionKeys()
    {
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }

  public static final class AggregationMethodFactory extends com.belnevo.sfxnet.System.Object
  {
    /**
     * Each call builds a new instance; First and Last are the generic DataField implementations.
     */
    public static DataField.IAggregationMethod_1<String> createFirstAggregation()
    {
      return new DataField.AggregationFirst<>();
    }

    public static DataField.IAggregationMethod_1<String> createLastAggregation()
    {
      return new DataField.AggregationLast<>();
    }

    public static DataField.IAggregationMethod_1<String> createMaxAggregation()
    {
      return new StringDataField.MaxAggregation();
    }

    public static DataField.IAggregationMethod_1<String> createMinAggregation()
    {
      return new StringDataField.MinAggregation();
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }

  public static final class ConditionEditorFactory extends com.belnevo.sfxnet.System.Object
  {
    /**
     * Each method returns a new editor; the field requests all twelve in
     * createFilteringConditionEditorFactories.
     */
    public static ConditionEditorBase createContainsEditor()
    {
      return new StringContainsEditor();
    }

    public static ConditionEditorBase createEndsWithEditor()
    {
      return new StringEndsWithEditor();
    }

    public static ConditionEditorBase createEqualEditor()
    {
      return new StringEqualEditor();
    }

    public static ConditionEditorBase createGreaterThanEditor()
    {
      return new StringGreaterThanEditor();
    }

    public static ConditionEditorBase createGreaterThanEqualEditor()
    {
      return new StringGreaterThanEqualEditor();
    }

    public static ConditionEditorBase createLessThanEditor()
    {
      return new StringLessThanEditor();
    }

    public static ConditionEditorBase createLessThanEqualEditor()
    {
      return new StringLessThanEqualEditor();
    }

    public static ConditionEditorBase createNotContainsEditor()
    {
      return new StringNotContainsEditor();
    }

    public static ConditionEditorBase createNotEndsWithEditor()
    {
      return new StringNotEndsWithEditor();
    }

    public static ConditionEditorBase createNotEqualEditor()
    {
      return new StringNotEqualEditor();
    }

    public static ConditionEditorBase createNotStartsWithEditor()
    {
      return new StringNotStartsWithEditor();
    }

    public static ConditionEditorBase createStartsWithEditor()
    {
      return new StringStartsWithEditor();
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }

  public static final class GroupMembershipFactory extends com.belnevo.sfxnet.System.Object
  {
    /**
     * Each grouping gets its display name from DataResources; setGroupMembership replaces a
     * default entry only when these names match.
     */
    public static DataField.ConstantGrouping<String> createConstantGrouping()
    {
      StringDataField.ConstantGrouping localConstantGrouping = new StringDataField.ConstantGrouping();
      localConstantGrouping.setName(DataResources.getConstantIntervalGrouping());
      return localConstantGrouping;
    }

    public static DataField.EqualValueGrouping<String> createEqualValueGrouping()
    {
      StringDataField.EqualValueGrouping localEqualValueGrouping = new StringDataField.EqualValueGrouping();
      localEqualValueGrouping.setName(DataResources.getStringEqualValueGrouping());
      return localEqualValueGrouping;
    }

    public static StringDataField.IntervalGrouping createIntervalGrouping()
    {
      StringDataField.IntervalGrouping localIntervalGrouping = new StringDataField.IntervalGrouping();
      localIntervalGrouping.setName(DataResources.getStringIntervalGrouping());
      return localIntervalGrouping;
    }

    public static StringDataField.ListOfValuesGrouping createListOfValuesGrouping()
    {
      StringDataField.ListOfValuesGrouping localListOfValuesGrouping = new StringDataField.ListOfValuesGrouping();
      localListOfValuesGrouping.setName(DataResources.getListOfValuesGrouping());
      return localListOfValuesGrouping;
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
}
