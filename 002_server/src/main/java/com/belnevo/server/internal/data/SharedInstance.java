/*
 * Lazy single instance: getInstance creates it on the first call and returns the same object
 * afterwards. It has no fields and is the second parameter type of InvokeCommand targets.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class SharedInstance extends com.belnevo.sfxnet.System.Object
{
   private static SharedInstance instance = null;

   public static SharedInstance getInstance()
      {
      if (instance == null)
      {
         instance = new SharedInstance();
      }
      return instance;
      }

    public static Assembly GetAssembly()
    {
    	return new BelneVo_WebForms_Data_8();
    }
}
