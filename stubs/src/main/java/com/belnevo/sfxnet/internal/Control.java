// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * A control that takes parsed children and markup attributes. The attributes and the inline style
 * (the "style" attribute) are rendered by the tag-writing subclasses.
 */
public class Control extends rp implements ParserAccessor, AttributeAccessor, AttributeSettable
{
	private final CssStyle style = new CssStyle();
	private final AttributeMap attributes = new AttributeMap(style);

	public Control()
	{
	}

	public CssStyle getStyle()
	{
		return style;
	}

	public AttributeMap getAttributes()
	{
		return attributes;
	}

	@Override
	public void addParsedSubObject(rp obj)
	{
		getControls().Add(obj);
	}

	@Override
	public void setAttribute(java.lang.String name, java.lang.String value)
	{
		attributes.set(name, value);
	}

	@Override
	public void J(java.lang.String name, java.lang.String value)
	{
		setAttribute(name, value);
	}

	/**
	 * Markup attributes (.NET AttributeCollection) in the order first set; names compare without
	 * case. The "style" attribute is the control's CssStyle.
	 */
	public static class AttributeMap extends com.belnevo.sfxnet.System.Object
	{
		private final java.util.LinkedHashMap<java.lang.String, java.lang.String[]> entries = new java.util.LinkedHashMap<>();
		private final CssStyle style;

		public AttributeMap(CssStyle style)
		{
			this.style = style;
		}

		private static java.lang.String key(java.lang.String name)
		{
			return name.toLowerCase(java.util.Locale.ROOT);
		}

		public void set(java.lang.String name, java.lang.String value)
		{
			if (name == null)
				return;
			if ("style".equalsIgnoreCase(name))
				style.setValue(value);
			else if (value == null)
				entries.remove(key(name));
			else
				entries.put(key(name), new java.lang.String[] { name, value });
		}

		public void add(java.lang.String name, java.lang.String value)
		{
			set(name, value);
		}

		/** this[name] = value. */
		public void a(java.lang.String name, java.lang.String value)
		{
			set(name, value);
		}

		/** Add(name, value). */
		public void c(java.lang.String name, java.lang.String value)
		{
			set(name, value);
		}

		public java.lang.String get(java.lang.String name)
		{
			if (name == null)
				return null;
			if ("style".equalsIgnoreCase(name))
				return style.getCount() == 0 ? null : style.getValue();
			java.lang.String[] entry = entries.get(key(name));
			return entry == null ? null : entry[1];
		}

		/** Queues the attributes (not the style) for the writer's next renderBeginTag. */
		public void addAttributes(HtmlTextWriter writer)
		{
			for (java.lang.String[] entry : entries.values())
				if (entry[0].length() > 0)
					writer.addAttribute(entry[0], entry[1]);
		}
	}
}
