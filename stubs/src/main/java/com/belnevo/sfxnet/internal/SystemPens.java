// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;


/** Pens of the system colours (.NET System.Drawing.SystemPens). */
public class SystemPens extends com.belnevo.sfxnet.System.Object
{
	private static final Pen BORDER = new Pen(SystemColors.borderColor());

	/** The pen of the border colour (ControlDark); callers clone it before changing it. */
	public static Pen borderPen()
	{
		return BORDER;
	}
}
