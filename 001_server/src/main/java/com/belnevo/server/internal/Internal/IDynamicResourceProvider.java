/*
 * Registers a resource string with its MIME type against an HttpRequestEvent. The method returns
 * nothing, so the caller gets no result from the registration.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.HttpRequestEvent;

public interface IDynamicResourceProvider
{
    void registerResource(HttpRequestEvent _appRelativeImageUrl, String _res, String _mimetype);
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }
}
