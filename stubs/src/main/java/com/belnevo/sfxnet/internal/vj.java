// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Declares a resource an assembly serves on the web, with its MIME type (.NET WebResourceAttribute). rv = WebResource. */
public class vj extends com.belnevo.sfxnet.System.Attribute
{
	private final java.lang.String resourceName;
	private final java.lang.String contentType;

	public vj(java.lang.String resourceName, java.lang.String contentType)
	{
		this.resourceName = resourceName;
		this.contentType = contentType;
	}

	/** WebResource: the resource name. */
	public java.lang.String rv()
	{
		return resourceName;
	}

	public java.lang.String getContentType()
	{
		return contentType;
	}
}
