// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Marks a class as a request handler of the web host (no members). */
public interface HandlerMarker
{
}
