// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** URL helpers under the runtime's short names (.NET VirtualPathUtility / HttpUtility). */
public class vk extends com.belnevo.sfxnet.System.Object
{
	/** ToAbsolute(virtualPath, applicationPath): "~/x" becomes the application path followed by "x". */
	public static java.lang.String N(java.lang.String virtualPath, java.lang.String applicationPath)
	{
		if (virtualPath == null || !virtualPath.startsWith("~"))
			return virtualPath;
		java.lang.String root = applicationPath == null || applicationPath.length() == 0 ? "/" : applicationPath;
		if (!root.endsWith("/"))
			root = root + "/";
		java.lang.String rest = virtualPath.substring(1);
		return rest.startsWith("/") ? root + rest.substring(1) : root + rest;
	}

	/** UrlPathEncode: encodes spaces and characters outside printable ASCII in the part before '?'. */
	public static java.lang.String dl(java.lang.String url)
	{
		if (url == null)
			return null;
		int query = url.indexOf('?');
		java.lang.String path = query < 0 ? url : url.substring(0, query);
		StringBuilder sb = new StringBuilder(url.length());
		for (byte b : path.getBytes(java.nio.charset.StandardCharsets.UTF_8))
		{
			int c = b & 0xFF;
			if (c <= ' ' || c >= 0x7F)
				sb.append('%').append(Character.forDigit(c >> 4, 16)).append(Character.forDigit(c & 0xF, 16));
			else
				sb.append((char) c);
		}
		if (query >= 0)
			sb.append(url.substring(query));
		return sb.toString();
	}
}
