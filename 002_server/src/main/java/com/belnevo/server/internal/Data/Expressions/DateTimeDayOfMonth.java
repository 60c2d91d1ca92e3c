/*
 * Evaluates its operand as a DateTime and returns the day of the month as a Double, under the
 * operator name dayOfMonth.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DateTimeDayOfMonth extends UnaryOperation
{
  public DateTimeDayOfMonth() {}
  
  public DateTimeDayOfMonth(DateTimeDataField operand)
  {
    super(operand);
  }
  
  public DateTimeDayOfMonth(IOperand_1 operand)
  {
    super(operand);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "dayOfMonth";
  }
  
  public Double dayOfMonth(com.belnevo.sfxnet.System.Object obj)
  {
    DateTime dateTime = (DateTime)super.getOperand().evaluate(obj);
    // The day from getDay is widened to double, so day 17 comes back as 17.0; a null or
    // non-DateTime operand value throws.
    return Double.valueOf(dateTime.getDay());
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Object evaluate(com.belnevo.sfxnet.System.Object obj)
  {
    return dayOfMonth(obj);
  }
}
