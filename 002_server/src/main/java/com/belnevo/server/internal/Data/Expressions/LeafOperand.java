/*
 * Implements the leaf node of an expression tree. A LeafOperand holds one LeafValue, which either
 * carries a fixed constant or points at a DataField read from a data row. Evaluation runs evaluate
 * → getSortKey → LeafValue.resolve, and a missing or non-comparable result becomes the default of
 * the output type. Both classes keep a PropertyFlagSet addressed by the constants in their Indexes
 * classes. The operand's flag work (capture, restore, build, attach) reaches its LeafValue through
 * a one-slot ContainerSet, and the LeafValue factories pick a concrete subclass from the runtime
 * type of the value or field.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.BooleanDataField;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.server.internal.Data.TimeSpanDataField;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyPersistence;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ComparableHelper;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.DataRowMarker;
import com.belnevo.sfxnet.internal.ObjectHelper;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.ValueConverter;

/**
 * A leaf has no child operands, so getOperands returns null and addOperand, removeOperand and
 * replaceOperand do nothing. The parent is a plain back-reference, set through setParent and
 * restored by readState.
 */
public abstract class LeafOperand<TOutput, TDataField extends DataField> extends com.belnevo.sfxnet.System.Object implements ILeafOperand, IOperand, IOperand_1<TOutput>, IPersistable, IPropertyManagerContainer
{
	private IOperand parent = null;
	
	/**
	 * Null means the leaf has no value, and getField, getSortKey and evaluate then yield null or
	 * the default.
	 */
	private LeafValue<TOutput, TDataField> value = null;
	
	private PropertyFlagSet propertyManager;
	
	/**
	 * Persistence keys indexed by LeafOperandIndexes; the same index addresses each property's
	 * flag in propertyManager.
	 */
	private static String[] g_PropertyNames;
	static
	{
		g_PropertyNames = new String[2];
		g_PropertyNames[LeafOperandIndexes.Value] = "Value";
		g_PropertyNames[LeafOperandIndexes.PARENT_INDEX] = "Parent";
	}
	
	protected LeafOperand()
	{
		this.propertyManager  = new PropertyFlagSet();
		// Registers the property names with the flag set, and every later flag call names a
		// property by its index into g_PropertyNames.
		this.propertyManager.initialize(g_PropertyNames, new int[] { 1 });
	}

	public IOperand [] getOperands ()
	{
		// Null rather than an empty array, because a leaf has no children.
		return null;
	}
	
	public DataField getField ()
	{
		// Null when there is no LeafValue, and also when the LeafValue holds a fixed constant
		// instead of a field.
		return LeafValue.dataFieldOf(getLeafValue());
	}
	
	@Override
	public IOperand getParent ()
	{
		return parent;
	}
	
	@Override
	public void setParent (IOperand value)
	{
		// Assigned directly, unlike setValue, which routes through the flag set.
		parent = value;
	}
	
	public com.belnevo.sfxnet.System.Object getValue ()
	{
		// Resolves without a row. For a fixed value this yields the constant, but a field-backed
		// LeafValue rejects the null row with ArgumentNullException.
		return (com.belnevo.sfxnet.System.Object) getSortKey(null);
	}
	
	public String getID ()
	{
		return "Leaf";
	}
	
	public LeafValue<TOutput, TDataField> getLeafValue ()
	{
		return value;
	}
	
	public void setValue (LeafValue<TOutput, TDataField> value)
	{
		// Passes the new value through setFlaggedValue under the Value index and stores what it
		// returns; readState's reset path uses setChangedValue instead.
		LeafOperand.this.value = (LeafValue<TOutput, TDataField>) propertyManager.setFlaggedValue(value, LeafOperandIndexes.Value);
	}
	
	/**
	 * No-op because leaves take no children. removeOperand and replaceOperand are no-ops for the same
	 * reason.
	 */
	public void addOperand (IOperand operand)
	{
	}
	
	public boolean usesField (DataField field)
	{
		// Reference comparison, so a different DataField instance with the same ID does not count
		// as used.
		return field == getField();
	}
	
	@Override
	public <T> T format (IFormatter<T> formatter)
	{
		// Double dispatch: the formatter chooses its leaf handling through formatLeaf.
		return formatter.formatLeaf(this);
	}
	
