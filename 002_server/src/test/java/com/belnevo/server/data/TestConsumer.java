/*
 * Wraps a Native control, a stub of the internal consumer, in the public DataConsumer so that a
 * test can bind a provider, build fields from its schema and read every field of every item back
 * as rows. The Native counts its update runs and acts as its own string ambient, with a fixed
 * culture. The tests in this package and in the other test packages use it as their data-bound
 * control.
 */
package com.belnevo.server.data;

import com.belnevo.server.internal.Internal.IStringAmbient;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.ListChangedEventArgs;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-bound control of the tests: a DataConsumer whose update reads every item and whose
 * string ambient gives the resource key itself.
 */
public class TestConsumer extends DataConsumer
{
	/**
	 * The same Native instance that was handed to super, kept public so tests can reach the
	 * internal side, such as its updates count.
	 */
	public final Native control;

	public TestConsumer()
	{
		this(new Native());
	}

	/**
	 * The Native arrives as a parameter so that super(control) and the field get one shared
	 * instance. A field initializer could not supply it before super runs.
	 */
	private TestConsumer(Native control)
	{
		super(control);
		this.control = control;
	}

	public TestConsumer(IDataSourceProvider source)
	{
		this();
		// The source must be set first, because fillFromSchema reads the schema of the source set
		// here.
		setDataSource(source);
		fillFromSchema();
	}

	/** The value of every field on every item, row by row. */
	public List<List<Object>> rows()
	{
		// Rows follow the getDataItems order and cells follow the getDataFields order. With no
		// items the result is an empty list.
		List<List<Object>> rows = new ArrayList<>();
		for (Object item : getDataItems())
		{
			List<Object> row = new ArrayList<>();
			for (DataField field : getDataFields())
			{
				row.add(field.getValue(item));
			}
			rows.add(row);
		}
		return rows;
	}

	public static final class Native extends com.belnevo.server.internal.Data.DataConsumer implements IStringAmbient
	{
		/**
		 * Counts executeUpdate runs; it is package-private, so only code in this package reads it.
		 */
		int updates;

		public Native()
		{
			// Registers itself before any update, so lookups of culture and localized strings go
			// to the overrides below.
			setStringAmbient(this);
		}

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
			updates++;
			// Asking for each current value makes the source produce every item; the values
			// themselves are dropped.
			for (com.belnevo.sfxnet.System.Collections.IEnumerator e = getEnumerable().getEnumerator(); e.moveNext();)
			{
				e.getCurrentValue();
			}
		}

		@Override
		public CultureInfo getCulture()
		{
			// A new en-US culture on every call, so results do not depend on the machine's locale.
			return new CultureInfo("en-US");
		}

		@Override
		public String localize(String key)
		{
			return key;
		}
	}
}
