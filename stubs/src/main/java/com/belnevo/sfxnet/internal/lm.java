// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A member that this implementation does not provide (.NET NotImplementedException). */
public class lm extends SystemException
{
	public lm()
	{
	}
}
