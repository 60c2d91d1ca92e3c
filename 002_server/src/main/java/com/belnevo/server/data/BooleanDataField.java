/*
 * Wraps a native boolean data field object from com.belnevo.server.internal.Data and forwards its
 * properties, value conversion, text and equality to it. Arguments and results cross between
 * wrapper and native form through the static Resolver classes. Each nested type holds one native
 * object. The AggregationMethods, EditorFactories, GroupMemberships, MaxAggregation and
 * MinAggregation constructors store the wrapper in the native object's mApiObject field, so
 * resolver lookups can hand back that same wrapper. Each static initializer registers its
 * wrapper/native class pair with ResolverRegistry when that class is first initialized.
 */
package com.belnevo.server.data;

import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.IObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

/**
 * Every accessor casts the inherited nativeDataField to the native boolean field type before
 * calling it, and both constructors here only ever supply that type.
 */
public final class BooleanDataField extends DataField {
	/**
	 * Creates a fresh native boolean field and passes it to the wrapping constructor below.
	 */
	public BooleanDataField() {
		this(new com.belnevo.server.internal.Data.BooleanDataField());
	}
	
	@Override
	public DataField.IAggregationMethod getAggregationMethod() {
		// The native getter's result is passed through the IAggregationMethod resolver, so callers
		// receive a wrapper rather than the native object.
		return (DataField.IAggregationMethod) DataField.IAggregationMethod.Resolver.getAPIObject(((com.belnevo.server.internal.Data.BooleanDataField) this.nativeDataField).getAggregationMethod());
	}
	
	/**
	 * The wrapper argument is mapped to its native form by the same resolver before the native
	 * setter sees it.
	 */
	@Override
	public void setAggregationMethod(DataField.IAggregationMethod value) {
		((com.belnevo.server.internal.Data.BooleanDataField) this.nativeDataField).setAggregationMethod((com.belnevo.server.internal.Data.DataField.IAggregationMethod) DataField.IAggregationMethod.Resolver.getNETObject(value));
	}
	
	@Override
	public DataField.IGroupMembership getGroupMembership() {
		// Same wrapping as getAggregationMethod, using the IGroupMembership resolver.
		return (DataField.IGroupMembership) DataField.IGroupMembership.Resolver.getAPIObject(((com.belnevo.server.internal.Data.BooleanDataField) this.nativeDataField).getGroupMembership());
	}
	
	/**
	 * The wrapper argument is unwrapped through the IGroupMembership resolver and then cast to the
	 * native interface.
	 */
	@Override
	public void setGroupMembership(DataField.IGroupMembership value) {
		((com.belnevo.server.internal.Data.BooleanDataField) this.nativeDataField).setGroupMembership((com.belnevo.server.internal.Data.DataField.IGroupMembership) DataField.IGroupMembership.Resolver.getNETObject(value));
	}
	
