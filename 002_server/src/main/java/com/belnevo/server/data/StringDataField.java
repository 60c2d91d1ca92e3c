/*
 * Wraps a native string data field and its companion objects (aggregation methods, group
 * memberships, interval and list-of-values definitions) in Java classes, and forwards each getter,
 * setter and reset call to the wrapped native object. Nested wrappers that keep their native in
 * their own field also write themselves into that native's mApiObject, so the native can later be
 * mapped back to the same Java object. Every wrapper class has a nested Resolver whose init
 * registers the wrapper/native class pair in ResolverRegistry when the class is initialized. Its
 * getNETObject unwraps a wrapper to its native, and getAPIObject returns the attached wrapper or,
 * for seven of the ten types, builds one. Java values such as Class objects and lists are
 * converted through other resolvers' static methods, or through resolver instances passed to list
 * conversion.
 */
package com.belnevo.server.data;

/**
* Represents a string field of a data source.
*/
@SuppressWarnings({"unchecked", "Java5RedundantCastUsage"})
public final class StringDataField extends com.belnevo.server.data.DataField
{
	/**
	* Initializes a new instance of the StringDataField class.
	*/
	public StringDataField()
	{
		// Builds a new native string field with its default settings and hands it to the DataField
		// constructor. Every instance method below then casts the inherited nativeDataField back
		// to the native string-field type before calling it.
		super(new com.belnevo.server.internal.Data.StringDataField());
	}

	// Runs once when this class is initialized, so the wrapper/native class pair is registered
	// before any constructor or static method here can run. The JVM initializes nested classes
	// separately from this one, which is why each nested class below has its own registering
	// static block.
	static
	{
		com.belnevo.server.data.StringDataField.Resolver.init();
	}

	/**
	* Initializes a new instance of the StringDataField class.
	*/
	public StringDataField(java.lang.Class<?> dataType)
	{
		// The Java Class is first turned into a native type object through the Type resolver, and
		// the native field is built for that type. supportsDataType uses the same conversion, so
		// calling it first shows whether the native side treats a given Class as a string type.
		super(new com.belnevo.server.internal.Data.StringDataField(com.belnevo.sfxnet.System.Type.Resolver.getNETObject(dataType)));
	}

	/**
	* Gets the current aggregation method.
	*/
	public com.belnevo.server.data.DataField.IAggregationMethod getAggregationMethod()
	{
		// The native returns its own aggregation object, and the IAggregationMethod resolver turns
		// it back into a Java object. The cast relies on that resolver returning an
		// IAggregationMethod; setAggregationMethod below does the reverse conversion before
		// storing a value on the native.
		return (com.belnevo.server.data.DataField.IAggregationMethod)com.belnevo.server.data.DataField.IAggregationMethod.Resolver.getAPIObject(((com.belnevo.server.internal.Data.StringDataField)nativeDataField).getAggregationMethod());
	}

	/**
	* Sets the aggregation method.
	*/
	public void setAggregationMethod(com.belnevo.server.data.DataField.IAggregationMethod value)
	{
		((com.belnevo.server.internal.Data.StringDataField)nativeDataField).setAggregationMethod((com.belnevo.server.internal.Data.DataField.IAggregationMethod)com.belnevo.server.data.DataField.IAggregationMethod.Resolver.getNETObject(value));
	}

	/**
	* Gets the grouping method.
	*/
	public com.belnevo.server.data.DataField.IGroupMembership getGroupMembership()
	{
		// Same round trip as getAggregationMethod, but through the IGroupMembership resolver.
		// setGroupMembership below unwraps its argument with that resolver's getNETObject before
		// handing it to the native.
		return (com.belnevo.server.data.DataField.IGroupMembership)com.belnevo.server.data.DataField.IGroupMembership.Resolver.getAPIObject(((com.belnevo.server.internal.Data.StringDataField)nativeDataField).getGroupMembership());
	}

	/**
	* Sets the grouping method.
	*/
	public void setGroupMembership(com.belnevo.server.data.DataField.IGroupMembership value)
	{
		((com.belnevo.server.internal.Data.StringDataField)nativeDataField).setGroupMembership((com.belnevo.server.internal.Data.DataField.IGroupMembership)com.belnevo.server.data.DataField.IGroupMembership.Resolver.getNETObject(value));
	}

	/**
	* Resets the value of the AggregationMethod property to its default value. 
	*/
	public void resetAggregationMethod()
	{
		((com.belnevo.server.internal.Data.StringDataField)nativeDataField).resetAggregationMethod();
	}

	/**
	* Resets the GroupMembership property to its default value.
	*/
	public void resetGroupMembership()
	{
		((com.belnevo.server.internal.Data.StringDataField)nativeDataField).resetGroupMembership();
	}

	/**
	* Checks whether the specified data type is supported.
	*/
	public static boolean supportsDataType(java.lang.Class<?> dataType)
	{
		// Static, so no instance is needed: the Class is converted to a native type and the native
		// class decides whether it counts as a string type.
		return com.belnevo.server.internal.Data.StringDataField.isStringType(com.belnevo.sfxnet.System.Type.Resolver.getNETObject(dataType));
	}

	// Wraps an existing native field without creating a new one. Resolver.getAPIObject calls this
	// when a native string field has no wrapper attached yet.
	public StringDataField(com.belnevo.server.internal.Data.StringDataField net_object)
	{
		super(net_object);
	}

	/**
	* Returns string that represents the object.
	*/
	public String toString()
	{
		// The text comes from the native object's ToString, so two wrappers around the same native
		// print the same string.
		return ((com.belnevo.server.internal.Data.StringDataField)nativeDataField).ToString();
	}

	/**
	* Defines whether this instance is equal to the specified object.
	*/
	public boolean equals(Object obj)
	{
		// instanceof is false for null, so equals(null) and an object of another type both take
		// the false branch. Because the class is final, a matching object is always exactly a
		// StringDataField.
		com.belnevo.server.data.StringDataField otherValue = obj instanceof com.belnevo.server.data.StringDataField ? (com.belnevo.server.data.StringDataField)obj : null;
		if (otherValue == null)
		{
			return false;
		}
		else
		{
			// Equality is decided by the natives and not by wrapper identity, so two distinct
			// wrappers around equal natives compare equal.
			return ((com.belnevo.server.internal.Data.StringDataField)nativeDataField).Equals(otherValue.nativeDataField);
		}
	}

	/**
	* Wraps the editor factories of a string field.
	*/
	public static final class EditorFactories
	{
		/**
		 * The native factory behind this wrapper. It is set by the constructor and read by
		 * toString and equals.
		 */
		protected com.belnevo.server.internal.Data.StringDataField.ConditionEditorFactory editorFactories = null;

		static
		{
			com.belnevo.server.data.StringDataField.EditorFactories.Resolver.init();
		}

