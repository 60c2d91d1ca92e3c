/*
 * A behavior with a single integer, serverMethod, starting at zero, which is serialized with the
 * type name when AjaxBehavior.Render writes it.
 */
package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ClickBehavior extends AjaxBehavior
{
  public int serverMethod = 0;

  public Object _shallowCopyFrom(Object $source) {
    super._shallowCopyFrom((ClickBehavior)$source);
    this.serverMethod = ((ClickBehavior)$source).serverMethod;
    return this;
  }

  public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }
}
