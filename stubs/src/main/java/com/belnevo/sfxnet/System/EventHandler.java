// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

/** Handler of an event (.NET EventHandler): a method taking (sender, EventArgs). */
public class EventHandler extends com.belnevo.sfxnet.internal.EventDelegate
{
	protected EventHandler(EventHandler other)
	{
		super(other);
	}

	/** A delegate for the named method of the target object. */
	public EventHandler(java.lang.Object target, java.lang.String methodName)
	{
		super(target, methodName);
	}

	/** A delegate for the named static method of the class with the given Java name. */
	public EventHandler(java.lang.String typeName, java.lang.String methodName)
	{
		super(typeName, methodName);
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new EventHandler(this);
	}
}
