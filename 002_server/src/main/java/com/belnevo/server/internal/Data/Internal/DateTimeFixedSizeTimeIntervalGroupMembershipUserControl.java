/*
 * Control that edits a fixed-size time-of-day interval grouping: an origin time and a size span.
 * setGroupMembership gives the membership to the inner group membership control, then casts it to
 * FixedSizeTimeIntervalGrouping to fill the labels, the time picker and the span editor.
 * getMembership reads the membership back from the inner control. The child-control fields start
 * null and must be assigned before setGroupMembership runs, or it throws NullPointerException.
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

public class DateTimeFixedSizeTimeIntervalGroupMembershipUserControl extends UserControlBase
{
	/**
	 * Gets the membership information for the group.
	 * @return The membership information for the group.
	 */
	public DataField.IGroupMembership getMembership()
	{
		return this.groupMembershipControl.getGroupMembership();
	}

	/**
	 * Sets the membership information and fills the editors from its grouping.
	 * @param value The membership information for the group.
	 */
	public void setGroupMembership(DataField.IGroupMembership value)
	{
		this.groupMembershipControl.setGroupMembership(value);

		// The cast throws ClassCastException for any other grouping type, after the inner control
		// has already received the value.
		DateTimeDataField.FixedSizeTimeIntervalGrouping groupInfo = (DateTimeDataField.FixedSizeTimeIntervalGrouping) value;
		this.originLabel.setText(DataResources.getUIGroupingOrigin());
		this.datePicker.setDateValue((DateTime) groupInfo.getOrigin());
		// Shows only the time of day, with hours, minutes, seconds and an AM/PM designator.
		this.datePicker.setCustomFormat("hh:mm:ss tt");
		this.sizeLabel.setText(DataResources.getUIGroupingSize());
		// The size comes from getSizeSpan, where the date variant uses a cast of getSize.
		this.sizeEdit.setValue(groupInfo.getSizeSpan());
		// A minimum of one millisecond keeps the size from being zero; the maximum is set from a
		// raw long on the next line.
		this.sizeEdit.setMinimum(new TimeSpan(0, 0, 0, 0, 1));
		this.sizeEdit.setMaximum(new TimeSpan(863999990000L));
		// A default span format is set first, so the grouping's own format, when non-empty,
		// overrides it.
		this.sizeEdit.setFormat("h:m:s l");
		if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(groupInfo.getTimeSpanDisplayFormat()))
			this.sizeEdit.setFormat(groupInfo.getTimeSpanDisplayFormat());
	}

	protected DateTimePicker datePicker = null;

	protected GroupMembershipUserControl groupMembershipControl = null;

	protected TextLabel originLabel = null;

	protected TextLabel sizeLabel = null;

	protected TimeSpanEdit sizeEdit = null;

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object objSource)
	{
		super._shallowCopyFrom((DateTimeFixedSizeTimeIntervalGroupMembershipUserControl) objSource);
		// Copies child-control references, so the copy and the source share the same controls.
		this.datePicker = ((DateTimeFixedSizeTimeIntervalGroupMembershipUserControl) objSource).datePicker;
		this.groupMembershipControl = ((DateTimeFixedSizeTimeIntervalGroupMembershipUserControl) objSource).groupMembershipControl;
		this.originLabel = ((DateTimeFixedSizeTimeIntervalGroupMembershipUserControl) objSource).originLabel;
		this.sizeLabel = ((DateTimeFixedSizeTimeIntervalGroupMembershipUserControl) objSource).sizeLabel;
		this.sizeEdit = ((DateTimeFixedSizeTimeIntervalGroupMembershipUserControl) objSource).sizeEdit;

		return this;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
