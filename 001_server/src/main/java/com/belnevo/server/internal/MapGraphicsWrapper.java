/*
 * Sits in front of another IGraphicsEx and forwards each drawing call to it. Alongside that, it
 * feeds its ImageMapBase with shapes showing where the drawing landed: lines, rectangles, circles,
 * polygons, paths and rotated text boxes. paintItem picks the current hot spot item by asking the
 * map host for the item at a role, context and bounds. mapHost must therefore be set through
 * setMapHost before paintItem runs, and target2 through setTarget before any forwarded call.
 * setOrigin and setClipRegion also update the base offset and bounds, not only the target.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IGraphicsExImage;
import com.belnevo.server.internal.Internal.IMapHost;
import com.belnevo.server.internal.Internal.ImageMapBase;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.IntPtr;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleF;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.UnsupportedOperation;

/**
 * Forwards drawing calls to target2. Some calls also record the area they cover, most only while
 * getHotSpotItem is non-null.
 */
public class MapGraphicsWrapper extends ImageMapBase implements IGraphicsEx, Disposable
{
	/**
	 * Only getFontName and setFontName read and write this; it is never passed to the target,
	 * unlike the other properties.
	 */
	private String title = null;
	/**
	 * The wrapped graphics; the forwarding methods dereference it without a null check, so
	 * setTarget must run first.
	 */
	private IGraphicsEx target2 = null;
	/**
	 * Set through setMapHost; paintItem reads it and throws NullPointerException while it is still
	 * null.
	 */
	private IMapHost mapHost = null;

	public Canvas2 getClipRegion()
	{
		return target2.getClipRegion();
	}

	public void setClipRegion(Canvas2 canvas)
	{
		// The target always receives the canvas, even when it is not a GraphicsWrapper.ClipRegion.
		target2.setClipRegion(canvas);

		// Only a GraphicsWrapper.ClipRegion carries a shape whose bounds can be read here; any
		// other canvas, null included, resets the base bounds to Rectangle.EMPTY.
		GraphicsWrapper.ClipRegion clipRgn = (canvas instanceof GraphicsWrapper.ClipRegion) ? (GraphicsWrapper.ClipRegion)canvas : null;
		if (clipRgn != null)
		{
			// the map bounds follow the clip bounds on the current graphics
			RectangleF bounds = clipRgn.getShape().getBounds(target2.getGraphics()).copy();

			// The int casts truncate toward zero rather than round: x 10.7 and width 20.9 become x
			// 10 and width 20, so the right edge moves in from 31.6 to 30.
			Rectangle bounds2 = new Rectangle((int)bounds.getX(), (int)bounds.getY(), (int)bounds.getWidth(), (int)bounds.getHeight());

			super.setBounds(bounds2);
		}
		else
            super.setBounds(Rectangle.EMPTY);
    }

	public Graphics getGraphics()
	{
		return target2.getGraphics();
	}

	public void setGraphics(Graphics graphics)
	{
		target2.setGraphics(graphics);
	}

	public int getTextAlign()
	{
		return target2.getTextAlign();
	}

	public void setTextAlign(int value)
	{
		target2.setTextAlign(value);
	}

	public int getSmoothingMode()
	{
		return target2.getSmoothingMode();
	}

	public String getFontName()
	{
		return title;
	}

	public void setFontName(String value)
	{
		title = value;
	}

	public DrawStyle getTransform()
	{
		return target2.getTransform();
	}

	public void setTransform(DrawStyle value)
	{
		target2.setTransform(value);
	}

	public IGraphicsEx getTarget()
	{
		return target2;
	}

	public void setTarget(IGraphicsEx value)
	{
		target2 = value;
	}

