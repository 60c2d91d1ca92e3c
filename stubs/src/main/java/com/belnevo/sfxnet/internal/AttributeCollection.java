// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * The HTML attributes of a control (.NET System.Web.UI.AttributeCollection): names compare
 * without regard to case and keep the order they were added in.
 */
public class AttributeCollection extends com.belnevo.sfxnet.System.Object
{
	private final java.util.Map<java.lang.String, java.lang.String> names = new java.util.HashMap<>();
	private final java.util.Map<java.lang.String, java.lang.String> values = new java.util.LinkedHashMap<>();

	public AttributeCollection()
	{
	}

	/** The value of an attribute, or null. */
	public java.lang.String get(java.lang.String name)
	{
		java.lang.String key = names.get(name.toLowerCase(java.util.Locale.ROOT));
		return key == null ? null : values.get(key);
	}

	/** Adds an attribute, replacing one of the same name. */
	public void add(java.lang.String name, java.lang.String value)
	{
		java.lang.String lower = name.toLowerCase(java.util.Locale.ROOT);
		java.lang.String key = names.get(lower);
		if (key == null)
		{
			names.put(lower, name);
			key = name;
		}
		values.put(key, value);
	}



	/** Adds every attribute to the writer, for the next tag it renders. */
	public void addAttributes(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter writer)
	{
		for (java.util.Map.Entry<java.lang.String, java.lang.String> e : values.entrySet())
		{
			writer.addAttribute(e.getKey(), e.getValue());
		}
	}
}
