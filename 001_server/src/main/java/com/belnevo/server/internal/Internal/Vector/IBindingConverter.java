/*
 * Declares a converter that turns one object into another, with a second object passed alongside;
 * AsObject only reports the assembly the interface belongs to.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract interface IBindingConverter
{
  public abstract com.belnevo.sfxnet.System.Object convert(com.belnevo.sfxnet.System.Object paramObject1, com.belnevo.sfxnet.System.Object paramObject2);

  public static class AsObject
  {
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Base_8();
    }
  }
}
