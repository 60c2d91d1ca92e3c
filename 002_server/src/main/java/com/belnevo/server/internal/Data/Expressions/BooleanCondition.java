/*
 * A Condition whose result type is Boolean; it adds only the assembly accessor.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class BooleanCondition
  extends Condition<Boolean>
{
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
}
