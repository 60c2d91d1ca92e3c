/*
 * Wraps one Graphics surface and forwards drawing, text, image and transform calls to it, while
 * keeping a stack of offscreen render states that can take the surface's place for a while.
 * Pushing a state (hasFont, or setValue with feature 2) saves the current surface in a SavedState
 * and sends all later drawing into the state's own bitmap. beginPaint, or setValue with null data,
 * takes the latest entry back, restores the saved surface and lets the state draw its bitmap onto
 * it as a blur, an alpha mask or nothing. While a marker state is open, blurDepth is above zero
 * and the draw methods gated by isBlurring do nothing. setTextAlign stores text flags and sets
 * brushInverted, which the fill methods read on every brush fill.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IGraphicsExImage;
import com.belnevo.server.internal.Internal.IPaintDCHost;
import com.belnevo.sfxnet.System.Collections.Generic.Stack;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Imaging.ImageFormat;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.IntPtr;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleF;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.EncoderParameters;
import com.belnevo.sfxnet.internal.ImageCodecInfo;
import com.belnevo.sfxnet.internal.fn;
import com.belnevo.sfxnet.internal.fv;
import com.belnevo.sfxnet.internal.fy;
import com.belnevo.sfxnet.internal.fz;
import com.belnevo.sfxnet.internal.gi;
import com.belnevo.sfxnet.internal.gx;
import com.belnevo.sfxnet.internal.hf;
import com.belnevo.sfxnet.internal.hh;
import com.belnevo.sfxnet.internal.hj;
import com.belnevo.sfxnet.internal.hn;
import com.belnevo.sfxnet.internal.ia;
import com.belnevo.sfxnet.internal.ib;
import com.belnevo.sfxnet.internal.ie;
import com.belnevo.sfxnet.internal.je;
import com.belnevo.sfxnet.internal.nh;

/**
 * Most members forward straight to the current Graphics, so after a push every forwarded call
 * reaches the pushed state's bitmap until the matching pop.
 */
public final class GraphicsWrapper extends com.belnevo.sfxnet.System.Object implements IGraphicsEx, IGraphicsExImage, je
{
    /**
     * The surface every call goes to: swapped by pushState and popState, and nulled by d() when
     * owned.
     */
    private Graphics graphics = null;
    private String label = null;
    /**
     * Shared by all instances and public, so any code can set it; zero means unset and getDpi then
     * stores 96.
     */
    public static int dpi = 0;
    /**
     * Created the first time a state is pushed, so it stays null on wrappers that never push.
     */
    private Stack<SavedState> stateStack = null;
    /**
     * Set only by setTextAlign; when true, each brush fill passes 3 to aH before filling and 4
     * after.
     */
    private boolean brushInverted = false;
    /**
     * Counts the BlurMarkerState entries on the stack; hasFont raises it and popState lowers it
     * when such an entry comes off.
     */
    private int blurDepth = 0;
    private Image image = null;
    /**
     * Chosen by the constructor; fromImage always passes true, so wrappers built from images
     * dispose their Graphics in d().
     */
    private boolean ownsGraphics = false;
    private boolean ownsImage = false;
    private Canvas2 clip = null;
    /**
     * Filled in by fromImage(Image, boolean) from the image and used by hasFont to size a
     * BlurEffectState; the hj overload of fromImage never sets it.
     */
    private Size size = new Size();
    /**
     * Holds the raw text-align flag bits last given to setTextAlign.
     */
    private int value = 0;

    /**
     * Defaults to owning the Graphics, so d() will dispose it.
     */
    public GraphicsWrapper(Graphics value)
    {
        this(value, true);
    }

    public GraphicsWrapper(Graphics value, boolean flag)
    {
        this.setGraphics(value);
        this.brushInverted = false;
        this.ownsGraphics = flag;
    }

    public Canvas2 getClipRegion()
    {
        return this.clip;
    }

    /**
     * A null value calls fr() on the surface. A ClipRegion passes its shape to a(). Any other
     * Canvas2 changes nothing on the surface. In all three cases the value is stored, so
     * getClipRegion returns whatever was last passed in.
     */
    public void setClipRegion(Canvas2 value)
    {
        if (value == null)
        {
            this.getGraphics().fr();
        }
        else
        {
            // Keeps only ClipRegion instances; for any other Canvas2 the cast yields null and the
            // surface is left as it was.
            GraphicsWrapper.ClipRegion region = value instanceof GraphicsWrapper.ClipRegion ? (GraphicsWrapper.ClipRegion)value : null;
            if (region != null)
            {
                this.getGraphics().a(region.getShape());
            }
        }
        this.clip = value;
    }

    public IPaintDCHost getPaintHost()
    {
        return null;
    }

    public void setPaintHost(IPaintDCHost value)
    {
    }

    public com.belnevo.sfxnet.System.Object getHotSpotItem()
    {
        return null;
    }

    public void setHotSpotItem(com.belnevo.sfxnet.System.Object value)
    {
    }

    public Graphics getGraphics()
    {
        return this.graphics;
    }

    public void setGraphics(Graphics value)
    {
        this.graphics = value;
    }

    /**
     * Lazily defaults the shared dpi to 96, so this never returns zero; a value set on the field
     * beforehand is kept as it is.
     */
    public static int getDpi()
    {
        if (GraphicsWrapper.dpi == 0)
        {
            GraphicsWrapper.dpi = 96;
        }
        return GraphicsWrapper.dpi;
    }

