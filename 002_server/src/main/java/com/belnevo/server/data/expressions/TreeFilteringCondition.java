/*
 * Wraps an internal filtering condition built from a tree whose root operand yields a Boolean, and
 * decides whether an object passes the filter. The wrapper holds the internal object in
 * netCondition, and the wrapping constructor links it back through mApiObject. Both constructors
 * go through that wrapping constructor, so every instance is linked and Resolver.getAPIObject
 * returns the existing wrapper instead of creating another. The tree is read and replaced through
 * IOperand_1.Resolver conversions. Evaluation, toString and equals forward to the internal
 * condition.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DataFieldCollection;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class TreeFilteringCondition implements IFilteringCondition, ITreeFilteringCondition
{
  public TreeFilteringCondition()
  {
    // Delegates to the wrapping constructor, so a fresh internal condition also gets its
    // back-link.
    this(new com.belnevo.server.internal.Data.Expressions.TreeFilteringCondition());
  }
  
  public IOperand_1<Boolean> getTree()
  {
    // Reads the tree through the internal getCondition and converts the result into an API
    // operand.
    return (IOperand_1)IOperand_1.Resolver.getAPIObject(this.netCondition.getCondition());
  }
  
  public void setTree(IOperand_1<Boolean> tree)
  {
    // The API tree is unwrapped before it is stored in the internal condition.
    this.netCondition.setTree((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(tree));
  }
  
  public boolean evaluate(Object o, DataFieldCollection collection)
  {
    boolean returnValue;
    // Both the object and the field collection are converted to internal form, and the internal
    // matches decides whether the object passes.
    returnValue = this.netCondition.matches(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(o), (com.belnevo.server.internal.Data.DataFieldCollection)DataFieldCollection.Resolver.getNETObject(collection));
    return returnValue;
  }
  
  /**
   * The internal condition that every member forwards to. It is set only by the wrapping
   * constructor, because the class is final.
   */
  protected com.belnevo.server.internal.Data.Expressions.TreeFilteringCondition netCondition = null;
  
  public TreeFilteringCondition(com.belnevo.server.internal.Data.Expressions.TreeFilteringCondition condition)
  {
    this.netCondition = condition;
    // Links the internal condition back to this wrapper, so Resolver.getAPIObject returns this
    // same instance for it later.
    this.netCondition.mApiObject = this;
  }
  
  static
  {
    // Registers the wrapper/internal pair with TypeRegistry when the class loads.
    Resolver.init();
  }
  
  @Override
  public String toString()
  {
    return this.netCondition.ToString();
  }
  
  @Override
  public boolean equals(Object o)
  {
    TreeFilteringCondition tmpTreeFilteringCondition;
    // A null argument or one of another type gives false. Otherwise the internal conditions decide
    // equality.
    tmpTreeFilteringCondition = ((o instanceof TreeFilteringCondition)) ? (TreeFilteringCondition)o : null;
    if (tmpTreeFilteringCondition == null) {
      return false;
    }
    return this.netCondition.Equals(tmpTreeFilteringCondition.netCondition);
  }
  
  public static class Resolver
    implements ObjectResolver
  {
    public Object getNetObject(Object value)
    {
      return getNETObject(value);
    }
    
    public Object getApiObject(Object value)
    {
      return getAPIObject(value);
    }
    
    /**
     * Shared instance, created lazily by getResolver.
     */
    private static ObjectResolver resolver = null;
    
    public static void init()
    {
      TypeRegistry.register(TreeFilteringCondition.class, com.belnevo.server.internal.Data.Expressions.TreeFilteringCondition.class);
    }
    
    /**
     * Null gives null, a TreeFilteringCondition gives its netCondition, and any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object value)
    {
      Object returnValue;
      if (value == null) {
        return null;
      }
      if ((value instanceof TreeFilteringCondition)) {
        returnValue = ((TreeFilteringCondition)value).netCondition;
      } else {
        throw new IllegalArgumentException();
      }
      return returnValue;
    }
    
    public static Object getAPIObject(Object value)
    {
      Object returnValue;
      if (value == null) {
        return null;
      }
      // Any internal condition created through this wrapper already has mApiObject set, so this
      // branch returns that same wrapper.
      if (((value instanceof com.belnevo.server.internal.Data.Expressions.TreeFilteringCondition)) && (((com.belnevo.server.internal.Data.Expressions.TreeFilteringCondition)value).mApiObject != null)) {
        returnValue = ((com.belnevo.server.internal.Data.Expressions.TreeFilteringCondition)value).mApiObject;
      } else if ((value instanceof com.belnevo.server.internal.Data.Expressions.TreeFilteringCondition)) {
        // Reached only for an internal condition that has never been wrapped. The new wrapper's
        // constructor links itself back.
        returnValue = new TreeFilteringCondition((com.belnevo.server.internal.Data.Expressions.TreeFilteringCondition)value);
      } else {
        throw new IllegalArgumentException();
      }
      return returnValue;
    }
    
    public static ObjectResolver getResolver()
    {
      ObjectResolver returnValue;
      // Created on the first call and reused after that.
      if (resolver == null) {
        resolver = new Resolver();
      }
      returnValue = resolver;
      return returnValue;
    }
  }
}
