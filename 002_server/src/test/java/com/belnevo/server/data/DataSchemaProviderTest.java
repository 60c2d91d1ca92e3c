/*
 * Checks that a provider built only from property descriptors turns column types into typed data
 * fields and reads no items. Each test wraps a descriptor array in a PropertyDescriptorCollection
 * and a PropertyDescriptorSource, passes it to DataSchemaProvider, and reads the result through a
 * TestConsumer.
 */
package com.belnevo.server.data;

import com.belnevo.server.internal.data.DataPropertyDescriptor;
import com.belnevo.server.internal.data.PropertyDescriptorSource;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import static org.junit.jupiter.api.Assertions.*;

class DataSchemaProviderTest
{
	@Test
	void schemaWithoutRowsDefinesATypedFieldPerColumn()
	{
		// Seven columns with one expected to drop: the last column is typed Thread, which matches
		// none of the six field kinds asserted below.
		PropertyDescriptor[] columns = {
				new DataPropertyDescriptor("Amount", Type.typeOf(Double.class)),
				new DataPropertyDescriptor("City", Type.typeOf(String.class)),
				new DataPropertyDescriptor("Day", Type.typeOf(DateTime.class)),
				new DataPropertyDescriptor("Duration", Type.typeOf(TimeSpan.class)),
				new DataPropertyDescriptor("Paid", Type.typeOf(Boolean.class)),
				new DataPropertyDescriptor("Photo", Type.typeOf(Image.class)),
				new DataPropertyDescriptor("Owner", Type.typeOf(Thread.class)) };
		DataSchemaProvider provider = new DataSchemaProvider(new PropertyDescriptorSource(new PropertyDescriptorCollection(columns)));
		TestConsumer consumer = new TestConsumer(provider);

		List<Class<?>> kinds = StreamSupport.stream(consumer.getDataFields().spliterator(), false)
				.map(Object::getClass).collect(Collectors.toList());
		// A column of a type no field supports gets no field.
		assertEquals(Arrays.asList(NumericDataField.class, StringDataField.class, DateTimeDataField.class,
				TimeSpanDataField.class, BooleanDataField.class, ImageDataField.class), kinds);
		// Index 3 holds Duration because fields keep column order, and the only dropped column is
		// the last one, so no earlier index shifts.
		assertEquals("Duration", consumer.getDataFields().get(3).getDataPath());
	}

	@Test
	void schemaWithoutRowsReadsNoItems()
	{
		PropertyDescriptor[] columns = { new DataPropertyDescriptor("Amount", Type.typeOf(Double.class)) };
		DataSchemaProvider provider = new DataSchemaProvider(new PropertyDescriptorSource(new PropertyDescriptorCollection(columns)));
		TestConsumer consumer = new TestConsumer(provider);

		// The provider itself yields no items, apart from what the consumer reports.
		assertFalse(provider.iterator().hasNext());
		assertEquals(List.of(), consumer.rows());
		consumer.readData();
		// Reading data with no rows still updates the consumer's control once.
		assertEquals(1, consumer.control.updates);
	}
}