	public IList<DataField> getFields ()
	{
		// Holds zero or one field, since a leaf refers to at most one.
		List<DataField> fields = new List<DataField>();
		if (getField() != null)
		{
			fields.add(getField());
		}
		
		return fields;
	}
	
	private PropertyFlagSet.ContainerSet createState ()
	{
		// Wraps the current LeafValue at index Value so flag operations on the operand reach the
		// child. It is rebuilt on each call and therefore always sees the value set last.
		PropertyFlagSet.ContainerSet handle = new PropertyFlagSet.ContainerSet(1);
		handle.addContainer(getLeafValue(), LeafOperandIndexes.Value);
		return handle;
	}
	
	public TOutput evaluate (com.belnevo.sfxnet.System.Object dataRow)
	{
		TOutput value = null;
		com.belnevo.sfxnet.System.Object sortKey = (com.belnevo.sfxnet.System.Object) getSortKey(dataRow);
		// A null key covers three cases: no LeafValue, a resolve result of null or DataRowMarker,
		// and a resolved value that is not IComparable. Each of these yields the default of the
		// first type argument.
		if (com.belnevo.sfxnet.System.Object.op_Equality(sortKey, null))
		{
			value = (TOutput) ObjectHelper.defaultOfTypeArgument(this, 0);
		}
		else
		{
			value = (TOutput) ValueConverter.fromNet(sortKey);
		}
		
		return value;
	}
	
	public IComparable getSortKey (com.belnevo.sfxnet.System.Object dataRow)
	{
		IComparable comparable = null;
		if (getLeafValue() == null)
		{
			comparable = null;
		}
		else
		{
			// Throws ArgumentNullException when the LeafValue is field-backed and dataRow is null.
			Object sortKey = getLeafValue().resolve(dataRow);
			if (sortKey instanceof IComparable)
			{
				comparable = (IComparable) ((sortKey instanceof IComparable) ? sortKey : null);
			}
			else
			{
				comparable = null;
			}
			
		}
		
		return comparable;
	}
	
	protected void readState (IPersistReader reader)
	{
		// Flags are read before any property because shouldRead consults them for each property
		// below.
		propertyManager.readFlags(reader);
		boolean flag = (reader.getStyle() & 2) != 0;
		// When style bit 1 is clear, a property not found in the stream is reset: Value and Parent
		// both become null.
		boolean flag2 = (reader.getStyle() & 1) == 0;
		boolean flag3 = false;
		if (propertyManager.shouldRead(reader, LeafOperandIndexes.Value))
		{
			// The expected type is the concrete LeafValue subclass that valueClassFor derives from
			// this operand's type argument.
			IPersistReader.ObjectProperty readItem = new IPersistReader.ObjectProperty(LeafOperand.g_PropertyNames[LeafOperandIndexes.Value], value, Type.fromClass(LeafValue.valueClassFor(this)), flag3);
			com.belnevo.sfxnet.System.Object value = reader.readObjectProperty(readItem);
			// readObjectProperty reports through the item's flag whether the property was found,
			// and only a found value is applied.
			flag3 = readItem.flag;
			LeafValue<TOutput, TDataField> leafValue = (LeafValue<TOutput, TDataField>) value;
			if (flag3)
			{
				setValue(leafValue);
			}
		}

		if (flag2 && !flag3)
		{
			this.value = (LeafValue<TOutput, TDataField>) propertyManager.setChangedValue(LeafOperandIndexes.Value, null);
		}

		boolean flag4 = false;
		if (propertyManager.shouldRead(reader, LeafOperandIndexes.PARENT_INDEX))
		{
			// No expected type is given for the parent.
			IPersistReader.ObjectProperty readItem2 = new IPersistReader.ObjectProperty(LeafOperand.g_PropertyNames[LeafOperandIndexes.PARENT_INDEX], (com.belnevo.sfxnet.System.Object) getParent(), null, flag4);
			com.belnevo.sfxnet.System.Object value2 = reader.readObjectProperty(readItem2);
			flag4 = readItem2.flag;
			IOperand iOperand = (IOperand) value2;
			if (flag4)
			{
				setParent(iOperand);
			}
		}

		if (flag2 && !flag4)
		{
			// Parent is cleared with setParent, while Value above is cleared through
			// setChangedValue.
			setParent(null);
		}
	}
	
