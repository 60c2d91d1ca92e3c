// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.GradientPaint;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.GraphicsState;
import com.belnevo.sfxnet.internal.fn;
import com.belnevo.sfxnet.internal.fz;
import com.belnevo.sfxnet.internal.gi;
import com.belnevo.sfxnet.internal.hn;
import com.belnevo.sfxnet.internal.ia;
import com.belnevo.sfxnet.internal.ib;
import com.belnevo.sfxnet.internal.ie;

/**
 * A drawing surface on an image (.NET System.Drawing.Graphics) over java.awt.Graphics2D, headless.
 * Angles are degrees clockwise; transform operations take a MatrixOrder (0 Prepend: applied before
 * the current transform, 1 Append). Modes: SmoothingMode (aH: 2 HighQuality and 4 AntiAlias smooth,
 * 0, 1 and 3 do not), TextRenderingHint (aI: 1 and 2 without anti-aliasing), InterpolationMode (aF:
 * 5 NearestNeighbor, 2/4/7 bicubic, the others bilinear), CompositingMode (0 SourceOver, 1 SourceCopy). Text is laid out in lines with the
 * StringFormat's alignments, word wrap and clipping to the layout rectangle.
 */
public class Graphics extends com.belnevo.sfxnet.System.Object
{
	/** The context text is measured in, independent of any graphics' transform. */
	static final java.awt.font.FontRenderContext MEASURING_CONTEXT = new java.awt.font.FontRenderContext(null, true, true);

	private final java.awt.Graphics2D g;
	private int smoothingMode;
	private int textRenderingHint;
	private int interpolationMode = 3;
	private int compositingMode;

	private Graphics(Image target)
	{
		this.g = target.getBufferedImage().createGraphics();
		this.g.setRenderingHint(java.awt.RenderingHints.KEY_FRACTIONALMETRICS, java.awt.RenderingHints.VALUE_FRACTIONALMETRICS_ON);
		applyHints();
	}

	/** FromImage: a graphics that draws on the image. */
	public static Graphics fromImage(Image image)
	{
		if (image == null)
		{
			throw new ArgumentNullException("Value cannot be null.", "image");
		}
		return new Graphics(image);
	}

	/** FromImage(image). */
	public static Graphics a(Image image)
	{
		return fromImage(image);
	}

	public void dispose()
	{
		this.g.dispose();
	}

	/** Dispose. */
	public void d()
	{
		dispose();
	}

	/** Flush: drawing into a BufferedImage completes synchronously, so nothing is pending. */
	public void fo()
	{
	}

	// ---------------------------------------------------------------- modes

