/*
 * Parses a value's text as a rectangle and keeps it as padding. isCompatible accepts every value,
 * converts it to text, parses it with SvgPathGeometry.parseRectangle and copies the result into
 * the stored rectangle. getPadding returns that stored object itself, so changes made through it
 * change this Thickness.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.server.internal.XamlObjectStub;
import com.belnevo.sfxnet.internal.RectangleF;

public final class Thickness extends XamlObjectStub
{
	private RectangleF padding = new RectangleF();

	public RectangleF getPadding()
	{
		return this.padding;
	}

	@Override
	public boolean isCompatible(com.belnevo.sfxnet.System.Object param)
	{
		this.padding.copyFrom(SvgPathGeometry.parseRectangle(param.ToString()));
		return true;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((Thickness)source);
		// Copies values into this object's own rectangle, so the copies do not share it.
		this.padding.copyFrom(((Thickness)source).padding);
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		this.resetPadding();
	}

	public void resetPadding()
	{
		this.padding = new RectangleF();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
