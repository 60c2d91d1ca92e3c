// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.sfxUtils;

/**
 * Base of a jar's entry point: the subclass's static block names its package and jar, which the
 * runtime reads to find the jar's classes.
 */
public class EntryPoint extends com.belnevo.sfxnet.System.Object
{
	public static java.lang.String packageName;
	public static java.lang.String jarName;
}
