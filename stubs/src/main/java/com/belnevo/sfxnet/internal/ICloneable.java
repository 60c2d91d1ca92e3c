// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An object that makes copies of itself (.NET ICloneable). */
public interface ICloneable extends jb
{
	@Override
	com.belnevo.sfxnet.System.Object Clone();
}
