// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing;

/** A brush of one colour (.NET System.Drawing.SolidBrush). */
public class SolidBrush extends Brush
{
	private final Color color = new Color();

	public SolidBrush(Color color)
	{
		this.color.assign(color);
	}

	public Color getColor()
	{
		return this.color.copy();
	}

	/** Color. */
	public Color gc()
	{
		return getColor();
	}

	public void setColor(Color value)
	{
		this.color.assign(value);
	}

	/** Set Color. */
	public void i(Color value)
	{
		setColor(value);
	}

	@Override
	public java.awt.Paint toPaint()
	{
		return this.color.toAwtColor();
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new SolidBrush(this.color);
	}
}
