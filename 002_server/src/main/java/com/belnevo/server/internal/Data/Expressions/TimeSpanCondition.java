/*
 * Declares a Condition typed to TimeSpan values, adding only the GetAssembly accessor shared by
 * the expression classes.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;

public class TimeSpanCondition extends Condition<TimeSpan>
{
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
}
