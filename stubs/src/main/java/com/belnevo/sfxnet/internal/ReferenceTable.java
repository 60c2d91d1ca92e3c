// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Numbers objects by identity for a serializer (.NET ObjectIDGenerator): the first object asked
 * for gets 1, the next new one 2, and so on; an object asked for again keeps its number.
 */
public class ReferenceTable extends com.belnevo.sfxnet.System.Object
{
	private final java.util.IdentityHashMap<java.lang.Object, Long> ids = new java.util.IdentityHashMap<java.lang.Object, Long>();

	public ReferenceTable()
	{
	}

	/** The number of the entry's object; sets entry.firstTime when the object was new. */
	public long getOrAdd(ReferenceTable.Entry entry)
	{
		if (entry.item == null)
			throw new ArgumentNullException("Value cannot be null.", "obj");
		Long id = ids.get(entry.item);
		entry.firstTime = id == null;
		if (id == null)
		{
			id = Long.valueOf(ids.size() + 1L);
			ids.put(entry.item, id);
		}
		return id.longValue();
	}

	/** An object to number, and whether it was numbered for the first time. */
	public static class Entry extends com.belnevo.sfxnet.System.Object
	{
		private final java.lang.Object item;
		public boolean firstTime;

		public Entry(java.lang.Object item, boolean firstTime)
		{
			this.item = item;
			this.firstTime = firstTime;
		}
	}
}
