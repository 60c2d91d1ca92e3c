// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

/**
 * A reader of result rows (.NET IDataReader). fromResultSet reads a JDBC result: JDBC values become
 * the runtime's values by the column's SQL type (boxes, DateTime, TimeSpan, byte arrays as
 * System.Array of short, DBNull for NULL), as SQL Server's types map to .NET's.
 */
public abstract class DataReader extends ed
{
	/** CommandBehavior.SchemaOnly. */
	public static final int SCHEMA_ONLY = 2;
	/** CommandBehavior.CloseConnection. */
	public static final int CLOSE_CONNECTION = 32;

	protected DataReader()
	{
	}

	/**
	 * A reader of the statement's result. metaData is used when there are no rows to read (schema
	 * only: result is null). The statement (and, with CLOSE_CONNECTION, the connection) is closed
	 * with the reader.
	 */
	public static DataReader fromResultSet(java.sql.Statement statement, java.sql.ResultSet result, java.sql.ResultSetMetaData metaData, int behavior)
	{
		return new ResultSetReader(statement, result, metaData, behavior);
	}

	/** The runtime's type of a JDBC (java.sql.Types) column type. */
	public static Type typeOfSqlType(int sqlType)
	{
		switch (sqlType)
		{
		case java.sql.Types.BIT:
		case java.sql.Types.BOOLEAN:
			return Type.fromClass(com.belnevo.sfxnet.System.Boolean.class);
		case java.sql.Types.TINYINT:
			return Type.fromClass(com.belnevo.sfxnet.System.Byte.class);
		case java.sql.Types.SMALLINT:
			return Type.fromClass(com.belnevo.sfxnet.System.Int16.class);
		case java.sql.Types.INTEGER:
			return Type.fromClass(com.belnevo.sfxnet.System.Int32.class);
		case java.sql.Types.BIGINT:
			return Type.fromClass(com.belnevo.sfxnet.System.Int64.class);
		case java.sql.Types.REAL:
			return Type.fromClass(com.belnevo.sfxnet.System.Single.class);
		case java.sql.Types.FLOAT:
		case java.sql.Types.DOUBLE:
			return Type.fromClass(com.belnevo.sfxnet.System.Double.class);
		case java.sql.Types.DECIMAL:
		case java.sql.Types.NUMERIC:
			return Type.fromClass(com.belnevo.sfxnet.System.Decimal.class);
		case java.sql.Types.CHAR:
		case java.sql.Types.VARCHAR:
		case java.sql.Types.LONGVARCHAR:
		case java.sql.Types.NCHAR:
		case java.sql.Types.NVARCHAR:
		case java.sql.Types.LONGNVARCHAR:
		case java.sql.Types.CLOB:
		case java.sql.Types.NCLOB:
		case java.sql.Types.SQLXML:
			return Type.fromClass(com.belnevo.sfxnet.System.String.class);
		case java.sql.Types.DATE:
		case java.sql.Types.TIMESTAMP:
		case java.sql.Types.TIMESTAMP_WITH_TIMEZONE:
			return Type.fromClass(com.belnevo.sfxnet.System.DateTime.class);
		case java.sql.Types.TIME:
		case java.sql.Types.TIME_WITH_TIMEZONE:
			return Type.fromClass(com.belnevo.sfxnet.System.TimeSpan.class);
		case java.sql.Types.BINARY:
		case java.sql.Types.VARBINARY:
		case java.sql.Types.LONGVARBINARY:
		case java.sql.Types.BLOB:
			return Type.fromClass(com.belnevo.sfxnet.System.Byte[].class);
		default:
			return Type.fromClass(com.belnevo.sfxnet.System.Object.class);
		}
	}

