/*
 * Drives AnalysisDataTransformer through a TestConsumer that reads a six-row CSV from a
 * TextProvider, the way a data-bound control would. Each test sets grouping, pivoting, filters,
 * sorting, a top count or a threshold group on the shared transformer, then reads the consumer's
 * data items and checks them as a string built by describe. The constructor registers the
 * transformer with the consumer and sets Amount to sum and Units to max, so every group read
 * carries those aggregates. The paging tests call transformItemRange directly instead of reading
 * through the consumer.
 */
package com.belnevo.server.data;

import static com.belnevo.server.data.expressions.ExpressionsTest.tree;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.belnevo.server.data.expressions.Division;
import com.belnevo.server.data.expressions.ExpressionsTest.Row;
import com.belnevo.server.data.expressions.NumericGreaterThan;
import com.belnevo.server.data.expressions.NumericLeaf;
import com.belnevo.server.data.expressions.NumericLessThan;
import com.belnevo.server.data.expressions.TreeSortingExpression;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * AnalysisDataTransformer as a data-bound control uses it: a TextProvider feeds a DataConsumer,
 * the transformer is one of its transformers, and groups, items and aggregates are read back
 * through the API.
 */
class AnalysisDataTransformerTest
{
	// Sums by region: East 10 + 30 + 50 = 90, West 20 + 40 = 60, North 6.
	// Amount / Units: 2.5, 20, 15, 5, 10, 6.
	private static final String CSV = "Region,Product,Amount,Units\n"
		+ "East,A,10,4\n"
		+ "West,B,20,1\n"
		+ "East,B,30,2\n"
		+ "West,A,40,8\n"
		+ "East,A,50,5\n"
		+ "North,C,6,1\n";

	/**
	 * JUnit creates a new test instance per test method by default, so each test starts with its
	 * own transformer and consumer and no settings leak between tests.
	 */
	private final AnalysisDataTransformer transformer = new AnalysisDataTransformer();
	private final TestConsumer consumer = new TestConsumer(new TextProvider(CSV));
	private final DataField region;
	private final DataField product;
	private final DataField amount;
	private final DataField units;

	/**
	 * The transformer is added before any read, so every getDataItems call goes through it; with
	 * Amount summed, East's group value is 10 + 30 + 50 = 90, and with Units at max it is max(4,
	 * 2, 5) = 5.
	 */
	AnalysisDataTransformerTest()
	{
		consumer.getTransformers().add(transformer);
		DataFieldCollection fields = consumer.getDataFields();
		region = fields.getItem("Region");
		product = fields.getItem("Product");
		amount = fields.getItem("Amount");
		units = fields.getItem("Units");
		amount.setAggregationMethod(NumericDataField.AggregationMethods.getSum());
		units.setAggregationMethod(NumericDataField.AggregationMethods.getMax());
	}

	private List<Object> items()
	{
		// Each call reads the consumer's items again, so settings changed between two calls in one
		// test take effect on the second.
		return list(consumer.getDataItems());
	}

	private static List<Object> list(Iterable<?> items)
	{
		// Copies the items so a test can index them and count them; the iterable is walked only
		// once.
		List<Object> result = new ArrayList<>();
		for (Object item : items)
			result.add(item);
		return result;
	}

	/** Titles of the groups, or the amounts of the items, in the order given. */
	private String describe(Iterable<?> items)
	{
		StringBuilder text = new StringBuilder();
		for (Object item : items)
		{
			// Items are separated by single spaces, giving strings such as "East=90.0 North=6.0
			// West=60.0".
			if (text.length() > 0)
				text.append(' ');
			if (item instanceof AnalysisDataTransformer.DataGroup)
				text.append(((AnalysisDataTransformer.DataGroup) item).getTitle()).append('=');
			// For a group this is the Amount aggregate, a sum here; for a plain row it is the
			// row's own Amount.
			text.append(amount.getValue(item));
		}
		return text.toString();
	}

	@Test
	void groupsByOneFieldWithAggregatesPerGroup()
	{
		transformer.getGrouping().add(region);

		List<Object> groups = items();

		// Groups come back sorted by title (East, North, West), not in the order the regions first
		// appear (East, West, North).
		assertEquals("East=90.0 North=6.0 West=60.0", describe(groups));
		AnalysisDataTransformer.DataGroup east = (AnalysisDataTransformer.DataGroup) groups.get(0);
		assertEquals(3, east.getCount());
		assertEquals(5.0, units.getValue(east));
		// The aggregates sit in the group's columns, in the order of the consumer's fields.
		assertEquals(90.0, east.getData(2));
		// Iterating a group yields its rows in source order.
		assertEquals("10.0 30.0 50.0", describe(east));
		assertEquals("East", region.getValue(east.get(0)));
	}

