/*
 * Holds the settings of a Gaussian blur effect. setAttribute parses named attributes into fields,
 * and getParameterValue reports them by numeric id.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.ParserConstants;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.z;

/**
  Represents a Gaussian blur bitmap effect.
 */
public final class BlurBitmapEffect extends BitmapEffect
{
	private boolean merge = false;
	private double offsetX = 0.0;
	private double offsetY = 0.0;
	private double radius = 0.0;
	private String source = null;

	@Override
	protected String getParameterValue(boolean type, int id)
	{
		// Negative ids give the source, the merge flag (empty string when set, otherwise null) and
		// the offset. For example, offsetX 2 and offsetY 0 give the two numbers joined by a comma,
		// and both offsets at zero give null. Id 0 names the element. Id 1 gives the attribute
		// name when type is true and the radius otherwise. Any other id gives null.
		switch(id)
		{
			case -3 : return this.source ;
			case -2 : return (this.merge ? "" : null);
			case -1 :
			return ((this.offsetX == 0.0)&& (this.offsetY == 0.0)) ? null: com.belnevo.sfxnet.System.String.a(com.belnevo.sfxnet.System.Double.i(this.offsetX).ToString(), ",", com.belnevo.sfxnet.System.Double.i(this.offsetY).ToString());
			case 0 : return "feGaussianBlur";
			case 1 :
			return (type ? "stdDeviation" : com.belnevo.sfxnet.System.Double.i(this.radius).ToString());
		}
		return null;
	}

	@Override
	public boolean setAttribute(String name, String value)
	{
		int depth = 0;
		Object temp = null;
		if(name != null)
		{
			// Lazily built lookup from attribute name to case index
			if(ParserConstants.lookupTable4 == null)
			{
				// The name table is a static field of ParserConstants that is filled in only when
				// it is still null. Later calls reuse it.
				Dictionary hashtable = new Dictionary(6);
				hashtable.b("R", 0);
				hashtable.b("Radius", 1);
				hashtable.b("OffsetX", 2);
				hashtable.b("OffsetY", 3);
				hashtable.b("Merge", 4);
				hashtable.b("Source", 5);
				ParserConstants.lookupTable4 = hashtable;
			}
			// The holder carries the name into the lookup and carries the mapped index back out in
			// its value.
			z.a holder = new z.a(name, depth);
			boolean success = ParserConstants.lookupTable4.a(holder);
			depth = (Integer) holder.value;
			if(!success)
				return false;
			switch(depth)
			{
				// Both "R" and "Radius" set the radius.
				case 0:
				case 1:
					this.radius = SvgPathGeometry.parseDouble(value);
					break;
				case 2:
					this.offsetX = SvgPathGeometry.parseDouble(value);
					break;
				case 3:
					this.offsetY = SvgPathGeometry.parseDouble(value);
					break;
				case 4:
					this.merge = com.belnevo.sfxnet.System.Boolean.j(value);
					break;
				case 5:
					this.source = value;
					break;
				default:
					return false;
			}
			return true;
		}
		// A null name returns false without building or consulting the table.
		return false;
	}
	

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
	{
		// The base state is copied first, then all five blur fields.
		super._shallowCopyFrom((BlurBitmapEffect)other);
		BlurBitmapEffect src = (BlurBitmapEffect)other;
		this.merge = src.merge;
		this.offsetX = src.offsetX;
		this.offsetY = src.offsetY;
		this.radius = src.radius;
		this.source = src.source;
		return this;
	}

	
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
