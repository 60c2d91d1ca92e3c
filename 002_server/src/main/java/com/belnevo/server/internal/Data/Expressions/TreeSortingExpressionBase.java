package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ConditionTreeNode;
import com.belnevo.sfxnet.internal.PropertyContext;

/**
 * Abstract base that keeps the operand tree for sorting expressions and persists it as "Tree".
 * Subclasses build their keys from getTree().
 */
public abstract class TreeSortingExpressionBase extends com.belnevo.sfxnet.System.Object
  implements IPersistable, IPropertyManagerContainer
{

  private IOperand tree = null;
  private PropertyManager propertyManager = new PropertyManager();

  protected TreeSortingExpressionBase()
  {
    // One tracking slot, for the single name in propertyNames. The static initializer runs before
    // this, so the array is already filled.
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

  private PropertyManager.PersistHandle getPersistHandle()
  {
    return null;
  }

  /**
   * "Tree" is read only if the manager allows property 0. The existing tree is handed to the
   * reader as the item's current value.
   */
  protected void loadProperties(IPersistReader paramIPersistReader)
  {
    int i = 0;
    if (i == 0)
    {
      this.propertyManager.beginRead(paramIPersistReader);
      int j = (paramIPersistReader.getStyle() & 2) != 0 ? 1 : 0;
      // without style bit 1, a tree that was not read is cleared
      int k = (paramIPersistReader.getStyle() & 1) == 0 ? 1 : 0;
      boolean bool = false;
      if (this.propertyManager.canRead(paramIPersistReader, 0))
      {
        IPersistReader.ReadItem localReadItem = new IPersistReader.ReadItem("Tree", (com.belnevo.sfxnet.System.Object)getTree(), null, bool);
        Object localObject = paramIPersistReader.readItem(localReadItem);
        // A found item replaces the tree even if it reads as null. An item that is not found
        // leaves it as it is here.
        bool = localReadItem.found;
        IOperand localIOperand = (IOperand)localObject;
        if (bool)
          setTree(localIOperand);

      }

      if ((k != 0) && (!bool))
        setTree(null);

    }

  }

  protected void beginInitCore()
  {
    this.propertyManager.beginInit();
  }

  protected void endInitCore()
  {
    this.propertyManager.endInit();
  }

  /**
   * Index 0 in this array is "Tree", the index checked by canRead.
   */
  private static String[] propertyNames = null;

  static
  {
    propertyNames = new String[] {
    "Tree" };
  }

  /**
   * The manager is queried for the target, level and index first, so the flags copied afterwards
   * reflect that query.
   */
  protected void readState(PropertyState paramPropertyState)
  {
    this.propertyManager.queryState(paramPropertyState.target, paramPropertyState.level, paramPropertyState.index);

    paramPropertyState.dirty = this.propertyManager.isDirty();
    paramPropertyState.persisted = this.propertyManager.isPersisted();
  }

  /**
   * The boolean argument is ignored here.
   */
  protected void applyLayoutCore(ConditionTreeNode paramConditionTreeNode, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    this.propertyManager.applyLayout(paramConditionTreeNode, paramInt1, paramInt2);
  }

  /**
   * Writes "Tree" unconditionally, null included, with no canRead check.
   */
  protected void saveProperties(IPersistWriter paramIPersistWriter)
  {
    int i = 0;
    if (i == 0)
    {
      this.propertyManager.beginWrite(paramIPersistWriter);
      int j = (paramIPersistWriter.getStyle() & 2) != 0 ? 1 : 0;
      paramIPersistWriter.writeItem("Tree", (com.belnevo.sfxnet.System.Object)getTree(), null);
    }

  }

  public void read(IPersistReader paramIPersistReader)
  {
    loadProperties(paramIPersistReader);
  }

  public void write(IPersistWriter paramIPersistWriter)
  {
    saveProperties(paramIPersistWriter);
  }

  public void beginInit()
  {
    beginInitCore();
  }

  public void endInit()
  {
    endInitCore();
  }

  /**
   * Round-trips through a PropertyState. Only dirty and persisted are written back into the
   * caller's args.
   */
  public void queryState(IPropertyManagerContainer.StateArgs paramStateArgs)
  {
    PropertyState localPropertyState = new PropertyState(paramStateArgs.target, paramStateArgs.level, paramStateArgs.index, paramStateArgs.visible, paramStateArgs.dirty, paramStateArgs.persisted);

    readState(localPropertyState);
    paramStateArgs.dirty = localPropertyState.dirty;
    paramStateArgs.persisted = localPropertyState.persisted;
  }

  public void applyLayout(ConditionTreeNode paramConditionTreeNode, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    applyLayoutCore(paramConditionTreeNode, paramInt1, paramInt2, paramBoolean);
  }

  /**
   * The source must be a TreeSortingExpressionBase, else ClassCastException. Both objects end up
   * referring to the same tree.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    super._shallowCopyFrom((TreeSortingExpressionBase)paramObject);
    TreeSortingExpressionBase localTreeSortingExpressionBase = (TreeSortingExpressionBase)paramObject;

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

  /**
   * Swaps in a fresh manager without calling initialize with propertyNames.
   */
  public void resetPropertyManager()
  {
    this.propertyManager = new PropertyManager();
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  public static class PropertyState
  {
    public PropertyContext target = null;
    public int level = 0;
    public int index = 0;
    public boolean visible = false;
    public boolean dirty = false;
    public boolean persisted = false;

    public PropertyState(PropertyContext paramPropertyContext, int paramInt1, int paramInt2, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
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
