/*
 * Maps a requested control type to a type registered from its assembly, caches that mapping, and
 * on each request returns a newly created control that has been passed to the cached
 * FrameworkInitialize method object. Holder keeps one shared TypeResolver, created on first use.
 * On a cache miss, registerAssembly scans the assembly of the same name with a _Lib suffix if it
 * loads, or else the requested type's own assembly. It stores each type that passes the baseType
 * check.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.SyncDictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.AssemblyLoadException;
import com.belnevo.sfxnet.internal.AssemblyNameInfo;
import com.belnevo.sfxnet.internal.AssemblyVersion;
import com.belnevo.sfxnet.internal.InstanceFactory;
import com.belnevo.sfxnet.internal.MonitorHelper;
import com.belnevo.sfxnet.internal.ReflectedMethod;
import com.belnevo.sfxnet.internal.UserControlBase;

public class TypeResolver extends com.belnevo.sfxnet.System.Object
{
  private ReflectedMethod frameworkInitializeMethod = null;

  private SyncDictionary<Type, Type> typeCache = null;

  private Type baseType = null;

  public TypeResolver()
  {
    this.typeCache = new SyncDictionary();

    this.baseType = Type.j(UserControlBase.class);
    // Looked up once on UserControlBase and kept, so every resolved control goes through the same
    // method object.
    this.frameworkInitializeMethod = this.baseType.o("FrameworkInitialize", 36);
  }

  public static TypeResolver getInstance()
  {
    return Holder.getInstance();
  }

  public <T extends UserControlBase> T resolve(Class<T> clazz)
  {
    return (T) resolveType(Type.j(clazz));
  }

  private <T extends UserControlBase> T resolveObject()
  {
    return (T) resolveType(Type.j(com.belnevo.sfxnet.System.Object.class));
  }

  public UserControlBase resolveType(Type type)
  {
    // The first lookup is done outside the bracket, so a cached type is found at once; on a miss
    // request.value stays null.
    SyncDictionary.Pair request = new SyncDictionary.Pair(type, null);
    boolean found = this.typeCache.tryGetValue(request);
    Type resolvedType = (Type)request.value;
    if (!found)
    {
      MonitorHelper.X(this);
      try
      {
        // The lookup is repeated inside the X/Y bracket so that a type registered by another
        // caller after the first check is not registered again.
        request = new SyncDictionary.Pair(type, resolvedType);
        found = this.typeCache.tryGetValue(request);
        resolvedType = (Type)request.value;
        if (!found)
        {
          registerAssembly(type.le());
          // registerAssembly fills the cache, and this get then reads the entry for the requested
          // type.
          resolvedType = (Type)this.typeCache.get(type);
        }
      }
      finally
      {
        // Y sits in finally, so it runs even when registering the assembly throws.
        MonitorHelper.Y(this);
      }
    }
    // A new control is created on every call, cache hit or not; only the type mapping is cached.
    UserControlBase control = (UserControlBase)InstanceFactory.a(resolvedType);
    this.frameworkInitializeMethod.a(control, null);
    return control;
  }

  private void registerAssembly(Assembly assembly)
  {
    Assembly resolvedAssembly = null;
    boolean libAssembly = true;
    try
    {
      AssemblyNameInfo buildMethod = assembly.kM();
      // The _Lib suffix is appended to the assembly name, so an assembly named Data leads to a
      // lookup of Data_Lib.
      buildMethod.setName(com.belnevo.sfxnet.System.String.h(buildMethod.getName(), "_Lib"));
      buildMethod.a(new AssemblyVersion());
      resolvedAssembly = Assembly.a(buildMethod);
    }
    catch (AssemblyLoadException ex)
    {
      // When that load fails, the requested assembly itself is scanned, and each matching type
      // maps to itself.
      libAssembly = false;
      resolvedAssembly = assembly;
    }
    Type[] types = resolvedAssembly.kL();
    for (int i = 0; i < types.length; i++)
    {
      Type type = types[i];
      if (type.u(baseType))
        if (libAssembly)
          typeCache.put(type.mg(), type);
        else
          typeCache.put(type, type);
    }
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object ccopyfrom)
  {
    super._shallowCopyFrom((TypeResolver)ccopyfrom);
    this.frameworkInitializeMethod = ((TypeResolver)ccopyfrom).frameworkInitializeMethod;
    // The reference is copied, so the copy and the source share one cache.
    this.typeCache = ((TypeResolver)ccopyfrom).typeCache;
    this.baseType = ((TypeResolver)ccopyfrom).baseType;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  static class Holder extends com.belnevo.sfxnet.System.Object
  {
    /**
     * volatile lets the unguarded first check see a fully built instance, and the second check
     * inside the bracket keeps construction to a single instance.
     */
    private static volatile TypeResolver instance = null;
    private static com.belnevo.sfxnet.System.Object lock = null;

    static
    {
      lock = new com.belnevo.sfxnet.System.Object();
    }

    public Holder()
    {
    }

    public static TypeResolver getInstance()
    {
      if (instance == null)
      {
        com.belnevo.sfxnet.System.Object lockObject = lock;
        MonitorHelper.X(lockObject);
        try
        {
          if (instance == null)
            instance = new TypeResolver();
        }
        finally
        {
          MonitorHelper.Y(lockObject);
        }
      }
      return instance;
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
}
