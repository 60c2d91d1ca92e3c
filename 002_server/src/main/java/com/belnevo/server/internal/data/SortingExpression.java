/*
 * Turns a data item and a DataFieldCollection into an IComparable sort key by calling a
 * reflectively bound method through the nested CollectionSortingInvoker. The invoker is bound, by
 * instance or by class name, to a method taking (Object, DataFieldCollection). compare forwards
 * its two arguments and returns the method's result. The expression holds only the invoker, so it
 * must be set before compare is called.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.Expressions.ISortingExpression;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DelegateException;
import com.belnevo.sfxnet.internal.MethodDelegate;

import java.lang.reflect.Method;

public class SortingExpression extends com.belnevo.sfxnet.System.Object implements ISortingExpression
   {
   /**
    * Null after the private constructor, so compare needs a later setInvoker.
    */
   private CollectionSortingInvoker invoker = null;

   private SortingExpression()
      {
      }

   public SortingExpression(CollectionSortingInvoker invoker)
      {
      setInvoker(invoker);
      }

   public CollectionSortingInvoker getInvoker()
      {
      return invoker;
      }

   public void setInvoker(CollectionSortingInvoker value)
      {
      invoker = value;
      }

   public IComparable compare(com.belnevo.sfxnet.System.Object item, DataFieldCollection fields)
      {
      return getInvoker().Invoke(item, fields);
      }

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
   {
   	super._shallowCopyFrom(((SortingExpression)other));
   	// The copy reuses the same invoker object.
   	invoker = ((SortingExpression)other).invoker;
   	return this;
   }
   public static Assembly GetAssembly()
   {
    		return new BelneVo_WebForms_Data_8();
    }

    public static class CollectionSortingInvoker
      extends MethodDelegate
      {
	      /**
	       * Used by Clone so that a copy keeps the same target binding.
	       */
	      protected CollectionSortingInvoker(CollectionSortingInvoker invoker)
	      {
	      super(invoker);
	      }

      public CollectionSortingInvoker(Object instance, String methodName)
         {
         super(instance, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, DataFieldCollection.class });
         }

      public CollectionSortingInvoker(String className, String methodName)
         {
         super(className, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, DataFieldCollection.class });
         }

      public IComparable Invoke(Object ... tparams) throws DelegateException
         {
         // The base class validates the arguments before any reflective call is made.
         checkArguments(tparams);
         return invokeMethod(tparams);
         }

      private IComparable invokeMethod(Object ... tparams) throws DelegateException
         {
         return callMethod(instance, method, tparams);
         }

      private IComparable callMethod(Object instance, Method target, Object ... tparams) throws DelegateException
         {
         IComparable result = null;
         if (target != null) {
        	 try {
        		 // Because the cast sits inside the try, a non-IComparable result is wrapped in a
        		 // DelegateException, as are exceptions thrown by the target; a null result passes
        		 // through.
        		 result = (IComparable)target.invoke(instance, tparams);
        	 }
        	 catch (Exception ex) {
        		 throw new DelegateException(ex);
        	 }
         }
         else
         {
        	 // Thrown when binding found no method with the required signature.
        	 throw new DelegateException("Trying to call non-existant method on " + instance);
         }

         return result;

         }

      public com.belnevo.sfxnet.System.Object Clone()
         {
         return new CollectionSortingInvoker(this);
         }
   	}
   }
