// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The routing state of a request; the stand-in keeps none. */
public class RequestContext extends com.belnevo.sfxnet.System.Object
{
}
