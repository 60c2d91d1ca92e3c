// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Base of the runtime's value types (.NET ValueType): copied member by member (_memberwiseClone). */
public class CopyHandle extends com.belnevo.sfxnet.System.Object
{
	public CopyHandle()
	{
	}
}
