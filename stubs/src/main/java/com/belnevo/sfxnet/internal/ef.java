// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Data.IDataParameterCollection;

/**
 * A SQL command on a connection (.NET System.Data.Common.DbCommand), run through JDBC. The command
 * text is given to the driver as written, except that its named parameters (@name, outside string
 * literals, quoted names and comments) become JDBC markers bound to the command's parameters, and
 * that on H2 the collation clauses the SQL Server providers write become H2's comparisons (toH2).
 */
public class ef extends com.belnevo.sfxnet.System.Object
{
	private java.lang.String commandText;
	private eg connection;
	private ej transaction;
	private final IDataParameterCollection parameters = new IDataParameterCollection();

	public ef()
	{
		this("", null);
	}

	public ef(java.lang.String commandText, eg connection)
	{
		this.commandText = commandText == null ? "" : commandText;
		this.connection = connection;
	}

	public java.lang.String getCommandText()
	{
		return commandText;
	}

	public void setCommandText(java.lang.String value)
	{
		this.commandText = value == null ? "" : value;
	}

	/** The connection (a DataConnection). */
	public DataConnection getConnection()
	{
		return (DataConnection) connection;
	}

	public void setConnection(eg value)
	{
		this.connection = value;
	}

	public ej getTransaction()
	{
		return transaction;
	}

	public void setTransaction(ej value)
	{
		this.transaction = value;
	}

	public IDataParameterCollection getParameters()
	{
		return parameters;
	}

	public ei createParameter()
	{
		return new ei();
	}

	/** Runs the command; the reader reads its first result (no columns when it has none). */
	public DataReader executeReader()
	{
		return executeReader(0);
	}

	/** Runs the command with .NET's CommandBehavior (2 SchemaOnly, 4 KeyInfo, 32 CloseConnection). */
	public DataReader executeReader(int behavior)
	{
		java.sql.PreparedStatement statement = prepare();
		try
		{
			if ((behavior & DataReader.SCHEMA_ONLY) != 0)
			{
				java.sql.ResultSetMetaData metaData = statement.getMetaData();
				if (metaData != null)
					return DataReader.fromResultSet(statement, null, metaData, behavior);
			}
			boolean isResult = statement.execute();
			while (!isResult && statement.getUpdateCount() != -1)
				isResult = statement.getMoreResults();
			return DataReader.fromResultSet(statement, isResult ? statement.getResultSet() : null, null, behavior);
		}
		catch (java.sql.SQLException e)
		{
			close(statement);
			throw ProviderException.fromSql(e);
		}
	}

	/** Runs the command; the number of rows changed, -1 when it changed none by insert, update or delete. */
	public int executeNonQuery()
	{
		java.sql.PreparedStatement statement = prepare();
		try
		{
			int total = -1;
			boolean isResult = statement.execute();
			while (true)
			{
				if (isResult)
					statement.getResultSet().close();
				else
				{
					int count = statement.getUpdateCount();
					if (count == -1)
						break;
					total = Math.max(total, 0) + count;
				}
				isResult = statement.getMoreResults();
			}
			return total;
		}
		catch (java.sql.SQLException e)
		{
			throw ProviderException.fromSql(e);
		}
		finally
		{
			close(statement);
		}
	}

	private static void close(java.sql.Statement statement)
	{
		try
		{
			statement.close();
		}
		catch (java.sql.SQLException e)
		{
			// closing after a failure: the first failure is the one reported
		}
	}