	@Override
	public Object getValue(Object value) {
		// The argument is mapped to native form with the shared Object resolver, converted by the
		// native field's convertValue, and the result is mapped back to an API object; no
		// conversion happens on this side.
		return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(((com.belnevo.server.internal.Data.BooleanDataField) this.nativeDataField).convertValue(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value)));
	}
	
	/**
	 * Clears the setting on the native field; what getAggregationMethod returns afterwards is
	 * decided there.
	 */
	public void resetAggregationMethod() {
		((com.belnevo.server.internal.Data.BooleanDataField) this.nativeDataField).clearAggregationMethod();
	}
	
	/**
	 * Clears the native group membership; the value read back afterwards comes from the native
	 * field.
	 */
	public void resetGroupMembership() {
		((com.belnevo.server.internal.Data.BooleanDataField) this.nativeDataField).clearGroupMembership();
	}
	
	/**
	 * Maps the Java Class to its native type descriptor through Type.Resolver and asks the native
	 * field class whether it treats that type as boolean; no instance is needed.
	 */
	public static boolean supportsDataType(Class<?> type) {
		return com.belnevo.server.internal.Data.BooleanDataField.isBooleanType(Type.Resolver.getNETObject(type));
	}
	
	/**
	 * Wraps an existing native field; Resolver.getAPIObject uses this when the native object has
	 * no linked wrapper. Only the superclass constructor runs here.
	 */
	public BooleanDataField(com.belnevo.server.internal.Data.BooleanDataField obj) {
		super(obj);
	}
	
	@Override
	public String toString() {
		// The text comes entirely from the native object's ToString.
		return ((com.belnevo.server.internal.Data.BooleanDataField) this.nativeDataField).ToString();
	}
	
	@Override
	public boolean equals(Object obj) {
		// A null argument or an object that is not a BooleanDataField yields false. Otherwise the
		// native Equals decides, so two distinct wrappers around equal native fields compare
		// equal.
		BooleanDataField apiObj = obj instanceof BooleanDataField ? (BooleanDataField) obj : null;
		if(apiObj == null) {
			return false;
		}
		return ((com.belnevo.server.internal.Data.BooleanDataField) this.nativeDataField).Equals(apiObj.nativeDataField);
	}
	
	static {
		// Registers this wrapper/native pair the first time the class is initialized, before any
		// lookup through the registry can need it.
		BooleanDataField.Resolver.init();
	}
	
	/**
	 * Exposes the native aggregation factory's built-in methods as typed wrappers; an instance
	 * only wraps a native factory.
	 */
	public static final class AggregationMethods {
		public static DataField.IAggregationMethod_1<Boolean> getFirst() {
			// Asks the native factory for its first-value aggregation and returns the wrapper the
			// IAggregationMethod_1 resolver gives for it; the unchecked cast fixes the element
			// type to Boolean.
			return (DataField.IAggregationMethod_1<Boolean>) DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.BooleanDataField.AggregationFactory.createFirstAggregation());
		}
		
		public static DataField.IAggregationMethod_1<Boolean> getLast() {
			// Same path as getFirst, using the native factory's last-value aggregation.
			return (DataField.IAggregationMethod_1<Boolean>) DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.BooleanDataField.AggregationFactory.createLastAggregation());
		}
		
		public static DataField.IAggregationMethod_1<Boolean> getMax() {
			// Same path as getFirst; each call goes back to the native factory.
			return (DataField.IAggregationMethod_1<Boolean>) DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.BooleanDataField.AggregationFactory.createMaxAggregation());
		}
		
		public static DataField.IAggregationMethod_1<Boolean> getMin() {
			// Same path as getFirst, using the native minimum aggregation.
			return (DataField.IAggregationMethod_1<Boolean>) DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.BooleanDataField.AggregationFactory.createMinAggregation());
		}
		
		/**
		 * The wrapped native factory, set once by the constructor.
		 */
		protected com.belnevo.server.internal.Data.BooleanDataField.AggregationFactory aggregation = null;
		
		public AggregationMethods(com.belnevo.server.internal.Data.BooleanDataField.AggregationFactory obj) {
			this.aggregation = obj;
			// Storing this wrapper in mApiObject is what lets Resolver.getAPIObject return this
			// instance later; a null obj fails here with NullPointerException.
			this.aggregation.mApiObject = this;
		}
		
		@Override
		public String toString() {
			return this.aggregation.ToString();
		}
		
		@Override
		public boolean equals(Object obj) {
			AggregationMethods apiObj = obj instanceof AggregationMethods ? (AggregationMethods) obj : null;
			if(apiObj == null) {
				return false;
			}
			// Equality is delegated to the native factories' Equals.
			return this.aggregation.Equals(apiObj.aggregation);
		}
		
		static {
			// Registers the wrapper/factory pair on first initialization of this nested class.
			AggregationMethods.Resolver.init();
		}
		
		/**
		 * Converts between AggregationMethods and its native factory, but only in the
		 * native-to-wrapper direction, and only for factories already linked to a wrapper.
		 */
		public static class Resolver implements IObjectResolver {
			private static IObjectResolver resolver = null;
			
			public static void init() {
				ResolverRegistry.register(AggregationMethods.class, com.belnevo.server.internal.Data.BooleanDataField.AggregationFactory.class);
			}
			
			public static Object getNETObject(Object obj) {
				if(obj == null) {
					return null;
				}
				// Null maps to null; every non-null argument, wrappers included, ends in
				// IllegalArgumentException.
				throw new IllegalArgumentException();
			}
			
			public static Object getAPIObject(Object obj) {
				if(obj == null) {
					return null;
				}
				// Returns the wrapper stored by the constructor. A native factory with no linked
				// wrapper is not wrapped here; like any other type, it gets
				// IllegalArgumentException.
				if(obj instanceof com.belnevo.server.internal.Data.BooleanDataField.AggregationFactory && ((com.belnevo.server.internal.Data.BooleanDataField.AggregationFactory) obj).mApiObject != null) {
					return ((com.belnevo.server.internal.Data.BooleanDataField.AggregationFactory) obj).mApiObject;
				}
				throw new IllegalArgumentException();
			}
			
			/**
			 * Instance forms of the static conversions, so this class can serve as an
			 * IObjectResolver.
			 */
			public Object getNetObject(Object obj) {
				return getNETObject(obj);
			}
			
			public Object getApiObject(Object obj) {
				return getAPIObject(obj);
			}
			
			/**
			 * Creates the shared instance on the first call and returns that same instance
			 * afterwards.
			 */
			public static IObjectResolver getResolver() {
				if(resolver == null) {
					resolver = new Resolver();
				}
				return resolver;
			}
		}
	}
	
	/**
	 * Wraps a native editor factory. It has no static getters, and its resolver converts in the
	 * same restricted way as AggregationMethods.Resolver.
	 */
	public static final class EditorFactories {
		protected com.belnevo.server.internal.Data.BooleanDataField.EditorFactory factories = null;
		
		public EditorFactories(com.belnevo.server.internal.Data.BooleanDataField.EditorFactory obj) {
			this.factories = obj;
			// Links the native factory back to this wrapper, which the resolver's getAPIObject
			// depends on.
			this.factories.mApiObject = this;
		}
		
		@Override
		public String toString() {
			return this.factories.ToString();
		}
		
		@Override
		public boolean equals(Object obj) {
			EditorFactories apiObj = obj instanceof EditorFactories ? (EditorFactories) obj : null;
			if(apiObj == null) {
				return false;
			}
			// The native factories' Equals decides equality; a non-EditorFactories argument yields
			// false.
			return this.factories.Equals(apiObj.factories);
		}
		
		static {
			// Registers the wrapper/factory pair on first initialization.
			EditorFactories.Resolver.init();
		}
		
		public static class Resolver implements IObjectResolver {
			private static IObjectResolver resolver = null;
			
			public static void init() {
				ResolverRegistry.register(EditorFactories.class, com.belnevo.server.internal.Data.BooleanDataField.EditorFactory.class);
			}
			
			public static Object getNETObject(Object obj) {
				if(obj == null) {
					return null;
				}
				// Any non-null argument is rejected; only null converts.
				throw new IllegalArgumentException();
			}
			
			public static Object getAPIObject(Object obj) {
				if(obj == null) {
					return null;
				}
				// Only a native EditorFactory already linked to a wrapper converts; an unlinked
				// one throws.
				if(obj instanceof com.belnevo.server.internal.Data.BooleanDataField.EditorFactory && ((com.belnevo.server.internal.Data.BooleanDataField.EditorFactory) obj).mApiObject != null) {
					return ((com.belnevo.server.internal.Data.BooleanDataField.EditorFactory) obj).mApiObject;
				}
				throw new IllegalArgumentException();
			}
			
			public Object getNetObject(Object obj) {
				return getNETObject(obj);
			}
			
			public Object getApiObject(Object obj) {
				return getAPIObject(obj);
			}
			
			/**
			 * Creates the shared instance lazily and returns it afterwards.
			 */
			public static IObjectResolver getResolver() {
				if(resolver == null) {
					resolver = new Resolver();
				}
				return resolver;
			}
		}
	}
	
	/**
	 * Exposes the native grouping factory's constant and equal-value groupings as Boolean-typed
	 * wrappers.
	 */
	public static final class GroupMemberships {
		public static DataField.ConstantGrouping<Boolean> getConstant() {
			// Builds the native constant grouping and returns the ConstantGrouping wrapper its
			// resolver gives; each call goes back to the native factory.
			return (DataField.ConstantGrouping<Boolean>) DataField.ConstantGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.BooleanDataField.GroupingFactory.createConstantGrouping());
		}
		
		public static DataField.EqualValueGrouping<Boolean> getEqualValue() {
			// Same path as getConstant, using the native equal-value grouping and the
			// EqualValueGrouping resolver.
			return (DataField.EqualValueGrouping<Boolean>) DataField.EqualValueGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.BooleanDataField.GroupingFactory.createEqualValueGrouping());
		}
		
		protected com.belnevo.server.internal.Data.BooleanDataField.GroupingFactory memberships = null;
		
		public GroupMemberships(com.belnevo.server.internal.Data.BooleanDataField.GroupingFactory obj) {
			this.memberships = obj;
			// The back-link lets GroupMemberships.Resolver.getAPIObject return this instance for
			// the native factory.
			this.memberships.mApiObject = this;
		}
		
		@Override
		public String toString() {
			return this.memberships.ToString();
		}
		
		@Override
		public boolean equals(Object obj) {
			GroupMemberships apiObj = obj instanceof GroupMemberships ? (GroupMemberships) obj : null;
			if(apiObj == null) {
				return false;
			}
			// Delegates equality to the native factories.
			return this.memberships.Equals(apiObj.memberships);
		}
		
		static {
			// Registers the wrapper/factory pair on first initialization.
			GroupMemberships.Resolver.init();
		}
		
		public static class Resolver implements IObjectResolver {
			private static IObjectResolver resolver = null;
			
			public static void init() {
				ResolverRegistry.register(GroupMemberships.class, com.belnevo.server.internal.Data.BooleanDataField.GroupingFactory.class);
			}
			
			public static Object getNETObject(Object obj) {
				if(obj == null) {
					return null;
				}
				// As with the other factory resolvers, every non-null argument is rejected.
				throw new IllegalArgumentException();
			}
			
			public static Object getAPIObject(Object obj) {
				if(obj == null) {
					return null;
				}
				// Returns only a wrapper already linked through mApiObject; any other non-null
				// input throws.
				if(obj instanceof com.belnevo.server.internal.Data.BooleanDataField.GroupingFactory && ((com.belnevo.server.internal.Data.BooleanDataField.GroupingFactory) obj).mApiObject != null) {
					return ((com.belnevo.server.internal.Data.BooleanDataField.GroupingFactory) obj).mApiObject;
				}
				throw new IllegalArgumentException();
			}
			
			public Object getNetObject(Object obj) {
				return getNETObject(obj);
			}
			
			public Object getApiObject(Object obj) {
				return getAPIObject(obj);
			}
			
			/**
			 * Creates the shared instance lazily.
			 */
			public static IObjectResolver getResolver() {
				if(resolver == null) {
					resolver = new Resolver();
				}
				return resolver;
			}
		}
	}
	
	/**
	 * Boolean interval definition whose native object lives in the superclass field
	 * internalDefinition; the public constructors create the native definition first and then wrap
	 * it.
	 */
	public static final class IntervalDefinition extends DataField.IntervalDefinition<Boolean> {
		public IntervalDefinition() {
			this(new com.belnevo.server.internal.Data.BooleanDataField.IntervalDefinition());
		}
		
		/**
		 * The start value, and in the next constructor also the text, are passed unchanged to the
		 * native constructor.
		 */
		public IntervalDefinition(boolean start) {
			this(new com.belnevo.server.internal.Data.BooleanDataField.IntervalDefinition(start));
		}
		
		public IntervalDefinition(boolean start, String text) {
			this(new com.belnevo.server.internal.Data.BooleanDataField.IntervalDefinition(start, text));
		}
		
		/**
		 * Wraps an existing native definition; Resolver.getAPIObject uses this for native objects
		 * with no linked wrapper.
		 */
		public IntervalDefinition(com.belnevo.server.internal.Data.BooleanDataField.IntervalDefinition obj) {
			super(obj);
		}
		
		@Override
		public String toString() {
			return ((com.belnevo.server.internal.Data.BooleanDataField.IntervalDefinition) this.internalDefinition).ToString();
		}
		
		@Override
		public boolean equals(Object obj) {
			IntervalDefinition apiObj = obj instanceof IntervalDefinition ? (IntervalDefinition) obj : null;
			if(apiObj == null) {
				return false;
			}
			// The native definitions' Equals decides equality; other argument types yield false.
			return ((com.belnevo.server.internal.Data.BooleanDataField.IntervalDefinition) this.internalDefinition).Equals(apiObj.internalDefinition);
		}
		
		static {
			// Registers the wrapper/native pair on first initialization.
			IntervalDefinition.Resolver.init();
		}
		
		/**
		 * Unlike the factory resolvers, this one converts in both directions and builds a wrapper
		 * when none is linked.
		 */
		public static class Resolver implements IObjectResolver {
			private static IObjectResolver resolver = null;
			
			public static void init() {
				ResolverRegistry.register(IntervalDefinition.class, com.belnevo.server.internal.Data.BooleanDataField.IntervalDefinition.class);
			}
			
			public static Object getNETObject(Object obj) {
				if(obj == null) {
					return null;
				}
				if(obj instanceof IntervalDefinition) {
					// Unwraps by reading the superclass field and casting it to the native
					// definition type.
					return (com.belnevo.server.internal.Data.BooleanDataField.IntervalDefinition) ((IntervalDefinition) obj).internalDefinition;
				}
				throw new IllegalArgumentException();
			}
			
			public static Object getAPIObject(Object obj) {
				if(obj == null) {
					return null;
				}
				// Prefers the wrapper already linked through mApiObject; only when that field is
				// null is a new wrapper constructed below.
				if(obj instanceof com.belnevo.server.internal.Data.BooleanDataField.IntervalDefinition && ((com.belnevo.server.internal.Data.BooleanDataField.IntervalDefinition) obj).mApiObject != null) {
					return ((com.belnevo.server.internal.Data.BooleanDataField.IntervalDefinition) obj).mApiObject;
				}
				if(obj instanceof com.belnevo.server.internal.Data.BooleanDataField.IntervalDefinition) {
					return new IntervalDefinition((com.belnevo.server.internal.Data.BooleanDataField.IntervalDefinition) obj);
				}
				throw new IllegalArgumentException();
			}
			
			public Object getNetObject(Object obj) {
				return getNETObject(obj);
			}
			
			public Object getApiObject(Object obj) {
				return getAPIObject(obj);
			}
			
			/**
			 * Creates the shared instance lazily.
			 */
			public static IObjectResolver getResolver() {
				if(resolver == null) {
					resolver = new Resolver();
				}
				return resolver;
			}
		}
	}
	
	/**
	 * Wraps the native maximum aggregation and implements both the untyped and the Boolean-typed
	 * aggregation interfaces, so it can be passed to setAggregationMethod.
	 */
	public static final class MaxAggregation implements DataField.IAggregationMethod, DataField.IAggregationMethod_1<Boolean> {
		protected com.belnevo.server.internal.Data.BooleanDataField.MaxAggregation maxAggregation = null;
		
		/**
		 * Creates a native max aggregation; the wrapping constructor then links it back to this
		 * wrapper.
		 */
		public MaxAggregation() {
			this(new com.belnevo.server.internal.Data.BooleanDataField.MaxAggregation());
		}
		
		/**
		 * Display name and key both come straight from the native object.
		 */
		public String getDisplayName() {
			return this.maxAggregation.getDisplayName();
		}
		
		public String getKey() {
			return this.maxAggregation.getKey();
		}
		
		public Boolean aggregate(Boolean currentValue, Boolean value, int itemCount, boolean itemInfo) {
			// Each Boolean is converted to a native Nullable through Nullable.Resolver, itemCount
			// and itemInfo pass through unchanged, and the native result is converted back and
			// cast to Boolean; the combining rule lives in the native aggregate.
			return (Boolean) Nullable.Resolver.getAPIObject(this.maxAggregation.aggregate((Nullable) Nullable.Resolver.getNETObject(currentValue), (Nullable) Nullable.Resolver.getNETObject(value), itemCount, itemInfo));
		}
		
		public MaxAggregation(com.belnevo.server.internal.Data.BooleanDataField.MaxAggregation obj) {
			this.maxAggregation = obj;
			// With this link, a later getAPIObject call for the same native object returns this
			// wrapper instead of creating another.
			this.maxAggregation.mApiObject = this;
		}
		
		@Override
		public String toString() {
			return this.maxAggregation.ToString();
		}
		
		@Override
		public boolean equals(Object obj) {
			MaxAggregation apiObj = obj instanceof MaxAggregation ? (MaxAggregation) obj : null;
			if(apiObj == null) {
				return false;
			}
			// The native aggregations' Equals decides; other argument types yield false.
			return this.maxAggregation.Equals(apiObj.maxAggregation);
		}
		
		static {
			// Registers the wrapper/native pair on first initialization.
			MaxAggregation.Resolver.init();
		}
		
		public static class Resolver implements IObjectResolver {
			private static IObjectResolver resolver = null;
			
			public static void init() {
				ResolverRegistry.register(MaxAggregation.class, com.belnevo.server.internal.Data.BooleanDataField.MaxAggregation.class);
			}
			
			public static Object getNETObject(Object obj) {
				if(obj == null) {
					return null;
				}
				// Unwraps a MaxAggregation to its native object; any other non-null type is
				// rejected.
				if(obj instanceof MaxAggregation) {
					return ((MaxAggregation) obj).maxAggregation;
				}
				throw new IllegalArgumentException();
			}
			
			public static Object getAPIObject(Object obj) {
				if(obj == null) {
					return null;
				}
				// Reuses the linked wrapper. Otherwise it builds a new wrapper whose constructor
				// sets the link, so later calls for that native object get the same instance.
				if(obj instanceof com.belnevo.server.internal.Data.BooleanDataField.MaxAggregation && ((com.belnevo.server.internal.Data.BooleanDataField.MaxAggregation) obj).mApiObject != null) {
					return ((com.belnevo.server.internal.Data.BooleanDataField.MaxAggregation) obj).mApiObject;
				}
				if(obj instanceof com.belnevo.server.internal.Data.BooleanDataField.MaxAggregation) {
					return new MaxAggregation((com.belnevo.server.internal.Data.BooleanDataField.MaxAggregation) obj);
				}
				throw new IllegalArgumentException();
			}
			
			public Object getNetObject(Object obj) {
				return getNETObject(obj);
			}
			
			public Object getApiObject(Object obj) {
				return getAPIObject(obj);
			}
			
			/**
			 * Creates the shared instance lazily.
			 */
			public static IObjectResolver getResolver() {
				if(resolver == null) {
					resolver = new Resolver();
				}
				return resolver;
			}
		}
	}
	
	/**
	 * Mirrors MaxAggregation for the native minimum aggregation, with the same conversion and
	 * linking rules.
	 */
	public static final class MinAggregation implements DataField.IAggregationMethod, DataField.IAggregationMethod_1<Boolean> {
		protected com.belnevo.server.internal.Data.BooleanDataField.MinAggregation minAggregation = null;
		
		public MinAggregation() {
			this(new com.belnevo.server.internal.Data.BooleanDataField.MinAggregation());
		}
		
		public String getDisplayName() {
			return this.minAggregation.getDisplayName();
		}
		
		public String getKey() {
			return this.minAggregation.getKey();
		}
		
		public Boolean aggregate(Boolean currentValue, Boolean value, int itemCount, boolean itemInfo) {
			// Values go through Nullable.Resolver in both directions, as in
			// MaxAggregation.aggregate; the native minimum aggregation computes the result.
			return (Boolean) Nullable.Resolver.getAPIObject(this.minAggregation.aggregate((Nullable) Nullable.Resolver.getNETObject(currentValue), (Nullable) Nullable.Resolver.getNETObject(value), itemCount, itemInfo));
		}
		
		public MinAggregation(com.belnevo.server.internal.Data.BooleanDataField.MinAggregation obj) {
			this.minAggregation = obj;
			// The back-link lets the resolver return this same wrapper for the native object.
			this.minAggregation.mApiObject = this;
		}
		
		@Override
		public String toString() {
			return this.minAggregation.ToString();
		}
		
		@Override
		public boolean equals(Object obj) {
			MinAggregation apiObj = obj instanceof MinAggregation ? (MinAggregation) obj : null;
			if(apiObj == null) {
				return false;
			}
			// Delegates equality to the native aggregations.
			return this.minAggregation.Equals(apiObj.minAggregation);
		}
		
		static {
			// Registers the wrapper/native pair on first initialization.
			MinAggregation.Resolver.init();
		}
		
		public static class Resolver implements IObjectResolver {
			private static IObjectResolver resolver = null;
			
			public static void init() {
				ResolverRegistry.register(MinAggregation.class, com.belnevo.server.internal.Data.BooleanDataField.MinAggregation.class);
			}
			
			public static Object getNETObject(Object obj) {
				if(obj == null) {
					return null;
				}
				// Unwraps a MinAggregation; any other non-null type is rejected.
				if(obj instanceof MinAggregation) {
					return ((MinAggregation) obj).minAggregation;
				}
				throw new IllegalArgumentException();
			}
			
			public static Object getAPIObject(Object obj) {
				if(obj == null) {
					return null;
				}
				// Reuses the linked wrapper, or else creates one that links itself through its
				// constructor.
				if(obj instanceof com.belnevo.server.internal.Data.BooleanDataField.MinAggregation && ((com.belnevo.server.internal.Data.BooleanDataField.MinAggregation) obj).mApiObject != null) {
					return ((com.belnevo.server.internal.Data.BooleanDataField.MinAggregation) obj).mApiObject;
				}
				if(obj instanceof com.belnevo.server.internal.Data.BooleanDataField.MinAggregation) {
					return new MinAggregation((com.belnevo.server.internal.Data.BooleanDataField.MinAggregation) obj);
				}
				throw new IllegalArgumentException();
			}
			
			public Object getNetObject(Object obj) {
				return getNETObject(obj);
			}
			
			public Object getApiObject(Object obj) {
				return getAPIObject(obj);
			}
			
			/**
			 * Creates the shared instance lazily.
			 */
			public static IObjectResolver getResolver() {
				if(resolver == null) {
					resolver = new Resolver();
				}
				return resolver;
			}
		}
	}
	
	/**
	 * Converts between BooleanDataField wrappers and native boolean fields in both directions; its
	 * init is the one called by the outer static initializer.
	 */
	public static class Resolver implements IObjectResolver {
		private static IObjectResolver resolver = null;
		
		public static void init() {
			ResolverRegistry.register(BooleanDataField.class, com.belnevo.server.internal.Data.BooleanDataField.class);
		}
		
		public static Object getNETObject(Object obj) {
			if(obj == null) {
				return null;
			}
			if(obj instanceof BooleanDataField) {
				// Unwraps by casting the inherited nativeDataField to the native boolean field
				// type.
				return (com.belnevo.server.internal.Data.BooleanDataField) ((BooleanDataField) obj).nativeDataField;
			}
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object obj) {
			if(obj == null) {
				return null;
			}
			// Reuses a wrapper linked through mApiObject; only when that field is null is a new
			// BooleanDataField built around the native object.
			if(obj instanceof com.belnevo.server.internal.Data.BooleanDataField && ((com.belnevo.server.internal.Data.BooleanDataField) obj).mApiObject != null) {
				return ((com.belnevo.server.internal.Data.BooleanDataField) obj).mApiObject;
			}
			if(obj instanceof com.belnevo.server.internal.Data.BooleanDataField) {
				return new BooleanDataField((com.belnevo.server.internal.Data.BooleanDataField) obj);
			}
			throw new IllegalArgumentException();
		}
		
		public Object getNetObject(Object obj) {
			return getNETObject(obj);
		}
		
		public Object getApiObject(Object obj) {
			return getAPIObject(obj);
		}
		
		/**
		 * Creates the shared instance lazily and returns it afterwards.
		 */
		public static IObjectResolver getResolver() {
			if(resolver == null) {
				resolver = new Resolver();
			}
			return resolver;
		}
	}
}
