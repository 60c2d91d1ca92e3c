package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DataField;
import com.belnevo.server.data.DataFieldCollection;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Date;
import java.util.List;

/// <summary>
/// Represents a leaf operand whose value is a variable date time.
/// </summary>
public final class VariableDateTimeLeaf implements ILeafOperand , IOperand , IOperand_1<Date> {	
	/// <summary>
	/// Specifies the date types.
	/// </summary>
	public enum VariableDateType {
		/// <summary>
		/// Specifies today.
		/// </summary>
		TODAY(0),
		/// <summary>
		/// Specifies now.
		/// </summary>
		NOW(1),
		/// <summary>
		/// Specifies a fixed date time.
		/// </summary>
		FIXED(2);
		/**
		 * The integer the internal leaf stores for this constant: TODAY is 0, NOW is 1 and FIXED
		 * is 2. Resolver.getEnumValue matches on it, so these numbers must stay unique.
		 */
		public int getUnderlyingValue() {
			return m_enumValue;
		}
		VariableDateType(int enumValue){
			this.m_enumValue = enumValue;
		}
		private final int m_enumValue;
		public static class Resolver implements ObjectResolver {
			public static void init() {
				// Registers this enum against its internal Underlying type in the shared registry
				// that the conversions use.
				ResolverRegistry.register(VariableDateType.class, com.belnevo.server.internal.Data.Expressions.VariableDateTimeLeaf.VariableDateType.Underlying.class);
			};
			/**
			 * Converts to c# object
			 *
			 * @param o the object to convert
			 * @return the c# object
			 */
			public static Object getNETObject(Object o) {
				if (o == null) {
					return null;
				}

				// Returns the int value. Anything other than a VariableDateType fails here with a
				// ClassCastException.
				return toUnderlyingValue(o);
			}
			/**
			 * Converts to java object
			 *
			 * @param o the object to convert
			 * @return the java object
			 */
			public static Object getAPIObject(Object o) {
				if (o == null) {
					return null;
				}

				// Expects a boxed Integer. An unknown number makes getEnumValue throw.
				return getEnumValue((Integer) o);
			}
			/** {@inheritDoc} */
			@Override
			public Object getNetObject(Object o) {
				return getNETObject(o);
			}
			/** {@inheritDoc} */
			@Override
			public Object getApiObject(Object o) {
				return getAPIObject(o);
			}
			private static ObjectResolver resolver = null;
			/**
			 * Returns resolver
			 *
			 * @return the resolver
			 */
			public static ObjectResolver getResolver() {
				if(resolver == null) {
					resolver = new Resolver();
				}
				return resolver;
			}
			public static VariableDateType getEnumValue(int value) {
				// Scans the three constants in order; for example, 2 yields FIXED.
				for (VariableDateType c : VariableDateType.values()) {
					if (c.getUnderlyingValue() == value) {
						return c;
					}
				}

				// Reached when no constant has this value, for example 3 or -1.
				throw new IllegalArgumentException();
			}
			public static int toUnderlyingValue(Object value) {
				return ((VariableDateType)value).getUnderlyingValue();
			}
		}
	}
	/// <summary>
	/// Specifies the direction.
	/// </summary>
	public enum OffsetDirection {
		/// <summary>
		/// Specifies in the future.
		/// </summary>
		FUTURE(0),
		/// <summary>
		/// Specifies in the past.
		/// </summary>
		PAST(1);
		/**
		 * The stored value of this direction: FUTURE is 0 and PAST is 1.
		 */
		public int getUnderlyingValue() {
			return m_enumValue;
		}
		OffsetDirection(int enumValue){
			this.m_enumValue = enumValue;
		}
		private final int m_enumValue;
		public static class Resolver implements ObjectResolver {
			public static void init() {
				ResolverRegistry.register(OffsetDirection.class, com.belnevo.server.internal.Data.Expressions.VariableDateTimeLeaf.OffsetDirection.Underlying.class);
			};
			/**
			 * Converts to c# object
			 *
			 * @param o the object to convert
			 * @return the c# object
			 */
			public static Object getNETObject(Object o) {
				if (o == null) {
					return null;
				}

				return toUnderlyingValue(o);
			}
			/**
			 * Converts to java object
			 *
			 * @param o the object to convert
			 * @return the java object
			 */
			public static Object getAPIObject(Object o) {
				if (o == null) {
					return null;
				}

				// Expects a boxed Integer such as 1 for PAST. Any other number makes getEnumValue
				// throw.
				return getEnumValue((Integer) o);
			}
			/** {@inheritDoc} */
			@Override
			public Object getNetObject(Object o) {
				return getNETObject(o);
			}
			/** {@inheritDoc} */
			@Override
			public Object getApiObject(Object o) {
				return getAPIObject(o);
			}
			private static ObjectResolver resolver = null;
			/**
			 * Returns resolver
			 *
			 * @return the resolver
			 */
			public static ObjectResolver getResolver() {
				if(resolver == null) {
					resolver = new Resolver();
				}
				return resolver;
			}
			public static OffsetDirection getEnumValue(int value) {
				for (OffsetDirection c : OffsetDirection.values()) {
					if (c.getUnderlyingValue() == value) {
						return c;
					}
				}

				// Reached for any value other than 0 or 1.
				throw new IllegalArgumentException();
			}
			public static int toUnderlyingValue(Object value) {
				return ((OffsetDirection)value).getUnderlyingValue();
			}
		}
	}
	/*internal*/ protected com.belnevo.server.internal.Data.Expressions.VariableDateTimeLeaf netLeaf = null;
	
