/*
 * Measures where drawing would land instead of painting: its draw and fill methods paint nothing,
 * and most only grow one bounding rectangle, read through getBounds, to cover the points or boxes
 * they are given. Work that needs a real surface, such as measuring text, clipping, transforms,
 * scaling and saving or restoring state, goes to a wrapped IGraphicsEx target created blank on
 * first use by getGraphics or setGraphics. Text is measured on that surface and placed by
 * alignment codes 0 near, 1 centre and 2 far before its box is added; rotated text adds the four
 * transformed corners of its box. resetBounds starts a new accumulation, and dispose passes on to
 * the target when one exists.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IGraphicsExImage;
import com.belnevo.server.internal.Internal.IPaintDCHost;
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
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.GraphicsState;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleF;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.UnsupportedOperation;

/**
 * Several members required by the interfaces return a fixed null, 0 or false, or do nothing, so a
 * caller gets no paint host, hot-spot item or image back from this wrapper.
 */
public final class GraphicsWrapper2 extends com.belnevo.sfxnet.System.Object implements IGraphicsEx, Disposable  {

    /**
     * Label of this wrapper.
     */
    private String label = null;    

    /**
     * Accumulated bounds of everything drawn.
     */
    private Rectangle bounds = new Rectangle();

    /**
     * Offset set through setOffset.
     */
    private Point location = new Point();

    /**
     * The wrapped graphics.
     */
    private IGraphicsEx target = null;

    /**
     * The current clip region.
     */
    private Canvas2 clipRegion = null;

    /**
     * The bounds that were drawn in.
     */
    public Rectangle getBounds() {
        // Returns the live accumulator, not a copy: later draw calls change what a caller holds,
        // and resetBounds empties it in place.
        return bounds;
    }

    public Canvas2 getClipRegion() {
        return clipRegion;
    }

    /**
     * Assigns the clip region both to this object, and to the underlying graphics.
     */
    public void setClipRegion(Canvas2 value) {
        // Null clears the graphics clip, and a ClipRegion hands its shape to the graphics; any
        // other Canvas2 is stored without touching the graphics clip. The value is stored in every
        // case, so getClipRegion returns what was passed.
        if (value == null) {
            getGraphics().resetClip();
        }
        else {
            GraphicsWrapper.ClipRegion newRegion = value instanceof GraphicsWrapper.ClipRegion ? (GraphicsWrapper.ClipRegion)value : null;
            if (newRegion != null) {
                getGraphics().setClip(newRegion.getShape());
            }
        }
        clipRegion = value;
    }

    public IPaintDCHost getPaintHost() {
        return null;
    }

    public void setPaintHost(IPaintDCHost value) {

    }

    public com.belnevo.sfxnet.System.Object getHotSpotItem() {
        return null;
    }

    public void setHotSpotItem(com.belnevo.sfxnet.System.Object value) {
        
    }

    /**
     * Gets the original underlying graphics, creating a blank one when none is wrapped yet.
     */
    public Graphics getGraphics() {
        // Creating the target lazily lets any method that reaches getGraphics, including text
        // measuring and clipping, work on a fresh wrapper, though against a blank surface until
        // setGraphics is called.
        if (target == null) {
            target = GraphicsWrapper.createBlank();
        }
        return target.getGraphics();
    }

    /**
     * Sets the original underlying graphics.
     */
    public void setGraphics(Graphics value) {
        // Like getGraphics, this creates a blank target when nothing is wrapped yet.
        if (target == null) {
            target = GraphicsWrapper.createBlank();
        }
        target.setGraphics(value);
    }

    public int getTextAlign() {
        return 0;
    }

    public void setTextAlign(int value) {
        
    }

    public int getSmoothingMode() {
        return 0;
    }

    /**
     * Returns the label of this wrapper if it is set.
     */
    public String getFontName() {
        // Returns the stored label, which stays null until setFontName is called; no font lookup
        // happens.
        return label;
    }

