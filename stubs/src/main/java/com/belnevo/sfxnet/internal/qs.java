// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The HTTP response under the runtime's short names; HttpResponse is the one there is. o = BinaryWrite. */
public abstract class qs extends com.belnevo.sfxnet.System.Object
{
	public abstract void setContentType(java.lang.String contentType);

	public abstract void binaryWrite(short[] data);

	/** BinaryWrite. */
	public void o(short[] data)
	{
		binaryWrite(data);
	}
}
