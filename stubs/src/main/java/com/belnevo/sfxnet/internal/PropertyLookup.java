// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The property descriptors of a type, made once per type. */
public class PropertyLookup extends com.belnevo.sfxnet.System.Object
{
	private static final java.util.Map<com.belnevo.sfxnet.System.Type, com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection> CACHE = new java.util.concurrent.ConcurrentHashMap<>();

	public static com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection getProperties(com.belnevo.sfxnet.System.Type type)
	{
		return CACHE.computeIfAbsent(type, t -> new com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection(TypeDescriptorHelper.descriptorsOf(t), true));
	}
}
