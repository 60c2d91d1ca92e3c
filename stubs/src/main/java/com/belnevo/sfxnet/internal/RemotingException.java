// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A remoting failure (.NET RemotingException); the stand-in raises it for every remote connection. */
public class RemotingException extends FileException
{
	public RemotingException(java.lang.String message)
	{
		super(message);
	}
}
