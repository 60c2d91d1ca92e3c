/*
 * Checks XmlDataProvider through a TestConsumer. Either a COLUMNS block or columns added in code
 * give the fields and their types, and the rows come from attributes or from child elements. Data
 * is loaded from a string, a stream, a file path and a list of DOM elements. Schema faults surface
 * as GeneralException messages only when fillFromSchema runs, while malformed XML already throws
 * in load.
 */
package com.belnevo.server.data;

import com.belnevo.sfxnet.internal.GeneralException;
import com.belnevo.sfxnet.internal.XmlParseException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import static org.junit.jupiter.api.Assertions.*;

class XmlDataProviderTest
{
	/**
	 * Each COLUMN names a field and its type; DESCRIPTION becomes the field's display name.
	 */
	private static final String COLUMNS = "<COLUMNS>"
			+ "<COLUMN NAME=\"City\" TYPE=\"String\" DESCRIPTION=\"Town\"/>"
			+ "<COLUMN NAME=\"Sales\" TYPE=\"Double\"/>"
			+ "<COLUMN NAME=\"Day\" TYPE=\"Date\"/>"
			+ "</COLUMNS>";

	private static Date date(int year, int month, int day)
	{
		// Takes a one-based month and subtracts one for GregorianCalendar, whose months start at
		// zero; date(2021, 2, 3) is 3 February.
		return new GregorianCalendar(year, month - 1, day).getTime();
	}

	@Test
	void loadsColumnsAndAttributeRowsFromStringWithCultureAndDateFormat()
	{
		XmlDataProvider provider = new XmlDataProvider();
		provider.setCulture(Locale.GERMANY);
		provider.setDateFormat("dd.MM.yyyy");
		// Forced, or the row with a child element would be read from its (absent) child elements.
		provider.setRowsAsElements(false);
		// Under the German culture "1.234,5" reads as 1234.5, the dot grouping thousands and the
		// comma marking decimals.
		provider.load("<DATA>" + COLUMNS
				+ "<ROW City=\"Berlin\" Sales=\"1.234,5\" Day=\"03.02.2021\"><NOTE/></ROW>"
				+ "<ROW City=\"Bonn\" Sales=\"7,25\" Day=\"28.12.2020\"/>"
				+ "</DATA>");
		TestConsumer consumer = new TestConsumer(provider);

		DataFieldCollection fields = consumer.getDataFields();
		assertEquals(3, fields.size());
		assertInstanceOf(StringDataField.class, fields.get(0));
		// The display name comes from the DESCRIPTION attribute, while the NAME attribute gives
		// the data path.
		assertEquals("Town", fields.get(0).getDisplayName());
		assertInstanceOf(NumericDataField.class, fields.get(1));
		assertInstanceOf(DateTimeDataField.class, fields.get(2));
		assertEquals(Arrays.asList(
				Arrays.asList("Berlin", 1234.5, date(2021, 2, 3)),
				Arrays.asList("Bonn", 7.25, date(2020, 12, 28))), consumer.rows());
	}

	@Test
	void declaredColumnsReadElementRowsFromStreamFileAndNodes(@TempDir Path dir) throws Exception
	{
		// The children come in a different order in each row; values are matched by element name,
		// not by position.
		String xml = "<DATA><ROW><City>Lyon</City><Sales>3</Sales></ROW>"
				+ "<ROW><Sales>4.5</Sales><City>Nice</City></ROW></DATA>";
		// Only City and Sales are declared, so each row has two cells, and Sales "3" reads as 3.0.
		List<List<Object>> expected = Arrays.asList(Arrays.asList("Lyon", 3.0), Arrays.asList("Nice", 4.5));

		XmlDataProvider fromStream = declared();
		// Set here for the stream load; the file load below leaves it unset and still expects the
		// element rows to be read.
		fromStream.setRowsAsElements(true);
		fromStream.load(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		assertEquals(expected, new TestConsumer(fromStream).rows());

		Path file = dir.resolve("data.xml");
		Files.write(file, xml.getBytes(StandardCharsets.UTF_8));
		XmlDataProvider fromFile = declared();
		// loadXml takes the file path as a string.
		fromFile.loadXml(file.toString());
		assertEquals(expected, new TestConsumer(fromFile).rows());

		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(("<DATA>" + COLUMNS + "</DATA>").getBytes(StandardCharsets.UTF_8)));
		Document rows = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		List<Element> nodes = new ArrayList<>();
		// The first document's root gives its COLUMNS element and the second document's root gives
		// its two ROW elements; elements from both documents are loaded as one list.
		nodes.add((Element) document.getDocumentElement().getFirstChild());
		nodes.add((Element) rows.getDocumentElement().getFirstChild());
		nodes.add((Element) rows.getDocumentElement().getLastChild());
		XmlDataProvider fromNodes = new XmlDataProvider();
		fromNodes.load(nodes);
		TestConsumer consumer = new TestConsumer(fromNodes);
		// The COLUMNS element declares three fields, so Day, which the ROW elements lack, comes
		// back as null in both rows.
		assertEquals(3, consumer.getDataFields().size());
		assertEquals(Arrays.asList(Arrays.asList("Lyon", 3.0, null), Arrays.asList("Nice", 4.5, null)), consumer.rows());
	}

	private static XmlDataProvider declared()
	{
		XmlDataProvider provider = new XmlDataProvider();
		provider.getColumns().add(new XmlColumn("City", String.class));
		provider.getColumns().add(new XmlColumn("Sales", Double.class));
		return provider;
	}

	@Test
	void badColumnsAndMalformedDocumentGiveErrors()
	{
		// Money is not an accepted column type.
		assertEquals("InvalidColumnType", schemaError("<COLUMN NAME=\"A\" TYPE=\"Money\"/>"));
		// A COLUMN without a TYPE attribute fails on its attributes.
		assertEquals("InvalidColumnAttrs", schemaError("<COLUMN NAME=\"A\"/>"));
		// An empty COLUMNS block fails as InvalidXmlFile.
		assertEquals("InvalidXmlFile", schemaError(""));
		// The ROW is never closed, so parsing fails inside load, before any consumer exists.
		assertThrows(XmlParseException.class, () -> new XmlDataProvider().load("<DATA><ROW></DATA>"));
	}

	private static String schemaError(String columns)
	{
		XmlDataProvider provider = new XmlDataProvider();
		// The load itself does not fail for these schemas; the fault shows only once
		// fillFromSchema reads the columns.
		provider.load("<DATA><COLUMNS>" + columns + "</COLUMNS><ROW A=\"1\"/></DATA>");
		// The no-argument constructor is used so that fillFromSchema does not run inside the
		// constructor, where assertThrows could not catch it.
		TestConsumer consumer = new TestConsumer();
		consumer.setDataSource(provider);
		return assertThrows(GeneralException.class, consumer::fillFromSchema).getMessage();
	}
}
