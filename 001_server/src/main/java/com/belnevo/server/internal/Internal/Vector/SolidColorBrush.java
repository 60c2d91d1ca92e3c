/*
 * Turns one color into either a fill brush or a stroke pen for a render pass, and keeps the last
 * object it built. createBrush compares the context's opacity and stroke width with the cached
 * ones. It returns the cached object when both match; otherwise it releases that object and builds
 * a new one. release disposes the cached object when it is disposable and then drops it. A shallow
 * copy starts with no cached object.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Pen;

public final class SolidColorBrush extends VectorBrush
{
	private float cachedOpacity = 0;
	private com.belnevo.sfxnet.System.Object cachedBrush = null;
	private float cachedStrokeWidth = 0;
	private Color color = new Color();

	public SolidColorBrush()
	{
		this.cachedStrokeWidth = -2;
	}

	public SolidColorBrush(Color color)
	{
		this.color.copyFrom(color);
	}

	@Override
	public com.belnevo.sfxnet.System.Object createBrush(RenderContext renderContext)
	{
		// Cleared on every call, whichever branch returns.
		renderContext.stroked = false;
		if (com.belnevo.sfxnet.System.Object.op_Inequality(this.cachedBrush, null))
		{
			// Only opacity and stroke width are compared. Going from opacity 1 to 0.5, for
			// example, disposes the old object and builds a new one.
			if (renderContext.opacity == this.cachedOpacity
					&& renderContext.strokeWidth == this.cachedStrokeWidth)
			{
				return this.cachedBrush;
			}
			this.release();
		}
		this.cachedOpacity = renderContext.opacity;
		this.cachedStrokeWidth = renderContext.strokeWidth;
		// -1 asks for a fill brush, any other value for a pen of that width
		if (renderContext.strokeWidth == -1)
		{
			// Here and for the pen, opacity scales the alpha channel and the result is
			// truncated to int. For example, alpha 200 times 0.5 gives 100.
			this.cachedBrush = new SolidBrush(Color.fromArgb((int)((float)this.color.alpha()
					* renderContext.opacity), this.color.red(), this.color.green(),
					this.color.blue()).copy());
		}
		else
		{
			Pen pen = new Pen(Color.fromArgb((int)((float)this.color.alpha() * renderContext.opacity),
					this.color.red(), this.color.green(), this.color.blue()).copy(), renderContext.strokeWidth);
			// Extra pen settings are applied only when the context supplies them.
			if (renderContext.strokeSettings != null)
			{
				SvgPathGeometry.applyPenSettings(pen, renderContext.strokeSettings);
			}
			this.cachedBrush = pen;
		}
		return this.cachedBrush;
	}

	@Override
	public void release()
	{
		// A cached object that is not disposable is simply dropped.
		Disposable disposable = this.cachedBrush instanceof Disposable ? (Disposable)this.cachedBrush
				: null;
		if (disposable != null)
		{
			disposable.dispose();
		}
		this.cachedBrush = null;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((SolidColorBrush)source);
		this.cachedOpacity = ((SolidColorBrush)source).cachedOpacity;
		// The copy does not share the cached brush; it builds its own on first use.
		this.cachedBrush = null;
		this.cachedStrokeWidth = ((SolidColorBrush)source).cachedStrokeWidth;
		this.color.copyFrom(((SolidColorBrush)source).color);
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		this.resetColor();
	}

	public void resetColor()
	{
		this.color = new Color();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
