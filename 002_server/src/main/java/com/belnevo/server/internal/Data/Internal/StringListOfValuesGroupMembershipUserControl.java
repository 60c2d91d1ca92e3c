/*
 * Edits a list-of-values grouping for a string field. setGroupMembership stores the membership and
 * checks it with a cast. It then fills the groups list with the grouping's items plus a trailing
 * add entry, and fills both labels from resources. _shallowCopyFrom makes a copy that shares the
 * same child controls and membership.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.TextLabel;
import com.belnevo.sfxnet.internal.UserControlBase;

public class StringListOfValuesGroupMembershipUserControl extends UserControlBase
{
	/**
	 * List bound to the grouping's items followed by the add entry; see populateValues.
	 */
	protected EditableCheckedListBox groupsList = null;
	protected EditableCheckedListBox groupValuesList = null;
	private DataField.IGroupMembership membership = null;
	protected TextLabel groupTitleLabel = null;
	protected TextLabel groupValuesLabel = null;

	public DataField.IGroupMembership getMembership()
	{
		return this.membership;
	}

	public void setGroupMembership(DataField.IGroupMembership membership)
	{
		// The field is assigned before the cast, so a membership of the wrong type is already
		// stored when the ClassCastException is thrown.
		this.membership = membership;

		// the cast checks that the membership is a list of values grouping
		StringDataField.ListOfValuesGrouping listOfValuesGrouping = (StringDataField.ListOfValuesGrouping)membership;

		populateValues();

		this.groupTitleLabel.setText(DataResources.getUIGroupingGroupTitle());
		this.groupValuesLabel.setText(DataResources.getUIGroupingGroupValues());
	}

	/**
	 * Reads the stored membership, so setGroupMembership must have set it first.
	 */
	private void populateValues()
	{
		StringDataField.ListOfValuesGrouping listOfValuesGrouping = (StringDataField.ListOfValuesGrouping)this.membership;

		List list = new List(listOfValuesGrouping.getItems());
		// placeholder entry used to add a new value
		list.add(new StringDataField.ListOfValuesItem("< Add new >", new String[0]));

		// The data source must be set before dataBind, which binds whatever source is current.
		this.groupsList.setDataSource(list);

		this.groupsList.dataBind();
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((StringListOfValuesGroupMembershipUserControl)source);

		// Only references are copied, so the copy and the source drive the same child controls.
		this.groupsList = ((StringListOfValuesGroupMembershipUserControl)source).groupsList;
		this.groupValuesList = ((StringListOfValuesGroupMembershipUserControl)source).groupValuesList;
		this.membership = ((StringListOfValuesGroupMembershipUserControl)source).membership;
		this.groupTitleLabel = ((StringListOfValuesGroupMembershipUserControl)source).groupTitleLabel;
		this.groupValuesLabel = ((StringListOfValuesGroupMembershipUserControl)source).groupValuesLabel;

		return this;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
