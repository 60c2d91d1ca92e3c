/*
 * A behavior carrying four doubles, height, width, x and y, all starting at zero, which
 * AjaxBehavior.Render serializes after the type name; the shallow copy takes all four from another
 * instance.
 */
package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ButtonBehavior extends AjaxBehavior
{
  public double height = 0;
  public double width = 0;
  public double x = 0.0D;
  public double y = 0.0D;

  public Object _shallowCopyFrom(Object $source) {
    super._shallowCopyFrom((ButtonBehavior)$source);
    this.height = ((ButtonBehavior)$source).height;
    this.width = ((ButtonBehavior)$source).width;
    this.x = ((ButtonBehavior)$source).x;
    this.y = ((ButtonBehavior)$source).y;
    return this;
  }

  public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }
}
