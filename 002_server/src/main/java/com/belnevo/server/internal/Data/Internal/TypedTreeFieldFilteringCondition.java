/*
 * Base for tree field conditions that test a field against one typed value. attachOperand builds
 * the condition from the inherited leaf operand plus a leaf operand that the field creates from
 * the boxed value. The value is tracked as property "Value" in slot 0 and persisted through
 * PropertyPersistence in boxed form. Its flags sit at the caller's level in the state tree, with
 * the base class one level deeper.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.ITreeFilteringCondition;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.PropertyPersistence;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectHelper;
import com.belnevo.sfxnet.internal.ValueConverter;
import com.belnevo.sfxnet.internal.BinaryReader;

public abstract class TypedTreeFieldFilteringCondition<T> extends TreeFieldFilteringCondition implements IFilteringCondition, ITreeFilteringCondition, ITreeFieldFilteringCondition, ITypedTreeFieldFilteringCondition<T>, IPersistable, IPropertyManagerContainer {
  /**
   * Held unboxed; ValueConverter boxes it for operands and persistence.
   */
  private T value = null;
  private PropertyFlagSet propertyManager = new PropertyFlagSet();
  private static String[] propertyNames = null;

  static {
    propertyNames = new String[] { "Value" };
  }

  protected TypedTreeFieldFilteringCondition() {
    propertyManager.initialize(propertyNames, new int[1]);
    // Replaces the initial null with the default that ObjectHelper produces for this instance.
    value = (T) ObjectHelper.createDefault(this);
  }

  public TypedTreeFieldFilteringCondition(DataField field, T value) {
    super(field);
    propertyManager.initialize(propertyNames, new int[1]);
    setValue(value);
  }

  public T getValue() {
    return value;
  }

  public void setValue(T value) {
    // Routed through slot 0 so the assignment is flagged. The condition is then marked dirty on
    // every call, even when the same value is set again.
    this.value = (T) propertyManager.setFlaggedValue(value, 0);
    super.setDirty(true);
  }

  @Override
  protected void attachOperand(IOperand_1<Boolean> operation) {
    // Operand order: first the leaf supplied by the base class, then a leaf that the field builds
    // from the boxed value.
    operation.addOperand(super.getLeafOperand());
    operation.addOperand(getField().createLeafOperand(
      (com.belnevo.sfxnet.System.Object) ValueConverter.toBoxed(getValue())));
  }

  private PropertyFlagSet.ContainerSet createPropertyState() {
    return null;
  }

  @Override
  protected void readProperties(IPersistReader reader) {
    super.readProperties(reader);
    propertyManager.readFlags(reader);
    boolean lightWeight = (reader.getStyle() & 2) != 0;
    boolean isReset = (reader.getStyle() & 1) == 0;
    boolean wasSet = false;
    if (propertyManager.shouldRead(reader, 0)) {
      // The context gets this object's type and the current boxed value; its found flag reports
      // afterwards whether "Value" was in the input.
      PropertyPersistence.ValueContext ra = new PropertyPersistence.ValueContext(reader, "Value", ObjectHelper.getTypeOf(this), ValueConverter.toBoxed(value), wasSet);
      T value = (T) ValueConverter.fromBoxed(PropertyPersistence.readValue(ra));
      wasSet = ra.found;
      if (wasSet) {
        // Assigned directly, bypassing propertyManager, so a read value sets no change flag.
        this.value = (T) value;
      }
    }
    if (isReset && !wasSet) {
      // In reset mode, a missing Value becomes null, not the constructor's default.
      this.value = (T) null;
    }
  }

  @Override
  protected void captureState() {
    super.captureState();
    // The base class commits first, then this class's flags.
    propertyManager.commitChanges();
  }

  @Override
  protected void applyState() {
    super.applyState();
    propertyManager.resetFlags();
  }

  @Override
  protected void restoreState(TreeFieldFilteringCondition.PropertyState pc) {
    // Writes this object's flags at pc.level and pc.index, and the base class at pc.level + 1,
    // index 0. Changed and pending are each combined by OR, so either level can set them.
    propertyManager.writeState(pc.manager, pc.level, pc.index);
    TreeFieldFilteringCondition.PropertyState propertyState = new TreeFieldFilteringCondition.PropertyState(pc.manager, pc.level + 1, 0, pc.inherited, pc.changed, pc.pending);
    super.restoreState(propertyState);
    pc.changed = propertyState.changed;
    pc.pending = propertyState.pending;
    pc.changed = propertyManager.hasChanges() || pc.changed;
    pc.pending = propertyManager.isPartial() || pc.pending;
  }

  @Override
  protected void addPropertyState(BinaryReader node, int treeDepth, int additionalIndex, boolean back) {
    // Mirrors restoreState: this object's flags are read at the given position, and the base class
    // one level deeper, at index 0.
    propertyManager.readIfPresent(node, treeDepth, additionalIndex);
    super.addPropertyState(node, treeDepth + 1, 0, back);
  }

  @Override
  protected void writeProperties(IPersistWriter writer) {
    super.writeProperties(writer);
    propertyManager.writeFlags(writer);
    boolean lightWeight = (writer.getStyle() & 2) != 0;
    // The value is written every time, boxed and tagged with this object's type, after the base
    // properties and flags.
    PropertyPersistence.writeObject(writer, "Value", ValueConverter.toBoxed(value), ObjectHelper.getTypeOf(this));
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __from) {
    super._shallowCopyFrom(__from);
    // The value is shared by reference with the source; the flag contents are copied.
    value = (T)((TypedTreeFieldFilteringCondition<T>)__from).value;
    propertyManager.copyFrom(((TypedTreeFieldFilteringCondition<T>)__from).propertyManager);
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

  static final class TypedConditionConstants<T> extends com.belnevo.sfxnet.System.Object {
    /**
     * Equals the slot index of "Value" in propertyNames.
     */
    public static final int Value = 0;

    public static <T> Assembly GetAssembly() {
      return new BelneVo_WebForms_Data_8();
    }

    private TypedConditionConstants() {
    }
  }
}
