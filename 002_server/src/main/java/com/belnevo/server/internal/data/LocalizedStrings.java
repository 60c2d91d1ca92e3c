/*
 * Looks up localized strings by name and formats them, keeping one resource set built for the most
 * recently requested culture. lookup rebuilds that set through loadResources whenever the culture
 * argument differs from the stored one, and format and getString both go through lookup.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.mz;
import com.belnevo.sfxnet.internal.nb;

public class LocalizedStrings extends com.belnevo.sfxnet.System.Object
{
  private static nb resourceManager;
  private static CultureInfo culture = null;

  public static String format(String name, CultureInfo culture, com.belnevo.sfxnet.System.Object[] args)
  {
    // The pattern is looked up under the same culture that String.a receives along with the
    // arguments.
    return com.belnevo.sfxnet.System.String.a(culture, lookup(name, culture), args);
  }

  public static String getString(String name)
  {
    return lookup(name, CultureInfo.iw());
  }

  private static void loadResources(CultureInfo culture)
  {
    // The culture is stored first, so the next lookup with this same instance skips reloading.
    LocalizedStrings.culture = culture;
    resourceManager = new mz(qualifyName("Resources"), Type.j(com.belnevo.server.internal.data.LocalizedStrings.class).le(), null).a(LocalizedStrings.culture, true, true);
  }

  public static String lookup(String name, CultureInfo culture)
  {
    // Reload the resource set whenever a different culture is requested
    if ((resourceManager == null) || (culture != LocalizedStrings.culture))
      loadResources(culture);
    return resourceManager.bb(name);
  }

  public static String qualifyName(String name)
  {
    return com.belnevo.sfxnet.System.String.a(Type.j(com.belnevo.server.internal.data.LocalizedStrings.class).getNamespace(), ".", name);
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
}
