/*
 * Binary expression operator that evaluates its two operands against the same context, casts both
 * results to DateTime and is true when they fall on the same calendar date; evaluate forwards to
 * evaluate2.
 */
package com.belnevo.server.internal.Data.Expressions;

final public class DateTimeSameDay extends com.belnevo.server.internal.Data.Expressions.BinaryOperation
{
  public DateTimeSameDay()
  {
  }

  public DateTimeSameDay(com.belnevo.server.internal.Data.DateTimeDataField leftOperand, com.belnevo.sfxnet.System.DateTime rightOperand)
  {
    // The field is upcast to DataField to select the base constructor that takes a field and a
    // constant DateTime.
    super((com.belnevo.server.internal.Data.DataField) leftOperand, rightOperand);
  }

  public DateTimeSameDay(com.belnevo.server.internal.Data.Expressions.IOperand_1 leftOperand, com.belnevo.server.internal.Data.Expressions.IOperand_1 rightOperand)
  {
    super(leftOperand, rightOperand);
  }

  @Override
  protected final String getOperatorName()
  {
    return "sameDay";
  }

  public final java.lang.Boolean evaluate2(com.belnevo.sfxnet.System.Object context)
  {
    com.belnevo.sfxnet.System.DateTime left = (com.belnevo.sfxnet.System.DateTime)super.getLeftOperand().evaluate(context);
    com.belnevo.sfxnet.System.DateTime right = (com.belnevo.sfxnet.System.DateTime)super.getRightOperand().evaluate(context);
    // Times are dropped before comparing: 23:59 and 00:01 on one day give true, while 23:59 and
    // 00:00 of the next day give false.
    return left.getDate().Equals(right.getDate().copy());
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
    return evaluate2(context);
  }
}
