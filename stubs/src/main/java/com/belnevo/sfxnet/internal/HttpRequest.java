// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * An HTTP request held in memory (.NET HttpRequest): method, URL with path segments and query
 * string, headers, posted form values and the application's virtual path. A host builds one,
 * fills headers and form values, and starts the request with HttpRequestEvent.begin.
 * nF = ApplicationPath, nG = Browser.
 */
public class HttpRequest extends com.belnevo.sfxnet.System.Object
{
	private final java.lang.String method;
	private final Url url;
	private final java.lang.String applicationPath;
	private final Values queryString = new Values();
	private final Values headers = new Values();
	private final Values form = new Values();

	/** A request of an application at the server root. */
	public HttpRequest(java.lang.String method, java.lang.String url)
	{
		this(method, url, "/");
	}

	/**
	 * @param url absolute ("http://host/app/x?a=1") or a path with query ("/app/x?a=1")
	 * @param applicationPath the application's virtual path ("/" or "/app"), null for none
	 */
	public HttpRequest(java.lang.String method, java.lang.String url, java.lang.String applicationPath)
	{
		this.method = method == null ? "GET" : method;
		this.url = new Url(url);
		this.applicationPath = applicationPath;
		java.lang.String query = this.url.getQuery();
		if (query != null && query.length() > 0)
			for (java.lang.String pair : query.split("&"))
			{
				if (pair.length() == 0)
					continue;
				int equals = pair.indexOf('=');
				queryString.add(RequestInfo.decode(equals < 0 ? pair : pair.substring(0, equals)),
					equals < 0 ? "" : RequestInfo.decode(pair.substring(equals + 1)));
			}
	}

	public java.lang.String getHttpMethod()
	{
		return method;
	}

	public Url getUrl()
	{
		return url;
	}

	public Values getQueryString()
	{
		return queryString;
	}

	public Values getHeaders()
	{
		return headers;
	}

	/** The posted form values. */
	public Values getState()
	{
		return form;
	}

	public java.lang.String getUserAgent()
	{
		return headers.get("User-Agent");
	}

	public com.belnevo.sfxnet.System.Web.HttpBrowserCapabilities getBrowser()
	{
		return new com.belnevo.sfxnet.System.Web.HttpBrowserCapabilities(getUserAgent());
	}

	/** Browser. */
	public com.belnevo.sfxnet.System.Web.HttpBrowserCapabilities nG()
	{
		return getBrowser();
	}

	public boolean hasApplication()
	{
		return applicationPath != null;
	}

	/** The application's virtual path, "/" when there is none. */
	public java.lang.String getApplicationPath()
	{
		return applicationPath == null ? "/" : applicationPath;
	}

	/** ApplicationPath. */
	public java.lang.String nF()
	{
		return getApplicationPath();
	}

	/** A request URL (.NET Uri). */
	public static class Url extends com.belnevo.sfxnet.System.Object
	{
		private final java.lang.String text;
		private final java.lang.String path;
		private final java.lang.String query;

		public Url(java.lang.String text)
		{
			this.text = text == null ? "/" : text;
			java.net.URI uri = java.net.URI.create(this.text);
			java.lang.String rawPath = uri.getRawPath();
			this.path = rawPath == null || rawPath.length() == 0 ? "/" : rawPath;
			this.query = uri.getRawQuery();
		}

		public java.lang.String getAbsolutePath()
		{
			return path;
		}

		/** The raw query without '?', null when there is none. */
		public java.lang.String getQuery()
		{
			return query;
		}

		/** The path segments as .NET gives them: "/a/b" is "/", "a/", "b". */
		public java.lang.String[] getSegments()
		{
			java.util.List<java.lang.String> segments = new java.util.ArrayList<>();
			int start = 0;
			for (int i = 0; i < path.length(); i++)
				if (path.charAt(i) == '/')
				{
					segments.add(path.substring(start, i + 1));
					start = i + 1;
				}
			if (start < path.length())
				segments.add(path.substring(start));
			return segments.toArray(new java.lang.String[0]);
		}

		@Override
		public java.lang.String ToString()
		{
			return text;
		}
	}

	/** Names with string values, names compared without case (.NET NameValueCollection). */
	public static class Values extends com.belnevo.sfxnet.System.Object
	{
		private final java.util.LinkedHashMap<java.lang.String, java.util.List<java.lang.String>> values = new java.util.LinkedHashMap<>();

		private static java.lang.String key(java.lang.String name)
		{
			return name == null ? "" : name.toLowerCase(java.util.Locale.ROOT);
		}

		/** The value, several values joined with ','; null when the name is absent. */
		public java.lang.String get(java.lang.String name)
		{
			java.util.List<java.lang.String> list = values.get(key(name));
			return list == null ? null : java.lang.String.join(",", list);
		}

		public java.lang.String getItem(java.lang.String name)
		{
			return get(name);
		}

		public void set(java.lang.String name, java.lang.String value)
		{
			java.util.List<java.lang.String> list = new java.util.ArrayList<>();
			list.add(value);
			values.put(key(name), list);
		}

		public void add(java.lang.String name, java.lang.String value)
		{
			values.computeIfAbsent(key(name), k -> new java.util.ArrayList<>()).add(value);
		}
	}
}
