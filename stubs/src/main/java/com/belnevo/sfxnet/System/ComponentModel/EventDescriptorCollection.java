// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.ComponentModel;

/** A read-only list of event descriptors (.NET EventDescriptorCollection). */
public class EventDescriptorCollection extends com.belnevo.sfxnet.System.Object
{
	private final java.lang.Object[] events;

	public EventDescriptorCollection(java.lang.Object[] events)
	{
		this.events = events == null ? new java.lang.Object[0] : events.clone();
	}
}
