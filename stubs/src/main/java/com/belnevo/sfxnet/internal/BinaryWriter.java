// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

/**
 * Writes .NET's binary format to a stream (.NET System.IO.BinaryWriter): little-endian numbers,
 * chars and strings in UTF-8, strings with a 7-bit encoded byte-length prefix. The put* names are
 * the runtime's names for the Write overloads, each noted with the .NET type it writes.
 */
public class BinaryWriter extends com.belnevo.sfxnet.System.Object
{
	private final Stream stream;

	public BinaryWriter(Stream stream)
	{
		if (stream == null)
			throw new ArgumentNullException("Value cannot be null.", "stream");
		this.stream = stream;
	}

	public void flush()
	{
		stream.flush();
	}

	private void little(long value, int size)
	{
		short[] bytes = new short[size];
		for (int i = 0; i < size; i++)
			bytes[i] = (short) ((value >>> (8 * i)) & 0xFF);
		stream.write(bytes, 0, size);
	}

	private void utf8(java.lang.String text)
	{
		byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		stream.write(Stream.toShorts(bytes, 0, bytes.length), 0, bytes.length);
	}

	/** Write(bool): one byte. */
	public void putBoolean(boolean value)
	{
		little(value ? 1 : 0, 1);
	}

	/** Write(sbyte): one byte. */
	public void putByte(byte value)
	{
		little(value, 1);
	}

	/** Write(byte): one byte (the low 8 bits). */
	public void putShort(int value)
	{
		little(value, 1);
	}

	/** Write(byte): one byte (the low 8 bits). */
	public void writeByte(short value)
	{
		little(value, 1);
	}

	/** Write(short): two bytes. */
	public void putCompactShort(short value)
	{
		little(value, 2);
	}

	/** Write(short): two bytes (the low 16 bits). */
	public void writeShort(int value)
	{
		little(value, 2);
	}

	/** Write(ushort): two bytes (the low 16 bits). */
	public void putInt(int value)
	{
		little(value, 2);
	}

	/** Write(int): four bytes. */
	public void putCompactInt(int value)
	{
		little(value, 4);
	}

	/** Write(int): four bytes. */
	public void writeInt(int value)
	{
		little(value, 4);
	}

	/** Write(uint): four bytes (the low 32 bits). */
	public void putLong(long value)
	{
		little(value, 4);
	}

	/** Write(long): eight bytes. */
	public void putCompactLong(long value)
	{
		little(value, 8);
	}

	/** Write(long): eight bytes. */
	public void writeLong(long value)
	{
		little(value, 8);
	}

	/** Write(ulong): eight bytes. */
	public void putFixedLong(long value)
	{
		little(value, 8);
	}

	/** Write(float): four bytes. */
	public void putFloat(float value)
	{
		little(Float.floatToIntBits(value), 4);
	}

	/** Write(double): eight bytes. */
	public void putDouble(double value)
	{
		little(java.lang.Double.doubleToLongBits(value), 8);
	}

	/** Write(decimal): .NET's 16-byte decimal (96-bit integer, scale 0..28, sign) of the value. */
	public void putDoubleRaw(double value)
	{
		if (java.lang.Double.isNaN(value) || java.lang.Double.isInfinite(value))
			throw new ls("Value was either too large or too small for a Decimal.");
		java.math.BigDecimal d = java.math.BigDecimal.valueOf(value);
		if (d.scale() < 0)
			d = d.setScale(0);
		if (d.scale() > 28)
			d = d.setScale(28, java.math.RoundingMode.HALF_EVEN);
		java.math.BigInteger unscaled = d.unscaledValue().abs();
		while (unscaled.bitLength() > 96 && d.scale() > 0)
		{
			d = d.setScale(d.scale() - 1, java.math.RoundingMode.HALF_EVEN);
			unscaled = d.unscaledValue().abs();
		}
		if (unscaled.bitLength() > 96)
			throw new ls("Value was either too large or too small for a Decimal.");
		little(unscaled.longValue(), 4);
		little(unscaled.shiftRight(32).longValue(), 4);
		little(unscaled.shiftRight(64).longValue(), 4);
		int flags = (d.scale() << 16) | (d.signum() < 0 ? 0x80000000 : 0);
		little(flags, 4);
	}

	/** Write(char): the character in UTF-8. */
	public void putChar(char value)
	{
		utf8(java.lang.String.valueOf(value));
	}

	/** Write(char[]): the characters in UTF-8, without a length. */
	public void putRawString(char[] chars)
	{
		utf8(new java.lang.String(chars));
	}

	/** Write(char[]) of a string's characters: UTF-8, without a length. */
	public void putRawString(java.lang.String chars)
	{
		utf8(chars);
	}

	/** Write(byte[]): the bytes as they are. */
	public void putShortArray(short[] bytes)
	{
		stream.write(bytes, 0, bytes.length);
	}

	/** Write(string): a 7-bit encoded byte length, then the UTF-8 bytes. */
	public void putString(java.lang.String value)
	{
		if (value == null)
			throw new ArgumentNullException("Value cannot be null.", "value");
		byte[] bytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		write7BitEncodedInt(bytes.length);
		stream.write(Stream.toShorts(bytes, 0, bytes.length), 0, bytes.length);
	}

	/** Write7BitEncodedInt: 7 bits per byte, low group first, high bit set on all but the last. */
	private void write7BitEncodedInt(int value)
	{
		long v = value & 0xFFFFFFFFL;
		while (v >= 0x80)
		{
			little((v & 0x7F) | 0x80, 1);
			v >>>= 7;
		}
		little(v, 1);
	}
}
