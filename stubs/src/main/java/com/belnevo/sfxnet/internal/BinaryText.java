// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

/**
 * Bytes as URL-safe text and back (.NET HttpServerUtility.UrlTokenEncode / UrlTokenDecode):
 * Base64 with '-' and '_' for '+' and '/', the padding replaced by its count as a last digit.
 */
public class BinaryText extends com.belnevo.sfxnet.System.Object
{
	public static java.lang.String toText(short[] bytes)
	{
		if (bytes == null)
			throw new ArgumentNullException("Value cannot be null.", "input");
		if (bytes.length == 0)
			return "";
		java.lang.String base64 = java.util.Base64.getUrlEncoder().encodeToString(Stream.toBytes(bytes, 0, bytes.length));
		int end = base64.length();
		while (end > 0 && base64.charAt(end - 1) == '=')
			end--;
		return base64.substring(0, end) + (base64.length() - end);
	}

	public static short[] toBytes(java.lang.String text)
	{
		if (text == null)
			throw new ArgumentNullException("Value cannot be null.", "input");
		if (text.length() < 1)
			return new short[0];
		int padding = text.charAt(text.length() - 1) - '0';
		if (padding < 0 || padding > 10)
			return null;
		try
		{
			byte[] bytes = java.util.Base64.getUrlDecoder().decode(text.substring(0, text.length() - 1) + "=".repeat(padding));
			return Stream.toShorts(bytes, 0, bytes.length);
		}
		catch (IllegalArgumentException e)
		{
			throw new FormatException("The input is not a valid URL token.", e);
		}
	}
}
