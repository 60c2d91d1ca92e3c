/*
 * Delegate for item events. It binds a method, found on an object or through an object name, to
 * the fixed signature (System Object, ItemEventArgs). Invoke checks the arguments against that
 * signature before it dispatches them, and Clone builds a copy through the protected copy
 * constructor.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.internal.DelegateBase;
import com.belnevo.sfxnet.internal.ScriptException;

public class ItemEventDelegate extends DelegateBase 
{
	// --- Construction
	public ItemEventDelegate(Object obj, String method)
	{
		super(obj, method, makeParameterType());
	}

	public ItemEventDelegate(String objName, String method)
	{
		super(objName, method, makeParameterType());
	}
	
	protected ItemEventDelegate(ItemEventDelegate other)
	{
		super(other);
	}
	
	// --- Methods
	private static Class<?>[] makeParameterType()
	{
		return new Class[]{com.belnevo.sfxnet.System.Object.class, ItemEventArgs.class};
	}
	
	public void Invoke(Object... parameters) throws ScriptException
	{
		validate(parameters);
		
		dispatch(parameters);
	}
	public com.belnevo.sfxnet.System.Object Clone()
    {
		  return new ItemEventDelegate(this);
    }
}
