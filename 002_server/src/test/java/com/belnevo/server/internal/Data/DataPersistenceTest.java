/*
 * Round-trips persisted objects through an XML and a binary writer/reader pair. write serializes
 * an object's property container into a MemoryStream, and roundTrip reads those bytes into a fresh
 * object of the same type. API objects are mapped to their internal objects with
 * Resolver.getNETObject before saving and mapped back with getAPIObject afterwards. Results are
 * compared as reflected property dumps, or by the rows that the restored object selects or
 * produces, and the XML is also read as text to see which properties are written.
 */
package com.belnevo.server.internal.Data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.belnevo.server.data.expressions.ExpressionsTest.select;
import static com.belnevo.server.data.expressions.ExpressionsTest.tree;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import com.belnevo.server.data.NullUsage;
import com.belnevo.server.data.ObjectProvider;
import com.belnevo.server.data.SortDirection;
import com.belnevo.server.data.TestConsumer;
import com.belnevo.server.data.TextProvider;
import com.belnevo.server.data.expressions.And;
import com.belnevo.server.data.expressions.BooleanEqual;
import com.belnevo.server.data.expressions.DateTimeGreaterThan;
import com.belnevo.server.data.expressions.DateTimeLeaf;
import com.belnevo.server.data.expressions.DateTimeLessThan;
import com.belnevo.server.data.expressions.ExpressionsTest.Row;
import com.belnevo.server.data.expressions.IFilteringCondition;
import com.belnevo.server.data.expressions.Multiplication;
import com.belnevo.server.data.expressions.Not;
import com.belnevo.server.data.expressions.NumericGreaterThan;
import com.belnevo.server.data.expressions.NumericLeaf;
import com.belnevo.server.data.expressions.NumericLessThan;
import com.belnevo.server.data.expressions.Or;
import com.belnevo.server.data.expressions.PresetVariableDateTimes;
import com.belnevo.server.data.expressions.StringNotEqual;
import com.belnevo.server.data.expressions.StringStartsWith;
import com.belnevo.server.data.expressions.TreeSortingExpression;
import com.belnevo.server.data.expressions.VariableDateTime;
import com.belnevo.server.internal.BinaryPersistReader;
import com.belnevo.server.internal.Data.Expressions.TreeFilteringCondition;
import com.belnevo.server.internal.Data.Internal.FieldFiltering;
import com.belnevo.server.internal.Data.Internal.NumericGreaterThanEditor;
import com.belnevo.server.internal.Data.Internal.TreeFieldFilteringConditionContainer;
import com.belnevo.server.internal.Data.Internal.TreeFilterConditionCollection;
import com.belnevo.server.internal.BinaryPersistWriter;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.XmlPersistReader;
import com.belnevo.server.internal.XmlPersistWriter;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.internal.MemoryStream;

/**
 * Data fields, filter trees and the transformer's settings saved as a control saves its state
 * (PropertyFlagSet.serializeContainer hands the object to 001's writer) and read back into a new
 * object, in XML and in the binary form.
 */
class DataPersistenceTest
{
	static java.util.stream.Stream<Arguments> formats()
	{
		// The XML pair uses the invariant culture, so numbers and dates are written the same on
		// any machine.
		Function<Stream, IPersistWriter> xmlWriter = s -> new XmlPersistWriter(s, CultureInfo.getInvariantCulture());
		Function<Stream, IPersistReader> xmlReader = s -> new XmlPersistReader(s, CultureInfo.getInvariantCulture());
		Function<Stream, IPersistWriter> binaryWriter = BinaryPersistWriter::new;
		Function<Stream, IPersistReader> binaryReader = BinaryPersistReader::new;
		return java.util.stream.Stream.of(Arguments.of("xml", xmlWriter, xmlReader), Arguments.of("binary", binaryWriter, binaryReader));
	}

