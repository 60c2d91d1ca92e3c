/*
 * Locates and reads XML configuration for the server and builds the state-and-output handler from
 * it. findConfigReader opens a config file under the application path, following Redirect entries,
 * and returns an IPersistReader. createHandler reads DefaultHandler from that reader, makes the
 * named type through resolveInstance, falls back to a remote or file handler, and restores the
 * chosen handler's state from the same reader. isIntegratedHost inspects the hosting environment
 * by reflection to pick that fallback, and isPssEnabled reads one boolean flag from a config file.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.FileOutputHandler;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IStateAndOutputHandler;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.FileStream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.AssemblyLoader;
import com.belnevo.sfxnet.internal.Binder;
import com.belnevo.sfxnet.internal.FileException;
import com.belnevo.sfxnet.internal.Files;
import com.belnevo.sfxnet.internal.HostingEnvironment;
import com.belnevo.sfxnet.internal.NotMultitonException;
import com.belnevo.sfxnet.internal.ReflectionException;
import com.belnevo.sfxnet.internal.StreamException;
import com.belnevo.sfxnet.internal.TargetException;
import com.belnevo.sfxnet.internal.TypeNameUtil;
import com.belnevo.sfxnet.internal.XmlParseException;

public final class PersistenceHelper extends com.belnevo.sfxnet.System.Object
{

	/**
	 * Turns a type name into a per-host instance by reflectively calling the type's GetInstance
	 * with hostID; a null name or an unknown type gives null, and StreamException, TargetException
	 * and ReflectionException are swallowed and also give null.
	 */
	private static com.belnevo.sfxnet.System.Object resolveInstance(String typeName, String hostID)
	{
		com.belnevo.sfxnet.System.Object result;
		if (typeName == null)
		{
			result = null;
		}
		else
		{
			try
			{
				Type type = Type.forName(typeName);
				if (type == null)
				{
					result = null;
				}
				else
				{
					// Only types marked with the Multiton attribute are instantiated this way; any
					// other type throws NotMultitonException, which this method does not catch.
					if (type.getAttribute("Multiton") == null)
					{
						throw new NotMultitonException();
					}
					else
					{
						com.belnevo.sfxnet.System.Object instance = type.invokeMember("GetInstance", 280, null, null, new com.belnevo.sfxnet.System.Object[]
						{com.belnevo.sfxnet.System.String.box(hostID)});
						result = instance;
					}
				}
			}
			catch (StreamException ex)
			{
				result = null;
			}
			catch (TargetException ex)
			{
				result = null;
			}
			catch (ReflectionException ex)
			{
				result = null;
			}
		}
		return result;
	}

	/**
	 * Opens the config file at path, relative to the application path. It returns null when there
	 * is no application path, when the file is missing or when it fails to read; a file that fails
	 * to parse gives a reader that finds nothing. With a non-null key it also returns null unless
	 * the file isNamed(key).
	 */
	public static IPersistReader findConfigReader(String key, String path)
	{
		String applicationPath = HostingEnvironment.getApplicationPath();
		if (com.belnevo.sfxnet.System.String.isNullOrEmpty(applicationPath))
		{
			return null;
		}
		else
		{
			String currentPath = path;
			// follow "Redirect" entries until a file without one is reached
			for (;;)
			{
				String absolutePath = AssemblyLoader.resolvePath(applicationPath, currentPath);
				if (!Files.exists(absolutePath))
				{
					return null;
				}
				else
				{
					FileStream stream = null;
					try
					{
						stream = Files.open(absolutePath, 3, 1);
						XmlPersistReader reader = new XmlPersistReader(stream, CultureInfo.getDefault());
						reader.beginRead((com.belnevo.sfxnet.System.Object) null, (String) null);
						// The default is the current path, so when no Redirect is present
						// currentPath keeps its value.
						IPersistReader.StringProperty redirect = new IPersistReader.StringProperty("Redirect", currentPath);
						boolean redirected = reader.readStringProperty(redirect);
						currentPath = redirect.value;
						// A Redirect starts another pass on the new path; for example a file
						// holding Redirect "b.config" makes the next pass resolve b.config against
						// the application path. The finally block closes this stream before that
						// pass runs.
						if (redirected)
						{
							continue;
						}
						if (key == null)
						{
							return reader;
						}
						else
						{
							boolean named = reader.isNamed(key);
							return (!named) ? null : reader;
						}
					}
					catch (StreamException ex)
					{
					}
					catch (XmlParseException ex)
					{
					}
					finally
					{
						// The reader has loaded the whole document, so the file is not needed any more.
						if (stream != null)
						{
							stream.close();
						}
					}
					// Reached only after a caught StreamException or XmlParseException, so a read
					// or parse failure ends the search with null.
					break;
				}
			}
			return null;
		}
	}

	public static IStateAndOutputHandler createHandler(IPersistReader root, IStateAndOutputHandler handler, String hostID, String prefix, boolean usesFileBasedWebServer, boolean integratedHost)
	{
		if (root != null)
		{
			IPersistReader.StringProperty defaultHandler = new IPersistReader.StringProperty("DefaultHandler", null);
			boolean dflt = root.readStringProperty(defaultHandler);
			String typeName = TypeNameUtil.normalizeTypeName(defaultHandler.value);
			// Only a present DefaultHandler is used. If the resolved instance does not implement
			// IStateAndOutputHandler, including when resolveInstance returns null, the caller's
			// handler is replaced by null so the fallback below applies.
			if (dflt)
			{
				try
				{
					com.belnevo.sfxnet.System.Object instance = resolveInstance(typeName, hostID);
					if (instance instanceof IStateAndOutputHandler)
					{
						IStateAndOutputHandler h = (IStateAndOutputHandler) instance;
						handler = h;
					}
					else
					{
						handler = null;
					}
				}
				catch (FileException ex)
				{
				}
			}
		}
		// The file handler is fetched and given the prefix as its subfolder on every call, even
		// when another handler is used.
		FileOutputHandler fileHandler = FileOutputHandler.GetInstance(hostID);
		fileHandler.setSubFolder(prefix);
		if (handler == null)
		{
			// The file handler is chosen only when the web server is file based and the host is
			// not integrated; every other combination uses the per-host RemoteStateHandler.
			handler = (!usesFileBasedWebServer || integratedHost) ? (IStateAndOutputHandler) RemoteStateHandler.getInstance(hostID) : (IStateAndOutputHandler) fileHandler;
		}
		if (handler != null)
		{
			// root may be null here; it is passed on unchanged to restoreState.
			handler.restoreState(root);
		}
		return handler;
	}

	/**
	 * No ApplicationHost, or a host without the IApplicationHost interface, counts as integrated;
	 * otherwise the host is integrated only when its config map path factory exists and that
	 * factory's type name does not contain "ISAPI". A FileException yields false.
	 */
	public static boolean isIntegratedHost()
	{
		try
		{
			com.belnevo.sfxnet.System.Object applicationHost = Type.typeOf(HostingEnvironment.class).invokeMember("ApplicationHost", 4152, (Binder) null, (com.belnevo.sfxnet.System.Object) null, (com.belnevo.sfxnet.System.Object[]) null);
			if (com.belnevo.sfxnet.System.Object.op_Inequality(applicationHost, null))
			{
				Type hostInterface = applicationHost.GetType().getInterface("IApplicationHost");
				if (hostInterface == null)
				{
					return true;
				}
				else
				{
					com.belnevo.sfxnet.System.Object configMapPathFactory = hostInterface.invokeMember("GetConfigMapPathFactory", 256, null, applicationHost, null);
					return (!com.belnevo.sfxnet.System.Object.op_Inequality(configMapPathFactory, null)) ? false : !com.belnevo.sfxnet.System.String.contains(configMapPathFactory.GetType().getName(), "ISAPI");
				}
			}
			else
			{
				return true;
			}
		}
		catch (FileException ex)
		{
		}
		return false;
	}

	public static boolean isPssEnabled(String configPath)
	{
		boolean flag = false;
		// Any config file at configPath is accepted, with no name check; a missing or unreadable
		// file, or an absent property, leaves the default false.
		IPersistReader reader = findConfigReader(null, configPath);
		if (reader != null)
		{
			IPersistReader.BooleanProperty pssEnabled = new IPersistReader.BooleanProperty("UsePssInFileBasedWebServer", flag);
			reader.readBooleanProperty(pssEnabled);
			flag = pssEnabled.value;
		}
		return flag;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
