// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Another name of the API-bridge resolver interface ({@link ObjectResolver}). */
public interface IObjectResolver extends ObjectResolver
{
}