	@Test
	void groupsByTwoFields()
	{
		transformer.getGrouping().add(region);
		transformer.getGrouping().add(product);

		List<Object> groups = items();

		// With two grouping fields only the leaf groups are returned, titled by product: East A 10
		// + 50 = 60, East B 30, North C 6, West A 40, West B 20.
		assertEquals("A=60.0 B=30.0 C=6.0 A=40.0 B=20.0", describe(groups));
		AnalysisDataTransformer.DataGroup westA = (AnalysisDataTransformer.DataGroup) groups.get(3);
		// A leaf group still answers for the upper grouping field, so West/A reports both West and
		// A.
		assertEquals("West", westA.getDisplayValue(region));
		assertEquals("A", westA.getDisplayValue(product));
		assertEquals(1, westA.getCount());
	}

	@Test
	void groupsRowsThatHoldABooleanColumn()
	{
		// Rows carry the region in the Name column and a boolean in the Active column: East has
		// true, true, false and West has false.
		TestConsumer sales = new TestConsumer(new ObjectProvider(Arrays.asList(new Row(null, "East", null, null, null, true),
				new Row(null, "West", null, null, null, false), new Row(null, "East", null, null, null, true), new Row(null, "East", null, null, null, false))));
		DataField paid = sales.getDataFields().getItem("Active");
		paid.setAggregationMethod(BooleanDataField.AggregationMethods.getMax());
		AnalysisDataTransformer byRegion = new AnalysisDataTransformer();
		byRegion.getGrouping().add(sales.getDataFields().getItem("Name"));
		sales.getTransformers().add(byRegion);

		List<Object> groups = list(sales.getDataItems());

		assertEquals(2, groups.size());
		// With the boolean max, East's true, true, false gives true and West's single false gives
		// false.
		assertEquals(true, paid.getValue(groups.get(0)));
		assertEquals(false, paid.getValue(groups.get(1)));
	}

	@Test
	void pivotsByProductWithinRegions()
	{
		transformer.getGrouping().add(region);
		transformer.getPivoting().add(product);

		List<Object> rows = items();

		assertEquals(3, rows.size());
		// Pivot columns take the products in the order first met: A, B, C.
		AnalysisDataTransformer.PivotedDataItem east = (AnalysisDataTransformer.PivotedDataItem) rows.get(0);
		assertEquals("East", east.getTitle());
		// East has A rows of 10 and 50 (60) and one B row of 30; it has no C row, so the third
		// pivot column is null.
		assertEquals(60.0, amount.getValue(east.getData(0)));
		assertEquals(30.0, amount.getValue(east.getData(1)));
		assertNull(east.getData(2));
		AnalysisDataTransformer.PivotedDataItem north = (AnalysisDataTransformer.PivotedDataItem) rows.get(1);
		assertEquals("North", north.getTitle());
		assertNull(north.getData(0));
		assertEquals(6.0, amount.getValue(north.getData(2)));
		AnalysisDataTransformer.PivotedDataItem west = (AnalysisDataTransformer.PivotedDataItem) rows.get(2);
		assertEquals(40.0, amount.getValue(west.getData(0)));
		assertEquals(20.0, amount.getValue(west.getData(1)));
	}

	@Test
	void pivotsWithoutGroupingIntoOneRow()
	{
		transformer.getPivoting().add(product);

		List<Object> rows = items();

		// Without a grouping field every row falls into one row titled All: A = 10 + 40 + 50 =
		// 100, B = 20 + 30 = 50, C = 6.
		assertEquals(1, rows.size());
		AnalysisDataTransformer.PivotedDataItem all = (AnalysisDataTransformer.PivotedDataItem) rows.get(0);
		assertEquals("All", all.getTitle());
		assertEquals(100.0, amount.getValue(all.getData(0)));
		assertEquals(50.0, amount.getValue(all.getData(1)));
		assertEquals(6.0, amount.getValue(all.getData(2)));
	}

	@Test
	void itemsFilterDropsItemsBeforeGrouping()
	{
		transformer.getGrouping().add(region);
		// Only rows with Amount above 15 remain (20, 30, 40, 50), so East sums to 30 + 50 = 80 and
		// North, whose only row is 6, yields no group.
		transformer.setItemsFilter(tree(new NumericGreaterThan((NumericDataField) amount, 15)));

		assertEquals("East=80.0 West=60.0", describe(items()));
	}

	@Test
	void groupsFilterDropsGroupsByTheirAggregates()
	{
		transformer.getGrouping().add(region);
		// The filter tests each group's sum: East 90 and West 60 exceed 50, while North's 6 does
		// not.
		transformer.setGroupsFilter(tree(new NumericGreaterThan((NumericDataField) amount, 50)));

		assertEquals("East=90.0 West=60.0", describe(items()));

		// On two levels the leaves are filtered; North loses its only product and goes too.
		transformer.getGrouping().add(product);
		// The leaf sums are 60, 30, 6, 40 and 20, and only East/A 60 and West/A 40 exceed 35.
		transformer.setGroupsFilter(tree(new NumericGreaterThan((NumericDataField) amount, 35)));

		assertEquals("A=60.0 A=40.0", describe(items()));
	}

