// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * The default order (.NET Comparer.Default): null first, then the first value's own CompareTo
 * (runtime IComparable or java.lang.Comparable; plain Java values are boxed first).
 */
public class DefaultComparer extends com.belnevo.sfxnet.System.Object implements IComparer, IComparer_1<java.lang.Object>
{
	private static final DefaultComparer INSTANCE = new DefaultComparer();

	public static DefaultComparer getInstance()
	{
		return INSTANCE;
	}

	@Override
	public int Compare(com.belnevo.sfxnet.System.Object x, com.belnevo.sfxnet.System.Object y)
	{
		return Compare((java.lang.Object) x, (java.lang.Object) y);
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public int Compare(java.lang.Object x, java.lang.Object y)
	{
		if (x == y)
			return 0;
		if (x == null)
			return -1;
		if (y == null)
			return 1;
		if (x instanceof com.belnevo.sfxnet.System.IComparable)
			return ((com.belnevo.sfxnet.System.IComparable) x).CompareTo(y);
		java.lang.Object boxed = Boxing.toNet(x);
		if (boxed instanceof com.belnevo.sfxnet.System.IComparable)
			return ((com.belnevo.sfxnet.System.IComparable) boxed).CompareTo(Boxing.toNet(y));
		if (x instanceof java.lang.Comparable)
			return ((java.lang.Comparable) x).compareTo(y);
		if (y instanceof com.belnevo.sfxnet.System.IComparable || y instanceof java.lang.Comparable)
			return -Compare(y, x);
		throw new ArgumentException("At least one object must implement IComparable.");
	}
}
