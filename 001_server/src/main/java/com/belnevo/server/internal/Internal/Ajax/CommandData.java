/*
 * Holds plain data for a command: a string array of arguments, context and control id strings,
 * integer id and subCommandID, an isSpecial flag and x, y coordinates, all copied by the shallow
 * copy.
 */
package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class CommandData extends Object
{
  public String[] arguments = null;
  public String context = null;
  public String controlID = null;
  public int id = 0;
  public boolean isSpecial = false;
  public int subCommandID = 0;
  public double x = 0.0D;
  public double y = 0.0D;

  public Object _shallowCopyFrom(Object $source) {
    super._shallowCopyFrom((CommandData)$source);
    // Only the arguments array reference is copied, so both objects then share one array.
    this.arguments = ((CommandData)$source).arguments;
    this.context = ((CommandData)$source).context;
    this.controlID = ((CommandData)$source).controlID;
    this.id = ((CommandData)$source).id;
    this.isSpecial = ((CommandData)$source).isSpecial;
    this.subCommandID = ((CommandData)$source).subCommandID;
    this.x = ((CommandData)$source).x;
    this.y = ((CommandData)$source).y;
    return this;
  }

  public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }
}
