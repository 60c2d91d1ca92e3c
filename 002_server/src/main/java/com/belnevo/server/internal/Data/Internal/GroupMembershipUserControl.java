/*
 * A user control that shows a group membership: a localized grouping title, plus a macro editor
 * holding the membership's title and macro names. It hands client script writing to that editor.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.TextLabel;
import com.belnevo.sfxnet.internal.UserControlBase;

public class GroupMembershipUserControl extends UserControlBase implements IClientScriptControl
{
	private int mode = 0;
	private DataField.IGroupMembership groupMembership = null;
	protected TextLabel titleLabel = null;
	protected MacroEditUserControl macroEditor = null;

	public GroupMembershipUserControl()
	{
		super();
	}

	public DataField.IGroupMembership getGroupMembership()
	{
		return this.groupMembership;
	}

	/**
	 * titleLabel, macroEditor and value must all be non-null, because each is used here. The
	 * editor is put into mode 1 and filled with the membership's macro names.
	 */
	public void setGroupMembership(DataField.IGroupMembership value)
	{
		this.groupMembership = value;
		this.titleLabel.setText(DataResources.getUIGroupingTitle());

		this.macroEditor.setText(this.groupMembership.getTitle());
		this.macroEditor.setMode(1);
		this.macroEditor.setItems(this.groupMembership.getMacroNames());
	}

	/**
	 * getOrder and setOrder only read and write the mode field.
	 */
	public int getOrder()
	{
		return this.mode;
	}

	public void setOrder(int value)
	{
		this.mode = value;
	}

	/**
	 * Writing client script is passed straight to the macro editor.
	 */
	public void writeScript(HtmlTextWriter writer, String method, String point)
	{
		((IClientScriptControl)this.macroEditor).writeScript(writer, method, point);
	}

	/**
	 * The child controls and the membership are shared with the original by reference.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object original)
	{
		GroupMembershipUserControl o = (GroupMembershipUserControl)original;
		super._shallowCopyFrom(o);
		this.mode = o.mode;
		this.groupMembership = o.groupMembership;
		this.titleLabel = o.titleLabel;
		this.macroEditor = o.macroEditor;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

}
