/*
 * Drives the editors that DataField groupings expose through IGroupMembershipEx, for numeric,
 * time-span, date-time and string fields. Each test picks a grouping, renders its editor and
 * checks the markup and start-up script, then posts control values through applyMenuState and
 * reads the grouping's properties back. grouping makes the picked grouping the field's current one
 * before it is used. editor gives the control an ID so rendered element IDs carry that prefix.
 * apply turns alternating control names and values into the posted state that the grouping
 * applies.
 */
package com.belnevo.server.internal.Data.Internal;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.server.internal.Data.TimeSpanDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.internal.WebControl;

class GroupMembershipControlsTest extends EditorHost
{
	/** The field's grouping of the given kind, made the field's grouping as the dialog does. */
	@SuppressWarnings("unchecked")
	private static <T extends DataField.IGroupMembership> T grouping(DataField field, Class<T> kind)
	{
		// Scans the field's groupings in order and takes the first that is an instance of the
		// requested kind; a field without one fails the test with the kind's class name.
		for (int i = 0; i < field.getGroupMemberships().getCount(); i++)
		{
			DataField.IGroupMembership grouping = field.getGroupMemberships().get(i);
			if (kind.isInstance(grouping))
			{
				// Setting it before returning means every later step sees this grouping as the
				// field's selection; a later grouping call moves that selection on.
				field.setGroupMembership(grouping);
				return (T) grouping;
			}
		}
		throw new AssertionError(kind.getName());
	}

	/** The grouping's editor, with its ID. */
	private static WebControl editor(DataField.IGroupMembership grouping, String id)
	{
		WebControl control = (WebControl) ((IGroupMembershipEx) grouping).getMembershipState();
		// The ID becomes the prefix of every child element ID, such as equal_m_labelTitle for ID
		// equal, which the markup checks rely on.
		control.setID(id);
		return control;
	}

	private static boolean apply(DataField.IGroupMembership grouping, String... idsAndValues)
	{
		// idsAndValues alternate control name and posted value, for example "m_numericUpDownSize",
		// "2.5"; the boolean from applyMenuState is passed on so tests can assert it.
		return ((IGroupMembershipEx) grouping).applyMenuState(posted(idsAndValues));
	}

