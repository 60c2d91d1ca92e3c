// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing.Drawing2D;

/** Dash styles of pens (.NET System.Drawing.Drawing2D.DashStyle); pens take and give them as ints. */
public class DashStyle extends com.belnevo.sfxnet.System.Object
{
	/** The enum value type that dash styles are parsed as. */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Solid = 0;
		public static final int Dash = 1;
		public static final int Dot = 2;
		public static final int DashDot = 3;
		public static final int DashDotDot = 4;
		public static final int Custom = 5;

		public int mValue;

		public Underlying()
		{
		}

		public Underlying(int value)
		{
			this.mValue = value;
		}

		/** The number of a dash style given as an enum value or a number. */
		public static int a(java.lang.Object value)
		{
			if (value instanceof java.lang.Number)
			{
				return ((java.lang.Number)value).intValue();
			}
			return com.belnevo.sfxnet.System.Enum.objectToInt((com.belnevo.sfxnet.System.Object)value);
		}
	}
}