    public int getTextAlign()
    {
        return this.value;
    }

    /**
     * Turns the flag word into two surface settings. For example, value 2 takes the second branch,
     * passes 4 to aH and, because bit 1 is clear, sets brushInverted. Value 0 passes 3, value 4
     * passes 0, and value 1 calls aH not at all. The second setting passes 5 to aI for bits 32 or
     * 16, 4 for bit 64 and otherwise 1, so 34 gives aH(4), brushInverted true and aI(5).
     */
    public void setTextAlign(int value)
    {
        this.value = value;
        // Cleared first so an earlier call's inversion does not survive a later flag word that
        // does not ask for it.
        this.brushInverted = false;
        if ((this.value & 3) == 0)
        {
            this.getGraphics().aH((this.value & 4) == 0 ? 3 : 0);
        }
        else if ((this.value & 2) != 0)
        {
            this.getGraphics().aH(4);
            if ((this.value & 1) == 0)
            {
                // fills temporarily switch to mode 3 and back to mode 4
                this.brushInverted = true;
            }
        }
        int i = 0;
        if ((this.value & 32) != 0)
        {
            i = 5;
        }
        else if ((this.value & 16) != 0)
        {
            i = 5;
        }
        else if ((this.value & 64) != 0)
        {
            i = 4;
        }
        else
        {
            i = 1;
        }
        this.getGraphics().aI(i);
    }

    public int getSmoothingMode()
    {
        return 0;
    }

    public String getFontName()
    {
        return this.label;
    }

    public void setFontName(String value)
    {
        this.label = value;
    }

    public DrawStyle getTransform()
    {
        return this.getGraphics().eq();
    }

    public void setTransform(DrawStyle value)
    {
        this.getGraphics().b(value);
    }

    /**
     * A non-null argument pushes a MaskState built from its bounds and brush; null closes the top
     * entry instead. Pushes and nulls must therefore come in matching pairs.
     */
    private void pushEffect(GraphicsWrapper.EffectParams p)
    {
        if (p != null)
        {
            this.pushState(new GraphicsWrapper.MaskState(p));
        }
        else
        {
            this.popState();
        }
    }

    /**
     * Builds a bitmap of the given size and a wrapper that owns both the bitmap and its Graphics,
     * so d() disposes both.
     */
    public static GraphicsWrapper create(Size size)
    {
        return fromImage(new Bitmap(size.getWidth(), size.getHeight()), true);
    }

    public static GraphicsWrapper createBlank()
    {
        return fromImage(new Bitmap(1, 1), true);
    }

    /**
     * Wraps gS() of the rectangle in a ClipRegion; setClipRegion is what applies it to the
     * surface.
     */
    public Canvas2 createClip(RectangleF rect)
    {
        return new GraphicsWrapper.ClipRegion(rect.gS());
    }

    public Canvas2 createClip(GraphicsPath path)
    {
        return new GraphicsWrapper.ClipRegion(path);
    }

    /**
     * Disposes only what this wrapper owns. Each field is nulled after disposal, so a repeated
     * call finds null and does nothing.
     */
    public void d()
    {
        if (this.ownsGraphics && this.getGraphics() != null)
        {
            this.getGraphics().d();
            this.setGraphics((Graphics)null);
        }
        if (this.ownsImage && this.image != null)
        {
            this.image.d();
            this.image = null;
        }
    }

    public void drawArc(Pen pen, int x, int y, int width, int height, double startAngle, double sweepAngle)
    {
        if (!this.isBlurring())
        {
            this.getGraphics().a(pen, x, y, width, height, (float)startAngle, (float)sweepAngle);
        }
    }

    public void drawArc(Pen pen, float x, float y, float width, float height, double startAngle, double sweepAngle)
    {
        if (!this.isBlurring())
        {
            this.getGraphics().a(pen, x, y, width, height, (float)startAngle, (float)sweepAngle);
        }
    }

    public void drawCurve(Pen pen, Point[] array, int x, int y, float width)
    {
        if (!this.isBlurring())
        {
            this.getGraphics().a(pen, array, x, y, width);
        }
    }

    /**
     * Maps the whole source image, from 0,0 to its width and height, into the target rectangle
     * with unit value 2. This overload has no isBlurring check.
     */
    public void drawImage(Image image, RectangleF rect)
    {
        this.getGraphics().a(image, rect.gS(), new ia(0.0F, 0.0F, image.getWidth(), image.getHeight()), 2);
    }

    public void drawImage(Image image, int x, int y)
    {
        if (!this.isBlurring())
        {
            this.getGraphics().a(image, x, y);
        }
    }

    public void drawImage(Image image, float x, float y)
    {
        if (!this.isBlurring())
        {
            this.getGraphics().a(image, x, y);
        }
    }

    public void drawImage(Image image, int x, int y, Rectangle rectangle)
    {
        if (!this.isBlurring())
        {
            this.getGraphics().a(image, x, y, rectangle.gK(), 2);
        }
    }

    public void drawImage(Image image, float x, float y, RectangleF rectangle)
    {
        if (!this.isBlurring())
        {
            this.getGraphics().a(image, x, y, rectangle.gS(), 2);
        }
    }

    public void drawImage(Image image, RectangleF rect, float x, float y, float width, float height, int scale)
    {
        if (!this.isBlurring())
        {
            this.getGraphics().a(image, rect.gS(), new ia(x, y, width, height), scale);
        }
    }

