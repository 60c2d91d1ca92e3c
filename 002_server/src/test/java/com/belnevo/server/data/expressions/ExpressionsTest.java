/*
 * Builds one TestConsumer over three Row objects through an ObjectProvider and looks up its typed
 * fields once in static fields that every test shares. Expression trees are then run against its
 * items: conditions are judged by the string of row ids they let through, and value operators by
 * the list of values they give for rows A, B and C. VariableDateTime presets are checked against
 * the clock read around the call. The two grouping tests set group memberships on the shared WHEN
 * and NAME fields, and select, tree and Row are also used by the persistence tests.
 */
package com.belnevo.server.data.expressions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.server.data.BooleanDataField;
import com.belnevo.server.data.DataConsumer;
import com.belnevo.server.data.DataField;
import com.belnevo.server.data.DataFieldCollection;
import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.server.data.NumericDataField;
import com.belnevo.server.data.ObjectProvider;
import com.belnevo.server.data.SortDirection;
import com.belnevo.server.data.StringDataField;
import com.belnevo.server.data.TestConsumer;
import com.belnevo.server.data.TimeSpanDataField;
import com.belnevo.sfxnet.System.TimeSpan;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Expressions through the public API, evaluated on the rows an ObjectProvider hands to a
 * DataConsumer. Row C holds nulls only: a leaf over a null field value evaluates to the default
 * of its type (0, false, DateTime.MinValue, a zero TimeSpan; null for strings), while the IsNull
 * conditions test the value itself.
 */
public class ExpressionsTest
{
	/**
	 * The getters give the consumer's fields Name, Amount, When, Span and Active, which the
	 * statics below look up by those names; select reads id directly.
	 */
	public static class Row
	{
		public final String id;
		private final String name;
		private final Double amount;
		private final Date when;
		private final TimeSpan span;
		private final Boolean active;

		public Row(String id, String name, Double amount, Date when, TimeSpan span, Boolean active)
		{
			this.id = id;
			this.name = name;
			this.amount = amount;
			this.when = when;
			this.span = span;
			this.active = active;
		}

		public String getName() { return name; }
		public Double getAmount() { return amount; }
		public Date getWhen() { return when; }
		public TimeSpan getSpan() { return span; }
		public Boolean getActive() { return active; }
	}

	static Date at(int year, int month, int day, int hour, int minute)
	{
		// Builds the Date in the system default zone, so its clock time matches the LocalDateTime
		// values the expectations use.
		return Date.from(LocalDateTime.of(year, month, day, hour, minute).atZone(ZoneId.systemDefault()).toInstant());
	}

	static final Date A_WHEN = at(2024, 3, 15, 10, 0);   // a Friday
	static final Date B_WHEN = at(2024, 3, 16, 23, 30);  // the Saturday after

	/**
	 * Row C has every value null, so the third place of each expected result shows how an operator
	 * treats null.
	 */
	static final TestConsumer CONSUMER = new TestConsumer(new ObjectProvider(Arrays.asList(
			new Row("A", "Alpha", 10.0, A_WHEN, TimeSpan.fromMinutes(90), true),
			new Row("B", "beta", -2.5, B_WHEN, TimeSpan.fromMinutes(30), false),
			new Row("C", null, null, null, null, null))));
	static final DataFieldCollection FIELDS = CONSUMER.getDataFields();
	/**
	 * The casts run when the class loads; for example, the Double Amount property must have become
	 * a NumericDataField.
	 */
	static final StringDataField NAME = (StringDataField)FIELDS.getItem("Name");
	static final NumericDataField AMOUNT = (NumericDataField)FIELDS.getItem("Amount");
	static final DateTimeDataField WHEN = (DateTimeDataField)FIELDS.getItem("When");
	static final TimeSpanDataField SPAN = (TimeSpanDataField)FIELDS.getItem("Span");
	static final BooleanDataField ACTIVE = (BooleanDataField)FIELDS.getItem("Active");

