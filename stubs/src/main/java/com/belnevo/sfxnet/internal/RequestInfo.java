// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The request a resource handler answers; decode reverses UrlEncoder.encode. */
public class RequestInfo extends com.belnevo.sfxnet.System.Object
{
	private final HttpRequest request;

	public RequestInfo(HttpRequest request)
	{
		this.request = request;
	}

	public HttpRequest getRequest()
	{
		return request;
	}

	/** URL decoding (.NET HttpUtility.UrlDecode): '+' is a space, %xx a UTF-8 byte. */
	public static java.lang.String decode(java.lang.String text)
	{
		if (text == null)
			return null;
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		StringBuilder plain = new StringBuilder();
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			int hi = c == '%' && i + 2 < text.length() ? Character.digit(text.charAt(i + 1), 16) : -1;
			int lo = hi >= 0 ? Character.digit(text.charAt(i + 2), 16) : -1;
			if (lo >= 0 || c == '+')
			{
				bytes.writeBytes(plain.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
				plain.setLength(0);
				bytes.write(c == '+' ? ' ' : hi * 16 + lo);
				if (c == '%')
					i += 2;
			}
			else
				plain.append(c);
		}
		bytes.writeBytes(plain.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
		return new java.lang.String(bytes.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
	}
}
