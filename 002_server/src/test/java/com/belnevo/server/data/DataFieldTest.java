/*
 * Tests data fields through the public API: formatValue for each field type with a format string
 * and culture, the aggregation methods each type lists, which one is current and what each
 * computes, and the group title each group membership gives a value. Small builders (at, day,
 * minutes, in, formatted, grouping, interval) feed parameterized sources; groupsValues turns each
 * grouping case into titles and a plus/minus membership string. Further tests group a consumer's
 * rows through AnalysisDataTransformer and cover field collections, reference resolution, the
 * reference converter and signed byte conversion.
 */
package com.belnevo.server.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belnevo.server.data.expressions.ExpressionsTest.Row;
import com.belnevo.sfxnet.System.TimeSpan;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Data fields through the public API: formatting with format string and culture, the aggregation
 * methods each type lists and takes, and the group a value falls into for each group membership.
 */
class DataFieldTest
{
	static Date at(int year, int month, int day, int hour, int minute)
	{
		// GregorianCalendar months start at 0, hence month - 1; the date is built in the default
		// time zone.
		return new GregorianCalendar(year, month - 1, day, hour, minute).getTime();
	}

	static Date day(int year, int month, int day)
	{
		// A fixed time of 10:30 gives date groupings a time of day to ignore, and interval origins
		// a non-midnight start.
		return at(year, month, day, 10, 30);
	}

	static TimeSpan minutes(double minutes)
	{
		return TimeSpan.fromMinutes(minutes);
	}

	static <F extends DataField> F in(Locale culture, F field)
	{
		// Both helpers return the field itself so they can be nested inside argument lists.
		field.setCulture(culture);
		return field;
	}

	static <F extends DataField> F formatted(String format, F field)
	{
		field.setFormat(format);
		return field;
	}

	@Test
	void fieldsGroupAndAggregateTheConsumersRows()
	{
		// Amount values 4, 12, 18, null and 15 fall into tens intervals: null forms its own group,
		// 0 - 10 holds 4, and 10 - 20 holds 12, 18 and 15, whose average is 15.
		TestConsumer consumer = new TestConsumer(new ObjectProvider(Stream.of(4.0, 12.0, 18.0, null, 15.0).map(amount -> new Row(null, null, amount, null, null, null)).toList()));
		NumericDataField amount = (NumericDataField)consumer.getDataFields().getItem("Amount");
		NumericDataField.FixedSizeIntervalGrouping tens = NumericDataField.GroupMemberships.getFixedSizeInterval();
		tens.setSize(10.0);
		amount.setGroupMembership(tens);
		amount.setFormat("N0");
		amount.setCulture(Locale.US);
		// A second field reads the same Amount column under the ID Average, so the group can show
		// an average next to the count.
		NumericDataField average = (NumericDataField)DataField.createFromType(Double.class);
		average.setDataPath("Amount");
		average.setID("Average");
		average.setAggregationMethod(NumericDataField.AggregationMethods.getAverage());
		CountDataField count = new CountDataField();
		count.setID("Count");
		consumer.getDataFields().add(average);
		consumer.getDataFields().add(count);
		AnalysisDataTransformer transformer = new AnalysisDataTransformer();
		transformer.getGrouping().add(amount);
		consumer.getTransformers().add(transformer);

		assertEquals("(null): 1 null, 0 - 10: 1 4.0, 10 - 20: 3 15.0", groups(consumer, count, average));
		// Nulls taken as 0 join the first interval: (4 + 0) / 2.
		amount.setNullUsage(NullUsage.ASSUME_VALUE);
		amount.setNullValue(0.0);
		average.setNullUsage(NullUsage.ASSUME_VALUE);
		average.setNullValue(0.0);
		// readData must run again after the null settings change, or the groups read next are not
		// rebuilt with them.
		consumer.readData();
		assertEquals("0 - 10: 2 2.0, 10 - 20: 3 15.0", groups(consumer, count, average));
	}

