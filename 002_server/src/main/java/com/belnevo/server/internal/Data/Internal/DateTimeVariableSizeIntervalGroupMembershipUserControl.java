/*
 * Edits one variable-size date interval grouping. setGroupMembership loads the grouping's origin,
 * its display formats and the selected interval's title and size into the child controls. It then
 * creates or reuses an IntervalEditUserControl inside intervalContainer and fills rangeLabel
 * through that editor. getRangeText and writeScript both read intervalEditor, so
 * setGroupMembership must run before either of them.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.server.internal.Internal.UI.DateTimePicker;
import com.belnevo.server.internal.Internal.UI.TimeSpanEdit;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Button;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ControlReference;
import com.belnevo.sfxnet.internal.UserControlBase;
import com.belnevo.sfxnet.internal.TextLabel;

public class DateTimeVariableSizeIntervalGroupMembershipUserControl extends UserControlBase implements IClientScriptControl
{
	/**
	 * Position value used only by getOrder and setOrder; nothing else in this class reads it.
	 */
	private int intervalIndex = 0;
	protected Button deleteButton = null;
	protected DateTimePicker datePicker = null;
	private DataField.IGroupMembership groupMembership = null;
	protected ControlReference intervalContainer = null;
	/**
	 * Stays null until the first setGroupMembership call, and getRangeText and writeScript
	 * dereference it without a null check.
	 */
	private IntervalEditUserControl<DateTime, TimeSpan> intervalEditor = null;
	protected TextLabel groupSizeLabel = null;
	protected TextLabel groupTitleLabel = null;
	protected TextLabel rangeLabel = null;
	protected TextLabel originLabel = null;
	protected TextBox titleTextBox = null;
	protected TimeSpanEdit sizeEdit = null;

	public DataField.IGroupMembership getGroupMembership()
	{
		return this.groupMembership;
	}

	/**
	 * The value is stored first and then cast, so a grouping of any other type throws
	 * ClassCastException at the cast after groupMembership has already been set.
	 */
	public void setGroupMembership(DataField.IGroupMembership value)
	{
		this.groupMembership = value;

		DateTimeDataField.VariableSizeIntervalGrouping grouping = (DateTimeDataField.VariableSizeIntervalGrouping)value;

		this.originLabel.setText(DataResources.getUIGroupingOrigin());
		this.datePicker.setDateValue((DateTime)grouping.getOrigin());
		// This fixed month/day/year pattern is only a default; the check below replaces it when
		// the grouping supplies a non-empty date-time format.
		this.datePicker.setCustomFormat("MM/dd/yyyy");
		this.groupTitleLabel.setText(DataResources.getUIGroupingGroupTitle());
		this.groupSizeLabel.setText(DataResources.getUIGroupingSize());

		// When the grouping's time-span format is null or empty, sizeEdit keeps whatever format it
		// already had.
		if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(grouping.getTimeSpanDisplayFormat()))
			this.sizeEdit.setFormat(grouping.getTimeSpanDisplayFormat());

		if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(grouping.getDateTimeDisplayFormat()))
			this.datePicker.setCustomFormat(grouping.getDateTimeDisplayFormat());

		// Only an index in [0, count) fills and enables the title and size fields. With three
		// intervals, an index of 3 or -1 skips the block, and neither control is cleared or
		// disabled here.
		if (grouping.getSelectedInterval() >= 0 && grouping.getSelectedInterval() < grouping.getIntervals().getCount())
		{
			this.titleTextBox.setText(((DataField.IntervalDefinition)grouping.getIntervals().getItem(grouping.getSelectedInterval())).getTitle());
			this.sizeEdit.setValue((TimeSpan)((DataField.IntervalDefinition)grouping.getIntervals().getItem(grouping.getSelectedInterval())).getSize());

			this.titleTextBox.setEnabled(true);
			this.sizeEdit.setEnabled(true);
		}

		// The first call adds the editor to intervalContainer; later calls reuse it.
		boolean isNewEditor = this.intervalEditor == null;
		// Grouping, size and ID are reapplied on every call, so a reused editor also picks up a
		// new grouping.
		IntervalEditUserControl editControl = isNewEditor ? new IntervalEditUserControl() : this.intervalEditor;
		editControl.setSizeGrouping(grouping);
		editControl.setWidth(Unit.pixel(263));
		editControl.setHeight(Unit.pixel(30));
		editControl.setID("m_intervalEditUserControl");
		// Assigned before getRangeText runs, because that method reads both the grouping and the
		// selected index through this field.
		this.intervalEditor = editControl;
		if (isNewEditor)
			this.intervalContainer.getControls().Add(this.intervalEditor);

		this.rangeLabel.setText(getRangeText());
	}

	public int getOrder()
	{
		return this.intervalIndex;
	}

	public void setOrder(int value)
	{
		this.intervalIndex = value;
	}

	private String getRangeText()
	{
		// Walks the intervals from the origin to find the bounds of the selected one.
		DateTime start = ((DateTime)this.intervalEditor.getSizeGrouping().getOrigin()).copy();
		// The selected index comes from the editor, not from grouping.getSelectedInterval. If no
		// interval matches, start ends at the origin plus every size, and end keeps the value of a
		// freshly constructed DateTime.
		DateTime end = new DateTime().copy();
		int index = 0;
		try
		{
			for (IEnumerator enumerator = ((IEnumerable)this.intervalEditor.getSizeGrouping().getIntervals()).getEnumerator(); enumerator.moveNext(); )
			{
				DataField.IntervalDefinition definition = (DataField.IntervalDefinition)enumerator.getCurrent();
				// The post-increment compares before counting up, so the first interval matches
				// selected index 0. For example, with origin 09:00, sizes 1h, 2h and 30m, and
				// index 1: start moves to 10:00, then end becomes 12:00.
				if (index++ == this.intervalEditor.getSelectedIndex())
				{
					end.assign(DateTime.add(start.copy(), ((TimeSpan)definition.getSize()).copy()));
					break;
				}
				start.assign(DateTime.add(start.copy(), ((TimeSpan)definition.getSize()).copy()));
			}

		}
		finally
		{
		}

		// Both bounds are formatted by the grouping's data field through formatValue, not with the
		// picker's custom format, and are joined as "start - end".
		return com.belnevo.sfxnet.System.String.format("{0} - {1}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(this.intervalEditor.getSizeGrouping().getDataField().formatValue(start.copy())), com.belnevo.sfxnet.System.String.box(this.intervalEditor.getSizeGrouping().getDataField().formatValue(end.copy())) });
	}

	/**
	 * Each child control writes its own script first, then two declarations are appended. Their
	 * variable names are built from client IDs: a title box with client ID "t" gives "var
	 * tTextBox". Each cast throws if that child does not implement IClientScriptControl.
	 */
	public void writeScript(HtmlTextWriter writer, String clientID, String dateFormat)
	{
		((IClientScriptControl)this.datePicker).writeScript(writer, clientID, dateFormat);

		((IClientScriptControl)this.sizeEdit).writeScript(writer, clientID, dateFormat);

		((IClientScriptControl)this.intervalEditor).writeScript(writer, clientID, dateFormat);

		writer.write(
				com.belnevo.sfxnet.System.String.format(
						"var {0}TextBox = BelneVo.Ajax.TextBox.create('{0}','{1}','{2}','{3}',{4});",
						new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(this.titleTextBox.getClientID()), com.belnevo.sfxnet.System.String.box(clientID), com.belnevo.sfxnet.System.String.box(this.titleTextBox.getID()), com.belnevo.sfxnet.System.String.box(dateFormat), Int32.box(1) }));

		// Follows the same pattern for the delete button, passing its client ID, the outer
		// clientID, its server ID, dateFormat and the literal 1.
		writer.write(
				com.belnevo.sfxnet.System.String.format(
						"var {0}ButtonControl = BelneVo.Ajax.ButtonControl.create('{0}','{1}','{2}','{3}',{4});",
						new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(this.deleteButton.getClientID()), com.belnevo.sfxnet.System.String.box(clientID), com.belnevo.sfxnet.System.String.box(this.deleteButton.getID()), com.belnevo.sfxnet.System.String.box(dateFormat), Int32.box(1) }));
	}

	/**
	 * Copies every field by reference, so the copy shares the source's child controls, interval
	 * editor and group membership. The cast throws if source is another class.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((DateTimeVariableSizeIntervalGroupMembershipUserControl)source);
		DateTimeVariableSizeIntervalGroupMembershipUserControl src = (DateTimeVariableSizeIntervalGroupMembershipUserControl)source;
		this.intervalIndex = src.intervalIndex;
		this.deleteButton = src.deleteButton;
		this.datePicker = src.datePicker;
		this.groupMembership = src.groupMembership;
		this.intervalContainer = src.intervalContainer;
		this.intervalEditor = src.intervalEditor;
		this.groupSizeLabel = src.groupSizeLabel;
		this.groupTitleLabel = src.groupTitleLabel;
		this.rangeLabel = src.rangeLabel;
		this.originLabel = src.originLabel;
		this.titleTextBox = src.titleTextBox;
		this.sizeEdit = src.sizeEdit;
		return this;
	}

	/**
	 * Returns a new BelneVo_WebForms_Data_8 instance on each call.
	 */
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