    /**
     * Saves the label of this wrapper.
     */
    public void setFontName(String value) {
        label = value;
    }    

    public DrawStyle getTransform() {
        // Transform calls go straight to the graphics; the include methods here add raw
        // coordinates without applying that transform.
        return getGraphics().getTransform();
    }

    public void setTransform(DrawStyle value) {
        getGraphics().setTransform(value);
    }

    /**
     * Expands the bounds to include a point.
     */    
    private void includePoint(Point pt) {
        includeXY(pt.getX(), pt.getY());
    }

    /**
     * Expands the bounds to include a point.
     */    
    private void includePointF(PointF pt) {
        includeFloatXY(pt.getX(), pt.getY());
    }

    /**
     * Grows bounds just enough to reach the point. When bounds is empty it becomes a 1x1 box at
     * the point; otherwise each side moves out only if the point lies beyond it. Example: bounds
     * (10,10,5,5) with right and bottom 15 and point (4,20) gives x 4, width 11 and height 10, so
     * (4,10,11,10).
     */
    private void includeXY(int x, int y) {
        if (bounds.isEmpty()) {
            bounds.setBounds(x, y, 1, 1);
        }
        else {
            if (x < bounds.getX()) {
                bounds.setWidth(bounds.getWidth() + (bounds.getX() - x));
                bounds.setX(x);
            }
            if (y < bounds.getY()) {
                bounds.setHeight(bounds.getHeight() + (bounds.getY() - y));
                bounds.setY(y);
            }
            // After growing to the right or bottom, that edge equals the point's coordinate, so a
            // later point lying exactly on the edge adds nothing.
            if (x > bounds.getRight()) {
                bounds.setWidth(bounds.getWidth() + (x - bounds.getRight()));
            }
            if (y > bounds.getBottom()) {
                bounds.setHeight(bounds.getHeight() + (y - bounds.getBottom()));
            }        
        }
    }

    private void includeFloatXY(float x, float y) {
        // The int cast truncates toward zero, so 3.9 counts as 3 and -2.7 as -2; fractional
        // extents can fall up to one unit short.
        includeXY((int)x, (int)y);
    }

    /**
     * Expands the bounds to include a rectangle.
     */    
    private void includeRectangle(Rectangle rect) {
        // Only the top-left and bottom-right corners are needed, since includeXY widens each axis
        // separately.
        includeXY(rect.getX(), rect.getY());
        includeXY(rect.getRight(), rect.getBottom());
    }

    /**
     * Expands the bounds to include a floating point rectangle.
     */    
    private void includeItem(RectangleF item) {
        includeFloatXY(item.getX(), item.getY());
        includeFloatXY(item.getRight(), item.getBottom());
    }

    /**
     * Expands the bounds to include a rectangle.
     */    
    private void includeRectInts(int x, int y, int width, int height) {
        includeXY(x, y);
        includeXY(x + width, y + height);
    }

    private void includeRectFloats(float x, float y, float width, float height) {
        includeFloatXY(x, y);
        includeFloatXY(x + width, y + height);
    }

    /**
     * Expands the bounds to include a rectangle of the given size aligned at a point
     * (0 = near, 1 = center, 2 = far).
     */    
    private void includeAligned(int x, int y, Size size, int hAlign, int vAlign)
    {
        // Unlike alignRectangle, an alignment code outside 0 to 2 leaves that side at the point
        // itself, because rect starts at (x, y).
        int tx = x;
        int ty = y;
        Rectangle rect = new Rectangle(x, y, size.getWidth(), size.getHeight());
        // Example: point (20,10), size 7x4, hAlign 1 and vAlign 2 give x 20-(7+1)/2=16 and y
        // 10-4=6, so the box (16,6,7,4) is added.
        switch (hAlign) {
            case 0:
                rect.setX(tx);
                break;
            case 1:
                rect.setX(tx - (size.getWidth() + 1) / 2);
                break;
            case 2:
                rect.setX(tx - size.getWidth());
                break;
            default:
                break;
        }    
        switch (vAlign) {
            case 0:
                rect.setY(ty);
                break;
            case 1:
                rect.setY(ty - (size.getHeight() + 1) / 2);
                break;
            case 2:
                rect.setY(ty - size.getHeight());
                break;
            default:
                break;
        }    
        includeRectangle(rect.copy());
    }

