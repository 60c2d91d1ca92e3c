/*
 * Reads JDBC ResultSets from in-memory H2 databases through JDBCDataProvider and a TestConsumer.
 * It checks field kinds and names taken from column metadata, row values including a null, a
 * binary column read as an image field, and the native provider's count and position. Each test
 * opens its own named database, so tables never clash across tests. Each statement is created
 * scroll-insensitive and read-only, since moving to a given row needs a scrollable ResultSet.
 */
package com.belnevo.server.data;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Job 4: a JDBC ResultSet read through JDBCDataProvider and a DataConsumer.
 */
class JDBCDataProviderTest
{
    @Test
    void readsSchemaRowsCountAndPosition() throws Exception
    {
        // The in-memory database lives only while this connection is open, and the try block
        // closes it at the end of the test.
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:jdbcjob");
             Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY))
        {
            statement.execute("create table sales (region varchar(20), amount double, units int)");
            statement.execute("insert into sales values ('North', 10.5, 3), ('South', 20.25, 4), ('East', null, 5)");
            // Ordering by units fixes the row order as North (3), South (4), East (5), which the
            // rows assertion below depends on.
            JDBCDataProvider provider = new JDBCDataProvider(statement.executeQuery("select region, amount, units from sales order by units"));
            TestConsumer consumer = new TestConsumer(provider);

            DataFieldCollection fields = consumer.getDataFields();
            assertEquals(3, fields.size());
            assertInstanceOf(StringDataField.class, fields.get(0));
            assertInstanceOf(NumericDataField.class, fields.get(1));
            assertInstanceOf(NumericDataField.class, fields.get(2));
            // H2 upper-cases unquoted identifiers, so the data path is AMOUNT, not the lower-case
            // name used in the SQL.
            assertEquals("AMOUNT", fields.get(1).getDataPath());
            // East's null amount stays null in the row rather than becoming zero.
            assertEquals(Arrays.asList(Arrays.asList("North", 10.5, 3), Arrays.asList("South", 20.25, 4), Arrays.asList("East", null, 5)), consumer.rows());

            assertEquals(3, provider.getNativeProvider().getCount());
            // Position is zero-based or one-based as the native provider defines it; the test only
            // checks that a set position reads back unchanged.
            provider.getNativeProvider().setPosition(2);
            assertEquals(2, provider.getNativeProvider().getPosition());
        }
    }

    @Test
    void readsTheBytesOfABinaryColumn() throws Exception
    {
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:jdbcbinary");
             Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY))
        {
            statement.execute("create table pictures (name varchar(20), data varbinary(8))");
            // The hex literal stores three bytes: 0x01, 0x02 and 0xFF.
            statement.execute("insert into pictures values ('a', X'0102FF')");
            JDBCDataProvider provider = new JDBCDataProvider(statement.executeQuery("select name, data from pictures"));
            TestConsumer consumer = new TestConsumer(provider);

            assertInstanceOf(ImageDataField.class, consumer.getDataFields().get(1));
            Object data = consumer.rows().get(0).get(1);
            // The bytes come back as unsigned shorts, so 0xFF reads as 255, not the signed byte
            // value -1.
            assertArrayEquals(new short[] { 1, 2, 255 }, ImageDataField.getImageArray(data));
        }
    }

    /**
     * The test fails if reading an empty result takes longer than ten seconds.
     */
    @Test
    @Timeout(10)
    void emptyResultGivesNoRows() throws Exception
    {
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:jdbcempty");
             Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY))
        {
            // The query has one column but no rows, so the provider gets a schema with nothing to
            // read.
            JDBCDataProvider provider = new JDBCDataProvider(statement.executeQuery("select 1 as one where 1 = 0"));
            assertEquals(List.of(), new TestConsumer(provider).rows());
            assertEquals(0, provider.getNativeProvider().getCount());
        }
    }
}
