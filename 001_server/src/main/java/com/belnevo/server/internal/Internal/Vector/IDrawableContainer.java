/*
 * Declares an object that exposes a BindingCollection and a ResourceDictionary; AsObject only
 * reports the assembly the interface belongs to.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract interface IDrawableContainer
{
  public abstract BindingCollection getBindings();

  public abstract ResourceDictionary getResources();

  public static class AsObject
  {
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Base_8();
    }
  }
}
