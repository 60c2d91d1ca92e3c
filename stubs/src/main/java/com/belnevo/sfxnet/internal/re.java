// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The JSON serializer under the runtime's short names: a = Deserialize, ac = Serialize. */
public class re extends JsonSerializer
{
	public re()
	{
	}

	/** Deserialize. */
	public <T> T a(java.lang.String json, Class<T> type)
	{
		return deserialize(json, type);
	}

	/** Serialize. */
	public java.lang.String ac(java.lang.Object value)
	{
		return serialize(value);
	}
}
