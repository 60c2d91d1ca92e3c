// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Objects kept by key for a request, a session or a page (.NET Items / Session): an in-memory
 * map. Runtime strings and Java strings are the same key. c = this[key] = value, n = this[key].
 */
public class RequestState extends com.belnevo.sfxnet.System.Object
{
	private final java.util.LinkedHashMap<java.lang.Object, java.lang.Object> values = new java.util.LinkedHashMap<>();

	public RequestState()
	{
	}

	private static java.lang.Object key(java.lang.Object key)
	{
		return Boxing.toJava(key);
	}

	/** The value under the key, null when none. */
	public com.belnevo.sfxnet.System.Object get(java.lang.Object key)
	{
		return Boxing.toNet(values.get(key(key)));
	}

	public void set(java.lang.Object key, java.lang.Object value)
	{
		values.put(key(key), value);
	}

	public void add(java.lang.Object key, java.lang.Object value)
	{
		if (values.containsKey(key(key)))
			throw new IllegalArgumentException("An item with the same key has already been added: " + key);
		values.put(key(key), value);
	}

	public boolean containsKey(java.lang.Object key)
	{
		return values.containsKey(key(key));
	}

	public void remove(java.lang.Object key)
	{
		values.remove(key(key));
	}

	/** this[key] = value. */
	public void c(java.lang.Object key, java.lang.Object value)
	{
		set(key, value);
	}

	/** this[key]. */
	public com.belnevo.sfxnet.System.Object n(java.lang.Object key)
	{
		return get(key);
	}
}
