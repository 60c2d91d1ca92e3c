package com.belnevo.server.internal;

import com.belnevo.sfxnet.internal.DelegateBase;
import com.belnevo.sfxnet.internal.ScriptException;

/*
 * A delegate that refers to a method of a target object or of a type.
 */
public class MethodDelegate<T> extends DelegateBase {

    /**
     * The copy constructor.
     * 
     * @param other The object to be copied.
     */
    protected MethodDelegate(MethodDelegate other) {
        super(other);
    }

    /**
     * Creates a new instance of MethodDelegate class for the specified target and method.
     * 
     * @param target The target the method
     * @param method The method
     */
    public MethodDelegate(Object target, String method) {
        super(target, method);
    }

    /**
     * Creates a new instance of MethodDelegate class using static type name.
     * 
     * @param typeName The name of a type of object.
     * @param method The static method.
     */
    public MethodDelegate(String typeName, String method) {
        super(typeName, method);
    }

    /**
     * Invokes the method which represented by this instance.
     * 
     * @param parameters The parameters to be passed to the event or method.
     * 
     * @throws ScriptException
     */
    public void Invoke(Object ... parameters) throws ScriptException {
        // Both steps receive the same parameter array, and preparation always runs first.
        this.prepareInvocation(parameters);
        this.performInvocation(parameters);
    }

    public com.belnevo.sfxnet.System.Object Clone() {
        // The copy constructor produces a separate delegate for the same target and method.
        return new MethodDelegate<>(this);
    }

}
