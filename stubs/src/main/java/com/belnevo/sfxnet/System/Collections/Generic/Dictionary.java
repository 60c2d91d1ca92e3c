// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections.Generic;

/**
 * Generic dictionary (.NET Dictionary&lt;TKey, TValue&gt;) over a java.util.LinkedHashMap, so
 * entries enumerate in insertion order. add throws for a key already present, the indexer setters
 * (put, set, setItem, c) replace; the indexer getters (get, getItem, q) throw KeyNotFoundException
 * for a missing key. tryGetValue takes a holder object with the key in its "key" field (or its
 * first other field) and returns the value in its "value" field. Enumeration yields
 * {@link com.belnevo.sfxnet.internal.ad} entries (which are NameValuePairs, KeyValuePairs ...).
 */
public class Dictionary<T0, T1> extends com.belnevo.sfxnet.System.Object implements IEnumerable<com.belnevo.sfxnet.internal.NameValuePair<T0, T1>>, com.belnevo.sfxnet.System.Collections.ICollection, com.belnevo.sfxnet.System.Collections.IDictionary, com.belnevo.sfxnet.internal.Lookup<T0, T1>
{
	private java.util.LinkedHashMap<java.lang.Object, com.belnevo.sfxnet.internal.ad<T0, T1>> map;
	private com.belnevo.sfxnet.internal.IEqualityComparer<? super T0> comparer;

	public Dictionary()
	{
		map = new java.util.LinkedHashMap<java.lang.Object, com.belnevo.sfxnet.internal.ad<T0, T1>>();
	}

	public Dictionary(int capacity)
	{
		if (capacity < 0)
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("capacity");
		map = new java.util.LinkedHashMap<java.lang.Object, com.belnevo.sfxnet.internal.ad<T0, T1>>(Math.max(16, capacity * 4 / 3 + 1));
	}

	public Dictionary(com.belnevo.sfxnet.internal.IEqualityComparer<? super T0> comparer)
	{
		this();
		this.comparer = comparer;
	}

	// ---- adding and replacing

	public void add(T0 key, T1 value)
	{
		java.lang.Object k = keyOf(key);
		if (map.containsKey(k))
			throw new com.belnevo.sfxnet.internal.ArgumentException("An item with the same key has already been added.", "key");
		map.put(k, new com.belnevo.sfxnet.internal.ad<T0, T1>(key, value));
	}

	public void Add(T0 key, T1 value)
	{
		add(key, value);
	}

	/** Add (obfuscated name). */
	public void b(T0 key, T1 value)
	{
		add(key, value);
	}

	/** Indexer set: adds the key or replaces its value. */
	public void put(T0 key, T1 value)
	{
		java.lang.Object k = keyOf(key);
		com.belnevo.sfxnet.internal.ad<T0, T1> old = map.get(k);
		map.put(k, new com.belnevo.sfxnet.internal.ad<T0, T1>(old != null ? old.getKey() : key, value));
	}

	public void set(T0 key, T1 value)
	{
		put(key, value);
	}

	public void setItem(T0 key, T1 value)
	{
		put(key, value);
	}

	/** Indexer set (obfuscated name). */
	public void c(T0 key, T1 value)
	{
		put(key, value);
	}

	// ---- reading

	/** Indexer get. */
	public T1 get(T0 key)
	{
		com.belnevo.sfxnet.internal.ad<T0, T1> entry = map.get(keyOf(key));
		if (entry == null)
			throw new com.belnevo.sfxnet.internal.KeyNotFoundException("The given key was not present in the dictionary: " + key);
		return entry.getValue();
	}

	@SuppressWarnings("unchecked")
	public T1 getItem(java.lang.Object key)
	{
		return get((T0) key);
	}

	/** Indexer get (obfuscated name). */
	public T1 q(java.lang.Object key)
	{
		return getItem(key);
	}

	public boolean tryGetValue(java.lang.Object holder)
	{
		HolderAccess access = HolderAccess.of(holder.getClass());
		com.belnevo.sfxnet.internal.ad<T0, T1> entry = map.get(keyOf(access.key(holder)));
		access.setValue(holder, entry == null ? access.defaultValue(holder) : entry.getValue());
		return entry != null;
	}

	public boolean TryGetValue(java.lang.Object holder)
	{
		return tryGetValue(holder);
	}

	/** TryGetValue (obfuscated name). */
	public boolean a(java.lang.Object holder)
	{
		return tryGetValue(holder);
	}

	public boolean containsKey(java.lang.Object key)
	{
		return map.containsKey(keyOf(key));
	}

	public boolean ContainsKey(java.lang.Object key)
	{
		return containsKey(key);
	}

	/** ContainsKey (obfuscated name). */
	public boolean o(java.lang.Object key)
	{
		return containsKey(key);
	}

	/** ContainsValue (obfuscated name). */
	public boolean p(java.lang.Object value)
	{
		for (com.belnevo.sfxnet.internal.ad<T0, T1> entry : map.values())
		{
			if (java.util.Objects.equals(entry.getValue(), value))
				return true;
		}
		return false;
	}

	@Override
	public int getCount()
	{
		return map.size();
	}

	// ---- removing

	public boolean remove(java.lang.Object key)
	{
		return map.remove(keyOf(key)) != null;
	}

	public void Remove(java.lang.Object key)
	{
		remove(key);
	}

	/** Remove (obfuscated name). */
	public void r(java.lang.Object key)
	{
		remove(key);
	}

	@Override
	public void Clear()
	{
		map.clear();
	}

	// ---- keys, values, entries

