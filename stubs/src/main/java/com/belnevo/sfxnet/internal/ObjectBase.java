// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Base class of runtime objects that a project class extends (adds nothing to System.Object). */
public class ObjectBase extends com.belnevo.sfxnet.System.Object
{
	public ObjectBase()
	{
	}
}
