/*
 * Shows and edits one interval of a variable-size numeric grouping. setGroupMembership stores the
 * membership, fills the labels and the origin and size inputs, and loads the selected interval's
 * title and size. It then creates or reuses an IntervalEditUserControl held in intervalContainer
 * and finally sets the range label that formatIntervalRange computes from that editor. writeScript
 * dereferences the interval editor, so setGroupMembership must run before it.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.server.internal.Internal.UI.NumericUpDown;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Button;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ControlReference;
import com.belnevo.sfxnet.internal.TextLabel;
import com.belnevo.sfxnet.internal.UserControlBase;

public class NumericVariableSizeIntervalGroupMembershipUserControl extends UserControlBase implements IClientScriptControl
{
	/**
	 * Backing value for getOrder and setOrder; it is stored and copied but has no effect on
	 * rendering here.
	 */
	private int intervalIndex = 0;
	protected Button actionButton = null;
	private DataField.IGroupMembership groupMembership = null;
	protected ControlReference intervalContainer = null;
	private IntervalEditUserControl<Double, Double> intervalEdit = null;
	protected TextLabel groupSizeLabel = null;
	protected TextLabel groupTitleLabel = null;
	protected TextLabel rangeLabel = null;
	protected TextLabel originLabel = null;
	protected NumericUpDown originUpDown = null;
	protected NumericUpDown sizeUpDown = null;
	protected TextBox titleTextBox = null;

	public DataField.IGroupMembership getGroupMembership()
	{
		return groupMembership;
	}
	public void setGroupMembership(final DataField.IGroupMembership groupMembership)
	{
		this.groupMembership = groupMembership;
		// The cast requires a NumericDataField.VariableSizeIntervalGrouping, and the grouping's
		// data field must be a NumericDataField for the precision lookups below.
		NumericDataField.VariableSizeIntervalGrouping grouping = (NumericDataField.VariableSizeIntervalGrouping)groupMembership;

		originLabel.setText(com.belnevo.server.internal.data.DataResources.getUIGroupingOrigin());
		originUpDown.setValue(((Double)grouping.getOrigin()).doubleValue());

		groupTitleLabel.setText(com.belnevo.server.internal.data.DataResources.getUIGroupingGroupTitle());
		groupSizeLabel.setText(com.belnevo.server.internal.data.DataResources.getUIGroupingSize());

		NumericDataField field = (NumericDataField)grouping.getDataField();
		sizeUpDown.setPrecision(field.getPrecision());

		originUpDown.setPrecision(field.getPrecision());

		// The title and size inputs are loaded and enabled only for a valid selected index. For
		// example, with three intervals, indices 0 to 2 qualify, while -1 or 3 leaves both inputs
		// as they were.
		if (grouping.getSelectedInterval() >= 0 && grouping.getSelectedInterval() < grouping.getIntervals().getCount())
		{
			titleTextBox.setText(((DataField.IntervalDefinition)grouping.getIntervals().g(grouping.getSelectedInterval())).getTitle());
			sizeUpDown.setValue(((Double)((DataField.IntervalDefinition)grouping.getIntervals().g(grouping.getSelectedInterval())).getSize()).doubleValue());
			titleTextBox.setEnabled(true);
			sizeUpDown.setEnabled(true);
		}

		// The first call adds the interval editor to intervalContainer; later calls reuse it.
		boolean isNewEditor = intervalEdit == null;
		IntervalEditUserControl<Double, Double> userControl = isNewEditor ? new IntervalEditUserControl<Double, Double>() : intervalEdit;
		// The grouping, size and ID are reapplied on every call, whether the editor is new or
		// reused.
		userControl.setSizeGrouping(grouping);
		userControl.setWidth(Unit.dy(263));
		userControl.setHeight(Unit.dy(30));
		userControl.setID("m_intervalEditUserControl");

		intervalEdit = userControl;
		if (isNewEditor)
			intervalContainer.oO().Add(intervalEdit);

		// This step comes last because formatIntervalRange reads the grouping from intervalEdit,
		// which is assigned just above.
		rangeLabel.setText(this.formatIntervalRange());
	}

	public int getOrder()
	{
		return intervalIndex;
	}
	public void setOrder(final int value)
	{
		intervalIndex = value;
	}

	private String formatIntervalRange()
	{
		// The start is the origin plus the sizes of all intervals before the selected one, and the
		// end adds the selected interval's size. For example, origin 10, sizes 5, 20 and 7, and
		// selected index 1 give 15 and 35, shown as "15 - 35" after formatting.
		double offset = (Double)intervalEdit.getSizeGrouping().getOrigin();
		double end = 0.0;
		int i = 0;
		IEnumerator it = ((IEnumerable)intervalEdit.getSizeGrouping().getIntervals()).x();

		while (it.D())
		{
			DataField.IntervalDefinition interval = (DataField.IntervalDefinition)it.W();

			// The selection comes from the interval editor's selected index, not the grouping's.
			// If that index matches no position, the loop finishes with offset equal to the origin
			// plus every size and end left at 0.0.
			if (i == intervalEdit.getSelectedIndex())
			{
				end = offset + (Double)interval.getSize();
				break;
			}

			offset += (Double)interval.getSize();

			i++;
		}

		// Both ends are formatted through the grouping's data field before being joined with a
		// dash.
		return com.belnevo.sfxnet.System.String.c("{0} - {1}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.bi(intervalEdit.getSizeGrouping().getDataField().formatValue(com.belnevo.sfxnet.System.Double.i(offset))), com.belnevo.sfxnet.System.String.bi(intervalEdit.getSizeGrouping().getDataField().formatValue(com.belnevo.sfxnet.System.Double.i(end))) });
	}

	/**
	 * Child scripts are written in a fixed order: origin, size, then the interval editor, each of
	 * which must implement IClientScriptControl. Create calls for the title text box and the
	 * action button follow, both passing 1 as the final argument.
	 */
	public void writeScript(HtmlTextWriter writer, String clientId, String clientTagId)
	{
		((IClientScriptControl)originUpDown).writeScript(writer, clientId, clientTagId);
		((IClientScriptControl)sizeUpDown).writeScript(writer, clientId, clientTagId);
		((IClientScriptControl)intervalEdit).writeScript(writer, clientId, clientTagId);
		// {0} is the control's client identifier and also prefixes the client variable name, with
		// TextBox or ButtonControl appended.
		writer.D(com.belnevo.sfxnet.System.String.c("var {0}TextBox = BelneVo.Ajax.TextBox.create('{0}','{1}','{2}','{3}',{4});", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.bi(titleTextBox.oV()), com.belnevo.sfxnet.System.String.bi(clientId), com.belnevo.sfxnet.System.String.bi(titleTextBox.getID()), com.belnevo.sfxnet.System.String.bi(clientTagId), Int32.ca(1) }));
		writer.D(com.belnevo.sfxnet.System.String.c("var {0}ButtonControl = BelneVo.Ajax.ButtonControl.create('{0}','{1}','{2}','{3}',{4});", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.bi(actionButton.oV()), com.belnevo.sfxnet.System.String.bi(clientId), com.belnevo.sfxnet.System.String.bi(actionButton.getID()), com.belnevo.sfxnet.System.String.bi(clientTagId), Int32.ca(1) }));
	}

	/**
	 Initializes this instance by creating a shallow copy of another instance.
	 
	 @param source Instance from which to copy data.
	 @return This instance.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((NumericVariableSizeIntervalGroupMembershipUserControl)source);
		
		// Every field is copied by reference, so both instances share the same child controls,
		// interval editor and membership.
		intervalIndex = ((NumericVariableSizeIntervalGroupMembershipUserControl)source).intervalIndex;
		actionButton = ((NumericVariableSizeIntervalGroupMembershipUserControl)source).actionButton;
		groupMembership = ((NumericVariableSizeIntervalGroupMembershipUserControl)source).groupMembership;
		intervalContainer = ((NumericVariableSizeIntervalGroupMembershipUserControl)source).intervalContainer;
		intervalEdit = ((NumericVariableSizeIntervalGroupMembershipUserControl)source).intervalEdit;
		groupSizeLabel = ((NumericVariableSizeIntervalGroupMembershipUserControl)source).groupSizeLabel;
		groupTitleLabel = ((NumericVariableSizeIntervalGroupMembershipUserControl)source).groupTitleLabel;
		rangeLabel = ((NumericVariableSizeIntervalGroupMembershipUserControl)source).rangeLabel;
		originLabel = ((NumericVariableSizeIntervalGroupMembershipUserControl)source).originLabel;
		originUpDown = ((NumericVariableSizeIntervalGroupMembershipUserControl)source).originUpDown;
		sizeUpDown = ((NumericVariableSizeIntervalGroupMembershipUserControl)source).sizeUpDown;
		titleTextBox = ((NumericVariableSizeIntervalGroupMembershipUserControl)source).titleTextBox;
		
		return this;
	}
	
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
	}
}