	@Test
	void averageLeavesEmptyValuesOutWhereverTheyStand()
	{
		TestConsumer consumer = new TestConsumer(new ObjectProvider(Arrays.asList(
				new Row(null, "A", 4.0, null, null, null), new Row(null, "A", null, null, null, null),
				new Row(null, "B", null, null, null, null), new Row(null, "B", 4.0, null, null, null),
				new Row(null, "C", 2.0, null, null, null), new Row(null, "C", null, null, null, null), new Row(null, "C", 6.0, null, null, null))));
		DataField amount = consumer.getDataFields().getItem("Amount");
		amount.setAggregationMethod(NumericDataField.AggregationMethods.getAverage());
		CountDataField count = new CountDataField();
		count.setID("Count");
		consumer.getDataFields().add(count);
		AnalysisDataTransformer transformer = new AnalysisDataTransformer();
		transformer.getGrouping().add(consumer.getDataFields().getItem("Name"));
		consumer.getTransformers().add(transformer);

		// (4, empty), (empty, 4) and (2, empty, 6) all average 4.
		assertEquals("A: 2 4.0, B: 2 4.0, C: 3 4.0", groups(consumer, count, amount));
	}

	@Test
	void equalTimeGroupsTitleEachGroupWithItsOwnTime()
	{
		TestConsumer consumer = new TestConsumer(new ObjectProvider(Arrays.asList(new Row(null, null, 1.0, at(2024, 3, 5, 10, 30), null, null),
				new Row(null, null, 2.0, at(2024, 3, 6, 10, 30), null, null), new Row(null, null, 4.0, at(2024, 3, 5, 14, 0), null, null))));
		// Only the time of day is grouped: 10:30 on March 5 and March 6 share a group (count 2,
		// sum 1 + 2 = 3), while 14:00 forms a group with 4.
		DateTimeDataField when = in(Locale.US, (DateTimeDataField)consumer.getDataFields().getItem("When"));
		when.setContentType(DateTimeDataField.DateTimeContent.TIME);
		when.setGroupMembership(DateTimeDataField.GroupMemberships.getEqualTime());
		DataField amount = consumer.getDataFields().getItem("Amount");
		amount.setAggregationMethod(NumericDataField.AggregationMethods.getSum());
		CountDataField count = new CountDataField();
		count.setID("Count");
		consumer.getDataFields().add(count);
		AnalysisDataTransformer transformer = new AnalysisDataTransformer();
		transformer.getGrouping().add(when);
		consumer.getTransformers().add(transformer);

		assertEquals("10:30 AM: 2 3.0, 2:00 PM: 1 4.0", groups(consumer, count, amount));
		// The title takes the pattern of the field's precision.
		when.setPrecision(DateTimeDataField.DateTimePrecision.HOUR);
		consumer.readData();
		assertEquals("10 AM: 2 3.0, 2 PM: 1 4.0", groups(consumer, count, amount));
	}

	/**
	 * Every item must be a DataGroup, so this works only on a grouped consumer; the third
	 * parameter takes any field, not only an average.
	 */
	static String groups(DataConsumer consumer, DataField count, DataField average)
	{
		List<String> groups = new ArrayList<>();
		for (Object item : consumer.getDataItems())
		{
			AnalysisDataTransformer.DataGroup group = (AnalysisDataTransformer.DataGroup)item;
			groups.add(group.getTitle() + ": " + count.getValue(group) + " " + average.getValue(group));
		}
		return String.join(", ", groups);
	}