	/** The JDBC statement of the command text with the parameters bound. */
	private java.sql.PreparedStatement prepare()
	{
		if (connection == null)
			throw new InvalidOperationException("ExecuteReader: Connection property has not been initialized.");
		java.sql.Connection jdbc = getConnection().getJdbcConnection();
		if (jdbc == null)
			throw new InvalidOperationException("ExecuteReader requires an open and available Connection. The connection's current state is closed.");
		if (commandText.trim().isEmpty())
			throw new InvalidOperationException("ExecuteReader: CommandText property has not been initialized");
		java.util.List<java.lang.String> names = new java.util.ArrayList<>();
		java.lang.String sql = toJdbc(commandText, names);
		java.sql.PreparedStatement statement = null;
		try
		{
			if (jdbc.getMetaData().getURL().startsWith("jdbc:h2:"))
				sql = toH2(sql);
			statement = jdbc.prepareStatement(sql);
			for (int i = 0; i < names.size(); i++)
			{
				ei parameter = parameters.get(names.get(i));
				if (parameter == null)
					throw new ProviderException("Must declare the scalar variable \"@" + names.get(i) + "\".");
				bind(statement, i + 1, parameter);
			}
			return statement;
		}
		catch (java.sql.SQLException e)
		{
			if (statement != null)
				close(statement);
			throw ProviderException.fromSql(e);
		}
		catch (RuntimeException e)
		{
			if (statement != null)
				close(statement);
			throw e;
		}
	}

	/** The SQL with each @name parameter replaced by '?'; the names (without '@') in order. */
	static java.lang.String toJdbc(java.lang.String text, java.util.List<java.lang.String> names)
	{
		StringBuilder sql = new StringBuilder(text.length());
		int i = 0;
		int n = text.length();
		while (i < n)
		{
			char c = text.charAt(i);
			int end = i + 1;
			if (c == '\'' || c == '"' || c == '[')
			{
				char close = c == '[' ? ']' : c;
				while (end < n)
				{
					if (text.charAt(end) == close)
					{
						if (end + 1 < n && text.charAt(end + 1) == close)
							end += 2;
						else
						{
							end++;
							break;
						}
					}
					else
						end++;
				}
			}
			else if (c == '-' && i + 1 < n && text.charAt(i + 1) == '-')
			{
				while (end < n && text.charAt(end) != '\n')
					end++;
			}
			else if (c == '/' && i + 1 < n && text.charAt(i + 1) == '*')
			{
				int close = text.indexOf("*/", i + 2);
				end = close < 0 ? n : close + 2;
			}
			else if (c == '@')
			{
				if (i + 1 < n && text.charAt(i + 1) == '@')
				{
					end = i + 2;
					while (end < n && isNameChar(text.charAt(end)))
						end++;
				}
				else if (i + 1 < n && isNameChar(text.charAt(i + 1)))
				{
					while (end < n && isNameChar(text.charAt(end)))
						end++;
					names.add(text.substring(i + 1, end));
					sql.append('?');
					i = end;
					continue;
				}
			}
			sql.append(text, i, end);
			i = end;
		}
		return sql.toString();
	}

	/** An operand as the providers write it before a collation: a parameter, a string literal or a [name]. */
	private static final java.lang.String OPERAND = "(?:\\?|'(?:[^']|'')*'|\\[(?:[^\\]]|\\]\\])*\\])";
	private static final java.util.regex.Pattern LIKE_CI = java.util.regex.Pattern.compile("(?i)\\blike(\\s+(?:" + OPERAND + "\\s*\\+\\s*)*" + OPERAND + ")\\s+COLLATE\\s+SQL_Latin1_General_CP1_CI_AS\\b");
	private static final java.util.regex.Pattern CI = java.util.regex.Pattern.compile("(?i)(" + OPERAND + ")\\s+COLLATE\\s+SQL_Latin1_General_CP1_CI_AS\\b");
	private static final java.util.regex.Pattern CS = java.util.regex.Pattern.compile("(?i)\\s+COLLATE\\s+SQL_Latin1_General_CP1_CS_AS\\b");

	/**
	 * The SQL for H2, which has no COLLATE clause: after a like pattern SQL Server's case-insensitive
	 * collation becomes ilike, after another operand a cast to VARCHAR_IGNORECASE, which makes H2
	 * compare without case; the case-sensitive collation is H2's own comparison and is dropped.
	 */
	static java.lang.String toH2(java.lang.String sql)
	{
		sql = LIKE_CI.matcher(sql).replaceAll("ilike$1");
		sql = CI.matcher(sql).replaceAll("CAST($1 AS VARCHAR_IGNORECASE)");
		return CS.matcher(sql).replaceAll("");
	}