	static List<Object> items()
	{
		List<Object> items = new ArrayList<>();
		// Copies the items into a list so that tests can index them; the order is the provider's,
		// A, B, C.
		for (Object item : CONSUMER.getDataItems())
			items.add(item);
		return items;
	}

	/** Ids of the consumer's rows the condition lets through, in row order. */
	public static String select(DataConsumer consumer, IFilteringCondition condition)
	{
		// Ids are joined without separators, so "BC" means that rows B and C passed.
		StringBuilder ids = new StringBuilder();
		for (Object item : consumer.getDataItems())
			if (condition.evaluate(item, consumer.getDataFields()))
				ids.append(((Row)item).id);
		return ids.toString();
	}

	static String select(IFilteringCondition condition)
	{
		return select(CONSUMER, condition);
	}

	public static TreeFilteringCondition tree(IOperand_1<Boolean> root)
	{
		TreeFilteringCondition condition = new TreeFilteringCondition();
		condition.setTree(root);
		return condition;
	}

	static <T> List<T> valuesOf(IOperand_1<T> operand)
	{
		List<T> values = new ArrayList<>();
		// Each value comes from getTypedValue on the item alone, with no field collection passed.
		for (Object item : items())
			values.add(operand.getTypedValue(item));
		return values;
	}

	/**
	 * num and span hold constants, while the other leaves read a field of the current row.
	 */
	static NumericLeaf num(double value) { NumericLeaf leaf = new NumericLeaf(); leaf.setValue(value); return leaf; }
	static TimeSpanLeaf span(double minutes) { TimeSpanLeaf leaf = new TimeSpanLeaf(); leaf.setValue(TimeSpan.fromMinutes(minutes)); return leaf; }
	static NumericLeaf amount() { NumericLeaf leaf = new NumericLeaf(); leaf.setValue(AMOUNT); return leaf; }
	static DateTimeLeaf when() { DateTimeLeaf leaf = new DateTimeLeaf(); leaf.setValue(WHEN); return leaf; }
	static TimeSpanLeaf spanField() { TimeSpanLeaf leaf = new TimeSpanLeaf(); leaf.setValue(SPAN); return leaf; }
	static StringLeaf name() { StringLeaf leaf = new StringLeaf(); leaf.setValue(NAME); return leaf; }

	static long ticks(LocalDateTime time)
	{
		// Counts 10_000_000 ticks per second from a fixed origin, the scale DateTimeTicks is
		// expected to report; UTC is used so that no zone offset enters the count.
		return (time.toEpochSecond(java.time.ZoneOffset.UTC) + 62135596800L) * 10_000_000L;
	}

	@Test
	public void treeFilteringConditionSelectsTheConsumersRows()
	{
		// Only A has Amount above 0 and a Name that starts with "al" ignoring case; B fails on the
		// amount, and C's null amount counts as 0.
		assertEquals("A", select(tree(new And(new NumericGreaterThan(AMOUNT, 0), new StringStartsWith(NAME, "al")))));
		// Without a tree every row passes.
		assertEquals("ABC", select(new TreeFilteringCondition()));
	}

