// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An item of a list control (.NET ListItem): display text and value. */
public class ListItem extends com.belnevo.sfxnet.System.Object
{
	private java.lang.String text;
	private java.lang.String value;

	public ListItem(java.lang.String text, java.lang.String value)
	{
		this.text = text;
		this.value = value;
	}

	public java.lang.String getText()
	{
		return text != null ? text : (value != null ? value : "");
	}

	public java.lang.String getValue()
	{
		return value != null ? value : (text != null ? text : "");
	}

	@Override
	public java.lang.String ToString()
	{
		return getText();
	}

	/** The items of a list control (.NET ListItemCollection). dt = this[index]. */
	public static class Collection extends com.belnevo.sfxnet.System.Object
	{
		private final java.util.ArrayList<ListItem> items = new java.util.ArrayList<>();

		public void Add(ListItem item)
		{
			items.add(item);
		}

		public void clear()
		{
			items.clear();
		}

		public int getCount()
		{
			return items.size();
		}

		public ListItem get(int index)
		{
			return items.get(index);
		}

		/** this[index]. */
		public ListItem dt(int index)
		{
			return get(index);
		}

		/** The index of the first item with the value, -1 when none. */
		public int indexOfValue(java.lang.String value)
		{
			for (int i = 0; i < items.size(); i++)
				if (items.get(i).getValue().equals(value))
					return i;
			return -1;
		}
	}
}
