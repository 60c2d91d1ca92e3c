/*
 * Checks that a single operand has no value and yields true when it is missing. It can wrap a
 * Boolean field directly or any operand, and evaluate delegates to isNull.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.BooleanDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class BooleanIsNull
  extends UnaryOperation
{
  public BooleanIsNull() {}
  
  public BooleanIsNull(BooleanDataField paramBooleanDataField)
  {
    super(paramBooleanDataField);
  }
  
  public BooleanIsNull(IOperand_1 paramIOperand)
  {
    super(paramIOperand);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "isNull";
  }
  
  public Boolean isNull(com.belnevo.sfxnet.System.Object paramObject)
  {
    // This is the exact inverse of BooleanIsNotNull: the operand's sort key, not its evaluated
    // value, is compared with null.
    return Boolean.valueOf(super.getOperand().getSortKey(paramObject) == null);
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Object evaluate(com.belnevo.sfxnet.System.Object paramObject)
  {
    return isNull(paramObject);
  }
}
