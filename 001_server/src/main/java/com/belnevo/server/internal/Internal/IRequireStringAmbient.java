/*
 * Declares one setter that hands an implementer an IStringAmbient, and no getter to read it back.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IRequireStringAmbient
{
	void setStringAmbient(IStringAmbient p0); 

	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
