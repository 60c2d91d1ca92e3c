/*
 * Receives the IDataProvider an object should use, through a single setter.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IAssignDataProvider 
{
	void setDataProvider(IDataProvider value);

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}

}
