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
   * Drops the date and keeps the time of day, e.g. 14:30 on any day becomes 14:30 on 0001-01-01.
   */
  public DateTime evaluateTimeOfDay(com.belnevo.sfxnet.System.Object object)
  {
    DateTime time = ((DateTime)super.getOperand().evaluate(object)).copy();
    // Subtracting the date's ticks leaves only the time of day; this is done on the copy.
    DateTime result = time.addTicks(-time.getDate().getTicks());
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
