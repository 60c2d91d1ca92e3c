package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.AccessException;
import com.belnevo.sfxnet.internal.Directories;
import com.belnevo.sfxnet.internal.LoadException;
import com.belnevo.sfxnet.internal.ReflectionException;
import com.belnevo.sfxnet.internal.StreamException;

/**
 * Defines methods to search the type in a folder with the search parameter supplied.
 */
public final class FolderTypeLocator extends com.belnevo.sfxnet.System.Object {

    public FolderTypeLocator(String folder, String fileMask) {
      this.folder = folder;
      this.fileMask = fileMask;
    }

    /** Searches for the type corresponding to the attribute and value supplied.
     * @param type Name looked up on each candidate type.
     * @param attribute Text the attribute must match, ignoring case.
     * @param value Type of the attribute to check.
     * @return Returns Type specified with parameters supplied.
     */
    public Type findTypeByAttribute(String type, String attribute, Type value) {
      // Returns null without searching when no folder is set or the folder does not exist.
      if (folder == null || !Directories.exists(folder))
        return null;
      String[] files = Directories.getFiles(folder, fileMask);
      int count = files.length;
      for (int i = 0; i < count; i++) {
        String filename = files[i];
        try {
          // Every file matching the mask is loaded as an assembly. A file that fails with one of
          // the caught exceptions is skipped and the search continues.
          Type[] assemblyTypes = Assembly.loadFrom(filename).getTypes();
          for(Type t : assemblyTypes) {
            // Only types implementing the interface named by type are examined.
            if (t.getInterface(type) != null) {
              Attribute[] attrs = Attribute.getCustomAttributes(t);
              int attrCount = attrs.length;
              for (int j = 0; j < attrCount; j++){
                Attribute attr = attrs[j];
                // The comparison requires the exact type, so subclasses of value do not match.
                if (attr.GetType() == value) {
                  // The first attribute of the requested type decides: if its text matches
                  // ignoring case, the type is returned; otherwise the rest of this type's
                  // attributes are skipped.
                  if ( 0 == com.belnevo.sfxnet.System.String.compare(attr.ToString(),
                          attribute, true, CultureInfo.getInvariantCulture()))
                  return t;
                  break;
                }
              }
            }
          }
        } catch (StreamException ex) { 
        } catch (LoadException ex) { 
        } catch (AccessException ex) { 
        } catch (ReflectionException ex) { 
        }
      }
      // Null when no file yields a match.
      return null;
    }
    
    /** Loads state to this object.
     */
    public void loadState(IPersistReader state) {
        // Each property starts from the current field value before the reader fills it.
        IPersistReader.StringProperty prop = new IPersistReader.StringProperty("Folder", folder);
        state.readStringProperty(prop);
        folder = prop.value;
        prop = new IPersistReader.StringProperty("FileMask", fileMask);
        state.readStringProperty(prop);
        fileMask = prop.value;
    }

  private String folder = null;

  private String fileMask = null;
  
  /** Makes a copy of the object's defined fields only.
     * @param o Source object.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object o) {
        // Only folder and fileMask are copied, both by reference.
        super._shallowCopyFrom((FolderTypeLocator) o);
        fileMask = ((FolderTypeLocator) o).fileMask;
        folder = ((FolderTypeLocator) o).folder;
        return this;
    } 

public static Assembly GetAssembly() {
      return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }
}