	protected void onBuildProperties (OperandCursor<TOutput, TDataField> operandCursor)
	{
		// Writes this operand's own flags at (level, index), then clears the cursor's result flags
		// before the child is asked for its state.
		propertyManager.writeState(operandCursor.node, operandCursor.level, operandCursor.index);
		operandCursor.removed = false;
		operandCursor.changed = operandCursor.removed;
		// The child is visited one level deeper starting at index 0 and receives the caller's
		// skipped flag.
		PropertyFlagSet.ContainerSet.VisitState propertyBuilderContext = new PropertyFlagSet.ContainerSet.VisitState(propertyManager, operandCursor.node, operandCursor.level + 1, 0, operandCursor.skipped, operandCursor.changed, operandCursor.removed);
		createState().collectChanges(propertyBuilderContext);
		// The cursor's results now come only from the LeafValue container: changed from hasChanges
		// and removed from isPartial.
		operandCursor.changed = propertyBuilderContext.hasChanges;
		operandCursor.removed = propertyBuilderContext.isPartial;
	}
	
	protected void onAttachProperties (BinaryReader node, int level, int propertyIndex, boolean overriden)
	{
		// Reads this operand's flags from the node if present, then passes the node to the child
		// LeafValue one level deeper at index 0, mirroring onBuildProperties.
		propertyManager.readIfPresent(node, level, propertyIndex);
		createState().writeAll(propertyManager, node, level + 1, 0, overriden);
	}
	
	protected void writeState (IPersistWriter writer)
	{
		// Flags are written first so the reader can apply shouldRead before the properties. Value
		// is written only when shouldWrite allows it and is declared as LeafValue; Parent is
		// written every time, with no declared type.
		propertyManager.writeFlags(writer);
		boolean flag = (writer.getStyle() & 2) != 0;
		if (propertyManager.shouldWrite(writer, LeafOperandIndexes.Value))
		{
			writer.writeObject(LeafOperand.g_PropertyNames[LeafOperandIndexes.Value], value, Type.fromClass(LeafValue.class));
		}

		writer.writeObject(LeafOperand.g_PropertyNames[LeafOperandIndexes.PARENT_INDEX], (com.belnevo.sfxnet.System.Object) getParent(), null);
	}
	
	@Override
	public void collectFields (DataFieldCollection fields)
	{
		if (getField() != null)
		{
			// Rebinds the leaf to the collection's field with the same ID by replacing the
			// LeafValue with a new field-backed one. If the collection returns null, ofField
			// yields null and the leaf loses its value. Fixed-value leaves are left untouched.
			setValue(LeafValue.<TOutput, TDataField>ofField((TDataField) fields.getField(getField().getID())));
		}
		
	}
	
	public void readFrom (IPersistReader reader)
	{
		readState(reader);
	}
	
	public void writeTo (IPersistWriter writer)
	{
		writeState(writer);
	}
	
	public void reset ()
	{
		// reset commits the flag state of the operand and its LeafValue through commitAll, while
		// flush resets it through resetAll.
		capture();
	}
	
	public void flush ()
	{
		restore();
	}
	
	public void addEntry (IPropertyManagerContainer.NodeState context)
	{
		// Copies the context into a cursor and builds properties. It then maps the cursor's
		// changed result onto the context's selected field and its removed result onto visible.
		OperandCursor<TOutput, TDataField> operandCursor = new OperandCursor<TOutput, TDataField>(context.node, context.level, context.index, context.expanded, context.selected, context.visible);
		onBuildProperties(operandCursor);
		context.selected = operandCursor.changed;
		context.visible = operandCursor.removed;
	}
	
	/**
	 * Read-side counterpart of addEntry.
	 */
	public void setEntry (BinaryReader node, int level, int propertyIndex, boolean overriden)
	{
		onAttachProperties(node, level, propertyIndex, overriden);
	}
	
	protected void capture ()
	{
		createState().commitAll(propertyManager);
	}
	
	protected void restore ()
	{
		createState().resetAll(propertyManager);
	}
	
	@Override
	public void removeOperand (IOperand operand)
	{
	}
	
	@Override
	public void replaceOperand (IOperand operandLeft, IOperand operandRight)
	{
	}
	
