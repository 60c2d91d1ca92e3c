// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Sets markup attributes on a control, under the runtime's short name. */
public interface AttributeSettable
{
	/** Attributes[name] = value. */
	void J(java.lang.String name, java.lang.String value);
}
