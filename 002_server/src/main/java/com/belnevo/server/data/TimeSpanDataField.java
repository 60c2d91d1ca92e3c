package com.belnevo.server.data;

import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

/** 
 The TimeSpanDataField class describes a data field holding TimeSpan values.
 See Also:
 DataField

*/
public final class TimeSpanDataField extends DataField
{
	/**
	 * Registers the wrapper and underlying type pair with ResolverRegistry as soon as
	 * TimeSpanDataField is loaded, so lookups through the registry can find it.
	 */
	static
	{
		TimeSpanDataField.Resolver.init();
	}

	/** 
	 Provides the aggregation methods that can be passed to
	 TimeSpanDataField.setAggregationMethod.

	*/
	public static final class AggregationMethods
	{
		protected com.belnevo.server.internal.Data.TimeSpanDataField.AggregationMethodFactory netAggregation = null;

		/**
		 * Each nested wrapper registers its own pair when that nested class is initialized, so the
		 * mapping for a nested type is present only after it has been loaded.
		 */
		static
		{
			Resolver.init();
		}

		public AggregationMethods(com.belnevo.server.internal.Data.TimeSpanDataField.AggregationMethodFactory netAggregation)
		{
			this.netAggregation = netAggregation;
			// Storing this wrapper on the underlying factory is what lets Resolver.getAPIObject
			// map the factory back to it. That resolver throws for a factory whose mApiObject is
			// still null, so a factory can only be converted once this constructor has run for it.
			netAggregation.mApiObject = this;
		}

		 /** 
		 Gets the First aggregation method.

		*/
		public static DataField.IAggregationMethod_1<TimeSpan> getFirst()
		{
			return (DataField.IAggregationMethod_1<TimeSpan>)DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.TimeSpanDataField.AggregationMethodFactory.createFirstAggregation());
		}

