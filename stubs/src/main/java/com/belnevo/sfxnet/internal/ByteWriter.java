// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

/** A binary writer as the collections' state writers take it (.NET BinaryWriter). */
public class ByteWriter extends BinaryWriter
{
	public ByteWriter(Stream stream)
	{
		super(stream);
	}
}