	static Stream<Arguments> conditions()
	{
		// Row C is compared as its type's default: NumericGreaterThan(-2.5) lets C through because
		// 0 > -2.5, and DateTimeLessThan(A_WHEN) passes C as DateTime.MinValue. The TODAY case
		// passes all three rows, since the 2024 dates and MinValue lie before today.
		return Stream.of(
				Arguments.of(new NumericEqual(AMOUNT, 10), "A"),
				Arguments.of(new NumericNotEqual(AMOUNT, 10), "BC"),
				Arguments.of(new NumericGreaterThan(AMOUNT, -2.5), "AC"),
				Arguments.of(new NumericGreaterThanEqual(AMOUNT, -2.5), "ABC"),
				Arguments.of(new NumericLessThan(AMOUNT, 0), "B"),
				Arguments.of(new NumericLessThanEqual(AMOUNT, 0), "BC"),
				Arguments.of(new NumericIsNull(AMOUNT), "C"),
				Arguments.of(new NumericIsNotNull(AMOUNT), "AB"),
				// Strings ignore case by default; a null string sorts before any other.
				Arguments.of(new StringEqual(NAME, "ALPHA"), "A"),
				Arguments.of(new StringNotEqual(NAME, "alpha"), "BC"),
				Arguments.of(new StringGreaterThan(NAME, "alpha"), "B"),
				Arguments.of(new StringGreaterThanEqual(NAME, "ALPHA"), "AB"),
				Arguments.of(new StringLessThan(NAME, "BETA"), "AC"),
				Arguments.of(new StringLessThanEqual(NAME, "beta"), "ABC"),
				Arguments.of(new StringContains(NAME, "LPH"), "A"),
				Arguments.of(new StringStartsWith(NAME, "BE"), "B"),
				Arguments.of(new StringEndsWith(NAME, "HA"), "A"),
				Arguments.of(new StringIsNull(NAME), "C"),
				Arguments.of(new StringIsNotNull(NAME), "AB"),
				Arguments.of(new DateTimeEqual(WHEN, A_WHEN), "A"),
				Arguments.of(new DateTimeNotEqual(WHEN, A_WHEN), "BC"),
				Arguments.of(new DateTimeGreaterThan(WHEN, A_WHEN), "B"),
				Arguments.of(new DateTimeGreaterThanEqual(WHEN, A_WHEN), "AB"),
				Arguments.of(new DateTimeLessThan(WHEN, A_WHEN), "C"),
				Arguments.of(new DateTimeLessThanEqual(WHEN, A_WHEN), "AC"),
				Arguments.of(new DateTimeIsNull(when()), "C"),
				Arguments.of(new DateTimeIsNotNull(WHEN), "AB"),
				Arguments.of(new DateTimeLessThan(when(), VariableDateTime.fromPresetValue(PresetVariableDateTimes.VARIABLE_DATE_TODAY, 0, (Date)null).getLeaf()), "ABC"),
				Arguments.of(new TimeSpanEqual(SPAN, TimeSpan.fromMinutes(90)), "A"),
				Arguments.of(new TimeSpanNotEqual(SPAN, TimeSpan.fromMinutes(90)), "BC"),
				Arguments.of(new TimeSpanGreaterThan(SPAN, TimeSpan.fromMinutes(30)), "A"),
				Arguments.of(new TimeSpanGreaterThanEqual(spanField(), span(30)), "AB"),
				Arguments.of(new TimeSpanLessThan(SPAN, TimeSpan.fromMinutes(30)), "C"),
				Arguments.of(new TimeSpanLessThanEqual(spanField(), span(30)), "BC"),
				Arguments.of(new TimeSpanIsNull(spanField()), "C"),
				Arguments.of(new TimeSpanIsNotNull(spanField()), "AB"),
				Arguments.of(new BooleanEqual(ACTIVE, true), "A"),
				Arguments.of(new BooleanNotEqual(ACTIVE, true), "BC"),
				Arguments.of(new BooleanIsNull(ACTIVE), "C"),
				Arguments.of(new BooleanIsNotNull(ACTIVE), "AB"),
				Arguments.of(new Or(new NumericLessThan(AMOUNT, 0), new BooleanEqual(ACTIVE, true)), "AB"),
				Arguments.of(new Not(new BooleanEqual(ACTIVE, false)), "A"));
	}

	@ParameterizedTest
	@MethodSource("conditions")
	public void conditionsSelectRows(IOperand_1<Boolean> condition, String expectedIds)
	{
		// Each case is the root of its own tree, so the Boolean that the tree gives decides each
		// row.
		assertEquals(expectedIds, select(tree(condition)));
	}

