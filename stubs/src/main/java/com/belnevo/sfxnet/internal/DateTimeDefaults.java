// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.DateTime;

/** Default bounds for date-time intervals; each get() hands out a fresh copy. */
public class DateTimeDefaults extends com.belnevo.sfxnet.System.Object
{
	/** The default origin of date-time intervals: DateTime.MinValue. */
	public static final java.util.function.Supplier<DateTime> defaultOrigin = () -> DateTime.MinValue.copy();
	/** The upper limit of date-time intervals: DateTime.MaxValue. */
	public static final java.util.function.Supplier<DateTime> upperLimit = () -> DateTime.MaxValue.copy();
}
