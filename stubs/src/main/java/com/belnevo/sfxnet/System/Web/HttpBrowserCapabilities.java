// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Web;

/**
 * What the User-Agent header tells about the browser (.NET HttpBrowserCapabilities): its name
 * ("IE", "Edge", "Chrome", "Firefox", "Safari", "Opera" or "Unknown") and version.
 */
public class HttpBrowserCapabilities extends com.belnevo.sfxnet.System.Object
{
	private static final java.lang.String[][] BROWSERS = {
		{ "Edge", "Edg(?:e|A|iOS)?/([0-9]+)(\\.[0-9]+)?" },
		{ "Opera", "(?:OPR|Opera)[/ ]([0-9]+)(\\.[0-9]+)?" },
		{ "IE", "MSIE ([0-9]+)(\\.[0-9]+)?" },
		{ "IE", "Trident/.*rv:([0-9]+)(\\.[0-9]+)?" },
		{ "Chrome", "Chrome/([0-9]+)(\\.[0-9]+)?" },
		{ "Firefox", "Firefox/([0-9]+)(\\.[0-9]+)?" },
		{ "Safari", "Version/([0-9]+)(\\.[0-9]+)?.*Safari/" } };

	private final java.lang.String browser;
	private final int majorVersion;
	private final double minorVersion;

	public HttpBrowserCapabilities(java.lang.String userAgent)
	{
		java.lang.String name = "Unknown";
		int major = 0;
		double minor = 0;
		if (userAgent != null)
			for (java.lang.String[] candidate : BROWSERS)
			{
				java.util.regex.Matcher m = java.util.regex.Pattern.compile(candidate[1]).matcher(userAgent);
				if (m.find())
				{
					name = candidate[0];
					major = java.lang.Integer.parseInt(m.group(1));
					minor = m.group(2) == null ? 0 : java.lang.Double.parseDouble("0" + m.group(2));
					break;
				}
			}
		browser = name;
		majorVersion = major;
		minorVersion = minor;
	}

	public java.lang.String getBrowser()
	{
		return browser;
	}

	public int getMajorVersion()
	{
		return majorVersion;
	}

	/** The part of the version after the major number, e.g. 0.5 for "5.5". */
	public double getMinorVersion()
	{
		return minorVersion;
	}

	public boolean isInternetExplorer()
	{
		return "IE".equals(browser);
	}
}
