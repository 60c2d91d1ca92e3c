/*
 * A codec component whose reset does nothing and whose isNamed accepts every name; it also defines
 * mode constants and a zero flags value for subclasses.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class DefaultCodec extends ComponentBase {

	public void reset() {
	}

	public boolean isNamed(String name) {
		// The name is ignored, including null.
		return true;
	}

	protected static final short MODE_DEFAULT = 3;
	protected static final short MODE_FAST = 1;
	protected static final short MODE_NONE = 0;
	protected static final short MODE_BEST = 2;
	protected static final long FLAGS_NONE = (long)0;

	/**
	* Gets the assembly to which this type belongs.
	**/
	public static Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}
}
