// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The web application a request belongs to (.NET HttpApplication). */
public class HostContext extends com.belnevo.sfxnet.System.Object
{
	private final HostData info;

	public HostContext(java.lang.String name)
	{
		info = new HostData(name);
	}

	public HostData getInfo()
	{
		return info;
	}
}