	static short[] write(com.belnevo.sfxnet.System.Object value, Function<Stream, IPersistWriter> writerFor)
	{
		MemoryStream out = new MemoryStream();
		IPersistWriter writer = writerFor.apply(out);
		// The root is named Settings, the same name that roundTrip passes when it begins reading.
		writer.begin(value, "Settings");
		PropertyFlagSet.serializeContainer((IPropertyManagerContainer) value, writer, false);
		writer.dispose();
		// Each stored byte comes back as a short, which xml turns into one char.
		return out.toArray();
	}

	static <T extends com.belnevo.sfxnet.System.Object> T roundTrip(com.belnevo.sfxnet.System.Object value, T copy,
			Function<Stream, IPersistWriter> writerFor, Function<Stream, IPersistReader> readerFor)
	{
		IPersistReader reader = readerFor.apply(new MemoryStream(write(value, writerFor)));
		reader.begin(copy, "Settings");
		// The properties are read as one object property named Container, straight into copy.
		reader.readObjectProperty(new IPersistReader.ObjectProperty("Container", copy, copy.GetType(), false));
		reader.dispose();
		return copy;
	}

	static String xml(com.belnevo.sfxnet.System.Object value)
	{
		StringBuilder text = new StringBuilder();
		for (short b : write(value, s -> new XmlPersistWriter(s, CultureInfo.getInvariantCulture())))
			text.append((char) b);
		return text.toString();
	}

	/** The bean's public properties by getter, with lists item by item. */
	static String properties(Object bean)
	{
		// Values and null end the recursion as their string form.
		if (bean == null || isValue(bean.getClass()))
			return String.valueOf(bean);
		// A TreeMap keeps the getter names sorted, so two dumps compare equal whatever order
		// reflection lists the methods in.
		TreeMap<String, String> values = new TreeMap<>();
		for (Method getter : bean.getClass().getMethods())
		{
			String name = getter.getName();
			// The macros and the cultures of the listed memberships need a field in a consumer.
			if (getter.getParameterCount() > 0 || Modifier.isStatic(getter.getModifiers()) || getter.getDeclaringClass() == Object.class
					|| !(name.startsWith("get") || name.startsWith("is")) || name.equals("getConditionEditorList")
					|| name.equals("getAvailableMacros") || name.equals("getGroupMembershipList"))
				continue;
			try
			{
				Object value = getter.invoke(bean);
				// Lists are expanded item by item, so their contents are compared rather than
				// their identity.
				if (value instanceof List)
				{
					List<String> items = new ArrayList<>();
					for (Object item : (List<?>) value)
						items.add(properties(item));
					values.put(name, items.toString());
				}
				else if (isValue(getter.getReturnType()) || value != null && isValue(value.getClass())
						|| name.equals("getGroupMembership") || name.equals("getAggregationMethod"))
					values.put(name, properties(value));
			}
			catch (ReflectiveOperationException e)
			{
				// A failing getter is recorded with its cause, so two objects that fail alike
				// still give equal dumps.
				values.put(name, "!" + e.getCause());
			}
		}
		// The class name comes first, so a copy of another type never matches.
		return bean.getClass().getSimpleName() + values;
	}

	static boolean isValue(Class<?> type)
	{
		// These types are printed with String.valueOf and are not expanded as beans.
		return type.isPrimitive() || type.isEnum() || type == String.class || type == Boolean.class || type == Class.class
				|| Number.class.isAssignableFrom(type) || type == Locale.class || type == Date.class || type == TimeSpan.class;
	}

