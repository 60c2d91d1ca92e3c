// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing;

/** Font style bits (.NET System.Drawing.FontStyle); Font takes and gives them as ints. */
public class FontStyle extends com.belnevo.sfxnet.System.Object
{
	/** The enum value type the persistence code reads and writes font styles as. */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Regular = 0;
		public static final int Bold = 1;
		public static final int Italic = 2;
		public static final int Underline = 4;
		public static final int Strikeout = 8;

		public int mValue;

		public Underlying()
		{
		}

		public Underlying(int value)
		{
			this.mValue = value;
		}

		@Override
		public boolean isFlags()
		{
			return true;
		}
	}
}
