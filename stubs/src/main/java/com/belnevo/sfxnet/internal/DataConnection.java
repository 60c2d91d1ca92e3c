// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A connection through JDBC (.NET SqlConnection and kin). The JDBC URL is the system property
 * sfxnet.sql.url when it is set; otherwise the connection string itself when it is a JDBC URL
 * ("jdbc:..."); otherwise a .NET connection string ("Data Source=host;Initial Catalog=db;User ID=u;
 * Password=p") is turned into a SQL Server JDBC URL. User and password come from the .NET
 * connection string (User ID / Password) or from the system properties sfxnet.sql.user and
 * sfxnet.sql.password.
 */
public class DataConnection extends eg
{
	/** The system property that holds the JDBC URL of every connection (it wins over the connection string). */
	public static final java.lang.String URL_PROPERTY = "sfxnet.sql.url";

	private java.lang.String connectionString = "";
	private java.sql.Connection connection;

	public DataConnection()
	{
	}

	public DataConnection(java.lang.String connectionString)
	{
		setConnectionString(connectionString);
	}

	@Override
	public java.lang.String getConnectionString()
	{
		return connectionString;
	}

	@Override
	public void setConnectionString(java.lang.String value)
	{
		if (getState() != 0)
			throw new InvalidOperationException("Not allowed to change the 'ConnectionString' property. The connection's current state is open.");
		this.connectionString = value == null ? "" : value;
	}

	/** The JDBC connection while open, else null. */
	public java.sql.Connection getJdbcConnection()
	{
		return getState() == 1 ? connection : null;
	}

	@Override
	public void open()
	{
		if (getState() == 1)
			throw new InvalidOperationException("The connection was not closed. The connection's current state is open.");
		java.util.Map<java.lang.String, java.lang.String> settings = parse(connectionString);
		java.lang.String url = System.getProperty(URL_PROPERTY);
		if (url == null || url.isEmpty())
			url = connectionString.trim().startsWith("jdbc:") ? connectionString.trim() : toSqlServerUrl(settings);
		java.util.Properties info = new java.util.Properties();
		java.lang.String user = first(settings, "user id", "uid", "user");
		java.lang.String password = first(settings, "password", "pwd");
		if (user == null)
			user = System.getProperty("sfxnet.sql.user");
		if (password == null)
			password = System.getProperty("sfxnet.sql.password");
		if (user != null)
			info.setProperty("user", user);
		if (password != null)
			info.setProperty("password", password);
		try
		{
			connection = java.sql.DriverManager.getConnection(url, info);
		}
		catch (java.sql.SQLException e)
		{
			throw ProviderException.fromSql(e);
		}
	}

	@Override
	public void close()
	{
		if (connection == null)
			return;
		try
		{
			connection.close();
		}
		catch (java.sql.SQLException e)
		{
			throw ProviderException.fromSql(e);
		}
		finally
		{
			connection = null;
		}
	}

	@Override
	public int getState()
	{
		try
		{
			return connection != null && !connection.isClosed() ? 1 : 0;
		}
		catch (java.sql.SQLException e)
		{
			return 0;
		}
	}

	@Override
	public ef createCommand()
	{
		return new ef("", this);
	}

	@Override
	public ej beginTransaction(int isolationLevel)
	{
		if (getState() != 1)
			throw new InvalidOperationException("BeginTransaction requires an open and available Connection. The connection's current state is closed.");
		return new ej(this, connection, isolationLevel);
	}

	/** The key=value pairs of a .NET connection string, keys in lower case. */
	private static java.util.Map<java.lang.String, java.lang.String> parse(java.lang.String connectionString)
	{
		java.util.Map<java.lang.String, java.lang.String> settings = new java.util.HashMap<>();
		if (connectionString.trim().startsWith("jdbc:"))
			return settings;
		for (java.lang.String part : connectionString.split(";"))
		{
			int eq = part.indexOf('=');
			if (eq > 0)
				settings.put(part.substring(0, eq).trim().toLowerCase(java.util.Locale.ROOT), part.substring(eq + 1).trim());
		}
		return settings;
	}

	private static java.lang.String first(java.util.Map<java.lang.String, java.lang.String> settings, java.lang.String... keys)
	{
		for (java.lang.String key : keys)
		{
			if (settings.containsKey(key))
				return settings.get(key);
		}
		return null;
	}

	/** jdbc:sqlserver://host[:port];databaseName=db from Data Source / Server and Initial Catalog / Database. */
	private static java.lang.String toSqlServerUrl(java.util.Map<java.lang.String, java.lang.String> settings)
	{
		java.lang.String server = first(settings, "data source", "server", "address", "addr", "network address");
		if (server == null)
			throw new ArgumentException("The connection string names no server and no JDBC URL is set (" + URL_PROPERTY + ").");
		server = server.replace("tcp:", "");
		java.lang.String instance = null;
		int slash = server.indexOf('\\');
		if (slash >= 0)
		{
			instance = server.substring(slash + 1);
			server = server.substring(0, slash);
		}
		server = server.replace(',', ':');
		if (server.equals(".") || server.equalsIgnoreCase("(local)"))
			server = "localhost";
		StringBuilder url = new StringBuilder("jdbc:sqlserver://").append(server);
		if (instance != null)
			url.append(";instanceName=").append(instance);
		java.lang.String database = first(settings, "initial catalog", "database");
		if (database != null)
			url.append(";databaseName=").append(database);
		java.lang.String integrated = first(settings, "integrated security", "trusted_connection");
		if (integrated != null && (integrated.equalsIgnoreCase("true") || integrated.equalsIgnoreCase("sspi") || integrated.equalsIgnoreCase("yes")))
			url.append(";integratedSecurity=true");
		return url.toString();
	}
}
