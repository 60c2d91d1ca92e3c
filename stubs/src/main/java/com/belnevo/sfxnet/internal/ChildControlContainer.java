// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A control that takes parsed child controls, under the runtime's short name. */
public interface ChildControlContainer
{
	/** AddParsedSubObject: adds the control as the last child. */
	void ae(rp obj);
}
