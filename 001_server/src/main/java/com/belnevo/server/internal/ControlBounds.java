/*
 * Holds a control's position and size as four public int fields, each starting at 0.
 * _shallowCopyFrom copies all four from another instance.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ControlBounds extends com.belnevo.sfxnet.System.Object {

    // defined as fields.
    public int height = 0;
    public int width = 0;
    public int x = 0;
    public int y = 0;

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value) {
        // A value that is not a ControlBounds makes the cast throw before any field is copied.
        super._shallowCopyFrom((ControlBounds) value);
        height = ((ControlBounds) value).height;
        width = ((ControlBounds) value).width;
        x = ((ControlBounds) value).x;
        y = ((ControlBounds) value).y;
        return this;
    }

    public static Assembly GetAssembly() {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }
}
