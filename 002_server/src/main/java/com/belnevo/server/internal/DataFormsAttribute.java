/*
 * Attribute with no state of its own, whose only member returns a new BelneVo_WebForms_Data_8
 * object on every call.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class DataFormsAttribute extends Attribute
{
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
