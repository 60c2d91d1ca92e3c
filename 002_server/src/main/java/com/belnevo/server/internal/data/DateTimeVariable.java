/*
 * Holds an integer preset date-time code and renders it as localized text. ToString maps the code
 * to its PresetVariableDateTimes member, uses that member's name as a resource key, and looks the
 * key up in DataResources for the resource culture.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.PresetVariableDateTimes;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class DateTimeVariable extends com.belnevo.sfxnet.System.Object
 {
 	private int value = 0;

 	public int getValue()
 	{
 		return value;
 	}

 	public void setValue(int value)
 	{
 		this.value = value;
 	}

 	@Override
	public String ToString()
 	{
 		return DataResources.getResourceManager().getString(PresetVariableDateTimes.Underlying.of(getValue()).ToString(), DataResources.getCulture());
 	}

 	@Override
 	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
 	{
 		super._shallowCopyFrom(((DateTimeVariable)other));
 		value = ((DateTimeVariable)other).value;
 		return this;
 	}

 	public static Assembly GetAssembly()
 	{
 		return new BelneVo_WebForms_Data_8();
 	}

 	/**
 	 * Factory that sets the code, since the no-argument constructor leaves it at 0.
 	 */
 	public static DateTimeVariable fromValue(int value)
 	{
 		DateTimeVariable result = new DateTimeVariable();
 		result.setValue(value);
 		return result;
 	}
 }
