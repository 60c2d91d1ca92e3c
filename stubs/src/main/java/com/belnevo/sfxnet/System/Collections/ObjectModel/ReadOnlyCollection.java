// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections.ObjectModel;

/** Read-only view of a list (.NET ReadOnlyCollection&lt;T&gt;): changes to the list show through. */
public class ReadOnlyCollection<T0> extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.System.Collections.Generic.IList<T0>
{
	private final com.belnevo.sfxnet.System.Collections.Generic.IList<T0> list;

	public ReadOnlyCollection(com.belnevo.sfxnet.System.Collections.Generic.IList<T0> list)
	{
		if (list == null)
			throw new com.belnevo.sfxnet.internal.ArgumentNullException("Value cannot be null.", "list");
		this.list = list;
	}

	@Override
	public int getCount()
	{
		return list.getCount();
	}

	@Override
	public T0 get(int index)
	{
		return list.get(index);
	}

	@Override
	public com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<T0> getEnumerator()
	{
		return list.getTypedEnumerator();
	}
}