	/**
	 * Builds one field of each data type, each with several settings and a group membership
	 * changed, so that any setting lost in the round trip shows in the property dump.
	 */
	static List<com.belnevo.server.data.DataField> configuredFields()
	{
		com.belnevo.server.data.NumericDataField amount = new com.belnevo.server.data.NumericDataField();
		amount.setDataPath("Amount");
		amount.setDisplayName("Sales");
		amount.setFormat("N2");
		amount.setVisible(false);
		amount.setSortDirection(SortDirection.DESCENDING);
		amount.setNullUsage(NullUsage.ASSUME_VALUE);
		amount.setCulture(Locale.GERMANY);
		amount.setMoney(true);
		amount.setPrecision(3);
		amount.setAggregationMethod(com.belnevo.server.data.NumericDataField.AggregationMethods.getSum());
		com.belnevo.server.data.NumericDataField.FixedSizeIntervalGrouping tens = com.belnevo.server.data.NumericDataField.GroupMemberships.getFixedSizeInterval();
		tens.setSize(10.0);
		tens.setOrigin(5.0);
		amount.setGroupMembership(tens);

		com.belnevo.server.data.StringDataField name = new com.belnevo.server.data.StringDataField();
		name.setDataPath("Name");
		name.setID("name");
		name.setKey(true);
		name.setAggregationMethod(com.belnevo.server.data.StringDataField.AggregationMethods.getMax());
		com.belnevo.server.data.StringDataField.ListOfValuesGrouping food = com.belnevo.server.data.StringDataField.GroupMemberships.getListOfValues();
		food.getList().add(new com.belnevo.server.data.StringDataField.ListOfValuesItem("Fruit", new String[] { "apple", "pear" }));
		food.getList().add(new com.belnevo.server.data.StringDataField.ListOfValuesItem("Vegetable", new String[] { "leek" }));
		name.setGroupMembership(food);

		com.belnevo.server.data.DateTimeDataField when = new com.belnevo.server.data.DateTimeDataField();
		when.setDataPath("When");
		when.setReadOnly(true);
		when.setContentType(com.belnevo.server.data.DateTimeDataField.DateTimeContent.DATE);
		when.setPrecision(com.belnevo.server.data.DateTimeDataField.DateTimePrecision.MINUTE);
		com.belnevo.server.data.DateTimeDataField.MonthGroupMembership months = com.belnevo.server.data.DateTimeDataField.GroupMemberships.getMonth();
		months.setMergeYears(true);
		when.setGroupMembership(months);

		com.belnevo.server.data.DateTimeDataField week = new com.belnevo.server.data.DateTimeDataField();
		com.belnevo.server.data.DateTimeDataField.FixedSizeIntervalGrouping sevenDays = com.belnevo.server.data.DateTimeDataField.GroupMemberships.getFixedSizeInterval();
		sevenDays.setSize(TimeSpan.fromDays(7));
		sevenDays.setOrigin(new Date(1704067200000L));
		week.setGroupMembership(sevenDays);

		com.belnevo.server.data.TimeSpanDataField span = new com.belnevo.server.data.TimeSpanDataField();
		span.setPrecision(com.belnevo.server.data.TimeSpanDataField.TimeSpanPrecision.MINUTE);
		com.belnevo.server.data.TimeSpanDataField.FixedSizeIntervalGrouping halfHours = com.belnevo.server.data.TimeSpanDataField.GroupMemberships.getFixedSizeInterval();
		halfHours.setSize(TimeSpan.fromMinutes(30));
		span.setGroupMembership(halfHours);

		com.belnevo.server.data.BooleanDataField active = new com.belnevo.server.data.BooleanDataField();
		active.setAggregationMethod(com.belnevo.server.data.BooleanDataField.AggregationMethods.getMax());
		active.setMeasure(true);
		return Arrays.asList(amount, name, when, week, span, active);
	}

	@ParameterizedTest(name = "{0}")
	@MethodSource("formats")
	void dataFieldsComeBackWithTheirSettings(String format, Function<Stream, IPersistWriter> writerFor, Function<Stream, IPersistReader> readerFor)
			throws ReflectiveOperationException
	{
		for (com.belnevo.server.data.DataField field : configuredFields())
		{
			// The API field is mapped to its internal object, and an empty object of the same
			// class, made by its public no-argument constructor, receives the values that are
			// read.
			DataField internal = (DataField) com.belnevo.server.data.DataField.Resolver.getNETObject(field);
			DataField copy = roundTrip(internal, internal.getClass().getConstructor().newInstance(), writerFor, readerFor);

			// The copy is mapped back to an API object, so both sides are dumped through the same
			// getters.
			assertEquals(properties(field), properties(com.belnevo.server.data.DataField.Resolver.getAPIObject(copy)));
		}
	}

