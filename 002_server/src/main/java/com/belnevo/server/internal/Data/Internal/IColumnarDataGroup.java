/*
 * A data group that is also an item, so it can be nested and enumerated by index. It adds an
 * expanded flag, a column count and a column object for each index.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Internal.IIndexableEnumerable_1;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IColumnarDataGroup extends IDataGroup, IDataGroupItem, IIndexableEnumerable_1<IDataGroupItem>, IEnumerable<IDataGroupItem>, com.belnevo.sfxnet.System.Collections.IEnumerable
{
	boolean isExpanded();
	int getColumnCount();
	com.belnevo.sfxnet.System.Object getColumn(int index);
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}

}
