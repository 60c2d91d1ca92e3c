/*
 * Works out two strings from the current request and domain: the name of the application behind
 * the current HTTP request, and the directory that assemblies are searched in. The directory is
 * the domain's search path when that path is rooted. Otherwise the search path is appended to the
 * domain's base directory, after that base has been turned from a file URL into a native path.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AssemblyLoader;
import com.belnevo.sfxnet.internal.CharBuffer;
import com.belnevo.sfxnet.internal.CurrentDomain;
import com.belnevo.sfxnet.internal.FileException;
import com.belnevo.sfxnet.internal.HttpRequest;
import com.belnevo.sfxnet.internal.HttpRequestEvent;

public final class AssemblyPaths extends Object
  {
  /*!
  <internal/>
  */
  static public String getCurrentApplicationName()
    {
    // Each guard returns an empty string rather than null, so callers get a usable name when there
    // is no request event, request or application.
    HttpRequestEvent req = HttpRequestEvent.getCurrent ();
    if (req == null)
      return "";

    HttpRequest request = req.getRequest();
    if (request == null)
      return "";

    if (!request.hasApplication())
      return "";

    return req.getApplication().getInfo().getName();
    }

  /*!
  <internal/>
  */
  static public String getAssemblyDirectory ()
    {
    try
      {
      CurrentDomain domain = CurrentDomain.getCurrent();
      String dir = domain.getSearchPath();
      
      // Only a relative search path is resolved against the base directory.
      if (AssemblyLoader.isPathRooted (dir))
        return dir; // absolute path

      String baseDir = domain.getBaseDirectory();
      String nativePath = toNativePath (baseDir);
      return com.belnevo.sfxnet.System.String.concat ((java.lang.Object) nativePath, (java.lang.Object) dir);
      }
    catch (FileException e)
      {
      // A failure here yields null, not the empty string that getCurrentApplicationName uses.
      return null;
      }
    }
    
  // strips a leading "file:///" and turns '/' into the native directory separator
  static private String toNativePath (String url)
    {
    int o;
    
    if (com.belnevo.sfxnet.System.String.startsWith (url, "file:///"))
      o = 8;
    else
      o = 0;
    
    int len = com.belnevo.sfxnet.System.String.length (url);
    CharBuffer buf = new CharBuffer (url, o, len - o, len);
    
    // The length is reread from the buffer so that the loop covers only the copied characters.
    len = buf.getLength();
    for (o = 0; o < len; o ++)
      {
      if (buf.charAt (o) == '/')
        buf.setCharAt (o, AssemblyLoader.directorySeparatorChar);
      }
    
    return buf.ToString ();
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
   }