	@Test
	public void delegateFilteringConditionCallsTheListenerWithTheRowAndTheFields()
	{
		List<DataFieldCollection> seen = new ArrayList<>();
		// The listener gets each row and the consumer's field collection, and filters on the raw
		// property, where C's null Amount fails.
		DelegateFilteringCondition condition = new DelegateFilteringCondition((item, fields) -> {
			seen.add(fields);
			return ((Row)item).getAmount() != null;
		});
		assertEquals("AB", select(condition));
		// The listener runs once per row, each time with a collection equal to FIELDS.
		assertEquals(Arrays.asList(FIELDS, FIELDS, FIELDS), seen);
	}

	static Stream<Arguments> arithmetic()
	{
		// The values are for rows A, B and C. C's null Amount enters as 0, so Addition gives 1.0
		// and Division by zero gives 0/0, which is NaN.
		return Stream.of(
				Arguments.of(new Addition(amount(), num(1)), Arrays.asList(11.0, -1.5, 1.0)),
				Arguments.of(new Subtraction(amount(), num(1)), Arrays.asList(9.0, -3.5, -1.0)),
				Arguments.of(new Multiplication(amount(), num(2)), Arrays.asList(20.0, -5.0, 0.0)),
				// Division by zero follows IEEE arithmetic: no exception.
				Arguments.of(new Division(amount(), num(0)), Arrays.asList(Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NaN)),
				Arguments.of(new Abs(amount()), Arrays.asList(10.0, 2.5, 0.0)),
				Arguments.of(new Ceiling(amount()), Arrays.asList(10.0, -2.0, 0.0)),
				Arguments.of(new Floor(amount()), Arrays.asList(10.0, -3.0, 0.0)),
				// Midpoints round to even, as .NET's Math.Round does: -0.625 gives -0.62.
				Arguments.of(new Round(new Division(amount(), num(4)), num(2)), Arrays.asList(2.5, -0.62, 0.0)));
	}

	@ParameterizedTest
	@MethodSource("arithmetic")
	public void arithmeticOnRows(IOperand_1<Double> operation, List<Double> expected)
	{
		// Lists of Double compare with Double.equals, under which NaN equals NaN, so the Division
		// case can match.
		assertEquals(expected, valuesOf(operation));
	}

	@Test
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void operatorsRejectOperandsOfAnotherType()
	{
		// The raw cast lets a StringLeaf pass as a numeric operand at compile time; the type
		// mismatch shows only when getTypedValue runs.
		Addition addition = new Addition((IOperand_1)name(), num(1));
		assertThrows(ClassCastException.class, () -> addition.getTypedValue(items().get(0)));
	}

	@Test
	public void aComparisonOutputsBooleanFromItsInputType()
	{
		NumericGreaterThan comparison = new NumericGreaterThan(amount(), num(1));
		assertEquals(Double.class, comparison.getInputType());
		assertEquals(Boolean.class, comparison.getOutputType());
	}

	static Stream<Arguments> dateParts()
	{
		// Turns a clock time into the ticks that DateTimeTicks is expected to give for it.
		Function<LocalDateTime, Double> t = time -> (double)ticks(time);
		// One hour in ticks: 3600 seconds times 10_000_000.
		double hour = 36_000_000_000.0;
		// March 15 and 16, 2024 both fall in the third week of the month. DateOfDateTime keeps
		// midnight of the date, and TimeOfDate keeps only the clock part, so A's 10:00 gives 10
		// hours of ticks.
		return Stream.of(
				// Row C's null date evaluates as DateTime.MinValue, 0001-01-01 (a Monday).
				Arguments.of(new DateTimeYear(WHEN), Arrays.asList(2024.0, 2024.0, 1.0)),
				Arguments.of(new DateTimeMonthOfYear(WHEN), Arrays.asList(3.0, 3.0, 1.0)),
				Arguments.of(new DateTimeDayOfMonth(WHEN), Arrays.asList(15.0, 16.0, 1.0)),
				Arguments.of(new DateTimeDayOfWeek(WHEN), Arrays.asList(5.0, 6.0, 1.0)),
				Arguments.of(new DateTimeWeekOfMonth(WHEN), Arrays.asList(3.0, 3.0, 1.0)),
				Arguments.of(new DateTimeTicks(WHEN), Arrays.asList(t.apply(LocalDateTime.of(2024, 3, 15, 10, 0)), t.apply(LocalDateTime.of(2024, 3, 16, 23, 30)), 0.0)),
				Arguments.of(new DateTimeTicks(new DateOfDateTime(WHEN)), Arrays.asList(t.apply(LocalDateTime.of(2024, 3, 15, 0, 0)), t.apply(LocalDateTime.of(2024, 3, 16, 0, 0)), 0.0)),
				Arguments.of(new DateTimeTicks(new TimeOfDate(WHEN)), Arrays.asList(10 * hour, 23.5 * hour, 0.0)),
				Arguments.of(new TimeSpanTicks(SPAN), Arrays.asList(1.5 * hour, 0.5 * hour, 0.0)));
	}

