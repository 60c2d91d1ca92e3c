// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A method found by Type.getMethod, kept to be invoked later. */
public class MethodRef extends MethodInfo
{
	public MethodRef(java.lang.reflect.Method method)
	{
		super(method);
	}
}