	@Override
	public String ToString()
	{
		// Without a LeafValue, falls back to the base representation.
		if (getLeafValue() == null)
		{
			return super.ToString();
		}
		return getLeafValue().ToString();
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom (com.belnevo.sfxnet.System.Object obj)
	{
		// Shares the parent and the LeafValue with the source by reference. The source's flag
		// state is copied into this instance's existing propertyManager, which must already be
		// non-null.
		super._shallowCopyFrom((LeafOperand) obj);
		this.parent = ((LeafOperand) obj).parent;
		this.value = ((LeafOperand) obj).value;
		this.propertyManager.copyFrom(((LeafOperand) obj).propertyManager);
		return this;
	}
	
	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		reinitialize();
	}
	
	public void reinitialize()
	{
		// Swaps in a fresh PropertyFlagSet; _initializeValueTypeFields calls this after the base
		// class has initialised its own fields.
		this.propertyManager = new PropertyFlagSet();
	}
	
	public static <TOutput, TDataField extends DataField> Assembly GetAssembly()
    {
        // Returns a new assembly object on every call, and each nested class repeats the same
        // method.
        return new BelneVo_WebForms_Data_8();
    }
	
	/**
	 * Each constant indexes both g_PropertyNames and the flags in propertyManager, so both must
	 * stay below the array length of 2.
	 */
	static final class LeafOperandIndexes<TOutput, TDataField extends DataField> extends com.belnevo.sfxnet.System.Object
	{
		public static final int PARENT_INDEX = 1;
		
		public static final int Value = 0;
		
		private LeafOperandIndexes ()
		{
		}
		
		public static <TOutput, TDataField extends DataField> Assembly GetAssembly()
	    {
	        return new BelneVo_WebForms_Data_8();
	    }
	}
	
	/**
	 * Holds either a fixed constant in fixedValue or a reference in dataField. resolve uses the
	 * field whenever one is set and ignores fixedValue. The static factories create instances and
	 * pick a concrete subclass so the type arguments are fixed.
	 */
	public static class LeafValue<TOutput, TDataField extends DataField> extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer
	{
		private TDataField dataField = null;
		
		private TOutput fixedValue = null;
		
		private PropertyFlagSet propertyManager;
		
		private static String[] g_PropertyNames;
		static
		{
			g_PropertyNames = new String[2];
			g_PropertyNames[LeafValueIndexes.FIXED_VALUE_INDEX] = "FixedValue";
			g_PropertyNames[LeafValueIndexes.DATA_FIELD_INDEX] = "DataField";
		}
		
		public LeafValue ()
		{
			this.propertyManager  = new PropertyFlagSet();
			// Registers both property names, and fixedValue starts as the default of the first
			// type argument.
			this.propertyManager.initialize(g_PropertyNames, new int[] { 0, 1 });
			fixedValue = (TOutput) ObjectHelper.defaultOfTypeArgument(this, 0);
		}
		
		private TDataField getDataField ()
		{
			return dataField;
		}
		
		private void setDataField (TDataField value)
		{
			dataField = value;
		}
		
		private TOutput getFixedValue ()
		{
			return fixedValue;
		}
		
		private void setFixedValue (TOutput value)
		{
			Object value1 = value;
			// Routed through setFlaggedValue under FIXED_VALUE_INDEX, and the stored value is what
			// the flag set returns.
			fixedValue = (TOutput) propertyManager.setFlaggedValue(value1, LeafValueIndexes.FIXED_VALUE_INDEX);
		}
		
		private void readFields (IPersistReader reader)
		{
			// A second pass over the same two properties, run after readState's
			// PropertyPersistence pass, that applies found values through the setters.
			// FIXED_VALUE_INDEX (0) and DATA_FIELD_INDEX (1) are also passed as type-argument
			// positions.
			IPersistReader.ObjectProperty readItem = new IPersistReader.ObjectProperty(LeafValue.g_PropertyNames[LeafValueIndexes.FIXED_VALUE_INDEX], ValueConverter.toNet(getFixedValue()), ObjectHelper.typeArgument(this, LeafValueIndexes.FIXED_VALUE_INDEX), false);
			com.belnevo.sfxnet.System.Object value = reader.readObjectProperty(readItem);
			boolean flag = readItem.flag;
			Object value2 = ValueConverter.fromNet(value);
			if (flag)
			{
				setFixedValue((TOutput) value2);
			}

			IPersistReader.ObjectProperty readItem2 = new IPersistReader.ObjectProperty(LeafValue.g_PropertyNames[LeafValueIndexes.DATA_FIELD_INDEX], getDataField(), ObjectHelper.typeArgument(this, LeafValueIndexes.DATA_FIELD_INDEX), false);
			com.belnevo.sfxnet.System.Object value3 = reader.readObjectProperty(readItem2);
			boolean flag2 = readItem2.flag;
			TDataField tDataField = (TDataField) value3;
			if (flag2)
			{
				setDataField(tDataField);
			}
		}
		
