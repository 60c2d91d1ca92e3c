// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing.Drawing2D;

/** A line cap drawn by a pen (.NET System.Drawing.Drawing2D.CustomLineCap). */
public class CustomLineCap extends com.belnevo.sfxnet.System.Object
{
}
