// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * An HTTP response held in memory (.NET HttpResponse): status, headers, content type, cache
 * settings and the body bytes. Output goes through the filter streams set with setFilter (for
 * example gzip); getBody closes them and gives the bytes a client would receive.
 */
public class HttpResponse extends qs
{
	private int statusCode = 200;
	private java.lang.String statusDescription = "OK";
	private java.lang.String contentType = "text/html";
	private final java.util.LinkedHashMap<java.lang.String, java.util.List<java.lang.String>> headers = new java.util.LinkedHashMap<>();
	private final CachePolicy cache = new CachePolicy();
	private final java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
	private java.io.OutputStream sink = body;
	private com.belnevo.sfxnet.System.IO.Stream filter;
	private boolean suppressContent;
	private boolean finished;

	public HttpResponse()
	{
	}

	public int getStatusCode()
	{
		return statusCode;
	}

	public void setStatusCode(int value)
	{
		statusCode = value;
	}

	public java.lang.String getStatusDescription()
	{
		return statusDescription;
	}

	public void setStatusDescription(java.lang.String value)
	{
		statusDescription = value;
	}

	public java.lang.String getContentType()
	{
		return contentType;
	}

	@Override
	public void setContentType(java.lang.String value)
	{
		contentType = value;
	}

	public CachePolicy getCache()
	{
		return cache;
	}

	public void appendHeader(java.lang.String name, java.lang.String value)
	{
		headers.computeIfAbsent(name, k -> new java.util.ArrayList<>()).add(value);
	}

	/** All headers: Content-Type, those appended, and those of the cache settings. */
	public java.util.Map<java.lang.String, java.util.List<java.lang.String>> getHeaders()
	{
		java.util.LinkedHashMap<java.lang.String, java.util.List<java.lang.String>> all = new java.util.LinkedHashMap<>();
		if (contentType != null)
			all.put("Content-Type", java.util.Collections.singletonList(contentType));
		for (java.util.Map.Entry<java.lang.String, java.util.List<java.lang.String>> header : headers.entrySet())
			all.put(header.getKey(), java.util.Collections.unmodifiableList(header.getValue()));
		for (java.util.Map.Entry<java.lang.String, java.lang.String> header : cache.toHeaders().entrySet())
			all.putIfAbsent(header.getKey(), java.util.Collections.singletonList(header.getValue()));
		return all;
	}

	/** The first value of a header, null when absent. */
	public java.lang.String getHeader(java.lang.String name)
	{
		for (java.util.Map.Entry<java.lang.String, java.util.List<java.lang.String>> header : getHeaders().entrySet())
			if (header.getKey().equalsIgnoreCase(name))
				return header.getValue().isEmpty() ? null : header.getValue().get(0);
		return null;
	}

	public void setSuppressContent(boolean value)
	{
		suppressContent = value;
	}

	public boolean getSuppressContent()
	{
		return suppressContent;
	}

	/** The stream output goes to (.NET Filter): the last filter set, else the body. */
	public com.belnevo.sfxnet.System.IO.Stream getFilter()
	{
		if (filter == null)
			filter = com.belnevo.sfxnet.System.IO.Stream.fromOutputStream(body);
		return filter;
	}

	/** Sends the output through the stream, which writes on into the one it was made over. */
	public void setFilter(com.belnevo.sfxnet.System.IO.Stream value)
	{
		filter = value;
		sink = value.asOutputStream();
	}

	/** The output as a stream; writes go through the filters. */
	public com.belnevo.sfxnet.System.IO.Stream getOutputStream()
	{
		return com.belnevo.sfxnet.System.IO.Stream.fromOutputStream(new java.io.OutputStream()
		{
			@Override
			public void write(int b)
			{
				writeBytes(new byte[] { (byte) b });
			}

			@Override
			public void write(byte[] data, int offset, int length)
			{
				writeBytes(java.util.Arrays.copyOfRange(data, offset, offset + length));
			}
		});
	}

	/** Writes bytes carried as shorts (0..255, or -128..127). */
	@Override
	public void binaryWrite(short[] data)
	{
		byte[] bytes = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			bytes[i] = (byte) data[i];
		writeBytes(bytes);
	}

	public void writeBytes(byte[] data)
	{
		if (finished)
			throw new IllegalStateException("The response is complete");
		try
		{
			sink.write(data);
		}
		catch (java.io.IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
	}

	/** Writes the text in UTF-8. */
	public void write(java.lang.String text)
	{
		if (text != null)
			writeBytes(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}

	/** Completes the output (closing the filters) and gives the body; empty when content is suppressed. */
	public byte[] getBody()
	{
		if (!finished)
		{
			finished = true;
			try
			{
				sink.close();
			}
			catch (java.io.IOException e)
			{
				throw new java.io.UncheckedIOException(e);
			}
		}
		return suppressContent ? new byte[0] : body.toByteArray();
	}
}
