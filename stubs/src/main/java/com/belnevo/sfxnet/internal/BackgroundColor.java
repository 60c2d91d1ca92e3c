// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/** Background colours. */
public class BackgroundColor extends com.belnevo.sfxnet.System.Object
{
	public static Color transparent()
	{
		return Color.getTransparent();
	}
}