    // Records the map area covered by text placed by the given format and angle
    private void drawAlignedText(String text, Font font, StringFormat format, boolean checkAlign, RectangleF rect, PointF origin, float angle)
    {
        // Nothing is measured or recorded unless getHotSpotItem is non-null.
        if (Object.op_Inequality(super.getHotSpotItem(), null))
        {
            // Measured with hMax 0 and sizeByChars false, the same arguments the point overload of
            // drawString uses, so the target rectangle plays no part in the measure.
            SizeF mtr = target2.measureString(text, font, 0, false);
            // The measure goes through Size and back to SizeF, so the box uses the same integer
            // size as the point overload of drawString.
            SizeF size = Size.toSizeF(mtr.copy().toSize()).duplicate();

			float x = rect.getX();
			float y = rect.getY();

			// A null format falls back to StringFormat.getDefault, so the alignment switches below
			// always have a format to read.
			if (format == null)
			    format = StringFormat.getDefault();

			// With a rectangle, the size is first clamped to it and the box is then placed inside
			// it by alignment; alignment values other than 1 and 2 leave the box at the
			// rectangle's top-left corner.
			if (checkAlign)
			{
				// the text cannot extend past the target rectangle
				size.setWidth(MathUtil.min(size.getWidth(), rect.getWidth()));
				size.setHeight(MathUtil.min(size.getHeight(), rect.getHeight()));

				switch (format.getAlignment())
				{
					// Centred: with left 0, right 100 and a clamped width of 40, x = (0 + 100 -
					// 40) / 2 = 30.
					case 1: x = ((rect.getLeft() + rect.getRight()) - size.getWidth()) / 2; break;
					// Far edge: with right 100 and width 40, the box starts at x = 60 so that it
					// ends on the right edge.
					case 2: x = rect.getRight() - size.getWidth();
						break;
				}
				switch (format.getLineAlignment())
				{
					case 1: y = ((rect.getTop() + rect.getBottom()) - size.getHeight()) / 2; break;
					case 2: y = rect.getBottom() - size.getHeight();
						break;
				}
			}
			else
			{
				// Without a rectangle, x and y are an anchor point, and the box is moved so the
				// anchor sits at the chosen centre or far edge: alignment 1 with width 40 moves x
				// left by 20, and alignment 2 moves it by 40. Line alignment does the same to y,
				// using the height.
				switch (format.getAlignment())
				{
					case 1: x -= (size.getWidth() / 2); break;
					case 2: x -= size.getWidth();
						break;
				}
				switch (format.getLineAlignment())
				{
					case 1: y -= (size.getHeight() / 2); break;
					case 2: y -= size.getHeight();
						break;
				}
			}
			// The box is recorded together with the rotation origin and angle, so the hot spot
			// turns with the text; which origin is used depends on the drawString overload that
			// called in.
			super.addRotatedRect(new RectangleF(x, y, size.getWidth(), size.getHeight()).copy(), origin.copy(), angle);
        }
    }

	public Canvas2 createClip(RectangleF clipRegion)
	{
		return target2.createClip(clipRegion.copy());
	}

	public Canvas2 createClip(GraphicsPath path)
	{
		return target2.createClip(path);
	}

	public void dispose()
	{
		// Disposing the wrapper disposes target2 as well; the map data kept in the base is not
		// touched here.
		target2.dispose();
	}

	public void drawArc(Pen pen, int x, int y, int width, int height, double startAngle, double sweepAngle)
	{
		target2.drawArc(pen, x, y, width, height, (float)startAngle, (float)sweepAngle);
	}

	public void drawArc(Pen pen, float x, float y, float width, float height, double startAngle, double sweepAngle)
	{
		target2.drawArc(pen, x, y, width, height, (float)startAngle, (float)sweepAngle);
	}

	public void drawCurve(Pen outlinePen, Point[] points, int offset, int count, float tension)
	{
		target2.drawCurve(outlinePen, points, offset, count, tension);
	}

	public void drawImage(Image image, RectangleF dstRect)
	{
		target2.drawImage(image, dstRect.copy());
	}

	public void drawImage(Image image, int x, int y)
	{
		target2.drawImage(image, x, y);
	}

	public void drawImage(Image image, float x, float y)
	{
		target2.drawImage(image, x, y);
	}

	public void drawImage(Image image, int x, int y, Rectangle rect)
	{
		target2.drawImage(image, x, y, rect.copy());
	}

	public void drawImage(Image image, float x, float y, RectangleF rect)
	{
		target2.drawImage(image, x, y, rect.copy());
	}