    /**
     * Passes the context's painter through, or null when no context is given.
     */
    public void drawImage(Image image, Rectangle rectangle, int x, int y, int width, int height, int index, PaintContext context)
    {
        if (!this.isBlurring())
        {
            this.getGraphics().a(image, rectangle.gK(), x, y, width, height, index, context == null ? null : context.getPainter());
        }
    }

    public void drawImage(Image image, RectangleF rect, float x, float y, float width, float height, int index, PaintContext context)
    {
        if (!this.isBlurring())
        {
            // Casting each float truncates toward zero, so a rect at 10.7, 3.2 with size 50.9 by
            // 20.5 becomes 10, 3, 50, 20.
            this.getGraphics().a(image, new Rectangle((int)rect.getX(), (int)rect.getY(), (int)rect.getWidth(), (int)rect.getHeight()), x, y, width, height, index, context == null ? null : context.getPainter());
        }
    }

    /**
     * Converts the rect with gS() and delegates to the eight-argument overload; the label argument
     * is not passed on.
     */
    public void drawImage(Image image, RectangleF rect, float x, float y, float width, float height, int index, PaintContext context, String label)
    {
        this.drawImage(image, rect.gS(), x, y, width, height, index, context);
    }

    public void drawLine(Pen pen, int x1, int y1, int x2, int y2)
    {
        if (!this.isBlurring())
        {
            this.getGraphics().b(pen, x1, y1, x2, y2);
        }
    }

    public void drawLine(Pen pen, float x1, float y1, float x2, float y2)
    {
        if (!this.isBlurring())
        {
            this.getGraphics().b(pen, x1, y1, x2, y2);
        }
    }

    /**
     * Draws each edge with b: for three points, 0 to 1 and 1 to 2 in the loop, then 2 back to 0 to
     * close the shape. The closing step reads array[length - 1], so the array must hold at least
     * one point or an ArrayIndexOutOfBoundsException is thrown.
     */
    public void drawPolygon(Pen pen, Point[] array)
    {
        if (!this.isBlurring())
        {
            int length = array.length;
            for (int index = 1; index < length; ++index)
            {
                this.getGraphics().b(pen, array[index - 1].getX(), array[index - 1].getY(), array[index].getX(), array[index].getY());
            }
            this.getGraphics().b(pen, array[length - 1].getX(), array[length - 1].getY(), array[0].getX(), array[0].getY());
        }
    }

    public void drawLines(Pen pen, Point[] array)
    {
        if (!this.isBlurring())
        {
            this.getGraphics().a(pen, array);
        }
    }

    public void drawString(String str, Font font, Brush brush, RectangleF rect, StringFormat format)
    {
        if (!this.isBlurring())
        {
            this.getGraphics().a(str, font, brush, rect.gS(), format);
        }
    }

    public void drawString(String str, Font font, Brush brush, int x, int y, StringFormat format)
    {
        if (!this.isBlurring())
        {
            this.getGraphics().a(str, font, brush, x, y, format);
        }
    }

    public void drawString(String str, Font font, Brush brush, float x, float y, StringFormat format)
    {
        if (!this.isBlurring())
        {
            this.getGraphics().a(str, font, brush, x, y, format);
        }
    }

    /**
     * Draws the text at the origin after passing the point to e and the angle to b, so its
     * placement depends only on those two calls.
     */
    public void drawString(String str, Font font, Brush brush, PointF pointf, StringFormat format, float angle)
    {
        if (!this.isBlurring())
        {
            Point origin = new Point(0, 0);
            // The transform read here goes back through b at the end, so whatever e and b change
            // for this string does not carry into later draws.
            gi savedTransform = this.getGraphics().eq();
            this.getGraphics().e(pointf.getX(), pointf.getY());
            this.getGraphics().b(angle);
            this.getGraphics().a(str, font, brush, Point.d(origin.gq()).gs(), format);
            this.getGraphics().b(savedTransform);
        }
    }

    /**
     * Picks a pivot from the format's alignments and draws rotated around it through the
     * seven-argument overload. With alignment 1 the pivot x is X + (W + 1) / 2, so X 10 and W 99
     * give 60. With alignment 0 and bit 1 of hd() clear it is X, and otherwise gP(). The y value
     * is chosen the same way from the line alignment, using Y, the center or gM().
     */
    public void drawString(String str, Font font, Brush brush, RectangleF rectanglef, StringFormat format, float rotation)
    {
        if (!this.isBlurring())
        {
            float pivotY = 0.0F;
            float pivotX = 0.0F;
            int alignment = format.getAlignment();
            int lineAlignment = format.hh();
            if (alignment == 1)
            {
                pivotX = rectanglef.getX() + (rectanglef.getWidth() + 1.0F) / 2.0F;
            }
            else if (alignment == 0 && (format.hd() & 1) == 0)
            {
                pivotX = rectanglef.getX();
            }
            else
            {
                pivotX = rectanglef.gP();
            }
            if (lineAlignment == 1)
            {
                pivotY = rectanglef.getY() + (rectanglef.getHeight() + 1.0F) / 2.0F;
            }
            else if (lineAlignment == 0)
            {
                pivotY = rectanglef.getY();
            }
            else
            {
                pivotY = rectanglef.gM();
            }
            this.drawString(str, font, brush, rectanglef.gS(), format, rotation, new PointF(pivotX, pivotY));
        }
    }

