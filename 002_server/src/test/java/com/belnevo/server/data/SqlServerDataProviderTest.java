/*
 * Tests the SQL Server providers against H2 running in SQL Server mode. A system property named by
 * DataConnection.URL_PROPERTY sends the deployment-style connection string to an in-memory
 * database. The Sales and Orders tables are created once before all tests, and a kept-open
 * connection holds them until the end. Through AnalysisDataTransformer, the tests check that
 * grouping, filtering, sorting and paging reach SQL. They also check literal formatting, reading
 * through a data adapter, recovery after a failing statement, and the error for an aggregation SQL
 * cannot express.
 */
package com.belnevo.server.data;

import static com.belnevo.server.data.expressions.ExpressionsTest.tree;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.belnevo.server.data.expressions.Division;
import com.belnevo.server.data.expressions.Multiplication;
import com.belnevo.server.data.expressions.NumericGreaterThan;
import com.belnevo.server.data.expressions.NumericLeaf;
import com.belnevo.server.data.expressions.NumericLessThan;
import com.belnevo.server.data.expressions.NumericNotEqual;
import com.belnevo.server.data.expressions.StringEqual;
import com.belnevo.server.data.expressions.Subtraction;
import com.belnevo.server.data.expressions.TreeDataFieldSortingExpression;
import com.belnevo.server.data.expressions.TreeSortingExpression;
import com.belnevo.server.internal.data.SqlServerRowSource;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.internal.DataConnection;
import com.belnevo.sfxnet.internal.DbConnection;
import com.belnevo.sfxnet.internal.ProviderException;
import com.belnevo.sfxnet.internal.SqlSettings;
import com.belnevo.sfxnet.internal.us;

/**
 * Job 5: SQL Server providers, handed on to H2 in its SQL Server mode by the connection setting.
 */
class SqlServerDataProviderTest
{
    /**
     * MSSQLServer mode accepts bracketed identifiers. DATABASE_TO_UPPER=FALSE keeps names such as
     * Region as written, so data paths match the column names.
     */
    private static final String URL = "jdbc:h2:mem:sqljob;MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE";
    /** What a deployment names; the setting points it at this machine's in-memory database. */
    private static final String CONNECTION_STRING = "Data Source=dbserver;Initial Catalog=Sales";
    /** .NET's DbType.Double. */
    private static final int DB_TYPE_DOUBLE = 8;
    /**
     * An H2 in-memory database is dropped when its last connection closes, so this connection
     * keeps the tables alive between tests.
     */
    private static Connection keepAlive;

    @BeforeAll
    static void createDatabase() throws Exception
    {
        // This must be set before any provider opens a connection, or the connection string would
        // not be sent to H2.
        System.setProperty(DataConnection.URL_PROPERTY, URL);
        keepAlive = DriverManager.getConnection(URL);
        try (Statement statement = keepAlive.createStatement())
        {
            statement.execute("create table [Sales] ([Region] varchar(20), [Amount] decimal(10, 2))");
            // Sales amounts in insert order are 10, 20, 30, 40, 50 and 5.
            statement.execute("insert into [Sales] values ('East', 10), ('West', 20), ('East', 30), ('West', 40), ('East', 50), ('North', 5)");
            statement.execute("create table [Orders] ([Region] varchar(20), [Amount] decimal(10, 2), [Qty] int)");
            statement.execute("insert into [Orders] values ('East', 120, 1), ('West', 80, 3), ('North', 15, 4), ('South', 50, 2)");
        }
    }

    @AfterAll
    static void dropDatabase() throws Exception
    {
        // The property is cleared so it does not redirect connections in later test classes.
        System.clearProperty(DataConnection.URL_PROPERTY);
        keepAlive.close();
    }

    /** Each row's values joined by '|'. */
    private static List<String> rows(TestConsumer consumer)
    {
        // String.valueOf prints nulls as "null", and decimal(10, 2) values print with two places,
        // such as 20.00.
        return consumer.rows().stream().map(row -> row.stream().map(String::valueOf).collect(Collectors.joining("|"))).toList();
    }