		/**
		 * Writing this wrapper into the native's mApiObject is what lets Resolver.getAPIObject
		 * find it later. That resolver never builds a wrapper itself, so a native factory can
		 * reach Java code only after this constructor has run on it.
		 */
		public EditorFactories(com.belnevo.server.internal.Data.StringDataField.ConditionEditorFactory net_object)
		{
			editorFactories = net_object;
			editorFactories.mApiObject = this;
		}

		/**
		* Returns string that represents the object.
		*/
		public String toString()
		{
			return editorFactories.ToString();
		}

		/**
		* Defines whether this instance is equal to the specified object.
		*/
		public boolean equals(Object obj)
		{
			com.belnevo.server.data.StringDataField.EditorFactories otherValue = obj instanceof com.belnevo.server.data.StringDataField.EditorFactories ? (com.belnevo.server.data.StringDataField.EditorFactories)obj : null;
			if (otherValue == null)
			{
				return false;
			}
			else
			{
				return editorFactories.Equals(otherValue.editorFactories);
			}
		}

		/**
		 * One-way resolver: it maps an attached native factory to its wrapper, but it cannot
		 * unwrap a wrapper back to a native.
		 */
		public static class Resolver implements com.belnevo.sfxnet.internal.IObjectResolver
		{
			private static com.belnevo.sfxnet.internal.IObjectResolver resolverInstance = null;

			public static void init()
			{
				// Called from the enclosing class's static block, so the pair is registered when
				// EditorFactories is first initialized.
				com.belnevo.sfxnet.internal.ResolverRegistry.register(com.belnevo.server.data.StringDataField.EditorFactories.class, com.belnevo.server.internal.Data.StringDataField.ConditionEditorFactory.class);
			}

			public static Object getNETObject(Object object)
			{
				if (object == null)
				{
					return null;
				}
				else
				{
					// Every non-null argument lands here, an EditorFactories instance included, so
					// this resolver never yields a native object; only null passes through.
					throw new IllegalArgumentException();
				}
			}

			public static Object getAPIObject(Object net_object)
			{
				if (net_object == null)
				{
					return null;
				}
				else if (net_object instanceof com.belnevo.server.internal.Data.StringDataField.ConditionEditorFactory && ((com.belnevo.server.internal.Data.StringDataField.ConditionEditorFactory)net_object).mApiObject != null)
				{
					// Returns the wrapper that the constructor attached, so repeated lookups of
					// one native give the same Java object.
					return ((com.belnevo.server.internal.Data.StringDataField.ConditionEditorFactory)net_object).mApiObject;
				}
				else
				{
					// Reached for an argument of the wrong type and for a native factory with no
					// attached wrapper. Unlike the aggregation and grouping resolvers further
					// down, there is no branch here that builds a wrapper.
					throw new IllegalArgumentException();
				}
			}

			public static com.belnevo.sfxnet.internal.IObjectResolver getResolver()
			{
				// Creates one shared Resolver on the first request and returns that same instance
				// on later calls. An instance is needed only where an IObjectResolver is expected,
				// such as list conversion.
				if (resolverInstance == null)
				{
				resolverInstance = new com.belnevo.server.data.StringDataField.EditorFactories.Resolver();
				}
				return resolverInstance;
			}

			/**
			 * Instance bridge required by IObjectResolver. It forwards to the static method, so a
			 * caller gets the same result whichever form it uses.
			 */
			public Object getNetObject(Object object)
			{
				return getNETObject(object);
			}

			public Object getApiObject(Object net_object)
			{
				return getAPIObject(net_object);
			}
		}
	}

	/**
	* Provides the predefined group memberships for string fields.
	*/
	public static final class GroupMemberships
	{
		/**
		* Gets the constant grouping.
		*/
		public static com.belnevo.server.data.DataField.ConstantGrouping<String> getConstant()
		{
			// Asks the native factory for a constant grouping and converts it through
			// ConstantGrouping's resolver. Each getter in this class calls the factory again on
			// every invocation and keeps nothing.
			return (com.belnevo.server.data.DataField.ConstantGrouping<String>)com.belnevo.server.data.DataField.ConstantGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.StringDataField.GroupMembershipFactory.createConstantGrouping());
		}

