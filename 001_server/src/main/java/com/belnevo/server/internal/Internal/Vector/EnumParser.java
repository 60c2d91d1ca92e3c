/*
 * Parses a value's text as a member of the enum type given at construction: isCompatible stores
 * the parsed value and returns true, and createValue returns the last stored value, or null if
 * isCompatible has not run.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class EnumParser extends BuiltinParser
{
	private Type enumType = null;
	private com.belnevo.sfxnet.System.Object enumValue = null;

	public EnumParser(Type type)
	{
		enumType = type;
	}

	@Override
	public boolean isCompatible(com.belnevo.sfxnet.System.Object v)
	{
		enumValue = com.belnevo.sfxnet.System.Enum.parse(enumType, v.ToString());
		return true;
	}

	@Override
	public com.belnevo.sfxnet.System.Object createValue()
	{
		return (enumValue);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((EnumParser)source);
		// The source's type and parsed value are shared by reference.
		enumType = ((EnumParser)source).enumType;
		enumValue = ((EnumParser)source).enumValue;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return (new BelneVo_WebForms_Base_8());
	}
}
