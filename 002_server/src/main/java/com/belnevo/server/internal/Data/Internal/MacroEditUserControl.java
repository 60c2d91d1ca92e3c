/*
 * Edits a text value that comes with a list of string items. The text lives in textBox, which
 * getText, setText and writeScript all use, so it must be assigned before any of them is called.
 * writeScript emits the client-side creation call with the text box's client ID, owner, server ID,
 * nameOf, mode and the items.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.sfxnet.System.Collections.Generic.ICollection;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.internal.UserControlBase;

public class MacroEditUserControl extends UserControlBase implements IClientScriptControl
{
	private int mode = 0;

	public int getMode()
	{
		return mode;
	}

	public void setMode(int value)
	{
		mode = value;
	}

	public int getOrder()
	{
		return getMode();
	}

	public void setOrder(int value)
	{
		setMode(value);
	}

	/**
	 * setItems wraps the given collection in a new List, and getItems returns that List itself.
	 */
	private List<String> items = null;

	public ICollection<String> getItems()
	{
		return items;
	}

	public void setItems(ICollection<String> value)
	{
		items = new List(value);
	}

	protected TextBox textBox = null;

	public String getText()
	{
		return textBox.getText();
	}

	public void setText(String value)
	{
		textBox.setText(value);
	}

	/**
	 * Items become a JavaScript array literal of single-quoted strings, so x and y give new
	 * Array('x','y'). With no items the argument is the literal null. The variable is named after
	 * the text box's client ID followed by MacroEdit.
	 */
	public void writeScript(HtmlTextWriter writer, String owner, String nameOf)
	{
		String items = "null";
		if ((getItems() != null) &&
				(getItems().getCount() > 0))
		{
			items = "new Array(";
			// Stops one item short so that the last item can be appended with the closing
			// parenthesis instead of a trailing comma.
			for (int i = 0; i < getItems().getCount() - 1; i++)
			{
				items = com.belnevo.sfxnet.System.String.concat(items, "'", (String) this.items.get(i), "',");
			}
			items = com.belnevo.sfxnet.System.String.concat(items, "'", (String) this.items.get(getItems().getCount() - 1), "')");
		}
		writer.write(com.belnevo.sfxnet.System.String.format("var {0}MacroEdit = Data.Ajax.MacroEditUserControl.create('{0}','{1}','{2}','{3}',{4},{5});", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(this.textBox.getClientID()), com.belnevo.sfxnet.System.String.box(owner), com.belnevo.sfxnet.System.String.box(getID()), com.belnevo.sfxnet.System.String.box(nameOf), Int32.box(getMode()), com.belnevo.sfxnet.System.String.box(items) }));
	}

	/**
	 * Shares items and textBox with the source by reference.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((MacroEditUserControl) source);
		MacroEditUserControl copy = (MacroEditUserControl) source;

		this.mode = copy.mode;
		this.items = copy.items;
		this.textBox = copy.textBox;

		return this;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
