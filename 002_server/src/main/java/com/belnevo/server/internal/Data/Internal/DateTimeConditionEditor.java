/*
 * Builds a date condition editor. One content panel holds a number spinner, a drop-down of preset
 * date kinds, a date picker and a level editor. The chosen value is read and written as a
 * VariableDateTime, built from the drop-down's selected index, the spinner's whole number and the
 * picker's date. Client state travels as JSON in a DateTimeConditionEditorState. handleMenuState
 * fills it from the server controls. applyMenuState reads it back into them. writeScript renders
 * the four child controls and emits the script line that creates the client-side editor.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.server.internal.Data.Expressions.PresetVariableDateTimes;
import com.belnevo.server.internal.Data.Expressions.VariableDateTime;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.UI.DateTimePicker;
import com.belnevo.server.internal.Internal.UI.NumericUpDown;
import com.belnevo.server.internal.ContextMenuHost;
import com.belnevo.server.internal.data.DateTimeVariable;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.DropDownList;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ClientContext;
import com.belnevo.sfxnet.internal.JsonSerializer;
import com.belnevo.sfxnet.internal.ListItem;

public class DateTimeConditionEditor extends ConditionEditorBase
{
	/**
	 * One sub-state per child control, filled only by JSON deserialization; handleMenuState and
	 * applyMenuState dereference all four, so a payload missing one fails with a
	 * NullPointerException.
	 */
	public static final class DateTimeConditionEditorState extends com.belnevo.sfxnet.System.Object			
	{
		public ContextMenuControlState dateTypeState = null;
		public ContextMenuControlState levelEditorState = null;
		public ContextMenuControlState numberPickerState = null;
		public ContextMenuControlState pickerState = null;

		public DateTimeConditionEditorState()
		{}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src)
		{
			super._shallowCopyFrom((DateTimeConditionEditorState)(src));
			this.dateTypeState = ((DateTimeConditionEditorState)(src)).dateTypeState;
			this.levelEditorState = ((DateTimeConditionEditorState)(src)).levelEditorState;
			this.numberPickerState = ((DateTimeConditionEditorState)(src)).numberPickerState;
			this.pickerState = ((DateTimeConditionEditorState)(src)).pickerState;

			return this;
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}

	private ClientContext contentPanel = null;
	private DropDownList dateTypeCombo = null;
	private DateTimeLevelEditor levelEditor = null;
	private NumericUpDown numberPicker = null;
	private DateTimePicker picker = null;

	/**
	 * Creates and styles the children first, because populateDateTypes touches the drop-down, the
	 * picker and the spinner and so must run only after all three exist.
	 */
	public DateTimeConditionEditor()
	{
		DateTimePicker tmpPicker = new DateTimePicker();
		tmpPicker.setID("m_picker");
		tmpPicker.setCssClass("SFXRoot SFXFilterTextBox");
		tmpPicker.setWidth(Unit.pixel(198));
		tmpPicker.setHeight(Unit.pixel(18));
		picker = tmpPicker;
		picker.getStyle().set(26, "1px");
		DateTimeLevelEditor tmpLevelEditor = new DateTimeLevelEditor();
		tmpLevelEditor.setID("m_levelEditor");
		tmpLevelEditor.setWidth(Unit.pixel(198));
		tmpLevelEditor.setHeight(Unit.pixel(18));
		levelEditor = tmpLevelEditor;
		ClientContext tmpContentPanel = new ClientContext();
		tmpContentPanel.setID("m_contentPanel");
		tmpContentPanel.setWidth(Unit.pixel(200));
		tmpContentPanel.setHeight(Unit.pixel(70));
		contentPanel = tmpContentPanel;
		levelEditor.getStyle().set(26, "2px");
		contentPanel.getStyle().set(35, "absolute");
		contentPanel.getStyle().set(39, "-5px");
		contentPanel.getStyle().set(21, "0px");
		DropDownList tmpDateTypeCombo = new DropDownList();
		tmpDateTypeCombo.setID("m_dateTypeCombo");
		dateTypeCombo = tmpDateTypeCombo;
		dateTypeCombo.setWidth(Unit.pixel(159));
		dateTypeCombo.setHeight(Unit.pixel(20));
		dateTypeCombo.getStyle().set(35, "relative");
		dateTypeCombo.getStyle().set(21, "2px");
		dateTypeCombo.getStyle().set(39, "-2px");
		NumericUpDown tmpNumberPicker = new NumericUpDown();
		tmpNumberPicker.setID("m_numberPicker");
		numberPicker = tmpNumberPicker;
		numberPicker.getStyle().set(35, "relative");
		numberPicker.getStyle().set(39, "5px");
		numberPicker.setWidth(Unit.pixel(36));
		numberPicker.setHeight(Unit.pixel(20));
		// The spinner starts at its minimum, so its range is 2 to 365.
		numberPicker.setValue(2.0);
		numberPicker.setMinimum(2.0);
		numberPicker.setMaximum(365.0);
		populateDateTypes();
		// Only the content panel is a direct child of this editor; the other four controls are
		// nested inside it in this order.
		getControls().Add(contentPanel);
		contentPanel.getControls().Add(numberPicker);
		contentPanel.getControls().Add(dateTypeCombo);
		contentPanel.getControls().Add(picker);
		contentPanel.getControls().Add(levelEditor);
	}

	@Override
	public DataField getField()
	{
		return super.getField();
	}

	@Override
	public void setField(DataField value)
	{
		// After the base stores the field, the level editor gets it cast to DateTimeDataField, so
		// a field of another type throws ClassCastException here.
		super.setField(value);
		bindLevelEditor();
	}

	public int getLevel()
	{
		return levelEditor.getLevel();
	}

	public void setLevel(int value)
	{
		levelEditor.setLevel(value);
	}

	public VariableDateTime getVariableDateTime()
	{
		// The selected index is passed as the code and the spinner value is truncated to int, so
		// 7.9 becomes 7; the picker date is copied so the result does not share it.
		return VariableDateTime.fromCode(dateTypeCombo.getSelectedIndex(), (int) Decimal.toDouble(numberPicker.getValue()), picker.getDateValue().copy());
	}

	public void setVariableDateTime(VariableDateTime value)
	{
		// Reverse of getVariableDateTime: the picker gets the resolved date, the drop-down index
		// comes from the leaf code, and the spinner gets the X value.
		picker.setDateValue(VariableDateTime.toDateTime(value.copy()));
		DateTimeVariable dtv = DateTimeVariable.fromValue(value.getLeafCode());
		dateTypeCombo.setSelectedIndex(dtv.getValue());
		numberPicker.setValue(value.getXValue());
	}

	public String getDateTypeText()
	{
		return dateTypeCombo.getText();
	}

	public void setDateTypeText(String value)
	{
		dateTypeCombo.setText(value);
	}

	@Override
	protected void copyStateFromCore(ConditionEditorBase source)
	{
		// Copies state only from another date editor; any other source type is ignored. The value
		// is copied before the level.
		DateTimeConditionEditor dte = ((source instanceof DateTimeConditionEditor) ? (DateTimeConditionEditor)(source) : null);
		if (dte != null)
		{
			setVariableDateTime(dte.getVariableDateTime());
			setLevel(dte.getLevel());
		}
	}

	private void bindLevelEditor()
	{
		// The date picker is registered with the level editor each time a field is set.
		levelEditor.setDataField((DateTimeDataField)(getField()));
		levelEditor.getPickers().add(picker);
	}

	@Override
	public void handleMenuState(ContextMenuControlState state)
	{
		JsonSerializer serializer = new JsonSerializer();
		// Takes the client's JSON, overwrites each sub-state with the current server values and
		// writes it back into state.value; the controls themselves are not changed.
		DateTimeConditionEditorState cs = (DateTimeConditionEditorState)(serializer.deserialize(state.value, DateTimeConditionEditorState.class));
		// The picker's display text follows the format for the current level, so a level change
		// changes how the date is shown.
		DateTimePicker.setDisplayText(cs.pickerState, DateTimeLevelEditor.getFormatAt(getLevel()));
		DateTimePicker.setStateDate(cs.pickerState, VariableDateTime.toDateTime(getVariableDateTime().copy()).copy());
		cs.levelEditorState.value = Int32.box(getLevel()).ToString();
		// The same rules as writeScript: the picker is enabled only at index 0, and the spinner is
		// shown only for indexes above 15.
		cs.pickerState.enabled = (dateTypeCombo.getSelectedIndex() == 0);
		cs.numberPickerState.visible = (dateTypeCombo.getSelectedIndex() > 15);
		cs.numberPickerState.value = Int32.box(getVariableDateTime().getXValue()).ToString();
		// Sends the preset's name, which applyMenuState turns back into a value with Enum.parse.
		cs.dateTypeState.value = PresetVariableDateTimes.Underlying.of(getVariableDateTime().getLeafCode()).ToString();
		state.value = serializer.serialize(cs);
	}

	@Override
	public void prepareRender(HtmlTextWriter writer)
	{
		// Refreshes the level editor's items before the base class renders, so the rendered list
		// matches the current field and level.
		levelEditor.refreshItems();
		levelEditor.setTabIndex(0);
		picker.setTabIndex(0);

		super.prepareRender(writer);
	}

	@Override
	public void writeScript(HtmlTextWriter writer, String divISt, String boxISt)
	{
		// Repeats the index rules before rendering; the spinner is also hidden whenever this
		// editor is not visible.
		picker.setEnabled(dateTypeCombo.getSelectedIndex() == 0);
		numberPicker.setVisible(isVisible() && dateTypeCombo.getSelectedIndex() > 15);
		ContextMenuHost.RenderContext ts = new ContextMenuHost.RenderContext(writer, divISt, boxISt);
		ContextMenuHost.renderControl(ts, picker);
		ContextMenuHost.renderControl(ts, numberPicker);
		ContextMenuHost.renderControl(ts, levelEditor);
		ContextMenuHost.renderControl(ts, dateTypeCombo);

		// The client object's variable name and its first id argument both come from getID(); the
		// index is written unquoted as a number, and the last argument is the panel's client id,
		// not its server id.
		writer.writeLine("var {0} = Data.Ajax.DateTimeConditionEditor.create('{0}','{1}','{2}','{3}',{4},'{5}','{6}','{7}','{8}', '{9}');",
		new com.belnevo.sfxnet.System.Object[] {
			com.belnevo.sfxnet.System.String.wrap(getID()),
			com.belnevo.sfxnet.System.String.wrap(divISt),
			com.belnevo.sfxnet.System.String.wrap(getID()),
			com.belnevo.sfxnet.System.String.wrap(boxISt),
			Int32.box(super.getIndex()),
			com.belnevo.sfxnet.System.String.wrap(picker.getID()),
			com.belnevo.sfxnet.System.String.wrap(levelEditor.getID()),
			com.belnevo.sfxnet.System.String.wrap(dateTypeCombo.getID()),
			com.belnevo.sfxnet.System.String.wrap(numberPicker.getID()),
			com.belnevo.sfxnet.System.String.wrap(contentPanel.getClientID())
		});

	}

	@Override
	public void applyMenuState(ContextMenuControlState state)
	{
		// The inverse of handleMenuState. A non-numeric number or level throws from Int32.parse,
		// and an unknown type name throws from Enum.parse.
		JsonSerializer serializer = new JsonSerializer();
		DateTimeConditionEditorState dts = (DateTimeConditionEditorState)(serializer.deserialize(state.value, DateTimeConditionEditorState.class));

		DateTime dt = DateTimePicker.getDateFromState(dts.pickerState).copy();
		int n = Int32.parse(dts.numberPickerState.value);
		int dtv = PresetVariableDateTimes.Underlying.getValueOfObject((com.belnevo.sfxnet.System.Object) com.belnevo.sfxnet.System.Enum.parse(Type.fromClass(PresetVariableDateTimes.Underlying.class),
				dts.dateTypeState.value));

		dateTypeCombo.setSelectedIndex(dtv);
		numberPicker.setValue(n);
		picker.setDateValue(dt);
		// Rebuilding the value through fromCode resets the picker, the drop-down and the spinner
		// from one VariableDateTime, so all three agree with what getVariableDateTime will later
		// return.
		setVariableDateTime(VariableDateTime.fromCode(dtv, n, dt.copy()));
		setLevel(Int32.parse(dts.levelEditorState.value));
		// Runs after setLevel, so the display text uses the format of the newly applied level.
		DateTimePicker.setDisplayText(dts.pickerState, DateTimeLevelEditor.getFormatAt(getLevel()));
		state.value = serializer.serialize(dts);
	}

	protected void populateDateTypes()
	{
		// Adds one item per PresetVariableDateTimes value: the text comes from DateTimeVariable
		// and the item value is the preset's name. Because getVariableDateTime passes the selected
		// index as the code, each item's position stands for its value.
		Array values = com.belnevo.sfxnet.System.Enum.getValues(Type.fromClass(PresetVariableDateTimes.Underlying.class));
		IEnumerator enumerator = Array.asEnumerable(values).getEnumerator();
		while (enumerator.moveNext())
		{
			int vv = Int32.unbox(enumerator.getCurrent());
			dateTypeCombo.getItems().Add(new ListItem(DateTimeVariable.fromValue(vv).ToString(), PresetVariableDateTimes.Underlying.of(vv).ToString()));
		}
		// Index 5 is neither 0 nor above 15, so the editor starts with the picker disabled and the
		// spinner hidden.
		dateTypeCombo.setSelectedIndex(5);
		picker.setEnabled(dateTypeCombo.getSelectedIndex() == 0);
		numberPicker.setVisible(dateTypeCombo.getSelectedIndex() > 15);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src)
	{
		// The copy shares the same child control instances as the source; no child is cloned.
		super._shallowCopyFrom((DateTimeConditionEditor)(src));
		this.contentPanel = ((DateTimeConditionEditor)(src)).contentPanel;
		this.dateTypeCombo = ((DateTimeConditionEditor)(src)).dateTypeCombo;
		this.levelEditor = ((DateTimeConditionEditor)(src)).levelEditor;
		this.numberPicker = ((DateTimeConditionEditor)(src)).numberPicker;
		this.picker = ((DateTimeConditionEditor)(src)).picker;

		return this;
	}

	// static Assembly.GetAssembly method

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

}
