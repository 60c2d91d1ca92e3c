/*
 * Records per-control values, an id and a value string with enabled, visible and originator flags,
 * all starting at false or null, and can take them all from another instance by shallow copy.
 */
package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ContextMenuControlState extends Object
{
  public boolean enabled = false;
  public String id = null;
  public boolean originator = false;
  public String value = null;
  public boolean visible = false;

  /**
   * The source is cast before the base copy runs, so a source of another type throws
   * ClassCastException before any field changes.
   */
  public Object _shallowCopyFrom(Object $source) {
    super._shallowCopyFrom((ContextMenuControlState)$source);
    this.enabled = ((ContextMenuControlState)$source).enabled;
    this.id = ((ContextMenuControlState)$source).id;
    this.originator = ((ContextMenuControlState)$source).originator;
    this.value = ((ContextMenuControlState)$source).value;
    this.visible = ((ContextMenuControlState)$source).visible;
    return this;
  }

  public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }
}
