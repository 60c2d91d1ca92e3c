// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;

/** Brushes of the system colours (.NET System.Drawing.SystemBrushes). */
public class SystemBrushes extends com.belnevo.sfxnet.System.Object
{
	private static final SolidBrush TEXT = new SolidBrush(SystemColors.textColor());

	/** The brush of the control text colour. */
	public static Brush textBrush()
	{
		return TEXT;
	}
}
