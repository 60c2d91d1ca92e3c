// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The default equality comparer (.NET EqualityComparer&lt;T&gt;.Default): the objects' own Equals and GetHashCode. */
public class EqualityComparer<T0> extends com.belnevo.sfxnet.System.Object implements IEqualityComparer<T0>
{
	private static final EqualityComparer<java.lang.Object> DEFAULT = new EqualityComparer<java.lang.Object>();

	@SuppressWarnings("unchecked")
	public static <T> EqualityComparer<T> getDefault()
	{
		return (EqualityComparer<T>) DEFAULT;
	}

	@Override
	public boolean areEqual(T0 x, T0 y)
	{
		return java.util.Objects.equals(x, y);
	}

	@Override
	public int getHashCode(T0 obj)
	{
		return obj == null ? 0 : obj.hashCode();
	}
}
