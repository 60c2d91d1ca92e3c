/*
 * A member of a data group that holds a read and write link to its parent group.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDataGroupItem 
{
	IDataGroup getGroup();
	void setGroup(IDataGroup value);
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}

}
