/*
 * Renders one child Shape scaled to fill the given bounds. The child is set by isCompatible. At
 * render time it is measured, unless a view width was set through VW or ViewWidth; its size is
 * widened by its margin, and it is drawn after the graphics transform is moved and scaled. The
 * transform saved beforehand is restored afterwards.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.IntState;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.RectangleF;

public class Viewbox extends Shape
{
	private Shape child = null;
	private SizeF viewSize = new SizeF(); // view size will be set if measured data needs to be overriden

	public Viewbox()
	{
		super(0);
	};

	@Override
	public boolean isCompatible(com.belnevo.sfxnet.System.Object shape)
	{
		// Accepts every argument and keeps it as the child; an argument that is not a Shape makes
		// the cast throw ClassCastException.
		child = (Shape) shape;
		return true;
	};

	@Override
	public void render(IGraphicsEx graphics, RectangleF visibleBounds, RectangleF bounds, float opacity, IntState filled)
	{
		if (child == null)
			return;

		RectangleF measureBounds = new RectangleF();

		if (viewSize.getWidth() == 0) // measured data is valid
			measureBounds.assign(child.measure(bounds));
		else
			measureBounds.setBounds(0, 0, viewSize.getWidth(), viewSize.getHeight());

		RectangleF viewRect = measureBounds.copy();
		RectangleF viewMargin = child.margin.copy();
		viewRect.setWidth(viewRect.getWidth() + (viewMargin.getX() + viewMargin.getWidth()));
		viewRect.setHeight(viewRect.getHeight() + (viewMargin.getY() + viewMargin.getHeight()));
		// Saved before any translate or scale, so it can be restored once the child has drawn.
		DrawStyle style = graphics.getTransform();
		// Example: bounds of 200 by 100, a measured size of 40 by 40 and a zero margin give dx 5
		// and dy 2.5. A view width of 0 gives a float infinity or NaN here rather than an
		// exception.
		float dx = bounds.getWidth() / viewRect.getWidth();
		float dy = bounds.getHeight() / viewRect.getHeight();

		// apply margin and scale
		if (viewMargin.getX() != 0 || viewMargin.getY() != 0)
			graphics.translate(viewMargin.getX() * dx, viewMargin.getY() * dy, 1);

		graphics.translate(bounds.getLeft(), bounds.getTop(), 0);
		graphics.scale(dx, dy, 0);

		// render based on the view rect
		RectangleF _bounds = viewRect.copy();
		// The child gets the view rect as both its visible bounds and its layout bounds, inside
		// the scaled coordinate space.
		child.render(graphics, _bounds, _bounds, opacity, filled);
		graphics.setTransform(style);
	};

	@Override
	public boolean setAttribute(String name, String value)
	{
		if (name != null)
		{
			if (com.belnevo.sfxnet.System.String.areEqual(name, "VW") || com.belnevo.sfxnet.System.String.areEqual(name,"ViewWidth"))
			{
				viewSize.setWidth(SvgPathGeometry.parseFloat(value));
				return true;
			}

			if (com.belnevo.sfxnet.System.String.areEqual(name, "VH") || com.belnevo.sfxnet.System.String.areEqual(name,"ViewHeight"))
			{
				viewSize.setHeight(SvgPathGeometry.parseFloat(value));
				return true;
			}
		}

		return super.setAttribute(name, value);
	};

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object Source)
    {
        super._shallowCopyFrom ((Viewbox)Source);
		// Both copies share the same child reference, while viewSize is copied into this object's
		// own SizeF.
		this.child = ((Viewbox) Source).child;
		this.viewSize.assign(((Viewbox) Source).viewSize);
        return this;
    };

    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        initFields ();
    }

    @Override
    public void initFields()
    {
		// Replaces viewSize with a new SizeF instead of keeping any value that was copied or set.
		viewSize = new SizeF();
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8 ();
	};

};
