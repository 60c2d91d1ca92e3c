// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * The hosting web application (.NET HostingEnvironment): the folder it runs in, null when there is
 * none (the default; a host sets it). There is no application host object here.
 */
public class HostingEnvironment extends com.belnevo.sfxnet.System.Object
{
	private static volatile java.lang.String applicationPath;

	/** The application's physical folder, null when not hosted. */
	public static java.lang.String getApplicationPath()
	{
		return applicationPath;
	}

	public static void setApplicationPath(java.lang.String value)
	{
		applicationPath = value;
	}

	/** The application host (.NET ApplicationHost, read by name): none here. */
	public static com.belnevo.sfxnet.System.Object getApplicationHost()
	{
		return null;
	}
}
