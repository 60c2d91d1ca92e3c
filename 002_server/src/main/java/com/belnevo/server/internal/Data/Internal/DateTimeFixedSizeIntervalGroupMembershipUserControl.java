/*
 * Control that edits a fixed-size date interval grouping, given as an origin date and a size span.
 * setGroupMembership gives the membership to the inner group membership control, then casts it to
 * FixedSizeIntervalGrouping to fill the labels and editors. getMembership reads the membership
 * back from that inner control, not from the editors. The five child-control fields start null and
 * must be assigned before setGroupMembership runs, or it throws NullPointerException.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.server.internal.Internal.UI.DateTimePicker;
import com.belnevo.server.internal.Internal.UI.TimeSpanEdit;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.internal.TextLabel;
import com.belnevo.sfxnet.internal.UserControlBase;

public class DateTimeFixedSizeIntervalGroupMembershipUserControl extends UserControlBase
{
	/**
	 * Gets the membership information for the group.
	 * @return The membership information for the group.
	 */
	public DataField.IGroupMembership getMembership()
	{
		return groupMembershipControl.getGroupMembership();
	}

	/**
	 * Sets the membership information and fills the editors from its grouping.
	 * @param value The membership information for the group.
	 */
	public void setGroupMembership(DataField.IGroupMembership value)
	{
		groupMembershipControl.setGroupMembership(value);

		// The cast throws ClassCastException for any other grouping type, after the inner control
		// has already received the value.
		DateTimeDataField.FixedSizeIntervalGrouping groupInfo = (DateTimeDataField.FixedSizeIntervalGrouping) value;
		originLabel.setText(DataResources.getUIGroupingOrigin());
		datePicker.setDateValue((DateTime) groupInfo.getOrigin());
		// Shows only the date part, in month/day/year order.
		datePicker.setCustomFormat("MM/dd/yyyy");
		sizeLabel.setText(DataResources.getUIGroupingSize());
		sizeEdit.setValue((TimeSpan) groupInfo.getSize());
		// A minimum of one millisecond (days, hours, minutes, seconds, ms) keeps the size from
		// being zero.
		sizeEdit.setMinimum(new TimeSpan(0, 0, 0, 0, 1));
		// A custom display format replaces the editor's format only when it is non-empty.
		if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(groupInfo.getTimeSpanDisplayFormat()))
			sizeEdit.setFormat(groupInfo.getTimeSpanDisplayFormat());
	}

	protected DateTimePicker datePicker = null;

	protected GroupMembershipUserControl groupMembershipControl = null;

	protected TextLabel originLabel = null;

	protected TextLabel sizeLabel = null;

	protected TimeSpanEdit sizeEdit = null;

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object objSource)
	{
		// Copies child-control references, so the copy and the source share the same controls.
		super._shallowCopyFrom((DateTimeFixedSizeIntervalGroupMembershipUserControl) objSource);
		datePicker = ((DateTimeFixedSizeIntervalGroupMembershipUserControl) objSource).datePicker;
		groupMembershipControl = ((DateTimeFixedSizeIntervalGroupMembershipUserControl) objSource).groupMembershipControl;
		originLabel = ((DateTimeFixedSizeIntervalGroupMembershipUserControl) objSource).originLabel;
		sizeLabel = ((DateTimeFixedSizeIntervalGroupMembershipUserControl) objSource).sizeLabel;
		sizeEdit = ((DateTimeFixedSizeIntervalGroupMembershipUserControl) objSource).sizeEdit;

		return this;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
