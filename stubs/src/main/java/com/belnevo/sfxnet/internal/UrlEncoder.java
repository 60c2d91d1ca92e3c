// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** URL encoding of query values (.NET HttpUtility.UrlEncode): UTF-8, space as '+'. */
public class UrlEncoder extends com.belnevo.sfxnet.System.Object
{
	public static java.lang.String encode(java.lang.String text)
	{
		if (text == null)
			return null;
		StringBuilder sb = new StringBuilder(text.length());
		for (byte b : text.getBytes(java.nio.charset.StandardCharsets.UTF_8))
		{
			char c = (char) (b & 0xFF);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.!*()".indexOf(c) >= 0)
				sb.append(c);
			else if (c == ' ')
				sb.append('+');
			else
				sb.append('%').append(Character.forDigit((c >> 4) & 0xF, 16)).append(Character.forDigit(c & 0xF, 16));
		}
		return sb.toString();
	}
}
