// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections.Generic;

public class Dictionary<T0, T1> extends com.belnevo.sfxnet.System.Object
{
}
