/*
 * Tests whether two numeric operands differ for a given item. Both are evaluated against the same
 * item, and, unlike the ordering comparisons, null results are handled without unboxing.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class NumericNotEqual
  extends BinaryOperation<Boolean, Double>
{
  public NumericNotEqual() {}
  
  /**
   * Pairs a numeric field with a fixed number. The number is boxed and passed to the base as the
   * second operand.
   */
  public NumericNotEqual(NumericDataField field, double value)
  {
    super(field, Double.valueOf(value));
  }
  
  public NumericNotEqual(IOperand_1 leftOperand, IOperand_1 rightOperand)
  {
    super(leftOperand, rightOperand);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "notEqual";
  }
  
  public Boolean isNotEqual(com.belnevo.sfxnet.System.Object obj)
  {
    Double obj1 = (Double)super.getLeftOperand().evaluate(obj);
    Double obj2 = (Double)super.getRightOperand().evaluate(obj);
    // When either side is null, the references themselves are compared. Two nulls give false, and
    // exactly one null gives true.
    if (obj1 == null || obj2 == null) {
      return obj1 != obj2;
    }
    // Otherwise the unboxed values are compared, so 2.0 against 2.0 gives false. NaN against NaN
    // gives true because NaN never equals itself.
    return obj1.doubleValue() != obj2.doubleValue();
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Boolean evaluate(com.belnevo.sfxnet.System.Object obj)
  {
    return isNotEqual(obj);
  }
}
