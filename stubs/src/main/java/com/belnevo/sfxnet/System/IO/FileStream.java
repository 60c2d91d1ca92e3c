// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.IO;

public class FileStream extends com.belnevo.sfxnet.System.IO.Stream
{
}
