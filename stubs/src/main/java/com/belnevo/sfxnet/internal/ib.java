// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An area (.NET System.Drawing.Region) over java.awt.geom.Area. */
public class ib extends com.belnevo.sfxnet.System.Object
{
	private java.awt.geom.Area area;

	public ib(ia rect)
	{
		this.area = new java.awt.geom.Area(rect.toAwt());
	}

	public ib(GraphicsPath path)
	{
		this.area = new java.awt.geom.Area(path.toShape());
	}

	public ib(java.awt.Shape shape)
	{
		this.area = new java.awt.geom.Area(shape);
	}

	public java.awt.geom.Area toArea()
	{
		return new java.awt.geom.Area(this.area);
	}

	/** The bounds of the area (in the coordinates it was made in). */
	public RectangleF getBounds(com.belnevo.sfxnet.System.Drawing.Graphics graphics)
	{
		java.awt.geom.Rectangle2D r = this.area.getBounds2D();
		return new RectangleF((float)r.getX(), (float)r.getY(), (float)r.getWidth(), (float)r.getHeight());
	}

	/** GetBounds(graphics). */
	public RectangleF b(com.belnevo.sfxnet.System.Drawing.Graphics graphics)
	{
		return getBounds(graphics);
	}

	/** Dispose: drops the area. */
	public void d()
	{
		this.area = new java.awt.geom.Area();
	}
}
