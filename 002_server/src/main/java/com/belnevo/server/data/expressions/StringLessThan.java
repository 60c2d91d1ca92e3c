/*
 * Public wrapper for an internal string less-than comparison, built from a field and a literal or
 * from two operands. Each constructor ends by storing the internal operation as internalOperation
 * through the StringComparison base. getTypedValue, toString and equals forward to that object.
 * The nested Resolver converts the wrapper and internal type both ways, and it is registered with
 * TypeRegistry when the class initializes.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.StringDataField;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class StringLessThan extends StringComparison
{
    /**
     * Builds the internal comparison with no arguments, so neither side is set.
     */
    public StringLessThan()
    {
        this(new com.belnevo.server.internal.Data.Expressions.StringLessThan());
    }

    /**
     * Unwraps the field through its resolver, while the literal value is passed as is. The field
     * becomes the first internal argument and the value the second.
     */
    public StringLessThan(StringDataField field, String value)
    {
        this(new com.belnevo.server.internal.Data.Expressions.StringLessThan((com.belnevo.server.internal.Data.StringDataField)
        com.belnevo.server.data.StringDataField.Resolver.getNETObject(field), value));
    }

    /**
     * Converts both operands through the operand resolver in order, left before right, so their
     * positions in the comparison are kept.
     */
    public StringLessThan(IOperand_1<String> left, IOperand_1<String> right)
    {
        this(new com.belnevo.server.internal.Data.Expressions.StringLessThan((com.belnevo.server.internal.Data.Expressions.IOperand_1)
        IOperand_1.Resolver.getNETObject(left),
        (com.belnevo.server.internal.Data.Expressions.IOperand_1)
        IOperand_1.Resolver.getNETObject(right)));
    }

    /**
     * Turns the item into its internal form with the general object resolver, then returns what
     * lessThan reports for it.
     */
    @Override
    public Boolean getTypedValue(Object item)
    {
        return ((com.belnevo.server.internal.Data.Expressions.StringLessThan)
        internalOperation).lessThan(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(item));
    }

    /**
     * Every other constructor chains here, and the resolver uses it to wrap an internal object
     * that has no wrapper yet.
     */
    public StringLessThan(com.belnevo.server.internal.Data.Expressions.StringLessThan internalOperation)
    {
        super(internalOperation);
    }

    @Override
    public String toString()
    {
        return ((com.belnevo.server.internal.Data.Expressions.StringLessThan)internalOperation).ToString();
    }

    /**
     * The result is true only for another StringLessThan whose internal operation is Equals to
     * this one's. Null or another type gives false.
     */
    @Override
    public boolean equals(Object obj)
    {
        StringLessThan var = obj instanceof StringLessThan ? (StringLessThan)obj : null;
        if (var == null)
        {
            return false;
        }
        return ((com.belnevo.server.internal.Data.Expressions.StringLessThan)internalOperation)
                .Equals(var.internalOperation);
    }

    /**
     * Makes sure the type pair is in TypeRegistry before any resolution happens.
     */
    static
    {
        Resolver.init();
    }


    // Converts between this API wrapper and the internal object it wraps.
    public static class Resolver implements ObjectResolver
    {
        /**
         * Registers this wrapper class against the internal comparison class.
         */
        public static void init()
        {
            TypeRegistry.register(StringLessThan.class,
                    com.belnevo.server.internal.Data.Expressions.StringLessThan.class);
        }

        /**
         * Null goes to null and a wrapper goes to its internalOperation. Any other object throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            else
            if (apiObject instanceof StringLessThan)
            {
                return  ((StringLessThan)apiObject).internalOperation;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }

        /**
         * Returns the existing wrapper from mApiObject when present, so one internal object maps
         * to one wrapper. Otherwise it creates a wrapper. Null stays null, and a wrong type
         * throws.
         */
        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
            {
                return null;
            }
            else
            if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringLessThan &&
                    ((com.belnevo.server.internal.Data.Expressions.StringLessThan)netObject).mApiObject != null)
            {
                return  ((com.belnevo.server.internal.Data.Expressions.StringLessThan)netObject).mApiObject;
            }
            else
            if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringLessThan)
            {
                return new StringLessThan((com.belnevo.server.internal.Data.Expressions.StringLessThan)netObject);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }

        /**
         * ObjectResolver instance methods; each simply calls its static counterpart.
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
         * Lazily creates the single stored resolver on the first call that finds none.
         */
        public static ObjectResolver getResolver()
        {
            if (resolver == null)
            {
                resolver = new StringLessThan.Resolver();
            }
            return resolver;
        }

    }
}
