/*
 * Presents an internal numeric data field and its helper objects (aggregation methods, groupings,
 * interval definitions, editor and method factories) as Java API classes that hold a reference to
 * the internal object and forward calls to it. Values cross the boundary through resolvers: Java
 * Class objects go through the Type resolver, Double values through the Nullable resolver, and
 * wrapped objects through the nested Resolver classes. Each Resolver registers its API/internal
 * class pair with ResolverRegistry from a static initializer, so the pair is known once that class
 * has been initialized. Going from internal to API, resolvers first reuse the wrapper recorded in
 * the internal object's mApiObject field and build a new one only where the code allows it.
 */
package com.belnevo.server.data;

import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

/**
 * Every instance member casts the inherited nativeDataField to the internal NumericDataField type,
 * so the wrapped object must be of that type; the constructors guarantee this by accepting or
 * creating only that type, and anything else would fail each accessor with ClassCastException.
 */
public class NumericDataField extends DataField  {

    /**
     * The wrapper keeps no copy of this flag: each call reads it from the internal field, so
     * changes made through setMoney or resetIsMoney show up on the next call.
     */
    public boolean isMoney() {
        return ((com.belnevo.server.internal.Data.NumericDataField)nativeDataField).isMoney();
    }

    /**
     * Writes straight to the internal field; there is no check or conversion on this side.
     */
    public void setMoney(boolean value) {
        ((com.belnevo.server.internal.Data.NumericDataField)nativeDataField).setMoney(value);
    }


    /**
     * Read live from the internal field, like the money flag, so the value reflects any
     * setPrecision or resetPrecision call made before.
     */
    public int getPrecision() {
        return ((com.belnevo.server.internal.Data.NumericDataField)nativeDataField).getPrecision();
    }

    /**
     * Any int is passed through unchanged; no range is enforced in this wrapper.
     */
    public void setPrecision(int value) {
        ((com.belnevo.server.internal.Data.NumericDataField)nativeDataField).setPrecision(value);
    }


    /**
     * The internal field returns an internal aggregation object, and
     * DataField.IAggregationMethod.Resolver turns it into the API-side object, so callers never
     * see the internal type.
     */
    @Override
    public DataField.IAggregationMethod getAggregationMethod() {
        return (DataField.IAggregationMethod)DataField.IAggregationMethod.Resolver.getAPIObject(((com.belnevo.server.internal.Data.NumericDataField)nativeDataField).getAggregationMethod());
    }

    /**
     * The argument is unwrapped to its internal object before being stored, so the internal field
     * holds the internal aggregation and getAggregationMethod has to convert it back on every
     * read.
     */
    @Override
    public void setAggregationMethod(DataField.IAggregationMethod value) {
        ((com.belnevo.server.internal.Data.NumericDataField)nativeDataField).setAggregationMethod((com.belnevo.server.internal.Data.DataField.IAggregationMethod)DataField.IAggregationMethod.Resolver.getNETObject(value));
    }


    /**
     * Only a getter is overridden here; the format string comes as-is from the internal field.
     */
    @Override
    public String getDefaultFormat() {
        return ((com.belnevo.server.internal.Data.NumericDataField)nativeDataField).getDefaultFormat();
    }


    /**
     * Same round trip as the aggregation method: internal group membership in, API object out
     * through DataField.IGroupMembership.Resolver.
     */
    @Override
    public DataField.IGroupMembership getGroupMembership() {
        return (DataField.IGroupMembership)DataField.IGroupMembership.Resolver.getAPIObject(((com.belnevo.server.internal.Data.NumericDataField)nativeDataField).getGroupMembership());
    }

    /**
     * Unwraps the API membership to its internal object first, so the value stored is the one the
     * internal field understands.
     */
    @Override
    public void setGroupMembership(DataField.IGroupMembership value) {
        ((com.belnevo.server.internal.Data.NumericDataField)nativeDataField).setGroupMembership((com.belnevo.server.internal.Data.DataField.IGroupMembership)DataField.IGroupMembership.Resolver.getNETObject(value));
    }


    /**
     * The internal field stores its data type as an internal type object; the Type resolver maps
     * it to the matching Java Class for the caller.
     */
    @Override
    public Class<?> getType() {
        return com.belnevo.sfxnet.System.Type.Resolver.getAPIObject(((com.belnevo.server.internal.Data.NumericDataField)nativeDataField).getDataType());
    }

    /**
     * The reverse of getType: the Java Class is converted to the internal type object and stored
     * as the internal field's data type.
     */
    @Override
    public void setType(Class<?> value) {
        ((com.belnevo.server.internal.Data.NumericDataField)nativeDataField).setDataType(com.belnevo.sfxnet.System.Type.Resolver.getNETObject(value));
    }


    /**
     * Each reset method restores whatever the internal field treats as the default for that
     * property; because the wrapper caches nothing, the matching getter returns the reset value
     * right after.
     */
    public void resetAggregationMethod() {
        ((com.belnevo.server.internal.Data.NumericDataField)nativeDataField).resetAggregationMethod();
    }

    public void resetGroupMembership() {
        ((com.belnevo.server.internal.Data.NumericDataField)nativeDataField).resetGroupMembership();
    }

    public void resetIsMoney() {
        ((com.belnevo.server.internal.Data.NumericDataField)nativeDataField).resetIsMoney();
    }

    public void resetPrecision() {
        ((com.belnevo.server.internal.Data.NumericDataField)nativeDataField).resetPrecision();
    }

    /**
     * Static, so a caller can test a Java Class before building a field with the
     * NumericDataField(Class) constructor; the Class is converted to the internal type object and
     * the internal isNumericType decides the answer.
     */
    public static boolean supportsDataType(Class<?> dataType) {
        return com.belnevo.server.internal.Data.NumericDataField.isNumericType(com.belnevo.sfxnet.System.Type.Resolver.getNETObject(dataType));
    }

