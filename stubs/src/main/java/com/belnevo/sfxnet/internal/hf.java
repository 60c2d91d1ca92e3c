// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Encoder settings (.NET System.Drawing.Imaging.EncoderParameters) under the runtime's short name. */
public class hf extends com.belnevo.sfxnet.System.Object
{
	protected EncoderParameter[] parameters;

	public hf(int count)
	{
		this.parameters = new EncoderParameter[count];
	}

	public EncoderParameter[] getParameters()
	{
		return this.parameters;
	}
}
