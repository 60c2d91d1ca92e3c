/*
 * Abstract base that holds one operand tree for sorting expressions and persists its only
 * property, Tree, through a PropertyFlagSet. readFrom and writeTo pass to loadProperties and
 * saveProperties, which handle the flags first and then the Tree object. reset and flush map to
 * commitChanges and resetFlags on the same flag set. addEntry and setEntry move per-node state
 * between the caller and the flag set. Subclasses such as TreeSortingExpression reach the tree
 * only through getTree.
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

public abstract class TreeSortingExpressionBase extends com.belnevo.sfxnet.System.Object
  implements IPersistable, IPropertyManagerContainer
{

  private IOperand tree = null;
  /**
   * Holds the flags for the single tracked property, Tree, at index 0; it is set up in the
   * constructor and replaced by resetPropertyManager.
   */
  private PropertyFlagSet propertyManager = new PropertyFlagSet();

  protected TreeSortingExpressionBase()
  {
    // propertyNames already holds "Tree" at this point, because the static initializer runs when
    // the class is initialized, before any constructor.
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
      // Flags come first, in the same order in which saveProperties writes them.
      this.propertyManager.readFlags(paramIPersistReader);
      int j = (paramIPersistReader.getStyle() & 2) != 0 ? 1 : 0;
      // without style bit 1, a tree that was not read is cleared
      int k = (paramIPersistReader.getStyle() & 1) == 0 ? 1 : 0;
      boolean bool = false;
      if (this.propertyManager.shouldRead(paramIPersistReader, 0))
      {
        // The item starts with the current tree and flag false; readObjectProperty sets the flag
        // only when it finds a Tree value, and the result replaces the tree only in that case.
        IPersistReader.ObjectProperty localReadItem = new IPersistReader.ObjectProperty("Tree", (com.belnevo.sfxnet.System.Object)getTree(), null, bool);
        Object localObject = paramIPersistReader.readObjectProperty(localReadItem);
        bool = localReadItem.flag;
        IOperand localIOperand = (IOperand)localObject;
        if (bool)
          setTree(localIOperand);

      }

      // Example: style 2 has bit 1 clear, so k is 1 and an unread Tree ends as null; style 3 sets
      // bit 1, so k is 0 and the earlier tree survives.
      if ((k != 0) && (!bool))
        setTree(null);

    }

  }

  protected void beginInitCore()
  {
    // Reached through reset; commits pending flag changes and leaves the tree as it is.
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
    // The flag set writes its state at the caller's level and index; then dirty gets hasChanges
    // and persisted gets isPartial, overwriting whatever the caller put in them.
    this.propertyManager.writeState(paramPropertyState.target, paramPropertyState.level, paramPropertyState.index);

    paramPropertyState.dirty = this.propertyManager.hasChanges();
    paramPropertyState.persisted = this.propertyManager.isPartial();
  }

  protected void applyLayoutCore(BinaryReader paramConditionTreeNode, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    // Reached through setEntry; the level and index go to readIfPresent and the boolean is
    // ignored.
    this.propertyManager.readIfPresent(paramConditionTreeNode, paramInt1, paramInt2);
  }

  protected void saveProperties(IPersistWriter paramIPersistWriter)
  {
    int i = 0;
    if (i == 0)
    {
      this.propertyManager.writeFlags(paramIPersistWriter);
      int j = (paramIPersistWriter.getStyle() & 2) != 0 ? 1 : 0;
      // No null check on the tree; the null third argument matches the one that loadProperties
      // passes.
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
    // The NodeState fields expanded, selected and visible fill visible, dirty and persisted; only
    // selected and visible are updated afterwards.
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
    // Throws ClassCastException if the source is not a TreeSortingExpressionBase.
    super._shallowCopyFrom((TreeSortingExpressionBase)paramObject);
    TreeSortingExpressionBase localTreeSortingExpressionBase = (TreeSortingExpressionBase)paramObject;

    // The tree object is shared with the source, and the source's flags go through copyFrom into
    // this instance's flag set.
    this.tree = localTreeSortingExpressionBase.tree;
    this.propertyManager.copyFrom(localTreeSortingExpressionBase.propertyManager);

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
    // This fresh flag set does not get the initialize call that the constructor makes.
    this.propertyManager = new PropertyFlagSet();
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  /**
   * Holder passed to readState; the first three fields are inputs, dirty and persisted are
   * outputs, and visible is not read here.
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

  static final class TreeSortingAssemblyHolder extends com.belnevo.sfxnet.System.Object
  {
    public static final int NONE = 0;

    private TreeSortingAssemblyHolder()
    {
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
}
