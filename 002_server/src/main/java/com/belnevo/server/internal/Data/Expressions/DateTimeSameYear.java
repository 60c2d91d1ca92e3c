/*
 * Binary expression operator that evaluates both operands as DateTime values, left first, and is
 * true when their years are equal regardless of month, day or time; evaluate forwards to
 * evaluate7.
 */
package com.belnevo.server.internal.Data.Expressions;

final public class DateTimeSameYear extends com.belnevo.server.internal.Data.Expressions.BinaryOperation
{
  public DateTimeSameYear()
  {
  }

  public DateTimeSameYear(com.belnevo.server.internal.Data.DateTimeDataField leftOperand, com.belnevo.sfxnet.System.DateTime rightOperand)
  {
    super((com.belnevo.server.internal.Data.DataField) leftOperand, rightOperand);
  }

  public DateTimeSameYear(com.belnevo.server.internal.Data.Expressions.IOperand_1 leftOperand, com.belnevo.server.internal.Data.Expressions.IOperand_1 rightOperand)
  {
    super(leftOperand, rightOperand);
  }

  @Override
  protected final String getOperatorName()
  {
    return "sameYear";
  }

  public final java.lang.Boolean evaluate7(com.belnevo.sfxnet.System.Object context)
  {
    // 31 December 2023 and 1 January 2024 give false though a day apart, while 1 January and 31
    // December of one year give true; an operand result that is not a DateTime fails the cast.
    return ((com.belnevo.sfxnet.System.DateTime)super.getLeftOperand().evaluate(context)).getYear() == ((com.belnevo.sfxnet.System.DateTime)super.getRightOperand().evaluate(context)).getYear();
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
    return evaluate7(context);
  }
}
