/*
 * Base for two-operand expression nodes. It holds a left and a right operand, both typed by the
 * second type argument, while subclasses supply evaluate and the operator name. Every operand
 * setter makes this node the operand's parent, and getSortKey turns the evaluated result into a
 * comparable key. Persistence runs through a PropertyFlagSet keyed by the operand names at indices
 * 0 and 1: readState and writeState move the operands by name, while applyState and loadState
 * handle this node's flags and pass the next level down to the base class. prepareCore registers
 * the operator name with OperationBuilder.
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
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.ObjectHelper;
import com.belnevo.sfxnet.internal.ValueConverter;

public abstract class BinaryOperation<TOutput, TInput>
  extends OperationBase
  implements IBinaryOperation, IOperand, IOperand_1<TOutput>, IPropertyManagerContainer
{
  private IOperand_1<TInput> leftOperand = null;
  private IOperand_1<TInput> rightOperand = null;
  /**
   * Holds the per-operand flags for index 0 (left) and index 1 (right). Each constructor
   * initializes it with operandNames; resetState replaces it with a fresh set that is not
   * initialized.
   */
  private PropertyFlagSet propertyManager = new PropertyFlagSet();
  private static String[] operandNames = null;
  
  static
  {
    // The order matters: the index array each constructor passes maps position 0 to the left
    // operand and position 1 to the right, matching the indices readState gives to shouldRead.
    operandNames = new String[] { "LeftHandOperand", "RightHandOperand" };
  }
  
  public BinaryOperation()
  {
    this.propertyManager.initialize(operandNames, new int[] { 0, 1 });
  }
  
  /**
   * Builds a comparison of a field against a constant. The left operand is the field's own leaf
   * operand and the right is a new leaf holding the value, as BooleanEqual(field, true) does.
   */
  protected BinaryOperation(DataField paramDataField, TInput paramTInput)
  {
    this.propertyManager.initialize(operandNames, new int[] { 0, 1 });
    setLeftOperand(paramDataField.getLeafOperand());
    // The value is converted to a framework Object before the field wraps it, so the constant is
    // stored in the field's own leaf form.
    setRightOperand(paramDataField.createLeafOperand((com.belnevo.sfxnet.System.Object)ValueConverter.toObject(paramTInput)));
  }
  
  public BinaryOperation(IOperand_1<TInput> left, IOperand_1<TInput> right)
  {
    this.propertyManager.initialize(operandNames, new int[] { 0, 1 });
    setLeftOperand(left);
    setRightOperand(right);
  }
  
  @Override
  public IOperand[] getOperands()
  {
    return new IOperand[] { getLeftOperand(), getRightOperand() };
  }
  
  public IOperand_1<TInput> getLeftOperand()
  {
    return this.leftOperand;
  }
  
  public void setLeftOperand(IOperand_1<TInput> paramIOperand_1)
  {
    // The parent link is set only for a non-null operand. Assigning null empties the slot and
    // leaves the previous operand's parent untouched.
    this.leftOperand = paramIOperand_1;
    if (this.leftOperand != null) {
      this.leftOperand.setParent(this);
    }
  }
  
  public IOperand_1<TInput> getRightOperand()
  {
    return this.rightOperand;
  }
  
  public void setRightOperand(IOperand_1<TInput> paramIOperand_1)
  {
    this.rightOperand = paramIOperand_1;
    if (this.rightOperand != null) {
      this.rightOperand.setParent(this);
    }
  }
  
  /**
   * Left and right both use type argument 1, the shared input type. prepareCore registers type
   * argument 1 before type argument 0.
   */
  public Type getLeftType()
  {
    return ObjectHelper.getTypeArgument(this, 1);
  }
  
  public IOperand getUntypedLeftOperand()
  {
    return getLeftOperand();
  }
  
  public void setUntypedLeftOperand(IOperand operand)
  {
    // An operand that is not an IOperand_1 is stored as null rather than rejected, so the slot
    // simply ends up empty.
    setLeftOperand((operand instanceof IOperand_1) ? (IOperand_1)operand : null);
  }
  
  /**
   * IBinaryOperation's setter for a plain IOperand: the same as setUntypedLeftOperand.
   */
  public void setLeftOperand(IOperand operand)
  {
    setUntypedLeftOperand(operand);
  }
  
  public Type getRightType()
  {
    return ObjectHelper.getTypeArgument(this, 1);
  }
  
  public IOperand getUntypedRightOperand()
  {
    return getRightOperand();
  }
  
  public void setUntypedRightOperand(IOperand operand)
  {
    setRightOperand((operand instanceof IOperand_1) ? (IOperand_1)operand : null);
  }
  
  /**
   * IBinaryOperation's setter for a plain IOperand: the same as setUntypedRightOperand.
   */
  public void setRightOperand(IOperand operand)
  {
    setUntypedRightOperand(operand);
  }
  
  @Override
  public void addOperand(IOperand paramIOperand)
  {
    // Fills the left slot first, then the right. Once both are set, further operands are ignored.
    // The cast throws if the operand is not an IOperand_1.
    if (this.leftOperand == null) {
      setLeftOperand((IOperand_1)paramIOperand);
    } else if (this.rightOperand == null) {
      setRightOperand((IOperand_1)paramIOperand);
    }
  }
  
  private PropertyFlagSet.ContainerSet emptyState()
  {
    return null;
  }
  
  /**
   * Subclasses compute the node's value for the given object; getSortKey relies on this result.
   */
  public abstract TOutput evaluate(com.belnevo.sfxnet.System.Object paramObject);
  
  @Override
  public IComparable getSortKey(com.belnevo.sfxnet.System.Object paramObject)
  {
    // Evaluates the node and converts the result to a framework object. A result that does not
    // implement IComparable makes the cast throw.
    return (IComparable)ValueConverter.toObject(evaluate(paramObject));
  }
  
  @Override
  protected void readState(IPersistReader paramIPersistReader)
  {
    // The base state and the flags are read first, because the shouldRead checks below consult the
    // flags just read.
    super.readState(paramIPersistReader);
    this.propertyManager.readFlags(paramIPersistReader);
    boolean inlineData = (paramIPersistReader.getStyle() & 0x2) != 0;
    // when style bit 1 is clear, operands missing from the stream are reset
    boolean resetMissing = (paramIPersistReader.getStyle() & 0x1) == 0;
    boolean found = false;
    if (this.propertyManager.shouldRead(paramIPersistReader, 0))
    {
      // The current operand is passed in, and the reader reports through the item's flag whether
      // the property was present. Only a present value replaces the operand.
      IPersistReader.ObjectProperty localReadItem1 = new IPersistReader.ObjectProperty("LeftHandOperand", (com.belnevo.sfxnet.System.Object)getLeftOperand(), null, found);
      com.belnevo.sfxnet.System.Object localObject = paramIPersistReader.readObjectProperty(localReadItem1);
      found = localReadItem1.flag;
      IOperand_1 localIOperand_1 = (IOperand_1)localObject;
      if (found) {
        setLeftOperand(localIOperand_1);
      }
    }
    // When resetMissing holds, an operand that was not found, or was skipped by shouldRead, is
    // cleared to null instead of keeping its old value.
    if ((resetMissing) && (!found)) {
      setLeftOperand(null);
    }
    // found is cleared so the right operand's outcome does not inherit the left's.
    found = false;
    if (this.propertyManager.shouldRead(paramIPersistReader, 1))
    {
      IPersistReader.ObjectProperty localReadItem2 = new IPersistReader.ObjectProperty("RightHandOperand", (com.belnevo.sfxnet.System.Object)getRightOperand(), null, found);
      com.belnevo.sfxnet.System.Object localObject = paramIPersistReader.readObjectProperty(localReadItem2);
      found = localReadItem2.flag;
      IOperand_1 localIOperand_1 = (IOperand_1)localObject;
      if (found) {
        setRightOperand(localIOperand_1);
      }
    }
    if ((resetMissing) && (!found)) {
      setRightOperand(null);
    }
  }
  
  @Override
  protected void beginState()
  {
    super.beginState();
    // Pending flag changes are committed when a state pass begins; endState resets the flags when
    // it ends.
    this.propertyManager.commitChanges();
  }
  
  @Override
  protected void prepareCore()
  {
    if (!com.belnevo.sfxnet.System.String.IsNullOrEmpty(getOperatorName())) {
      // The registration pairs the operator name with the input type (argument 1), the output type
      // (argument 0) and the concrete class. A null or empty name skips registration.
      OperationBuilder.register(getOperatorName(), ObjectHelper.getTypeArgument(this, 1), ObjectHelper.getTypeArgument(this, 0), super.GetType());
    }
  }
  
  @Override
  public void removeOperand(IOperand paramIOperand)
  {
    // Compares the operand against each slot in turn with Equals and clears only the first match.
    // The field is written directly, so the removed operand's parent link stays as it was.
    if (((com.belnevo.sfxnet.System.Object)paramIOperand).Equals((com.belnevo.sfxnet.System.Object)this.leftOperand)) {
      this.leftOperand = null;
    } else if (((com.belnevo.sfxnet.System.Object)paramIOperand).Equals((com.belnevo.sfxnet.System.Object)this.rightOperand)) {
      this.rightOperand = null;
    }
  }
  
  @Override
  public void replaceOperand(IOperand oldOperand, IOperand newOperand)
  {
    // The replacement goes through the setter, so the new operand gets this node as its parent. If
    // oldOperand matches neither slot, nothing changes.
    if (((com.belnevo.sfxnet.System.Object)oldOperand).Equals((com.belnevo.sfxnet.System.Object)this.leftOperand)) {
      setLeftOperand((IOperand_1)newOperand);
    } else if (((com.belnevo.sfxnet.System.Object)oldOperand).Equals((com.belnevo.sfxnet.System.Object)this.rightOperand)) {
      setRightOperand((IOperand_1)newOperand);
    }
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
    // Writes this node's flags at the given level and index, then gives the base class a copy of
    // the state one level deeper, at index 0.
    this.propertyManager.writeState(paramPersistState.node, paramPersistState.level, paramPersistState.index);
    OperationBase.PersistState localPersistState = new OperationBase.PersistState(paramPersistState.node, paramPersistState.level + 1, 0, paramPersistState.loaded, paramPersistState.changed, paramPersistState.modified);
    super.applyState(localPersistState);
    // The copy's changed and modified results are taken back and then OR-ed with this node's own
    // flags. For example, no change from the base class but pending flag changes here still gives
    // changed = true.
    paramPersistState.changed = localPersistState.changed;
    paramPersistState.modified = localPersistState.modified;
    paramPersistState.changed = (this.propertyManager.hasChanges() || paramPersistState.changed);
    paramPersistState.modified = (this.propertyManager.isPartial() || paramPersistState.modified);
  }
  
  @Override
  protected void loadState(BinaryReader paramConditionTreeNode, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    // Mirrors applyState: this node's flags are read at the given level and index, and the base
    // class reads from the next level at index 0.
    this.propertyManager.readIfPresent(paramConditionTreeNode, paramInt1, paramInt2);
    super.loadState(paramConditionTreeNode, paramInt1 + 1, 0, paramBoolean);
  }
  
  @Override
  protected void writeState(IPersistWriter paramIPersistWriter)
  {
    super.writeState(paramIPersistWriter);
    this.propertyManager.writeFlags(paramIPersistWriter);
    boolean inlineData = (paramIPersistWriter.getStyle() & 0x2) != 0;
    // Both operands are written even when null, under the same names that readState looks up.
    paramIPersistWriter.writeObject("LeftHandOperand", (com.belnevo.sfxnet.System.Object)getLeftOperand(), null);
    paramIPersistWriter.writeObject("RightHandOperand", (com.belnevo.sfxnet.System.Object)getRightOperand(), null);
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    super._shallowCopyFrom((BinaryOperation)paramObject);
    // The operand references are shared with the source, not duplicated, and their parent links
    // keep pointing at whatever node they had before.
    this.leftOperand = ((BinaryOperation)paramObject).leftOperand;
    this.rightOperand = ((BinaryOperation)paramObject).rightOperand;
    this.propertyManager.copyFrom(((BinaryOperation)paramObject).propertyManager);
    return this;
  }
  
  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // Reinitializing the value fields also replaces the flag set, through resetState.
    resetState();
  }
  
  @Override
  public void resetState()
  {
    // Unlike the set the constructors prepare, this new set is not initialized with operandNames.
    this.propertyManager = new PropertyFlagSet();
  }
  
  /**
   * Names the operand slot indices used with the flag set: 0 for the left operand and 1 for the
   * right.
   */
  static final class OperandIndex<TOutput extends IComparable, TInput extends IComparable>
    extends com.belnevo.sfxnet.System.Object
  {
    public static final int LEFT_INDEX = 0;
    public static final int RIGHT_INDEX = 1;
    
    private OperandIndex() {}
    
    public static <TOutput extends IComparable, TInput extends IComparable> Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
}
