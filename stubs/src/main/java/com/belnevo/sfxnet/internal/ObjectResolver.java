// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Converts between a public API object and the runtime-side (internal) object it wraps. Every API
 * class has a nested Resolver implementing it; ApiResolver, IResolver, IObjectResolver and
 * TypeResolver are other names of this interface.
 */
public interface ObjectResolver
{
	/** The internal object of an API object. */
	java.lang.Object getNetObject(java.lang.Object apiObject);

	/** The API object of an internal object. */
	java.lang.Object getApiObject(java.lang.Object netObject);
}