    /**
     * Saves the transform and passes the pivot to e and the angle to b. It then passes the negated
     * pivot to rect.h so the text lands around the pivot, and restores the saved transform
     * afterward. The rect given by the caller is the object that h is called on.
     */
    public void drawString(String str, Font font, Brush brush, RectangleF rect, StringFormat format, float angle, PointF pointf)
    {
        if (!this.isBlurring())
        {
            gi savedTransform = this.getGraphics().eq();
            this.getGraphics().e(pointf.getX(), pointf.getY());
            this.getGraphics().b(angle);
            rect.h(-pointf.getX(), -pointf.getY());
            this.getGraphics().a(str, font, brush, rect.gS(), format);
            this.getGraphics().b(savedTransform);
        }
    }

    /**
     * The surface is restored before drawContent so the state's bitmap is drawn onto the Graphics
     * that was current before the push. Dispose comes last because drawContent still reads the
     * bitmap that dispose hands to d(). The stack must hold an entry, which means at least one
     * push has happened.
     */
    private void popState()
    {
        GraphicsWrapper.SavedState saved = (GraphicsWrapper.SavedState)this.stateStack.ai();
        // Only marker entries lower blurDepth, mirroring hasFont, which raises it only when it
        // pushes a marker.
        if (saved.getRenderState() instanceof GraphicsWrapper.BlurMarkerState)
        {
            --this.blurDepth;
        }
        this.setGraphics(saved.getGraphics());
        saved.getRenderState().drawContent(saved.getGraphics());
        saved.dispose();
    }

    public static GraphicsWrapper fromImageOwned(Image image)
    {
        return fromImage(image, true);
    }

    /**
     * The wrapper always owns the new Graphics; the flag decides only whether d() also disposes
     * the image.
     */
    public static GraphicsWrapper fromImage(Image image, boolean flag)
    {
        Graphics imageGraphics = Graphics.a(image);
        GraphicsWrapper wrapper = new GraphicsWrapper(imageGraphics, true);
        wrapper.image = image;
        wrapper.size.b(image.fx());
        wrapper.ownsImage = flag;
        return wrapper;
    }

    /**
     * Unlike the Image overload, leaves size at its default, so a later hasFont call here builds
     * its blur state from an empty size.
     */
    public static GraphicsWrapper fromImage(hj image, boolean flag)
    {
        Graphics imageGraphics = Graphics.a(image);
        GraphicsWrapper wrapper = new GraphicsWrapper(imageGraphics, true);
        wrapper.image = image;
        wrapper.ownsImage = flag;
        return wrapper;
    }

    public float measureHeight(Font font)
    {
        return font.a(this.getGraphics());
    }

    // Drawing is suppressed while a blur marker state is on the stack.
    private boolean isBlurring()
    {
        return this.blurDepth > 0;
    }

    /**
     * Multiplies by the dpi first and then divides by 96, truncating toward zero: at 144 dpi, 10
     * becomes 15, and at 120 dpi, 10 becomes 12 rather than 12.5. At 96 dpi the value is returned
     * unchanged.
     */
    public static int scale(int value)
    {
        if (getDpi() != 96 && getDpi() != 0)
        {
            value = value * getDpi() / 96;
        }
        return value;
    }

    /**
     * With useFont true, an empty string (per bm) yields SizeF.gw. Otherwise the string is laid
     * out in a 1000 by 1000 box with one character range covering all bj(str) characters, and the
     * result is gP() + 1 and gM() + 1 of the box after f() applies the measured region. With
     * useFont false, format 0 uses the two-argument a() and any other format uses the
     * three-argument a().
     */
    public SizeF measureString(String str, Font font, int format, boolean useFont)
    {
        SizeF result = new SizeF();
        if (useFont)
        {
            if (com.belnevo.sfxnet.System.String.bm(str))
            {
                result.b(SizeF.gw);
            }
            else
            {
                ie stringFormat = new ie();
                // The format is given 0 through bu before the range is attached, so the region
                // comes from that setting rather than from the caller's format.
                stringFormat.bu(0);
                ia layout = new ia(0.0F, 0.0F, 1000.0F, 1000.0F);
                fn[] emrange = new fn[1];
                emrange[0] = new fn(0, com.belnevo.sfxnet.System.String.bj(str));
                fn[] array = emrange;
                ib[] region = new ib[1];
                stringFormat.a(array);
                layout.f(this.getGraphics().a(str, font, layout.gS(), stringFormat)[0].b(this.getGraphics()));
                result.f(layout.gP() + 1.0F, layout.gM() + 1.0F);
            }
        }
        else if (format == 0)
        {
            result.b(this.getGraphics().a(str, font));
        }
        else
        {
            result.b(this.getGraphics().a(str, font, format));
        }
        return result;
    }

    public void applyTextFormat(DrawStyle value, int index)
    {
        this.getGraphics().b(value, index);
    }

    /**
     * The brush fill runs first and the pen outline second, so the outline is drawn over the fill.
     * Only the fill is bracketed by the aH switch when brushInverted is set. Either argument may
     * be null to skip that part.
     */
    public void fillRectangle(Brush brush, Pen pen, int x, int y, int width, int height)
    {
        if (!this.isBlurring())
        {
            if (brush != null)
            {
                if (this.brushInverted)
                {
                    // Matches the inversion chosen in setTextAlign: the fill runs with 3 and the
                    // surface is put back to 4, the value setTextAlign set, right after.
                    this.getGraphics().aH(3);
                }
                this.getGraphics().a(brush, x, y, width, height);
                if (this.brushInverted)
                {
                    this.getGraphics().aH(4);
                }
            }
            if (pen != null)
            {
                this.getGraphics().a(pen, x, y, width, height);
            }
        }
    }

