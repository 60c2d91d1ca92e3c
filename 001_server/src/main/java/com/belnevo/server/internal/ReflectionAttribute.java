/*
 * A marker attribute with no state of its own; GetAssembly returns a new BelneVo_WebForms_Base_8
 * on each call.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ReflectionAttribute extends Attribute {
	public ReflectionAttribute() {
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}
}
