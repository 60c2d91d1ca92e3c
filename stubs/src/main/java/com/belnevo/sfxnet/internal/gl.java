// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.PointF;

/** What a path gradient brush (.NET PathGradientBrush) tells its readers. */
public interface gl
{
	int GetHashCode();

	/** CenterColor. */
	Color eI();

	/** CenterPoint. */
	PointF eJ();

	/** SurroundColors. */
	Color[] eK();

	/** Blend, null while interpolation colours are set. */
	fu em();

	/** InterpolationColors, null when none are set. */
	fv en();

	/** Rectangle: the bounds of the path. */
	ia ep();

	/** Transform (a copy). */
	gi eq();
}
