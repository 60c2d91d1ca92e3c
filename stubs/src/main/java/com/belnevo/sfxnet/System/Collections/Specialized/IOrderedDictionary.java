// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections.Specialized;

/**
 * Dictionary of runtime objects in insertion order (.NET IOrderedDictionary, as OrderedDictionary
 * implements it); n is the indexer, which reads a missing key as null.
 */
public class IOrderedDictionary extends com.belnevo.sfxnet.System.Collections.Generic.Dictionary<java.lang.Object, java.lang.Object>
{
	public IOrderedDictionary()
	{
	}

	/** Indexer get (obfuscated name): the value, boxed, or null when the key is missing. */
	public com.belnevo.sfxnet.System.Object n(com.belnevo.sfxnet.System.Object key)
	{
		return key != null && containsKey(key) ? (com.belnevo.sfxnet.System.Object) get(key) : null;
	}
}
