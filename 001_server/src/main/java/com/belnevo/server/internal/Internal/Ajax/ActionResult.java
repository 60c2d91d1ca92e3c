/*
 * Collects result items with a ticket number and turns the whole object into text through the
 * serializer.
 */
package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Serializer;

public final class ActionResult extends Object
{
  public ActionResultItem[] items = null;
  public int ticket = 0;
  
  public String Render()
  {
    Serializer serializer = new Serializer();
    // Raises the serializer's length limit to the largest int before serializing, unlike the
    // serializer in AjaxBehavior.Render, which keeps whatever limit it starts with.
    serializer.setMaxLength(Integer.MAX_VALUE);
    return serializer.serialize(this);
  }

  public Object _shallowCopyFrom(Object $source) {
    super._shallowCopyFrom((ActionResult)$source);
    this.items = ((ActionResult)$source).items;
    this.ticket = ((ActionResult)$source).ticket;
    return this;
  }

  public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }
}
