/*
 * Returns true when its operand yields a null sort key, under the operator name isNull.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DateTimeIsNull extends UnaryOperation
{
  public DateTimeIsNull() {}
  
  public DateTimeIsNull(IOperand_1 operand)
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
    // The exact complement of DateTimeIsNotNull for the same operand; unlike the other date
    // operations, this class has no DateTimeDataField constructor.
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
