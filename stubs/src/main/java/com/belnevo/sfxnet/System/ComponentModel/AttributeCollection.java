// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.ComponentModel;

/** A read-only list of attributes (.NET System.ComponentModel.AttributeCollection). */
public class AttributeCollection extends com.belnevo.sfxnet.System.Object
{
	private final com.belnevo.sfxnet.System.Attribute[] attributes;

	public AttributeCollection(com.belnevo.sfxnet.System.Attribute[] attributes)
	{
		this.attributes = attributes == null ? new com.belnevo.sfxnet.System.Attribute[0] : attributes.clone();
	}
}
