// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A text input element under the runtime's short names: pF = Style, pE = Attributes. */
public class ta extends ValueBox
{
	public ta()
	{
	}

	/** Style. */
	public CssStyle pF()
	{
		return getStyle();
	}

	/** Attributes. */
	public AttributeMap pE()
	{
		return getAttributes();
	}
}
