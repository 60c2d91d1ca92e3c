/*
 * Rounds the result of a single operand up with MathHelper.ceiling. evaluate delegates to
 * ceilingValue, which evaluates the operand against the given object.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

public final class Ceiling
  extends UnaryOperation
{
  public Ceiling() {}
  
  public Ceiling(IOperand_1 paramIOperand)
  {
    super(paramIOperand);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "ceiling";
  }
  
  public Double ceilingValue(com.belnevo.sfxnet.System.Object paramObject)
  {
    // The operand must evaluate to a Double. Any other result type makes the cast throw
    // ClassCastException, and a null result throws when unboxed.
    return Double.valueOf(MathHelper.ceiling(((Double)super.getOperand().evaluate(paramObject)).doubleValue()));
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Object evaluate(com.belnevo.sfxnet.System.Object paramObject)
  {
    return ceilingValue(paramObject);
  }
}
