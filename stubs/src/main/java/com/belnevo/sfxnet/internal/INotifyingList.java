// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A list that can tell whether it raises list-changed events. */
public interface INotifyingList
{
	boolean supportsChangeNotification();
}
