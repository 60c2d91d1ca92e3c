/*
 * Composite geometry that collects child geometries and draws them in insertion order with one
 * shared fill and pen.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;

public class GeometryGroup extends Geometry
{
	private List<Geometry> children = null;

	public GeometryGroup()
	{
		children = new List<Geometry>();
	}

	@Override
	public boolean isCompatible(com.belnevo.sfxnet.System.Object v)
	{
		// Each value passed to isCompatible is appended as a child; a value that is not a Geometry
		// fails the cast.
		children.add((Geometry)v);
		return true;
	}

	@Override
	public void drawGeometry(IGraphicsEx dc, Brush fill, Pen pen)
	{
		IEnumerator enumerator = ((IEnumerable)children).getEnumerator();
		while(enumerator.moveNext())
		{
			((Geometry)enumerator.getCurrent()).drawGeometry(dc, fill, pen);
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((GeometryGroup)source);
		// The copy shares the source's list object, so children added through either instance
		// appear in both.
		children = ((GeometryGroup)source).children;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return (new BelneVo_WebForms_Base_8());
	}
}
