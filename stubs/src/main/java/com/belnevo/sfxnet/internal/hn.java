// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.CustomLineCap;

/** A pen (.NET System.Drawing.Pen) under the runtime's short names; Pen implements it. */
public interface hn
{
	/** Color. */
	Color gc();

	float getWidth();

	/** Set Width. */
	void l(float value);

	/** LineJoin: 0 Miter, 1 Bevel, 2 Round, 3 MiterClipped. */
	int getLineJoin();

	/** Set LineJoin. */
	void bc(int value);

	float getMiterLimit();

	/** DashOffset. */
	float gd();

	/** DashStyle: 0 Solid, 1 Dash, 2 Dot, 3 DashDot, 4 DashDotDot, 5 Custom. */
	int ge();

	/** DashPattern, in multiples of the width. */
	float[] gi();

	/** StartCap: 0 Flat, 1 Square, 2 Round, 3 Triangle, 255 Custom. */
	int gf();

	int getEndCap();

	/** CustomStartCap. */
	CustomLineCap gg();

	/** CustomEndCap. */
	CustomLineCap gh();

	/** Brush. */
	Brush gj();

	/** The stroke that draws with this pen. */
	java.awt.Stroke toStroke();

	/** The paint that draws with this pen. */
	java.awt.Paint toPaint();
}
