/*
 * Evaluates both operands as DateTime values and returns true when the left one orders after or
 * equal to the right, under the operator name greaterThanEqual. Its constructors take a date field
 * with a constant or two operands.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DateTimeGreaterThanEqual extends BinaryOperation<Boolean, DateTime>
{
  public DateTimeGreaterThanEqual() {}
  
  public DateTimeGreaterThanEqual(DateTimeDataField operand1, DateTime operand2)
  {
    super((DataField)operand1, operand2);
  }
  
  public DateTimeGreaterThanEqual(IOperand_1 operand1, IOperand_1 operand2)
  {
    super(operand1, operand2);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "greaterThanEqual";
  }
  
  public Boolean greaterThanEqual(com.belnevo.sfxnet.System.Object obj)
  {
    DateTime leftOperand = (DateTime)super.getLeftOperand().evaluate(obj);
    DateTime rightOperand = (DateTime)super.getRightOperand().evaluate(obj);
    
    // Differs from greaterThan only in the boundary: equal values give CompareTo 0, which passes
    // here, and a left value before the right gives a negative result and false.
    return Boolean.valueOf(leftOperand.CompareTo(rightOperand.copy()) >= 0);
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Boolean evaluate(com.belnevo.sfxnet.System.Object obj)
  {
    return greaterThanEqual(obj);
  }
}