	/*internal*/ public VariableDateTimeLeaf(com.belnevo.server.internal.Data.Expressions.VariableDateTimeLeaf netLeaf) {
		this.netLeaf = netLeaf;
		// Links the internal leaf back to this wrapper, so Resolver.getAPIObject returns this same
		// instance instead of building a new one. A null netLeaf fails here with a
		// NullPointerException.
		this.netLeaf.mApiObject = this;
	}
	/** {@inheritDoc} */
	@Override
	public String toString() {
	return this.netLeaf.ToString();
	}
	/** {@inheritDoc} */
	@Override
	public boolean equals(Object obj) {			
		// Only another VariableDateTimeLeaf can be equal; null and other types give false.
		final VariableDateTimeLeaf other = obj instanceof VariableDateTimeLeaf ? (VariableDateTimeLeaf) obj : null;
		if (other == null) {
			return false;
		}
	// Equality is decided by the internal leaves, not by wrapper identity.
	return this.netLeaf.Equals(other.netLeaf);
	}
	/** {@inheritDoc} */
	@Override
	public int hashCode() {
		// Equality is decided by the internal leaves, so their hash is used.
		return this.netLeaf.hashCode();
	}
	
	/// <summary>
	/// Initializes a new instance of the <c>VariableDateTimeLeaf</c> class.
	/// </summary>
	public VariableDateTimeLeaf() {
		// Each new wrapper owns a fresh internal leaf, and the delegating constructor sets the
		// back reference.
		this(new com.belnevo.server.internal.Data.Expressions.VariableDateTimeLeaf());
	}

	/// <summary>
	/// Gets the children of this object.
	/// </summary>
	public IOperand[] getChildren() {
		// Each internal operand is converted through the resolver. The result keeps the same
		// length and order.
		final com.belnevo.server.internal.Data.Expressions.IOperand[] netRetVal = this.netLeaf.getOperands();
		IOperand[] retVal = new IOperand[netRetVal.length];
		for (int i = 0; i < netRetVal.length; ++i) {
			retVal[i] = (IOperand)IOperand.Resolver.getAPIObject(netRetVal[i]);
		}
		return retVal;
	}



	/// <summary>
	/// Gets the data field.
	/// </summary>
	/// <returns>
	/// The data field.
	/// </returns>
	public DataField getILeafOperand_DataField() {
		return (DataField)DataField.Resolver.getAPIObject(this.netLeaf.getField());
	}

	/// <summary>
	/// Gets or sets the date type.
	/// </summary>
	/// <returns>
	/// The date type.
	/// </returns>
	public VariableDateType getDateType() {
		// Throws IllegalArgumentException if the internal leaf holds a number outside 0 to 2.
		return VariableDateType.Resolver.getEnumValue(this.netLeaf.getDateType());
	}
	public void setDateType(VariableDateType value) {
		// Null has no stored value, so it is rejected. Use resetDateType to return to the default.
		if (value == null) { throw new IllegalArgumentException(); }
		this.netLeaf.setDateType(value.getUnderlyingValue());
	}

	/// <summary>
	/// Gets or sets the direction.
	/// </summary>
	public OffsetDirection getDirection() {
		// Throws IllegalArgumentException if the internal direction is neither 0 nor 1.
		return OffsetDirection.Resolver.getEnumValue(this.netLeaf.getDirection());
	}
	public void setDirection(OffsetDirection value) {
		// Null is rejected. Use resetDirection to return to the default.
		if (value == null) { throw new IllegalArgumentException(); }
		this.netLeaf.setDirection(value.getUnderlyingValue());
	}

