// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

/**
 * Reads .NET's binary format from a stream (.NET System.IO.BinaryReader): little-endian numbers,
 * chars and strings in UTF-8, strings with a 7-bit encoded byte-length prefix. Bytes are returned
 * as short (0..255), as .NET's unsigned byte.
 */
public class BinaryReader extends com.belnevo.sfxnet.System.Object
{
	private final Stream stream;

	public BinaryReader(Stream stream)
	{
		if (stream == null)
			throw new ArgumentNullException("Value cannot be null.", "stream");
		this.stream = stream;
	}

	public Stream getBaseStream()
	{
		return stream;
	}

	public void close()
	{
		stream.close();
	}

	/** Reads up to count bytes into buffer at index; returns the number read. */
	public int read(short[] buffer, int index, int count)
	{
		int total = 0;
		while (total < count)
		{
			int n = stream.read(buffer, index + total, count - total);
			if (n <= 0)
				break;
			total += n;
		}
		return total;
	}

	private int next()
	{
		int b = stream.readByte();
		if (b < 0)
			throw new StreamException("Unable to read beyond the end of the stream.");
		return b;
	}

	private long little(int size)
	{
		long value = 0;
		for (int i = 0; i < size; i++)
			value |= ((long) next()) << (8 * i);
		return value;
	}

	public boolean readBoolean()
	{
		return next() != 0;
	}

	/** ReadByte: an unsigned byte. */
	public short readByte()
	{
		return (short) next();
	}

	/** ReadSByte: a signed byte. */
	public byte readSByte()
	{
		return (byte) next();
	}

	public short readInt16()
	{
		return (short) little(2);
	}

	/** ReadUInt16. */
	public int readShort()
	{
		return readUInt16();
	}

	public int readUInt16()
	{
		return (int) little(2);
	}

	public int readInt32()
	{
		return (int) little(4);
	}

	/** ReadInt32. */
	public int readInt()
	{
		return readInt32();
	}

	public long readUInt32()
	{
		return little(4);
	}

	public long readInt64()
	{
		return little(8);
	}

	/** ReadInt64. */
	public long readLong()
	{
		return readInt64();
	}

	/** ReadUInt64: the 64 bits, as a Java long. */
	public long readUInt64()
	{
		return little(8);
	}

	public float readSingle()
	{
		return Float.intBitsToFloat((int) little(4));
	}

	public double readDouble()
	{
		return java.lang.Double.longBitsToDouble(little(8));
	}

	/** ReadDecimal: .NET's 16-byte decimal (96-bit integer, scale, sign), as a double. */
	public double readDecimal()
	{
		long lo = little(4);
		long mid = little(4);
		long hi = little(4);
		int flags = (int) little(4);
		java.math.BigInteger unscaled = java.math.BigInteger.valueOf(hi).shiftLeft(64)
				.or(java.math.BigInteger.valueOf(mid).shiftLeft(32)).or(java.math.BigInteger.valueOf(lo));
		java.math.BigDecimal value = new java.math.BigDecimal(unscaled, (flags >> 16) & 0xFF);
		return (flags < 0 ? value.negate() : value).doubleValue();
	}

	/** ReadChar: one UTF-8 encoded character. */
	public char readChar()
	{
		return charFrom(next());
	}

	private char charFrom(int b)
	{
		int extra = b < 0x80 ? 0 : b >= 0xF0 ? 3 : b >= 0xE0 ? 2 : b >= 0xC0 ? 1 : 0;
		byte[] bytes = new byte[extra + 1];
		bytes[0] = (byte) b;
		for (int i = 1; i <= extra; i++)
			bytes[i] = (byte) next();
		java.lang.String s = new java.lang.String(bytes, java.nio.charset.StandardCharsets.UTF_8);
		return s.isEmpty() ? '\uFFFD' : s.charAt(0);
	}

	/** ReadChars: count UTF-8 encoded characters (fewer at the end of the stream). */
	public char[] readChars(int count)
	{
		StringBuilder chars = new StringBuilder(count);
		while (chars.length() < count)
		{
			int b = stream.readByte();
			if (b < 0)
				break;
			chars.append(charFrom(b));
		}
		return chars.toString().toCharArray();
	}

	/** ReadString: a 7-bit encoded byte length, then that many bytes of UTF-8. */
	public java.lang.String readString()
	{
		int length = read7BitEncodedInt();
		if (length < 0)
			throw new StreamException("Invalid string length " + length + ".");
		byte[] bytes = new byte[length];
		for (int i = 0; i < length; i++)
			bytes[i] = (byte) next();
		return new java.lang.String(bytes, java.nio.charset.StandardCharsets.UTF_8);
	}

	/** Read7BitEncodedInt: 7 bits per byte, low group first, high bit set on all but the last. */
	private int read7BitEncodedInt()
	{
		int value = 0;
		int shift = 0;
		int b;
		do
		{
			if (shift == 35)
				throw new FormatException("Too many bytes in what should have been a 7 bit encoded Int32.");
			b = next();
			value |= (b & 0x7F) << shift;
			shift += 7;
		}
		while ((b & 0x80) != 0);
		return value;
	}
}
