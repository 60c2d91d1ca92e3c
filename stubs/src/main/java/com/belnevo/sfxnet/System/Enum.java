// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

public class Enum extends com.belnevo.sfxnet.internal.EnumBase implements com.belnevo.sfxnet.internal.CloneableValue, com.belnevo.sfxnet.internal.CopyableValue, com.belnevo.sfxnet.internal.ValueTypeBase, com.belnevo.sfxnet.internal.pr
{
}