		private void writeFields (IPersistWriter writer)
		{
			// Writes FixedValue and then DataField, the order readFields consumes.
			writer.writeObject(LeafValue.g_PropertyNames[LeafValueIndexes.FIXED_VALUE_INDEX], ValueConverter.toNet(getFixedValue()), ObjectHelper.typeArgument(this, LeafValueIndexes.FIXED_VALUE_INDEX));
			writer.writeObject(LeafValue.g_PropertyNames[LeafValueIndexes.DATA_FIELD_INDEX], getDataField(), ObjectHelper.typeArgument(this, LeafValueIndexes.DATA_FIELD_INDEX));
		}
		
		private PropertyFlagSet.ContainerSet createState ()
		{
			return null;
		}
		
		public com.belnevo.sfxnet.System.Object resolve (com.belnevo.sfxnet.System.Object dataRow)
		{
			com.belnevo.sfxnet.System.Object value = null;
			// With no field the value is a constant, returned without looking at dataRow, so a
			// null row is accepted here.
			if (getDataField() == null)
			{
				value = ValueConverter.toNet(getFixedValue());
			}
			else
			{
				if (com.belnevo.sfxnet.System.Object.op_Equality(dataRow, null))
				{
					throw new ArgumentNullException("Parameter dataRow cannot be null");
				}
				
				com.belnevo.sfxnet.System.Object sortKey = getDataField().convertValue(dataRow);
				if (!com.belnevo.sfxnet.System.Object.op_Equality(sortKey, null))
				{
					// A DataRowMarker result leaves value null, the same as a null conversion.
					if (!(sortKey instanceof DataRowMarker))
					{
						// Converts the raw field value to the type that ObjectHelper reports at
						// type-argument position 0.
						value = ComparableHelper.changeType(sortKey, ObjectHelper.typeArgument(this, LeafValueIndexes.FIXED_VALUE_INDEX));
					}
				}
				else
				{
					value = null;
				}
				
			}
			
			return value;
		}
		
		protected void readState (IPersistReader reader)
		{
			propertyManager.readFlags(reader);
			boolean flag = (reader.getStyle() & 2) != 0;
			// As in the operand, a clear style bit 1 resets any property not found: fixedValue and
			// dataField become null.
			boolean flag2 = (reader.getStyle() & 1) == 0;
			boolean flag3 = false;
			if (propertyManager.shouldRead(reader, LeafValueIndexes.FIXED_VALUE_INDEX))
			{
				Object value = fixedValue;
				PropertyPersistence.ValueContext persistState = new PropertyPersistence.ValueContext(reader, LeafValue.g_PropertyNames[LeafValueIndexes.FIXED_VALUE_INDEX], ObjectHelper.typeArgument(this, LeafValueIndexes.FIXED_VALUE_INDEX), ValueConverter.toNet(value), flag3);
				com.belnevo.sfxnet.System.Object value2 =  PropertyPersistence.readValue(persistState);
				flag3 = persistState.found;
				TOutput tOutput = (TOutput) ValueConverter.fromNet(value2);
				if (flag3)
				{
					// Assigned directly, bypassing the flagging in setFixedValue.
					fixedValue = tOutput;
				}
			}

			if (flag2 && !flag3)
			{
				fixedValue = null;
			}

			boolean flag4 = false;
			if (propertyManager.shouldRead(reader, LeafValueIndexes.DATA_FIELD_INDEX))
			{
				TDataField dataField = (TDataField) getDataField();
				PropertyPersistence.ValueContext persistState2 = new PropertyPersistence.ValueContext(reader, LeafValue.g_PropertyNames[LeafValueIndexes.DATA_FIELD_INDEX], ObjectHelper.typeArgument(this, LeafValueIndexes.DATA_FIELD_INDEX), dataField, flag4);
				com.belnevo.sfxnet.System.Object value3 = PropertyPersistence.readValue(persistState2);
				flag4 = persistState2.found;
				TDataField tDataField = (TDataField) (value3);
				if (flag4)
				{
					setDataField(tDataField);
				}
			}

			if (flag2 && !flag4)
			{
				setDataField(null);
			}

			// Must stay after the PropertyPersistence reads, because writeState emits the
			// PropertyPersistence pair first and the writeFields pair second, and the stream is
			// consumed in that order.
			readFields(reader);
		}
		
