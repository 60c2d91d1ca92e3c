// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A value for an encoder setting (.NET System.Drawing.Imaging.EncoderParameter). */
public class EncoderParameter extends com.belnevo.sfxnet.System.Object
{
	private final Encoder encoder;
	private final long value;

	public EncoderParameter(Encoder encoder, long value)
	{
		this.encoder = encoder;
		this.value = value;
	}

	public Encoder getEncoder()
	{
		return this.encoder;
	}

	public long getValue()
	{
		return this.value;
	}
}
