/*
 * Evaluates both operands as DateTime values for an object and reports whether they are equal,
 * under the operator name equal. Its constructors take either a date field with a constant
 * DateTime or two operands.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DateTimeEqual extends BinaryOperation<Boolean, DateTime>
{
  public DateTimeEqual() {}
  
  public DateTimeEqual(DateTimeDataField operand1, DateTime operand2)
  {
    super((DataField)operand1, operand2);
  }
  
  public DateTimeEqual(IOperand_1 operand1, IOperand_1 operand2)
  {
    super(operand1, operand2);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "equal";
  }
  
  public Boolean equal(com.belnevo.sfxnet.System.Object obj)
  {
    DateTime leftOperand = (DateTime)super.getLeftOperand().evaluate(obj);
    DateTime rightOperand = (DateTime)super.getRightOperand().evaluate(obj);
    
    // Both sides are always evaluated; the left value's Equals receives a copy of the right, so a
    // null left value throws NullPointerException.
    return Boolean.valueOf(leftOperand.Equals(rightOperand.copy()));
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Boolean evaluate(com.belnevo.sfxnet.System.Object obj)
  {
    return equal(obj);
  }
}
