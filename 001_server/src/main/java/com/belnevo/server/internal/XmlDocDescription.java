/*
 * A description attribute whose stored value is a member name. On the first getDescription call,
 * that name is replaced by the member's summary from the XML documentation file beside the
 * executing assembly. All summaries live in one static StringTable, which is filled once under a
 * class-wide lock the first time any instance needs it; later lookups only read from it. A name
 * with no entry is kept as its own description.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Xml.XmlNode;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.AssemblyLoader;
import com.belnevo.sfxnet.internal.DescriptionAttribute;
import com.belnevo.sfxnet.internal.Files;
import com.belnevo.sfxnet.internal.StringTable;
import com.belnevo.sfxnet.internal.XmlAttr;
import com.belnevo.sfxnet.internal.XmlDoc;
import com.belnevo.sfxnet.internal.XmlException;

public final class XmlDocDescription extends DescriptionAttribute
{
   /**
    * Shared by all instances; null until the first lookup, and set from then on even if loading
    * fails.
    */
   private static StringTable cache = null;
   
   private static StringTable getCache()
   {
      return cache;
   }
   private static void setCache(StringTable value)
   {
      cache = value;
   }
   
   /**
    * Makes the replacement happen once per instance; later calls return the replaced text.
    */
   private boolean loaded = false;
   
   public XmlDocDescription()
   {
   }
   public XmlDocDescription(String value)
   {
      super(value);
   }

  public String getDescription ()
    {
       if (!this.loaded)
       {
          // The flag is set before the lookup, so a lookup that throws is not retried on a later
          // call.
          this.loaded = true;
          
          super.setDescriptionValue(lookupDescription(super.getDescription()));
       }

       return super.getDescription ();
    }
   private String lookupDescription (String name)
    {
       synchronized (XmlDocDescription.class)
       {
       if (getCache () == null)
       {
          // The table is assigned before loading, so an XmlException part-way keeps the entries
          // added so far, and the load is never attempted again.
          setCache (new StringTable ());
          try 
            {
            loadXmlDocumentation ();
            }
          catch (XmlException e)
              {
          }
       }
       return (getCache ().get (name) == null) ? name : getCache ().get (name);
       }
    }


   // reads the member summaries from the XML documentation file next to the assembly
   private void loadXmlDocumentation ()
    {
    String pa = Assembly.getExecutingAssembly().getLocation();
    // For an assembly at dir/Name.dll, the file read is dir/Name.xml; if it is absent, the table
    // stays empty.
    String locPa = com.belnevo.sfxnet.System.String.concat ((java.lang.Object) AssemblyLoader.getFileNameWithoutExtension (pa), (java.lang.Object) ".xml");
    String lo = AssemblyLoader.combine (AssemblyLoader.getDirectoryName (pa), locPa);
    if (Files.exists (lo))
      {
       XmlDoc doc = new XmlDoc();
       doc.load (lo);
       IEnumerator mEnum = ((IEnumerable) doc.getDocumentElement().getChildNodes()).getUntypedEnumerator();

          XmlNode memNode;
          // Skips children of the root until one is named "members"; if there is none, the method
          // returns with the table empty.
          do
            {
            if (!mEnum.moveNext())
              return;
                memNode = (XmlNode) mEnum.getUntypedCurrent();
          }
          while (!com.belnevo.sfxnet.System.String.equal (memNode.getName(),
              "members"));

       IEnumerator memMemEnum = ((IEnumerable) memNode.getChildNodes()).getUntypedEnumerator();

        XmlNode memMemNode;
        while (memMemEnum.moveNext())
          {
                  memMemNode = (XmlNode) memMemEnum.getUntypedCurrent();
            
          XmlAttr aName = memMemNode.getAttributes().getNamedItem("name");
          if (aName != null) 
            {
            String name = aName.getValue();
            if (name != null)
              {
              // The key is the text after the second dot; e.g. "M:Ns.Type.Run" gives "Run". With
              // fewer than two dots, the second search returns -1 and the whole name becomes the
              // key.
              int dot = com.belnevo.sfxnet.System.String.indexOf (name, '.');
              int lastDot = com.belnevo.sfxnet.System.String.indexOf (name, '.', dot + 1);
            String key = com.belnevo.sfxnet.System.String.substring (name, lastDot + 1);
        
            try 
              {
              // Only the first child's inner text is stored; an ArgumentException from the add is
              // ignored, and the loop moves on to the next member.
              getCache().add (key, memMemNode.getChildNodes().item(0).getInnerText());
              } 
            catch (ArgumentException e)
                {
            }
        
            }
          }
        }
        }
        }

   /*!
    <internal/>
    @hide
    @exclude
    @noshow
    */
    public static Assembly GetAssembly()
    {
       return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }

   /*!
    <internal/>
    @hide
    @exclude
    @noshow
    */
    public Object _shallowCopyFrom(Object source)
    {
       super._shallowCopyFrom((XmlDocDescription)source);
       
       // Copying the flag keeps a copy from looking up its already replaced value a second time.
       this.loaded = ((XmlDocDescription)source).loaded;
       
       return this;
    }
}
