// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An encoder setting (.NET System.Drawing.Imaging.Encoder). */
public class Encoder extends com.belnevo.sfxnet.System.Object
{
	/** Quality 0..100 of lossy (JPEG) encoding. */
	public static final Encoder QUALITY = new Encoder("Quality");

	private final java.lang.String name;

	private Encoder(java.lang.String name)
	{
		this.name = name;
	}

	@Override
	public java.lang.String ToString()
	{
		return this.name;
	}
}
