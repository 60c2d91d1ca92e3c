/*
 * Holds a GradientPaint created at construction and forwards colours, stops, opacity and clip
 * settings to it; dispose disposes that painter. The clip region is also kept here, so
 * getClipRegion returns the last one passed to setClipRegion.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ClipRegion;
import com.belnevo.sfxnet.internal.ColorStop;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.GradientPaint;

public final class PaintContext extends Object implements Disposable
{
	private GradientPaint painter = null;
	/**
	 * Null until setClipRegion runs; the extents passed along with it go only to the painter and
	 * are not kept here.
	 */
	private ClipRegion clipRegion = null;

	public PaintContext()
	{
		painter = new GradientPaint();
	}

	public GradientPaint getPainter()
	{
		return painter;
	}

	public ClipRegion getClipRegion()
	{
		return clipRegion;
	}

	public void dispose() 
	{
		painter.dispose();
	}

	public void setColors(Color startColor, Color stopColor) 
	{
		painter.setColors(startColor.copy(),
			stopColor.copy());
	}

	public void setClipRegion(ClipRegion clipRegion, int extentX, int extentY) 
	{
		painter.setClipRegion(clipRegion, extentX, extentY);
		this.clipRegion = clipRegion;
	}

	public void setStops(ColorStop[] stops) 
	{
		painter.setStops(stops);
	}

	public void setOpacity(int opacity)
	{
		painter.setOpacity(opacity);
	}

	@Override
	public Object _shallowCopyFrom(Object obj)
	{
		super._shallowCopyFrom((PaintContext)obj);

		// Shares the painter with obj instead of creating a new one, so disposing either context
		// disposes the painter both of them use.
		painter = ((PaintContext)obj).painter;
		clipRegion = ((PaintContext)obj).clipRegion;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