	@Test
	void numericGroupingsShowAndTakeTheirTitleOriginSizeAndIntervals()
	{
		NumericDataField field = field(new NumericDataField(), "Price");

		NumericDataField.EqualValueGrouping equal = grouping(field, NumericDataField.EqualValueGrouping.class);
		WebControl titleEditor = editor(equal, "equal");
		// The title editor must be a GroupMembershipUserControl, not just any WebControl.
		assertInstanceOf(GroupMembershipUserControl.class, titleEditor);
		String html = render(titleEditor);
		assertTrue(html.contains("<span id=\"equal_m_labelTitle\">Title</span>"), html);
		assertTrue(html.contains("value=\"{Key}\" id=\"equal_m_macroEditTitle_m_textBox\""), html);
		// The script must create the macro editor offering Key and the field's own name, Price, as
		// macros.
		assertTrue(script(titleEditor).contains(
				"Data.Ajax.MacroEditUserControl.create('equal_m_macroEditTitle_m_textBox','cb','m_macroEditTitle','menu1',1,new Array('Key','Price'));"));
		// A posted title that keeps the macro must be stored on the grouping unchanged.
		apply(equal, "m_macroEditTitle", "{Key} EUR");
		assertEquals("{Key} EUR", equal.getTitle());

		NumericDataField.FixedSizeIntervalGrouping fixed = grouping(field, NumericDataField.FixedSizeIntervalGrouping.class);
		// Origin 10 and size 5 must render as 10 and 5, with no decimal part.
		fixed.setOrigin(10.0);
		fixed.setSize(5.0);
		html = render(editor(fixed, "fixed"));
		assertTrue(html.contains("value=\"10\" id=\"fixed_m_numericUpDownOrigin_numericValue\""), html);
		assertTrue(html.contains("value=\"5\" id=\"fixed_m_numericUpDownSize_numericValue\""), html);
		// Size and origin are posted in two rounds, each naming one control first and carrying the
		// other's value; afterwards size is 2.5 and origin -4, so the second round did not undo
		// the first.
		apply(fixed, "m_numericUpDownSize", "2.5", "m_numericUpDownOrigin", "10");
		apply(fixed, "m_numericUpDownOrigin", "-4", "m_numericUpDownSize", "2.5");
		assertEquals(2.5, fixed.getSize());
		assertEquals(-4.0, fixed.getOrigin());

		NumericDataField.VariableSizeIntervalGrouping variable = grouping(field, NumericDataField.VariableSizeIntervalGrouping.class);
		variable.setOrigin(100.0);
		// others holds the values of the editor's remaining controls (blank title, size 0, origin
		// 100, blank delete), appended after the control that is acted on.
		String[] others = { "m_textBoxGroupTitle", "", "m_numericUpDownSize", "0", "m_numericUpDownOrigin", "100", "m_buttonDelete", "" };
		// Posting addAfter to the interval list adds an interval, and this post must report true.
		assertTrue(apply(variable, concat(new String[] { "m_intervalEditUserControl", "addAfter" }, others)));
		// With interval 0 selected, a size of 25 is posted; this post must also report true.
		assertTrue(apply(variable, "m_numericUpDownSize", "25", "m_intervalEditUserControl", "0", "m_textBoxGroupTitle", "", "m_numericUpDownOrigin", "100",
				"m_buttonDelete", ""));
		// The result of the title post is not checked; only the stored title is.
		apply(variable, "m_textBoxGroupTitle", "Cheap", "m_intervalEditUserControl", "0", "m_numericUpDownSize", "25", "m_numericUpDownOrigin", "100",
				"m_buttonDelete", "");
		// One addAfter gives exactly one interval, and the later posts edit it in place rather
		// than adding more.
		assertEquals(1, variable.getIntervals().getCount());
		DataField.IntervalDefinition<?> cheap = (DataField.IntervalDefinition<?>) variable.getIntervals().get(0);
		assertEquals("Cheap", cheap.getTitle());
		assertEquals(25.0, cheap.getSize());
		WebControl variableEditor = editor(variable, "variable");
		html = render(variableEditor);
		// Origin 100 plus size 25 gives the range label 100.00 - 125.00, shown with two decimals.
		assertTrue(html.contains(">100.00 - 125.00</span>"), html);
		assertTrue(html.contains("value=\"Cheap\" id=\"variable_m_textBoxGroupTitle\""), html);
		assertTrue(script(variableEditor).contains("IntervalEditUserControl.create('variable_m_intervalEditUserControl'"));
		// The delete button, posted with interval 0 selected, removes the only interval and
		// reports true.
		assertTrue(apply(variable, "m_buttonDelete", "", "m_intervalEditUserControl", "0", "m_textBoxGroupTitle", "Cheap", "m_numericUpDownSize", "25",
				"m_numericUpDownOrigin", "100"));
		assertEquals(0, variable.getIntervals().getCount());
	}

	@Test
	void numericFixedSizeGroupingShowsAFractionalOriginAndSize()
	{
		NumericDataField.FixedSizeIntervalGrouping fixed = grouping(field(new NumericDataField(), "Price"), NumericDataField.FixedSizeIntervalGrouping.class);
		fixed.setOrigin(0.5);
		fixed.setSize(2.5);
		// Fractional values must keep their decimal part when rendered: 0.5 and 2.5 appear as they
		// were set.
		String html = render(editor(fixed, "fixed"));
		assertTrue(html.contains("value=\"0.5\" id=\"fixed_m_numericUpDownOrigin_numericValue\""), html);
		assertTrue(html.contains("value=\"2.5\" id=\"fixed_m_numericUpDownSize_numericValue\""), html);
	}

