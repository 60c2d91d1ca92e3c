/*
 * Unary expression operator that gives the week of the month of a DateTime operand as a Double,
 * derived from two week-of-year lookups under the current culture's week rule and first day of
 * week; evaluate forwards to evaluate9.
 */
package com.belnevo.server.internal.Data.Expressions;

final public class DateTimeWeekOfMonth extends com.belnevo.server.internal.Data.Expressions.UnaryOperation
{
  public DateTimeWeekOfMonth()
  {
  }

  public DateTimeWeekOfMonth(com.belnevo.server.internal.Data.DateTimeDataField operand)
  {
    super(operand);
  }

  public DateTimeWeekOfMonth(com.belnevo.server.internal.Data.Expressions.IOperand_1 operand)
  {
    super(operand);
  }

  @Override
  protected final String getOperatorName()
  {
    return "weekOfMonth";
  }

  public final java.lang.Double evaluate9(com.belnevo.sfxnet.System.Object context)
  {
    com.belnevo.sfxnet.System.DateTime time = ((com.belnevo.sfxnet.System.DateTime)super.getOperand().evaluate(context)).copy();
    com.belnevo.sfxnet.internal.Calendar calendar = new com.belnevo.sfxnet.internal.DefaultCalendar();
    int weekRule = com.belnevo.sfxnet.System.Globalization.CultureInfo.getCurrentCulture().getDateTimeFormat().getCalendarWeekRule();
    // The first of the month comes from addDays(1 - day), which for the 17th is addDays(-16); if
    // the 1st is in week 9 and the 17th in week 11, the result is 11 - 9 + 1 = 3.
    int firstDayOfWeek = com.belnevo.sfxnet.System.Globalization.CultureInfo.getCurrentCulture().getDateTimeFormat().getFirstDayOfWeek();
    // week of the date minus week of the first day of its month, counted from 1
    return calendar.getWeekOfYear(time.copy(), weekRule, firstDayOfWeek) - calendar.getWeekOfYear(time.addDays(1 - time.getDay()).copy(), weekRule, firstDayOfWeek) + 1.0;
  }

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
  {
    return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
  }

  /**
   * <exclude/>
   */
  @Override
  public java.lang.Object evaluate(com.belnevo.sfxnet.System.Object context)
  {
    return evaluate9(context);
  }
}
