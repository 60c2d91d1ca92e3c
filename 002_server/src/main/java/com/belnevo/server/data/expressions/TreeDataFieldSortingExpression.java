/*
 * Wraps an internal tree sorting expression that produces a sort key for one object with respect
 * to a single data field. The three evaluate overloads differ only in how the field is given: as a
 * leaf value, as a name, or as a DataField. Each reduces its field to an internal one and calls
 * compareByField on netExpression, which is inherited from TreeSortingExpressionBase. Each then
 * turns the internal result into an API Comparable through IComparable.Resolver. toString and
 * equals forward to the internal expression, and the nested Resolver maps between wrapper and
 * internal object after the class registers the pair with TypeRegistry on load.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DataField;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public class TreeDataFieldSortingExpression extends TreeSortingExpressionBase implements IDataFieldSortingExpression
{
  public TreeDataFieldSortingExpression()
  {
    super(new com.belnevo.server.internal.Data.Expressions.TreeDataFieldSortingExpression());
  }
  
  /**
   * Sort key for the object, where the field comes from a leaf value.
   */
  public Comparable evaluate(Object o, LeafOperand.LeafValue value)
  {
    // the leaf value is converted to its data field before evaluation
    Comparable tmpComparable = IComparable.Resolver.getAPIObject(((com.belnevo.server.internal.Data.Expressions.TreeDataFieldSortingExpression)this.netExpression).compareByField(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(o), com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue.dataFieldOf((com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue)LeafOperand.LeafValue.Resolver.getNETObject(value))));
    
    // getAPIObject already returns a Comparable here, so this cast does not change the value.
    return (Comparable)tmpComparable;
  }
  
  /**
   * The name becomes a field reference through DataField.createReference on every call, and
   * compareByField receives that reference.
   */
  public Comparable evaluate(Object o, String fieldName)
  {
    Comparable tmpComparable = IComparable.Resolver.getAPIObject(((com.belnevo.server.internal.Data.Expressions.TreeDataFieldSortingExpression)this.netExpression).compareByField(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(o), com.belnevo.server.internal.Data.DataField.createReference(fieldName)));
    
    return (Comparable)tmpComparable;
  }
  
  /**
   * Takes an existing API field, which DataField.Resolver unwraps to its internal form before the
   * comparison.
   */
  public Comparable evaluate(Object o, DataField field)
  {
    Comparable tmpComparable = IComparable.Resolver.getAPIObject(((com.belnevo.server.internal.Data.Expressions.TreeDataFieldSortingExpression)this.netExpression).compareByField(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(o), (com.belnevo.server.internal.Data.DataField)DataField.Resolver.getNETObject(field)));
    
    return (Comparable)tmpComparable;
  }
  
  /**
   * Wraps an existing internal expression. Resolver.getAPIObject uses this when no API object is
   * linked to it.
   */
  public TreeDataFieldSortingExpression(com.belnevo.server.internal.Data.Expressions.TreeDataFieldSortingExpression expression)
  {
    super(expression);
  }
  
  static
  {
    // Registers the wrapper/internal pair with TypeRegistry at class initialization.
    Resolver.init();
  }
  
  @Override
  public String toString()
  {
    return ((com.belnevo.server.internal.Data.Expressions.TreeDataFieldSortingExpression)this.netExpression).ToString();
  }
  
  @Override
  public boolean equals(Object o)
  {
    TreeDataFieldSortingExpression tmpTreeDataFieldSortingExpression;
    // A null argument or one of another type gives false. Otherwise the internal expressions
    // decide equality.
    tmpTreeDataFieldSortingExpression = ((o instanceof TreeDataFieldSortingExpression)) ? (TreeDataFieldSortingExpression)o : null;
    if (tmpTreeDataFieldSortingExpression == null) {
      return false;
    }
    return ((com.belnevo.server.internal.Data.Expressions.TreeDataFieldSortingExpression)this.netExpression).Equals(tmpTreeDataFieldSortingExpression.netExpression);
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
      TypeRegistry.register(TreeDataFieldSortingExpression.class, com.belnevo.server.internal.Data.Expressions.TreeDataFieldSortingExpression.class);
    }
    
    /**
     * Null gives null, a TreeDataFieldSortingExpression gives its netExpression, and any other
     * type throws IllegalArgumentException.
     */
    public static Object getNETObject(Object value)
    {
      Object returnValue;
      if (value == null) {
        return null;
      }
      if ((value instanceof TreeDataFieldSortingExpression)) {
        returnValue = ((TreeDataFieldSortingExpression)value).netExpression;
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
      // Returns the wrapper already linked to the internal expression instead of building a second
      // one.
      if (((value instanceof com.belnevo.server.internal.Data.Expressions.TreeDataFieldSortingExpression)) && (((com.belnevo.server.internal.Data.Expressions.TreeDataFieldSortingExpression)value).mApiObject != null)) {
        returnValue = ((com.belnevo.server.internal.Data.Expressions.TreeDataFieldSortingExpression)value).mApiObject;
      } else if ((value instanceof com.belnevo.server.internal.Data.Expressions.TreeDataFieldSortingExpression)) {
        // There is no linked wrapper, so a new one is built around the internal expression.
        returnValue = new TreeDataFieldSortingExpression((com.belnevo.server.internal.Data.Expressions.TreeDataFieldSortingExpression)value);
      } else {
        throw new IllegalArgumentException();
      }
      return returnValue;
    }
    
    public static ObjectResolver getResolver()
    {
      ObjectResolver returnValue;
      if (resolver == null) {
        // The first call creates the instance, and later calls return it.
        resolver = new Resolver();
      }
      returnValue = resolver;
      return returnValue;
    }
  }
}
