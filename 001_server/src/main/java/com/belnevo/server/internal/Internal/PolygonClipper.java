/*
 * Clips a polygon, given as a vertex array, against an axis-aligned rectangle. It makes one pass
 * per side, in the order top, bottom, left, right, and each pass takes the previous pass's output
 * as input. A pass walks the vertex ring edge by edge, pairing each vertex with its predecessor,
 * and starts from the last vertex so the closing edge is included. It classifies both ends with
 * computeOutCode masked to the current side, then drops, keeps or cuts the edge. Cutting is done
 * by intersectEdge, which moves its first point onto the side line. OutCode supplies the side bit
 * values.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public final class PolygonClipper extends com.belnevo.sfxnet.System.Object
{
    /**
     * The edge argument is a single side bit, and masking each outcode with it means only that
     * side decides what happens in the pass. An empty input is returned as is.
     */
    private static Point[] clipEdges(Point[] poly, Rectangle clipRect, int edge)
    {
        Point[] result = null;                                                                   //The result
        if (poly.length < 1)
        {
            result = poly;
        }
        else
        {
            // The starting capacity is the input length, but a pass can emit more vertices than it
            // receives when edges are cut.
            List<Point> newPoly = new List<Point>(poly.length);  //Build a new polygon
            // cur2 tracks the start point of the current edge. The loop pairs it with cur1, which
            // is the edge's end.
            Point cur2 = poly[poly.length - 1].copy();  //Last vertex closes the polygon
            for (int cur = 0 ; cur < poly.length ; cur++)
            {
                Point cur1 = poly[cur].copy();  //Current vertex
                final int state1 = PolygonClipper.computeOutCode(cur2.copy(), clipRect.copy()) & edge; //outcode of the previous vertex for this edge
                final int state2 = PolygonClipper.computeOutCode(cur1.copy(), clipRect.copy()) & edge; //outcode of the current vertex for this edge
                // Both ends lie beyond the same side, so nothing is emitted and the pass just
                // moves on to the next edge.
                if ((state1 & state2) != OutCode.Underlying.None)
                {
                    //Both points are outside, ignore the edge
                    cur2.assign(poly[cur]);
                }
                else
                {
                    // Only the edge's start is emitted. The end is emitted when it becomes the
                    // start of the next edge, so each inside vertex appears once.
                    if ((state1 | state2) == OutCode.Underlying.None)
                    {
                        //Both points are inside, include the edge
                        newPoly.add(cur2.copy());
                        cur2.assign(poly[cur]);
                    }
                    else
                    {
                        //Intersect the line with the clip line
                        if (state1 != OutCode.Underlying.None)
                        {
                            PolygonClipper.intersectEdge(cur2, cur1.copy(), clipRect.copy(), edge);
                            newPoly.add(cur2.copy());
                        }
                        // The edge leaves to the outside. The start is emitted, then the end,
                        // which has been moved to the crossing point.
                        if (state2 != OutCode.Underlying.None)
                        {
                            PolygonClipper.intersectEdge(cur1, cur2.copy(), clipRect.copy(), edge);
                            newPoly.add(cur2.copy());
                            newPoly.add(cur1.copy());
                        }
                        // cur2 is reset from the input array because intersectEdge may have moved
                        // it onto the side line.
                        cur2.assign(poly[cur]);
                    }
                }
            }
            result = (Point[]) newPoly.toArray();

        }
        return result;
    }

    /**
     * Each side bit is set independently. For a rectangle with left 0, right 10, top 0 and bottom
     * 10, the point (-2, 12) gives Left|Bottom = 8|1 = 9. The comparisons are strict, so a point
     * exactly on the boundary counts as inside.
     */
    private static int computeOutCode(Point point, Rectangle clipRect)
    {
        int outcode = OutCode.Underlying.None;
        if (point.getX() < clipRect.getLeft())
            outcode |= OutCode.Underlying.Left;
        if (point.getX() > clipRect.getRight())
            outcode |= OutCode.Underlying.Right;
        if (point.getY() < clipRect.getTop())
            outcode |= OutCode.Underlying.Top;
        if (point.getY() > clipRect.getBottom())
            outcode |= OutCode.Underlying.Bottom;
        return outcode;
    }

    /**
     * pt1 is slid along the line through pt1 and pt2 until it reaches the side named by edge. pt2
     * is only read. clipEdges passes a single side bit, so only one of the two blocks below runs.
     */
    private static void intersectEdge(Point pt1, Point pt2, Rectangle clipRect, int edge)
    {
        if ((edge & (OutCode.Underlying.Left | OutCode.Underlying.Right)) != OutCode.Underlying.None)
        {
            // m is the slope with y negated, and b is set to match, so y = y1 + (x - x1)(y2 -
            // y1)/(x2 - x1). Example: pt1 (-5, 0) and pt2 (5, 10) against left 0 give m = -1, b =
            // -5 and y = 5. The double is truncated to an int before it is negated.
            double m = (-(double)pt2.getY() + (double)pt1.getY()) / (pt2.getX() - pt1.getX());
            double b = -(m * (double)pt1.getX() + (double)pt1.getY());
            int x = (edge & OutCode.Underlying.Left) != OutCode.Underlying.None ? clipRect.getLeft() : clipRect.getRight();
            int y = -(int)((double)m * (double)x + b);
            pt1.setY(y);
            pt1.setX(x);
        }
        if ((edge & (OutCode.Underlying.Bottom | OutCode.Underlying.Top)) != OutCode.Underlying.None)
        {
            // Here x = x1 + (y1 - y)/m is found from the same slope. Example: pt1 (0, -4) and pt2
            // (4, 4) against top 0 give m = -2, b = -4 and x = (-4 - 0)/-2 = 2.
            double m = (-(double)pt2.getY() + (double)pt1.getY()) / (pt2.getX() - pt1.getX());
            double b = (double)m * (double)pt1.getX() + (double)pt1.getY();
            int y = (edge & OutCode.Underlying.Top) != OutCode.Underlying.None ? clipRect.getTop() : clipRect.getBottom();
            //A vertical edge keeps its x; the slope formula would divide infinities there
            int x = pt2.getX() == pt1.getX() ? pt1.getX() : (int)((b - y) / m);
            pt1.setY(y);
            pt1.setX(x);
        }
    }

    /**
     * If every vertex lies beyond one side, that pass returns an empty array, and the remaining
     * passes return it unchanged through the length check.
     */
    public static Point[] clipPolygon(Point[] edges, Rectangle clipRect)
    {
        edges = clipEdges(edges, clipRect.copy(), OutCode.Underlying.Top);
        edges = clipEdges(edges, clipRect.copy(), OutCode.Underlying.Bottom);
        edges = clipEdges(edges, clipRect.copy(), OutCode.Underlying.Left);
        edges = clipEdges(edges, clipRect.copy(), OutCode.Underlying.Right);
        return edges;
    }

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Base_8();
    }

