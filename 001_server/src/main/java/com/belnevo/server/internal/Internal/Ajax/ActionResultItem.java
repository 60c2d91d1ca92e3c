/*
 * Pairs an id string with a data string; ActionResult holds an array of these, and the shallow
 * copy replaces both references from another item.
 */
package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ActionResultItem extends Object
{
  public String data = null;
  public String id = null;

  public Object _shallowCopyFrom(Object $source) {
    super._shallowCopyFrom((ActionResultItem)$source);
    this.data = ((ActionResultItem)$source).data;
    this.id = ((ActionResultItem)$source).id;
    return this;
  }

  public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }
}
