// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing;

/**
 * Base of the brushes (.NET System.Drawing.Brush). Each brush hands Graphics a java.awt.Paint in
 * world coordinates through toPaint(); a brush that has none paints nothing.
 */
public class Brush extends com.belnevo.sfxnet.System.Object
{
	public Brush()
	{
	}

	/** The paint that fills with this brush, or null when the brush paints nothing. */
	public java.awt.Paint toPaint()
	{
		return null;
	}

	public com.belnevo.sfxnet.System.Object Clone()
	{
		return (com.belnevo.sfxnet.System.Object)_memberwiseClone();
	}

	/** Java brushes hold no native resources; a disposed brush stays usable as in the JDK. */
	public void dispose()
	{
	}

	/** Dispose. */
	public void d()
	{
		dispose();
	}
}