	@Test
	void onlyPropertiesSetAndNotResetAreWritten()
	{
		com.belnevo.server.data.NumericDataField field = new com.belnevo.server.data.NumericDataField();
		field.setDataPath("Amount");
		field.setKey(false);
		field.setDisplayName("Sales");
		// The display name is reset after being set, so it must not be written.
		field.resetDisplayName();
		com.belnevo.server.data.AnalysisDataTransformer transformer = new com.belnevo.server.data.AnalysisDataTransformer();
		transformer.setThresholdGroupTitle("Others");
		transformer.resetThresholdGroupTitle();
		DataField internal = (DataField) com.belnevo.server.data.DataField.Resolver.getNETObject(field);

		// Tags are the property names in lower case; DataPath, for example, is written as
		// datapath.
		String text = xml(internal);
		assertTrue(text.contains("<datapath>Amount</datapath>"), text);
		// set to its default value, it is still written
		assertTrue(text.contains("<iskey>False</iskey>"), text);
		assertFalse(text.contains("<displayname>"), text);
		// CanFilterBy and IsMoney were never set, so no tag is written for them.
		assertFalse(text.contains("<canfilterby>"), text);
		assertFalse(text.contains("<ismoney>"), text);
		assertFalse(xml((AnalysisDataTransformer) com.belnevo.server.data.AnalysisDataTransformer.Resolver.getNETObject(transformer)).contains("<thresholdgrouptitle>"));
		// The field read back knows what was set: it writes the same.
		assertEquals(text, xml(roundTrip(internal, new NumericDataField(), s -> new XmlPersistWriter(s, CultureInfo.getInvariantCulture()),
				s -> new XmlPersistReader(s, CultureInfo.getInvariantCulture()))));
	}

	/** The data-bound control, fed the sales: Amount sums per group. */
	static TestConsumer sales()
	{
		// Six rows: East holds 10, 30 and 50, West holds 20 and 40, and North holds 6.
		TestConsumer consumer = new TestConsumer(new TextProvider("Region,Product,Amount\nEast,A,10\nWest,B,20\nEast,B,30\nWest,A,40\nEast,A,50\nNorth,C,6\n"));
		((com.belnevo.server.data.NumericDataField) consumer.getDataFields().getItem("Amount")).setAggregationMethod(com.belnevo.server.data.NumericDataField.AggregationMethods.getSum());
		return consumer;
	}

	/** The items as the control shows them: group titles with their amounts. */
	static String describe(TestConsumer consumer)
	{
		StringBuilder text = new StringBuilder();
		for (Object item : consumer.getDataItems())
		{
			// A group item is prefixed with its title; a plain row shows only its amount.
			if (item instanceof com.belnevo.server.data.AnalysisDataTransformer.DataGroup)
				text.append(((com.belnevo.server.data.AnalysisDataTransformer.DataGroup) item).getTitle()).append('=');
			// A group's Amount is the sum of its rows, since sales set the Sum aggregation.
			text.append(consumer.getDataFields().getItem("Amount").getValue(item)).append(' ');
		}
		return text.toString().trim();
	}

