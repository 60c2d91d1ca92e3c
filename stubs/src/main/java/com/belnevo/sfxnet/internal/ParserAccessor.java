// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Takes the controls parsed from markup (.NET IParserAccessor). */
public interface ParserAccessor
{
	/** Adds a control parsed from markup as the last child. */
	void addParsedSubObject(rp obj);
}
