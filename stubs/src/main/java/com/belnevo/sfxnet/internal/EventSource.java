// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An event that handlers subscribe to (a host's notification, such as its shutdown). */
public class EventSource extends com.belnevo.sfxnet.System.Object
{
	private com.belnevo.sfxnet.System.EventHandler handlers;

	public void addHandler(com.belnevo.sfxnet.System.EventHandler handler)
	{
		handlers = (com.belnevo.sfxnet.System.EventHandler) Delegate.Combine(handlers, handler);
	}
}
