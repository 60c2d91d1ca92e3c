/*
 * Declares a settable ID, a read-only key, and add and remove methods that both take a
 * MethodDelegate<String> listener.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.MethodDelegate;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IStringIndexed
{
	String getID();
	void setID(String p0);
	String getKey();
	void addListener(MethodDelegate<String> p0);
	void removeListener(MethodDelegate<String> p0);

	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
