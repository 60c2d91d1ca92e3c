/*
 * Builds a three-operand conditional expression: a Boolean test operand chooses which of two
 * operands of type T to evaluate for a given object. Operands enter through the setters,
 * addOperand or replaceOperand, each of which makes this node their parent. getOperands always
 * lists them in the fixed order test, true branch, false branch. A PropertyFlagSet keyed by the
 * same three positions tracks persistence: readState and writeState move the operands by name,
 * while beginState, applyState, loadState and endState keep the flag set in step with the base
 * class's state handling.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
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

public abstract class Condition<T>
  extends OperationBase
  implements IOperand, IOperand_1<T>, IPropertyManagerContainer
{
  /**
   * All three operand slots start null and are filled through the setters, addOperand,
   * replaceOperand or readState.
   */
  private IOperand_1<T> falseExpression = null;
  private IOperand_1<Boolean> testCondition = null;
  private IOperand_1<T> trueExpression = null;
  /**
   * Persistence flags per member, where positions 0, 1 and 2 stand for TestCondition,
   * TrueExpression and FalseExpression, matching the indexes passed to shouldRead in readState.
   */
  private PropertyFlagSet persistState = new PropertyFlagSet();
  private static String[] memberNames = null;
  
  static {
    // Names are in flag-index order; the constructor pairs each with index 0, 1 or 2, and
    // readState and writeState use the same names as property keys.
    memberNames = new String[] { "TestCondition", "TrueExpression", "FalseExpression" };
  }
  
  protected Condition()
  {
    persistState.initialize(memberNames, new int[] { 0, 1, 2 });
  }
  
  @Override
  public IOperand[] getOperands()
  {
    // The array always has length three; unset slots appear as null entries.
    return new IOperand[] { getTestCondition(), getTrueExpression(), getFalseExpression() };
  }
  
  public IOperand_1<T> getFalseExpression()
  {
    return falseExpression;
  }
  
  /**
   * Makes the new operand's parent this node; null just empties the slot and leaves the old
   * operand's parent untouched. The other two setters work the same way.
   */
  public void setFalseExpression(IOperand_1<T> falseExpression)
  {
    this.falseExpression = falseExpression;
    if (this.falseExpression != null) {
      this.falseExpression.setParent(this);
    }
  }
  
  @Override
  protected String getOperatorName()
  {
    return "condition";
  }
  
  public IOperand_1<Boolean> getTestCondition()
  {
    return testCondition;
  }
  
  public void setTestCondition(IOperand_1<Boolean> testCondition)
  {
    this.testCondition = testCondition;
    if (this.testCondition != null) {
      this.testCondition.setParent(this);
    }
  }
  
  public IOperand_1<T> getTrueExpression()
  {
    return trueExpression;
  }
  
  public void setTrueExpression(IOperand_1<T> trueExpression)
  {
    this.trueExpression = trueExpression;
    if (this.trueExpression != null) {
      this.trueExpression.setParent(this);
    }
  }
  
  // Fills the first empty slot: test condition, then true branch, then false branch.
  @Override
  public void addOperand(IOperand operand)
  {
    // Once all three slots are set, further operands are ignored; an operand that is not an
    // IOperand_1 fails the cast with ClassCastException.
    if (testCondition == null) {
      setTestCondition((IOperand_1)operand);
    } else if (trueExpression == null) { setTrueExpression((IOperand_1)operand);
    } else if (falseExpression == null) {
      setFalseExpression((IOperand_1)operand);
    }
  }
  
  @Override
  public <TFormat> TFormat format(IFormatter<TFormat> formatter)
  {
    return formatter.formatCondition(this);
  }
  
  private PropertyFlagSet.ContainerSet emptyState()
  {
    return null;
  }
  
  public T evaluate(com.belnevo.sfxnet.System.Object obj)
  {
    // Only the chosen branch is evaluated, so the other branch's work or failure never happens; a
    // null test result fails on unboxing with NullPointerException, as does an unset operand on
    // the taken path.
    return ((Boolean)getTestCondition().evaluate(obj)).booleanValue() ? getTrueExpression().evaluate(obj) : getFalseExpression().evaluate(obj);
  }
  
  @Override
  public IComparable getSortKey(com.belnevo.sfxnet.System.Object obj) {
    // Values of T are boxed as runtime values and must box to an IComparable, or this cast throws
    // ClassCastException.
    return (IComparable)com.belnevo.sfxnet.internal.ValueConverter.toObject(evaluate(obj));
  }
  
  @Override
  protected void readState(IPersistReader reader)
  {
    // The base state is read first, then the members in the same order writeState writes them.
    super.readState(reader);
    
    if (0 == 0) {
      persistState.readFlags(reader);
      boolean loaded = (reader.getStyle() & 0x2) != 0;
      
      // When style bit 1 is clear, members missing from the stream are reset to null.
      boolean remove = (reader.getStyle() & 0x1) == 0;
      
      boolean TestCondition_set = false;
      if (persistState.shouldRead(reader, 0)) {
        IPersistReader.ObjectProperty readItem = new IPersistReader.ObjectProperty("TestCondition", (com.belnevo.sfxnet.System.Object)getTestCondition(), null, TestCondition_set);
        
        IOperand_1<Boolean> TestCondition = (IOperand_1)reader.readObjectProperty(readItem);
        // The item's flag tells whether the stream supplied a value; applying it through the
        // setter re-parents the loaded operand.
        TestCondition_set = readItem.flag;
        if (TestCondition_set) {
          setTestCondition(TestCondition);
        }
      }
      
      if ((remove) && (!TestCondition_set)) {
        setTestCondition(null);
      }
      
      // The flag stays false when shouldRead skips the member, so with remove in effect a skipped
      // member is cleared too; style 0 makes remove true, and a stream without TrueExpression then
      // leaves that slot null.
      boolean TrueExpression_set = false;
      if (persistState.shouldRead(reader, 1)) {
        IPersistReader.ObjectProperty readItem = new IPersistReader.ObjectProperty("TrueExpression", (com.belnevo.sfxnet.System.Object)getTrueExpression(), null, TrueExpression_set);
        
        IOperand_1<T> TrueExpression = (IOperand_1)reader.readObjectProperty(readItem);
        TrueExpression_set = readItem.flag;
        if (TrueExpression_set) {
          setTrueExpression(TrueExpression);
        }
      }
      
      if ((remove) && (!TrueExpression_set)) {
        setTrueExpression(null);
      }
      
      boolean FalseExpression_set = false;
      if (persistState.shouldRead(reader, 2)) {
        IPersistReader.ObjectProperty readItem = new IPersistReader.ObjectProperty("FalseExpression", (com.belnevo.sfxnet.System.Object)getFalseExpression(), null, FalseExpression_set);
        
        IOperand_1<T> FalseExpression = (IOperand_1)reader.readObjectProperty(readItem);
        FalseExpression_set = readItem.flag;
        if (FalseExpression_set) {
          setFalseExpression(FalseExpression);
        }
      }
      
      if ((remove) && (!FalseExpression_set)) {
        setFalseExpression(null);
      }
    }
  }
  
  @Override
  protected void beginState()
  {
    super.beginState();
    persistState.commitChanges();
  }
  
  @Override
  protected void prepareCore()
  {
    // Registration is skipped only when getOperatorName returns null or empty.
    if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(getOperatorName())) {
      OperationBuilder.register(getOperatorName(), Type.fromClass(com.belnevo.sfxnet.System.Boolean.class), ObjectHelper.getTypeOf(this), super.GetType());
    }
  }
  
  @Override
  public void removeOperand(IOperand operand)
  {
    // Slots are checked in the order test, true, false, and only the first match is cleared; the
    // field is nulled directly, so the removed operand keeps its parent.
    if (((com.belnevo.sfxnet.System.Object)operand).Equals((com.belnevo.sfxnet.System.Object)testCondition)) { testCondition = null;
    } else if (((com.belnevo.sfxnet.System.Object)operand).Equals((com.belnevo.sfxnet.System.Object)trueExpression)) { trueExpression = null;
    } else if (((com.belnevo.sfxnet.System.Object)operand).Equals((com.belnevo.sfxnet.System.Object)falseExpression)) { falseExpression = null;
    }
  }
  
  @Override
  public void replaceOperand(IOperand oldOperand, IOperand newOperand)
  {
    // The setters re-parent the new operand; if oldOperand matches no slot nothing changes.
    if (((com.belnevo.sfxnet.System.Object)oldOperand).Equals((com.belnevo.sfxnet.System.Object)testCondition)) { setTestCondition((IOperand_1)newOperand);
    } else if (((com.belnevo.sfxnet.System.Object)oldOperand).Equals((com.belnevo.sfxnet.System.Object)trueExpression)) { setTrueExpression((IOperand_1)newOperand);
    } else if (((com.belnevo.sfxnet.System.Object)oldOperand).Equals((com.belnevo.sfxnet.System.Object)falseExpression)) { setFalseExpression((IOperand_1)newOperand);
    }
  }
  
  @Override
  protected void endState()
  {
    super.endState();
    persistState.resetFlags();
  }
  
  @Override
  protected void applyState(OperationBase.PersistState state)
  {
    // This class's flags occupy the given level and index, and the base class is handled one level
    // deeper at index 0: level 2, index 3 puts these flags at (2, 3) and the base at (3, 0).
    // loadState uses the same layout, so the two must change together.
    persistState.writeState(state.node, state.level, state.index);
    
    OperationBase.PersistState PersistManager_state = new OperationBase.PersistState(state.node, state.level + 1, 0, state.loaded, state.changed, state.modified);
    
    super.applyState(PersistManager_state);
    // The base results are copied back before being ORed with this class's own flags, so either
    // side can mark the state changed or partial.
    state.changed = PersistManager_state.changed;
    state.modified = PersistManager_state.modified;
    
    state.changed = (persistState.hasChanges() || state.changed);
    state.modified = (persistState.isPartial() || state.modified);
  }
  
  @Override
  protected void loadState(BinaryReader node, int level, int index, boolean loaded)
  {
    persistState.readIfPresent(node, level, index);
    super.loadState(node, level + 1, 0, loaded);
  }
  
  @Override
  protected void writeState(IPersistWriter writer)
  {
    super.writeState(writer);
    
    if (0 == 0) {
      persistState.writeFlags(writer);
      boolean writeDefaults = (writer.getStyle() & 0x2) != 0;
      
      // All three members are written, null ones included, under the names readState expects.
      writer.writeObject("TestCondition", (com.belnevo.sfxnet.System.Object)getTestCondition(), null);
      writer.writeObject("TrueExpression", (com.belnevo.sfxnet.System.Object)getTrueExpression(), null);
      writer.writeObject("FalseExpression", (com.belnevo.sfxnet.System.Object)getFalseExpression(), null);
    }
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // Operand references are shared with the source, not cloned, and their parent still points at
    // the source; a source that is not a Condition fails the cast.
    super._shallowCopyFrom((Condition)source);
    falseExpression = ((Condition)source).falseExpression;
    testCondition = ((Condition)source).testCondition;
    trueExpression = ((Condition)source).trueExpression;
    persistState.copyFrom(((Condition)source).persistState);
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
    persistState = new PropertyFlagSet();
  }
  
  /**
   * The values 1 and 2 equal the style masks tested in readState and writeState; the private
   * constructor keeps the class from being instantiated.
   */
  static final class Flags<T extends IComparable>
    extends com.belnevo.sfxnet.System.Object
  {
    public static final int FLAG_BIT_TWO = 2;
    
    public static final int FLAG_NONE = 0;
    
    public static final int FLAG_BIT_ONE = 1;
    
    private Flags() {}
    
    public static <T extends IComparable> Assembly GetAssembly() { return new BelneVo_WebForms_Data_8(); }
  }
  
  public static Assembly GetAssembly() {
    return new BelneVo_WebForms_Data_8();
  }
}