	private void applyHints()
	{
		this.g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, this.smoothingMode == 2 || this.smoothingMode == 4 ? java.awt.RenderingHints.VALUE_ANTIALIAS_ON : java.awt.RenderingHints.VALUE_ANTIALIAS_OFF);
		this.g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, this.textRenderingHint == 1 || this.textRenderingHint == 2 ? java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_OFF : java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		java.lang.Object interpolation;
		switch (this.interpolationMode)
		{
			case 5:
				interpolation = java.awt.RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR;
				break;
			case 2:
			case 4:
			case 7:
				interpolation = java.awt.RenderingHints.VALUE_INTERPOLATION_BICUBIC;
				break;
			default:
				interpolation = java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR;
				break;
		}
		this.g.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, interpolation);
	}

	/** Set SmoothingMode. */
	public void aH(int mode)
	{
		this.smoothingMode = mode;
		applyHints();
	}

	/** Set TextRenderingHint. */
	public void aI(int hint)
	{
		this.textRenderingHint = hint;
		applyHints();
	}

	/** Set InterpolationMode. */
	public void aF(int mode)
	{
		this.interpolationMode = mode;
		applyHints();
	}

	/** InterpolationMode. */
	public int fk()
	{
		return this.interpolationMode;
	}

	/** CompositingMode: 0 SourceOver blends drawn pixels over the target, 1 SourceCopy replaces them. */
	public int getCompositingMode()
	{
		return this.compositingMode;
	}

	public void setCompositingMode(int mode)
	{
		this.compositingMode = mode;
		this.g.setComposite(mode == 1 ? java.awt.AlphaComposite.Src : java.awt.AlphaComposite.SrcOver);
	}

	// ---------------------------------------------------------------- transform

	/** Transform (a copy). */
	public DrawStyle eq()
	{
		return getTransform();
	}

	public DrawStyle getTransform()
	{
		return new DrawStyle(this.g.getTransform());
	}

	public void setTransform(gi matrix)
	{
		this.g.setTransform(matrix.toAffineTransform());
	}

	/** Set Transform. */
	public void b(gi matrix)
	{
		setTransform(matrix);
	}

	private void combine(java.awt.geom.AffineTransform op, int order)
	{
		java.awt.geom.AffineTransform at = this.g.getTransform();
		if (order == 1)
		{
			at.preConcatenate(op);
		}
		else
		{
			at.concatenate(op);
		}
		this.g.setTransform(at);
	}

	/** MultiplyTransform(matrix, order). */
	public void b(gi matrix, int order)
	{
		combine(matrix.toAffineTransform(), order);
	}

	/** TranslateTransform(dx, dy). */
	public void e(float dx, float dy)
	{
		d(dx, dy, 0);
	}

	/** TranslateTransform(dx, dy, order). */
	public void d(float dx, float dy, int order)
	{
		combine(java.awt.geom.AffineTransform.getTranslateInstance(dx, dy), order);
	}

	/** RotateTransform(angle). */
	public void b(float angle)
	{
		b(angle, 0);
	}

	/** RotateTransform(angle, order). */
	public void b(float angle, int order)
	{
		combine(java.awt.geom.AffineTransform.getRotateInstance(Math.toRadians(angle)), order);
	}

	public void scaleTransform(float sx, float sy, int order)
	{
		combine(java.awt.geom.AffineTransform.getScaleInstance(sx, sy), order);
	}

	/** ScaleTransform(sx, sy, order). */
	public void c(float sx, float sy, int order)
	{
		scaleTransform(sx, sy, order);
	}

	// ---------------------------------------------------------------- clip and state

	/** SetClip(region): the region, in current coordinates, becomes the clip. */
	public void setClip(ib region)
	{
		this.g.setClip(region.toArea());
	}

	/** SetClip(region). */
	public void a(ib region)
	{
		setClip(region);
	}

	public void resetClip()
	{
		this.g.setClip(null);
	}

	/** ResetClip. */
	public void fr()
	{
		resetClip();
	}

	/** What a saved state restores. */
	private static final class Snapshot
	{
		final java.awt.geom.AffineTransform transform;
		final java.awt.Shape deviceClip;
		final int smoothingMode;
		final int textRenderingHint;
		final int interpolationMode;
		final int compositingMode;

		Snapshot(Graphics graphics)
		{
			this.transform = graphics.g.getTransform();
			java.awt.Shape clip = graphics.g.getClip();
			this.deviceClip = clip == null ? null : this.transform.createTransformedShape(clip);
			this.smoothingMode = graphics.smoothingMode;
			this.textRenderingHint = graphics.textRenderingHint;
			this.interpolationMode = graphics.interpolationMode;
			this.compositingMode = graphics.compositingMode;
		}
	}

	/** Save: the current transform, clip and modes. */
	public fz fs()
	{
		return new fz(this, new Snapshot(this));
	}

	public GraphicsState save()
	{
		return fs();
	}

	public void restore(GraphicsState state)
	{
		if (state.getOwner() != this)
		{
			return;
		}
		Snapshot s = (Snapshot)state.getSnapshot();
		this.g.setTransform(new java.awt.geom.AffineTransform());
		this.g.setClip(s.deviceClip);
		this.g.setTransform(s.transform);
		this.smoothingMode = s.smoothingMode;
		this.textRenderingHint = s.textRenderingHint;
		this.interpolationMode = s.interpolationMode;
		applyHints();
		setCompositingMode(s.compositingMode);
	}

	/** Restore(state). */
	public void a(fz state)
	{
		restore(state);
	}

	// ---------------------------------------------------------------- shapes

	private void fill(com.belnevo.sfxnet.System.Drawing.Brush brush, java.awt.Shape shape)
	{
		if (brush == null)
		{
			throw new ArgumentNullException("Value cannot be null.", "brush");
		}
		java.awt.Paint paint = brush.toPaint();
		if (paint != null)
		{
			this.g.setPaint(paint);
			this.g.fill(shape);
		}
	}

	private void draw(hn pen, java.awt.Shape shape)
	{
		if (pen == null)
		{
			throw new ArgumentNullException("Value cannot be null.", "pen");
		}
		java.awt.Paint paint = pen.toPaint();
		if (paint != null)
		{
			this.g.setPaint(paint);
			this.g.setStroke(pen.toStroke());
			this.g.draw(shape);
		}
	}

	private static java.awt.geom.Rectangle2D.Float rect(float x, float y, float width, float height)
	{
		return new java.awt.geom.Rectangle2D.Float(x, y, width, height);
	}

	private static java.awt.geom.Path2D.Float poly(float[] xs, float[] ys, boolean closed)
	{
		java.awt.geom.Path2D.Float path = new java.awt.geom.Path2D.Float(java.awt.geom.Path2D.WIND_EVEN_ODD);
		for (int i = 0; i < xs.length; i++)
		{
			if (i == 0)
			{
				path.moveTo(xs[i], ys[i]);
			}
			else
			{
				path.lineTo(xs[i], ys[i]);
			}
		}
		if (closed && xs.length > 0)
		{
			path.closePath();
		}
		return path;
	}

	private static java.awt.geom.Path2D.Float poly(Point[] points, boolean closed)
	{
		float[] xs = new float[points.length];
		float[] ys = new float[points.length];
		for (int i = 0; i < points.length; i++)
		{
			xs[i] = points[i].getX();
			ys[i] = points[i].getY();
		}
		return poly(xs, ys, closed);
	}

	private static java.awt.geom.Path2D.Float poly(PointF[] points, boolean closed)
	{
		float[] xs = new float[points.length];
		float[] ys = new float[points.length];
		for (int i = 0; i < points.length; i++)
		{
			xs[i] = points[i].getX();
			ys[i] = points[i].getY();
		}
		return poly(xs, ys, closed);
	}

	/** FillRectangle(brush, x, y, width, height). */
	public void a(com.belnevo.sfxnet.System.Drawing.Brush brush, float x, float y, float width, float height)
	{
		fill(brush, rect(x, y, width, height));
	}

	/** FillRectangle(brush, x, y, width, height). */
	public void a(com.belnevo.sfxnet.System.Drawing.Brush brush, int x, int y, int width, int height)
	{
		fill(brush, new java.awt.Rectangle(x, y, width, height));
	}

	/** FillRectangle(brush, rect). */
	public void b(com.belnevo.sfxnet.System.Drawing.Brush brush, Rectangle rect)
	{
		a(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	/** FillRectangles(brush, rects). */
	public void a(com.belnevo.sfxnet.System.Drawing.Brush brush, Rectangle[] rects)
	{
		for (Rectangle r : rects)
		{
			b(brush, r);
		}
	}

	/** DrawRectangle(pen, x, y, width, height). */
	public void a(hn pen, float x, float y, float width, float height)
	{
		draw(pen, rect(x, y, width, height));
	}

	/** DrawRectangle(pen, x, y, width, height). */
	public void a(hn pen, int x, int y, int width, int height)
	{
		draw(pen, new java.awt.Rectangle(x, y, width, height));
	}

	/** DrawRectangles(pen, rects). */
	public void a(hn pen, Rectangle[] rects)
	{
		for (Rectangle r : rects)
		{
			a(pen, r.getX(), r.getY(), r.getWidth(), r.getHeight());
		}
	}

	/** FillEllipse(brush, x, y, width, height). */
	public void b(com.belnevo.sfxnet.System.Drawing.Brush brush, float x, float y, float width, float height)
	{
		fill(brush, new java.awt.geom.Ellipse2D.Float(x, y, width, height));
	}

	/** FillEllipse(brush, x, y, width, height). */
	public void b(com.belnevo.sfxnet.System.Drawing.Brush brush, int x, int y, int width, int height)
	{
		b(brush, (float)x, (float)y, (float)width, (float)height);
	}

	/** DrawEllipse(pen, x, y, width, height). */
	public void c(hn pen, float x, float y, float width, float height)
	{
		draw(pen, new java.awt.geom.Ellipse2D.Float(x, y, width, height));
	}

	/** DrawEllipse(pen, x, y, width, height). */
	public void c(hn pen, int x, int y, int width, int height)
	{
		c(pen, (float)x, (float)y, (float)width, (float)height);
	}

	/** DrawLine(pen, x1, y1, x2, y2). */
	public void b(hn pen, float x1, float y1, float x2, float y2)
	{
		draw(pen, new java.awt.geom.Line2D.Float(x1, y1, x2, y2));
	}

	/** DrawLine(pen, x1, y1, x2, y2). */
	public void b(hn pen, int x1, int y1, int x2, int y2)
	{
		b(pen, (float)x1, (float)y1, (float)x2, (float)y2);
	}

	/** DrawArc(pen, x, y, width, height, startAngle, sweepAngle). */
	public void a(hn pen, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		draw(pen, new java.awt.geom.Arc2D.Float(x, y, width, height, -startAngle, -sweepAngle, java.awt.geom.Arc2D.OPEN));
	}

	/** DrawArc(pen, x, y, width, height, startAngle, sweepAngle). */
	public void a(hn pen, int x, int y, int width, int height, float startAngle, float sweepAngle)
	{
		a(pen, (float)x, (float)y, (float)width, (float)height, startAngle, sweepAngle);
	}

	/** FillPie(brush, rect, startAngle, sweepAngle). */
	public void a(com.belnevo.sfxnet.System.Drawing.Brush brush, Rectangle rect, float startAngle, float sweepAngle)
	{
		fill(brush, new java.awt.geom.Arc2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), -startAngle, -sweepAngle, java.awt.geom.Arc2D.PIE));
	}

	/** DrawPie(pen, rect, startAngle, sweepAngle). */
	public void a(hn pen, Rectangle rect, float startAngle, float sweepAngle)
	{
		draw(pen, new java.awt.geom.Arc2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), -startAngle, -sweepAngle, java.awt.geom.Arc2D.PIE));
	}

	/** FillPolygon(brush, points). */
	public void a(com.belnevo.sfxnet.System.Drawing.Brush brush, Point[] points)
	{
		fill(brush, poly(points, true));
	}

	/** FillPolygon(brush, points). */
	public void a(com.belnevo.sfxnet.System.Drawing.Brush brush, PointF[] points)
	{
		fill(brush, poly(points, true));
	}

	/** DrawPolygon(pen, points). */
	public void b(hn pen, Point[] points)
	{
		draw(pen, poly(points, true));
	}

	/** DrawPolygon(pen, points). */
	public void b(hn pen, PointF[] points)
	{
		draw(pen, poly(points, true));
	}

	/** DrawLines(pen, points). */
	public void a(hn pen, Point[] points)
	{
		draw(pen, poly(points, false));
	}

	/** DrawLines(pen, points). */
	public void a(hn pen, PointF[] points)
	{
		draw(pen, poly(points, false));
	}

	/** FillPath(brush, path). */
	public void a(com.belnevo.sfxnet.System.Drawing.Brush brush, GraphicsPath path)
	{
		fill(brush, path.toShape());
	}

	/** DrawPath(pen, path). */
	public void a(hn pen, GraphicsPath path)
	{
		draw(pen, path.toShape());
	}

	/**
	 * DrawCurve(pen, points, offset, numberOfSegments, tension): a cardinal spline through the
	 * points from offset, numberOfSegments segments long.
	 */
	public void a(hn pen, Point[] points, int offset, int numberOfSegments, float tension)
	{
		int n = points.length;
		if (offset < 0 || numberOfSegments < 1 || offset + numberOfSegments >= n)
		{
			throw new com.belnevo.sfxnet.internal.ArgumentException("Parameter is not valid.");
		}
		java.awt.geom.Path2D.Float path = new java.awt.geom.Path2D.Float();
		float t = tension / 3.0F;
		path.moveTo(points[offset].getX(), points[offset].getY());
		for (int i = offset; i < offset + numberOfSegments; i++)
		{
			Point p0 = points[Math.max(i - 1, 0)];
			Point p1 = points[i];
			Point p2 = points[i + 1];
			Point p3 = points[Math.min(i + 2, n - 1)];
			path.curveTo(p1.getX() + t * (p2.getX() - p0.getX()), p1.getY() + t * (p2.getY() - p0.getY()),
				p2.getX() - t * (p3.getX() - p1.getX()), p2.getY() - t * (p3.getY() - p1.getY()),
				p2.getX(), p2.getY());
		}
		draw(pen, path);
	}

	// ---------------------------------------------------------------- images

	/**
	 * Draws the source rectangle of the image (pixels) into the destination rectangle (current
	 * coordinates), recoloured by the attributes when given.
	 */
	private void drawImage(Image image, float dx, float dy, float dw, float dh, float sx, float sy, float sw, float sh, GradientPaint attributes)
	{
		if (image == null)
		{
			throw new ArgumentNullException("Value cannot be null.", "image");
		}
		if (sw == 0.0F || sh == 0.0F || dw == 0.0F || dh == 0.0F)
		{
			return;
		}
		java.awt.image.BufferedImage img = image.getBufferedImage();
		int x0 = Math.max(0, (int)Math.floor(Math.min(sx, sx + sw)));
		int y0 = Math.max(0, (int)Math.floor(Math.min(sy, sy + sh)));
		int x1 = Math.min(img.getWidth(), (int)Math.ceil(Math.max(sx, sx + sw)));
		int y1 = Math.min(img.getHeight(), (int)Math.ceil(Math.max(sy, sy + sh)));
		if (x1 <= x0 || y1 <= y0)
		{
			return;
		}
		java.awt.image.BufferedImage part = img.getSubimage(x0, y0, x1 - x0, y1 - y0);
		if (attributes != null)
		{
			part = attributes.apply(part);
		}
		java.awt.geom.AffineTransform at = new java.awt.geom.AffineTransform();
		at.translate(dx, dy);
		at.scale(dw / sw, dh / sh);
		at.translate(x0 - sx, y0 - sy);
		java.awt.Shape oldClip = this.g.getClip();
		this.g.clip(rect(Math.min(dx, dx + dw), Math.min(dy, dy + dh), Math.abs(dw), Math.abs(dh)));
		try
		{
			this.g.drawImage(part, at, null);
		}
		finally
		{
			this.g.setClip(oldClip);
		}
	}

	/** DrawImage(image, x, y) at the image's size. */
	public void a(Image image, float x, float y)
	{
		drawImage(image, x, y, image.getWidth(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), null);
	}

	/** DrawImage(image, x, y) at the image's size. */
	public void a(Image image, int x, int y)
	{
		a(image, (float)x, (float)y);
	}

	/** DrawImage(image, point) at the image's size. */
	public void a(Image image, Point point)
	{
		a(image, (float)point.getX(), (float)point.getY());
	}

	/** DrawImage(image, rect): the whole image scaled into the rectangle. */
	public void a(Image image, ia rect)
	{
		drawImage(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), 0, 0, image.getWidth(), image.getHeight(), null);
	}

	/** DrawImage(image, destRect, srcRect, unit); units are pixels. */
	public void a(Image image, ia destRect, ia srcRect, int unit)
	{
		drawImage(image, destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight(), srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight(), null);
	}

	/** DrawImage(image, x, y, srcRect, unit): the source part unscaled at x, y. */
	public void a(Image image, float x, float y, ia srcRect, int unit)
	{
		drawImage(image, x, y, srcRect.getWidth(), srcRect.getHeight(), srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight(), null);
	}

	/** DrawImage(image, x, y, srcRect, unit): the source part unscaled at x, y. */
	public void a(Image image, int x, int y, Rectangle srcRect, int unit)
	{
		drawImage(image, x, y, srcRect.getWidth(), srcRect.getHeight(), srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight(), null);
	}

	/** DrawImage(image, x, y, srcRect, unit). */
	public void drawImage(Image image, int x, int y, Rectangle srcRect, int unit)
	{
		a(image, x, y, srcRect, unit);
	}

	/** DrawImage(image, x, y, width, height): the whole image scaled. */
	public void drawImage(Image image, int x, int y, int width, int height)
	{
		drawImage(image, x, y, width, height, 0, 0, image.getWidth(), image.getHeight(), null);
	}

	/** DrawImage(image, destRect, srcX, srcY, srcWidth, srcHeight, unit, attributes). */
	public void a(Image image, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int unit, GradientPaint attributes)
	{
		drawImage(image, destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight(), srcX, srcY, srcWidth, srcHeight, attributes);
	}

	/** DrawImage(image, destRect, srcX, srcY, srcWidth, srcHeight, unit, attributes). */
	public void a(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int unit, GradientPaint attributes)
	{
		a(image, destRect, (float)srcX, (float)srcY, (float)srcWidth, (float)srcHeight, unit, attributes);
	}

	/** DrawImage(image, destRect, srcX, srcY, srcWidth, srcHeight, unit, attributes). */
	public void drawImage(Image image, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int unit, GradientPaint attributes)
	{
		a(image, destRect, (float)srcX, (float)srcY, (float)srcWidth, (float)srcHeight, unit, attributes);
	}

	// ---------------------------------------------------------------- text

	/** One laid-out line: its text, where it starts in the string, its width and its place. */
	private static final class Line
	{
		final java.lang.String text;
		final int start;
		final float width;
		float x;
		float y;

		Line(java.lang.String text, int start, float width)
		{
			this.text = text;
			this.start = start;
			this.width = width;
		}
	}

	/** The laid-out text: its lines, line height and ascent. */
	private static final class Layout
	{
		final java.util.List<Line> lines = new java.util.ArrayList<>();
		java.awt.Font font;
		float lineHeight;
		float ascent;
		float padding;

		float width()
		{
			float w = 0.0F;
			for (Line line : this.lines)
			{
				w = Math.max(w, line.width);
			}
			return this.lines.isEmpty() ? 0.0F : w + 2 * this.padding;
		}

		float height()
		{
			return this.lines.size() * this.lineHeight;
		}
	}

	private static float advance(java.awt.Font font, java.lang.String text)
	{
		return text.isEmpty() ? 0.0F : (float)font.getStringBounds(text, MEASURING_CONTEXT).getWidth();
	}

	private static java.lang.String stripTrailing(java.lang.String text)
	{
		int end = text.length();
		while (end > 0 && text.charAt(end - 1) == ' ')
		{
			end--;
		}
		return text.substring(0, end);
	}

	/** Removes hotkey markers: "&x" shows x, "&&" shows "&". */
	private static java.lang.String removeHotkeys(java.lang.String text)
	{
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '&' && i + 1 < text.length())
			{
				c = text.charAt(++i);
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/** Breaks the text into lines, wrapping at maxWidth when it is positive and wrapping is on. */
	private static Layout layout(java.lang.String text, Font font, float maxWidth, ie format)
	{
		Layout layout = new Layout();
		layout.font = font.toAwtFont();
		java.awt.font.LineMetrics metrics = layout.font.getLineMetrics("Xg", MEASURING_CONTEXT);
		layout.lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
		layout.ascent = metrics.getAscent();
		layout.padding = format != null && format.isTypographic() ? 0.0F : font.getSizeInPixels() / 6.0F;
		if (text == null || text.isEmpty())
		{
			return layout;
		}
		int flags = format == null ? 0 : format.hd();
		if (format != null && format.getHotkeyPrefix() != 0)
		{
			text = removeHotkeys(text);
		}
		boolean trailing = (flags & 2048) != 0;
		boolean wrap = maxWidth > 0.0F && (flags & 4096) == 0;
		float room = maxWidth - 2 * layout.padding;
		int start = 0;
		while (start <= text.length())
		{
			int end = text.indexOf('\n', start);
			if (end < 0)
			{
				end = text.length();
			}
			int stop = end > start && text.charAt(end - 1) == '\r' ? end - 1 : end;
			java.lang.String paragraph = text.substring(start, stop);
			if (!wrap)
			{
				layout.lines.add(new Line(paragraph, start, advance(layout.font, trailing ? paragraph : stripTrailing(paragraph))));
			}
			else
			{
				wrapParagraph(layout, paragraph, start, room, trailing);
			}
			if (end == text.length())
			{
				break;
			}
			start = end + 1;
		}
		return layout;
	}

	private static void wrapParagraph(Layout layout, java.lang.String paragraph, int offset, float room, boolean trailing)
	{
		int lineStart = 0;
		int n = paragraph.length();
		if (n == 0)
		{
			layout.lines.add(new Line("", offset, 0.0F));
			return;
		}
		while (lineStart < n)
		{
			// take words (each with its following spaces) while the line still fits
			int end = lineStart;
			int fitEnd = -1;
			while (end < n)
			{
				int next = end;
				while (next < n && paragraph.charAt(next) != ' ')
				{
					next++;
				}
				while (next < n && paragraph.charAt(next) == ' ')
				{
					next++;
				}
				if (advance(layout.font, stripTrailing(paragraph.substring(lineStart, next))) > room && fitEnd >= 0)
				{
					break;
				}
				if (advance(layout.font, stripTrailing(paragraph.substring(lineStart, next))) > room)
				{
					// one word wider than the line: break it between characters
					int c = lineStart + 1;
					while (c < next && advance(layout.font, paragraph.substring(lineStart, c + 1)) <= room)
					{
						c++;
					}
					fitEnd = c;
					break;
				}
				fitEnd = next;
				end = next;
			}
			java.lang.String line = paragraph.substring(lineStart, fitEnd);
			layout.lines.add(new Line(line, offset + lineStart, advance(layout.font, trailing ? line : stripTrailing(line))));
			lineStart = fitEnd;
		}
	}

	/** Places the lines in the layout rectangle (a point when its size is 0) by the format's alignments. */
	private static void place(Layout layout, float x, float y, float width, float height, ie format)
	{
		int alignment = format == null ? 0 : format.getAlignment();
		int lineAlignment = format == null ? 0 : format.hh();
		if (format != null && (format.hd() & 1) != 0 && alignment != 1)
		{
			alignment = 2 - alignment;
		}
		float total = layout.height();
		float top = lineAlignment == 1 ? y + (height - total) / 2.0F : lineAlignment == 2 ? y + height - total : y;
		for (Line line : layout.lines)
		{
			float w = line.width + 2 * layout.padding;
			float left = alignment == 1 ? x + (width - w) / 2.0F : alignment == 2 ? x + width - w : x;
			line.x = left + layout.padding;
			line.y = top;
			top += layout.lineHeight;
		}
	}

	private void drawLines(Layout layout, com.belnevo.sfxnet.System.Drawing.Brush brush, java.awt.Shape clip)
	{
		if (brush == null)
		{
			throw new ArgumentNullException("Value cannot be null.", "brush");
		}
		java.awt.Paint paint = brush.toPaint();
		if (paint == null || layout.lines.isEmpty())
		{
			return;
		}
		java.awt.Shape oldClip = this.g.getClip();
		if (clip != null)
		{
			this.g.clip(clip);
		}
		try
		{
			this.g.setPaint(paint);
			this.g.setFont(layout.font);
			for (Line line : layout.lines)
			{
				if (!line.text.isEmpty())
				{
					this.g.drawString(line.text, line.x, line.y + layout.ascent);
				}
			}
		}
		finally
		{
			this.g.setClip(oldClip);
		}
	}

	/** DrawString(text, font, brush, layoutRect, format): wrapped at the rectangle's width and clipped to it. */
	public void a(java.lang.String text, Font font, com.belnevo.sfxnet.System.Drawing.Brush brush, ia layoutRect, ie format)
	{
		Layout layout = layout(text, font, layoutRect.getWidth(), format);
		place(layout, layoutRect.getX(), layoutRect.getY(), layoutRect.getWidth(), layoutRect.getHeight(), format);
		boolean clip = (format == null || (format.hd() & 16384) == 0) && layoutRect.getWidth() > 0 && layoutRect.getHeight() > 0;
		drawLines(layout, brush, clip ? layoutRect.toAwt() : null);
	}

	/** DrawString(text, font, brush, x, y, format): aligned about the point. */
	public void a(java.lang.String text, Font font, com.belnevo.sfxnet.System.Drawing.Brush brush, float x, float y, ie format)
	{
		Layout layout = layout(text, font, 0.0F, format);
		place(layout, x, y, 0.0F, 0.0F, format);
		drawLines(layout, brush, null);
	}

	/** DrawString(text, font, brush, x, y, format). */
	public void a(java.lang.String text, Font font, com.belnevo.sfxnet.System.Drawing.Brush brush, int x, int y, ie format)
	{
		a(text, font, brush, (float)x, (float)y, format);
	}

	/** DrawString(text, font, brush, point, format). */
	public void a(java.lang.String text, Font font, com.belnevo.sfxnet.System.Drawing.Brush brush, PointF point, ie format)
	{
		a(text, font, brush, point.getX(), point.getY(), format);
	}

	/** MeasureString(text, font): one line per line break, no wrapping. */
	public SizeF measureString(java.lang.String text, Font font)
	{
		Layout layout = layout(text, font, 0.0F, null);
		return new SizeF(layout.width(), layout.height());
	}

	/** MeasureString(text, font). */
	public SizeF a(java.lang.String text, Font font)
	{
		return measureString(text, font);
	}

	/** MeasureString(text, font, width): wrapped at the width. */
	public SizeF measureString(java.lang.String text, Font font, int width)
	{
		Layout layout = layout(text, font, width, null);
		return new SizeF(layout.width(), layout.height());
	}

	/** MeasureString(text, font, width). */
	public SizeF a(java.lang.String text, Font font, int width)
	{
		return measureString(text, font, width);
	}

	/** MeasureString(text, font, origin, format): no wrapping. */
	public SizeF measureString(java.lang.String text, Font font, PointF origin, ie format)
	{
		Layout layout = layout(text, font, 0.0F, format);
		return new SizeF(layout.width(), layout.height());
	}

	/** MeasureString(text, font, layoutArea, format): wrapped at the area's width, no taller than it. */
	public SizeF measureString(java.lang.String text, Font font, SizeF layoutArea, ie format)
	{
		Layout layout = layout(text, font, layoutArea.getWidth(), format);
		float height = layout.height();
		if (layoutArea.getHeight() > 0.0F)
		{
			height = Math.min(height, layoutArea.getHeight());
		}
		return new SizeF(layout.width(), height);
	}

	/**
	 * MeasureCharacterRanges(text, font, layoutRect, format): for each of the format's character
	 * ranges, the area its characters take when the text is drawn in the rectangle.
	 */
	public ib[] a(java.lang.String text, Font font, ia layoutRect, ie format)
	{
		Layout layout = layout(text, font, layoutRect.getWidth(), format);
		place(layout, layoutRect.getX(), layoutRect.getY(), layoutRect.getWidth(), layoutRect.getHeight(), format);
		fn[] ranges = format == null ? new fn[0] : format.getRanges();
		ib[] result = new ib[ranges.length];
		for (int r = 0; r < ranges.length; r++)
		{
			java.awt.geom.Area area = new java.awt.geom.Area();
			int first = ranges[r].getFirst();
			int last = first + ranges[r].getLength();
			for (Line line : layout.lines)
			{
				int from = Math.max(first, line.start) - line.start;
				int to = Math.min(last, line.start + line.text.length()) - line.start;
				if (from < to)
				{
					float x = line.x + advance(layout.font, line.text.substring(0, from));
					float w = advance(layout.font, line.text.substring(from, to));
					area.add(new java.awt.geom.Area(rect(x, line.y, w, layout.lineHeight)));
				}
			}
			result[r] = new ib(area);
		}
		return result;
	}
}
