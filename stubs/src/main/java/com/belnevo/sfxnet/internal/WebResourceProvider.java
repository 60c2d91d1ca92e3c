// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * A page's client script registrations (.NET ClientScriptManager) and the web resource URLs.
 * A web resource URL names the servlet that ResourceServletProvider.getInstance() stands for,
 * "{application path}/{prefix}/SfxWebResourceServlet?t={class}&r={resource}", where the prefix is
 * the one the project's resource servlet is mapped under (the second segment of this package's
 * name). The page writes its hidden fields, script includes and startup scripts at the end of the
 * body, each once per key.
 */
public class WebResourceProvider extends com.belnevo.sfxnet.System.Object
{
	/** The name the resource servlet is registered under, the URL's last path segment. */
	public static final java.lang.String SERVLET_NAME = "SfxWebResourceServlet";
	private static final java.lang.String PATH_PREFIX = WebResourceProvider.class.getName().split("\\.")[1];

	private final java.util.LinkedHashMap<java.lang.String, java.lang.String> hiddenFields = new java.util.LinkedHashMap<>();
	private final java.util.LinkedHashMap<java.lang.String, java.lang.String> includes = new java.util.LinkedHashMap<>();
	private final java.util.LinkedHashMap<java.lang.String, java.lang.String> startupScripts = new java.util.LinkedHashMap<>();

	public WebResourceProvider()
	{
	}

	/** The URL of a resource that comes with the type's classes. */
	public static java.lang.String GetWebResourceUrl(com.belnevo.sfxnet.System.Type type, java.lang.String resourceName)
	{
		if (type == null)
			throw new IllegalArgumentException("type");
		HttpRequestEvent context = HttpRequestEvent.getCurrent();
		java.lang.String root = context == null || context.getRequest() == null ? "/" : context.getRequest().getApplicationPath();
		return (root.endsWith("/") ? root : root + "/") + PATH_PREFIX + "/" + SERVLET_NAME
			+ "?t=" + UrlEncoder.encode(type.getJavaClass().getName()) + "&r=" + UrlEncoder.encode(resourceName);
	}

	/** The same for callers that look the method up by name as a non-public static one taking a runtime string. */
	@SuppressWarnings("unused")
	private static java.lang.String GetWebResourceUrl(com.belnevo.sfxnet.System.Type type, com.belnevo.sfxnet.System.String resourceName)
	{
		return GetWebResourceUrl(type, resourceName == null ? null : resourceName.toString());
	}

	private static java.lang.String key(com.belnevo.sfxnet.System.Type type, java.lang.String key)
	{
		return (type == null ? "" : type.getJavaClass().getName()) + "|" + key;
	}

	/** Includes the resource's script file. */
	public void registerClientScriptResource(com.belnevo.sfxnet.System.Type type, java.lang.String resourceName)
	{
		includes.putIfAbsent(key(type, resourceName), GetWebResourceUrl(type, resourceName));
	}

	public void registerClientScriptInclude(com.belnevo.sfxnet.System.Type type, java.lang.String key, java.lang.String url)
	{
		includes.putIfAbsent(key(type, key), url);
	}

	public void registerStartupScript(com.belnevo.sfxnet.System.Type type, java.lang.String key, java.lang.String script, boolean addScriptTags)
	{
		startupScripts.putIfAbsent(key(type, key), addScriptTags
			? "<script type=\"text/javascript\">\n" + script + "\n</script>" : script);
	}

	public void registerHiddenField(java.lang.String name, java.lang.String value)
	{
		hiddenFields.put(name, value == null ? "" : value);
	}

	/** Writes the hidden fields, the script includes and the startup scripts. */
	public void render(HtmlTextWriter writer)
	{
		for (java.util.Map.Entry<java.lang.String, java.lang.String> field : hiddenFields.entrySet())
		{
			writer.addAttribute("type", "hidden");
			writer.addAttribute("name", field.getKey());
			writer.addAttribute("id", field.getKey());
			writer.addAttribute("value", field.getValue());
			writer.renderBeginTag("input");
			writer.renderEndTag();
		}
		for (java.lang.String url : includes.values())
		{
			writer.addAttribute("src", url);
			writer.addAttribute("type", "text/javascript");
			writer.renderBeginTag("script");
			writer.renderEndTag();
		}
		for (java.lang.String script : startupScripts.values())
			writer.write(script);
	}
}
