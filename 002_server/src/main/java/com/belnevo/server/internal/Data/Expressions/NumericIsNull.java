/*
 * Reports whether one numeric operand lacks a value for a given item, judged by a null sort key.
 * evaluate returns the answer as a boxed Boolean.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class NumericIsNull
  extends UnaryOperation
{
  public NumericIsNull() {}
  
  public NumericIsNull(NumericDataField field)
  {
    super(field);
  }
  
  public NumericIsNull(IOperand_1 operand)
  {
    super(operand);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "isNull";
  }
  
  public Boolean isNull(com.belnevo.sfxnet.System.Object obj)
  {
    // The check uses getSortKey, not evaluate. It is the exact opposite of NumericIsNotNull for
    // the same operand and item.
    return Boolean.valueOf(super.getOperand().getSortKey(obj) == null);
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Object evaluate(com.belnevo.sfxnet.System.Object obj)
  {
    return isNull(obj);
  }
}
