/*
 * Wraps a method, either bound to a target object or found by class name, that is declared with a
 * single DataField parameter, so it can be run as a callback; Clone copies the delegate through
 * the protected copy constructor.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Data.DataField;
import com.belnevo.sfxnet.internal.DelegateInvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class DataFieldInvoker extends MethodDelegate {
  protected DataFieldInvoker(DataFieldInvoker source) {
    super(source);
  }

  public DataFieldInvoker(Object target, String methodDecl) {
    super(target, methodDecl, new Class[] { DataField.class });
  }

  public DataFieldInvoker(String className, String methodDecl) {
    super(className, methodDecl, new Class[] { DataField.class });
  }

  /**
   * Arguments are checked before the call is made, and nothing is returned to the caller.
   */
  public void Invoke(Object... args) throws DelegateInvocationException {
    checkArguments(args);
    invokeVoid(args);
  }

  public com.belnevo.sfxnet.System.Object Clone() {
    DataFieldInvoker copy = new DataFieldInvoker(this);
    return copy;
  }
}
