// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * The caching headers of a response (.NET HttpCachePolicy). Cacheability is .NET's
 * HttpCacheability: 1 NoCache, 2 Private, 3 Server, 4 Public, 5 ServerAndPrivate, 6 ServerAndNoCache.
 */
public class CachePolicy extends com.belnevo.sfxnet.System.Object
{
	private int cacheability;
	private com.belnevo.sfxnet.System.DateTime expires;
	private com.belnevo.sfxnet.System.DateTime lastModified;
	private boolean validUntilExpires;
	private boolean slidingExpiration;
	private boolean omitVaryStar;
	private final VaryBy varyByHeaders = new VaryBy();
	private final VaryBy varyByParams = new VaryBy();

	public CachePolicy()
	{
	}

	public void setCacheability(int value)
	{
		cacheability = value;
	}

	public int getCacheability()
	{
		return cacheability;
	}

	public void setExpires(com.belnevo.sfxnet.System.DateTime value)
	{
		expires = value;
	}

	public void setLastModified(com.belnevo.sfxnet.System.DateTime value)
	{
		lastModified = value;
	}

	public void setValidUntilExpires(boolean value)
	{
		validUntilExpires = value;
	}

	public boolean getValidUntilExpires()
	{
		return validUntilExpires;
	}

	public void setSlidingExpiration(boolean value)
	{
		slidingExpiration = value;
	}

	public boolean getSlidingExpiration()
	{
		return slidingExpiration;
	}

	public void setOmitVaryStar(boolean value)
	{
		omitVaryStar = value;
	}

	public VaryBy getVaryByHeaders()
	{
		return varyByHeaders;
	}

	public VaryBy getVaryByParams()
	{
		return varyByParams;
	}

	private static java.lang.String httpDate(com.belnevo.sfxnet.System.DateTime value)
	{
		return java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(
			value.toJavaDate().toInstant().atZone(java.time.ZoneOffset.UTC));
	}

	/** Cache-Control, Expires, Last-Modified and Vary as set. */
	public java.util.Map<java.lang.String, java.lang.String> toHeaders()
	{
		java.util.LinkedHashMap<java.lang.String, java.lang.String> headers = new java.util.LinkedHashMap<>();
		switch (cacheability)
		{
		case 1: case 6: headers.put("Cache-Control", "no-cache"); break;
		case 2: case 5: headers.put("Cache-Control", "private"); break;
		// Cacheability 3 (Server) and any value outside 1..6 write no Cache-Control header in this
		// stub, unlike .NET, where Server sends clients Cache-Control: no-cache.
		case 4: headers.put("Cache-Control", "public"); break;
		default: break;
		}
		if (expires != null)
			headers.put("Expires", httpDate(expires));
		if (lastModified != null)
			headers.put("Last-Modified", httpDate(lastModified));
		java.util.List<java.lang.String> vary = new java.util.ArrayList<>(varyByHeaders.names());
		if (!omitVaryStar && varyByParams.names().contains("*"))
			vary.add("*");
		if (!vary.isEmpty())
			headers.put("Vary", java.lang.String.join(", ", vary));
		return headers;
	}

	/** The names a cached response varies by (.NET HttpCacheVaryByHeaders / ByParams). */
	public static class VaryBy extends com.belnevo.sfxnet.System.Object
	{
		private final java.util.LinkedHashSet<java.lang.String> names = new java.util.LinkedHashSet<>();

		public void set(java.lang.String name, boolean value)
		{
			if (value)
				names.add(name);
			else
				names.remove(name);
		}

		public void setItem(java.lang.String name, boolean value)
		{
			set(name, value);
		}

		public boolean get(java.lang.String name)
		{
			return names.contains(name);
		}

		/** Varies by the User-Agent header. */
		public void setUserAgent(boolean value)
		{
			set("User-Agent", value);
		}

		public java.util.Set<java.lang.String> names()
		{
			return java.util.Collections.unmodifiableSet(names);
		}
	}
}
