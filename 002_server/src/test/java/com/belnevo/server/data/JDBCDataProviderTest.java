package com.belnevo.server.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import com.belnevo.sfxnet.internal.ListChangedEventArgs;

/**
 * Job 4: a JDBC ResultSet read through JDBCDataProvider and a DataConsumer.
 */
class JDBCDataProviderTest
{
    /** A caller's data-bound control: it reads what the provider hands on. */
    static DataConsumer newConsumer()
    {
        return new DataConsumer(new com.belnevo.server.internal.Data.DataConsumer()
        {
            @Override
            public void OnDataChanged(com.belnevo.sfxnet.System.Object sender, ListChangedEventArgs e)
            {
            }

            @Override
            protected String getDataMember()
            {
                return null;
            }

            @Override
            protected void executeUpdate()
            {
            }
        })
        {
        };
    }

    @Test
    void readsSchemaRowsCountAndPosition() throws Exception
    {
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:jdbcjob");
             Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY))
        {
            statement.execute("create table sales (region varchar(20), amount double, units int)");
            statement.execute("insert into sales values ('North', 10.5, 3), ('South', 20.25, 4), ('East', null, 5)");
            JDBCDataProvider provider = new JDBCDataProvider(statement.executeQuery("select region, amount, units from sales order by units"));
            DataConsumer consumer = newConsumer();
            consumer.setDataSource(provider);
            consumer.fillFromSchema();

            DataFieldCollection fields = consumer.getDataFields();
            assertEquals(3, fields.size());
            assertInstanceOf(StringDataField.class, fields.get(0));
            assertInstanceOf(NumericDataField.class, fields.get(1));
            assertInstanceOf(NumericDataField.class, fields.get(2));
            assertEquals("AMOUNT", fields.get(1).getDataPath());

            List<String> rows = new ArrayList<>();
            for (Object row : consumer.getDataItems())
                rows.add(fields.get(0).getValue(row) + "|" + fields.get(1).getValue(row) + "|" + fields.get(2).getValue(row));
            assertEquals(List.of("North|10.5|3", "South|20.25|4", "East|null|5"), rows);

            assertEquals(3, provider.getNativeProvider().getCount());
            provider.getNativeProvider().setPosition(2);
            assertEquals(2, provider.getNativeProvider().getPosition());
        }
    }

    @Test
    @Timeout(10)
    void emptyResultGivesNoRows() throws Exception
    {
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:jdbcempty");
             Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY))
        {
            JDBCDataProvider provider = new JDBCDataProvider(statement.executeQuery("select 1 as one where 1 = 0"));
            DataConsumer consumer = newConsumer();
            consumer.setDataSource(provider);
            consumer.fillFromSchema();

            assertFalse(consumer.getDataItems().iterator().hasNext());
            assertEquals(0, provider.getNativeProvider().getCount());
        }
    }
}
