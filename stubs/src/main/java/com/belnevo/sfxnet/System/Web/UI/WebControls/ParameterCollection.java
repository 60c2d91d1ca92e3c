// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Web.UI.WebControls;

/**
 * The parameters of a data source command (.NET ParameterCollection). The stand-in's parameters
 * carry no value source (no request, session or control to read from), so they evaluate to null.
 */
public class ParameterCollection extends com.belnevo.sfxnet.System.Collections.Generic.List<com.belnevo.sfxnet.internal.us>
{
	public ParameterCollection()
	{
	}

	/** GetValues(context, control): the parameter values by name; none of them has a value here. */
	public com.belnevo.sfxnet.System.Collections.Specialized.IOrderedDictionary a(java.lang.Object context, java.lang.Object control)
	{
		return new com.belnevo.sfxnet.System.Collections.Specialized.IOrderedDictionary();
	}
}
