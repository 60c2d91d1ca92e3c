// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Rendering settings; no member is used. */
public class RenderSettings extends com.belnevo.sfxnet.System.Object
{
}
