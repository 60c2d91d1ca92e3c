// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Arguments of a list-changed event (.NET ListChangedEventArgs): the kind of change (0 reset,
 * 1 item added, 2 item deleted, 3 item moved, 4 item changed) and the index concerned (-1 for a
 * reset).
 */
public class ListChangedEventArgs extends com.belnevo.sfxnet.System.EventArgs
{
	private final int listChangedType;
	private final int newIndex;

	public ListChangedEventArgs(int listChangedType, int newIndex)
	{
		this.listChangedType = listChangedType;
		this.newIndex = newIndex;
	}

	public int getListChangedType()
	{
		return listChangedType;
	}

	public int getAction()
	{
		return listChangedType;
	}

	/** ListChangedType (obfuscated name). */
	public int aR()
	{
		return listChangedType;
	}

	public int getNewIndex()
	{
		return newIndex;
	}

	public int getIndex()
	{
		return newIndex;
	}

	/** NewIndex (obfuscated name). */
	public int aS()
	{
		return newIndex;
	}
}
