/*
 * Tests whether an operand has a value for a given object. It checks the operand's sort key
 * instead of its evaluated value, and evaluate returns the result boxed.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class TimeSpanIsNotNull extends UnaryOperation
{
  public TimeSpanIsNotNull()
  {
  }

  public TimeSpanIsNotNull(IOperand_1 operand)
  {
    super(operand);
  }

  @Override
  protected String getOperatorName()
  {
    return "notNull";
  }

  public Boolean isNotNull(com.belnevo.sfxnet.System.Object object)
  {
    // Only the sort key is consulted, so the operand's evaluate is never called here. Any non-null
    // key gives true.
    return super.getOperand().getSortKey(object) != null;
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  @Override
  public java.lang.Object evaluate(com.belnevo.sfxnet.System.Object object)
  {
    return this.isNotNull(object);
  }
}