	/// <summary>
	/// Gets or sets the date time offset.
	/// </summary>
	public DateTimeSpan getOffset() {
		return (DateTimeSpan)DateTimeSpan.Resolver.getAPIObject(this.netLeaf.getOffset());
	}
	public void setOffset(DateTimeSpan value) {
		this.netLeaf.setOffset((com.belnevo.server.internal.Data.Expressions.DateTimeSpan)DateTimeSpan.Resolver.getNETObject(value));
	}

	/// <summary>
	/// Gets or sets the parent of the object.
	/// </summary>
	/// <returns>
	/// An object that derives from <c>IOperand</c>.
	/// </returns>
	public IOperand getParent() {
		return (IOperand)IOperand.Resolver.getAPIObject(this.netLeaf.getParent());
	}
	public void setParent(IOperand value) {
		this.netLeaf.setParent((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(value));
	}

	/// <summary>
	/// Gets the key identifying this object.
	/// </summary>
	/// <returns>
	/// The key identifying this object.
	/// </returns>
	public String getID() {
		return this.netLeaf.getID();
	}

	/// <summary>
	/// Gets the value of the leaf.
	/// </summary>
	/// <returns>
	/// The value of the leaf.
	/// </returns>
	public Object getILeafOperand_Value() {
		return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(this.netLeaf.getValue());
	}


	/// <summary>
	/// Adds an operand to this expression.
	/// </summary>
	/// <param name="operand"> The operand to add. </param>
	public void addChild(IOperand operand) {
		this.netLeaf.addOperand((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(operand));
	}

	/// <summary>
	/// Indicates whether the given <c>DataField</c> is used within this expression.
	/// </summary>
	/// <param name="field"> The <c>DataField</c> to find.</param>
	/// <returns>
	/// <c>true</c> if <c>DataField</c> is used within this expression. <c>false</c> if 
	/// <c>DataField</c> is not used within this expression.
	/// </returns>
	public boolean containsDataField(DataField field) {
		return this.netLeaf.usesField((com.belnevo.server.internal.Data.DataField)DataField.Resolver.getNETObject(field));
	}

	/// <summary>
	/// Indicates whether the <c>DataField</c> with the given name is used within this expression.
	/// </summary>
	/// <param name="name"> The name of the <c>DataField</c> to find.</param>
	/// <returns>
	/// <c>true</c> if <c>DataField</c> is used within this expression. <c>false</c> if 
	/// <c>DataField</c> is not used within this expression.
	/// </returns>
	public boolean containsDataField(String name) {
		return this.netLeaf.usesField(com.belnevo.server.internal.Data.DataField.createReference(name));
	}

	/// <summary>
	/// Indicates whether the <c>DataField</c> of the given leaf value is used within this expression.
	/// </summary>
	/// <param name="parameter"> The leaf value whose <c>DataField</c> to find.</param>
	/// <returns>
	/// <c>true</c> if <c>DataField</c> is used within this expression. <c>false</c> if 
	/// <c>DataField</c> is not used within this expression.
	/// </returns>
	public boolean containsDataField(LeafOperand.LeafValue parameter) {
		return this.netLeaf.usesField(com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue.dataFieldOf((com.belnevo.server.internal.Data.Expressions.LeafOperand.LeafValue)LeafOperand.LeafValue.Resolver.getNETObject(parameter)));
	}

	
	/// <summary>
	/// Calls a formatter that visits this object and its children.
	/// </summary>
	/// <param name="value"> The formatter used to visit this object.</param>
	public<T> T format (IFormatter<T> value) {
		return (T)com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(this.netLeaf.format((com.belnevo.server.internal.Data.Expressions.IFormatter)IFormatter.Resolver.getNETObject(value)));
	}

	/// <summary>
	/// Gets the data fields used by this object and all its children.
	/// </summary>
	public List<DataField> getDataFields() {
		return (List<DataField>)IList.Resolver.toApiList(this.netLeaf.getFields(),DataField.Resolver.getResolver());
	}

	/// <summary>
	/// Returns this leaf node value as a <c>Date</c> value.
	/// </summary>
	/// <param name="value"> The value to convert.</param>
	/// <returns>
	/// The value typed as <c>Date</c>.
	/// </returns>
	public Date getTypedValue(Object value) {
		// The argument is converted to its internal form, the internal leaf computes the date, and
		// the result is converted back to a Date.
		return (Date)DateTime.Resolver.getAPIObject(this.netLeaf.getDateTime(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value)));
	}

	/// <summary>
	/// Returns this leaf node value as a comparable value.
	/// </summary>
	/// <param name="value"> The value to convert.</param>
	/// <returns>
	/// The comparable value.
	/// </returns>
	public Comparable getValue(Object value) {
		// Comparison uses the internal sort key, not the Date returned by getTypedValue.
		return IComparable.Resolver.getAPIObject(this.netLeaf.getSortKey(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value)));
	}


