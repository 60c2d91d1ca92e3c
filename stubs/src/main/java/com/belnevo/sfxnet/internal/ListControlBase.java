// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Base of the list controls (.NET ListControl): items, the selected index and data binding.
 * dataBind fills the items from the data source, each element's text as item text and value.
 * qI = Items.
 */
public class ListControlBase extends WebControl
{
	private final ListItem.Collection items = new ListItem.Collection();
	private int selectedIndex = -1;
	private java.lang.Object dataSource;

	public ListControlBase()
	{
	}

	public ListControlBase(java.lang.String tagName)
	{
		super(tagName);
	}

	public ListItem.Collection getItems()
	{
		return items;
	}

	/** Items. */
	public ListItem.Collection qI()
	{
		return items;
	}

	/** The selected item's index, -1 when none (or the index is past the items). */
	public int getSelectedIndex()
	{
		return selectedIndex < items.getCount() ? selectedIndex : -1;
	}

	public void setSelectedIndex(int value)
	{
		selectedIndex = value;
	}

	/** The selected item's value ("" when none). */
	public java.lang.String getText()
	{
		int index = getSelectedIndex();
		return index < 0 ? "" : items.get(index).getValue();
	}

	/** Selects the item with the value (none when no item has it). */
	public void setText(java.lang.String value)
	{
		selectedIndex = items.indexOfValue(value);
	}

	public void setDataSource(java.lang.Object value)
	{
		dataSource = value;
	}

	/** Replaces the items with the data source's elements. */
	public void dataBind()
	{
		items.clear();
		if (dataSource == null)
			return;
		for (java.lang.Object element : JsonSerializer.elementsOf(dataSource))
		{
			java.lang.String text = element == null ? "" : element.toString();
			items.Add(new ListItem(text, text));
		}
	}
}
