// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing;

public class Font extends com.belnevo.sfxnet.System.Object
{
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
	}
}
