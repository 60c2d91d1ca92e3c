/*
 * Declares an enumerable list with a count and a settable selected index. Every other member takes
 * or returns int values, and addRange takes an int[].
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ISubCommandList extends IEnumerable
{
	int getCount();
	
	int getSelectedIndex();
	void setSelectedIndex(int p0);
	
	int getItemInt32(int p0);
	void setItemInt32(int p0, int p1);
	
	void Add(int p0);
	void addRange(int[] p0);
	void insertAt(int p0, int p1);
	void removeAt(int p0); 

	int indexOf(int p0);

	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
