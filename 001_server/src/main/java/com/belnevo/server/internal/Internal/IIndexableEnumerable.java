/*
 * Adds a count and positional access to a non-generic enumerable, so callers can read items by
 * index as well as by enumeration. Items come back as the library's Object type.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IIndexableEnumerable extends IEnumerable
{
	int getCount();

	com.belnevo.sfxnet.System.Object getItemObject(int index);

	static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}
}
