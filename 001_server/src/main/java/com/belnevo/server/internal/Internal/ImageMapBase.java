package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.Ajax.AjaxBehavior;
import com.belnevo.server.internal.Internal.Ajax.IHotSpotWithBehavior;
import com.belnevo.server.internal.RenderContext;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.Stack;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.RectangleF;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.CharBuffer;
import com.belnevo.sfxnet.internal.CopyHandle;

public abstract class ImageMapBase extends com.belnevo.sfxnet.System.Object {
    /**
     * Gets or sets the rectangle in which the ImageMap content is located.
     */
    protected Rectangle getBounds() {
        return this.bounds;
    }

    public void setBounds(Rectangle value) {
        this.bounds.copyFrom(value);
    }

    private Rectangle bounds = new Rectangle();
    /**
     * Gets the ID of the control that is the rendering target of the ImageMap.
     */
    protected String getControlId() {
        return this.controlId;
    }

    private void setControlId(String value) {
        this.controlId = value;
    }

    private String controlId = null;
    /**
     * Gets or sets host of the ImageMap. This host provides API to manage content of the ImageMap.
     */
    public IPaintDCHost getPaintHost() {
        return this.paintHost;
    }

    public void setPaintHost(IPaintDCHost value) {
        this.paintHost = value;
    }

    private IPaintDCHost paintHost = null;
    /**
     * Gets or sets any additional data associated with the ImageMap.
     */
    public com.belnevo.sfxnet.System.Object getHotSpotItem() {
        return this.tag;
    }

    public void setHotSpotItem(com.belnevo.sfxnet.System.Object value) {
        this.tag = value;
    }

    private com.belnevo.sfxnet.System.Object tag = null;
    /**
     * Gets or sets the scale value used when converting paths to polygons.
     */
    public float getScale() {
        return this.scale;
    }

    public void setScale(float value) {
        this.scale = value;
    }

    private float scale = 0;
    /**
     * Gets hotspot associated with the current area in the ImageMap.
     */
    protected IHotSpot getHotSpot() {
        return this.hotSpot;
    }

    /**
     * Gets link associated with the current area in the ImageMap.
     */
    protected String getHref() {
        return this.href;
    }

    /**
     * Gets the offset value which should be applied to all ImageMap items.
     */
    public Point getOffset() {
        return this.offset;
    }

    public void setOffset(Point value) {
        this.offset.copyFrom(value);
    }

    protected HtmlTextWriter getWriter() {
        return this.writer;
    }

    private void setWriter(HtmlTextWriter value) {
        this.writer = value;
    }

    private HtmlTextWriter writer = null;
    protected ICollection getItems() {
        return this.items;
    }

    private void setItems(ICollection value) {
        this.items = value;
    }

    private ICollection items = null;

    /**
     * This holds one pending area. kind is an ImageMapAreaType value. For rectangles and lines,
     * x1,y1,x2,y2 are the two corner or end points. For circles, x1,y1 is the center and x2 the
     * radius. offset is added when the area is written.
     */
    public static final class AreaRecord extends com.belnevo.sfxnet.System.Object {
        public com.belnevo.sfxnet.System.Object key = null;
        public IPaintDCHost host = null;
        public Point[] points = null;
        public PointF[] pointsF = null;
        public Point offset = new Point();
        public int kind = 0;
        public int x1 = 0;
        public int x2 = 0;
        public int y1 = 0;
        public int y2 = 0;

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
            com.belnevo.sfxnet.System.Object obj
        ) {
            super._shallowCopyFrom((AreaRecord)obj);
            this.key = ((AreaRecord)obj).key;
            this.host = ((AreaRecord)obj).host;
            // The point arrays are shared between the two records, not duplicated.
            this.points = ((AreaRecord)obj).points;
            this.pointsF = ((AreaRecord)obj).pointsF;
            this.offset.copyFrom(((AreaRecord)obj).offset);
            this.kind = ((AreaRecord)obj).kind;
            this.x1 = ((AreaRecord)obj).x1;
            this.x2 = ((AreaRecord)obj).x2;
            this.y1 = ((AreaRecord)obj).y1;
            this.y2 = ((AreaRecord)obj).y2;
            return this;
        }

