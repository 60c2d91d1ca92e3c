// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

/** A value with a natural order (.NET IComparable): the boxed values, DateTime, TimeSpan ... */
public interface IComparable
{
	/** Less than 0, 0 or more than 0 as this value comes before, with or after the other. */
	int CompareTo(java.lang.Object other);

	/** CompareTo under its short name. */
	default int h(java.lang.Object other)
	{
		return CompareTo(other);
	}

	/** Bridges sort keys between the public API (java.lang.Comparable) and the runtime. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		/** The Java value of a runtime sort key: a wrapper or string for a box, the API object of a runtime object. */
		@SuppressWarnings("rawtypes")
		public static Comparable getAPIObject(java.lang.Object value)
		{
			return (Comparable) com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(value);
		}

		/** The runtime sort key of a Java value. */
		@SuppressWarnings("rawtypes")
		public static IComparable getNETObject(Comparable value)
		{
			return (IComparable) com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value);
		}
	}
}
