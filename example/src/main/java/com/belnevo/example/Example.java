/*
 * Builds a data-bound control over a CSV resource, sums Amount per Region through an
 * AnalysisDataTransformer filtered to amounts above 10, and prints each group. It then fills a
 * CommandCollection with one command and answers one GET for a web resource through
 * WebResourceServlet. main runs these steps in that order; the request context is begun before the
 * servlet runs and is ended in finally.
 */
package com.belnevo.example;

import com.belnevo.server.Command;
import com.belnevo.server.CommandCollection;
import com.belnevo.server.data.AnalysisDataTransformer;
import com.belnevo.server.data.DataConsumer;
import com.belnevo.server.data.DataField;
import com.belnevo.server.data.NumericDataField;
import com.belnevo.server.data.TextProvider;
import com.belnevo.server.data.expressions.NumericGreaterThan;
import com.belnevo.server.data.expressions.TreeFilteringCondition;
import com.belnevo.server.internal.ClientScriptHelper;
import com.belnevo.server.internal.Internal.UI.DropDownButtonBase;
import com.belnevo.server.internal.WebResourceServlet;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.HttpRequest;
import com.belnevo.sfxnet.internal.HttpRequestEvent;
import com.belnevo.sfxnet.internal.HttpResponse;
import com.belnevo.sfxnet.internal.ListChangedEventArgs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Sums the amounts of sales.csv by region, leaving out amounts of 10 or less, and then answers
 * one web resource request as a web server would.
 */
public final class Example
{
	/** The data-bound control: a DataConsumer whose native part is told of data changes. */
	static final class SalesTable extends DataConsumer
	{
		/**
		 * The base DataConsumer takes a native part; this anonymous one ignores data changes and
		 * updates and names no data member.
		 */
		SalesTable()
		{
			super(new com.belnevo.server.internal.Data.DataConsumer()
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
			});
		}
	}

	public static void main(String[] args) throws IOException
	{
		String csv;
		try (InputStream in = Example.class.getResourceAsStream("/sales.csv"))
		{
			// The whole CSV is decoded as UTF-8 into one string, which is handed to TextProvider.
			csv = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		SalesTable table = new SalesTable();
		table.setDataSource(new TextProvider(csv));
		// Region and Amount are looked up by name only after fillFromSchema, which runs once the
		// data source is set.
		table.fillFromSchema();
		DataField region = table.getDataFields().getItem("Region");
		NumericDataField amount = (NumericDataField) table.getDataFields().getItem("Amount");
		// With the sum aggregation, getValue on a group gives that group's total amount.
		amount.setAggregationMethod(NumericDataField.AggregationMethods.getSum());

		AnalysisDataTransformer transformer = new AnalysisDataTransformer();
		transformer.getGrouping().add(region);
		TreeFilteringCondition filter = new TreeFilteringCondition();
		// The filter keeps items whose amount is strictly greater than 10, so an amount of exactly
		// 10 is left out.
		filter.setTree(new NumericGreaterThan(amount, 10));
		transformer.setItemsFilter(filter);
		// Once the transformer is added to the table, getDataItems yields its groups, which the
		// loop below casts to DataGroup.
		table.getTransformers().add(transformer);

		System.out.println("Amount by region (amounts over 10):");
		for (Object item : table.getDataItems())
		{
			AnalysisDataTransformer.DataGroup group = (AnalysisDataTransformer.DataGroup) item;
			System.out.println("  " + group.getTitle() + ": " + group.getCount() + " sales, sum " + amount.getValue(group));
		}

		CommandCollection commands = new CommandCollection();
		Command groupCommand = new Command(1);
		groupCommand.setText("Group by region");
		commands.add(groupCommand);
		// Only the one command added is printed, as ID 1 with its text.
		for (Command command : commands)
			System.out.println("Command " + command.getID() + ": " + command.getText());

		// A page shows the drop-down arrow image under this URL; as the host, answer one GET for it.
		String url = ClientScriptHelper.GetWebResourceUrl(Type.typeOf(DropDownButtonBase.class), DropDownButtonBase.DROPDOWN_IMAGE);
		HttpRequestEvent context = HttpRequestEvent.begin(new HttpRequest("GET", url), new HttpResponse());
		try
		{
			new WebResourceServlet().processRequest(context);
			HttpResponse response = context.getResponse();
			System.out.println("GET " + url);
			System.out.println("  status " + response.getStatusCode() + ", content type " + response.getContentType());
		}
		finally
		{
			// end() runs even if the servlet throws, so the request begun above does not stay
			// open.
			HttpRequestEvent.end();
		}
	}
}
