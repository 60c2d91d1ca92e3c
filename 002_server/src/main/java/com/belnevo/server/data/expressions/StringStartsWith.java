/*
 * Builds a starts-with test on strings as an API object that holds an internal expression object
 * and forwards its work to it. Every constructor converts its arguments with resolvers and chains
 * to the constructor that takes the internal object. getTypedValue, toString and equals then read
 * that object back from internalOperation and delegate to it. The nested Resolver maps objects
 * between the API and internal types, and the static block registers that pair with TypeRegistry.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.StringDataField;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class StringStartsWith extends StringComparison {
    static {
        // Registers the type pair with TypeRegistry when StringStartsWith is initialised, for
        // example on its first construction.
        StringStartsWith.Resolver.init();
    }

    /**
     * Builds a default internal object; any operands come from the internal type's own no-argument
     * constructor.
     */
    public StringStartsWith() {
        this(new com.belnevo.server.internal.Data.Expressions.StringStartsWith());
    }

    /**
     * The field is converted to its internal form by StringDataField.Resolver, and the prefix
     * string is passed on unchanged.
     */
    public StringStartsWith(StringDataField textValue, String startWithValue) {
        this(new com.belnevo.server.internal.Data.Expressions.StringStartsWith(
                (com.belnevo.server.internal.Data.StringDataField) StringDataField.Resolver.getNETObject(textValue),
                startWithValue));
    }

    /**
     * Each operand is converted to its internal form by IOperand_1.Resolver before the internal
     * object is built from the pair.
     */
    public StringStartsWith(IOperand_1<String> textValueOperand, IOperand_1<String> startWithValueOperand) {
        this(new com.belnevo.server.internal.Data.Expressions.StringStartsWith(
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(textValueOperand),
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(startWithValueOperand)));
    }

    /**
     * Converts context with the System.Object resolver and returns the internal startsWith result,
     * so the whole test runs inside the internal object.
     */
    @Override
    public Boolean getTypedValue(Object context) {
        return ((com.belnevo.server.internal.Data.Expressions.StringStartsWith) this.internalOperation).startsWith(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(context));
    }

    /**
     * Every other constructor ends here; the superclass receives the internal object, and the
     * methods below read it back as internalOperation.
     */
    public StringStartsWith(com.belnevo.server.internal.Data.Expressions.StringStartsWith internalOperation) {
        super(internalOperation);
    }

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.Expressions.StringStartsWith) this.internalOperation).ToString();
    }

    /**
     * Anything that is not a StringStartsWith, null included, is unequal; otherwise the internal
     * objects' Equals decides, so two wrappers around equal internal objects compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        StringStartsWith other = (obj instanceof StringStartsWith) ? (StringStartsWith) obj : null;

        if (other == null) {
            return false;
        }

        return ((com.belnevo.server.internal.Data.Expressions.StringStartsWith) this.internalOperation).Equals(other.internalOperation);
    }

    /**
     * Converts between StringStartsWith and its internal type in both directions; the instance
     * methods let the static logic be passed around as an ObjectResolver.
     */
    public static class Resolver implements ObjectResolver {
        /**
         * Shared instance, null until getResolver first runs.
         */
        private static ObjectResolver resolver = null;

        public static void init() {
            TypeRegistry.register(StringStartsWith.class, com.belnevo.server.internal.Data.Expressions.StringStartsWith.class);
        }

        /**
         * Null maps to null and a StringStartsWith maps to the internal object it holds; any other
         * type throws IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            }
            if (apiObject instanceof StringStartsWith) {
                return ((com.belnevo.server.internal.Data.Expressions.StringStartsWith) ((StringStartsWith) apiObject).internalOperation);
            }

            throw new IllegalArgumentException();
        }

        /**
         * Null gives null; an internal object whose mApiObject is set returns that existing
         * wrapper, and one with mApiObject null gets a new wrapper; any other type throws.
         */
        public static Object getAPIObject(Object internalObject) {
            if (internalObject == null) {
                return null;
            }
            if (internalObject instanceof com.belnevo.server.internal.Data.Expressions.StringStartsWith && ((com.belnevo.server.internal.Data.Expressions.StringStartsWith) internalObject).mApiObject != null) {
                return ((com.belnevo.server.internal.Data.Expressions.StringStartsWith) internalObject).mApiObject;
            }
            if (internalObject instanceof com.belnevo.server.internal.Data.Expressions.StringStartsWith) {
                return new StringStartsWith(((com.belnevo.server.internal.Data.Expressions.StringStartsWith) internalObject));
            }

            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object apiObject) {
            return getNETObject(apiObject);
        }

        public Object getApiObject(Object internalObject) {
            return getAPIObject(internalObject);
        }

        /**
         * Creates the resolver on the first call and returns that same instance on every later
         * call.
         */
        public static ObjectResolver getResolver() {
            if (resolver == null) {
                resolver = new StringStartsWith.Resolver();
            }

            return resolver;
        }
    }

}