    private void includeAlignedF(float x, float y, SizeF size, int hAlign, int vAlign) {
        // The float point is truncated to ints and the size converted by toSize before the same
        // alignment rules apply.
        includeAligned((int)x, (int)y, size.toSize().copy(), hAlign, vAlign);
    }

    public Canvas2 createClip(RectangleF item) {
        // Wraps a copy of item, so later changes to the caller's rectangle do not alter the clip.
        return new GraphicsWrapper.ClipRegion(item.copy());
    }

    public Canvas2 createClip(GraphicsPath source) {
        GraphicsWrapper.ClipRegion inst = null;
        inst = new GraphicsWrapper.ClipRegion(source);
        return inst;
    }

    /**
     * Disposes the wrapped graphics.
     */
    public void dispose() {
        // Only a target that exists is disposed; a wrapper that never reached getGraphics or
        // setGraphics has nothing to release. The reference is kept, and wrappers filled by
        // _shallowCopyFrom share it.
        if (target != null) {
            target.dispose();
        }
    }

    /**
     * The arc's whole bounding box is added whatever its angles, so a short arc reports the full
     * box.
     */
    public void drawArc(Pen pen, int x, int y, int width, int height, double startAngle, double sweepAngle) {
        includeRectInts(x, y, width, height);
    }

    public void drawArc(Pen pen, float x, float y, float width, float height, double startAngle, double sweepAngle) {
        includeRectFloats(x, y, width, height);
    }

