/*
 * Declares a menu control that holds a command id, a ContextMenuHost, an IContextMenuItem and an
 * anchor object. It can be shown in place, shown at a point or hidden. contains tests whether a
 * given menu object belongs to this control.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.ContextMenuHost;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IMenuControl
{
	int getCommandId();
	void setCommandId(int value);

	ContextMenuHost getMenu();
	void setMenu(ContextMenuHost value);

	IContextMenuItem getMenuItem();
	void setMenuItem(IContextMenuItem value);

	com.belnevo.sfxnet.System.Object getAnchor();
	void setAnchor(com.belnevo.sfxnet.System.Object value);

	void show();

	/**
	 * The owner is write-only here; no getter is declared.
	 */
	void setOwner(com.belnevo.sfxnet.System.Object owner);

	void hide();
	void showAt(Point point);

	boolean contains(com.belnevo.sfxnet.System.Object menu);

	static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}
}
