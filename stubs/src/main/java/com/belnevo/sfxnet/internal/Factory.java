// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The object factory a component keeps; it is only created by the callers. */
public class Factory extends com.belnevo.sfxnet.System.Object
{
}
