/*
 * A command context that also exposes an ICommandCollection, giving code that holds the context a
 * route to its commands.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IExternalCommandContext extends ICommandContext
{
    ICommandCollection getCommands();
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }
}
