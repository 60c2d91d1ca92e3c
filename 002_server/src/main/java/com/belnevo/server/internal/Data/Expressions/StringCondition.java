/*
 * A Condition over String values whose only addition is a static GetAssembly that returns a new
 * BelneVo_WebForms_Data_8.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class StringCondition extends Condition<String>
{
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
