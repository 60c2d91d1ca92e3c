// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Base of the handlers that answer a request with a stream they resolve (the runtime's resource
 * handler). processRequest asks resolveStream for the request and writes the stream's bytes, with
 * the content type of the request path's extension; no stream gives status 404.
 */
public class ResourceHandler extends com.belnevo.sfxnet.System.Object implements ServletHandler
{
	public ResourceHandler()
	{
	}

	/** Called when the handler is attached to a rendering; the base needs nothing. */
	public void onAttach(RenderContext context)
	{
	}

	/** The stream answering the request; the base has none. */
	public com.belnevo.sfxnet.System.Object resolveStream(RequestInfo requestInfo, java.lang.String physicalPath, com.belnevo.sfxnet.System.Type resType)
	{
		return null;
	}

	@Override
	public void processRequest(HttpRequestEvent context)
	{
		HttpRequest request = context.getRequest();
		HttpResponse response = context.getResponse();
		java.lang.String path = request.getUrl().getAbsolutePath();
		com.belnevo.sfxnet.System.Object resolved = resolveStream(new RequestInfo(request), physicalPath(request), null);
		byte[] data = resolved instanceof com.belnevo.sfxnet.System.IO.Stream ? readAll((com.belnevo.sfxnet.System.IO.Stream) resolved) : null;
		if (data == null)
		{
			response.setStatusCode(404);
			return;
		}
		response.setContentType(ResourceServletProvider.contentTypeOf(path));
		response.writeBytes(data);
	}

	/** The file the request path names under the application folder, null when not hosted. */
	private static java.lang.String physicalPath(HttpRequest request)
	{
		java.lang.String root = HostingEnvironment.getApplicationPath();
		if (root == null)
			return null;
		java.lang.String path = RequestInfo.decode(request.getUrl().getAbsolutePath());
		java.lang.String appPath = request.getApplicationPath();
		if (path.startsWith(appPath))
			path = path.substring(appPath.length());
		return java.nio.file.Paths.get(root, path.replaceFirst("^/+", "")).toString();
	}

	private static byte[] readAll(com.belnevo.sfxnet.System.IO.Stream stream)
	{
		if (stream instanceof MemoryStream)
		{
			java.lang.Object content = ((MemoryStream) stream).toArray();
			if (content instanceof byte[])
				return (byte[]) content;
			short[] shorts = (short[]) content;
			byte[] bytes = new byte[shorts.length];
			for (int i = 0; i < shorts.length; i++)
				bytes[i] = (byte) shorts[i];
			return bytes;
		}
		try
		{
			return stream.asInputStream().readAllBytes();
		}
		catch (java.io.IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
	}
}
