/*
 * A filter condition collection that also requires an optional inner condition to match, and
 * persists that condition as one extra property, InnerCondition, whose flags live in a
 * PropertyFlagSet at index 0. readConditions and writeConditions handle the property after the
 * base conditions. appendNode and insertItem keep this set's flags at the given level and index
 * and push the base collection's nodes one level deeper. saveStateCore and loadStateCore commit or
 * reset the flags after the base state.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BinaryReader;

public final class NoTreeFilterConditionCollection extends FilterConditionCollection implements IPropertyManagerContainer
{
	private IFilteringCondition innerCondition = null;

	private IFilteringCondition getInnerCondition()
	{
		return innerCondition;
	}

	private void setInnerCondition(IFilteringCondition value)
	{
		innerCondition = value;
	}

	public NoTreeFilterConditionCollection()
	{
		// Registers the single persisted property name with one flag slot; the field initializer
		// has already created persistence when this runs.
		this.persistence.initialize(PERSISTED_PROPERTY_NAMES, new int[1]);
	}

	public NoTreeFilterConditionCollection(IFilteringCondition innerCondition)
	{
		this.persistence.initialize(PERSISTED_PROPERTY_NAMES, new int[1]);
		setInnerCondition(innerCondition);
	}

	/**
	 * A logical AND with the base result; a set inner condition is evaluated even when the base
	 * collection already failed, and a null one leaves the base result unchanged.
	 */
	@Override
	public boolean matches(com.belnevo.sfxnet.System.Object dataItem, DataFieldCollection columnProvider)
	{
		boolean result = super.matches(dataItem, columnProvider);
		if (getInnerCondition() != null) {
			result = (getInnerCondition().matches(dataItem, columnProvider)) && (result == true);
		}
		return result;
	}

	private PropertyFlagSet persistence = new PropertyFlagSet();
	private static String[] PERSISTED_PROPERTY_NAMES = null;

	static
	{
		PERSISTED_PROPERTY_NAMES = new String[] {"InnerCondition" };
	}

	/**
	 * Always returns null, so readConditions and writeConditions always take their flag-based
	 * branch.
	 */
	private PropertyFlagSet.ContainerSet createState()
	{
		return null;
	}

	@Override
	protected void readConditions(IPersistReader reader)
	{
		super.readConditions(reader);
		PropertyFlagSet.ContainerSet handle = createState();
		if (handle == null)
		{
			this.persistence.readFlags(reader);
			boolean saveDefaults = (reader.getStyle() & 0x2) != 0;
			// When style bit 0x1 is clear, a missing InnerCondition entry resets the property to
			// null; when it is set, a missing entry keeps the current value.
			boolean flag = (reader.getStyle() & 0x1) == 0;
			boolean found = false;
			com.belnevo.sfxnet.System.Object value = null;
			if (this.persistence.shouldRead(reader, 0))
			{
				// Passes the current inner condition in, and the reader reports through the item's
				// flag whether the property was present; the read value is applied only in that
				// case.
				IPersistReader.ObjectProperty readItem = new IPersistReader.ObjectProperty("InnerCondition", (com.belnevo.sfxnet.System.Object) getInnerCondition(), null, found);
				value = reader.readObjectProperty(readItem);

				found = readItem.flag;
				IFilteringCondition innerCondition = (IFilteringCondition) value;
				if (found) {
					setInnerCondition(innerCondition);
				}
			}
			if ((flag) && (!found)) {
				setInnerCondition((IFilteringCondition)null);
			}
		}
	}

	@Override
	protected void saveStateCore()
	{
		super.saveStateCore();
		this.persistence.commitChanges();
	}

	@Override
	protected void loadStateCore()
	{
		super.loadStateCore();
		this.persistence.resetFlags();
	}

	/**
	 * Writes this set's flags at the given position, then the base nodes at level + 1 starting
	 * from index 0. It finally ORs its own pending changes and partial state into the caller's
	 * changed and dirty flags. insertItem reads back with the same level layout.
	 */
	@Override
	protected void appendNode(FilterConditionCollection.PersistenceState state)
	{
		this.persistence.writeState(state.node, state.level, state.index);
		FilterConditionCollection.PersistenceState s = new FilterConditionCollection.PersistenceState(state.node, state.level + 1, 0, state.readOnly, state.changed, state.dirty);
		super.appendNode(s);
		state.changed = s.changed;
		state.dirty = s.dirty;

		state.changed = (this.persistence.hasChanges() || state.changed);
		state.dirty = (this.persistence.isPartial() || state.dirty);
	}

	@Override
	protected void insertItem(BinaryReader node, int level, int index, boolean isLast)
	{
		this.persistence.readIfPresent(node, level, index);
		super.insertItem(node, level + 1, 0, isLast);
	}

	public void resetState()
	{
		this.persistence = new PropertyFlagSet();
	}

	@Override
	protected void writeConditions(IPersistWriter writer)
	{
		super.writeConditions(writer);
		PropertyFlagSet.ContainerSet handle = createState();
		if (handle == null)
		{
			this.persistence.writeFlags(writer);
			boolean saveDefaults = (writer.getStyle() & 0x2) != 0;
			writer.writeObject("InnerCondition", (com.belnevo.sfxnet.System.Object) getInnerCondition(), null);
		}
	}

	static final class AssemblyHolder extends com.belnevo.sfxnet.System.Object
	{
		public static final int DEFAULT_VALUE = 0;

		private AssemblyHolder() {}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}

	/**
	 * The inner condition is shared with the source by reference, while the flags are copied into
	 * this instance's own PropertyFlagSet.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((NoTreeFilterConditionCollection) source);
		NoTreeFilterConditionCollection copy = (NoTreeFilterConditionCollection) source;

		this.innerCondition = copy.innerCondition;
		this.persistence.copyFrom(copy.persistence);

		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		// After base initialization, resetState replaces the flag set with a new PropertyFlagSet.
		super._initializeValueTypeFields();

		resetState();
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
