/*
 * Abstract base for geometries that draw themselves onto an IGraphicsEx with a fill brush and pen
 * supplied by the caller, so GeometryGroup and GeometryDrawing can draw any geometry the same way.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.XamlObjectStub;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;

public abstract class Geometry extends XamlObjectStub
{
	protected Geometry()
	{
	}

	public abstract void drawGeometry(IGraphicsEx dc, Brush fill, Pen pen);

	public static Assembly GetAssembly()
	{
		return (new BelneVo_WebForms_Base_8());
	}
}
