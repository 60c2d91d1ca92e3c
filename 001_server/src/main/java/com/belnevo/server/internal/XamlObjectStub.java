/*
 * A minimal IXamlObject that only remembers the owner passed to initialize and returns it from
 * getContent. Every other member answers with a fixed result: an empty layout rectangle, no
 * compatibility, property index 0, and false from each setter. Callers therefore see every
 * property and attribute as rejected.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.Vector.IXamlObject;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.RectangleF;

public class XamlObjectStub extends Object implements IXamlObject
{
    private Object owner = null;

    
    public RectangleF getLayoutInfo()
    {
        return RectangleF.Empty;
    }

    public Object getContent()
    {
        // Returns null until initialize has been called.
        return owner;
    }

    public void initialize(Object owner)
    {
        this.owner = owner;
    }

    public boolean isCompatible(Object sourceObject)
    {
        return false;
    }

    public int getPropertyIndex(String name)
    {
        return 0;
    }

    public boolean setProperty(Object value, String bindName, Object context)
    {
        return false;
    }

    public boolean setAttribute(String name, String value)
    {
        return false;
    }

    public boolean setObjectProperty(String name, Object value)
    {
        return false;
    }

    @Override
    public Object _shallowCopyFrom(Object _obj_)
    {
        super._shallowCopyFrom((XamlObjectStub)((Object)_obj_));
        // The owner reference is shared with the source, not duplicated.
        owner = ((XamlObjectStub)_obj_).owner;

        return this;
    }

    public static Assembly GetAssembly()
    {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }
}
