// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Data;

public class IDataParameterCollection extends com.belnevo.sfxnet.System.Object
{
}