	/** The runtime's value of a column of the result's current row, by the column's SQL type. */
	public static com.belnevo.sfxnet.System.Object readValue(java.sql.ResultSet result, int column, int sqlType) throws java.sql.SQLException
	{
		com.belnevo.sfxnet.System.Object value;
		switch (sqlType)
		{
		case java.sql.Types.BIT:
		case java.sql.Types.BOOLEAN:
			value = com.belnevo.sfxnet.System.Boolean.box(result.getBoolean(column));
			break;
		case java.sql.Types.TINYINT:
			value = com.belnevo.sfxnet.System.Byte.box((short) (result.getInt(column) & 0xFF));
			break;
		case java.sql.Types.SMALLINT:
			value = com.belnevo.sfxnet.System.Int16.box(result.getShort(column));
			break;
		case java.sql.Types.INTEGER:
			value = com.belnevo.sfxnet.System.Int32.box(result.getInt(column));
			break;
		case java.sql.Types.BIGINT:
			value = com.belnevo.sfxnet.System.Int64.box(result.getLong(column));
			break;
		case java.sql.Types.REAL:
			value = com.belnevo.sfxnet.System.Single.box(result.getFloat(column));
			break;
		case java.sql.Types.FLOAT:
		case java.sql.Types.DOUBLE:
			value = com.belnevo.sfxnet.System.Double.box(result.getDouble(column));
			break;
		case java.sql.Types.DECIMAL:
		case java.sql.Types.NUMERIC:
			java.math.BigDecimal decimal = result.getBigDecimal(column);
			value = decimal == null ? null : com.belnevo.sfxnet.System.Decimal.a(decimal);
			break;
		case java.sql.Types.CHAR:
		case java.sql.Types.VARCHAR:
		case java.sql.Types.LONGVARCHAR:
		case java.sql.Types.NCHAR:
		case java.sql.Types.NVARCHAR:
		case java.sql.Types.LONGNVARCHAR:
		case java.sql.Types.CLOB:
		case java.sql.Types.NCLOB:
		case java.sql.Types.SQLXML:
			java.lang.String text = result.getString(column);
			value = text == null ? null : com.belnevo.sfxnet.System.String.box(text);
			break;
		case java.sql.Types.DATE:
			java.sql.Date date = result.getDate(column);
			value = date == null ? null : com.belnevo.sfxnet.System.DateTime.fromLocalDateTime(date.toLocalDate().atStartOfDay());
			break;
		case java.sql.Types.TIMESTAMP:
			java.sql.Timestamp timestamp = result.getTimestamp(column);
			value = timestamp == null ? null : com.belnevo.sfxnet.System.DateTime.fromLocalDateTime(timestamp.toLocalDateTime());
			break;
		case java.sql.Types.TIMESTAMP_WITH_TIMEZONE:
			java.time.OffsetDateTime offsetTime = result.getObject(column, java.time.OffsetDateTime.class);
			// Only the local date and time are kept and the offset is dropped, where .NET gives a
			// DateTimeOffset for such a column.
			value = offsetTime == null ? null : com.belnevo.sfxnet.System.DateTime.fromLocalDateTime(offsetTime.toLocalDateTime());
			break;
		case java.sql.Types.TIME:
		case java.sql.Types.TIME_WITH_TIMEZONE:
			java.sql.Time time = result.getTime(column);
			// java.sql.Time.toLocalTime keeps only hours, minutes and seconds, so 10:15:30.5
			// becomes 36930 s × 10,000,000 = 369,300,000,000 ticks (10:15:30); .NET's
			// SqlDataReader keeps the fraction.
			value = time == null ? null : new com.belnevo.sfxnet.System.TimeSpan(time.toLocalTime().toNanoOfDay() / 100);
			break;
		case java.sql.Types.BINARY:
		case java.sql.Types.VARBINARY:
		case java.sql.Types.LONGVARBINARY:
		case java.sql.Types.BLOB:
			byte[] bytes = result.getBytes(column);
			value = bytes == null ? null : com.belnevo.sfxnet.System.Array.wrap(com.belnevo.sfxnet.System.IO.Stream.toShorts(bytes, 0, bytes.length));
			break;
		default:
			java.lang.Object other = result.getObject(column);
			// A java.util.UUID comes back as a string here, whereas .NET gives a Guid for a
			// uniqueidentifier column.
			if (other == null)
				value = null;
			else if (other instanceof java.util.UUID)
				value = com.belnevo.sfxnet.System.String.box(other.toString());
			else
			{
				try
				{
					value = Boxing.toNet(other);
				}
				catch (ConversionException e)
				{
					value = com.belnevo.sfxnet.System.String.box(other.toString());
				}
			}
			break;
		}
		return value == null || result.wasNull() ? DataRowMarker.VALUE : value;
	}