	/// <summary>
	/// Removes an operand from this expression.
	/// </summary>
	/// <param name="operand">The operand to remove. </param>
	public void removeChild(IOperand operand) {
		this.netLeaf.removeOperand((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(operand));
	}

	/// <summary>
	/// Replaces an operand used by this expression.
	/// </summary>
	/// <param name="removeOperand"> The operand to replace.</param>
	/// <param name="replaceOperand"> The replacement operand.</param>
	public void replaceChild(IOperand removeOperand, IOperand replaceOperand) {
		// The internal replaceOperand takes the operand to remove first and its replacement second.
		this.netLeaf.replaceOperand((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(removeOperand), (com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(replaceOperand));
	}

	/// <summary>
	/// Resets the <c>DateType</c> to its default.
	/// </summary>
	public void resetDateType() {
		this.netLeaf.resetDateType();
	}

	/// <summary>
	/// Resets the <c>Direction</c> to the default <c>Direction</c>.
	/// </summary>
	public void resetDirection() {
		this.netLeaf.resetDirection();
	}

	/// <summary>
	/// Updates the data fields of this expression using the given <c>DataFieldCollection</c>.
	/// </summary>
	/// <param name="dataFields"> The <c>DataFieldCollection</c> to use.</param>
	public void updateDataFields(DataFieldCollection dataFields) {
		this.netLeaf.collectFields((com.belnevo.server.internal.Data.DataFieldCollection)DataFieldCollection.Resolver.getNETObject(dataFields));
	}

	public static class Resolver implements ObjectResolver {
		public static void init() {
			ResolverRegistry.register(VariableDateTimeLeaf.class, com.belnevo.server.internal.Data.Expressions.VariableDateTimeLeaf.class);
		};
		/**
		 * Converts to c# object
		 *
		 * @param o the object to convert
		 * @return the c# object
		 */
		public static Object getNETObject(Object o) {
			if (o == null) {
				return null;
			}

			// Only VariableDateTimeLeaf wrappers convert; any other type throws
			// IllegalArgumentException.
			if (o instanceof VariableDateTimeLeaf) {
				return ((VariableDateTimeLeaf)o).netLeaf;
			} else {
				throw new IllegalArgumentException();
			}
		}
		/**
		 * Converts to java object
		 *
		 * @param o the object to convert
		 * @return the java object
		 */
		public static Object getAPIObject(Object o) {
			if (o == null) {
				return null;
			}

			// Reuses the wrapper already linked to this internal leaf, so repeated conversions
			// return the same Java object.
			if (o instanceof com.belnevo.server.internal.Data.Expressions.VariableDateTimeLeaf && ((com.belnevo.server.internal.Data.Expressions.VariableDateTimeLeaf)o).mApiObject != null) {
				return ((com.belnevo.server.internal.Data.Expressions.VariableDateTimeLeaf)o).mApiObject;
			} else if (o instanceof com.belnevo.server.internal.Data.Expressions.VariableDateTimeLeaf) {
				// No wrapper exists yet. The constructor links the new one, so later calls take
				// the branch above.
				return new VariableDateTimeLeaf((com.belnevo.server.internal.Data.Expressions.VariableDateTimeLeaf)o);
			} else {
				throw new IllegalArgumentException();
			}
		}
		/** {@inheritDoc} */
		@Override
		public Object getNetObject(Object o) {
			return getNETObject(o);
		}
		/** {@inheritDoc} */
		@Override
		public Object getApiObject(Object o) {
			return getAPIObject(o);
		}
		private static ObjectResolver resolver = null;
		/**
		 * Returns resolver
		 *
		 * @return the resolver
		 */
		public static ObjectResolver getResolver() {
			// Created on first use and reused afterwards.
			if(resolver == null) {
				resolver = new Resolver();
			}
			return resolver;
		}
	}
	static {
		// Registers the type mapping when the class loads, before any conversion goes through the
		// registry.
		Resolver.init();
	}
}
