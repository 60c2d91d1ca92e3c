/*
 * Lets Java code decide with a listener whether an item passes a filter, and plugs that listener
 * into an internal FilteringCondition. DelegateImpl adapts a Java listener into an internal
 * FilterInvoker that calls back into it, and ListenerImpl adapts an internal invoker into a Java
 * listener. Both adapters record their counterpart in mApiObject, so converting back returns the
 * same partner. The outer class holds the internal condition, converts the item and field
 * collection on each call, and returns the boolean unchanged.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DataFieldCollection;
import com.belnevo.server.internal.data.FilteringCondition;
import com.belnevo.server.internal.data.FilteringCondition.FilterInvoker;
import com.belnevo.sfxnet.internal.IResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

import java.util.EventListener;

public class DelegateFilteringCondition implements IFilteringCondition
{
  /**
   * Callback that returns true when the item passes, given the item and the collection of its
   * fields.
   */
  public interface FilteringDelegateListener extends EventListener
  {
    boolean filteringDelegate(Object item, DataFieldCollection fields);

    /**
     * Converts between Java filtering listeners and internal FilterInvoker objects.
     */
    static class Resolver implements IResolver
    {
      private static IResolver resolver = null;

      /**
       * A ListenerImpl yields its wrapped invoker. Any other listener is wrapped in a new
       * DelegateImpl on every call, so the same listener passed twice gives two invokers. Null
       * maps to null.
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
          return new DelegateImpl((FilteringDelegateListener)value);
        }
      }

      /**
       * Returns the partner recorded on the invoker when present, which for a DelegateImpl is the
       * listener the caller supplied. Otherwise a ListenerImpl is built and records itself on the
       * invoker. A value that is not a FilterInvoker fails at the cast with ClassCastException.
       */
      public static Object getAPIObject(Object value)
      {
        if(value == null)
        {
          return null;
        }
        else if(value instanceof FilterInvoker && ((FilterInvoker)value).mApiObject != null)
        {
          return ((FilterInvoker)value).mApiObject;
        }
        else
        {
          return new ListenerImpl((FilterInvoker)value);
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
     * Java view of an internal invoker; each call is answered by the invoker's matches.
     */
    class ListenerImpl implements FilteringDelegateListener
    {
      private FilterInvoker delegate = null;

      private ListenerImpl(FilterInvoker delegate)
      {
        this.delegate = delegate;
        // Recording this wrapper lets later getAPIObject calls return the same ListenerImpl.
        delegate.mApiObject = this;
      }

      public boolean filteringDelegate(Object item, DataFieldCollection fields)
      {
        // The item and the fields are converted to their internal forms; the boolean needs no
        // conversion back.
        return this.delegate.matches(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(item), (com.belnevo.server.internal.Data.DataFieldCollection)DataFieldCollection.Resolver.getNETObject(fields));
      }
    }

    /**
     * Internal invoker that forwards each match test to the Java listener held in mApiObject.
     */
    class DelegateImpl extends FilterInvoker
    {
      private DelegateImpl(FilteringDelegateListener listener)
      {
        // the invoker calls forward2Listener on this instance
        super(null, "forward2Listener");
        // Set after super because Java does not allow this in the arguments of the superclass
        // constructor call.
        this.target = this;
        // getListener reads this field, and Resolver.getAPIObject returns it for this invoker.
        this.mApiObject = listener;
      }

      private FilteringDelegateListener getListener()
      {
        return (FilteringDelegateListener)this.mApiObject;
      }

      /**
       * Converts the internal item and fields to Java objects and returns the listener's answer as
       * is.
       */
      public boolean forward2Listener(com.belnevo.sfxnet.System.Object item, com.belnevo.server.internal.Data.DataFieldCollection fields)
      {
        return this.getListener().filteringDelegate(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(item), (DataFieldCollection)DataFieldCollection.Resolver.getAPIObject(fields));
      }
    }
  }

  static
  {
    // Registers the public/internal pairing when the class loads.
    DelegateFilteringCondition.Resolver.init();
  }

  /**
   * The internal condition this wrapper delegates to; its mApiObject points back here.
   */
  protected FilteringCondition condition = null;

  public DelegateFilteringCondition(FilteringDelegateListener listener)
  {
    // The listener becomes an invoker first, and the new internal condition is wrapped by the
    // constructor that takes a FilteringCondition.
    this(new FilteringCondition((FilteringCondition.FilterInvoker)FilteringDelegateListener.Resolver.getNETObject(listener)));
  }

  public FilteringDelegateListener getDelegate()
  {
    // Gives back the original listener when the invoker is a DelegateImpl, otherwise a
    // ListenerImpl around the internal invoker.
    return (FilteringDelegateListener)FilteringDelegateListener.Resolver.getAPIObject(this.condition.getInvoker());
  }

  public void setDelegate(FilteringDelegateListener listener)
  {
    // A null listener resolves to null, so setInvoker receives null.
    this.condition.setInvoker((FilteringCondition.FilterInvoker)FilteringDelegateListener.Resolver.getNETObject(listener));
  }

  public boolean evaluate(Object item, DataFieldCollection fields)
  {
    // The internal condition evaluates the converted item and fields.
    return this.condition.matches(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(item), (com.belnevo.server.internal.Data.DataFieldCollection)DataFieldCollection.Resolver.getNETObject(fields));
  }

  public DelegateFilteringCondition(FilteringCondition condition)
  {
    this.condition = condition;
    // Records this wrapper so Resolver.getAPIObject returns it instead of building another.
    condition.mApiObject = this;
  }

  public String toString()
  {
    return this.condition.ToString();
  }

  /**
   * Equal when the internal conditions are equal; null or another type gives false.
   */
  public boolean equals(Object other)
  {
    DelegateFilteringCondition condition = other instanceof DelegateFilteringCondition?(DelegateFilteringCondition)other:null;
    return condition == null?false:this.condition.Equals(condition.condition);
  }

  public static class Resolver implements IResolver
  {
    private static IResolver resolver = null;

    public static void init()
    {
      // Pairs the wrapper class with FilteringCondition in the registry.
      ResolverRegistry.register(DelegateFilteringCondition.class, FilteringCondition.class);
    }

    /**
     * Null maps to null and a wrapper maps to its internal condition; other types throw
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object value)
    {
      if(value == null)
      {
        return null;
      }
      else if(value instanceof DelegateFilteringCondition)
      {
        return ((DelegateFilteringCondition)value).condition;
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
      else if(value instanceof FilteringCondition && ((FilteringCondition)value).mApiObject != null)
      {
        return ((FilteringCondition)value).mApiObject;
      }
      else if(value instanceof FilteringCondition)
      {
        return new DelegateFilteringCondition((FilteringCondition)value);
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
