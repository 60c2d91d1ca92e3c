/*
 * Pairs a CommandItem array with an imageHandler string behind get and set methods, both starting
 * null. The setter stores the caller's array reference without copying it, so later changes the
 * caller makes to that array are visible through getcommands.
 */
package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class CommandList extends Object
{
  private CommandItem[] commands = null;
  private String imageHandler = null;

  public CommandItem[] getcommands()
  {
    return this.commands;
  }

  public void setcommands(CommandItem[] $value)
  {
    this.commands = $value;
  }

  public String getimageHandler()
  {
    return this.imageHandler;
  }

  public void setimageHandler(String $value)
  {
    this.imageHandler = $value;
  }

  public Object _shallowCopyFrom(Object $source) {
    super._shallowCopyFrom((CommandList)$source);
    this.commands = ((CommandList)$source).commands;
    this.imageHandler = ((CommandList)$source).imageHandler;
    return this;
  }

  public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }
}
