// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * The context of the HTTP request being answered on this thread (.NET HttpContext): request,
 * response, session, per-request items, trace writer and the application. A host starts one with
 * begin (which makes it current) and ends it with end.
 */
public class HttpRequestEvent extends ql
{
	private static final ThreadLocal<HttpRequestEvent> CURRENT = new ThreadLocal<>();

	private final HttpRequest request;
	private final HttpResponse response;
	private final RequestState session;
	private final RequestState items = new RequestState();
	private final TraceWriter traceWriter = new TraceWriter();
	private HostContext application;
	private ControlContext controlContext;
	private PageContext pageContext;
	private RenderContext renderContext;
	private RequestContext requestContext;

	protected HttpRequestEvent(HttpRequest request, HttpResponse response, RequestState session)
	{
		this.request = request;
		this.response = response;
		this.session = session == null ? new RequestState() : session;
	}

	/** Starts a request with a new session and makes it the current one of this thread. */
	public static HttpRequestEvent begin(HttpRequest request, HttpResponse response)
	{
		return begin(request, response, null);
	}

	/** Starts a request in the given session (a new one when null) and makes it current. */
	public static HttpRequestEvent begin(HttpRequest request, HttpResponse response, RequestState session)
	{
		HttpRequestEvent context = new HttpRequestEvent(request, response, session);
		CURRENT.set(context);
		return context;
	}

	/** Ends the current request of this thread. */
	public static void end()
	{
		CURRENT.remove();
	}

	/** The current request's context, null outside a request. */
	public static HttpRequestEvent getCurrent()
	{
		return CURRENT.get();
	}

	public static HttpRequestEvent current()
	{
		return getCurrent();
	}

	@Override
	public HttpRequest getRequest()
	{
		return request;
	}

	@Override
	public HttpResponse getResponse()
	{
		return response;
	}

	public RequestState getSession()
	{
		return session;
	}

	/** Objects kept for this request. */
	public RequestState getItems()
	{
		return items;
	}

	public TraceWriter getTraceWriter()
	{
		return traceWriter;
	}

	/** The application the request belongs to (.NET ApplicationInstance). */
	public HostContext getApplication()
	{
		if (application == null)
		{
			java.lang.String path = request == null ? "/" : request.getApplicationPath();
			java.lang.String name = path.replaceAll("^/+|/+$", "");
			application = new HostContext(name.substring(name.lastIndexOf('/') + 1));
		}
		return application;
	}

	public HostContext currentHost()
	{
		return getApplication();
	}

	public HostContext getHostContext()
	{
		return getApplication();
	}

	/** Data kept for the user (.NET Profile). */
	public HostData getHostData()
	{
		return getApplication().getInfo();
	}

	public ControlContext currentControlContext()
	{
		if (controlContext == null)
			controlContext = new ControlContext();
		return controlContext;
	}

	public PageContext getPageContext()
	{
		if (pageContext == null)
			pageContext = new PageContext();
		return pageContext;
	}

	/** PageContext. */
	public PageContext nn()
	{
		return getPageContext();
	}

	public RenderContext renderContext()
	{
		if (renderContext == null)
			renderContext = new RenderContext();
		return renderContext;
	}

	public RequestState requestState()
	{
		return items;
	}

	/** RequestContext. */
	public RequestContext nq()
	{
		if (requestContext == null)
			requestContext = new RequestContext();
		return requestContext;
	}

	/** Writes trace messages to java.util.logging, when enabled (.NET TraceContext). */
	public static class TraceWriter extends com.belnevo.sfxnet.System.Object
	{
		private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("trace");
		private boolean enabled;

		public boolean isEnabled()
		{
			return enabled;
		}

		public void setEnabled(boolean value)
		{
			enabled = value;
		}

		public void writeInfo(java.lang.String category, java.lang.String message)
		{
			if (enabled)
				LOG.info(category + ": " + message);
		}

		public void writeMessage(java.lang.String category, java.lang.String message)
		{
			if (enabled)
				LOG.warning(category + ": " + message);
		}
	}
}