/**
 * Bit values for the four sides of the clip rectangle, with None (0) meaning inside. The clipper
 * uses the int constants in Underlying directly and ORs them together.
 */
enum OutCode
{
    None(0),
    Bottom(1),
    Top(2),
    Right(4),
    Left(8),;

    public final OutCode.Underlying mUnderlyingValue;
    OutCode(int value)
    {
        mUnderlyingValue = new OutCode.Underlying(value);;
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * These int constants are what computeOutCode and clipEdges combine and test.
         */
        public static final int None = 0;
        public static final int Bottom = 1;
        public static final int Top = 2;
        public static final int Right = 4;
        public static final int Left = 8;
        public int mValue;
        public Underlying()
        {
            this(0);
        }

        public Underlying(int value)
        {
            this.mValue = value;
        }

        /**
         * The value is copied through assign, so the new object is separate from the constant's
         * shared instance.
         */
        public Underlying(OutCode e)
        {
            assign(e.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            super._shallowCopyFrom(obj);
            this.mValue = ((OutCode.Underlying)obj).mValue;
            return this;
        }

        public OutCode.Underlying assign(OutCode.Underlying other)
        {
            Underlying temp = (Underlying)this._shallowCopyFrom(other);
            return temp;
        }

        public OutCode.Underlying cloneUnderlying()
        {
            return (Underlying)this._memberwiseClone();
        }

        public static OutCode.Underlying create(
            int value)
        {
            return new Underlying(value);
        }

        public static int getValue(OutCode.Underlying val)
        {
            return val.mValue;
        }


        public static int getEnumValue(
            com.belnevo.sfxnet.System.Enum val)
        {
            return OutCode.Underlying.getValue((Underlying)val);
        }

        public static int getObjectValue(
            com.belnevo.sfxnet.System.Object val)
        {
            return OutCode.Underlying.getValue((Underlying)val);
        }

        public boolean isFlags()
        {
            return false;
        }

        public static OutCode.Underlying toUnderlying(final OutCode e)
        {
            return e.mUnderlyingValue;
        }

        /**
         * The side bits are ORed. For example, {Bottom, Left} gives 1|8 = 9.
         */
        public static OutCode.Underlying combine(EnumSet<OutCode> input)
        {
            int temp = 0;
            for (OutCode e:input)
            {
                temp |= e.mUnderlyingValue.mValue;
            }
            return new Underlying(temp);
        }

        /**
         * This only matches a single value, so a combined code such as 9 throws
         * IllegalArgumentException.
         */
        public static OutCode toEnum(OutCode.Underlying input)
        {
            for (OutCode e : OutCode.values())
                if (e.mUnderlyingValue.mValue == input.mValue)
                    return e;
            throw new IllegalArgumentException();
        }

        /**
         * Tracing 9: None (0) is added, Bottom (1) is added leaving 8, Top and Right are skipped,
         * and Left (8) is added. The result is {None, Bottom, Left}.
         */
        public static EnumSet<OutCode> toEnumSet(OutCode.Underlying input)
        {
            OutCode[] list = OutCode.values();
            Arrays.sort(list);
            EnumSet<OutCode> enumset = EnumSet.noneOf(OutCode.class);
            int temp = input.mValue;
            for (OutCode e : list)
            {
                if ((e.mUnderlyingValue.mValue & temp) == e.mUnderlyingValue.mValue)
                {
                    temp -= e.mUnderlyingValue.mValue;
                    enumset.add(e);
                }
            }
            return enumset;
        }

        @Override
        public Enum<?> toEnumValue()
        {
            return OutCode.Underlying.toEnum(this);
        }

        @Override
        public EnumSet<?> toEnumSetValue()
        {
            return OutCode.Underlying.toEnumSet(this);
        }

        @Override
        protected boolean equalsImpl(com.belnevo.sfxnet.System.Object compareTo)
        {
            boolean flagResult = false;
            if (compareTo == null)
                flagResult = false;
            else
            {
                // Only another OutCode.Underlying with the same value compares equal.
                if (!compareTo.getClass().equals(OutCode.Underlying.class))
                    flagResult = false;
                else
                {
                    flagResult = (this.mValue == ((OutCode.Underlying)compareTo).mValue);
                }
            }
            return flagResult;
        }

        @Override
        protected int hashCodeImpl()
        {
            return OutCode.Underlying.class.hashCode() + this.mValue;
        }

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }

        public com.belnevo.sfxnet.System.Enum cloneAsEnum()
        {
            return cloneUnderlying();
        }

        public CopyHandle cloneAsCopyHandle()
        {
            return cloneUnderlying();
        }
    }


}
}
