/*
 * Evaluates its single operand as a DateTime for an object and yields that value's getDate()
 * result, under the operator name dateOfDateTime.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DateOfDateTime extends UnaryOperation
{
  public DateOfDateTime() {}
  
  public DateOfDateTime(DateTimeDataField operand)
  {
    super(operand);
  }
  
  public DateOfDateTime(IOperand_1 operand)
  {
    super(operand);
  }
  
  @Override
  protected String getOperatorName()
  {
    return "dateOfDateTime";
  }
  
  public DateTime dateOf(com.belnevo.sfxnet.System.Object obj)
  {
    // The operand must evaluate to a DateTime: another type fails the cast, and a null result
    // makes getDate throw NullPointerException.
    DateTime time = (DateTime)super.getOperand().evaluate(obj);
    return time.getDate();
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  @Override
  public Object evaluate(com.belnevo.sfxnet.System.Object obj)
  {
    return dateOf(obj);
  }
}
