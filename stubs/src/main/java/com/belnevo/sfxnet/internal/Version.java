// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A version number major.minor[.build[.revision]] (.NET System.Version); a component that is not
 * defined is -1.
 */
public class Version extends com.belnevo.sfxnet.System.Object
{
	private final int major;
	private final int minor;
	private final int build;
	private final int revision;

	/** Version 0.0. */
	public Version()
	{
		this(0, 0, -1, -1);
	}

	/**
	 * Negative components are stored as given in this stub, unlike .NET, which throws
	 * ArgumentOutOfRangeException.
	 */
	public Version(int major, int minor, int build, int revision)
	{
		this.major = major;
		this.minor = minor;
		this.build = build;
		this.revision = revision;
	}

	/** Parses "1.2", "1.2.3" or "1.2.3.4". */
	public Version(java.lang.String text)
	{
		java.lang.String[] parts = text.trim().split("\\.");
		if (parts.length < 2 || parts.length > 4)
		{
			throw new ArgumentException("Version string portion was too short or too long.");
		}
		int[] values = { 0, 0, -1, -1 };
		for (int i = 0; i < parts.length; i++)
		{
			try
			{
				// A number beyond the int range ends as FormatException here, where .NET throws
				// OverflowException.
				values[i] = java.lang.Integer.parseInt(parts[i].trim());
			}
			catch (NumberFormatException e)
			{
				throw new FormatException("Input string was not in a correct format.");
			}
			if (values[i] < 0)
			{
				throw new ArgumentOutOfRangeException("version");
			}
		}
		this.major = values[0];
		this.minor = values[1];
		this.build = values[2];
		this.revision = values[3];
	}

	public int getMajor()
	{
		return major;
	}

	public int getMinor()
	{
		return minor;
	}

	public int getBuild()
	{
		return build;
	}

	public int getRevision()
	{
		return revision;
	}

	/** Value equality; two nulls are equal (.NET operator ==). */
	public static boolean isEqual(Version a, Version b)
	{
		return a == null ? b == null : a.Equals(b);
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		if (!(other instanceof Version))
		{
			return false;
		}
		Version v = (Version) other;
		return v.major == major && v.minor == minor && v.build == build && v.revision == revision;
	}

	@Override
	public int GetHashCode()
	{
		return java.util.Objects.hash(major, minor, build, revision);
	}

	@Override
	public java.lang.String ToString()
	{
		java.lang.StringBuilder text = new java.lang.StringBuilder().append(major).append('.').append(minor);
		if (build >= 0)
		{
			text.append('.').append(build);
			if (revision >= 0)
			{
				text.append('.').append(revision);
			}
		}
		return text.toString();
	}
}
