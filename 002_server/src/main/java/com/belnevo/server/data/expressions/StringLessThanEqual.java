/*
 * Exposes an internal string less-than-or-equal comparison as a public expression, taking either a
 * field with a literal or two operands. The internal operation is built or received by the
 * constructors and kept in the base as internalOperation. Evaluation, text and equality all
 * delegate to it. A nested Resolver converts between this wrapper and the internal class, and the
 * static block registers that pairing with TypeRegistry on class initialization.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.StringDataField;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class StringLessThanEqual extends StringComparison
{
    /**
     * Creates the internal comparison without arguments.
     */
    public StringLessThanEqual()
    {
        this(new com.belnevo.server.internal.Data.Expressions.StringLessThanEqual());
    }

    /**
     * The field goes through its resolver to get the internal field, and the string value goes
     * through unchanged. Both are handed to the internal constructor in that order.
     */
    public StringLessThanEqual(StringDataField field, String value)
    {
        this(new com.belnevo.server.internal.Data.Expressions.StringLessThanEqual((com.belnevo.server.internal.Data.StringDataField)
        com.belnevo.server.data.StringDataField.Resolver.getNETObject(field), value));
    }

    /**
     * Unwraps left and then right through the operand resolver, casting each to the internal
     * operand type, so the order of the two sides is preserved.
     */
    public StringLessThanEqual(IOperand_1<String> left, IOperand_1<String> right)
    {
        this(new com.belnevo.server.internal.Data.Expressions.StringLessThanEqual((com.belnevo.server.internal.Data.Expressions.IOperand_1)
        IOperand_1.Resolver.getNETObject(left),
        (com.belnevo.server.internal.Data.Expressions.IOperand_1)
        IOperand_1.Resolver.getNETObject(right)));
    }

    /**
     * The item is first mapped by the general object resolver, and lessThanEqual on the internal
     * operation then gives the Boolean result.
     */
    @Override
    public Boolean getTypedValue(Object item)
    {
        return ((com.belnevo.server.internal.Data.Expressions.StringLessThanEqual)
        internalOperation).lessThanEqual(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(item));
    }

    /**
     * Every public constructor funnels into this one, and the resolver calls it when no existing
     * wrapper is found.
     */
    public StringLessThanEqual(com.belnevo.server.internal.Data.Expressions.StringLessThanEqual internalOperation)
    {
        super(internalOperation);
    }

    @Override
    public String toString()
    {
        return ((com.belnevo.server.internal.Data.Expressions.StringLessThanEqual)internalOperation).ToString();
    }

    /**
     * Two wrappers match when the other object is a StringLessThanEqual and the internal
     * operations are Equals. Null or a different class yields false.
     */
    @Override
    public boolean equals(Object obj)
    {
        StringLessThanEqual var = obj instanceof StringLessThanEqual ? (StringLessThanEqual)obj : null;
        if (var == null)
        {
            return false;
        }
        return ((com.belnevo.server.internal.Data.Expressions.StringLessThanEqual)internalOperation)
                .Equals(var.internalOperation);
    }

    /**
     * Triggers registration during class initialization so lookups find this type.
     */
    static
    {
        Resolver.init();
    }


    // Converts between this API wrapper and the internal object it wraps.
    public static class Resolver implements ObjectResolver
    {
        /**
         * Associates this class and the internal class in TypeRegistry.
         */
        public static void init()
        {
            TypeRegistry.register(StringLessThanEqual.class,
                    com.belnevo.server.internal.Data.Expressions.StringLessThanEqual.class);
        }

        /**
         * Gives back internalOperation for a wrapper and null for null. It throws
         * IllegalArgumentException for other input.
         */
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            else
            if (apiObject instanceof StringLessThanEqual)
            {
                return  ((StringLessThanEqual)apiObject).internalOperation;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }

        /**
         * Checks mApiObject on the internal object first and returns that wrapper if set.
         * Otherwise it wraps the internal object in a new instance. A null argument gives null,
         * and a foreign type throws.
         */
        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
            {
                return null;
            }
            else
            if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringLessThanEqual &&
                    ((com.belnevo.server.internal.Data.Expressions.StringLessThanEqual)netObject).mApiObject != null)
            {
                return  ((com.belnevo.server.internal.Data.Expressions.StringLessThanEqual)netObject).mApiObject;
            }
            else
            if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringLessThanEqual)
            {
                return new StringLessThanEqual((com.belnevo.server.internal.Data.Expressions.StringLessThanEqual)netObject);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }

        /**
         * Instance versions needed by ObjectResolver, both forwarding to the static conversions.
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
         * The stored resolver is created by the first call that finds it null and returned from
         * then on.
         */
        public static ObjectResolver getResolver()
        {
            if (resolver == null)
            {
                resolver = new StringLessThanEqual.Resolver();
            }
            return resolver;
        }

    }
}
