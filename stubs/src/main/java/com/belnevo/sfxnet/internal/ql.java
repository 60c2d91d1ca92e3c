// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * The request context under the runtime's short names; HttpRequestEvent.begin makes these.
 * np = Current, nr = Response, ne = Request.
 */
public class ql extends HttpRequestEvent
{
	ql(HttpRequest request, HttpResponse response, RequestState session)
	{
		super(request, response, session);
	}

	/** Current. */
	public static ql np()
	{
		HttpRequestEvent current = getCurrent();
		return current instanceof ql ? (ql) current : null;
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
