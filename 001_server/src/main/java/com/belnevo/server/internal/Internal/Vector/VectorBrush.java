/*
 * Abstract base for brushes that turn a RenderContext into a brush object through createBrush and
 * free what they hold through release. RenderContext bundles what a draw call knows: the graphics
 * target, the shape, opacity, bounds, stroke width and settings, and whether the shape is filled
 * and stroked.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.LayoutInfo;
import com.belnevo.server.internal.XamlObjectStub;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.RectangleF;

public abstract class VectorBrush extends XamlObjectStub
{
	public static class RenderContext
	{
		public IGraphicsEx graphics = null;
		public Shape shape = null;
		public float opacity = 0;
		public RectangleF bounds = new RectangleF();
		public float strokeWidth = 0;
		public LayoutInfo strokeSettings = null;
		public boolean filled = false;
		public boolean stroked = false;

		/**
		 * Stores every argument by reference as given, so the default empty bounds is replaced and
		 * later changes to the caller's objects show through.
		 */
		public RenderContext(IGraphicsEx graphics, Shape shape, float opacity, RectangleF bounds, float strokeWidth, LayoutInfo strokeSettings, boolean filled, boolean stroked)
		{
			this.graphics = graphics;
			this.shape = shape;
			this.opacity = opacity;
			this.bounds = bounds;
			this.strokeWidth = strokeWidth;
			this.strokeSettings = strokeSettings;
			this.filled = filled;
			this.stroked = stroked;
		};

		public boolean isFilled()
		{
			return filled;
		};

		public boolean isStroked()
		{
			return stroked;
		}
	};

	protected VectorBrush()
	{
	};

    public abstract com.belnevo.sfxnet.System.Object createBrush(RenderContext context);
    public abstract void release();

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8 ();
	};

};
