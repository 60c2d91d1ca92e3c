/*
 * Wraps an internal string not-null test as a public expression, so callers build and evaluate it
 * here while the internal object does the work. Every constructor ends by handing an internal
 * operation to the base class as internalOperation. Evaluation, toString and equals all forward to
 * that object. The nested Resolver converts in both directions between this wrapper and the
 * internal type, and it is registered with TypeRegistry as soon as the class is initialized.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.StringDataField;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class StringIsNotNull extends UnaryOperation<Boolean, String>
{
    /**
     * Creates the internal operation through its no-argument constructor, so no field or operand
     * is attached at this point.
     */
    public StringIsNotNull()
    {
        this(new com.belnevo.server.internal.Data.Expressions.StringIsNotNull());
    }

    /**
     * The internal constructor accepts only the internal field type, so the public field is first
     * unwrapped through its own resolver.
     */
    public StringIsNotNull(StringDataField field)
    {
        this(new com.belnevo.server.internal.Data.Expressions.StringIsNotNull((com.belnevo.server.internal.Data.StringDataField)
        com.belnevo.server.data.StringDataField.Resolver.getNETObject(field)));
    }

    /**
     * Works like the field constructor, but for any operand: its resolver yields the internal
     * object, which is cast to the internal operand type.
     */
    public StringIsNotNull(IOperand_1<String> operand)
    {
        this(new com.belnevo.server.internal.Data.Expressions.StringIsNotNull((com.belnevo.server.internal.Data.Expressions.IOperand_1)
        IOperand_1.Resolver.getNETObject(operand)));
    }

    /**
     * The item is converted to its internal form by the general object resolver, and isNotNull is
     * then called on that form. Its Boolean is returned unchanged.
     */
    @Override
    public Boolean getTypedValue(Object item)
    {
        return ((com.belnevo.server.internal.Data.Expressions.StringIsNotNull)
        internalOperation).isNotNull(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(item));
    }

    /**
     * Every other constructor chains here, and the object stored in the base class is what each
     * later call forwards to.
     */
    public StringIsNotNull(com.belnevo.server.internal.Data.Expressions.StringIsNotNull internalOperation)
    {
        super(internalOperation);
    }

    @Override
    public String toString()
    {
        return ((com.belnevo.server.internal.Data.Expressions.StringIsNotNull)internalOperation).ToString();
    }

    /**
     * The result is true only when the other object is also a StringIsNotNull and the two wrapped
     * operations report themselves equal. Null and other types give false.
     */
    @Override
    public boolean equals(Object obj)
    {
        StringIsNotNull var = obj instanceof StringIsNotNull ? (StringIsNotNull)obj : null;
        if (var == null)
        {
            return false;
        }
        return ((com.belnevo.server.internal.Data.Expressions.StringIsNotNull)internalOperation)
                .Equals(var.internalOperation);
    }

    /**
     * Runs once at class initialization, so the type pair is registered before any conversion can
     * ask for it.
     */
    static
    {
        Resolver.init();
    }


    // Converts between this API wrapper and the internal object it wraps.
    public static class Resolver implements ObjectResolver
    {
        /**
         * Records this wrapper class and the internal class as a pair, which lets TypeRegistry
         * find either one from the other.
         */
        public static void init()
        {
            TypeRegistry.register(com.belnevo.server.data.expressions.StringIsNotNull.class,
                    com.belnevo.server.internal.Data.Expressions.StringIsNotNull.class);
        }

        /**
         * Null maps to null, a wrapper yields its internalOperation, and anything else throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            else
            if (apiObject instanceof com.belnevo.server.data.expressions.StringIsNotNull)
            {
                return  ((com.belnevo.server.data.expressions.StringIsNotNull)apiObject).internalOperation;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }

        /**
         * Returns the wrapper already held in the internal object's mApiObject when there is one.
         * Otherwise it builds a new wrapper around the internal object. Null gives null, and a
         * foreign type throws IllegalArgumentException.
         */
        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
            {
                return null;
            }
            else
            if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringIsNotNull &&
                    ((com.belnevo.server.internal.Data.Expressions.StringIsNotNull)netObject).mApiObject != null)
            {
                return  ((com.belnevo.server.internal.Data.Expressions.StringIsNotNull)netObject).mApiObject;
            }
            else
            if (netObject instanceof com.belnevo.server.internal.Data.Expressions.StringIsNotNull)
            {
                return new com.belnevo.server.data.expressions.StringIsNotNull((com.belnevo.server.internal.Data.Expressions.StringIsNotNull)netObject);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }

        /**
         * Fulfils the ObjectResolver interface by calling the static conversion; getApiObject
         * below works the same way.
         */
        public Object getNetObject(Object obj)
        {
            return this.getNETObject(obj);
        }

        public Object getApiObject(Object netObject)
        {
            return this.getAPIObject(netObject);
        }

        /**
         * Starts out null and is filled in by the first getResolver call that finds it empty.
         */
        private static ObjectResolver resolver = null;

        public static ObjectResolver getResolver()
        {
            if (resolver == null)
            {
                resolver = new com.belnevo.server.data.expressions.StringIsNotNull.Resolver();
            }
            return resolver;
        }

    }

}
