// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Answers HTTP requests (.NET IHttpHandler). */
public interface ServletHandler
{
	void processRequest(HttpRequestEvent context);
}
