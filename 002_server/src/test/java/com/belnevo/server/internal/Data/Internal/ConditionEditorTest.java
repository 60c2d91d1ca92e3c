/*
 * Tests that the condition editor for each field type renders an operator drop-down with one value
 * editor per operator. It also checks that the editor turns client-posted states into a typed
 * field condition. Each test attaches a field to a new data consumer and gets its editor, then
 * checks the rendered HTML and the context-menu script. It then calls applyState twice: first with
 * the drop-down as originator to switch operator, then with the chosen value editor as originator
 * to set its value. The resulting condition is then pushed through a combined filter tree and
 * split back per field, and the reopened editor must show the same operator and value.
 */
package com.belnevo.server.internal.Data.Internal;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.belnevo.server.data.ObjectProvider;
import com.belnevo.server.data.TestConsumer;
import com.belnevo.server.data.expressions.ExpressionsTest;
import com.belnevo.server.data.expressions.ExpressionsTest.Row;
import com.belnevo.server.data.expressions.IFilteringCondition;
import com.belnevo.server.internal.Data.BooleanDataField;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.server.internal.Data.TimeSpanDataField;
import com.belnevo.server.internal.Data.Expressions.TreeFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.VariableDateTime;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.TimeSpan;

/**
 * Inherits the per-test request lifecycle and the field, render, script and state helpers; every
 * rendered or posted ID here derives from the ID set on the editor.
 */
class ConditionEditorTest extends EditorHost
{
	/**
	 * What the client posts: the drop-down (with the index of the operator shown so far), one state
	 * per value editor and the mandatory toggle; the one the user touched is the originator.
	 */
	private static ConditionEditorContainer.ConditionEditorContainerState posted(int shownIndex, String dropDownValue, boolean dropDownTouched,
			int touchedEditor, String... editorValues)
	{
		ConditionEditorContainer.ConditionEditorContainerState state = new ConditionEditorContainer.ConditionEditorContainerState();
		// The index the client displayed before this post; a later post passes the index chosen by
		// the previous one so the container sees no operator change.
		state.oldSelectedIndex = shownIndex;
		// The drop-down is the originator only when the operator was changed in this post.
		state.dropDownValue = state(dropDownValue, dropDownTouched);
		// The mandatory toggle is never the originator and carries a null value.
		state.mandatoryValue = state(null, false);
		state.editorValues = new ContextMenuControlState[editorValues.length];
		// Passing -1 for touchedEditor marks no value editor as originator, as in an operator-only
		// post.
		for (int i = 0; i < editorValues.length; i++)
			state.editorValues[i] = state(editorValues[i], i == touchedEditor);
		return state;
	}

	/** A date editor's posted state: the date type, the picker's date (ms since 1970), day level. */
	private static String dateEditorState(String dateType, long milliseconds)
	{
		// The picker's value is itself a JSON string embedded in the outer JSON, hence the escaped
		// quotes; the level editor is fixed at 2, which the date test reads back through getLevel.
		return "{\"pickerState\":{\"value\":\"{\\\"displayText\\\":\\\"\\\",\\\"milliseconds\\\":" + milliseconds + "}\"},"
				+ "\"numberPickerState\":{\"value\":\"0\"},\"dateTypeState\":{\"value\":\"" + dateType + "\"},\"levelEditorState\":{\"value\":\"2\"}}";
	}

	private static String[] repeat(String value, int count)
	{
		// Every slot holds the same String, so a test can overwrite one slot, such as values[6],
		// without touching the others.
		String[] values = new String[count];
		java.util.Arrays.fill(values, value);
		return values;
	}

