/*
 * Adapts a reflectively bound method to IFilteringCondition. matches passes a data item and a
 * DataFieldCollection to the FilterInvoker, which checks the arguments, calls the target and
 * returns its boolean answer. The invoker can be bound to a method on an instance or found by
 * class name; either way the target must accept (Object, DataFieldCollection).
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DelegateException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class FilteringCondition extends com.belnevo.sfxnet.System.Object implements IFilteringCondition
   {
   /**
    * Null after the private constructor; matches dereferences it, so it must be set first.
    */
   private FilterInvoker invoker = null;

   private FilteringCondition()
      {
      }

   public FilteringCondition(FilterInvoker invoker)
      {
      setInvoker(invoker);
      }

   public FilterInvoker getInvoker()
      {
      return invoker;
      }

   public void setInvoker(FilterInvoker value)
      {
      invoker = value;
      }

   public boolean matches(com.belnevo.sfxnet.System.Object data, DataFieldCollection fields)
      {
      return getInvoker().matches(data, fields);
      }

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
   {
   	super._shallowCopyFrom(((FilteringCondition)other));
   	// The two conditions share the invoker; it is not cloned.
   	invoker = ((FilteringCondition)other).invoker;
   	return this;
   }
   public static Assembly GetAssembly()
   {
    		return new BelneVo_WebForms_Data_8();
    }

    public static class FilterInvoker
      extends MethodDelegate
      {
   	   /**
   	    * Used by Clone to copy the binding through the MethodDelegate copy constructor.
   	    */
   	   protected FilterInvoker(FilterInvoker invoker)
	      {
	      super(invoker);
	      }

      public FilterInvoker(Object instance, String methodName)
         {
         super(instance, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, DataFieldCollection.class });
         }

      public FilterInvoker(String className, String methodName)
         {
         super(className, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, DataFieldCollection.class });
         }

      public boolean matches(Object ... tparams) throws DelegateException
         {
         checkArguments(tparams);
         // The base class's invokeBoolean turns the target's result into a boolean.
         return invokeBoolean(tparams);
         }

      public com.belnevo.sfxnet.System.Object Clone()
         {
         return new FilterInvoker(this);
         }
   	}
   }
