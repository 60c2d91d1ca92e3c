// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A mutable text (.NET StringBuilder) under short member names. */
public class pa extends TextBuilder
{
	public pa()
	{
	}

	/** Append(string). */
	public pa bG(java.lang.String value)
	{
		append(value);
		return this;
	}

	/** Append(char). */
	public pa n(char value)
	{
		appendChar(value);
		return this;
	}

	/** Append(object): the value's text. */
	public pa w(java.lang.Object value)
	{
		sb.append(Convert.toString(value, null));
		return this;
	}

	/** AppendFormat(format, arg0). */
	public pa j(java.lang.String format, java.lang.Object arg0)
	{
		return appendFormat(format, new java.lang.Object[] { Boxing.toNet(arg0) });
	}

	/** AppendFormat(format, arg0, arg1). */
	public pa a(java.lang.String format, java.lang.Object arg0, java.lang.Object arg1)
	{
		return appendFormat(format, new java.lang.Object[] { arg0, arg1 });
	}

	/** AppendFormat(format, arg0, arg1, arg2). */
	public pa a(java.lang.String format, java.lang.Object arg0, java.lang.Object arg1, java.lang.Object arg2)
	{
		return appendFormat(format, new java.lang.Object[] { arg0, arg1, arg2 });
	}

	private pa appendFormat(java.lang.String format, java.lang.Object[] args)
	{
		sb.append(com.belnevo.sfxnet.System.String.format(format, args));
		return this;
	}
}
