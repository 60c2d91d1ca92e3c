// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Handler of a list-changed event (.NET ListChangedEventHandler): a method taking (sender, ListChangedEventArgs). */
public class ListChangedEventHandler extends cl
{
	protected ListChangedEventHandler(ListChangedEventHandler other)
	{
		super(other);
	}

	/** A delegate for the named method of the target object. */
	public ListChangedEventHandler(java.lang.Object target, java.lang.String methodName)
	{
		super(target, methodName);
	}

	/** A delegate for the named static method of the class with the given Java name. */
	public ListChangedEventHandler(java.lang.String typeName, java.lang.String methodName)
	{
		super(typeName, methodName);
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new ListChangedEventHandler(this);
	}
}
