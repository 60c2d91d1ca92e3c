/*
 * Wraps a native date-time data field and its nested native helpers (aggregations, groupings,
 * interval definitions and factory holders) in public API objects, converting every argument and
 * result through per-type Resolver classes. Each wrapper class keeps one native delegate and
 * forwards its getters, setters, resets, toString and equals to it. The two enums carry integer
 * codes that are matched to native values by linear search. Each Resolver registers its API/native
 * class pair with ResolverRegistry from a static initializer when its class is loaded. It turns an
 * API wrapper into its delegate, and turns a native object back into the wrapper recorded in the
 * native object's mApiObject field or, for most types, into a newly built wrapper. Resolvers for
 * base grouping types pass subclass instances to the subclass resolver, so callers get the most
 * specific wrapper.
 */
package com.belnevo.server.data;

import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.internal.ApiResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

import java.util.Date;

/**
 * This class implements a representation of a date-time data field.
 */
public final class DateTimeDataField extends DataField {
    static {
        // Runs once when DateTimeDataField is initialized, so the wrapper/native pair is in
        // ResolverRegistry before any conversion that looks it up. Each nested type registers
        // itself from its own static block, and that block runs only when the nested class is
        // first initialized, not when this outer class is.
        DateTimeDataField.Resolver.init();
    }
    
    /**
     * Initializes a new instance of the DateTimeDataField class.
     */
    public DateTimeDataField() {
        // Creates a new native date-time field and passes it to the delegate constructor at the
        // end of the class, so a wrapper made this way never shares its native object with an
        // existing one.
        this(new com.belnevo.server.internal.Data.DateTimeDataField());
    }

    /**
     * Gets or sets the default aggregation method that is to be applied to the data of the DateTimeDataField.
     */
    @Override
    public IAggregationMethod getAggregationMethod() {
        // The native getter is getAggregationMethod and the setter is
        // setAggregationMethod. Both directions go through the IAggregationMethod resolver, which
        // maps between the native method object and its wrapper.
        return (DataField.IAggregationMethod) DataField.IAggregationMethod.Resolver.getAPIObject(((com.belnevo.server.internal.Data.DateTimeDataField)this.nativeDataField).getAggregationMethod());
    }
    
    /**
     * The IAggregationMethod resolver turns the wrapper back into its native aggregation object,
     * which is cast to the native interface before the native setter stores it. This wrapper keeps
     * no copy of the setting, so later reads go back to the native field.
     */
    @Override
    public void setAggregationMethod(IAggregationMethod value) {
        ((com.belnevo.server.internal.Data.DateTimeDataField)this.nativeDataField).setAggregationMethod((com.belnevo.server.internal.Data.DataField.IAggregationMethod) DataField.IAggregationMethod.Resolver.getNETObject(value));
    }
    
    /**
     * Gets or sets whether the DateTimeDataField should be seen by an application as containing date 
     * and/or time information.
     */
    public DateTimeContent getContentType() {
        // The native getter yields an integer code, and getEnumValue scans DateTimeContent for the
        // constant with that code. For example, 1 gives TIME. A code with no matching constant
        // raises IllegalArgumentException rather than returning null.
        return DateTimeContent.Resolver.getEnumValue(((com.belnevo.server.internal.Data.DateTimeDataField)this.nativeDataField).getContentType());
    }
    
    /**
     * Passes only the constant's integer code to the native field. For example, DATE_TIME sends 2
     * and DATE sends 0.
     */
    public void setContentType(DateTimeContent value) {
        // Null is rejected up front with IllegalArgumentException. Without this check, the
        // getUnderlyingValue call below would throw a NullPointerException instead.
        if (value == null) {
            throw new IllegalArgumentException();
        }
        
        ((com.belnevo.server.internal.Data.DateTimeDataField)this.nativeDataField).setContentType(value.getUnderlyingValue());
    }
    
    /**
     * Gets the default format associated with this DateTimeDataField.
     */
    @Override
    public String getDefaultFormat() {
        // The format string comes straight from the native field. This wrapper does not store or
        // alter it.
        return ((com.belnevo.server.internal.Data.DateTimeDataField)this.nativeDataField).getDefaultFormat();
    }
    
    /**
     * Gets or sets DateTimeDataField's default group membership.
     */
    @Override
    public IGroupMembership getGroupMembership() {
        // Reads the native field's membership and converts it with the IGroupMembership resolver.
        // The explicit cast fails with ClassCastException if the resolver returns an object of any
        // other kind.
        return (DataField.IGroupMembership) DataField.IGroupMembership.Resolver.getAPIObject(((com.belnevo.server.internal.Data.DateTimeDataField)this.nativeDataField).getGroupMembership());
    }
    
    /**
     * Stores the membership on the native field only, after the resolver has turned the API
     * wrapper back into its native counterpart. Reading it again goes through the resolver a
     * second time.
     */
    @Override
    public void setGroupMembership(IGroupMembership value) {
        ((com.belnevo.server.internal.Data.DateTimeDataField)this.nativeDataField).setGroupMembership((com.belnevo.server.internal.Data.DataField.IGroupMembership) DataField.IGroupMembership.Resolver.getNETObject(value));
    }
    
    /**
     * Gets or sets the lowest precision (smallest date-time unit) associated with the DateTimeDataField.
     */
    public DateTimePrecision getPrecision() {
        // Maps the native integer back to a constant by scanning DateTimePrecision in declaration
        // order. MINUTE and DEFAULT share code 2 and MINUTE is declared first, so a native
        // precision of 2 reads back as MINUTE and never as DEFAULT.
        return DateTimePrecision.Resolver.getEnumValue(((com.belnevo.server.internal.Data.DateTimeDataField)this.nativeDataField).getPrecision());
    }
    
    /**
     * Setting DEFAULT sends code 2, the same code MINUTE sends, so once the value is stored the
     * native field cannot tell the two apart.
     */
    public void setPrecision(DateTimePrecision value) {
        // Rejects null before getUnderlyingValue would throw a NullPointerException.
        if (value == null) {
            throw new IllegalArgumentException();
        }
        
        ((com.belnevo.server.internal.Data.DateTimeDataField)this.nativeDataField).setPrecision(value.getUnderlyingValue());
    }
    
