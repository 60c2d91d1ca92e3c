/*
 * Extends ICommandContext with access to a ContextCommandUpdates object, so code that holds such a
 * context can reach its command updates.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.Ajax.ContextCommandUpdates;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IContextWithUpdates extends ICommandContext
{
    ContextCommandUpdates getCommandUpdates();
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }
}
