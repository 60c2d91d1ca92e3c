// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Runtime.Remoting.Channels.Tcp;

/** A TCP remoting channel (.NET TcpChannel); there is no remoting here, so it never connects. */
public class TcpChannel extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.IChannel
{
	public TcpChannel()
	{
	}
}