	static Stream<Arguments> formats()
	{
		// ((24 + 1) * 60 + 30) * 60 + 30 = 91830 seconds plus 500 ms, which is 1 day, 1 hour, 30
		// minutes, 30.5 seconds.
		TimeSpan span = TimeSpan.fromMilliseconds((((24 + 1) * 60 + 30) * 60 + 30) * 1000.0 + 500);
		// Month 2 is March, since months here start at 0, so this is March 5, 2024 at 14:07:09.
		Date when = new GregorianCalendar(2024, 2, 5, 14, 7, 9).getTime();
		NumericDataField euros = in(Locale.GERMANY, new NumericDataField());
		euros.setMoney(true);
		NumericDataField dollars = in(Locale.US, new NumericDataField());
		dollars.setMoney(true);
		// With precision 0 the money value 1234.5 is rounded to a whole 1,235.
		dollars.setPrecision(0);
		DateTimeDataField time = in(Locale.US, new DateTimeDataField());
		time.setContentType(DateTimeDataField.DateTimeContent.TIME);
		DateTimeDataField seconds = in(Locale.US, new DateTimeDataField());
		seconds.setContentType(DateTimeDataField.DateTimeContent.DATE_TIME);
		seconds.setPrecision(DateTimeDataField.DateTimePrecision.SECOND);
		DateTimeDataField year = in(Locale.US, new DateTimeDataField());
		year.setPrecision(DateTimeDataField.DateTimePrecision.YEAR);
		TimeSpanDataField millis = new TimeSpanDataField();
		millis.setPrecision(TimeSpanDataField.TimeSpanPrecision.MILLISECOND);
		TimeSpanDataField hours = new TimeSpanDataField();
		hours.setPrecision(TimeSpanDataField.TimeSpanPrecision.HOUR);
		return Stream.of(
				// Numbers default to F2, F0 for integral types, C and the precision for money.
				Arguments.of(in(Locale.US, new NumericDataField()), 1234.5, "1234.50"),
				Arguments.of(in(Locale.GERMANY, formatted("N2", new NumericDataField())), 1234.5, "1.234,50"),
				Arguments.of(euros, 1234.5, "1.234,50 €"),
				Arguments.of(dollars, 1234.5, "$1,235"),
				Arguments.of(new NumericDataField(Integer.class), 42, "42"),
				Arguments.of(new NumericDataField(), null, ""),
				// Dates default to d, t or the precision's pattern for their content.
				Arguments.of(in(Locale.US, new DateTimeDataField()), when, "3/5/2024"),
				Arguments.of(in(Locale.GERMANY, formatted("D", new DateTimeDataField())), when, "Dienstag, 5. März 2024"),
				Arguments.of(time, when, "2:07 PM"),
				Arguments.of(seconds, when, "3/5/2024 2:07:09 PM"),
				Arguments.of(year, when, "2024"),
				Arguments.of(new DateTimeDataField(), null, ""),
				// Time spans: g shows days only when there are any; a set precision picks d:h:mm...
				Arguments.of(new TimeSpanDataField(), span, "1.01:30:30.5"),
				Arguments.of(formatted("hh\\:mm", new TimeSpanDataField()), span, "01:30"),
				Arguments.of(millis, span, "1:1:30:30.500"),
				Arguments.of(hours, span, "1:1"),
				// Days are written in full, past the two-digit padding.
				Arguments.of(formatted("%d", new TimeSpanDataField()), TimeSpan.fromDays(123), "123"),
				Arguments.of(new BooleanDataField(), true, "True"),
				Arguments.of(formatted(">5", new StringDataField()), "abc", "abc"));
	}

	@ParameterizedTest
	@MethodSource("formats")
	void formatsWithFormatAndCulture(DataField field, Object value, String expected)
	{
		assertEquals(expected, field.formatValue(value));
	}

	/**
	 * Arguments alternate key and result; the map keeps insertion order, though map equality in
	 * the assertion does not depend on it.
	 */
	static Map<String, Object> results(Object... keysAndResults)
	{
		Map<String, Object> results = new LinkedHashMap<>();
		for (int i = 0; i < keysAndResults.length; i += 2)
			results.put((String)keysAndResults[i], keysAndResults[i + 1]);
		return results;
	}

	/**
	 * Count, image and reference fields list no methods, so their expected maps are empty; the
	 * third value is the key of the method that is current on a new field.
	 */
	static Stream<Arguments> aggregations()
	{
		return Stream.of(
				// The field leaves empty values out before a method sees them: 12 / 3.
				Arguments.of(new NumericDataField(), Arrays.asList(6.0, 1.0, 5.0), "Min",
						results("Sum", 12.0, "Max", 6.0, "Min", 1.0, "Average", 4.0, "First", 6.0, "Last", 5.0)),
				// Strings compare ordinally: "Banana" < "apple".
				Arguments.of(new StringDataField(), Arrays.asList("pear", null, "apple", "Banana"), "Min",
						results("First", "pear", "Last", "Banana", "Min", "Banana", "Max", "pear")),
				Arguments.of(new DateTimeDataField(), Arrays.asList(day(2024, 3, 15), null, day(2023, 1, 1), day(2024, 5, 1)), "Min",
						results("Max", day(2024, 5, 1), "Min", day(2023, 1, 1), "First", day(2024, 3, 15), "Last", day(2024, 5, 1))),
				Arguments.of(new TimeSpanDataField(), Arrays.asList(minutes(90), null, minutes(30), minutes(45)), "Min",
						results("Max", minutes(90), "Min", minutes(30), "First", minutes(90), "Last", minutes(45))),
				Arguments.of(new BooleanDataField(), Arrays.asList(true, null, false, true), "Min",
						results("Min", false, "Max", true, "First", true, "Last", true)),
				Arguments.of(new CountDataField(), Arrays.asList(), "Sum", results()),
				Arguments.of(new ImageDataField(), Arrays.asList(), "First", results()),
				Arguments.of(new ReferenceDataField("Amount"), Arrays.asList(), null, results()));
	}

