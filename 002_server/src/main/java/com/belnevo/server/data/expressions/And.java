/*
 * Wraps an internal And operation over two Boolean operands as a public binary expression and
 * evaluates it against an object. It is built in one of three ways: from two operands unwrapped by
 * IOperand_1.Resolver into a new internal And, from an empty internal And, or around an existing
 * internal And passed to BinaryOperation. Every later method casts the inherited internalOperation
 * back to the internal type. The nested Resolver converts between the two sides, and loading the
 * class registers that pair with ResolverRegistry.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

public final class And extends BinaryOperation<Boolean, Boolean>
{
    static
    {
        Resolver.init();
    }
    
    public And()
    {
        this(new com.belnevo.server.internal.Data.Expressions.And());
    }

    /**
     * The operands are unwrapped first, so the internal And is built from internal operands in the
     * same left and right positions.
     */
    public And(IOperand_1<Boolean> leftOperand, IOperand_1<Boolean> rightOperand)
    {
        this(new com.belnevo.server.internal.Data.Expressions.And((com.belnevo.server.internal.Data.Expressions.IOperand_1) com.belnevo.server.data.expressions.IOperand_1.Resolver.getNETObject(leftOperand),
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) com.belnevo.server.data.expressions.IOperand_1.Resolver.getNETObject(rightOperand)));
    }

    public Boolean getTypedValue(Object objectToCheck)
    {
        // The checked object is converted through the sfxnet System.Object resolver, and the
        // internal logicalAnd returns the Boolean result.
        return ((com.belnevo.server.internal.Data.Expressions.And)this.internalOperation).logicalAnd(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(objectToCheck));
    }
    
    public And(com.belnevo.server.internal.Data.Expressions.And internalOperation)
    {
        // Passes the internal object to BinaryOperation, from which the casts below read it as
        // internalOperation.
        super(internalOperation);
    }

    
    public String toString()
    {
        return ((com.belnevo.server.internal.Data.Expressions.And)this.internalOperation).ToString();
    }
    
    public boolean equals(Object obj)
    {
        And _obj = obj instanceof And ? (And)obj : null;
        if(_obj == null)
        {
            return false;
        }
        // Any non-And argument, null included, is unequal; for And arguments the internal
        // operations decide.
        return ((com.belnevo.server.internal.Data.Expressions.And)this.internalOperation).Equals(((com.belnevo.server.internal.Data.Expressions.And)_obj.internalOperation));
    }
    
    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver instance = null;
        
        public static void init()
        {
            ResolverRegistry.register(And.class, com.belnevo.server.internal.Data.Expressions.And.class);
        }

        /**
         * Returns the internal And cast from internalOperation; null maps to null, and anything
         * else throws IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            else if (apiObject instanceof And)
            {
                return (com.belnevo.server.internal.Data.Expressions.And)((And)apiObject).internalOperation;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        
        /**
         * Gives back the cached wrapper from mApiObject when it is set, else a new And wrapping
         * the internal object; foreign types throw IllegalArgumentException.
         */
        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
            {
                return null;
            }
            else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.And && ((com.belnevo.server.internal.Data.Expressions.And)netObject).mApiObject != null)
            {
                return ((com.belnevo.server.internal.Data.Expressions.And)netObject).mApiObject;
            }
            else if (netObject instanceof com.belnevo.server.internal.Data.Expressions.And)
            {
                return new And((com.belnevo.server.internal.Data.Expressions.And)netObject);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
            
        /**
         * Lets the singleton answer through the ObjectResolver interface by calling the static
         * converter.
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
         * Created on the first call and reused afterwards.
         */
        public static ObjectResolver getResolver()
        {
            if (instance == null)
            {
                instance = new And.Resolver();
            }
            return instance;
        }
    }
}
