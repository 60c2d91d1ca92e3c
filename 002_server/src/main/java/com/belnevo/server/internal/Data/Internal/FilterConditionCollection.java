/*
 * Keeps one filtering per data field ID and folds their conditions into a single boolean operand
 * that decides whether an item passes. getOrCreateFiltering adds filterings and subscribes
 * OnConditionsChanged to each one. Any change, and any read of persisted state, clears the cached
 * combined condition, so the next getCondition rebuilds it. The dictionary is registered in a
 * PropertyFlagSet as property index 0, named ConditionsByField. The read, write, save, load and
 * node methods all go through that index. create chooses the concrete subclass that fits a given
 * condition.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.Expressions.And;
import com.belnevo.server.internal.Data.Expressions.BooleanLeaf;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.ITreeFilteringCondition;
import com.belnevo.server.internal.Data.Expressions.LeafOperand;
import com.belnevo.server.internal.Data.Expressions.Or;
import com.belnevo.server.internal.Internal.IIndexableEnumerable_1;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.OrderedDictionary;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.PropertyFlagSet.ContainerSet;
import com.belnevo.server.internal.data.OperandRewriter;
import com.belnevo.server.internal.data.TreeFilterConverter;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Delegate;
import com.belnevo.sfxnet.internal.DelegateHelper;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.BinaryReader;

public abstract class FilterConditionCollection extends com.belnevo.sfxnet.System.Object implements IFilteringCondition, IPersistable, IPropertyManagerContainer
{
	/**
	 * Ordered dictionary of filterings keyed by their data field ID. getOrCreateFiltering looks up
	 * this key before it adds anything, so it adds at most one filtering per field ID.
	 */
	static final class FieldFilteringDictionary extends OrderedDictionary<String, FieldFiltering>
	{
		public FieldFilteringDictionary()
		{
			super();
		}

		protected String getKey(FieldFiltering item)
		{
			// A null item gets a null key; any other item is keyed by its data field's ID.
			return item == null ? null : item.getDataField().getID();
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}

	static final class Constants extends com.belnevo.sfxnet.System.Object
	{
		/**
		 * Used as the starting index for child containers in appendNode and insertItem, and as the
		 * value passed to setChangedValue in readConditions.
		 */
		public static final int defaultValue = 0;

		private Constants()
		{
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}

	/**
	 * Carries a writer position and the changed and dirty flags into appendNode, which overwrites
	 * changed and dirty with what it collects from child containers.
	 */
	public static class PersistenceState
	{
		public PersistenceState(BinaryWriter value, int level, int index, boolean readOnly, boolean isChanged, boolean isDirty)
		{
			this.node = value;
			this.level = level;
			this.index = index;
			this.readOnly = readOnly;
			this.changed = isChanged;
			this.dirty = isDirty;
		}

		public BinaryWriter node = null;
		public int level = 0;
		public int index = 0;
		public boolean readOnly = false;
		public boolean changed = false;
		public boolean dirty = false;

		public boolean isChanged()
		{
			return this.changed;
		}

		public boolean isDirty()
		{
			return this.dirty;
		}

	}

	/**
	 * Collection-level subscribers. They are combined by addConditionsChanged and
	 * removeConditionsChanged, and raised by OnConditionsChanged.
	 */
	private EventHandler changedHandler = null;
	/**
	 * Created lazily by getFieldFilterings and replaced when persisted state is read. It is always
	 * stored through the state manager under index 0.
	 */
	private FieldFilteringDictionary fieldFilterings = null;
	/**
	 * Cached result of rebuildCondition. Null means stale; it is set to null on every filtering
	 * change and after state is read.
	 */
	private IOperand_1<Boolean> combinedCondition = null;
	/**
	 * Constant-true operand that is used when no enabled filtering contributes a condition, so an
	 * empty collection matches every item.
	 */
	private BooleanLeaf trueLeaf = null;

	private PropertyFlagSet stateManager = new PropertyFlagSet();
	/**
	 * The single tracked property. Its position, 0, is the index used with setFlaggedValue,
	 * shouldRead and shouldWrite.
	 */
	private static String[] propertyNames = null;
	static
	{
		propertyNames = new String[] { "ConditionsByField" };
	}

	public FilterConditionCollection()
	{
		// Registers the property names before any value is flagged through index 0.
		stateManager.initialize(propertyNames, new int[0]);
		BooleanLeaf leaf = new BooleanLeaf();
		leaf.setValue(LeafOperand.LeafValue.ofBoolean(Boolean.valueOf(true)));
		this.trueLeaf = leaf;
	}

	private FieldFilteringDictionary getFieldFilterings()
	{
		if (this.fieldFilterings == null)
		{
			// The new dictionary passes through setFlaggedValue, so the state manager records
			// property 0 as set; the returned value is what gets stored.
			this.fieldFilterings = (FieldFilteringDictionary)this.stateManager.setFlaggedValue(new FieldFilteringDictionary(), 0);
		}
		return this.fieldFilterings;
	}

	/**
	 * Rebuilds lazily, only when a change or a state read has cleared the cache.
	 */
	protected IOperand_1<Boolean> getCondition()
	{
		if (this.combinedCondition == null)
		{
			rebuildCondition();
		}
		return this.combinedCondition;
	}

	/**
	 * field must not be null, because its ID is read first. A filtering created here is subscribed
	 * to OnConditionsChanged, so later edits to it clear the combined condition and notify this
	 * collection's listeners.
	 */
	public FieldFiltering getOrCreateFiltering(DataField field)
	{
		FieldFiltering fieldFiltering = (FieldFiltering)getFieldFilterings().getValueByKey(field.getID());
		if (fieldFiltering == null)
		{
			fieldFiltering = new FieldFiltering(field);
			fieldFiltering.addChangedHandler(new EventHandler(this, "OnConditionsChanged"));
			getFieldFilterings().add(fieldFiltering);
		}
		return fieldFiltering;
	}

	/**
	 * After a state read, the dictionary may hold filterings that no longer have this collection's
	 * handler, so every entry is subscribed again.
	 */
	@SuppressWarnings("unchecked")
	private void attachHandlers(IPersistReader reader)
	{
		try
		{
			IEnumerator<FieldFiltering> en = ((IEnumerable<FieldFiltering>)getFieldFilterings()).getEnumerator();
			while(en.moveNext())
			{
				FieldFiltering fieldFiltering = en.getCurrent();
				// Removed first, so a filtering hooked before is not hooked twice.
				fieldFiltering.removeChangedHandler(new EventHandler(this, "OnConditionsChanged"));
				fieldFiltering.addChangedHandler(new EventHandler(this, "OnConditionsChanged"));
			}
		}
		finally
		{
		}
	}

	/**
	 * A null condition gives an empty tree collection, and an existing collection is returned
	 * unchanged. A condition that is not a tree condition is wrapped in
	 * NoTreeFilterConditionCollection. A tree condition is converted into per-field filterings
	 * over fields.
	 */
	public static FilterConditionCollection create(IFilteringCondition condition, IIndexableEnumerable_1<DataField> fields)
	{
		FilterConditionCollection collection = null;
		if (condition == null)
		{
			collection = new TreeFilterConditionCollection();
		}
		else
		{
			collection = condition instanceof FilterConditionCollection ? (FilterConditionCollection)condition : null;
			if (collection != null)
			{
				;
			}
			else
			{
				ITreeFilteringCondition treeCondition = condition instanceof ITreeFilteringCondition ? (ITreeFilteringCondition)condition : null;
				if (treeCondition == null)
				{
					collection = new NoTreeFilterConditionCollection(condition);
				}
				else
				{
					TreeFilterConditionCollection treeConditions = new TreeFilterConditionCollection();
					TreeFilterConverter.FilterContext ctx = new TreeFilterConverter.FilterContext(treeCondition.getCondition(), fields, treeConditions);
					boolean result = TreeFilterConverter.convert(ctx);
					// The converter reports its result through the context, which starts out
					// holding treeConditions.
					collection = ctx.conditions;
					if (!result)
					{
						// If conversion fails, the whole tree condition is wrapped as it is
						// instead of being split per field.
						collection = new TreeFilterConditionCollection(treeCondition);
					}
				}
			}
		}

		return collection;
	}

	/**
	 * Example: field A has mandatory c1 and optional c2, and field B has optional c3. The
	 * mandatory group is c1 and the optional group is c2 OR c3, so the result is c1 AND (c2 OR
	 * c3).
	 */
	@SuppressWarnings("unchecked")
	private void rebuildCondition()
	{
		IOperand_1<Boolean> conditionNeg = null;
		IOperand_1<Boolean> conditionPos = null;
		try
		{
			IEnumerator<FieldFiltering> en = ((IEnumerable<FieldFiltering>)getFieldFilterings()).getEnumerator();
			while(en.moveNext())
			{
				FieldFiltering fieldFiltering = en.getCurrent();
				// Filterings that are switched off contribute nothing, even when they hold
				// conditions.
				if (!fieldFiltering.getFilterOn())
				{
					continue;
				}
				IIndexableEnumerable_1<TreeFieldFilteringConditionContainer> conditionsByField = fieldFiltering.getConditions();

				for (int i = 0; i < conditionsByField.getCount(); i++)
				{
					TreeFieldFilteringConditionContainer item = (TreeFieldFilteringConditionContainer)conditionsByField.getItem(i);
					IOperand_1<Boolean> c = item.getCondition();
					// flagged conditions are AND-ed together, the rest are OR-ed
					if (item.isMandatory())
					{
						conditionNeg = (IOperand_1<Boolean>)OperandRewriter.and(And.class, conditionNeg, c);
					}
					else
					{
						conditionPos = (IOperand_1<Boolean>)OperandRewriter.and(Or.class, conditionPos, c);
					}
				}

			}
		}
		finally
		{
		}

		// The two groups are joined with AND. When that yields null, because neither group has
		// anything, the true leaf is used instead.
		this.combinedCondition = (IOperand_1)((IOperand_1<Boolean>)OperandRewriter.and(And.class, conditionNeg, conditionPos) == null ? (IOperand_1)this.trueLeaf : (IOperand_1<Boolean>)OperandRewriter.and(And.class, conditionNeg, conditionPos));
	}

	@SuppressWarnings("unchecked")
	public boolean matches(com.belnevo.sfxnet.System.Object item, DataFieldCollection fields)
	{
		// Records into fields the data fields the condition reads, before evaluating it against
		// the item.
		getCondition().collectFields(fields);
		// The result is cast to Boolean and unboxed, so a null evaluation result raises a
		// NullPointerException.
		return ((boolean)((Boolean)getCondition().evaluate(item))) == true;
	}

	/**
	 * Puts the dictionary into slot 0 of a one-slot container set, the same index the state
	 * manager uses for it.
	 */
	private ContainerSet createState()
	{
		ContainerSet persistHandle = new ContainerSet(1);
		persistHandle.addContainer(this.fieldFilterings, 0);
		return persistHandle;
	}

	protected void readConditions(IPersistReader reader)
	{
		if (0 == 0)
		{
			this.stateManager.readFlags(reader);
			// Style bit 2 and bit 1 are read here; only loadFromControl, which is true when bit 1
			// is clear, affects what follows.
			boolean isFirstRender = (reader.getStyle() & 2) != 0;
			boolean loadFromControl = (reader.getStyle() & 1) == 0;
			boolean changed = false;
			if (this.stateManager.shouldRead(reader, 0))
			{
				IPersistReader.CollectionProperty event = new IPersistReader.CollectionProperty("ConditionsByField", this.fieldFilterings, Type.fromClass(FilterConditionCollection.FieldFilteringDictionary.class), Type.fromClass(FieldFiltering.class), changed);
				ICollection items = reader.readCollectionProperty(event);
				// The reader reports through event.flag whether the collection it read differs;
				// the dictionary is replaced only when it does.
				changed = event.flag;
				FieldFilteringDictionary newItems = (FieldFilteringDictionary)items;
				if (changed)
				{
					this.fieldFilterings = (FieldFilteringDictionary)this.stateManager.setFlaggedValue(newItems, 0);
				}
			}

			// When loading from the control with no reported change, the dictionary is set to
			// whatever setChangedValue returns.
			if (loadFromControl && !changed)
			{
				this.fieldFilterings = (FieldFilteringDictionary)this.stateManager.setChangedValue(Constants.defaultValue, null);
			}

			// The filterings may have been replaced, so the cache is dropped and the handlers are
			// attached again.
			this.combinedCondition = null;
			attachHandlers(reader);
		}

	}

	/**
	 * Commits the dictionary's container state into the state manager; reset calls this.
	 */
	protected void saveStateCore()
	{
		ContainerSet handle = createState();
		handle.commitAll(this.stateManager);
	}

	/**
	 * Clears the cache and raises the collection event with this collection as the sender, not the
	 * filtering that changed.
	 */
	public void OnConditionsChanged(com.belnevo.sfxnet.System.Object source, EventArgs e)
	{
		this.combinedCondition = null;
		if (this.changedHandler != null)
		{
			this.changedHandler.Invoke(new Object[] { this, EventArgs.Empty });
		}
	}

	/**
	 * Resets the dictionary's container from the state manager; flush calls this.
	 */
	protected void loadStateCore()
	{
		createState().resetAll(this.stateManager);
	}

	/**
	 * Writes this object's flags at the given level. It then clears changed and dirty and collects
	 * the children at level + 1 from index 0. changed ends up set if any child changed, and dirty
	 * if any child is partial.
	 */
	protected void appendNode(PersistenceState state)
	{
		this.stateManager.writeState(state.node, state.level, state.index);
		state.changed = state.dirty = false;
		ContainerSet.VisitState ctx = new ContainerSet.VisitState(this.stateManager, state.node, state.level + 1, Constants.defaultValue, state.readOnly, state.changed, state.dirty);
		createState().collectChanges(ctx);
		state.changed = ctx.hasChanges;
		state.dirty = ctx.isPartial;
	}

	/**
	 * Mirrors appendNode: reads this object's flags if they are present, then writes the children
	 * at level + 1 from index 0.
	 */
	protected void insertItem(BinaryReader node, int level, int index, boolean readOnly)
	{
		this.stateManager.readIfPresent(node, level, index);
		createState().writeAll(this.stateManager, node, level + 1, Constants.defaultValue, readOnly);
	}

	protected void writeConditions(IPersistWriter writer)
	{
		if (0 == 0)
		{
			this.stateManager.writeFlags(writer);
			boolean unloadOnly = (writer.getStyle() & 2) != 0;
			// The collection is written under ConditionsByField only when the state manager allows
			// a write for property 0.
			if (this.stateManager.shouldWrite(writer, 0))
			{
				writer.writeCollection("ConditionsByField", this.fieldFilterings, Type.fromClass(FilterConditionCollection.FieldFilteringDictionary.class), Type.fromClass(FieldFiltering.class));
			}
		}

	}

	public void readFrom(IPersistReader reader)
	{
		readConditions(reader);
	}

	public void writeTo(IPersistWriter writer)
	{
		writeConditions(writer);
	}

	public void reset()
	{
		saveStateCore();
	}

	public void flush()
	{
		loadStateCore();
	}

	/**
	 * Maps NodeState onto PersistenceState as follows: expanded becomes readOnly, selected becomes
	 * changed and visible becomes dirty. The resulting changed and dirty flags are copied back
	 * into selected and visible.
	 */
	public void addEntry(IPropertyManagerContainer.NodeState context)
	{
		PersistenceState state = new PersistenceState(context.node, context.level, context.index, context.expanded, context.selected, context.visible);
		appendNode(state);
		context.selected = state.changed;
		context.visible = state.dirty;
	}

	public void setEntry(BinaryReader node, int level, int index, boolean readOnly)
	{
		insertItem(node, level, index, readOnly);
	}

	/**
	 * The handler, dictionary, cached condition and true leaf are shared with the original by
	 * reference. Only the state manager is filled through copyFrom.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object original)
	{
		FilterConditionCollection o = (FilterConditionCollection)original;
		super._shallowCopyFrom(o);
		this.changedHandler = o.changedHandler;
		this.fieldFilterings = o.fieldFilterings;
		this.combinedCondition = o.combinedCondition;
		this.trueLeaf = o.trueLeaf;
		this.stateManager.copyFrom(o.stateManager);
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		initStateManager();
	}

	/**
	 * Replaces the state manager with a new PropertyFlagSet without calling initialize on it.
	 */
	public void initStateManager()
	{
		this.stateManager = new PropertyFlagSet();
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	/**
	 * Combines the current handler with value and retries until compareExchange returns the same
	 * handler that the combination was built from.
	 */
	public void addConditionsChanged(EventHandler value)
	{
		EventHandler exchangeVal = this.changedHandler;
		EventHandler oldValue;
		do
		{
			oldValue = exchangeVal;
			EventHandler newValue = (EventHandler)Delegate.Combine(oldValue, value);
			DelegateHelper.ExchangeState exchangeState = new DelegateHelper.ExchangeState(this.changedHandler, newValue, oldValue);
			exchangeVal = (EventHandler)DelegateHelper.compareExchange(exchangeState);
			this.changedHandler = (EventHandler)exchangeState.location;
		}
		while (exchangeVal != oldValue);
	}

	/**
	 * Works like addConditionsChanged, but uses Delegate.Remove to take value out of the current
	 * handler.
	 */
	public void removeConditionsChanged(EventHandler value)
	{
		EventHandler exchangeVal = this.changedHandler;
		EventHandler oldValue;
		do
		{
			oldValue = exchangeVal;
			EventHandler newValue = (EventHandler)Delegate.Remove(oldValue, value);
			DelegateHelper.ExchangeState exchangeState = new DelegateHelper.ExchangeState(this.changedHandler, newValue, oldValue);
			exchangeVal = (EventHandler)DelegateHelper.compareExchange(exchangeState);
			this.changedHandler = (EventHandler)exchangeState.location;
		}
		while (exchangeVal != oldValue);
	}

}
