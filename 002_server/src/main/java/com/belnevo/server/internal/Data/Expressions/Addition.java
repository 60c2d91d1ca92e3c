/*
 * Adds the results of its left and right operands, each evaluated against the same object.
 * evaluate delegates to sum, and the name "addition" is the key under which
 * BinaryOperation.prepareCore registers this class.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class Addition
  extends BinaryOperation
{
  public Addition() {}
  
  public Addition(IOperand_1 paramIOperand1, IOperand_1 paramIOperand2)
  {
    super(paramIOperand1, paramIOperand2);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "addition";
  }
  
  public Double sum(com.belnevo.sfxnet.System.Object paramObject)
  {
    // The left operand is evaluated first, then the right. For example, 2.5 and -1.0 give 1.5.
    // Both operands must return a Double, and a null result throws on unboxing.
    return Double.valueOf(((Double)super.getLeftOperand().evaluate(paramObject)).doubleValue() + ((Double)super.getRightOperand().evaluate(paramObject)).doubleValue());
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Object evaluate(com.belnevo.sfxnet.System.Object paramObject)
  {
    return sum(paramObject);
  }
}
