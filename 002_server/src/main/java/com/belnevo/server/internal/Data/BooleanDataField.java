/*
 * Defines a data field for nullable Boolean values, with Min, Max, First and Last aggregation,
 * constant and equal-value grouping, and one equality filter editor. Aggregation and grouping are
 * two tracked properties kept in a PropertyFlagSet at indexes 0 and 1, in the order of
 * propertyNames. Both are created lazily: aggregation defaults to Min, and grouping defaults to
 * equal-value grouping. Every grouping in use is bound to ConvertToBoolean through a
 * ValueAccessor, so row values reach it as Nullable<Boolean>. The persistence overrides
 * (readState, writeState, applyState and applyLayoutCore) handle this class's own flags first,
 * then the base class one level deeper at slot 0, then the grouping's nested flags at slot 1.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.BooleanLeaf;
import com.belnevo.server.internal.Data.Expressions.ILeafOperand;
import com.belnevo.server.internal.Data.Expressions.LeafOperand;
import com.belnevo.server.internal.Data.Internal.BooleanEqualEditor;
import com.belnevo.server.internal.Data.Internal.ConditionEditorBase;
import com.belnevo.server.internal.Data.Internal.IDataGroup;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.data.TypeResolver;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ComparableHelper;
import com.belnevo.sfxnet.internal.DataRowMarker;
import com.belnevo.sfxnet.internal.ConversionException;
import com.belnevo.sfxnet.internal.BinaryReader;

public final class BooleanDataField extends DataField implements IPropertyManagerContainer
{
  /**
   * Registers the two tracked property names so that indexes 0 and 1 in the property manager mean
   * AggregationMethod and GroupMembership, then fixes the data type to Boolean.
   */
  public BooleanDataField() 
  {
    this.propertyManager.initialize(BooleanDataField.propertyNames, new int[0]);
    setDataType(Type.fromClass(com.belnevo.sfxnet.System.Boolean.class));
  }

  @Override
  public IAggregationMethod getAggregationMethod()
  {
    // Reading the aggregation method creates and stores Min on first access when none is set, so
    // this getter never returns null.
    return getDefaultAggregationMethod2();
  }
  @Override
  public void setAggregationMethod(IAggregationMethod value)
  {
    // The value is recorded as a flagged change at index 0. A null result for a non-null argument
    // is treated as the wrong interface type and rejected below.
    this.aggregationMethod = ((IAggregationMethod_1)this.propertyManager.setFlaggedValue(((IAggregationMethod_1)value), 0));
    if ((value != null) && (this.aggregationMethod == null))
      throw new ArgumentNullException(com.belnevo.sfxnet.System.String.format("Invalid argument type, {0} expected, but {1} found", new Object[] { Type.fromClass(IAggregationMethod_1.class), ((Object) value).GetType() }));
    // The display name decides identity: a matching entry in the available list is replaced at the
    // same position, otherwise the method is appended. onChanged fires on both paths.
    for (int i = 0; i < getAggregationMethods().getCount(); i++)
    {
      if (com.belnevo.sfxnet.System.String.areEqual(this.aggregationMethod.getDisplayName(),((IAggregationMethod)(getAggregationMethods().get(i))).getDisplayName()))
      {
        getAggregationMethods().removeAt(i);
        getAggregationMethods().insert(i, this.aggregationMethod);
        onChanged();
        return;
      }
    }
    getAggregationMethods().add(this.aggregationMethod);
    onChanged();
  }

  @Override
  protected IAggregationMethod[] getDefaultAggregationMethods() 
  {
    // Min comes first and is also the fallback used by getDefaultAggregationMethod2.
    return new IAggregationMethod[] { AggregationFactory.createMinAggregation(), AggregationFactory.createMaxAggregation(), AggregationFactory.createFirstAggregation(), AggregationFactory.createLastAggregation() };
  }

  @Override
  protected IGroupMembership[] getDefaultGroupMemberships() 
  {
    return new IGroupMembership[] { GroupingFactory.createConstantGrouping(), GroupingFactory.createEqualValueGrouping() };
  }

  @Override
  protected boolean getDefaultIsMeasure() 
  {
    return false;
  }

  @Override
  public IGroupMembership getGroupMembership()
  {
    // Built lazily and bound to ConvertToBoolean, so a freshly created field groups by equal
    // Boolean values without any setup.
    if (this.groupMembership == null)
    {
      this.groupMembership = GroupingFactory.createEqualValueGrouping();
      this.groupMembership.initialize(new ValueAccessor("com.belnevo.server.internal.Data.BooleanDataField", "ConvertToBoolean"), this);
    }
    return this.groupMembership;
  }

  @Override
  public void setGroupMembership(IGroupMembership value)
  {
    this.groupMembership = ((IGroupMembership_1)this.propertyManager.setFlaggedValue(((IGroupMembership_1)value), 1));
    // Each assigned grouping is rebound to ConvertToBoolean, whatever accessor it carried before,
    // so group keys are always Nullable<Boolean>.
    this.groupMembership.initialize(new ValueAccessor("com.belnevo.server.internal.Data.BooleanDataField", "ConvertToBoolean"), this);
    // A grouping whose name matches an existing entry replaces it in place and returns early, and
    // the descriptor count is reset in both cases.
    for (int i = 0; i < getGroupMemberships().getCount(); i++)
    {
      if (com.belnevo.sfxnet.System.String.areEqual(this.groupMembership.getName(), ((IGroupMembership)(getGroupMemberships().get(i))).getName()))
      {
        getGroupMemberships().removeAt(i);
        getGroupMemberships().insert(i, this.groupMembership);
        onChanged();
        return;
      }
    }
    getGroupMemberships().add(this.groupMembership);
    onChanged();
  }

  @Override
  public PropertyDescriptor[] getDescriptors()
  {
    return super.getDescriptors();
  }

  @Override
  public void setDescriptors(PropertyDescriptor[] value)
  {
    // Saves the current data type and puts it back after the base setter runs, so the field keeps
    // its Boolean type whatever descriptors are supplied.
    Type oldType = getDataType();
    super.setDescriptors(value);
    setDataType(oldType);
  }

  /**
   * Reattaches the Boolean accessor to a grouping restored by readState; does nothing while no
   * grouping exists.
   */
  private void rebindConverter(IPersistReader style)
  {
    if (this.groupMembership != null)
      this.groupMembership.initialize(new ValueAccessor("com.belnevo.server.internal.Data.BooleanDataField", "ConvertToBoolean"), this);
  }

  @Override
  public Object getGroupValue(IDataGroup group) 
  {
    // Group values use the current aggregation method, which is Min unless one has been assigned.
    // The result is boxed as its Boolean or null, as convertValue boxes a row's value.
    return Nullable.a((Nullable)super.aggregate(group, getDefaultAggregationMethod2(), new ValueAccessor("com.belnevo.server.internal.Data.BooleanDataField", "ConvertToBoolean")));
  }

  /**
   * Maps any raw value to a Nullable<Boolean>: null and the row null marker both give an empty
   * Nullable, and anything else goes through ComparableHelper.toBoolean. For example,
   * DataRowMarker.nullValue yields no value, not false.
   */
  public static Nullable<Boolean> ConvertToBoolean(Object obj)
  {
    Nullable nullable = new Nullable();
    if ((Object.op_Equality(obj, null)) || (Object.op_Equality(obj, DataRowMarker.nullValue)))
      nullable = new Nullable(null);
    else
      nullable.setValue(ComparableHelper.toBoolean(obj));
    return nullable;
  }

  @Override
  public ILeafOperand createLeafOperand() 
  {
    BooleanLeaf leaf = new BooleanLeaf();
    leaf.setValue(LeafOperand.LeafValue.ofField(this));
    return leaf;
  }

  @Override
  public ILeafOperand createValueOperand(Object value) 
  {
    // Null is rejected before conversion, so a filter operand always carries a real Boolean.
    if (Object.op_Equality(value, null))
      throw new ArgumentNullException("value cannot be null", "value");
    BooleanLeaf leaf = new BooleanLeaf();
    try
    {
      // The value is converted to Boolean with changeType and then unboxed. A ConversionException
      // is rethrown as ArgumentNullException with the original exception attached.
      leaf.setValue(LeafOperand.LeafValue.ofValue(com.belnevo.sfxnet.System.Boolean.unbox((Object) ComparableHelper.changeType(value, Type.fromClass(com.belnevo.sfxnet.System.Boolean.class)))));
      return leaf;
    }
    catch (ConversionException ex)
    {
      throw new ArgumentNullException(com.belnevo.sfxnet.System.String.format("value='{0}' cannot be converted to DateTime", new Object[] { value }), "value", ex);
    }
  }

  /**
   * Lazily stores a Min aggregation as the field's own value, so later reads return the same
   * instance until it is replaced or cleared.
   */
  private IAggregationMethod_1<Nullable<Boolean>> getDefaultAggregationMethod2()
  {
    if (this.aggregationMethod == null)
      this.aggregationMethod = AggregationFactory.createMinAggregation();
    return this.aggregationMethod;
  }

  @Override
  protected IFilteringConditionEditorFactory[] createFilteringConditionEditorFactories()
  {
    // Only an equality editor is offered for Boolean filters, resolved through TypeResolver.
    return new IFilteringConditionEditorFactory[] { EditorFactory.createEqualEditor() };
  }

  /**
   * Wraps the grouping as the single nested property container at slot 1, or null when the
   * grouping does not implement IPropertyManagerContainer. The begin, end, apply and layout steps
   * rebuild this wrapper each time, so they follow the current grouping.
   */
  private PropertyFlagSet.ContainerSet createSerializationState()
  {
    PropertyFlagSet.ContainerSet handle = new PropertyFlagSet.ContainerSet(1);
    handle.addContainer((this.groupMembership instanceof IPropertyManagerContainer) ? (IPropertyManagerContainer)this.groupMembership : null, 1);
    return handle;
  }

  @Override
  public Object convertValue(Object value)
  {
    // The base conversion runs first and its result is then mapped to a Nullable<Boolean>, boxed
    // as its Boolean or null.
    return Nullable.a(ConvertToBoolean(super.convertValue(value)));
  }

  @Override
  protected void readState(IPersistReader reader) 
  {
    // The base state is read first and this class's flags next, matching the order writeState
    // uses.
    super.readState(reader);
      this.propertyManager.readFlags(reader);
      int extendedStyle = (reader.getStyle() & 0x2) != 0 ? 1 : 0;
      // When style bit 0x1 is clear, any property missing from the stream is cleared. For example,
      // style 0 gives resetMissing 1, so an absent AggregationMethod is reset to null, while style
      // 1 leaves the current value in place.
      int resetMissing = (reader.getStyle() & 0x1) != 0 ? 0 : 1;
      boolean flag = false;
      if (this.propertyManager.shouldRead(reader, 0))
      {
        IPersistReader.ObjectProperty item = new IPersistReader.ObjectProperty("AggregationMethod", (Object) this.aggregationMethod, null, flag);
        Object td = reader.readObjectProperty(item);
        flag = item.flag;
        IAggregationMethod_1 tempt = (IAggregationMethod_1)td;
        // The value is stored only when the reader reports that the property was actually present.
        if (flag)
          this.aggregationMethod = ((IAggregationMethod_1)this.propertyManager.setFlaggedValue(tempt, 0));
      }
      // flag is reset after this check so that the result for the aggregation property cannot
      // count as a read of the grouping property.
      if ((resetMissing != 0) && (!flag)) clearAggregationMethod(); flag = false;
      if (this.propertyManager.shouldRead(reader, 1))
      {
        IPersistReader.ObjectProperty item = new IPersistReader.ObjectProperty("GroupMembership", (Object) this.groupMembership, null, flag);
        Object td = reader.readObjectProperty(item);
        flag = item.flag;
        IGroupMembership_1 tempt = (IGroupMembership_1)td;
        if (flag)
          this.groupMembership = ((IGroupMembership_1)this.propertyManager.setFlaggedValue(tempt, 1));
      }
      if ((resetMissing != 0) && (!flag)) clearGroupMembership();
      // Runs last, so a grouping that was just deserialized gets the Boolean accessor before it is
      // used.
      rebindConverter(reader);
  }

  @Override
  protected void onBeginState()
  {
    super.onBeginState();
    PropertyFlagSet.ContainerSet handle = createSerializationState();
    // Commits the nested grouping's tracked state against this field's property manager when a
    // state cycle begins. onEndState resets it again.
    handle.commitAll(this.propertyManager);
  }

  public void clearAggregationMethod()
  {
    // Clearing records a changed value of null at index 0, so the next read of the aggregation
    // method falls back to a fresh Min.
    this.aggregationMethod = ((IAggregationMethod_1)this.propertyManager.setChangedValue(0, null));
  }
  @Override
  protected void onEndState()
  {
    super.onEndState();
    PropertyFlagSet.ContainerSet handle = createSerializationState();
    handle.resetAll(this.propertyManager);
  }
  public void clearGroupMembership()
  {
    // Clears the grouping as a tracked change at index 1. getGroupMembership then recreates the
    // default equal-value grouping.
    this.groupMembership = ((IGroupMembership_1)this.propertyManager.setChangedValue(1, null));
  }
  @Override
  protected void applyState(FieldState state)
  {
    // This class's flags are written at the given level and index. The base class writes at
    // level+1, slot 0, and the grouping at level+1, slot 1. For example, level 2 and index 4 send
    // the base to (3, 0) and the grouping to (3, 1).
    this.propertyManager.writeState(state.context, state.level, state.index);
    FieldState state2 = new FieldState(state.context, state.level + 1, 0, state.loading, state.hasValue, state.dirty);
    super.applyState(state2);
    // hasValue and dirty are copied back from the base state before the nested visit, so the
    // nested visit starts from the base results and its results become the final outcome.
    state.hasValue = state2.hasValue;
    state.dirty = state2.dirty;
    PropertyFlagSet.ContainerSet handle = createSerializationState();
    PropertyFlagSet.ContainerSet.VisitState state1 = new PropertyFlagSet.ContainerSet.VisitState(this.propertyManager, state.context, state.level + 1, 1, state.loading, state.hasValue, state.dirty);
    handle.collectChanges(state1);
    state.hasValue = state1.hasChanges;
    state.dirty = state1.isPartial;
  }
  @Override
  protected void applyLayoutCore(BinaryReader conditionTree, int cookie, int used, boolean isRestore)
  {
    // Uses the same layout as applyState: own flags at cookie, the base at cookie+1 slot 0, and
    // the grouping at cookie+1 slot 1.
    this.propertyManager.readIfPresent(conditionTree, cookie, used);
    super.applyLayoutCore(conditionTree, cookie + 1, 0, isRestore);
    PropertyFlagSet.ContainerSet handle = createSerializationState();
    handle.writeAll(this.propertyManager, conditionTree, cookie + 1, 1, isRestore);
  }
  @Override
  protected void writeState(IPersistWriter writer)
  {
    super.writeState(writer);
      this.propertyManager.writeFlags(writer);
      int extendedStyle = (writer.getStyle() & 0x2) != 0 ? 1 : 0;
      // Each property is written only when the property manager allows it, under the same names
      // readState looks for.
      if (this.propertyManager.shouldWrite(writer, 0))
        writer.writeObject("AggregationMethod", (Object) this.aggregationMethod, null);
      if (this.propertyManager.shouldWrite(writer, 1))
        writer.writeObject("GroupMembership", (Object) this.groupMembership, null);
  }
  private boolean hasAggregationState() { return this.propertyManager.isChanged(0); }
  private boolean hasGroupMembershipState() { return this.propertyManager.isChanged(1); }

  public static boolean isBooleanType(Type type)
  {
    return Type.getTypeCode(getUnderlyingType(type)) == 3;
  }
  @Override
  public Object _shallowCopyFrom(Object p) { super._shallowCopyFrom((BooleanDataField)p);
    this.aggregationMethod = ((BooleanDataField)p).aggregationMethod;
    this.groupMembership = ((BooleanDataField)p).groupMembership;
    this.propertyManager.copyFrom(((BooleanDataField)p).propertyManager);
    return this;
  }
  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // Starts from a new property manager rather than one shared with another instance.
    initPropertyManager();
  }
  @Override
  public void initPropertyManager() {
    this.propertyManager = new PropertyFlagSet();
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  /**
   * Null until the first get or set. clearAggregationMethod sets it back to null.
   */
  private IAggregationMethod_1<Nullable<Boolean>> aggregationMethod = null;
  private IGroupMembership_1<Nullable<Boolean>> groupMembership = null;
  private PropertyFlagSet propertyManager = new PropertyFlagSet();
  /**
   * The position of each name is the index used with the property manager, and it matches
   * Constants.aggregationIndex and Constants.groupIndex.
   */
  private static String[] propertyNames = { "AggregationMethod", "GroupMembership" };

  public static final class EditorFactory extends Object
  {
    public static ConditionEditorBase createEqualEditor() 
    {
      return TypeResolver.getInstance().resolve(BooleanEqualEditor.class);
    }
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  public static final class GroupingFactory extends Object
  {
    public static DataField.ConstantGrouping<Nullable<Boolean>> createConstantGrouping() 
    {
      DataField.ConstantGrouping grouping = new BooleanDataField.ConstantGrouping();
      // Both groupings take their display names from DataResources. setGroupMembership later uses
      // those names to find and replace entries.
      grouping.setName(DataResources.getConstantIntervalGrouping());
      return grouping;
    }

    public static DataField.EqualValueGrouping<Nullable<Boolean>> createEqualValueGrouping() 
    {
      DataField.EqualValueGrouping grouping = new BooleanDataField.EqualValueGrouping();
      grouping.setName(DataResources.getNumericEqualValueGrouping());
      return grouping;
    }
    public static Assembly GetAssembly() {
      return new BelneVo_WebForms_Data_8();
    }
  }
  public static final class AggregationFactory extends Object
  {
    public static DataField.IAggregationMethod_1<Nullable<Boolean>> createFirstAggregation()
    {
      return new DataField.AggregationFirst<>();
    }

    public static DataField.IAggregationMethod_1<Nullable<Boolean>> createLastAggregation() 
    {
      return new DataField.AggregationLast<>();
    }

    public static DataField.IAggregationMethod_1<Nullable<Boolean>> createMaxAggregation() 
      {
        return new BooleanDataField.MaxAggregation();
      }

    public static DataField.IAggregationMethod_1<Nullable<Boolean>> createMinAggregation() 
    {
      return new BooleanDataField.MinAggregation();
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  public static final class IntervalDefinition extends DataField.IntervalDefinition<Boolean>
  {
    public IntervalDefinition() {
  	super();
    }
  
    public IntervalDefinition(boolean value)
    {
      super(value);
    }
  
    public IntervalDefinition(boolean value, String format)
    {
      super(value, format);
    }
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  public static class ConstantGrouping extends DataField.ConstantGrouping<Nullable<Boolean>>
  {
    public static Assembly GetAssembly() { return new BelneVo_WebForms_Data_8(); }

  }
  public static class EqualValueGrouping extends DataField.EqualValueGrouping<Nullable<Boolean>>
  {
    public static Assembly GetAssembly() { return new BelneVo_WebForms_Data_8(); }

  }
  public static final class MinAggregation extends Object
    implements DataField.IAggregationMethod, DataField.IAggregationMethod_1<Nullable<Boolean>>
  {
    public String getDisplayName()
    {
      return DataResources.getMinAggregationMethodName();
    }
  
    public String getKey() {
      return "Min";
    }
  
    /**
     * Empty values are skipped, and false counts as less than true. For example, with left=true
     * and right=false the result is right (false). With left empty and right=true the result is
     * true. When both are empty, the result is left, which is also empty.
     */
    public Nullable<Boolean> aggregate(Nullable<Boolean> left, Nullable<Boolean> right, int appliedKeys, boolean fromStart)
    {
        if (right.hasValue())
        {
          if (left.hasValue())
            return !((Boolean) left.getValue()).booleanValue() ? left : right;
          return right;
        }
        return left;
    
    }
  
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  public static final class MaxAggregation extends Object
    implements DataField.IAggregationMethod, DataField.IAggregationMethod_1<Nullable<Boolean>>
  {
    public String getDisplayName()
    {
      return DataResources.getMaxAggregationMethodName();
    }
  
    public String getKey() {
      return "Max";
    }
  
    /**
     * Mirrors Min with true as the larger value. For example, with left=false and right=true the
     * result is right (true). With left=true the result stays left whatever right holds, and an
     * empty right always keeps left.
     */
    public Nullable<Boolean> aggregate(Nullable<Boolean> left, Nullable<Boolean> right, int appliedKeys, boolean fromStart)
    {
        if (right.hasValue())
        {
          if (left.hasValue())
            return ((Boolean) left.getValue()).booleanValue() ? left : right;
          return right;
        }
        return left;
      
    }
  
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  /**
   * Gives names to the two property manager indexes that the field code uses directly as 0 and 1.
   */
  static final class Constants extends Object
  {
    public static final int aggregationIndex = 0;
    public static final int groupIndex = 1;

    private Constants() {}
  
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
}
