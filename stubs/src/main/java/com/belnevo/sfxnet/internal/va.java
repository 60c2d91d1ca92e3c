// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

public class va extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.AttributeAccessor, com.belnevo.sfxnet.internal.AttributeSettable
{
}
