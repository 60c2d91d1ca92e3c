/*
 * Carries four line-style settings, three ints and a float miter limit, which _shallowCopyFrom
 * copies from another LayoutInfo after the base copy.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class LayoutInfo extends Object
{
    public int endLineCap = 0;
    public int lineJoin = 0;
    public float miterLimit = 0.0f;
    public int startLineCap = 0;

    /**
     * The field initialiser sets miterLimit to 0, but this overrides it, so a new instance starts with
     * miterLimit -1.
     */
    public LayoutInfo()
    {
        miterLimit = -1;
    }
    @Override
    public Object _shallowCopyFrom(Object _obj_)
    {
        // The argument must be a LayoutInfo, or this cast throws ClassCastException before any
        // field is touched.
        super._shallowCopyFrom((LayoutInfo)((Object)_obj_));
        endLineCap = ((LayoutInfo)_obj_).endLineCap;
        lineJoin = ((LayoutInfo)_obj_).lineJoin;
        miterLimit = ((LayoutInfo)_obj_).miterLimit;
        startLineCap = ((LayoutInfo)_obj_).startLineCap;

        return this;
    }

    public static Assembly GetAssembly()
    {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }
}