		protected void capture ()
		{
			// reset calls this (commitChanges) and flush calls restore (resetFlags), the same
			// pairing as in LeafOperand.
			propertyManager.commitChanges();
		}
		
		protected void restore ()
		{
			propertyManager.resetFlags();
		}
		
		protected void onBuildProperties (ValueCursor<TOutput, TDataField> valueCursor)
		{
			// A leaf value has no children, so its changed and removed results come straight from
			// its own flag set.
			propertyManager.writeState(valueCursor.node, valueCursor.level, valueCursor.index);
			valueCursor.changed = propertyManager.hasChanges();
			valueCursor.removed = propertyManager.isPartial();
		}
		
		protected void onAttachProperties (BinaryReader node, int level, int propertyIndex, boolean overriden)
		{
			propertyManager.readIfPresent(node, level, propertyIndex);
		}
		
		protected void writeState (IPersistWriter writer)
		{
			propertyManager.writeFlags(writer);
			boolean flag = (writer.getStyle() & 2) != 0;
			// Each property is written twice, once here through PropertyPersistence and again by
			// writeFields. readState reads both passes in this order, so the two methods must
			// change together.
			PropertyPersistence.writeObject(writer, LeafValue.g_PropertyNames[LeafValueIndexes.FIXED_VALUE_INDEX], ValueConverter.toNet(fixedValue), ObjectHelper.typeArgument(this, LeafValueIndexes.FIXED_VALUE_INDEX));
			PropertyPersistence.writeObject(writer, LeafValue.g_PropertyNames[LeafValueIndexes.DATA_FIELD_INDEX], getDataField(), ObjectHelper.typeArgument(this, LeafValueIndexes.DATA_FIELD_INDEX));
			writeFields(writer);
		}
		
		public void readFrom (IPersistReader reader)
		{
			readState(reader);
		}
		
		public void writeTo (IPersistWriter writer)
		{
			writeState(writer);
		}
		
		public void reset ()
		{
			capture();
		}
		
		public void flush ()
		{
			restore();
		}
		
		public void addEntry (IPropertyManagerContainer.NodeState context)
		{
			ValueCursor<TOutput, TDataField> valueCursor = new ValueCursor<TOutput, TDataField>(context.node, context.level, context.index, context.expanded, context.selected, context.visible);
			onBuildProperties(valueCursor);
			context.selected = valueCursor.changed;
			context.visible = valueCursor.removed;
		}
		
		public void setEntry (BinaryReader node, int level, int propertyIndex, boolean overriden)
		{
			onAttachProperties(node, level, propertyIndex, overriden);
		}
		
