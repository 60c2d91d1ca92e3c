// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Monitor.Enter / Monitor.Exit under their short names. */
public class MonitorHelper extends com.belnevo.sfxnet.System.Object
{
	/** Monitor.Enter. */
	public static void X(java.lang.Object obj)
	{
		Monitor.enter(obj);
	}

	/** Monitor.Exit. */
	public static void Y(java.lang.Object obj)
	{
		Monitor.exit(obj);
	}
}