	@ParameterizedTest(name = "{0}")
	@MethodSource("formats")
	void filterTreesComeBackAndSelectTheSameRows(String format, Function<Stream, IPersistWriter> writerFor, Function<Stream, IPersistReader> readerFor)
	{
		// Dates are placed relative to now in milliseconds, so the filter's relative bounds pick
		// the same rows on any day.
		long day = 86400000L;
		Date now = new Date();
		TestConsumer consumer = new TestConsumer(new ObjectProvider(Arrays.asList(new Row("A", "Alpha", 10.0, new Date(now.getTime() - day), null, true),
				new Row("b", "beta", -2.5, new Date(now.getTime() - 3 * day), null, false), new Row("G", "Gamma", 4.0, new Date(now.getTime() + 3 * day), null, null),
				new Row("a", "alto", 2.0, new Date(now.getTime() - 30 * day), null, true), new Row("d", "delta", 1.0, new Date(now.getTime() - 10 * day), null, false))));
		var fields = consumer.getDataFields();
		com.belnevo.server.data.DateTimeDataField when = (com.belnevo.server.data.DateTimeDataField) fields.getItem("When");
		DateTimeLeaf whenLeaf = new DateTimeLeaf();
		whenLeaf.setValue(when);
		// Amount above 3 with a Name starting "al" passes only A, since alto has 2.0. Inactive
		// within the last seven days and before today's start passes b, three days ago; d is ten
		// days ago, and G lies three days ahead.
		com.belnevo.server.data.expressions.TreeFilteringCondition condition = tree(new Or(
				new And(new NumericGreaterThan((com.belnevo.server.data.NumericDataField) fields.getItem("Amount"), 3), new StringStartsWith((com.belnevo.server.data.StringDataField) fields.getItem("Name"), "al")),
				new And(new Not(new BooleanEqual((com.belnevo.server.data.BooleanDataField) fields.getItem("Active"), true)),
						new And(new DateTimeGreaterThan(when, new Date(now.getTime() - 7 * day)),
								new DateTimeLessThan(whenLeaf, VariableDateTime.fromPresetValue(PresetVariableDateTimes.VARIABLE_DATE_TODAY, 0, (Date) null).getLeaf())))));
		// Ids are case-sensitive: A is Alpha and b is beta.
		assertEquals("Ab", select(consumer, condition));

		// The API condition is mapped to its internal TreeFilteringCondition, which is what gets
		// written.
		TreeFilteringCondition copy = roundTrip((TreeFilteringCondition) com.belnevo.server.data.expressions.TreeFilteringCondition.Resolver.getNETObject(condition),
				new TreeFilteringCondition(), writerFor, readerFor);

		assertEquals("Ab", select(consumer, (IFilteringCondition) com.belnevo.server.data.expressions.TreeFilteringCondition.Resolver.getAPIObject(copy)));
	}

	@ParameterizedTest(name = "{0}")
	@MethodSource("formats")
	void filterConditionsReadIntoACollectionReplaceTheOnesItFilteredWith(String format, Function<Stream, IPersistWriter> writerFor, Function<Stream, IPersistReader> readerFor)
	{
		// Row A has an amount of 10 and row b has -2.5.
		TestConsumer consumer = new TestConsumer(new ObjectProvider(Arrays.asList(new Row("A", "Alpha", 10.0, null, null, true), new Row("b", "beta", -2.5, null, null, false))));
		NumericDataField amount = (NumericDataField) com.belnevo.server.data.DataField.Resolver.getNETObject(consumer.getDataFields().getItem("Amount"));
		TreeFilterConditionCollection saved = new TreeFilterConditionCollection();
		// saved holds one filter on Amount, switched on, that keeps values greater than 0.
		FieldFiltering filtering = saved.getOrCreateFiltering(amount);
		filtering.setFilterOn(true);
		NumericGreaterThanEditor.GreaterThanCondition positive = new NumericGreaterThanEditor.GreaterThanCondition();
		positive.setField(amount);
		positive.setValue(0.0);
		filtering.getConditions().add(TreeFieldFilteringConditionContainer.createContainer(positive));

		TreeFilterConditionCollection shown = new TreeFilterConditionCollection();
		// The adapter maps the API row and field collection to their internal objects and asks
		// shown whether the row matches.
		IFilteringCondition api = (record, fields) -> shown.matches(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(record),
				(DataFieldCollection) com.belnevo.server.data.DataFieldCollection.Resolver.getNETObject(fields));
		// shown starts with no conditions and lets both rows through.
		assertEquals("Ab", select(consumer, api));
		// Reading saved into shown replaces shown's conditions, so the same adapter now lets only
		// A through.
		roundTrip(saved, shown, writerFor, readerFor);
		assertEquals("A", select(consumer, api));
	}

