package com.belnevo.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The assembly of the data part: every class of this part answers it from GetAssembly(). Its
 * precompiled controls are listed by the companion BelneVo_WebForms_Data_8_Lib.
 */
public class BelneVo_WebForms_Data_8 extends Assembly
{
	public BelneVo_WebForms_Data_8()
	{
		super();

		fullName = "BelneVo.WebForms.Data.8, Version=0.0.5422.26978, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
		imageRuntimeVersion = "0.0.0.0";
	}
}
