/*
 * Groups an array of ContextMenuItem with a title string; the shallow copy shares the same array,
 * so edits to its elements through either object show in both.
 */
package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ContextMenuItems extends Object
{
  public ContextMenuItem[] items = null;
  public String title = null;

  public Object _shallowCopyFrom(Object $source) {
    super._shallowCopyFrom((ContextMenuItems)$source);
    this.items = ((ContextMenuItems)$source).items;
    this.title = ((ContextMenuItems)$source).title;
    return this;
  }

  public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }
}
