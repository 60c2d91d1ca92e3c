/*
 * Holds an optional tree field condition and persists it as the single tracked property
 * "Condition", alongside a listener chain. setCondition and readState route the value through
 * propertyManager slot 0, so assignments are flagged for change tracking. readFrom and writeTo
 * handle serialized state. addEntry and setEntry exchange the same flags with a binary node tree.
 * reset commits the tracked changes, and flush resets the flags. addListener and removeListener
 * replace the whole listener chain through compare-and-swap loops, and raiseChanged reads it.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.ITreeFilteringCondition;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.data.SharedInstance;
import com.belnevo.server.internal.data.InvokeCommand;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Delegate;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.DelegateHelper;

/**
 * Wraps one optional ITreeFieldFilteringCondition and delegates every member to it. With no
 * wrapped condition it matches every item, reports no field and no condition, and is never
 * mandatory.
 */
public final class TreeFieldFilteringConditionContainer extends com.belnevo.sfxnet.System.Object implements IFilteringCondition, ITreeFilteringCondition, ITreeFieldFilteringCondition, IPersistable, IPropertyManagerContainer {
  /**
   * Listener chain that raiseChanged invokes; addListener and removeListener swap in a new chain
   * instead of changing this one in place.
   */
  private InvokeCommand listeners = null;
  /**
   * Stored through propertyManager slot 0 by setCondition and readState, so changes to it are
   * tracked.
   */
  private ITreeFieldFilteringCondition condition = null;
  /**
   * Per-property flag set; slot 0 is the "Condition" entry of propertyNames.
   */
  private PropertyFlagSet propertyManager = new PropertyFlagSet();
  private static String[] propertyNames = null;

  static {
    // The position in this array is the slot index used by every propertyManager call below, so
    // "Condition" is slot 0.
    propertyNames = new String[] { "Condition" };
  }

  public TreeFieldFilteringConditionContainer() {
    // Registers the property names before any setter runs, so slot 0 resolves to Condition.
    propertyManager.initialize(propertyNames, new int[0]);
  }

  public ITreeFieldFilteringCondition getFieldCondition() {
    return condition;
  }

  public void setCondition(ITreeFieldFilteringCondition condition) {
    // The value passes through setFlaggedValue, and its return value is stored, so the assignment
    // and its change flag are recorded together.
    this.condition = (ITreeFieldFilteringCondition) propertyManager.setFlaggedValue(condition, 0);
  }

  public DataField getField() {
    return getFieldCondition() == null ? null : getFieldCondition().getField();
  }

  public boolean isMandatory() {
    return getFieldCondition() != null && getFieldCondition().isMandatory();
  }

  public void setMandatory(boolean value) {
    // Without a wrapped condition, the mandatory flag is dropped rather than stored, so isMandatory
    // stays false.
    if (getFieldCondition() != null) {
      getFieldCondition().setMandatory(value);
    }
  }

  public IOperand_1<Boolean> getCondition() {
    return getFieldCondition() == null ? null : (IOperand_1<Boolean>) getFieldCondition().getCondition();
  }

  public boolean matches(com.belnevo.sfxnet.System.Object item, DataFieldCollection propDescriptors) {
    // Without a wrapped condition every item passes; otherwise the wrapped condition decides,
    // using the supplied field descriptors.
    return getFieldCondition() == null || getFieldCondition().matches(item, propDescriptors);
  }

  private PropertyFlagSet.ContainerSet createPropertyState() {
    return null;
  }

  /**
   * Reads the flags first, then Condition only if shouldRead allows slot 0. Style bit 1 clear
   * means reset mode: for example, style 0 with no Condition in the input sets the field to null,
   * while style 1 keeps the previous condition.
   */
  private void readState(IPersistReader reader) {
    propertyManager.readFlags(reader);
    boolean lightWeight = (reader.getStyle() & 2) != 0;
    boolean isReset = (reader.getStyle() & 1) == 0;
    boolean wasSet = false;
    if (propertyManager.shouldRead(reader, 0)) {
      // The ObjectProperty carries the current condition in, and it reports through its flag
      // whether the input actually contained the property.
      IPersistReader.ObjectProperty ri = new IPersistReader.ObjectProperty("Condition", (com.belnevo.sfxnet.System.Object) condition, null, wasSet);
      // This local shadows the field; the field changes only if the property was found.
      ITreeFieldFilteringCondition condition = (ITreeFieldFilteringCondition) (Object) reader.readObjectProperty(ri);
      wasSet = ri.flag;
      if (wasSet) {
        this.condition = (ITreeFieldFilteringCondition)
          propertyManager.setFlaggedValue(condition, 0);
      }
    }
    if (isReset && !wasSet) {
      // The reset goes through setChangedValue rather than a plain assignment, so clearing the
      // condition is also recorded as a change.
      this.condition = (ITreeFieldFilteringCondition)
        propertyManager.setChangedValue(0, null);
    }
  }

  private void resetTracking() {
    propertyManager.commitChanges();
  }

  private void raiseChanged(SharedInstance ins) {
    // Copies the field into a local, so the null check and the invoke use the same chain even if a
    // listener is added or removed in between.
    InvokeCommand listeners = this.listeners;
    if (listeners != null) {
      listeners.Invoke(this, ins);
    }
  }

  private void clearTracking() {
    propertyManager.resetFlags();
  }

  private void applyState(TraversalState ts) {
    // Writes this object's flags at the given node position, then reports back whether any changes
    // are pending and whether the state is partial.
    propertyManager.writeState(ts.node, ts.level, ts.index);
    ts.isModified = propertyManager.hasChanges();
    ts.isStored = propertyManager.isPartial();
  }

