// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Handler of a data column change: a method taking (sender, column change event args). */
public class ColumnChangedHandler extends EventDelegate
{
	protected ColumnChangedHandler(ColumnChangedHandler other)
	{
		super(other);
	}

	/** A delegate for the named method of the target object. */
	public ColumnChangedHandler(java.lang.Object target, java.lang.String methodName)
	{
		super(target, methodName);
	}

	/** A delegate for the named static method of the class with the given Java name. */
	public ColumnChangedHandler(java.lang.String typeName, java.lang.String methodName)
	{
		super(typeName, methodName);
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new ColumnChangedHandler(this);
	}
}
