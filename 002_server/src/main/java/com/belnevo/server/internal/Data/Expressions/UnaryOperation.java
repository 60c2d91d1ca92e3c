/*
 * Abstract base for operations that map one typed input operand to a typed result, built on
 * OperationBase. setOperand stores the input and makes this operation its parent; addOperand,
 * removeOperand and replaceOperand find that slot with Equals. getSortKey boxes whatever the
 * subclass's evaluate returns. For persistence, readState and writeState run the inherited step
 * first and then this class's flags and the Operand property, while applyState and loadState
 * handle this level's flags and then pass the next level, at index 0, to the base. prepareCore
 * registers the concrete class with OperationBuilder under its operator name.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.data.OperationBuilder;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.ObjectHelper;

public abstract class UnaryOperation<TOutput, TInput> extends OperationBase
  implements IOperand, IOperand_1<TOutput>, IPropertyManagerContainer
{

  private IOperand_1<TInput> operand = null;
  /**
   * Flags for the single tracked property, Operand, at index 0.
   */
  private PropertyFlagSet propertyManager = new PropertyFlagSet();

  public UnaryOperation()
  {
    this.propertyManager.initialize(propertyNames, new int[1]);
  }

  protected UnaryOperation(DataField paramDataField)
  {
    this.propertyManager.initialize(propertyNames, new int[1]);
    // The input is the field's leaf operand, taken through an unchecked cast to IOperand_1.
    setOperand((IOperand_1)paramDataField.getLeafOperand());
  }

  public UnaryOperation(IOperand_1<TInput> paramIOperand_1)
  {
    this.propertyManager.initialize(propertyNames, new int[1]);

    setOperand(paramIOperand_1);
  }

  @Override
  public IOperand[] getOperands()
  {
    // Always a one-element array, which holds null when no operand is set.
    return new IOperand[] { getOperand() };
  }

  public IOperand_1<TInput> getOperand()
  {
    return this.operand;
  }

  public void setOperand(IOperand_1<TInput> paramIOperand_1)
  {
    this.operand = paramIOperand_1;

    // A null operand is stored without a parent call, so setOperand(null) clears the slot.
    if (this.operand == null)
      return;
    this.operand.setParent(this);
  }

  @Override
  public void addOperand(IOperand paramIOperand)
  {
    // Only fills an empty slot; when an operand is already set, the new one is ignored instead of
    // replacing it.
    if (this.operand == null)
      setOperand((IOperand_1)paramIOperand);
  }

  private PropertyFlagSet.ContainerSet getPersistHandle()
  {
    return null;
  }

  /**
   * Subclasses compute the result here, and getSortKey is built on it.
   */
  public abstract TOutput evaluate(com.belnevo.sfxnet.System.Object paramObject);

  @Override
  public IComparable getSortKey(com.belnevo.sfxnet.System.Object paramObject)
  {
    // The result is boxed as a runtime value, as in BinaryOperation; one that does not box to an
    // IComparable throws ClassCastException.
    return (IComparable)com.belnevo.sfxnet.internal.ValueConverter.toObject(evaluate(paramObject));
  }

  @Override
  protected void readState(IPersistReader paramIPersistReader)
  {
    // The inherited state is read before this class's flags and Operand, in the same order that
    // writeState writes them.
    super.readState(paramIPersistReader);

    int i = 0;
    if (i == 0)
    {
      this.propertyManager.readFlags(paramIPersistReader);
      int inlineData = (paramIPersistReader.getStyle() & 2) != 0 ? 1 : 0;
      // without style bit 1, an operand that was not read is cleared
      int resetMissing = (paramIPersistReader.getStyle() & 1) == 0 ? 1 : 0;
      boolean found = false;
      if (this.propertyManager.shouldRead(paramIPersistReader, 0))
      {
        // found starts false, and readObjectProperty's flag says whether an Operand value was
        // read; only then does it go through setOperand, which also sets the parent.
        IPersistReader.ObjectProperty localReadItem = new IPersistReader.ObjectProperty("Operand", (com.belnevo.sfxnet.System.Object)getOperand(), null, found);
        Object localObject = paramIPersistReader.readObjectProperty(localReadItem);
        found = localReadItem.flag;
        IOperand_1 localIOperand_1 = (IOperand_1)localObject;
        if (found)
          setOperand(localIOperand_1);

      }

      // Example: style 0 gives resetMissing 1, so an Operand that was not read clears the input;
      // style 1 gives 0 and keeps it.
      if ((resetMissing != 0) && (!found))
        setOperand(null);

    }

  }

  @Override
  protected void beginState()
  {
    super.beginState();
    // The base commits first, then this level's flags.
    this.propertyManager.commitChanges();
  }

  @Override
  protected void prepareCore()
  {
    // registers this operation type under its operator name
    if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(getOperatorName()))
      OperationBuilder.register(getOperatorName(), ObjectHelper.getTypeArgument(this, 1), ObjectHelper.getTypeArgument(this, 0), GetType());
  }

  private static String[] propertyNames = null;

  @Override
  public void removeOperand(IOperand paramIOperand)
  {
    // Equals is called on the argument, so a null argument throws NullPointerException; clearing
    // here leaves the old operand's parent link as it was.
    if (((com.belnevo.sfxnet.System.Object)paramIOperand).Equals((com.belnevo.sfxnet.System.Object)this.operand))
      this.operand = null;
  }

  static
  {
    propertyNames = new String[] {
    "Operand" };
  }

  @Override
  public void replaceOperand(IOperand oldOperand, IOperand newOperand)
  {
    // The replacement goes through setOperand, so the new operand gets this as its parent; an old
    // operand that does not match changes nothing.
    if (((com.belnevo.sfxnet.System.Object)oldOperand).Equals((com.belnevo.sfxnet.System.Object)this.operand))
      setOperand((IOperand_1)newOperand);
  }

  @Override
  protected void endState()
  {
    super.endState();

    this.propertyManager.resetFlags();
  }

  @Override
  protected void applyState(OperationBase.PersistState paramPersistState)
  {
    // Example: at level 2, index 3, this flag set writes at (2,3) and the base gets level 3, index
    // 0; changed and modified end up true if either the base or this flag set reports them.
    this.propertyManager.writeState(paramPersistState.node, paramPersistState.level, paramPersistState.index);

    OperationBase.PersistState localPersistState = new OperationBase.PersistState(paramPersistState.node, paramPersistState.level + 1, 0, paramPersistState.loaded, paramPersistState.changed, paramPersistState.modified);

    super.applyState(localPersistState);

    paramPersistState.changed = localPersistState.changed;
    paramPersistState.modified = localPersistState.modified;
    paramPersistState.changed = (this.propertyManager.hasChanges() || paramPersistState.changed);
    paramPersistState.modified = (this.propertyManager.isPartial() || paramPersistState.modified);
  }

  @Override
  protected void loadState(BinaryReader paramConditionTreeNode, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    // Mirrors applyState: this level reads at the given position, and the base reads one level
    // deeper at index 0.
    this.propertyManager.readIfPresent(paramConditionTreeNode, paramInt1, paramInt2);
    super.loadState(paramConditionTreeNode, paramInt1 + 1, 0, paramBoolean);
  }

  @Override
  protected void writeState(IPersistWriter paramIPersistWriter)
  {
    // The base is written first, then the flags and then Operand, in the same order that readState
    // reads them.
    super.writeState(paramIPersistWriter);

    int i = 0;
    if (i == 0)
    {
      this.propertyManager.writeFlags(paramIPersistWriter);
      int inlineData = (paramIPersistWriter.getStyle() & 2) != 0 ? 1 : 0;
      paramIPersistWriter.writeObject("Operand", (com.belnevo.sfxnet.System.Object)getOperand(), null);
    }

  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    super._shallowCopyFrom((UnaryOperation)paramObject);
    UnaryOperation localUnaryOperation = (UnaryOperation)paramObject;

    // The operand is shared with the source, and its parent link is not changed.
    this.operand = localUnaryOperation.operand;
    this.propertyManager.copyFrom(localUnaryOperation.propertyManager);

    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    resetState();
  }

  @Override
  public void resetState()
  {
    // Replaces the flag set with a new one that is not initialized with propertyNames.
    this.propertyManager = new PropertyFlagSet();
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  static final class UnaryOperationAssemblyHolder<TOutput extends IComparable, TInput extends IComparable> extends com.belnevo.sfxnet.System.Object
  {
    public static final int NONE = 0;

    private UnaryOperationAssemblyHolder()
    {
    }

    public static <TOutput extends IComparable, TInput extends IComparable> Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
}
