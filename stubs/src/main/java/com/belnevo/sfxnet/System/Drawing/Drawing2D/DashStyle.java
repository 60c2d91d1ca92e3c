// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing.Drawing2D;

public class DashStyle extends com.belnevo.sfxnet.System.Object
{
	public static class Underlying extends com.belnevo.sfxnet.System.Object
	{
	}
}
