// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An object that describes its own type to type descriptors (.NET ICustomTypeDescriptor), under the runtime's short name. */
public interface bt
{
}
