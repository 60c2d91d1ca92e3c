/*
 * Fixes Condition's branch type to DateTime, so a Boolean test picks between two DateTime-valued
 * operands; evaluation, operand handling and persistence all come from Condition.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class DateTimeCondition
  extends Condition<DateTime>
{
  public DateTimeCondition() {}
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
}
