// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Serves the web resources whose URLs WebResourceProvider.GetWebResourceUrl builds: the resource
 * r that comes with class t, read from the classpath next to the class, at the classpath root, or
 * with the dots of a dotted name as folders. A missing image is answered with a blank image of
 * its format; anything else missing with status 404.
 */
public final class ResourceServletProvider extends com.belnevo.sfxnet.System.Object implements ServletHandler
{
	private static final ResourceServletProvider INSTANCE = new ResourceServletProvider();

	private ResourceServletProvider()
	{
	}

	public static ServletHandler getInstance()
	{
		return INSTANCE;
	}

	@Override
	public void processRequest(HttpRequestEvent context)
	{
		HttpResponse response = context.getResponse();
		java.lang.String typeName = context.getRequest().getQueryString().get("t");
		java.lang.String name = context.getRequest().getQueryString().get("r");
		if (name == null || name.length() == 0)
		{
			response.setStatusCode(404);
			return;
		}
		byte[] data = read(typeName, name);
		java.lang.String contentType = contentTypeOf(name);
		if (data == null)
		{
			data = contentType.startsWith("image/") ? blankImage(name) : null;
			if (data == null)
			{
				response.setStatusCode(404);
				response.setStatusDescription("Resource not found: " + name);
				return;
			}
		}
		response.setContentType(contentType);
		response.getCache().setCacheability(4);
		response.writeBytes(data);
	}

	private static byte[] read(java.lang.String typeName, java.lang.String name)
	{
		Class<?> type = null;
		if (typeName != null)
		{
			try
			{
				type = Class.forName(typeName, false, Thread.currentThread().getContextClassLoader());
			}
			catch (ClassNotFoundException | LinkageError e)
			{
				type = null;
			}
		}
		ClassLoader loader = type != null && type.getClassLoader() != null ? type.getClassLoader() : Thread.currentThread().getContextClassLoader();
		if (loader == null)
			loader = ResourceServletProvider.class.getClassLoader();
		java.util.List<java.lang.String> paths = new java.util.ArrayList<>();
		if (type != null && type.getPackage() != null)
			paths.add(type.getPackage().getName().replace('.', '/') + "/" + name);
		paths.add(name);
		int extension = name.lastIndexOf('.');
		if (extension > 0)
			paths.add(name.substring(0, extension).replace('.', '/') + name.substring(extension));
		for (java.lang.String path : paths)
		{
			try (java.io.InputStream in = loader.getResourceAsStream(path))
			{
				if (in != null)
					return in.readAllBytes();
			}
			catch (java.io.IOException e)
			{
				throw new java.io.UncheckedIOException(e);
			}
		}
		return null;
	}

	/** The MIME type for the resource name's extension. */
	static java.lang.String contentTypeOf(java.lang.String name)
	{
		java.lang.String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT);
		switch (extension)
		{
		case "png": return "image/png";
		case "gif": return "image/gif";
		case "jpg": case "jpeg": return "image/jpeg";
		case "bmp": return "image/bmp";
		case "ico": return "image/x-icon";
		case "js": return "text/javascript";
		case "css": return "text/css";
		case "htm": case "html": return "text/html";
		case "xml": return "text/xml";
		case "txt": return "text/plain";
		default: return "application/octet-stream";
		}
	}

	/** A 1x1 blank image (transparent where the format allows) in the name's format, null for unknown formats. */
	private static byte[] blankImage(java.lang.String name)
	{
		java.lang.String format = name.substring(name.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT);
		if (format.equals("jpg"))
			format = "jpeg";
		boolean alpha = format.equals("png") || format.equals("gif");
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(1, 1,
			alpha ? java.awt.image.BufferedImage.TYPE_INT_ARGB : java.awt.image.BufferedImage.TYPE_INT_RGB);
		if (!alpha)
			image.setRGB(0, 0, 0xFFFFFF);
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		try
		{
			return javax.imageio.ImageIO.write(image, format, out) ? out.toByteArray() : null;
		}
		catch (java.io.IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
	}
}
