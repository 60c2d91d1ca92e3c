// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The rendering state of a request a resource handler is attached to; the stand-in keeps none. */
public class RenderContext extends com.belnevo.sfxnet.System.Object
{
}
