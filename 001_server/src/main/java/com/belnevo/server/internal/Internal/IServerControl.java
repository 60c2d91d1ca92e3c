/*
 * Declares a settable rendered flag, a preferred Size, a state handler and string lookups;
 * loadPersistReader returns an IPersistReader for a string argument.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IServerControl
{
	boolean isRendered();
	void setRendered(boolean p0);
	
	Size getPreferredSize();
	
	IStateAndOutputHandler getStateHandler();
	IPersistReader loadPersistReader(String p0); 

	/**
	 * Both this method and resolveString map one String to another.
	 */
	String IServerControl_GetStringFromTable(String p0);
	String resolveString(String key);

	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
