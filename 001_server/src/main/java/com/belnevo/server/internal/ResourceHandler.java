/*
 * Serves web resources through a servlet registered as "GetResourceServlet", with the resource id
 * passed in the "id" query parameter as a flag character plus payload. processRequest decodes the
 * id and lets WebResourceManager.ResourceEntry.parseAll turn it into entries and a last-modified
 * time. It then answers 400 for a bad id or 304 when the client copy is current; otherwise it
 * writes every entry with long-lived cache headers and optional compression. Expiration and the
 * caching switch are static and shared, and getInstance supplies one shared handler.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.WebResourceManager;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.internal.BinaryText;
import com.belnevo.sfxnet.internal.CachePolicy;
import com.belnevo.sfxnet.internal.DeflateStream;
import com.belnevo.sfxnet.internal.GZipStream;
import com.belnevo.sfxnet.internal.HttpRequest;
import com.belnevo.sfxnet.internal.HttpRequestEvent;
import com.belnevo.sfxnet.internal.HttpResponse;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.NameValuePair;
import com.belnevo.sfxnet.internal.RequestInfo;
import com.belnevo.sfxnet.internal.ServletHandler;
import com.belnevo.sfxnet.internal.TextEncoding;

public final class ResourceHandler extends com.belnevo.sfxnet.System.Object implements ServletHandler
{
  /**
   * One shared TimeSpan object; setExpiration assigns the new value into it instead of replacing
   * the reference.
   */
  private static TimeSpan expiration = new TimeSpan();
  private static boolean cacheEnabled = false;
  /**
   * Version of the executing assembly, sent as the "v" parameter so resource URLs change when the
   * version changes.
   */
  private static String resourceVersion = null;
  private static final char ENCODED_FLAG = 'e';
  private static final String SERVLET_NAME = "GetResourceServlet";
  private static final char PLAIN_FLAG = 'u';

  static
  {
    resourceVersion = Assembly.getExecutingAssembly().getAssemblyName().getVersion().ToString();
  }

  public ResourceHandler()
  {
    // These write static fields, so creating a handler overrides any earlier setCacheEnabled or
    // setExpiration call.
    setCacheEnabled(true);
    setExpiration(new TimeSpan(364, 0, 0, 0));
  }

  public static TimeSpan getExpiration()
  {
    return expiration;
  }

  public static void setExpiration(TimeSpan value)
  {
    expiration.assign(value);
  }

  public static boolean getCacheEnabled()
  {
    return cacheEnabled;
  }

  public static void setCacheEnabled(boolean value)
  {
    cacheEnabled = value;
  }

  public static ResourceHandler getInstance()
  {
    return InstanceHolder.getInstance();
  }

  public boolean isReusable()
  {
    return true;
  }

  public static String buildResourceUrl(String id)
  {
    // The URL carries the id as given plus the current resource version.
    return WebResourceHandler.buildUrl("GetResourceServlet", (IEnumerable) Array.wrap(new NameValuePair[]
    {
      new NameValuePair("id", id), 
      new NameValuePair("v", com.belnevo.sfxnet.System.String.copy(resourceVersion)) }));
  }

  private static void applyEncoding(HttpRequest request, HttpResponse response)
  {
    // Responses vary by Accept-Encoding, so caches keep compressed and plain copies apart.
    response.getCache().getVaryByHeaders().set("Accept-Encoding", true);
    String encoding = request.getHeaders().get("Accept-Encoding");
    if (encoding != null)
    {
      // gzip is chosen when it is listed and deflate only otherwise. The response filter is
      // wrapped, so everything written later is compressed; without the header nothing is
      // compressed.
      if (com.belnevo.sfxnet.System.String.contains(encoding, "gzip"))
      {
        response.setFilter(new GZipStream(response.getFilter(), 1));
        response.appendHeader("Content-Encoding", "gzip");
      }
      else if (com.belnevo.sfxnet.System.String.contains(encoding, "deflate"))
      {
        response.setFilter(new DeflateStream(response.getFilter(), 1));
        response.appendHeader("Content-Encoding", "deflate");
      }
    }
  }

  // A leading 'u' marks a plain id, anything else an encoded byte string
  public static String decodeResourceId(String value)
  {
    // The first character is the flag and the rest is the payload. A value without the flag yields
    // null.
    if (value == null || value.isEmpty())
      return null;
    // Example: "uabc" is decoded by RequestInfo.decode from "abc". A value with any other flag has
    // its payload turned back into bytes and read with the default encoding, the reverse of
    // encodeResourceId.
    String resourceId = com.belnevo.sfxnet.System.String.substringFrom(value, 1);
    String decoded = null;
    if (com.belnevo.sfxnet.System.String.charAt(value, 0) == PLAIN_FLAG)
      decoded = RequestInfo.decode(resourceId);
    else
      decoded = TextEncoding.getDefault().getString(BinaryText.toBytes(resourceId));
    return decoded;
  }

  public static String encodeResourceId(String id)
  {
    // Always uses the 'e' flag, so ids built here take the byte branch of decodeResourceId.
    short[] encodedId = TextEncoding.getDefault().getBytes(id);
    return com.belnevo.sfxnet.System.String.format("{0}{1}", new com.belnevo.sfxnet.System.Object[] 
      { Char.toObject(ENCODED_FLAG), 
      	com.belnevo.sfxnet.System.String.toObject(BinaryText.toText(encodedId)) });
  }

  private static boolean isNotModified(HttpRequest request, DateTime lastModified)
  {
    String ifModifiedSince = request.getHeaders().get("If-Modified-Since");
    if (ifModifiedSince != null)
    {
      DateTime modifiedTime = new DateTime();
      // Only an exact match with the last-modified time counts. A missing or unparsable header
      // gives false, so the full resource is sent.
      if (DateTime.tryParse(ifModifiedSince, modifiedTime))
        return DateTime.op_Equality(modifiedTime.copy(), lastModified.copy());
    }
    return false;
  }

  public void processRequest(HttpRequestEvent e)
  {
    HttpResponse response = null;
    HttpRequest request = e.getRequest();
    response = e.getResponse();
    String id = decodeResourceId(request.getQueryString().get("id"));
    DateTime lastModified = new DateTime();
    // lastModified is passed to parseAll, and the value it holds afterwards drives both the 304
    // check and the Last-Modified header. A null id skips parsing and is treated as invalid.
    IEnumerable entries = id == null ? null : WebResourceManager.ResourceEntry.parseAll(id, lastModified);
    if (entries == null)
    {
      response.setStatusCode(400);
      response.setStatusDescription("Invalid resource id");
    }
    else if (isNotModified(request, lastModified.copy()))
    {
      response.setStatusCode(304);
      response.setSuppressContent(true);
    }
    else
    {
      setCacheHeaders(response.getCache(), lastModified.copy());
      // Compression is applied only while caching is enabled.
      if (getCacheEnabled())
        applyEncoding(request, response);
      IEnumerator enumerator = entries.getEnumerator();
      while (enumerator.moveNext())
      {
        ((WebResourceManager.ResourceEntry) enumerator.getCurrent()).writeTo(e);
      }
      // After JavaScript content, a line notifying the client script runtime that the script has
      // loaded is appended.
      if ((com.belnevo.sfxnet.System.String.areEqual(response.getContentType(), "application/x-javascript")) || (com.belnevo.sfxnet.System.String.areEqual(response.getContentType(), "text/javascript")))
      {
        response.write("if (Sys && Sys.Application) { Sys.Application.notifyScriptLoaded(); }\n");
      }
    }
  }

  public static void registerServlet()
  {
    // Registers the shared instance, creating it if needed.
    WebResourceHandler.registerHandler("GetResourceServlet", getInstance());
  }

  private static void setCacheHeaders(CachePolicy headers, DateTime lastModified)
  {
    // The cache varies by every query parameter and by user agent. Expiry is the current time plus
    // getExpiration(), which is 364 days ahead by default.
    headers.getVaryByParams().set("*", true);
    headers.setOmitVaryStar(true);
    headers.setCacheability(4);
    headers.setExpires(DateTime.add(DateTime.getNow().copy(), getExpiration().copy()).copy());
    headers.setValidUntilExpires(true);
    headers.getVaryByHeaders().setUserAgent(true);
    headers.setLastModified(lastModified.copy());
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Base_8();
  }

  static class InstanceHolder extends com.belnevo.sfxnet.System.Object
  {
    private static ResourceHandler instance = null;
    private static com.belnevo.sfxnet.System.Object lock = null;

	static
    {
      lock = new com.belnevo.sfxnet.System.Object();
    }

    public InstanceHolder()
    {
    }

    // Lazily creates the shared handler, double-checked under the lock
    public static ResourceHandler getInstance()
    {
      // The first check skips locking once the instance exists; the second, made under the lock,
      // keeps two threads from both creating it.
      if (instance == null)
      {
        // The lock object is captured first, and the same object is released in finally even if
        // construction throws.
        com.belnevo.sfxnet.System.Object obj = lock;
        Monitor.enter(lock);
        try
        {
          if (instance == null)
            instance = new ResourceHandler();
        }
        finally
        {
          Monitor.exit(obj);
        }
      }
      return instance;
    }

	public static Assembly GetAssembly(){return new BelneVo_WebForms_Base_8();}
  }
}
