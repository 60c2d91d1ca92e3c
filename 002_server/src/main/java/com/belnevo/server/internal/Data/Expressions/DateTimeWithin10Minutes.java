/*
 * Binary expression operator that is true when two DateTime operands are at most ten minutes apart
 * in either direction; evaluate forwards to evaluate10.
 */
package com.belnevo.server.internal.Data.Expressions;

final public class DateTimeWithin10Minutes extends com.belnevo.server.internal.Data.Expressions.BinaryOperation
{
  public DateTimeWithin10Minutes()
  {
  }

  public DateTimeWithin10Minutes(com.belnevo.server.internal.Data.DateTimeDataField leftOperand, com.belnevo.sfxnet.System.DateTime rightOperand)
  {
    super((com.belnevo.server.internal.Data.DataField) leftOperand, rightOperand);
  }

  public DateTimeWithin10Minutes(com.belnevo.server.internal.Data.Expressions.IOperand_1 leftOperand, com.belnevo.server.internal.Data.Expressions.IOperand_1 rightOperand)
  {
    super(leftOperand, rightOperand);
  }

  @Override
  protected final String getOperatorName()
  {
    return "within10Minutes";
  }

  public final java.lang.Boolean evaluate10(com.belnevo.sfxnet.System.Object context)
  {
    com.belnevo.sfxnet.System.DateTime left = ((com.belnevo.sfxnet.System.DateTime)super.getLeftOperand().evaluate(context)).copy();
    com.belnevo.sfxnet.System.DateTime right = (com.belnevo.sfxnet.System.DateTime)super.getRightOperand().evaluate(context);
    // The full span is used, so the date part counts as well as the time of day.
    com.belnevo.sfxnet.System.TimeSpan difference = right.subtract(left.copy());
    // The absolute value makes operand order irrelevant and the limit is inclusive: 10:00 and
    // 10:10 give true, 10:00 and 10:10:01 give about 10.017 minutes and false, and 23:55 with
    // 00:04 the next day gives 9 minutes and true.
    return com.belnevo.sfxnet.internal.MathUtil.abs(difference.getTotalMinutes()) <= 10.00;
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
    return evaluate10(context);
  }
}