	@Test
	void timeSpanGroupingsTakeSizesAndOriginsPostedInMilliseconds()
	{
		TimeSpanDataField field = field(new TimeSpanDataField(), "Duration");

		TimeSpanDataField.FixedSizeIntervalGrouping fixed = grouping(field, TimeSpanDataField.FixedSizeIntervalGrouping.class);
		// Time spans are posted as milliseconds: 3600000 is 60 × 60 × 1000, one hour, and 60000 is
		// one minute, matching the asserted size and origin.
		apply(fixed, "m_timeSpanEditUserControlSize", "3600000", "m_timeSpanEditUserControlOrigin", "0");
		apply(fixed, "m_timeSpanEditUserControlOrigin", "60000", "m_timeSpanEditUserControlSize", "3600000");
		assertEquals(new TimeSpan(1, 0, 0), fixed.getSize());
		assertEquals(new TimeSpan(0, 1, 0), fixed.getOrigin());
		WebControl fixedEditor = editor(fixed, "fixed");
		String html = render(fixedEditor);
		assertTrue(html.contains("<span id=\"fixed_m_labelSize\">Size</span>"), html);
		String script = script(fixedEditor);
		// The script carries the spans back in milliseconds after the control's names and flags:
		// 60000 for the origin, 3600000 for the size.
		assertTrue(script.contains("TimeSpanEdit.create('fixed_m_timeSpanEditUserControlOrigin','cb','m_timeSpanEditUserControlOrigin','menu1',1,0,60000,"), script);
		assertTrue(script.contains("TimeSpanEdit.create('fixed_m_timeSpanEditUserControlSize','cb','m_timeSpanEditUserControlSize','menu1',1,1,3600000,"), script);

		TimeSpanDataField.VariableSizeIntervalGrouping variable = grouping(field, TimeSpanDataField.VariableSizeIntervalGrouping.class);
		// As for the numeric grouping, others supplies the remaining controls with zero spans and
		// blank title and delete values.
		String[] others = { "m_textBoxGroupTitle", "", "m_timeSpanEditUserControlSize", "0", "m_timeSpanEditUserControlOrigin", "0", "m_buttonDelete", "" };
		assertTrue(apply(variable, concat(new String[] { "m_intervalEditUserControl", "addAfter" }, others)));
		// 1800000 milliseconds is 30 × 60 × 1000, thirty minutes, which is the size asserted
		// below.
		assertTrue(apply(variable, "m_timeSpanEditUserControlSize", "1800000", "m_intervalEditUserControl", "0", "m_textBoxGroupTitle", "",
				"m_timeSpanEditUserControlOrigin", "0", "m_buttonDelete", ""));
		apply(variable, "m_textBoxGroupTitle", "Short", "m_intervalEditUserControl", "0", "m_timeSpanEditUserControlSize", "1800000",
				"m_timeSpanEditUserControlOrigin", "0", "m_buttonDelete", "");
		DataField.IntervalDefinition<?> shortCalls = (DataField.IntervalDefinition<?>) variable.getIntervals().get(0);
		assertEquals(new TimeSpan(0, 30, 0), shortCalls.getSize());
		assertEquals("Short", shortCalls.getTitle());
		html = render(editor(variable, "variable"));
		assertTrue(html.contains("value=\"Short\" id=\"variable_m_textBoxGroupTitle\""), html);
	}

	@Test
	void timeSpanDeleteWithNoIntervalSelectedKeepsTheIntervals()
	{
		TimeSpanDataField.VariableSizeIntervalGrouping variable = grouping(field(new TimeSpanDataField(), "Duration"), TimeSpanDataField.VariableSizeIntervalGrouping.class);
		// One interval is added first so there is something the delete could remove.
		apply(variable, "m_intervalEditUserControl", "addAfter", "m_textBoxGroupTitle", "", "m_timeSpanEditUserControlSize", "0",
				"m_timeSpanEditUserControlOrigin", "0", "m_buttonDelete", "");
		// The delete is posted with an empty interval selection, so no interval is named and the
		// count must stay at one.
		apply(variable, "m_buttonDelete", "", "m_intervalEditUserControl", "", "m_textBoxGroupTitle", "", "m_timeSpanEditUserControlSize", "0",
				"m_timeSpanEditUserControlOrigin", "0");
		assertEquals(1, variable.getIntervals().getCount());
	}