    /**
     * Formats the specified value according to the default format associated with this DateTimeDataField.
     * @param value The value to format.
     * @return The formatted representation of the specified object.
     */
    @Override
    public String formatValue(Object value) {
        // The System.Object resolver converts any Java object to its native counterpart, and the
        // native field then produces the formatted text. The wrapper does no formatting of its
        // own.
        return ((com.belnevo.server.internal.Data.DateTimeDataField)this.nativeDataField).formatValue(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value));
    }
    
    /**
     * Resets the AggregationMethod property to its default value.
     */
    public void resetAggregationMethod() {
        ((com.belnevo.server.internal.Data.DateTimeDataField)this.nativeDataField).resetAggregationMethod();
    }
    
    /**
     * Resets the ContentType property to its default value.
     */
    public void resetContentType() {
        ((com.belnevo.server.internal.Data.DateTimeDataField)this.nativeDataField).resetContentType();
    }
    
    /**
     * Resets the GroupMembership property to its default value.
     */
    public void resetGroupMembership() {
        ((com.belnevo.server.internal.Data.DateTimeDataField)this.nativeDataField).resetGroupMembership();
    }
    
    /**
     * Resets the Precision property to its default value.
     */
    public void resetPrecision() {
        ((com.belnevo.server.internal.Data.DateTimeDataField)this.nativeDataField).resetPrecision();
    }
    
    /**
     * Gets a value indicating whether the specified data type is supported by the DateTimeDataField.
     * @param dataType The data type to check.
     * @return true if the specified data type is supported; otherwise, false.
     */
    public static boolean supportsDataType(java.lang.Class<?> dataType) {
        // Static, so no field instance is needed. The System.Type resolver translates the Java
        // class into a native type descriptor, and the native isDateTimeType check gives the
        // answer.
        return com.belnevo.server.internal.Data.DateTimeDataField.isDateTimeType(com.belnevo.sfxnet.System.Type.Resolver.getNETObject(dataType));
    }

    /**
     * This class provides methods that return the aggregation methods that perform aggregation of 
     * date-time data fields.
     */
    public static final class AggregationMethods {
        static {
            // Registers the AggregationMethods pair the first time this nested class is
            // initialized, separately from the outer class's own registration.
            Resolver.init();
        }
        
        /**
         * Native object that toString and equals forward to. The constructor sets it, and the
         * native object's mApiObject field links back to this wrapper.
         */
        protected com.belnevo.server.internal.Data.DateTimeDataField.AggregationMethods delegateAggregation = null;
        
        /**
         * Links the pair in both directions. The wrapper keeps the native object, and the native
         * object's mApiObject points at this wrapper, which is how Resolver.getAPIObject finds it
         * later. A null argument throws NullPointerException at the back-link assignment.
         */
        public AggregationMethods(com.belnevo.server.internal.Data.DateTimeDataField.AggregationMethods delegateAggregation) {
            this.delegateAggregation = delegateAggregation;
            this.delegateAggregation.mApiObject = this;
        }

        @Override
        public String toString() {
            // The text comes from the native object's ToString, so it reflects native state rather
            // than any Java field.
            return this.delegateAggregation.ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // Any argument that is not an AggregationMethods, including null, becomes null here
            // and leads to a false result.
            AggregationMethods another = (obj instanceof AggregationMethods) ? (AggregationMethods)obj : null;
            if (another == null) {
                return false;
            }
            // Two wrappers are equal when their native objects say so through the native Equals.
            // The identity of the wrappers does not matter.
            return this.delegateAggregation.Equals(another.delegateAggregation);
        }

        /**
         * Each call asks the native AggregationMethods factory for a first-value aggregation and
         * converts it with the IAggregationMethod_1 resolver. The raw cast leaves the Date type
         * argument unchecked at run time.
         */
        public static IAggregationMethod_1<Date> getFirst() {
            return (DataField.IAggregationMethod_1) DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.AggregationMethods.createFirstAggregation());
        }
        
        /**
         * Same route as getFirst, but through the native last-value factory method.
         */
        public static IAggregationMethod_1<Date> getLast() {
            return (DataField.IAggregationMethod_1) DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.AggregationMethods.createLastAggregation());
        }
        
        /**
         * Built by the native max-aggregation factory and converted by the IAggregationMethod_1
         * resolver. The MaxAggregation class below is a separate wrapper with its own resolver.
         */
        public static IAggregationMethod_1<Date> getMax() {
            return (DataField.IAggregationMethod_1) DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.AggregationMethods.createMaxAggregation());
        }
        
        /**
         * Mirror of getMax, using the native min-aggregation factory.
         */
        public static IAggregationMethod_1<Date> getMin() {
            return (DataField.IAggregationMethod_1) DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.AggregationMethods.createMinAggregation());
        }
        
        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {
            
            public static void init() {
                // Pairs the API AggregationMethods class with the native AggregationMethods class
                // in ResolverRegistry.
                ResolverRegistry.register(AggregationMethods.class, com.belnevo.server.internal.Data.DateTimeDataField.AggregationMethods.class);
            }
            
            /**
             * Only null converts. Any non-null argument, even an AggregationMethods instance, ends
             * in IllegalArgumentException, so this resolver never yields a native object.
             */
            public static Object getNETObject(Object apiObj) {         
                if (apiObj == null) {
                    return null;
                }
                
                throw new IllegalArgumentException();
            }
            
            /**
             * Returns the wrapper that a native aggregation set already points to. Unlike the
             * grouping resolvers, it never builds a new wrapper.
             */
            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.AggregationMethods) {
                    // Set only by the public constructor above. A native object that was never
                    // passed to it has no wrapper and falls through to the exception.
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.AggregationMethods)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                }
                
                // Reached for any non-null input of another type, and for a native aggregation set
                // that has no recorded wrapper.
                throw new IllegalArgumentException();
            }
            
            /**
             * Single resolver instance handed out by getResolver. It stays null until the first
             * request.
             */
            private static ApiResolver sharedResolver = null;
            
            /**
             * Instance form of the static conversion, for callers that only hold an ApiResolver
             * reference.
             */
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            /**
             * Instance form of getAPIObject, with the same null and exception behaviour.
             */
            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }

            /**
             * Creates the shared instance on the first call and returns that same instance on
             * every later call.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }
    }
  
    /**
     * Specifies the content type (date only, time only, or both date and time) of a 
     * DateTimeDataField.
     */
    public enum DateTimeContent {
    
        /**
         * The DateTimeDataField only contains dates.
         */
        DATE(0),
        
        /**
         * The DateTimeDataField only contains time-of-day information.
         */
        TIME(1),
        
        /**
         * The DateTimeDataField contains both date and time-of-day information.
         */
        DATE_TIME(2);
        
        /** the underlying internal DateTimeContent value */
        private final int value;
        
        /**
         * Gets the underlying internal DateTimeContent enumeration value.
         */
        public int getUnderlyingValue() {
            // This is the code exchanged with the native field: DATE is 0, TIME is 1 and DATE_TIME
            // is 2.
            return this.value;
        }
    
        /**
         * Initializes a new instance of DateTimeContent.
         * @param underlyingValue the int value requested
         */
        DateTimeContent(int underlyingValue) {
            // Each constant keeps the code given in its declaration, and the code never changes
            // afterwards.
            this.value = underlyingValue;
        }
    
        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs DateTimeContent with the native Underlying class, since the native side
                // represents this setting as a plain integer.
                ResolverRegistry.register(DateTimeContent.class, com.belnevo.server.internal.Data.DateTimeDataField.DateTimeContent.Underlying.class);
            }

            /**
             * Null passes through. Any other argument must be a DateTimeContent, because
             * toUnderlying casts it, and comes back as its boxed code; for example, TIME becomes
             * Integer 1.
             */
            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                return toUnderlying(apiObj);
            }

            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                // The native value must be an Integer, or the cast throws ClassCastException.
                // After unboxing, the code search turns 2 into DATE_TIME, and an unknown code such
                // as 7 raises IllegalArgumentException.
                return getEnumValue(((Integer)netObj));
            }
            
            /**
             * Lazily created single instance returned by getResolver.
             */
            private static ApiResolver sharedResolver = null;
            
            /**
             * Adapter from the ApiResolver interface to the static getNETObject.
             */
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            /**
             * Adapter from the ApiResolver interface to the static getAPIObject.
             */
            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }
            
            /**
             * Creates the instance on first use and reuses it afterwards.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
            
            
			/**
			 * Linear search over the constants in declaration order that returns the first match.
			 * With three constants, a lookup makes at most three comparisons.
			 */
			public static DateTimeContent getEnumValue(int underlyingObj) {
                DateTimeContent[] values = DateTimeContent.values();
                for (DateTimeContent value : values) {
                    if (value.getUnderlyingValue() == underlyingObj) {
                        return value;
                    }
                }
                // Reached only when no constant has the requested code. Callers such as
                // getContentType let this exception propagate.
                throw new IllegalArgumentException();
            }
            
			/**
			 * Casts without checking, so a non-DateTimeContent argument throws ClassCastException
			 * and null throws NullPointerException.
			 */
			public static int toUnderlying(Object apiObj) {
                return ((DateTimeContent)apiObj).getUnderlyingValue();
            }
        }
    }

    /**
     * Specifies smallest date-time unit, or precision, used by a DateTimeDataField object.
     */
    public enum DateTimePrecision {
    
        /**
         * Millisecond precision.
         */
        MILLISECOND(0),
        
        /**
         * Second precision.
         */
        SECOND(1),
        
        /**
         * Minute precision.
         */
        MINUTE(2),
        
        /**
         * Hour precision.
         */
        HOUR(3),
        
        /**
         * Day precision.
         */
        DAY(4),
        
        /**
         * Month precision.
         */
        MONTH(5),
        
        /**
         * Year precision.
         */
        YEAR(6),
        
        /**
         * The default precision, which is the same as minutes.
         */
        DEFAULT(2);
        
        /** the underlying int value */
        private final int value;
        
        /**
         * Gets the underlying internal DateTimePrecision enumeration value.
         */
        public int getUnderlyingValue() {
            // Codes run from 0 for MILLISECOND to 6 for YEAR, and DEFAULT reuses 2.
            return this.value;
        }
        
        /**
         * Initializes a new instance of DateTimePrecision.
         * @param underlyingValue the int value requested
         */
        DateTimePrecision(int underlyingValue) {
            // Stores the declared code. Because DEFAULT and MINUTE both pass 2, two constants hold
            // the same value.
            this.value = underlyingValue;
        }
    
        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs DateTimePrecision with the native Underlying class, which holds precision
                // as an integer.
                ResolverRegistry.register(DateTimePrecision.class, com.belnevo.server.internal.Data.DateTimeDataField.DateTimePrecision.Underlying.class);
            }

            /**
             * Converts a constant to its boxed code. For example, HOUR becomes Integer 3, and
             * DEFAULT becomes Integer 2 exactly as MINUTE does.
             */
            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                return toUnderlying(apiObj);
            }

            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                // Integer 6 maps to YEAR, while Integer 2 maps to MINUTE because the search stops
                // at the first matching constant.
                return getEnumValue(((Integer)netObj));
            }
            
            /**
             * Single instance created by getResolver on first request.
             */
            private static ApiResolver sharedResolver = null;
            
            /**
             * Lets ApiResolver callers reach the static API-to-native conversion.
             */
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            /**
             * Lets ApiResolver callers reach the static native-to-API conversion.
             */
            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }
            
            /**
             * Lazily creates the shared instance, then returns it on every call.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
            
            
			/**
			 * Scans all eight constants in declaration order. Since MINUTE precedes DEFAULT,
			 * DEFAULT is never the result of this lookup.
			 */
			public static DateTimePrecision getEnumValue(int underlyingObj) {
                DateTimePrecision[] values = DateTimePrecision.values();
                for (DateTimePrecision value : values) {
                    if (value.getUnderlyingValue() == underlyingObj) {
                        return value;
                    }
                }
                // Thrown for any code outside 0 to 6.
                throw new IllegalArgumentException();
            }
                       		
			/**
			 * A non-DateTimePrecision argument throws ClassCastException, and null throws
			 * NullPointerException.
			 */
			public static int toUnderlying(Object apiObj) {
                return ((DateTimePrecision)apiObj).getUnderlyingValue();
            }
        }
    }

    /**
     * This class implements a day-of-month group membership for members of a date-time data field.
     */
    public static final class DayOfMonthGroupMembership extends DataField.EqualKeyGrouping<Integer, Date> {
        static {
            // Registers the day-of-month pair when this nested class is first initialized.
            Resolver.init();
        }
        
        /**
         * Initializes a new instance of the DayOfMonthGroupMembership class.
         */
        public DayOfMonthGroupMembership() {
            // Builds a new native day-of-month membership and wraps it through the constructor
            // below.
            this(new com.belnevo.server.internal.Data.DateTimeDataField.DayOfMonthGroupMembership());
        }

        /**
         * Wraps an existing native membership supplied by the resolver or by the default
         * constructor, passing it unchanged to the superclass constructor.
         */
        public DayOfMonthGroupMembership(com.belnevo.server.internal.Data.DateTimeDataField.DayOfMonthGroupMembership other) {
            super(other);
        }
        
        @Override
        public String toString() {
            // Text comes from the native membership's ToString.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.DayOfMonthGroupMembership)this.internalMembership).ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // Any non-DayOfMonthGroupMembership argument, including null, gives false. Otherwise
            // the native memberships compare themselves.
            DayOfMonthGroupMembership another = (obj instanceof DayOfMonthGroupMembership) ? (DayOfMonthGroupMembership)obj : null;
            if (another == null) {
                return false;
            }
            return ((com.belnevo.server.internal.Data.DateTimeDataField.DayOfMonthGroupMembership)this.internalMembership).Equals(another.internalMembership);
        }


        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs the API day-of-month class with its native class in ResolverRegistry.
                ResolverRegistry.register(DayOfMonthGroupMembership.class, com.belnevo.server.internal.Data.DateTimeDataField.DayOfMonthGroupMembership.class);
            }

            /**
             * Null maps to null, a DayOfMonthGroupMembership maps to its internalMembership, and
             * anything else raises IllegalArgumentException.
             */
            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                
                // Input is either a cache type then return the delegate to it or an invalid type
                 if (apiObj instanceof DayOfMonthGroupMembership) {
                    // Returns the very native object the wrapper forwards to, not a copy, so
                    // changes made through either side are seen by the other.
                    return (com.belnevo.server.internal.Data.DateTimeDataField.DayOfMonthGroupMembership)((DayOfMonthGroupMembership)apiObj).internalMembership;
                 }
                 
                throw new IllegalArgumentException();
            }

            /**
             * Prefers the wrapper already recorded on the native object, so a native membership
             * that has a wrapper keeps it. Otherwise a new wrapper is built around it.
             */
            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.DayOfMonthGroupMembership) {
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.DayOfMonthGroupMembership)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                    
                 // Reached when the native membership has no recorded wrapper, for example one
                 // that came straight from a native factory.
                 return new DayOfMonthGroupMembership(((com.belnevo.server.internal.Data.DateTimeDataField.DayOfMonthGroupMembership)netObj));
                }
                
                // Any non-null object that is not a native day-of-month membership ends here.
                throw new IllegalArgumentException();
            }
            
            /**
             * Shared instance created on the first getResolver call.
             */
            private static ApiResolver sharedResolver = null;
            
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }

            /**
             * Returns the same Resolver instance on every call after the first.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }
    }

    /**
     * This class implements a day-of-week group membership for members of a date-time data field.
     */
    public static final class DayOfWeekGroupMembership extends DataField.EqualKeyGrouping<Integer, Date> {
        static {
            // Registers the day-of-week pair once this class is initialized.
            Resolver.init();
        }
    
        /**
         * Initializes a new instance of the DayOfWeekGroupMembership class.
         */
        public DayOfWeekGroupMembership() {
            // Creates a new native day-of-week membership and hands it to the wrapping
            // constructor.
            this(new com.belnevo.server.internal.Data.DateTimeDataField.DayOfWeekGroupMembership());
        }

        /**
         * Wraps an existing native membership, which the superclass constructor receives
         * unchanged.
         */
        public DayOfWeekGroupMembership(com.belnevo.server.internal.Data.DateTimeDataField.DayOfWeekGroupMembership other) {
            super(other);
        }

        @Override
        public String toString() {
            // Delegates to the native membership's ToString.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.DayOfWeekGroupMembership)this.internalMembership).ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // Equality holds only against another DayOfWeekGroupMembership whose native membership
            // the native Equals accepts.
            DayOfWeekGroupMembership another = (obj instanceof DayOfWeekGroupMembership) ? (DayOfWeekGroupMembership)obj : null;
            if (another == null) {
                return false;
            }
            return ((com.belnevo.server.internal.Data.DateTimeDataField.DayOfWeekGroupMembership)this.internalMembership).Equals(another.internalMembership);
        }

        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs the API day-of-week class with its native class.
                ResolverRegistry.register(DayOfWeekGroupMembership.class, com.belnevo.server.internal.Data.DateTimeDataField.DayOfWeekGroupMembership.class);
            }

            /**
             * Unwraps a DayOfWeekGroupMembership to its native membership. Null gives null, and
             * any other type raises IllegalArgumentException.
             */
            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                
                // Input is either a cache type then return the delegate to it or an invalid type
                 if (apiObj instanceof DayOfWeekGroupMembership) {
                    return (com.belnevo.server.internal.Data.DateTimeDataField.DayOfWeekGroupMembership)((DayOfWeekGroupMembership)apiObj).internalMembership;
                 }
                 
                throw new IllegalArgumentException();
            }

            /**
             * Returns the recorded wrapper when the native membership has one. Otherwise it wraps
             * the native object in a new DayOfWeekGroupMembership.
             */
            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.DayOfWeekGroupMembership) {
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.DayOfWeekGroupMembership)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                    
                 // Only native day-of-week memberships without a recorded wrapper reach this
                 // construction.
                 return new DayOfWeekGroupMembership(((com.belnevo.server.internal.Data.DateTimeDataField.DayOfWeekGroupMembership)netObj));
                }
                
                // Thrown for non-null inputs of any other type.
                throw new IllegalArgumentException();
            }
            
            private static ApiResolver sharedResolver = null;
            
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }

            /**
             * Lazily creates, then reuses, the single resolver instance.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }
    }

    /**
     * This class holds the condition editor factories of a date-time data field.
     */
    public static final class EditorFactories {
        static {
            // Registers the EditorFactories pair when this nested class is first initialized.
            Resolver.init();
        }
        
        /**
         * Native condition-editor holder that this wrapper forwards to. Only the constructor at
         * the end of this class sets it.
         */
        protected com.belnevo.server.internal.Data.DateTimeDataField.ConditionEditors delegateFactories = null;
        
        @Override
        public String toString() {
            // Text comes from the native holder's ToString.
            return this.delegateFactories.ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // Non-EditorFactories arguments, including null, give false, and the native Equals
            // decides the rest.
            EditorFactories another = (obj instanceof EditorFactories) ? (EditorFactories)obj : null;
            if (another == null) {
                return false;
            }
            return this.delegateFactories.Equals(another.delegateFactories);
        }

        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs EditorFactories with the native ConditionEditors class, so the API and
                // native names differ here.
                ResolverRegistry.register(EditorFactories.class, com.belnevo.server.internal.Data.DateTimeDataField.ConditionEditors.class);
            }

            /**
             * Only null converts. Any other argument, EditorFactories included, raises
             * IllegalArgumentException, so this resolver never hands out the native holder.
             */
            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                
                throw new IllegalArgumentException();
            }

            /**
             * Can only return a wrapper that already exists. A native ConditionEditors object with
             * no recorded wrapper raises IllegalArgumentException instead of getting a new one.
             */
            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.ConditionEditors) {
                    // The constructor below records the wrapper here, so only holders that have
                    // been wrapped once can be converted.
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.ConditionEditors)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                 }
                 
                // Reached for foreign types and for native holders that were never wrapped.
                throw new IllegalArgumentException();
            }
            
            /**
             * Single resolver instance that getResolver fills on first use.
             */
            private static ApiResolver sharedResolver = null;
            
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }

            /**
             * Creates the shared instance on the first call only.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }

        /**
         * Stores the native holder and writes this wrapper into its mApiObject, which the resolver
         * above depends on. A null argument fails with NullPointerException at the back-link
         * assignment.
         */
        public EditorFactories(com.belnevo.server.internal.Data.DateTimeDataField.ConditionEditors delegateFactories) {
            this.delegateFactories = delegateFactories;
            this.delegateFactories.mApiObject = this;
        }
    }

    /**
     * This class groups date-time values that share the same date.
     */
    public static final class EqualDateGrouping extends DataField.EqualKeyGrouping<Date, Date> {
        static {
            // Registers the equal-date pair on first initialization of this class.
            Resolver.init();
        }
        
        /**
         * Initializes a new instance of the EqualDateGrouping class.
         */
        public EqualDateGrouping() {
            // Creates a new native equal-date grouping and wraps it.
            this(new com.belnevo.server.internal.Data.DateTimeDataField.EqualDateGrouping());
        }

        /**
         * Wraps an existing native grouping, passing it unchanged to the superclass constructor.
         */
        public EqualDateGrouping(com.belnevo.server.internal.Data.DateTimeDataField.EqualDateGrouping other) {
            super(other);
        }

        @Override
        public String toString() {
            // Native ToString supplies the text.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.EqualDateGrouping)this.internalMembership).ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // Only another EqualDateGrouping can compare equal, and then only if the native
            // groupings agree.
            EqualDateGrouping another = (obj instanceof EqualDateGrouping) ? (EqualDateGrouping)obj : null;
            if (another == null) {
                return false;
            }
            return ((com.belnevo.server.internal.Data.DateTimeDataField.EqualDateGrouping)this.internalMembership).Equals(another.internalMembership);
        }

        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs the API equal-date class with the native equal-date grouping class.
                ResolverRegistry.register(EqualDateGrouping.class, com.belnevo.server.internal.Data.DateTimeDataField.EqualDateGrouping.class);
            }

            /**
             * Returns the internalMembership of an EqualDateGrouping. Null passes through, and
             * other types raise IllegalArgumentException.
             */
            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                
                // Input is either a cache type then return the delegate to it or an invalid type
                 if (apiObj instanceof EqualDateGrouping) {
                    return (com.belnevo.server.internal.Data.DateTimeDataField.EqualDateGrouping)((EqualDateGrouping)apiObj).internalMembership;
                 }
                 
                throw new IllegalArgumentException();
            }

            /**
             * Returns the recorded wrapper if one exists, otherwise a new EqualDateGrouping around
             * the native object. Foreign types are rejected.
             */
            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.EqualDateGrouping) {
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.EqualDateGrouping)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                    
                 // New wrapper for a native equal-date grouping that has none recorded.
                 return new EqualDateGrouping(((com.belnevo.server.internal.Data.DateTimeDataField.EqualDateGrouping)netObj));
                }
                
                throw new IllegalArgumentException();
            }
            
            /**
             * Shared resolver, created lazily.
             */
            private static ApiResolver sharedResolver = null;
            
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }
            
            /**
             * Creates the instance on the first call and returns the same one afterwards.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }
    }

    /**
     * This class groups date-time values that share the same time of day.
     */
    public static final class EqualTimeGrouping extends DataField.EqualKeyGrouping<Double, Date> {
        static {
            // Registers the equal-time pair when this class is initialized.
            Resolver.init();
        }
        
        /**
         * Initializes a new instance of the EqualTimeGrouping class.
         */
        public EqualTimeGrouping() {
            // Creates a new native equal-time grouping and wraps it through the constructor below.
            this(new com.belnevo.server.internal.Data.DateTimeDataField.EqualTimeGrouping());
        }

        /**
         * Wraps an existing native equal-time grouping without altering it.
         */
        public EqualTimeGrouping(com.belnevo.server.internal.Data.DateTimeDataField.EqualTimeGrouping other) {
            super(other);
        }

        @Override
        public String toString() {
            // Delegates text conversion to the native grouping.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.EqualTimeGrouping)this.internalMembership).ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // Any non-EqualTimeGrouping argument gives false. Otherwise the native groupings
            // decide.
            EqualTimeGrouping another = (obj instanceof EqualTimeGrouping) ? (EqualTimeGrouping)obj : null;
            if (another == null) {
                return false;
            }
            return ((com.belnevo.server.internal.Data.DateTimeDataField.EqualTimeGrouping)this.internalMembership).Equals(another.internalMembership);
        }


        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs the API equal-time class with its native class.
                ResolverRegistry.register(EqualTimeGrouping.class, com.belnevo.server.internal.Data.DateTimeDataField.EqualTimeGrouping.class);
            }

            /**
             * Unwraps to internalMembership typed as the native equal-time grouping, or throws
             * IllegalArgumentException for foreign types.
             */
            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                
                // Input is either a cache type then return the delegate to it or an invalid type
                 if (apiObj instanceof EqualTimeGrouping) {
                    return (com.belnevo.server.internal.Data.DateTimeDataField.EqualTimeGrouping)((EqualTimeGrouping)apiObj).internalMembership;
                 }
                 
                throw new IllegalArgumentException();
            }

            /**
             * Recorded wrapper first, otherwise a new EqualTimeGrouping, and
             * IllegalArgumentException for anything else.
             */
            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.EqualTimeGrouping) {
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.EqualTimeGrouping)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                    
                 // Runs only when the native grouping carries no recorded wrapper.
                 return new EqualTimeGrouping(((com.belnevo.server.internal.Data.DateTimeDataField.EqualTimeGrouping)netObj));
                }
                
                throw new IllegalArgumentException();
            }
            
            private static ApiResolver sharedResolver = null;
            
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }

            /**
             * Lazily created single instance.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }
    }

    /**
     * This class groups date-time values using intervals of specified size.
     */
    public static class FixedSizeIntervalGrouping extends DataField.FixedSizeIntervalGrouping<Date, TimeSpan> {
        static {
            // Registers the base fixed-size pair. The time-interval subclass registers its own
            // pair from its own static block.
            Resolver.init();
        }
        
        /**
         * Initializes a new instance of the FixedSizeIntervalGrouping class.
         */
        public FixedSizeIntervalGrouping() {
            // Creates a new native fixed-size interval grouping and wraps it.
            this(new com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping());
        }

        /**
         * Wraps an existing native grouping. The time-interval subclass passes its own native
         * object up through this constructor.
         */
        public FixedSizeIntervalGrouping(com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping other) {
            super(other);
        }
                
         @Override
         public String toString() {
            // Casts internalMembership to the native fixed-size type, which also holds when a
            // subclass wrapper calls this, because the subclass overrides toString anyway.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping)this.internalMembership).ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // A FixedSizeTimeIntervalGrouping is also a FixedSizeIntervalGrouping, so it passes
            // this test and is compared by the native Equals.
            FixedSizeIntervalGrouping another = (obj instanceof FixedSizeIntervalGrouping) ? (FixedSizeIntervalGrouping)obj : null;
            if (another == null) {
                return false;
            }
            return ((com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping)this.internalMembership).Equals(another.internalMembership);
        }

        /**
         * Gets the format used to display date-time values.
         */
        public String getDateTimeDisplayFormat() {
            // The display format lives on the native grouping. This getter only reads it back.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping)this.internalMembership).getDateTimeDisplayFormat();
        }
        
        /**
         * Sets the format used to display date-time values.
         */
        public void setDateTimeDisplayFormat(String value) {
            ((com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping)this.internalMembership).setDateTimeDisplayFormat(value);
        }
        
        /**
         * Gets the format used to display time spans.
         */
        public String getTimeSpanDisplayFormat() {
            // The time-span display format is kept and returned by the native grouping.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping)this.internalMembership).getTimeSpanDisplayFormat();
        }
        
        /**
         * Sets the format used to display time spans.
         */
        public void setTimeSpanDisplayFormat(String value) {
            ((com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping)this.internalMembership).setTimeSpanDisplayFormat(value);
        }
        
        /**
         * Resets the DateTimeDisplayFormat property to its default value.
         */
        public void resetDateTimeDisplayFormat() {
            ((com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping)this.internalMembership).resetDateTimeDisplayFormat();
        }
        
        /**
         * Resets the TimeSpanDisplayFormat property to its default value.
         */
        public void resetTimeSpanDisplayFormat() {
            ((com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping)this.internalMembership).resetTimeSpanDisplayFormat();
        }
        
        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs the base API fixed-size grouping with its native class.
                ResolverRegistry.register(FixedSizeIntervalGrouping.class, com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping.class);
            }

            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                
                // Input is either a cache type then return the delegate to it or an invalid type
                 if (apiObj instanceof FixedSizeTimeIntervalGrouping) {
                    // FixedSizeTimeIntervalGrouping extends this class, so it must be tested
                    // before the base check below. Its resolver returns the same
                    // internalMembership typed as the native time-interval grouping.
                    return FixedSizeTimeIntervalGrouping.Resolver.getNETObject(apiObj);
                 }
                 
                 if (apiObj instanceof FixedSizeIntervalGrouping) {
                    // Plain fixed-size wrappers yield their internalMembership directly.
                    return (com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping)((FixedSizeIntervalGrouping)apiObj).internalMembership;
                 }
                 
                // Reached for non-null inputs that are neither wrapper kind.
                throw new IllegalArgumentException();
            }

            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping) {
                    // First tries the wrapper already recorded on the native object, whatever the
                    // wrapper's concrete type.
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                }
                    
                // With no recorded wrapper, a native time-interval grouping goes to the subclass
                // resolver, so the caller receives a FixedSizeTimeIntervalGrouping. This test
                // comes before the generic one below, so if the native time-interval type also
                // passes that check it is still not wrapped as the base type.
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeTimeIntervalGrouping) {
                    return FixedSizeTimeIntervalGrouping.Resolver.getAPIObject(netObj);
                }
                
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping) {
                    // Only native fixed-size groupings of the base kind with no recorded wrapper
                    // get a new base wrapper here.
                    return new FixedSizeIntervalGrouping(((com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping)netObj));
                }
                
                // Thrown for non-null inputs of an unrelated type.
                throw new IllegalArgumentException();
            }
            
            /**
             * Shared instance, created on first request.
             */
            private static ApiResolver sharedResolver = null;
            
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }

            /**
             * Returns one Resolver instance, creating it the first time.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }
    }

    /**
     * This class implements a fixed-size interval grouping whose size is a time span.
     */

    public static final class FixedSizeTimeIntervalGrouping extends FixedSizeIntervalGrouping {
        static {
            // Registers the time-interval pair. Loading this class also initializes its
            // superclass, which registers the base pair first.
            Resolver.init();
        }
        
        /**
         * Initializes a new instance of the FixedSizeTimeIntervalGrouping class.
         */
        public FixedSizeTimeIntervalGrouping() {
            // Creates a new native time-interval grouping and wraps it.
            this(new com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeTimeIntervalGrouping());
        }

        /**
         * Wraps an existing native time-interval grouping through the base fixed-size constructor.
         */
        public FixedSizeTimeIntervalGrouping(com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeTimeIntervalGrouping other) {
            super(other);
        }

        @Override
        public TimeSpan getSize() {
            // Reads the size through the native getSizeSpan and converts the native span into the
            // API TimeSpan with the TimeSpan resolver.
            return (TimeSpan) com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(((com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeTimeIntervalGrouping)this.internalMembership).getSizeSpan());
        }
        
        /**
         * Converts the TimeSpan to its native form and passes it to setSizeChecked. This wrapper
         * makes no checks of its own, so any rejection of the size comes from the native call.
         */
        @Override
        public void setSize(TimeSpan value) {
            ((com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeTimeIntervalGrouping)this.internalMembership).setSizeChecked((com.belnevo.sfxnet.System.TimeSpan) com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value));
        }

        @Override
        public String toString() {
            // Text comes from the native time-interval grouping.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeTimeIntervalGrouping)this.internalMembership).ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // Only another FixedSizeTimeIntervalGrouping can be equal, unlike the base equals,
            // which accepts any fixed-size grouping.
            FixedSizeTimeIntervalGrouping another = (obj instanceof FixedSizeTimeIntervalGrouping) ? (FixedSizeTimeIntervalGrouping)obj : null;
            if (another == null) {
                return false;
            }
            return ((com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeTimeIntervalGrouping)this.internalMembership).Equals(another.internalMembership);
        }

        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs the time-interval API class with its native class.
                ResolverRegistry.register(FixedSizeTimeIntervalGrouping.class, com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeTimeIntervalGrouping.class);
            }

            /**
             * Used by the base resolver as well. A FixedSizeTimeIntervalGrouping unwraps to its
             * internalMembership, and anything else non-null is rejected.
             */
            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                
                // Input is either a cache type then return the delegate to it or an invalid type
                 if (apiObj instanceof FixedSizeTimeIntervalGrouping) {
                    return (com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeTimeIntervalGrouping)((FixedSizeTimeIntervalGrouping)apiObj).internalMembership;
                 }
                 
                throw new IllegalArgumentException();
            }

            /**
             * Returns the recorded wrapper or builds a new FixedSizeTimeIntervalGrouping.
             * Non-matching types raise IllegalArgumentException.
             */
            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeTimeIntervalGrouping) {
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeTimeIntervalGrouping)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                    
                 // New wrapper for a native time-interval grouping with none recorded. This is
                 // also the route taken when the base resolver forwards to this one.
                 return new FixedSizeTimeIntervalGrouping(((com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeTimeIntervalGrouping)netObj));
                }
                
                throw new IllegalArgumentException();
            }
            
            /**
             * Single resolver instance, created lazily.
             */
            private static ApiResolver sharedResolver = null;
            
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }

            /**
             * Creates the instance on the first call and then reuses it.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }
    }

    /**
     * This class provides methods that return the definitions of the common group memberships that 
     * can be applied to the children of a date-time data field.
     */
    public static final class GroupMemberships {
        static {
            // Registers the GroupMemberships/native Groupings pair on first initialization.
            Resolver.init();
        }
        
        /**
         * Native Groupings object that toString and equals forward to. The constructor at the end
         * of this class sets it.
         */
        protected com.belnevo.server.internal.Data.DateTimeDataField.Groupings delegateMemberships = null;
        
        @Override
        public String toString() {
            // Text comes from the native Groupings object.
            return this.delegateMemberships.ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // Non-GroupMemberships arguments give false, and the native Equals decides the rest.
            GroupMemberships another = (obj instanceof GroupMemberships) ? (GroupMemberships)obj : null;
            if (another == null) {
                return false;
            }
            return this.delegateMemberships.Equals(another.delegateMemberships);
        }

        /**
         * Gets a DataField.ConstantGrouping group membership that places all members into a single group.
         */
        public static DataField.ConstantGrouping<Date> getConstant() {
            // The native factory creates a constant grouping, and the DataField.ConstantGrouping
            // resolver converts it. The raw cast leaves the Date type argument unchecked.
            return (DataField.ConstantGrouping) DataField.ConstantGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.Groupings.createConstantGrouping());
        }
        
        /**
         * Gets a DayOfMonthGroupMembership group membership that groups all dates that occur
         * in the same day of month.
         */
        public static DayOfMonthGroupMembership getDayOfMonth() {
            // The native day-of-month factory result goes through the DayOfMonthGroupMembership
            // resolver, which returns its recorded wrapper or a new one.
            return (DayOfMonthGroupMembership) DayOfMonthGroupMembership.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.Groupings.createDayOfMonthGrouping());
        }
        
        /**
         * Gets a DayOfWeekGroupMembership group membership that groups all dates that occur on
         * the same day of week.
         */
        public static DayOfWeekGroupMembership getDayOfWeek() {
            // Same route as getDayOfMonth, using the native day-of-week factory and resolver.
            return (DayOfWeekGroupMembership) DayOfWeekGroupMembership.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.Groupings.createDayOfWeekGrouping());
        }
        
        /**
         * Gets a EqualDateGrouping group membership that groups all dates
         * that share the same date value.
         */
        public static EqualDateGrouping getEqualDate() {
            // Converted by the EqualDateGrouping resolver above, so the result is never a
            // different wrapper type.
            return (EqualDateGrouping) EqualDateGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.Groupings.createEqualDateGrouping());
        }
        
        /**
         * Gets a EqualTimeGrouping group membership that groups all times that share the 
         * same time-of-day.
         */
        public static EqualTimeGrouping getEqualTime() {
            // The EqualTimeGrouping resolver converts the native equal-time grouping into its
            // wrapper.
            return (EqualTimeGrouping) EqualTimeGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.Groupings.createEqualTimeGrouping());
        }
        
        /**
         * Gets a EqualValueGrouping group membership that groups all dates that share the same 
         * date-time value.
         */
        public static DataField.EqualValueGrouping<java.util.Date> getEqualValue() {
            // Uses the shared DataField.EqualValueGrouping resolver. The raw cast leaves the Date
            // type argument unchecked.
            return (DataField.EqualValueGrouping) DataField.EqualValueGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.Groupings.createEqualValueGrouping());
        }
        
        /**
         * Gets a FixedSizeIntervalGrouping group membership that groups all dates that fall within
         * the same fixed-size interval.
         */
        public static DateTimeDataField.FixedSizeIntervalGrouping getFixedSizeInterval() {
            // Goes through the base fixed-size resolver, which yields a
            // FixedSizeTimeIntervalGrouping if the native object is of that kind. The declared
            // return type still accepts it, because that class extends this one.
            return (DateTimeDataField.FixedSizeIntervalGrouping) DateTimeDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.Groupings.createFixedSizeIntervalGrouping());
        }
        
        /**
         * Gets a FixedSizeTimeIntervalGrouping group membership that groups all times that fall within the 
         * same fixed-size time interval.
         */
        public static FixedSizeTimeIntervalGrouping getFixedSizeTimeInterval() {
            // Resolved directly by the time-interval resolver, so a native object of any other
            // type raises IllegalArgumentException.
            return (FixedSizeTimeIntervalGrouping) FixedSizeTimeIntervalGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.Groupings.createFixedSizeTimeIntervalGrouping());
        }
        
        /**
         * Gets a MonthGroupMembership group membership that groups all dates that occur in the 
         * same month.
         */
        public static MonthGroupMembership getMonth() {
            // The native month factory result is converted by the MonthGroupMembership resolver.
            return (MonthGroupMembership) MonthGroupMembership.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.Groupings.createMonthGrouping());
        }
        
        /**
         * Gets a OutlookIntervalGrouping group membership.
         */
        public static OutlookIntervalGrouping getOutlook() {
            // Resolved by the Outlook resolver directly rather than the general variable-size one.
            return (OutlookIntervalGrouping) OutlookIntervalGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.Groupings.createOutlookIntervalGrouping());
        }

        /**
         * Gets a VariableSizeIntervalGrouping group membership that groups all dates that fall within
         * the same variable-size interval.
         */
        public static DateTimeDataField.VariableSizeIntervalGrouping getVariableSizeInterval() {
            // Goes through the base variable-size resolver, which redirects Outlook and
            // time-interval native objects to their own wrappers.
            return (DateTimeDataField.VariableSizeIntervalGrouping) DateTimeDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.Groupings.createVariableSizeIntervalGrouping());
        }
        
        /**
         * Gets a VariableSizeTimeIntervalGrouping group membership that groups all times that fall within 
         * the same variable-size time interval.
         */
        public static VariableSizeTimeIntervalGrouping getVariableSizeTimeInterval() {
            // Converted by the variable-size time-interval resolver only.
            return (VariableSizeTimeIntervalGrouping) VariableSizeTimeIntervalGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.Groupings.createVariableSizeTimeIntervalGrouping());
        }
        
        /**
         * Gets a WeekGroupMembership group membership that groups dates that occur in the same 
         * calendar week.
         */
        public static WeekGroupMembership getWeek() {
            // The native week factory result is converted by the WeekGroupMembership resolver.
            return (WeekGroupMembership) WeekGroupMembership.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.Groupings.createWeekGrouping());
        }
        
        /**
         * Gets a YearGroupMembership group membership that groups dates that occur in the same year.
         */
        public static YearGroupMembership getYear() {
            // The native year factory result is converted by the YearGroupMembership resolver.
            return (YearGroupMembership) YearGroupMembership.Resolver.getAPIObject(com.belnevo.server.internal.Data.DateTimeDataField.Groupings.createYearGrouping());
        }
        
        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs GroupMemberships with the native Groupings class.
                ResolverRegistry.register(GroupMemberships.class, com.belnevo.server.internal.Data.DateTimeDataField.Groupings.class);
            }

            /**
             * Only null converts. Any non-null input raises IllegalArgumentException, so the
             * native Groupings object is never handed out.
             */
            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                
                throw new IllegalArgumentException();
            }

            /**
             * Returns only an existing wrapper. A native Groupings object without one, or any
             * other type, raises IllegalArgumentException.
             */
            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.Groupings) {
                    // The constructor below writes this link, so only Groupings objects that were
                    // wrapped once can be converted.
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.Groupings)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                 
                 }
                
                // Reached for foreign types and for never-wrapped native Groupings objects.
                throw new IllegalArgumentException();
            }
            
            /**
             * Lazily created single resolver.
             */
            private static ApiResolver sharedResolver = null;
            
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }

            /**
             * Creates the instance once and returns it on later calls.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }

        /**
         * Links both ways: stores the native Groupings object and writes this wrapper into its
         * mApiObject for the resolver. A null argument throws NullPointerException.
         */
        public GroupMemberships(com.belnevo.server.internal.Data.DateTimeDataField.Groupings delegateMemberships) {
            this.delegateMemberships = delegateMemberships;
            this.delegateMemberships.mApiObject = this;
        }
    }

    /**
     * This class describes an interval for use with fixed-size interval and variable-size interval 
     * grouping rules.
     */
    public static final class IntervalDefinition extends DataField.IntervalDefinition<Date> {
        static {
            // Registers the interval-definition pair when this class is first initialized.
            Resolver.init();
        }
        
        /**
         * Initializes a new instance of the IntervalDefinition class.
         */
        public IntervalDefinition() {
            // Creates a native definition with no arguments and wraps it.
            this(new com.belnevo.server.internal.Data.DateTimeDataField.IntervalDefinition());
        }
        
        /**
         * The System.DateTime resolver converts the Date lower bound to a native DateTime before
         * the native definition is built.
         */
        public IntervalDefinition(Date lowerBound) {
            this(new com.belnevo.server.internal.Data.DateTimeDataField.IntervalDefinition(com.belnevo.sfxnet.System.DateTime.Resolver.getNETObject( lowerBound)));
        }
        
        /**
         * Like the single-argument form, but also passes the label string unchanged to the native
         * constructor.
         */
        public IntervalDefinition(Date lowerBound, String label) {
            this(new com.belnevo.server.internal.Data.DateTimeDataField.IntervalDefinition(com.belnevo.sfxnet.System.DateTime.Resolver.getNETObject( lowerBound), label));
        }

        /**
         * Wraps an existing native definition, passing it unchanged to the superclass constructor.
         */
        public IntervalDefinition(com.belnevo.server.internal.Data.DateTimeDataField.IntervalDefinition other) {
            super(other);
        }

        @Override
        public String toString() {
            // Text comes from the native definition, read through internalDefinition rather than
            // internalMembership.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.IntervalDefinition)this.internalDefinition).ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // Only another IntervalDefinition can be equal, decided by the native Equals.
            IntervalDefinition another = (obj instanceof IntervalDefinition) ? (IntervalDefinition)obj : null;
            if (another == null) {
                return false;
            }
            return ((com.belnevo.server.internal.Data.DateTimeDataField.IntervalDefinition)this.internalDefinition).Equals(another.internalDefinition);
        }

        
        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs the API interval definition with its native class.
                ResolverRegistry.register(IntervalDefinition.class, com.belnevo.server.internal.Data.DateTimeDataField.IntervalDefinition.class);
            }

            /**
             * Unwraps an IntervalDefinition to its internalDefinition. Null passes through, and
             * other types raise IllegalArgumentException.
             */
            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                
                // Input is either a cache type then return the delegate to it or an invalid type
                 if (apiObj instanceof IntervalDefinition) {
                    return (com.belnevo.server.internal.Data.DateTimeDataField.IntervalDefinition)((IntervalDefinition)apiObj).internalDefinition;
                 }
                 
                throw new IllegalArgumentException();
            }

            /**
             * Returns the recorded wrapper, or builds a new IntervalDefinition around a native
             * definition that has none.
             */
            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.IntervalDefinition) {
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.IntervalDefinition)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                    
                 // Runs only for native definitions without a recorded wrapper.
                 return new IntervalDefinition(((com.belnevo.server.internal.Data.DateTimeDataField.IntervalDefinition)netObj));
                }
                
                throw new IllegalArgumentException();
            }
            
            /**
             * Shared instance, created on first request.
             */
            private static ApiResolver sharedResolver = null;
            
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }
            
            /**
             * Lazily creates the single instance and returns it.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }
    }

    /**
     * This class implements the Max date-time aggregation method. 
     */
    public static class MaxAggregation implements IAggregationMethod, IAggregationMethod_1<Date> {
        static {
            // Registers the Max aggregation pair on first initialization of this class.
            Resolver.init();
        }
        
        /**
         * Initializes a new instance of the MaxAggregation class.
         */
        public MaxAggregation() {
            // Creates a new native Max aggregation and wraps it, which also records this wrapper
            // on the native object.
            this(new com.belnevo.server.internal.Data.DateTimeDataField.MaxAggregation());
        }
        
        public Date aggregate(Date value1, Date value2, int memberCount, boolean atLowestLevel) {
            // Converts both dates to native Nullable values, lets the native Max aggregation
            // combine them with the member count and lowest-level flag, then converts the Nullable
            // result back. The cast throws ClassCastException if the resolver returns something
            // other than a Date.
            return (Date) Nullable.Resolver.getAPIObject(delegateMax.aggregate((Nullable) Nullable.Resolver.getNETObject( value1), (Nullable) Nullable.Resolver.getNETObject( value2), memberCount, atLowestLevel));
        }
        public String getDisplayName() {
            // The display name is read from the native aggregation each time it is requested.
            return this.delegateMax.getDisplayName();
        }
        public String getKey() {
            // The key comes from the native aggregation and is not stored here.
            return this.delegateMax.getKey();
        }

        /**
         * Native aggregation that all methods forward to. Only the constructor below sets it.
         */
        protected com.belnevo.server.internal.Data.DateTimeDataField.MaxAggregation delegateMax = null;
        
        /**
         * Links both ways by storing the native aggregation and writing this wrapper into its
         * mApiObject. A null argument throws NullPointerException at the back-link assignment.
         */
        public MaxAggregation(com.belnevo.server.internal.Data.DateTimeDataField.MaxAggregation delegateMax) {
            this.delegateMax = delegateMax;
            this.delegateMax.mApiObject = this;
        }

        @Override
        public String toString() {
            // Text comes from the native aggregation.
            return this.delegateMax.ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // Equal only to another MaxAggregation whose native aggregation the native Equals
            // accepts.
            MaxAggregation another = (obj instanceof MaxAggregation) ? (MaxAggregation)obj : null;
            if (another == null) {
                return false;
            }
            return this.delegateMax.Equals(another.delegateMax);
        }

        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs the Max aggregation API class with its native class.
                ResolverRegistry.register(MaxAggregation.class, com.belnevo.server.internal.Data.DateTimeDataField.MaxAggregation.class);
            }

            /**
             * Returns delegateMax for a MaxAggregation. Null passes through, and other types raise
             * IllegalArgumentException.
             */
            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                
                // Input is either a cache type then return the delegate to it or an invalid type
                if (apiObj instanceof MaxAggregation) {
                   return ((MaxAggregation)apiObj).delegateMax;
                }
                 
                throw new IllegalArgumentException();
            }
            
            /**
             * Returns the wrapper recorded on the native object, which the constructor always
             * writes, or builds a new one when none is recorded.
             */
            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.MaxAggregation) {
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.MaxAggregation)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                    
                 // Reached only when the native Max aggregation has no recorded wrapper, and the
                 // new wrapper's constructor then records itself.
                 return new MaxAggregation(((com.belnevo.server.internal.Data.DateTimeDataField.MaxAggregation)netObj));
                }
                
                // Any non-null input that is not a native Max aggregation ends here.
                throw new IllegalArgumentException();
            }
            
            private static ApiResolver sharedResolver = null;
            
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }
            
            /**
             * Creates the shared instance on the first call only.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }
    }

    /**
     * This class implements the Min date-time aggregation method. 
     */
    public static class MinAggregation implements IAggregationMethod, IAggregationMethod_1<Date> {
        static {
            // Registers the Min aggregation pair when this class is first initialized.
            Resolver.init();
        }
        
        /**
         * Initializes a new instance of the MinAggregation class.
         */
        public MinAggregation() {
            // Creates a new native Min aggregation and wraps it.
            this(new com.belnevo.server.internal.Data.DateTimeDataField.MinAggregation());
        }
        
        public Date aggregate(Date value1, Date value2, int memberCount, boolean atLowestLevel) {
            // Mirror of MaxAggregation.aggregate. The dates go through the Nullable resolver, the
            // native Min aggregation combines them, and the result is cast back to Date.
            return (Date) Nullable.Resolver.getAPIObject(delegateMin.aggregate((Nullable) Nullable.Resolver.getNETObject( value1), (Nullable) Nullable.Resolver.getNETObject( value2), memberCount, atLowestLevel));
        }
        public String getDisplayName() {
            // Display name from the native aggregation.
            return this.delegateMin.getDisplayName();
        }
        public String getKey() {
            // Key from the native aggregation.
            return this.delegateMin.getKey();
        }

        /**
         * Native Min aggregation that every method forwards to, set once by the constructor.
         */
        protected com.belnevo.server.internal.Data.DateTimeDataField.MinAggregation delegateMin = null;
        
        /**
         * Stores the native aggregation and records this wrapper on it, so the resolver can hand
         * back the same wrapper later. A null argument throws NullPointerException.
         */
        public MinAggregation(com.belnevo.server.internal.Data.DateTimeDataField.MinAggregation delegateMin) {
            this.delegateMin = delegateMin;
            this.delegateMin.mApiObject = this;
        }

        @Override
        public String toString() {
            // Text comes from the native aggregation's ToString.
            return this.delegateMin.ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // Only another MinAggregation can compare equal, through the native Equals.
            MinAggregation another = (obj instanceof MinAggregation) ? (MinAggregation)obj : null;
            if (another == null) {
                return false;
            }
            return this.delegateMin.Equals(another.delegateMin);
        }

        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs the Min aggregation API class with its native class.
                ResolverRegistry.register(MinAggregation.class, com.belnevo.server.internal.Data.DateTimeDataField.MinAggregation.class);
            }

            /**
             * Unwraps a MinAggregation to delegateMin. Null passes through, and other inputs are
             * rejected.
             */
            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                
                // Input is either a cache type then return the delegate to it or an invalid type
                if (apiObj instanceof MinAggregation) {
                   return ((MinAggregation)apiObj).delegateMin;
                }
                 
                throw new IllegalArgumentException();
            }
            
            /**
             * Recorded wrapper first, then a new MinAggregation. The new wrapper records itself
             * through its constructor, so later conversions of the same native object return it.
             */
            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.MinAggregation) {
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.MinAggregation)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                    
                 return new MinAggregation(((com.belnevo.server.internal.Data.DateTimeDataField.MinAggregation)netObj));
                }
                
                // Thrown for non-null inputs of other types.
                throw new IllegalArgumentException();
            }
            
            private static ApiResolver sharedResolver = null;
            
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }
            
            /**
             * Single instance, created on the first call.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }
    }

    /**
     * This class implements a group membership for members of a date-time data field based on the 
     * month part of the dates.
     */
    public static final class MonthGroupMembership extends DataField.EqualKeyGrouping<Integer, Date> {
        static {
            // Registers the month-membership pair once this class is initialized.
            Resolver.init();
        }
        
        /**
         * Initializes a new instance of the MonthGroupMembership class.
         */
        public MonthGroupMembership() {
            // Creates a new native month membership and wraps it.
            this(new com.belnevo.server.internal.Data.DateTimeDataField.MonthGroupMembership());
        }

        
        /**
         * Gets or sets a value indicating whether all months that are otherwise identical are merged 
         * together, regardless of the year in which they occur.
         */
        public boolean isMergeYears() {
            // Reads the merge-years flag from the native membership. The wrapper stores no flag of
            // its own.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.MonthGroupMembership)this.internalMembership).isMergeYears();
        }
        
        /**
         * Writes the flag straight to the native membership.
         */
        public void setMergeYears(boolean value) {
            ((com.belnevo.server.internal.Data.DateTimeDataField.MonthGroupMembership)this.internalMembership).setMergeYears(value);
        }
        
        /**
         * Resets the MergeYears property to its default value.
         */
        public void resetMergeYears() {
            ((com.belnevo.server.internal.Data.DateTimeDataField.MonthGroupMembership)this.internalMembership).resetMergeYears();
        }

        /**
         * Wraps an existing native month membership, passing it unchanged to the superclass
         * constructor.
         */
        public MonthGroupMembership(com.belnevo.server.internal.Data.DateTimeDataField.MonthGroupMembership other) {
            super(other);
        }

        @Override
        public String toString() {
            // Text comes from the native membership.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.MonthGroupMembership)this.internalMembership).ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // Equal only to another MonthGroupMembership, as decided by the native Equals.
            MonthGroupMembership another = (obj instanceof MonthGroupMembership) ? (MonthGroupMembership)obj : null;
            if (another == null) {
                return false;
            }
            return ((com.belnevo.server.internal.Data.DateTimeDataField.MonthGroupMembership)this.internalMembership).Equals(another.internalMembership);
        }

        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs the API month class with its native class.
                ResolverRegistry.register(MonthGroupMembership.class, com.belnevo.server.internal.Data.DateTimeDataField.MonthGroupMembership.class);
            }

            /**
             * Unwraps to the native month membership. Null gives null, and other types raise
             * IllegalArgumentException.
             */
            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                
                // Input is either a cache type then return the delegate to it or an invalid type
                 if (apiObj instanceof MonthGroupMembership) {
                    return (com.belnevo.server.internal.Data.DateTimeDataField.MonthGroupMembership)((MonthGroupMembership)apiObj).internalMembership;
                 }
                 
                throw new IllegalArgumentException();
            }

            /**
             * Returns the recorded wrapper, or builds a new MonthGroupMembership when the native
             * object has none.
             */
            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.MonthGroupMembership) {
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.MonthGroupMembership)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                    
                 // Only native month memberships without a recorded wrapper get a new wrapper
                 // here.
                 return new MonthGroupMembership(((com.belnevo.server.internal.Data.DateTimeDataField.MonthGroupMembership)netObj));
                }
                
                throw new IllegalArgumentException();
            }
            
            private static ApiResolver sharedResolver = null;
            
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }
            
            /**
             * Lazily creates and then reuses the shared instance.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }
    }

    /**
     * This class implements an Outlook-style variable-size interval grouping.
     */
    public static class OutlookIntervalGrouping extends VariableSizeIntervalGrouping {
        static {
            // Registers the Outlook grouping pair. Its superclass VariableSizeIntervalGrouping
            // registers the base pair when it is initialized first.
            Resolver.init();
        }
        
        /**
         * Initializes a new instance of the OutlookIntervalGrouping class.
         */
        public OutlookIntervalGrouping() {
            // Creates a new native Outlook grouping and wraps it.
            this(new com.belnevo.server.internal.Data.DateTimeDataField.OutlookIntervalGrouping());
        }

        /**
         * Passes the native Outlook grouping up through the variable-size constructor, so the
         * inherited format getters and setters operate on it.
         */
        public OutlookIntervalGrouping(com.belnevo.server.internal.Data.DateTimeDataField.OutlookIntervalGrouping other) {
            super(other);
        }

        @Override
        public String toString() {
            // Text comes from the native Outlook grouping.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.OutlookIntervalGrouping)this.internalMembership).ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // Only another OutlookIntervalGrouping can be equal here, whereas the inherited
            // variable-size equals accepts any variable-size wrapper.
            OutlookIntervalGrouping another = (obj instanceof OutlookIntervalGrouping) ? (OutlookIntervalGrouping)obj : null;
            if (another == null) {
                return false;
            }
            return ((com.belnevo.server.internal.Data.DateTimeDataField.OutlookIntervalGrouping)this.internalMembership).Equals(another.internalMembership);
        }

        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs the Outlook API class with its native class.
                ResolverRegistry.register(OutlookIntervalGrouping.class, com.belnevo.server.internal.Data.DateTimeDataField.OutlookIntervalGrouping.class);
            }

            /**
             * Also called by the variable-size resolver. It unwraps an OutlookIntervalGrouping to
             * internalMembership typed as the native Outlook grouping.
             */
            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                
                // Input is either a cache type then return the delegate to it or an invalid type
                 if (apiObj instanceof OutlookIntervalGrouping) {
                    return (com.belnevo.server.internal.Data.DateTimeDataField.OutlookIntervalGrouping)((OutlookIntervalGrouping)apiObj).internalMembership;
                 }
                 
                throw new IllegalArgumentException();
            }

            /**
             * Returns the recorded wrapper or a new OutlookIntervalGrouping, and throws
             * IllegalArgumentException for other types.
             */
            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.OutlookIntervalGrouping) {
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.OutlookIntervalGrouping)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                    
                 // Runs only when the native Outlook grouping carries no recorded wrapper.
                 return new OutlookIntervalGrouping(((com.belnevo.server.internal.Data.DateTimeDataField.OutlookIntervalGrouping)netObj));
                }
                
                throw new IllegalArgumentException();
            }
            
            private static ApiResolver sharedResolver = null;
            
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }

             /**
              * Creates the single instance on the first call.
              */
             public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }
    }

    /**
     * This class implements a variable-size interval grouping for date-time values.
     */
    public static class VariableSizeIntervalGrouping extends DataField.VariableSizeIntervalGrouping<Date, TimeSpan> {
        static {
            // Registers the base variable-size pair. The Outlook and time-interval subclasses
            // register their own pairs.
            Resolver.init();
        }
        
        /**
         * Initializes a new instance of the VariableSizeIntervalGrouping class.
         */
        public VariableSizeIntervalGrouping() {
            // Creates a new native variable-size grouping and wraps it.
            this(new com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping());
        }

        /**
         * Gets the format used to display date-time values.
         */
        public String getDateTimeDisplayFormat() {
            // The date-time display format is held by the native grouping and only read here.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping)this.internalMembership).getDateTimeDisplayFormat();
        }
        
        /**
         * Sets the format used to display date-time values.
         */
        public void setDateTimeDisplayFormat(String value) {
            ((com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping)this.internalMembership).setDateTimeDisplayFormat(value);
        }
        
        /**
         * Gets the format used to display time spans.
         */
        public String getTimeSpanDisplayFormat() {
            // The time-span display format is held by the native grouping.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping)this.internalMembership).getTimeSpanDisplayFormat();
        }
        
        /**
         * Sets the format used to display time spans.
         */
        public void setTimeSpanDisplayFormat(String value) {
            ((com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping)this.internalMembership).setTimeSpanDisplayFormat(value);
        }
        
        /**
         * Resets the DateTimeDisplayFormat property to its default value.
         */
        public void resetDateTimeDisplayFormat() {
            ((com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping)this.internalMembership).resetDateTimeDisplayFormat();
        }
        
        /**
         * Resets the TimeSpanDisplayFormat property to its default value.
         */
        public void resetTimeSpanDisplayFormat() {
            ((com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping)this.internalMembership).resetTimeSpanDisplayFormat();
        }

        /**
         * Wraps an existing native grouping. Both subclasses pass their native objects through
         * this constructor.
         */
        public VariableSizeIntervalGrouping(com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping other) {
            super(other);
        }
         @Override
         public String toString() {
            // The cast to the native variable-size type also applies when a subclass is involved,
            // but both subclasses override toString.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping)this.internalMembership).ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // Accepts any VariableSizeIntervalGrouping, subclasses included, and compares the
            // native groupings.
            VariableSizeIntervalGrouping another = (obj instanceof VariableSizeIntervalGrouping) ? (VariableSizeIntervalGrouping)obj : null;
            if (another == null) {
                return false;
            }
            return ((com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping)this.internalMembership).Equals(another.internalMembership);
        }

        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs the base variable-size API class with its native class.
                ResolverRegistry.register(VariableSizeIntervalGrouping.class, com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping.class);
            }

            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                
                // Input is either a cache type then return the delegate to it or an invalid type
                 if (apiObj instanceof OutlookIntervalGrouping) {
                    // OutlookIntervalGrouping extends this class, so it is checked before the base
                    // case. Its own resolver returns internalMembership typed as the native
                    // Outlook grouping.
                    return OutlookIntervalGrouping.Resolver.getNETObject(apiObj);
                 }
                 
                 if (apiObj instanceof VariableSizeTimeIntervalGrouping) {
                    // VariableSizeTimeIntervalGrouping also extends this class and is likewise
                    // checked before the base case.
                    return VariableSizeTimeIntervalGrouping.Resolver.getNETObject(apiObj);
                 }
                 
                 if (apiObj instanceof VariableSizeIntervalGrouping) {
                    // Plain variable-size wrappers return their internalMembership directly.
                    return (com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping)((VariableSizeIntervalGrouping)apiObj).internalMembership;
                 }
                 
                throw new IllegalArgumentException();
            }

            /**
             * A recorded wrapper on the native object wins, whatever its type. Otherwise the
             * subclass checks below choose the most specific wrapper.
             */
            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping) {
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                }
                    
                // A native Outlook grouping without a recorded wrapper is sent to the Outlook
                // resolver, so the caller gets an OutlookIntervalGrouping instead of the base
                // type.
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.OutlookIntervalGrouping) {
                    return OutlookIntervalGrouping.Resolver.getAPIObject(netObj);
                }
                
                // A native variable-size time-interval grouping goes to its own resolver for the
                // same reason. Both subclass checks come before the generic one below.
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeTimeIntervalGrouping) {
                    return VariableSizeTimeIntervalGrouping.Resolver.getAPIObject(netObj);
                }
                    
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping) {
                    // Only native variable-size groupings that matched neither subclass check and
                    // have no recorded wrapper get a new base wrapper.
                    return new VariableSizeIntervalGrouping(((com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping)netObj));
                }
                
                // Thrown for non-null inputs of unrelated types.
                throw new IllegalArgumentException();
            }
            
            private static ApiResolver sharedResolver = null;
            
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }

            /**
             * Lazily creates and then returns the single instance.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }
    }

    /**
     *  This class implements a variable-size interval grouping for time values.
     */
    public static final class VariableSizeTimeIntervalGrouping extends VariableSizeIntervalGrouping {
        static {
            // Registers the variable-size time-interval pair after the superclass has registered
            // its own.
            Resolver.init();
        }
        
        /**
         * Initializes a new instance of the VariableSizeTimeIntervalGrouping class.
         */
        public VariableSizeTimeIntervalGrouping() {
            // Creates a new native variable-size time-interval grouping and wraps it.
            this(new com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeTimeIntervalGrouping());
        }

        /**
         * Passes the native object up through the variable-size constructor.
         */
        public VariableSizeTimeIntervalGrouping(com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeTimeIntervalGrouping other) {
            super(other);
        }
           @Override
           public String toString() {
            // Text comes from the native time-interval grouping.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeTimeIntervalGrouping)this.internalMembership).ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // Only another VariableSizeTimeIntervalGrouping can be equal here.
            VariableSizeTimeIntervalGrouping another = (obj instanceof VariableSizeTimeIntervalGrouping) ? (VariableSizeTimeIntervalGrouping)obj : null;
            if (another == null) {
                return false;
            }
            return ((com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeTimeIntervalGrouping)this.internalMembership).Equals(another.internalMembership);
        }

        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
           public static void init() {
                // Pairs the variable-size time-interval API class with its native class.
                ResolverRegistry.register(VariableSizeTimeIntervalGrouping.class, com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeTimeIntervalGrouping.class);
            }

            /**
             * Also used by the base variable-size resolver. It unwraps to the native time-interval
             * grouping or throws IllegalArgumentException.
             */
            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                
                // Input is either a cache type then return the delegate to it or an invalid type
                 if (apiObj instanceof VariableSizeTimeIntervalGrouping) {
                    return (com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeTimeIntervalGrouping)((VariableSizeTimeIntervalGrouping)apiObj).internalMembership;
                 }
                 
                throw new IllegalArgumentException();
            }

            /**
             * Returns the recorded wrapper or builds a new VariableSizeTimeIntervalGrouping. Other
             * types are rejected.
             */
            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeTimeIntervalGrouping) {
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeTimeIntervalGrouping)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                    
                 // Reached for native time-interval groupings without a recorded wrapper,
                 // including those forwarded by the base resolver.
                 return new VariableSizeTimeIntervalGrouping(((com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeTimeIntervalGrouping)netObj));
                }
                
                throw new IllegalArgumentException();
            }
            
            private static ApiResolver sharedResolver = null;
            
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }

            /**
             * Creates the shared instance on first use.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }
    }


    /**
     *  This class implements a group membership for members of a date-time data field based on the week 
     *  of the date.
     */
    public static final class WeekGroupMembership extends DataField.EqualKeyGrouping<Integer, Date> {
        static {
            // Registers the week-membership pair on first initialization.
            Resolver.init();
        }
        
        /**
         * Initializes a new instance of the WeekGroupMembership class.
         */
        public WeekGroupMembership() {
            // Creates a new native week membership and wraps it.
            this(new com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership());
        }
        
        /**
         * Gets or sets a value indicating whether all weeks that are otherwise identical are 
         * merged together, regardless of the month in which they occur.
         */
        public boolean isMergeMonths() {
            // The merge-months flag is read from the native membership.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership)this.internalMembership).isMergeMonths();
        }
        
        /**
         * Writes merge-months straight to the native membership. It is independent of merge-years,
         * which has its own setter.
         */
        public void setMergeMonths(boolean value) {
            ((com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership)this.internalMembership).setMergeMonths(value);
        }
        
        /**
         * Gets or sets a value indicating whether all weeks that are otherwise identical are 
         * merged together, regardless of the year in which they occur.
         */
        public boolean isMergeYears() {
            // The merge-years flag is read from the native membership.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership)this.internalMembership).isMergeYears();
        }
        
        /**
         * Writes merge-years to the native membership without touching merge-months.
         */
        public void setMergeYears(boolean value) {
            ((com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership)this.internalMembership).setMergeYears(value);
        }
        

        /**
         * Resets the MergeMonths property to its default value.
         */
        public void resetMergeMonths() {
            ((com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership)this.internalMembership).resetMergeMonths();
        }
        
        /**
         * Resets the MergeYears property to its default value.
         */
        public void resetMergeYears() {
            ((com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership)this.internalMembership).resetMergeYears();
        }

        /**
         * Wraps an existing native week membership, passing it unchanged to the superclass
         * constructor.
         */
        public WeekGroupMembership(com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership other) {
            super(other);
        }

        @Override
        public String toString() {
            // Text comes from the native membership.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership)this.internalMembership).ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // Equal only to another WeekGroupMembership that the native Equals accepts.
            WeekGroupMembership another = (obj instanceof WeekGroupMembership) ? (WeekGroupMembership)obj : null;
            if (another == null) {
                return false;
            }
            return ((com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership)this.internalMembership).Equals(another.internalMembership);
        }

        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs the API week class with its native class.
                ResolverRegistry.register(WeekGroupMembership.class, com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership.class);
            }

            /**
             * Unwraps to the native week membership. Null passes through, and other types raise
             * IllegalArgumentException.
             */
            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                
                // Input is either a cache type then return the delegate to it or an invalid type
                 if (apiObj instanceof WeekGroupMembership) {
                    return (com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership)((WeekGroupMembership)apiObj).internalMembership;
                 }
                 
                throw new IllegalArgumentException();
            }

            /**
             * Returns the recorded wrapper or a new WeekGroupMembership. Foreign types are
             * rejected.
             */
            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership) {
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                    
                 // Used only when the native week membership has no recorded wrapper.
                 return new WeekGroupMembership(((com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership)netObj));
                }
                
                throw new IllegalArgumentException();
            }
            
            private static ApiResolver sharedResolver = null;
            
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }

            /**
             * Lazily creates and then reuses the single instance.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }
    }

    /**
     * This class implements a group membership for members of a date-time data field based on the 
     * year part of the dates.
     */
    public static final class YearGroupMembership extends DataField.EqualKeyGrouping<Integer, Date> {
        static {
            // Registers the year-membership pair once this class is initialized.
            Resolver.init();
        }

        /**
         * Initializes a new instance of the YearGroupMembership class.
         */
        public YearGroupMembership() {
            // Creates a new native year membership and wraps it.
            this(new com.belnevo.server.internal.Data.DateTimeDataField.YearGroupMembership());
        }

        /**
         * Wraps an existing native year membership, passing it unchanged to the superclass
         * constructor.
         */
        public YearGroupMembership(com.belnevo.server.internal.Data.DateTimeDataField.YearGroupMembership other) {
            super(other);
        }

        @Override
        public String toString() {
            // Text comes from the native membership.
            return ((com.belnevo.server.internal.Data.DateTimeDataField.YearGroupMembership)this.internalMembership).ToString();
        }

        @Override
        public boolean equals(Object obj) {
            // Only another YearGroupMembership can be equal, according to the native Equals.
            YearGroupMembership another = (obj instanceof YearGroupMembership) ? (YearGroupMembership)obj : null;
            if (another == null) {
                return false;
            }
            return ((com.belnevo.server.internal.Data.DateTimeDataField.YearGroupMembership)this.internalMembership).Equals(another.internalMembership);
        }

        /**
         * Implements the Resolver
         */
        public static class Resolver implements ApiResolver {

            /**
             * Init the resolver
             */
            public static void init() {
                // Pairs the API year class with its native class.
                ResolverRegistry.register(YearGroupMembership.class, com.belnevo.server.internal.Data.DateTimeDataField.YearGroupMembership.class);
            }

            /**
             * Unwraps to the native year membership, or throws IllegalArgumentException for
             * foreign types.
             */
            public static Object getNETObject(Object apiObj) {            
                if (apiObj == null) {
                    return null;
                }
                
                // Input is either a cache type then return the delegate to it or an invalid type
                 if (apiObj instanceof YearGroupMembership) {
                    return (com.belnevo.server.internal.Data.DateTimeDataField.YearGroupMembership)((YearGroupMembership)apiObj).internalMembership;
                 }
                 
                throw new IllegalArgumentException();
            }

            /**
             * Returns the recorded wrapper when present, otherwise a new YearGroupMembership.
             */
            public static Object getAPIObject(Object netObj) {
                if (netObj == null) {
                    return null;
                }
                
                // Input is either a delegate type then return the cache type or an invalid type
                if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField.YearGroupMembership) {
                    Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField.YearGroupMembership)netObj).mApiObject;
                    if (apiObj != null) {
                        return apiObj;
                    }
                    
                 // Runs for native year memberships without a recorded wrapper.
                 return new YearGroupMembership(((com.belnevo.server.internal.Data.DateTimeDataField.YearGroupMembership)netObj));
                }
                
                throw new IllegalArgumentException();
            }
            
            private static ApiResolver sharedResolver = null;
            
            public Object getNetObject(Object apiObj) {
                return getNETObject(apiObj);
            }

            public Object getApiObject(Object netObj) {
                return getAPIObject(netObj);
            }

            /**
             * Creates the shared instance on the first call.
             */
            public static ApiResolver getResolver() {
                if (sharedResolver == null) {
                    sharedResolver = new Resolver();
                }
    
                return sharedResolver;
            }
        }
    }

    /**
     * Wraps an existing native date-time field. Every property accessor above casts
     * nativeDataField back to this native type, so the argument must be of that type.
     */
    public DateTimeDataField(com.belnevo.server.internal.Data.DateTimeDataField delegateField) {
        super(delegateField);
    }

    @Override
    public String toString() {
        // Text comes from the native field.
        return ((com.belnevo.server.internal.Data.DateTimeDataField)this.nativeDataField).ToString();
    }

    @Override
    public boolean equals(Object obj) {
        // Any non-DateTimeDataField argument, including null, gives false. Otherwise the native
        // fields compare themselves.
        DateTimeDataField another = (obj instanceof DateTimeDataField) ? (DateTimeDataField)obj : null;
        if (another == null) {
            return false;
        }
        return ((com.belnevo.server.internal.Data.DateTimeDataField)this.nativeDataField).Equals(another.nativeDataField);
    }

    /**
     * Implements the Resolver
     */
    public static class Resolver implements ApiResolver {

        /**
         * Init the resolver
         */
        public static void init() {
            // Pairs DateTimeDataField with the native date-time field class. The outer static
            // block calls this.
            ResolverRegistry.register(DateTimeDataField.class, com.belnevo.server.internal.Data.DateTimeDataField.class);
        }

        /**
         * Null passes through, a DateTimeDataField yields its nativeDataField, and any other type
         * raises IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObj) {            
            if (apiObj == null) {
                return null;
            }
            
            // Input is either a cache type then return the delegate to it or an invalid type
             if (apiObj instanceof DateTimeDataField) {
                // Returns the same native field the wrapper forwards to, so changes made through
                // it show up in the wrapper's getters.
                return (com.belnevo.server.internal.Data.DateTimeDataField)((DateTimeDataField)apiObj).nativeDataField;
             }
             
            throw new IllegalArgumentException();
        }

        /**
         * Returns the wrapper recorded on the native field if there is one. Otherwise it builds a
         * new DateTimeDataField around it.
         */
        public static Object getAPIObject(Object netObj) {
            if (netObj == null) {
                return null;
            }
            
            // Input is either a delegate type then return the cache type or an invalid type
            if (netObj instanceof com.belnevo.server.internal.Data.DateTimeDataField) {
                Object apiObj = ((com.belnevo.server.internal.Data.DateTimeDataField)netObj).mApiObject;
                if (apiObj != null) {
                    return apiObj;
                }
                
             // Reached only for native date-time fields with no recorded wrapper.
             return new DateTimeDataField(((com.belnevo.server.internal.Data.DateTimeDataField)netObj));
            }
            
            // Thrown for non-null inputs that are not native date-time fields.
            throw new IllegalArgumentException();
        }
        
        /**
         * Single resolver instance, created on first request.
         */
        private static ApiResolver sharedResolver = null;
        
        public Object getNetObject(Object apiObj) {
            return getNETObject(apiObj);
        }

        public Object getApiObject(Object netObj) {
            return getAPIObject(netObj);
        }

        /**
         * Creates the shared instance on the first call and returns the same one afterwards.
         */
        public static ApiResolver getResolver() {
            if (sharedResolver == null) {
                sharedResolver = new Resolver();
            }

            return sharedResolver;
        }
    }
}
