package com.belnevo.server.internal;

import com.belnevo.sfxnet.internal.TypeNameUtil;

// Maps ASP.NET type name prefixes to Java package names and back
public class AspNameMapper implements TypeNameUtil.NameMapper
{
	private static final String aspPrefix = "ASP"; 
	private static final String aspNamespace = "com.belnevo.server.internal.asp";
	private static final String hiddenAspPrefix = "__ASP"; 
	private static final String hiddenAspNamespace = "com.belnevo.server.internal._asp";
	
	/**
	 * Registration happens once, when this class is first initialized. Until then TypeNameUtil has
	 * no mapper for these names.
	 */
	static
	{
		TypeNameUtil.registerMapper(new AspNameMapper());
	}
	
	@Override
	public String getKey()
	{
		return aspNamespace;
	}

	@Override
	public boolean isAspName(String value)
	{
		return value.startsWith(aspPrefix) || value.startsWith(hiddenAspPrefix);
	}

	@Override
	public String toNamespace(String value)
	{
		// The "ASP" and "__ASP" prefixes cannot both match, so the order of the checks does not
		// matter. Only the leading prefix is substituted; later occurrences in the value are kept
		// as they are.
		if (value.startsWith(aspPrefix))
		{
			return aspNamespace + value.substring(aspPrefix.length());
		}
		else if (value.startsWith(hiddenAspPrefix))
		{
			return hiddenAspNamespace + value.substring(hiddenAspPrefix.length());
		}
		
		return value;
	}

	@Override
	public boolean isNamespace(String value)
	{
		return value.startsWith(aspNamespace) || value.startsWith(hiddenAspNamespace);
	}

	@Override
	public String toAspName(String value)
	{
		// "...internal._asp" does not start with "...internal.asp", so the first branch never
		// captures hidden names.
		if (value.startsWith(aspNamespace))
		{
			return aspPrefix + value.substring(aspNamespace.length());
		}
		else if (value.startsWith(hiddenAspNamespace))
		{
			return hiddenAspPrefix + value.substring(hiddenAspNamespace.length());
		}
		
		return value;
	}

}
