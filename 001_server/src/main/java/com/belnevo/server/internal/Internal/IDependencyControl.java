/*
 * A control with a settable dirty flag and an ActionResultItem. Both can be read, but this
 * interface can change only the dirty flag.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.Ajax.ActionResultItem;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDependencyControl
{
    boolean isDirty();
    void setDirty(boolean value);
    
    ActionResultItem getActionResult();
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }
}
