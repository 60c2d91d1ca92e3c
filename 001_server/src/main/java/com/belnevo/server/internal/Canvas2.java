/*
 * Abstract base with a protected no-argument constructor and an empty dispose; GetAssembly returns
 * a new BelneVo_WebForms_Base_8 on each call.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class Canvas2 extends Object
{

	protected Canvas2()
	{
	}

	public void dispose()
	{
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
