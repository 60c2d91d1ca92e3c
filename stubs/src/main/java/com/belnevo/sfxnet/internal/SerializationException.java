// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A failure to serialize or deserialize an object (.NET SerializationException). */
public class SerializationException extends SystemException
{
	public SerializationException(java.lang.String message)
	{
		super(message);
	}
}
