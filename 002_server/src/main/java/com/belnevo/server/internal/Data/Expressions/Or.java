/*
 * Logical or of two operands for a given item. Each evaluated operand's result is cast to Boolean
 * and combined, and evaluate returns the combined result.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class Or
  extends BinaryOperation
{
  public Or() {}
  
  public Or(IOperand_1 leftOperand, IOperand_1 rightOperand)
  {
    super(leftOperand, rightOperand);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "or";
  }
  
  public Boolean isOr(com.belnevo.sfxnet.System.Object obj)
  {
    // The || short-circuits, so the right operand is not evaluated when the left is true. A null
    // result on any side that is evaluated throws on unboxing.
    return Boolean.valueOf(((Boolean)super.getLeftOperand().evaluate(obj)).booleanValue() || ((Boolean)super.getRightOperand().evaluate(obj)).booleanValue());
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Object evaluate(com.belnevo.sfxnet.System.Object obj)
  {
    return isOr(obj);
  }
}
