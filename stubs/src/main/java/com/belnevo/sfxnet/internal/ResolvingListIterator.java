// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A java.util.ListIterator over a runtime collection whose items pass through a resolver. */
public class ResolvingListIterator<T> extends ListIteratorAdapter<T>
{
	public ResolvingListIterator(java.lang.Object collection, java.lang.Object resolver)
	{
		super(collection, resolver);
	}

	public ResolvingListIterator(java.lang.Object collection, java.lang.Object resolver, int index)
	{
		super(collection, resolver, index);
	}
}
