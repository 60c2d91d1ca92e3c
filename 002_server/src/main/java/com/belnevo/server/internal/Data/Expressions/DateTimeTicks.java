/*
 * Unary expression operator that evaluates its operand as a DateTime and returns its tick count as
 * a Double; evaluate forwards to evaluate8.
 */
package com.belnevo.server.internal.Data.Expressions;

final public class DateTimeTicks extends com.belnevo.server.internal.Data.Expressions.UnaryOperation
{
  public DateTimeTicks()
  {
  }

  public DateTimeTicks(com.belnevo.server.internal.Data.DateTimeDataField operand)
  {
    super(operand);
  }

  public DateTimeTicks(com.belnevo.server.internal.Data.Expressions.IOperand_1 operand)
  {
    super(operand);
  }

  @Override
  protected final String getOperatorName()
  {
    return "ticks";
  }

  public final java.lang.Double evaluate8(com.belnevo.sfxnet.System.Object context)
  {
    com.belnevo.sfxnet.System.DateTime dte = (com.belnevo.sfxnet.System.DateTime)super.getOperand().evaluate(context);
    // The long tick count is widened to double, which holds integers exactly only up to 2^53, so
    // larger counts are rounded to a nearby representable value.
    return (double)dte.getTicks();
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
    return evaluate8(context);
  }
}
