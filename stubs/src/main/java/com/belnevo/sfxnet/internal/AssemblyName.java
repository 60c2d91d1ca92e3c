// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * The identity of an assembly (.NET AssemblyName): simple name, version, culture and public key
 * token, parsed from and shown as "Name, Version=1.2.3.4, Culture=neutral, PublicKeyToken=...".
 * Key bytes are short[] holding 0..255, as elsewhere in the runtime.
 */
public class AssemblyName extends com.belnevo.sfxnet.System.Object
{
	private java.lang.String name;
	private Version version;
	private com.belnevo.sfxnet.System.Globalization.CultureInfo culture;
	private short[] key;

	public AssemblyName()
	{
	}

	public AssemblyName(java.lang.String displayName)
	{
		if (displayName == null)
		{
			throw new ArgumentNullException("assemblyName");
		}
		java.lang.String[] parts = displayName.split(",");
		name = parts[0].trim();
		for (int i = 1; i < parts.length; i++)
		{
			java.lang.String part = parts[i].trim();
			int eq = part.indexOf('=');
			if (eq < 0)
			{
				continue;
			}
			java.lang.String key = part.substring(0, eq).trim();
			java.lang.String value = part.substring(eq + 1).trim();
			if (key.equalsIgnoreCase("Version"))
			{
				version = new Version(value);
			}
			else if (key.equalsIgnoreCase("Culture"))
			{
				culture = value.equalsIgnoreCase("neutral") || value.isEmpty()
						? com.belnevo.sfxnet.System.Globalization.CultureInfo.getInvariantCulture()
						: new com.belnevo.sfxnet.System.Globalization.CultureInfo(value);
			}
			else if (key.equalsIgnoreCase("PublicKeyToken"))
			{
				this.key = parseToken(value);
			}
		}
	}

	private static short[] parseToken(java.lang.String hex)
	{
		if (hex.equalsIgnoreCase("null") || hex.isEmpty())
		{
			return new short[0];
		}
		if (hex.length() % 2 != 0)
		{
			throw new FormatException("The public key token '" + hex + "' is not valid.");
		}
		short[] bytes = new short[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++)
		{
			bytes[i] = (short) java.lang.Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	public java.lang.String getName()
	{
		return name;
	}

	public void setName(java.lang.String value)
	{
		name = value;
	}

	public Version getVersion()
	{
		return version;
	}

	public void setVersion(Version value)
	{
		version = value;
	}

	public com.belnevo.sfxnet.System.Globalization.CultureInfo getCultureInfo()
	{
		return culture;
	}

	public void setCultureInfo(com.belnevo.sfxnet.System.Globalization.CultureInfo value)
	{
		culture = value;
	}

	/** The public key token, or null when none is set. */
	public short[] getKey()
	{
		return key == null ? null : key.clone();
	}

	public void setKey(short[] value)
	{
		key = value == null ? null : value.clone();
	}

	/** The display name: "Name, Version=..., Culture=..., PublicKeyToken=..." with the parts that are set. */
	public java.lang.String getFullName()
	{
		java.lang.StringBuilder text = new java.lang.StringBuilder(name == null ? "" : name);
		if (version != null)
		{
			text.append(", Version=").append(version.ToString());
		}
		if (culture != null)
		{
			java.lang.String cultureName = culture.getName();
			text.append(", Culture=").append(cultureName == null || cultureName.isEmpty() ? "neutral" : cultureName);
		}
		if (key != null)
		{
			text.append(", PublicKeyToken=");
			if (key.length == 0)
			{
				text.append("null");
			}
			for (short b : key)
			{
				text.append(java.lang.String.format("%02x", b & 0xFF));
			}
		}
		return text.toString();
	}

	@Override
	public java.lang.String ToString()
	{
		return getFullName();
	}
}
