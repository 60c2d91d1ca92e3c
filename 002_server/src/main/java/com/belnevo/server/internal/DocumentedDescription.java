/*
 * Works as a description attribute that, on its first read, replaces its stored text with a text
 * looked up by that text as key. getDescription calls lookupDescription, which on first use fills
 * a static dictionary, shared by all instances, from an XML file beside the executing assembly
 * through loadDocComments. When the key is missing, the original text stays.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Xml.XmlNode;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.DescriptionAttribute;
import com.belnevo.sfxnet.internal.File;
import com.belnevo.sfxnet.internal.Path;
import com.belnevo.sfxnet.internal.StringDictionary;
import com.belnevo.sfxnet.internal.XmlAttribute;
import com.belnevo.sfxnet.internal.XmlDocument;
import com.belnevo.sfxnet.internal.XmlException;

public final class DocumentedDescription extends DescriptionAttribute
{
	private boolean loaded = false;
	private static StringDictionary descriptionCache = null;
	
	public DocumentedDescription()
	{
	}

	public DocumentedDescription(String desc)
	{
		super(desc);
	}
	
	@Override
	public String getDescription()
	{
		// loaded is set before the lookup, so the lookup runs at most once per instance. If the
		// lookup throws, later calls return the text unchanged.
		if (!loaded)
		{
			loaded = true;
			super.setDescriptionValue(lookupDescription(super.getDescription()));
		}
		return super.getDescription();
	}
	
	private static StringDictionary getDescriptionCache()
	{
		return descriptionCache;
	}
	
	private static void setDescriptionCache(StringDictionary value)
	{
		descriptionCache = value;
	}

	private String lookupDescription(String key)
	{
		// The dictionary is created before loading, so when an XmlException stops the load it is
		// not retried. Any entries added before the failure stay.
		if (getDescriptionCache() == null)
		{
			setDescriptionCache(new StringDictionary());
			try
			{
				loadDocComments();
			}
			catch (XmlException e)
			{
			}
		}
		// For a missing key the key itself is returned. For example, "Name" with no entry yields
		// "Name".
		return getDescriptionCache().get(key) == null ? key : getDescriptionCache().get(key);
	}
	
	// Reads the XML documentation file next to the assembly and maps member names to their first child's text.
	private void loadDocComments()
	{
		String assemblyPath = Assembly.getExecutingAssembly().getLocation();
		// For an assembly at "dir/Lib.dll" the file name becomes "Lib.xml" and the path
		// "dir/Lib.xml". When that file is absent the dictionary stays empty.
		String xmlFileName = com.belnevo.sfxnet.System.String.concat((Object) Path.getFileNameWithoutExtension(assemblyPath), (Object) ".xml");
		String xmlFilePath = Path.combine(Path.getDirectoryName(assemblyPath), xmlFileName);
		if (File.exists(xmlFilePath))
		{			
			XmlDocument doc = new XmlDocument();
			doc.load(xmlFilePath);
			IEnumerator e = ((IEnumerable) doc.getDocumentElement().getChildNodes()).getEnumerator();
			while (e.moveNext())
			{
				XmlNode node = (XmlNode) e.getCurrent();
				if (!com.belnevo.sfxnet.System.String.areEqual(node.getName(), "members"))
				{
					continue;
				}
				// The outer enumerator variable is reused for the members' children, so the break
				// below is needed to stop after the first "members" element.
				e = ((IEnumerable) node.getChildNodes()).getEnumerator();
				while (e.moveNext())
				{
					node = (XmlNode) e.getCurrent();
					XmlAttribute attr = node.getAttributes().getNamedItem("name");
					if (attr != null)
					{
						String key = attr.getValue();
						if (key != null)
						{
							// Drops everything up to and including the second dot. For
							// "T:Ns.Type.Member" the second dot is at index 9, leaving "Member".
							// With fewer than two dots, the index works out to 0 and the whole key
							// is kept.
							key = com.belnevo.sfxnet.System.String.substring(key,
									com.belnevo.sfxnet.System.String.indexOf(key, '.',
									com.belnevo.sfxnet.System.String.indexOf(key, '.') + 1) + 1);
							try
							{
								String val = node.getChildNodes().item(0).getInnerText();
								// When the same key occurs twice, the first text found is kept.
								if (getDescriptionCache().get(key) == null)
								{
									getDescriptionCache().add(key, val);
								}
							}
							catch (ArgumentNullException e1)
							{
								continue;
							}
						}
					}
				}
				break;
			}
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		super._shallowCopyFrom((DocumentedDescription) obj);
		// Only the per-instance flag is copied; the shared dictionary is static and needs no copy.
		this.loaded = ((DocumentedDescription) obj).loaded;
		return this;
	}	
	
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
