// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections;

/** Non-generic collection (.NET ICollection): a counted enumerable. */
public interface ICollection extends IEnumerable
{
	int getCount();

	/** Copies the elements into the array from the given index on. */
	default void copyTo(com.belnevo.sfxnet.System.Array array, int index)
	{
		IEnumerator enumerator = getEnumerator();
		while (enumerator.moveNext())
		{
			java.lang.Object item = enumerator.getCurrent();
			array.setValue(com.belnevo.sfxnet.internal.Boxing.toNet(item), index++);
		}
	}

	default com.belnevo.sfxnet.System.Object getSyncRoot()
	{
		return (com.belnevo.sfxnet.System.Object) this;
	}

	default boolean isSynchronized()
	{
		return false;
	}
}