	@ParameterizedTest
	@MethodSource("aggregations")
	@SuppressWarnings("unchecked")
	void listsAggregationMethodsAndAggregatesValues(DataField field, List<Object> values, String defaultKey, Map<String, Object> expected)
	{
		DataField.IAggregationMethod current = field.getAggregationMethod();
		// A field with no current method must report null for the default key.
		assertEquals(defaultKey, current == null ? null : current.getKey());
		Map<String, Object> actual = new LinkedHashMap<>();
		for (DataField.IAggregationMethod method : field.getAggregationMethodList())
		{
			Object result = null;
			// Each method is folded over the values in order, starting from a null result and
			// getting the previous result, the index and whether this is the last value.
			for (int i = 0; i < values.size(); i++)
				result = ((DataField.IAggregationMethod_1<Object>)method).aggregate(values.get(i), result, i, i == values.size() - 1);
			actual.put(method.getKey(), result);
		}
		assertEquals(expected, actual);
	}

	@Test
	void takesAnAggregationMethodInPlaceOfTheListedOneOfTheSameName()
	{
		NumericDataField field = new NumericDataField();
		field.setAggregationMethod(NumericDataField.AggregationMethods.getMax());
		// setAggregationMethod takes the given method in place of the listed Max, so the list
		// still has six entries and index 1 is the same instance.
		assertEquals("Max", field.getAggregationMethod().getKey());
		assertEquals(6, field.getAggregationMethodList().size());
		assertSame(field.getAggregationMethod(), field.getAggregationMethodList().get(1));
		// A count is always a sum, and a reference has no aggregation of its own.
		assertThrows(RuntimeException.class, () -> new CountDataField().setAggregationMethod(NumericDataField.AggregationMethods.getMax()));
		assertThrows(RuntimeException.class, () -> new ReferenceDataField("Amount").setAggregationMethod(NumericDataField.AggregationMethods.getMax()));
	}

	static Stream<Arguments> memberships()
	{
		// A new content type puts the first of its memberships in place of the current one.
		DateTimeDataField time = new DateTimeDataField();
		// The membership is read before the content type changes, so the change has a current
		// membership to replace.
		time.getGroupMembership();
		time.setContentType(DateTimeDataField.DateTimeContent.TIME);
		return Stream.of(
				Arguments.of(new NumericDataField(), "Fixed size intervals",
						"Constant, Equal values, Fixed size intervals, Variable size intervals"),
				Arguments.of(new NumericDataField(Integer.class), "Equal values",
						"Constant, Equal values, Fixed size intervals, Variable size intervals"),
				Arguments.of(new StringDataField(), "Equal values", "Constant, Equal values, Intervals, List of values"),
				Arguments.of(new DateTimeDataField(), "Equal dates",
						"Day of month, Day of week, Equal dates, Fixed size intervals, Month, Outlook intervals, Variable size intervals, Week, Year"),
				Arguments.of(time, "Equal times", "Equal times, Fixed size time intervals, Variable size time intervals"),
				Arguments.of(new TimeSpanDataField(), "Equal values",
						"Constant, Equal values, Fixed size intervals, Variable size intervals"),
				Arguments.of(new BooleanDataField(), "Equal values", "Constant, Equal values"),
				Arguments.of(new ImageDataField(), null, ""),
				Arguments.of(new ReferenceDataField("Amount"), null, ""));
	}

