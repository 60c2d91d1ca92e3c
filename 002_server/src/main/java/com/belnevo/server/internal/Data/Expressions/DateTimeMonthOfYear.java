/*
 * Evaluates its operand as a DateTime and returns the month from getMonth as a Double, under the
 * operator name monthOfYear.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DateTimeMonthOfYear extends UnaryOperation
{
  public DateTimeMonthOfYear() {}
  
  public DateTimeMonthOfYear(DateTimeDataField operand)
  {
    super(operand);
  }
  
  public DateTimeMonthOfYear(IOperand_1 operand)
  {
    super(operand);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "monthOfYear";
  }
  
  public Double monthOfYear(com.belnevo.sfxnet.System.Object obj)
  {
    DateTime dateTime = (DateTime)super.getOperand().evaluate(obj);
    // The month is widened to double, so a month number of 3 comes back as 3.0; a null or
    // non-DateTime operand value throws.
    return Double.valueOf(dateTime.getMonth());
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Object evaluate(com.belnevo.sfxnet.System.Object obj)
  {
    return monthOfYear(obj);
  }
}
