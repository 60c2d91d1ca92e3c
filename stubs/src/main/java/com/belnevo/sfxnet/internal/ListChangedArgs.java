// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Arguments of a list-changed event as the collections raise them; one object serves handlers
 * declared for ListChangedArgs, ck or ListChangedEventArgs.
 */
public class ListChangedArgs extends ck
{
	public ListChangedArgs(int listChangedType, int newIndex)
	{
		super(listChangedType, newIndex);
	}
}
