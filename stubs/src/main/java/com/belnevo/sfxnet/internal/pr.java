// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A value convertible to the base types (implemented by the runtime's enums). */
public interface pr
{
}
