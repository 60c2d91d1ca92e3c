/*
 * Presents an internal string null test as a public expression. Each constructor produces an
 * internal operation and stores it in the base class as internalOperation. Evaluation, text form
 * and equality are then delegated to that object. The nested Resolver translates between the
 * wrapper and the internal type, and the static block registers that pair when the class loads.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.StringDataField;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class StringIsNull extends UnaryOperation<Boolean, String>
{
    /**
     * Builds the internal operation with no field or operand passed in.
     */
    public StringIsNull()
    {
        this(new com.belnevo.server.internal.Data.Expressions.StringIsNull());
    }

    /**
     * Before the internal constructor is called, the public field is replaced by its internal
     * counterpart, because that constructor takes only the internal type.
     */
    public StringIsNull(StringDataField field)
    {
        this(new com.belnevo.server.internal.Data.Expressions.StringIsNull((com.belnevo.server.internal.Data.StringDataField)
        com.belnevo.server.data.StringDataField.Resolver.getNETObject(field)));
    }

    /**
     * Accepts any operand, unwraps it through the operand resolver and casts it to the internal
     * operand type.
     */
    public StringIsNull(IOperand_1<String> operand)
    {
        this(new com.belnevo.server.internal.Data.Expressions.StringIsNull((com.belnevo.server.internal.Data.Expressions.IOperand_1)
        IOperand_1.Resolver.getNETObject(operand)));
    }

    /**
     * Converts the item with the general object resolver first, then asks the internal operation's
     * isNull for the answer.
     */
    @Override
    public Boolean getTypedValue(Object item)
    {
        return ((com.belnevo.server.internal.Data.Expressions.StringIsNull)
        internalOperation).isNull(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(item));
    }

    /**
     * This is the constructor every other one chains to, and the resolver also calls it when it
     * has to build a fresh wrapper.
     */
    public StringIsNull(com.belnevo.server.internal.Data.Expressions.StringIsNull internalOperation)
    {
        super(internalOperation);
    }

    @Override
    public String toString()
    {
        return ((com.belnevo.server.internal.Data.Expressions.StringIsNull)internalOperation).ToString();
    }

    /**
     * Equality means the same wrapper type plus equal internal operations as judged by their
     * Equals. A null or a different type returns false.
     */
    @Override
    public boolean equals(Object obj)
    {
        StringIsNull var = obj instanceof StringIsNull ? (StringIsNull)obj : null;
        if (var == null)
        {
            return false;
        }
        return ((com.belnevo.server.internal.Data.Expressions.StringIsNull)internalOperation)
                .Equals(var.internalOperation);
    }

    /**
     * Registration happens at class initialization, before any wrapper of this type is built or
     * resolved.
     */
    static
    {
        Resolver.init();
    }


    // Converts between this API wrapper and the internal object it wraps.
    public static class Resolver implements ObjectResolver
    {
        /**
         * Pairs this class with the internal class in TypeRegistry.
         */
        public static void init()
        {
            TypeRegistry.register(StringIsNull.class,
                    com.belnevo.server.internal.Data.Expressions.StringIsNull.class);
        }

        /**
         * Unwraps to internalOperation, passes null through, and rejects other types with
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            else
            if (apiObject instanceof StringIsNull)
            {
                return  ((StringIsNull)apiObject).internalOperation;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }

        /**
         * A non-null mApiObject on the internal object is returned as is, so that object keeps
         * mapping to the same wrapper. Without one, a new wrapper is created. Null maps to null,
         * and a wrong type throws.
         */
        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
            {
                return null;
            }
            else
            if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringIsNull &&
                    ((com.belnevo.server.internal.Data.Expressions.StringIsNull)netObject).mApiObject != null)
            {
                return  ((com.belnevo.server.internal.Data.Expressions.StringIsNull)netObject).mApiObject;
            }
            else
            if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringIsNull)
            {
                return new StringIsNull((com.belnevo.server.internal.Data.Expressions.StringIsNull)netObject);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }

        /**
         * Instance forms required by ObjectResolver, both delegating to the static methods.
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
         * The first call that finds resolver null creates it, and later calls return the stored
         * instance.
         */
        public static ObjectResolver getResolver()
        {
            if (resolver == null)
            {
                resolver = new StringIsNull.Resolver();
            }
            return resolver;
        }

    }

}
