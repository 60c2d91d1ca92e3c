/*
 * Wraps an internal string leaf operand so it can appear in public expressions. Unlike the
 * operation wrappers, the internal object is kept by the LeafOperand base as netOperand. toString
 * and equals delegate to it. The nested Resolver converts between the wrapper and the internal
 * type, and the static block registers that pair with TypeRegistry on class initialization.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.StringDataField;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class StringLeaf extends LeafOperand<String, StringDataField>
{
    /**
     * Starts from a fresh internal leaf built with no arguments.
     */
    public StringLeaf()
    {
        this(new com.belnevo.server.internal.Data.Expressions.StringLeaf());
    }

    /**
     * Both the default constructor and the resolver arrive here, and the internal object becomes
     * netOperand in the base class.
     */
    public StringLeaf(com.belnevo.server.internal.Data.Expressions.StringLeaf internalOperation)
    {
        super(internalOperation);
    }

    @Override
    public String toString()
    {
        return ((com.belnevo.server.internal.Data.Expressions.StringLeaf)netOperand).ToString();
    }

    /**
     * Only another StringLeaf can be equal, and only when the two netOperand objects compare equal
     * through their Equals. Null gives false.
     */
    @Override
    public boolean equals(Object obj)
    {
        StringLeaf var = obj instanceof StringLeaf ? (StringLeaf)obj : null;
        if (var == null)
        {
            return false;
        }
        return ((com.belnevo.server.internal.Data.Expressions.StringLeaf)netOperand)
                .Equals(var.netOperand);
    }

    /**
     * Registers the type pair as the class initializes.
     */
    static
    {
        StringLeaf.Resolver.init();
    }

    // Converts between this API wrapper and the internal object it wraps.
    public static class Resolver implements ObjectResolver
    {
        public static void init()
        {
            TypeRegistry.register(StringLeaf.class,
                    com.belnevo.server.internal.Data.Expressions.StringLeaf.class);
        }

        /**
         * Yields netOperand for a wrapper and null for null, and throws IllegalArgumentException
         * for anything else.
         */
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            else
            if (apiObject instanceof StringLeaf)
            {
                return  ((StringLeaf)apiObject).netOperand;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }

        /**
         * Reuses the wrapper stored in mApiObject when it is set, and otherwise wraps the internal
         * leaf anew. Null returns null, and other types throw.
         */
        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
            {
                return null;
            }
            else
            if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringLeaf &&
                    ((com.belnevo.server.internal.Data.Expressions.StringLeaf)netObject).mApiObject != null)
            {
                return  ((com.belnevo.server.internal.Data.Expressions.StringLeaf)netObject).mApiObject;
            }
            else
            if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringLeaf)
            {
                return new StringLeaf((com.belnevo.server.internal.Data.Expressions.StringLeaf)netObject);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }

        /**
         * These instance methods satisfy ObjectResolver by calling the static versions.
         */
        public Object getNetObject(Object obj)
        {
            return this.getNETObject(obj);
        }

        public Object getApiObject(Object netObject)
        {
            return this.getAPIObject(netObject);
        }

        private static ObjectResolver resolver = null;

        /**
         * Creates the shared resolver on the first call that sees null and returns it on every
         * call.
         */
        public static ObjectResolver getResolver()
        {
            if (resolver == null)
            {
                resolver = new StringLeaf.Resolver();
            }
            return resolver;
        }

    }
}
