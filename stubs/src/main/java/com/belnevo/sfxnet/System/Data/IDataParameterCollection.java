// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.ei;

/** The parameters of a command (.NET IDataParameterCollection); names match without a leading '@' and without regard to case. */
public class IDataParameterCollection extends com.belnevo.sfxnet.System.Object implements IEnumerable
{
	private final com.belnevo.sfxnet.System.Collections.Generic.List<ei> parameters = new com.belnevo.sfxnet.System.Collections.Generic.List<ei>();

	public IDataParameterCollection()
	{
	}

	/** The parameter with the name, or null. */
	public ei get(java.lang.String name)
	{
		java.lang.String key = bare(name);
		for (int i = 0; i < parameters.getCount(); i++)
		{
			if (bare(parameters.get(i).getParameterName()).equalsIgnoreCase(key))
				return parameters.get(i);
		}
		return null;
	}

	private static java.lang.String bare(java.lang.String name)
	{
		return name != null && name.startsWith("@") ? name.substring(1) : name == null ? "" : name;
	}

	public void add(ei parameter)
	{
		parameters.add(parameter);
	}

	/** Add(parameter): the object must be a parameter. */
	public void c(com.belnevo.sfxnet.System.Object parameter)
	{
		if (!(parameter instanceof ei))
			throw new ArgumentException("The parameter collection only accepts non-null parameter objects, not " + (parameter == null ? "null" : parameter.getClass().getName()) + " objects.");
		add((ei) parameter);
	}

	public boolean contains(java.lang.String name)
	{
		return get(name) != null;
	}

	/** Contains(name). */
	public boolean p(java.lang.String name)
	{
		return contains(name);
	}

	@Override
	public IEnumerator getEnumerator()
	{
		return parameters.getEnumerator();
	}
}
