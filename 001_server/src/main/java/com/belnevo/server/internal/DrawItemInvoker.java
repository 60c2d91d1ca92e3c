package com.belnevo.server.internal;

import com.belnevo.sfxnet.internal.DelegateBase;
import com.belnevo.sfxnet.internal.ScriptException;

/**
 * Delegate for handlers taking a sender and a {@link DrawItemEventArgs}.
 */

public class DrawItemInvoker extends DelegateBase {

    protected DrawItemInvoker(DrawItemInvoker other) {
        super(other);
    }
    
    /**
     * Initializes a new instance bound to a method of the given object.
     */
    public DrawItemInvoker(Object obj, String funcName) {
        // The parameter types given to the base describe handlers that take a System.Object sender
        // and a DrawItemEventArgs.
        super(obj, funcName, new Class[] {com.belnevo.sfxnet.System.Object.class, DrawItemEventArgs.class});
    }
    
    /**
     * Initializes a new instance bound to a method by name.
     */
    public DrawItemInvoker(String objName, String funcName) {
        super(objName, funcName, new Class[] {com.belnevo.sfxnet.System.Object.class, DrawItemEventArgs.class});
    }
    
    /**
     * Invokes the delegate with the given arguments.
     */
    public void Invoke(Object ...params) throws ScriptException {
        // Arguments are checked before the target is invoked.
        checkArguments(params);
        invokeTarget(params);        
    }
    
    /**
    * Creates a copy of this delegate.
    */
    public com.belnevo.sfxnet.System.Object Clone() {
        // A clone is built through the copy constructor, so it has the same binding as this
        // delegate.
        return new DrawItemInvoker(this);
    }    
    
}
