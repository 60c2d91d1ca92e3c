/*
 * Draws a box around at most one child shape and lays that child out inside it. The box can have
 * rounded corners, set by four radii and a percent cap. These settings come in as strings through
 * setAttribute or as objects through setObjectProperty. buildClip turns them into a closed path,
 * which paint fills and strokes; without them paint uses the rectangle calls instead. measureSize
 * adds stroke and margin to the child's measured size. paint insets the bounds by the stroke and
 * the child's margin, aligns the child's resolved size in what is left, and renders the child
 * there.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.IntState;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.server.internal.ParserConstants;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Lookup;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleF;

public final class Border extends Shape
{
    /**
     * The one content shape, assigned by isCompatible, so a later call replaces an earlier child;
     * shallow copies share this same reference.
     */
    private Shape child;
    /**
     * Cap on every corner value as a fraction of the smaller side, 0.2 after construction; for a
     * 100x40 box the cap is min(20, 8) = 8.
     */
    private float cornerPercent;
    // the four corner radii: X = top-left, Y = top-right, Width = bottom-right, Height = bottom-left
    private RectangleF cornerRadius;
    /**
     * Set only through setObjectProperty (CornerDisable or CD); when true, paint and buildClip use
     * a plain rectangle even if radii were given.
     */
    private boolean cornerDisabled;
    /**
     * Turned on whenever a CornerRadius or CR value is assigned; without it the radii are ignored
     * and the rectangle branches are used.
     */
    private boolean hasCornerRadius;

    public Border()
    {
        super(0);
        this.child = null;
        this.cornerPercent = 0.0f;
        this.cornerRadius = new RectangleF();
        this.cornerDisabled = false;
        this.hasCornerRadius = false;
        this.cornerRadius.set(RectangleF.Empty);
        this.cornerPercent = 0.2f;
    }

    /**
     * Always accepts the value and stores it as the child; a value that is not a Shape fails the
     * cast with an exception instead of returning false.
     */
    @Override
    public boolean isCompatible(com.belnevo.sfxnet.System.Object value)
    {
        this.child = (Shape) value;
        return true;
    }

    /**
     * Releases this shape's resources first, then the child's, passing the same flag down.
     */
    @Override
    public void releaseResources(boolean all)
    {
        super.releaseResources(all);
        if (this.child != null)
            this.child.releaseResources(all);
    }

    /**
     * This border's own name is checked before the child's, so a border and a child with the same
     * name resolve to the border; null when neither matches.
     */
    @Override
    public com.belnevo.sfxnet.System.Object findByName(String name)
    {
        com.belnevo.sfxnet.System.Object result = null;
        if (com.belnevo.sfxnet.System.String.areEqual(this.m_name, name))
            result = this;
        else if (this.child != null)
            result = this.child.findByName(name);
        return result;
    }

    /**
     * Returns null when width or height is zero or negative. Otherwise it returns a new path,
     * rounded when radii are set and not disabled and the plain bounds rectangle when not; the
     * caller owns and disposes it.
     */
    @Override
    public GraphicsPath buildClip(IGraphicsEx g, RectangleF bounds)
    {
        float x = bounds.getX();
        float y = bounds.getY();
        float width = bounds.getWidth();
        float height = bounds.getHeight();
        GraphicsPath result = null;
        if (width <= 0.0f || height <= 0.0f)
            return result;
        result = new GraphicsPath();
        if (this.hasCornerRadius && !this.cornerDisabled)
        {
            RectangleF radius = this.cornerRadius.copy();
            // Each corner value is clamped separately to the cap taken from the smaller side; with
            // 100x40 bounds and percent 0.2 the cap is 8, so 12 becomes 8 while 5 stays 5.
            float max = MathUtil.min(width * this.cornerPercent, height * this.cornerPercent);
            if (radius.getX() > max)
                radius.setX(max);
            if (radius.getY() > max)
                radius.setY(max);
            if (radius.getWidth() > max)
                radius.setWidth(max);
            if (radius.getHeight() > max)
                radius.setHeight(max);
            float right = x + width;
            float bottom = y + height;
            // The figure runs clockwise from the top-left. Each arc is drawn in a square in its
            // corner whose side is the clamped value, and straight edges join the arc ends; a zero
            // value skips its arc, so the neighbouring edges meet at the corner point.
            RectangleF rect = new RectangleF(x, y, radius.getX(), radius.getX());
            float right2 = right - radius.getY();
            float bottom2 = bottom - radius.getWidth();
            if (radius.getX() != 0.0f)
                result.addArc(rect.copy(), 180.0f, 90.0f);
            result.addLine(x + radius.getX(), y, right2, y);
            if (radius.getY() != 0.0f)
            {
                rect.setX(right2);
                rect.setSize(new SizeF(radius.getY(), radius.getY()));
                result.addArc(rect.copy(), 270.0f, 90.0f);
            }
            result.addLine(right, y + radius.getY(), right, bottom2);
            // x is set outside the check so the bottom edge starts at right minus the bottom-right
            // value even when that value is zero and no arc is added.
            rect.setX(right - radius.getWidth());
            if (radius.getWidth() != 0.0f)
            {
                rect.setY(bottom2);
                rect.setSize(new SizeF(radius.getWidth(), radius.getWidth()));
                result.addArc(rect.copy(), 0.0f, 90.0f);
            }
            result.addLine(rect.getX(), bottom, x + radius.getHeight(), bottom);
            if (radius.getHeight() != 0.0f)
            {
                rect.setX(x);
                rect.setY(bottom - radius.getHeight());
                rect.setSize(new SizeF(radius.getHeight(), radius.getHeight()));
                result.addArc(rect.copy(), 90.0f, 90.0f);
            }
            // Closing the figure adds the left edge from the bottom-left arc back up to the start
            // of the top-left arc.
            result.closeFigure();
        }
        else
            result.addRectangle(bounds.copy());
        return result;
    }

    @Override
    public SizeF measureSize(IGraphicsEx g, SizeF constraints)
    {
        // Without a child, only the stroke and margin are measured.
        SizeF childSize = this.child != null ? this.child.measureSize(g, constraints.copy()).copy() : new SizeF(0.0f, 0.0f);
        // The stroke counts on both sides, and a zero stroke still reserves 2 units. For example,
        // stroke 3 with margin left 4 and margin width 4 adds 6 + 8 = 14 to the child's width.
        float bounds = this.strokeThickness * 2.0f;
        if (bounds == 0.0f)
            bounds = 2.0f;
        childSize.setWidth(childSize.getWidth() + (bounds + this.margin.getLeft() + this.margin.getWidth()));
        childSize.setHeight(childSize.getHeight() + (bounds + this.margin.getTop() + this.margin.getHeight()));
        return childSize;
    }

    /**
     * Boxes without positive width and height draw nothing and lay out no child. With g null the
     * drawing is skipped, but the child is still placed and rendered.
     */
    @Override
    public void paint(IGraphicsEx g, RectangleF bounds, Brush brush, Pen pen, IntState savedState)
    {
        float widthCalculated = bounds.getWidth();
        float heightCalculated = bounds.getHeight();
        if (widthCalculated > 0.0f && heightCalculated > 0.0f)
        {
            float xCalculated = bounds.getX();
            float yCalculated = bounds.getY();
            if (g != null)
            {
                if (this.hasCornerRadius && !this.cornerDisabled)
                {
                    // Rounded boxes are filled and stroked from one buildClip path in a single
                    // call, and the path is disposed right after.
                    GraphicsPath path = this.buildClip(g, bounds);
                    g.fillPath(brush, pen, path);
                    path.dispose();
                }
                else
                {
                    if (brush != null)
                    {
                        if (pen != null)
                        {
                            // With both brush and pen, boxes of 1 unit or less in either direction
                            // are drawn with the pen alone, since the outline covers them.
                            g.fillRectangle(heightCalculated > 1.0f && widthCalculated > 1.0f ? brush : null, pen, xCalculated, yCalculated, widthCalculated, heightCalculated);
                        }
                        else
                        {
                            // With a brush but no pen, the text-align value of g is set to 0 for
                            // the fill and then restored, so later drawing sees its former value.
                            int hPolicy = g.getTextAlign();
                            g.setTextAlign(0);
                            g.fillRectangle(brush, (Pen) null, xCalculated, yCalculated, widthCalculated, heightCalculated);
                            g.setTextAlign(hPolicy);
                        }
                    }
                    // With a pen and no brush, the outline is drawn here; when a brush was also
                    // given, the outline was already drawn together with the fill above.
                    if (pen != null)
                    {
                        if (heightCalculated == 0.0f)
                            g.drawLine(pen, xCalculated, yCalculated, xCalculated + widthCalculated, yCalculated);
                        else if (widthCalculated == 0.0f)
                            g.drawLine(pen, xCalculated, yCalculated, xCalculated, yCalculated + heightCalculated);
                        else if (brush == null)
                            g.fillRectangle((Brush) null, pen, xCalculated, yCalculated, widthCalculated, heightCalculated);
                    }
                }
            }
            if (this.child != null)
            {
                RectangleF childRect = bounds.copy();
                float strokeThickness = this.strokeThickness;
                // Without graphics and with no stroke, the child area is still inset by 1 unit on
                // each side.
                if (g == null && strokeThickness == 0.0f)
                    strokeThickness = 1.0f;
                childRect.inflate(-strokeThickness, -strokeThickness);
                childRect.set(SvgPathGeometry.insetRectangle(childRect.copy(), this.child.getMargin().copy()));
                // The child's size rules resolve its size within the inset area. When this differs
                // from the area, alignment 1 centers the child and 2 pins it to the right or
                // bottom; any other value keeps the left or top edge. For example, a 100-wide
                // area, a 60-wide child and alignment 1 move x by 20.
                SizeF requiredChildSize = this.child.sizeConstraints.resolveSize(childRect.copy()).copy();
                if (requiredChildSize.getWidth() != childRect.getWidth())
                    switch (this.child.getHorizontalAlignment())
                    {
                        case 1:
                            childRect.setX(childRect.getX() + (childRect.getWidth() - requiredChildSize.getWidth()) / 2.0f);
                            break;
                        case 2:
                            childRect.setX(childRect.getRight() - requiredChildSize.getWidth());
                            break;
                    }
                if (requiredChildSize.getHeight() != childRect.getHeight())
                    switch (this.child.getVerticalAlignment())
                    {
                        case 1:
                            childRect.setY(childRect.getY() + (childRect.getHeight() - requiredChildSize.getHeight()) / 2.0f);
                            break;
                        case 2:
                            childRect.setY(childRect.getBottom() - requiredChildSize.getHeight());
                            break;
                    }
                childRect.setWidth(requiredChildSize.getWidth());
                childRect.setHeight(requiredChildSize.getHeight());
                // The child receives the border's full bounds as its first rectangle and the
                // aligned rectangle as its placement, at opacity 1.
                this.child.render(g, bounds, childRect, 1.0f, savedState);
            }
        }
    }

    /**
     * Maps Border names onto base attributes: Background to Fill, BorderBrush to Stroke and
     * BorderThickness to StrokeThickness, while DashStyle passes through under its own name. CR
     * and CornerRadius parse four radii, and CP and CornerPercent parse a float. Null and unknown
     * names go to the base unchanged.
     */
    @Override
    public boolean setAttribute(String name, String value)
    {
        if (name != null)
        {
            // The name table is built on first use and kept in a shared static field, so later
            // calls on any Border reuse it.
            if (ParserConstants.lookupTable7 == null)
            {
                Dictionary table = new Dictionary(8);
                table.add("Background", 0);
                table.add("BorderBrush", 1);
                table.add("BorderThickness", 2);
                table.add("DashStyle", 3);
                table.add("CR", 4);
                table.add("CornerRadius", 5);
                table.add("CornerPercent", 6);
                table.add("CP", 7);
                ParserConstants.lookupTable7 = table;
            }
            Lookup.DepthHolder f = new Lookup.DepthHolder(name, 0);
            boolean found = ParserConstants.lookupTable7.tryGetValue(f);
            int index = (Integer) f.value;
            if (found)
                switch (index)
                {
                    case 0:
                        return super.setAttribute("Fill", value);
                    case 1:
                        return super.setAttribute("Stroke", value);
                    case 2:
                        return super.setAttribute("StrokeThickness", value);
                    case 3:
                        return super.setAttribute("DashStyle", value);
                    case 4:
                    case 5:
                        // Assigning radii also turns on rounded drawing, which then stays on for
                        // this instance.
                        this.cornerRadius.set(SvgPathGeometry.parseRectangle(value));
                        this.hasCornerRadius = true;
                        return true;
                    case 6:
                    case 7:
                        this.cornerPercent = SvgPathGeometry.parseFloat(value);
                        return true;
                }
        }
        return super.setAttribute(name, value);
    }

    /**
     * Same mapping for object values, except that CornerRadius takes a RectangleF directly and
     * CornerDisable/CD set the disable flag. DashStyle is not in this table and reaches the base
     * under its own name.
     */
    @Override
    public boolean setObjectProperty(String name, com.belnevo.sfxnet.System.Object value)
    {
        if (name != null)
        {
            if (ParserConstants.lookupTable8 == null)
            {
                Dictionary table = new Dictionary(9);
                table.add("Background", 0);
                table.add("BorderBrush", 1);
                table.add("BorderThickness", 2);
                table.add("CornerRadius", 3);
                table.add("CR", 4);
                table.add("CornerPercent", 5);
                table.add("CP", 6);
                table.add("CornerDisable", 7);
                table.add("CD", 8);
                ParserConstants.lookupTable8 = table;
            }
            Lookup.DepthHolder f = new Lookup.DepthHolder(name, 0);
            boolean found = ParserConstants.lookupTable8.tryGetValue(f);
            int index = (Integer) f.value;
            if (found)
                switch (index)
                {
                    case 0:
                        return super.setObjectProperty("Fill", value);
                    case 1:
                        return super.setObjectProperty("Stroke", value);
                    case 2:
                        return super.setObjectProperty("StrokeThickness", value);
                    case 3:
                    case 4:
                        this.cornerRadius.set((RectangleF) (Object) value);
                        this.hasCornerRadius = true;
                        return true;
                    case 5:
                    case 6:
                        this.cornerPercent = Single.toSingle(value);
                        return true;
                    case 7:
                    case 8:
                        this.cornerDisabled = com.belnevo.sfxnet.System.Boolean.toBoolean(value);
                        return true;
                }
        }
        return super.setObjectProperty(name, value);
    }

    /**
     * Copies every field from another Border; the child is shared by reference rather than cloned.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __source)
    {
        super._shallowCopyFrom((Border) __source);
        this.child = ((Border) __source).child;
        this.cornerPercent = ((Border) __source).cornerPercent;
        this.cornerRadius.set(((Border) __source).cornerRadius);
        this.cornerDisabled = ((Border) __source).cornerDisabled;
        this.hasCornerRadius = ((Border) __source).hasCornerRadius;
        return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        this.initFields();
    }

    /**
     * Gives the instance a fresh RectangleF for the radii; _initializeValueTypeFields calls this
     * after the base initialization.
     */
    @Override
    public void initFields()
    {
        this.cornerRadius = new RectangleF();
    }

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Base_8();
    }
}
