/*
 * Abstract base for the string comparison operators. It adds an IgnoreCase option that every
 * constructor sets to true and that subclasses read through isIgnoreCase. The option is held both
 * in the ignoreCase field and as flag 0 of a PropertyFlagSet, which records whether it was set or
 * changed. readState and writeState process the base class first and this option after it.
 * applyState and loadState put this class's flags at the given level and the base class's state
 * one level below.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BinaryReader;

public abstract class StringComparison extends BinaryOperation<Boolean, String> implements IPropertyManagerContainer
{
	private boolean ignoreCase;
	private PropertyFlagSet propertyManager = new PropertyFlagSet();
	static final class ComparisonOptions extends com.belnevo.sfxnet.System.Object
	{
		/**
		 * Index of the option's flag in propertyManager and of its name in ignoreCaseNames.
		 */
		public static final int IgnoreCase = 0;

		private ComparisonOptions()
		{
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}

	public StringComparison()
	{
		// The flag set must be initialized with the names before setIgnoreCase writes through it.
		// Because ignoreCase starts false, setIgnoreCase(true) always reaches setFlaggedValue
		// here.
		propertyManager.initialize(ignoreCaseNames, new int[0]);
		setIgnoreCase(true);
	}

	public StringComparison(StringDataField left, String right)
	{
		super(left, right);
		propertyManager.initialize(ignoreCaseNames, new int[0]);
		setIgnoreCase(true);
	}

	public StringComparison(IOperand_1<String> left, IOperand_1<String> right)
	{
		super(left, right);
		propertyManager.initialize(ignoreCaseNames, new int[0]);
		setIgnoreCase(true);
	}

	/**
	 * Set to null here and filled by the static block below. Static initializers run in textual
	 * order, so moving that block above this line would leave the array null.
	 */
	private static String[] ignoreCaseNames = null;

	public boolean isIgnoreCase()
	{
		return ignoreCase;
	}

	public void setIgnoreCase(boolean value)
	{
		// An unchanged value returns at once, so the flag set only receives real changes.
		if (ignoreCase != value)
		{
			Boolean temp = value;
			Object oldValue = propertyManager.setFlaggedValue(temp, ComparisonOptions.IgnoreCase);
			this.ignoreCase = (Boolean) oldValue;
		}
	}

	private PropertyFlagSet.ContainerSet emptyState()
	{
		// Always returns null, so the guarded blocks in readState and writeState always run.
		return null;
	}

	static
	{
		ignoreCaseNames = new String[]
		{ "IgnoreCase" };
	}

	@Override
	protected void readState(IPersistReader pr)
	{
		super.readState(pr);
		if (emptyState() == null)
		{
			propertyManager.readFlags(pr);
			boolean historyEnabled = (pr.getStyle() & 2) != 0;
			// When style bit 1 is clear, an option missing from the stream returns to its default.
			// Example: style 0 with no stored IgnoreCase calls resetIgnoreCase, while style 1
			// keeps the current value.
			boolean resetState = (pr.getStyle() & 1) == 0;
			boolean ignoreCaseLoaded = false;
			if (propertyManager.shouldRead(pr, ComparisonOptions.IgnoreCase))
			{
				IPersistReader.BooleanProperty e = new IPersistReader.BooleanProperty("IgnoreCase", false);
				ignoreCaseLoaded = pr.readBooleanProperty(e);
				boolean temp = e.value;
				if (ignoreCaseLoaded)
				{
					Boolean temp1 = temp;
					Object oldValue = propertyManager.setFlaggedValue(temp1, ComparisonOptions.IgnoreCase);
					this.ignoreCase = (Boolean) oldValue;
				}
			}
			// Without a stored value the option falls back to its default
			if (resetState && !ignoreCaseLoaded)
				resetIgnoreCase();
		}
	}

	@Override
	protected void beginState()
	{
		super.beginState();
		propertyManager.commitChanges();
	}

	@Override
	protected void endState()
	{
		super.endState();
		propertyManager.resetFlags();
	}

	public void resetIgnoreCase()
	{
		// Restores the default of true through the flag set.
		this.ignoreCase = (Boolean) propertyManager.setChangedValue(ComparisonOptions.IgnoreCase, Boolean.valueOf(true));
	}

	@Override
	protected void applyState(OperationBase.PersistState node)
	{
		propertyManager.writeState(node.node, node.level, node.index);
		// The base class's state is placed one level deeper at index 0. loadState must read with
		// the same layout.
		OperationBase.PersistState newNode = new OperationBase.PersistState(node.node, node.level + 1, 0, node.loaded, node.changed, node.modified);
		super.applyState(newNode);
		node.changed = newNode.changed;
		node.modified = newNode.modified;
		// This class's own changes are ORed in after the child's results are copied back, so a
		// change at either level marks the node.
		node.changed = propertyManager.hasChanges() || node.changed;
		node.modified = propertyManager.isPartial() || node.modified;
	}

	@Override
	protected void loadState(BinaryReader ctnode, int nodeLevel, int index, boolean setReseted)
	{
		propertyManager.readIfPresent(ctnode, nodeLevel, index);
		// Mirrors applyState: this class's flags are read at the given level, the base state one
		// level down.
		super.loadState(ctnode, nodeLevel + 1, 0, setReseted);
	}

	@Override
	protected void writeState(IPersistWriter pw)
	{
		// Writes the base state, then the flags, then the boolean, which is the same order
		// readState reads them.
		super.writeState(pw);
		if (emptyState() == null)
		{
			propertyManager.writeFlags(pw);
			boolean persistAll = (pw.getStyle() & 2) != 0;
			if (propertyManager.shouldWrite(pw, ComparisonOptions.IgnoreCase))
				pw.writeBoolean(ignoreCaseNames[0], ignoreCase);
		}
	}

	private boolean hasIgnoreCaseValue()
	{
		return propertyManager.isChanged(ComparisonOptions.IgnoreCase);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		super._shallowCopyFrom((StringComparison) obj);
		ignoreCase = ((StringComparison) obj).ignoreCase;
		// The flag set's contents are copied too, so the copy keeps the same change tracking.
		propertyManager.copyFrom(((StringComparison) obj).propertyManager);
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		resetState();
	}

	@Override
	public void resetState()
	{
		// Replaces the flag set with a new one, which drops every recorded flag.
		propertyManager = new PropertyFlagSet();
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
