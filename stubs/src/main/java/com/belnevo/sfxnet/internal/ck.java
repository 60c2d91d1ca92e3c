// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Arguments of a list-changed event (obfuscated name of ListChangedEventArgs). */
public class ck extends ListChangedEventArgs
{
	public ck(int listChangedType, int newIndex)
	{
		super(listChangedType, newIndex);
	}
}