	/** A schema table with the columns GetSchemaTable gives (no rows yet). */
	static DataTableSource newSchemaTable()
	{
		// The table holds 13 schema columns, where .NET's SqlDataReader also gives ProviderType,
		// IsLong, IsIdentity, BaseSchemaName and more.
		DataTableSource schema = new DataTableSource("SchemaTable");
		Type string = Type.fromClass(com.belnevo.sfxnet.System.String.class);
		Type int32 = Type.fromClass(com.belnevo.sfxnet.System.Int32.class);
		Type int16 = Type.fromClass(com.belnevo.sfxnet.System.Int16.class);
		Type bool = Type.fromClass(com.belnevo.sfxnet.System.Boolean.class);
		schema.getColumns().add("ColumnName", string);
		schema.getColumns().add("ColumnOrdinal", int32);
		schema.getColumns().add("ColumnSize", int32);
		schema.getColumns().add("NumericPrecision", int16);
		schema.getColumns().add("NumericScale", int16);
		schema.getColumns().add("DataType", Type.fromClass(Type.class));
		schema.getColumns().add("AllowDBNull", bool);
		schema.getColumns().add("IsKey", bool);
		schema.getColumns().add("IsUnique", bool);
		schema.getColumns().add("IsAutoIncrement", bool);
		schema.getColumns().add("IsReadOnly", bool);
		schema.getColumns().add("BaseTableName", string);
		schema.getColumns().add("BaseColumnName", string);
		return schema;
	}

	/** Adds a row to a schema table made by newSchemaTable. */
	static void addSchemaRow(DataTableSource schema, java.lang.String name, int ordinal, int size, int precision, int scale, Type dataType,
			boolean allowNull, boolean isKey, boolean isUnique, boolean autoIncrement, boolean readOnly, java.lang.String baseTable, java.lang.String baseColumn)
	{
		schema.getRows().add(new com.belnevo.sfxnet.System.Object[] {
				com.belnevo.sfxnet.System.String.box(name),
				com.belnevo.sfxnet.System.Int32.box(ordinal),
				com.belnevo.sfxnet.System.Int32.box(size),
				com.belnevo.sfxnet.System.Int16.box((short) precision),
				com.belnevo.sfxnet.System.Int16.box((short) scale),
				dataType,
				com.belnevo.sfxnet.System.Boolean.box(allowNull),
				com.belnevo.sfxnet.System.Boolean.box(isKey),
				com.belnevo.sfxnet.System.Boolean.box(isUnique),
				com.belnevo.sfxnet.System.Boolean.box(autoIncrement),
				com.belnevo.sfxnet.System.Boolean.box(readOnly),
				baseTable == null ? null : com.belnevo.sfxnet.System.String.box(baseTable),
				baseColumn == null ? null : com.belnevo.sfxnet.System.String.box(baseColumn) });
	}

	/** A reader over a JDBC result set. */
	private static final class ResultSetReader extends DataReader
	{
		private final java.sql.Statement statement;
		private final java.sql.ResultSet result;
		private final java.sql.ResultSetMetaData metaData;
		private final int behavior;
		private final int[] types;
		private boolean closed;

		ResultSetReader(java.sql.Statement statement, java.sql.ResultSet result, java.sql.ResultSetMetaData metaData, int behavior)
		{
			this.statement = statement;
			this.result = result;
			this.behavior = behavior;
			try
			{
				this.metaData = metaData != null ? metaData : result != null ? result.getMetaData() : null;
				int count = this.metaData == null ? 0 : this.metaData.getColumnCount();
				this.types = new int[count];
				for (int i = 0; i < count; i++)
					types[i] = this.metaData.getColumnType(i + 1);
			}
			catch (java.sql.SQLException e)
			{
				throw ProviderException.fromSql(e);
			}
		}

