/*
 * Evaluates both operands as DateTime values and returns true when the left one orders after the
 * right, under the operator name greaterThan. Its constructors take a date field with a constant
 * or two operands.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DateTimeGreaterThan extends BinaryOperation<Boolean, DateTime>
{
  public DateTimeGreaterThan() {}
  
  public DateTimeGreaterThan(DateTimeDataField operand1, DateTime operand2)
  {
    super((DataField)operand1, operand2);
  }
  
  public DateTimeGreaterThan(IOperand_1 operand1, IOperand_1 operand2)
  {
    super(operand1, operand2);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "greaterThan";
  }
  
  public Boolean greaterThan(com.belnevo.sfxnet.System.Object obj)
  {
    DateTime leftOperand = (DateTime)super.getLeftOperand().evaluate(obj);
    DateTime rightOperand = (DateTime)super.getRightOperand().evaluate(obj);
    
    // CompareTo is positive only when left orders after right: equal values give 0 and so false,
    // while a left value after the right gives true. A null left value throws.
    return Boolean.valueOf(leftOperand.CompareTo(rightOperand.copy()) > 0);
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Boolean evaluate(com.belnevo.sfxnet.System.Object obj)
  {
    return greaterThan(obj);
  }
}
