// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An XML failure (.NET System.Xml.XmlException). */
public class XmlException extends SystemException
{
	public XmlException(java.lang.String message)
	{
		super(message);
	}

	public XmlException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}
}