	@ParameterizedTest
	@MethodSource("memberships")
	void listsGroupMemberships(DataField field, String current, String names)
	{
		// The current membership name must match the expected default or be null, and the listed
		// names are joined in list order.
		DataField.IGroupMembership membership = field.getGroupMembership();
		assertEquals(current, membership == null ? null : membership.getName());
		List<String> listed = new ArrayList<>();
		for (DataField.IGroupMembership listedMembership : field.getGroupMembershipList())
			listed.add(listedMembership.getName());
		assertEquals(names, String.join(", ", listed));
	}

	@Test
	void groupsWithTheMembershipANewContentTypePutsInPlace()
	{
		DateTimeDataField time = in(Locale.US, new DateTimeDataField());
		time.setDataPath("Value");
		DataFieldCollection fields = new DataFieldCollection();
		fields.add(time);
		time.getGroupMembership();
		time.setContentType(DateTimeDataField.DateTimeContent.TIME);
		// After switching to time content, the replacing membership groups by time of day and
		// titles 14:07 as 2:07 PM.
		DataField.GroupDefinition group = time.getGroupMembership().createGroupFromValue(at(2024, 3, 5, 14, 7), SortDirection.ASCENDING, fields);
		assertEquals("2:07 PM", group.getTitle());
	}

	static Arguments grouping(DataField field, DataField.IGroupMembership membership, String titles, String members, Object... values)
	{
		// Ascending is the default direction for cases that do not depend on it.
		return grouping(SortDirection.ASCENDING, field, membership, titles, members, values);
	}

	static Arguments grouping(SortDirection direction, DataField field, DataField.IGroupMembership membership, String titles, String members, Object... values)
	{
		return Arguments.of(direction, field, membership, titles, members, values);
	}

