// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.SizeF;

/** A RectangleF built from a location and a size. */
public class FloatRectangle extends RectangleF
{
	public FloatRectangle(PointF location, SizeF size)
	{
		super(location, size);
	}
}
