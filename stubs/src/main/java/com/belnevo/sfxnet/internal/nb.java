// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** .NET ResourceSet: the resources of one culture (with its parents), read from a properties bundle. */
public class nb extends com.belnevo.sfxnet.System.Object
{
	private final java.util.ResourceBundle bundle;

	public nb(java.util.ResourceBundle bundle)
	{
		this.bundle = bundle;
	}

	/** The string of a key, or null when the key is missing. */
	public java.lang.String getString(java.lang.String name)
	{
		java.lang.Object value = bundle == null || name == null || !bundle.containsKey(name) ? null : bundle.getObject(name);
		return value == null ? null : value.toString();
	}

	/** The object of a key as a runtime object, or null when the key is missing. */
	public com.belnevo.sfxnet.System.Object getObject(java.lang.String name)
	{
		return bundle == null || name == null || !bundle.containsKey(name) ? null : Boxing.toNet(bundle.getObject(name));
	}

	/** GetString. */
	public java.lang.String bb(java.lang.String name)
	{
		return getString(name);
	}
}