		@Override
		public String ToString()
		{
			String value = null;
			if (getDataField() != null)
			{
				value = getDataField().ToString();
			}
			else
			{
				// A constant is printed through its platform object wrapper.
				value = com.belnevo.sfxnet.System.Object.Resolver.getNETObject(getFixedValue()).ToString();
			}
			
			return value;
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom (com.belnevo.sfxnet.System.Object obj)
		{
			super._shallowCopyFrom((LeafValue) obj);
			// Copies references only; the flag state is copied into the existing propertyManager.
			this.dataField = (TDataField) ((LeafValue<TOutput, DataField>) obj).dataField;
			this.fixedValue = (TOutput) ((LeafValue<TOutput, TDataField>) obj).fixedValue;
			this.propertyManager.copyFrom(((LeafValue) obj).propertyManager);
			return this;
		}
		
		@Override
		public void _initializeValueTypeFields()
		{
			super._initializeValueTypeFields();
			reinitialize();
		}
		
		public void reinitialize ()
		{
			this.propertyManager = new PropertyFlagSet();
		}
		
		public static <TOutput, TDataField extends DataField> Assembly GetAssembly()
	    {
	        return new BelneVo_WebForms_Data_8();
	    }
		
		/**
		 * Typed factories that fix both type arguments and delegate to ofField or ofValue, which
		 * choose the concrete subclass.
		 */
		public static LeafValue<Double, NumericDataField> ofNumericField (NumericDataField field)
		{
			return wrapField(field);
		}
		
		public static LeafValue<Boolean, BooleanDataField> ofBooleanField (BooleanDataField field)
		{
			return wrapField(field);
		}
		
		public static LeafValue<String, StringDataField> ofStringField (StringDataField field)
		{
			return wrapField(field);
		}
		
		public static LeafValue<DateTime, DateTimeDataField> ofDateTimeField (DateTimeDataField field)
		{
			return wrapField(field);
		}
		
		public static LeafValue<TimeSpan, TimeSpanDataField> ofTimeSpanField (TimeSpanDataField field)
		{
			return wrapField(field);
		}
		
		private static <TOutput, TDataField extends DataField> LeafValue<TOutput, TDataField> wrapField (TDataField field)
		{
			return ofField(field);
		}
		
		public static <TOutput, TDataField extends DataField> LeafValue<TOutput, TDataField> ofField (TDataField field)
		{
			LeafValue<TOutput, TDataField> value = null;
			// A null field yields null rather than an empty LeafValue, and collectFields passes
			// that null straight to setValue.
			if (field != null)
			{
				// createValue chooses the subclass from the field's runtime type; for example, a
				// NumericDataField gives LeafValueNumeric.
				LeafValue<TOutput, TDataField> result = LeafValue.createValue(field);
				result.setDataField(field);
				value = result;
			}
			else
			{
				value = null;
			}
			
			return value;
		}
		
		public static LeafValue<Double, NumericDataField> ofNumber (Double value)
		{
			return wrapValue(value);
		}
		
		public static LeafValue<Boolean, BooleanDataField> ofBoolean (Boolean value)
		{
			return wrapValue(value);
		}
		
		public static LeafValue<String, StringDataField> ofText (String value)
		{
			return wrapValue(value);
		}
		
		public static LeafValue<DateTime, DateTimeDataField> ofDateTime (DateTime value)
		{
			return wrapValue(value);
		}
		
		public static LeafValue<TimeSpan, TimeSpanDataField> ofTimeSpan (TimeSpan value)
		{
			return wrapValue(value);
		}
		
		private static <TOutput, TDataField extends DataField> LeafValue<TOutput, TDataField> wrapValue (TOutput value)
		{
			return  (LeafValue<TOutput, TDataField>) ofValue(value);
		}
		
		public static <TOutput, TDataField extends DataField> LeafValue<TOutput, TDataField> ofValue (TOutput value)
		{
			// For example, ofNumber(2.5) passes a Double, so createValue returns a
			// LeafValueNumeric and its fixed value is then set to 2.5. A null value matches no
			// branch and raises ClassCastException.
			LeafValue<TOutput, TDataField> result = LeafValue.createValue((Object)value);
			result.setFixedValue(value);
			return result;
		}
		
		public static <TOutput, TDataField extends DataField> TOutput fixedValueOf (LeafValue<TOutput, TDataField> value)
		{
			// Unlike dataFieldOf, there is no null check, so a null argument throws
			// NullPointerException.
			return value.getFixedValue();
		}
		
		public static <TOutput, TDataField extends DataField> DataField dataFieldOf (LeafValue<TOutput, TDataField> value)
		{
			return value == null ? null : value.getDataField();
		}
		
		/**
		 * Slot numbers for LeafValue's names and flags, also passed to ObjectHelper.typeArgument
		 * as positions.
		 */
		static final class LeafValueIndexes<TOutput, TDataField extends DataField> extends com.belnevo.sfxnet.System.Object
		{
			public static final int DATA_FIELD_INDEX = 1;
			
			public static final int FIXED_VALUE_INDEX = 0;
			
			private LeafValueIndexes ()
			{
			}
			
			public static <TOutput, TDataField extends DataField> Assembly GetAssembly()
			{
			    return new BelneVo_WebForms_Data_8();
			}
		}
		
		/**
		 * Mutable carrier for onBuildProperties: the position fields go in, and changed and
		 * removed come back out to addEntry.
		 */
		public static class ValueCursor<TOutput, TDataField extends DataField>
		{
		    public BinaryWriter node = null;
		    public int level = 0;
		    public int index = 0;
		    public boolean skipped = false;
		    public boolean changed = false;
		    public boolean removed = false;
		    public ValueCursor(BinaryWriter node_, int level_, int index_, boolean skipped_, boolean changed_, boolean removed_)
		    {
		        node = node_;
		        level = level_;
		        index = index_;
		        skipped = skipped_;
		        changed = changed_;
		        removed = removed_;
		    }
		    public boolean isChanged ()
		    {
		    	return changed;
		    }
		    public boolean isRemoved ()
		    {
		    	return removed;
		    }
		}
		
		/**
		 * Concrete subclasses with fixed type arguments; createValue and valueClassFor choose
		 * among these five.
		 */
		public static class LeafValueNumeric extends LeafValue<Double, NumericDataField>
		{
		}
		
		public static class LeafValueBoolean extends LeafValue<Boolean, BooleanDataField>
		{
		}
		
		public static class LeafValueString extends LeafValue<String, StringDataField>
		{
		}
		
		public static class LeafValueDateTime extends LeafValue<DateTime, DateTimeDataField>
		{
		}
		
		public static class LeafValueTimeSpan extends LeafValue<TimeSpan, TimeSpanDataField>
		{
		}
		
		// Picks the concrete LeafValue subclass matching a value or a data field.
		public static <TOutput, TDataField extends DataField> LeafValue<TOutput, TDataField> createValue (Object obj)
		{
			// Tests run in the order Double, Boolean, String, DateTime, TimeSpan, and each accepts
			// either the value type or its field type. Anything else, including null, throws
			// ClassCastException.
			if (obj instanceof Double || obj instanceof NumericDataField)
			{
				return (LeafValue<TOutput, TDataField>) new LeafValueNumeric();
			}
			else
			{
				if (obj instanceof Boolean || obj instanceof BooleanDataField)
				{
					return (LeafValue<TOutput, TDataField>) new LeafValueBoolean();
				}
				else
				{
					if (obj instanceof String || obj instanceof StringDataField)
					{
						return (LeafValue<TOutput, TDataField>) new LeafValueString();
					}
					else
					{
						if (obj instanceof DateTime || obj instanceof DateTimeDataField)
						{
							return (LeafValue<TOutput, TDataField>) new LeafValueDateTime();
						}
						else if (obj instanceof TimeSpan || obj instanceof TimeSpanDataField)
						{
							return (LeafValue<TOutput, TDataField>) new LeafValueTimeSpan();
						}
						else
						{
							throw new ClassCastException();
						}
							
					}
						
				}
					
			}
				
		}
		
		// Picks the concrete LeafValue class matching the operand's type argument.
		public static Class valueClassFor (LeafOperand operand)
		{
			// Matches the class reported for the operand's type argument with isAssignableFrom, so
			// subclasses of the listed types also match. The order and the failure mode mirror
			// createValue.
			Class c = ObjectHelper.typeArgumentClass(operand);
			if (Double.class.isAssignableFrom(c)|| NumericDataField.class.isAssignableFrom(c))
			{
				return LeafValueNumeric.class;
			}
			else
			{
				if (Boolean.class.isAssignableFrom(c)|| BooleanDataField.class.isAssignableFrom(c))
				{
					return LeafValueBoolean.class;
				}
				else
				{
					if (String.class.isAssignableFrom(c)|| StringDataField.class.isAssignableFrom(c))
					{
						return LeafValueString.class;
					}
					else
					{
						if (DateTime.class.isAssignableFrom(c)|| DateTimeDataField.class.isAssignableFrom(c))
						{
							return LeafValueDateTime.class;
						}
						else if (TimeSpan.class.isAssignableFrom(c)|| TimeSpanDataField.class.isAssignableFrom(c))
						{
							return LeafValueTimeSpan.class;
						}
						else
						{
							throw new ClassCastException();
						}
							
					}
						
				}
					
			}
				
		}
	}
 
	/**
	 * Same shape as ValueCursor. LeafOperand.onBuildProperties overwrites changed and removed with
	 * the child's results.
	 */
	public static class OperandCursor<TOutput, TDataField extends DataField>
    {
        public BinaryWriter node = null;
        public int level = 0;
        public int index = 0;
        public boolean skipped = false;
        public boolean changed = false;
        public boolean removed = false;
        public OperandCursor(BinaryWriter node_, int level_, int index_, boolean skipped_, boolean changed_, boolean removed_)
        {
            node = node_;
            level = level_;
            index = index_;
            skipped = skipped_;
            changed = changed_;
            removed = removed_;
        }
        public boolean isChanged ()
        {
        	return changed;
        }
        
        public boolean isRemoved ()
        {
        	return removed;
        }
    }
 
}
