// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Sets markup attributes on a control (.NET IAttributeAccessor). */
public interface AttributeAccessor
{
	void setAttribute(java.lang.String name, java.lang.String value);
}
