/*
 * Shows and edits a fixed-size numeric interval grouping. setGroupMembership passes the membership
 * to the inner groupMembershipControl, which stays the store that getGroupMembership reads, then
 * fills the origin and size labels and up-downs from it. The child control fields must already be
 * assigned before that call. The membership must be a NumericDataField.FixedSizeIntervalGrouping,
 * or the cast fails.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.server.internal.Internal.UI.NumericUpDown;
import com.belnevo.sfxnet.internal.TextLabel;
import com.belnevo.sfxnet.internal.UserControlBase;

public class NumericFixedSizeIntervalGroupMembershipUserControl extends UserControlBase
{
	protected GroupMembershipUserControl groupMembershipControl = null;
	protected TextLabel originLabel = null;
	protected TextLabel sizeLabel = null;
	protected NumericUpDown originUpDown = null;
	protected NumericUpDown sizeUpDown = null;

	public DataField.IGroupMembership getGroupMembership()
	{
		return groupMembershipControl.getGroupMembership();
	}
	public void setGroupMembership(final DataField.IGroupMembership groupMembership)
	{
		groupMembershipControl.setGroupMembership(groupMembership);
		NumericDataField.FixedSizeIntervalGrouping grouping = (NumericDataField.FixedSizeIntervalGrouping)groupMembership;

		originLabel.setText(com.belnevo.server.internal.data.DataResources.getUIGroupingOrigin());
		// Origin and size are cast to Double before unboxing, so the grouping must hold Double
		// values.
		originUpDown.setValue(((Double)grouping.getOrigin()).doubleValue());

		sizeLabel.setText(com.belnevo.server.internal.data.DataResources.getUIGroupingSize());
		sizeUpDown.setValue(((Double)grouping.getSize()).doubleValue());
		sizeUpDown.setMinimum(1.0);

		// The precision comes from the grouping's data field, which must be a NumericDataField;
		// only the size up-down receives it here.
		NumericDataField field = (NumericDataField)grouping.getDataField();
		sizeUpDown.setPrecision(field.getPrecision());
	}

	/**
	 Initializes this instance by creating a shallow copy of another instance.
	 
	 @param source Instance from which to copy data.
	 @return This instance.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((NumericFixedSizeIntervalGroupMembershipUserControl)source);
		
		// Fields are copied by reference, so the copy shares the same child controls and the same
		// membership store.
		groupMembershipControl = ((NumericFixedSizeIntervalGroupMembershipUserControl)source).groupMembershipControl;
		originLabel = ((NumericFixedSizeIntervalGroupMembershipUserControl)source).originLabel;
		sizeLabel = ((NumericFixedSizeIntervalGroupMembershipUserControl)source).sizeLabel;
		originUpDown = ((NumericFixedSizeIntervalGroupMembershipUserControl)source).originUpDown;
		sizeUpDown = ((NumericFixedSizeIntervalGroupMembershipUserControl)source).sizeUpDown;
		
		return this;
	}
	
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
	}
}
