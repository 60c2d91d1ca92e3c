// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/** What a linear gradient brush (.NET LinearGradientBrush) tells its readers. */
public interface ge
{
	int GetHashCode();

	/** Blend, null while interpolation colours are set. */
	fu em();

	/** InterpolationColors, null when none are set. */
	fv en();

	/** LinearColors: start and end colour. */
	Color[] eo();

	/** Rectangle: the gradient's extent. */
	ia ep();

	/** Transform (a copy). */
	gi eq();
}