    public void fillRectangle(Brush brush, Pen pen, float x, float y, float width, float height)
    {
        if (!this.isBlurring())
        {
            if (brush != null)
            {
                if (this.brushInverted)
                {
                    this.getGraphics().aH(3);
                }
                this.getGraphics().a(brush, x, y, width, height);
                if (this.brushInverted)
                {
                    this.getGraphics().aH(4);
                }
            }
            if (pen != null)
            {
                this.getGraphics().a(pen, x, y, width, height);
            }
        }
    }

    /**
     * Unlike the other fills, paths are filled without the brushInverted switch.
     */
    public void fillPath(Brush brush, Pen pen, GraphicsPath path)
    {
        if (!this.isBlurring())
        {
            if (brush != null)
            {
                this.getGraphics().a(brush, path);
            }
            if (pen != null)
            {
                this.getGraphics().a(pen, path);
            }
        }
    }

    public void fillPie(Brush brush, Pen pen, Rectangle rectangle, double startAngle, double sweepAngle)
    {
        if (!this.isBlurring())
        {
            if (brush != null)
            {
                if (this.brushInverted)
                {
                    this.getGraphics().aH(3);
                }
                this.getGraphics().a(brush, rectangle.gK(), (float)startAngle, (float)sweepAngle);
                if (this.brushInverted)
                {
                    this.getGraphics().aH(4);
                }
            }
            if (pen != null)
            {
                this.getGraphics().a(pen, rectangle.gK(), (float)startAngle, (float)sweepAngle);
            }
        }
    }

    public void fillPolygon(Brush brush, Pen pen, Point[] array)
    {
        if (!this.isBlurring())
        {
            if (brush != null)
            {
                if (this.brushInverted)
                {
                    this.getGraphics().aH(3);
                }
                this.getGraphics().a(brush, array);
                if (this.brushInverted)
                {
                    this.getGraphics().aH(4);
                }
            }
            if (pen != null)
            {
                this.getGraphics().b(pen, array);
            }
        }
    }

    public void fillPolygon(Brush brush, Pen pen, PointF[] array)
    {
        if (!this.isBlurring())
        {
            if (brush != null)
            {
                if (this.brushInverted)
                {
                    this.getGraphics().aH(3);
                }
                this.getGraphics().a(brush, array);
                if (this.brushInverted)
                {
                    this.getGraphics().aH(4);
                }
            }
            if (pen != null)
            {
                this.getGraphics().b(pen, array);
            }
        }
    }

    /**
     * Fills the rectangle with the color under the given compositing mode (source copy replaces
     * the pixels, alpha included) and then restores the previous mode.
     */
    public void clearRectangle(Color color, int compositingMode, int x, int y, int width, int height)
    {
        // Reading the mode first lets the surface return to exactly the caller's mode after the
        // fill.
        int previousMode = this.getGraphics().getCompositingMode();
        this.getGraphics().setCompositingMode(compositingMode);
        SolidBrush brush = new SolidBrush(color);
        this.getGraphics().a(brush, x, y, width, height);
        // The brush is created for this one fill and passed to d() right away.
        brush.d();
        this.getGraphics().setCompositingMode(previousMode);
    }

