// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

public class JsonSerializer extends com.belnevo.sfxnet.System.Object
{
}
