// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Convert.ChangeType and Convert.ToBase64String under short names. */
public class dj extends com.belnevo.sfxnet.System.Object
{
	/** Convert.ChangeType(value, type): the value as the type (a box for the runtime's value types). */
	public static java.lang.Object b(java.lang.Object value, com.belnevo.sfxnet.System.Type type)
	{
		if (type == null)
			throw new ArgumentNullException("Value cannot be null.", "conversionType");
		return Convert.changeType(value, type.getJavaClass(), null);
	}

	/** Convert.ToBase64String(bytes, offset, length). */
	public static java.lang.String c(byte[] bytes, int offset, int length)
	{
		if (bytes == null)
			throw new ArgumentNullException("Value cannot be null.", "inArray");
		if (offset < 0 || length < 0 || offset > bytes.length - length)
			throw new ArgumentOutOfRangeException("Offset and length must refer to a position in the array.");
		return java.util.Base64.getEncoder().encodeToString(java.util.Arrays.copyOfRange(bytes, offset, offset + length));
	}

	/** Convert.ToBase64String over bytes carried as shorts (0 to 255). */
	public static java.lang.String c(short[] bytes, int offset, int length)
	{
		if (bytes == null)
			throw new ArgumentNullException("Value cannot be null.", "inArray");
		if (offset < 0 || length < 0 || offset > bytes.length - length)
			throw new ArgumentOutOfRangeException("Offset and length must refer to a position in the array.");
		byte[] data = new byte[length];
		for (int i = 0; i < length; i++)
			data[i] = (byte) bytes[offset + i];
		return java.util.Base64.getEncoder().encodeToString(data);
	}
}
