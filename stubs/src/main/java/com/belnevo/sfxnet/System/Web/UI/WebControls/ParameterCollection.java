// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Web.UI.WebControls;

/**
 * The parameters of a data source command (.NET ParameterCollection). The stand-in's parameters
 * carry no value source (no request, session or control to read from), so each takes its default
 * value.
 */
public class ParameterCollection extends com.belnevo.sfxnet.System.Collections.Generic.List<com.belnevo.sfxnet.internal.us>
{
	public ParameterCollection()
	{
	}

	/** GetValues(context, control): the parameter values by name (boxed), in order; each is its default value. */
	public com.belnevo.sfxnet.System.Collections.Specialized.IOrderedDictionary a(java.lang.Object context, java.lang.Object control)
	{
		com.belnevo.sfxnet.System.Collections.Specialized.IOrderedDictionary values = new com.belnevo.sfxnet.System.Collections.Specialized.IOrderedDictionary();
		for (int i = 0; i < getCount(); i++)
		{
			com.belnevo.sfxnet.internal.us parameter = get(i);
			values.put(com.belnevo.sfxnet.System.String.box(parameter.getName()), parameter.getDefaultValue());
		}
		return values;
	}
}