    public void drawCurve(Pen brush, Point[] values, int offset, int length, float radius) {        
        // Reads length points starting at offset; an offset plus length past the array end throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < length; ++i) {
            Point pt = values[i + offset];
            includePoint(pt.copy());
        }
    }

    public void drawImage(Image image, RectangleF bounds) {
        includeItem(bounds.copy());
    }

    public void drawImage(Image image, int x, int y) {
        includeRectInts(x, y, image.getWidth(), image.getHeight());
    }

    public void drawImage(Image image, float x, float y) {
        includeRectFloats(x, y, image.getWidth(), image.getHeight());
    }

    public void drawImage(Image image, int srcX, int srcY, Rectangle destRect) {
        // The bounds use srcX and srcY as the origin, with the size of destRect.
        includeRectInts(srcX, srcY, destRect.getWidth(), destRect.getHeight());
    }

    public void drawImage(Image image, float x, float y, RectangleF bounds) {
        includeRectFloats(x, y, bounds.getWidth(), bounds.getHeight());
    }

    public void drawImage(Image image, RectangleF imageArea, float dx, float dy, float dw, float dh, int unit) {
        includeItem(imageArea.copy());
    }

    public void drawImage(Image image, Rectangle src, int dX, int dY, int dW, int dH, int id, PaintContext attributes) {
        // Only src is added; the destination values and attributes do not affect the bounds.
        includeRectangle(src.copy());
    }

    public void drawImage(Image image, RectangleF imageArea, float dX, float dY, float dWidth, float dHeight, int unit, PaintContext attributes) {
        includeItem(imageArea.copy());
    }

    public void drawImage(Image image, RectangleF imageArea, float dX, float dY, float dWidth, float dHeight, int unit, PaintContext attributes, String name) {
        // Forwards to the overload without name, which is not used for the bounds.
        drawImage(image, imageArea.copy(), dX, dY, dWidth, dHeight, unit, attributes);
    }

    public void drawLine(Pen pen, int x1, int y1, int x2, int y2) {
        includeXY(x1, y1);
        includeXY(x2, y2);
    }

    public void drawLine(Pen pen, float x1, float y1, float x2, float y2) {
        includeFloatXY(x1, y1);
        includeFloatXY(x2, y2);
    }

    public void drawPolygon(Pen brush, Point[] points) {
        for (int i = 0; i < points.length; ++i) {
            Point pt = points[i];
            includePoint(pt.copy().copy());
        }
    }

    public void drawLines(Pen brush, Point[] points) {
        for (int i = 0; i < points.length; ++i) {
            Point pt = points[i];
            // Each point passes through a PointF and is truncated back, which leaves whole
            // coordinates unchanged.
            includePointF(Point.toPointF(pt.copy()).copy().copy());
        }
    }

    public void drawString(String text, Font font, Brush brush, RectangleF item, StringFormat style) {
        // The text is measured within item's size. The measured box is then aligned within item:
        // at its near edge, its centre or its far edge, as the text is drawn.
        SizeF size = getGraphics().measureString(text, font, item.getSize().copy(), style).copy();
        // Anchor for the measured box: item's left, centre or right edge by alignment, and its
        // top, middle or bottom by line alignment. Example: item (10,20,100,30) with alignment 1
        // and line alignment 2 gives (60,50); a measured 40x12 box then lands at (40,38,40,12).
        float x = item.getX() + (style.getAlignment() == 1 ? item.getWidth() / 2 : style.getAlignment() == 2 ? item.getWidth() : 0);
        float y = item.getY() + (style.getLineAlignment() == 1 ? item.getHeight() / 2 : style.getLineAlignment() == 2 ? item.getHeight() : 0);
        includeAlignedF(x, y, size.copy(), style.getAlignment(), style.getLineAlignment());
    }

    public void drawString(String t, Font fn, Brush brush, int x, int y, StringFormat style) {
        // The text is measured from the point without a layout width, and the point itself is the
        // anchor for alignment.
        SizeF size = getGraphics().measureString(t, fn, new PointF(x, y), style).copy();
        includeAlignedF(x, y, size.copy(), style.getAlignment(), style.getLineAlignment());
    }

    public void drawString(String t, Font fn, Brush brush, float x, float y, StringFormat style) {
        SizeF size = getGraphics().measureString(t, fn, new PointF(x, y), style).copy();
        includeAlignedF(x, y, size.copy(), style.getAlignment(), style.getLineAlignment());
    }

    public void drawString(String text, Font font, Brush brush, PointF point, StringFormat style, float rotation) {
        // The box is aligned around the origin first, so that the transform alone positions and
        // rotates it.
        Point loc = new Point(0, 0);
        Size size = getGraphics().measureString(text, font).toSize().copy();
        Rectangle rect = new Rectangle();
        alignRectangle(loc.copy(), size.copy(), style.getAlignment(), style.getLineAlignment(), rect);
        // All four corners are added because, after rotation, any of them can be the outermost on
        // an axis.
        Point [] corners = new Point[] {
                                        rect.getLocation(),
                                        new Point(rect.getX() + rect.getWidth(), rect.getY()),
                                        new Point(rect.getX(), rect.getY() + rect.getHeight()),
                                        new Point(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight())
                                       };
        DrawStyle m = new DrawStyle();
        m.translate(point.getX(), point.getY());
        m.rotate(rotation);
        m.transformPoints(corners);

        for (int i = 0; i < corners.length; ++i) {
            Point pt = corners[i];
            includePoint(pt.copy().copy());
        }
    }

    public void drawString(String text, Font font, Brush brush, RectangleF rect, StringFormat format, float rotation) {
        throw new UnsupportedOperation();
    }

    public void drawString(String text, Font font, Brush brush, RectangleF item, StringFormat style, float rotation, PointF point) {
        // The text is aligned within item, as it is drawn.
        Point loc = new Point((int)(item.getX() + (style.getAlignment() == 1 ? item.getWidth() / 2 : style.getAlignment() == 2 ? item.getWidth() : 0)),
                              (int)(item.getY() + (style.getLineAlignment() == 1 ? item.getHeight() / 2 : style.getLineAlignment() == 2 ? item.getHeight() : 0)));
        Size size = new Size();
        // A zero width measures the text unconstrained; otherwise it is wrapped at item's width,
        // truncated to an int.
        if (item.getWidth() == 0) {
            size.assign(getGraphics().measureString(text, font).toSize());
        }
        else {
            size.assign(getGraphics().measureString(text, font, (int)item.getWidth()).toSize());
        }
        Rectangle rect = new Rectangle();
        alignRectangle(loc.copy(), size.copy(), style.getAlignment(), style.getLineAlignment(), rect);
        DrawStyle m = new DrawStyle();
        m.translate(point.getX(), point.getY());
        m.rotate(rotation);
        // Shifting the box by minus point expresses its corners relative to point; the matrix's
        // translation by point then moves them back.
        rect.offset(-(int)point.getX(), -(int)point.getY());
        Point [] pts = new Point[] {
             rect.getLocation(),
             new Point(rect.getX() + rect.getWidth(), rect.getY()),
             new Point(rect.getX(), rect.getY() + rect.getHeight()),
             new Point(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight())
            };       
        m.transformPoints(pts);
        for (int i = 0; i < pts.length; ++i) {
            Point pt = pts[i];
            includePoint(pt.copy().copy());
        }
    }

    public float measureHeight(Font font) {
        return font.getHeight(getGraphics());
    }

    /**
     * Places a rectangle of the given size aligned at a point (0 = near, 1 = center, 2 = far).
     */
    public static void alignRectangle(Point loc, Size size, int halign, int valign, Rectangle result)
    {        
        // Fills result in place, starting at (0,0) with the given size, so an alignment code
        // outside 0 to 2 leaves that coordinate at 0 rather than at loc. Centring uses (size+1)/2,
        // which puts the odd unit before the point: width 9 centred at x 0 gives x -5, and height
        // 5 centred at y 0 gives y -3.
        result.setBounds(0, 0, size.getWidth(), size.getHeight());
        switch (halign)
        {
            case 0:
                result.setX(loc.getX());
                break;
            case 1:
                result.setX(loc.getX() - (size.getWidth() + 1) / 2);
                break;
            case 2:
                result.setX(loc.getX() - size.getWidth());
                break;
            default:
                break;
        }
        switch (valign)
        {
            case 0:
                result.setY(loc.getY());
                break;
            case 1:
                result.setY(loc.getY() - (size.getHeight() + 1) / 2);
                break;
            case 2:
                result.setY(loc.getY() - size.getHeight());
                break;
            default:
                break;
        }
    }

    public SizeF measureString(String text, Font font, int width, boolean attributes) {
        SizeF size = new SizeF();
        // A width of 0 measures without wrapping; any other width becomes the wrapping limit. A
        // new SizeF is returned on each call.
        if (width == 0) {
            size.assign(getGraphics().measureString(text, font));
        }
        else {
            size.assign(getGraphics().measureString(text, font, width));
        }
        return size;
    }

    public void applyTextFormat(DrawStyle p, int smm) {
        throw new UnsupportedOperation();
    }

    public void fillEllipse(Brush brush, Pen pen, int x, int y, int width, int height) {
        includeRectInts(x, y, width, height);
    }

    public void fillEllipse(Brush brush, Pen pen, float x, float y, float width, float height) {
        includeRectFloats(x, y, width, height);
    }

    public void fillPath(Brush brush, Pen pen, GraphicsPath path) {
        // Adds the path's bounding rectangle rather than its outline points.
        includeItem(path.getBounds().copy());
    }

    public void fillPie(Brush brush, Pen pen, Rectangle rect, double xRadius, double yRadius) {
        throw new UnsupportedOperation();
    }

    public void fillPolygon(Brush brush, Pen pen, Point[] points) {
        for (int i = 0; i < points.length; ++i) {
            Point pt = points[i];
            includePoint(pt.copy().copy());
        }    
    }

    public void fillPolygon(Brush brush, Pen pen, PointF[] points) {
        for (int i = 0; i < points.length; ++i) {
            PointF pt = points[i];
            includePointF(pt.copy().copy());
        }        
    }

    public void fillRectangle(Brush brush, Pen pen, Rectangle rect) {
        includeRectangle(rect.copy());
    }

    public void fillRectangle(Brush brush, Pen pen, RectangleF item) {
        includeItem(item.copy());
    }

    public void fillRectangle(Brush brush, Pen pen, int x, int y, int width, int height) {
        includeRectInts(x, y, width, height);
    }

    public void fillRectangle(Brush brush, Pen pen, float x, float y, float width, float height) {
        includeRectFloats(x, y, width, height);
    }
    
    /**
     * Each rectangle's corners are added in turn; an empty array leaves bounds unchanged.
     */
    public void fillRegions(Brush brush, Pen pen, Rectangle[] rectangles) {
        for (int i = 0; i < rectangles.length; ++i) {
            Rectangle pt = rectangles[i];
            includeRectangle(pt.copy().copy());
        }                    
    }

    public void paintItem(int v, ICommandContext context, Rectangle rect) {
        
    }

    public void resetBounds() {
        // Empties bounds in place, so the next included point starts a new 1x1 box and references
        // from getBounds see the reset.
        bounds.assign(Rectangle.Empty);
    }

    public void flush() {
        throw new UnsupportedOperation();
    }

    public void setTag(com.belnevo.sfxnet.System.Object context) {
        // Restores a state previously returned by getTag; the cast means any other object type
        // throws ClassCastException, so getTag must come before setTag.
        getGraphics().restore((GraphicsState)context);
    }

    public void setSpacing(float x, int id) {
        throw new UnsupportedOperation();
    }

    public com.belnevo.sfxnet.System.Object getTag() {
        // Saves the graphics state and hands it back as the tag for a later setTag.
        return getGraphics().save();
    }

    public void translate(float x, float y, int id) {
        throw new UnsupportedOperation();
    }

    public void setOrigin(int x, int y) {
        location.set(x, y);
    }

    public void drawHandle(IntPtr hdc, Graphics g, Rectangle rect, Rectangle damage, int flags) {
        
    }

    public IGraphicsExImage createImage(Size size) {
        return null;        
    }

    public void setValue(int kid, com.belnevo.sfxnet.System.Object args) {
        
    }

    public void beginPaint() {

    }

    public void endPaint() {

    }

    public void resetState() {
        
    }

    public boolean hasFont(String id) {
        return false;
    }

    public void scale(float vector, float x, int id) {
        getGraphics().scaleTransform(vector, x, id);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {        
        // bounds and location are copied by value into this wrapper's own objects, while target
        // and clipRegion are shared references, so disposing either wrapper disposes the same
        // target.
        super._shallowCopyFrom((GraphicsWrapper2)other);
        
        label = ((GraphicsWrapper2)other).label;
        
        bounds.assign(((GraphicsWrapper2)other).bounds);
        
        location.assign(((GraphicsWrapper2)other).location);
        
        target = ((GraphicsWrapper2)other).target;
        
        clipRegion = ((GraphicsWrapper2)other).clipRegion;
        
        return this;
        
    }
    
    @Override
    public void _initializeValueTypeFields() {        
        // resetFields gives this instance new zeroed bounds and location objects, so it does not
        // share the accumulators that includeXY changes.
        super._initializeValueTypeFields();        
        resetFields();        
    }
    
    public void resetFields() {
        
        bounds = new Rectangle();
        
        location = new Point();
        
    }
    
    public static Assembly GetAssembly() {
        // Returns a new assembly object on each call.
        return new BelneVo_WebForms_Base_8();
    }    
    
}
