// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** XML name decoding under the runtime's short name (.NET XmlConvert.DecodeName). */
public class ade extends com.belnevo.sfxnet.System.Object
{
	private static final java.util.regex.Pattern ESCAPE = java.util.regex.Pattern.compile("_x([0-9A-Fa-f]{4}|[0-9A-Fa-f]{8})_");

	/** The name with each _xHHHH_ (or _xHHHHHHHH_) escape replaced by its character; null for null. */
	public static java.lang.String eg(java.lang.String name)
	{
		if (name == null || name.indexOf("_x") < 0)
			return name;
		java.util.regex.Matcher m = ESCAPE.matcher(name);
		StringBuilder decoded = new StringBuilder();
		while (m.find())
			m.appendReplacement(decoded, java.util.regex.Matcher.quoteReplacement(new java.lang.String(Character.toChars(Integer.parseInt(m.group(1), 16)))));
		m.appendTail(decoded);
		return decoded.toString();
	}
}
