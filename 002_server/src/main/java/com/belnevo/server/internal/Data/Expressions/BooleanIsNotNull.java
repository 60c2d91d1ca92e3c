/*
 * Checks that a single operand has a value and yields true when it does. It can wrap a Boolean
 * field directly or any operand, and evaluate delegates to isNotNull.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.BooleanDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class BooleanIsNotNull
  extends UnaryOperation
{
  public BooleanIsNotNull() {}
  
  public BooleanIsNotNull(BooleanDataField paramBooleanDataField)
  {
    super(paramBooleanDataField);
  }
  
  public BooleanIsNotNull(IOperand_1 paramIOperand)
  {
    super(paramIOperand);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "notNull";
  }
  
  public Boolean isNotNull(com.belnevo.sfxnet.System.Object paramObject)
  {
    // Presence is judged by the operand's sort key rather than by evaluate. A null key therefore
    // gives false, whatever evaluate would return.
    return Boolean.valueOf(super.getOperand().getSortKey(paramObject) != null);
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Object evaluate(com.belnevo.sfxnet.System.Object paramObject)
  {
    return isNotNull(paramObject);
  }
}
