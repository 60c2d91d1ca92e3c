/*
 * Holds fixed string names for range options: All, Current, CurrentDetail and their tooltip
 * variants, each equal to its constant's name without the Name suffix.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class RangeOptions extends com.belnevo.sfxnet.System.Object
{

    public static final String AllName = "All";
    public static final String CurrentName = "Current";
    public static final String CurrentDetailName = "CurrentDetail";
    public static final String ToolTipCurrentName = "ToolTipCurrent";
    public static final String ToolTipCurrentDetailName = "ToolTipCurrentDetail";

    /**
     * Returns a new assembly object on each call.
     */
    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Data_8();
    }
}
