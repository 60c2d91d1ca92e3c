/*
 * Binary expression operator that evaluates both operands as DateTime values and is true when they
 * share both month and year; evaluate forwards to evaluate4.
 */
package com.belnevo.server.internal.Data.Expressions;

final public class DateTimeSameMonth extends com.belnevo.server.internal.Data.Expressions.BinaryOperation
{
  public DateTimeSameMonth()
  {
  }

  /**
   * Convenience constructor comparing a date-time field with a fixed DateTime, passed on through
   * the DataField-typed base constructor.
   */
  public DateTimeSameMonth(com.belnevo.server.internal.Data.DateTimeDataField leftOperand, com.belnevo.sfxnet.System.DateTime rightOperand)
  {
    super((com.belnevo.server.internal.Data.DataField) leftOperand, rightOperand);
  }

  public DateTimeSameMonth(com.belnevo.server.internal.Data.Expressions.IOperand_1 leftOperand, com.belnevo.server.internal.Data.Expressions.IOperand_1 rightOperand)
  {
    super(leftOperand, rightOperand);
  }

  @Override
  protected final String getOperatorName()
  {
    return "sameMonth";
  }

  public final java.lang.Boolean evaluate4(com.belnevo.sfxnet.System.Object context)
  {
    com.belnevo.sfxnet.System.DateTime left = ((com.belnevo.sfxnet.System.DateTime)super.getLeftOperand().evaluate(context)).copy();
    com.belnevo.sfxnet.System.DateTime right = ((com.belnevo.sfxnet.System.DateTime)super.getRightOperand().evaluate(context)).copy();
    // The year check keeps equal months of different years apart: March 2023 and March 2024 have
    // the same month number but give false; day and time are ignored.
    return left.getMonth() == right.getMonth() && left.getYear() == right.getYear();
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
    return evaluate4(context);
  }
}
