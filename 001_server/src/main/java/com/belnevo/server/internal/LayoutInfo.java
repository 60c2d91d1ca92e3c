package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class LayoutInfo extends Object
{
    public int rowIndex = 0;
    public int columnIndex = 0;
    public float weight = 0.0f;
    public int spanCount = 0;

    /**
     * The field initialiser sets weight to 0, but this overrides it, so a new instance starts with
     * weight -1.
     */
    public LayoutInfo()
    {
        weight = -1;
    }
    @Override
    public Object _shallowCopyFrom(Object _obj_)
    {
        // All four fields are copied by value.
        super._shallowCopyFrom((LayoutInfo)((Object)_obj_));
        rowIndex = ((LayoutInfo)_obj_).rowIndex;
        columnIndex = ((LayoutInfo)_obj_).columnIndex;
        weight = ((LayoutInfo)_obj_).weight;
        spanCount = ((LayoutInfo)_obj_).spanCount;

        return this;
    }

    public static Assembly GetAssembly()
    {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }
}