	@Test
	void sortsItemsByAField()
	{
		// With no grouping the rows themselves are sorted by Amount, largest first.
		amount.setSortDirection(SortDirection.DESCENDING);
		transformer.getSorting().add(amount);

		assertEquals("50.0 40.0 30.0 20.0 10.0 6.0", describe(items()));
	}

	@Test
	void sortedPageLeavesAGroupingFieldTheUserSortsBy()
	{
		AnalysisDataTransformer pager = new AnalysisDataTransformer();
		pager.getGrouping().add(region);
		pager.getSorting().add(region);

		// The last argument asks for leaf rows; the test then checks that the call kept the
		// sorting field the user added, even though it is also a grouping field.
		pager.transformItemRange(0, 10, consumer.getDataItems(), true);

		assertEquals(1, pager.getSorting().size());
	}

	@Test
	void groupedPagePastTheEndIsEmpty()
	{
		AnalysisDataTransformer pager = new AnalysisDataTransformer();
		pager.getGrouping().add(region);
		Iterable<?> rows = consumer.getDataItems();
		// transformDataFields hands the transformer the fields before paging; there are only three
		// groups, so a page starting at index 5 has nothing in it.
		pager.transformDataFields(consumer.getDataFields(), rows);

		assertEquals(0, list(pager.transformItemRange(5, 10, rows, false)).size());
	}

	@Test
	void sortsItemsByAnExpression()
	{
		NumericLeaf left = new NumericLeaf();
		left.setValue((NumericDataField) amount);
		NumericLeaf right = new NumericLeaf();
		right.setValue((NumericDataField) units);
		TreeSortingExpression price = new TreeSortingExpression();
		// The sort key is Amount / Units per row: 2.5, 20, 15, 5, 10 and 6 for the rows 10, 20,
		// 30, 40, 50 and 6; sorted ascending these give 10, 40, 6, 50, 30, 20.
		price.setTree(new Division(left, right));
		transformer.setSortingExpression(price);

		assertEquals("10.0 40.0 6.0 50.0 30.0 20.0", describe(items()));
	}

	@Test
	void topGroupsByTheirAggregate()
	{
		transformer.getGrouping().add(region);
		amount.setSortDirection(SortDirection.DESCENDING);
		transformer.getSorting().add(amount);
		// Groups are sorted by sum (90, 60, 6) before the top two are kept, so North is the one
		// dropped.
		transformer.setTop(2);

		assertEquals("East=90.0 West=60.0", describe(items()));
	}

	@Test
	void thresholdGroupCollectsTheSmallGroups()
	{
		transformer.getGrouping().add(region);
		// Only North's sum of 6 is below 50, so it is moved into the threshold group, which is
		// placed after the remaining groups.
		transformer.setThresholdGroupFilter(tree(new NumericLessThan((NumericDataField) amount, 50)));
		transformer.setThresholdGroupTitle("Others");

		List<Object> groups = items();

		assertEquals("East=90.0 West=60.0 Others=6.0", describe(groups));
		AnalysisDataTransformer.DataGroup others = (AnalysisDataTransformer.DataGroup) groups.get(2);
		// The threshold group holds the groups it collected, not their rows.
		assertEquals("North=6.0", describe(others));
		// The groups that stay keep their own items.
		assertEquals("20.0 40.0", describe((AnalysisDataTransformer.DataGroup) groups.get(1)));
		// Reading the data again builds the threshold group again.
		assertEquals("East=90.0 West=60.0 Others=6.0", describe(items()));
	}

	@Test
	@Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
	void thresholdGroupOnTwoLevelsTakesTheDefaultTitle()
	{
		transformer.getGrouping().add(region);
		transformer.getGrouping().add(product);
		// The test fails if it runs longer than ten seconds.
		transformer.setThresholdGroupFilter(tree(new NumericLessThan((NumericDataField) amount, 35)));

		// East-B 30, North-C 6 and West-B 20 go to the threshold group; North is left empty.
		assertEquals("A=60.0 A=40.0 All=56.0", describe(items()));
	}

	@Test
	void pagesGroupsAndLeafItems()
	{
		transformer.getGrouping().add(region);
		// The raw data source is passed to transformItemRange, after one read through the
		// consumer.
		Iterable data = (Iterable) consumer.getDataSource();
		items();

		// The group page starts at index 1 of East, North, West and takes two.
		assertEquals("North=6.0 West=60.0", describe(transformer.transformItemRange(1, 2, data, false)));
		// Leaf data are the items, sorted by the grouping fields first; each call pages anew.
		assertEquals("10.0 30.0", describe(transformer.transformItemRange(0, 2, data, true)));
		assertEquals("50.0 6.0", describe(transformer.transformItemRange(2, 2, data, true)));
	}
}
