// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An event of a component as type descriptors list it (.NET EventDescriptor), under the runtime's short name. */
public abstract class bo extends EventDescriptor
{
	protected bo()
	{
	}
}
