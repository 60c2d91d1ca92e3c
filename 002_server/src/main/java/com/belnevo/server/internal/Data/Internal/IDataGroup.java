/*
 * A group of data items that is itself an item, so groups nest. It says whether it contains
 * subgroups and gives its item property descriptors, its title and a title for a given field.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Internal.IIndexableEnumerable_1;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDataGroup extends IDataGroupItem, IIndexableEnumerable_1<IDataGroupItem>, IEnumerable<IDataGroupItem>, com.belnevo.sfxnet.System.Collections.IEnumerable
{
	boolean isContainsGroups();
	PropertyDescriptorCollection getItemDescriptors();
	String getTitle();
	String getTitleFor(DataField field);
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}

}
