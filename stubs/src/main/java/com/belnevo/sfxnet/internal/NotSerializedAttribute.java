// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Marks a member that a JSON converter leaves out (.NET ScriptIgnoreAttribute). */
public class NotSerializedAttribute extends com.belnevo.sfxnet.System.Attribute
{
	public NotSerializedAttribute()
	{
	}
}
