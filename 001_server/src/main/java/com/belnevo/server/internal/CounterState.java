/*
 * Holds process-wide static tallies of reads, writes, flushes, errors, retries and skips, plus two
 * stopwatches. resetAll must run first: it zeroes every counter, creates and starts the secondary
 * stopwatch, and creates the primary one. resetPrimary and flushPrimary then start and stop the
 * primary stopwatch, while flushAll stops both.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Stopwatch;

public final class CounterState extends com.belnevo.sfxnet.System.Object {
	private static int readCount = 0;
	private static int writeCount = 0;
	private static int flushCount = 0;
	private static int errorCount = 0;
	private static int retryCount = 0;
	private static int skipCount = 0;
	private static Stopwatch primaryState = null;
	private static Stopwatch secondaryState = null;

	public static void flushAll() {
		// Neither stopwatch is null-checked here, so this relies on resetAll having created both.
		secondaryState.stop();
		primaryState.stop();
	}

	public static void flushPrimary() {
		// primaryState stays null until resetAll runs, so before then this call does nothing.
		if (primaryState != null) {
			primaryState.stop();
		}
	}

	public static void incrementReadCount() {
		readCount++;
	}

	public static void incrementWriteCount() {
		writeCount++;
	}

	public static void incrementFlushCount() {
		flushCount++;
	}

	public static void incrementErrorCount() {
		errorCount++;
	}

	public static void incrementRetryCount() {
		retryCount++;
	}

	public static void incrementSkipCount() {
		skipCount++;
	}

	/**
	Reset all values to default
	**/
	public static void resetAll() {
		skipCount = 0;
		retryCount = 0;
		errorCount = 0;
		flushCount = 0;
		readCount = 0;
		writeCount = 0;
		secondaryState = new Stopwatch();
		secondaryState.start();
		// The primary stopwatch is created but not started; resetPrimary starts it.
		primaryState = new Stopwatch();
	}

	public static void resetPrimary() {
		if (primaryState != null) {
			primaryState.start();
		}
	}

	/**
	* Gets the assembly to which this type belongs.
	**/
	public static Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}
}
