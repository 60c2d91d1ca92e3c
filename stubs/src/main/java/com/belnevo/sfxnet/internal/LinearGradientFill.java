// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.PointF;

/** A linear gradient between two points (.NET LinearGradientBrush(PointF, PointF, Color, Color)). */
public class LinearGradientFill extends LinearGradientBrush
{
	public LinearGradientFill(PointF point1, PointF point2, Color color1, Color color2)
	{
		super(point1, point2, color1, color2);
	}

	/** InterpolationColors. */
	public void setStops(GradientStops value)
	{
		setInterpolationColors(value);
	}
}
