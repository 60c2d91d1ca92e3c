// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A table cell (.NET TableCell): a td holding its text as given, or its children when it has no text (as a TextLabel does). */
public class TableCell extends TextLabel
{
	public TableCell()
	{
		super("td");
	}
}
