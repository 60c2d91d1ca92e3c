/*
 * Holds a public static version suffix, set to ".8" by the static initializer, and a factory that
 * returns a new BelneVo_WebForms_Data_8 object on every call.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class DataAssemblyInfo extends com.belnevo.sfxnet.System.Object
{
	public static String versionSuffix = null;

	static
	{
		versionSuffix = ".8";
	}

	
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
