/*
 * Tracks a filter on one data field: its condition containers, an enabled flag and a filter-on
 * flag, with a PropertyFlagSet recording changes to four named properties. Filter-changed handlers
 * fire when the filter-on flag flips, when the conditions collection reports a change, or when a
 * condition container notifies a listener attached by method name. readFrom and writeTo move the
 * properties through IPersistReader and IPersistWriter. Loading ends by attaching listeners to
 * whatever collection and containers the load left in place. The remaining public methods forward
 * to the property manager and its container set.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.MonitoredCollection;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.data.InvokeCommand;
import com.belnevo.server.internal.data.SharedInstance;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Delegate;
import com.belnevo.sfxnet.internal.DelegateHelper;
import com.belnevo.sfxnet.internal.ListChangedEventArgs;
import com.belnevo.sfxnet.internal.ListChangedEventHandler;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.BinaryWriter;

public final class FieldFiltering extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer
{
  /**
   * Stored through slot 1. The public constructor creates it, while the private constructor and a
   * load that resets missing values can leave it null.
   */
  private MonitoredCollection<TreeFieldFilteringConditionContainer> conditions = null;
  private DataField dataField = null;
  private boolean enabled = false;

  /**
   * Both chains are replaced as a whole by the add and remove methods below, and are read into a
   * local before being invoked.
   */
  private EventHandler changedHandler = null;
  private EventHandler stateChangedHandler = null;

  private boolean filterOn = false;
  /**
   * Replaced, not cleared, by resetPropertyManager.
   */
  private PropertyFlagSet propertyManager = new PropertyFlagSet();
  private static String[] propertyNames = null;

  static
  {
    // Array position is the slot index used in every setFlaggedValue, shouldRead and shouldWrite
    // call: FilterOn 0, Conditions 1, DataField 2, Enabled 3.
    propertyNames = new String[] { "FilterOn", "Conditions", "DataField", "Enabled" };
  }

  /**
   * Leaves conditions and the data field null, so hookLoadedConditions must cope with a null
   * collection.
   */
  private FieldFiltering()
  {
    this.propertyManager.initialize(propertyNames, new int[] { 3 });
  }

  public FieldFiltering(DataField field)
  {
    this.propertyManager.initialize(propertyNames, new int[] { 3 });
    // The collection is created and stored in slot 1 before the change handler is attached,
    // because attaching needs the collection to exist.
    setConditions((MonitoredCollection)this.propertyManager.setFlaggedValue(new MonitoredCollection(), 1));
    getConditions().a(new ListChangedEventHandler(this, "Conditions_CollectionChanged"));
    // The field is stored through slot 2, the same way a loaded value is recorded.
    setDataField((DataField)this.propertyManager.setFlaggedValue(field, 2));
  }

  public MonitoredCollection<TreeFieldFilteringConditionContainer> getConditions()
  {
    return this.conditions; } 
  private void setConditions(MonitoredCollection<TreeFieldFilteringConditionContainer> value) { this.conditions = value; }


  public DataField getDataField()
  {
    return this.dataField; } 
  private void setDataField(DataField value) { this.dataField = value; }

  public boolean getEnabled()
  {
    return this.enabled; } 
  /**
   * Unlike setFilterOn, this writes the field directly: nothing is recorded in the property
   * manager and no event fires.
   */
  public void setEnabled(boolean value) { this.enabled = value; }

  public boolean getFilterOn()
  {
    return this.filterOn; } 
  /**
   * Setting the current value again does nothing. A real change records the value in slot 0, then
   * raises state-changed before filter-changed.
   */
  public void setFilterOn(boolean value) {
    if (this.filterOn != value)
    {
      this.filterOn = ((Boolean)this.propertyManager.setFlaggedValue(Boolean.valueOf(value), 0)).booleanValue();
      raiseStateChanged(EventArgs.hC);
      raiseFilterChanged(EventArgs.hC);
    }
  }
  /**
   * Bound by name through InvokeCommand and ListChangedEventHandler. This method,
   * onAddedConditionChanged and Conditions_CollectionChanged must stay public and keep
   * their names.
   */
  public void onLoadedConditionChanged(com.belnevo.sfxnet.System.Object sender, SharedInstance result) {
    raiseFilterChanged(EventArgs.hC);
  }
  /**
   * Has the same effect as onLoadedConditionChanged. It is attached to containers added to the
   * collection later, while the other is attached to containers present after a load.
   */
  public void onAddedConditionChanged(com.belnevo.sfxnet.System.Object sender, SharedInstance result) {
    raiseFilterChanged(EventArgs.hC);
  }


  /**
   * Ignores the reader argument and works on whatever collection loadState left in place. When
   * that is null it returns early and attaches no collection handler either.
   */
  private void hookLoadedConditions(IPersistReader reader) {
    if (getConditions() == null) {
      return;
    }
    IEnumerator value = ((IEnumerable)getConditions()).x();
    while (value.D()) {
      TreeFieldFilteringConditionContainer treeFieldFilteringConditionContainer = (TreeFieldFilteringConditionContainer)value.W();
      // Each container already in the collection gets its own listener.
      treeFieldFilteringConditionContainer.addListener(new InvokeCommand(this, "onLoadedConditionChanged"));
    }
    getConditions().a(new ListChangedEventHandler(this, "Conditions_CollectionChanged"));
  }

  /**
   * When e.aR() equals 1, the container at position e.aS() gets an onAddedConditionChanged
   * listener, unless that position holds null. Every call, of any kind, ends by raising
   * filter-changed.
   */
  public void Conditions_CollectionChanged(com.belnevo.sfxnet.System.Object sender, ListChangedEventArgs e)
  {
    if (e.aR() == 1)
    {
      TreeFieldFilteringConditionContainer treeFieldFilteringConditionContainer = (TreeFieldFilteringConditionContainer)getConditions().g(e.aS());
      if (treeFieldFilteringConditionContainer != null)
      {
        treeFieldFilteringConditionContainer.addListener(new InvokeCommand(this, "onAddedConditionChanged"));
      }
    }
    raiseFilterChanged(EventArgs.hC);
  }

  /**
   * Lets outside code raise filter-changed without changing any state.
   */
  public void raiseChanged() {
    raiseFilterChanged(EventArgs.hC);
  }

  /**
   * Only Conditions and DataField are nested containers, registered under their slots 1 and 2;
   * FilterOn and Enabled are plain values left to the property manager.
   */
  private PropertyFlagSet.ContainerSet getPersistState() {
    PropertyFlagSet.ContainerSet persistHandle = new PropertyFlagSet.ContainerSet(2);
    persistHandle.addContainer(getConditions(), 1);
    persistHandle.addContainer(getDataField(), 2);
    return persistHandle;
  }

  /**
   * skip is false, so the body always runs. Each property follows the same steps: read it when
   * shouldRead returns true, apply it when found, and reset it to false or null when resetMissing
   * is true and it was not found. Example: with style 0 and no DataField entry, the data field
   * becomes null; with style 1, the current field is kept.
   */
  private void loadState(IPersistReader reader)
  {
    boolean skip = false;
    if (!skip)
    {
      this.propertyManager.readFlags(reader);
      boolean styleFlag = (reader.getStyle() & 0x2) != 0;
      // Values missing from the reader are reset unless style bit 1 is set.
      boolean resetMissing = (reader.getStyle() & 0x1) == 0;
      boolean found = 0 != 0;

      if (this.propertyManager.shouldRead(reader, 0))
      {
        IPersistReader.BooleanProperty e = new IPersistReader.BooleanProperty("FilterOn", false);
        boolean read = reader.readBooleanProperty(e);
        boolean value = e.value;
        found = read;

        if (found)
        {
          // Assigned straight to the field rather than through setFilterOn, so loading raises no
          // state-changed or filter-changed event.
          this.filterOn = ((Boolean)this.propertyManager.setFlaggedValue(Boolean.valueOf(value), 0)).booleanValue();
        }
      }
      if (resetMissing)
      {
        if (!found)
        {
          resetFilterOn();
        }
      }

      found = 0 != 0;

      if (this.propertyManager.shouldRead(reader, 1))
      {
        // The current collection is handed to the reader along with the collection and item types.
        // Whether the result is applied depends on b.flag, not on the returned collection being
        // non-null.
        IPersistReader.CollectionProperty b = new IPersistReader.CollectionProperty("Conditions", getConditions(), com.belnevo.sfxnet.System.Type.j(MonitoredCollection.class), com.belnevo.sfxnet.System.Type.j(TreeFieldFilteringConditionContainer.class), found);
        ICollection collection = reader.readCollectionProperty(b);
        boolean read = b.flag;
        MonitoredCollection monitoredCollection = (MonitoredCollection)collection;
        found = read;

        if (found)
        {
          setConditions((MonitoredCollection)this.propertyManager.setFlaggedValue(monitoredCollection, 1));
        }
      }
      if (resetMissing)
      {
        if (!found)
        {
          // A reset leaves conditions null, after which hookLoadedConditions attaches nothing.
          setConditions((MonitoredCollection)this.propertyManager.setChangedValue(1, (MonitoredCollection)null));
        }
      }

      found = false;

      if (this.propertyManager.shouldRead(reader, 2))
      {
        IPersistReader.ObjectProperty a = new IPersistReader.ObjectProperty("DataField", getDataField(), null, found);
        com.belnevo.sfxnet.System.Object object = reader.readObjectProperty(a);
        boolean read = a.flag;
        DataField dataField = (DataField)object;
        found = read;

        if (found)
        {
          setDataField((DataField)this.propertyManager.setFlaggedValue(dataField, 2));
        }
      }
      if (resetMissing)
      {
        if (!found)
        {
          setDataField((DataField)this.propertyManager.setChangedValue(2, (DataField)null));
        }
      }

      found = 0 != 0;

      if (this.propertyManager.shouldRead(reader, 3))
      {
        IPersistReader.BooleanProperty e = new IPersistReader.BooleanProperty("Enabled", false);
        boolean read = reader.readBooleanProperty(e);
        boolean value = e.value;
        found = read;

        if (found)
        {
          // Enabled has no slot write: setEnabled stores the value directly, and a missing value
          // with resetMissing true sets it to false.
          setEnabled(value);
        }
      }
      if (resetMissing)
      {
        if (!found)
        {
          setEnabled(false);
        }
      }

      // Runs last, so listeners go onto the collection and containers the load left in place.
      hookLoadedConditions(reader);
    }
  }

  /**
   * reset lands here and calls commitAll on both nested containers with this property manager.
   */
  private void applyLoad() {
    getPersistState().commitAll(this.propertyManager);
  }

  /**
   * The handler is copied to a local so the null check and the call use the same chain even if the
   * field is replaced between them. Handlers receive EventArgs.hC, not the e argument.
   */
  private void raiseFilterChanged(EventArgs e) {
    EventHandler eventHandler = this.changedHandler;
    if (eventHandler != null)
      eventHandler.Invoke(new Object[] { this, EventArgs.hC });
  }

  private void raiseStateChanged(EventArgs e) {
    EventHandler eventHandler = this.stateChangedHandler;
    if (eventHandler != null)
      eventHandler.Invoke(new Object[] { this, EventArgs.hC });
  }

  /**
   * flush lands here and calls resetAll on both nested containers.
   */
  private void applySave() {
    getPersistState().resetAll(this.propertyManager);
  }

  /**
   * Writes false through setChangedValue on slot 0, whereas the load path uses setFlaggedValue. No
   * event is raised.
   */
  public void resetFilterOn() {
    this.filterOn = ((Boolean)this.propertyManager.setChangedValue(0, Boolean.valueOf(false))).booleanValue();
  }

  /**
   * Writes this manager's state at the container's position and clears found and done. It then
   * visits the nested containers one level deeper, starting at index 0. Afterwards found holds
   * hasChanges and done holds isPartial.
   */
  private void restoreState(ManagerState container)
  {
    this.propertyManager.writeState(container.owner, container.level, container.index);
    boolean cleared = container.done = false;
    container.found = cleared;

    PropertyFlagSet.ContainerSet.VisitState propertyBuilderContext = new PropertyFlagSet.ContainerSet.VisitState(this.propertyManager, container.owner, container.level + 1, 0, container.mustSkip, container.found, container.done);
    getPersistState().collectChanges(propertyBuilderContext);
    container.found = propertyBuilderContext.hasChanges;
    container.done = propertyBuilderContext.isPartial;
  }

  /**
   * Reads this manager's own entry first, then lets the nested containers read theirs at flat + 1
   * with level 0.
   */
  private void storeValue(BinaryReader value, int flat, int level, boolean mustSkip) {
    this.propertyManager.readIfPresent(value, flat, level);
    getPersistState().writeAll(this.propertyManager, value, flat + 1, 0, mustSkip);
  }

  /**
   * skip is false, so writing always happens. FilterOn, Conditions and DataField are written only
   * when shouldWrite returns true, while Enabled is written on every call with no check.
   */
  private void saveState(IPersistWriter data)
  {
    boolean skip = false;
    if (!skip)
    {
      this.propertyManager.writeFlags(data);
      boolean styleFlag = (data.getStyle() & 0x2) != 0;

      if (this.propertyManager.shouldWrite(data, 0)) {
        data.writeBoolean("FilterOn", this.filterOn);
      }
      if (this.propertyManager.shouldWrite(data, 1)) {
        data.writeCollection("Conditions", getConditions(), com.belnevo.sfxnet.System.Type.j(MonitoredCollection.class), com.belnevo.sfxnet.System.Type.j(TreeFieldFilteringConditionContainer.class));
      }
      if (this.propertyManager.shouldWrite(data, 2)) {
        data.writeObject("DataField", getDataField(), null);
      }
      data.writeBoolean("Enabled", getEnabled());
    }
  }
  /**
   * True when slot 0, FilterOn, is marked changed.
   */
  private boolean hasValue() {
    return this.propertyManager.isChanged(0);
  }

  public void readFrom(IPersistReader data) {
    loadState(data);
  }

  public void writeTo(IPersistWriter data) {
    saveState(data);
  }

  public void reset() {
    applyLoad();
  }

  public void flush() {
    applySave();
  }

  /**
   * NodeState maps onto ManagerState as node to owner, expanded to mustSkip, selected to found and
   * visible to done. After the visit, selected and visible receive the found and done results.
   */
  public void addEntry(IPropertyManagerContainer.NodeState container) {
    ManagerState container1 = new ManagerState(container.node, container.level, container.index, container.expanded, container.selected, container.visible);

    restoreState(container1);

    container.selected = container1.isFound();
    container.visible = container1.isDone();
  }

  public void setEntry(BinaryReader value, int flat, int level, boolean mustSkip) {
    storeValue(value, flat, level, mustSkip);
  }

  /**
   * conditions, dataField and both handler chains are shared with other, so the copy raises events
   * to the same subscribers and uses the same collection. The property manager is copied into this
   * instance's own PropertyFlagSet instead.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
  {
    super._shallowCopyFrom((FieldFiltering)other);
    this.conditions = ((FieldFiltering)other).conditions;
    this.dataField = ((FieldFiltering)other).dataField;
    this.enabled = ((FieldFiltering)other).enabled;
    this.changedHandler = ((FieldFiltering)other).changedHandler;
    this.stateChangedHandler = ((FieldFiltering)other).stateChangedHandler;
    this.filterOn = ((FieldFiltering)other).filterOn;
    this.propertyManager.copyFrom(((FieldFiltering)other).propertyManager);
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    resetPropertyManager(); }

  /**
   * The new PropertyFlagSet is not initialized with the property names here, unlike in the
   * constructors.
   */
  public void resetPropertyManager() {
    this.propertyManager = new PropertyFlagSet();
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  /**
   * Builds the combined chain from a snapshot, passes the field, the new chain and the snapshot to
   * DelegateHelper.a, and stores result.mf. It repeats until the value returned equals the
   * snapshot it started from.
   */
  public void addChangedHandler(EventHandler handler)
  {
    EventHandler value = this.changedHandler;
    Object unusedValue = null;
    EventHandler changedHandler;
    do
    {
      changedHandler = value;
      EventHandler updated = (EventHandler)Delegate.Combine(changedHandler, handler);
      DelegateHelper.ExchangeState result = new DelegateHelper.ExchangeState(this.changedHandler, updated, changedHandler);
      value = (EventHandler)DelegateHelper.a(result);
      this.changedHandler = ((EventHandler)result.mf);
    }
    while (value != changedHandler);
  }
  /**
   * Same loop as addChangedHandler, using Delegate.Remove.
   */
  public void removeChangedHandler(EventHandler handler) {
    EventHandler value = this.changedHandler;
    Object unusedValue = null;
    EventHandler changedHandler;
    do
    {
      changedHandler = value;
      EventHandler updated = (EventHandler)Delegate.Remove(changedHandler, handler);
      DelegateHelper.ExchangeState result = new DelegateHelper.ExchangeState(this.changedHandler, updated, changedHandler);
      value = (EventHandler)DelegateHelper.a(result);
      this.changedHandler = ((EventHandler)result.mf);
    }
    while (value != changedHandler);
  }

  /**
   * Same loop as addChangedHandler, applied to stateChangedHandler.
   */
  public void addStateChangedHandler(EventHandler handler)
  {
    EventHandler value = this.stateChangedHandler;
    Object unusedValue = null;
    EventHandler changedHandler;
    do
    {
      changedHandler = value;
      EventHandler updated = (EventHandler)Delegate.Combine(changedHandler, handler);
      DelegateHelper.ExchangeState result = new DelegateHelper.ExchangeState(this.stateChangedHandler, updated, changedHandler);
      value = (EventHandler)DelegateHelper.a(result);
      this.stateChangedHandler = ((EventHandler)result.mf);
    }
    while (value != changedHandler);
  }
  /**
   * Same loop as removeChangedHandler, applied to stateChangedHandler.
   */
  public void removeStateChangedHandler(EventHandler handler) {
    EventHandler value = this.stateChangedHandler;
    Object unusedValue = null;
    EventHandler changedHandler;
    do
    {
      changedHandler = value;
      EventHandler updated = (EventHandler)Delegate.Remove(changedHandler, handler);
      DelegateHelper.ExchangeState result = new DelegateHelper.ExchangeState(this.stateChangedHandler, updated, changedHandler);
      value = (EventHandler)DelegateHelper.a(result);
      this.stateChangedHandler = ((EventHandler)result.mf);
    }
    while (value != changedHandler);
  }

  /**
   * These values start at 1 for FilterOn, one above the slot indices 0 to 2 passed to the property
   * manager.
   */
  static final class PersistFlags extends com.belnevo.sfxnet.System.Object
  {
    public static final int FILTER_ON = 1;
    public static final int CONDITIONS = 2;
    public static final int DATA_FIELD = 3;
    public static final int NONE = 0;

    private PersistFlags() {}

    public static Assembly GetAssembly() {
      return new BelneVo_WebForms_Data_8(); } 
  }

  /**
   * Carries position and result flags between addEntry and restoreState. restoreState reads owner,
   * level, index and mustSkip, and writes found and done.
   */
  static class ManagerState {
    public BinaryWriter owner = null;
    public int level = 0;
    public int index = 0;
    public boolean mustSkip = false;
    public boolean found = false;
    public boolean done = false;

    /**
     * Private, but reachable from FieldFiltering because the class is nested there.
     */
    private ManagerState(BinaryWriter owner, int level, int flatIndex, boolean mustSkip, boolean found, boolean done)
    {
      this.owner = owner;
      this.level = level;
      this.index = flatIndex;
      this.mustSkip = mustSkip;
      this.found = found;
      this.done = done;
    }

    public boolean isFound() {
      return this.found;
    }

    public boolean isDone() {
      return this.done;
    }
  }
}
