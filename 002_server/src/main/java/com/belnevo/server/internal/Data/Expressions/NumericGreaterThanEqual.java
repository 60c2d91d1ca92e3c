/*
 * Tests whether one numeric operand is greater than or equal to another for a given item. Both
 * operands are evaluated against the same item, unboxed to double and compared with >=, and
 * evaluate forwards to that test.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class NumericGreaterThanEqual
  extends BinaryOperation<Boolean, Double>
{
  public NumericGreaterThanEqual() {}
  
  /**
   * Pairs a numeric field with a fixed number. The number is boxed and passed to the base as the
   * second operand.
   */
  public NumericGreaterThanEqual(NumericDataField field, double value)
  {
    super(field, Double.valueOf(value));
  }
  
  public NumericGreaterThanEqual(IOperand_1 leftOperand, IOperand_1 rightOperand)
  {
    super(leftOperand, rightOperand);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "greaterThanEqual";
  }
  
  public Boolean isGreaterThanOrEqual(com.belnevo.sfxnet.System.Object obj)
  {
    // The results are cast to Double and unboxed, so a null on either side throws
    // NullPointerException. Equal values pass, so 3.0 >= 3.0 is true, but any comparison involving
    // NaN is false.
    double n1 = ((Double)super.getLeftOperand().evaluate(obj)).doubleValue();
    double n2 = ((Double)super.getRightOperand().evaluate(obj)).doubleValue();
    return n1 >= n2;
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Boolean evaluate(com.belnevo.sfxnet.System.Object obj)
  {
    return isGreaterThanOrEqual(obj);
  }
}
