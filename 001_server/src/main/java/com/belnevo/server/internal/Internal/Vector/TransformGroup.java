/*
 * Combines transforms by applying each child, in the order added, to the same DrawStyle. Children
 * are added one at a time, either directly or through isCompatible.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.RectangleF;

public class TransformGroup extends Transform
{
	private List<Transform> children = null;

	public TransformGroup()
	{
		this.children = new List<Transform>();
	}

	public void addChild(Transform transform)
	{
		this.children.add(transform);
	}

	@Override
	public boolean isCompatible(com.belnevo.sfxnet.System.Object item)
	{
		// Every value is accepted and cast to Transform; a value of any other type throws
		// ClassCastException.
		this.addChild((Transform) item);
		return true;
	}

	@Override
	public void apply(DrawStyle drawStyle, RectangleF bounds, PointF relative)
	{
		IEnumerator enumerator = ((IEnumerable)children).getEnumerator();
		while (enumerator.moveNext())
		{
			Transform current = (Transform) enumerator.getCurrent();
			// Each child gets its own copies, so one child changing bounds or relative cannot
			// affect the next.
			current.apply(drawStyle, bounds.copy(),
					relative.copy());
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((TransformGroup) source);
		// The list itself is shared, so a child added to the copy also appears in the source.
		this.children = ((TransformGroup) source).children;
		return this;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
