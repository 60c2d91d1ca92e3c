/*
 * Lets Java code supply the sort key for an item, given its whole field collection, and plugs that
 * listener into an internal SortingExpression. DelegateImpl turns a Java listener into an internal
 * CollectionSortingInvoker that calls back into it, and ListenerImpl presents such an invoker as a
 * Java listener. Each side records its counterpart in mApiObject, so conversions return existing
 * partners rather than new wrappers. The outer class converts the item and fields on the way in
 * and the comparable key on the way out.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DataFieldCollection;
import com.belnevo.server.internal.data.SortingExpression;
import com.belnevo.server.internal.data.SortingExpression.CollectionSortingInvoker;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.internal.IResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

import java.util.EventListener;

public class DelegateSortingExpression implements ISortingExpression
{
  /**
   * Callback returning the sort key for one item, given its field collection.
   */
  public interface SortingDelegateListener extends EventListener
  {
    Comparable sortingDelegate(Object item, DataFieldCollection fields);

    /**
     * Converts between Java listeners and internal CollectionSortingInvoker objects.
     */
    static class Resolver implements IResolver
    {
      private static IResolver resolver = null;

      /**
       * A ListenerImpl returns the invoker it wraps. Any other listener gets a fresh DelegateImpl
       * on every call, so converting the same listener twice yields two invokers. Null maps to
       * null.
       */
      public static Object getNETObject(Object value)
      {
        if(value == null)
        {
          return null;
        }
        else if(value instanceof ListenerImpl)
        {
          return ((ListenerImpl)value).delegate;
        }
        else
        {
          return new DelegateImpl((SortingDelegateListener)value);
        }
      }

      /**
       * An invoker with a recorded partner returns it, which for a DelegateImpl is the caller's
       * listener. Otherwise a ListenerImpl is created and records itself on the invoker. A value
       * that is not a CollectionSortingInvoker fails at the cast with ClassCastException.
       */
      public static Object getAPIObject(Object value)
      {
        if(value == null)
        {
          return null;
        }
        else if(value instanceof CollectionSortingInvoker && ((CollectionSortingInvoker)value).mApiObject != null)
        {
          return ((CollectionSortingInvoker)value).mApiObject;
        }
        else
        {
          return new ListenerImpl((CollectionSortingInvoker)value);
        }
      }

      public Object getNetObject(Object value)
      {
        return getNETObject(value);
      }

      public Object getApiObject(Object value)
      {
        return getAPIObject(value);
      }

      public static IResolver getResolver()
      {
        if(resolver == null)
        {
          resolver = new Resolver();
        }

        return resolver;
      }
    }

    /**
     * Java view of an internal invoker; calls go through its Invoke.
     */
    class ListenerImpl implements SortingDelegateListener
    {
      private CollectionSortingInvoker delegate = null;

      private ListenerImpl(CollectionSortingInvoker delegate)
      {
        this.delegate = delegate;
        // Recording this wrapper lets later getAPIObject calls return the same ListenerImpl.
        delegate.mApiObject = this;
      }

      public Comparable sortingDelegate(Object item, DataFieldCollection fields)
      {
        // Item and fields are converted to their internal forms, and the internal IComparable is
        // converted back to a Java Comparable.
        return IComparable.Resolver.getAPIObject(this.delegate.Invoke(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(item), (com.belnevo.server.internal.Data.DataFieldCollection)DataFieldCollection.Resolver.getNETObject(fields)));
      }
    }

    /**
     * Internal invoker that forwards each call to the Java listener kept in mApiObject.
     */
    class DelegateImpl extends CollectionSortingInvoker
    {
      private DelegateImpl(SortingDelegateListener listener)
      {
        // the invoker calls forward2Listener on this instance
        super(null, "forward2Listener");
        // Set here because Java does not allow this in the arguments of the superclass constructor
        // call.
        this.target = this;
        // getListener reads this listener, and Resolver.getAPIObject hands it back for this
        // invoker.
        this.mApiObject = listener;
      }

      private SortingDelegateListener getListener()
      {
        return (SortingDelegateListener)this.mApiObject;
      }

      /**
       * Converts the internal item and fields to Java objects, gets the key from the listener, and
       * converts it to an internal IComparable.
       */
      public IComparable forward2Listener(com.belnevo.sfxnet.System.Object item, com.belnevo.server.internal.Data.DataFieldCollection fields)
      {
        return IComparable.Resolver.getNETObject(this.getListener().sortingDelegate(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(item), (DataFieldCollection)DataFieldCollection.Resolver.getAPIObject(fields)));
      }
    }
  }

  static
  {
    // Registers the public/internal pairing when the class loads.
    DelegateSortingExpression.Resolver.init();
  }

  /**
   * The internal expression this wrapper delegates to; its mApiObject points back to this wrapper.
   */
  protected SortingExpression sortingExpression = null;

  public DelegateSortingExpression(SortingDelegateListener listener)
  {
    // The listener becomes an invoker first, and the new internal expression is wrapped by the
    // constructor that takes a SortingExpression.
    this(new SortingExpression((SortingExpression.CollectionSortingInvoker)SortingDelegateListener.Resolver.getNETObject(listener)));
  }

  public SortingDelegateListener getDelegate()
  {
    // Returns the original listener when the invoker is a DelegateImpl, otherwise a ListenerImpl
    // around the internal invoker.
    return (SortingDelegateListener)SortingDelegateListener.Resolver.getAPIObject(this.sortingExpression.getInvoker());
  }

  public void setDelegate(SortingDelegateListener listener)
  {
    // A null listener resolves to null, so setInvoker receives null.
    this.sortingExpression.setInvoker((SortingExpression.CollectionSortingInvoker)SortingDelegateListener.Resolver.getNETObject(listener));
  }

  public Comparable evaluate(Object item, DataFieldCollection fields)
  {
    // The internal compare produces the key for the converted item and fields, and the key is
    // turned back into a Java Comparable.
    return IComparable.Resolver.getAPIObject(this.sortingExpression.compare(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(item), (com.belnevo.server.internal.Data.DataFieldCollection)DataFieldCollection.Resolver.getNETObject(fields)));
  }

  public DelegateSortingExpression(SortingExpression expression)
  {
    this.sortingExpression = expression;
    // Records this wrapper so Resolver.getAPIObject returns it instead of a new one.
    expression.mApiObject = this;
  }

  public String toString()
  {
    return this.sortingExpression.ToString();
  }

  /**
   * Equal when the internal expressions are equal; null or another type gives false.
   */
  public boolean equals(Object other)
  {
    DelegateSortingExpression expression = other instanceof DelegateSortingExpression?(DelegateSortingExpression)other:null;
    return expression == null?false:this.sortingExpression.Equals(expression.sortingExpression);
  }

  public static class Resolver implements IResolver
  {
    private static IResolver resolver = null;

    public static void init()
    {
      // Pairs the wrapper class with SortingExpression in the registry.
      ResolverRegistry.register(DelegateSortingExpression.class, SortingExpression.class);
    }

    /**
     * Null maps to null and a wrapper maps to its internal expression; other types throw
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object value)
    {
      if(value == null)
      {
        return null;
      }
      else if(value instanceof DelegateSortingExpression)
      {
        return ((DelegateSortingExpression)value).sortingExpression;
      }
      else
      {
        throw new IllegalArgumentException();
      }
    }

    /**
     * Reuses the recorded wrapper, otherwise builds one that records itself; other types throw
     * IllegalArgumentException.
     */
    public static Object getAPIObject(Object value)
    {
      if(value == null)
      {
        return null;
      }
      else if(value instanceof SortingExpression && ((SortingExpression)value).mApiObject != null)
      {
        return ((SortingExpression)value).mApiObject;
      }
      else if(value instanceof SortingExpression)
      {
        return new DelegateSortingExpression((SortingExpression)value);
      }
      else
      {
        throw new IllegalArgumentException();
      }
    }

    public Object getNetObject(Object value)
    {
      return getNETObject(value);
    }

    public Object getApiObject(Object value)
    {
      return getAPIObject(value);
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static IResolver getResolver()
    {
      if(resolver == null)
      {
        resolver = new Resolver();
      }

      return resolver;
    }
  }
}
