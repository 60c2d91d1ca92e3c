/*
 * Wraps one BuiltinParser and exposes it as an IXamlObject. getInnerObject produces a value by
 * calling the parser's createValue each time it is asked, with nothing cached here.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.Vector.BuiltinParser;
import com.belnevo.server.internal.Internal.Vector.IXamlObject;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ParserHolder extends Object
{
    /**
     * A holder built with a null parser throws NullPointerException here.
     */
    public Object getInnerObject()
    {
        return parser.createValue();
    }

    private BuiltinParser parser = null;


    public IXamlObject asXamlObject()
    {
        return parser;
    }

    public ParserHolder(BuiltinParser parser)
    {
        this.parser = parser;
    }

    @Override
    public Object _shallowCopyFrom(Object _obj_)
    {
        super._shallowCopyFrom((ParserHolder)((Object)_obj_));
        // Copies the reference, so the copy and its source share one parser.
        parser = ((ParserHolder)((Object)_obj_)).parser;

        return this;
    }

    public static Assembly GetAssembly()
    {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }
}
