/*
 * A behavior with no fields of its own; AjaxBehavior.Render writes its formatted type name like
 * any other behavior.
 */
package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ContextMenuBehavior extends AjaxBehavior
{
  public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }
}
