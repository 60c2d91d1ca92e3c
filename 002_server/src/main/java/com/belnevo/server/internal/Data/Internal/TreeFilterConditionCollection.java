/*
 * Extends the base filter condition collection with an optional inner tree condition, which is
 * combined by AND with the base condition. The inner condition is persisted as "InnerCondition"
 * after the base conditions. Its flags take part in the nested state tree at the caller's level,
 * while the base class is placed one level deeper.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.And;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.ITreeFilteringCondition;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BinaryReader;

public final class TreeFilterConditionCollection extends FilterConditionCollection implements IFilteringCondition, ITreeFilteringCondition, IPropertyManagerContainer {
  /**
   * When null, getCondition returns the base condition unchanged.
   */
  private ITreeFilteringCondition innerCondition = null;
  private PropertyFlagSet propertyManager = new PropertyFlagSet();
  private static String[] propertyNames = null;

  static {
    propertyNames = new String[] { "InnerCondition" };
  }

  public TreeFilterConditionCollection() {
    propertyManager.initialize(propertyNames, new int[1]);
  }

  public TreeFilterConditionCollection(ITreeFilteringCondition innerCondition) {
    propertyManager.initialize(propertyNames, new int[1]);
    // setInnerCondition assigns directly, bypassing propertyManager, so a constructor value sets
    // no change flag.
    setInnerCondition(innerCondition);
  }

  private ITreeFilteringCondition getInnerCondition() {
    return innerCondition;
  }

  private void setInnerCondition(ITreeFilteringCondition value) {
    this.innerCondition = value;
  }

  @Override
  public IOperand_1<Boolean> getCondition() {
    return getCombinedOperand();
  }

  /**
   * Example: a base condition A with an inner condition giving B yields And(A, B); with no inner
   * condition, the result is just A.
   */
  protected IOperand_1<Boolean> getCombinedOperand() {
    IOperand_1<Boolean> operand;
    if (getInnerCondition() == null) {
      operand = super.getCondition();
    } else {
      operand = new And
        (super.getCondition(), getInnerCondition().getCondition());
    }
    return (IOperand_1<Boolean>) operand;
  }

  private PropertyFlagSet.ContainerSet createState() {
    return null;
  }

  @Override
  protected void readConditions(IPersistReader reader) {
    // The base conditions are read before this class's flags and property, mirroring the order in
    // writeConditions.
    super.readConditions(reader);
    propertyManager.readFlags(reader);
    boolean lightWeight = (reader.getStyle() & 2) != 0;
    boolean isReset = (reader.getStyle() & 1) == 0;
    boolean wasSet = false;
    if (propertyManager.shouldRead(reader, 0)) {
      IPersistReader.ObjectProperty ri = new IPersistReader.ObjectProperty("InnerCondition", (com.belnevo.sfxnet.System.Object) getInnerCondition(), null, wasSet);
      ITreeFilteringCondition innerCondition = (ITreeFilteringCondition) (Object) reader.readObjectProperty(ri);
      wasSet = ri.flag;
      if (wasSet) {
        setInnerCondition(innerCondition);
      }
    }
    // In reset mode (style bit 1 clear), an InnerCondition missing from the input clears the
    // field.
    if (isReset && !wasSet) {
      setInnerCondition((ITreeFilteringCondition) null);
    }
  }

  @Override
  protected void saveStateCore() {
    super.saveStateCore();
    propertyManager.commitChanges();
  }

  @Override
  protected void loadStateCore() {
    super.loadStateCore();
    propertyManager.resetFlags();
  }

  @Override
  protected void appendNode(FilterConditionCollection.PersistenceState ps) {
    // This object's flags go at ps.level and ps.index, and the base class writes at ps.level + 1,
    // index 0. The results are combined by OR: for example, base dirty false with isPartial true
    // gives ps.dirty true.
    propertyManager.writeState(ps.node, ps.level, ps.index);
    FilterConditionCollection.PersistenceState propertyState = new FilterConditionCollection.PersistenceState(ps.node, ps.level + 1, 0, ps.readOnly, ps.changed, ps.dirty);
    super.appendNode(propertyState);
    ps.changed = propertyState.changed;
    ps.dirty = propertyState.dirty;
    ps.changed = propertyManager.hasChanges() || ps.changed;
    ps.dirty = propertyManager.isPartial() || ps.dirty;
  }

  @Override
  protected void insertItem(BinaryReader node, int treeDepth, int additionalIndex, boolean createTree) {
    // Mirrors appendNode: this object's flags are read at the given position, and the base class
    // at one level deeper, index 0.
    propertyManager.readIfPresent(node, treeDepth, additionalIndex);
    super.insertItem(node, treeDepth + 1, 0, createTree);
  }

  @Override
  protected void writeConditions(IPersistWriter writer) {
    super.writeConditions(writer);
    propertyManager.writeFlags(writer);
    boolean lightWeight = (writer.getStyle() & 2) != 0;
    // writeObject is called every time, even when the inner condition is null, unlike
    // readConditions, which checks shouldRead.
    writer.writeObject("InnerCondition", (com.belnevo.sfxnet.System.Object) getInnerCondition(), null);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __from) {
    super._shallowCopyFrom(__from);
    // The inner condition is shared by reference with the source; the flag contents are copied.
    innerCondition = (ITreeFilteringCondition)((TreeFilterConditionCollection)__from).innerCondition;
    propertyManager.copyFrom(((TreeFilterConditionCollection)__from).propertyManager);
    return this;
  }

  @Override
  public void _initializeValueTypeFields() {
    super._initializeValueTypeFields();
    initState();
  }

  public void initState() {
    // Replaces the flag set with a fresh one, without registering property names on it.
    propertyManager = new PropertyFlagSet();
  }

  public static Assembly GetAssembly() {
    return new BelneVo_WebForms_Data_8();
  }

  static final class CollectionConstants extends com.belnevo.sfxnet.System.Object {
    public static final int defaultStyle = 0;

    public static Assembly GetAssembly() {
      return new BelneVo_WebForms_Data_8();
    }

    private CollectionConstants() {
    }
  }
}