	static Stream<Arguments> groupings()
	{
		// Size 10 from origin 5 gives [5, 15), [15, 25) and [-5, 5): 14.9 stays in 5 - 15 while
		// 15.0 starts the next interval.
		NumericDataField.FixedSizeIntervalGrouping tens = NumericDataField.GroupMemberships.getFixedSizeInterval();
		tens.setSize(10.0);
		tens.setOrigin(5.0);
		// With the left end open the intervals are (5, 15], so 15.0 and 5.1 share a group while
		// 5.0 drops to -5 - 5.
		NumericDataField.FixedSizeIntervalGrouping leftOpen = NumericDataField.GroupMemberships.getFixedSizeInterval();
		leftOpen.setSize(10.0);
		leftOpen.setOrigin(5.0);
		leftOpen.setOpenEndPoint(EndPoint.LEFT);
		NumericDataField.FixedSizeIntervalGrouping fromFirst = NumericDataField.GroupMemberships.getFixedSizeInterval();
		fromFirst.setSize(10.0);
		fromFirst.setOriginMode(IntervalOriginMode.FIRST_RECORD);
		// The descending case still puts 30.0 in 30 - 40, so the lower end stays closed when
		// sorting descends.
		NumericDataField.FixedSizeIntervalGrouping descending = NumericDataField.GroupMemberships.getFixedSizeInterval();
		descending.setSize(10.0);
		// The intervals are sizes laid end to end from 0: 0 - 10, then 10 - 30 titled Twenties,
		// with 30 or more and less than 0 outside.
		NumericDataField.VariableSizeIntervalGrouping numbers = NumericDataField.GroupMemberships.getVariableSizeInterval();
		numbers.getIntervals().add(new NumericDataField.IntervalDefinition(10));
		numbers.getIntervals().add(new NumericDataField.IntervalDefinition(20, "Twenties"));
		StringDataField.IntervalGrouping letters = StringDataField.GroupMemberships.getInterval();
		letters.getIntervals().add(interval("A", "G", "A to F"));
		letters.getIntervals().add(interval("G", "N", null));
		// Ignoring case puts both apple and Banana in A to F; Zed matches no interval and is
		// titled with its own value.
		letters.setIgnoreCase(true);
		StringDataField.ListOfValuesGrouping food = StringDataField.GroupMemberships.getListOfValues();
		// rice is in no list entry and is titled with its own value.
		food.getList().add(new StringDataField.ListOfValuesItem("Fruit", new String[] { "apple", "pear" }));
		food.getList().add(new StringDataField.ListOfValuesItem("Vegetable", new String[] { "leek" }));
		DateTimeDataField.MonthGroupMembership months = DateTimeDataField.GroupMemberships.getMonth();
		// Merging years puts March 2024 and March 2023 in one group titled by the month alone.
		months.setMergeYears(true);
		DateTimeDataField.WeekGroupMembership weeks = DateTimeDataField.GroupMemberships.getWeek();
		// Merging months groups by week number only: April 15, 2024 is in week 3 of April, like
		// March 15, while April 8 is in week 2.
		weeks.setMergeMonths(true);
		DateTimeDataField.FixedSizeIntervalGrouping sevenDays = DateTimeDataField.GroupMemberships.getFixedSizeInterval();
		// Seven-day intervals from January 1, 10:30: January 3 and 7 fall in the first, January 8
		// at 10:30 starts the second, and December 31 goes back one interval.
		sevenDays.setSize(TimeSpan.fromDays(7));
		sevenDays.setOrigin(day(2024, 1, 1));
		DateTimeDataField.VariableSizeIntervalGrouping january = DateTimeDataField.GroupMemberships.getVariableSizeInterval();
		// From January 1 the first 7 days are First week and the next 24 days run to February 1;
		// dates outside get Less than and or more titles.
		january.setOrigin(day(2024, 1, 1));
		january.getIntervals().add(new DataField.IntervalDefinition<TimeSpan>(TimeSpan.fromDays(7), "First week"));
		january.getIntervals().add(new DataField.IntervalDefinition<TimeSpan>(TimeSpan.fromDays(24)));
		TimeSpanDataField.FixedSizeIntervalGrouping halfHours = TimeSpanDataField.GroupMemberships.getFixedSizeInterval();
		halfHours.setSize(minutes(30));
		// 30 minutes is in First hour, 90 minutes in the untitled second hour, and 180 minutes
		// past both intervals.
		TimeSpanDataField.VariableSizeIntervalGrouping hours = TimeSpanDataField.GroupMemberships.getVariableSizeInterval();
		hours.getIntervals().add(new TimeSpanDataField.IntervalDefinition(minutes(60), "First hour"));
		hours.getIntervals().add(new TimeSpanDataField.IntervalDefinition(minutes(60)));
		// Taken once per source call, so the outlook dates are always 400 and 500 days before now
		// and 3 days after.
		long now = System.currentTimeMillis();
		return Stream.of(
				grouping(new NumericDataField(), NumericDataField.GroupMemberships.getConstant(), "All|All", "++", 1.0, null),
				grouping(in(Locale.US, new NumericDataField()), NumericDataField.GroupMemberships.getEqualValue(),
						"1.50|1.50|2.00|(null)", "++--", 1.5, 1.5, 2.0, null),
				grouping(formatted("N0", in(Locale.US, new NumericDataField())), tens,
						"5 - 15|5 - 15|15 - 25|-5 - 5|(null)", "++---", 5.0, 14.9, 15.0, -1.0, null),
				grouping(formatted("N0", in(Locale.US, new NumericDataField())), leftOpen, "5 - 15|5 - 15|-5 - 5", "++-", 15.0, 5.1, 5.0),
				// The first value grouped becomes the origin.
				grouping(formatted("N0", in(Locale.US, new NumericDataField())), fromFirst, "3 - 13|3 - 13|13 - 23", "++-", 3.0, 12.0, 13.0),
				grouping(SortDirection.DESCENDING, formatted("N0", in(Locale.US, new NumericDataField())), descending,
						"20 - 30|20 - 30|30 - 40", "++-", 27.0, 20.0, 30.0),
				grouping(formatted("N0", in(Locale.US, new NumericDataField())), numbers,
						"Twenties|Twenties|30 or more|0 - 10|Less than 0|(null)", "++----", 10.0, 29.9, 30.0, 0.0, -1.0, null),
				grouping(new StringDataField(), StringDataField.GroupMemberships.getEqualValue(),
						"apple|Apple|(null)", "+--", "apple", "Apple", null),
				grouping(new StringDataField(), letters, "A to F|A to F|G - N|Zed|(null)", "++---", "Banana", "apple", "grape", "Zed", null),
				grouping(new StringDataField(), food, "Fruit|Fruit|Vegetable|rice|(null)", "++---", "pear", "apple", "leek", "rice", null),
				grouping(new DateTimeDataField(), DateTimeDataField.GroupMemberships.getYear(),
						"2024|2024|2023|(null)", "++--", day(2024, 3, 15), day(2024, 12, 30), day(2023, 12, 31), null),
				grouping(in(Locale.US, new DateTimeDataField()), DateTimeDataField.GroupMemberships.getMonth(),
						"2024 - Mar|2024 - Mar|2023 - Mar", "++-", day(2024, 3, 15), day(2024, 3, 1), day(2023, 3, 15)),
				grouping(in(Locale.GERMANY, new DateTimeDataField()), months, "März|März|Mai", "++-", day(2024, 3, 15), day(2023, 3, 1), day(2024, 5, 1)),
				// Weeks of the month start on Sunday: March 2024 begins on a Friday.
				grouping(in(Locale.US, new DateTimeDataField()), DateTimeDataField.GroupMemberships.getWeek(),
						"3 - Mar - 2024|3 - Mar - 2024|2 - Mar - 2024", "++-", day(2024, 3, 15), day(2024, 3, 10), day(2024, 3, 9)),
				grouping(in(Locale.US, new DateTimeDataField()), weeks, "3 - 2024|3 - 2024|2 - 2024", "++-", day(2024, 3, 15), day(2024, 4, 15), day(2024, 4, 8)),
				grouping(in(Locale.US, new DateTimeDataField()), DateTimeDataField.GroupMemberships.getDayOfWeek(),
						"Friday|Friday|Saturday", "++-", day(2024, 3, 15), day(2023, 3, 17), day(2024, 3, 16)),
				grouping(new DateTimeDataField(), DateTimeDataField.GroupMemberships.getDayOfMonth(),
						"15|15|16", "++-", day(2024, 3, 15), day(2023, 1, 15), day(2024, 3, 16)),
				grouping(in(Locale.US, new DateTimeDataField()), DateTimeDataField.GroupMemberships.getEqualDate(),
						"3/15/2024|3/15/2024|3/16/2024", "++-", day(2024, 3, 15), at(2024, 3, 15, 18, 0), day(2024, 3, 16)),
				grouping(in(Locale.US, new DateTimeDataField()), sevenDays,
						"1/1/2024 - 1/8/2024|1/1/2024 - 1/8/2024|1/8/2024 - 1/15/2024|12/25/2023 - 1/1/2024", "++--",
						day(2024, 1, 3), day(2024, 1, 7), day(2024, 1, 8), day(2023, 12, 31)),
				grouping(in(Locale.US, new DateTimeDataField()), january,
						"First week|1/8/2024 - 2/1/2024|Less than 1/1/2024|2/1/2024 or more", "+---",
						day(2024, 1, 3), day(2024, 1, 20), day(2023, 12, 31), day(2024, 3, 1)),
				// Relative to today: everything before the last three months is older.
				grouping(new DateTimeDataField(), DateTimeDataField.GroupMemberships.getOutlook(), "Older|Older|Later", "++-",
						new Date(now - 400L * 86400000L), new Date(now - 500L * 86400000L), new Date(now + 3L * 86400000L)),
				grouping(new TimeSpanDataField(), halfHours,
						"01:30:00 - 02:00:00|01:30:00 - 02:00:00|00:00:00 - 00:30:00", "++-", minutes(90), minutes(100), minutes(29)),
				grouping(new TimeSpanDataField(), hours, "First hour|01:00:00 - 02:00:00|02:00:00 or more", "+--",
						minutes(30), minutes(90), minutes(180)));
	}

