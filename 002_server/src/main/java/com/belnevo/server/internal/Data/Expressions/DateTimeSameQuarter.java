/*
 * Binary expression operator that places the time of day of each DateTime operand into a fixed
 * quarter-hour slot and is true only when both operands fall in the same slot on the same date;
 * evaluate forwards to evaluate5.
 */
package com.belnevo.server.internal.Data.Expressions;

final public class DateTimeSameQuarter extends com.belnevo.server.internal.Data.Expressions.BinaryOperation
{
  public DateTimeSameQuarter()
  {
  }

  public DateTimeSameQuarter(com.belnevo.server.internal.Data.DateTimeDataField leftOperand, com.belnevo.sfxnet.System.DateTime rightOperand)
  {
    super((com.belnevo.server.internal.Data.DataField) leftOperand, rightOperand);
  }

  public DateTimeSameQuarter(com.belnevo.server.internal.Data.Expressions.IOperand_1 leftOperand, com.belnevo.server.internal.Data.Expressions.IOperand_1 rightOperand)
  {
    super(leftOperand, rightOperand);
  }

  @Override
  protected final String getOperatorName()
  {
    return "sameQuarter";
  }

  public final java.lang.Boolean evaluate5(com.belnevo.sfxnet.System.Object context)
  {
    com.belnevo.sfxnet.System.DateTime left = ((com.belnevo.sfxnet.System.DateTime)super.getLeftOperand().evaluate(context)).copy();
    // Slots are minutes since midnight divided by 15 and truncated: 10:00 gives 600 / 15 = 40 and
    // 10:14 gives 614 / 15 = 40.9, truncated to 40, so they match, while 10:15 gives 41 and does
    // not; because slots are fixed, 10:14 and 10:16 differ though two minutes apart.
    com.belnevo.sfxnet.System.DateTime right = ((com.belnevo.sfxnet.System.DateTime)super.getRightOperand().evaluate(context)).copy();
    // same 15-minute slot of the time of day on the same date
    return (int)(left.getTimeOfDay().copy().getTotalMinutes() / 15) == (int)(right.getTimeOfDay().copy().getTotalMinutes() / 15) && left.getDate().Equals(right.getDate().copy());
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
    return evaluate5(context);
  }
}
