/*
 * Parses a value's text as a double and hands it back boxed: isCompatible stores the parsed number
 * and returns true, and createValue returns the last number stored, or 0.0 if isCompatible never
 * ran.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class DoubleParser extends BuiltinParser
{
	private double value = 0.0f;


	@Override
	public boolean isCompatible(com.belnevo.sfxnet.System.Object v)
	{
		value = com.belnevo.sfxnet.System.Double.parse(v.ToString());
		return true;
	}

	@Override
	public com.belnevo.sfxnet.System.Object createValue()
	{
		return (com.belnevo.sfxnet.System.Double.box(value));
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((DoubleParser)source);
		value = ((DoubleParser)source).value;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return (new BelneVo_WebForms_Base_8());
	}
}