    /** A provider as a caller configures it: connection string, select and its parameter. */
    private static SqlServerDataProvider provider(double minimum)
    {
        // The select is filtered by the @min parameter, so only amounts strictly above the minimum
        // are read.
        SqlSettings settings = new SqlSettings(CONNECTION_STRING, "select [Region], [Amount] from [Sales] where [Amount] > @min");
        settings.getSelectParameters().add(new us("min", DB_TYPE_DOUBLE, com.belnevo.sfxnet.System.Double.i(minimum)));
        return new SqlServerDataProvider(com.belnevo.server.internal.Data.SqlServerDataProvider.createFromSettings(settings));
    }

    @Test
    void selectsRowsThroughTheSettings()
    {
        TestConsumer consumer = new TestConsumer(provider(10));

        assertEquals(List.of("Region", "Amount"), consumer.getDataFields().stream().map(DataField::getDataPath).toList());
        // With a minimum of 10, the strict comparison drops 10 and North's 5, leaving 20, 30, 40
        // and 50 in insert order.
        assertEquals(List.of("West|20.00", "East|30.00", "West|40.00", "East|50.00"), rows(consumer));
    }

    @Test
    void groupsAndFiltersInTheDatabase()
    {
        // The minimum of 15 leaves 20, 30, 40 and 50, and the filter Amount < 45 then leaves 20,
        // 30 and 40. Summing by region gives East 30 and West 20 + 40 = 60.
        TestConsumer consumer = new TestConsumer(provider(15));
        AnalysisDataTransformer transformer = new AnalysisDataTransformer();
        consumer.getTransformers().add(transformer);
        DataFieldCollection fields = consumer.getDataFields();
        transformer.getGrouping().add(fields.getItem("Region"));
        NumericDataField amount = (NumericDataField) fields.getItem("Amount");
        amount.setAggregationMethod(NumericDataField.AggregationMethods.getSum());
        transformer.setItemsFilter(tree(new NumericLessThan(amount, 45.0)));

        assertEquals(List.of("East|30.00", "West|60.00"), rows(consumer));
        // The groups come from the database's grouped query, not from the transformer's own tree.
        assertFalse(consumer.getDataItems().iterator().next() instanceof AnalysisDataTransformer.DataGroup);

        // The groups filter applies to the sums, so only West's 60 is above 40.
        transformer.setGroupsFilter(tree(new NumericGreaterThan(amount, 40.0)));
        assertEquals(List.of("West|60.00"), rows(consumer));
    }

    @Test
    void formatsLiterals()
    {
        SqlServerDataProvider provider = provider(0);

        // A single quote inside a string literal is doubled.
        assertEquals("'O''Brien'", provider.format("O'Brien"));
        assertEquals("1", provider.formatBoolean(true));
        assertEquals("2.5", provider.formatDouble(2.5));
        assertEquals("'01:30:00'", provider.formatTimeSpan(TimeSpan.fromHours(1.5)));
        // Dates are written as month/day/year with 24-hour time, so March 4 becomes 03/04.
        assertEquals("'03/04/2025 05:06:07'", provider.formatDateTime(new GregorianCalendar(2025, Calendar.MARCH, 4, 5, 6, 7).getTime()));
        NumericDataField amount = (NumericDataField) new TestConsumer(provider).getDataFields().getItem("Amount");
        // The compared number is sent as the parameter @p0 rather than inlined in the SQL text.
        assertEquals("([Amount] > @p0 )", provider.format(new NumericGreaterThan(amount, 10.0)));
    }

    @Test
    void readsRowsThroughADataAdapter()
    {
        // With no parameter, all six rows are read, in descending Amount order as the select
        // requests.
        DbDataAdapterProvider provider = new DbDataAdapterProvider(SqlServerRowSource.create(
            new DbConnection(CONNECTION_STRING, "select [Region], [Amount] from [Sales] order by [Amount] desc")));
        TestConsumer consumer = new TestConsumer(provider);

        assertEquals(List.of("Region", "Amount"), consumer.getDataFields().stream().map(DataField::getDataPath).toList());
        assertEquals(List.of("East|50.00", "West|40.00", "East|30.00", "West|20.00", "East|10.00", "North|5.00"), rows(consumer));
    }

