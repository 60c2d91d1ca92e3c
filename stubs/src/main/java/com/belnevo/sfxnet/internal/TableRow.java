// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.ControlCollection;

/** A table row (.NET TableRow); its cells are its child controls. */
public class TableRow extends WebControl
{
	public TableRow()
	{
		super("tr");
	}

	public ControlCollection getCells()
	{
		return getControls();
	}
}
