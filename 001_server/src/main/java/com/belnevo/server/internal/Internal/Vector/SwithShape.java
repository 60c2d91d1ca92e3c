/*
 * A panel that draws only the children whose integer tag matches its switch index. The index is
 * set through the P or Property member. Each child's tag is set through an attached member named
 * S.V, S.Value, Switch.V or Switch.Value. renderChildren walks the children in order, measures
 * each match against the panel bounds and renders it.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.IntState;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ObjectConverter;
import com.belnevo.sfxnet.internal.RectangleF;

public class SwithShape extends Panel
{
	private int switchIndex = 0;

	public SwithShape()
	{
		// With no P or Property value set, only children tagged -1 are drawn, plus an untagged
		// child that comes before any drawn one.
		this.switchIndex = -1;
	}

	@Override
	public void renderChildren(IGraphicsEx renderer, RectangleF bounds, float path, boolean brush,
			IntState state)
	{
		IEnumerator enumerator = ((IEnumerable)this.children).getEnumerator();
		// An untagged shape is drawn only while no shape has been drawn yet
		boolean nothingRendered = true;
		while (enumerator.moveNext())
		{
			Shape shape = (Shape)enumerator.getCurrent();
			int switchIndex = 0;
			// An untagged child takes the current index and so matches, but only while nothing has
			// been drawn, which makes it a fallback. With index 2 and children tagged 1, untagged,
			// 2, both the untagged child and the one tagged 2 are drawn. With children tagged 2,
			// untagged, only the first is drawn.
			if (com.belnevo.sfxnet.System.Object.op_Equality(shape.tag, null))
			{
				if (!nothingRendered)
				{
					continue;
				}
				switchIndex = this.switchIndex;
			}
			else
			{
				switchIndex = Int32.unbox(shape.tag);
			}
			if (switchIndex == this.switchIndex)
			{
				RectangleF rectangleF = shape.measure(bounds).copy();
				// The measured rectangle is passed as both rectangle arguments of render.
				shape.render(renderer, rectangleF, rectangleF, path, state);
				nothingRendered = false;
			}
		}
	}

	@Override
	public boolean setProperty(com.belnevo.sfxnet.System.Object shape, String member,
			com.belnevo.sfxnet.System.Object value)
	{
		int length = 0;
		boolean flag = false;
		if (com.belnevo.sfxnet.System.String.startsWith(member, "S."))
		{
			length = 2;
		}
		else if (com.belnevo.sfxnet.System.String.startsWith(member, "Switch."))
		{
			length = 7;
		}
		else
		{
			return super.setProperty(shape, member, value);
		}
		// Strips the prefix, so Switch.Value becomes Value. Any name left over other than V or
		// Value returns false without reaching the base class.
		member = com.belnevo.sfxnet.System.String.substring(member, length);
		if (member != null
				&& (com.belnevo.sfxnet.System.String.areEqual(member, "V")
						|| com.belnevo.sfxnet.System.String.areEqual(member, "Value")))
		{
			((Shape)shape).tag = Int32.box(ObjectConverter.toInt32(value));
			return true;
		}
		return flag;
	}

	@Override
	public boolean setObjectProperty(String member, com.belnevo.sfxnet.System.Object value)
	{
		boolean flag = false;
		if (com.belnevo.sfxnet.System.String.areEqual(member, "P")
				|| com.belnevo.sfxnet.System.String.areEqual(member, "Property"))
		{
			this.switchIndex = ObjectConverter.toInt32(value);
			flag = true;
		}
		else
		{
			flag = super.setObjectProperty(member, value);
		}
		return flag;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((SwithShape)source);
		this.switchIndex = ((SwithShape)source).switchIndex;
		return this;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
