/*
 * Wraps a string-keyed dictionary of CommandUpdate values, created empty in the constructor so it
 * is non-null until it is reassigned.
 */
package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ContextCommandUpdates extends Object
{
  public Dictionary<String, CommandUpdate> updates = null;

  public ContextCommandUpdates()
  {
    this.updates = new Dictionary();
  }

  public Object _shallowCopyFrom(Object $source) {
    super._shallowCopyFrom((ContextCommandUpdates)$source);
    // The dictionary itself is shared with the source, so entries added through either object
    // appear in both.
    this.updates = ((ContextCommandUpdates)$source).updates;
    return this;
  }

  public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }
}
