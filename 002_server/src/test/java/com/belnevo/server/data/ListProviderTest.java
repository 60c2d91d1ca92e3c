/*
 * Tests the providers over in-memory collections. ListProvider reads beans, plain values and lists
 * of lists. ObjectProvider reads any Iterable, and ListSourceProvider reads one named table of a
 * data set. Bean properties become fields, while plain values get generated names such as Field0.
 * The values helper turns the rows read by a TestConsumer into one field's column.
 */
package com.belnevo.server.data;

import com.belnevo.server.data.expressions.ExpressionsTest.Row;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Boxing;
import com.belnevo.sfxnet.internal.DataSetSource;
import com.belnevo.sfxnet.internal.DataTableSource;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ListProviderTest
{
	/**
	 * The Row instances come from ExpressionsTest and are shared by the bean tests.
	 */
	private static final List<Row> SALES = Arrays.asList(new Row("R", "Rome", 3.5, null, null, true), new Row("O", "Oslo", 4.0, null, null, false));

	@Test
	void listOfBeansGivesFieldsFromProperties()
	{
		TestConsumer consumer = new TestConsumer(new ListProvider(SALES));
		DataFieldCollection fields = consumer.getDataFields();
		// Row exposes five readable properties, and each becomes one field.
		assertEquals(5, fields.size());
		assertInstanceOf(NumericDataField.class, fields.getItem("Amount"));
		assertInstanceOf(StringDataField.class, fields.getItem("Name"));
		assertInstanceOf(BooleanDataField.class, fields.getItem("Active"));
		assertEquals(Arrays.asList(3.5, 4.0), values(consumer, "Amount"));
		assertEquals(Arrays.asList(true, false), values(consumer, "Active"));
	}

	@Test
	void iterableOfBeansAndOfValues()
	{
		// The method reference makes an Iterable that is not a List, so the test exercises
		// ObjectProvider on a plain iterable.
		Iterable<Row> sales = SALES::iterator;
		TestConsumer consumer = new TestConsumer(new ObjectProvider(sales));
		assertEquals(Arrays.asList("Rome", "Oslo"), values(consumer, "Name"));

		// A lone Date, not a bean, gets a single field named Field0, typed as date-time.
		// GregorianCalendar months are zero-based, so 0 is January.
		Iterable<Object> dates = Arrays.<Object>asList(new GregorianCalendar(2021, 0, 5).getTime())::iterator;
		consumer = new TestConsumer(new ObjectProvider(dates));
		assertInstanceOf(DateTimeDataField.class, consumer.getDataFields().get(0));
		assertEquals(Arrays.asList(new GregorianCalendar(2021, 0, 5).getTime()), values(consumer, "Field0"));
	}

	@Test
	void listOfListsGivesAFieldPerInnerList()
	{
		ListProvider provider = new ListProvider();
		// Each inner list becomes its own field, numbered from Field1. The row count follows the
		// longer list, so Field2's third row is null.
		provider.setList(List.of(List.of(1.0, 2.0, 3.0), List.of(10.0, 20.0)));
		TestConsumer consumer = new TestConsumer(provider);
		assertEquals(Arrays.asList(1.0, 2.0, 3.0), values(consumer, "Field1"));
		assertEquals(Arrays.asList(10.0, 20.0, null), values(consumer, "Field2"));
	}

	@Test
	void newListIsCountedAfresh()
	{
		ListProvider provider = new ListProvider(Arrays.asList(1.0, 2.0, 3.0));
		assertEquals(Arrays.asList(1.0, 2.0, 3.0), values(new TestConsumer(provider), "Field0"));
		// After setList, iteration yields only the new list's one item, not the three counted
		// before.
		provider.setList(Arrays.asList(4.0));
		List<Object> items = new java.util.ArrayList<>();
		provider.forEach(items::add);
		assertEquals(Arrays.asList(4.0), items);
	}

	/**
	 * A bean with a single BigDecimal property, used to check that decimals keep their type and
	 * scale.
	 */
	public static class Price
	{
		public java.math.BigDecimal getValue() { return new java.math.BigDecimal("1234567.89"); }
	}

	@Test
	void decimalPropertyKeepsItsValue()
	{
		TestConsumer consumer = new TestConsumer(new ListProvider(Arrays.asList(new Price())));
		// BigDecimal.equals compares scale as well as value, so the value must come back as a
		// BigDecimal with two decimals, not as a double.
		assertEquals(Arrays.asList(new java.math.BigDecimal("1234567.89")), values(consumer, "Value"));
	}

	private static List<Object> values(TestConsumer consumer, String field)
	{
		// Finds the field's position in the collection and uses it as the column index in every
		// row; this relies on rows holding values in field order.
		int index = consumer.getDataFields().indexOf(consumer.getDataFields().getItem(field));
		return consumer.rows().stream().map(row -> row.get(index)).collect(java.util.stream.Collectors.toList());
	}

	@Test
	void listSourceGivesTheListOfItsDataMember()
	{
		DataSetSource set = new DataSetSource();
		DataTableSource cities = new DataTableSource("Cities");
		cities.getColumns().add("Name", Type.typeOf(String.class));
		set.getTables().add(cities);
		DataTableSource orders = new DataTableSource("Orders");
		orders.getColumns().add("City", Type.typeOf(String.class));
		orders.getColumns().add("Amount", Type.typeOf(Double.class));
		// Row values are boxed into the platform's object type before they go into the table.
		orders.getRows().add(new com.belnevo.sfxnet.System.Object[] { Boxing.toNet("Rome"), Boxing.toNet(3.5) });
		orders.getRows().add(new com.belnevo.sfxnet.System.Object[] { Boxing.toNet("Oslo"), Boxing.toNet(4.0) });
		set.getTables().add(orders);

		ListSourceProvider provider = new ListSourceProvider(new com.belnevo.server.internal.Data.ListSourceProvider(set, null));
		// The set holds two tables; naming Orders means the Cities table's Name column must not
		// appear among the fields.
		provider.setDataMember("Orders");
		TestConsumer consumer = new TestConsumer(provider);
		assertInstanceOf(NumericDataField.class, consumer.getDataFields().getItem("Amount"));
		assertEquals(Arrays.asList(Arrays.asList("Rome", 3.5), Arrays.asList("Oslo", 4.0)), consumer.rows());
	}
}
