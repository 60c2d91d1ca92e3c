// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Handler of an assembly-resolve event (.NET ResolveEventHandler): a method taking (sender, ResolveEventArgs) and returning the assembly found, or null. */
public class ResolveEventHandler extends DelegateBase
{
	protected ResolveEventHandler(ResolveEventHandler other)
	{
		super(other);
	}

	/** A delegate for the named method of the target object. */
	public ResolveEventHandler(java.lang.Object target, java.lang.String methodName)
	{
		super(target, methodName);
	}

	/** A delegate for the named static method of the class with the given Java name. */
	public ResolveEventHandler(java.lang.String typeName, java.lang.String methodName)
	{
		super(typeName, methodName);
	}

	/** Calls the invocation list; the assembly the last handler returned (or null). */
	public com.belnevo.sfxnet.System.Reflection.Assembly Invoke(java.lang.Object... args)
	{
		checkArguments(args);
		return (com.belnevo.sfxnet.System.Reflection.Assembly) dynamicInvoke(args);
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new ResolveEventHandler(this);
	}
}
