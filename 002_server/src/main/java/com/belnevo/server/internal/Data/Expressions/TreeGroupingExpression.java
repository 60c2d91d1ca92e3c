/*
 * Stores one operand tree as a grouping expression and persists its only property, Tree, with the
 * help of a PropertyFlagSet. readFrom and writeTo pass straight to loadProperties and
 * saveProperties, which handle the flag set first and then the Tree object. reset and flush pass
 * through to commitChanges and resetFlags on that same flag set. addEntry and setEntry move
 * per-node state between a caller's NodeState or a BinaryReader and the flag set. The tree
 * reference and the flag set are the only instance state.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.BinaryWriter;

public class TreeGroupingExpression extends com.belnevo.sfxnet.System.Object
  implements IGroupingExpression, IPersistable, IPropertyManagerContainer
{

  private IOperand tree = null;
  /**
   * Holds the flags for the single tracked property at index 0, Tree; it is set up with
   * propertyNames in the constructor and may be replaced by resetPropertyManager.
   */
  private PropertyFlagSet propertyManager = new PropertyFlagSet();

  public TreeGroupingExpression()
  {
    // The one-element int array matches the single name in propertyNames, and index 0 is the slot
    // that loadProperties checks with shouldRead.
    this.propertyManager.initialize(propertyNames, new int[1]);
  }

  public IOperand getTree()
  {
    return this.tree;
  }

  public void setTree(IOperand paramIOperand)
  {
    this.tree = paramIOperand;
  }

  private PropertyFlagSet.ContainerSet getPersistHandle()
  {
    return null;
  }

  protected void loadProperties(IPersistReader paramIPersistReader)
  {
    int i = 0;
    if (i == 0)
    {
      // Flags are handled before the Tree value, the same order that saveProperties uses when
      // writing.
      this.propertyManager.readFlags(paramIPersistReader);
      int j = (paramIPersistReader.getStyle() & 2) != 0 ? 1 : 0;
      // without style bit 1, a tree that was not read is cleared
      int k = (paramIPersistReader.getStyle() & 1) == 0 ? 1 : 0;
      boolean bool = false;
      if (this.propertyManager.shouldRead(paramIPersistReader, 0))
      {
        // The current tree goes in with flag false; after readObjectProperty, the item's flag says
        // whether a Tree value was found, and only then does the returned object become the tree.
        IPersistReader.ObjectProperty localReadItem = new IPersistReader.ObjectProperty("Tree", (com.belnevo.sfxnet.System.Object)getTree(), null, bool);
        Object localObject = paramIPersistReader.readObjectProperty(localReadItem);
        bool = localReadItem.flag;
        IOperand localIOperand = (IOperand)localObject;
        if (bool)
          setTree(localIOperand);

      }

      // Example: for style 0, bit 1 is clear, so k is 1 and a Tree that was skipped or not found
      // leaves the tree null. For style 1, k is 0 and the old tree stays.
      if ((k != 0) && (!bool))
        setTree(null);

    }

  }

  protected void beginInitCore()
  {
    // Reached through reset; it commits pending changes in the flag set and does not touch the
    // tree.
    this.propertyManager.commitChanges();
  }

  protected void endInitCore()
  {
    this.propertyManager.resetFlags();
  }

  private static String[] propertyNames = null;

  static
  {
    propertyNames = new String[] {
    "Tree" };

  }

  protected void readState(PropertyState paramPropertyState)
  {
    // Writes this flag set's state to the target at the caller's level and index, then returns
    // through the holder whether there are changes (dirty) and whether the state is partial
    // (persisted).
    this.propertyManager.writeState(paramPropertyState.target, paramPropertyState.level, paramPropertyState.index);

    paramPropertyState.dirty = this.propertyManager.hasChanges();
    paramPropertyState.persisted = this.propertyManager.isPartial();
  }

  protected void applyLayoutCore(BinaryReader paramConditionTreeNode, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    // Reached through setEntry; the boolean argument is accepted but not used here.
    this.propertyManager.readIfPresent(paramConditionTreeNode, paramInt1, paramInt2);
  }

  protected void saveProperties(IPersistWriter paramIPersistWriter)
  {
    int i = 0;
    if (i == 0)
    {
      this.propertyManager.writeFlags(paramIPersistWriter);
      int j = (paramIPersistWriter.getStyle() & 2) != 0 ? 1 : 0;
      // The tree is passed without a null check, with the same null third argument that
      // loadProperties gives when reading.
      paramIPersistWriter.writeObject("Tree", (com.belnevo.sfxnet.System.Object)getTree(), null);
    }

  }

  public void readFrom(IPersistReader paramIPersistReader)
  {
    loadProperties(paramIPersistReader);
  }

  public void writeTo(IPersistWriter paramIPersistWriter)
  {
    saveProperties(paramIPersistWriter);
  }

  public void reset()
  {
    beginInitCore();
  }

  public void flush()
  {
    endInitCore();
  }

  public void addEntry(IPropertyManagerContainer.NodeState paramStateArgs)
  {
    // Maps expanded to visible, selected to dirty and visible to persisted; after readState, only
    // selected and visible are written back, from dirty and persisted.
    PropertyState localPropertyState = new PropertyState(paramStateArgs.node, paramStateArgs.level, paramStateArgs.index, paramStateArgs.expanded, paramStateArgs.selected, paramStateArgs.visible);

    readState(localPropertyState);
    paramStateArgs.selected = localPropertyState.dirty;
    paramStateArgs.visible = localPropertyState.persisted;
  }

  public void setEntry(BinaryReader paramConditionTreeNode, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    applyLayoutCore(paramConditionTreeNode, paramInt1, paramInt2, paramBoolean);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    // The cast throws ClassCastException unless the source is a TreeGroupingExpression.
    super._shallowCopyFrom((TreeGroupingExpression)paramObject);
    TreeGroupingExpression localTreeGroupingExpression = (TreeGroupingExpression)paramObject;

    // The tree reference is shared with the source and not cloned, while the source's flags are
    // given to this instance's own flag set through copyFrom.
    this.tree = localTreeGroupingExpression.tree;
    this.propertyManager.copyFrom(localTreeGroupingExpression.propertyManager);

    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    resetPropertyManager();
  }

  public void resetPropertyManager()
  {
    // The new flag set is not initialized with propertyNames, unlike the one the constructor sets
    // up.
    this.propertyManager = new PropertyFlagSet();
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  /**
   * Carrier for readState: target, level and index are inputs, dirty and persisted are overwritten
   * as outputs, and visible is carried along but not read here.
   */
  public static class PropertyState
  {
    public BinaryWriter target = null;
    public int level = 0;
    public int index = 0;
    public boolean visible = false;
    public boolean dirty = false;
    public boolean persisted = false;

    public PropertyState(BinaryWriter paramPropertyContext, int paramInt1, int paramInt2, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    {
      this.target = paramPropertyContext;
      this.level = paramInt1;
      this.index = paramInt2;
      this.visible = paramBoolean1;
      this.dirty = paramBoolean2;
      this.persisted = paramBoolean3;
    }

    public boolean isDirty()
    {
      return this.dirty;
    }

    public boolean isPersisted()
    {
      return this.persisted;
    }
  }

  static final class TreeGroupingAssemblyHolder extends com.belnevo.sfxnet.System.Object
  {
    public static final int NONE = 0;

    private TreeGroupingAssemblyHolder()
    {
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
}
