// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The JSON serializer the client controls' state goes through; see JsonSerializer. */
public class StateSerializer extends JsonSerializer
{
	public StateSerializer()
	{
	}
}