	@ParameterizedTest
	@MethodSource("dateParts")
	public void datePartsOfRows(IOperand_1<Double> operation, List<Double> expected)
	{
		assertEquals(expected, valuesOf(operation));
	}

	static Stream<Arguments> sameAndWithin()
	{
		// The reference is on A's day at 10:14. The same-day check therefore passes only A, while
		// the same-week, same-month and same-year checks also pass B on the next day.
		Date ref = at(2024, 3, 15, 10, 14);
		// For Within12Hours, B at 23:30 lies exactly twelve hours before 11:30 the next day, while
		// A lies more than a day away.
		return Stream.of(
				Arguments.of(new DateTimeSameDay(WHEN, ref), "A"),
				// The reference is at most one day after the row's date.
				Arguments.of(new DateTimeSameDayAndDayBefore(WHEN, at(2024, 3, 17, 9, 0)), "AB"),
				Arguments.of(new DateTimeSameWeek(WHEN, ref), "AB"),
				Arguments.of(new DateTimeSameMonth(WHEN, ref), "AB"),
				// Same quarter-hour of the same day.
				Arguments.of(new DateTimeSameQuarter(WHEN, ref), "A"),
				Arguments.of(new DateTimeSameYear(WHEN, ref), "AB"),
				// Each Within* bound is inclusive: the row lies exactly that far from the reference.
				Arguments.of(new DateTimeWithin1Minute(WHEN, at(2024, 3, 15, 10, 1)), "A"),
				Arguments.of(new DateTimeWithin5Minutes(WHEN, at(2024, 3, 15, 9, 55)), "A"),
				Arguments.of(new DateTimeWithin10Minutes(WHEN, at(2024, 3, 15, 10, 10)), "A"),
				Arguments.of(new DateTimeWithin15Minutes(WHEN, at(2024, 3, 15, 10, 15)), "A"),
				Arguments.of(new DateTimeWithin30Minutes(WHEN, at(2024, 3, 15, 10, 30)), "A"),
				Arguments.of(new DateTimeWithin1Hour(WHEN, at(2024, 3, 15, 11, 0)), "A"),
				Arguments.of(new DateTimeWithin12Hours(WHEN, at(2024, 3, 16, 11, 30)), "B"));
	}

	@ParameterizedTest
	@MethodSource("sameAndWithin")
	public void sameAndWithinConditions(IOperand_1<Boolean> condition, String expectedIds)
	{
		assertEquals(expectedIds, select(tree(condition)));
	}

