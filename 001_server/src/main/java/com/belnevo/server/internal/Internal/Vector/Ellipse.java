/*
 * Shape that paints an ellipse inscribed in its bounding rectangle, filling it with the given
 * brush and outlining it with the given pen in a single fillEllipse call.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.IntState;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleF;

public final class Ellipse extends Shape
{
	public Ellipse()
	{
		super(0);
	}

	@Override
	public void paint(IGraphicsEx dc, RectangleF boundingRect, Brush fill, Pen outline, IntState intState)
	{
		// intState is ignored; the rectangle's position and size set the ellipse directly.
		dc.fillEllipse(fill, outline, boundingRect.getX(), boundingRect.getY(), boundingRect.getWidth(), boundingRect.getHeight());
	}

	public static Assembly GetAssembly()
	{
		return (new BelneVo_WebForms_Base_8());
	}
}
