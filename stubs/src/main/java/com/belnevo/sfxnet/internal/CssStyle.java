// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * The inline style of a control (.NET CssStyleCollection): CSS properties in the order they were
 * first set. Keys given as numbers are HtmlTextWriterStyle values. An empty or null value removes
 * the property. getProperties() gives the same collection.
 */
public class CssStyle extends com.belnevo.sfxnet.System.Object
{
	private final java.util.LinkedHashMap<java.lang.String, java.lang.String> properties = new java.util.LinkedHashMap<>();

	public CssStyle()
	{
	}

	private static java.lang.String key(java.lang.String name)
	{
		return name.trim().toLowerCase(java.util.Locale.ROOT);
	}

	public void set(java.lang.String name, java.lang.String value)
	{
		if (name == null)
			return;
		if (value == null || value.length() == 0)
			properties.remove(key(name));
		else
			properties.put(key(name), value);
	}

	public void set(int key, java.lang.String value)
	{
		set(HtmlTextWriter.getStyleName(key), value);
	}

	public void add(java.lang.String name, java.lang.String value)
	{
		set(name, value);
	}

	public void add(int key, java.lang.String value)
	{
		set(key, value);
	}

	public void addCustom(java.lang.String name, java.lang.String value)
	{
		set(name, value);
	}

	public void put(java.lang.String name, java.lang.String value)
	{
		set(name, value);
	}

	public void put(int key, java.lang.String value)
	{
		set(key, value);
	}

	/** Add(HtmlTextWriterStyle, value). */
	public void d(int key, java.lang.String value)
	{
		set(key, value);
	}

	/** this[HtmlTextWriterStyle] = value. */
	public void c(int key, java.lang.String value)
	{
		set(key, value);
	}

	/** this[name] = value. */
	public void c(java.lang.String name, java.lang.String value)
	{
		set(name, value);
	}

	public java.lang.String get(java.lang.String name)
	{
		return name == null ? null : properties.get(key(name));
	}

	public java.lang.String get(int key)
	{
		return get(HtmlTextWriter.getStyleName(key));
	}

	/** this[HtmlTextWriterStyle]. */
	public java.lang.String de(int key)
	{
		return get(key);
	}

	public java.lang.String getValue(java.lang.String name)
	{
		return get(name);
	}

	public java.lang.String getValueById(int key)
	{
		return get(key);
	}

	public int getCount()
	{
		return properties.size();
	}

	/** This collection (Style.Properties). */
	public CssStyle getProperties()
	{
		return this;
	}

	/** The property names, an enumerable list of strings. */
	public java.lang.Object getKeys()
	{
		com.belnevo.sfxnet.System.Collections.Generic.List<java.lang.String> keys = new com.belnevo.sfxnet.System.Collections.Generic.List<>();
		for (java.lang.String name : properties.keySet())
			keys.add(name);
		return keys;
	}

	/** The style as inline text, "name:value;name:value;". */
	public java.lang.String getValue()
	{
		StringBuilder sb = new StringBuilder();
		for (java.util.Map.Entry<java.lang.String, java.lang.String> property : properties.entrySet())
			sb.append(property.getKey()).append(':').append(property.getValue()).append(';');
		return sb.toString();
	}

	/** Replaces all properties with those of an inline style text ("margin: 0; border: 0"). */
	public void setValue(java.lang.String text)
	{
		properties.clear();
		if (text == null)
			return;
		for (java.lang.String declaration : text.split(";"))
		{
			int colon = declaration.indexOf(':');
			if (colon > 0)
				set(declaration.substring(0, colon), declaration.substring(colon + 1).trim());
		}
	}

	/** Writes style="..." into a tag opened with writeBeginTag (nothing when empty). */
	public void render(HtmlTextWriter writer)
	{
		if (!properties.isEmpty())
			writer.writeAttribute("style", getValue(), true);
	}

	/** Queues the properties as style attributes of the writer's next renderBeginTag. */
	public void addStylesToRender(HtmlTextWriter writer)
	{
		for (java.util.Map.Entry<java.lang.String, java.lang.String> property : properties.entrySet())
			writer.addStyleAttribute(property.getKey(), property.getValue());
	}
}
