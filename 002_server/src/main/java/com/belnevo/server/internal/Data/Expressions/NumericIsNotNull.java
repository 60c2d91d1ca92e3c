/*
 * Reports whether one numeric operand has a value for a given item. It judges this by whether the
 * operand's sort key for the item is non-null, and evaluate returns the answer as a boxed Boolean.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class NumericIsNotNull
  extends UnaryOperation
{
  public NumericIsNotNull() {}
  
  public NumericIsNotNull(NumericDataField field)
  {
    super(field);
  }
  
  public NumericIsNotNull(IOperand_1 operand)
  {
    super(operand);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "notNull";
  }
  
  public Boolean isNotNull(com.belnevo.sfxnet.System.Object obj)
  {
    // The check uses getSortKey, not evaluate, so the result depends only on whether the operand
    // yields a sort key for this item.
    return Boolean.valueOf(super.getOperand().getSortKey(obj) != null);
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Object evaluate(com.belnevo.sfxnet.System.Object obj)
  {
    return isNotNull(obj);
  }
}
