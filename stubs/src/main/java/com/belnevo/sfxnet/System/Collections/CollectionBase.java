// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections;

/** Base of typed non-generic collections (.NET CollectionBase): J() is the inner list. */
public class CollectionBase extends com.belnevo.sfxnet.System.Object
{
	private final ArrayList innerList = new ArrayList();

	public CollectionBase()
	{
	}

	/** InnerList (obfuscated name). */
	protected ArrayList J()
	{
		return innerList;
	}
}
