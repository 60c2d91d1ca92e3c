/*
 * Wraps an internal less-than TimeSpan comparison so it can serve as a Boolean-valued binary
 * expression in the public API. Each constructor produces or accepts an internal operation, which
 * the base class keeps as internalOperation. getTypedValue, toString and equals delegate to that
 * operation. The nested Resolver translates between this wrapper and the internal class. The
 * static initializer registers that translation at first class initialization.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

public final class TimeSpanLessThan extends com.belnevo.server.data.expressions.BinaryOperation<Boolean, com.belnevo.sfxnet.System.TimeSpan>
{    
    static
    {
        // Executed once at class initialization, so the pairing is registered before any instance
        // or conversion.
        TimeSpanLessThan.Resolver.init();
    }

    public TimeSpanLessThan()
    {
        // Creates the internal comparison without operands from this constructor.
        this(new com.belnevo.server.internal.Data.Expressions.TimeSpanLessThan());
    }
    
    public TimeSpanLessThan(com.belnevo.server.data.TimeSpanDataField field, com.belnevo.sfxnet.System.TimeSpan value)
    {
        // Field-and-constant form: the API data field and the TimeSpan constant are each resolved
        // to their internal objects and cast to what the internal constructor expects.
        this(new com.belnevo.server.internal.Data.Expressions.TimeSpanLessThan(
            (com.belnevo.server.internal.Data.TimeSpanDataField)com.belnevo.server.data.TimeSpanDataField.Resolver.getNETObject(field),
            (com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
    }
    
    public TimeSpanLessThan(com.belnevo.server.data.expressions.IOperand_1<com.belnevo.sfxnet.System.TimeSpan> field, com.belnevo.server.data.expressions.IOperand_1<com.belnevo.sfxnet.System.TimeSpan> value)
    {
        // Operand form: left and right are both resolved through IOperand_1, so any operand that
        // resolver accepts may appear on either side.
        this(new com.belnevo.server.internal.Data.Expressions.TimeSpanLessThan(
            (com.belnevo.server.internal.Data.Expressions.IOperand_1)com.belnevo.server.data.expressions.IOperand_1.Resolver.getNETObject(field),
            (com.belnevo.server.internal.Data.Expressions.IOperand_1)com.belnevo.server.data.expressions.IOperand_1.Resolver.getNETObject(value)));
    }
    
    @Override
    public Boolean getTypedValue(Object dataItem)
    {
        // Resolves the data item to its internal object, then returns the internal less-than
        // result unchanged.
        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanLessThan)internalOperation).isLessThan(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(dataItem));
    }
    
    public TimeSpanLessThan(com.belnevo.server.internal.Data.Expressions.TimeSpanLessThan operation)
    {
        // Final constructor in every chain; the internal comparison is stored in the base class.
        super(operation);
    }

    @Override
    public String toString()
    {
        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanLessThan)internalOperation).ToString();
    }

    @Override
    public boolean equals(Object obj)
    {
        // Null or any other class fails the instanceof test and returns false. Matching wrappers
        // are compared by their internal operations.
        TimeSpanLessThan eq = obj instanceof TimeSpanLessThan ? (TimeSpanLessThan)obj : null;
        if (eq == null)
        {
            return false;
        }
        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanLessThan)internalOperation).Equals(eq.internalOperation);
    }


    public static class Resolver implements ObjectResolver
    {
        public static void init()
        {
            // Registers this wrapper class against its internal class.
            ResolverRegistry.register(TimeSpanLessThan.class,
                    com.belnevo.server.internal.Data.Expressions.TimeSpanLessThan.class);
        }

        public static Object getNETObject(Object value)
        {
            // Null is passed through as null.
            if (value == null)
            {
                return null;
            }
            if (value instanceof TimeSpanLessThan)
            {
                return (com.belnevo.server.internal.Data.Expressions.TimeSpanLessThan)((TimeSpanLessThan)value).internalOperation;
            }
            // Rejects other types; for example, a TimeSpanLessThanEqual wrapper throws
            // IllegalArgumentException even though it is closely related.
            throw new java.lang.IllegalArgumentException();
        }

        public Object getNetObject(Object value)
        {
            // Instance version for ObjectResolver callers, forwarding to getNETObject.
            return getNETObject(value);
        }

        public static Object getAPIObject(Object value)
        {
            if (value == null)
            {
                return null;
            }
            // If the internal operation already has a wrapper in mApiObject, that wrapper is
            // returned instead of a new one.
            if ((value instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanLessThan) &&
                    (((com.belnevo.server.internal.Data.Expressions.TimeSpanLessThan)value).mApiObject != null))
            {
                return ((com.belnevo.server.internal.Data.Expressions.TimeSpanLessThan)value).mApiObject;
            }
            // Otherwise a fresh wrapper is built around the given internal operation.
            if (value instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanLessThan)
            {
                return new TimeSpanLessThan((com.belnevo.server.internal.Data.Expressions.TimeSpanLessThan)value);
            }
            throw new java.lang.IllegalArgumentException();
        }

        public Object getApiObject(Object value)
        {
            return getAPIObject(value);
        }

		/**
		 * Single resolver instance, created on first use.
		 */
		private static ObjectResolver instance = null;

        public static ObjectResolver getResolver()
        {
            // The first call creates it, and later calls return the same object.
            if (instance == null)
            {
                instance = new TimeSpanLessThan.Resolver();
            }
            return instance;
        }
    }//End Resolver
}
