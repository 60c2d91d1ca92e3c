/*
 * Exposes a fixed assembly suffix string and a static GetAssembly that builds a new
 * BelneVo_WebForms_Base_8 assembly object on every call.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Provides access to the assembly.
 */
public class AssemblyRef extends com.belnevo.sfxnet.System.Object  {

    /**
     * Assembly suffix.
     */
    public final static String assemblySuffix = ".8";    

    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Base_8();
    }
    
}