  private void propagateNode(BinaryReader node, int treeDepth, int additionalIndex, boolean createTree) {
    // Loads the flags for this object from the node at the given depth and index, if present
    // there.
    propertyManager.readIfPresent(node, treeDepth, additionalIndex);
  }

  private void writeState(IPersistWriter writer) {
    propertyManager.writeFlags(writer);
    boolean lightWeight = (writer.getStyle() & 2) != 0;
    if (propertyManager.shouldWrite(writer, 0)) {
      writer.writeObject("Condition", (com.belnevo.sfxnet.System.Object) condition, null);
    }
  }

  public void readFrom(IPersistReader reader) {
    readState(reader);
  }

  public void writeTo(IPersistWriter writer) {
    writeState(writer);
  }

  public void reset() {
    resetTracking();
  }

  public void flush() {
    clearTracking();
  }

  public void addEntry(IPropertyManagerContainer.NodeState ps) {
    // Maps NodeState into TraversalState field by field: expanded becomes wasCreated, selected
    // becomes isModified and visible becomes isStored. After applyState, the results are copied
    // back into selected and visible.
    TraversalState ts = new TraversalState(ps.node, ps.level, ps.index, ps.expanded, ps.selected, ps.visible);
    applyState(ts);
    ps.selected = ts.isModified;
    ps.visible = ts.isStored;
  }

  public void setEntry(BinaryReader node, int treeDepth, int additionalIndex, boolean createTree) {
    propagateNode(node, treeDepth, additionalIndex, createTree);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __from) {
    super._shallowCopyFrom(__from);
    // The listener chain and the condition are shared by reference with the source; only the flag
    // contents are copied.
    listeners = (InvokeCommand) ((TreeFieldFilteringConditionContainer) __from).listeners;
    condition = (ITreeFieldFilteringCondition) ((TreeFieldFilteringConditionContainer) __from).condition;
    propertyManager.copyFrom(((TreeFieldFilteringConditionContainer) __from).propertyManager);
    return this;
  }

  @Override
  public void _initializeValueTypeFields() {
    super._initializeValueTypeFields();
    // Replaces propertyManager with a new PropertyFlagSet; names are not registered on this new
    // instance here.
    initPropertyManager();
  }

  public void initPropertyManager() {
    propertyManager = new PropertyFlagSet();
  }

  public static Assembly GetAssembly() {
    return new BelneVo_WebForms_Data_8();
  }

  /**
   * Returns null for a null condition; otherwise it returns a new container whose condition was
   * set through setCondition, so the assignment is flagged.
   */
  public static TreeFieldFilteringConditionContainer createContainer(final TreeFieldFilteringCondition condition) {
    Object result = null;
    if (condition == null) {
      result = null;
    } else {
      TreeFieldFilteringConditionContainer container = new TreeFieldFilteringConditionContainer();
      container.setCondition(condition);
      result = container;
    }
    return (TreeFieldFilteringConditionContainer) result;
  }

  public void addListener(InvokeCommand listener) {
    InvokeCommand exchanged = this.listeners;
    InvokeCommand comparand;
    // Compare-and-swap loop: retry until the combined list is stored without interference.
    do {
      comparand = exchanged;
      // target is the chain built from the current snapshot with listener added.
      InvokeCommand target = (InvokeCommand) Delegate.Combine(comparand,
        listener);
      DelegateHelper.ExchangeState state = new DelegateHelper.ExchangeState(this.listeners, target, comparand);
      exchanged = (InvokeCommand) DelegateHelper.exchange(state);
      // The field takes the exchange result; if exchanged no longer equals the snapshot, the loop
      // recombines from the newer chain.
      this.listeners = (InvokeCommand) state.result;
    } while (exchanged != comparand);
  }

  public void removeListener(InvokeCommand listener) {
    InvokeCommand exchanged = this.listeners;
    InvokeCommand comparand;
    // Compare-and-swap loop: retry until the reduced list is stored without interference.
    do {
      comparand = exchanged;
      // target is the chain built from the current snapshot with listener removed.
      InvokeCommand target = (InvokeCommand) Delegate.Remove(comparand,
        listener);
      DelegateHelper.ExchangeState state = new DelegateHelper.ExchangeState(this.listeners, target, comparand);
      exchanged = (InvokeCommand) DelegateHelper.exchange(state);
      // As in addListener, a mismatch between exchanged and comparand sends the loop round again
      // with the newer chain.
      this.listeners = (InvokeCommand) state.result;
    } while (exchanged != comparand);
  }

  static final class ContainerConstants extends com.belnevo.sfxnet.System.Object {
    public static final int defaultStyle = 0;

    public static Assembly GetAssembly() {
      return new BelneVo_WebForms_Data_8();
    }

    private ContainerConstants() {
    }
  }

  /**
   * Mutable holder that carries a node position into applyState and carries the change and partial
   * flags back out.
   */
  static class TraversalState {
    public BinaryWriter node = null;
    public int level = 0;
    public int index = 0;
    public boolean wasCreated = false;
    public boolean isModified = false;
    public boolean isStored = false;

    public boolean isChanged() {
      return isModified;
    }

    public boolean isPending() {
      return isStored;
    }

    private TraversalState(BinaryWriter node, int level, int index, boolean wasCreated, boolean isModified, boolean isStored) {
      this.node = node;
      this.level = level;
      this.index = index;
      this.wasCreated = wasCreated;
      this.isModified = isModified;
      this.isStored = isStored;
    }
  }
}