    /**
     * Unpacks the rectangle and goes through the int overload, so the blur gate and brush
     * inversion apply as well.
     */
    public void fillRectangle(Brush brush, Pen pen, Rectangle rectangle)
    {
        this.fillRectangle(brush, pen, rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
    }

    public void fillRectangle(Brush brush, Pen pen, RectangleF rectanglef)
    {
        this.fillRectangle(brush, pen, rectanglef.getX(), rectanglef.getY(), rectanglef.getWidth(), rectanglef.getHeight());
    }

    public void fillEllipse(Brush brush, Pen pen, Rectangle rectangle)
    {
        this.fillEllipse(brush, pen, rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
    }

    public void fillEllipse(Brush brush, Pen pen, ia rectanglef)
    {
        this.fillEllipse(brush, pen, rectanglef.getX(), rectanglef.getY(), rectanglef.getWidth(), rectanglef.getHeight());
    }

    public void fillEllipse(Brush brush, Pen pen, int x, int y, int width, int height)
    {
        if (!this.isBlurring())
        {
            if (brush != null)
            {
                if (this.brushInverted)
                {
                    this.getGraphics().aH(3);
                }
                this.getGraphics().b(brush, x, y, width, height);
                if (this.brushInverted)
                {
                    this.getGraphics().aH(4);
                }
            }
            if (pen != null)
            {
                this.getGraphics().c(pen, x, y, width, height);
            }
        }
    }

    public void fillEllipse(Brush brush, Pen pen, float x, float y, float width, float height)
    {
        if (!this.isBlurring())
        {
            if (brush != null)
            {
                if (this.brushInverted)
                {
                    this.getGraphics().aH(3);
                }
                this.getGraphics().b(brush, x, y, width, height);
                if (this.brushInverted)
                {
                    this.getGraphics().aH(4);
                }
            }
            if (pen != null)
            {
                this.getGraphics().c(pen, x, y, width, height);
            }
        }
    }

    /**
     * Fills and outlines all rectangles in one call each, with no brushInverted switch.
     */
    public void fillRegions(Brush brush, Pen pen, Rectangle[] rectList)
    {
        if (!this.isBlurring())
        {
            if (brush != null)
            {
                this.getGraphics().a(brush, rectList);
            }
            if (pen != null)
            {
                this.getGraphics().a(pen, rectList);
            }
        }
    }

    public void paintItem(int command, ICommandContext context, Rectangle bounds)
    {
    }

    public void flush()
    {
        this.getGraphics().fo();
    }

    /**
     * The argument must be an fz, or the cast throws ClassCastException.
     */
    public void setTag(com.belnevo.sfxnet.System.Object savedState)
    {
        this.getGraphics().a((fz)savedState);
    }

    public void setSpacing(float angle, int order)
    {
        this.getGraphics().b(angle, order);
    }

    public com.belnevo.sfxnet.System.Object getTag()
    {
        return this.getGraphics().fs();
    }

    public void scale(float x, float y, int order)
    {
        this.getGraphics().c(x, y, order);
    }

    /**
     * Skipped while blurring, so origin changes made during a marker state are never applied.
     */
    public void setOrigin(int dx, int dy)
    {
        if (!this.isBlurring())
        {
            this.getGraphics().e(dx, dy);
        }
    }

    public void drawHandle(IntPtr hdc, Graphics graphics, Rectangle bounds, Rectangle clipBounds, int paintFlags)
    {
    }

    /**
     * Same as create(size): a fresh owned bitmap and Graphics, returned through the image
     * interface.
     */
    public IGraphicsExImage createImage(Size size)
    {
        return fromImage(new Bitmap(size.getWidth(), size.getHeight()), true);
    }

    /**
     * Only feature 2 is handled; its data must be an EffectParams (null closes the top entry), and
     * every other feature number is ignored.
     */
    public void setValue(int feature, com.belnevo.sfxnet.System.Object data)
    {
        if (feature == 2)
        {
            this.pushEffect((GraphicsWrapper.EffectParams)data);
        }
    }

    /**
     * Closes the most recent pushed state, so each push made through hasFont or setValue needs one
     * call here.
     */
    public void beginPaint()
    {
        this.popState();
    }

    public void endPaint()
    {
    }

    public void resetState()
    {
    }

    /**
     * When the name is non-null and String.r holds for it and the literal, pushes a marker and
     * raises blurDepth, so gated draws are skipped until the matching pop. Any other name pushes a
     * BlurEffectState sized from this.size and sends drawing into its bitmap. Both paths return
     * true and both push, so each call needs a later pop.
     */
    public boolean hasFont(String name)
    {
        if (name != null && com.belnevo.sfxnet.System.String.r(name, "BlurBitmapEffect"))
        {
            this.pushState(new GraphicsWrapper.BlurMarkerState());
            ++this.blurDepth;
            return true;
        }
        this.pushState(new GraphicsWrapper.BlurEffectState(new Rectangle(Point.fR.gq(), this.size.gX())));
        return true;
    }

    /**
     * Uses the image from fromImage; a wrapper built straight from a Graphics has no image here.
     */
    public void saveImage(Stream stream, ImageFormat format)
    {
        this.image.a(stream, format);
    }

    public void saveImage(Stream s, ImageCodecInfo encoder, EncoderParameters encoderParams)
    {
        this.image.a(s, encoder, encoderParams);
    }

    /**
     * The SavedState keeps the surface that was current before the switch, which popState later
     * restores and draws onto.
     */
    private void pushState(GraphicsWrapper.RenderState state)
    {
        GraphicsWrapper.SavedState saved = new GraphicsWrapper.SavedState(this.getGraphics(), state);
        if (this.stateStack == null)
        {
            this.stateStack = new Stack();
        }
        this.stateStack.v(saved);
        this.setGraphics(state.getGraphics());
    }

    public void translate(float dx, float dy, int order)
    {
        this.getGraphics().d(dx, dy, order);
    }

    /**
     * Copies references, so the copy shares the same Graphics, image and state stack, while size
     * is copied into this object's own Size through b.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
    {
        super._shallowCopyFrom((GraphicsWrapper)object);
        this.graphics = ((GraphicsWrapper)object).graphics;
        this.label = ((GraphicsWrapper)object).label;
        this.stateStack = ((GraphicsWrapper)object).stateStack;
        this.brushInverted = ((GraphicsWrapper)object).brushInverted;
        this.blurDepth = ((GraphicsWrapper)object).blurDepth;
        this.image = ((GraphicsWrapper)object).image;
        this.ownsGraphics = ((GraphicsWrapper)object).ownsGraphics;
        this.ownsImage = ((GraphicsWrapper)object).ownsImage;
        this.clip = ((GraphicsWrapper)object).clip;
        this.size.b(((GraphicsWrapper)object).size);
        this.value = ((GraphicsWrapper)object).value;
        return this;
    }

    /**
     * Gives the value-type size field a fresh Size before any copy fills it.
     */
    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        this.resetSize();
    }

    public void resetSize()
    {
        this.size = new Size();
    }

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Base_8();
    }

    /**
     * Its bitmap covers the area given by hasFont; on pop it draws a blurred version of everything
     * drawn into it onto the restored surface.
     */
    static class BlurEffectState extends GraphicsWrapper.RenderState
    {
        public BlurEffectState(Rectangle rect)
        {
            super(rect);
        }

