package com.belnevo.server.internal;

import com.belnevo.sfxnet.internal.DelegateBase;
import com.belnevo.sfxnet.internal.ScriptException;

/** 
 Delegate to a method that takes a sender and MenuItemEventArgs.
 
*/
public class ActionMethod extends DelegateBase {
    protected ActionMethod(ActionMethod value)
    {
        super(value);
    }
    
    // ******* //
    // Methods //
    // ******* //
    
    /** 
     Calls the method represented by the current instance of ActionMethod.
     
    */
    public void Invoke(Object ... attributes) throws ScriptException {
        
        beforeInvoke(attributes);
        invokeTarget(attributes);
        
    }
    
    
    public com.belnevo.sfxnet.System.Object Clone() {
        return new ActionMethod( this);
    }
    
    /** 
     Initializes a new instance of the ActionMethod class with the specified
     target and method name.
        @param target The target of the delegate.
        @param methodName A System.String containing the name of the method represented by the delegate.
     
    */
    public ActionMethod(Object target, String methodName)
    {
        super(target, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, MenuItemEventArgs.class });
    }
    
    /** 
     Initializes a new instance of the ActionMethod class with the specified
     assembly name and method name.
        @param assemblyName The name of the assembly which contains the specified method.
        @param methodName A System.String containing the name of the method represented by the delegate.
     
    */
    public ActionMethod(String assemblyName, String methodName)
    {
        super(assemblyName, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, MenuItemEventArgs.class });
    }
}
