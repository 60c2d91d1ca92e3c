/*
 * Binary expression operator that is true when the right operand lies zero or one whole days after
 * the left one, measured as elapsed time rather than by calendar date; evaluate forwards to
 * evaluate3.
 */
package com.belnevo.server.internal.Data.Expressions;

final public class DateTimeSameDayAndDayBefore extends com.belnevo.server.internal.Data.Expressions.BinaryOperation
{
  public DateTimeSameDayAndDayBefore()
  {
  }

  public DateTimeSameDayAndDayBefore(com.belnevo.server.internal.Data.DateTimeDataField leftOperand, com.belnevo.sfxnet.System.DateTime rightOperand)
  {
    super((com.belnevo.server.internal.Data.DataField) leftOperand, rightOperand);
  }

  public DateTimeSameDayAndDayBefore(com.belnevo.server.internal.Data.Expressions.IOperand_1 leftOperand, com.belnevo.server.internal.Data.Expressions.IOperand_1 rightOperand)
  {
    super(leftOperand, rightOperand);
  }

  @Override
  protected final String getOperatorName()
  {
    return "sameDayAndDayBefore";
  }

  public final java.lang.Boolean evaluate3(com.belnevo.sfxnet.System.Object context)
  {
    com.belnevo.sfxnet.System.DateTime left = ((com.belnevo.sfxnet.System.DateTime)super.getLeftOperand().evaluate(context)).copy();
    com.belnevo.sfxnet.System.DateTime right = (com.belnevo.sfxnet.System.DateTime)super.getRightOperand().evaluate(context);
    // The difference is right minus left, so operand order decides the sign of the span.
    com.belnevo.sfxnet.System.TimeSpan difference = right.subtract(left.copy());
    int days = difference.getDays();
    // Only the whole-day part of the span decides: left 1 March 23:00 and right 3 March 01:00 are
    // 26 hours apart, giving 1 day and true although the dates differ by two.
    return days == 1 || days == 0;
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
    return evaluate3(context);
  }
}