        @Override
        public void drawContent(Graphics graphics)
        {
            // Downscale to a third and stretch back to blur the content.
            Bitmap reduced = new Bitmap(this.bitmap.fx().getWidth() / 3, this.bitmap.fx().getHeight() / 3);
            Graphics reducedGraphics = Graphics.a(reduced);
            // The reduced copy is drawn with aF value 6 and then passed to d() before the stretch
            // back, so only the reduced bitmap carries over.
            reducedGraphics.aF(6);
            reducedGraphics.a(this.bitmap, new ia(0.0F, 0.0F, reduced.getWidth(), reduced.getHeight()));
            reducedGraphics.d();
            // The target's aF setting is read with fk and restored after the stretch, so only this
            // one draw uses value 7.
            int previousMode = graphics.fk();
            graphics.aF(7);
            graphics.a(reduced, new ia(0.0F, 0.0F, this.bitmap.fx().getWidth(), this.bitmap.fx().getHeight()));
            graphics.aF(previousMode);
            reduced.d();
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }

    /**
     * Takes only a 1 by 1 bitmap because nothing drawn into it is ever shown: drawContent is
     * empty, and gated draws are skipped anyway while blurDepth is above zero.
     */
    static class BlurMarkerState extends GraphicsWrapper.RenderState
    {
        public BlurMarkerState()
        {
            super(new Rectangle(0, 0, 1, 1));
        }

        @Override
        public void drawContent(Graphics graphics)
        {
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }

    /**
     * Holds the start and end points, the fv shader, an optional gi transform and an opacity that
     * starts at 1.
     */
    public static final class GradientBrush extends Brush
    {
        private fv shader = null;
        private gi transform = null;
        private float opacity = 0.0F;
        private PointF start = new PointF();
        private PointF end = new PointF();

        public GradientBrush(PointF s, PointF e, fv shader)
        {
            // The points are copied into the brush's own PointF fields through b, not kept as the
            // caller's objects.
            this.start.b(s);
            this.end.b(e);
            this.shader = shader;
            this.opacity = 1.0F;
        }

        public fv getShader()
        {
            return this.shader;
        }

        public float getOpacity()
        {
            return this.opacity;
        }

        public void setOpacity(float value)
        {
            this.opacity = value;
        }

        public PointF getStart()
        {
            return this.start;
        }

        public PointF getEnd()
        {
            return this.end;
        }

        public gi getTransform()
        {
            return this.transform;
        }

        public void setTransform(gi value)
        {
            this.transform = value;
        }

