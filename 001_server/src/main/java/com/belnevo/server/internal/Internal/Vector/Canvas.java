/*
 * Lays out panel children at absolute positions. setProperty stores Canvas.Left and Canvas.Top, or
 * C.Left and C.Top, on each child's layout state, parsing a string as a length and converting any
 * other value to a number. renderChildren measures each child against the canvas bounds. It then
 * shifts the child by those offsets, resolved against the canvas size, and by its margin before
 * rendering it.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.IntState;
import com.belnevo.server.internal.LengthValue;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NumberConverter;
import com.belnevo.sfxnet.internal.RectangleF;

public class Canvas extends Panel
{
    public Canvas()
    {
    }

    @Override
    public void renderChildren(IGraphicsEx g, RectangleF bounds, float opacity, boolean transparent, IntState savedState)
    {
        // For transparent rendering the origin moves to (0,0) and the size is kept; this changes
        // the bounds object the caller passed in.
        if (transparent)
        {
            bounds.setY(0.0f);
            bounds.setX(bounds.getY());
        }
        IEnumerator en = ((IEnumerable) this.children).getEnumerator();
        for (; en.moveNext(); )
        {
            Shape item = (Shape) en.getCurrent();
            // The clip is the measured rectangle before any offset. The drawn rectangle is then
            // shifted by the layout offset, computed from the canvas size, and by the margin
            // location. A shape measured by its own points (NeedsTransform) is also shifted by the
            // canvas location, which other shapes take from the offered bounds.
            RectangleF objectBounds = item.measure(bounds).copy();
            RectangleF clip = objectBounds.copy();
            if ((item.m_flags & Shape.Flags.Underlying.NeedsTransform) != 0)
                objectBounds.offset(bounds.getLocation().copy());
            objectBounds.offset(item.layoutState.resolveOffset(bounds.getSize().copy()).copy().copy());
            objectBounds.offset(item.getMargin().getLocation().copy());
            item.render(g, clip, objectBounds, opacity, savedState);
        }
    }

    /**
     * Only names starting with C. or Canvas. are handled here; for example, Canvas.Top yields Top.
     * Any other suffix under those prefixes returns false without reaching the panel, and names
     * without a prefix go to the panel.
     */
    @Override
    public boolean setProperty(com.belnevo.sfxnet.System.Object shape, String name, com.belnevo.sfxnet.System.Object value)
    {
        boolean result = false;
        int length = 0;
        if (com.belnevo.sfxnet.System.String.startsWith(name, "C."))
            length = 2;
        else if (com.belnevo.sfxnet.System.String.startsWith(name, "Canvas."))
            length = "Canvas.".length();
        if (length != 0)
        {
            String colName = com.belnevo.sfxnet.System.String.substring(name, length);
            if (colName != null)
            {
                if (com.belnevo.sfxnet.System.String.areEqual(colName, "Left"))
                {
                    if (value instanceof com.belnevo.sfxnet.System.String)
                        ((Shape) shape).layoutState.offsetX.copyFrom(LengthValue.parse(com.belnevo.sfxnet.System.String.asString(value)));
                    else
                        ((Shape) shape).layoutState.offsetX.setValue(NumberConverter.toNumber(value));
                    result = true;
                }
                else if (com.belnevo.sfxnet.System.String.areEqual(colName, "Top"))
                {
                    if (value instanceof com.belnevo.sfxnet.System.String)
                        ((Shape) shape).layoutState.offsetY.copyFrom(LengthValue.parse(com.belnevo.sfxnet.System.String.asString(value)));
                    else
                        ((Shape) shape).layoutState.offsetY.setValue(NumberConverter.toNumber(value));
                    result = true;
                }
            }
        }
        else
            result = super.setProperty(shape, name, value);
        return result;
    }

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Base_8();
    }
}
