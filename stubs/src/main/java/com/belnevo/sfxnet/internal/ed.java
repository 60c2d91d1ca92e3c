// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A forward-only reader of result rows (.NET System.Data.Common.DbDataReader), with the runtime's
 * short names beside the readable ones. Values are the runtime's values, DBNull for NULL.
 */
public abstract class ed extends com.belnevo.sfxnet.System.Object
{
	/** Moves to the next row; false after the last. */
	public abstract boolean read();

	public abstract void close();

	public abstract boolean isClosed();

	public abstract int getFieldCount();

	/** The name of the column at the index. */
	public abstract java.lang.String getName(int index);

	/** The value of the current row in the column at the index (DBNull for NULL). */
	public abstract com.belnevo.sfxnet.System.Object getValue(int index);

	/**
	 * The schema of the result (.NET GetSchemaTable): one row per column with ColumnName,
	 * ColumnOrdinal, ColumnSize, NumericPrecision, NumericScale, DataType, AllowDBNull, IsKey,
	 * IsUnique, IsAutoIncrement, IsReadOnly, BaseTableName and BaseColumnName.
	 */
	public abstract DataTableSource getSchemaTable();

	/** Copies the current row's values into the array; returns the number copied. */
	public int getValues(com.belnevo.sfxnet.System.Object[] values)
	{
		int n = Math.min(values.length, getFieldCount());
		for (int i = 0; i < n; i++)
			values[i] = getValue(i);
		return n;
	}

	/** The index of the named column (exact case first, then any case). */
	public int getOrdinal(java.lang.String name)
	{
		int count = getFieldCount();
		for (int i = 0; i < count; i++)
		{
			if (getName(i).equals(name))
				return i;
		}
		for (int i = 0; i < count; i++)
		{
			if (getName(i).equalsIgnoreCase(name))
				return i;
		}
		throw new ArgumentOutOfRangeException(name);
	}

	/** The value of the current row in the named column (this[name]). */
	public com.belnevo.sfxnet.System.Object getItem(java.lang.String name)
	{
		return getValue(getOrdinal(name));
	}

	/** Close(). */
	public void c()
	{
		close();
	}

	/** Read(). */
	public boolean bR()
	{
		return read();
	}

	/** IsClosed. */
	public boolean bQ()
	{
		return isClosed();
	}

	/** GetValues(values). */
	public int a(com.belnevo.sfxnet.System.Object[] values)
	{
		return getValues(values);
	}

	/** this[name]. */
	public com.belnevo.sfxnet.System.Object J(java.lang.String name)
	{
		return getItem(name);
	}

	/** GetSchemaTable(). */
	public dz bu()
	{
		return getSchemaTable();
	}
}