		/**
		* Groups string values by equality.
		*/
		public static com.belnevo.server.data.DataField.EqualValueGrouping<String> getEqualValue()
		{
			// Same pattern through EqualValueGrouping's resolver. The cast to the String-typed
			// grouping is unchecked, which the class-level SuppressWarnings covers.
			return (com.belnevo.server.data.DataField.EqualValueGrouping<String>)com.belnevo.server.data.DataField.EqualValueGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.StringDataField.GroupMembershipFactory.createEqualValueGrouping());
		}

		/**
		* Group string values by the specified intervals.
		*/
		public static com.belnevo.server.data.StringDataField.IntervalGrouping getInterval()
		{
			// Goes through IntervalGrouping.Resolver below. If the returned native already has a
			// wrapper in mApiObject, that wrapper is returned; otherwise a new IntervalGrouping is
			// built around it. So a non-null native interval grouping always yields a wrapper.
			return (com.belnevo.server.data.StringDataField.IntervalGrouping)com.belnevo.server.data.StringDataField.IntervalGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.StringDataField.GroupMembershipFactory.createIntervalGrouping());
		}

		/**
		* Groups string values by the specified list.
		*/
		public static com.belnevo.server.data.StringDataField.ListOfValuesGrouping getListOfValues()
		{
			// Resolved the same way through ListOfValuesGrouping.Resolver. Callers then fill the
			// grouping's getList with ListOfValuesItem entries.
			return (com.belnevo.server.data.StringDataField.ListOfValuesGrouping)com.belnevo.server.data.StringDataField.ListOfValuesGrouping.Resolver.getAPIObject(com.belnevo.server.internal.Data.StringDataField.GroupMembershipFactory.createListOfValuesGrouping());
		}

		/**
		 * The native factory behind a GroupMemberships wrapper. The static getters above do not
		 * read it.
		 */
		protected com.belnevo.server.internal.Data.StringDataField.GroupMembershipFactory groupMemberships = null;

		static
		{
			com.belnevo.server.data.StringDataField.GroupMemberships.Resolver.init();
		}

		/**
		 * Attaches this wrapper to the native, as EditorFactories does. Its resolver has no
		 * building branch, so this constructor is the only way a native factory gets a wrapper the
		 * resolver can return.
		 */
		public GroupMemberships(com.belnevo.server.internal.Data.StringDataField.GroupMembershipFactory net_object)
		{
			groupMemberships = net_object;
			groupMemberships.mApiObject = this;
		}

		/**
		* Returns string that represents the object.
		*/
		public String toString()
		{
			return groupMemberships.ToString();
		}

		/**
		* Defines whether this instance is equal to the specified object.
		*/
		public boolean equals(Object obj)
		{
			com.belnevo.server.data.StringDataField.GroupMemberships otherValue = obj instanceof com.belnevo.server.data.StringDataField.GroupMemberships ? (com.belnevo.server.data.StringDataField.GroupMemberships)obj : null;
			if (otherValue == null)
			{
				return false;
			}
			else
			{
				// Delegates to the native Equals, so wrappers around equal factories compare
				// equal.
				return groupMemberships.Equals(otherValue.groupMemberships);
			}
		}

		/**
		 * Same one-way scheme as the EditorFactories resolver. It registers, finds attached
		 * wrappers and rejects every non-null unwrap request.
		 */
		public static class Resolver implements com.belnevo.sfxnet.internal.IObjectResolver
		{
			private static com.belnevo.sfxnet.internal.IObjectResolver resolverInstance = null;

			public static void init()
			{
				com.belnevo.sfxnet.internal.ResolverRegistry.register(com.belnevo.server.data.StringDataField.GroupMemberships.class, com.belnevo.server.internal.Data.StringDataField.GroupMembershipFactory.class);
			}

			public static Object getNETObject(Object object)
			{
				if (object == null)
				{
					return null;
				}
				else
				{
					// Any non-null argument throws, a GroupMemberships instance included.
					throw new IllegalArgumentException();
				}
			}

			public static Object getAPIObject(Object net_object)
			{
				if (net_object == null)
				{
					return null;
				}
				else if (net_object instanceof com.belnevo.server.internal.Data.StringDataField.GroupMembershipFactory && ((com.belnevo.server.internal.Data.StringDataField.GroupMembershipFactory)net_object).mApiObject != null)
				{
					return ((com.belnevo.server.internal.Data.StringDataField.GroupMembershipFactory)net_object).mApiObject;
				}
				else
				{
					// Thrown for an unattached native factory as well as for a wrong type.
					throw new IllegalArgumentException();
				}
			}

			public static com.belnevo.sfxnet.internal.IObjectResolver getResolver()
			{
				if (resolverInstance == null)
				{
				resolverInstance = new com.belnevo.server.data.StringDataField.GroupMemberships.Resolver();
				}
				return resolverInstance;
			}

			public Object getNetObject(Object object)
			{
				return getNETObject(object);
			}

			public Object getApiObject(Object net_object)
			{
				return getAPIObject(net_object);
			}
		}
	}

	/**
	* Provides the predefined aggregation methods for string fields.
	*/
	public static final class AggregationMethods
	{
		/**
		* Gets the First aggregation method.
		*/
		public static com.belnevo.server.data.DataField.IAggregationMethod_1<String> getFirst()
		{
			// Asks the native AggregationMethodFactory for a First method and maps it through
			// IAggregationMethod_1's resolver. The cast to the String-typed interface is
			// unchecked.
			return (com.belnevo.server.data.DataField.IAggregationMethod_1<String>)com.belnevo.server.data.DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.StringDataField.AggregationMethodFactory.createFirstAggregation());
		}

		/**
		* Gets the Last aggregation method.
		*/
		public static com.belnevo.server.data.DataField.IAggregationMethod_1<String> getLast()
		{
			// Same conversion as getFirst, applied to the factory's Last method.
			return (com.belnevo.server.data.DataField.IAggregationMethod_1<String>)com.belnevo.server.data.DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.StringDataField.AggregationMethodFactory.createLastAggregation());
		}

		/**
		* Gets the Max aggregation method.
		*/
		public static com.belnevo.server.data.DataField.IAggregationMethod_1<String> getMax()
		{
			// The native Max method resolves through the IAggregationMethod_1 resolver.
			// MaxAggregation below is registered as the wrapper class for the native Max type.
			return (com.belnevo.server.data.DataField.IAggregationMethod_1<String>)com.belnevo.server.data.DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.StringDataField.AggregationMethodFactory.createMaxAggregation());
		}

		/**
		* Gets the Min aggregation method.
		*/
		public static com.belnevo.server.data.DataField.IAggregationMethod_1<String> getMin()
		{
			// The native Min method resolves the same way. MinAggregation below is registered for
			// the native Min type.
			return (com.belnevo.server.data.DataField.IAggregationMethod_1<String>)com.belnevo.server.data.DataField.IAggregationMethod_1.Resolver.getAPIObject(com.belnevo.server.internal.Data.StringDataField.AggregationMethodFactory.createMinAggregation());
		}

		/**
		 * The native factory behind an AggregationMethods wrapper. The static getters above do not
		 * use it.
		 */
		protected com.belnevo.server.internal.Data.StringDataField.AggregationMethodFactory aggregation = null;

		static
		{
			com.belnevo.server.data.StringDataField.AggregationMethods.Resolver.init();
		}

		/**
		 * Attaches this wrapper so the one-way resolver below can return it.
		 */
		public AggregationMethods(com.belnevo.server.internal.Data.StringDataField.AggregationMethodFactory net_object)
		{
			aggregation = net_object;
			aggregation.mApiObject = this;
		}

		/**
		* Returns string that represents the object.
		*/
		public String toString()
		{
			return aggregation.ToString();
		}

		/**
		* Defines whether this instance is equal to the specified object.
		*/
		public boolean equals(Object obj)
		{
			com.belnevo.server.data.StringDataField.AggregationMethods otherValue = obj instanceof com.belnevo.server.data.StringDataField.AggregationMethods ? (com.belnevo.server.data.StringDataField.AggregationMethods)obj : null;
			if (otherValue == null)
			{
				return false;
			}
			else
			{
				// Equality comes from the native factories.
				return aggregation.Equals(otherValue.aggregation);
			}
		}

		public static class Resolver implements com.belnevo.sfxnet.internal.IObjectResolver
		{
			private static com.belnevo.sfxnet.internal.IObjectResolver resolverInstance = null;

			public static void init()
			{
				com.belnevo.sfxnet.internal.ResolverRegistry.register(com.belnevo.server.data.StringDataField.AggregationMethods.class, com.belnevo.server.internal.Data.StringDataField.AggregationMethodFactory.class);
			}

			public static Object getNETObject(Object object)
			{
				if (object == null)
				{
					return null;
				}
				else
				{
					// Rejects every non-null argument, so this wrapper can never be unwrapped.
					throw new IllegalArgumentException();
				}
			}

			public static Object getAPIObject(Object net_object)
			{
				if (net_object == null)
				{
					return null;
				}
				else if (net_object instanceof com.belnevo.server.internal.Data.StringDataField.AggregationMethodFactory && ((com.belnevo.server.internal.Data.StringDataField.AggregationMethodFactory)net_object).mApiObject != null)
				{
					return ((com.belnevo.server.internal.Data.StringDataField.AggregationMethodFactory)net_object).mApiObject;
				}
				else
				{
					// There is no branch that builds a wrapper, so an unattached native factory
					// ends here.
					throw new IllegalArgumentException();
				}
			}

			public static com.belnevo.sfxnet.internal.IObjectResolver getResolver()
			{
				if (resolverInstance == null)
				{
				resolverInstance = new com.belnevo.server.data.StringDataField.AggregationMethods.Resolver();
				}
				return resolverInstance;
			}

			public Object getNetObject(Object object)
			{
				return getNETObject(object);
			}

			public Object getApiObject(Object net_object)
			{
				return getAPIObject(net_object);
			}
		}
	}

	/**
	* Aggregation method that returns the minimum string value.
	*/
	public static class MinAggregation implements com.belnevo.server.data.DataField.IAggregationMethod, com.belnevo.server.data.DataField.IAggregationMethod_1<String>
	{
		/**
		* Initializes a new instance of the MinAggregation class.
		*/
		public MinAggregation()
		{
			// Creates a new native Min aggregation and passes it to the wrapping constructor, so
			// mApiObject is set for it too.
			this(new com.belnevo.server.internal.Data.StringDataField.MinAggregation());
		}

		/**
		* Gets the display name of the aggregation method.
		*/
		public String getDisplayName()
		{
			// The display name and key both come from the native on every call; the wrapper caches
			// nothing.
			return minAggregation.getDisplayName();
		}

		/**
		* Gets the aggregation key.
		*/
		public String getKey()
		{
			return minAggregation.getKey();
		}

		static
		{
			com.belnevo.server.data.StringDataField.MinAggregation.Resolver.init();
		}

		/**
		* Aggregates the specified value into the current result.
		*/
		public String aggregate(String result, String value, int index, boolean processed)
		{
			// The fold step runs entirely on the native. The wrapper passes result, value, index
			// and processed through unchanged and returns whatever the native produces.
			return minAggregation.aggregate(result, value, index, processed);
		}

		/**
		 * The wrapper's only state. It is set by the constructor, and no method in this class
		 * replaces it.
		 */
		protected com.belnevo.server.internal.Data.StringDataField.MinAggregation minAggregation = null;

		public MinAggregation(com.belnevo.server.internal.Data.StringDataField.MinAggregation net_object)
		{
			minAggregation = net_object;
			// The back reference lets Resolver.getAPIObject return this same wrapper for this
			// native.
			minAggregation.mApiObject = this;
		}

		/**
		* Returns string that represents the object.
		*/
		public String toString()
		{
			return minAggregation.ToString();
		}

		/**
		* Defines whether this instance is equal to the specified object.
		*/
		public boolean equals(Object obj)
		{
			com.belnevo.server.data.StringDataField.MinAggregation otherValue = obj instanceof com.belnevo.server.data.StringDataField.MinAggregation ? (com.belnevo.server.data.StringDataField.MinAggregation)obj : null;
			if (otherValue == null)
			{
				return false;
			}
			else
			{
				// Equality is decided by the two natives.
				return minAggregation.Equals(otherValue.minAggregation);
			}
		}

		public static class Resolver implements com.belnevo.sfxnet.internal.IObjectResolver
		{
			private static com.belnevo.sfxnet.internal.IObjectResolver resolverInstance = null;

			public static void init()
			{
				com.belnevo.sfxnet.internal.ResolverRegistry.register(com.belnevo.server.data.StringDataField.MinAggregation.class, com.belnevo.server.internal.Data.StringDataField.MinAggregation.class);
			}

			public static Object getNETObject(Object object)
			{
				if (object == null)
				{
					return null;
				}
				else if (object instanceof com.belnevo.server.data.StringDataField.MinAggregation)
				{
					// Unwrapping reads the field directly, so the native returned is the exact
					// object this wrapper was built around.
					return ((com.belnevo.server.data.StringDataField.MinAggregation)object).minAggregation;
				}
				else
				{
					throw new IllegalArgumentException();
				}
			}

			public static Object getAPIObject(Object net_object)
			{
				if (net_object == null)
				{
					return null;
				}
				else if (net_object instanceof com.belnevo.server.internal.Data.StringDataField.MinAggregation && ((com.belnevo.server.internal.Data.StringDataField.MinAggregation)net_object).mApiObject != null)
				{
					// Already wrapped, so the existing Java object is returned and no duplicate is
					// created.
					return ((com.belnevo.server.internal.Data.StringDataField.MinAggregation)net_object).mApiObject;
				}
				else if (net_object instanceof com.belnevo.server.internal.Data.StringDataField.MinAggregation)
				{
					// No wrapper is attached yet. Building one runs the constructor, which
					// attaches it, so the next lookup of the same native takes the branch above
					// and returns this same wrapper.
					return new com.belnevo.server.data.StringDataField.MinAggregation((com.belnevo.server.internal.Data.StringDataField.MinAggregation)net_object);
				}
				else
				{
					// Reached only for a non-null object that is not a native Min aggregation.
					throw new IllegalArgumentException();
				}
			}

			public static com.belnevo.sfxnet.internal.IObjectResolver getResolver()
			{
				if (resolverInstance == null)
				{
				resolverInstance = new com.belnevo.server.data.StringDataField.MinAggregation.Resolver();
				}
				return resolverInstance;
			}

			public Object getNetObject(Object object)
			{
				return getNETObject(object);
			}

			public Object getApiObject(Object net_object)
			{
				return getAPIObject(net_object);
			}
		}
	}

	/**
	* Aggregation method that returns the maximum string value.
	*/
	public static class MaxAggregation implements com.belnevo.server.data.DataField.IAggregationMethod, com.belnevo.server.data.DataField.IAggregationMethod_1<String>
	{
		/**
		* Initializes a new instance of the MaxAggregation class.
		*/
		public MaxAggregation()
		{
			// Creates a new native Max aggregation and wraps it through the native-taking
			// constructor, which attaches the back reference.
			this(new com.belnevo.server.internal.Data.StringDataField.MaxAggregation());
		}

		/**
		* Gets the display name of the aggregation method.
		*/
		public String getDisplayName()
		{
			return maxAggregation.getDisplayName();
		}

		/**
		* Gets the aggregation key.
		*/
		public String getKey()
		{
			return maxAggregation.getKey();
		}

		static
		{
			com.belnevo.server.data.StringDataField.MaxAggregation.Resolver.init();
		}

		/**
		* Aggregates the specified value into the current result.
		*/
		public String aggregate(String result, String value, int index, boolean processed)
		{
			// Delegates the fold step unchanged to the native, as MinAggregation does.
			return maxAggregation.aggregate(result, value, index, processed);
		}

		/**
		 * The wrapper's only state. It is set once by the constructor.
		 */
		protected com.belnevo.server.internal.Data.StringDataField.MaxAggregation maxAggregation = null;

		public MaxAggregation(com.belnevo.server.internal.Data.StringDataField.MaxAggregation net_object)
		{
			maxAggregation = net_object;
			// Lets the resolver return this same object for this native.
			maxAggregation.mApiObject = this;
		}

		/**
		* Returns string that represents the object.
		*/
		public String toString()
		{
			return maxAggregation.ToString();
		}

		/**
		* Defines whether this instance is equal to the specified object.
		*/
		public boolean equals(Object obj)
		{
			com.belnevo.server.data.StringDataField.MaxAggregation otherValue = obj instanceof com.belnevo.server.data.StringDataField.MaxAggregation ? (com.belnevo.server.data.StringDataField.MaxAggregation)obj : null;
			if (otherValue == null)
			{
				return false;
			}
			else
			{
				return maxAggregation.Equals(otherValue.maxAggregation);
			}
		}

		public static class Resolver implements com.belnevo.sfxnet.internal.IObjectResolver
		{
			private static com.belnevo.sfxnet.internal.IObjectResolver resolverInstance = null;

			public static void init()
			{
				com.belnevo.sfxnet.internal.ResolverRegistry.register(com.belnevo.server.data.StringDataField.MaxAggregation.class, com.belnevo.server.internal.Data.StringDataField.MaxAggregation.class);
			}

			public static Object getNETObject(Object object)
			{
				if (object == null)
				{
					return null;
				}
				else if (object instanceof com.belnevo.server.data.StringDataField.MaxAggregation)
				{
					// Returns the exact native held by the wrapper.
					return ((com.belnevo.server.data.StringDataField.MaxAggregation)object).maxAggregation;
				}
				else
				{
					throw new IllegalArgumentException();
				}
			}

			public static Object getAPIObject(Object net_object)
			{
				if (net_object == null)
				{
					return null;
				}
				else if (net_object instanceof com.belnevo.server.internal.Data.StringDataField.MaxAggregation && ((com.belnevo.server.internal.Data.StringDataField.MaxAggregation)net_object).mApiObject != null)
				{
					return ((com.belnevo.server.internal.Data.StringDataField.MaxAggregation)net_object).mApiObject;
				}
				else if (net_object instanceof com.belnevo.server.internal.Data.StringDataField.MaxAggregation)
				{
					// Builds and attaches a wrapper for a native Max aggregation that has none, so
					// later lookups return it.
					return new com.belnevo.server.data.StringDataField.MaxAggregation((com.belnevo.server.internal.Data.StringDataField.MaxAggregation)net_object);
				}
				else
				{
					// Reached only for a non-null object that is not a native Max aggregation.
					throw new IllegalArgumentException();
				}
			}

			public static com.belnevo.sfxnet.internal.IObjectResolver getResolver()
			{
				if (resolverInstance == null)
				{
				resolverInstance = new com.belnevo.server.data.StringDataField.MaxAggregation.Resolver();
				}
				return resolverInstance;
			}

			public Object getNetObject(Object object)
			{
				return getNETObject(object);
			}

			public Object getApiObject(Object net_object)
			{
				return getAPIObject(net_object);
			}
		}
	}

	/**
	* Describes a list of grouped values.
	*/
	public static class ListOfValuesGrouping extends com.belnevo.server.data.DataField.GroupMembershipBase_1<String>
	{
		/**
		* Initializes a new instance of the ListOfValuesGrouping class.
		*/
		public ListOfValuesGrouping()
		{
			// Builds a native list-of-values grouping and wraps it. The base class holds the
			// native as internalMembership, and every method here casts it back to the native
			// type.
			this(new com.belnevo.server.internal.Data.StringDataField.ListOfValuesGrouping());
		}

		/**
		* Gets the value that indicates whether to ignore case when the field values are compared.
		*/
		public boolean isIgnoreCase()
		{
			// Case sensitivity is stored on the native; setIgnoreCase below writes it there as
			// well.
			return ((com.belnevo.server.internal.Data.StringDataField.ListOfValuesGrouping)internalMembership).isIgnoreCase();
		}

		/**
		* Sets the value that indicates whether to ignore case when the field values are compared.
		*/
		public void setIgnoreCase(boolean value)
		{
			((com.belnevo.server.internal.Data.StringDataField.ListOfValuesGrouping)internalMembership).setIgnoreCase(value);
		}

		/**
		* Gets the list of items.
		*/
		public java.util.List<com.belnevo.server.data.StringDataField.ListOfValuesItem> getList()
		{
			// Converts the native item collection to a Java List. ListOfValuesItem's shared
			// resolver is passed so that native items can be mapped to ListOfValuesItem wrappers;
			// the cast to the typed list is unchecked.
			return (java.util.List<com.belnevo.server.data.StringDataField.ListOfValuesItem>)com.belnevo.sfxnet.System.Collections.ObjectModel.Collection.Resolver.toJavaList(((com.belnevo.server.internal.Data.StringDataField.ListOfValuesGrouping)internalMembership).getItems(), com.belnevo.server.data.StringDataField.ListOfValuesItem.Resolver.getResolver());
		}

		static
		{
			com.belnevo.server.data.StringDataField.ListOfValuesGrouping.Resolver.init();
		}

		public ListOfValuesGrouping(com.belnevo.server.internal.Data.StringDataField.ListOfValuesGrouping net_object)
		{
			// Hands the native to the base class. This constructor does not set mApiObject itself.
			super(net_object);
		}

		/**
		* Returns string that represents the object.
		*/
		public String toString()
		{
			// The text comes from the native grouping.
			return ((com.belnevo.server.internal.Data.StringDataField.ListOfValuesGrouping)internalMembership).ToString();
		}

		/**
		* Defines whether this instance is equal to the specified object.
		*/
		public boolean equals(Object obj)
		{
			com.belnevo.server.data.StringDataField.ListOfValuesGrouping otherValue = obj instanceof com.belnevo.server.data.StringDataField.ListOfValuesGrouping ? (com.belnevo.server.data.StringDataField.ListOfValuesGrouping)obj : null;
			if (otherValue == null)
			{
				return false;
			}
			else
			{
				// Compares the two natives held as internalMembership.
				return ((com.belnevo.server.internal.Data.StringDataField.ListOfValuesGrouping)internalMembership).Equals(otherValue.internalMembership);
			}
		}

		public static class Resolver implements com.belnevo.sfxnet.internal.IObjectResolver
		{
			private static com.belnevo.sfxnet.internal.IObjectResolver resolverInstance = null;

			public static void init()
			{
				com.belnevo.sfxnet.internal.ResolverRegistry.register(com.belnevo.server.data.StringDataField.ListOfValuesGrouping.class, com.belnevo.server.internal.Data.StringDataField.ListOfValuesGrouping.class);
			}

			public static Object getNETObject(Object object)
			{
				if (object == null)
				{
					return null;
				}
				else if (object instanceof com.belnevo.server.data.StringDataField.ListOfValuesGrouping)
				{
					// Unwraps through the inherited internalMembership, cast to the native
					// list-of-values type.
					return ((com.belnevo.server.internal.Data.StringDataField.ListOfValuesGrouping)((com.belnevo.server.data.StringDataField.ListOfValuesGrouping)object).internalMembership);
				}
				else
				{
					throw new IllegalArgumentException();
				}
			}

			public static Object getAPIObject(Object net_object)
			{
				if (net_object == null)
				{
					return null;
				}
				else if (net_object instanceof com.belnevo.server.internal.Data.StringDataField.ListOfValuesGrouping && ((com.belnevo.server.internal.Data.StringDataField.ListOfValuesGrouping)net_object).mApiObject != null)
				{
					// Returns the wrapper already recorded on the native.
					return ((com.belnevo.server.internal.Data.StringDataField.ListOfValuesGrouping)net_object).mApiObject;
				}
				else if (net_object instanceof com.belnevo.server.internal.Data.StringDataField.ListOfValuesGrouping)
				{
					// Builds a wrapper through the native-taking constructor, which passes the
					// native to the base class.
					return new com.belnevo.server.data.StringDataField.ListOfValuesGrouping((com.belnevo.server.internal.Data.StringDataField.ListOfValuesGrouping)net_object);
				}
				else
				{
					// Reached only for a non-null object of another type.
					throw new IllegalArgumentException();
				}
			}

			public static com.belnevo.sfxnet.internal.IObjectResolver getResolver()
			{
				if (resolverInstance == null)
				{
				resolverInstance = new com.belnevo.server.data.StringDataField.ListOfValuesGrouping.Resolver();
				}
				return resolverInstance;
			}

			public Object getNetObject(Object object)
			{
				return getNETObject(object);
			}

			public Object getApiObject(Object net_object)
			{
				return getAPIObject(net_object);
			}
		}
	}

	/**
	* Provides a list of values for a single group.
	*/
	public static class ListOfValuesItem
	{
		/**
		* Initializes a new instance of the ListOfValuesItem class.
		*/
		public ListOfValuesItem()
		{
			// Creates an empty native item and wraps it, attaching the back reference.
			this(new com.belnevo.server.internal.Data.StringDataField.ListOfValuesItem());
		}

		/**
		* Initializes a new instance of the ListOfValuesItem class with the specified title and values.
		*/
		public ListOfValuesItem(String title, String[] values)
		{
			// The title and value array are passed to the native constructor as they are.
			// getValues later returns the values as a Java List of String.
			this(new com.belnevo.server.internal.Data.StringDataField.ListOfValuesItem(title, values));
		}

		/**
		* Gets the title of a group.
		*/
		public String getTitle()
		{
			// Reads the title from the native; setTitle and resetTitle also act on the native.
			return item.getTitle();
		}

		/**
		* Sets the title of a group.
		*/
		public void setTitle(String value)
		{
			item.setTitle(value);
		}

		/**
		* Gets a list of field values to be included in the group.
		*/
		public java.util.List<String> getValues()
		{
			// The native values list is converted to a Java List with the shared String resolver.
			// The cast to a String list is unchecked.
			return (java.util.List<String>)com.belnevo.sfxnet.System.Collections.Generic.List.Resolver.toJavaList(item.getValues(), com.belnevo.sfxnet.System.String.Resolver.getResolver());
		}

		/**
		* Sets a list of field values to be included in the group.
		*/
		public void setValues(java.util.List<String> value)
		{
			// Reverse conversion: the Java list becomes a native generic list through fromJavaList
			// with the String resolver, and that list is handed to the native setter.
			item.setValues((com.belnevo.sfxnet.System.Collections.Generic.List)com.belnevo.sfxnet.System.Collections.Generic.List.Resolver.fromJavaList(value, com.belnevo.sfxnet.System.String.Resolver.getResolver()));
		}

		/**
		* Resets the Title property to its default value. 
		*/
		public void resetTitle()
		{
			item.resetTitle();
		}

		static
		{
			com.belnevo.server.data.StringDataField.ListOfValuesItem.Resolver.init();
		}

		/**
		 * The wrapper's only state. It is set by the native-taking constructor.
		 */
		protected com.belnevo.server.internal.Data.StringDataField.ListOfValuesItem item = null;

		public ListOfValuesItem(com.belnevo.server.internal.Data.StringDataField.ListOfValuesItem net_object)
		{
			item = net_object;
			// The back reference lets getList on a ListOfValuesGrouping find this wrapper for this
			// native item.
			item.mApiObject = this;
		}

		/**
		* Returns string that represents the object.
		*/
		public String toString()
		{
			return item.ToString();
		}

		/**
		* Defines whether this instance is equal to the specified object.
		*/
		public boolean equals(Object obj)
		{
			com.belnevo.server.data.StringDataField.ListOfValuesItem otherValue = obj instanceof com.belnevo.server.data.StringDataField.ListOfValuesItem ? (com.belnevo.server.data.StringDataField.ListOfValuesItem)obj : null;
			if (otherValue == null)
			{
				return false;
			}
			else
			{
				// Equality is decided by the native items.
				return item.Equals(otherValue.item);
			}
		}

		public static class Resolver implements com.belnevo.sfxnet.internal.IObjectResolver
		{
			private static com.belnevo.sfxnet.internal.IObjectResolver resolverInstance = null;

			public static void init()
			{
				com.belnevo.sfxnet.internal.ResolverRegistry.register(com.belnevo.server.data.StringDataField.ListOfValuesItem.class, com.belnevo.server.internal.Data.StringDataField.ListOfValuesItem.class);
			}

			public static Object getNETObject(Object object)
			{
				if (object == null)
				{
					return null;
				}
				else if (object instanceof com.belnevo.server.data.StringDataField.ListOfValuesItem)
				{
					// Returns the native item held by the wrapper.
					return ((com.belnevo.server.internal.Data.StringDataField.ListOfValuesItem)((com.belnevo.server.data.StringDataField.ListOfValuesItem)object).item);
				}
				else
				{
					throw new IllegalArgumentException();
				}
			}

			public static Object getAPIObject(Object net_object)
			{
				if (net_object == null)
				{
					return null;
				}
				else if (net_object instanceof com.belnevo.server.internal.Data.StringDataField.ListOfValuesItem && ((com.belnevo.server.internal.Data.StringDataField.ListOfValuesItem)net_object).mApiObject != null)
				{
					// An already-attached wrapper is reused, so one native item keeps one Java
					// object.
					return ((com.belnevo.server.internal.Data.StringDataField.ListOfValuesItem)net_object).mApiObject;
				}
				else if (net_object instanceof com.belnevo.server.internal.Data.StringDataField.ListOfValuesItem)
				{
					// Wraps a native item that has none; the constructor attaches the new wrapper.
					return new com.belnevo.server.data.StringDataField.ListOfValuesItem((com.belnevo.server.internal.Data.StringDataField.ListOfValuesItem)net_object);
				}
				else
				{
					throw new IllegalArgumentException();
				}
			}

			public static com.belnevo.sfxnet.internal.IObjectResolver getResolver()
			{
				if (resolverInstance == null)
				{
				resolverInstance = new com.belnevo.server.data.StringDataField.ListOfValuesItem.Resolver();
				}
				return resolverInstance;
			}

			public Object getNetObject(Object object)
			{
				return getNETObject(object);
			}

			public Object getApiObject(Object net_object)
			{
				return getAPIObject(net_object);
			}
		}
	}

	/**
	* Describes string value intervals.
	*/
	public static class IntervalGrouping extends com.belnevo.server.data.DataField.GroupMembershipBase_1<String>
	{
		/**
		* Initializes a new instance of the IntervalGrouping class.
		*/
		public IntervalGrouping()
		{
			// Builds a native interval grouping and wraps it. The base class holds it as
			// internalMembership.
			this(new com.belnevo.server.internal.Data.StringDataField.IntervalGrouping());
		}

		/**
		* Gets the value that indicates whether to ignore case when comparing string values.
		*/
		public boolean isIgnoreCase()
		{
			// Case handling for interval comparisons is stored on the native; setIgnoreCase writes
			// it there.
			return ((com.belnevo.server.internal.Data.StringDataField.IntervalGrouping)internalMembership).isIgnoreCase();
		}

		/**
		* Sets the value that indicates whether to ignore case when comparing string values.
		*/
		public void setIgnoreCase(boolean value)
		{
			((com.belnevo.server.internal.Data.StringDataField.IntervalGrouping)internalMembership).setIgnoreCase(value);
		}

		/**
		* Gets the list of interval definitions.
		*/
		public java.util.List<com.belnevo.server.data.StringDataField.IntervalDefinition> getIntervals()
		{
			// Converts the native interval collection to a Java List, passing IntervalDefinition's
			// shared resolver so native definitions can be mapped to wrappers.
			return (java.util.List<com.belnevo.server.data.StringDataField.IntervalDefinition>)com.belnevo.sfxnet.System.Collections.ObjectModel.Collection.Resolver.toJavaList(((com.belnevo.server.internal.Data.StringDataField.IntervalGrouping)internalMembership).getIntervals(), com.belnevo.server.data.StringDataField.IntervalDefinition.Resolver.getResolver());
		}

		static
		{
			com.belnevo.server.data.StringDataField.IntervalGrouping.Resolver.init();
		}

		/**
		* Compares two values using this grouping.
		*/
		public int compare(Object leftValue, Object rightValue)
		{
			// Both arguments are converted to native objects through the generic Object resolver
			// before the native compare runs. The integer result is returned unchanged.
			return ((com.belnevo.server.internal.Data.StringDataField.IntervalGrouping)internalMembership).compare((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Object.Resolver.getNETObject(leftValue), (com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Object.Resolver.getNETObject(rightValue));
		}

		public IntervalGrouping(com.belnevo.server.internal.Data.StringDataField.IntervalGrouping net_object)
		{
			// Passes the native to the base class. The resolver below uses this constructor when
			// no wrapper is attached.
			super(net_object);
		}

		/**
		* Returns string that represents the object.
		*/
		public String toString()
		{
			// The text comes from the native grouping.
			return ((com.belnevo.server.internal.Data.StringDataField.IntervalGrouping)internalMembership).ToString();
		}

		/**
		* Defines whether this instance is equal to the specified object.
		*/
		public boolean equals(Object obj)
		{
			com.belnevo.server.data.StringDataField.IntervalGrouping otherValue = obj instanceof com.belnevo.server.data.StringDataField.IntervalGrouping ? (com.belnevo.server.data.StringDataField.IntervalGrouping)obj : null;
			if (otherValue == null)
			{
				return false;
			}
			else
			{
				// Compares the two natives held as internalMembership.
				return ((com.belnevo.server.internal.Data.StringDataField.IntervalGrouping)internalMembership).Equals(otherValue.internalMembership);
			}
		}

		public static class Resolver implements com.belnevo.sfxnet.internal.IObjectResolver
		{
			private static com.belnevo.sfxnet.internal.IObjectResolver resolverInstance = null;

			public static void init()
			{
				com.belnevo.sfxnet.internal.ResolverRegistry.register(com.belnevo.server.data.StringDataField.IntervalGrouping.class, com.belnevo.server.internal.Data.StringDataField.IntervalGrouping.class);
			}

			public static Object getNETObject(Object object)
			{
				if (object == null)
				{
					return null;
				}
				else if (object instanceof com.belnevo.server.data.StringDataField.IntervalGrouping)
				{
					// Unwraps through the inherited internalMembership, cast to the native
					// interval grouping type.
					return ((com.belnevo.server.internal.Data.StringDataField.IntervalGrouping)((com.belnevo.server.data.StringDataField.IntervalGrouping)object).internalMembership);
				}
				else
				{
					throw new IllegalArgumentException();
				}
			}

			public static Object getAPIObject(Object net_object)
			{
				if (net_object == null)
				{
					return null;
				}
				else if (net_object instanceof com.belnevo.server.internal.Data.StringDataField.IntervalGrouping && ((com.belnevo.server.internal.Data.StringDataField.IntervalGrouping)net_object).mApiObject != null)
				{
					// Reuses the wrapper recorded on the native.
					return ((com.belnevo.server.internal.Data.StringDataField.IntervalGrouping)net_object).mApiObject;
				}
				else if (net_object instanceof com.belnevo.server.internal.Data.StringDataField.IntervalGrouping)
				{
					// Builds a wrapper for an unattached native. GroupMemberships.getInterval
					// relies on this branch.
					return new com.belnevo.server.data.StringDataField.IntervalGrouping((com.belnevo.server.internal.Data.StringDataField.IntervalGrouping)net_object);
				}
				else
				{
					// Reached only for a non-null object of another type.
					throw new IllegalArgumentException();
				}
			}

			public static com.belnevo.sfxnet.internal.IObjectResolver getResolver()
			{
				if (resolverInstance == null)
				{
				resolverInstance = new com.belnevo.server.data.StringDataField.IntervalGrouping.Resolver();
				}
				return resolverInstance;
			}

			public Object getNetObject(Object object)
			{
				return getNETObject(object);
			}

			public Object getApiObject(Object net_object)
			{
				return getAPIObject(net_object);
			}
		}
	}

	/**
	* Provides an interval definition to support the Interval Grouping method.
	*/
	public static final class IntervalDefinition
	{
		/**
		* Initializes a new instance of the IntervalDefinition class.
		*/
		public IntervalDefinition()
		{
			// Creates an empty native definition and wraps it, attaching the back reference.
			this(new com.belnevo.server.internal.Data.StringDataField.IntervalDefinition());
		}

		/**
		* Initializes a new instance of the IntervalDefinition class.
		*/
		public IntervalDefinition(String startValue, String title)
		{
			// The two-argument form passes null as the end value. For example, new
			// IntervalDefinition("A", "First") builds a native with from "A", to null and title
			// "First".
			this(new com.belnevo.server.internal.Data.StringDataField.IntervalDefinition(startValue, null, title));
		}

		/**
		* Initializes a new instance of the IntervalDefinition class.
		*/
		public IntervalDefinition(String startValue, String title, String endValue)
		{
			// The argument order is start, title, end; the native one is start, end, title.
			this(new com.belnevo.server.internal.Data.StringDataField.IntervalDefinition(startValue, endValue, title));
		}

		/**
		* Gets the start value of the interval.
		*/
		public String getFrom()
		{
			// The start value is read from the native; setFrom and resetFrom also act on it
			// directly.
			return definition.getFrom();
		}

		/**
		* Sets the start value of the interval.
		*/
		public void setFrom(String value)
		{
			definition.setFrom(value);
		}

		/**
		* Gets the group title.
		*/
		public String getTitle()
		{
			// The title is read from the native; setTitle and resetTitle below also go to it.
			return definition.getTitle();
		}

		/**
		* Sets the group title.
		*/
		public void setTitle(String value)
		{
			definition.setTitle(value);
		}

		/**
		* Gets the end value of the interval.
		*/
		public String getTo()
		{
			// The end value is read from the native. It is null after the two-argument constructor
			// unless setTo is called.
			return definition.getTo();
		}

		/**
		* Sets the end value of the interval.
		*/
		public void setTo(String value)
		{
			definition.setTo(value);
		}

		/**
		* Resets the From property to its default value.
		*/
		public void resetFrom()
		{
			// The default values these reset methods restore are defined by the native object.
			definition.resetFrom();
		}

		/**
		* Resets the Title property to its default value.
		*/
		public void resetTitle()
		{
			definition.resetTitle();
		}

		/**
		* Resets the To property to its default value.
		*/
		public void resetTo()
		{
			definition.resetTo();
		}

		static
		{
			com.belnevo.server.data.StringDataField.IntervalDefinition.Resolver.init();
		}

		/**
		 * The wrapper's only state. It is set by the native-taking constructor.
		 */
		protected com.belnevo.server.internal.Data.StringDataField.IntervalDefinition definition = null;

		public IntervalDefinition(com.belnevo.server.internal.Data.StringDataField.IntervalDefinition net_object)
		{
			definition = net_object;
			// The back reference lets the resolver return this same wrapper when the native comes
			// back from getIntervals.
			definition.mApiObject = this;
		}

		/**
		* Returns string that represents the object.
		*/
		public String toString()
		{
			return definition.ToString();
		}

		/**
		* Defines whether this instance is equal to the specified object.
		*/
		public boolean equals(Object obj)
		{
			com.belnevo.server.data.StringDataField.IntervalDefinition otherValue = obj instanceof com.belnevo.server.data.StringDataField.IntervalDefinition ? (com.belnevo.server.data.StringDataField.IntervalDefinition)obj : null;
			if (otherValue == null)
			{
				return false;
			}
			else
			{
				// Equality is decided by the native definitions.
				return definition.Equals(otherValue.definition);
			}
		}

		public static class Resolver implements com.belnevo.sfxnet.internal.IObjectResolver
		{
			private static com.belnevo.sfxnet.internal.IObjectResolver resolverInstance = null;

			public static void init()
			{
				com.belnevo.sfxnet.internal.ResolverRegistry.register(com.belnevo.server.data.StringDataField.IntervalDefinition.class, com.belnevo.server.internal.Data.StringDataField.IntervalDefinition.class);
			}

			public static Object getNETObject(Object object)
			{
				if (object == null)
				{
					return null;
				}
				else if (object instanceof com.belnevo.server.data.StringDataField.IntervalDefinition)
				{
					// Returns the exact native held by the wrapper.
					return ((com.belnevo.server.data.StringDataField.IntervalDefinition)object).definition;
				}
				else
				{
					throw new IllegalArgumentException();
				}
			}

			public static Object getAPIObject(Object net_object)
			{
				if (net_object == null)
				{
					return null;
				}
				else if (net_object instanceof com.belnevo.server.internal.Data.StringDataField.IntervalDefinition && ((com.belnevo.server.internal.Data.StringDataField.IntervalDefinition)net_object).mApiObject != null)
				{
					// Reuses the wrapper recorded on the native.
					return ((com.belnevo.server.internal.Data.StringDataField.IntervalDefinition)net_object).mApiObject;
				}
				else if (net_object instanceof com.belnevo.server.internal.Data.StringDataField.IntervalDefinition)
				{
					// Wraps a native definition that has none; the constructor attaches the new
					// wrapper.
					return new com.belnevo.server.data.StringDataField.IntervalDefinition((com.belnevo.server.internal.Data.StringDataField.IntervalDefinition)net_object);
				}
				else
				{
					// Reached only for a non-null object that is not a native interval definition.
					throw new IllegalArgumentException();
				}
			}

			public static com.belnevo.sfxnet.internal.IObjectResolver getResolver()
			{
				if (resolverInstance == null)
				{
				resolverInstance = new com.belnevo.server.data.StringDataField.IntervalDefinition.Resolver();
				}
				return resolverInstance;
			}

			public Object getNetObject(Object object)
			{
				return getNETObject(object);
			}

			public Object getApiObject(Object net_object)
			{
				return getAPIObject(net_object);
			}
		}
	}

	// Resolver for StringDataField itself. It follows the same unwrap and wrap-or-reuse scheme as
	// the aggregation and grouping resolvers.
	public static class Resolver implements com.belnevo.sfxnet.internal.IObjectResolver
	{
		private static com.belnevo.sfxnet.internal.IObjectResolver resolverInstance = null;

		public static void init()
		{
			// Called from the outer class's static block, so the pair is registered as soon as
			// StringDataField is initialized.
			com.belnevo.sfxnet.internal.ResolverRegistry.register(com.belnevo.server.data.StringDataField.class, com.belnevo.server.internal.Data.StringDataField.class);
		}

		public static Object getNETObject(Object object)
		{
			if (object == null)
			{
				return null;
			}
			else if (object instanceof com.belnevo.server.data.StringDataField)
			{
				// Unwrapping casts the inherited nativeDataField to the native string-field type.
				// Each constructor of this class passes such a native to super.
				return ((com.belnevo.server.internal.Data.StringDataField)((com.belnevo.server.data.StringDataField)object).nativeDataField);
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}

		public static Object getAPIObject(Object net_object)
		{
			if (net_object == null)
			{
				return null;
			}
			else if (net_object instanceof com.belnevo.server.internal.Data.StringDataField && ((com.belnevo.server.internal.Data.StringDataField)net_object).mApiObject != null)
			{
				// A native that already carries a wrapper returns it, keeping one Java object per
				// native.
				return ((com.belnevo.server.internal.Data.StringDataField)net_object).mApiObject;
			}
			else if (net_object instanceof com.belnevo.server.internal.Data.StringDataField)
			{
				// Otherwise the native-taking constructor wraps it, and the result is returned to
				// the caller.
				return new com.belnevo.server.data.StringDataField((com.belnevo.server.internal.Data.StringDataField)net_object);
			}
			else
			{
				// Reached only for a non-null object that is not a native string field.
				throw new IllegalArgumentException();
			}
		}

		public static com.belnevo.sfxnet.internal.IObjectResolver getResolver()
		{
			if (resolverInstance == null)
			{
				// Created on the first call and returned on every later call.
				resolverInstance = new com.belnevo.server.data.StringDataField.Resolver();
			}
			return resolverInstance;
		}

		public Object getNetObject(Object object)
		{
			// Instance bridges that let this resolver be passed wherever an IObjectResolver is
			// expected.
			return getNETObject(object);
		}

		public Object getApiObject(Object net_object)
		{
			return getAPIObject(net_object);
		}
	}
}
