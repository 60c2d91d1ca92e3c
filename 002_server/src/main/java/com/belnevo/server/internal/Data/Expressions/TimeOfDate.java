package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class TimeOfDate extends UnaryOperation
{
  public TimeOfDate()
  {
  }

  public TimeOfDate(DateTimeDataField field)
  {
    super(field);
  }

  public TimeOfDate(IOperand_1 operand)
  {
    super(operand);
  }

  @Override
  protected String getOperatorName()
  {
    return "timeOfDate";
  }

  /**
   * Clears the time of day and keeps the date, e.g. 14:30 on a day becomes 00:00 of that same day.
   */
  public DateTime evaluateTimeOfDay(com.belnevo.sfxnet.System.Object object)
  {
    DateTime time = ((DateTime)super.getOperand().evaluate(object)).copy();
    // Subtracting exactly the time-of-day ticks lands on midnight, and this is done on the copy.
    DateTime result = time.addTicks(-time.getTimeOfDay().getTicks());
    return result;
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  @Override
  public java.lang.Object evaluate(com.belnevo.sfxnet.System.Object object)
  {
    return this.evaluateTimeOfDay(object);
  }
}
