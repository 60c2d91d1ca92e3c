/*
 * Read-only view of a command UI: whether it is active, the size it prefers and the font used for
 * its text. None of these can be set through the interface.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ICommandUI
{
    boolean isActive();
    
    Size getPreferredSize();
    
    Font getTextFont();
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }
}
