// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** How drawn pixels combine with the target (.NET CompositingMode): 0 SourceOver, 1 SourceCopy. */
public class CompositingMode extends com.belnevo.sfxnet.System.Object
{
	public static final int SOURCE_OVER = 0;
	public static final int SOURCE_COPY = 1;

	public static int sourceCopy()
	{
		return SOURCE_COPY;
	}
}
