/*
 * Method delegate for commands that return nothing: Invoke checks the arguments and calls the
 * bound target, discarding any result. Targets must take a framework Object and a SharedInstance.
 */
package com.belnevo.server.internal.data;

import com.belnevo.sfxnet.internal.DelegateException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class InvokeCommand
      extends MethodDelegate
      {
   	  protected InvokeCommand (InvokeCommand invoker)
   	  {
   		  super(invoker);
       }

      public InvokeCommand(Object instance, String methodName)
         {
         super(instance, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, SharedInstance.class });
         }

      public InvokeCommand(String className, String methodName)
         {
         super(className, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, SharedInstance.class });
         }

      public void Invoke(Object ... tparams) throws DelegateException
         {
         checkArguments(tparams);
         invokeVoid(tparams);
         }

      /**
       * Copies the binding through the protected copy constructor.
       */
      public com.belnevo.sfxnet.System.Object Clone()
         {
         return new InvokeCommand(this);
         }
	}
