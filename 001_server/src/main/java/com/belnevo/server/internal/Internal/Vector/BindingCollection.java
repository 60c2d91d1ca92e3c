/*
 * Keeps DataBinding entries in the list returned by J() and looks them up by name. findBinding
 * scans them in order, and getOrAddBinding either returns what findBinding found or appends a new
 * binding with that name.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.DataBinding;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class BindingCollection extends CollectionBase
{

	public DataBinding getItemBinding(int index)
	{
		return (DataBinding)J().getItemObject(index);
	}

	public DataBinding findBinding(String paramString)
	{
		// This is a linear scan. It returns the first entry whose name matches according to
		// String.r. On an empty collection, or when nothing matches, it returns null.
		IEnumerator v = ((IEnumerable) J()).v();
		while (v.D())
		{
			DataBinding localStyleBinding = (DataBinding)v.F();
			if (com.belnevo.sfxnet.System.String.r(localStyleBinding.getName(), paramString))
				return localStyleBinding;
		}
		return null;
	}

	public DataBinding getOrAddBinding(String paramString)
	{
		DataBinding localStyleBinding = findBinding(paramString);
		// A binding is created, named and appended only when the lookup fails, so the next lookup
		// with the same name finds this instance.
		if (localStyleBinding == null)
		{
			localStyleBinding = new DataBinding();
			localStyleBinding.setName(paramString);
			J().c(localStyleBinding);
		}
		return localStyleBinding;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
