/*
 * Wraps an internal Abs operation over a Double operand as a public unary expression and evaluates
 * it for a given object. A constructor either creates a fresh internal Abs, possibly around an
 * operand converted by IOperand_1.Resolver, or wraps an existing one passed to UnaryOperation.
 * Every other method reads the operation back by casting the inherited internalOperation field.
 * The nested Resolver converts between the wrapper and the internal Abs, and class loading
 * registers that pair with ResolverRegistry.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

public final class Abs extends UnaryOperation<Double, Double>
{
    static
    {
        Resolver.init();
    }
    
    public Abs()
    {
        this(new com.belnevo.server.internal.Data.Expressions.Abs());
    }

    /**
     * The operand is unwrapped before the internal Abs is built, so the internal Abs receives the
     * internal operand rather than the wrapper.
     */
    public Abs(IOperand_1<Double> operand)
    {
        this(new com.belnevo.server.internal.Data.Expressions.Abs((com.belnevo.server.internal.Data.Expressions.IOperand_1) com.belnevo.server.data.expressions.IOperand_1.Resolver.getNETObject(operand)));
    }
    
    public Double getTypedValue(Object objectToCheck)
    {
        // The object is converted by the sfxnet System.Object resolver, and the internal absValue
        // computes the Double result against it.
        return ((com.belnevo.server.internal.Data.Expressions.Abs)this.internalOperation).absValue(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(objectToCheck));
    }
    
    public Abs(com.belnevo.server.internal.Data.Expressions.Abs internalOperation)
    {
        // Hands the internal object to UnaryOperation; the casts in this class read it back as
        // internalOperation.
        super(internalOperation);
    }

    
    public String toString()
    {
        return ((com.belnevo.server.internal.Data.Expressions.Abs)this.internalOperation).ToString();
    }
    
    public boolean equals(Object obj)
    {
        Abs _obj = obj instanceof Abs ? (Abs)obj : null;
        if(_obj == null)
        {
            return false;
        }
        // Non-Abs arguments, null included, give false; otherwise the two internal operations
        // decide equality.
        return ((com.belnevo.server.internal.Data.Expressions.Abs)this.internalOperation).Equals(((com.belnevo.server.internal.Data.Expressions.Abs)_obj.internalOperation));
    }
    
    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver instance = null;
        
        public static void init()
        {
            ResolverRegistry.register(Abs.class, com.belnevo.server.internal.Data.Expressions.Abs.class);
        }

        /**
         * Returns the internal Abs held as internalOperation; null gives null and other types
         * throw IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            else if (apiObject instanceof Abs)
            {
                return (com.belnevo.server.internal.Data.Expressions.Abs)((Abs)apiObject).internalOperation;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        
        /**
         * A cached mApiObject is returned as it is; without one, a new Abs wrapper is built around
         * the internal object.
         */
        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
            {
                return null;
            }
            else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Abs && ((com.belnevo.server.internal.Data.Expressions.Abs)netObject).mApiObject != null)
            {
                return ((com.belnevo.server.internal.Data.Expressions.Abs)netObject).mApiObject;
            }
            else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Abs)
            {
                return new Abs((com.belnevo.server.internal.Data.Expressions.Abs)netObject);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
            
        /**
         * Forwards to the static method so the singleton can serve through ObjectResolver.
         */
        public Object getNetObject(Object apiObject)
        {
             return getNETObject(apiObject);
        }
            
        public Object getApiObject(Object netObject)
        {
             return getAPIObject(netObject);
        }
            
        /**
         * The first call creates the singleton, and later calls reuse it.
         */
        public static ObjectResolver getResolver()
        {
            if (instance == null)
            {
                instance = new Abs.Resolver();
            }
            return instance;
        }
    }
}
