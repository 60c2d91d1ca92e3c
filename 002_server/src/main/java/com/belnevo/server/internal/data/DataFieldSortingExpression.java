/*
 * Wraps a reflective method delegate so that a data item and one DataField can be turned into an
 * IComparable sort key. The nested FieldSortingInvoker binds a method, either on an instance or by
 * class name, whose parameters are (Object, DataField). compareByField forwards both arguments to
 * that method and returns its result. The expression only forwards calls, so the invoker must be
 * set before compareByField runs.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Expressions.IDataFieldSortingExpression;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DelegateException;
import com.belnevo.sfxnet.internal.MethodDelegate;

import java.lang.reflect.Method;

public class DataFieldSortingExpression extends com.belnevo.sfxnet.System.Object implements IDataFieldSortingExpression
   {
   /**
    * Null when built by the private constructor; compareByField dereferences it, so it must be set
    * first.
    */
   private FieldSortingInvoker invoker = null;

   private DataFieldSortingExpression()
      {
      }

   public DataFieldSortingExpression(FieldSortingInvoker invoker)
      {
      setInvoker(invoker);
      }

   public FieldSortingInvoker getInvoker()
      {
      return invoker;
      }

   public void setInvoker(FieldSortingInvoker value)
      {
      invoker = value;
      }

   public IComparable compareByField(com.belnevo.sfxnet.System.Object d, DataField field)
      {
      return getInvoker().Invoke(d, field);
      }

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
   {
   	super._shallowCopyFrom(((DataFieldSortingExpression)other));
   	// The copy shares the same invoker object rather than cloning it.
   	invoker = ((DataFieldSortingExpression)other).invoker;
   	return this;
   }
   public static Assembly GetAssembly()
   {
    		return new BelneVo_WebForms_Data_8();
    }

    public static class FieldSortingInvoker
      extends MethodDelegate
      {
   	  /**
   	   * Copy constructor used by Clone; the MethodDelegate base copies the binding.
   	   */
   	  protected FieldSortingInvoker(FieldSortingInvoker invoker)
	      {
	      super(invoker);
	      }

      public FieldSortingInvoker(Object instance, String methodName)
         {
         // These parameter types fix the signature the named method must have: a framework Object
         // and a DataField.
         super(instance, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, DataField.class });
         }

      public FieldSortingInvoker(String className, String methodName)
         {
         super(className, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, DataField.class });
         }

      public IComparable Invoke(Object ... tparams) throws DelegateException
         {
         // The base class checks the arguments before the reflective call is made.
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
        		 // The cast sits inside the try, so a method whose result is not IComparable
        		 // surfaces as a DelegateException wrapping the ClassCastException, just like any
        		 // exception the target throws; a null result is returned as null.
        		 result = (IComparable)target.invoke(instance, tparams);
        	 }
        	 catch (Exception ex) {
        		 throw new DelegateException(ex);
        	 }
         }
         else
         {
        	 // Reached when no method was resolved for the bound name and signature.
        	 throw new DelegateException("Trying to call non-existant method on " + instance);
         }

         return result;

         }

      public com.belnevo.sfxnet.System.Object Clone()
         {
         return new FieldSortingInvoker(this);
         }

   	}
   }
