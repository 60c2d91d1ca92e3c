// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

/** A runtime type (.NET System.Type) over a Java class. */
public class Type extends com.belnevo.sfxnet.System.Object
{
	private static final java.util.Map<Class<?>, Type> TYPES = new java.util.concurrent.ConcurrentHashMap<>();

	private final Class<?> javaClass;

	protected Type(Class<?> javaClass)
	{
		this.javaClass = javaClass;
	}

	/** The one Type of a Java class. */
	public static Type fromClass(Class<?> javaClass)
	{
		return javaClass == null ? null : TYPES.computeIfAbsent(javaClass, Type::new);
	}

	public Class<?> getJavaClass()
	{
		return javaClass;
	}

	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
	}
}
