// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** How gradients and textures repeat (.NET System.Drawing.Drawing2D.WrapMode); brushes take ints. */
public class WrapMode extends com.belnevo.sfxnet.System.Object
{
	/** The enum value type that wrap modes are parsed as. */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Tile = 0;
		public static final int TileFlipX = 1;
		public static final int TileFlipY = 2;
		public static final int TileFlipXY = 3;
		public static final int Clamp = 4;

		public int mValue;

		public Underlying()
		{
		}

		public Underlying(int value)
		{
			this.mValue = value;
		}

		public static int enumToInt(com.belnevo.sfxnet.System.Object value)
		{
			return com.belnevo.sfxnet.System.Enum.objectToInt(value);
		}
	}
}