        public void initFields() {
            this.offset = new Point();
        }

        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            this.initFields();
        }

        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
            return new BelneVo_WebForms_Base_8();
        }
    }

    /**
     * Contains possible types of areas in the ImageMap.
     */
    public enum ImageMapAreaType
    {
        Rectangle(0),
        Polygon(1),
        Circle(2),
        Line(3);

        public static class Underlying
        extends com.belnevo.sfxnet.System.Enum {
            public static final int Rectangle = 0;
            public static final int Polygon = 1;
            public static final int Circle = 2;
            public static final int Line = 3;

            public int mValue;
            public Underlying() {
                this(0);
            }

            public Underlying(int mValue) {
                this.mValue = mValue;
            }
            public Underlying(ImageMapAreaType caller) {
                copyFrom(caller.mUnderlyingValue);
            }

            @Override
            public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
                com.belnevo.sfxnet.System.Object obj
            ) {
                super._shallowCopyFrom(obj);
                this.mValue = ((Underlying)obj).mValue;
                return this;
            }

            public Underlying copyFrom(Underlying obj) {
                return (Underlying)this._shallowCopyFrom(obj);
            }

            public Underlying cloneValue() {
                return (Underlying)this._memberwiseClone();
            }

            public static Underlying of(int value) {
                return new Underlying(value);
            }
            public static int intValue(Underlying value) {
                return value.mValue;
            }
            public static int intValueOf(com.belnevo.sfxnet.System.Enum value) {
                return Underlying.intValue((Underlying)value);
            }
            public static int intValueOf(com.belnevo.sfxnet.System.Object value) {
                return Underlying.intValue((Underlying)value);
            }
            public boolean isFlagged() {
                return false;
            }
            public static Underlying underlyingOf(ImageMapAreaType caller) {
                return caller.mUnderlyingValue;
            }
            public static Underlying toFlags(java.util.EnumSet<ImageMapAreaType> value) {
                int f = 0;
                for (ImageMapAreaType b: value) {
                    f = f | b.mUnderlyingValue.mValue;
                }
                return new Underlying(f);
            }
            /**
             * A value that matches no constant throws IllegalArgumentException.
             */
            public static ImageMapAreaType toEnum(Underlying value) {
                for (ImageMapAreaType enumType: ImageMapAreaType.values()) {
                    if (enumType.mUnderlyingValue.mValue == value.mValue) {
                        return enumType;
                    }
                }
                throw new IllegalArgumentException();
            }
            /**
             * Rectangle is 0, so it is always included. For a value of 3 the result is Rectangle,
             * Polygon and Circle, not Line.
             */
            public static java.util.EnumSet<ImageMapAreaType> toEnumSet(Underlying value) {
                ImageMapAreaType[] enumTypes = ImageMapAreaType.values();
                java.util.Arrays.sort(enumTypes);
                java.util.EnumSet<ImageMapAreaType> result = java.util.EnumSet.<ImageMapAreaType>noneOf(ImageMapAreaType.class);
                int enumValue = value.mValue;
                for (ImageMapAreaType enumType: enumTypes) {
                    if ((enumType.mUnderlyingValue.mValue & enumValue) == enumType.mUnderlyingValue.mValue) {
                        enumValue -= enumType.mUnderlyingValue.mValue;
                        result.add(enumType);
                    }
                }
                return result;
            }
            public Enum<?> asEnum() {
                return Underlying.toEnum(this);
            }
            public java.util.EnumSet<?> asEnumSet() {
                return Underlying.toEnumSet(this);
            }
            protected boolean equalsValue(com.belnevo.sfxnet.System.Object value) {
                if (value == null) {
                    return false;
                }
                // Only an exact Underlying instance compares equal; subclasses do not.
                if (!value.getClass().equals(Underlying.class)) {
                    return false;
                }
                return Underlying.this.mValue == ((Underlying)value).mValue;
            }
            protected int hashCodeValue() {
                return Underlying.class.hashCode() + Underlying.this.mValue;
            }
            public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
                return new BelneVo_WebForms_Base_8();
            }

            @Override
            public com.belnevo.sfxnet.System.Enum cloneEnum() {
                return this.cloneValue();
            }
            @Override
            public CopyHandle cloneAsCopyHandle() {
                return this.cloneValue();
            }
        }

        public final Underlying mUnderlyingValue;

        private ImageMapAreaType(int e) {
            this.mUnderlyingValue = new Underlying(e);
        }

    }
    /**
     * Adds a circle with the specified position and size to the ImageMap area.
     *
     * @param x   The x-coordinate of the upper-left corner of the circle.
     * @param y   The y-coordinate of the upper-left corner of the circle.
     * @param w   The width of the circle.
     * @param h   The height of the circle.
     */
    public void addCircle(int x, int y, int w, int h) {
        // A circle is added only when width equals height; anything else adds nothing. x1,y1 hold
        // the center and x2 the radius. For example, (10,20,7,7) gives center 13,23 and radius 3,
        // because integer division drops the half.
        if (w == h) {
            AreaRecord rec = this.newArea(ImageMapAreaType.Underlying.Circle);
            final int delta = w / 2;
            rec.x1 = x + delta;
            rec.y1 = y + delta;
            rec.x2 = delta;
        }
    }

    /**
     * Adds a circle with the specified position and size to the ImageMap area.
     *
     * @param x   x-coordinate of the upper-left corner of the circle.
     * @param y   y-coordinate of the upper-left corner of the circle.
     * @param w   width of the circle.
     * @param h   height of the circle.
     */
    public void addCircle(float x, float y, float w, float h) {
        // The casts truncate toward zero before the integer overload runs its equal-size check.
        this.addCircle((int)x, (int)y, (int)w, (int)h);
    }

    protected AreaRecord newArea(int kind) {
        AreaRecord rec = new AreaRecord();
        // A record is kept only while a tag is set. With a null tag, the caller still fills in the
        // returned record, but it never reaches writeMap and is never rendered.
        if (com.belnevo.sfxnet.System.Object.op_Inequality(this.getHotSpotItem(), null)) {
            stack.push(rec);
        }
        rec.kind = kind;
        rec.key = this.getHotSpotItem();
        // areaHost is fixed in beginMap. resolveLink later calls findHotSpot on it, so it needs a
        // host when the key changes.
        rec.host = this.areaHost;
        // The offset is captured per area when the area is created. Changing the offset afterwards
        // affects only areas added later.
        rec.offset.copyFrom(this.offset);
        return rec;
    }

    /**
     * Adds a line to the ImageMap
     *
     * @param x1   x-coordinate of the start of the line.
     * @param y1   y-coordinate of the start of the line.
     * @param x2   x-coordinate of the end of the line.
     * @param y2   y-coordinate of the end of the line.
     */
    public void addLine(int x1, int y1, int x2, int y2) {
        AreaRecord rec = this.newArea(ImageMapAreaType.Underlying.Line);
        rec.x1 = x1;
        rec.y1 = y1;
        rec.x2 = x2;
        rec.y2 = y2;
    }

    /**
     * Adds a line to the ImageMap area.
     *
     * @param x1   x-coordinate of the start of the line.
     * @param y1   y-coordinate of the start of the line.
     * @param x2   x-coordinate of the end of the line.
     * @param y2   y-coordinate of the end of the line.
     */
    public void addLine(float x1, float y1, float x2, float y2) {
        this.addLine((int)x1, (int)y1, (int)x2, (int)y2);
    }

    private void writeLinkAttr(String url, String name, ILink model) {
        // A null handler is skipped. Any other value goes through the link's buildUrl before it is
        // written.
        if (url != null) {
            this.getWriter().writeAttribute(name, model.buildUrl(url));
        }
    }

    /**
     * Flattens a copy of the path and adds its points to the ImageMap area as a polygon.
     */
    public void addTransformedPath(GraphicsPath path) {
        // An empty path adds nothing. The path is rebuilt from its points and types so that
        // flatten does not change the caller's path.
        if (path.getPointCount() != 0) {
            try {
                GraphicsPath clone = new GraphicsPath(path.getPathPoints(), path.getPathTypes());
                try
                {
                    DrawStyle ds = new DrawStyle();
                    try
                    {
                        // Curves are flattened into line segments using the current scale, which
                        // beginMap sets to 10. The flattened points are then added as one polygon.
                        clone.flatten(ds, this.getScale());
                        this.addPolygon(clone.getPathPoints());
                    }
                    finally
                    {
                        ds.dispose();
                    }
                }
                finally
                {
                    clone.dispose();
                }
            }
            finally {
            }
        }
    }
    /**
     * Adds a polygon to the ImageMap area.
     *
     * @param {Point[]} pts   Array of vertices of the polygon.
     */
    public void addPolygon(Point[] pts) {
        // The holder lets clipToBounds hand back a replacement array. When bounds are empty, or
        // clipping returns the same array, the reference does not change. That is why the check
        // below compares references.
        final ImageMapBase.PolygonHolder holder = new ImageMapBase.PolygonHolder(pts);
        // The polygon is dropped when clipping leaves one point or none. An empty bounds rectangle
        // turns clipping off.
        boolean keep = !this.clipToBounds(holder);
        Point[] next = holder.points;
        if (keep) {
            AreaRecord rec = this.newArea(ImageMapAreaType.Underlying.Polygon);
            // An unclipped result is still the caller's array, so it is copied into a new array.
            // Later edits by the caller then cannot change the stored area. A clipped result is a
            // new array from the clipper and is stored as it is.
            if (next == pts) {
                rec.points = Point.newArray(next.length);
                Array.wrap(next).copyTo(Array.wrap(rec.points), 0);
            } else {
                rec.points = next;
            }
        }
    }
    /**
     * Adds a polygon to the ImageMap area.
     *
     * @param {PointF[]} pts   Array of vertices of the polygon.
     */
    public void addPolygon(PointF[] pts) {
        // Float polygons are copied into a new array without any clipping to the bounds.
        AreaRecord rec = this.newArea(ImageMapAreaType.Underlying.Polygon);
        rec.pointsF = PointF.newArray(pts.length);
        Array.wrap(pts).copyTo(Array.wrap(rec.pointsF), 0);
    }

    /**
     * Adds a rectangle to the ImageMap area.
     *
     * @param x   The x-coordinate of the upper-left corner of the rectangle.
     * @param y   The y-coordinate of the upper-left corner of the rectangle.
     * @param w   The width of the rectangle.
     * @param h   The height of the rectangle.
     */
    public void addRect(int x, int y, int w, int h) {
        AreaRecord rec = this.newArea(ImageMapAreaType.Underlying.Rectangle);
        rec.x1 = x;
        rec.y1 = y;
        // The record stores corner coordinates, not a size. For example, (5,5,10,20) is stored as
        // 5,5,15,25.
        rec.x2 = x + w;
        rec.y2 = y + h;
    }

    /**
     * Adds a rectangle to the ImageMap area.
     *
     * @param x   x-coordinate of the upper-left corner of the rectangle.
     * @param y   y-coordinate of the upper-left corner of the rectangle.
     * @param w   width of the rectangle.
     * @param h   height of the rectangle.
     */
    public void addRect(float x, float y, float w, float h) {
        this.addRect((int)x, (int)y, (int)w, (int)h);
    }

    /**
     * Adds a array of recrangles to the ImageMap area.
     *
     * @param rects   Array of rectangles.
     */
    public void addRects(Rectangle[] rects) {
        for (int i = 0; i < rects.length; ++i) {
            // Each rectangle is copied before its fields are read, and every rectangle goes
            // through addRect.
            Rectangle r = rects[i].copy();
            this.addRect(r.getX(), r.getY(), r.getWidth(), r.getHeight());
        }
    }
    /**
     * Begins ImageMap.
     *
     * @param context   Context to render the ImageMap.
     */
    public void beginMap(RenderContext context) {
        // Writer, control id, scale and offset are reset on every call. The rest of the setup runs
        // only when bit 8 of the context flags is clear, the same test writeMap uses.
        this.setWriter(context.htmlWriter);
        this.setControlId(context.controlId);
        this.setScale(10);
        this.offset.setLocation(0, 0);
        if ((context.flags & 8) == 0) {
            this.stack = new Stack<AreaRecord>();
            this.buffer = new CharBuffer();
            // A map host that is not an IPaintDCHost leaves areaHost null.
            this.areaHost = mapHost instanceof IPaintDCHost ? (IPaintDCHost)mapHost : null;
            // The opening map tag is written only for a host that is not selectable. writeMap
            // closes the tag under the same test, so the two must stay in step.
            if (!mapHost.isSelectable()) {
                // The element id and name are the control id followed by "Map".
                String name = com.belnevo.sfxnet.System.String.concat((Object) this.getControlId(), (Object) "Map");
                this.getWriter().writeBeginTag("map");
                this.getWriter().writeAttribute("id", name);
                this.getWriter().writeAttribute("name", name);
                this.getWriter().writeAttribute("aria-hidden", "true");
                this.getWriter().write('>');
            }
        }
    }

    private Stack<AreaRecord> stack = null;
    private CharBuffer buffer = null;
    private IPaintDCHost areaHost = null;
    private IHotSpot hotSpot = null;
    private ILink link = null;
    private String target = null;
    private String href = null;

    private IMapHost mapHost = null;

    /**
     * Clips the polygon to the bounds; returns true when too few points remain to form an area.
     */
    private boolean clipToBounds(PolygonHolder poly) {
        boolean result = false;
        if (!(this.getBounds().isEmpty())) {
            Rectangle bounds = this.getBounds().copy();
            // Points are stored before the offset is applied, and writeMap adds the offset later.
            // So the bounds are moved by minus the offset into the points' own coordinates. For
            // example, bounds (0,0,100,50) with offset (10,5) clip against (-10,-5,100,50).
            bounds.offset(-this.offset.getX(), -this.offset.getY());
            poly.points = PolygonClipper.clipPolygon(poly.points, bounds.copy());
            result = poly.points.length <= 1;
        }
        return result;
    }

    /**
     * Writes ImageMap markup.
     *
     * @param context   Context for ImageMap markup rendering.
     */
    public void writeMap(RenderContext context) {
        // Nothing is written without a writer from beginMap, or when bit 8 of the context flags is
        // set.
        if ((this.getWriter() != null) && (context.flags & 8) == 0) {
            // Clearing the cache forces the first area of this map to look up its hotspot again,
            // instead of reusing one from an earlier map.
            this.lastKey = null;
            this.lastHost = null;
            try {
                // Areas are written in the order the stack enumerates them. Overlapping areas in a
                // map depend on that order.
                IEnumerator iter = ((IEnumerable)stack).getEnumerator();
                while (iter.moveNext()) {
                    AreaRecord rec = (AreaRecord)iter.getCurrent();
                    // Kinds other than the four area types are skipped without output.
                    switch (rec.kind) {
                        case ImageMapAreaType.Underlying.Rectangle:
                            this.writeArea(rec, "rect", com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1},{2},{3}", new com.belnevo.sfxnet.System.Object[] {
                                    Int32.box(rec.x1 + rec.offset.getX()),
                                    Int32.box(rec.y1 + rec.offset.getY()),
                                    Int32.box(rec.x2 + rec.offset.getX()),
                                    Int32.box(rec.y2 + rec.offset.getY()),
                                }));
                            break;
                        case ImageMapAreaType.Underlying.Polygon:
                            this.buffer.setLength(0);

                            // Exactly one of points and pointsF is set, depending on which
                            // addPolygon overload made the record.
                            if (rec.points != null) {
                                for (int i = 0, count = rec.points.length; i < count; ++i) {
                                    Point pt = rec.points[i].copy();
                                    this.buffer.appendFormat(CultureInfo.getInvariantCulture(), "{0},{1},", new com.belnevo.sfxnet.System.Object[] {
                                        Int32.box(pt.getX() + rec.offset.getX()),
                                        Int32.box(pt.getY() + rec.offset.getY()),
                                    });
                                }

                                // This drops the trailing comma left by the last "x,y," pair. For
                                // example, "1,2,3,4," becomes "1,2,3,4".
                                this.buffer.setLength(Math.max(0, this.buffer.getLength() - 1));
                            } else {
                                for (int i = 0, count = rec.pointsF.length; i < count; ++i) {
                                    PointF pt = rec.pointsF[i].copy();
                                    this.buffer.appendFormat(CultureInfo.getInvariantCulture(), "{0},{1},", new com.belnevo.sfxnet.System.Object[] {
                                        Int32.box(((int)(pt.getX())) + rec.offset.getX()),
                                        Int32.box(((int)(pt.getY())) + rec.offset.getY()),
                                    });
                                }

                                this.buffer.setLength(Math.max(0, this.buffer.getLength() - 1));
                            }
                            this.writeArea(rec, "poly", this.buffer.ToString());
                            break;
                        case ImageMapAreaType.Underlying.Circle:
                            this.writeArea(rec, "circle", com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1},{2}", new com.belnevo.sfxnet.System.Object[] {
                                    Int32.box(rec.x1 + rec.offset.getX()),
                                    Int32.box(rec.y1 + rec.offset.getY()),
                                    Int32.box(rec.x2),
                                }));
                            break;
                        case ImageMapAreaType.Underlying.Line:
                            this.writeLine(rec);
                            break;
                    }
                }
            } finally {
            }
            if (!mapHost.isSelectable()) {
                this.getWriter().writeEndTag("map");
                this.getWriter().writeLine();
            }
        }
    }

    public void setMapHost(IMapHost value) {
        this.mapHost = value;
    }

    private com.belnevo.sfxnet.System.Object lastKey = null;
    private IPaintDCHost lastHost = null;
    /**
     * This caches the lookup by key and host. Consecutive records with the same key and host reuse
     * the hotspot, link and href found for the first one. It returns false only on the call whose
     * lookup finds no hotspot. writeMap clears the cache before each map.
     */
    protected boolean resolveLink(AreaRecord rec) {
        boolean result = true;
        if (
            (com.belnevo.sfxnet.System.Object.op_Inequality(this.lastKey, rec.key))
            || (this.lastHost != rec.host)
        ) {
            this.lastKey = rec.key;
            this.lastHost = rec.host;
            this.hotSpot = this.lastHost.findHotSpot(this.lastKey);
            if (this.hotSpot == null) {
                this.href = null;
                this.link = null;
                result = false;
            } else {
                this.link = this.hotSpot.getLink();
                if (this.link != null) {
                    this.href = this.link.getUrl2();
                    this.target = this.link.getTarget();
                } else {
                    this.href = null;
                }
            }
        }
        return result;
    }

    /**
     * The order of the checks matters. A non-empty link renders even without a hotspot. A hotspot
     * with its own href, or one with a behavior, always renders. Otherwise, a plain hotspot
     * renders only when the map host is highlighted and a title exists.
     */
    private boolean shouldRender(ILink link, IHotSpot hotSpot) {
        boolean result = false;
        if (link != null && !link.isEmpty()) {
            result = true;
        } else if (hotSpot == null) {
            result = false;
        } else if (hotSpot.getHref() != null) {
            result = true;
        } else if (hotSpot instanceof IHotSpotWithBehavior) {
            result = true;
        } else if (!mapHost.isHighlighted()) {
            result = false;
        } else {
            result = hotSpot.getTitle() != null;
        }
        return result;
    }

    /**
     * y is flipped so the rotation runs in y-up coordinates around the center, and is then flipped
     * back to screen coordinates.
     */
    private static PointF rotatePoint(float x1, float y1, PointF center, double rSin, double rCos) {
        x1 = x1 - center.getX();
        y1 = center.getY() - y1;
        float x2 = center.getX() + (float)(x1 * rCos - y1 * rSin);
        float y2 = center.getY() - (float)(y1 * rCos + x1 * rSin);
        return new PointF(x2, y2);
    }

    /**
     * Adds a rotated rectangle to the ImageMap area.
     *
     * @param {RectangleF} bounds The x and y coordinates, width, and height of the rectangle.
     * @param {PointF} center The x and y coordinates of the new rotation center.
     * @param {float} angle The rotation angle.
     */
    public void addRotatedRect(RectangleF bounds, PointF center, float angle) {
        // The angle is in degrees and is negated. Together with the flip in rotatePoint, a
        // positive angle turns clockwise on screen. For example, with angle 90 a corner one unit
        // right of the center ends one unit below it.
        final double rangle = -angle * Math.PI / 180.0;
        final double rsin = MathUtil.sin(rangle);
        final double rcos = MathUtil.cos(rangle);
        this.addPolygon(new PointF[] {
            rotatePoint(bounds.getLeft(), bounds.getTop(), center.copy(), rsin, rcos),
            rotatePoint(bounds.getRight(), bounds.getTop(), center.copy(), rsin, rcos),
            rotatePoint(bounds.getRight(), bounds.getBottom(), center.copy(), rsin, rcos),
            rotatePoint(bounds.getLeft(), bounds.getBottom(), center.copy(), rsin, rcos),
        });
    }

    private void writeArea(AreaRecord rec, String shape, String coords) {
        if (this.resolveLink(rec) && this.shouldRender(this.link, this.hotSpot)) {
            this.getWriter().writeBeginTag("area");
            this.getWriter().writeAttribute("aria-hidden", "true");
            if (shape != null) {
                this.getWriter().writeAttribute("shape", shape);
                this.getWriter().writeAttribute("coords", coords);
            }
            // A null href writes neither attribute. An empty href writes nohref. A target is
            // written only together with a non-empty href.
            if (this.href != null) {
                if (com.belnevo.sfxnet.System.String.length(this.href) != 0) {
                    this.getWriter().writeAttribute("href", this.href);
                    if (this.target != null) {
                        this.getWriter().writeAttribute("target", this.target);
                    }
                } else {
                    this.getWriter().writeAttribute("nohref", "nohref");
                }
            }
            if (this.link != null) {
                this.writeLinkAttr(this.link.getOnClick(), "onclick", this.link);
                this.writeLinkAttr(this.link.getOnMouseDown(), "onmousedown", this.link);
                this.writeLinkAttr(this.link.getOnMouseUp(), "onmouseup", this.link);
                this.writeLinkAttr(this.link.getOnMouseOver(), "onmouseover", this.link);
                this.writeLinkAttr(this.link.getOnMouseOut(), "onmouseout", this.link);
                this.writeLinkAttr(this.link.getOnContextMenu(), "oncontextmenu", this.link);
            }
            if (this.hotSpot != null) {
                AjaxBehavior.Render(this.getWriter(), this.hotSpot, mapHost.isEditable(), mapHost.isHighlighted());
            }
            this.getWriter().write(" />");
        }
    }

    /**
     * Writes a line as a thin four-point polygon around the segment.
     */
    private void writeLine(AreaRecord line) {
        final int lineWidth = 1;
        int x1 = line.x1 + line.offset.getX();
        int y1 = line.y1 + line.offset.getY();
        int x2 = line.x2 + line.offset.getX();
        int y2 = line.y2 + line.offset.getY();
        // With lineWidth 1, lineWidth / 2 is 0, so delta is always 2 and the band is 4 pixels
        // wide. For example, (0,0)-(10,3) gives 0,-2,0,2,10,5,10,1.
        final int delta = MathUtil.max(lineWidth / 2, 2);
        int x1b = 0, y1b = 0, x2b = 0, y2b = 0;
        int x1c = 0, y1c = 0, x2c = 0, y2c = 0;
        int dx = MathUtil.abs(x1 - x2);
        int dy = MathUtil.abs(y1 - y2);
        if (dx >= dy) {
            x1b = x1; y1b = y1 - delta;
            x1c = x1; y1c = y1 + delta;
            x2c = x2; y2c = y2 + delta;
            x2b = x2; y2b = y2 - delta;
        } else {
            x1b = x1 - delta; y1b = y1;
            x1c = x1 + delta; y1c = y1;
            x2c = x2 + delta; y2c = y2;
            x2b = x2 - delta; y2b = y2;
        }
        this.writeArea(line, "poly",
            com.belnevo.sfxnet.System.String.format(
                CultureInfo.getInvariantCulture(), "{0},{1},{2},{3},{4},{5},{6},{7}",
                new com.belnevo.sfxnet.System.Object[] {
                    Int32.box(x1b),
                    Int32.box(y1b),
                    Int32.box(x1c),
                    Int32.box(y1c),
                    Int32.box(x2c),
                    Int32.box(y2c),
                    Int32.box(x2b),
                    Int32.box(y2b),
                }));
    }

    private Point offset = new Point();
    static class PolygonHolder
    {
        public Point[] points = null;

        private PolygonHolder(Point[] points) {
            this.points = points;
        }

        public Point[] getPoints() {
            return this.points;
        }

    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
        com.belnevo.sfxnet.System.Object obj
    ) {
        super._shallowCopyFrom((ImageMapBase)obj);
        this.bounds.copyFrom(((ImageMapBase)obj).bounds);
        this.controlId = ((ImageMapBase)obj).controlId;
        this.paintHost = ((ImageMapBase)obj).paintHost;
        this.tag = ((ImageMapBase)obj).tag;
        this.scale = ((ImageMapBase)obj).scale;
        this.writer = ((ImageMapBase)obj).writer;
        this.items = ((ImageMapBase)obj).items;
        this.buffer = ((ImageMapBase)obj).buffer;
        this.areaHost = ((ImageMapBase)obj).areaHost;
        this.hotSpot = ((ImageMapBase)obj).hotSpot;
        this.link = ((ImageMapBase)obj).link;
        this.target = ((ImageMapBase)obj).target;
        this.href = ((ImageMapBase)obj).href;
        this.mapHost = ((ImageMapBase)obj).mapHost;
        this.lastKey = ((ImageMapBase)obj).lastKey;
        this.lastHost = ((ImageMapBase)obj).lastHost;
        this.offset.copyFrom(((ImageMapBase)obj).offset);
        // The stack reference is shared, so both maps add to and write the same list of areas.
        this.stack = ((ImageMapBase)obj).stack;
        return this;
    }

    public void initFields() {
        this.bounds = new Rectangle();
        this.offset = new Point();
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        this.initFields();
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        return new BelneVo_WebForms_Base_8();
    }

}
