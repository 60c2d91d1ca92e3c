// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Settings of an XmlReader (.NET System.Xml.XmlReaderSettings). */
public class XmlReaderSettings extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Only stored: the XmlReader here never reads it, unlike .NET, where false relaxes character
	 * checking.
	 */
	private boolean checkCharacters = true;
	private boolean ignoreComments;
	private boolean ignoreProcessingInstructions;
	private boolean ignoreWhitespace;

	public XmlReaderSettings()
	{
	}

	public boolean getCheckCharacters()
	{
		return checkCharacters;
	}

	public void setCheckCharacters(boolean value)
	{
		this.checkCharacters = value;
	}

	public boolean getIgnoreComments()
	{
		return ignoreComments;
	}

	public void setIgnoreComments(boolean value)
	{
		this.ignoreComments = value;
	}

	public boolean getIgnoreProcessingInstructions()
	{
		return ignoreProcessingInstructions;
	}

	public void setIgnoreProcessingInstructions(boolean value)
	{
		this.ignoreProcessingInstructions = value;
	}

	public boolean getIgnoreWhitespace()
	{
		return ignoreWhitespace;
	}

	public void setIgnoreWhitespace(boolean value)
	{
		this.ignoreWhitespace = value;
	}
}
