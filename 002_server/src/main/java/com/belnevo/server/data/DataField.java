/*
 * Wraps a server data field and its grouping, interval and aggregation helpers as Java objects
 * that each hold one native object and forward every property read, write and reset to it. Nested
 * Resolver classes convert across the boundary: getNETObject unwraps a wrapper and getAPIObject
 * wraps a native object, both dispatching on runtime class and throwing IllegalArgumentException
 * for classes they do not list. Most wrapper constructors store themselves in the native
 * mApiObject, so resolvers that check it return the existing wrapper rather than a second one.
 * Static initializers register each class pair in ResolverRegistry, and adapter pairs bridge the
 * two callback interfaces in each direction.
 */
package com.belnevo.server.data;

import com.belnevo.server.data.expressions.IDataFieldSortingExpression;
import com.belnevo.server.data.expressions.IGroupingExpression;
import com.belnevo.sfxnet.System.Collections.Generic.ICollection;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.internal.ValueConverter;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.EventListener;
import java.util.List;
import java.util.Locale;

/**
 * Abstract because subclasses must implement the aggregation method and group membership
 * accessors; everything else reads or writes nativeDataField directly, so this wrapper holds no
 * state apart from that reference, and a change made to the native field by other code shows up
 * here on the next read.
 */
public abstract class DataField {
	/**
	 * Gets the aggregation method to use when aggregating the values in this data field.
	 */
	public abstract IAggregationMethod getAggregationMethod();
	/**
	 * Sets the aggregation method to use when aggregating the values in this data field.
	 */
	public abstract void setAggregationMethod(IAggregationMethod value);
	/**
	 * Gets a list of aggregation methods that are supported by this data field.
	 */
	public List<IAggregationMethod> getAggregationMethodList() {
		// Each native element is converted through IAggregationMethod's resolver, which picks the
		// wrapper class from the element's native runtime class and throws
		// IllegalArgumentException for a class missing from its chain. For example a native
		// AggregationFirst element reaches FirstAggregation_1.Resolver, which returns its linked
		// wrapper or builds a new FirstAggregation_1.
		return (List)IList.Resolver.toAPIList(nativeDataField.getAggregationMethods(), IAggregationMethod.Resolver.getResolver());
	}
	/**
	 * Gets or sets a value indicating whether this {@link DataField} can be used in filtering.
	 */
	public boolean isCanFilterBy() {
		// The four capability flags for filtering, grouping, pivoting and sorting live only on the
		// native field, each with a setter and a reset below; the getter asks the native object on
		// every call rather than returning a copy held here.
		return nativeDataField.getCanFilterBy();
	}
	public void setCanFilterBy(boolean value) {
		// Writes through to the native field at once; no validation happens in this wrapper, and
		// resetCanFilterBy is the call that restores the native default.
		nativeDataField.setCanFilterBy(value);
	}
	/**
	 * Gets or sets a value indicating whether this {@link DataField} can be used in grouping.
	 */
	public boolean isCanGroupBy() {
		return nativeDataField.getCanGroupBy();
	}
	public void setCanGroupBy(boolean value) {
		nativeDataField.setCanGroupBy(value);
	}
	/**
	 * Gets or sets a value indicating whether this {@link DataField} can be used in pivoting.
	 */
	public boolean isCanPivotBy() {
		return nativeDataField.getCanPivotBy();
	}
	public void setCanPivotBy(boolean value) {
		nativeDataField.setCanPivotBy(value);
	}
	/**
	 * Gets or sets a value indicating whether sortings by this {@link DataField} are allowed.
	 */
	public boolean isCanSortBy() {
		return nativeDataField.getCanSortBy();
	}
	public void setCanSortBy(boolean value) {
		nativeDataField.setCanSortBy(value);
	}
	/**
	 * Gets a collection of factories that are able to create condition editors
	 * for filtering conditions based on this data field.
	 */
	public List<IFilteringConditionEditorFactory> getConditionEditorList() {
		// Converted like the aggregation and group membership lists, but each native factory is
		// wrapped by the IFilteringConditionEditorFactory resolver instead.
		return (List)IList.Resolver.toAPIList(nativeDataField.getFilteringConditionEditorFactories(), IFilteringConditionEditorFactory.Resolver.getResolver());
	}
	/**
	 * Gets the culture used for the cultural sensitive values of the data field.
	 */
	public Locale getCulture() {
		// The native culture object becomes a java.util.Locale through the CultureInfo resolver;
		// setCulture runs the reverse conversion before storing.
		return com.belnevo.sfxnet.System.Globalization.CultureInfo.Resolver.getAPIObject(nativeDataField.getCulture());
	}
	public void setCulture(Locale value) {
		// To go back to the default culture call resetCulture; this setter always stores whatever
		// native culture the resolver makes from the given Locale.
		nativeDataField.setCulture(com.belnevo.sfxnet.System.Globalization.CultureInfo.Resolver.getNETObject(value));
	}
	/**
	 * Gets a value indicating whether this instance is data bound.
	 */
	public boolean isDataBound() {
		// Answered by the native hasDataPath call; this wrapper keeps no bound flag of its own, so
		// nothing on this side has to be updated when the data path changes.
		return nativeDataField.hasDataPath();
	}
	/**
	 * Gets or sets the data path.
	 */
	public String getDataPath() {
		// Returned exactly as the native field holds it; within this wrapper only setDataPath and
		// resetDataPath write it.
		return nativeDataField.getDataPath();
	}
	public void setDataPath(String value) {
		nativeDataField.setDataPath(value);
	}
	/**
	 * Gets the default format for the {@link DataField}.
	 */
	public String getDefaultFormat() {
		// Only readable here: there is no setter for the default format, and none of the reset
		// methods below is named for it.
		return nativeDataField.getDefaultFormat();
	}
	/**
	 * Gets the display name.
	 */
	public String getDisplayName() {
		// Display name and ID are separate native properties, each with its own setter and reset;
		// this wrapper derives neither from the other.
		return nativeDataField.getDisplayName();
	}
	public void setDisplayName(String value) {
		nativeDataField.setDisplayName(value);
	}
	/**
	 * Gets or sets the format string used for formatting the values of this {@link DataField}.
	 */
	public String getFormat() {
		// The stored format string, kept apart from getDefaultFormat; resetFormat hands the value
		// back to the native default.
		return nativeDataField.getFormat();
	}
	public void setFormat(String value) {
		nativeDataField.setFormat(value);
	}
	/**
	 * Gets or sets a delegate used to retrieve the value of this {@link DataField}.
	 */
	public DataFieldDelegateListener getGetValueDelegate() {
		// A native MethodCaller that was built from a Java listener already holds that listener in
		// mApiObject and it is returned as is; any other caller gets a new ListenerImpl, which
		// records itself in mApiObject so later reads return the same adapter. A null caller gives
		// null.
		return (DataFieldDelegateListener)DataFieldDelegateListener.Resolver.getAPIObject(nativeDataField.getMethodCaller());
	}
	public void setGetValueDelegate(DataFieldDelegateListener value) {
		// A ListenerImpl is unwrapped to the MethodCaller it came from, so a delegate read from
		// one field can be set on another without a second wrapping layer; any other listener is
		// wrapped in a new DelegateImpl, so setting the same plain listener twice creates two
		// native callers.
		nativeDataField.setMethodCaller((com.belnevo.server.internal.Data.DataField.MethodCaller)DataFieldDelegateListener.Resolver.getNETObject(value));
	}
	/**
	 * Gets the group membership method to use when using the values in this {@link DataField} for grouping.
	 */
	public abstract IGroupMembership getGroupMembership();
	/**
	 * Sets the group membership method to use when using the values in this {@link DataField} for grouping.
	 */
	public abstract void setGroupMembership(IGroupMembership value);
	/**
	 * Gets a list of group membership methods that are supported by this {@link DataField}.
	 */
	public List<IGroupMembership> getGroupMembershipList() {
		// Elements come through IGroupMembership's resolver, which routes native
		// GroupMembershipBase, GroupMembershipBase_1 and IGroupMembership_1 objects to their own
		// resolvers and throws IllegalArgumentException for any other native element.
		return (List)IList.Resolver.toAPIList(nativeDataField.getGroupMemberships(), IGroupMembership.Resolver.getResolver());
	}
	/**
	 * Gets the ID.
	 */
	public String getID() {
		return nativeDataField.getID();
	}
	public void setID(String value) {
		nativeDataField.setID(value);
	}
	/**
	 * Gets or sets a value indicating whether this {@link DataField} can be used as the key or ID field.
	 */
	public boolean isKey() {
		// The Java pair isKey and setKey map onto the native IsKey property, and resetIsKey
		// restores it; there is no copy of the flag on this side.
		return nativeDataField.getIsKey();
	}
	public void setKey(boolean value) {
		nativeDataField.setIsKey(value);
	}
	/**
	 * Gets or sets a value indicating whether this {@link DataField} can be used as a measure (only values from it can be aggregated).
	 */
	public boolean isMeasure() {
		return nativeDataField.getIsMeasure();
	}
	public void setMeasure(boolean value) {
		nativeDataField.setIsMeasure(value);
	}
	/**
	 * Gets the way that the {@link DataField} uses null values.
	 */
	public NullUsage getNullUsage() {
		// The native enum value is mapped back with NullUsage.Resolver.getEnumValue; setNullUsage
		// goes the other way with getUnderlyingValue.
		return NullUsage.Resolver.getEnumValue(nativeDataField.getNullUsage());
	}
	public void setNullUsage(NullUsage value) {
		// Null is refused with IllegalArgumentException before anything reaches the native field,
		// because the next line calls getUnderlyingValue on the value; resetNullUsage is the call
		// that restores the default.
		if (value == null)
			throw new IllegalArgumentException();
		nativeDataField.setNullUsage(value.getUnderlyingValue());
	}
	/**
	 * Gets the value that should be used when serving null values from this data field.
	 */
	public Object getNullValue() {
		// The native replacement value is converted to a plain Java object on every read;
		// setNullValue converts the other way.
		return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(nativeDataField.getNullValue());
	}
	public void setNullValue(Object value) {
		// No null check here, unlike the enum setters: a null argument goes to the Object resolver
		// like any other value, and the native setter receives whatever that returns.
		nativeDataField.setNullValue(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value));
	}
	/**
	 * Gets or sets a {@link DataField} that will be used as a parent to this data field.
	 */
	public DataField getParentField() {
		// Returns the wrapper already linked to the native parent if there is one, otherwise a new
		// wrapper chosen by the parent's native class; a native class outside the eight that
		// DataField.Resolver lists throws IllegalArgumentException, and a null parent gives null.
		return (DataField)Resolver.getAPIObject(nativeDataField.getParentField());
	}
	public void setParentField(DataField value) {
		// The wrapper is unwrapped through DataField.Resolver, which dispatches on its subclass,
		// so a DataField subclass outside the eight listed ones throws IllegalArgumentException;
		// null is passed to the native setter as null.
		nativeDataField.setParentField((com.belnevo.server.internal.Data.DataField)Resolver.getNETObject(value));
	}
	/**
	 * Assigns a value to the {@link ParentField} property using the specified {@link DataPath}.
	 * @param value The data path used to resolve the field that will be assigned to the {@link ParentField} property.
	 */
	public void setParentField(String value) {
		// The parent becomes whatever the native createReference builds from the path, the same
		// call that supportsDataType(String, Class), ResolveReferenceArgs and
		// GroupMembershipBase_1.initialize use for their path forms, so one path string is handled
		// alike in all of them.
		nativeDataField.setParentField(com.belnevo.server.internal.Data.DataField.createReference(value));
	}
	/**
	 * Gets a value indicating whether this instance is read-only.
	 */
	public boolean isReadOnly() {
		// A stored native flag like the others; the setters in this wrapper forward without
		// consulting it.
		return nativeDataField.getReadOnly();
	}
	public void setReadOnly(boolean value) {
		nativeDataField.setReadOnly(value);
	}
	/**
	 * Gets or sets sorting direction.
	 */
	public SortDirection getSortDirection() {
		// Same enum round trip as NullUsage: getEnumValue on reads, getUnderlyingValue on writes,
		// with null rejected by the setter and resetSortDirection restoring the default.
		return SortDirection.Resolver.getEnumValue(nativeDataField.getSortDirection());
	}
	public void setSortDirection(SortDirection value) {
		if (value == null)
			throw new IllegalArgumentException();
		nativeDataField.setSortDirection(value.getUnderlyingValue());
	}
	/**
	 * Gets or sets an additional sorting expression definition.
	 */
	public IDataFieldSortingExpression getSortingExpression() {
		// IDataFieldSortingExpression's resolver wraps the native expression here and unwraps the
		// argument in setSortingExpression, so both casts depend on that resolver returning the
		// matching side's type.
		return (IDataFieldSortingExpression)IDataFieldSortingExpression.Resolver.getAPIObject(nativeDataField.getSortingExpression());
	}
	public void setSortingExpression(IDataFieldSortingExpression value) {
		nativeDataField.setSortingExpression((com.belnevo.server.internal.Data.Expressions.IDataFieldSortingExpression)IDataFieldSortingExpression.Resolver.getNETObject(value));
	}
	/**
	 * Gets the type of the data field.
	 */
	public Class<?> getType() {
		// The native type object is turned into a java.lang.Class by the System.Type resolver;
		// setType, createFromType and both supportsDataType overloads run the reverse conversion
		// on their Class arguments.
		return com.belnevo.sfxnet.System.Type.Resolver.getAPIObject(nativeDataField.getDataType());
	}
	public void setType(Class<?> value) {
		// A null Class is handed to the System.Type resolver like any other value; the native
		// setter then receives that resolver's result.
		nativeDataField.setDataType(com.belnevo.sfxnet.System.Type.Resolver.getNETObject(value));
	}
	/**
	 * Gets or sets a value indicating whether this instance is visible.
	 */
	public boolean isVisible() {
		// Visibility is a stored native flag with its own reset; no other member of this wrapper
		// reads it.
		return nativeDataField.getVisible();
	}
	public void setVisible(boolean value) {
		nativeDataField.setVisible(value);
	}
	/**
	 * Gets an instance of a {@link DataField} derived type that matches the specified data type.
	 * @param dataType The class that will be used as the data type of the created data field.
	 */
	public static DataField createFromType(Class<?> dataType) {
		// The type is converted to native, the native create call chooses and builds the field
		// implementation, and DataField.Resolver wraps the result by its native class, so a native
		// numeric field is wrapped by NumericDataField's resolver; a native class outside the
		// eight listed there throws IllegalArgumentException.
		return (DataField)Resolver.getAPIObject(com.belnevo.server.internal.Data.DataField.create(com.belnevo.sfxnet.System.Type.Resolver.getNETObject(dataType)));
	}
	/**
	 * Formats the specified unformatted value according the {@link Format} property of this {@link DataField}.
	 */
	public String formatValue(Object unformattedValue) {
		// The value is converted to the native object model and formatted by the native field
		// alone; the String result needs no conversion on the way back.
		return nativeDataField.formatValue(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(unformattedValue));
	}
	/**
	 * Gets the value from this data field of the specified data row.
	 */
	public Object getValue(Object dataRow) {
		// Three steps: convert the row object to the native model, let the native convertValue
		// read this field's value from it, then map the native result back to a Java object.
		return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(nativeDataField.convertValue(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(dataRow)));
	}
	/**
	 * 	Resets the {@link AggregationMethodList} property to its default value.
	 */
	public void resetAggregationMethodList() {
		// Like each reset below, this is a single forwarded native call; the wrapper keeps nothing
		// derived from the old value, so nothing on this side needs refreshing afterwards.
		nativeDataField.resetAggregationMethods();
	}
	/**
	 * Resets the {@link CanFilterBy} property to its default value.
	 */
	public void resetCanFilterBy() {
		nativeDataField.resetCanFilterBy();
	}
	/**
	 * Resets the {@link CanGroupBy} property to its default value.
	 */
	public void resetCanGroupBy() {
		nativeDataField.resetCanGroupBy();
	}
	/**
	 * Resets the {@link CanPivotBy} property to its default value.
	 */
	public void resetCanPivotBy() {
		nativeDataField.resetCanPivotBy();
	}
	/**
	 * Resets the {@link CanSortBy} property to its default value.
	 */
	public void resetCanSortBy() {
		nativeDataField.resetCanSortBy();
	}
	/**
	 * Resets the {@link Culture} to its default value.
	 */
	public void resetCulture() {
		nativeDataField.resetCulture();
	}
	/**
	 * Resets the {@link DataPath} property to its default value.
	 */
	public void resetDataPath() {
		nativeDataField.resetDataPath();
	}
	/**
	 * Resets the {@link DisplayName} property of this {@link DataField} to its default value.
	 */
	public void resetDisplayName() {
		nativeDataField.resetDisplayName();
	}
	/**
	 * Resets the {@link Format} property to its default value.
	 */
	public void resetFormat() {
		nativeDataField.resetFormat();
	}
	/**
	 * Resets the {@link GroupMembershipList} property to its default value.
	 */
	public void resetGroupMembershipList() {
		// Resets the native group memberships, the same native list that getGroupMembershipList
		// converts.
		nativeDataField.resetGroupMemberships();
	}
	/**
	 * Resets the {@link ID} property of this {@link DataField} to its default value.
	 */
	public void resetID() {
		nativeDataField.resetID();
	}
	/**
	 * 	Resets the {@link IsKey} property to its default value.
	 */
	public void resetIsKey() {
		nativeDataField.resetIsKey();
	}
	/**Resets the {@link IsMeasure} to its default value. */
	public void resetIsMeasure() {
		nativeDataField.resetIsMeasure();
	}
	/**
	 * 	Resets the {@link NullUsage} property value to its default.
	 */
	public void resetNullUsage() {
		nativeDataField.resetNullUsage();
	}
	/**
	 * Resets the {@link ReadOnly} property to its default value.
	 */
	public void resetReadOnly() {
		nativeDataField.resetReadOnly();
	}
	/**
	 * 	Resets the {@link SortDirection} property to its default value.
	 */
	public void resetSortDirection() {
		nativeDataField.resetSortDirection();
	}
	/**
	 * Resets the {@link Visible} property to its default value.
	 */
	public void resetVisible() {
		nativeDataField.resetVisible();
	}
	/**
	 * Resolves the data field reference described by the specified arguments.
	 */
	public static void resolveReference(ResolveReferenceArgs args) {
		// The argument is unwrapped to its native DataFieldContext and handed to the native
		// resolveContext; the method returns nothing, so any outcome is only visible through that
		// context object, which ResolveReferenceArgs.getDatafield reads.
		com.belnevo.server.internal.Data.DataField.resolveContext((com.belnevo.server.internal.Data.DataField.DataFieldContext)ResolveReferenceArgs.Resolver.getNETObject(args));
	}
	/**
	 * Determines whether the specified data field supports the specified data type.
	 */
	public static boolean supportsDataType(DataField dataField, Class<?> dataType) {
		// Both the field wrapper and the Class are unwrapped first; a DataField subclass outside
		// the eight handled by DataField.Resolver throws IllegalArgumentException before the
		// native compatibility check runs.
		return com.belnevo.server.internal.Data.DataField.isCompatible((com.belnevo.server.internal.Data.DataField)Resolver.getNETObject(dataField), com.belnevo.sfxnet.System.Type.Resolver.getNETObject(dataType));
	}
	/**
	 * Determines whether the data field at the specified data path supports the specified data type.
	 */
	public static boolean supportsDataType(String dataPath, Class<?> dataType) {
		// Checks a reference built from the path instead of an existing field, so no DataField
		// instance is needed for the test.
		return com.belnevo.server.internal.Data.DataField.isCompatible(com.belnevo.server.internal.Data.DataField.createReference(dataPath), com.belnevo.sfxnet.System.Type.Resolver.getNETObject(dataType));
	}

	@Override
	public String toString() {
		// The text comes from the native ToString; this wrapper adds nothing to it.
		return nativeDataField.ToString();
	}

	/**
	 * Wraps a native ConstantGrouping; unlike the abstract grouping wrappers it can be created
	 * directly, and its no-argument constructor builds a fresh native grouping to own.
	 */
	public static class ConstantGrouping<T> extends GroupMembershipBase_1<T> implements IConstantGrouping {
		static {
			// Runs once, when ConstantGrouping is first initialized, and registers this class with
			// the native ConstantGrouping class in ResolverRegistry.
			Resolver.init();
		}

		public static class Resolver<T> implements ObjectResolver {
			/**
			 * One field serves every type argument, because generic parameters are erased;
			 * getResolver fills it on first use.
			 */
			private static ObjectResolver resolverInstance = null;

			public static <T> void init() {
				// Reached through the static block of ConstantGrouping; calling only the
				// Resolver's static methods initializes the nested Resolver class, not
				// ConstantGrouping, and so does not by itself trigger this registration.
				ResolverRegistry.register(ConstantGrouping.class, com.belnevo.server.internal.Data.DataField.ConstantGrouping.class);
			}

			public static <T> Object getNETObject(Object apiObject) {
				// Null maps to null in both directions, as in every resolver in this file.
				if (apiObject == null) return null;
				// Returns the inherited internalMembership, which the constructors fill with the
				// native ConstantGrouping they receive; any other object throws
				// IllegalArgumentException.
				if (apiObject instanceof ConstantGrouping) return ((ConstantGrouping)apiObject).internalMembership;
				throw new IllegalArgumentException();
			}

			public static <T> Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// A native grouping that already has a wrapper gets that same wrapper back, so
				// repeated conversions of one native object yield one Java object and identity
				// comparison works on them.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.ConstantGrouping && ((com.belnevo.server.internal.Data.DataField.ConstantGrouping)netObject).mApiObject != null) return ((com.belnevo.server.internal.Data.DataField.ConstantGrouping)netObject).mApiObject;
				// Otherwise a new wrapper is built; its constructor, through GroupMembershipBase,
				// writes itself into mApiObject, so the next conversion of this native object
				// takes the branch above. Any other class throws IllegalArgumentException.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.ConstantGrouping) return new ConstantGrouping<T>((com.belnevo.server.internal.Data.DataField.ConstantGrouping<T>)netObject);
				throw new IllegalArgumentException();
			}

			/**
			 * Instance forms of the static conversions, so this resolver can be passed wherever an
			 * ObjectResolver object is expected, for example to the list and collection
			 * converters.
			 */
			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static <T> ObjectResolver getResolver() {
				// Created on the first call and returned on every later one; because the static
				// field is shared across type arguments, getResolver for any T yields the same
				// object.
				if (resolverInstance == null) resolverInstance = new Resolver<T>();
				return resolverInstance;
			}
		}

		public ConstantGrouping() {
			// Creates a new native ConstantGrouping and hands it to the wrapping constructor,
			// which links the two through mApiObject.
			this(new com.belnevo.server.internal.Data.DataField.ConstantGrouping<T>());
		}

		/**
		 * Wraps an existing native grouping, as the resolver does; the super chain writes this
		 * wrapper into the native mApiObject, so wrapping the same native object again would
		 * replace the earlier link.
		 */
		public ConstantGrouping(com.belnevo.server.internal.Data.DataField.ConstantGrouping<T> netObject) {
			super(netObject);
		}

		@Override
		public String toString() {
			// The cast only narrows the static type of internalMembership for this call.
			return ((com.belnevo.server.internal.Data.DataField.ConstantGrouping)internalMembership).ToString();
		}

		@Override
		public boolean equals(Object obj) {
			// Null and objects of any other class make equals return false without a native call;
			// two ConstantGrouping wrappers compare by native Equals on their memberships.
			ConstantGrouping<T> right = obj instanceof ConstantGrouping ? (ConstantGrouping<T>)obj : null;
			if (right == null) return false;
			return ((com.belnevo.server.internal.Data.DataField.ConstantGrouping)this.internalMembership).Equals(right.internalMembership);
		}
	}

	/**
	 * Java side of the native ValueAccessor callback: conversionFunction maps one object to a T.
	 * ListenerImpl presents a native accessor as such a listener, DelegateImpl presents a Java
	 * listener as a native accessor, and GroupMembershipBase_1.initialize is where this file hands
	 * one to the native side.
	 */
	public interface ConversionFunctionListener<T> extends EventListener {
		public static class Resolver<T> implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static <T> Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// A ListenerImpl is unwrapped to the native accessor it wraps, so the native side
				// gets its own object back; any other listener gets a new DelegateImpl, so
				// converting one plain listener twice produces two distinct native accessors.
				if (apiObject instanceof ConversionFunctionListener.ListenerImpl) return ((ConversionFunctionListener.ListenerImpl)apiObject).internalFunction;
				else
				return new ConversionFunctionListener.DelegateImpl<T>((ConversionFunctionListener<T>)apiObject);
			}

			public static <T> Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// A DelegateImpl keeps the user's listener in mApiObject, so converting it back
				// returns that original listener, not an adapter; any other non-null object is
				// cast to ValueAccessor and wrapped in a new ListenerImpl, which fills mApiObject
				// for the next conversion.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.ValueAccessor && ((com.belnevo.server.internal.Data.DataField.ValueAccessor)netObject).mApiObject != null) return ((com.belnevo.server.internal.Data.DataField.ValueAccessor)netObject).mApiObject;
				else
				return new ConversionFunctionListener.ListenerImpl<T>((com.belnevo.server.internal.Data.DataField.ValueAccessor<T>)netObject);
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static <T> ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver<T>();
				return resolverInstance;
			}
		}

		/**
		 * The only abstract method; ListenerImpl implements it by calling the native accessor, and
		 * DelegateImpl calls it whenever the native side runs forward2Listener.
		 */
		T conversionFunction(Object o);

		/**
		 * Adapter presenting a native ValueAccessor as a Java listener; its constructor is
		 * private, so only the resolver above creates one.
		 */
		class ListenerImpl<T> implements ConversionFunctionListener<T> {
			private com.belnevo.server.internal.Data.DataField.ValueAccessor<T> internalFunction;

			private ListenerImpl(com.belnevo.server.internal.Data.DataField.ValueAccessor<T> internalFunction) {
				this.internalFunction = null;
				this.internalFunction = internalFunction;
				// The back-link lets Resolver.getNETObject unwrap this adapter to the same
				// accessor and lets Resolver.getAPIObject return this adapter again instead of
				// making another.
				this.internalFunction.mApiObject = this;
			}

			public T conversionFunction(Object o) {
				// The argument is converted to the native model and cast to the native Object type
				// invokeAccessor takes; the native result is converted back and cast to T, a cast
				// that erasure leaves unchecked at run time.
				return (T)com.belnevo.sfxnet.System.Object.Resolver.getAPIObject((internalFunction).invokeAccessor((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Object.Resolver.getNETObject(o)));
			}
		}

		/**
		 * Adapter in the other direction: a native ValueAccessor subclass whose forwarding method
		 * runs a Java listener, so native code can call conversions written in Java.
		 */
		class DelegateImpl<T> extends com.belnevo.server.internal.Data.DataField.ValueAccessor<T> {
			private DelegateImpl(ConversionFunctionListener<T> apiObject) {
				// the base class looks up the forwarding method by this name
				super(null, "forward2Listener");
				// The super call gets null because Java forbids referring to this in the arguments
				// of an explicit constructor call; owner is filled in here, once the super
				// constructor has returned.
				owner = this;
				// Holds the user's listener rather than this adapter; getListener reads it, and
				// the resolver returns it when this accessor is converted back to the Java side.
				mApiObject = apiObject;
			}

			private ConversionFunctionListener<T> getListener() {
				return (ConversionFunctionListener<T>)mApiObject;
			}

			@SuppressWarnings("unchecked")
			public T forward2Listener(com.belnevo.sfxnet.System.Object o) {
				// The native argument is converted to Java, the listener runs, and its result is
				// converted back to the native model; the cast to T only satisfies the compiler,
				// because erasure removes it at run time.
				return (T)com.belnevo.sfxnet.System.Object.Resolver.getNETObject(getListener().conversionFunction(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(o)));
			};
		}
	}

	/**
	 * Same bridging scheme as ConversionFunctionListener, but for the native MethodCaller behind
	 * DataField's getValueDelegate property, with an untyped Object result instead of T.
	 */
	public interface DataFieldDelegateListener extends EventListener {
		public static class Resolver implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// A ListenerImpl is unwrapped to its MethodCaller; any other listener becomes a
				// new DelegateImpl on each call.
				if (apiObject instanceof DataFieldDelegateListener.ListenerImpl) return ((DataFieldDelegateListener.ListenerImpl)apiObject).internalDelegate;
				else
				return new DataFieldDelegateListener.DelegateImpl((DataFieldDelegateListener)apiObject);
			}

			public static Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// For example, with a listener x, setGetValueDelegate(x) stores a DelegateImpl
				// whose mApiObject is x, so if the native field returns that caller,
				// getGetValueDelegate() returns x itself through this branch. A caller without
				// mApiObject is cast to MethodCaller and given a new ListenerImpl.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.MethodCaller && ((com.belnevo.server.internal.Data.DataField.MethodCaller)netObject).mApiObject != null) return ((com.belnevo.server.internal.Data.DataField.MethodCaller)netObject).mApiObject;
				else
				return new DataFieldDelegateListener.ListenerImpl((com.belnevo.server.internal.Data.DataField.MethodCaller)netObject);
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver();
				return resolverInstance;
			}
		}

		/**
		 * Receives the object the native side passes in and returns the value to use; DelegateImpl
		 * calls it and ListenerImpl implements it.
		 */
		Object dataFieldDelegate(Object o);

		/**
		 * Private constructor, so only the resolver builds one, to present a native MethodCaller
		 * as a Java listener.
		 */
		class ListenerImpl implements DataFieldDelegateListener {
			private com.belnevo.server.internal.Data.DataField.MethodCaller internalDelegate;

			private ListenerImpl(com.belnevo.server.internal.Data.DataField.MethodCaller internalDelegate) {
				this.internalDelegate = null;
				this.internalDelegate = internalDelegate;
				// Recording this adapter in mApiObject lets both resolver directions map the pair
				// to each other without creating further objects.
				this.internalDelegate.mApiObject = this;
			}

			public Object dataFieldDelegate(Object o) {
				// The argument is converted to the native model, the wrapped caller's invokeMethod
				// runs, and its native result is converted back to a plain Java object.
				return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject((internalDelegate).invokeMethod((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Object.Resolver.getNETObject(o)));
			}
		}

		/**
		 * Native MethodCaller subclass forwarding each invocation to the Java listener it keeps in
		 * mApiObject.
		 */
		class DelegateImpl extends com.belnevo.server.internal.Data.DataField.MethodCaller {
			private DelegateImpl(DataFieldDelegateListener apiObject) {
				// the base class looks up the forwarding method by this name
				super(null, "forward2Listener");
				// Filled in after the super call, since this cannot appear among the arguments
				// passed to super.
				owner = this;
				// The Java listener itself, which the resolver returns when this caller is
				// converted back to the Java side.
				mApiObject = apiObject;
			}

			private DataFieldDelegateListener getListener() {
				return (DataFieldDelegateListener)mApiObject;
			}

			public com.belnevo.sfxnet.System.Object forward2Listener(com.belnevo.sfxnet.System.Object o) {
				// The native argument is converted to Java, the listener runs, and its result is
				// converted back and cast to the native Object type this method must return.
				return (com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Object.Resolver.getNETObject(getListener().dataFieldDelegate(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(o)));
			};
		}
	}

	/**
	 * Abstract wrapper for native key-based groupings; its resolver knows only the seven
	 * DateTimeDataField membership wrappers, so those are the concrete kinds it can convert.
	 */
	public abstract static class EqualKeyGrouping<TKey, TValue> extends GroupMembershipBase_1<TValue> {
		static {
			Resolver.init();
		}

		public static class Resolver<TKey, TValue> implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static <TKey, TValue> void init() {
				// Registers the Java class with the native EqualKeyGrouping class; the static
				// block of EqualKeyGrouping calls this when that class is initialized.
				ResolverRegistry.register(EqualKeyGrouping.class, com.belnevo.server.internal.Data.DataField.EqualKeyGrouping.class);
			}

			public static <TKey, TValue> Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// Dispatches on the wrapper's concrete class to the seven DateTimeDataField
				// membership resolvers, in the order written; an EqualKeyGrouping subclass outside
				// those seven throws IllegalArgumentException.
				if (apiObject instanceof DateTimeDataField.DayOfMonthGroupMembership) return DateTimeDataField.DayOfMonthGroupMembership.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.DayOfWeekGroupMembership) return DateTimeDataField.DayOfWeekGroupMembership.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.EqualDateGrouping) return DateTimeDataField.EqualDateGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.EqualTimeGrouping) return DateTimeDataField.EqualTimeGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.MonthGroupMembership) return DateTimeDataField.MonthGroupMembership.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.WeekGroupMembership) return DateTimeDataField.WeekGroupMembership.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.YearGroupMembership) return DateTimeDataField.YearGroupMembership.Resolver.getNETObject(apiObject);
				else throw new IllegalArgumentException();
			}

			public static <TKey, TValue> Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// An existing wrapper is returned before any type test, so a native key grouping
				// wrapped once maps back to that same Java object from then on.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.EqualKeyGrouping && ((com.belnevo.server.internal.Data.DataField.EqualKeyGrouping)netObject).mApiObject != null) return ((com.belnevo.server.internal.Data.DataField.EqualKeyGrouping)netObject).mApiObject;
				// With no wrapper yet, the native class picks the DateTimeDataField resolver that
				// builds one; any other native class throws IllegalArgumentException.
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.DayOfMonthGroupMembership) return DateTimeDataField.DayOfMonthGroupMembership.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.DayOfWeekGroupMembership) return DateTimeDataField.DayOfWeekGroupMembership.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.EqualDateGrouping) return DateTimeDataField.EqualDateGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.EqualTimeGrouping) return DateTimeDataField.EqualTimeGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.MonthGroupMembership) return DateTimeDataField.MonthGroupMembership.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership) return DateTimeDataField.WeekGroupMembership.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.YearGroupMembership) return DateTimeDataField.YearGroupMembership.Resolver.getAPIObject(netObject);
				else throw new IllegalArgumentException();
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static <TKey, TValue> ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver<TKey, TValue>();
				return resolverInstance;
			}
		}

		public EqualKeyGrouping(com.belnevo.server.internal.Data.DataField.EqualKeyGrouping netObject) {
			// Passes the native grouping up through GroupMembershipBase_1 to GroupMembershipBase,
			// whose constructor links it to this wrapper.
			super(netObject);
		}

		@Override
		public String toString() {
			return ((com.belnevo.server.internal.Data.DataField.EqualKeyGrouping)internalMembership).ToString();
		}

		@Override
		public boolean equals(Object obj) {
			// Only another EqualKeyGrouping can be equal; the two memberships are then compared
			// with native Equals.
			EqualKeyGrouping<TKey, TValue> right = obj instanceof EqualKeyGrouping ? (EqualKeyGrouping<TKey, TValue>)obj : null;
			if (right == null) return false;
			return ((com.belnevo.server.internal.Data.DataField.EqualKeyGrouping)this.internalMembership).Equals(right.internalMembership);
		}
	}

	/**
	 * Concrete wrapper for native equal-value grouping and the base of the interval groupings
	 * below; its no-argument constructor wraps a new native EqualValueGrouping.
	 */
	public static class EqualValueGrouping<T> extends GroupMembershipBase_1<T> {
		static {
			Resolver.init();
		}

		public static class Resolver<T> implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static <T> void init() {
				// Registers EqualValueGrouping with its native class; each interval subclass
				// registers its own pair from its own static block.
				ResolverRegistry.register(EqualValueGrouping.class, com.belnevo.server.internal.Data.DataField.EqualValueGrouping.class);
			}

			public static <T> Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// Tests run in order and the first match wins. For example a
				// VariableSizeIntervalGrouping wrapper is not a FixedSizeIntervalGrouping but is
				// an IntervalGrouping_1, so it goes to IntervalGrouping_1.Resolver, which sends it
				// on to VariableSizeIntervalGrouping.Resolver; only an object matching none of the
				// tests above reaches the last one and has its internalMembership returned
				// directly.
				if (apiObject instanceof FixedSizeIntervalGrouping) return FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof IntervalGrouping_1) return IntervalGrouping_1.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof VariableSizeIntervalGrouping) return VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.FixedSizeIntervalGrouping) return DateTimeDataField.FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.FixedSizeTimeIntervalGrouping) return DateTimeDataField.FixedSizeTimeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.OutlookIntervalGrouping) return DateTimeDataField.OutlookIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.VariableSizeIntervalGrouping) return DateTimeDataField.VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.VariableSizeTimeIntervalGrouping) return DateTimeDataField.VariableSizeTimeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof NumericDataField.FixedSizeIntervalGrouping) return NumericDataField.FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof NumericDataField.VariableSizeIntervalGrouping) return NumericDataField.VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof TimeSpanDataField.FixedSizeIntervalGrouping) return TimeSpanDataField.FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof TimeSpanDataField.VariableSizeIntervalGrouping) return TimeSpanDataField.VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof EqualValueGrouping) return ((com.belnevo.server.internal.Data.DataField.EqualValueGrouping)((EqualValueGrouping)apiObject).internalMembership);
				else throw new IllegalArgumentException();
			}

			public static <T> Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// A linked wrapper is returned first; otherwise the native class chooses the
				// resolver. The plain EqualValueGrouping test comes last, so any native object
				// matched by a narrower test gets that wrapper, and only the rest get a new plain
				// EqualValueGrouping.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.EqualValueGrouping && ((com.belnevo.server.internal.Data.DataField.EqualValueGrouping)netObject).mApiObject != null) return ((com.belnevo.server.internal.Data.DataField.EqualValueGrouping)netObject).mApiObject;
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.FixedSizeIntervalGrouping) return FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.IntervalGrouping_1) return IntervalGrouping_1.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping) return VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping) return DateTimeDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeTimeIntervalGrouping) return DateTimeDataField.FixedSizeTimeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.OutlookIntervalGrouping) return DateTimeDataField.OutlookIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping) return DateTimeDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeTimeIntervalGrouping) return DateTimeDataField.VariableSizeTimeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.NumericDataField.FixedSizeIntervalGrouping) return NumericDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.NumericDataField.VariableSizeIntervalGrouping) return NumericDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping) return TimeSpanDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping) return TimeSpanDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.EqualValueGrouping) return new EqualValueGrouping<T>((com.belnevo.server.internal.Data.DataField.EqualValueGrouping)netObject);
				else throw new IllegalArgumentException();
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static <T> ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver<T>();
				return resolverInstance;
			}
		}

		public EqualValueGrouping() {
			// Builds a new native EqualValueGrouping for this wrapper to own.
			this(new com.belnevo.server.internal.Data.DataField.EqualValueGrouping());
		}

		/**
		 * Used by the resolver and by the interval subclasses; GroupMembershipBase, at the end of
		 * the super chain, links the native object to this wrapper.
		 */
		public EqualValueGrouping(com.belnevo.server.internal.Data.DataField.EqualValueGrouping netObject) {
			super(netObject);
		}

		@Override
		public String toString() {
			return ((com.belnevo.server.internal.Data.DataField.EqualValueGrouping)internalMembership).ToString();
		}

		@Override
		public boolean equals(Object obj) {
			// Accepts only another EqualValueGrouping, then compares the native memberships with
			// Equals.
			EqualValueGrouping<T> right = obj instanceof EqualValueGrouping ? (EqualValueGrouping<T>)obj : null;
			if (right == null) return false;
			return ((com.belnevo.server.internal.Data.DataField.EqualValueGrouping)this.internalMembership).Equals(right.internalMembership);
		}
	}

	/**
	 * Wrapper for the native AggregationFirst; it implements both aggregation interfaces itself
	 * rather than extending a shared base, and keeps the native object in internalAggregation.
	 */
	public static class FirstAggregation_1<T> implements IAggregationMethod, IAggregationMethod_1<T> {
		static {
			Resolver.init();
		}

		public static class Resolver<T> implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static <T> void init() {
				// Registers the pair FirstAggregation_1 and native AggregationFirst; the static
				// block runs this when FirstAggregation_1 is initialized.
				ResolverRegistry.register(FirstAggregation_1.class, com.belnevo.server.internal.Data.DataField.AggregationFirst.class);
			}

			public static <T> Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// Only a FirstAggregation_1 is accepted and unwrapped to its internalAggregation;
				// anything else throws IllegalArgumentException.
				if (apiObject instanceof FirstAggregation_1) return ((com.belnevo.server.internal.Data.DataField.AggregationFirst<T>)((FirstAggregation_1<T>)apiObject).internalAggregation);
				else throw new IllegalArgumentException();
			}

			public static <T> Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// The cached wrapper in mApiObject comes first; a native AggregationFirst without
				// one gets a new wrapper, whose constructor records itself for later conversions.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.AggregationFirst && ((com.belnevo.server.internal.Data.DataField.AggregationFirst)netObject).mApiObject != null) return ((com.belnevo.server.internal.Data.DataField.AggregationFirst)netObject).mApiObject;
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.AggregationFirst) return new FirstAggregation_1<T>((com.belnevo.server.internal.Data.DataField.AggregationFirst<T>)netObject);
				else throw new IllegalArgumentException();
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static <T> ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver<T>();
				return resolverInstance;
			}
		}

		public String getDisplayName(){
			// Display name and key are read from the native aggregation on every call; these two
			// are all that IAggregationMethod itself declares.
			return internalAggregation.getDisplayName();
		};

		public String getKey(){
			return internalAggregation.getKey();
		};

		@SuppressWarnings("unchecked")
		public T aggregate(T resultAccumulator, T value, int itemIndex, boolean isLastItem){
			// Accumulator and value are converted to the native model, the native aggregate
			// combines them using the item index and last-item flag, and the result is converted
			// back; no state is kept in this wrapper between calls.
			return (T)com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(((com.belnevo.server.internal.Data.DataField.AggregationFirst)internalAggregation).aggregate((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Object.Resolver.getNETObject(resultAccumulator), (com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value), itemIndex, isLastItem));
		};

		/**
		 * Declared after the methods but initialized to null before any constructor body runs; the
		 * constructors then store the native aggregation here.
		 */
		protected com.belnevo.server.internal.Data.DataField.AggregationFirst<T> internalAggregation = null;

		public FirstAggregation_1() {
			// Wraps a brand-new native AggregationFirst.
			this(new com.belnevo.server.internal.Data.DataField.AggregationFirst<T>());
		}

		/**
		 * Accepts an existing native aggregation, as the resolver does; a null argument fails with
		 * NullPointerException when mApiObject is written below.
		 */
		public FirstAggregation_1(com.belnevo.server.internal.Data.DataField.AggregationFirst<T> netObject) {
			internalAggregation = netObject;
			// Back-link that lets the resolver return this wrapper for the same native aggregation
			// instead of building another.
			internalAggregation.mApiObject = this;
		}

		@Override
		public String toString() {
			return internalAggregation.ToString();
		}

		@Override
		public boolean equals(Object obj) {
			// Null and objects of other classes give false; two wrappers compare by native Equals
			// on their aggregations.
			FirstAggregation_1<T> right = obj instanceof FirstAggregation_1 ? (FirstAggregation_1<T>)obj : null;
			if (right == null) return false;
			return this.internalAggregation.Equals(right.internalAggregation);
		}
	}

	/**
	 * Abstract interval grouping with a single interval size of type TSize; TValue, the grouped
	 * value type, is passed on to IntervalGrouping_1.
	 */
	public abstract static class FixedSizeIntervalGrouping<TValue, TSize> extends IntervalGrouping_1<TValue> {
		static {
			Resolver.init();
		}

		public static class Resolver<TValue, TSize> implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static <TValue, TSize> void init() {
				// Registers the abstract FixedSizeIntervalGrouping with its native class; actual
				// wrappers still come from the typed resolvers the methods below dispatch to.
				ResolverRegistry.register(FixedSizeIntervalGrouping.class, com.belnevo.server.internal.Data.DataField.FixedSizeIntervalGrouping.class);
			}

			public static <TValue, TSize> Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// Only the four typed fixed-size wrappers of the DateTime, Numeric and TimeSpan
				// field classes are known here; another subclass throws IllegalArgumentException.
				if (apiObject instanceof DateTimeDataField.FixedSizeIntervalGrouping) return DateTimeDataField.FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.FixedSizeTimeIntervalGrouping) return DateTimeDataField.FixedSizeTimeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof NumericDataField.FixedSizeIntervalGrouping) return NumericDataField.FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof TimeSpanDataField.FixedSizeIntervalGrouping) return TimeSpanDataField.FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else throw new IllegalArgumentException();
			}

			public static <TValue, TSize> Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// The linked wrapper is returned first; otherwise the same four native classes are
				// tested in turn and any other throws IllegalArgumentException.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.FixedSizeIntervalGrouping && ((com.belnevo.server.internal.Data.DataField.FixedSizeIntervalGrouping)netObject).mApiObject != null) return ((com.belnevo.server.internal.Data.DataField.FixedSizeIntervalGrouping)netObject).mApiObject;
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping) return DateTimeDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeTimeIntervalGrouping) return DateTimeDataField.FixedSizeTimeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.NumericDataField.FixedSizeIntervalGrouping) return NumericDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping) return TimeSpanDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else throw new IllegalArgumentException();
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static <TValue, TSize> ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver<TValue, TSize>();
				return resolverInstance;
			}
		}

		@SuppressWarnings("unchecked")
		public TSize getSize() {
			// The native size is converted to a Java object and cast to TSize unchecked, so a type
			// mismatch only surfaces where the caller uses the value.
			return (TSize)com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(((com.belnevo.server.internal.Data.DataField.FixedSizeIntervalGrouping)internalMembership).getSize());
		};

		/**
		 * The size is converted to the native model and then passed through
		 * ValueConverter.convertValue before the native setter sees it; getSize applies no such
		 * second step on the way back.
		 */
		public void setSize(TSize value) {
			((com.belnevo.server.internal.Data.DataField.FixedSizeIntervalGrouping)internalMembership).setSize(ValueConverter.convertValue(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value)));
		};

		public FixedSizeIntervalGrouping(com.belnevo.server.internal.Data.DataField.FixedSizeIntervalGrouping internalMembership) {
			// The native grouping is handed up the constructor chain to GroupMembershipBase, which
			// records this wrapper in it.
			super(internalMembership);
		}

		@Override
		public String toString() {
			return ((com.belnevo.server.internal.Data.DataField.FixedSizeIntervalGrouping)internalMembership).ToString();
		}

		@Override
		public boolean equals(Object obj) {
			FixedSizeIntervalGrouping<TValue, TSize> right = obj instanceof FixedSizeIntervalGrouping ? (FixedSizeIntervalGrouping<TValue, TSize>)obj : null;
			if (right == null) return false;
			return ((com.belnevo.server.internal.Data.DataField.FixedSizeIntervalGrouping)this.internalMembership).Equals(right.internalMembership);
		}
	}

	/**
	 * Abstract wrapper for a native group definition, exposing its title and leaving belongs to
	 * subclasses; the resolver supplies an anonymous subclass that answers belongs from the native
	 * definition.
	 */
	public abstract static class GroupDefinition {
		static {
			Resolver.init();
		}

		public static class Resolver implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static void init() {
				// Registers the class pair, although this resolver's getNETObject accepts only
				// null.
				ResolverRegistry.register(GroupDefinition.class, com.belnevo.server.internal.Data.DataField.GroupDefinition.class);
			}

			public static Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// Only null converts to the native side; every non-null argument, wrapper or not,
				// throws IllegalArgumentException.
				throw new IllegalArgumentException();
			}

			public static Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// A native definition that already carries a wrapper is mapped back to it; any other
				// gets a wrapper whose belongs asks the native contains. Any other native object
				// throws IllegalArgumentException.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.GroupDefinition && ((com.belnevo.server.internal.Data.DataField.GroupDefinition)netObject).mApiObject != null) return ((com.belnevo.server.internal.Data.DataField.GroupDefinition)netObject).mApiObject;
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.GroupDefinition) return new GroupDefinition((com.belnevo.server.internal.Data.DataField.GroupDefinition)netObject) {
					// The candidate is converted to the native model before contains is asked, so
					// belongs takes plain Java values.
					public boolean belongs(Object o) { return internalDefinition.contains((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Object.Resolver.getNETObject(o)); }
				};
				throw new IllegalArgumentException();
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver();
				return resolverInstance;
			}
		}

		public String getTitle() {
			// The title is read from the native definition on each call; the cast repeats the
			// field's declared type.
			return ((com.belnevo.server.internal.Data.DataField.GroupDefinition)internalDefinition).getTitle();
		};

		/**
		 * Membership test left to subclasses; the wrapper the resolver builds answers it with the
		 * native contains.
		 */
		public abstract boolean belongs(Object o);

		@Override
		public String toString() {
			return ((com.belnevo.server.internal.Data.DataField.GroupDefinition)internalDefinition).ToString();
		}

		/**
		 * Set once by the constructor and not reassigned in this class; the anonymous subclass in
		 * the resolver reads it in belongs.
		 */
		protected com.belnevo.server.internal.Data.DataField.GroupDefinition internalDefinition = null;

		public GroupDefinition(com.belnevo.server.internal.Data.DataField.GroupDefinition netObject) {
			internalDefinition = netObject;
			// Requires a non-null native definition, since mApiObject is written on it at once;
			// that back-link is what the resolver's first branch returns.
			internalDefinition.mApiObject = this;
		}

		@Override
		public boolean equals(Object obj) {
			// Null and other classes give false; otherwise the native definitions are compared
			// with Equals.
			GroupDefinition right = obj instanceof GroupDefinition ? (GroupDefinition)obj : null;
			if (right == null) return false;
			return this.internalDefinition.Equals((com.belnevo.server.internal.Data.DataField.GroupDefinition)right.internalDefinition);
		}
	}

	/**
	 * Root of the grouping wrappers: owns the native membership, forwards the IGroupMembership
	 * members to it, and its resolver dispatches over every grouping wrapper here and in the
	 * DateTime, Numeric, String and TimeSpan field classes.
	 */
	public abstract static class GroupMembershipBase implements IGroupMembership {
		static {
			Resolver.init();
		}

		public static class Resolver implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static void init() {
				// Registers the root grouping pair; each grouping subclass registers its own pair
				// from its own static block.
				ResolverRegistry.register(GroupMembershipBase.class, com.belnevo.server.internal.Data.DataField.GroupMembershipBase.class);
			}

			public static Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// Tests run top to bottom and the first match wins, so a class that matches
				// several goes to the earliest. For example a VariableSizeIntervalGrouping is an
				// EqualValueGrouping and goes to EqualValueGrouping.Resolver, then through
				// IntervalGrouping_1.Resolver to VariableSizeIntervalGrouping.Resolver. An
				// unlisted class throws IllegalArgumentException.
				if (apiObject instanceof ConstantGrouping) return ConstantGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof EqualKeyGrouping) return EqualKeyGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof EqualValueGrouping) return EqualValueGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof FixedSizeIntervalGrouping) return FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof GroupMembershipBase_1) return GroupMembershipBase_1.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof IntervalGrouping_1) return IntervalGrouping_1.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof VariableSizeIntervalGrouping) return VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.DayOfMonthGroupMembership) return DateTimeDataField.DayOfMonthGroupMembership.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.DayOfWeekGroupMembership) return DateTimeDataField.DayOfWeekGroupMembership.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.EqualDateGrouping) return DateTimeDataField.EqualDateGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.EqualTimeGrouping) return DateTimeDataField.EqualTimeGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.FixedSizeIntervalGrouping) return DateTimeDataField.FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.FixedSizeTimeIntervalGrouping) return DateTimeDataField.FixedSizeTimeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.MonthGroupMembership) return DateTimeDataField.MonthGroupMembership.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.OutlookIntervalGrouping) return DateTimeDataField.OutlookIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.VariableSizeIntervalGrouping) return DateTimeDataField.VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.VariableSizeTimeIntervalGrouping) return DateTimeDataField.VariableSizeTimeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.WeekGroupMembership) return DateTimeDataField.WeekGroupMembership.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.YearGroupMembership) return DateTimeDataField.YearGroupMembership.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof NumericDataField.FixedSizeIntervalGrouping) return NumericDataField.FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof NumericDataField.VariableSizeIntervalGrouping) return NumericDataField.VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof StringDataField.IntervalGrouping) return StringDataField.IntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof StringDataField.ListOfValuesGrouping) return StringDataField.ListOfValuesGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof TimeSpanDataField.FixedSizeIntervalGrouping) return TimeSpanDataField.FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof TimeSpanDataField.VariableSizeIntervalGrouping) return TimeSpanDataField.VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else throw new IllegalArgumentException();
			}

			public static Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// A membership with a linked wrapper returns it before the dispatch; the tests
				// after it choose the resolver that builds a new one, and an unknown native class
				// throws IllegalArgumentException.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.GroupMembershipBase && ((com.belnevo.server.internal.Data.DataField.GroupMembershipBase)netObject).mApiObject != null) return ((com.belnevo.server.internal.Data.DataField.GroupMembershipBase)netObject).mApiObject;
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.ConstantGrouping) return ConstantGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.EqualKeyGrouping) return EqualKeyGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.EqualValueGrouping) return EqualValueGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.FixedSizeIntervalGrouping) return FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.GroupMembershipBase_1) return GroupMembershipBase_1.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.IntervalGrouping_1) return IntervalGrouping_1.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping) return VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.DayOfMonthGroupMembership) return DateTimeDataField.DayOfMonthGroupMembership.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.DayOfWeekGroupMembership) return DateTimeDataField.DayOfWeekGroupMembership.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.EqualDateGrouping) return DateTimeDataField.EqualDateGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.EqualTimeGrouping) return DateTimeDataField.EqualTimeGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping) return DateTimeDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeTimeIntervalGrouping) return DateTimeDataField.FixedSizeTimeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.MonthGroupMembership) return DateTimeDataField.MonthGroupMembership.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.OutlookIntervalGrouping) return DateTimeDataField.OutlookIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping) return DateTimeDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeTimeIntervalGrouping) return DateTimeDataField.VariableSizeTimeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership) return DateTimeDataField.WeekGroupMembership.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.YearGroupMembership) return DateTimeDataField.YearGroupMembership.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.NumericDataField.FixedSizeIntervalGrouping) return NumericDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.NumericDataField.VariableSizeIntervalGrouping) return NumericDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.StringDataField.IntervalGrouping) return StringDataField.IntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.StringDataField.ListOfValuesGrouping) return StringDataField.ListOfValuesGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping) return TimeSpanDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping) return TimeSpanDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else throw new IllegalArgumentException();
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver();
				return resolverInstance;
			}
		}

		public Locale getCulture() {
			// Read from the native membership and converted to a Locale; memberships here have no
			// culture setter.
			return com.belnevo.sfxnet.System.Globalization.CultureInfo.Resolver.getAPIObject(internalMembership.getCulture());
		};

		public DataField getDataField() {
			// The native field is wrapped by DataField.Resolver, so when that field already has a
			// wrapper this returns the same DataField object the caller may already hold.
			return (DataField)DataField.Resolver.getAPIObject(internalMembership.getDataField());
		};

		public String getName() {
			return internalMembership.getName();
		};

		public void setName(String value) {
			// Name and title are separate native properties; only the title has a reset method
			// here.
			internalMembership.setName(value);
		};

		public String getTitle() {
			// Title is read from and written to the native membership; resetTitle hands it back to
			// the native default.
			return internalMembership.getTitle();
		};

		public void setTitle(String value) {
			internalMembership.setTitle(value);
		};

		@Override
		public boolean equals(Object obj) {
			// Compares the native membership with the native form of obj, as produced by the
			// generic Object resolver; GroupMembershipBase_1 and everything derived from it
			// replace this with an instanceof-based equals.
			return this.internalMembership.Equals((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Object.Resolver.getNETObject(obj));
		}

		public void resetTitle() {
			internalMembership.resetTitle();
		};

		public GroupDefinition createGroupFromValue(Object value, SortDirection sortDirection, DataFieldCollection aggregationFields){
			// A null sortDirection is refused before conversion, since getUnderlyingValue is
			// called on it in the native call below; value and aggregationFields are converted
			// through their resolvers.
			if (sortDirection == null)
				throw new IllegalArgumentException();
			// The native result is wrapped through GroupDefinition.Resolver.
			return (GroupDefinition)GroupDefinition.Resolver.getAPIObject(internalMembership.getGroupDefinition((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value), sortDirection.getUnderlyingValue(), (com.belnevo.server.internal.Data.DataFieldCollection)DataFieldCollection.Resolver.getNETObject(aggregationFields)));
		};

		@SuppressWarnings("unchecked")
		public java.util.Collection<String> getAvailableMacros(){
			// Macro names are converted into a java.util.Collection of strings with the String
			// resolver; the cast assumes that converter gives strings.
			return (java.util.Collection<String>)ICollection.Resolver.toAPICollection(internalMembership.getMacroNames(), com.belnevo.sfxnet.System.String.Resolver.getResolver());
		};

		public IGroupingExpression getGroupExpression(GetGroupExpressionArgs args){
			// The arguments wrapper is unwrapped to its native GroupingArguments and the native
			// expression comes back through IGroupingExpression's resolver.
			return (IGroupingExpression)IGroupingExpression.Resolver.getAPIObject(internalMembership.getGroupingExpression((com.belnevo.server.internal.Data.DataField.IGroupMembership.GroupingArguments)GetGroupExpressionArgs.Resolver.getNETObject(args)));
		};

		@Override
		public String toString() {
			return internalMembership.ToString();
		}

		/**
		 * Set by the constructor and used by every subclass, which casts it to its own native type
		 * before calling type-specific members.
		 */
		protected com.belnevo.server.internal.Data.DataField.GroupMembershipBase internalMembership = null;

		public GroupMembershipBase(com.belnevo.server.internal.Data.DataField.GroupMembershipBase netObject) {
			// Every grouping wrapper in this file reaches this constructor through super calls, so
			// this one line links them all; a null native membership fails here with
			// NullPointerException.
			internalMembership = netObject;
			internalMembership.mApiObject = this;
		}
	}

	/**
	 * Typed grouping base adding the two initialize overloads, which attach a value converter plus
	 * a data field or path to the native membership.
	 */
	public abstract static class GroupMembershipBase_1<T> extends GroupMembershipBase implements IGroupMembership, IGroupMembership_1<T> {
		static {
			Resolver.init();
		}

		public static class Resolver<T> implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static <T> void init() {
				ResolverRegistry.register(GroupMembershipBase_1.class, com.belnevo.server.internal.Data.DataField.GroupMembershipBase_1.class);
			}

			public static <T> Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// Same order as GroupMembershipBase.Resolver without the GroupMembershipBase_1
				// test itself; an unlisted subclass throws IllegalArgumentException.
				if (apiObject instanceof ConstantGrouping) return ConstantGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof EqualKeyGrouping) return EqualKeyGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof EqualValueGrouping) return EqualValueGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof FixedSizeIntervalGrouping) return FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof IntervalGrouping_1) return IntervalGrouping_1.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof VariableSizeIntervalGrouping) return VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.DayOfMonthGroupMembership) return DateTimeDataField.DayOfMonthGroupMembership.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.DayOfWeekGroupMembership) return DateTimeDataField.DayOfWeekGroupMembership.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.EqualDateGrouping) return DateTimeDataField.EqualDateGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.EqualTimeGrouping) return DateTimeDataField.EqualTimeGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.FixedSizeIntervalGrouping) return DateTimeDataField.FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.FixedSizeTimeIntervalGrouping) return DateTimeDataField.FixedSizeTimeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.MonthGroupMembership) return DateTimeDataField.MonthGroupMembership.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.OutlookIntervalGrouping) return DateTimeDataField.OutlookIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.VariableSizeIntervalGrouping) return DateTimeDataField.VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.VariableSizeTimeIntervalGrouping) return DateTimeDataField.VariableSizeTimeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.WeekGroupMembership) return DateTimeDataField.WeekGroupMembership.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.YearGroupMembership) return DateTimeDataField.YearGroupMembership.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof NumericDataField.FixedSizeIntervalGrouping) return NumericDataField.FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof NumericDataField.VariableSizeIntervalGrouping) return NumericDataField.VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof StringDataField.IntervalGrouping) return StringDataField.IntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof StringDataField.ListOfValuesGrouping) return StringDataField.ListOfValuesGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof TimeSpanDataField.FixedSizeIntervalGrouping) return TimeSpanDataField.FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof TimeSpanDataField.VariableSizeIntervalGrouping) return TimeSpanDataField.VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else throw new IllegalArgumentException();
			}

			public static <T> Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// Linked wrapper first; otherwise the native class picks the resolver, in the
				// order of GroupMembershipBase.Resolver.getAPIObject without its
				// GroupMembershipBase_1 entry.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.GroupMembershipBase_1 && ((com.belnevo.server.internal.Data.DataField.GroupMembershipBase_1)netObject).mApiObject != null) return ((com.belnevo.server.internal.Data.DataField.GroupMembershipBase_1)netObject).mApiObject;
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.ConstantGrouping) return ConstantGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.EqualKeyGrouping) return EqualKeyGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.EqualValueGrouping) return EqualValueGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.FixedSizeIntervalGrouping) return FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.IntervalGrouping_1) return IntervalGrouping_1.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping) return VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.DayOfMonthGroupMembership) return DateTimeDataField.DayOfMonthGroupMembership.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.DayOfWeekGroupMembership) return DateTimeDataField.DayOfWeekGroupMembership.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.EqualDateGrouping) return DateTimeDataField.EqualDateGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.EqualTimeGrouping) return DateTimeDataField.EqualTimeGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping) return DateTimeDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeTimeIntervalGrouping) return DateTimeDataField.FixedSizeTimeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.MonthGroupMembership) return DateTimeDataField.MonthGroupMembership.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.OutlookIntervalGrouping) return DateTimeDataField.OutlookIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping) return DateTimeDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeTimeIntervalGrouping) return DateTimeDataField.VariableSizeTimeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.WeekGroupMembership) return DateTimeDataField.WeekGroupMembership.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.YearGroupMembership) return DateTimeDataField.YearGroupMembership.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.NumericDataField.FixedSizeIntervalGrouping) return NumericDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.NumericDataField.VariableSizeIntervalGrouping) return NumericDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.StringDataField.IntervalGrouping) return StringDataField.IntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.StringDataField.ListOfValuesGrouping) return StringDataField.ListOfValuesGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping) return TimeSpanDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping) return TimeSpanDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else throw new IllegalArgumentException();
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static <T> ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver<T>();
				return resolverInstance;
			}
		}

		/**
		 * The converter goes through ConversionFunctionListener.Resolver, so a ListenerImpl hands
		 * back its own native accessor and any other listener is wrapped in a new DelegateImpl;
		 * the field is unwrapped by DataField.Resolver.
		 */
		@SuppressWarnings("unchecked")
		public void initialize(ConversionFunctionListener<T> valueConverter, DataField dataField){
			((com.belnevo.server.internal.Data.DataField.GroupMembershipBase_1)internalMembership).initialize((com.belnevo.server.internal.Data.DataField.ValueAccessor)ConversionFunctionListener.Resolver.getNETObject(valueConverter), (com.belnevo.server.internal.Data.DataField)DataField.Resolver.getNETObject(dataField));
		};

		/**
		 * Path form: instead of an existing field, the native reference that createReference
		 * builds from dataPath is attached, as in DataField.setParentField(String).
		 */
		@SuppressWarnings("unchecked")
		public void initialize(ConversionFunctionListener<T> valueConverter, String dataPath){
			((com.belnevo.server.internal.Data.DataField.GroupMembershipBase_1)internalMembership).initialize((com.belnevo.server.internal.Data.DataField.ValueAccessor)ConversionFunctionListener.Resolver.getNETObject(valueConverter), com.belnevo.server.internal.Data.DataField.createReference(dataPath));
		};

		/**
		 * The native membership is cast to GroupMembershipBase for the super call; subclasses
		 * later cast internalMembership back to their own native type.
		 */
		public GroupMembershipBase_1(com.belnevo.server.internal.Data.DataField.GroupMembershipBase_1 internalMembership) {
			super((com.belnevo.server.internal.Data.DataField.GroupMembershipBase)internalMembership);
		}

		@Override
		public String toString() {
			return ((com.belnevo.server.internal.Data.DataField.GroupMembershipBase_1)internalMembership).ToString();
		}

		@Override
		public boolean equals(Object obj) {
			// Requires another GroupMembershipBase_1 and compares the native memberships with
			// Equals; subclasses such as EqualValueGrouping replace this with their own narrower
			// instanceof test.
			GroupMembershipBase_1<T> right = obj instanceof GroupMembershipBase_1 ? (GroupMembershipBase_1<T>)obj : null;
			if (right == null) return false;
			return ((com.belnevo.server.internal.Data.DataField.GroupMembershipBase_1)this.internalMembership).Equals(right.internalMembership);
		}
	}

	/**
	 * Smallest aggregation contract, a display name and a key; IAggregationMethod_1 adds
	 * aggregate. DataField uses this resolver for its aggregation method list.
	 */
	public interface IAggregationMethod {
		public static class Resolver implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// Tests run in order and the first match wins. A FirstAggregation_1 meets its own
				// test before the IAggregationMethod_1 one, while a LastAggregation_1 meets the
				// IAggregationMethod_1 test first, since it implements that interface;
				// IAggregationMethod_1.Resolver then passes it to LastAggregation_1.Resolver, so
				// the result is the same. An unlisted implementation throws
				// IllegalArgumentException.
				if (apiObject instanceof BooleanDataField.MaxAggregation) return BooleanDataField.MaxAggregation.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof BooleanDataField.MinAggregation) return BooleanDataField.MinAggregation.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof FirstAggregation_1) return FirstAggregation_1.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof IAggregationMethod_1) return IAggregationMethod_1.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof LastAggregation_1) return LastAggregation_1.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.MaxAggregation) return DateTimeDataField.MaxAggregation.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.MinAggregation) return DateTimeDataField.MinAggregation.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof NumericDataField.NumericAggregation) return NumericDataField.NumericAggregation.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof StringDataField.MaxAggregation) return StringDataField.MaxAggregation.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof StringDataField.MinAggregation) return StringDataField.MinAggregation.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof TimeSpanDataField.MaxAggregation) return TimeSpanDataField.MaxAggregation.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof TimeSpanDataField.MinAggregation) return TimeSpanDataField.MinAggregation.Resolver.getNETObject(apiObject);
				else throw new IllegalArgumentException();
			}

			public static Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// No mApiObject check here; each branch hands the native object to a type
				// resolver, and the FirstAggregation_1 and LastAggregation_1 resolvers do their
				// own cache check. A native NumericDataField.AggregationMethodBase is wrapped by
				// NumericDataField.NumericAggregation's resolver.
				if (netObject instanceof com.belnevo.server.internal.Data.BooleanDataField.MaxAggregation) return BooleanDataField.MaxAggregation.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.BooleanDataField.MinAggregation) return BooleanDataField.MinAggregation.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.AggregationFirst) return FirstAggregation_1.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.IAggregationMethod_1) return IAggregationMethod_1.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.AggregationLast) return LastAggregation_1.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.MaxAggregation) return DateTimeDataField.MaxAggregation.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.MinAggregation) return DateTimeDataField.MinAggregation.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.NumericDataField.AggregationMethodBase) return NumericDataField.NumericAggregation.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.StringDataField.MaxAggregation) return StringDataField.MaxAggregation.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.StringDataField.MinAggregation) return StringDataField.MinAggregation.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.TimeSpanDataField.MaxAggregation) return TimeSpanDataField.MaxAggregation.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.TimeSpanDataField.MinAggregation) return TimeSpanDataField.MinAggregation.Resolver.getAPIObject(netObject);
				else throw new IllegalArgumentException();
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver();
				return resolverInstance;
			}
		}

		/**
		 * The two members that FirstAggregation_1 and LastAggregation_1 forward to their native
		 * aggregations.
		 */
		String getDisplayName();
		String getKey();
	}

	/**
	 * Typed aggregation: aggregate folds one value into an accumulator, given the item's position
	 * and whether it is the last item.
	 */
	public interface IAggregationMethod_1<T> extends IAggregationMethod {
		public static class Resolver<T> implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static <T> Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// Same list as IAggregationMethod.Resolver without the IAggregationMethod_1 test,
				// so each wrapper class goes straight to its own resolver.
				if (apiObject instanceof BooleanDataField.MaxAggregation) return BooleanDataField.MaxAggregation.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof BooleanDataField.MinAggregation) return BooleanDataField.MinAggregation.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof FirstAggregation_1) return FirstAggregation_1.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof LastAggregation_1) return LastAggregation_1.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.MaxAggregation) return DateTimeDataField.MaxAggregation.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.MinAggregation) return DateTimeDataField.MinAggregation.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof NumericDataField.NumericAggregation) return NumericDataField.NumericAggregation.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof StringDataField.MaxAggregation) return StringDataField.MaxAggregation.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof StringDataField.MinAggregation) return StringDataField.MinAggregation.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof TimeSpanDataField.MaxAggregation) return TimeSpanDataField.MaxAggregation.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof TimeSpanDataField.MinAggregation) return TimeSpanDataField.MinAggregation.Resolver.getNETObject(apiObject);
				else throw new IllegalArgumentException();
			}

			public static <T> Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// Reverse mapping by native class in the order of
				// IAggregationMethod.Resolver.getAPIObject minus its IAggregationMethod_1 entry;
				// an unknown native aggregation throws IllegalArgumentException.
				if (netObject instanceof com.belnevo.server.internal.Data.BooleanDataField.MaxAggregation) return BooleanDataField.MaxAggregation.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.BooleanDataField.MinAggregation) return BooleanDataField.MinAggregation.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.AggregationFirst) return FirstAggregation_1.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.AggregationLast) return LastAggregation_1.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.MaxAggregation) return DateTimeDataField.MaxAggregation.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.MinAggregation) return DateTimeDataField.MinAggregation.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.NumericDataField.AggregationMethodBase) return NumericDataField.NumericAggregation.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.StringDataField.MaxAggregation) return StringDataField.MaxAggregation.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.StringDataField.MinAggregation) return StringDataField.MinAggregation.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.TimeSpanDataField.MaxAggregation) return TimeSpanDataField.MaxAggregation.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.TimeSpanDataField.MinAggregation) return TimeSpanDataField.MinAggregation.Resolver.getAPIObject(netObject);
				else throw new IllegalArgumentException();
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static <T> ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver<T>();
				return resolverInstance;
			}
		}

		/**
		 * The accumulator is passed in and returned, so the two wrappers here keep no running
		 * total of their own between calls.
		 */
		T aggregate(T resultAccumulator, T value, int itemIndex, boolean isLastItem);
	}

	/**
	 * Marker interface with no members; its resolver accepts only ConstantGrouping on the Java
	 * side and the native ConstantGrouping on the other.
	 */
	public interface IConstantGrouping {
		public static class Resolver implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				if (apiObject instanceof ConstantGrouping) return ConstantGrouping.Resolver.getNETObject(apiObject);
				else throw new IllegalArgumentException();
			}

			public static Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// Passes the native object to ConstantGrouping.Resolver, which reuses a linked
				// wrapper before building a new one.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.ConstantGrouping) return ConstantGrouping.Resolver.getAPIObject(netObject);
				else throw new IllegalArgumentException();
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver();
				return resolverInstance;
			}
		}
	}

	/**
	 * Contract shared by the grouping wrappers: name and title, the bound data field, macro names,
	 * and building group definitions and grouping expressions.
	 */
	public interface IGroupMembership {
		public static class Resolver implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// Wrappers derived from GroupMembershipBase, GroupMembershipBase_1 among them, are
				// handled by the first test and routed by its resolver; an object matching none of
				// the three tests throws IllegalArgumentException.
				if (apiObject instanceof GroupMembershipBase) return GroupMembershipBase.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof GroupMembershipBase_1) return GroupMembershipBase_1.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof IGroupMembership_1) return IGroupMembership_1.Resolver.getNETObject(apiObject);
				else throw new IllegalArgumentException();
			}

			public static Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// Native memberships are routed the same way; the first two targets check for a
				// linked wrapper before building one.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.GroupMembershipBase) return GroupMembershipBase.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.GroupMembershipBase_1) return GroupMembershipBase_1.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.IGroupMembership_1) return IGroupMembership_1.Resolver.getAPIObject(netObject);
				else throw new IllegalArgumentException();
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver();
				return resolverInstance;
			}
		}

		/**
		 * Arguments for getGroupExpression: the available fields, a sort direction and an
		 * ascending flag, held together as one native GroupingArguments object.
		 */
		public static class GetGroupExpressionArgs {
			static {
				Resolver.init();
			}

			public static class Resolver implements ObjectResolver {
				private static ObjectResolver resolverInstance = null;

				public static void init() {
					// Registers GetGroupExpressionArgs with the native GroupingArguments class
					// when the wrapper class is initialized.
					ResolverRegistry.register(GetGroupExpressionArgs.class, com.belnevo.server.internal.Data.DataField.IGroupMembership.GroupingArguments.class);
				}

				public static Object getNETObject(Object apiObject) {
					if (apiObject == null) return null;
					// Returns the wrapped native arguments; only GetGroupExpressionArgs instances
					// are accepted.
					if (apiObject instanceof GetGroupExpressionArgs) return ((com.belnevo.server.internal.Data.DataField.IGroupMembership.GroupingArguments)((GetGroupExpressionArgs)apiObject).internalArgs);
					else throw new IllegalArgumentException();
				}

				public static Object getAPIObject(Object netObject) {
					if (netObject == null) return null;
					// Builds a new wrapper on every call because the constructor leaves no
					// back-link in the native arguments, so two conversions of one native object
					// give two wrappers.
					if (netObject instanceof com.belnevo.server.internal.Data.DataField.IGroupMembership.GroupingArguments) return new GetGroupExpressionArgs((com.belnevo.server.internal.Data.DataField.IGroupMembership.GroupingArguments)netObject);
					else throw new IllegalArgumentException();
				}

				public Object getNetObject(Object apiObject) {
					return getNETObject(apiObject);
				}

				public Object getApiObject(Object netObject) {
					return getAPIObject(netObject);
				}

				public static ObjectResolver getResolver() {
					if (resolverInstance == null) resolverInstance = new Resolver();
					return resolverInstance;
				}
			}

			public boolean isSupported(){
				// Read from the native arguments; this class offers no way to set it.
				return internalArgs.isSupported();
			};

			protected com.belnevo.server.internal.Data.DataField.IGroupMembership.GroupingArguments internalArgs = null;

			public GetGroupExpressionArgs(Iterable<DataField> availableFields, SortDirection sortDirection, boolean ascendingSortDirection) {
				// Each field is converted through DataField.Resolver into a native enumerable and
				// the sort direction to its underlying value; a null sortDirection throws
				// NullPointerException here.
				this(new com.belnevo.server.internal.Data.DataField.IGroupMembership.GroupingArguments((IEnumerable)IEnumerable.Resolver.toNETEnumerable(availableFields, DataField.Resolver.getResolver()), sortDirection.getUnderlyingValue(), ascendingSortDirection));
			}

			/**
			 * Keeps the given native arguments by reference; the resolver uses this to present
			 * native arguments to Java code.
			 */
			public GetGroupExpressionArgs(com.belnevo.server.internal.Data.DataField.IGroupMembership.GroupingArguments internalArgs) {
				this.internalArgs = internalArgs;
			}
		}

		/**
		 * Implemented by GroupMembershipBase, whose version rejects a null sortDirection with
		 * IllegalArgumentException.
		 */
		GroupDefinition createGroupFromValue(Object value, SortDirection sortDirection, DataFieldCollection availableFields);
		/**
		 * The macro names this membership offers, as plain strings.
		 */
		java.util.Collection<String> getAvailableMacros();
		DataField getDataField();
		IGroupingExpression getGroupExpression(GetGroupExpressionArgs args);
		String getName();
		String getTitle();
		void setTitle(String value);
	}

	/**
	 * Typed grouping contract adding the two initialize overloads that GroupMembershipBase_1
	 * implements.
	 */
	public interface IGroupMembership_1<T> extends IGroupMembership {
		public static class Resolver<T> implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static <T> Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// Only GroupMembershipBase_1 wrappers can be unwrapped; any other implementation
				// throws IllegalArgumentException.
				if (apiObject instanceof GroupMembershipBase_1) return GroupMembershipBase_1.Resolver.getNETObject(apiObject);
				else throw new IllegalArgumentException();
			}

			public static <T> Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.GroupMembershipBase_1) return GroupMembershipBase_1.Resolver.getAPIObject(netObject);
				else throw new IllegalArgumentException();
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static <T> ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver<T>();
				return resolverInstance;
			}
		}

		/**
		 * Both overloads attach a converter; one binds it to a DataField wrapper, the other to a
		 * field reference built from a data path.
		 */
		void initialize(ConversionFunctionListener<T> valueAccessor, DataField dataField);
		void initialize(ConversionFunctionListener<T> valueAccessor, String dataPath);
	}

	/**
	 * One interval of a variable-size grouping, a size of type T plus a title; it can be built
	 * directly or obtained from VariableSizeIntervalGrouping.getIntervals.
	 */
	public static class IntervalDefinition<T> {
		static {
			Resolver.init();
		}

		public static class Resolver<T> implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static <T> void init() {
				// Registers IntervalDefinition with its native class; the typed definitions of the
				// other field classes have their own resolvers, which the dispatch below reaches.
				ResolverRegistry.register(IntervalDefinition.class, com.belnevo.server.internal.Data.DataField.IntervalDefinition.class);
			}

			public static <T> Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// Typed definitions from the Boolean, DateTime, Numeric and TimeSpan field classes
				// go to their own resolvers; any other IntervalDefinition yields its
				// internalDefinition directly. For example new IntervalDefinition<Integer>(5)
				// matches only the last test.
				if (apiObject instanceof BooleanDataField.IntervalDefinition) return BooleanDataField.IntervalDefinition.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.IntervalDefinition) return DateTimeDataField.IntervalDefinition.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof NumericDataField.IntervalDefinition) return NumericDataField.IntervalDefinition.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof TimeSpanDataField.IntervalDefinition) return TimeSpanDataField.IntervalDefinition.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof IntervalDefinition) return ((IntervalDefinition)apiObject).internalDefinition;
				else throw new IllegalArgumentException();
			}

			public static <T> Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// Linked wrapper first, then the four typed native classes, and finally a new
				// plain wrapper for any other native IntervalDefinition.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.IntervalDefinition && ((com.belnevo.server.internal.Data.DataField.IntervalDefinition)netObject).mApiObject != null) return ((com.belnevo.server.internal.Data.DataField.IntervalDefinition)netObject).mApiObject;
				if (netObject instanceof com.belnevo.server.internal.Data.BooleanDataField.IntervalDefinition) return BooleanDataField.IntervalDefinition.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.IntervalDefinition) return DateTimeDataField.IntervalDefinition.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.NumericDataField.IntervalDefinition) return NumericDataField.IntervalDefinition.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.TimeSpanDataField.IntervalDefinition) return TimeSpanDataField.IntervalDefinition.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.IntervalDefinition) return new IntervalDefinition<T>((com.belnevo.server.internal.Data.DataField.IntervalDefinition)netObject);
				else throw new IllegalArgumentException();
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static <T> ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver<T>();
				return resolverInstance;
			}
		}

		@SuppressWarnings("unchecked")
		public T getSize() {
			// The native size is converted back to a Java object and cast to T unchecked, so a
			// mismatch shows only where the value is used.
			return (T)com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(internalDefinition.getSize());
		};

		public void setSize(T value) {
			// The value is converted to the native model and stored directly, with no
			// ValueConverter step, unlike FixedSizeIntervalGrouping.setSize.
			internalDefinition.setSize((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value));
		};

		public String getTitle() {
			// Title is a plain native string; resetTitle restores its native default.
			return internalDefinition.getTitle();
		};

		public void setTitle(String value) {
			internalDefinition.setTitle(value);
		};

		public void resetTitle(){
			internalDefinition.resetTitle();
		};

		@Override
		public String toString() {
			return internalDefinition.ToString();
		}

		/**
		 * Set by the last constructor, to which every other constructor delegates.
		 */
		protected com.belnevo.server.internal.Data.DataField.IntervalDefinition internalDefinition = null;

		public IntervalDefinition() {
			// Wraps a new native definition, leaving size and title to the native constructor.
			this(new com.belnevo.server.internal.Data.DataField.IntervalDefinition());
		}

		public IntervalDefinition(T size) {
			// The size is converted to the native Object model before the native constructor sees
			// it; for example new IntervalDefinition<Integer>(5) passes the converted 5 and no
			// title.
			this(new com.belnevo.server.internal.Data.DataField.IntervalDefinition((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Object.Resolver.getNETObject(size)));
		}

		public IntervalDefinition(T size, String title) {
			// As the size-only form, plus a title passed through unchanged.
			this(new com.belnevo.server.internal.Data.DataField.IntervalDefinition((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Object.Resolver.getNETObject(size), title));
		}

		public IntervalDefinition(com.belnevo.server.internal.Data.DataField.IntervalDefinition internalDefinition) {
			this.internalDefinition = internalDefinition;
			// Links the native definition to this wrapper so the resolver returns this object for
			// it.
			internalDefinition.mApiObject = this;
		}

		@Override
		public boolean equals(Object obj) {
			// Only another IntervalDefinition can match, whatever its T, since the type argument
			// is erased; the native definitions then decide with Equals.
			IntervalDefinition<T> right = obj instanceof IntervalDefinition ? (IntervalDefinition<T>)obj : null;
			if (right == null) return false;
			return this.internalDefinition.Equals(right.internalDefinition);
		}
	}

	/**
	 * Abstract base of the fixed- and variable-size interval groupings, adding origin, origin
	 * mode, open end point, epsilon and precision digits, all stored on the native
	 * IntervalGrouping_1.
	 */
	public abstract static class IntervalGrouping_1<T> extends EqualValueGrouping<T> {
		static {
			Resolver.init();
		}

		public static class Resolver<T> implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static <T> void init() {
				ResolverRegistry.register(IntervalGrouping_1.class, com.belnevo.server.internal.Data.DataField.IntervalGrouping_1.class);
			}

			public static <T> Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// The two abstract interval bases are tested first and send their subclasses on to
				// their own resolvers; the typed DateTime, Numeric and TimeSpan tests after them
				// only see classes extending neither base. An unlisted class throws
				// IllegalArgumentException.
				if (apiObject instanceof FixedSizeIntervalGrouping) return FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof VariableSizeIntervalGrouping) return VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.FixedSizeIntervalGrouping) return DateTimeDataField.FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.FixedSizeTimeIntervalGrouping) return DateTimeDataField.FixedSizeTimeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.OutlookIntervalGrouping) return DateTimeDataField.OutlookIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.VariableSizeIntervalGrouping) return DateTimeDataField.VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.VariableSizeTimeIntervalGrouping) return DateTimeDataField.VariableSizeTimeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof NumericDataField.FixedSizeIntervalGrouping) return NumericDataField.FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof NumericDataField.VariableSizeIntervalGrouping) return NumericDataField.VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof TimeSpanDataField.FixedSizeIntervalGrouping) return TimeSpanDataField.FixedSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof TimeSpanDataField.VariableSizeIntervalGrouping) return TimeSpanDataField.VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else throw new IllegalArgumentException();
			}

			public static <T> Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// Linked wrapper first; otherwise the native class picks the resolver, with the
				// two generic native interval classes tested before the typed ones.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.IntervalGrouping_1 && ((com.belnevo.server.internal.Data.DataField.IntervalGrouping_1)netObject).mApiObject != null) return ((com.belnevo.server.internal.Data.DataField.IntervalGrouping_1)netObject).mApiObject;
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.FixedSizeIntervalGrouping) return FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping) return VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeIntervalGrouping) return DateTimeDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.FixedSizeTimeIntervalGrouping) return DateTimeDataField.FixedSizeTimeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.OutlookIntervalGrouping) return DateTimeDataField.OutlookIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping) return DateTimeDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeTimeIntervalGrouping) return DateTimeDataField.VariableSizeTimeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.NumericDataField.FixedSizeIntervalGrouping) return NumericDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.NumericDataField.VariableSizeIntervalGrouping) return NumericDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.TimeSpanDataField.FixedSizeIntervalGrouping) return TimeSpanDataField.FixedSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping) return TimeSpanDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else throw new IllegalArgumentException();
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static <T> ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver<T>();
				return resolverInstance;
			}
		}

		public double getEpsilon() {
			// A plain double passed straight to the native grouping; no conversion or range check
			// happens in this wrapper.
			return ((com.belnevo.server.internal.Data.DataField.IntervalGrouping_1)internalMembership).getEpsilon();
		};

		public void setEpsilon(double value) {
			((com.belnevo.server.internal.Data.DataField.IntervalGrouping_1)internalMembership).setEpsilon(value);
		};

		public EndPoint getOpenEndPoint() {
			// Open end point and origin mode use the same enum round trip as DataField's
			// NullUsage; both setters refuse null with IllegalArgumentException, and
			// resetOpenEndPoint and resetOriginMode restore the defaults.
			return EndPoint.Resolver.getEnumValue(((com.belnevo.server.internal.Data.DataField.IntervalGrouping_1)internalMembership).getOpenEndPoint());
		};

		public void setOpenEndPoint(EndPoint value) {
			if (value == null)
				throw new IllegalArgumentException();
			((com.belnevo.server.internal.Data.DataField.IntervalGrouping_1)internalMembership).setOpenEndPoint(value.getUnderlyingValue());
		};

		@SuppressWarnings("unchecked")
		public T getOrigin() {
			// The origin is converted back and cast to T unchecked; setOrigin converts to native
			// and then applies ValueConverter.convertValue, the same two steps as
			// FixedSizeIntervalGrouping.setSize.
			return (T)com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(((com.belnevo.server.internal.Data.DataField.IntervalGrouping_1)internalMembership).getOrigin());
		};

		public void setOrigin(T value) {
			((com.belnevo.server.internal.Data.DataField.IntervalGrouping_1)internalMembership).setOrigin(ValueConverter.convertValue(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value)));
		};

		public IntervalOriginMode getOriginMode() {
			return IntervalOriginMode.Resolver.getEnumValue(((com.belnevo.server.internal.Data.DataField.IntervalGrouping_1)internalMembership).getOriginMode());
		};

		public void setOriginMode(IntervalOriginMode value) {
			if (value == null)
				throw new IllegalArgumentException();
			((com.belnevo.server.internal.Data.DataField.IntervalGrouping_1)internalMembership).setOriginMode(value.getUnderlyingValue());
		};

		public int getPrecisionDigits() {
			// An int passed straight through like epsilon, with no range check on this side.
			return ((com.belnevo.server.internal.Data.DataField.IntervalGrouping_1)internalMembership).getPrecisionDigits();
		};

		public void setPrecisionDigits(int value) {
			((com.belnevo.server.internal.Data.DataField.IntervalGrouping_1)internalMembership).setPrecisionDigits(value);
		};

		/**
		 * Each reset here casts internalMembership to the native IntervalGrouping_1 and forwards;
		 * this class has no reset for origin, epsilon or precision digits.
		 */
		public void resetOpenEndPoint(){
			((com.belnevo.server.internal.Data.DataField.IntervalGrouping_1)this.internalMembership).resetOpenEndPoint();
		};

		public void resetOriginMode(){
			((com.belnevo.server.internal.Data.DataField.IntervalGrouping_1)this.internalMembership).resetOriginMode();
		};

		public IntervalGrouping_1(com.belnevo.server.internal.Data.DataField.IntervalGrouping_1 internalMembership) {
			// Passes the native grouping up to EqualValueGrouping, and from there to
			// GroupMembershipBase, which links it to this wrapper.
			super(internalMembership);
		}

		@Override
		public String toString() {
			return ((com.belnevo.server.internal.Data.DataField.IntervalGrouping_1)internalMembership).ToString();
		}

		@Override
		public boolean equals(Object obj) {
			IntervalGrouping_1<T> right = obj instanceof IntervalGrouping_1 ? (IntervalGrouping_1<T>)obj : null;
			if (right == null) return false;
			// Only another IntervalGrouping_1 can be equal; FixedSizeIntervalGrouping and
			// VariableSizeIntervalGrouping narrow this again with their own tests.
			return ((com.belnevo.server.internal.Data.DataField.IntervalGrouping_1)this.internalMembership).Equals(right.internalMembership);
		}
	}

	/**
	 * Wrapper for the native AggregationLast, built like FirstAggregation_1 but registered against
	 * AggregationLast.
	 */
	public static class LastAggregation_1<T> implements IAggregationMethod, IAggregationMethod_1<T> {
		static {
			Resolver.init();
		}

		public static class Resolver<T> implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static <T> void init() {
				// Registers LastAggregation_1 with the native AggregationLast class when the
				// static block above runs.
				ResolverRegistry.register(LastAggregation_1.class, com.belnevo.server.internal.Data.DataField.AggregationLast.class);
			}

			public static <T> Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// Only LastAggregation_1 instances are unwrapped; anything else throws
				// IllegalArgumentException.
				if (apiObject instanceof LastAggregation_1) return ((com.belnevo.server.internal.Data.DataField.AggregationLast<T>)((LastAggregation_1<T>)apiObject).internalAggregation);
				else throw new IllegalArgumentException();
			}

			public static <T> Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// Linked wrapper first; a native AggregationLast without one gets a new wrapper
				// that records itself.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.AggregationLast && ((com.belnevo.server.internal.Data.DataField.AggregationLast)netObject).mApiObject != null) return ((com.belnevo.server.internal.Data.DataField.AggregationLast)netObject).mApiObject;
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.AggregationLast) return new LastAggregation_1<T>((com.belnevo.server.internal.Data.DataField.AggregationLast<T>)netObject);
				else throw new IllegalArgumentException();
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static <T> ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver<T>();
				return resolverInstance;
			}
		}

		public String getDisplayName(){
			return internalAggregation.getDisplayName();
		};

		public String getKey(){
			return internalAggregation.getKey();
		};

		@SuppressWarnings("unchecked")
		public T aggregate(T resultAccumulator, T value, int itemIndex, boolean isLastItem){
			// Same conversion round trip as FirstAggregation_1.aggregate; which value the native
			// AggregationLast keeps is decided entirely on the native side.
			return (T)com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(((com.belnevo.server.internal.Data.DataField.AggregationLast)internalAggregation).aggregate((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Object.Resolver.getNETObject(resultAccumulator), (com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value), itemIndex, isLastItem));
		};

		/**
		 * Initialized to null, then replaced in the constructor before any method can run.
		 */
		protected com.belnevo.server.internal.Data.DataField.AggregationLast<T> internalAggregation = null;

		public LastAggregation_1() {
			this(new com.belnevo.server.internal.Data.DataField.AggregationLast<T>());
		}

		/**
		 * Accepts an existing native aggregation, as the resolver does; a null one fails with
		 * NullPointerException when mApiObject is written.
		 */
		public LastAggregation_1(com.belnevo.server.internal.Data.DataField.AggregationLast<T> internalAggregation) {
			this.internalAggregation = internalAggregation;
			// Back-link read by the resolver's first branch.
			internalAggregation.mApiObject = this;
		}

		@Override
		public String toString() {
			return internalAggregation.ToString();
		}

		@Override
		public boolean equals(Object obj) {
			// Only another LastAggregation_1 can be equal, compared by native Equals on the
			// aggregations.
			LastAggregation_1<T> right = obj instanceof LastAggregation_1 ? (LastAggregation_1<T>)obj : null;
			if (right == null) return false;
			return this.internalAggregation.Equals(right.internalAggregation);
		}
	}

	/**
	 * Abstract interval grouping described by a list of IntervalDefinition entries, plus separate
	 * lower and upper group titles.
	 */
	public abstract static class VariableSizeIntervalGrouping<TValue, TSize> extends IntervalGrouping_1<TValue> {
		static {
			Resolver.init();
		}

		public static class Resolver<TValue, TSize> implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static <TValue, TSize> void init() {
				ResolverRegistry.register(VariableSizeIntervalGrouping.class, com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping.class);
			}

			public static <TValue, TSize> Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// Only the five typed variable-size wrappers of the DateTime, Numeric and TimeSpan
				// field classes are known; another subclass throws IllegalArgumentException.
				if (apiObject instanceof DateTimeDataField.OutlookIntervalGrouping) return DateTimeDataField.OutlookIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.VariableSizeIntervalGrouping) return DateTimeDataField.VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof DateTimeDataField.VariableSizeTimeIntervalGrouping) return DateTimeDataField.VariableSizeTimeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof NumericDataField.VariableSizeIntervalGrouping) return NumericDataField.VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else 
				if (apiObject instanceof TimeSpanDataField.VariableSizeIntervalGrouping) return TimeSpanDataField.VariableSizeIntervalGrouping.Resolver.getNETObject(apiObject);
				else throw new IllegalArgumentException();
			}

			public static <TValue, TSize> Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// Linked wrapper first, then the same five native classes; any other throws
				// IllegalArgumentException.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping && ((com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping)netObject).mApiObject != null) return ((com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping)netObject).mApiObject;
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.OutlookIntervalGrouping) return DateTimeDataField.OutlookIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeIntervalGrouping) return DateTimeDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField.VariableSizeTimeIntervalGrouping) return DateTimeDataField.VariableSizeTimeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.NumericDataField.VariableSizeIntervalGrouping) return NumericDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else
				if (netObject instanceof com.belnevo.server.internal.Data.TimeSpanDataField.VariableSizeIntervalGrouping) return TimeSpanDataField.VariableSizeIntervalGrouping.Resolver.getAPIObject(netObject);
				else throw new IllegalArgumentException();
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static <TValue, TSize> ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver<TValue, TSize>();
				return resolverInstance;
			}
		}

		@SuppressWarnings("unchecked")
		public List<IntervalDefinition<TSize>> getIntervals() {
			// Native intervals are converted by Collection.Resolver.toAPIList with
			// IntervalDefinition's resolver, so each element is the linked wrapper of its native
			// definition when one exists.
			return (List<IntervalDefinition<TSize>>)Collection.Resolver.toAPIList(((com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping)internalMembership).getIntervals(), IntervalDefinition.Resolver.getResolver());
		};

		public String getLowerGroupTitle() {
			// Lower and upper titles are plain strings on the native grouping, each with its own
			// reset below.
			return ((com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping)internalMembership).getLowerGroupTitle();
		};

		public void setLowerGroupTitle(String value) {
			((com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping)internalMembership).setLowerGroupTitle(value);
		};

		public String getUpperGroupTitle() {
			return ((com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping)internalMembership).getUpperGroupTitle();
		};

		public void setUpperGroupTitle(String value) {
			((com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping)internalMembership).setUpperGroupTitle(value);
		};

		/**
		 * Each title reset forwards to the native grouping, returning the title to whatever the
		 * native default is.
		 */
		public void resetLowerGroupTitle(){
			((com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping)this.internalMembership).resetLowerGroupTitle();
		};

		public void resetUpperGroupTitle(){
			((com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping)this.internalMembership).resetUpperGroupTitle();
		};

		public VariableSizeIntervalGrouping(com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping netObject) {
			// Native grouping handed up to IntervalGrouping_1 and on to GroupMembershipBase for
			// linking.
			super(netObject);
		}

		@Override
		public String toString() {
			return ((com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping)internalMembership).ToString();
		}

		@Override
		public boolean equals(Object obj) {
			VariableSizeIntervalGrouping<TValue, TSize> right = obj instanceof VariableSizeIntervalGrouping ? (VariableSizeIntervalGrouping<TValue, TSize>)obj : null;
			if (right == null) return false;
			return ((com.belnevo.server.internal.Data.DataField.VariableSizeIntervalGrouping)this.internalMembership).Equals(right.internalMembership);
		}
	}

	/**
	 * Holds a native DataFieldContext, built from a field or from a reference made from a data
	 * path, plus the available fields; DataField.resolveReference takes it.
	 */
	public static class ResolveReferenceArgs {
		static {
			Resolver.init();
		}

		public static class Resolver implements ObjectResolver {
			private static ObjectResolver resolverInstance = null;

			public static void init() {
				// Registers ResolveReferenceArgs with the native DataFieldContext class when the
				// wrapper class is initialized.
				ResolverRegistry.register(ResolveReferenceArgs.class, com.belnevo.server.internal.Data.DataField.DataFieldContext.class);
			}

			public static Object getNETObject(Object apiObject) {
				if (apiObject == null) return null;
				// Returns the native context the wrapper holds; any other object throws
				// IllegalArgumentException.
				if (apiObject instanceof ResolveReferenceArgs) return ((com.belnevo.server.internal.Data.DataField.DataFieldContext)((ResolveReferenceArgs)apiObject).internalArgs);
				else throw new IllegalArgumentException();
			}

			public static Object getAPIObject(Object netObject) {
				if (netObject == null) return null;
				// Builds a new wrapper each time, since the constructor records no back-link in
				// the native context.
				if (netObject instanceof com.belnevo.server.internal.Data.DataField.DataFieldContext) return new ResolveReferenceArgs((com.belnevo.server.internal.Data.DataField.DataFieldContext)netObject);
				else throw new IllegalArgumentException();
			}

			public Object getNetObject(Object apiObject) {
				return getNETObject(apiObject);
			}

			public Object getApiObject(Object netObject) {
				return getAPIObject(netObject);
			}

			public static ObjectResolver getResolver() {
				if (resolverInstance == null) resolverInstance = new Resolver();
				return resolverInstance;
			}
		}

		public DataField getDatafield() {
			// Reads the context's field on every call and wraps it with DataField.Resolver, so
			// after resolveReference it shows whatever field the native context then holds.
			return (DataField)DataField.Resolver.getAPIObject(internalArgs.getField());
		};

		/**
		 * The native context; set once by the constructors, to which both public forms delegate.
		 */
		protected com.belnevo.server.internal.Data.DataField.DataFieldContext internalArgs = null;

		public ResolveReferenceArgs(DataField dataField, DataFieldCollection availableFields) {
			// Field and collection are unwrapped through their resolvers before the native context
			// is built.
			this(new com.belnevo.server.internal.Data.DataField.DataFieldContext((com.belnevo.server.internal.Data.DataField)DataField.Resolver.getNETObject(dataField), (com.belnevo.server.internal.Data.DataFieldCollection)DataFieldCollection.Resolver.getNETObject(availableFields)));
		}

		public ResolveReferenceArgs(String dataPath, DataFieldCollection availableFields) {
			// Path form: the native createReference result stands in for an existing field.
			this(new com.belnevo.server.internal.Data.DataField.DataFieldContext(com.belnevo.server.internal.Data.DataField.createReference(dataPath), (com.belnevo.server.internal.Data.DataFieldCollection)DataFieldCollection.Resolver.getNETObject(availableFields)));
		}

		public ResolveReferenceArgs(com.belnevo.server.internal.Data.DataField.DataFieldContext internalArgs) {
			// Keeps the given native context by reference, so resolveReference and getDatafield
			// work on the very object the caller passed in.
			this.internalArgs = internalArgs;
		}
	}

	/**
	 * The native field every property, reset and helper above forwards to; set by the constructor,
	 * which also links it back to this wrapper.
	 */
	protected com.belnevo.server.internal.Data.DataField nativeDataField = null;

	static {
		// Runs Resolver.init when DataField is initialized, registering the class pair in
		// ResolverRegistry before any instance exists.
		Resolver.init();
	}

	/**
	 * Called by subclasses with their native field; building a second wrapper around the same
	 * native object overwrites the back-link, and resolvers then return the newer wrapper.
	 */
	public DataField(com.belnevo.server.internal.Data.DataField netObject) {
		nativeDataField = netObject;
		// A null native field fails here with NullPointerException; the back-link makes
		// DataField.Resolver return this wrapper for the native field from now on.
		nativeDataField.mApiObject = this;
	}

	@Override
	public boolean equals(Object obj) {
		// Null and non-DataField objects give false; otherwise the native fields decide through
		// Equals.
		DataField right = obj instanceof DataField ? (DataField)obj : null;
		if (right == null) return false;
		return this.nativeDataField.Equals((com.belnevo.server.internal.Data.DataField)right.nativeDataField);
	}

	/**
	 * Maps between DataField wrappers and native fields for the whole file; the other resolvers
	 * and the converters used above rely on it for every field conversion.
	 */
	public static class Resolver implements ObjectResolver {
		private static ObjectResolver resolverInstance = null;

		public static void init() {
			// Pairs DataField with the native DataField class in ResolverRegistry.
			ResolverRegistry.register(DataField.class, com.belnevo.server.internal.Data.DataField.class);
		}

		public static Object getNETObject(Object apiObject) {
			if (apiObject == null) return null;
			// Dispatches on the eight concrete field wrappers; a DataField subclass not among
			// them, or any non-DataField object, throws IllegalArgumentException.
			if (apiObject instanceof BooleanDataField) return BooleanDataField.Resolver.getNETObject(apiObject);
			else 
			if (apiObject instanceof CountDataField) return CountDataField.Resolver.getNETObject(apiObject);
			else 
			if (apiObject instanceof DateTimeDataField) return DateTimeDataField.Resolver.getNETObject(apiObject);
			else 
			if (apiObject instanceof ImageDataField) return ImageDataField.Resolver.getNETObject(apiObject);
			else 
			if (apiObject instanceof NumericDataField) return NumericDataField.Resolver.getNETObject(apiObject);
			else 
			if (apiObject instanceof ReferenceDataField) return ReferenceDataField.Resolver.getNETObject(apiObject);
			else 
			if (apiObject instanceof StringDataField) return StringDataField.Resolver.getNETObject(apiObject);
			else 
			if (apiObject instanceof TimeSpanDataField) return TimeSpanDataField.Resolver.getNETObject(apiObject);
			else throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject) {
			if (netObject == null) return null;
			// The linked wrapper is returned before any type test, so a field wrapped once never
			// reaches the dispatch again.
			if (netObject instanceof com.belnevo.server.internal.Data.DataField && ((com.belnevo.server.internal.Data.DataField)netObject).mApiObject != null) return ((com.belnevo.server.internal.Data.DataField)netObject).mApiObject;
			// Otherwise the native class picks the subtype resolver that builds the wrapper; an
			// unlisted native class throws IllegalArgumentException.
			if (netObject instanceof com.belnevo.server.internal.Data.BooleanDataField) return BooleanDataField.Resolver.getAPIObject(netObject);
			else
			if (netObject instanceof com.belnevo.server.internal.Data.CountDataField) return CountDataField.Resolver.getAPIObject(netObject);
			else
			if (netObject instanceof com.belnevo.server.internal.Data.DateTimeDataField) return DateTimeDataField.Resolver.getAPIObject(netObject);
			else
			if (netObject instanceof com.belnevo.server.internal.Data.ImageDataField) return ImageDataField.Resolver.getAPIObject(netObject);
			else
			if (netObject instanceof com.belnevo.server.internal.Data.NumericDataField) return NumericDataField.Resolver.getAPIObject(netObject);
			else
			if (netObject instanceof com.belnevo.server.internal.Data.ReferenceDataField) return ReferenceDataField.Resolver.getAPIObject(netObject);
			else
			if (netObject instanceof com.belnevo.server.internal.Data.StringDataField) return StringDataField.Resolver.getAPIObject(netObject);
			else
			if (netObject instanceof com.belnevo.server.internal.Data.TimeSpanDataField) return TimeSpanDataField.Resolver.getAPIObject(netObject);
			else throw new IllegalArgumentException();
		}

		/**
		 * Instance forms of the static conversions, which let the list and enumerable converters
		 * call this resolver through the ObjectResolver interface.
		 */
		public Object getNetObject(Object apiObject) {
			return getNETObject(apiObject);
		}

		public Object getApiObject(Object netObject) {
			return getAPIObject(netObject);
		}

		public static ObjectResolver getResolver() {
			// Created on the first call and reused; GetGroupExpressionArgs hands this instance to
			// toNETEnumerable to convert each field.
			if (resolverInstance == null) resolverInstance = new Resolver();
			return resolverInstance;
		}
	}
}
