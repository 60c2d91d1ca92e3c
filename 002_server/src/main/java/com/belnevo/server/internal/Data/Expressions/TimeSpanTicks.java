/*
 * Turns a TimeSpan operand into its tick count as a Double. This lets spans feed numeric nodes
 * such as Subtraction, which casts both of its operands to Double.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.TimeSpanDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;

public final class TimeSpanTicks extends UnaryOperation
{
  public TimeSpanTicks()
  {
  }

  public TimeSpanTicks(TimeSpanDataField field)
  {
    super(field);
  }

  public TimeSpanTicks(IOperand_1 operand)
  {
    super(operand);
  }

  @Override
  protected String getOperatorName()
  {
    return "ticks";
  }

  public Double evaluateTicks(com.belnevo.sfxnet.System.Object object)
  {
    // The long tick count widens to double. Counts above 2^53 lose their lowest digits, and a null
    // span throws before getTicks.
    return (double)((TimeSpan)super.getOperand().evaluate(object)).getTicks();
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  @Override
  public java.lang.Object evaluate(com.belnevo.sfxnet.System.Object object)
  {
    return this.evaluateTicks(object);
  }
}
