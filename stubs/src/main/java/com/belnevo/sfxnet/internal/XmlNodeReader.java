// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.TextReader;

/** A forward-only XML reader over text, as the markup parsers use it (.NET XmlReader). */
public class XmlNodeReader extends XmlReader
{
	protected XmlNodeReader(TextReader reader, XmlReaderSettings settings)
	{
		super(reader.asReader(), settings);
	}
}
