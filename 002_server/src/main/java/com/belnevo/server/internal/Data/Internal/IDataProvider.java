/*
 * A data source that can be enumerated and is also an IDataSourceProvider. It exposes its property
 * descriptor list through getDataSource.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.IDataSourceProvider;
import com.belnevo.server.internal.data.PropertyDescriptorList;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDataProvider extends IDataSourceProvider, IEnumerable
{
	PropertyDescriptorList getDataSource();
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}

}
