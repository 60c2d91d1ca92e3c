// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Handler of a list-changed event: a method taking (sender, ListChangedEventArgs). */
public class ListChangedHandler extends EventDelegate
{
	protected ListChangedHandler(ListChangedHandler other)
	{
		super(other);
	}

	/** A delegate for the named method of the target object. */
	public ListChangedHandler(java.lang.Object target, java.lang.String methodName)
	{
		super(target, methodName);
	}

	/** A delegate for the named static method of the class with the given Java name. */
	public ListChangedHandler(java.lang.String typeName, java.lang.String methodName)
	{
		super(typeName, methodName);
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new ListChangedHandler(this);
	}
}
