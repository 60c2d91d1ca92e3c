/*
 * A data provider with several views. Each view is a property descriptor list fetched by integer
 * index, in addition to the one returned by getDataSource.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.IDataSourceProvider;
import com.belnevo.server.internal.data.PropertyDescriptorList;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IMultiViewDataProvider extends IDataSourceProvider, IDataProvider, IEnumerable
{
	PropertyDescriptorList getView(int index);
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}

}
