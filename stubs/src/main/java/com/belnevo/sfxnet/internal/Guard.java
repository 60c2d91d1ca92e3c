// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A timed scope of work: created running, released when the work ends, renewed to time it again. */
public class Guard extends com.belnevo.sfxnet.System.Object
{
	private final Stopwatch stopwatch = new Stopwatch();

	private Guard()
	{
	}

	/** A new guard, running. */
	public static Guard create()
	{
		Guard guard = new Guard();
		guard.stopwatch.start();
		return guard;
	}

	/** Ends the scope. */
	public void release()
	{
		stopwatch.stop();
	}

	/** Opens the scope again, adding to the time measured so far. */
	public void renew()
	{
		stopwatch.start();
	}
}
