/*
 * Reports four boolean modes and looks up items. getItemAt takes an int, a current ICommandContext
 * and the client rectangle, and returns an ICommandContext, which may be an IHotSpot since that
 * type extends it.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IMapHost
{
	boolean isEditable();
	boolean isReadOnly();
	boolean isSelectable();
	boolean isHighlighted();

	ICommandContext getItemAt(int year, ICommandContext context, Rectangle clientRectangle);

	static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}
}