	public void drawImage(Image image, RectangleF rect, float srcX, float srcY, float srcWidth, float srcHeight, int graphicsUnit)
	{
		target2.drawImage(image, rect.copy(), srcX, srcY, srcWidth, srcHeight, graphicsUnit);
	}

	public void drawImage(Image image, Rectangle rect, int srcX, int srcY, int srcWidth, int srcHeight, int graphicsUnit, PaintContext paintContext)
	{
		target2.drawImage(image, rect.copy(), srcX, srcY, srcWidth, srcHeight, graphicsUnit, paintContext);
	}

	public void drawImage(Image image, RectangleF rect, float srcX, float srcY, float srcWidth, float srcHeight, int graphicsUnit, PaintContext paintContext)
	{
		target2.drawImage(image, rect.copy(), srcX, srcY, srcWidth, srcHeight, graphicsUnit, paintContext);
	}

	public void drawImage(Image image, RectangleF rect, float srcX, float srcY, float srcWidth, float srcHeight, int graphicsUnit, PaintContext paintContext, String additionalInfo)
	{
		// additionalInfo is dropped; the call goes to the eight-argument overload, which forwards
		// to the target.
		drawImage(image, rect.copy(), srcX, srcY, srcWidth, srcHeight, graphicsUnit, paintContext);
	}

	public void drawLine(Pen pen, int x1, int y1, int x2, int y2)
	{
		// Recorded before drawing, only while getHotSpotItem is non-null.
		if (Object.op_Inequality(super.getHotSpotItem(), null))
			super.addLine(x1, y1, x2, y2);

		target2.drawLine(pen, x1, y1, x2, y2);
	}

	public void drawLine(Pen pen, float x1, float y1, float x2, float y2)
	{
		if (Object.op_Inequality(super.getHotSpotItem(), null))
			super.addLine(x1, y1, x2, y2);

		target2.drawLine(pen, x1, y1, x2, y2);
	}

	public void drawPolygon(Pen pen, Point[] pnts)
	{
		target2.drawPolygon(pen, pnts);
	}

	public void drawLines(Pen pen, Point[] pnts)
	{
		// Needs at least two points, and each consecutive pair is recorded as one line, so 4
		// points give 3 lines.
		if ((Object.op_Inequality(super.getHotSpotItem(), null)) && (pnts.length > 1))
		{
			Point prev = pnts[0].copy();
			for (int x = 1; x < pnts.length; x++)
			{
				Point pcur = pnts[x].copy();
				super.addLine(prev.getX(),
					prev.getY(),
					pcur.getX(),
					pcur.getY());
				// prev becomes the current point, so the next segment starts where this one ended.
				prev.set(pcur);
			}
		}

		target2.drawLines(pen, pnts);
	}

	public void drawString(String text, Font font, Brush brush, RectangleF dstRect, StringFormat stringFormat)
	{
		// The whole destination rectangle is recorded, not the measured text size as in the point
		// overloads.
		if (Object.op_Inequality(super.getHotSpotItem(), null))
			super.addRect(dstRect.getX(),
				dstRect.getY(),
				dstRect.getWidth(),
				dstRect.getHeight());

		target2.drawString(text, font, brush, dstRect.copy(), stringFormat);
	}

	public void drawString(String text, Font font, Brush brush, int x, int y, StringFormat stringFormat)
	{
		// Int coordinates are widened to float, so both point overloads share one recording path.
		drawString(text, font, brush, (float)x, (float)y, stringFormat);
	}

	public void drawString(String text, Font font, Brush brush, float x, float y, StringFormat stringFormat)
	{
		if (Object.op_Inequality(super.getHotSpotItem(), null))
		{
			SizeF mtr = target2.measureString(text, font, 0, false);
			Size size = mtr.copy().toSize();

			float x1 = x;
			float y1 = y;

			// Same anchor shift as drawAlignedText without a rectangle: alignment 2 with a
			// measured width of 40 and x 100 records the box from x1 = 60; nothing is clamped,
			// since there is no rectangle.
			switch (stringFormat.getAlignment())
			{
				case 1: x1 -= (size.getWidth() / 2); break;
				case 2: x1 -= size.getWidth();
					break;
			}
			switch (stringFormat.getLineAlignment())
			{
				case 1: y1 -= (size.getHeight() / 2); break;
				case 2: y1 -= size.getHeight();
					break;
			}
			super.addRect(x1,
				y1,
				size.getWidth(),
				size.getHeight());
		}

		target2.drawString(text, font, brush, x, y, stringFormat);
	}

