/*
 * Delegate whose target method takes a single ContextMenuEventArgs; Invoke checks the passed
 * arguments against that signature before calling the target, and Clone copies the binding through
 * the protected copy constructor.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.internal.DelegateBase;
import com.belnevo.sfxnet.internal.ScriptException;

public class ContextMenuHandler extends DelegateBase
{
	protected ContextMenuHandler(ContextMenuHandler src)
	{
		super(src);
	}

	public ContextMenuHandler(Object obj, String method)
	{
		super(obj, method, new Class[] { ContextMenuEventArgs.class });
	}

	public ContextMenuHandler(String objId, String method)
	{
		super(objId, method, new Class[] { ContextMenuEventArgs.class });
	}

	public void Invoke(Object... args) throws ScriptException
	{
		checkArguments(args);
		invokeTarget(args);
	}
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new ContextMenuHandler(this);
	}
}
