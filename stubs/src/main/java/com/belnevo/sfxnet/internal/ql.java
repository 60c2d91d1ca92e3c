// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * The request context under the runtime's short names; HttpRequestEvent is the one there is.
 * np = Current, nr = Response, ne = Request.
 */
public abstract class ql extends com.belnevo.sfxnet.System.Object
{
	public abstract HttpRequest getRequest();

	public abstract HttpResponse getResponse();

	/** Current. */
	public static ql np()
	{
		return HttpRequestEvent.getCurrent();
	}

	/** Response. */
	public qs nr()
	{
		return getResponse();
	}

	/** Request. */
	public HttpRequest ne()
	{
		return getRequest();
	}
}
