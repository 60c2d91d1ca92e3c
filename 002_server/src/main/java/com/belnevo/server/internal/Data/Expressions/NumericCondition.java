/*
 * Condition specialised to Double values; it adds only GetAssembly, which returns a new assembly
 * object on each call.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class NumericCondition extends Condition<Double>
{
	public static Assembly GetAssembly()
	{
	    return new BelneVo_WebForms_Data_8();
	}
	
	
}
