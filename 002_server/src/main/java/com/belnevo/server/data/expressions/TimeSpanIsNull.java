/*
 * Wraps an internal is-null TimeSpan test as a Boolean-valued unary expression over one operand.
 * Constructors hand an internal test to the base class, where it is held as internalOperation.
 * Evaluation, toString and equals all forward to it. The nested Resolver converts between wrapper
 * and internal type. It is registered by the static initializer the first time the class
 * initializes.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

public final class TimeSpanIsNull extends com.belnevo.server.data.expressions.UnaryOperation<Boolean, com.belnevo.sfxnet.System.TimeSpan>
{    
    static
    {
        // Ensures the registry knows this pairing before any instance or conversion is used.
        TimeSpanIsNull.Resolver.init();
    }

    public TimeSpanIsNull()
    {
        // Builds the internal test with no operand passed in by this constructor.
        this(new com.belnevo.server.internal.Data.Expressions.TimeSpanIsNull());
    }
    
    public TimeSpanIsNull(com.belnevo.server.data.expressions.IOperand_1<com.belnevo.sfxnet.System.TimeSpan> value)
    {
        // The operand is resolved to its internal IOperand_1 form before the internal test is
        // created.
        this(new com.belnevo.server.internal.Data.Expressions.TimeSpanIsNull(
            (com.belnevo.server.internal.Data.Expressions.IOperand_1)com.belnevo.server.data.expressions.IOperand_1.Resolver.getNETObject(value)));
    }
    
    @Override
    public Boolean getTypedValue(Object dataItem)
    {
        // The data item is resolved to its internal object, and the internal test's Boolean result
        // is returned directly.
        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanIsNull)internalOperation).isNull(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(dataItem));
    }
    
    public TimeSpanIsNull(com.belnevo.server.internal.Data.Expressions.TimeSpanIsNull operation)
    {
        // All other constructors delegate here to store the internal test in the base class.
        super(operation);
    }

    @Override
    public String toString()
    {
        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanIsNull)internalOperation).ToString();
    }

    @Override
    public boolean equals(Object obj)
    {
        // A null or non-TimeSpanIsNull argument yields false. Otherwise the internal tests decide
        // equality.
        TimeSpanIsNull isnull = obj instanceof TimeSpanIsNull ? (TimeSpanIsNull)obj : null;
        if (isnull == null)
        {
            return false;
        }
        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanIsNull)internalOperation).Equals(isnull.internalOperation);
    }


    public static class Resolver implements ObjectResolver
    {
        public static void init()
        {
            // Adds this wrapper-to-internal class pairing to the shared registry.
            ResolverRegistry.register(TimeSpanIsNull.class,
                    com.belnevo.server.internal.Data.Expressions.TimeSpanIsNull.class);
        }

        public static Object getNETObject(Object value)
        {
            // Null is returned as null.
            if (value == null)
            {
                return null;
            }
            if (value instanceof TimeSpanIsNull)
            {
                return (com.belnevo.server.internal.Data.Expressions.TimeSpanIsNull)((TimeSpanIsNull)value).internalOperation;
            }
            // Any other class, including TimeSpanIsNotNull, is rejected with
            // IllegalArgumentException.
            throw new java.lang.IllegalArgumentException();
        }

        public Object getNetObject(Object value)
        {
            // Instance method required by ObjectResolver, forwarding to the static version.
            return getNETObject(value);
        }

        public static Object getAPIObject(Object value)
        {
            if (value == null)
            {
                return null;
            }
            // Reuses the wrapper linked via mApiObject when it is set.
            if ((value instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanIsNull) &&
                    (((com.belnevo.server.internal.Data.Expressions.TimeSpanIsNull)value).mApiObject != null))
            {
                return ((com.belnevo.server.internal.Data.Expressions.TimeSpanIsNull)value).mApiObject;
            }
            // If no wrapper is linked yet, a new wrapper is created around the internal object.
            if (value instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanIsNull)
            {
                return new TimeSpanIsNull((com.belnevo.server.internal.Data.Expressions.TimeSpanIsNull)value);
            }
            throw new java.lang.IllegalArgumentException();
        }

        public Object getApiObject(Object value)
        {
            return getAPIObject(value);
        }

		/**
		 * Resolver instance created on first request and then shared.
		 */
		private static ObjectResolver instance = null;

        public static ObjectResolver getResolver()
        {
            // Allocation happens only on the first call; later calls return the stored object.
            if (instance == null)
            {
                instance = new TimeSpanIsNull.Resolver();
            }
            return instance;
        }
    }//End Resolver
}
