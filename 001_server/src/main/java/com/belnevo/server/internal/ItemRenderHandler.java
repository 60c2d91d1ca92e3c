/*
 * Delegate whose target method takes a sender Object and an ItemRenderEventArgs; it can be bound
 * to an object reference or an object id string, and Invoke checks the arguments before calling
 * the target.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.internal.DelegateBase;
import com.belnevo.sfxnet.internal.ScriptException;

public class ItemRenderHandler extends DelegateBase
{
	protected ItemRenderHandler(ItemRenderHandler src)
	{
		super(src);
	}

	public ItemRenderHandler(Object obj, String method)
	{
		super(obj, method, new Class[] { com.belnevo.sfxnet.System.Object.class, ItemRenderEventArgs.class });
	}

	public ItemRenderHandler(String objId, String method)
	{
		super(objId, method, new Class[] { com.belnevo.sfxnet.System.Object.class, ItemRenderEventArgs.class });
	}

	public void Invoke(Object... args) throws ScriptException
	{
		checkArguments(args);
		invokeTarget(args);
	}
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new ItemRenderHandler(this);
	}
}
