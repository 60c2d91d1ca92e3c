/*
 * Declares string getters for product metadata, a license key setter, two string-lookup methods
 * and a loader that returns an IPersistReader for a named resource. ProductDetails pairs a name
 * with a label for registerDetails.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IProductInfo
{
	String getCompany();
	void setLicenseKey(String p0);
	String getCopyright();
	String getEdition();
	String getName();
	String getBuildDate();
	String getVersion();
	String getBuildNumber();

	String lookupString(String p0);
	String formatString(String p0, boolean p1);
	IPersistReader loadReader(String resourceName);
	
	void registerDetails(ProductDetails details);

	/**
	 * Both fields are public and mutable, and each has a getter; the constructor stores both
	 * arguments as given, null included.
	 */
	public static class ProductDetails
	{
		public String name = null;
		public String getName()
		{
			return name;
		}
		public String label = null;
		public String getLabel()
		{
			return label;
		}

		public ProductDetails(String name, String label)
		{
			this.name = name;
			this.label = label;
		}
	}

	/** 
	 Gives access to the assembly that defines this type.
	*/
	public static class AsObject
	{
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}
	}
}
