// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing.Drawing2D;

public class AdjustableArrowCap extends com.belnevo.sfxnet.System.Object
{
}