	private static boolean isNameChar(char c)
	{
		return Character.isLetterOrDigit(c) || c == '_' || c == '#' || c == '$' || c == '@';
	}

	/** Binds a parameter's value as its DbType asks; DBNull and null bind SQL NULL. */
	private static void bind(java.sql.PreparedStatement statement, int index, ei parameter) throws java.sql.SQLException
	{
		com.belnevo.sfxnet.System.Object value = parameter.getValue();
		int dbType = parameter.getDbType();
		if (value == null || value instanceof DataRowMarker)
		{
			statement.setNull(index, sqlType(dbType));
			return;
		}
		java.lang.Object javaValue = toJdbcValue(value);
		switch (dbType)
		{
		case 0:
		case 9:
		case 16:
		case 22:
		case 23:
		case 25:
			statement.setString(index, javaValue instanceof java.lang.String ? (java.lang.String) javaValue : value.ToString());
			break;
		default:
			statement.setObject(index, javaValue);
			break;
		}
	}

	/** The JDBC value of a runtime value. */
	private static java.lang.Object toJdbcValue(com.belnevo.sfxnet.System.Object value)
	{
		if (value instanceof com.belnevo.sfxnet.System.DateTime)
			return java.sql.Timestamp.valueOf(((com.belnevo.sfxnet.System.DateTime) value).toLocalDateTime());
		if (value instanceof com.belnevo.sfxnet.System.TimeSpan)
			return java.sql.Time.valueOf(java.time.LocalTime.ofNanoOfDay(Math.floorMod(((com.belnevo.sfxnet.System.TimeSpan) value).getTicks(), 864000000000L) * 100));
		if (value instanceof com.belnevo.sfxnet.System.Array)
		{
			java.lang.Object data = com.belnevo.sfxnet.System.Array.getData((com.belnevo.sfxnet.System.Array) value);
			if (data instanceof short[])
				return com.belnevo.sfxnet.System.IO.Stream.toBytes((short[]) data, 0, ((short[]) data).length);
			return data;
		}
		return Boxing.toJava(value);
	}

	/** The java.sql.Types of a .NET DbType. */
	private static int sqlType(int dbType)
	{
		switch (dbType)
		{
		case 0:
		case 9:
		case 16:
		case 22:
		case 23:
		case 25:
			return java.sql.Types.VARCHAR;
		case 1:
			return java.sql.Types.VARBINARY;
		case 2:
		case 14:
			return java.sql.Types.TINYINT;
		case 3:
			return java.sql.Types.BOOLEAN;
		case 4:
		case 7:
		case 21:
			return java.sql.Types.DECIMAL;
		case 5:
			return java.sql.Types.DATE;
		case 6:
		case 26:
		case 27:
			return java.sql.Types.TIMESTAMP;
		case 8:
			return java.sql.Types.DOUBLE;
		case 10:
		case 18:
			return java.sql.Types.SMALLINT;
		case 11:
		case 19:
			return java.sql.Types.INTEGER;
		case 12:
		case 20:
			return java.sql.Types.BIGINT;
		case 15:
			return java.sql.Types.REAL;
		case 17:
			return java.sql.Types.TIME;
		default:
			return java.sql.Types.NULL;
		}
	}

	/** CommandText. */
	public java.lang.String bm()
	{
		return getCommandText();
	}

	/** CommandText = value. */
	public void F(java.lang.String value)
	{
		setCommandText(value);
	}

	/** Connection. */
	public eg bq()
	{
		return connection;
	}

	/** Connection = value. */
	public void a(eg value)
	{
		setConnection(value);
	}

	/** Transaction = value. */
	public void a(ej value)
	{
		setTransaction(value);
	}

	/** CreateParameter(). */
	public ei bS()
	{
		return createParameter();
	}

	/** Parameters. */
	public IDataParameterCollection bT()
	{
		return parameters;
	}

	/** ExecuteReader(). */
	public ed bU()
	{
		return executeReader();
	}

	/** ExecuteReader(behavior). */
	public ed w(int behavior)
	{
		return executeReader(behavior);
	}

	/** ExecuteNonQuery(). */
	public int bp()
	{
		return executeNonQuery();
	}
}
