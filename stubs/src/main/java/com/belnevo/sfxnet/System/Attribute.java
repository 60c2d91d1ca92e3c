// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

/**
 * Base of custom attributes (.NET System.Attribute). Java classes and members carry no .NET
 * custom attributes, so the attribute lists read from a type or member are empty; attribute
 * objects are made and passed around explicitly.
 */
public class Attribute extends com.belnevo.sfxnet.System.Object
{
	public Attribute()
	{
	}

	/** The custom attributes declared on a type. */
	public static Attribute[] getCustomAttributes(Type type)
	{
		if (type == null)
		{
			throw new com.belnevo.sfxnet.internal.ArgumentNullException("element");
		}
		return new Attribute[0];
	}
}
