/*
 * Checks DataConsumer end to end: sales builds a small XML table that an XmlDataProvider loads,
 * the consumer takes its fields from the schema, and its transformers run in list order on
 * readData and again on reloadData, each read counting one update on the test control. A second
 * test checks that BindingViews and the RangeOptions it wraps resolve to each other.
 */
package com.belnevo.server.data;

import com.belnevo.server.data.expressions.DelegateFilteringCondition;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

class DataConsumerTest
{
	/**
	 * Arguments come as city and sales pairs; an odd count makes rows[i + 1] run past the end of
	 * the array.
	 */
	private static String sales(String... rows)
	{
		StringBuilder xml = new StringBuilder("<DATA><COLUMNS><COLUMN NAME=\"City\" TYPE=\"String\"/><COLUMN NAME=\"Sales\" TYPE=\"Integer\"/></COLUMNS>");
		for (int i = 0; i < rows.length; i += 2)
			xml.append("<ROW City=\"").append(rows[i]).append("\" Sales=\"").append(rows[i + 1]).append("\"/>");
		return xml.append("</DATA>").toString();
	}

	@Test
	void readsItemsThroughItsTransformersInOrder()
	{
		XmlDataProvider provider = new XmlDataProvider();
		provider.load(sales("Rome", "1", "Oslo", "5", "Lima", "7"));
		TestConsumer consumer = new TestConsumer();
		consumer.setDataSource(provider);
		assertSame(provider, consumer.getDataSource());
		consumer.fillFromSchema();

		AnalysisDataTransformer bigSales = new AnalysisDataTransformer();
		// The filter comes before the top count: Rome 1 is dropped first and Oslo becomes the
		// first row; in the other order top 1 would keep Rome and the filter would then remove it.
		bigSales.setItemsFilter(new DelegateFilteringCondition((item, fields) -> (Integer) fields.getItem("Sales").getValue(item) > 2));
		AnalysisDataTransformer first = new AnalysisDataTransformer();
		first.setTop(1);
		consumer.getTransformers().add(bigSales);
		consumer.getTransformers().add(first);

		consumer.readData();
		assertEquals(1, consumer.control.updates);
		assertEquals("Oslo", consumer.getDataFields().getItem("City").getValue(consumer.getDataItem(0, 0)));
		assertEquals(Arrays.asList(Arrays.asList("Oslo", 5)), consumer.rows());

		provider.load(sales("Kiev", "9", "Bern", "8"));
		// After the reload both Kiev 9 and Bern 8 pass the filter, and the top count keeps Kiev.
		consumer.reloadData();
		assertEquals(2, consumer.control.updates);
		assertEquals(Arrays.asList(Arrays.asList("Kiev", 9)), consumer.rows());
	}

	@Test
	void bindingViewsUnwrapsToTheRangeOptionsItWraps()
	{
		com.belnevo.server.internal.data.RangeOptions options = new com.belnevo.server.internal.data.RangeOptions();
		BindingViews views = new BindingViews(options);
		assertSame(options, com.belnevo.sfxnet.System.Object.Resolver.getNETObject(views));
		assertSame(views, com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(options));
	}
}