	/**
	 * The conditions the dialog keeps for the control, combined into one tree, split back per field
	 * as a saved filter is when it is opened again: the editor, with ID "again", of the condition
	 * that comes back for the field.
	 */
	private static ConditionEditorContainer reopened(DataField field, ConditionEditorContainer editor)
	{
		TreeFilterConditionCollection conditions = new TreeFilterConditionCollection();
		// Wraps the editor's condition in a fresh collection, turned on, so the tree holds only
		// this one field condition.
		FieldFiltering filtering = conditions.getOrCreateFiltering(field);
		filtering.setFilterOn(true);
		filtering.getConditions().add(editor.getConditionContainer());
		TreeFilteringCondition saved = new TreeFilteringCondition();
		saved.setTree(conditions.getCondition());

		// Splits the saved tree back into per-field filterings using the fields of the consumer
		// that owns the field.
		FilterConditionCollection split = FilterConditionCollection.create(saved, field.getContainer().getDataFields());
		assertNotSame(conditions, split);
		FieldFiltering restored = split.getOrCreateFiltering(field);
		// The split must restore the filter-on flag and exactly one condition for the field.
		assertTrue(restored.getFilterOn());
		assertEquals(1, restored.getConditions().getCount());
		// Builds a new editor from the restored container instead of reusing the original, so the
		// test proves the condition alone carries the operator and value.
		ConditionEditorContainer reopened = field.createConditionEditor(restored.getConditions().get(0));
		// With ID "again", rendered IDs of value editors read "again_again_<index>_...".
		reopened.setID("again");
		return reopened;
	}

	@Test
	void numericEditorPicksTheOperatorAndValueTheUserPostsAndOpensAgainOnThem()
	{
		NumericDataField field = field(new NumericDataField(), "Price");
		ConditionEditorContainer editor = field.getConditionEditor();
		editor.setID("price");

		String html = render(editor);
		String panel = "<div id=\"price_m_contentPanel\" style=\"position:relative;width:370px;\">";
		assertTrue(html.contains(panel), html);
		// The first and last occurrence coincide only if the content panel appears exactly once.
		assertEquals(html.indexOf(panel), html.lastIndexOf(panel), "built once");
		// the operator drop-down shows the operator chosen
		assertTrue(html.contains("<td id=\"price_m_dropDownConditionType_textContainer\" class=\"SFXRoot SFXContextMenuSubItem\""), html);
		assertTrue(html.contains(";text-align:left;\">Equal to</td>"), html);
		// Value-editor IDs combine the container ID twice with the editor index; index 5 is the
		// last of the six numeric editors.
		assertTrue(html.contains("id=\"price_price_5_m_upDown_numericValue\""), html);
		String script = script(editor);
		assertTrue(script.contains("addItem(\"Equal to\",0,\"0\");"), script);
		assertTrue(script.contains("addItem(\"Less than or equal to\",0,\"5\");"), script);
		// The six editor IDs price_0 to price_5 match the six states posted below.
		assertTrue(script.contains("Data.Ajax.ConditionEditorContainer.create('price_m_contentPanel','cb','price','menu1','m_dropDownConditionType',"
				+ "'price_m_editorContainer',[\"price_0\",\"price_1\",\"price_2\",\"price_3\",\"price_4\",\"price_5\"],'m_mandatoryCheckBox');"), script);

		String zero = "{\"upDownState\":{\"value\":\"0\"}}";
		ConditionEditorContainer.ConditionEditorContainerState chosen = posted(0, "2", true, -1, repeat(zero, 6));
		// applyState writes visibility back into the posted state: all entries start visible, and
		// afterwards only editor 2, for the chosen operator, stays visible.
		editor.applyState(chosen, null);
		assertTrue(chosen.editorValues[2].visible);
		assertFalse(chosen.editorValues[0].visible);
		// Second post: index 2 already shown, drop-down untouched, editor 2 as originator carrying
		// 12.5.
		editor.applyState(posted(2, "2", false, 2, repeat("{\"upDownState\":{\"value\":\"12.5\"}}", 6)), null);

		ITreeFieldFilteringCondition condition = editor.getConditionContainer().getFieldCondition();
		assertInstanceOf(NumericGreaterThanEditor.GreaterThanCondition.class, condition);
		assertEquals(12.5, ((NumericGreaterThanEditor.GreaterThanCondition) condition).getValue());
		// The condition comes out mandatory even though the posted mandatory state holds a null
		// value.
		assertTrue(condition.isMandatory());
		assertSame(field, condition.getField());
		assertEquals("Price", field.getDataPath());

		ConditionEditorContainer reopened = reopened(field, editor);
		String again = render(reopened);
		assertTrue(again.contains("value=\"12.5\" id=\"again_again_2_m_upDown_numericValue\""), again);
		assertTrue(again.contains("class=\"SFXRoot SFXFilterConditionMandatoryButtonChecked\""), again);
		// The reopened drop-down selects index 2, the operator chosen by the posts.
		assertTrue(script(reopened).contains("set_selectedIndex(2);"));
	}

