/*
 * Delegate for position-change callbacks whose target takes a sender Object and a
 * PositionEventArgs; the target is given as an object or a type name plus a method name, and
 * Invoke checks the arguments against that signature before calling it.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.internal.DelegateBase;
import com.belnevo.sfxnet.internal.ScriptException;

public class PositionChangedHandler extends DelegateBase {

	protected PositionChangedHandler(PositionChangedHandler source) {
		super(source);
	}

	public PositionChangedHandler(Object object, String method) {
		super(object, method, new Class[] { com.belnevo.sfxnet.System.Object.class,
				PositionEventArgs.class });
	}

	public PositionChangedHandler(String type, String method) {
		super(type, method, new Class[] { com.belnevo.sfxnet.System.Object.class,
				PositionEventArgs.class });
	}

	public void Invoke(Object... dynamicArgs) throws ScriptException {
		checkArguments(dynamicArgs);
		invokeTarget(dynamicArgs);
	}

	/**
	 * Returns a new delegate built from this one through the protected copy constructor.
	 */
	public com.belnevo.sfxnet.System.Object Clone() {
		return new PositionChangedHandler(this);
	}
}
