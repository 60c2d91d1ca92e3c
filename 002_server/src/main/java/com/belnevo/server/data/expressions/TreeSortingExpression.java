/*
 * Wraps an internal tree sorting expression that computes a sort key for an object from a
 * collection of data fields. evaluate converts the object and the collection to internal form and
 * calls compare on netExpression, which is inherited from TreeSortingExpressionBase. It then turns
 * the internal result into an API Comparable through IComparable.Resolver. toString and equals
 * forward to the internal expression. The nested Resolver maps between wrapper and internal
 * object, and the class registers that pair with TypeRegistry on load.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DataFieldCollection;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public class TreeSortingExpression extends TreeSortingExpressionBase implements ISortingExpression
{
  public TreeSortingExpression()
  {
    super(new com.belnevo.server.internal.Data.Expressions.TreeSortingExpression());
  }
  
  public Comparable evaluate(Object o, DataFieldCollection collection)
  {
    // The internal compare yields the key, and IComparable.Resolver converts it to an API
    // Comparable for the caller.
    Comparable tmpComparable = IComparable.Resolver.getAPIObject(((com.belnevo.server.internal.Data.Expressions.TreeSortingExpression)this.netExpression).compare(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(o), (com.belnevo.server.internal.Data.DataFieldCollection)DataFieldCollection.Resolver.getNETObject(collection)));
    
    return (Comparable)tmpComparable;
  }
  
  /**
   * Wraps an existing internal expression. Resolver.getAPIObject uses this when no API object is
   * linked to it.
   */
  public TreeSortingExpression(com.belnevo.server.internal.Data.Expressions.TreeSortingExpression expression)
  {
    super(expression);
  }
  
  static
  {
    // Class initialization registers this wrapper/internal pair with TypeRegistry before any
    // conversion.
    Resolver.init();
  }
  
  @Override
  public String toString()
  {
    return ((com.belnevo.server.internal.Data.Expressions.TreeSortingExpression)this.netExpression).ToString();
  }
  
  @Override
  public boolean equals(Object o)
  {
    TreeSortingExpression tmpTreeSortingExpression;
    // A null argument or one of another type gives false. Otherwise the internal expressions
    // decide equality.
    tmpTreeSortingExpression = ((o instanceof TreeSortingExpression)) ? (TreeSortingExpression)o : null;
    if (tmpTreeSortingExpression == null) {
      return false;
    }
    return ((com.belnevo.server.internal.Data.Expressions.TreeSortingExpression)this.netExpression).Equals(tmpTreeSortingExpression.netExpression);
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
      TypeRegistry.register(TreeSortingExpression.class, com.belnevo.server.internal.Data.Expressions.TreeSortingExpression.class);
    }
    
    /**
     * Null gives null, a TreeSortingExpression gives its netExpression, and any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object value)
    {
      Object returnValue;
      if (value == null) {
        return null;
      }
      if ((value instanceof TreeSortingExpression)) {
        returnValue = ((TreeSortingExpression)value).netExpression;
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
      // Reuses the wrapper already linked to the internal expression, so repeated conversions give
      // the same instance.
      if (((value instanceof com.belnevo.server.internal.Data.Expressions.TreeSortingExpression)) && (((com.belnevo.server.internal.Data.Expressions.TreeSortingExpression)value).mApiObject != null)) {
        returnValue = ((com.belnevo.server.internal.Data.Expressions.TreeSortingExpression)value).mApiObject;
      } else if ((value instanceof com.belnevo.server.internal.Data.Expressions.TreeSortingExpression)) {
        // With no linked wrapper, a new one is built around the internal expression.
        returnValue = new TreeSortingExpression((com.belnevo.server.internal.Data.Expressions.TreeSortingExpression)value);
      } else {
        throw new IllegalArgumentException();
      }
      return returnValue;
    }
    
    public static ObjectResolver getResolver()
    {
      ObjectResolver returnValue;
      if (resolver == null) {
        // Created on the first call and reused after that.
        resolver = new Resolver();
      }
      returnValue = resolver;
      return returnValue;
    }
  }
}
