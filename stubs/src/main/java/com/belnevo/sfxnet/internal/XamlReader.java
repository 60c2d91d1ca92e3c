// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.TextReader;

/**
 * The reader of vector template markup (XAML-like XML): an XML reader over the text that also
 * carries the handler that resolves the resources the markup refers to.
 */
public class XamlReader extends XmlNodeReader
{
	private ResourceHandler resourceHandler;

	public XamlReader(TextReader reader)
	{
		super(reader, new XmlReaderSettings());
	}

	public ResourceHandler getResourceHandler()
	{
		return resourceHandler;
	}

	public void setResourceHandler(ResourceHandler handler)
	{
		this.resourceHandler = handler;
	}
}
