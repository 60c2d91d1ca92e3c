/*
 * Abstract base for parser objects that decide through isCompatible whether they accept a value
 * and build new values through createValue; GetAssembly returns a new assembly object on each
 * call.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.XamlObjectStub;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class BuiltinParser extends XamlObjectStub
{
    protected BuiltinParser()
    {
    }

    @Override
    public abstract boolean isCompatible(com.belnevo.sfxnet.System.Object value);

    public abstract com.belnevo.sfxnet.System.Object createValue();

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Base_8();
    }
}