	static Stream<Arguments> presets()
	{
		// Expected days come from the date read when the arguments are built.
		LocalDate today = LocalDate.now();
		Date fixed = at(2020, 1, 2, 3, 4);
		// Month and year presets follow LocalDate arithmetic, so LAST_MONTH from 31 March gives
		// the last day of February.
		return Stream.of(
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_FIXED, 0, fixed, fixed),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_TODAY, 0, null, today.atStartOfDay()),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_YESTERDAY, 0, null, today.minusDays(1).atStartOfDay()),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_TOMORROW, 0, null, today.plusDays(1).atStartOfDay()),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_LAST_WEEK, 0, null, today.minusDays(7).atStartOfDay()),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_NEXT_WEEK, 0, null, today.plusDays(7).atStartOfDay()),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_LAST_MONTH, 0, null, today.minusMonths(1).atStartOfDay()),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_NEXT_MONTH, 0, null, today.plusMonths(1).atStartOfDay()),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_LAST_QUARTER, 0, null, today.minusMonths(3).atStartOfDay()),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_NEXT_QUARTER, 0, null, today.plusMonths(3).atStartOfDay()),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_LAST_YEAR, 0, null, today.minusYears(1).atStartOfDay()),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_NEXT_YEAR, 0, null, today.plusYears(1).atStartOfDay()),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_XDAYS_AGO, 2, null, today.minusDays(2).atStartOfDay()),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_XDAYS_FROM_NOW, 2, null, today.plusDays(2).atStartOfDay()),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_XMONTHS_AGO, 2, null, today.minusMonths(2).atStartOfDay()),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_XMONTHS_FROM_NOW, 2, null, today.plusMonths(2).atStartOfDay()),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_XYEARS_AGO, 2, null, today.minusYears(2).atStartOfDay()),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_XYEARS_FROM_NOW, 2, null, today.plusYears(2).atStartOfDay()),
				// The minute and hour presets count from the current time.
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_LAST_MINUTE, 0, null, -1L),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_NEXT_MINUTE, 0, null, 1L),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_LAST_HOUR, 0, null, -60L),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_NEXT_HOUR, 0, null, 60L),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_XMINUTES_AGO, 2, null, -2L),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_XMINUTES_FROM_NOW, 2, null, 2L),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_XHOURS_AGO, 2, null, -120L),
				Arguments.of(PresetVariableDateTimes.VARIABLE_DATE_XHOURS_FROM_NOW, 2, null, 120L));
	}

	/**
	 * expected is the date itself, a start of day, or for presets relative to now the offset in
	 * minutes from the current time.
	 */
	@ParameterizedTest
	@MethodSource("presets")
	public void presetVariableDateTimesRelativeToToday(PresetVariableDateTimes preset, int x, Date fixed, Object expected)
	{
		// Truncated to milliseconds because a Date holds no finer time; without this, a result
		// made in the same millisecond could look earlier than before.
		LocalDateTime before = LocalDateTime.now().truncatedTo(ChronoUnit.MILLIS);
		VariableDateTime value = VariableDateTime.fromPresetValue(preset, x, fixed);
		// Evaluated with a null item, since a variable date reads no row, then turned into local
		// time to match the LocalDateTime expectations.
		LocalDateTime result = LocalDateTime.ofInstant(value.getLeaf().getTypedValue(null).toInstant(), ZoneId.systemDefault());
		LocalDateTime after = LocalDateTime.now();
		if (expected instanceof Long)
		{
			long minutes = (Long)expected;
			// The result must lie between the clock reads before and after the call, each moved by
			// the offset; NEXT_HOUR, for example, must land within [before + 60, after + 60]
			// minutes.
			assertTrue(!result.isBefore(before.plusMinutes(minutes)) && !result.isAfter(after.plusMinutes(minutes)), preset + " gave " + result);
		}
		else if (expected instanceof Date)
			assertEquals(expected, value.getLeaf().getTypedValue(null));
		else
			assertEquals(expected, result);
		// The value maps back to its preset and amount.
		assertEquals(preset, value.toPresetValue());
		// x comes back as given, which is 0 for the presets that take no amount.
		assertEquals(x, value.getXValue());
	}

	@Test
	public void offsetSecondsMoveAVariableDate()
	{
		// Today's start plus a 30-second offset gives 00:00:30 today.
		VariableDateTime value = VariableDateTime.fromPresetValue(PresetVariableDateTimes.VARIABLE_DATE_TODAY, 0, (Date)null);
		DateTimeSpan offset = new DateTimeSpan();
		offset.setSeconds(30);
		value.setOffset(offset);
		LocalDateTime result = LocalDateTime.ofInstant(value.getLeaf().getTypedValue(null).toInstant(), ZoneId.systemDefault());
		assertEquals(LocalDate.now().atStartOfDay().plusSeconds(30), result);
	}

	@Test
	public void sortingExpressionsGiveEachRowsKey()
	{
		Object a = items().get(0);
		Object b = items().get(1);
		TreeSortingExpression byNegatedAmount = new TreeSortingExpression();
		// Subtracting from 0 negates the amount: A's 10 gives -10.0 and B's -2.5 gives 2.5.
		byNegatedAmount.setTree(new Subtraction(num(0), amount()));
		assertEquals(-10.0, byNegatedAmount.evaluate(a, FIELDS));
		assertEquals(2.5, byNegatedAmount.evaluate(b, FIELDS));
		// Without a tree every row gets the same key.
		assertEquals(0, new TreeSortingExpression().evaluate(a, FIELDS));

		// This variant takes the field rather than the collection; A's year gives 2024.0.
		TreeDataFieldSortingExpression byYear = new TreeDataFieldSortingExpression();
		byYear.setTree(new DateTimeYear(WHEN));
		assertEquals(2024.0, byYear.evaluate(a, WHEN));

		List<Object> calls = new ArrayList<>();
		DelegateSortingExpression delegate = new DelegateSortingExpression((item, fields) -> {
			calls.add(fields);
			return ((Row)item).getName();
		});
		assertEquals("beta", delegate.evaluate(b, FIELDS));
		DelegateDataFieldSortingExpression fieldDelegate = new DelegateDataFieldSortingExpression((item, field) -> {
			calls.add(field);
			// Only row A reaches this listener, and "Alpha" gives 5.
			return ((Row)item).getName().length();
		});
		assertEquals(5, fieldDelegate.evaluate(a, NAME));
		// Each delegate got its second argument once: the collection for the row delegate and the
		// field for the field delegate.
		assertEquals(Arrays.asList(FIELDS, NAME), calls);
	}

	@Test
	public void groupingExpressionOfAMembershipGivesTheGroupKeyOfEachRow()
	{
		DateTimeDataField.EqualTimeGrouping byTime = DateTimeDataField.GroupMemberships.getEqualTime();
		// This changes the shared WHEN field, and the change stays for any later use of the
		// statics.
		WHEN.setGroupMembership(byTime);
		IGroupingExpression expression = byTime.getGroupExpression(new DataField.IGroupMembership.GetGroupExpressionArgs(FIELDS, SortDirection.ASCENDING, true));
		IOperand tree = ((TreeGroupingExpression)expression).getTree();
		List<Object> keys = new ArrayList<>();
		for (Object item : items())
			keys.add(tree.getValue(item));
		// The keys keep only the time of day on 0001-01-01: A gives 10:00, B gives 23:30, and C's
		// null gives midnight.
		assertEquals(Arrays.asList(at(1, 1, 1, 10, 0), at(1, 1, 1, 23, 30), at(1, 1, 1, 0, 0)), keys);
	}

	@Test
	public void groupingExpressionOfStringIntervalsGivesTheLowerBoundOfEachRowsInterval()
	{
		StringDataField.IntervalGrouping letters = StringDataField.GroupMemberships.getInterval();
		// One interval from A up to N, labelled A-N; the key a row gets is its lower bound, "A".
		letters.getIntervals().add(new StringDataField.IntervalDefinition("A", "A-N", "N"));
		NAME.setGroupMembership(letters);
		IGroupingExpression expression = letters.getGroupExpression(new DataField.IGroupMembership.GetGroupExpressionArgs(FIELDS, SortDirection.ASCENDING, true));
		IOperand tree = ((TreeGroupingExpression)expression).getTree();
		List<Object> keys = new ArrayList<>();
		for (Object item : items())
			keys.add(tree.getValue(item));
		// Alpha and beta lie in A-N (strings compare by culture); the null lies in no interval.
		assertEquals(Arrays.asList("A", "A", null), keys);
	}
}
