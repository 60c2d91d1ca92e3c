// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A key and its value as enumerated from a dictionary (.NET DictionaryEntry): N() is the key, O()
 * the value, both as runtime objects. KeyValueEntry, KeyValuePair and ad are the same entry under
 * the other names the project casts it to.
 */
public class t extends NameValuePair<java.lang.Object, java.lang.Object>
{
	public t(java.lang.Object key, java.lang.Object value)
	{
		super(key, value);
	}

	/** Key. */
	public com.belnevo.sfxnet.System.Object N()
	{
		return Boxing.toNet(key);
	}

	/** Value. */
	public com.belnevo.sfxnet.System.Object O()
	{
		return Boxing.toNet(value);
	}
}