	static StringDataField.IntervalDefinition interval(String from, String to, String title)
	{
		// The titled constructor takes from, title and to in that order; without a title only the
		// bounds are set and the title is built from them, as in G - N.
		if (title != null)
			return new StringDataField.IntervalDefinition(from, title, to);
		StringDataField.IntervalDefinition interval = new StringDataField.IntervalDefinition();
		interval.setFrom(from);
		interval.setTo(to);
		return interval;
	}

	/**
	 * Each value's group title, and which values belong to the group of the first value.
	 */
	@ParameterizedTest
	@MethodSource("groupings")
	void groupsValues(SortDirection direction, DataField field, DataField.IGroupMembership membership, String titles, String members, Object[] values)
	{
		// The field gets a data path and a collection so the membership can find it through the
		// fields it is given.
		DataFieldCollection fields = new DataFieldCollection();
		field.setDataPath("Value");
		fields.add(field);
		field.setGroupMembership(membership);
		List<String> actualTitles = new ArrayList<>();
		for (Object value : values)
			actualTitles.add(membership.createGroupFromValue(value, direction, fields).getTitle());
		assertEquals(titles, String.join("|", actualTitles));
		// A separate group is made from the first value, and belongs is then asked of every value
		// in turn.
		DataField.GroupDefinition first = membership.createGroupFromValue(values[0], direction, fields);
		StringBuilder actualMembers = new StringBuilder();
		for (Object value : values)
			actualMembers.append(first.belongs(value) ? '+' : '-');
		assertEquals(members, actualMembers.toString());
	}

