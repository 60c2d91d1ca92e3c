/*
 * Serves resources from one in-memory stream that the constructor creates. resolveStream returns
 * that same stream for every request and ignores the request info, path and type. onAttach does
 * nothing.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.RenderContext;
import com.belnevo.sfxnet.internal.RequestInfo;
import com.belnevo.sfxnet.internal.ResourceHandler;

public class StreamResourceHandler extends ResourceHandler {

    private Stream stream = null;

    public StreamResourceHandler() {
        this.stream = new MemoryStream();
    }    

    public void onAttach(RenderContext context) {
        // do nothing here
    }

    public com.belnevo.sfxnet.System.Object resolveStream(RequestInfo requestInfo, String physicalPath, Type resType) {
        // Each call returns the same object, so later callers see what earlier ones wrote into it.
        return this.stream;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
        super._shallowCopyFrom((StreamResourceHandler)other);

        // The copy takes the other handler's stream reference, so both handlers resolve to one
        // shared stream.
        this.stream = ((StreamResourceHandler)other).stream;

        return this;
    }

    /**
     * Gets the assembly to which the instance belongs.
     * 
     * @return The assembly to which the instance belongs.
     */
    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Base_8();
    }
}
