/*
 * Tests whether one numeric operand is strictly less than another for a given item. Both operands
 * are evaluated against the same item, unboxed to double and compared with <, and evaluate
 * forwards to that test.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class NumericLessThan
  extends BinaryOperation<Boolean, Double>
{
  public NumericLessThan() {}
  
  /**
   * Pairs a numeric field with a fixed number. The number is boxed and passed to the base as the
   * second operand.
   */
  public NumericLessThan(NumericDataField field, double value)
  {
    super(field, Double.valueOf(value));
  }
  
  public NumericLessThan(IOperand_1 leftOperand, IOperand_1 rightOperand)
  {
    super(leftOperand, rightOperand);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "lessThan";
  }
  
  public Boolean isLessThan(com.belnevo.sfxnet.System.Object obj)
  {
    // Both results are cast to Double and unboxed, so a null on either side throws
    // NullPointerException. Examples: 2.0 < 3.0 is true, and 3.0 < 3.0 is false.
    double n1 = ((Double)super.getLeftOperand().evaluate(obj)).doubleValue();
    double n2 = ((Double)super.getRightOperand().evaluate(obj)).doubleValue();
    return n1 < n2;
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Boolean evaluate(com.belnevo.sfxnet.System.Object obj)
  {
    return isLessThan(obj);
  }
}