        /**
         * Copies the points with gs and shares the same shader and transform objects with the
         * clone.
         */
        @Override
        public com.belnevo.sfxnet.System.Object Clone()
        {
            GraphicsWrapper.GradientBrush gradientBrush = new GraphicsWrapper.GradientBrush(this.start.gs(), this.end.gs(), this.shader);
            gradientBrush.setTransform(this.transform);
            gradientBrush.setOpacity(this.opacity);
            return gradientBrush;
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
        {
            super._shallowCopyFrom((GraphicsWrapper.GradientBrush)object);
            this.shader = ((GraphicsWrapper.GradientBrush)object).shader;
            this.transform = ((GraphicsWrapper.GradientBrush)object).transform;
            this.opacity = ((GraphicsWrapper.GradientBrush)object).opacity;
            this.start.b(((GraphicsWrapper.GradientBrush)object).start);
            this.end.b(((GraphicsWrapper.GradientBrush)object).end);
            return this;
        }

        @Override
        public void _initializeValueTypeFields()
        {
            super._initializeValueTypeFields();
            this.resetPoints();
        }

        public void resetPoints()
        {
            this.start = new PointF();
            this.end = new PointF();
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }

    /**
     * Each state owns a bitmap sized from its rectangle and a Graphics made from that bitmap;
     * pushState makes that Graphics the wrapper's surface until popState.
     */
    abstract static class RenderState extends com.belnevo.sfxnet.System.Object
    {
        protected Graphics graphics = null;
        protected Bitmap bitmap = null;

        protected RenderState(Rectangle rectangle)
        {
            this.bitmap = new Bitmap(rectangle.getWidth(), rectangle.getHeight());
            this.graphics = Graphics.a(this.bitmap);
            // Unless gJ().dm() holds, the negated rectangle location is passed to e, so draws
            // meant for that area land at the bitmap's own corner.
            if (!rectangle.gJ().dm())
            {
                this.graphics.e(-(float)rectangle.getX(), -(float)rectangle.getY());
            }
        }

        public Graphics getGraphics()
        {
            return this.graphics;
        }

        public Bitmap getBitmap()
        {
            return this.bitmap;
        }

        /**
         * Disposes both the Graphics and the bitmap, so it must come after drawContent has
         * finished reading the bitmap.
         */
        public void dispose()
        {
            this.graphics.d();
            this.bitmap.d();
        }

        public abstract void drawContent(Graphics graphics);

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
        {
            super._shallowCopyFrom((GraphicsWrapper.RenderState)object);
            this.graphics = ((GraphicsWrapper.RenderState)object).graphics;
            this.bitmap = ((GraphicsWrapper.RenderState)object).bitmap;
            return this;
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }

    /**
     * One stack entry: the surface that was current before a push, paired with the state pushed
     * over it.
     */
    static class SavedState extends com.belnevo.sfxnet.System.Object
    {
        private GraphicsWrapper.RenderState state = null;
        private Graphics graphics = null;

        public SavedState(Graphics graphics, GraphicsWrapper.RenderState state)
        {
            this.graphics = graphics;
            this.state = state;
        }

        public GraphicsWrapper.RenderState getRenderState()
        {
            return this.state;
        }

        public Graphics getGraphics()
        {
            return this.graphics;
        }

        /**
         * Disposes the render state only; the saved Graphics has become the wrapper's surface
         * again by then.
         */
        public void dispose()
        {
            this.state.dispose();
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
        {
            super._shallowCopyFrom((GraphicsWrapper.SavedState)object);
            this.state = ((GraphicsWrapper.SavedState)object).state;
            this.graphics = ((GraphicsWrapper.SavedState)object).graphics;
            return this;
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }

    /**
     * Wraps an ib built from a rectangle or a path; setClipRegion passes that shape to the
     * surface's a().
     */
    public static class ClipRegion extends Canvas2
    {
        private ib shape = null;

        public ClipRegion(ia r)
        {
            this.shape = new ib(r.gS());
        }

        public ClipRegion(GraphicsPath path)
        {
            this.shape = new ib(path);
        }

        public ib getShape()
        {
            return this.shape;
        }

        @Override
        public void dispose()
        {
            this.shape.d();
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
        {
            super._shallowCopyFrom((GraphicsWrapper.ClipRegion)object);
            this.shape = ((GraphicsWrapper.ClipRegion)object).shape;
            return this;
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }

    /**
     * Draws into a content bitmap over the given bounds and also paints a mask bitmap of the same
     * size with the given brush. On pop, the mask's alpha replaces the alpha of every drawn pixel.
     */
    static class MaskState extends GraphicsWrapper.RenderState
    {
        private Bitmap maskBitmap = null;
        private Point offset = new Point();

        public MaskState(GraphicsWrapper.EffectParams settings)
        {
            // The base constructor builds the content bitmap from the same bounds as the mask
            // below, so both have equal width and height.
            super(settings.bounds);
            Rectangle bounds = settings.bounds.gK();
            this.offset.e(bounds.gJ());
            this.maskBitmap = new Bitmap(bounds.getWidth(), bounds.getHeight());
            Graphics maskGraphics = Graphics.a(this.maskBitmap);
            // Passes the negated bounds location to e so the brush rectangle, placed at the bounds
            // location, covers the whole mask bitmap.
            maskGraphics.e(-(float)bounds.getX(), -(float)bounds.getY());
            maskGraphics.b(settings.brush, new Rectangle(this.offset.gq(), settings.bounds.fx().gX()));
            maskGraphics.d();
        }

        @Override
        public void dispose()
        {
            super.dispose();
            this.maskBitmap.d();
        }

        // Copies the mask's alpha byte into every pixel of the content that is not fully transparent.
        @Override
        public void drawContent(Graphics graphics)
        {
            Rectangle area = new Rectangle(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
            gx contentData = this.bitmap.a(area.gK(), 3, this.bitmap.cZ());
            gx maskData = this.maskBitmap.a(area.gK(), 1, this.maskBitmap.cZ());
            int firstAlpha = contentData.fA() + 3;
            nh.a(maskData.fz().kp(), firstAlpha);
            for (int row = 0; row < contentData.getHeight(); ++row)
            {
                for (int column = 0; column < contentData.getWidth(); ++column)
                {
                    // With a stride of 400, row 2 and column 5 give 800 + 20 + 3 = 823, the fourth
                    // byte of that pixel. The same offset is read from the mask, so the loop
                    // relies on both buffers sharing one layout.
                    int alphaOffset = contentData.fA() * row + 4 * column + 3;
                    // Pixels with zero alpha are left alone, so areas nothing was drawn on stay
                    // transparent.
                    if (nh.a(contentData.fz().kp(), alphaOffset) == 0)
                    {
                        continue;
                    }
                    short maskAlpha = nh.a(maskData.fz().kp(), alphaOffset);
                    nh.a(contentData.fz().kp(), alphaOffset, maskAlpha);
                }
            }
            // Both data buffers are handed back with a() before the content is drawn at the offset
            // on the restored surface.
            this.bitmap.a(contentData);
            this.maskBitmap.a(maskData);
            graphics.a(this.bitmap, this.offset.gq());
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
        {
            super._shallowCopyFrom((GraphicsWrapper.MaskState)object);
            this.maskBitmap = ((GraphicsWrapper.MaskState)object).maskBitmap;
            // Copies the offset into this object's own Point with e, so the two states do not
            // share it.
            this.offset.e(((GraphicsWrapper.MaskState)object).offset);
            return this;
        }

        @Override
        public void _initializeValueTypeFields()
        {
            super._initializeValueTypeFields();
            this.resetOffset();
        }

        public void resetOffset()
        {
            this.offset = new Point();
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }

    /**
     * Arguments for setValue feature 2: bounds sets the size and place of the masked area, and
     * brush paints the mask.
     */
    public static class EffectParams extends com.belnevo.sfxnet.System.Object
    {
        public Rectangle bounds = new Rectangle();
        public Brush brush = null;

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
        {
            super._shallowCopyFrom((GraphicsWrapper.EffectParams)object);
            // Bounds is copied into the existing Rectangle through g; the brush reference is
            // shared.
            this.bounds.g(((GraphicsWrapper.EffectParams)object).bounds);
            this.brush = ((GraphicsWrapper.EffectParams)object).brush;
            return this;
        }

        @Override
        public void _initializeValueTypeFields()
        {
            super._initializeValueTypeFields();
            this.resetBounds();
        }

        public void resetBounds()
        {
            this.bounds = new Rectangle();
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }
}
