/*
 * A property that may be bound to data, reporting whether it is bound, whether it is read-only,
 * and its current bound value.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDataBoundPropertyDescriptor 
{
	boolean isReadOnly();
	boolean isBound();
	com.belnevo.sfxnet.System.Object getBoundValue();
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}

}