    @Test
    void comparesStringsIgnoringCase()
    {
        TestConsumer consumer = new TestConsumer(provider(0));
        AnalysisDataTransformer transformer = new AnalysisDataTransformer();
        consumer.getTransformers().add(transformer);
        // The lower-case "east" still matches the three East rows, 10, 30 and 50.
        transformer.setItemsFilter(tree(new StringEqual((StringDataField) consumer.getDataFields().getItem("Region"), "east")));

        assertEquals(List.of("East|10.00", "East|30.00", "East|50.00"), rows(consumer));
    }

    /** A leaf that reads the field. */
    private static NumericLeaf leaf(NumericDataField field)
    {
        NumericLeaf leaf = new NumericLeaf();
        leaf.setValue(field);
        return leaf;
    }

    /** A leaf that holds the number. */
    private static NumericLeaf leaf(double value)
    {
        NumericLeaf leaf = new NumericLeaf();
        leaf.setValue(value);
        return leaf;
    }

    @Test
    void readsAgainAfterAFailedStatement()
    {
        TestConsumer consumer = new TestConsumer(provider(0));
        AnalysisDataTransformer transformer = new AnalysisDataTransformer();
        consumer.getTransformers().add(transformer);
        NumericDataField amount = (NumericDataField) consumer.getDataFields().getItem("Amount");
        // Amount / 0 makes the database statement fail, and the failure surfaces as a
        // ProviderException.
        transformer.setItemsFilter(tree(new NumericGreaterThan(new Division(leaf(amount), leaf(0)), leaf(0))));
        assertThrows(ProviderException.class, () -> rows(consumer));

        // A valid filter set after the failure reads normally: Amount < 15 keeps East's 10 and
        // North's 5.
        transformer.setItemsFilter(tree(new NumericLessThan(amount, 15.0)));
        assertEquals(List.of("East|10.00", "North|5.00"), rows(consumer));
    }

    /** The sums of Amount per interval of 20 of Amount. */
    private static List<Double> amountIntervals(IDataSourceProvider provider)
    {
        TestConsumer consumer = new TestConsumer(provider);
        AnalysisDataTransformer transformer = new AnalysisDataTransformer();
        consumer.getTransformers().add(transformer);
        NumericDataField amount = (NumericDataField) consumer.getDataFields().getItem("Amount");
        // Fixed-size intervals of 20 put amounts into buckets; for example, 5 and 10 fall in the
        // first bucket.
        NumericDataField.FixedSizeIntervalGrouping twenties = NumericDataField.GroupMemberships.getFixedSizeInterval();
        twenties.setSize(20.0);
        amount.setGroupMembership(twenties);
        transformer.getGrouping().add(amount);
        // A second field reads the same Amount path under the ID Total and is summed. It is added
        // after Region and Amount, so it is column index 2.
        NumericDataField total = (NumericDataField) DataField.createFromType(Double.class);
        total.setDataPath("Amount");
        total.setID("Total");
        total.setAggregationMethod(NumericDataField.AggregationMethods.getSum());
        consumer.getDataFields().add(total);
        return consumer.rows().stream().map(row -> ((Number) row.get(2)).doubleValue()).toList();
    }

    @Test
    void writesComputedNumbersAsNumbers()
    {
        DbDataAdapterProvider inMemory = new DbDataAdapterProvider(SqlServerRowSource.create(
            new DbConnection(CONNECTION_STRING, "select [Region], [Amount] from [Sales] where [Amount] > 0")));
        // The adapter's select keeps Amount > 0, which holds for every row, as does provider(0)'s
        // filter. Both read the same six rows, so the in-memory and SQL interval sums must match.
        assertEquals(amountIntervals(inMemory), amountIntervals(provider(0)));

        TestConsumer consumer = new TestConsumer(provider(0));
        AnalysisDataTransformer transformer = new AnalysisDataTransformer();
        consumer.getTransformers().add(transformer);
        NumericDataField amount = (NumericDataField) consumer.getDataFields().getItem("Amount");
        // 0 - Amount equals -30 only when Amount is 30, so only East's 30 is dropped.
        transformer.setItemsFilter(tree(new NumericNotEqual(new Subtraction(leaf(0), leaf(amount)), leaf(-30))));
        assertEquals(List.of("East|10.00", "West|20.00", "West|40.00", "East|50.00", "North|5.00"), rows(consumer));
    }

