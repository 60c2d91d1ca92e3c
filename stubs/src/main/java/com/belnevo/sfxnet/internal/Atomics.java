// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Interlocked.CompareExchange over a ref argument: the caller copies its field into the cell and
 * reads the cell's location back afterwards.
 */
public class Atomics extends com.belnevo.sfxnet.System.Object
{
	/** Replaces the location by the value when it still is the comparand; returns the old location. */
	public static java.lang.Object compareExchange(Cell cell)
	{
		synchronized (cell)
		{
			java.lang.Object previous = cell.location;
			if (previous == cell.comparand)
				cell.location = cell.value;
			return previous;
		}
	}

	/** The ref location with the value to store and the comparand. */
	public static class Cell extends com.belnevo.sfxnet.System.Object
	{
		public java.lang.Object location;
		public java.lang.Object value;
		public java.lang.Object comparand;

		public Cell(java.lang.Object location, java.lang.Object value, java.lang.Object comparand)
		{
			this.location = location;
			this.value = value;
			this.comparand = comparand;
		}
	}
}
