/*
 * User control for editing one string interval grouping. setGroupMembership sets the label texts,
 * loads the title, from and to of the selected interval into three text boxes, and adds a new
 * IntervalEditUserControl for the grouping to the controls container. writeScript then emits that
 * interval editor's script, followed by client create calls for the three boxes and the button.
 * The label, box, button and container fields start null, and in this class only _shallowCopyFrom
 * assigns them, so they must be set before setGroupMembership or writeScript runs.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Button;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ControlReference;
import com.belnevo.sfxnet.internal.TextLabel;
import com.belnevo.sfxnet.internal.UserControlBase;

/**
An editor used to edit the string interval grouping
*/
public class StringIntervalGroupMembershipUserControl extends UserControlBase implements IClientScriptControl
{
	public StringIntervalGroupMembershipUserControl()
	{
		super();
	}

	public DataField.IGroupMembership getGroupMembership()
	{
		return m_groupMembership;
	}

	/**
	 * Each call adds another interval editor to controls, while m_intervalEditor keeps only the
	 * latest one. A second call therefore leaves two editors in the container.
	 */
	public void setGroupMembership(DataField.IGroupMembership value)
	{
		m_groupMembership = value;

		// value must be a StringDataField.IntervalGrouping, or this cast throws
		// ClassCastException. A null value passes the cast but fails at the later getSelectedIndex
		// call.
		StringDataField.IntervalGrouping grouping = (StringDataField.IntervalGrouping)value;

		titleLabel.setText(DataResources.getUIGroupingGroupTitle());
		fromLabel.setText(DataResources.getUIGroupingFrom());
		toLabel.setText(DataResources.getUIGroupingTo());
		// Loads the boxes only when the selected index lies in [0, count). With 3 intervals, an
		// index of -1 or 3 skips this block, and the boxes keep their current text and enabled
		// state.
		if(grouping.getSelectedIndex() >= 0 && grouping.getSelectedIndex() < grouping.getIntervals().getCount())
		{
			// The same interval is fetched by index for each of the three boxes; only its title,
			// from and to are read.
			titleBox.setText(((StringDataField.IntervalDefinition)grouping.getIntervals().get(grouping.getSelectedIndex())).getTitle());
			fromBox.setText(((StringDataField.IntervalDefinition)grouping.getIntervals().get(grouping.getSelectedIndex())).getFrom());
			toBox.setText(((StringDataField.IntervalDefinition)grouping.getIntervals().get(grouping.getSelectedIndex())).getTo());
			titleBox.setEnabled(true);
			fromBox.setEnabled(true);
			toBox.setEnabled(true);
		}
		// The interval editor gets a fixed 263 by 30 size and the fixed id
		// "m_intervalEditUserControl" on every call.
		IntervalEditUserControl<Integer, Integer> temp = new IntervalEditUserControl<Integer, Integer>();
		temp.setStringGrouping(grouping);
		temp.setWidth(Unit.valueOf(263));
		temp.setHeight(Unit.valueOf(30));
		temp.setID("m_intervalEditUserControl");
		m_intervalEditor = temp;
		controls.getControls().Add(m_intervalEditor);
	}

	/**
	 * m_index is read and written only by getOrder, setOrder and _shallowCopyFrom.
	 */
	public int getOrder()
	{
		return m_index;
	}

	public void setOrder(int value)
	{
		m_index = value;
	}

	/**
	 * m_intervalEditor is null until setGroupMembership has run, so writeScript needs that call
	 * first. The interval editor's script is written before the boxes' scripts.
	 */
	public void writeScript(HtmlTextWriter writer, String clientUniqueID, String ajaxFullFramework)
	{
		((IClientScriptControl)m_intervalEditor).writeScript(writer, clientUniqueID, ajaxFullFramework);
		// Each create call uses the control's client id both as the variable-name prefix and as
		// the first argument, with a constant 1 as the last argument. The TextBox and
		// ButtonControl suffixes keep the variable names apart.
		writer.writeText(com.belnevo.sfxnet.System.String.format("var {0}TextBox = BelneVo.Ajax.TextBox.create('{0}','{1}','{2}','{3}',{4});", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.valueOf(titleBox.getClientID()), com.belnevo.sfxnet.System.String.valueOf(clientUniqueID), com.belnevo.sfxnet.System.String.valueOf(titleBox.getID()), com.belnevo.sfxnet.System.String.valueOf(ajaxFullFramework), Int32.valueOf(1)}));
		writer.writeText(com.belnevo.sfxnet.System.String.format("var {0}TextBox = BelneVo.Ajax.TextBox.create('{0}','{1}','{2}','{3}',{4});", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.valueOf(fromBox.getClientID()), com.belnevo.sfxnet.System.String.valueOf(clientUniqueID), com.belnevo.sfxnet.System.String.valueOf(fromBox.getID()), com.belnevo.sfxnet.System.String.valueOf(ajaxFullFramework), Int32.valueOf(1)}));
		writer.writeText(com.belnevo.sfxnet.System.String.format("var {0}TextBox = BelneVo.Ajax.TextBox.create('{0}','{1}','{2}','{3}',{4});", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.valueOf(toBox.getClientID()), com.belnevo.sfxnet.System.String.valueOf(clientUniqueID), com.belnevo.sfxnet.System.String.valueOf(toBox.getID()), com.belnevo.sfxnet.System.String.valueOf(ajaxFullFramework), Int32.valueOf(1)}));
		writer.writeText(com.belnevo.sfxnet.System.String.format("var {0}ButtonControl = BelneVo.Ajax.ButtonControl.create('{0}','{1}','{2}','{3}',{4});", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.valueOf(button.getClientID()), com.belnevo.sfxnet.System.String.valueOf(clientUniqueID), com.belnevo.sfxnet.System.String.valueOf(button.getID()), com.belnevo.sfxnet.System.String.valueOf(ajaxFullFramework), Int32.valueOf(1)}));
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		// Copies references only, so this control and the source share the same child controls and
		// group membership.
		super._shallowCopyFrom((StringIntervalGroupMembershipUserControl)obj);
		m_index = ((StringIntervalGroupMembershipUserControl)obj).m_index;
		button = ((StringIntervalGroupMembershipUserControl)obj).button;
		m_groupMembership = ((StringIntervalGroupMembershipUserControl)obj).m_groupMembership;
		controls = ((StringIntervalGroupMembershipUserControl)obj).controls;
		m_intervalEditor = ((StringIntervalGroupMembershipUserControl)obj).m_intervalEditor;
		fromLabel = ((StringIntervalGroupMembershipUserControl)obj).fromLabel;
		titleLabel = ((StringIntervalGroupMembershipUserControl)obj).titleLabel;
		toLabel = ((StringIntervalGroupMembershipUserControl)obj).toLabel;
		fromBox = ((StringIntervalGroupMembershipUserControl)obj).fromBox;
		titleBox = ((StringIntervalGroupMembershipUserControl)obj).titleBox;
		toBox = ((StringIntervalGroupMembershipUserControl)obj).toBox;
		return this;
	}
	protected Button button = null;
	protected ControlReference controls = null;
	protected TextLabel fromLabel = null;
	protected TextLabel titleLabel = null;
	protected TextLabel toLabel = null;
	protected TextBox fromBox = null;
	protected TextBox titleBox = null;
	protected TextBox toBox = null;
	private int m_index = 0;
	private DataField.IGroupMembership m_groupMembership = null;
	private IntervalEditUserControl<Integer, Integer> m_intervalEditor = null;

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

}
