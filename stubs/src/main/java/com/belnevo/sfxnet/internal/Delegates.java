// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Joins delegates into invocation lists and takes them apart again (.NET Delegate.Combine / Remove). */
public class Delegates extends com.belnevo.sfxnet.System.Object
{
	/** A delegate that calls a's invocation list, then b's; a or b when the other is null. */
	public static DelegateBase Combine(DelegateBase a, DelegateBase b)
	{
		return DelegateBase.combine(a, b);
	}

	/** source without the last occurrence of value's invocation list; null when nothing remains. */
	public static DelegateBase Remove(DelegateBase source, DelegateBase value)
	{
		return DelegateBase.remove(source, value);
	}
}
