/*
 * Servlet handler that sends each request to a named handler chosen by the last URL segment. If no
 * handler is registered under that name, it answers with status 404. Handlers live in one static
 * synchronized table that is seeded with the resource provider when the class loads, and
 * registerHandler can add more. The static URL builders make "~/" paths under the normal or secure
 * prefix, with an optional query string.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CharBuffer;
import com.belnevo.sfxnet.internal.NameValuePair;
import com.belnevo.sfxnet.internal.HttpRequestEvent;
import com.belnevo.sfxnet.internal.ServletHandler;
import com.belnevo.sfxnet.internal.ResourceServletProvider;

public class WebResourceHandler extends com.belnevo.sfxnet.System.Object implements ServletHandler {
	/**
	 * Shared by every instance and every thread, which is why a synchronized dictionary is used.
	 */
	private static SyncDictionary<String,ServletHandler> handlers = null;
	public static final String PATH_PREFIX = "belnevo";
	public static final String SECURE_PATH_PREFIX = "belnevo_s";

	static {
		WebResourceHandler.handlers = new SyncDictionary<String,ServletHandler>();
		// Registered during class loading, so this name resolves before any request arrives.
		WebResourceHandler.registerHandler("SfxWebResourceServlet", ResourceServletProvider.getInstance());
	}

	public WebResourceHandler() {
	}

	/**
	 * Instances hold no per-request state, so one instance can serve many requests.
	 */
	public boolean isReusable() {
		return true;
	}

	public static String buildResourceUrl(String location) {
		// Passes null parameters, so no query string is added.
		return WebResourceHandler.buildUrlWithOptions(location, null, false);
	}

	public static String buildUrl(String location, IEnumerable<NameValuePair<String,String>> parameters) {
		return WebResourceHandler.buildUrlWithOptions(location, parameters, false);
	}

	/**
	 * Example: location "img/a.png", parameters w=10 and h=5, secure true gives
	 * "~/belnevo_s/img/a.png?w=10&h=5". Keys and values are inserted as given.
	 */
	public static String buildUrlWithOptions(String location, IEnumerable<NameValuePair<String,String>> parameters, boolean secure) {
		CharBuffer sb = new CharBuffer();
		sb.appendFormat(CultureInfo.getInvariantCulture(), "~/{0}/{1}", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(secure ? "belnevo_s" : "belnevo"), com.belnevo.sfxnet.System.String.box(location)});
		// A non-null but empty sequence appends "?" and no pairs, so the later trim removes the
		// "?" itself.
		if (parameters != null) {
			sb.append("?");
			try {
				IEnumerator i = parameters.getEnumerator();
				while (i.moveNext()) {
					NameValuePair vp = (NameValuePair) i.getCurrent();
					sb.appendFormat(CultureInfo.getInvariantCulture(), "{0}={1}&", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box((String) vp.getKey()), com.belnevo.sfxnet.System.String.box((String) vp.getValue())});
				}
			}
			catch (Throwable throwable0) {
				throw throwable0;
			}
			// drop the trailing '&'
			sb.setLength(sb.getLength() - 1);
		}
		return sb.ToString();
	}

	public static ServletHandler getHandler(String handlerType) {
		return WebResourceHandler.handlers.get(handlerType);
	}

	public void processRequest(HttpRequestEvent ctx) {
		String[] pathParts = ctx.getRequest().getUrl().getSegments();
		// Assumes the URL has at least one segment. For example, a path ending in
		// "SfxWebResourceServlet" picks the provider registered at class load.
		String handlerType = pathParts[pathParts.length - 1];
		ServletHandler handler = WebResourceHandler.handlers.get(handlerType);
		if (handler != null) {
			handler.processRequest(ctx);
		}
		else {
			ctx.getResponse().setStatusCode(404);
		}
	}

	/**
	 * Replaces any handler already registered under the same name.
	 */
	public static void registerHandler(String handlerType, ServletHandler handler) {
		WebResourceHandler.handlers.put(handlerType, handler);
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}
}
