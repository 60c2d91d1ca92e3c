/*
 * Holds the checked and visible state for a command; ContextCommandUpdates keeps instances of it
 * by string key.
 */
package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class CommandUpdate extends Object
{
  public boolean isChecked = false;
  public boolean visible = false;

  /**
   * visible starts true while isChecked stays false, so a fresh instance reads as visible and
   * unchecked.
   */
  public CommandUpdate()
  {
    this.visible = true;
  }

  public Object _shallowCopyFrom(Object $source) {
    super._shallowCopyFrom((CommandUpdate)$source);
    this.isChecked = ((CommandUpdate)$source).isChecked;
    this.visible = ((CommandUpdate)$source).visible;
    return this;
  }

  public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }
}
