// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;

/** Stock brushes (.NET System.Drawing.Brushes). */
public class fm extends com.belnevo.sfxnet.System.Object
{
	private static final SolidBrush WHITE = new SolidBrush(Color.fromName("White"));

	/** The white brush, the backdrop of images rendered for embedding. */
	public static Brush dd()
	{
		return WHITE;
	}
}