	@ParameterizedTest(name = "{0}")
	@MethodSource("formats")
	void transformerSettingsComeBackAndTransformTheDataAlike(String format, Function<Stream, IPersistWriter> writerFor, Function<Stream, IPersistReader> readerFor)
	{
		List<String> expected = new ArrayList<>(), actual = new ArrayList<>();
		// Three separate combinations of settings; each is applied to a fresh consumer and then,
		// through the copy read back, to a second fresh consumer.
		for (int settings = 0; settings < 3; settings++)
		{
			TestConsumer consumer = sales();
			com.belnevo.server.data.AnalysisDataTransformer transformer = new com.belnevo.server.data.AnalysisDataTransformer();
			consumer.getTransformers().add(transformer);
			com.belnevo.server.data.NumericDataField amount = (com.belnevo.server.data.NumericDataField) consumer.getDataFields().getItem("Amount");
			if (settings == 0)
			{
				// Items filter, threshold group and its title.
				transformer.getGrouping().add(consumer.getDataFields().getItem("Region"));
				// Rows of product B are dropped before grouping, which leaves East 10 and 50, West
				// 40 and North 6.
				transformer.setItemsFilter(tree(new StringNotEqual((com.belnevo.server.data.StringDataField) consumer.getDataFields().getItem("Product"), "B")));
				// Groups whose summed Amount is below 50 merge into one group titled Others:
				// West's 40 plus North's 6 gives 46, while East's 60 stays on its own.
				transformer.setThresholdGroupFilter(tree(new NumericLessThan(amount, 50)));
				transformer.setThresholdGroupTitle("Others");
			}
			else if (settings == 1)
			{
				// Sorting expression and top-N.
				NumericLeaf left = new NumericLeaf();
				left.setValue(amount);
				NumericLeaf right = new NumericLeaf();
				right.setValue(-1.0);
				TreeSortingExpression descending = new TreeSortingExpression();
				descending.setTree(new Multiplication(left, right));
				transformer.setSortingExpression(descending);
				// Amount times -1 puts the largest amounts first, and the top 4 keeps 50, 40, 30
				// and 20.
				transformer.setTop(4);
			}
			else
			{
				// Two grouping levels, sorting by a field and the groups filter.
				transformer.getGrouping().add(consumer.getDataFields().getItem("Region"));
				transformer.getGrouping().add(consumer.getDataFields().getItem("Product"));
				transformer.getSorting().add(amount);
				// The region and product sums are East A 60, East B 30, West B 20, West A 40 and
				// North C 6; the groups filter drops the 6, and sorting by Amount orders the rest
				// 20, 30, 40, 60, titled by product.
				transformer.setGroupsFilter(tree(new NumericGreaterThan(amount, 15)));
			}
			expected.add(describe(consumer));

			AnalysisDataTransformer copy = roundTrip((AnalysisDataTransformer) com.belnevo.server.data.AnalysisDataTransformer.Resolver.getNETObject(transformer),
					new AnalysisDataTransformer(), writerFor, readerFor);
			TestConsumer other = sales();
			// The copy is mapped back to an API transformer before it is added.
			other.getTransformers().add((com.belnevo.server.data.AnalysisDataTransformer) com.belnevo.server.data.AnalysisDataTransformer.Resolver.getAPIObject(copy));
			actual.add(describe(other));
		}

		// The first results are fixed as well, so the test proves that the settings act, not only
		// that the two sides agree.
		assertEquals(Arrays.asList("East=60.0 Others=46.0", "50.0 40.0 30.0 20.0", "B=20.0 B=30.0 A=40.0 A=60.0"), expected);
		assertEquals(expected, actual);
	}
}
