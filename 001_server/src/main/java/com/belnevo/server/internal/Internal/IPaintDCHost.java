/*
 * Maps a drawing-context object to the IHotSpot at that context; IGraphicsEx holds one of these
 * through setPaintHost.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IPaintDCHost
{
	IHotSpot findHotSpot(com.belnevo.sfxnet.System.Object dc);

	static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}
}
