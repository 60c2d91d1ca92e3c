package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CustomFormatter;
import com.belnevo.sfxnet.internal.DBNull;
import com.belnevo.sfxnet.internal.FormatProvider;

/**
 * Formats values for display, converting non-string values to a nullable double first.
 */
public class ValueFormatter extends Object
//---------------------------------------------------------------------------
{
	public ValueFormatter(ValueConverter converter)
	{
		this.valueConverter = converter;
	}

	private ValueConverter valueConverter = null;

	public String format(Object value, CustomFormatter format, FormatProvider information)
	{
		String ret = "";
		// Null and DBNull format as an empty string without calling the formatter.
		if (Object.op_Equality(value, null) || Object.op_Equality(value, DBNull.Value))
			ret = "";
		else
		{
			// Strings bypass conversion. With no converter, the value reaches the formatter
			// unchanged.
			if (!(value instanceof com.belnevo.sfxnet.System.String) && this.valueConverter != null)
				value = this.valueConverter.toNullableDouble(value, information);
			ret = format.format(null, value, information);
		}
		return ret;
	}
	/**
	 * Copies the fields of the given instance into this one.
	 *
	 * @param source The instance to copy from
	 * @return This instance
	 */
	@Override
	public Object _shallowCopyFrom(Object source)
	{
		super._shallowCopyFrom(((ValueFormatter) (source)));
		// The converter is shared by reference with source.
		this.valueConverter = ((ValueFormatter) (source)).valueConverter;
		return this;
	}

	/**
	 * Gets the assembly for the type.
	 *
	 * @return The assembly for the type.
	 */
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
