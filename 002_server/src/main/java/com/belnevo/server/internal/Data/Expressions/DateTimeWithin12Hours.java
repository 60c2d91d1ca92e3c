/*
 * Binary expression operator that is true when two DateTime operands are at most twelve hours
 * apart in either direction, over the full elapsed time including the date; evaluate forwards to
 * evaluate11.
 */
package com.belnevo.server.internal.Data.Expressions;

final public class DateTimeWithin12Hours extends com.belnevo.server.internal.Data.Expressions.BinaryOperation
{
  public DateTimeWithin12Hours()
  {
  }

  public DateTimeWithin12Hours(com.belnevo.server.internal.Data.DateTimeDataField leftOperand, com.belnevo.sfxnet.System.DateTime rightOperand)
  {
    super((com.belnevo.server.internal.Data.DataField) leftOperand, rightOperand);
  }

  public DateTimeWithin12Hours(com.belnevo.server.internal.Data.Expressions.IOperand_1 leftOperand, com.belnevo.server.internal.Data.Expressions.IOperand_1 rightOperand)
  {
    super(leftOperand, rightOperand);
  }

  @Override
  protected final String getOperatorName()
  {
    return "within12Hours";
  }

  public final java.lang.Boolean evaluate11(com.belnevo.sfxnet.System.Object context)
  {
    com.belnevo.sfxnet.System.DateTime left = ((com.belnevo.sfxnet.System.DateTime)super.getLeftOperand().evaluate(context)).copy();
    com.belnevo.sfxnet.System.DateTime right = (com.belnevo.sfxnet.System.DateTime)super.getRightOperand().evaluate(context);
    com.belnevo.sfxnet.System.TimeSpan difference = right.subtract(left.copy());
    // Total hours include fractions and the bound is inclusive: 08:00 and 20:00 are exactly 12.0
    // hours apart and give true, while 08:00 and 20:00:01 give just over 12 and false; swapping
    // operands only flips the sign that abs removes.
    return com.belnevo.sfxnet.internal.MathUtil.abs(difference.getTotalHours()) <= 12.00;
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
    return evaluate11(context);
  }
}
