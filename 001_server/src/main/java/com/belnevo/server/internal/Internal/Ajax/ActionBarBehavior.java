/*
 * A behavior carrying an array of command items and a showLeft flag, written out through
 * AjaxBehavior.Render like any other behavior.
 */
package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ActionBarBehavior extends AjaxBehavior
{
  public CommandItem[] commands = null;
  public boolean showLeft = false;

  public Object _shallowCopyFrom(Object $source) {
    super._shallowCopyFrom((ActionBarBehavior)$source);
    // The commands array is shared with the source, so later changes to its elements show in both
    // objects.
    this.commands = ((ActionBarBehavior)$source).commands;
    this.showLeft = ((ActionBarBehavior)$source).showLeft;
    return this;
  }

  public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }
}
