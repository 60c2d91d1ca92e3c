// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An object holding resources to release (.NET IDisposable, released through d()); see {@link Disposable}. */
public interface je extends Disposable
{
}
