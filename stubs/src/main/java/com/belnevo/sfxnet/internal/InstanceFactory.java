// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Creates objects of a type (.NET Activator.CreateInstance and new T()). */
public class InstanceFactory extends com.belnevo.sfxnet.System.Object
{
	public static com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Type type)
	{
		return Activator.createInstance(type);
	}

	/**
	 * new T() inside a generic class: Java erases T, so the object is made from what the calling
	 * class declares for its first type parameter (its bound).
	 */
	public static com.belnevo.sfxnet.System.Object createInstance()
	{
		Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
		java.lang.reflect.TypeVariable<?>[] parameters = caller.getTypeParameters();
		if (parameters.length == 0)
		{
			throw new InvalidOperationException(caller.getName() + " has no type parameter to create an instance of.");
		}
		return Activator.createInstance(com.belnevo.sfxnet.System.Type.resolve(parameters[0], java.util.Collections.emptyMap()));
	}
}
