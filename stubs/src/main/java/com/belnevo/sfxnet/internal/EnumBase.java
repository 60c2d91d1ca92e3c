// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Value-type base of the runtime's enums and of small project value types. */
public class EnumBase extends CopyHandle
{
	public EnumBase()
	{
	}
}