	@Test
	void stringEditorTakesTheTextTypedForContainsAndAnEmptyBoxGivesAnEmptyText()
	{
		StringDataField field = field(new StringDataField(), "Name");
		ConditionEditorContainer editor = field.getConditionEditor();
		editor.setID("name");

		String html = render(editor);
		assertTrue(html.contains("<input name=\"name$name_11$m_textBox\" type=\"text\" id=\"name_name_11_m_textBox\" class=\"SFXRoot SFXFilterTextBox\" />"), html);
		String script = script(editor);
		assertTrue(script.contains("addItem(\"Contains\",0,\"6\");"), script);
		assertTrue(script.contains("addItem(\"Does not end with\",0,\"11\");"), script);

		// Twelve editors, one per string operator, indexed 0 to 11 as the script's item values
		// show.
		String[] values = repeat("{\"textBoxState\":{\"value\":\"\"}}", 12);
		editor.applyState(posted(0, "6", true, -1, values), null);
		values[6] = "{\"textBoxState\":{\"value\":\"ab\"}}";
		editor.applyState(posted(6, "6", false, 6, values), null);
		StringContainsEditor.ContainsCondition condition = (StringContainsEditor.ContainsCondition) editor.getConditionContainer().getFieldCondition();
		assertEquals("ab", condition.getValue());

		ConditionEditorContainer reopened = reopened(field, editor);
		String again = render(reopened);
		assertTrue(again.contains("type=\"text\" value=\"ab\" id=\"again_again_6_m_textBox\""), again);
		assertTrue(script(reopened).contains("set_selectedIndex(6);"));

		// A null text-box value yields an empty-string condition value, not null.
		values[6] = "{\"textBoxState\":{\"value\":null}}";
		editor.applyState(posted(6, "6", false, 6, values), null);
		condition = (StringContainsEditor.ContainsCondition) editor.getConditionContainer().getFieldCondition();
		assertEquals("", condition.getValue());
		assertEquals("contains", condition.getCondition().getID());
	}

	@Test
	void timeSpanEditorTakesTheSpanPostedInMilliseconds()
	{
		TimeSpanDataField field = field(new TimeSpanDataField(), "Duration");
		ConditionEditorContainer editor = field.getConditionEditor();
		editor.setID("duration");

		String html = render(editor);
		assertTrue(html.contains("id=\"duration_duration_5_m_timeSpanPicker_value\""), html);
		assertTrue(script(editor).contains("addItem(\"Greater than or equal to\",0,\"5\");"));

		String[] values = repeat("{\"timeSpanEditState\":{\"value\":\"0\"}}", 6);
		editor.applyState(posted(0, "5", true, -1, values), null);
		values[5] = "{\"timeSpanEditState\":{\"value\":\"5400000\"}}";
		editor.applyState(posted(5, "5", false, 5, values), null);
		TimeSpanGreaterThanEqualEditor.GreaterThanEqualCondition condition = (TimeSpanGreaterThanEqualEditor.GreaterThanEqualCondition) editor.getConditionContainer().getFieldCondition();
		// 5,400,000 ms is 5,400 s, i.e. 90 minutes, which equals TimeSpan(1, 30, 0).
		assertEquals(new TimeSpan(1, 30, 0), condition.getValue());

		ConditionEditorContainer reopened = reopened(field, editor);
		render(reopened);
		String again = script(reopened);
		// The reopened span picker is created with the same 5,400,000 ms value.
		assertTrue(again.contains("TimeSpanEdit.create('again_again_5_m_timeSpanPicker','cb','m_timeSpanPicker','menu1',1,0,5400000,86400000000,"), again);
		assertTrue(again.contains("set_selectedIndex(5);"), again);
	}

