// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An InstanceDescriptor over a constructor; its runtime Type is InstanceDescriptor's (see Type). */
public class ConstructorDescriptor extends InstanceDescriptor
{
	public ConstructorDescriptor(ConstructorInfo constructor, java.lang.Object arguments, boolean isComplete)
	{
		super(constructor, arguments, isComplete);
	}
}
