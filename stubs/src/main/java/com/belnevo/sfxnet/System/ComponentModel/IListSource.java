// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.ComponentModel;

/** An object that supplies a list to bind to (.NET IListSource). */
public interface IListSource
{
	boolean containsListCollection();

	com.belnevo.sfxnet.System.Collections.IList getList();
}
