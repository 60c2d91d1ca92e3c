// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Web.UI.WebControls;

/** A radio button with its label (.NET RadioButton); buttons of one group share the posted name. */
public class RadioButton extends CheckBox
{
	private java.lang.String groupName;

	public RadioButton()
	{
	}

	public void setGroupName(java.lang.String value)
	{
		groupName = value;
	}

	@Override
	protected java.lang.String inputType()
	{
		return "radio";
	}

	/** The group name, prefixed like the unique ID; the unique ID when there is no group. */
	@Override
	protected java.lang.String inputName()
	{
		if (groupName == null || groupName.length() == 0)
			return getUniqueId();
		java.lang.String uniqueId = getUniqueId();
		int last = uniqueId.lastIndexOf('$');
		return last < 0 ? groupName : uniqueId.substring(0, last + 1) + groupName;
	}

	@Override
	protected java.lang.String inputValue()
	{
		return getID() != null ? getID() : getUniqueId();
	}
}
