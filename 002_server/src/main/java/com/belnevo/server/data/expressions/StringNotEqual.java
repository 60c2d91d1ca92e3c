/*
 * Wraps an internal string not-equal comparison for use as a public expression, built from a field
 * and a literal or from two operands. The constructors hand the internal operation to the
 * StringComparison base, where it lives as internalOperation. getTypedValue, toString and equals
 * delegate to it. The nested Resolver maps between wrapper and internal type in both directions,
 * and the static block registers that mapping with TypeRegistry when the class initializes.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.StringDataField;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class StringNotEqual extends StringComparison
{
    /**
     * Builds the internal comparison with no field, value or operands.
     */
    public StringNotEqual()
    {
        this(new com.belnevo.server.internal.Data.Expressions.StringNotEqual());
    }

    /**
     * The public field is swapped for its internal form before the call, while the literal string
     * is passed directly as the second argument.
     */
    public StringNotEqual(StringDataField field, String value)
    {
        this(new com.belnevo.server.internal.Data.Expressions.StringNotEqual((com.belnevo.server.internal.Data.StringDataField)
        com.belnevo.server.data.StringDataField.Resolver.getNETObject(field), value));
    }

    /**
     * Both operands are unwrapped by the operand resolver, left first, so each keeps its side in
     * the internal comparison.
     */
    public StringNotEqual(IOperand_1<String> left, IOperand_1<String> right)
    {
        this(new com.belnevo.server.internal.Data.Expressions.StringNotEqual((com.belnevo.server.internal.Data.Expressions.IOperand_1)
        IOperand_1.Resolver.getNETObject(left),
        (com.belnevo.server.internal.Data.Expressions.IOperand_1)
        IOperand_1.Resolver.getNETObject(right)));
    }

    /**
     * Maps the item to its internal form through the general object resolver, then returns the
     * Boolean from isNotEqual.
     */
    @Override
    public Boolean getTypedValue(Object item)
    {
        return ((com.belnevo.server.internal.Data.Expressions.StringNotEqual)
        internalOperation).isNotEqual(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(item));
    }

    /**
     * This is the constructor all others chain to, and the resolver also uses it to wrap an
     * internal object that lacks a wrapper.
     */
    public StringNotEqual(com.belnevo.server.internal.Data.Expressions.StringNotEqual internalOperation)
    {
        super(internalOperation);
    }

    @Override
    public String toString()
    {
        return ((com.belnevo.server.internal.Data.Expressions.StringNotEqual)internalOperation).ToString();
    }

    /**
     * True only if the other object is a StringNotEqual whose internal operation is Equals to this
     * one. False for null or other types.
     */
    @Override
    public boolean equals(Object obj)
    {
        StringNotEqual var = obj instanceof StringNotEqual ? (StringNotEqual)obj : null;
        if (var == null)
        {
            return false;
        }
        return ((com.belnevo.server.internal.Data.Expressions.StringNotEqual)internalOperation)
                .Equals(var.internalOperation);
    }

    /**
     * Performs the TypeRegistry registration once, at class initialization.
     */
    static
    {
        Resolver.init();
    }


    // Converts between this API wrapper and the internal object it wraps.
    public static class Resolver implements ObjectResolver
    {
        /**
         * Puts this wrapper class and the internal class into TypeRegistry as a pair.
         */
        public static void init()
        {
            TypeRegistry.register(StringNotEqual.class,
                    com.belnevo.server.internal.Data.Expressions.StringNotEqual.class);
        }

        /**
         * Null returns null and a wrapper returns its internalOperation. Any other type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            else
            if (apiObject instanceof StringNotEqual)
            {
                return  ((StringNotEqual)apiObject).internalOperation;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }

        /**
         * If the internal object already holds a wrapper in mApiObject, that one is returned.
         * Otherwise a new wrapper is made. Null yields null, and a non-matching type throws.
         */
        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
            {
                return null;
            }
            else
            if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringNotEqual &&
                    ((com.belnevo.server.internal.Data.Expressions.StringNotEqual)netObject).mApiObject != null)
            {
                return  ((com.belnevo.server.internal.Data.Expressions.StringNotEqual)netObject).mApiObject;
            }
            else
            if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringNotEqual)
            {
                return new StringNotEqual((com.belnevo.server.internal.Data.Expressions.StringNotEqual)netObject);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }

        /**
         * These instance methods implement ObjectResolver by calling the static methods.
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
         * Creates the shared resolver on the first call that finds the field null and returns it
         * thereafter.
         */
        public static ObjectResolver getResolver()
        {
            if (resolver == null)
            {
                resolver = new StringNotEqual.Resolver();
            }
            return resolver;
        }

    }
}
