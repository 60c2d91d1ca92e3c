// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A value converter a component keeps; no member is used. */
public class Converter extends com.belnevo.sfxnet.System.Object
{
	public Converter()
	{
	}
}
