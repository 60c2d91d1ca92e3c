/*
 * Declares a tool bar with a settable ICommandCollection and visible flag, a read-only enabled
 * flag, an ICollection of items and an int-array selectItems.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IToolBar
{
	ICommandCollection getCommands();
	void setCommands(ICommandCollection p0);
	boolean isVisible();
	void setVisible(boolean p0);
	boolean isEnabled();
	
	ICollection getItems();
	void selectItems(int[] p0);

	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
