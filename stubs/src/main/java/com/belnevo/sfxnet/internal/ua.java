// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A stored state value (.NET StateItem): O() is the value, as a runtime object. */
public class ua extends com.belnevo.sfxnet.System.Object
{
	private java.lang.Object value;

	public ua(java.lang.Object value)
	{
		this.value = value;
	}

	/** Value. */
	public com.belnevo.sfxnet.System.Object O()
	{
		return Boxing.toNet(value);
	}
}
