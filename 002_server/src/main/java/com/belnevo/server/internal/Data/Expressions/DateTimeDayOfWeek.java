/*
 * Evaluates its operand as a DateTime and returns the value of getDayOfWeek as a Double, under the
 * operator name dayOfWeek.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DateTimeDayOfWeek extends UnaryOperation
{
  public DateTimeDayOfWeek() {}
  
  public DateTimeDayOfWeek(DateTimeDataField operand)
  {
    super(operand);
  }
  
  public DateTimeDayOfWeek(IOperand_1 operand)
  {
    super(operand);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "dayOfWeek";
  }
  
  public Double dayOfWeek(com.belnevo.sfxnet.System.Object obj)
  {
    DateTime time = (DateTime)super.getOperand().evaluate(obj);
    // The day of week is cast to double and boxed, giving the same Double result type as the other
    // date-part operations; a null or non-DateTime value throws.
    return Double.valueOf((double)time.getDayOfWeek());
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Object evaluate(com.belnevo.sfxnet.System.Object obj)
  {
    return dayOfWeek(obj);
  }
}