		@Override
		public boolean read()
		{
			if (closed)
				throw new InvalidOperationException("Invalid attempt to call Read when reader is closed.");
			if (result == null || (behavior & SCHEMA_ONLY) != 0)
				return false;
			try
			{
				return result.next();
			}
			catch (java.sql.SQLException e)
			{
				throw ProviderException.fromSql(e);
			}
		}

		@Override
		public void close()
		{
			if (closed)
				return;
			closed = true;
			try
			{
				java.sql.Connection connection = statement == null ? null : statement.getConnection();
				if (result != null)
					result.close();
				if (statement != null)
					statement.close();
				if ((behavior & CLOSE_CONNECTION) != 0 && connection != null)
					connection.close();
			}
			catch (java.sql.SQLException e)
			{
				throw ProviderException.fromSql(e);
			}
		}

		@Override
		public boolean isClosed()
		{
			return closed;
		}

		@Override
		public int getFieldCount()
		{
			return types.length;
		}

		@Override
		public java.lang.String getName(int index)
		{
			try
			{
				return metaData.getColumnLabel(index + 1);
			}
			catch (java.sql.SQLException e)
			{
				throw ProviderException.fromSql(e);
			}
		}

		@Override
		public com.belnevo.sfxnet.System.Object getValue(int index)
		{
			// This throws ArgumentOutOfRangeException with the message of
			// IndexOutOfRangeException, which is the exception .NET's GetValue throws for an
			// ordinal outside 0 to FieldCount - 1; unlike .NET, it does no check here for a closed
			// reader.
			if (index < 0 || index >= types.length)
				throw new ArgumentOutOfRangeException("Index was outside the bounds of the array.");
			try
			{
				return readValue(result, index + 1, types[index]);
			}
			catch (java.sql.SQLException e)
			{
				throw ProviderException.fromSql(e);
			}
		}

		@Override
		public DataTableSource getSchemaTable()
		{
			DataTableSource schema = newSchemaTable();
			try
			{
				java.util.Map<java.lang.String, java.util.Set<java.lang.String>> keys = new java.util.HashMap<>();
				for (int i = 1; i <= types.length; i++)
				{
					java.lang.String table = metaData.getTableName(i);
					java.lang.String column = metaData.getColumnName(i);
					boolean isKey = table != null && !table.isEmpty()
							&& keys.computeIfAbsent(table, t -> primaryKeys(t)).contains(column.toUpperCase(java.util.Locale.ROOT));
					// Every column gets IsUnique false here, where .NET sets it per column.
					addSchemaRow(schema, metaData.getColumnLabel(i), i - 1, metaData.getColumnDisplaySize(i), metaData.getPrecision(i), metaData.getScale(i),
							typeOfSqlType(types[i - 1]), metaData.isNullable(i) != java.sql.ResultSetMetaData.columnNoNulls, isKey, false,
							metaData.isAutoIncrement(i), metaData.isReadOnly(i), table == null || table.isEmpty() ? null : table, column);
				}
			}
			catch (java.sql.SQLException e)
			{
				throw ProviderException.fromSql(e);
			}
			return schema;
		}

		private java.util.Set<java.lang.String> primaryKeys(java.lang.String table)
		{
			java.util.Set<java.lang.String> columns = new java.util.HashSet<>();
			try
			{
				java.sql.DatabaseMetaData database = statement.getConnection().getMetaData();
				for (java.lang.String name : new java.lang.String[] { table, table.toUpperCase(java.util.Locale.ROOT), table.toLowerCase(java.util.Locale.ROOT) })
				{
					try (java.sql.ResultSet keys = database.getPrimaryKeys(null, null, name))
					{
						while (keys.next())
							columns.add(keys.getString("COLUMN_NAME").toUpperCase(java.util.Locale.ROOT));
					}
					if (!columns.isEmpty())
						break;
				}
			}
			catch (java.sql.SQLException e)
			{
				// the driver gives no key information: no column counts as a key
			}
			return columns;
		}
	}
}
