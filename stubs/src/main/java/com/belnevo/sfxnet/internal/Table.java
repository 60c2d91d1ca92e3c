// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.ControlCollection;

/** A table (.NET Table); its rows are its child controls. */
public class Table extends WebControl
{
	public Table()
	{
		super("table");
	}

	public ControlCollection getRows()
	{
		return getControls();
	}

	public void setCellPadding(int value)
	{
		getAttributes().set("cellpadding", java.lang.Integer.toString(value));
	}

	public void setCellSpacing(int value)
	{
		getAttributes().set("cellspacing", java.lang.Integer.toString(value));
	}
}
