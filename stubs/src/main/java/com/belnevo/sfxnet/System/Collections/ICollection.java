// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections;

public interface ICollection extends com.belnevo.sfxnet.System.Collections.IEnumerable
{
}
