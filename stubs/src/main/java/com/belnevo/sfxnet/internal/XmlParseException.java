// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A document that is not well-formed XML (.NET XmlException from a parser); the message gives the position. */
public class XmlParseException extends XmlException
{
	public XmlParseException(java.lang.String message, int lineNumber, int linePosition, java.lang.Throwable cause)
	{
		super(lineNumber > 0 ? message + " Line " + lineNumber + ", position " + linePosition + "." : message, cause);
	}
}
