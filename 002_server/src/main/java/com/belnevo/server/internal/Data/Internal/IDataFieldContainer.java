/*
 * Owner of a DataFieldCollection that is told about list changes through setDataBinding with the
 * list-changed event arguments.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ListChangedEventArgs;

public interface IDataFieldContainer
{
	DataFieldCollection getDataFields();
	void setDataBinding(ListChangedEventArgs e);
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}

}
