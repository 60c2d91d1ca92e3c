// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The page-related state of a request; the stand-in keeps none. */
public class PageContext extends com.belnevo.sfxnet.System.Object
{
}
