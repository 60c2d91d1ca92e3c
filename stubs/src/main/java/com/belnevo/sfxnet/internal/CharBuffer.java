// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A mutable text (.NET StringBuilder) with composite formatting (AppendFormat). */
public class CharBuffer extends TextBuilder
{
	public CharBuffer()
	{
	}

	/** StringBuilder(value, startIndex, length, capacity): a part of a text to start from. */
	public CharBuffer(java.lang.String value, int startIndex, int length, int capacity)
	{
		if (startIndex < 0 || length < 0 || (value != null && startIndex > value.length() - length))
			throw new ArgumentOutOfRangeException("Index and length must refer to a location within the string.");
		sb.ensureCapacity(java.lang.Math.max(capacity, length));
		if (value != null)
			sb.append(value, startIndex, startIndex + length);
	}

	public CharBuffer append(java.lang.String value)
	{
		super.append(value);
		return this;
	}

	public CharBuffer append(char value)
	{
		appendChar(value);
		return this;
	}

	/** AppendFormat(format, arg0) in the current culture. */
	public CharBuffer appendFormat(java.lang.String format, java.lang.Object arg0)
	{
		return appendFormat((FormatProvider) null, format, new java.lang.Object[] { arg0 });
	}

	/** AppendFormat(format, arg0, arg1) in the current culture. */
	public CharBuffer appendFormat(java.lang.String format, java.lang.Object arg0, java.lang.Object arg1)
	{
		return appendFormat((FormatProvider) null, format, new java.lang.Object[] { arg0, arg1 });
	}

	/** AppendFormat(provider, format, args). */
	public CharBuffer appendFormat(FormatProvider provider, java.lang.String format, java.lang.Object[] args)
	{
		sb.append(com.belnevo.sfxnet.System.String.format(provider, format, args));
		return this;
	}

	public char charAt(int index)
	{
		return sb.charAt(index);
	}

	/** Replace(oldValue, newValue): every occurrence; a null new value removes them. */
	public CharBuffer replace(java.lang.String oldValue, java.lang.Object newValue)
	{
		java.lang.String replaced = com.belnevo.sfxnet.System.String.replace(sb.toString(), oldValue,
				newValue == null ? null : Convert.toString(newValue, null));
		sb.setLength(0);
		sb.append(replaced);
		return this;
	}
}