    /**
     * Creates a fresh internal field with its own defaults and wraps it through the wrapping
     * constructor below.
     */
    public NumericDataField() {
        this(new com.belnevo.server.internal.Data.NumericDataField());
    }

    /**
     * The data type is converted to the internal type object before the internal field is
     * constructed with it.
     */
    public NumericDataField(Class<?> dataType) {
        this(new com.belnevo.server.internal.Data.NumericDataField(com.belnevo.sfxnet.System.Type.Resolver.getNETObject(dataType)));
    }

    /**
     * Used by Resolver.getAPIObject to wrap an existing internal field; the internal object is
     * shared with whoever already holds it, not copied.
     */
    public NumericDataField(com.belnevo.server.internal.Data.NumericDataField dataField) {
        super(dataField);
    }

    /**
     * Text comes entirely from the internal field's ToString.
     */
    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.NumericDataField)nativeDataField).ToString();
    }

    /**
     * Only NumericDataField instances (including subclasses) can compare equal, and then the
     * internal fields' own Equals decides; for example, comparing a NumericDataField with a String
     * returns false at the null check below without touching the internal field.
     */
    @Override
    public boolean equals(Object obj) {
        NumericDataField cObj = null;

        if (obj instanceof NumericDataField)
        {
            cObj = (NumericDataField)obj;
        }

        // Reached both for a null argument and for any object of another type, since instanceof is
        // false for null.
        if (cObj == null) return false;

        return ((com.belnevo.server.internal.Data.NumericDataField)nativeDataField).Equals(cObj.nativeDataField);
    }

    // Maps between the API wrappers and the internal data field objects.
    public static class Resolver implements ObjectResolver {
        /**
         * Created lazily by getResolver on its first call and reused afterwards; it stays null
         * until then.
         */
        private static ObjectResolver instance = null;

        /**
         * Records the NumericDataField / internal NumericDataField class pair with
         * ResolverRegistry; called from the outer class's static initializer.
         */
        public static void init() {
            ResolverRegistry.register(NumericDataField.class, com.belnevo.server.internal.Data.NumericDataField.class);
        }

        /**
         * Unwraps an API field to its internal field; null maps to null, and an object that is not
         * a NumericDataField wrapper is rejected with IllegalArgumentException.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null)
            {
                return null;
            }
            // Checked before the general NumericDataField branch so that a CountDataField is
            // handed to its own resolver instead of being unwrapped here.
            if (obj instanceof CountDataField)
            {
                return CountDataField.Resolver.getNETObject(obj);
            }
            if(obj instanceof NumericDataField)
            {
                return (com.belnevo.server.internal.Data.NumericDataField)((NumericDataField)obj).nativeDataField;
            }

            // Reached only for a non-null argument of an unrelated type.
            throw new IllegalArgumentException();
        }

        /**
         * Wraps an internal field for the API side. Order of checks: null, then an already
         * recorded wrapper, then the count-field resolver, then a new NumericDataField wrapper;
         * anything else throws IllegalArgumentException.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null)
            {
                return null;
            }
            // An internal field that already carries a wrapper returns that same wrapper, so
            // repeated conversions of one internal object do not produce several API objects.
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField && ((com.belnevo.server.internal.Data.NumericDataField)obj).mApiObject != null)
            {
                return ((com.belnevo.server.internal.Data.NumericDataField)obj).mApiObject;
            }
            // For example, an internal CountDataField with no recorded wrapper fails the check
            // above and is passed to CountDataField.Resolver here, so it is not wrapped as a plain
            // NumericDataField at the next step.
            if (obj instanceof com.belnevo.server.internal.Data.CountDataField)
            {
                return CountDataField.Resolver.getAPIObject(obj);
            }
            if(obj instanceof com.belnevo.server.internal.Data.NumericDataField)
            {
                // Last resort for an internal numeric field with no wrapper: a new wrapper is
                // built around it through the wrapping constructor.
                return new NumericDataField((com.belnevo.server.internal.Data.NumericDataField)obj);
            }

            throw new IllegalArgumentException();
        }

        /**
         * Instance forms required by the ObjectResolver interface; they delegate to the static
         * methods, so both forms behave identically.
         */
        public Object getNetObject(Object obj) {
            return getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return getAPIObject(obj);
        }

        /**
         * Returns one shared resolver instance, creating it on the first call.
         */
        public static ObjectResolver getResolver() {
            if (instance == null) instance = new NumericDataField.Resolver();
            return instance;
        }
    }

    static {
        // Runs when NumericDataField is initialized, so the class pair is registered before any
        // instance can be used; the nested classes register their own pairs only when they are
        // first initialized.
        Resolver.init();
    }

  /**
   * Entry point for the predefined numeric aggregations. Each static getter asks the internal
   * AggregationMethodFactory for an aggregation and converts it to the API type through
   * DataField.IAggregationMethod_1.Resolver.
   */
  public static final class AggregationMethods {

        /**
         * The factory is called again on every call; whether two calls return the same underlying
         * object depends on the factory, not on this wrapper.
         */
        public static DataField.IAggregationMethod_1<Double> getSum() {
            return (DataField.IAggregationMethod_1<Double>)(DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.NumericDataField.AggregationMethodFactory.createSum()));
        }

        public static DataField.IAggregationMethod_1<Double> getAverage() {
            return (DataField.IAggregationMethod_1<Double>)(DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.NumericDataField.AggregationMethodFactory.createAverage()));
        }

        public static DataField.IAggregationMethod_1<Double> getMin() {
            return (DataField.IAggregationMethod_1<Double>)(DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.NumericDataField.AggregationMethodFactory.createMin()));
        }

        public static DataField.IAggregationMethod_1<Double> getMax() {
            return (DataField.IAggregationMethod_1<Double>)(DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.NumericDataField.AggregationMethodFactory.createMax()));
        }

        /**
         * First and last go through the same generic resolver as the other getters; the concrete
         * API class returned is whatever that resolver chooses for the factory's object.
         */
        public static DataField.IAggregationMethod_1<Double> getFirst() {
            return (DataField.IAggregationMethod_1<Double>)(DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.NumericDataField.AggregationMethodFactory.createFirst()));
        }

        public static DataField.IAggregationMethod_1<Double> getLast() {
            return (DataField.IAggregationMethod_1<Double>)(DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.NumericDataField.AggregationMethodFactory.createLast()));
        }

    /**
     * The wrapped factory; set by the constructor, which is the only place in this class that
     * assigns it.
     */
    protected com.belnevo.server.internal.Data.NumericDataField.AggregationMethodFactory netMethods = null;
    @Override
    public String toString() {
        // Delegates to the wrapped factory, so it relies on netMethods having been set by the
        // constructor.
        return netMethods.ToString();
    }

    /**
     * Equal only to another AggregationMethods whose wrapped factory reports Equals; any other
     * type or null gives false.
     */
    @Override
    public boolean equals(Object obj) {
        AggregationMethods cObj = null;
        if (obj instanceof AggregationMethods)
        {
            cObj = (AggregationMethods)obj;
        }
        if (cObj == null) return false;

        return netMethods.Equals(cObj.netMethods);
    }

    /**
     * A null argument fails on the back-reference assignment with NullPointerException, because
     * the field is assigned first and then dereferenced.
     */
    public AggregationMethods(com.belnevo.server.internal.Data.NumericDataField.AggregationMethodFactory methods) {
        this.netMethods = methods;
        // Records this wrapper on the internal factory so that
        // AggregationMethods.Resolver.getAPIObject can return it later; that resolver has no other
        // way to obtain a wrapper.
        methods.mApiObject = this;
    }

    /**
     * Unlike the data field resolver, this one can only hand back wrappers already recorded on
     * factories; it never creates one.
     */
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;

        public static void init() {
            ResolverRegistry.register(AggregationMethods.class, com.belnevo.server.internal.Data.NumericDataField.AggregationMethodFactory.class);
        }

        /**
         * Only null is accepted; any non-null argument ends in IllegalArgumentException.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            throw new IllegalArgumentException();
        }

        /**
         * Works only after an AggregationMethods wrapper has been constructed around the factory,
         * because that constructor sets mApiObject.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            // If the factory has no recorded wrapper, or the object is some other type, control
            // falls to the throw below.
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.AggregationMethodFactory && ((com.belnevo.server.internal.Data.NumericDataField.AggregationMethodFactory)obj).mApiObject != null) return ((com.belnevo.server.internal.Data.NumericDataField.AggregationMethodFactory)obj).mApiObject;
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object obj) {
            return getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return getAPIObject(obj);
        }

        /**
         * Same lazy shared instance pattern as the other resolvers in this document.
         */
        public static ObjectResolver getResolver() {
            if (instance == null) instance = new AggregationMethods.Resolver();
            return instance;
        }
    }

    static {
          // Registers the AggregationMethods / AggregationMethodFactory pair when
          // AggregationMethods is initialized, which happens at the first call to one of its
          // static getters.
          AggregationMethods.Resolver.init();
    }
  }

  /**
   * API wrapper for the internal average aggregation; the inherited netAggregation is cast to the
   * internal AverageAggregation type in each method, which the constructors ensure.
   */
  public static final class AverageAggregation extends NumericAggregation {

        @Override
        public String getDisplayName() {
            return ((com.belnevo.server.internal.Data.NumericDataField.AverageAggregation)netAggregation).getDisplayName();
        }

        @Override
        public String getKey() {
            return ((com.belnevo.server.internal.Data.NumericDataField.AverageAggregation)netAggregation).getKey();
        }

        /**
         * Converts both Double values to the internal Nullable form, lets the internal aggregation
         * combine them with the given level and recurse flag, and converts the internal result
         * back to Double.
         */
        @Override
        public Double aggregate(Double nextValue, Double previousValue, int level, boolean recurse) {
            return (Double) Nullable.Resolver.getAPIObject(((com.belnevo.server.internal.Data.NumericDataField.AverageAggregation)netAggregation).aggregate((Nullable) Nullable.Resolver.getNETObject(nextValue), (Nullable) Nullable.Resolver.getNETObject(previousValue), level, recurse));
        }

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.NumericDataField.AverageAggregation)netAggregation).ToString();
    }

    /**
     * Stricter than the base class check: only another AverageAggregation can be equal, so an
     * AverageAggregation compared with a SumAggregation returns false before the internal objects
     * are compared.
     */
    @Override
    public boolean equals(Object obj) {
        AverageAggregation cObj = null;
        if (obj instanceof AverageAggregation)
        {
            cObj = (AverageAggregation)obj;
        }
        if (cObj == null) return false;

        return ((com.belnevo.server.internal.Data.NumericDataField.AverageAggregation)netAggregation).Equals(cObj.netAggregation);
    }

    /**
     * Builds a new internal average aggregation; the base constructor then records this wrapper on
     * it.
     */
    public AverageAggregation() {
        this(new com.belnevo.server.internal.Data.NumericDataField.AverageAggregation());
    }

    /**
     * Wraps an existing internal aggregation; via the base constructor its mApiObject is pointed
     * at this wrapper, replacing any earlier one.
     */
    public AverageAggregation(com.belnevo.server.internal.Data.NumericDataField.AverageAggregation method) {
        super(method);
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;

        public static void init() {
            ResolverRegistry.register(AverageAggregation.class, com.belnevo.server.internal.Data.NumericDataField.AverageAggregation.class);
        }

        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            // Unwrapping just returns the inherited internal aggregation; non-average objects are
            // rejected.
            if (obj instanceof AverageAggregation) return ((AverageAggregation)obj).netAggregation;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            // Returns the recorded wrapper when the internal aggregation already has one.
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.AverageAggregation && ((com.belnevo.server.internal.Data.NumericDataField.AverageAggregation)obj).mApiObject != null) return ((com.belnevo.server.internal.Data.NumericDataField.AverageAggregation)obj).mApiObject;
            // Otherwise a new wrapper is made, and since NumericAggregation's constructor records
            // it on the internal object, a second call for the same object takes the branch above
            // and returns this same wrapper.
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.AverageAggregation) return new AverageAggregation((com.belnevo.server.internal.Data.NumericDataField.AverageAggregation)obj);
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object obj) {
            return getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return getAPIObject(obj);
        }

        public static ObjectResolver getResolver() {
            if (instance == null) instance = new AverageAggregation.Resolver();
            return instance;
        }
    }

    static {
          // Because AverageAggregation extends NumericAggregation, the base class is initialized
          // first, so the base pair is registered before this one.
          AverageAggregation.Resolver.init();
    }
  }

  /**
   * API view of the internal condition editor factory; it holds the factory and offers only text,
   * equality and resolver conversion.
   */
  public static final class EditorFactories {

    /**
     * The wrapped factory, assigned in the constructor.
     */
    protected com.belnevo.server.internal.Data.NumericDataField.ConditionEditorFactory netFactories = null;
    @Override
    public String toString() {
        return netFactories.ToString();
    }

    /**
     * Equal only to another EditorFactories whose wrapped factory reports Equals; other types and
     * null give false.
     */
    @Override
    public boolean equals(Object obj) {
        EditorFactories cObj = null;
        if (obj instanceof EditorFactories)
        {
            cObj = (EditorFactories)obj;
        }
        if (cObj == null) return false;

        return netFactories.Equals(cObj.netFactories);
    }

    /**
     * Like AggregationMethods, a null argument fails on the back-reference assignment, and a
     * non-null one gets this wrapper recorded in its mApiObject.
     */
    public EditorFactories(com.belnevo.server.internal.Data.NumericDataField.ConditionEditorFactory factories) {
        this.netFactories = factories;
        factories.mApiObject = this;
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;

        public static void init() {
            ResolverRegistry.register(EditorFactories.class, com.belnevo.server.internal.Data.NumericDataField.ConditionEditorFactory.class);
        }

        /**
         * Accepts only null; every non-null argument throws IllegalArgumentException.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            throw new IllegalArgumentException();
        }

        /**
         * Returns only a wrapper already recorded by the constructor; a factory that was never
         * wrapped ends in IllegalArgumentException.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.ConditionEditorFactory && ((com.belnevo.server.internal.Data.NumericDataField.ConditionEditorFactory)obj).mApiObject != null) return ((com.belnevo.server.internal.Data.NumericDataField.ConditionEditorFactory)obj).mApiObject;
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object obj) {
            return getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return getAPIObject(obj);
        }

        public static ObjectResolver getResolver() {
            if (instance == null) instance = new EditorFactories.Resolver();
            return instance;
        }
    }

    static {
          // Registers the EditorFactories / ConditionEditorFactory pair when EditorFactories is
          // initialized.
          EditorFactories.Resolver.init();
    }
  }

  /**
   * Numeric version of the generic fixed size interval grouping with Double for both type
   * parameters; the inherited internalMembership must be an internal numeric
   * FixedSizeIntervalGrouping for the casts below to work.
   */
  public static class FixedSizeIntervalGrouping extends DataField.FixedSizeIntervalGrouping<Double, Double> {

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.NumericDataField.FixedSizeIntervalGrouping)internalMembership).ToString();
    }

    /**
     * Equal only to another FixedSizeIntervalGrouping (or subclass) whose internal grouping
     * reports Equals.
     */
    @Override
    public boolean equals(Object obj) {
        FixedSizeIntervalGrouping cObj = null;
        if (obj instanceof FixedSizeIntervalGrouping)
        {
            cObj = (FixedSizeIntervalGrouping)obj;
        }
        if (cObj == null) return false;

        return ((com.belnevo.server.internal.Data.NumericDataField.FixedSizeIntervalGrouping)internalMembership).Equals(cObj.internalMembership);
    }

    /**
     * Creates a fresh internal grouping and passes it to the wrapping constructor.
     */
    public FixedSizeIntervalGrouping() {
        this(new com.belnevo.server.internal.Data.NumericDataField.FixedSizeIntervalGrouping());
    }

    /**
     * Hands the internal grouping to the generic base class, which keeps it in internalMembership.
     */
    public FixedSizeIntervalGrouping(com.belnevo.server.internal.Data.NumericDataField.FixedSizeIntervalGrouping grouping) {
        super(grouping);
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;

        public static void init() {
            ResolverRegistry.register(FixedSizeIntervalGrouping.class, com.belnevo.server.internal.Data.NumericDataField.FixedSizeIntervalGrouping.class);
        }

        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            // Unwrapping returns the inherited internalMembership; other types throw.
            if (obj instanceof FixedSizeIntervalGrouping) return ((FixedSizeIntervalGrouping)obj).internalMembership;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            // Reuses a wrapper recorded on the internal grouping if there is one.
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.FixedSizeIntervalGrouping && ((com.belnevo.server.internal.Data.NumericDataField.FixedSizeIntervalGrouping)obj).mApiObject != null) return ((com.belnevo.server.internal.Data.NumericDataField.FixedSizeIntervalGrouping)obj).mApiObject;
            // Otherwise builds a new wrapper around the internal grouping.
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.FixedSizeIntervalGrouping) return new FixedSizeIntervalGrouping((com.belnevo.server.internal.Data.NumericDataField.FixedSizeIntervalGrouping)obj);
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object obj) {
            return getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return getAPIObject(obj);
        }

        public static ObjectResolver getResolver() {
            if (instance == null) instance = new FixedSizeIntervalGrouping.Resolver();
            return instance;
        }
    }

    static {
          // Registers the FixedSizeIntervalGrouping pair when this nested class is initialized.
          FixedSizeIntervalGrouping.Resolver.init();
    }
  }

  /**
   * Entry point for the predefined numeric groupings. Each static getter asks the internal
   * GroupMembershipFactory for a grouping and converts it through the resolver of the matching API
   * class.
   */
  public static final class GroupMemberships {

        /**
         * Uses the generic DataField.ConstantGrouping resolver, so the result is typed as a
         * constant grouping over Double.
         */
        public static DataField.ConstantGrouping<Double> getConstant() {
            return (DataField.ConstantGrouping<Double>)(DataField.ConstantGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.NumericDataField.GroupMembershipFactory.createConstantGrouping()));
        }

        /**
         * Same pattern as getConstant, through the generic DataField.EqualValueGrouping resolver.
         */
        public static DataField.EqualValueGrouping<Double> getEqualValue() {
            return (DataField.EqualValueGrouping<Double>)(DataField.EqualValueGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.NumericDataField.GroupMembershipFactory.createEqualValueGrouping()));
        }

        /**
         * Uses the numeric VariableSizeIntervalGrouping resolver defined below, which reuses a
         * recorded wrapper or builds a new one.
         */
        public static NumericDataField.VariableSizeIntervalGrouping getVariableSizeInterval() {
            return (NumericDataField.VariableSizeIntervalGrouping)(NumericDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.NumericDataField.GroupMembershipFactory.createVariableSizeIntervalGrouping()));
        }

        /**
         * Uses the numeric FixedSizeIntervalGrouping resolver defined above.
         */
        public static NumericDataField.FixedSizeIntervalGrouping getFixedSizeInterval() {
            return (NumericDataField.FixedSizeIntervalGrouping)(NumericDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.NumericDataField.GroupMembershipFactory.createFixedSizeIntervalGrouping()));
        }

    /**
     * The wrapped membership factory, assigned in the constructor.
     */
    protected com.belnevo.server.internal.Data.NumericDataField.GroupMembershipFactory netMemberships = null;
    @Override
    public String toString() {
        return netMemberships.ToString();
    }

    /**
     * Equal only to another GroupMemberships whose wrapped factory reports Equals.
     */
    @Override
    public boolean equals(Object obj) {
        GroupMemberships cObj = null;
        if (obj instanceof GroupMemberships)
        {
            cObj = (GroupMemberships)obj;
        }
        if (cObj == null) return false;

        return netMemberships.Equals(cObj.netMemberships);
    }

    /**
     * A null argument fails on the back-reference assignment; otherwise this wrapper is recorded
     * on the factory for later lookup by the resolver.
     */
    public GroupMemberships(com.belnevo.server.internal.Data.NumericDataField.GroupMembershipFactory memberships) {
        this.netMemberships = memberships;
        memberships.mApiObject = this;
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;

        public static void init() {
            ResolverRegistry.register(GroupMemberships.class, com.belnevo.server.internal.Data.NumericDataField.GroupMembershipFactory.class);
        }

        /**
         * Accepts only null; any non-null argument throws IllegalArgumentException.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            throw new IllegalArgumentException();
        }

        /**
         * Can only return a wrapper recorded by the constructor; a factory without one ends in
         * IllegalArgumentException.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.GroupMembershipFactory && ((com.belnevo.server.internal.Data.NumericDataField.GroupMembershipFactory)obj).mApiObject != null) return ((com.belnevo.server.internal.Data.NumericDataField.GroupMembershipFactory)obj).mApiObject;
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object obj) {
            return getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return getAPIObject(obj);
        }

        public static ObjectResolver getResolver() {
            if (instance == null) instance = new GroupMemberships.Resolver();
            return instance;
        }
    }

    static {
          // Registers the GroupMemberships / GroupMembershipFactory pair when GroupMemberships is
          // initialized.
          GroupMemberships.Resolver.init();
    }
  }

  /**
   * Numeric interval definition over Double; the inherited internalDefinition is cast to the
   * internal numeric IntervalDefinition, which every constructor here supplies.
   */
  public static final class IntervalDefinition extends DataField.IntervalDefinition<Double> {

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.NumericDataField.IntervalDefinition)internalDefinition).ToString();
    }

    /**
     * Equal only to another IntervalDefinition whose internal definition reports Equals.
     */
    @Override
    public boolean equals(Object obj) {
        IntervalDefinition cObj = null;
        if (obj instanceof IntervalDefinition)
        {
            cObj = (IntervalDefinition)obj;
        }
        if (cObj == null) return false;

        return ((com.belnevo.server.internal.Data.NumericDataField.IntervalDefinition)internalDefinition).Equals(cObj.internalDefinition);
    }

    public IntervalDefinition() {
        this(new com.belnevo.server.internal.Data.NumericDataField.IntervalDefinition());
    }

    /**
     * The double interval is passed unchanged to the internal definition; no range check happens
     * on this side.
     */
    public IntervalDefinition(double interval) {
        this(new com.belnevo.server.internal.Data.NumericDataField.IntervalDefinition(interval));
    }

    /**
     * Same as the one-argument form, with the name also passed to the internal definition.
     */
    public IntervalDefinition(double interval, String name) {
        this(new com.belnevo.server.internal.Data.NumericDataField.IntervalDefinition(interval, name));
    }

    /**
     * Hands the internal definition to the generic base class, which keeps it in
     * internalDefinition.
     */
    public IntervalDefinition(com.belnevo.server.internal.Data.NumericDataField.IntervalDefinition definition) {
        super(definition);
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;

        public static void init() {
            ResolverRegistry.register(IntervalDefinition.class, com.belnevo.server.internal.Data.NumericDataField.IntervalDefinition.class);
        }

        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            // Unwrapping returns the inherited internalDefinition; other types throw.
            if (obj instanceof IntervalDefinition) return ((IntervalDefinition)obj).internalDefinition;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            // A recorded wrapper on the internal definition is returned as-is.
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.IntervalDefinition && ((com.belnevo.server.internal.Data.NumericDataField.IntervalDefinition)obj).mApiObject != null) return ((com.belnevo.server.internal.Data.NumericDataField.IntervalDefinition)obj).mApiObject;
            // Otherwise a new wrapper is built around the internal definition.
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.IntervalDefinition) return new IntervalDefinition((com.belnevo.server.internal.Data.NumericDataField.IntervalDefinition)obj);
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object obj) {
            return getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return getAPIObject(obj);
        }

        public static ObjectResolver getResolver() {
            if (instance == null) instance = new IntervalDefinition.Resolver();
            return instance;
        }
    }

    static {
          // Registers the IntervalDefinition pair when this nested class is initialized.
          IntervalDefinition.Resolver.init();
    }
  }

  /**
   * API wrapper for the internal max aggregation; same structure as AverageAggregation, with the
   * inherited netAggregation cast to the internal MaxAggregation type.
   */
  public static final class MaxAggregation extends NumericAggregation {

        @Override
        public String getDisplayName() {
            return ((com.belnevo.server.internal.Data.NumericDataField.MaxAggregation)netAggregation).getDisplayName();
        }

        @Override
        public String getKey() {
            return ((com.belnevo.server.internal.Data.NumericDataField.MaxAggregation)netAggregation).getKey();
        }

        /**
         * Both Double arguments go to the internal aggregation in Nullable form together with
         * level and recurse, and its result comes back as a Double; no comparison is done on this
         * side.
         */
        @Override
        public Double aggregate(Double nextValue, Double previousValue, int level, boolean recurse) {
            return (Double) Nullable.Resolver.getAPIObject(((com.belnevo.server.internal.Data.NumericDataField.MaxAggregation)netAggregation).aggregate((Nullable) Nullable.Resolver.getNETObject(nextValue), (Nullable) Nullable.Resolver.getNETObject(previousValue), level, recurse));
        }

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.NumericDataField.MaxAggregation)netAggregation).ToString();
    }

    /**
     * Only another MaxAggregation can be equal; for example, a MaxAggregation and a MinAggregation
     * are unequal here even if their internal objects would compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        MaxAggregation cObj = null;
        if (obj instanceof MaxAggregation)
        {
            cObj = (MaxAggregation)obj;
        }
        if (cObj == null) return false;

        return ((com.belnevo.server.internal.Data.NumericDataField.MaxAggregation)netAggregation).Equals(cObj.netAggregation);
    }

    /**
     * Builds a new internal max aggregation; the base constructor records this wrapper on it.
     */
    public MaxAggregation() {
        this(new com.belnevo.server.internal.Data.NumericDataField.MaxAggregation());
    }

    public MaxAggregation(com.belnevo.server.internal.Data.NumericDataField.MaxAggregation method) {
        super(method);
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;

        public static void init() {
            ResolverRegistry.register(MaxAggregation.class, com.belnevo.server.internal.Data.NumericDataField.MaxAggregation.class);
        }

        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            // Unwrapping returns the inherited netAggregation; other types throw.
            if (obj instanceof MaxAggregation) return ((MaxAggregation)obj).netAggregation;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            // A recorded wrapper is reused; the fallback below creates one, which the base
            // constructor then records.
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.MaxAggregation && ((com.belnevo.server.internal.Data.NumericDataField.MaxAggregation)obj).mApiObject != null) return ((com.belnevo.server.internal.Data.NumericDataField.MaxAggregation)obj).mApiObject;
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.MaxAggregation) return new MaxAggregation((com.belnevo.server.internal.Data.NumericDataField.MaxAggregation)obj);
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object obj) {
            return getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return getAPIObject(obj);
        }

        public static ObjectResolver getResolver() {
            if (instance == null) instance = new MaxAggregation.Resolver();
            return instance;
        }
    }

    static {
          // Initializes NumericAggregation first as the superclass, then registers the
          // MaxAggregation pair.
          MaxAggregation.Resolver.init();
    }
  }

  /**
   * API wrapper for the internal min aggregation; same structure as MaxAggregation, with
   * netAggregation cast to the internal MinAggregation type.
   */
  public static final class MinAggregation extends NumericAggregation {

        @Override
        public String getDisplayName() {
            return ((com.belnevo.server.internal.Data.NumericDataField.MinAggregation)netAggregation).getDisplayName();
        }

        @Override
        public String getKey() {
            return ((com.belnevo.server.internal.Data.NumericDataField.MinAggregation)netAggregation).getKey();
        }

        /**
         * Converts to and from the internal Nullable form around the internal aggregate call;
         * level and recurse are passed through untouched.
         */
        @Override
        public Double aggregate(Double nextValue, Double previousValue, int level, boolean recurse) {
            return (Double) Nullable.Resolver.getAPIObject(((com.belnevo.server.internal.Data.NumericDataField.MinAggregation)netAggregation).aggregate((Nullable) Nullable.Resolver.getNETObject(nextValue), (Nullable) Nullable.Resolver.getNETObject(previousValue), level, recurse));
        }

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.NumericDataField.MinAggregation)netAggregation).ToString();
    }

    /**
     * Only another MinAggregation can be equal; other types and null give false.
     */
    @Override
    public boolean equals(Object obj) {
        MinAggregation cObj = null;
        if (obj instanceof MinAggregation)
        {
            cObj = (MinAggregation)obj;
        }
        if (cObj == null) return false;

        return ((com.belnevo.server.internal.Data.NumericDataField.MinAggregation)netAggregation).Equals(cObj.netAggregation);
    }

    /**
     * Builds a new internal min aggregation; the base constructor records this wrapper on it.
     */
    public MinAggregation() {
        this(new com.belnevo.server.internal.Data.NumericDataField.MinAggregation());
    }

    public MinAggregation(com.belnevo.server.internal.Data.NumericDataField.MinAggregation method) {
        super(method);
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;

        public static void init() {
            ResolverRegistry.register(MinAggregation.class, com.belnevo.server.internal.Data.NumericDataField.MinAggregation.class);
        }

        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            // Unwrapping returns the inherited netAggregation; other types throw.
            if (obj instanceof MinAggregation) return ((MinAggregation)obj).netAggregation;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            // Reuses a recorded wrapper, otherwise the next line builds and, through the base
            // constructor, records a new one.
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.MinAggregation && ((com.belnevo.server.internal.Data.NumericDataField.MinAggregation)obj).mApiObject != null) return ((com.belnevo.server.internal.Data.NumericDataField.MinAggregation)obj).mApiObject;
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.MinAggregation) return new MinAggregation((com.belnevo.server.internal.Data.NumericDataField.MinAggregation)obj);
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object obj) {
            return getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return getAPIObject(obj);
        }

        public static ObjectResolver getResolver() {
            if (instance == null) instance = new MinAggregation.Resolver();
            return instance;
        }
    }

    static {
          // Registers the MinAggregation pair after the NumericAggregation superclass has been
          // initialized.
          MinAggregation.Resolver.init();
    }
  }

  /**
   * Shared base of the Average, Max, Min and Sum wrappers: it holds the internal aggregation,
   * records itself on it at construction, and supplies both the untyped and the Double-typed
   * aggregation interfaces.
   */
  public static abstract class NumericAggregation implements DataField.IAggregationMethod, DataField.IAggregationMethod_1<Double> {

    /**
     * Declared with the internal base type so subclasses can store any internal aggregation; each
     * subclass casts it to its own internal type.
     */
    protected com.belnevo.server.internal.Data.NumericDataField.AggregationMethodBase netAggregation = null;
    @Override
    public String toString() {
        return netAggregation.ToString();
    }

    /**
     * Base equality compares only the internal objects; the four subclasses here override it with
     * their own type check.
     */
    @Override
    public boolean equals(Object obj) {
        NumericAggregation cObj = null;
        if (obj instanceof NumericAggregation)
        {
            cObj = (NumericAggregation)obj;
        }
        if (cObj == null) return false;

        return netAggregation.Equals(cObj.netAggregation);
    }

        public abstract String getDisplayName();

        public abstract String getKey();

        /**
         * Contract for subclasses: combine nextValue with previousValue at the given level and
         * recurse setting; the four subclasses here delegate this to their internal aggregation.
         */
        public abstract Double aggregate(Double nextValue, Double previousValue, int level, boolean recurse);

    /**
     * A null method fails with NullPointerException on the back-reference line, after the field
     * has been set.
     */
    public NumericAggregation(com.belnevo.server.internal.Data.NumericDataField.AggregationMethodBase method) {
        this.netAggregation = method;
        // This back-reference is what lets the resolvers' recorded-wrapper checks return an
        // existing wrapper instead of building a second one for the same internal aggregation.
        method.mApiObject = this;
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;

        public static void init() {
            ResolverRegistry.register(NumericAggregation.class, com.belnevo.server.internal.Data.NumericDataField.AggregationMethodBase.class);
        }

        /**
         * Dispatches by concrete wrapper class to the matching subclass resolver; a
         * NumericAggregation subclass not listed here ends in IllegalArgumentException.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            if (obj instanceof AverageAggregation) return AverageAggregation.Resolver.getNETObject(obj);
            if (obj instanceof MaxAggregation) return MaxAggregation.Resolver.getNETObject(obj);
            if (obj instanceof MinAggregation) return MinAggregation.Resolver.getNETObject(obj);
            if (obj instanceof SumAggregation) return SumAggregation.Resolver.getNETObject(obj);
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            // Any internal aggregation that already has a wrapper returns it directly, whatever
            // its concrete type, before the type-specific branches are tried.
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.AggregationMethodBase && ((com.belnevo.server.internal.Data.NumericDataField.AggregationMethodBase)obj).mApiObject != null) return ((com.belnevo.server.internal.Data.NumericDataField.AggregationMethodBase)obj).mApiObject;
            // Without a recorded wrapper, the concrete internal type picks the subclass resolver,
            // which builds the new wrapper.
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.AverageAggregation) return AverageAggregation.Resolver.getAPIObject(obj);
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.MaxAggregation) return MaxAggregation.Resolver.getAPIObject(obj);
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.MinAggregation) return MinAggregation.Resolver.getAPIObject(obj);
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.SumAggregation) return SumAggregation.Resolver.getAPIObject(obj);
            // Reached for null-free objects that are neither wrapped already nor one of the four
            // listed internal types.
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object obj) {
            return getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return getAPIObject(obj);
        }

        public static ObjectResolver getResolver() {
            if (instance == null) instance = new NumericAggregation.Resolver();
            return instance;
        }
    }

    static {
          // Registers the NumericAggregation / AggregationMethodBase pair; this runs before any
          // subclass's own registration because superclass initialization comes first.
          NumericAggregation.Resolver.init();
    }
  }

  /**
   * API wrapper for the internal sum aggregation; same structure as the other aggregation
   * wrappers, with netAggregation cast to the internal SumAggregation type.
   */
  public static final class SumAggregation extends NumericAggregation {

        @Override
        public String getDisplayName() {
            return ((com.belnevo.server.internal.Data.NumericDataField.SumAggregation)netAggregation).getDisplayName();
        }

        @Override
        public String getKey() {
            return ((com.belnevo.server.internal.Data.NumericDataField.SumAggregation)netAggregation).getKey();
        }

        /**
         * The addition itself happens in the internal aggregation; this method only converts the
         * two Double values to Nullable form and the result back to Double.
         */
        @Override
        public Double aggregate(Double nextValue, Double previousValue, int level, boolean recurse) {
            return (Double) Nullable.Resolver.getAPIObject(((com.belnevo.server.internal.Data.NumericDataField.SumAggregation)netAggregation).aggregate((Nullable) Nullable.Resolver.getNETObject(nextValue), (Nullable) Nullable.Resolver.getNETObject(previousValue), level, recurse));
        }

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.NumericDataField.SumAggregation)netAggregation).ToString();
    }

    /**
     * Only another SumAggregation can be equal; other types and null give false.
     */
    @Override
    public boolean equals(Object obj) {
        SumAggregation cObj = null;
        if (obj instanceof SumAggregation)
        {
            cObj = (SumAggregation)obj;
        }
        if (cObj == null) return false;

        return ((com.belnevo.server.internal.Data.NumericDataField.SumAggregation)netAggregation).Equals(cObj.netAggregation);
    }

    /**
     * Builds a new internal sum aggregation; the base constructor records this wrapper on it.
     */
    public SumAggregation() {
        this(new com.belnevo.server.internal.Data.NumericDataField.SumAggregation());
    }

    public SumAggregation(com.belnevo.server.internal.Data.NumericDataField.SumAggregation method) {
        super(method);
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;

        public static void init() {
            ResolverRegistry.register(SumAggregation.class, com.belnevo.server.internal.Data.NumericDataField.SumAggregation.class);
        }

        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            // Unwrapping returns the inherited netAggregation; other types throw.
            if (obj instanceof SumAggregation) return ((SumAggregation)obj).netAggregation;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            // Reuses a recorded wrapper, otherwise the next line builds a new one, which the base
            // constructor records for later calls.
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.SumAggregation && ((com.belnevo.server.internal.Data.NumericDataField.SumAggregation)obj).mApiObject != null) return ((com.belnevo.server.internal.Data.NumericDataField.SumAggregation)obj).mApiObject;
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.SumAggregation) return new SumAggregation((com.belnevo.server.internal.Data.NumericDataField.SumAggregation)obj);
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object obj) {
            return getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return getAPIObject(obj);
        }

        public static ObjectResolver getResolver() {
            if (instance == null) instance = new SumAggregation.Resolver();
            return instance;
        }
    }

    static {
          // Registers the SumAggregation pair after the NumericAggregation superclass has been
          // initialized.
          SumAggregation.Resolver.init();
    }
  }

  /**
   * Numeric version of the generic variable size interval grouping with Double for both type
   * parameters; the inherited internalMembership must be an internal numeric
   * VariableSizeIntervalGrouping for the casts to work.
   */
  public static class VariableSizeIntervalGrouping extends DataField.VariableSizeIntervalGrouping<Double, Double> {

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.NumericDataField.VariableSizeIntervalGrouping)internalMembership).ToString();
    }

    /**
     * Equal only to another VariableSizeIntervalGrouping (or subclass) whose internal grouping
     * reports Equals.
     */
    @Override
    public boolean equals(Object obj) {
        VariableSizeIntervalGrouping cObj = null;
        if (obj instanceof VariableSizeIntervalGrouping)
        {
            cObj = (VariableSizeIntervalGrouping)obj;
        }
        if (cObj == null) return false;

        return ((com.belnevo.server.internal.Data.NumericDataField.VariableSizeIntervalGrouping)internalMembership).Equals(cObj.internalMembership);
    }

    /**
     * Creates a fresh internal grouping and passes it to the wrapping constructor.
     */
    public VariableSizeIntervalGrouping() {
        this(new com.belnevo.server.internal.Data.NumericDataField.VariableSizeIntervalGrouping());
    }

    /**
     * Hands the internal grouping to the generic base class, which keeps it in internalMembership.
     */
    public VariableSizeIntervalGrouping(com.belnevo.server.internal.Data.NumericDataField.VariableSizeIntervalGrouping grouping) {
        super(grouping);
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;

        public static void init() {
            ResolverRegistry.register(VariableSizeIntervalGrouping.class, com.belnevo.server.internal.Data.NumericDataField.VariableSizeIntervalGrouping.class);
        }

        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            // Unwrapping returns the inherited internalMembership; other types throw.
            if (obj instanceof VariableSizeIntervalGrouping) return ((VariableSizeIntervalGrouping)obj).internalMembership;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            // A wrapper recorded on the internal grouping is returned first; otherwise the next
            // line builds a new one.
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.VariableSizeIntervalGrouping && ((com.belnevo.server.internal.Data.NumericDataField.VariableSizeIntervalGrouping)obj).mApiObject != null) return ((com.belnevo.server.internal.Data.NumericDataField.VariableSizeIntervalGrouping)obj).mApiObject;
            if (obj instanceof com.belnevo.server.internal.Data.NumericDataField.VariableSizeIntervalGrouping) return new VariableSizeIntervalGrouping((com.belnevo.server.internal.Data.NumericDataField.VariableSizeIntervalGrouping)obj);
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object obj) {
            return getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return getAPIObject(obj);
        }

        /**
         * Same lazy shared instance pattern: created on the first call, reused afterwards.
         */
        public static ObjectResolver getResolver() {
            if (instance == null) instance = new VariableSizeIntervalGrouping.Resolver();
            return instance;
        }
    }

    static {
          // Registers the VariableSizeIntervalGrouping pair when this nested class is first
          // initialized, for example by GroupMemberships.getVariableSizeInterval.
          VariableSizeIntervalGrouping.Resolver.init();
    }
  }

}
