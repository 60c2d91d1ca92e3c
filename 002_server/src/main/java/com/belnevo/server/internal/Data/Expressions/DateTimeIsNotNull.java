/*
 * Returns true when its single operand yields a non-null sort key for the object, under the
 * operator name notNull.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DateTimeIsNotNull extends UnaryOperation
{
  public DateTimeIsNotNull() {}
  
  public DateTimeIsNotNull(DateTimeDataField operand)
  {
    super(operand);
  }
  
  public DateTimeIsNotNull(IOperand_1 operand)
  {
    super(operand);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "notNull";
  }
  
  public Boolean notNull(com.belnevo.sfxnet.System.Object obj)
  {
    // Null-ness is judged by getSortKey, not evaluate; for a Condition operand that is its
    // evaluated value passed through ValueConverter.toObject.
    return Boolean.valueOf(super.getOperand().getSortKey(obj) != null);
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Object evaluate(com.belnevo.sfxnet.System.Object obj)
  {
    return notNull(obj);
  }
}