		 /** 
		 Gets the Last aggregation method.

		*/
		public static DataField.IAggregationMethod_1<TimeSpan> getLast()
		{
			return (DataField.IAggregationMethod_1<TimeSpan>)DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.TimeSpanDataField.AggregationMethodFactory.createLastAggregation());
		}

		 /** 
		 Gets the Max aggregation method.

		*/
		public static DataField.IAggregationMethod_1<TimeSpan> getMax()
		{
			return (DataField.IAggregationMethod_1<TimeSpan>)DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.TimeSpanDataField.AggregationMethodFactory.createMaxAggregation());
		}

		 /** 
		 Gets the Min aggregation method.

		*/
		public static DataField.IAggregationMethod_1<TimeSpan> getMin()
		{
			return (DataField.IAggregationMethod_1<TimeSpan>)DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.TimeSpanDataField.AggregationMethodFactory.createMinAggregation());
		}

		 /** 
		 Returns the string form of the underlying object.

		*/
		@Override
		public String toString()
		{
			return netAggregation.ToString();
		}

		 /** 
		 Indicates whether this instance is equal to a specified object.
		 Parameters:
		 obj:
		 The object to compare to this instance.
		 Returns:
		 true if obj is of the same type and represents the same value; otherwise, false.

		*/
		@Override
		public boolean equals(Object obj)
		{
			// Equality is decided by the underlying factory's Equals, so two distinct wrappers
			// around equal factories compare equal. Null or any other type is unequal.
			AggregationMethods other = (obj instanceof AggregationMethods) ? (AggregationMethods)obj : null;
			if (other == null)
				return false;
			return netAggregation.Equals(other.netAggregation);
		}

		public static class Resolver implements ObjectResolver
		{
			public static void init()
			{
				ResolverRegistry.register(AggregationMethods.class, com.belnevo.server.internal.Data.TimeSpanDataField.AggregationMethodFactory.class);
			}

			/**
			 * Any non-null argument is rejected with IllegalArgumentException, so an
			 * AggregationMethods wrapper is never converted back to its underlying factory. Only
			 * null passes through, and it comes back as null.
			 */
			public static Object getNETObject(Object obj)
			{
				if (obj == null)
					return null;
				else
					throw new IllegalArgumentException();
			}

			/**
			 * Returns only the wrapper already attached to the factory and never builds a new one.
			 * A factory that was never wrapped raises IllegalArgumentException.
			 */
			public static Object getAPIObject(Object obj)
			{
				Object res = null;
				if (obj == null)
					return null;
				else if ((obj instanceof com.belnevo.server.internal.Data.TimeSpanDataField.AggregationMethodFactory) && ((com.belnevo.server.internal.Data.TimeSpanDataField.AggregationMethodFactory)obj).mApiObject != null)
					res = ((com.belnevo.server.internal.Data.TimeSpanDataField.AggregationMethodFactory)obj).mApiObject;
				else
					throw new IllegalArgumentException();
				return res;
			}

			/**
			 * Instance form required by ObjectResolver. It forwards to the static converter, so
			 * both paths behave the same.
			 */
			public Object getNetObject(Object obj)
			{
				return Resolver.getNETObject(obj);
			}

			public Object getApiObject(Object obj)
			{
				return Resolver.getAPIObject(obj);
			}

			/**
			 * Created on first request by getResolver and reused afterwards. The Resolver has no
			 * instance fields, since every method forwards to the static converters.
			 */
			private static ObjectResolver resolver = null;

			public static ObjectResolver getResolver()
			{
				if (resolver == null)
					resolver = new Resolver();
				return resolver;
			}

		}

	}

	/**
	 * Wrapper for the underlying editor factory. Like AggregationMethods, it converts only from
	 * the underlying object to the wrapper.
	 */
	public static final class EditorFactories
	{
		protected com.belnevo.server.internal.Data.TimeSpanDataField.EditorFactory netFactories = null;

		static
		{
			Resolver.init();
		}

		public EditorFactories(com.belnevo.server.internal.Data.TimeSpanDataField.EditorFactory netFactories)
		{
			this.netFactories = netFactories;
			// Back-reference read by Resolver.getAPIObject; a factory without it cannot be
			// converted to a wrapper.
			netFactories.mApiObject = this;
		}

		 /** 
		 Returns the string form of the underlying object.

		*/
		@Override
		public String toString()
		{
			return netFactories.ToString();
		}

		 /** 
		 Indicates whether this instance is equal to a specified object.
		 Parameters:
		 obj:
		 The object to compare to this instance.
		 Returns:
		 true if obj is of the same type and represents the same value; otherwise, false.

		*/
		@Override
		public boolean equals(Object obj)
		{
			EditorFactories other = (obj instanceof EditorFactories) ? (EditorFactories)obj : null;
			if (other == null)
				return false;
			return netFactories.Equals(other.netFactories);
		}

		public static class Resolver implements ObjectResolver
		{
			public static void init()
			{
				ResolverRegistry.register(EditorFactories.class, com.belnevo.server.internal.Data.TimeSpanDataField.EditorFactory.class);
			}

			/**
			 * Any non-null argument raises IllegalArgumentException, so this wrapper is never
			 * unwrapped through the resolver.
			 */
			public static Object getNETObject(Object obj)
			{
				if (obj == null)
					return null;
				else
					throw new IllegalArgumentException();
			}

			/**
			 * Returns only an attached wrapper and never creates one. An unwrapped factory raises
			 * IllegalArgumentException.
			 */
			public static Object getAPIObject(Object obj)
			{
				Object res = null;
				if (obj == null)
					return null;
				else if ((obj instanceof com.belnevo.server.internal.Data.TimeSpanDataField.EditorFactory) && ((com.belnevo.server.internal.Data.TimeSpanDataField.EditorFactory)obj).mApiObject != null)
					res = ((com.belnevo.server.internal.Data.TimeSpanDataField.EditorFactory)obj).mApiObject;
				else
					throw new IllegalArgumentException();
				return res;
			}

			public Object getNetObject(Object obj)
			{
				return Resolver.getNETObject(obj);
			}

			public Object getApiObject(Object obj)
			{
				return Resolver.getAPIObject(obj);
			}

			private static ObjectResolver resolver = null;

			public static ObjectResolver getResolver()
			{
				if (resolver == null)
					resolver = new Resolver();
				return resolver;
			}

		}

	}

	 /** 
	 Defines interval grouping with fixed interval size for TimeSpan values.

	*/
	public static class FixedSizeIntervalGrouping extends DataField.FixedSizeIntervalGrouping<TimeSpan, TimeSpan>
	{
		static
		{
			TimeSpanDataField.FixedSizeIntervalGrouping.Resolver.init();
		}
		public FixedSizeIntervalGrouping()
		{
			// The no-argument form creates a fresh underlying grouping and wraps it.
			this(new com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping());
		}

		 /** 
		 Gets the default display format.

		*/
		public String getDisplayFormat()
		{
			// The cast relies on internalMembership being the internal fixed-size grouping handed
			// to the constructor.
			return ((com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping)internalMembership).getDisplayFormat();
		}

		 /** 
		 Sets the default display format.

		*/
		public void setDisplayFormat(String value)
		{
			((com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping)internalMembership).setDisplayFormat(value);
		}

		/**
		 * Restores the underlying grouping's default display format rather than storing a
		 * particular string.
		 */
		public void resetDisplayFormat()
		{
			((com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping)internalMembership).setDefaultDisplayFormat();
		}

		public FixedSizeIntervalGrouping(com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping netGrouping)
		{
			super(netGrouping);
		}

		 /** 
		 Returns the string form of the underlying grouping membership.

		*/
		@Override
		public String toString()
		{
			return ((com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping)internalMembership).ToString();
		}

		 /** 
		 Indicates whether this instance is equal to a specified object.
		 Parameters:
		 obj:
		 The object to compare to this instance.
		 Returns:
		 true if obj is of the same type and represents the same value; otherwise, false.

		*/
		@Override
		public boolean equals(Object obj)
		{
			FixedSizeIntervalGrouping other = (obj instanceof FixedSizeIntervalGrouping) ? (FixedSizeIntervalGrouping)obj : null;
			if (other == null)
				return false;
			// Compares the underlying groupings, so distinct wrappers over equal groupings are
			// equal.
			return ((com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping)internalMembership).Equals(other.internalMembership);
		}

		public static class Resolver implements ObjectResolver
		{
			public static void init()
			{
				ResolverRegistry.register(FixedSizeIntervalGrouping.class, com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping.class);
			}

			/**
			 * Returns the underlying grouping held in internalMembership. Arguments of any other
			 * type raise IllegalArgumentException.
			 */
			public static Object getNETObject(Object obj)
			{
				Object res = null;
				if (obj == null)
					return null;
				else if (obj instanceof FixedSizeIntervalGrouping)
					res = (com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping)((FixedSizeIntervalGrouping)obj).internalMembership;
				else
					throw new IllegalArgumentException();
				return res;
			}

			/**
			 * Reuses the wrapper attached to the grouping if there is one; otherwise wraps the
			 * grouping in a new FixedSizeIntervalGrouping.
			 */
			public static Object getAPIObject(Object obj)
			{
				Object res = null;
				if (obj == null)
					return null;
				else if ((obj instanceof com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping) && ((com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping)obj).mApiObject != null)
					res = ((com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping)obj).mApiObject;
				else if (obj instanceof com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping)
					res = new TimeSpanDataField.FixedSizeIntervalGrouping((com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping)obj);
				else
					throw new IllegalArgumentException();
				return res;
			}

			public Object getNetObject(Object obj)
			{
				return Resolver.getNETObject(obj);
			}

			public Object getApiObject(Object obj)
			{
				return Resolver.getAPIObject(obj);
			}

			private static ObjectResolver resolver = null;

			public static ObjectResolver getResolver()
			{
				if (resolver == null)
					resolver = new Resolver();
				return resolver;
			}

		}

	}

	 /** 
	 Defines interval grouping with variable interval size for TimeSpan values.

	*/
	public static class VariableSizeIntervalGrouping extends DataField.VariableSizeIntervalGrouping<TimeSpan, TimeSpan>
	{
		static
		{
			TimeSpanDataField.VariableSizeIntervalGrouping.Resolver.init();
		}
		public VariableSizeIntervalGrouping()
		{
			// The no-argument form creates a fresh underlying variable-size grouping and wraps it.
			this(new com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping());
		}

		 /** 
		 Gets the default display format.

		*/
		public String getDisplayFormat()
		{
			return ((com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping)internalMembership).getDisplayFormat();
		}

		 /** 
		 Sets the default display format.

		*/
		public void setDisplayFormat(String value)
		{
			((com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping)internalMembership).setDisplayFormat(value);
		}

		/**
		 * Restores the underlying grouping's default display format.
		 */
		public void resetDisplayFormat()
		{
			((com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping)internalMembership).setDefaultDisplayFormat();
		}

		public VariableSizeIntervalGrouping(com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping netGrouping)
		{
			super(netGrouping);
		}

		 /** 
		 Returns the string form of the underlying grouping membership.

		*/
		@Override
		public String toString()
		{
			return ((com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping)internalMembership).ToString();
		}

		 /** 
		 Indicates whether this instance is equal to a specified object.
		 Parameters:
		 obj:
		 The object to compare to this instance.
		 Returns:
		 true if obj is of the same type and represents the same value; otherwise, false.

		*/
		@Override
		public boolean equals(Object obj)
		{
			VariableSizeIntervalGrouping other = (obj instanceof VariableSizeIntervalGrouping) ? (VariableSizeIntervalGrouping)obj : null;
			if (other == null)
				return false;
			return ((com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping)internalMembership).Equals(other.internalMembership);
		}

		public static class Resolver implements ObjectResolver
		{
			public static void init()
			{
				ResolverRegistry.register(VariableSizeIntervalGrouping.class, com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping.class);
			}

			/**
			 * Unwraps to internalMembership. Any other type raises IllegalArgumentException.
			 */
			public static Object getNETObject(Object obj)
			{
				Object res = null;
				if (obj == null)
					return null;
				else if (obj instanceof VariableSizeIntervalGrouping)
					res = (com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping)((VariableSizeIntervalGrouping)obj).internalMembership;
				else
					throw new IllegalArgumentException();
				return res;
			}

			/**
			 * Reuses the attached wrapper, or wraps the grouping in a new
			 * VariableSizeIntervalGrouping when none is attached.
			 */
			public static Object getAPIObject(Object obj)
			{
				Object res = null;
				if (obj == null)
					return null;
				else if ((obj instanceof com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping) && ((com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping)obj).mApiObject != null)
					res = ((com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping)obj).mApiObject;
				else if (obj instanceof com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping)
					res = new TimeSpanDataField.VariableSizeIntervalGrouping((com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping)obj);
				else
					throw new IllegalArgumentException();
				return res;
			}

			public Object getNetObject(Object obj)
			{
				return Resolver.getNETObject(obj);
			}

			public Object getApiObject(Object obj)
			{
				return Resolver.getAPIObject(obj);
			}

			private static ObjectResolver resolver = null;

			public static ObjectResolver getResolver()
			{
				if (resolver == null)
					resolver = new Resolver();
				return resolver;
			}

		}

	}

	/**
	 * Wrapper for the underlying group membership factory. It converts only from the underlying
	 * object to the wrapper.
	 */
	public static final class GroupMemberships
	{
		protected com.belnevo.server.internal.Data.TimeSpanDataField.GroupMembershipFactory netMemberships = null;

		static
		{
			Resolver.init();
		}

		public GroupMemberships(com.belnevo.server.internal.Data.TimeSpanDataField.GroupMembershipFactory netMemberships)
		{
			this.netMemberships = netMemberships;
			// Back-reference read by Resolver.getAPIObject, which throws for a factory that lacks
			// it.
			netMemberships.mApiObject = this;
		}

		 /** 
		 Gets the constant grouping definition.

		*/
		public static DataField.ConstantGrouping<TimeSpan> getConstant()
		{
			// The result comes from the generic ConstantGrouping resolver. The cast to the
			// TimeSpan form is unchecked.
			return (DataField.ConstantGrouping<TimeSpan>)DataField.ConstantGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.TimeSpanDataField.GroupMembershipFactory.createConstantGrouping());
		}

		 /** 
		 Gets the equal value grouping definition.

		*/
		public static DataField.EqualValueGrouping<TimeSpan> getEqualValue()
		{
			return (DataField.EqualValueGrouping<TimeSpan>)DataField.EqualValueGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.TimeSpanDataField.GroupMembershipFactory.createEqualValueGrouping());
		}

		 /** 
		 Gets the fixed size interval grouping definition.

		*/
		public static TimeSpanDataField.FixedSizeIntervalGrouping getFixedSizeInterval()
		{
			// Converts a freshly created underlying grouping to its wrapper, building a new
			// FixedSizeIntervalGrouping when none is attached.
			return (TimeSpanDataField.FixedSizeIntervalGrouping)TimeSpanDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.TimeSpanDataField.GroupMembershipFactory.createFixedSizeIntervalGrouping());
		}

		 /** 
		 Gets the variable size interval grouping definition.

		*/
		public static TimeSpanDataField.VariableSizeIntervalGrouping getVariableSizeInterval()
		{
			// Same conversion for a fresh variable-size grouping.
			return (TimeSpanDataField.VariableSizeIntervalGrouping)TimeSpanDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.TimeSpanDataField.GroupMembershipFactory.createVariableSizeIntervalGrouping());
		}

		 /** 
		 Returns the string form of the underlying object.

		*/
		@Override
		public String toString()
		{
			return netMemberships.ToString();
		}

		 /** 
		 Indicates whether this instance is equal to a specified object.
		 Parameters:
		 obj:
		 The object to compare to this instance.
		 Returns:
		 true if obj is of the same type and represents the same value; otherwise, false.

		*/
		@Override
		public boolean equals(Object obj)
		{
			GroupMemberships other = (obj instanceof GroupMemberships) ? (GroupMemberships)obj : null;
			if (other == null)
				return false;
			return netMemberships.Equals(other.netMemberships);
		}

		public static class Resolver implements ObjectResolver
		{
			public static void init()
			{
				ResolverRegistry.register(GroupMemberships.class, com.belnevo.server.internal.Data.TimeSpanDataField.GroupMembershipFactory.class);
			}

			/**
			 * Any non-null argument raises IllegalArgumentException, so the factory is never
			 * reached from the wrapper through here.
			 */
			public static Object getNETObject(Object obj)
			{
				if (obj == null)
					return null;
				else
					throw new IllegalArgumentException();
			}

			/**
			 * Returns only an attached wrapper; an unwrapped factory raises
			 * IllegalArgumentException.
			 */
			public static Object getAPIObject(Object obj)
			{
				Object res = null;
				if (obj == null)
					return null;
				else if ((obj instanceof com.belnevo.server.internal.Data.TimeSpanDataField.GroupMembershipFactory) && ((com.belnevo.server.internal.Data.TimeSpanDataField.GroupMembershipFactory)obj).mApiObject != null)
					res = ((com.belnevo.server.internal.Data.TimeSpanDataField.GroupMembershipFactory)obj).mApiObject;
				else
					throw new IllegalArgumentException();
				return res;
			}

			public Object getNetObject(Object obj)
			{
				return Resolver.getNETObject(obj);
			}

			public Object getApiObject(Object obj)
			{
				return Resolver.getAPIObject(obj);
			}

			private static ObjectResolver resolver = null;

			public static ObjectResolver getResolver()
			{
				if (resolver == null)
					resolver = new Resolver();
				return resolver;
			}

		}

	}

	 /** 
	 Represents the precision level of time span values.

	*/
	public enum TimeSpanPrecision
	{
		 /** 
		 TimeSpan value has precision up to milliseconds.

		*/
		MILLISECOND(0),
		 /** 
		 TimeSpan value has precision up to seconds.

		*/
		SECOND(1),
		 /** 
		 TimeSpan value has precision up to minutes.

		*/
		MINUTE(2),
		 /** 
		 TimeSpan value has precision up to hours.

		*/
		HOUR(3),
		 /** 
		 TimeSpan value has precision up to days.

		*/
		DAY(4);


		/**
		 * The underlying values run from 0 for MILLISECOND to 4 for DAY. Conversion to and from
		 * the underlying field goes by this value, not by ordinal, so the numbers must stay in
		 * step with the underlying field's numbering.
		 */
		private final int value;

		public int getUnderlyingValue()
		{
			return value;
		}

		private TimeSpanPrecision(int value)
		{
			this.value = value;
		}

		public static class Resolver implements ObjectResolver
		{
			public static void init()
			{
				ResolverRegistry.register(TimeSpanPrecision.class, com.belnevo.server.internal.Data.TimeSpanDataField.TimeSpanPrecision.Underlying.class);
			}

			/**
			 * A non-null argument must be a TimeSpanPrecision, or the cast fails.
			 */
			public static Object getNETObject(Object obj)
			{
				Object res = null;
				if (obj == null)
					return null;
				else
					res = toUnderlyingValue(obj);
				return res;
			}

			/**
			 * A non-null argument must be an Integer, or the cast fails before the lookup runs.
			 */
			public static Object getAPIObject(Object obj)
			{
				Object res = null;
				if (obj == null)
					return null;
				else
					res = getEnumValue((Integer)obj);
				return res;
			}

			public Object getNetObject(Object obj)
			{
				return Resolver.getNETObject(obj);
			}

			public Object getApiObject(Object obj)
			{
				return Resolver.getAPIObject(obj);
			}

			private static ObjectResolver resolver = null;

			public static ObjectResolver getResolver()
			{
				if (resolver == null)
					resolver = new Resolver();
				return resolver;
			}

			/**
			 * Linear search over the constants by underlying value. Any value outside 0 to 4
			 * raises IllegalArgumentException; for example, 1 gives SECOND and 5 throws.
			 */
			public static TimeSpanPrecision getEnumValue(int val)
			{
				for (TimeSpanPrecision objEnum: TimeSpanPrecision.values())
				{
					if (objEnum.getUnderlyingValue() == val)
						return objEnum;
				}
				throw new IllegalArgumentException();
			}

			public static int toUnderlyingValue(Object val)
			{
				return ((TimeSpanPrecision)val).getUnderlyingValue();
			}

		}

	}

	 /** 
	 Represents the maximum aggregation method for TimeSpan values.

	*/
	public static class MaxAggregation implements DataField.IAggregationMethod, DataField.IAggregationMethod_1<TimeSpan>
	{
		/**
		 * Registers the MaxAggregation pair when the class is loaded.
		 */
		static
		{
			MaxAggregation.Resolver.init();
		}
		public MaxAggregation()
		{
			// The no-argument form creates a fresh underlying maximum aggregation and wraps it.
			this(new com.belnevo.server.internal.Data.TimeSpanDataField.MaxAggregation());
		}

		public String getDisplayName()
		{
			return netAggregation.getDisplayName();
		}

		public String getKey()
		{
			return netAggregation.getKey();
		}

		 /** 
		 Aggregates the old value with the new value.
		 Parameters:
		 oldValue:
		 Old value.
		 newValue:
		 New value.
		 level:
		 Level of grouping for which aggregation is performed.
		 isFinal:
		 Indicates whether this is the final aggregation.
		 Returns:
		 Aggregated value.

		*/
		public TimeSpan aggregate(TimeSpan oldValue, TimeSpan newValue, int level, boolean isFinal)
		{
			// Both values are converted to the underlying Nullable form before the call, and the
			// result is converted back to TimeSpan. The level and isFinal arguments pass through
			// unchanged.
			return (TimeSpan)Nullable.Resolver.getAPIObject(netAggregation.aggregate((Nullable)Nullable.Resolver.getNETObject(oldValue), (Nullable)Nullable.Resolver.getNETObject(newValue), level, isFinal));
		}

		protected com.belnevo.server.internal.Data.TimeSpanDataField.MaxAggregation netAggregation = null;

		public MaxAggregation(com.belnevo.server.internal.Data.TimeSpanDataField.MaxAggregation netAggregation)
		{
			this.netAggregation = netAggregation;
			// Back-reference so that Resolver.getAPIObject returns this same wrapper for this
			// underlying aggregation instead of building another one.
			netAggregation.mApiObject = this;
		}

		 /** 
		 Returns the string form of the underlying aggregation method.

		*/
		@Override
		public String toString()
		{
			return netAggregation.ToString();
		}

		 /** 
		 Indicates whether this instance is equal to a specified object.
		 Parameters:
		 obj:
		 The object to compare to this instance.
		 Returns:
		 true if obj is of the same type and represents the same value; otherwise, false.

		*/
		@Override
		public boolean equals(Object obj)
		{
			MaxAggregation other = (obj instanceof MaxAggregation) ? (MaxAggregation)obj : null;
			if (other == null)
				return false;
			return netAggregation.Equals(other.netAggregation);
		}

		public static class Resolver implements ObjectResolver
		{
			public static void init()
			{
				ResolverRegistry.register(MaxAggregation.class, com.belnevo.server.internal.Data.TimeSpanDataField.MaxAggregation.class);
			}

			/**
			 * Unwraps to the underlying aggregation. Any other type raises
			 * IllegalArgumentException.
			 */
			public static Object getNETObject(Object obj)
			{
				Object res = null;
				if (obj == null)
					return null;
				else if (obj instanceof MaxAggregation)
					res = ((MaxAggregation)obj).netAggregation;
				else
					throw new IllegalArgumentException();
				return res;
			}

			/**
			 * Returns the attached wrapper when there is one. Otherwise it builds one, whose
			 * constructor attaches itself, so a second call for the same underlying object yields
			 * the same instance.
			 */
			public static Object getAPIObject(Object obj)
			{
				Object res = null;
				if (obj == null)
					return null;
				else if ((obj instanceof com.belnevo.server.internal.Data.TimeSpanDataField.MaxAggregation) && ((com.belnevo.server.internal.Data.TimeSpanDataField.MaxAggregation)obj).mApiObject != null)
					res = ((com.belnevo.server.internal.Data.TimeSpanDataField.MaxAggregation)obj).mApiObject;
				else if (obj instanceof com.belnevo.server.internal.Data.TimeSpanDataField.MaxAggregation)
					res = new TimeSpanDataField.MaxAggregation((com.belnevo.server.internal.Data.TimeSpanDataField.MaxAggregation)obj);
				else
					throw new IllegalArgumentException();
				return res;
			}

			public Object getNetObject(Object obj)
			{
				return Resolver.getNETObject(obj);
			}

			public Object getApiObject(Object obj)
			{
				return Resolver.getAPIObject(obj);
			}

			private static ObjectResolver resolver = null;

			public static ObjectResolver getResolver()
			{
				if (resolver == null)
					resolver = new Resolver();
				return resolver;
			}

		}

	}

	 /** 
	 Represents the minimum aggregation method for TimeSpan values.

	*/
	public static class MinAggregation implements DataField.IAggregationMethod, DataField.IAggregationMethod_1<TimeSpan>
	{
		static
		{
			MinAggregation.Resolver.init();
		}
		public MinAggregation()
		{
			this(new com.belnevo.server.internal.Data.TimeSpanDataField.MinAggregation());
		}

		public String getDisplayName()
		{
			return netAggregation.getDisplayName();
		}

		public String getKey()
		{
			return netAggregation.getKey();
		}

		 /** 
		 Aggregates the old value with the new value.
		 Parameters:
		 oldValue:
		 Old value.
		 newValue:
		 New value.
		 level:
		 Level of grouping for which aggregation is performed.
		 isFinal:
		 Indicates whether this is the final aggregation.
		 Returns:
		 Aggregated value.

		*/
		public TimeSpan aggregate(TimeSpan oldValue, TimeSpan newValue, int level, boolean isFinal)
		{
			// Same conversion as in MaxAggregation: values go in as Nullable and the result comes
			// back as TimeSpan.
			return (TimeSpan)Nullable.Resolver.getAPIObject(netAggregation.aggregate((Nullable)Nullable.Resolver.getNETObject(oldValue), (Nullable)Nullable.Resolver.getNETObject(newValue), level, isFinal));
		}

		protected com.belnevo.server.internal.Data.TimeSpanDataField.MinAggregation netAggregation = null;

		public MinAggregation(com.belnevo.server.internal.Data.TimeSpanDataField.MinAggregation netAggregation)
		{
			this.netAggregation = netAggregation;
			// Back-reference so that Resolver.getAPIObject returns this same wrapper.
			netAggregation.mApiObject = this;
		}

		 /** 
		 Returns the string form of the underlying aggregation method.

		*/
		@Override
		public String toString()
		{
			return netAggregation.ToString();
		}

		 /** 
		 Indicates whether this instance is equal to a specified object.
		 Parameters:
		 obj:
		 The object to compare to this instance.
		 Returns:
		 true if obj is of the same type and represents the same value; otherwise, false.

		*/
		@Override
		public boolean equals(Object obj)
		{
			MinAggregation other = (obj instanceof MinAggregation) ? (MinAggregation)obj : null;
			if (other == null)
				return false;
			return netAggregation.Equals(other.netAggregation);
		}

		public static class Resolver implements ObjectResolver
		{
			public static void init()
			{
				ResolverRegistry.register(MinAggregation.class, com.belnevo.server.internal.Data.TimeSpanDataField.MinAggregation.class);
			}

			/**
			 * Unwraps to the underlying aggregation. Any other type raises
			 * IllegalArgumentException.
			 */
			public static Object getNETObject(Object obj)
			{
				Object res = null;
				if (obj == null)
					return null;
				else if (obj instanceof MinAggregation)
					res = ((MinAggregation)obj).netAggregation;
				else
					throw new IllegalArgumentException();
				return res;
			}

			/**
			 * Returns the attached wrapper, or builds one that attaches itself, so repeated calls
			 * for one underlying object give one instance.
			 */
			public static Object getAPIObject(Object obj)
			{
				Object res = null;
				if (obj == null)
					return null;
				else if ((obj instanceof com.belnevo.server.internal.Data.TimeSpanDataField.MinAggregation) && ((com.belnevo.server.internal.Data.TimeSpanDataField.MinAggregation)obj).mApiObject != null)
					res = ((com.belnevo.server.internal.Data.TimeSpanDataField.MinAggregation)obj).mApiObject;
				else if (obj instanceof com.belnevo.server.internal.Data.TimeSpanDataField.MinAggregation)
					res = new TimeSpanDataField.MinAggregation((com.belnevo.server.internal.Data.TimeSpanDataField.MinAggregation)obj);
				else
					throw new IllegalArgumentException();
				return res;
			}

			public Object getNetObject(Object obj)
			{
				return Resolver.getNETObject(obj);
			}

			public Object getApiObject(Object obj)
			{
				return Resolver.getAPIObject(obj);
			}

			private static ObjectResolver resolver = null;

			public static ObjectResolver getResolver()
			{
				if (resolver == null)
					resolver = new Resolver();
				return resolver;
			}

		}

	}

	 /** 
	 Represents the limit interval range used for definition of the interval groups for
	 the TimeSpan values.

	*/
	public static final class IntervalDefinition extends DataField.IntervalDefinition<TimeSpan>
	{
		static
		{
			IntervalDefinition.Resolver.init();
		}
		public IntervalDefinition()
		{
			this(new com.belnevo.server.internal.Data.TimeSpanDataField.IntervalDefinition());
		}

		 /** 
		 Parameters:
		 startValue:
		 Limit of the interval.

		*/
		public IntervalDefinition(TimeSpan startValue)
		{
			// The Java TimeSpan is converted to its underlying TimeSpan form before the underlying
			// definition is built.
			this(new com.belnevo.server.internal.Data.TimeSpanDataField.IntervalDefinition((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(startValue)));
		}

		 /** 
		 Parameters:
		 startValue:
		 Limit of the interval.
		 displayFormat:
		 Display format of the interval.

		*/
		public IntervalDefinition(TimeSpan startValue, String displayFormat)
		{
			// Same conversion as the single-argument form, with the display format passed through
			// as given.
			this(new com.belnevo.server.internal.Data.TimeSpanDataField.IntervalDefinition((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(startValue), displayFormat));
		}

		public IntervalDefinition(com.belnevo.server.internal.Data.TimeSpanDataField.IntervalDefinition netDefinition)
		{
			super(netDefinition);
		}

		 /** 
		 Returns the string form of the underlying interval definition.

		*/
		@Override
		public String toString()
		{
			return ((com.belnevo.server.internal.Data.TimeSpanDataField.IntervalDefinition)internalDefinition).ToString();
		}

		 /** 
		 Indicates whether this instance is equal to a specified object.
		 Parameters:
		 obj:
		 The object to compare to this instance.
		 Returns:
		 true if obj is of the same type and represents the same value; otherwise, false.

		*/
		@Override
		public boolean equals(Object obj)
		{
			IntervalDefinition other = (obj instanceof IntervalDefinition) ? (IntervalDefinition)obj : null;
			if (other == null)
				return false;
			// Compares the underlying definitions, so distinct wrappers over equal definitions are
			// equal.
			return ((com.belnevo.server.internal.Data.TimeSpanDataField.IntervalDefinition)internalDefinition).Equals(other.internalDefinition);
		}

		public static class Resolver implements ObjectResolver
		{
			public static void init()
			{
				ResolverRegistry.register(IntervalDefinition.class, com.belnevo.server.internal.Data.TimeSpanDataField.IntervalDefinition.class);
			}

			/**
			 * Unwraps to internalDefinition. Any other type raises IllegalArgumentException.
			 */
			public static Object getNETObject(Object obj)
			{
				Object res = null;
				if (obj == null)
					return null;
				else if (obj instanceof IntervalDefinition)
					res = (com.belnevo.server.internal.Data.TimeSpanDataField.IntervalDefinition)((IntervalDefinition)obj).internalDefinition;
				else
					throw new IllegalArgumentException();
				return res;
			}

			/**
			 * Reuses the attached wrapper, or wraps the definition in a new IntervalDefinition
			 * when none is attached.
			 */
			public static Object getAPIObject(Object obj)
			{
				Object res = null;
				if (obj == null)
					return null;
				else if ((obj instanceof com.belnevo.server.internal.Data.TimeSpanDataField.IntervalDefinition) && ((com.belnevo.server.internal.Data.TimeSpanDataField.IntervalDefinition)obj).mApiObject != null)
					res = ((com.belnevo.server.internal.Data.TimeSpanDataField.IntervalDefinition)obj).mApiObject;
				else if (obj instanceof com.belnevo.server.internal.Data.TimeSpanDataField.IntervalDefinition)
					res = new TimeSpanDataField.IntervalDefinition((com.belnevo.server.internal.Data.TimeSpanDataField.IntervalDefinition)obj);
				else
					throw new IllegalArgumentException();
				return res;
			}

			public Object getNetObject(Object obj)
			{
				return Resolver.getNETObject(obj);
			}

			public Object getApiObject(Object obj)
			{
				return Resolver.getAPIObject(obj);
			}

			private static ObjectResolver resolver = null;

			public static ObjectResolver getResolver()
			{
				if (resolver == null)
					resolver = new Resolver();
				return resolver;
			}

		}

	}

	/**
	 Creates a new instance of the TimeSpanDataField class.
	*/

	public TimeSpanDataField()
	{
		// The public constructor wraps a fresh underlying field.
		this(new com.belnevo.server.internal.Data.TimeSpanDataField());
	}

	public TimeSpanDataField(com.belnevo.server.internal.Data.TimeSpanDataField netDataField)
	{
		super(netDataField);
	}

	 /** 
	 Gets the default aggregation method.

	*/
	@Override
	public DataField.IAggregationMethod getAggregationMethod()
	{
		// Reads the default aggregation method from the underlying field and converts it through
		// the generic IAggregationMethod resolver.
		return (DataField.IAggregationMethod)DataField.IAggregationMethod.Resolver.getAPIObject(((com.belnevo.server.internal.Data.TimeSpanDataField)nativeDataField).getAggregationMethod());
	}

	 /** 
	 Sets the default aggregation method.
	 Parameters:
	 value:
	 Will be set as a default aggregation method.

	*/
	@Override
	public void setAggregationMethod(DataField.IAggregationMethod value)
	{
		((com.belnevo.server.internal.Data.TimeSpanDataField)nativeDataField).setAggregationMethod((com.belnevo.server.internal.Data.DataField.IAggregationMethod)DataField.IAggregationMethod.Resolver.getNETObject(value));
	}

	@Override
	public String getDefaultFormat()
	{
		return ((com.belnevo.server.internal.Data.TimeSpanDataField)nativeDataField).getDefaultFormat();
	}

	 /** 
	 Gets the default group membership.

	*/
	@Override
	public DataField.IGroupMembership getGroupMembership()
	{
		// Reads the group membership from the underlying field and converts it through the generic
		// IGroupMembership resolver.
		return (DataField.IGroupMembership)DataField.IGroupMembership.Resolver.getAPIObject(((com.belnevo.server.internal.Data.TimeSpanDataField)nativeDataField).getGroupMembership());
	}

	 /** 
	 Sets the default group membership.
	 Parameters:
	 value:
	 Will be set as a default group membership.

	*/
	@Override
	public void setGroupMembership(DataField.IGroupMembership value)
	{
		((com.belnevo.server.internal.Data.TimeSpanDataField)nativeDataField).setGroupMembership((com.belnevo.server.internal.Data.DataField.IGroupMembership)DataField.IGroupMembership.Resolver.getNETObject(value));
	}

	 /** 
	 Gets the precision of the time span values.
	 Returns:
	 One of the TimeSpanPrecision enumeration values.

	*/
	public TimeSpanPrecision getPrecision()
	{
		// The underlying field returns an int. A value outside 0 to 4 makes getEnumValue throw
		// IllegalArgumentException.
		return TimeSpanPrecision.Resolver.getEnumValue(((com.belnevo.server.internal.Data.TimeSpanDataField)nativeDataField).getPrecision());
	}

	 /** 
	 Sets the precision of the time span values.
	 Parameters:
	 value:
	 One of the TimeSpanPrecision enumeration values; IllegalArgumentException is thrown
	 when it is null.

	*/
	public void setPrecision(TimeSpanPrecision value)
	{
		// Without this check, value.getUnderlyingValue() would fail with a NullPointerException.
		// The check gives the documented IllegalArgumentException instead.
		if (value == null)
			throw new IllegalArgumentException();
		((com.belnevo.server.internal.Data.TimeSpanDataField)nativeDataField).setPrecision(value.getUnderlyingValue());
	}

	 /** 
	 Formats the specified value into a string using the format of this data field.
	 Parameters:
	 data:
	 Value to be formatted.
	 Returns:
	 String that represents the formatted value.

	*/
	@Override
	public String formatValue(Object data)
	{
		// The value is converted to its underlying object form before the underlying field formats
		// it.
		return ((com.belnevo.server.internal.Data.TimeSpanDataField)nativeDataField).formatValue(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(data));
	}

	/**
	 * Reverts to the default aggregation method held by the underlying field.
	 */
	public void resetAggregationMethod()
	{
		((com.belnevo.server.internal.Data.TimeSpanDataField)nativeDataField).setDefaultAggregationMethod();
	}

	/**
	 * Reverts to the default group membership held by the underlying field.
	 */
	public void resetGroupMembership()
	{
		((com.belnevo.server.internal.Data.TimeSpanDataField)nativeDataField).setDefaultGroupMembership();
	}

	/**
	 * Reverts to the default precision held by the underlying field.
	 */
	public void resetPrecision()
	{
		((com.belnevo.server.internal.Data.TimeSpanDataField)nativeDataField).setDefaultPrecision();
	}

	 /** 
	 Verifies if the specified data type is supported by the TimeSpanDataField.
	 Parameters:
	 type:
	 Type of the data to verify.
	 Returns:
	 true if specified type is supported by the TimeSpanDataField; otherwise false.

	*/
	public static boolean supportsDataType(Class<?> type)
	{
		// The Java class is converted to the underlying type first, and the underlying field makes
		// the actual check.
		return com.belnevo.server.internal.Data.TimeSpanDataField.isTimeSpanType(Type.Resolver.getNETObject(type));
	}

	@Override
	public String toString()
	{
		return ((com.belnevo.server.internal.Data.TimeSpanDataField)nativeDataField).ToString();
	}

	@Override
	public boolean equals(Object obj)
	{
		TimeSpanDataField other = (obj instanceof TimeSpanDataField) ? (TimeSpanDataField)obj : null;
		if (other == null)
			return false;
		// Compares the underlying fields, so distinct wrappers over equal fields are equal. Null
		// or any other type is unequal.
		return ((com.belnevo.server.internal.Data.TimeSpanDataField)nativeDataField).Equals(other.nativeDataField);
	}

	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			ResolverRegistry.register(TimeSpanDataField.class, com.belnevo.server.internal.Data.TimeSpanDataField.class);
		}

		/**
		 * Unwraps to the underlying field. Anything other than a TimeSpanDataField raises
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object obj)
		{
			Object res = null;
			if (obj == null)
				return null;
			else if (obj instanceof TimeSpanDataField)
				res = (com.belnevo.server.internal.Data.TimeSpanDataField)((TimeSpanDataField)obj).nativeDataField;
			else
				throw new IllegalArgumentException();
			return res;
		}

		/**
		 * Reuses the wrapper attached to the underlying field, or wraps the field in a new
		 * TimeSpanDataField when none is attached.
		 */
		public static Object getAPIObject(Object obj)
		{
			Object res = null;
			if (obj == null)
				return null;
			else if ((obj instanceof com.belnevo.server.internal.Data.TimeSpanDataField) && ((com.belnevo.server.internal.Data.TimeSpanDataField)obj).mApiObject != null)
				res = ((com.belnevo.server.internal.Data.TimeSpanDataField)obj).mApiObject;
			else if (obj instanceof com.belnevo.server.internal.Data.TimeSpanDataField)
				res = new TimeSpanDataField((com.belnevo.server.internal.Data.TimeSpanDataField)obj);
			else
				throw new IllegalArgumentException();
			return res;
		}

		public Object getNetObject(Object obj)
		{
			return Resolver.getNETObject(obj);
		}

		public Object getApiObject(Object obj)
		{
			return Resolver.getAPIObject(obj);
		}

		private static ObjectResolver resolver = null;

		public static ObjectResolver getResolver()
		{
			if (resolver == null)
				resolver = new Resolver();
			return resolver;
		}

	}

}
