/*
 * Wraps an internal Addition operation over two Double operands as a public binary expression and
 * evaluates it for an object. A constructor builds a fresh internal Addition, optionally from left
 * and right operands unwrapped by IOperand_1.Resolver, or wraps an existing one through
 * BinaryOperation. The remaining methods cast the inherited internalOperation back to the internal
 * Addition. The nested Resolver maps between the wrapper and the internal object, and loading the
 * class registers that pair with ResolverRegistry.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

public final class Addition extends BinaryOperation<Double, Double>
{
    /**
     * Registration happens once, when Addition is first initialized.
     */
    static
    {
        Resolver.init();
    }
    
    public Addition()
    {
        this(new com.belnevo.server.internal.Data.Expressions.Addition());
    }

    /**
     * Both operands are unwrapped and passed to the internal constructor in the same left and
     * right positions, so swapping the arguments here swaps them internally too.
     */
    public Addition(IOperand_1<Double> leftOperand, IOperand_1<Double> rightOperand)
    {
        this(new com.belnevo.server.internal.Data.Expressions.Addition((com.belnevo.server.internal.Data.Expressions.IOperand_1) com.belnevo.server.data.expressions.IOperand_1.Resolver.getNETObject(leftOperand),
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) com.belnevo.server.data.expressions.IOperand_1.Resolver.getNETObject(rightOperand)));
    }

    public Double getTypedValue(Object objectToCheck)
    {
        // Converts the object through the sfxnet System.Object resolver and lets the internal sum
        // compute the Double result from it.
        return ((com.belnevo.server.internal.Data.Expressions.Addition)this.internalOperation).sum(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(objectToCheck));
    }
    
    public Addition(com.belnevo.server.internal.Data.Expressions.Addition internalOperation)
    {
        // The internal object goes to BinaryOperation, where the casts below find it as
        // internalOperation.
        super(internalOperation);
    }

    
    public String toString()
    {
        return ((com.belnevo.server.internal.Data.Expressions.Addition)this.internalOperation).ToString();
    }
    
    public boolean equals(Object obj)
    {
        Addition _obj = obj instanceof Addition ? (Addition)obj : null;
        if(_obj == null)
        {
            return false;
        }
        // Only another Addition can be equal, and the comparison is left to the two internal
        // operations.
        return ((com.belnevo.server.internal.Data.Expressions.Addition)this.internalOperation).Equals(((com.belnevo.server.internal.Data.Expressions.Addition)_obj.internalOperation));
    }
    
    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver instance = null;
        
        public static void init()
        {
            ResolverRegistry.register(Addition.class, com.belnevo.server.internal.Data.Expressions.Addition.class);
        }

        /**
         * Unwraps to the internal Addition; null gives null and other types throw
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            else if (apiObject instanceof Addition)
            {
                return (com.belnevo.server.internal.Data.Expressions.Addition)((Addition)apiObject).internalOperation;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        
        /**
         * Prefers the wrapper cached in mApiObject and otherwise creates a new Addition around the
         * internal object; non-Addition input throws IllegalArgumentException.
         */
        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
            {
                return null;
            }
            else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Addition && ((com.belnevo.server.internal.Data.Expressions.Addition)netObject).mApiObject != null)
            {
                return ((com.belnevo.server.internal.Data.Expressions.Addition)netObject).mApiObject;
            }
            else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.Addition)
            {
                return new Addition((com.belnevo.server.internal.Data.Expressions.Addition)netObject);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
            
        /**
         * Instance forwarders that let the shared resolver instance be used through
         * ObjectResolver.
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
         * Resolver singleton, created lazily on the first call and reused afterwards.
         */
        public static ObjectResolver getResolver()
        {
            if (instance == null)
            {
                instance = new Addition.Resolver();
            }
            return instance;
        }
    }
}
