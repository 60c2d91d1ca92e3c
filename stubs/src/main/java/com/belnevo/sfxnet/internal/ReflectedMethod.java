// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A method found by Type.o(name, flags), invoked for its effect. */
public class ReflectedMethod extends MethodRef
{
	public ReflectedMethod(java.lang.reflect.Method method)
	{
		super(method);
	}

	/** Invokes the method on target with args. */
	public void a(java.lang.Object target, java.lang.Object[] args)
	{
		invoke(target, args);
	}
}
