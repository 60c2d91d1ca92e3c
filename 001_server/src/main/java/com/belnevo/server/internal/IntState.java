/*
 * Holds one mutable int counter; _shallowCopyFrom runs the base copy, takes the counter from
 * another IntState and returns this so calls can chain.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class IntState extends Object
{
    public int count = 0;


    @Override
    public Object _shallowCopyFrom(Object _obj_)
    {
        super._shallowCopyFrom((IntState)((Object)_obj_));
        count = ((IntState)_obj_).count;

        return this;
    }

    public static Assembly GetAssembly()
    {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }
}
