/*
 * Declares a disposable drawing surface with primitives for lines, arcs, curves, polygons, images,
 * text and filled shapes, along with text measurement, clipping, coordinate transforms and
 * settable state such as font name, text alignment, smoothing and a tag. It reaches hot-spot
 * lookup through the IPaintDCHost installed with setPaintHost. createImage returns an
 * IGraphicsExImage, which is itself an IGraphicsEx, so an offscreen image is drawn on through this
 * same interface. The nested AsObject class reports the owning assembly.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Canvas2;
import com.belnevo.server.internal.PaintContext;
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
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleF;
import com.belnevo.sfxnet.internal.StringFormat;

public interface IGraphicsEx extends Disposable
{
	int getSmoothingMode();

	/**
	 * createClip returns the same Canvas2 type that setClipRegion accepts, so a clip built from
	 * bounds or from a GraphicsPath can be installed here directly.
	 */
	Canvas2 getClipRegion();
	void setClipRegion(Canvas2 clipRegion);

	IPaintDCHost getPaintHost();
	void setPaintHost(IPaintDCHost value);

	/**
	 * Holds a plain Object with no narrower type; getPaintHost's findHotSpot is the typed route to
	 * an IHotSpot.
	 */
	com.belnevo.sfxnet.System.Object getHotSpotItem();
	void setHotSpotItem(com.belnevo.sfxnet.System.Object value);

    String getFontName();
    void setFontName(String value);

    Graphics getGraphics();
    void setGraphics(Graphics value);

	int getTextAlign();
	void setTextAlign(int value);

    DrawStyle getTransform();
    void setTransform(DrawStyle transform);

    void drawHandle(IntPtr hWnd, Graphics graphics, Rectangle thumbnail, Rectangle port, int state);

	/**
	 * The result extends IGraphicsEx, so the caller gets a second drawing surface of the given
	 * size, and it must be disposed separately from this one.
	 */
	IGraphicsExImage createImage(Size size);

	void setValue(int code, com.belnevo.sfxnet.System.Object value);

	Canvas2 createClip(RectangleF bounds);

	Canvas2 createClip(GraphicsPath path);

	void drawArc(Pen pen, int x, int y, int width, int height, double startAngle, double sweepAngle);

	void drawArc(Pen pen, float x, float y, float width, float height, double startAngle, double sweepAngle);

	void drawCurve(Pen pen, Point[] points, int offset, int numberOfSements, float tension);

	void drawImage(Image image, RectangleF dstRect);

	void drawImage(Image image, int x, int y);

	void drawImage(Image image, float x, float y);

	void drawImage(Image image, int x, int y, Rectangle srcRect);

	void drawImage(Image image, float x, float y, RectangleF srcRect);

	/**
	 * The int srcUnit on the source-rectangle overloads is the same kind of unit code that
	 * translate, scale and setSpacing take.
	 */
	void drawImage(Image image, RectangleF dstRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit);

    void drawImage(Image image, Rectangle dstRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, PaintContext context);

    void drawImage(Image image, RectangleF dstRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, PaintContext context);

    /**
     * Differs from the overload above only by the trailing String argument.
     */
    void drawImage(Image image, RectangleF dstRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit, PaintContext context, String draw);

    void drawLine(Pen pen, int x1, int y1, int x2, int y2);

    void drawLine(Pen pen, float x1, float y1, float x2, float y2);

    void drawPolygon(Pen pen, Point[] points);

    void drawLines(Pen pen, Point[] points);

    /**
     * Six drawString overloads differ by how the position is given (RectangleF, int x/y, float x/y
     * or PointF) and by the extras dWidth, scaleFactor and shift.
     */
    void drawString(String text, Font font, Brush brush, RectangleF dstRect, StringFormat format);

    void drawString(String text, Font font, Brush brush, int x, int y, StringFormat format);

	void drawString(String text, Font font, Brush brush, float x, float y, StringFormat format);

	void drawString(String text, Font pFont, Brush brush, PointF curPoint, StringFormat pStringFormat, float dWidth);

	void drawString(String text, Font font, Brush brush, RectangleF layoutRectangle, StringFormat format, float scaleFactor);

    void drawString(String text, Font font, Brush brush, RectangleF layoutRectangle, StringFormat format, float scaleFactor, PointF shift);

    void beginPaint();

	void endPaint();

	float measureHeight(Font font);

	/**
	 * Returns a full SizeF for text fitted into an int width, whereas measureHeight returns only a
	 * float height for a font, with no text.
	 */
	SizeF measureString(String text, Font font, int width, boolean layered);

    void applyTextFormat(DrawStyle textFormat, int dpi);

    /**
     * Every fill method takes a Brush and a Pen together, so one call can carry both the fill and
     * the outline paint.
     */
    void fillRectangle(Brush brush, Pen pen, int x, int y, int width, int height);

    void fillRectangle(Brush brush, Pen pen, float x, float y, float width, float height);

    void fillPath(Brush brush, Pen pen, GraphicsPath path);

    void fillPie(Brush brush, Pen pen, Rectangle rect, double startAngle, double endAngle);

    void fillPolygon(Brush brush, Pen pen, Point[] points);

    void fillPolygon(Brush brush, Pen pen, PointF[] points);

    void fillRectangle(Brush brush, Pen pen, Rectangle rect);

    void fillRectangle(Brush brush, Pen pen, RectangleF rect);

	void fillEllipse(Brush brush, Pen pen, int x, int y, int width, int height);

	void fillEllipse(Brush brush, Pen pen, float x, float y, float width, float height);

    void fillRegions(Brush brush, Pen pen, Rectangle[] regions);

	void resetState();

	/**
	 * ICommandContext is the supertype of IHotSpot, so a hot spot can be passed as the item
	 * context.
	 */
	void paintItem(int row, ICommandContext shadowObject, Rectangle clientRect);

	void flush();

	void setTag(com.belnevo.sfxnet.System.Object value);

    void setSpacing(float spacing, int unit);

    com.belnevo.sfxnet.System.Object getTag();

	void translate(float x, float y, int unit);

	/**
	 * Unlike translate and scale, setOrigin takes integer coordinates and no unit code.
	 */
	void setOrigin(int x, int y);

	boolean hasFont(String emulatedName);

	void scale(float scaleX, float scaleY, int unit);

    /**
     * GetAssembly builds a new BelneVo_WebForms_Base_8 on every call, so two results are never
     * the same reference. Do not rely on reference equality between them.
     */
    static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}
}
