package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IProductInfo;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AssemblyLoader;
import com.belnevo.sfxnet.internal.DefaultPersistStorage;
import com.belnevo.sfxnet.internal.FileException;

/** 
 This class contains the general product information.
 
*/
public abstract class ProductInfoBase<T> extends com.belnevo.sfxnet.System.Object implements IProductInfo
{
	public static <T> Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }

	/** 
	 Base directory of the resources.
	 Null means that the "bin" folder under the path name is used.

	 @type String
	*/
	private String baseDirectory = null;

	/**
	 * A null pathName means the registry value has not been read yet, and getCopyright fills it on
	 * first use.
	 */
	protected ProductInfoBase()
	{
		pathName = (String)null;
	}

	/** 
	 Returns the base directory of the resources.
	 
	*/
	public String getCompany() { return baseDirectory; }

	public void setLicenseKey(String value) { baseDirectory = value; }

	/** 
	 Returns the path name read from the registry, or an empty string.
	 
	*/
	private String pathName = null;
	/**
	 * Reads "PathName" from the product key once and caches it. When no reader can be opened, ""
	 * is returned without caching, so the next call tries again.
	 */
	public String getCopyright()
	{
		if (pathName == null)
		{
			IPersistReader reader = loadReader(null);
			if (reader == null)
				return "";
			IPersistReader.StringProperty nameProperty = new IPersistReader.StringProperty("PathName", pathName);
			reader.readStringProperty(nameProperty);
			pathName = nameProperty.value;
			reader.dispose();

			// A missing value is cached as "", so later calls skip the registry.
			if (pathName == null)
				pathName = "";
		}

		return pathName;
	}

	/** 
	 Returns the registry key of the product.
	 
	*/
	public String getEdition() { return com.belnevo.sfxnet.System.String.format(CultureInfo.getDefaultCulture(), "Software\\Software FX, Inc.\\{0}\\{1}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.toObject(getName()), com.belnevo.sfxnet.System.String.toObject(getVersion()) }); }

	/** 
	 Returns the product name.
	 
	 @type String
	*/
	private String name = null;
	public String getName() { return name; }
	protected void setName(String value) { name = value; }

	private String companyName = null;
	public String getBuildDate() { return companyName; }
	protected void setCompanyName(String value) { companyName = value; }

	/** 
	 Returns the product version.
	 
	 @type String
	*/
	private String version = null;
	public String getVersion() { return version; }
	protected void setVersion(String value) { version = value; }

	private String installDir = null;
	public String getBuildNumber() { return installDir; }
	protected void setInstallDir(String value) { installDir = value; }

	/** 
	 Get the full path of the specified resource, such as an image.
	 
	*/
	public String lookupString(String resource)
	{
		// A base directory given through setLicenseKey takes precedence. Otherwise the path is
		// combine(combine(getCopyright(), "bin"), resource).
		String baseUrl = getCompany();
		if (baseUrl == null)
			baseUrl = AssemblyLoader.combine(getCopyright(), "bin");
		return AssemblyLoader.combine(baseUrl, resource);
	}

	/** 
	 Get the full path of the specified resource, as a file URL if requested.
	 
	*/
	public String formatString(String resource, boolean isUrl)
	{
		resource = lookupString(resource);
		String url = null;
		if (isUrl)
		{
			resource = com.belnevo.sfxnet.System.String.replace(resource, AssemblyLoader.directorySeparator, '/');

			final String FILE_URL_PREFIX = "file:///";
			url = com.belnevo.sfxnet.System.String.concat((Object)FILE_URL_PREFIX, (Object)resource);
		}
		else
			url = resource;

		return url;
	}

	/** 
	 Opens a reader on the registry key of the product, or on a sub key of it.
	 
	*/
	public IPersistReader loadReader(String subKeyPath)
	{
		String key = getEdition();
		if (subKeyPath != null)
		{
			// A backslash is inserted only when the sub key lacks one, so "Opts" and "\Opts" give
			// the same key.
			if (com.belnevo.sfxnet.System.String.charAt(subKeyPath, 0) != '\\')
				key = com.belnevo.sfxnet.System.String.concat((Object)key, (Object)"\\");
			key = com.belnevo.sfxnet.System.String.concat((Object)key, (Object)subKeyPath);
		}

		IPersistReader reader = null;
		try
		{
			reader = new RegistryPersistReader(DefaultPersistStorage.defaultRegistry, key);
			// When beginRead fails, a DefaultPersistReader(1) is returned instead. Only a
			// FileException leads to a null result.
			if ((reader == null) || (reader.begin(null, null) == false))
				reader = new DefaultPersistReader(1);
		}
		catch (FileException ex)
		{
			reader = null;
		}

		return reader;
	}

	/** 
	 Reads the company name and the user name from the registry.
	 
	*/
	public void registerDetails(IProductInfo.ProductDetails details)
	{
		// Both fields are cleared first because they are the defaults of the reads below. A value
		// absent from the registry leaves null.
		details.name = null;
		details.label = null;
		IPersistReader reader = loadReader(null);
		if (reader == null)
			return;

		IPersistReader.StringProperty nameProperty = new IPersistReader.StringProperty("CompanyName", details.label);
		reader.readStringProperty(nameProperty);
		details.label = nameProperty.value;
		IPersistReader.StringProperty aliasProperty = new IPersistReader.StringProperty("UserName", details.name);
		reader.readStringProperty(aliasProperty);
		details.name = aliasProperty.value;
		reader.dispose();
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObject) { ProductInfoBase<T> source = (ProductInfoBase<T>)sourceObject; super._shallowCopyFrom(source);
		// pathName is copied as well, so the copy keeps the cached registry path.
		baseDirectory = source.baseDirectory;
		name = source.name;
		companyName = source.companyName;
		version = source.version;
		installDir = source.installDir;
		pathName = source.pathName;
		return this; }

}
