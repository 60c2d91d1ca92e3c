/*
 * Edits a date field's week group membership. Group settings go through the wrapped control, while
 * the two merge check boxes mirror the membership's merge-months and merge-years values.
 * setGroupMembership reads and labels the child boxes, so it must run after they are assigned and
 * must receive a WeekGroupMembership. writeScript then emits the inner control's script, followed
 * by one client CheckButton for each merge box.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.internal.UserControlBase;

/**
 * Wraps a GroupMembershipUserControl for week grouping and adds two check boxes: merge months
 * and merge years.
 */
public class DateTimeWeekOfMonthGroupMembershipUserControl extends UserControlBase implements IClientScriptControl
{
	/**
	 * Reads straight from the wrapped control, so the merge boxes' current states are not part of
	 * what is returned.
	 */
	public DataField.IGroupMembership getGroupMembership()
	{
		return this.groupMembershipControl.getGroupMembership();
	}

	public void setGroupMembership(DataField.IGroupMembership membership) {
		this.groupMembershipControl.setGroupMembership(membership);
		// The cast throws ClassCastException for any membership that is not a week membership, and
		// by then the wrapped control has already received it.
		DateTimeDataField.WeekGroupMembership weekMembership = (DateTimeDataField.WeekGroupMembership)membership;
		this.mergeMonthsCheckBox.setChecked(weekMembership.isMergeMonths());
		this.mergeYearsCheckBox.setChecked(weekMembership.isMergeYears());
		// Labels are set here rather than at render, so the boxes get their text only once a
		// membership is assigned.
		this.mergeYearsCheckBox.setText(DataResources.getUIMonthGroupingMergeYears());
		this.mergeMonthsCheckBox.setText(DataResources.getUIWeekGroupingMergeMonths());
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
		super._shallowCopyFrom((DateTimeWeekOfMonthGroupMembershipUserControl) from);
		// Copies references only; the copy shares the child controls with the source.
		weekIndex = ((DateTimeWeekOfMonthGroupMembershipUserControl) from).weekIndex;
		groupMembershipControl = ((DateTimeWeekOfMonthGroupMembershipUserControl) from).groupMembershipControl;
		mergeMonthsCheckBox = ((DateTimeWeekOfMonthGroupMembershipUserControl) from).mergeMonthsCheckBox;
		mergeYearsCheckBox = ((DateTimeWeekOfMonthGroupMembershipUserControl) from).mergeYearsCheckBox;
		return this;
	}

	private int weekIndex;
	protected GroupMembershipUserControl groupMembershipControl;
	protected CheckBox mergeMonthsCheckBox;
	protected CheckBox mergeYearsCheckBox;

	public DateTimeWeekOfMonthGroupMembershipUserControl()
	{	
		weekIndex = 0;
		groupMembershipControl = null;

		mergeMonthsCheckBox = null;
		mergeYearsCheckBox = null;
	}

	/**
	 * Order is the stored weekIndex, which is 0 until setOrder is called.
	 */
	public int getOrder() {
		return this.weekIndex;
	}

	public void setOrder(int weekIndex)
	{
		this.weekIndex = weekIndex;
	}

	public void writeScript(HtmlTextWriter writer, String clientID, String containerId)
	{
		((IClientScriptControl)this.groupMembershipControl).writeScript(writer, clientID, containerId);

		// The inner control's script comes first. Each box then gets a variable named from its
		// client ID plus "CheckBox", and the container ID and the final argument 1 are passed the
		// same way for both boxes.
		writer.write(com.belnevo.sfxnet.System.String.format("var {0}CheckBox = BelneVo.Ajax.CheckButton.create('{0}','{1}','{2}','{3}',{4});", 
				new com.belnevo.sfxnet.System.Object[] {  com.belnevo.sfxnet.System.String.box(this.mergeMonthsCheckBox.getClientID()), 
				com.belnevo.sfxnet.System.String.box(clientID), 
				com.belnevo.sfxnet.System.String.box(this.mergeMonthsCheckBox.getID()), 
				com.belnevo.sfxnet.System.String.box(containerId), 
				Int32.box(1) }));

		writer.write(com.belnevo.sfxnet.System.String.format("var {0}CheckBox = BelneVo.Ajax.CheckButton.create('{0}','{1}','{2}','{3}',{4});", 
				new com.belnevo.sfxnet.System.Object[] {  com.belnevo.sfxnet.System.String.box(this.mergeYearsCheckBox.getClientID()), 
				com.belnevo.sfxnet.System.String.box(clientID), 
				com.belnevo.sfxnet.System.String.box(this.mergeYearsCheckBox.getID()), 
				com.belnevo.sfxnet.System.String.box(containerId), 
				Int32.box(1) }));
	}

	public static Assembly GetAssembly()
	{
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
	}
}