	public void drawString(String text, Font font, Brush brush, PointF ptDst, StringFormat stringFormat, float angleDegrees)
	{
        // A zero-size rectangle at the point, with checkAlign false, makes drawAlignedText shift
        // the box around the point, and the same point serves as the rotation origin.
        drawAlignedText(text, font, stringFormat, false, new RectangleF(ptDst.getX(), ptDst.getY(), 0.0f, 0.0f), ptDst.copy(), angleDegrees);

        target2.drawString(text, font, brush, ptDst.copy(), stringFormat, angleDegrees);
	}

	public void drawString(String text, Font font, Brush brush, RectangleF dstRect, StringFormat stringFormat, float angleDegrees)
	{
        // The rectangle's top-left corner serves as the rotation origin for the recorded box.
        drawAlignedText(text, font, stringFormat, true, dstRect.copy(), dstRect.getLocation().copy(), angleDegrees);

        target2.drawString(text, font, brush, dstRect.copy(), stringFormat, angleDegrees);
	}

	public void drawString(String text, Font font, Brush brush, RectangleF dstRect, StringFormat stringFormat, float angleDegrees, PointF ptOrigin)
	{
        // Works like the rectangle overload above, except that the recorded box rotates about
        // ptOrigin.
        drawAlignedText(text, font, stringFormat, true, dstRect.copy(), ptOrigin.copy(), angleDegrees);

        target2.drawString(text, font, brush, dstRect.copy(), stringFormat, angleDegrees, ptOrigin.copy());
	}

	public float measureHeight(Font font)
	{
		return target2.measureHeight(font);
	}

	@Override
	public void setMapHost(IMapHost value)
	{
		// Passes the host on to the base as well as keeping it in mapHost for paintItem.
		super.setMapHost(value);
		this.mapHost = value;
	}

    public SizeF measureString(String text, Font font, int hMax, boolean sizeByChars)
	{
		return target2.measureString(text, font, hMax, sizeByChars);
	}

	public void applyTextFormat(DrawStyle style, int role)
	{
		target2.applyTextFormat(style, role);
	}

	public void fillEllipse(Brush brush, Pen pen, int x, int y, int width, int height)
	{
		// A circle is recorded only when a brush fills it and a hot spot item is set; an ellipse
		// drawn with only a pen adds nothing to the map.
		if (brush != null)
			if (Object.op_Inequality(super.getHotSpotItem(), null))
				super.addCircle(x, y, width, height);

		target2.fillEllipse(brush, pen, x, y, width, height);
	}

	public void fillEllipse(Brush brush, Pen pen, float x, float y, float width, float height)
	{
		if (brush != null)
			if (Object.op_Inequality(super.getHotSpotItem(), null))
				super.addCircle(x, y, width, height);

		target2.fillEllipse(brush, pen, x, y, width, height);
	}

	public void fillPath(Brush brush, Pen pen, GraphicsPath path)
	{
		// Recorded after drawing and without checking getHotSpotItem, unlike fillRect and fillCircle.
		target2.fillPath(brush, pen, path);

		// A null brush means nothing was filled, so no area is recorded.
		if (brush != null)
			super.addTransformedPath(path);
	}

	public void fillPie(Brush brush, Pen pen, Rectangle rect, double startAngle, double sweepAngle)
	{
		// Pies are only forwarded; no map area is recorded for them.
		target2.fillPie(brush, pen, rect.copy(), startAngle, sweepAngle);
	}

	public void fillPolygon(Brush brush, Pen pen, Point[] points)
	{
		// Polygons are recorded whenever the brush is non-null, whatever getHotSpotItem returns.
		if (brush != null)
			super.addPolygon(points);

		target2.fillPolygon(brush, pen, points);
	}

	public void fillPolygon(Brush brush, Pen pen, PointF[] points)
	{
		// Same rule as the Point overload: a non-null brush is the only condition for recording.
		if (brush != null)
			super.addPolygon(points);

		target2.fillPolygon(brush, pen, points);
	}