	@Test
	void dateTimeGroupingsTakeTheirMergeFlagsOriginsSizesAndIntervals()
	{
		DateTimeDataField field = field(new DateTimeDataField(), "Ordered");
		field.setContentType(DateTimeDataField.DateTimeContent.Underlying.DateTime);
		// newYear is the JSON a date picker posts, an empty display text and an instant in
		// milliseconds; it serves as the origin for each date-time grouping below.
		String newYear = "{\"displayText\":\"\",\"milliseconds\":1704067200000}";

		DateTimeDataField.MonthGroupMembership months = grouping(field, DateTimeDataField.MonthGroupMembership.class);
		String html = render(editor(months, "months"));
		assertTrue(html.contains("<label for=\"months_m_mergeYearsCheckBox\">Merge years</label>"), html);
		// Check boxes post True or False as text; True sets merge years, and the re-rendered box
		// then carries checked="checked".
		apply(months, "m_mergeYearsCheckBox", "True");
		assertTrue(months.isMergeYears());
		assertTrue(render(editor(months, "months")).contains("<input id=\"months_m_mergeYearsCheckBox\" type=\"checkbox\" name=\"months$m_mergeYearsCheckBox\" checked=\"checked\" />"));

		DateTimeDataField.WeekGroupMembership weeks = grouping(field, DateTimeDataField.WeekGroupMembership.class);
		// The week grouping takes two flags in one post; merge months is posted True and asserted,
		// while merge years is posted False.
		apply(weeks, "m_mergeMonthsCheckBox", "True", "m_mergeYearsCheckBox", "False");
		assertTrue(weeks.isMergeMonths());
		html = render(editor(weeks, "weeks"));
		assertTrue(html.contains("<input id=\"weeks_m_mergeMonthsCheckBox\" type=\"checkbox\" name=\"weeks$m_mergeMonthsCheckBox\" checked=\"checked\" />"), html);

		DateTimeDataField.FixedSizeIntervalGrouping days = grouping(field, DateTimeDataField.FixedSizeIntervalGrouping.class);
		// 604800000 milliseconds is 7 × 24 × 60 × 60 × 1000, seven days, the size asserted below;
		// the origin comes from newYear's milliseconds.
		apply(days, "m_timeSpanEditUserControlSize", "604800000", "m_datePickerOrigin", newYear);
		apply(days, "m_datePickerOrigin", newYear, "m_timeSpanEditUserControlSize", "604800000");
		assertEquals(new TimeSpan(7, 0, 0, 0), days.getSize());
		assertEquals(new DateTime(2024, 1, 1), days.getOrigin());
		WebControl daysEditor = editor(days, "days");
		render(daysEditor);
		String script = script(daysEditor);
		assertTrue(script.contains("DateTimePicker.create('days_m_datePickerOrigin','cb','m_datePickerOrigin','menu1',3,"), script);
		// The origin appears in the script as the value shownMillis returns for that date,
		// followed by the ID of the picker's display text box.
		assertTrue(script.contains("," + shownMillis(2024, 1, 1) + ",'days_m_datePickerOrigin_m_textBoxDisplay'"), script);
		assertTrue(script.contains(",604800000,"), script);

		DateTimeDataField.FixedSizeTimeIntervalGrouping hours = grouping(field, DateTimeDataField.FixedSizeTimeIntervalGrouping.class);
		// 3600000 milliseconds is one hour, so this time-interval grouping takes a span shorter
		// than a day.
		apply(hours, "m_timeSpanEditUserControlSize", "3600000", "m_datePickerOrigin", newYear);
		assertEquals(new TimeSpan(1, 0, 0), hours.getSize());
		WebControl hoursEditor = editor(hours, "hours");
		render(hoursEditor);
		assertTrue(script(hoursEditor).contains(",3600000,"));

		DateTimeDataField.VariableSizeIntervalGrouping periods = grouping(field, DateTimeDataField.VariableSizeIntervalGrouping.class);
		String[] others = { "m_textBoxGroupTitle", "", "m_timeSpanEditUserControlSize", "0", "m_datePickerOrigin", newYear, "m_buttonDelete", "" };
		// The origin is posted first with no interval selected, before the addAfter post below.
		apply(periods, "m_datePickerOrigin", newYear, "m_intervalEditUserControl", "");
		assertTrue(apply(periods, concat(new String[] { "m_intervalEditUserControl", "addAfter" }, others)));
		// 86400000 milliseconds is 24 × 60 × 60 × 1000, one day.
		assertTrue(apply(periods, "m_timeSpanEditUserControlSize", "86400000", "m_intervalEditUserControl", "0", "m_textBoxGroupTitle", "",
				"m_datePickerOrigin", newYear, "m_buttonDelete", ""));
		apply(periods, "m_textBoxGroupTitle", "First day", "m_intervalEditUserControl", "0", "m_timeSpanEditUserControlSize", "86400000",
				"m_datePickerOrigin", newYear, "m_buttonDelete", "");
		DataField.IntervalDefinition<?> firstDay = (DataField.IntervalDefinition<?>) periods.getIntervals().get(0);
		assertEquals(new TimeSpan(1, 0, 0, 0), firstDay.getSize());
		assertEquals("First day", firstDay.getTitle());
		html = render(editor(periods, "periods"));
		assertTrue(html.contains("value=\"First day\" id=\"periods_m_textBoxGroupTitle\""), html);
		// A one-day interval from the origin shows as a range from midnight to midnight of the
		// next day.
		assertTrue(html.contains(">1/1/2024 12:00 AM - 1/2/2024 12:00 AM</span>"), html);

		DateTimeDataField.VariableSizeTimeIntervalGrouping shifts = grouping(field, DateTimeDataField.VariableSizeTimeIntervalGrouping.class);
		// The shift grouping reuses the same others array, whose origin is newYear, behind its own
		// addAfter.
		assertTrue(apply(shifts, concat(new String[] { "m_intervalEditUserControl", "addAfter" }, others)));
		// 28800000 milliseconds is 8 × 60 × 60 × 1000, eight hours.
		assertTrue(apply(shifts, "m_timeSpanEditUserControlSize", "28800000", "m_intervalEditUserControl", "0", "m_textBoxGroupTitle", "",
				"m_datePickerOrigin", newYear, "m_buttonDelete", ""));
		assertEquals(new TimeSpan(8, 0, 0), ((DataField.IntervalDefinition<?>) shifts.getIntervals().get(0)).getSize());
		html = render(editor(shifts, "shifts"));
		assertTrue(html.contains("id=\"shifts_m_intervalEditUserControl\""), html);
	}

