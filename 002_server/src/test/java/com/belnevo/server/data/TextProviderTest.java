/*
 * Checks that text handed to TextProvider as a string, through a reader or through open becomes
 * typed data fields and rows once bound to a TestConsumer. The cases cover a custom separator, a
 * culture's decimal comma, a date format, quoted cells that hold the separator, a blank first
 * header cell, a header with no data and a first line of numbers. All provider settings are made
 * before the consumer is built, because its constructor fills the fields from the schema at once.
 */
package com.belnevo.server.data;

import org.junit.jupiter.api.Test;

import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Locale;

import static org.junit.jupiter.api.Assertions.*;

class TextProviderTest
{
	@Test
	void readsCsvTextWithSeparatorsCultureDateFormatAndQuotes()
	{
		// The first name is quoted because it holds the ';' separator; the quotes are dropped and
		// the cell stays whole.
		TextProvider provider = new TextProvider("Name;Amount;Day\n\"Smith; J.\";1,5;03.02.2021\nLee;-2;28.12.2020\n");
		provider.setSeparators(";");
		// Locale.GERMANY reads "1,5" as 1.5 and "-2" as -2.0.
		provider.setCulture(Locale.GERMANY);
		provider.setDateFormat("dd.MM.yyyy");
		TestConsumer consumer = new TestConsumer(provider);

		DataFieldCollection fields = consumer.getDataFields();
		assertEquals(Arrays.asList("Name", "Amount", "Day"), Arrays.asList(fields.get(0).getDataPath(), fields.get(1).getDataPath(), fields.get(2).getDataPath()));
		assertInstanceOf(StringDataField.class, fields.get(0));
		assertInstanceOf(NumericDataField.class, fields.get(1));
		assertInstanceOf(DateTimeDataField.class, fields.get(2));
		// GregorianCalendar months start at zero, so (2021, 1, 3) is 3 February 2021, which is
		// "03.02.2021" read with dd.MM.yyyy.
		assertEquals(Arrays.asList(
				Arrays.asList("Smith; J.", 1.5, new GregorianCalendar(2021, 1, 3).getTime()),
				Arrays.asList("Lee", -2.0, new GregorianCalendar(2020, 11, 28).getTime())), consumer.rows());
	}

	@Test
	void readsFileThroughReaderWithLegendColumn(@TempDir Path dir) throws IOException
	{
		Path file = dir.resolve("sales.csv");
		// Tab-separated text whose first header cell is empty; the provider names that column
		// Legend, and the empty last cell of 2021 reads as null.
		Files.write(file, "\tRome\tOslo\n2020\t3.5\t4\n2021\t5\t\n".getBytes(StandardCharsets.UTF_8));
		TestConsumer consumer = new TestConsumer(new TextProvider(Files.newBufferedReader(file)));
		assertEquals("Legend", consumer.getDataFields().get(0).getDataPath());
		// The legend column keeps the years as strings while the other columns become doubles: "4"
		// reads as 4.0.
		assertEquals(Arrays.asList(Arrays.asList("2020", 3.5, 4.0), Arrays.asList("2021", 5.0, null)), consumer.rows());
	}

	@Test
	void headerWithoutDataRowsGivesItsFieldsAndNoRows()
	{
		TestConsumer consumer = new TestConsumer(new TextProvider("Name,Amount\n"));
		assertEquals(2, consumer.getDataFields().size());
		// Arrays.asList() with no arguments is an empty list, so this holds only when no row comes
		// back.
		assertEquals(Arrays.asList(), consumer.rows());
	}

	@Test
	void namesSeriesWhenTheFirstLineHoldsNumbers()
	{
		TextProvider provider = new TextProvider();
		provider.open("1,2\n3,4\n");
		TestConsumer consumer = new TestConsumer(provider);
		// The first line holds numbers, so it is taken as data rather than as a header; both lines
		// become rows and the second field is named Series 2.
		assertEquals("Series 2", consumer.getDataFields().get(1).getDataPath());
		assertEquals(Arrays.asList(Arrays.asList(1.0, 2.0), Arrays.asList(3.0, 4.0)), consumer.rows());
	}
}
