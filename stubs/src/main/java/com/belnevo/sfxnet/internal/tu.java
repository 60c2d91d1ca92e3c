// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * A page (.NET Page): the root of a control tree, with its items, client script registrations and
 * head element. processRequest runs the life cycle and writes the page; running it again on the
 * same page is a postback, with the view state saved the last time.
 * cz = ResolveUrl, nx = Items, pW = ClientScript, pX = Header.
 */
public class tu extends Control
{
	private final RequestState items = new RequestState();
	private final WebResourceProvider clientScript = new WebResourceProvider();
	private final sv header = new sv("head");
	private final java.util.Map<java.lang.String, com.belnevo.sfxnet.System.Object> savedViewState = new java.util.HashMap<>();
	private boolean postBack;

	public tu()
	{
		header.bindPage(this);
	}

	@Override
	protected boolean isNamingContainer()
	{
		return true;
	}

	/** The current request, null outside one. */
	public HttpRequest getRequest()
	{
		HttpRequestEvent context = HttpRequestEvent.getCurrent();
		return context == null ? null : context.getRequest();
	}

	public boolean isPostBack()
	{
		return postBack;
	}

	/** Items. */
	public RequestState nx()
	{
		return items;
	}

	/** ClientScript. */
	public WebResourceProvider pW()
	{
		return clientScript;
	}

	/** Header: the head element. */
	public sv pX()
	{
		return header;
	}

	/** ResolveUrl: "~/x" becomes the application path followed by "x"; other URLs stay. */
	public java.lang.String cz(java.lang.String url)
	{
		if (url == null || !url.startsWith("~/"))
			return url;
		HttpRequest request = getRequest();
		java.lang.String root = request == null ? "/" : request.getApplicationPath();
		return (root.endsWith("/") ? root : root + "/") + url.substring(2);
	}

	/** Runs the life cycle (init, load, pre-render, save view state) and writes the page. */
	public void processRequest(HtmlTextWriter writer)
	{
		if (postBack)
			resetTree();
		initTree();
		if (postBack)
			loadViewStateTree(savedViewState);
		loadTree();
		preRenderTree();
		savedViewState.clear();
		saveViewStateTree(savedViewState);
		renderControl(writer);
		postBack = true;
	}

	/** html, head with the header's children, body with the page's children and client script. */
	@Override
	public void render(HtmlTextWriter writer)
	{
		writer.renderBeginTag("html");
		header.renderControl(writer);
		writer.renderBeginTag("body");
		renderChildren(writer);
		clientScript.render(writer);
		writer.renderEndTag();
		writer.renderEndTag();
	}
}
