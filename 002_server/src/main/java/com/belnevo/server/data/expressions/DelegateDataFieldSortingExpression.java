/*
 * Lets Java code supply the sort key for one item and one field as a listener, and plugs that
 * listener into an internal DataFieldSortingExpression. Two adapters are nested in the listener
 * interface. DelegateImpl turns a Java listener into an internal FieldSortingInvoker that calls
 * back into it, and ListenerImpl presents an internal invoker as a Java listener. Adapters and
 * internal objects record their counterpart in mApiObject, so converting back returns the existing
 * partner instead of wrapping again. The outer class holds the internal expression and converts
 * items, fields and comparable results at each call.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DataField;
import com.belnevo.server.internal.data.DataFieldSortingExpression;
import com.belnevo.server.internal.data.DataFieldSortingExpression.FieldSortingInvoker;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.internal.IResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

import java.util.EventListener;

public class DelegateDataFieldSortingExpression implements IDataFieldSortingExpression
{
  /**
   * Callback that returns the sort key for a single item and field.
   */
  public interface SortingDelegateListener extends EventListener
  {
    Comparable sortingDelegate(Object item, DataField field);

    /**
     * Converts between Java listeners and internal FieldSortingInvoker objects.
     */
    static class Resolver implements IResolver
    {
      private static IResolver resolver = null;

      /**
       * A ListenerImpl gives back the invoker it wraps, so a round trip returns the original
       * invoker. Any other listener gets a new DelegateImpl each time, so passing the same
       * listener twice builds two invokers. Null maps to null.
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
       * own listener. Otherwise a ListenerImpl is created and records itself on the invoker. A
       * value that is not a FieldSortingInvoker fails with ClassCastException at the cast.
       */
      public static Object getAPIObject(Object value)
      {
        if(value == null)
        {
          return null;
        }
        else if(value instanceof FieldSortingInvoker && ((FieldSortingInvoker)value).mApiObject != null)
        {
          return ((FieldSortingInvoker)value).mApiObject;
        }
        else
        {
          return new ListenerImpl((FieldSortingInvoker)value);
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
     * Java view of an internal invoker; each call goes through the invoker's Invoke.
     */
    class ListenerImpl implements SortingDelegateListener
    {
      private FieldSortingInvoker delegate = null;

      private ListenerImpl(FieldSortingInvoker delegate)
      {
        this.delegate = delegate;
        // Recording this wrapper on the invoker lets later getAPIObject calls return the same
        // ListenerImpl.
        delegate.mApiObject = this;
      }

      public Comparable sortingDelegate(Object item, DataField field)
      {
        // The item and the field are converted to their internal forms, and the internal
        // IComparable result is converted back to a Java Comparable.
        return IComparable.Resolver.getAPIObject(this.delegate.Invoke(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(item), (com.belnevo.server.internal.Data.DataField)DataField.Resolver.getNETObject(field)));
      }
    }

    /**
     * Internal invoker that forwards each call to the Java listener kept in mApiObject.
     */
    class DelegateImpl extends FieldSortingInvoker
    {
      private DelegateImpl(SortingDelegateListener listener)
      {
        // the invoker calls forward2Listener on this instance
        super(null, "forward2Listener");
        // The target is set here rather than passed to super, because Java does not allow this in
        // the arguments of a superclass constructor call.
        this.target = this;
        // getListener reads this listener, and Resolver.getAPIObject returns it for this invoker.
        this.mApiObject = listener;
      }

      private SortingDelegateListener getListener()
      {
        return (SortingDelegateListener)this.mApiObject;
      }

      /**
       * Converts the internal item and field to Java objects, asks the listener for a key, and
       * converts that key back to an internal IComparable.
       */
      public IComparable forward2Listener(com.belnevo.sfxnet.System.Object item, com.belnevo.server.internal.Data.DataField field)
      {
        return IComparable.Resolver.getNETObject(this.getListener().sortingDelegate(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(item), (DataField)DataField.Resolver.getAPIObject(field)));
      }
    }
  }

  static
  {
    // Registers the public/internal pairing when the class loads.
    DelegateDataFieldSortingExpression.Resolver.init();
  }

  /**
   * The internal expression this wrapper delegates to; its mApiObject points back to this wrapper.
   */
  protected DataFieldSortingExpression sortingExpression = null;

  public DelegateDataFieldSortingExpression(SortingDelegateListener listener)
  {
    // The listener is turned into an invoker first, and the resulting internal expression is
    // wrapped by the constructor that takes a DataFieldSortingExpression.
    this(new DataFieldSortingExpression((DataFieldSortingExpression.FieldSortingInvoker)SortingDelegateListener.Resolver.getNETObject(listener)));
  }

  /**
   * Returns the original listener when the invoker is a DelegateImpl, otherwise the ListenerImpl
   * recorded on the invoker or a new one.
   */
  public SortingDelegateListener getDelegate()
  {
    return (SortingDelegateListener)SortingDelegateListener.Resolver.getAPIObject(this.sortingExpression.getInvoker());
  }

  /**
   * A null listener resolves to null, so setInvoker receives null.
   */
  public void setDelegate(SortingDelegateListener listener)
  {
    this.sortingExpression.setInvoker((DataFieldSortingExpression.FieldSortingInvoker)SortingDelegateListener.Resolver.getNETObject(listener));
  }

  /**
   * The internal expression computes the key for this item and field, and the result is converted
   * back to a Java Comparable.
   */
  public Comparable evaluate(Object item, DataField field)
  {
    return IComparable.Resolver.getAPIObject(this.sortingExpression.compareByField(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(item), (com.belnevo.server.internal.Data.DataField)DataField.Resolver.getNETObject(field)));
  }

  /**
   * Same as the DataField overload, but DataField.createReference builds the internal field from
   * its name, so no public DataField is needed.
   */
  public Comparable evaluate(Object item, String fieldName)
  {
    return IComparable.Resolver.getAPIObject(this.sortingExpression.compareByField(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(item), com.belnevo.server.internal.Data.DataField.createReference(fieldName)));
  }

  /**
   * Records this wrapper on the internal expression, so Resolver.getAPIObject returns it rather
   * than a fresh wrapper.
   */
  public DelegateDataFieldSortingExpression(DataFieldSortingExpression expression)
  {
    this.sortingExpression = expression;
    expression.mApiObject = this;
  }

  public String toString()
  {
    return this.sortingExpression.ToString();
  }

  /**
   * Equality is decided by the internal expressions; null or another type gives false.
   */
  public boolean equals(Object other)
  {
    DelegateDataFieldSortingExpression expression = other instanceof DelegateDataFieldSortingExpression?(DelegateDataFieldSortingExpression)other:null;
    return expression == null?false:this.sortingExpression.Equals(expression.sortingExpression);
  }

  /**
   * Converts between this wrapper and DataFieldSortingExpression.
   */
  public static class Resolver implements IResolver
  {
    private static IResolver resolver = null;

    public static void init()
    {
      ResolverRegistry.register(DelegateDataFieldSortingExpression.class, DataFieldSortingExpression.class);
    }

    /**
     * Null maps to null and a wrapper maps to its internal expression; any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object value)
    {
      if(value == null)
      {
        return null;
      }
      else if(value instanceof DelegateDataFieldSortingExpression)
      {
        return ((DelegateDataFieldSortingExpression)value).sortingExpression;
      }
      else
      {
        throw new IllegalArgumentException();
      }
    }

    /**
     * Returns the recorded wrapper when there is one. Otherwise it builds a new wrapper, whose
     * constructor records itself on the expression. A non-matching type throws
     * IllegalArgumentException.
     */
    public static Object getAPIObject(Object value)
    {
      if(value == null)
      {
        return null;
      }
      else if(value instanceof DataFieldSortingExpression && ((DataFieldSortingExpression)value).mApiObject != null)
      {
        return ((DataFieldSortingExpression)value).mApiObject;
      }
      else if(value instanceof DataFieldSortingExpression)
      {
        return new DelegateDataFieldSortingExpression((DataFieldSortingExpression)value);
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