	/** The keys, in order (a copy). */
	@Override
	public List<T0> getKeys()
	{
		List<T0> keys = new List<T0>(map.size());
		for (com.belnevo.sfxnet.internal.ad<T0, T1> entry : map.values())
			keys.add(entry.getKey());
		return keys;
	}

	/** Keys (obfuscated name). */
	public List<T0> T()
	{
		return getKeys();
	}

	/** The values, in key order (a copy). */
	public List<T1> getValues()
	{
		List<T1> values = new List<T1>(map.size());
		for (com.belnevo.sfxnet.internal.ad<T0, T1> entry : map.values())
			values.add(entry.getValue());
		return values;
	}

	/** Values (obfuscated name). */
	public List<T1> U()
	{
		return getValues();
	}

	/** The entries, in order (a copy). */
	public List<com.belnevo.sfxnet.internal.ad<T0, T1>> getEntries()
	{
		List<com.belnevo.sfxnet.internal.ad<T0, T1>> entries = new List<com.belnevo.sfxnet.internal.ad<T0, T1>>(map.size());
		for (com.belnevo.sfxnet.internal.ad<T0, T1> entry : map.values())
			entries.add(entry);
		return entries;
	}

	/** Enumerates the entries (ad, a NameValuePair) as they are when enumeration starts. */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public IEnumerator<com.belnevo.sfxnet.internal.NameValuePair<T0, T1>> getEnumerator()
	{
		return (IEnumerator) getEntries().getEnumerator();
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom(source);
		@SuppressWarnings("unchecked")
		Dictionary<T0, T1> other = (Dictionary<T0, T1>) source;
		map = other.map;
		comparer = other.comparer;
		return this;
	}

	// ---- keys under a comparer

	@SuppressWarnings("unchecked")
	private java.lang.Object keyOf(java.lang.Object key)
	{
		if (key == null)
			throw new com.belnevo.sfxnet.internal.ArgumentNullException("Value cannot be null.", "key");
		if (comparer == null)
			return key;
		return new ComparedKey<T0>((T0) key, (com.belnevo.sfxnet.internal.IEqualityComparer<T0>) comparer);
	}

	/** A key compared and hashed by the dictionary's comparer. */
	private static final class ComparedKey<K>
	{
		private final K key;
		private final com.belnevo.sfxnet.internal.IEqualityComparer<K> comparer;

		ComparedKey(K key, com.belnevo.sfxnet.internal.IEqualityComparer<K> comparer)
		{
			this.key = key;
			this.comparer = comparer;
		}

		@Override
		@SuppressWarnings("unchecked")
		public boolean equals(java.lang.Object other)
		{
			return other instanceof ComparedKey && comparer.areEqual(key, ((ComparedKey<K>) other).key);
		}

		@Override
		public int hashCode()
		{
			return comparer.getHashCode(key);
		}
	}

	/**
	 * Reads the key of a TryGetValue holder and writes its value: the public fields "key" and
	 * "value" (the key may also be the holder's first other field).
	 */
	private static final class HolderAccess
	{
		private static final java.util.concurrent.ConcurrentHashMap<Class<?>, HolderAccess> CACHE = new java.util.concurrent.ConcurrentHashMap<Class<?>, HolderAccess>();
		private final java.lang.reflect.Field keyField;
		private final java.lang.reflect.Field valueField;

		private HolderAccess(Class<?> type)
		{
			java.lang.reflect.Field key = null;
			java.lang.reflect.Field value = null;
			for (Class<?> c = type; c != null && c != java.lang.Object.class; c = c.getSuperclass())
			{
				for (java.lang.reflect.Field field : c.getDeclaredFields())
				{
					if (java.lang.reflect.Modifier.isStatic(field.getModifiers()))
						continue;
					if (field.getName().equals("value") && value == null)
						value = field;
					else if (field.getName().equals("key"))
						key = field;
					else if (key == null && c == type)
						key = field;
				}
			}
			if (key == null || value == null)
				throw new com.belnevo.sfxnet.internal.ArgumentException(type.getName() + " is not a key/value holder.", "holder");
			key.setAccessible(true);
			value.setAccessible(true);
			keyField = key;
			valueField = value;
		}

		static HolderAccess of(Class<?> type)
		{
			return CACHE.computeIfAbsent(type, HolderAccess::new);
		}

		java.lang.Object key(java.lang.Object holder)
		{
			try
			{
				return keyField.get(holder);
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		}

		/**
		 * default(TValue) for a missing key: the zero of a boxed value type the holder was given
		 * (an int key lookup leaves 0, as .NET does), otherwise null.
		 */
		java.lang.Object defaultValue(java.lang.Object holder)
		{
			java.lang.Object current = readValue(holder);
			if (current instanceof java.lang.Integer)
				return java.lang.Integer.valueOf(0);
			if (current instanceof java.lang.Long)
				return java.lang.Long.valueOf(0L);
			if (current instanceof java.lang.Double)
				return java.lang.Double.valueOf(0.0);
			if (current instanceof java.lang.Float)
				return java.lang.Float.valueOf(0.0f);
			if (current instanceof java.lang.Boolean)
				return java.lang.Boolean.FALSE;
			return null;
		}

		private java.lang.Object readValue(java.lang.Object holder)
		{
			try
			{
				return valueField.get(holder);
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		}

		void setValue(java.lang.Object holder, java.lang.Object value)
		{
			try
			{
				if (value == null && valueField.getType().isPrimitive())
					return;
				valueField.set(holder, value);
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		}
	}
}