	@Test
	void booleanEditorTakesTheCheckedRadioAndNoCheckedRadioMeansFalse()
	{
		BooleanDataField field = field(new BooleanDataField(), "Paid");
		ConditionEditorContainer editor = field.getConditionEditor();
		editor.setID("paid");

		String html = render(editor);
		assertTrue(html.contains("<input id=\"paid_paid_0_m_trueRadio\" type=\"radio\" name=\"paid$paid_0$booleanEqual\" value=\"m_trueRadio\" /><label for=\"paid_paid_0_m_trueRadio\">True</label>"), html);
		// The boolean editor's operator drop-down renders disabled, so the posts below keep index
		// 0 and never touch it.
		assertTrue(html.contains("<span id=\"paid_m_dropDownConditionType\" disabled=\"disabled\""), html);

		// With neither radio checked the value is FALSE, not null.
		editor.applyState(posted(0, "0", false, 0, "{\"trueState\":{\"value\":\"False\"},\"falseState\":{\"value\":\"False\"}}"), null);
		assertEquals(Boolean.FALSE, ((BooleanEqualEditor.EqualCondition) editor.getConditionContainer().getFieldCondition()).getValue());
		editor.applyState(posted(0, "0", false, 0, "{\"trueState\":{\"value\":\"True\"},\"falseState\":{\"value\":\"False\"}}"), null);
		BooleanEqualEditor.EqualCondition condition = (BooleanEqualEditor.EqualCondition) editor.getConditionContainer().getFieldCondition();
		assertEquals(Boolean.TRUE, condition.getValue());

		ConditionEditorContainer reopened = reopened(field, editor);
		String again = render(reopened);
		assertTrue(again.contains("<input id=\"again_again_0_m_trueRadio\" type=\"radio\" name=\"again$again_0$booleanEqual\" value=\"m_trueRadio\" checked=\"checked\" />"), again);
	}

	@Test
	void dateTimeEditorTakesAFixedDayAndAnEmptyDaySelectionMatchesNothing()
	{
		DateTimeDataField field = field(new DateTimeDataField(), "Ordered");
		ConditionEditorContainer editor = field.getConditionEditor();
		editor.setID("ordered");

		String html = render(editor);
		assertTrue(html.contains("<option selected=\"selected\" value=\"VariableDateToday\">Today</option>"), html);
		assertTrue(html.contains(">Wednesday</label>"), html);
		String script = script(editor);
		assertTrue(script.contains("addItem(\"Less than\",0,\"2\");"), script);
		assertTrue(script.contains("addItem(\"Day of week\",0,\"6\");"), script);

		String today = dateEditorState("VariableDateToday", 0);
		// Ten date editors; all but the edited one post the Today variable.
		String[] values = repeat(today, 10);
		editor.applyState(posted(0, "2", true, -1, values), null);
		values[2] = dateEditorState("VariableDateFixed", 1709596800000L);
		editor.applyState(posted(2, "2", false, 2, values), null);

		DateTimeLessThanEditor.LessThanDateTimeCondition condition = (DateTimeLessThanEditor.LessThanDateTimeCondition) editor.getConditionContainer().getFieldCondition();
		assertEquals(2, condition.getLevel());
		// The posted milliseconds are read back as the fixed day 2024-03-05.
		assertEquals(new DateTime(2024, 3, 5), VariableDateTime.toDateTime(condition.getValue()));

		ConditionEditorContainer reopened = reopened(field, editor);
		render(reopened);
		String again = script(reopened);
		// The reopened picker shows local midnight of that day in milliseconds, via shownMillis,
		// not the posted value.
		assertTrue(again.contains("DateTimePicker.create('again_again_2_m_picker','cb','m_picker','menu1',3,'\"dd MMM,yyyy\"'," + shownMillis(2024, 3, 5) + ","), again);
		assertTrue(again.contains("set_selectedIndex(2);"), again);

		// A day-of-week state with the all-days box and all seven day boxes unchecked.
		String noDay = "{\"allCheckState\":{\"value\":\"False\"},\"checkBoxStates\":[" + String.join(",", repeat("{\"value\":\"False\"}", 7)) + "]}";
		values = repeat(today, 10);
		values[6] = noDay;
		// Switches from the previously chosen index 2 to day-of-week at index 6 before posting its
		// value.
		editor.applyState(posted(2, "6", true, -1, values), null);
		editor.applyState(posted(6, "6", false, 6, values), null);
		DateTimeDayOfWeekEditor.DayOfWeekCondition days = (DateTimeDayOfWeekEditor.DayOfWeekCondition) editor.getConditionContainer().getFieldCondition();
		assertEquals(0, days.getCheckedDays().getCount());
		// With no checked days the condition evaluates to FALSE without even needing a row.
		assertEquals(Boolean.FALSE, days.getCondition().evaluate(null));
	}

