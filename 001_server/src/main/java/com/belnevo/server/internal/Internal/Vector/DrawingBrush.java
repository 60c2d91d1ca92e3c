/*
 * Turns a GeometryDrawing into an image-backed brush. The drawing is rendered once into a
 * transparent bitmap the size of the viewbox, and that bitmap becomes a cached ImageBrush.
 * setObjectProperty("Drawing") and setAttribute("Viewbox") must supply the drawing and the area
 * before createBrush runs. createBrush reuses the cached brush until the opacity or the drawing's
 * fill brush changes, and release disposes it so that the next call rebuilds it.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.GraphicsWrapper;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BackgroundColor;
import com.belnevo.sfxnet.internal.CompositingMode;
import com.belnevo.sfxnet.internal.RectangleF;
import com.belnevo.sfxnet.internal.ImageBrush;

public final class DrawingBrush extends VectorBrush
{
	private float cachedOpacity = 0.0f;
	private Brush cachedBrush = null;
	private GeometryDrawing drawing = null;
	private Brush tileBrush = null;
	private RectangleF viewbox = new RectangleF();

	@Override
	public com.belnevo.sfxnet.System.Object createBrush(
			VectorBrush.RenderContext context)
	{
		if(tileBrush != null)
		{
			// Rebuilt when context.opacity or the drawing's fill brush differs from the cached
			// one; the brush is compared by reference.
			if((cachedOpacity != context.opacity) || (cachedBrush != drawing.getFillBrush()))
			{
				tileBrush.dispose();
				tileBrush = null;
			}
		}
		if(tileBrush == null)
		{
			cachedOpacity = context.opacity;
			cachedBrush = drawing.getFillBrush();
			// Only the viewbox size is used here, to size the bitmap; the drawing is drawn at the
			// origin across the whole bitmap, so the viewbox position has no effect.
			Size s1 = viewbox.getSize().toSize().copy();
			Image image = null;
			GraphicsWrapper gfx = null;
			Image bitmap = new Bitmap(s1.getWidth(), s1.getHeight());
			gfx = GraphicsWrapper.fromImageOwned(bitmap);
			if(gfx != null)
			{
				// Source-copy compositing writes the transparent pixels outright, so the bitmap
				// starts fully clear instead of blending with existing content.
				gfx.clearRectangle(BackgroundColor.transparent(), CompositingMode.sourceCopy(), 0, 0, s1.getWidth(), s1.getHeight());
				drawing.draw(gfx, new RectangleF(PointF.Empty.copy(), Size.toSizeF(s1.copy()).copy()));
				image = bitmap;
			}
			tileBrush = new ImageBrush(image, 0);
			if(gfx != null)
			{
				gfx.dispose();
			}
			image.dispose();
		}
		// Set on every call, whether the brush was cached or rebuilt, so callers always see this
		// brush as unstroked.
		context.stroked = false;
		return (tileBrush);
	}

	@Override
	public void release()
	{
		// Clearing the field forces createBrush to rebuild the tile on its next call.
		if (tileBrush != null)
		{
			tileBrush.dispose();
			tileBrush = null;
		}
	}

	@Override
	public boolean setAttribute(String name, String value)
	{
		if ((name != null) && com.belnevo.sfxnet.System.String.areEqual(name, "Viewbox"))
		{
			viewbox.copyFrom(SvgPathGeometry.parseRectangle(value));
			return true;
		}
		return false;
	}

	@Override
	public boolean setObjectProperty(String name, com.belnevo.sfxnet.System.Object value)
	{
		if((name != null) && com.belnevo.sfxnet.System.String.areEqual(name, "Drawing"))
		{
			drawing = (GeometryDrawing)value;
			return true;
		}
		return false;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((DrawingBrush)source);
		cachedOpacity = ((DrawingBrush)source).cachedOpacity;
		cachedBrush = ((DrawingBrush)source).cachedBrush;
		drawing = ((DrawingBrush)source).drawing;
		// The cached brush and the drawing are shared by reference with source, while the viewbox
		// values are copied into this instance's own rectangle.
		tileBrush = ((DrawingBrush)source).tileBrush;
		viewbox.copyFrom(((DrawingBrush)source).viewbox);
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		// Replaces the viewbox with a new empty rectangle after the base fields have been
		// initialised.
		resetViewbox();
	}

	public void resetViewbox()
	{
		viewbox = new RectangleF();
	}

	public static Assembly GetAssembly()
	{
		return (new BelneVo_WebForms_Base_8());
	}
}
