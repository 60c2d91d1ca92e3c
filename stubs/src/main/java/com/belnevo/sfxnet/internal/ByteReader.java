// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

/** A binary reader as the collections' state readers take it (.NET BinaryReader). */
public class ByteReader extends BinaryReader
{
	public ByteReader(Stream stream)
	{
		super(stream);
	}
}