	@Test
	void dateTimeEditorOpensOnAPlainLessThanConditionOnAFixedDay()
	{
		DateTimeDataField field = field(new DateTimeDataField(), "Ordered");
		TreeFieldFilteringConditionContainer container = new TreeFieldFilteringConditionContainer();
		// A generic less-than condition, not the editor's own date condition class, is converted
		// into LessThanDateTimeCondition when the editor is built from it.
		container.setCondition(new ConditionEditorBase.LessThanFilteringCondition<DateTime>(field, new DateTime(2024, 3, 5)));

		ConditionEditorContainer editor = field.createConditionEditor(container);
		DateTimeLessThanEditor.LessThanDateTimeCondition condition = (DateTimeLessThanEditor.LessThanDateTimeCondition) editor.getConditionContainer().getFieldCondition();
		assertEquals(new DateTime(2024, 3, 5), VariableDateTime.toDateTime(condition.getValue()));
	}

	@Test
	void dateTimeLessThanEqualAtMonthLevelPassesEarlierYearsWhateverTheirMonth()
	{
		TestConsumer consumer = new TestConsumer(new ObjectProvider(java.util.Arrays.asList(
				new Row("A", null, null, at(2023, 5, 10), null, null), new Row("B", null, null, at(2024, 3, 20), null, null),
				new Row("C", null, null, at(2024, 4, 1), null, null))));
		DateTimeLessThanEqualEditor.LessThanEqualDateTimeCondition condition = new DateTimeLessThanEqualEditor.LessThanEqualDateTimeCondition();
		// Maps the consumer's public "When" field to its internal DataField.
		condition.setField((DataField) com.belnevo.server.data.DataField.Resolver.getNETObject(consumer.getDataFields().getItem("When")));
		condition.setLevel(6);
		condition.setValue(VariableDateTime.fromDateTime(new DateTime(2024, 3, 5)));
		TreeFilteringCondition tree = new TreeFilteringCondition();
		tree.setTree(condition.getCondition());
		// Rows A (2023-05-10) and B (2024-03-20) pass but C (2024-04-01) does not: at level 6, B
		// passes though the 20th is after the 5th, and A passes though May is after March, since
		// its year is earlier.
		assertEquals("AB", ExpressionsTest.select(consumer, (IFilteringCondition) com.belnevo.server.data.expressions.TreeFilteringCondition.Resolver.getAPIObject(tree)));
	}

	private static java.util.Date at(int year, int month, int day)
	{
		// Row dates are local midnight, matching how shownMillis computes a day.
		return java.util.Date.from(java.time.LocalDate.of(year, month, day).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant());
	}
}
