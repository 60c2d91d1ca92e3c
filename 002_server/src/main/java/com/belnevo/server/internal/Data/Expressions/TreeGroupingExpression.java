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
 * Grouping expression that holds one operand tree and persists it under the property name "Tree".
 * Its PropertyManager tracks only that one property.
 */
public class TreeGroupingExpression extends com.belnevo.sfxnet.System.Object
  implements IGroupingExpression, IPersistable, IPropertyManagerContainer
{

  private IOperand tree = null;
  private PropertyManager propertyManager = new PropertyManager();

  public TreeGroupingExpression()
  {
    // One tracking slot, matching the single entry in propertyNames. The static initializer has
    // already run here, so propertyNames is set.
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
   * Reads "Tree" only when the manager allows property 0. The current tree is passed in as the
   * item's existing value.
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
        // found tells a missing item from one read back as null. Only a found item replaces the
        // tree, even when its value is null.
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
   * The order here fixes the property indices: "Tree" is index 0, the index passed to canRead.
   */
  private static String[] propertyNames = null;

  static
  {
    propertyNames = new String[] {
    "Tree" };

  }

  /**
   * Queries the manager for the given target, level and index, then copies its dirty and persisted
   * flags into the state.
   */
  protected void readState(PropertyState paramPropertyState)
  {
    this.propertyManager.queryState(paramPropertyState.target, paramPropertyState.level, paramPropertyState.index);

    paramPropertyState.dirty = this.propertyManager.isDirty();
    paramPropertyState.persisted = this.propertyManager.isPersisted();
  }

  /**
   * The boolean is accepted but not passed on to the manager.
   */
  protected void applyLayoutCore(ConditionTreeNode paramConditionTreeNode, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    this.propertyManager.applyLayout(paramConditionTreeNode, paramInt1, paramInt2);
  }

  /**
   * "Tree" is always written, including a null tree. There is no canRead check as there is on the
   * read side.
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
   * Only dirty and persisted are copied back to the caller. Any other change readState makes to
   * the PropertyState is dropped.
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
   * The source must be a TreeGroupingExpression or the cast throws ClassCastException. The tree
   * reference is shared with the source, not cloned.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    super._shallowCopyFrom((TreeGroupingExpression)paramObject);
    TreeGroupingExpression localTreeGroupingExpression = (TreeGroupingExpression)paramObject;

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
    // The new manager is not given propertyNames here, unlike in the constructor.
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