	public void fillRectangle(Brush brush, Pen pen, Rectangle rect)
	{
		// The rectangle overloads feed into the scalar ones, so the recording rule lives in one
		// place for each numeric type.
		fillRectangle(brush, pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public void fillRectangle(Brush brush, Pen pen, RectangleF rect)
	{
		// RectangleF goes to the float overload, so fractional coordinates are kept.
		fillRectangle(brush, pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public void fillRectangle(Brush brush, Pen pen, int x, int y, int width, int height)
	{
		// Recorded only when a brush fills the area and a hot spot item is set, the same as
		// fillEllipse.
		if (brush != null)
			if (Object.op_Inequality(super.getHotSpotItem(), null))
				super.addRect(x, y, width, height);

		target2.fillRectangle(brush, pen, x, y, width, height);
	}

	public void fillRectangle(Brush brush, Pen pen, float x, float y, float width, float height)
	{
		if (brush != null)
			if (Object.op_Inequality(super.getHotSpotItem(), null))
				super.addRect(x, y, width, height);

		target2.fillRectangle(brush, pen, x, y, width, height);
	}

	public void fillRegions(Brush brush, Pen pen, Rectangle[] rects)
	{
		// All rectangles are recorded as one batch, under the same brush and hot spot conditions
		// as fillRectangle.
		if (brush != null)
			if (Object.op_Inequality(super.getHotSpotItem(), null))
				super.addRects(rects);

		target2.fillRegions(brush, pen, rects);
	}

	public void paintItem(int roleid, ICommandContext context, Rectangle bounds)
	{
		// Sets the hot spot item that the guarded recorders check; it stays in place until the
		// next paintItem, so shapes drawn afterwards belong to it. If getItemAt returns null, the
		// guarded recorders stop adding shapes. Nothing is drawn on the target here.
		super.setHotSpotItem((Object)mapHost.getItemAt(roleid, context, bounds.copy()));
	}

	public void flush()
	{
		target2.flush();
	}

	public void setTag(Object obj)
	{
		target2.setTag(obj);
	}

	public void setSpacing(float width, int role)
	{
		target2.setSpacing(width, role);
	}

	public Object getTag()
	{
		return target2.getTag();
	}

	public void translate(float angle, float distance, int color)
	{
		target2.translate(angle, distance, color);
	}

	public void setOrigin(int tx, int ty)
	{
		// The base offset is copied, moved by (tx, ty) and written back through setOffset, so it
		// changes with each call, and the target then gets the same tx and ty.
		Point offset = super.getOffset().copy();
		offset.offset(tx, ty);
		super.setOffset(offset);

		target2.setOrigin(tx, ty);
	}

    public void drawHandle(IntPtr hdc, Graphics printGraphics, Rectangle srcBounds, Rectangle dstBounds, int transparentColor)
    {
    	target2.drawHandle(hdc.copy(), printGraphics, srcBounds.copy(), dstBounds.copy(), transparentColor);
    }

	public IGraphicsExImage createImage(Size size)
	{
		// Image creation is not offered through this wrapper; callers get UnsupportedOperation.
		throw new UnsupportedOperation();
	}

	public void setValue(int id, Object value)
	{
		target2.setValue(id, value);
	}

	public void beginPaint()
	{
		target2.beginPaint();
	}

	public void endPaint()
	{
		target2.endPaint();
	}

	/**
	 * Does nothing and is not forwarded, so the target's state is left as it is.
	 */
	public void resetState() {}

	public boolean hasFont(String fontName)
	{
		return target2.hasFont(fontName);
	}

	public void scale(float sx, float sy, int transformMode)
	{
		target2.scale(sx, sy, transformMode);
	}

	@Override
	public Object _shallowCopyFrom(Object obj)
	{
		// Copies references only: the copy shares target2 and mapHost with obj, so drawing through
		// either one reaches the same target.
		super._shallowCopyFrom((MapGraphicsWrapper)obj);

        title = ((MapGraphicsWrapper)obj).title;
        target2 = ((MapGraphicsWrapper)obj).target2;
        mapHost = ((MapGraphicsWrapper)obj).mapHost;
        return this;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
