/*
 * Declares what an object built from markup offers: a layout rectangle, content, initialization, a
 * compatibility check and ways to set properties by name. AsObject only reports its assembly.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.RectangleF;

public abstract interface IXamlObject
{
  public abstract RectangleF getLayoutInfo();

  public abstract com.belnevo.sfxnet.System.Object getContent();

  public abstract void initialize(com.belnevo.sfxnet.System.Object paramObject);

  public abstract boolean isCompatible(com.belnevo.sfxnet.System.Object paramObject);

  public abstract int getPropertyIndex(String paramString);

  /**
   * Takes a target object as well as the name; Grid uses this to store the cell placement on a
   * child shape rather than on itself.
   */
  public abstract boolean setProperty(com.belnevo.sfxnet.System.Object paramObject1, String paramString, com.belnevo.sfxnet.System.Object paramObject2);

  /**
   * Receives the value as text; LineShape and ImageBrush return true when they take the name and
   * otherwise pass it to their base class.
   */
  public abstract boolean setAttribute(String paramString1, String paramString2);

  public abstract boolean setObjectProperty(String paramString, com.belnevo.sfxnet.System.Object paramObject);

  public static class AsObject
  {
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Base_8();
    }
  }
}
