// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Encoder settings (.NET EncoderParameters) under their readable name. */
public class EncoderParameters extends hf
{
	public EncoderParameters(int count)
	{
		super(count);
	}

	public void setParameters(EncoderParameter[] value)
	{
		this.parameters = value;
	}
}
