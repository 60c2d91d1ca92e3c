// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Measures elapsed time (.NET Stopwatch): start and stop add up the running intervals. */
public class Stopwatch extends com.belnevo.sfxnet.System.Object
{
	private long elapsedNanos;
	private long startedAt;
	private boolean running;

	public Stopwatch()
	{
	}

	/** Starts or resumes measuring; a running stopwatch goes on. */
	public void start()
	{
		if (!running)
		{
			startedAt = java.lang.System.nanoTime();
			running = true;
		}
	}

	/** Stops measuring and keeps the time measured so far. */
	public void stop()
	{
		if (running)
		{
			elapsedNanos += java.lang.System.nanoTime() - startedAt;
			running = false;
		}
	}
}
