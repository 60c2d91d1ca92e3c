// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A constructor (.NET ConstructorInfo) over a java.lang.reflect.Constructor. */
public class ConstructorInfo extends MemberInfo
{
	private final java.lang.reflect.Constructor<?> constructor;

	public ConstructorInfo(java.lang.reflect.Constructor<?> constructor)
	{
		super(".ctor", com.belnevo.sfxnet.System.Type.fromClass(constructor.getDeclaringClass()));
		this.constructor = constructor;
	}

	public java.lang.reflect.Constructor<?> getConstructor()
	{
		return constructor;
	}

	public com.belnevo.sfxnet.System.Object invoke(java.lang.Object[] args)
	{
		return Binder.toNetResult(Binder.construct(constructor, args));
	}

	/** Invoke(BindingFlags, Binder, object[], CultureInfo): creates an object with the arguments. */
	public com.belnevo.sfxnet.System.Object invoke(int bindingFlags, Binder binder, java.lang.Object[] args, FormatProvider culture)
	{
		return invoke(args);
	}
}
