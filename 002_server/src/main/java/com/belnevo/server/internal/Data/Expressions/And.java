/*
 * Combines the Boolean results of two operands with a logical and. evaluate delegates to
 * logicalAnd, and the class registers through BinaryOperation.prepareCore under the name "and".
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class And
  extends BinaryOperation
{
  public And() {}
  
  public And(IOperand_1 paramIOperand1, IOperand_1 paramIOperand2)
  {
    super(paramIOperand1, paramIOperand2);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "and";
  }
  
  public Boolean logicalAnd(com.belnevo.sfxnet.System.Object paramObject)
  {
    // Because && short-circuits, a false left result means the right operand is never evaluated
    // and its type is never checked. A null Boolean from whichever side is evaluated throws on
    // unboxing.
    return Boolean.valueOf(((Boolean)super.getLeftOperand().evaluate(paramObject)).booleanValue() && ((Boolean)super.getRightOperand().evaluate(paramObject)).booleanValue());
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Object evaluate(com.belnevo.sfxnet.System.Object paramObject)
  {
    return logicalAnd(paramObject);
  }
}