	@Test
	void clearingASubListRemovesThoseFieldsFromTheCollection()
	{
		DataFieldCollection fields = new DataFieldCollection(new String[] { "A", "B", "C" });
		// Clearing the sub-list of B and C removes them from the collection itself.
		fields.subList(1, 3).clear();
		assertEquals(1, fields.size());
		assertEquals("A", fields.get(0).getID());
	}

	@Test
	void resolvesAReferenceByTheFieldsId()
	{
		DataFieldCollection fields = new DataFieldCollection();
		NumericDataField amount = new NumericDataField();
		amount.setDataPath("Amount");
		fields.add(amount);
		// The field has only its data path set and is still found under the reference's ID,
		// Amount; an unknown ID leaves the result null.
		DataField.ResolveReferenceArgs known = new DataField.ResolveReferenceArgs(new ReferenceDataField("Amount"), fields);
		DataField.resolveReference(known);
		assertSame(amount, known.getDatafield());
		DataField.ResolveReferenceArgs unknown = new DataField.ResolveReferenceArgs(new ReferenceDataField("Price"), fields);
		DataField.resolveReference(unknown);
		assertNull(unknown.getDatafield());
	}

	@Test
	void convertsAFieldNameToAReferenceWhenTheContextHoldsNoFields()
	{
		// The context's instance is a new transformer that holds no fields, so the converter
		// returns a ReferenceDataField carrying the name.
		com.belnevo.server.internal.data.DataFieldReferenceConverter converter = new com.belnevo.server.internal.data.DataFieldReferenceConverter(
				com.belnevo.sfxnet.System.Type.fromClass(com.belnevo.server.internal.Data.DataField.class));
		com.belnevo.sfxnet.internal.TypeDescriptorContext context = new com.belnevo.sfxnet.internal.TypeDescriptorContext(
				new com.belnevo.server.internal.Data.AnalysisDataTransformer(), null);
		Object field = converter.convertFrom(context, null, com.belnevo.sfxnet.System.String.box("Amount"));
		assertEquals("Amount", ((com.belnevo.server.internal.Data.ReferenceDataField)field).getID());
	}

	@Test
	void aSignedByteFieldConvertsItsValuesWithTheirSign()
	{
		// The internal field behind an SByte field turns -5 into -5.0 and turns -5.0 back into -5,
		// keeping the sign both ways.
		com.belnevo.server.internal.Data.NumericDataField field = (com.belnevo.server.internal.Data.NumericDataField)DataField.Resolver.getNETObject(
				new NumericDataField(com.belnevo.sfxnet.System.SByte.class));
		assertEquals(Double.valueOf(-5.0), field.ConvertToDouble(com.belnevo.sfxnet.System.SByte.box((byte)-5)).getValue());
		Object value = field.getEditorInfo().fromNullableDouble(new com.belnevo.sfxnet.System.Nullable<Double>(-5.0), null);
		assertEquals(-5, com.belnevo.sfxnet.System.SByte.unbox(value));
	}
}