    @Test
    void namesAnAggregationSqlCannotWrite()
    {
        TestConsumer consumer = new TestConsumer(provider(0));
        AnalysisDataTransformer transformer = new AnalysisDataTransformer();
        consumer.getTransformers().add(transformer);
        transformer.getGrouping().add(consumer.getDataFields().getItem("Region"));
        ((NumericDataField) consumer.getDataFields().getItem("Amount")).setAggregationMethod(NumericDataField.AggregationMethods.getLast());

        // Last has no SQL form, so reading fails with exactly this message.
        Throwable error = assertThrows(RuntimeException.class, () -> rows(consumer));
        assertEquals("The aggregation method Last cannot be written in SQL.", error.getMessage());
    }

    /** Each item's Region, joined by spaces. */
    private static String regions(Iterable<?> items, TestConsumer consumer)
    {
        DataField region = consumer.getDataFields().getItem("Region");
        StringBuilder text = new StringBuilder();
        for (Object item : items)
        {
            // The separator is added only between items, never before the first.
            text.append(text.length() > 0 ? " " : "").append(region.getValue(item));
        }
        return text.toString();
    }

    /** A consumer with a transformer over Orders: East 120 x 1, West 80 x 3, North 15 x 4, South 50 x 2. */
    private static TestConsumer orders(AnalysisDataTransformer transformer)
    {
        // No parameter is set, so all four orders are read.
        TestConsumer consumer = new TestConsumer(new SqlServerDataProvider(com.belnevo.server.internal.Data.SqlServerDataProvider.createFromSettings(
            new SqlSettings(CONNECTION_STRING, "select [Region], [Amount], [Qty] from [Orders]"))));
        consumer.getTransformers().add(transformer);
        return consumer;
    }

    @Test
    void sortsByExpressionsInTheDatabase()
    {
        AnalysisDataTransformer transformer = new AnalysisDataTransformer();
        TestConsumer consumer = orders(transformer);
        NumericDataField amount = (NumericDataField) consumer.getDataFields().getItem("Amount");
        NumericDataField qty = (NumericDataField) consumer.getDataFields().getItem("Qty");
        TreeSortingExpression byValue = new TreeSortingExpression();
        // Amount × Qty gives East 120, West 240, North 60 and South 100, so ascending order is
        // North, South, East, West.
        byValue.setTree(new Multiplication(leaf(amount), leaf(qty)));
        transformer.setSortingExpression(byValue);
        assertEquals("North South East West", regions(consumer.getDataItems(), consumer));

        // A comparison sorts as 0/1, false first.
        byValue.setTree(new NumericGreaterThan(amount, 60.0));
        // Amount > 60 gives 0 for North (15) and South (50), and 1 for East (120) and West (80).
        transformer.setSortingExpression(byValue);
        assertEquals("North South East West", regions(consumer.getDataItems(), consumer));

        // A field's own sorting expression: Qty descending.
        transformer.setSortingExpression(null);
        // Sorting Qty × -1 ascending is Qty descending: North 4, West 3, South 2, East 1.
        TreeDataFieldSortingExpression negated = new TreeDataFieldSortingExpression();
        negated.setTree(new Multiplication(leaf(qty), leaf(-1)));
        qty.setSortingExpression(negated);
        transformer.getSorting().add(qty);
        assertEquals("North West South East", regions(consumer.getDataItems(), consumer));
    }

    @Test
    void pagesGroupsInTheDatabase()
    {
        AnalysisDataTransformer transformer = new AnalysisDataTransformer();
        TestConsumer consumer = orders(transformer);
        // Grouping by Region with summed Amount sorted descending gives East 120, West 80, South
        // 50, North 15.
        transformer.getGrouping().add(consumer.getDataFields().getItem("Region"));
        NumericDataField amount = (NumericDataField) consumer.getDataFields().getItem("Amount");
        amount.setAggregationMethod(NumericDataField.AggregationMethods.getSum());
        amount.setSortDirection(SortDirection.DESCENDING);
        transformer.getSorting().add(amount);
        assertEquals("East West South North", regions(consumer.getDataItems(), consumer));

        // The range starts at zero-based index 1 of the grouped, sorted order, and the page holds
        // West and South.
        assertEquals("West South", regions(transformer.transformItemRange(1, 2, (Iterable) consumer.getDataSource(), false), consumer));
        // The page stays applied.
        assertEquals("West South", regions(consumer.getDataItems(), consumer));
    }
}
