// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** .NET GregorianCalendar, the calendar of every culture here. */
public class DefaultCalendar extends com.belnevo.sfxnet.internal.Calendar
{
	public DefaultCalendar()
	{
	}
}
