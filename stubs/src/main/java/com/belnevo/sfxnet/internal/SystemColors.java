// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/** The system colours (.NET System.Drawing.SystemColors) as known colours of the default scheme. */
public class SystemColors extends com.belnevo.sfxnet.System.Object
{
	/** ControlDark. */
	public static Color borderColor()
	{
		return Color.fromKnownColor(6);
	}

	/** Control. */
	public static Color controlColor()
	{
		return Color.fromKnownColor(5);
	}

	/** GrayText. */
	public static Color grayTextColor()
	{
		return Color.fromKnownColor(12);
	}

	/** ControlLight. */
	public static Color gutterColor()
	{
		return Color.fromKnownColor(8);
	}

	/** Highlight. */
	public static Color highlightColor()
	{
		return Color.fromKnownColor(13);
	}

	/** ControlText. */
	static Color textColor()
	{
		return Color.fromKnownColor(10);
	}
}
