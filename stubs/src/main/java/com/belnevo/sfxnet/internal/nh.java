// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Byte access to locked pixel memory (.NET Marshal.ReadByte / WriteByte). */
public class nh extends com.belnevo.sfxnet.System.Object
{
	/** ReadByte(address, offset): the unsigned byte. */
	public static short a(gx.Pointer address, int offset)
	{
		return (short)(address.memory[address.offset + offset] & 0xFF);
	}

	/** WriteByte(address, offset, value). */
	public static void a(gx.Pointer address, int offset, short value)
	{
		address.memory[address.offset + offset] = (byte)value;
	}
}
