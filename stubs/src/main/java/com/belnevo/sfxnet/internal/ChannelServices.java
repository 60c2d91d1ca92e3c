// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Registers remoting channels (.NET ChannelServices). There is no remoting here: registering fails. */
public class ChannelServices extends com.belnevo.sfxnet.System.Object
{
	public static void registerChannel(IChannel channel, boolean ensureSecurity)
	{
		throw new RemotingException("Remoting is not available: the channel "
			+ (channel == null ? "null" : channel.getClass().getSimpleName()) + " cannot be registered");
	}
}
