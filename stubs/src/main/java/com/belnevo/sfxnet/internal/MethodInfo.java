// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A method (.NET MethodInfo) over a java.lang.reflect.Method. */
public class MethodInfo extends com.belnevo.sfxnet.internal.MemberInfo
{
	private final java.lang.reflect.Method method;

	public MethodInfo(java.lang.reflect.Method method)
	{
		super(method.getName(), com.belnevo.sfxnet.System.Type.fromClass(method.getDeclaringClass()));
		this.method = method;
	}

	public java.lang.reflect.Method getMethod()
	{
		return method;
	}

	public boolean isStatic()
	{
		return java.lang.reflect.Modifier.isStatic(method.getModifiers());
	}

	public java.lang.reflect.Parameter[] getParameters()
	{
		return method.getParameters();
	}

	public com.belnevo.sfxnet.System.Type getReturnType()
	{
		return com.belnevo.sfxnet.System.Type.fromClass(method.getReturnType());
	}

	/**
	 * Invokes the method on target (ignored for a static method) with the arguments bound to its
	 * parameters; the result as a runtime object.
	 */
	public com.belnevo.sfxnet.System.Object invoke(java.lang.Object target, java.lang.Object[] args)
	{
		return Binder.toNetResult(Binder.invoke(method, target, args));
	}
}
