/*
 * Declares one paint entry point that receives the IGraphicsEx drawing surface and the client
 * rectangle to cover.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IPainter
{
	void paintArea(IGraphicsEx g, Rectangle clientRect);

	static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}
}
