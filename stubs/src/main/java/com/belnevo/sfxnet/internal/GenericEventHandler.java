// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Handler of an event with typed arguments (.NET EventHandler&lt;TEventArgs&gt;): a method taking (sender, args). */
public class GenericEventHandler<T0> extends EventDelegate
{
	protected GenericEventHandler(GenericEventHandler<T0> other)
	{
		super(other);
	}

	public GenericEventHandler(java.lang.Object target, java.lang.String methodName)
	{
		super(target, methodName);
	}

	public GenericEventHandler(java.lang.String typeName, java.lang.String methodName)
	{
		super(typeName, methodName);
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new GenericEventHandler<T0>(this);
	}
}
