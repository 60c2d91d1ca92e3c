/*
 * Abstract base for transforms that add their steps to a DrawStyle. toMatrix gives null for a null
 * transform. Otherwise it applies the transform to a fresh DrawStyle and passes copies of the
 * bounds and relative point, so the caller's values stay unchanged.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.XamlObjectStub;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.RectangleF;

public abstract class Transform extends XamlObjectStub
{
	protected Transform()
	{
	}

	public abstract void apply(DrawStyle style, RectangleF bounds,
			PointF relative);

	public static DrawStyle toMatrix(Transform transform, RectangleF bounds,
			PointF relative)
	{
		DrawStyle matrix = null;
		if (transform != null)
		{
			matrix = new DrawStyle();
			transform.apply(matrix, bounds.copy(), relative.copy());
		}
		return matrix;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
