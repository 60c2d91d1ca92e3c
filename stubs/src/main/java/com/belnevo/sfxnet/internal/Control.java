// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

public class Control extends com.belnevo.sfxnet.internal.rp implements com.belnevo.sfxnet.internal.ParserAccessor, com.belnevo.sfxnet.internal.AttributeAccessor, com.belnevo.sfxnet.internal.AttributeSettable
{
}
