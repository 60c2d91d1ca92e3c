/*
 * Edits a fixed-size interval grouping for a time span field. setMembership first passes the
 * membership to the shared group membership control, which also serves getMembership. It then
 * requires a FixedSizeIntervalGrouping and shows its origin and size in two time span edits. The
 * size edit is given a lower bound, and both edits get the same display format.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.TimeSpanDataField;
import com.belnevo.server.internal.Internal.UI.TimeSpanEdit;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.internal.TextLabel;
import com.belnevo.sfxnet.internal.UserControlBase;

public class TimeSpanFixedSizeIntervalGroupMembershipUserControl extends UserControlBase
{
	protected GroupMembershipUserControl groupMembershipControl = null;
	protected TextLabel originLabel = null;
	protected TextLabel sizeLabel = null;
	protected TimeSpanEdit originEdit = null;
	protected TimeSpanEdit sizeEdit = null;

	/**
	 * No membership is stored here; it is read back from groupMembershipControl, so setMembership
	 * must have been called.
	 */
	public DataField.IGroupMembership getMembership()
	{
		return this.groupMembershipControl.getGroupMembership();
	}

	public void setMembership(DataField.IGroupMembership membership)
	{
		// The inner control receives the membership before the cast, so a wrong grouping type has
		// already been handed on when ClassCastException is thrown.
		this.groupMembershipControl.setGroupMembership(membership);

		TimeSpanDataField.FixedSizeIntervalGrouping fixedSizeIntervalGrouping = (TimeSpanDataField.FixedSizeIntervalGrouping)membership;

		this.originLabel.setText(DataResources.getUIGroupingOrigin());
		this.originEdit.setValue((TimeSpan)fixedSizeIntervalGrouping.getOrigin());

		this.sizeLabel.setText(DataResources.getUIGroupingSize());
		this.sizeEdit.setValue((TimeSpan)fixedSizeIntervalGrouping.getSize());

		// the interval size is at least one millisecond
		this.sizeEdit.setMinimum(new TimeSpan(0, 0, 0, 0, 1));

		// Both edits always share one format, so origin and size display alike.
		if(!com.belnevo.sfxnet.System.String.isNullOrEmpty(fixedSizeIntervalGrouping.getDisplayFormat()))
		{
			this.originEdit.setFormat(fixedSizeIntervalGrouping.getDisplayFormat());
			this.sizeEdit.setFormat(fixedSizeIntervalGrouping.getDisplayFormat());
		}
		else
		{
			// Fallback pattern used when the grouping's display format is null or empty.
			this.originEdit.setFormat("h:m:s l");
			this.sizeEdit.setFormat("h:m:s l");
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((TimeSpanFixedSizeIntervalGroupMembershipUserControl)source);

		// References are copied, so the copy drives the same child controls as the source.
		this.groupMembershipControl = ((TimeSpanFixedSizeIntervalGroupMembershipUserControl)source).groupMembershipControl;
		this.originLabel = ((TimeSpanFixedSizeIntervalGroupMembershipUserControl)source).originLabel;
		this.sizeLabel = ((TimeSpanFixedSizeIntervalGroupMembershipUserControl)source).sizeLabel;
		this.originEdit = ((TimeSpanFixedSizeIntervalGroupMembershipUserControl)source).originEdit;
		this.sizeEdit = ((TimeSpanFixedSizeIntervalGroupMembershipUserControl)source).sizeEdit;

		return this;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
