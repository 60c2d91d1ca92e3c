// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A control's view state (.NET StateBag), kept in memory: values by name, saved after pre-render
 * and given back when the same page runs again. e = this[name] = value. The static setValue
 * registers a value the page writes as a hidden field, posted back under its key.
 */
public class ViewStateStore extends com.belnevo.sfxnet.System.Object
{
	private final java.util.LinkedHashMap<java.lang.String, java.lang.Object> values = new java.util.LinkedHashMap<>();

	public ViewStateStore()
	{
	}

	public void set(java.lang.String name, java.lang.Object value)
	{
		if (value == null)
			values.remove(name);
		else
			values.put(name, value);
	}

	/** this[name] = value. */
	public void e(java.lang.String name, java.lang.Object value)
	{
		set(name, value);
	}

	public int getCount()
	{
		return values.size();
	}

	public ViewStateStore copy()
	{
		ViewStateStore copy = new ViewStateStore();
		copy.values.putAll(values);
		return copy;
	}

	/** Takes over the saved values. */
	public void load(ViewStateStore saved)
	{
		values.putAll(saved.values);
	}

	/** Registers a hidden field of the control's page, posted back under the key. */
	public static void setValue(WebControl control, java.lang.String key, java.lang.String value)
	{
		tu page = control.oX();
		if (page == null)
			throw new IllegalStateException("The control " + control.getUniqueId() + " is not on a page");
		page.pW().registerHiddenField(key, value);
	}
}
