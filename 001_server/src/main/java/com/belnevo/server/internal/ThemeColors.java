/*
 * Supplies fixed colors as static getters. Each call builds a new Color from constant red, green
 * and blue components, so there is no shared state and no required call order. Several getters
 * return equal values under different names.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/** 
 Common colors used by the components.
*/
public final class ThemeColors extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Returns a new BelneVo_WebForms_Base_8 on each call, the same assembly type the other classes
	 * in this package return.
	 */
	public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }

	/**
	 * The One, Two and Three variants return equal colors, so changing one leaves the others as
	 * they are.
	 */
	public static Color getBlackOne() { return Color.fromRgb( 0, 0, 0 ); }
	public static Color getBlackTwo() { return Color.fromRgb( 0, 0, 0 ); }
	public static Color getBlackThree() { return Color.fromRgb( 0, 0, 0 ); }
	public static Color getSelectBlueOne() { return Color.fromRgb( 153, 204, 255 ); }
	public static Color getSelectBlueTwo() { return Color.fromRgb( 153, 204, 255 ); }
	public static Color getSelectBlueThree() { return Color.fromRgb( 153, 204, 255 ); }
	public static Color getHoverBlueOne() { return Color.fromRgb( 194, 224, 255 ); }
	public static Color getHoverBlueTwo() { return Color.fromRgb( 194, 224, 255 ); }
	public static Color getHoverBlueThree() { return Color.fromRgb( 194, 224, 255 ); }
	public static Color getAccentBlue() { return Color.fromRgb( 51, 153, 255 ); }
	public static Color getLightWhiteOne() { return Color.fromRgb( 252, 252, 252 ); }
	/**
	 * Gray Two, at 248, sits between gray One and Three at 240 and the light whites at 252.
	 */
	public static Color getLightGrayOne() { return Color.fromRgb( 240, 240, 240 ); }
	public static Color getLightGrayTwo() { return Color.fromRgb( 248, 248, 248 ); }
	public static Color getLightGrayThree() { return Color.fromRgb( 240, 240, 240 ); }
	public static Color getLightWhiteTwo() { return Color.fromRgb( 252, 252, 252 ); }
	public static Color getBorderGray() { return Color.fromRgb( 189, 189, 189 ); }
	public static Color getWhite() { return Color.fromRgb( 255, 255, 255 ); }
}
