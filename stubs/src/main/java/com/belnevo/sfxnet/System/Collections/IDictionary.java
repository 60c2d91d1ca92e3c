// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections;

/**
 * Non-generic dictionary (.NET IDictionary) over runtime objects; implemented by the runtime's
 * Dictionary. Keys and values cross as boxes: a boxed key finds the plain Java key, and values
 * come back boxed.
 */
public interface IDictionary extends ICollection
{
	void Clear();

	/** The keys, as an enumerable collection. */
	java.lang.Object getKeys();

	@SuppressWarnings("unchecked")
	default com.belnevo.sfxnet.System.Object get(com.belnevo.sfxnet.System.Object key)
	{
		com.belnevo.sfxnet.System.Collections.Generic.Dictionary<java.lang.Object, java.lang.Object> dictionary = (com.belnevo.sfxnet.System.Collections.Generic.Dictionary<java.lang.Object, java.lang.Object>) this;
		java.lang.Object plain = com.belnevo.sfxnet.internal.Boxing.toJava(key);
		if (plain != null && dictionary.containsKey(plain))
			return com.belnevo.sfxnet.internal.Boxing.toNet(dictionary.getItem(plain));
		if (key != null && dictionary.containsKey(key))
			return com.belnevo.sfxnet.internal.Boxing.toNet(dictionary.getItem(key));
		return null;
	}

	@SuppressWarnings("unchecked")
	default void add(com.belnevo.sfxnet.System.Object key, com.belnevo.sfxnet.System.Object value)
	{
		((com.belnevo.sfxnet.System.Collections.Generic.Dictionary<java.lang.Object, java.lang.Object>) this).add(
				com.belnevo.sfxnet.internal.Boxing.toJava(key), com.belnevo.sfxnet.internal.Boxing.toJava(value));
	}
}
