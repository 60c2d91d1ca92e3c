// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A remoting channel (.NET IChannel). */
public interface IChannel
{
}
