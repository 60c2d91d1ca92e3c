/*
 * Wraps an internal grouping expression whose tree of operands defines how objects are grouped.
 * The wrapper holds the internal object in netExpression, and the wrapping constructor links it
 * back through mApiObject. Both constructors pass through that wrapping constructor, so
 * Resolver.getAPIObject finds the existing wrapper. The tree is read and replaced through
 * IOperand.Resolver conversions, and toString and equals forward to the internal expression.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public class TreeGroupingExpression implements IGroupingExpression
{
  public TreeGroupingExpression()
  {
    // Delegates to the wrapping constructor, so the new internal expression is also linked back to
    // this wrapper.
    this(new com.belnevo.server.internal.Data.Expressions.TreeGroupingExpression());
  }
  
  public IOperand getTree()
  {
    // Converts the internal tree to its API operand on every read.
    return (IOperand)IOperand.Resolver.getAPIObject(this.netExpression.getTree());
  }
  
  public void setTree(IOperand tree)
  {
    // The API operand is unwrapped by IOperand.Resolver before the internal expression stores it.
    this.netExpression.setTree((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(tree));
  }
  
  /**
   * The internal expression that every member forwards to. It is set by the wrapping constructor.
   */
  protected com.belnevo.server.internal.Data.Expressions.TreeGroupingExpression netExpression = null;
  
  public TreeGroupingExpression(com.belnevo.server.internal.Data.Expressions.TreeGroupingExpression expression)
  {
    this.netExpression = expression;
    // The back-link makes Resolver.getAPIObject return this instance instead of building a new
    // wrapper.
    this.netExpression.mApiObject = this;
  }
  
  static
  {
    // Registers the wrapper/internal pair with TypeRegistry at class initialization.
    Resolver.init();
  }
  
  @Override
  public String toString()
  {
    return this.netExpression.ToString();
  }
  
  @Override
  public boolean equals(Object o)
  {
    TreeGroupingExpression tmpTreeGroupingExpression;
    // A null argument or one of another type gives false. Otherwise the internal expressions
    // decide equality.
    tmpTreeGroupingExpression = ((o instanceof TreeGroupingExpression)) ? (TreeGroupingExpression)o : null;
    if (tmpTreeGroupingExpression == null) {
      return false;
    }
    return this.netExpression.Equals(tmpTreeGroupingExpression.netExpression);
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
      TypeRegistry.register(TreeGroupingExpression.class, com.belnevo.server.internal.Data.Expressions.TreeGroupingExpression.class);
    }
    
    /**
     * Null gives null, a TreeGroupingExpression gives its netExpression, and any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object value)
    {
      Object returnValue;
      if (value == null) {
        return null;
      }
      if ((value instanceof TreeGroupingExpression)) {
        returnValue = ((TreeGroupingExpression)value).netExpression;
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
      // An internal expression already linked to a wrapper yields that wrapper.
      if (((value instanceof com.belnevo.server.internal.Data.Expressions.TreeGroupingExpression)) && (((com.belnevo.server.internal.Data.Expressions.TreeGroupingExpression)value).mApiObject != null)) {
        returnValue = ((com.belnevo.server.internal.Data.Expressions.TreeGroupingExpression)value).mApiObject;
      } else if ((value instanceof com.belnevo.server.internal.Data.Expressions.TreeGroupingExpression)) {
        // An internal expression that was never wrapped gets a new wrapper, whose constructor sets
        // the back-link.
        returnValue = new TreeGroupingExpression((com.belnevo.server.internal.Data.Expressions.TreeGroupingExpression)value);
      } else {
        throw new IllegalArgumentException();
      }
      return returnValue;
    }
    
    public static ObjectResolver getResolver()
    {
      ObjectResolver returnValue;
      // The first call creates the instance, and later calls return the same one.
      if (resolver == null) {
        resolver = new Resolver();
      }
      returnValue = resolver;
      return returnValue;
    }
  }
}