	private static String[] concat(String[] first, String[] second)
	{
		// Copies first into a longer array and then second after it, so the acted-on control's
		// pair stays at the front of the post.
		String[] all = java.util.Arrays.copyOf(first, first.length + second.length);
		System.arraycopy(second, 0, all, first.length, second.length);
		return all;
	}

	@Test
	void stringGroupingsTakeIntervalBoundsAndListsOfValuesTypedIntoTheirLists()
	{
		StringDataField field = field(new StringDataField(), "State");

		StringDataField.IntervalGrouping intervals = grouping(field, StringDataField.IntervalGrouping.class);
		// String intervals edit From and To text boxes instead of an origin and size; addAfter
		// with all fields blank adds one interval.
		assertTrue(apply(intervals, "m_intervalEditUserControl", "addAfter", "m_textBoxGroupTitle", "", "m_textBoxFrom", "", "m_textBoxTo", "",
				"m_buttonDelete", ""));
		// From, To and title are posted in separate rounds, each carrying the values already set,
		// and all three must be kept.
		apply(intervals, "m_textBoxFrom", "A", "m_intervalEditUserControl", "0", "m_textBoxGroupTitle", "", "m_textBoxTo", "", "m_buttonDelete", "");
		apply(intervals, "m_textBoxTo", "M", "m_intervalEditUserControl", "0", "m_textBoxGroupTitle", "", "m_textBoxFrom", "A", "m_buttonDelete", "");
		apply(intervals, "m_textBoxGroupTitle", "First half", "m_intervalEditUserControl", "0", "m_textBoxFrom", "A", "m_textBoxTo", "M",
				"m_buttonDelete", "");
		StringDataField.IntervalDefinition firstHalf = intervals.getIntervals().get(0);
		assertEquals("A", firstHalf.getFrom());
		assertEquals("M", firstHalf.getTo());
		assertEquals("First half", firstHalf.getTitle());
		WebControl intervalEditor = editor(intervals, "intervals");
		String html = render(intervalEditor);
		assertTrue(html.contains("<span id=\"intervals_m_labelFrom\">From</span>"), html);
		assertTrue(html.contains("value=\"A\" id=\"intervals_m_textBoxFrom\""), html);
		assertTrue(html.contains("value=\"First half\" id=\"intervals_m_textBoxGroupTitle\""), html);
		assertTrue(script(intervalEditor).contains("Data.Ajax.IntervalEditUserControl.create('intervals_m_intervalEditUserControl'"));

		StringDataField.ListOfValuesGrouping lists = grouping(field, StringDataField.ListOfValuesGrouping.class);
		String groups = "m_editableCheckedListBoxGroups";
		String values = "m_editableCheckedListBoxGroupValues";
		// List edits post JSON: an index with a value writes that entry, and an index alone
		// selects it; here group 0 is named East.
		apply(lists, groups, "{\"index\":\"0\",\"value\":\"East\"}", values, "{\"index\":\"0\"}");
		// With group 0 selected, value entries 0 and 1 become NY and NJ, so East ends up with two
		// values and NJ second.
		apply(lists, values, "{\"index\":\"0\",\"value\":\"NY\"}", groups, "{\"index\":\"0\"}");
		apply(lists, values, "{\"index\":\"1\",\"value\":\"NJ\"}", groups, "{\"index\":\"0\"}");
		// Only one group exists because both value posts select group 0 without giving it a new
		// value.
		assertEquals(1, lists.getItems().getCount());
		StringDataField.ListOfValuesItem east = lists.getItems().get(0);
		assertEquals("East", east.getTitle());
		assertEquals(2, east.getValues().getCount());
		assertEquals("NJ", east.getValues().get(1));
		html = render(editor(lists, "lists"));
		assertTrue(html.contains("<span id=\"lists_m_labelGroupValues\">Group values</span>"), html);
		assertTrue(html.contains(">East<"), html);
	}
}
