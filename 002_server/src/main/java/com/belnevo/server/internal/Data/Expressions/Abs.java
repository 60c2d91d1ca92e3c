/*
 * Yields the absolute value of a single operand. evaluate delegates to absValue, which evaluates
 * the operand against the given object, unboxes the result as a Double and passes it to
 * MathHelper.abs.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

public final class Abs
  extends UnaryOperation
{
  public Abs() {}
  
  public Abs(IOperand_1 paramIOperand)
  {
    super(paramIOperand);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "abs";
  }
  
  public Double absValue(com.belnevo.sfxnet.System.Object paramObject)
  {
    // The operand must evaluate to a Double. Any other result type makes the cast throw
    // ClassCastException, and a null result throws when unboxed.
    return Double.valueOf(MathHelper.abs(((Double)super.getOperand().evaluate(paramObject)).doubleValue()));
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Object evaluate(com.belnevo.sfxnet.System.Object paramObject)
  {
    return absValue(paramObject);
  }
}
