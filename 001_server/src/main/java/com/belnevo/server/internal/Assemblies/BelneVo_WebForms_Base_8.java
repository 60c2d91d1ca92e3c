package com.belnevo.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The assembly of the base part (com.belnevo.server): every class of this part answers it from
 * GetAssembly(). The part has no precompiled controls, so both lists stay empty.
 */
public class BelneVo_WebForms_Base_8 extends Assembly
{
	public BelneVo_WebForms_Base_8()
	{
		super();

		fullName = "BelneVo.WebForms.Base.8, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null";
		imageRuntimeVersion = "0.0.0.0";
	}
}
