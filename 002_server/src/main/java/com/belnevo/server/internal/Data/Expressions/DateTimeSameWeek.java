/*
 * Binary expression operator that is true when two DateTime operands fall in the same week of the
 * year, with weeks numbered by a default calendar using the current culture's week rule and first
 * day of week. Culture settings are read on every evaluation, so the result follows whatever
 * culture is current at that moment; evaluate forwards to evaluate6.
 */
package com.belnevo.server.internal.Data.Expressions;

final public class DateTimeSameWeek extends com.belnevo.server.internal.Data.Expressions.BinaryOperation
{
  public DateTimeSameWeek()
  {
  }

  public DateTimeSameWeek(com.belnevo.server.internal.Data.DateTimeDataField leftOperand, com.belnevo.sfxnet.System.DateTime rightOperand)
  {
    super((com.belnevo.server.internal.Data.DataField) leftOperand, rightOperand);
  }

  public DateTimeSameWeek(com.belnevo.server.internal.Data.Expressions.IOperand_1 leftOperand, com.belnevo.server.internal.Data.Expressions.IOperand_1 rightOperand)
  {
    super(leftOperand, rightOperand);
  }

  @Override
  protected final String getOperatorName()
  {
    return "sameWeek";
  }

  public final java.lang.Boolean evaluate6(com.belnevo.sfxnet.System.Object context)
  {
    com.belnevo.sfxnet.internal.Calendar calendar = new com.belnevo.sfxnet.internal.DefaultCalendar();
    int weekRule = com.belnevo.sfxnet.System.Globalization.CultureInfo.getCurrentCulture().getDateTimeFormat().getCalendarWeekRule();
    int firstDayOfWeek = com.belnevo.sfxnet.System.Globalization.CultureInfo.getCurrentCulture().getDateTimeFormat().getFirstDayOfWeek();
    com.belnevo.sfxnet.System.DateTime left = ((com.belnevo.sfxnet.System.DateTime)super.getLeftOperand().evaluate(context)).copy();
    com.belnevo.sfxnet.System.DateTime right = ((com.belnevo.sfxnet.System.DateTime)super.getRightOperand().evaluate(context)).copy();
    int leftWeek = calendar.getWeekOfYear(left.copy(), weekRule, firstDayOfWeek);
    // Week numbers are compared modulo 52 so week 53 matches week 1 across a year end (53 % 52 =
    // 1), and the eight-day limit stops equal numbers from different years matching: week 10 of
    // two consecutive years is about 365 days apart and gives false.
    int rightWeek = calendar.getWeekOfYear(right.copy(), weekRule, firstDayOfWeek);
    // same week number and less than eight days apart
    return rightWeek % 52 == leftWeek % 52 && com.belnevo.sfxnet.internal.MathUtil.abs(left.subtract(right.copy()).getTotalDays()) < 8.00;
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
    return evaluate6(context);
  }
}
