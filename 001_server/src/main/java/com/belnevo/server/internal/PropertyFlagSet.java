package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.UInt64;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.CopyHandle;
import com.belnevo.sfxnet.internal.DelegateBase;
import com.belnevo.sfxnet.internal.Delegates;
import com.belnevo.sfxnet.internal.GenericEventHandler;
import com.belnevo.sfxnet.internal.Interlocked;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.NameValuePair;
import com.belnevo.sfxnet.internal.ScriptException;

/** 
 Manages a set of 64 bit property flags for an object: which properties are set, which are changed
 and which are read from persistent storage, along with their persistence and change notification.
 
*/
public final class PropertyFlagSet extends CopyHandle
{
	public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }

	/**
	 * readNodeHeader takes the reader from this object and stores the level and index it reads
	 * back into it.
	 */
	public static class NodeHeader
	{
		public BinaryReader reader = null;
		public int level = 0;

		public int getLevel() { return level; }
		public int index = 0;

		public int getIndex() { return index; }

		public NodeHeader(BinaryReader reader, int level, int index)
		{
			this.reader = reader;
			this.level = level;
			this.index = index;
		}
	}

	public static class ValueFactory<T> extends DelegateBase { public com.belnevo.sfxnet.System.Object Clone() { return new ValueFactory<T>(this); } protected ValueFactory(ValueFactory<T> source) { super(source); }
		public ValueFactory(String className, String methodName)
		{
			super(className, methodName);
		}
		public ValueFactory(Object target, String methodName)			{ super(target, methodName); }

		/**
		 * The result is cast unchecked to T. A delegate returning another type fails only where
		 * the caller uses the value.
		 */
		public T computeValue(Object... args) throws ScriptException
		{
			checkArguments(args);
			return (T)dynamicInvoke(args);
		}
	}

	public static class EnumerableContainer<T> extends com.belnevo.sfxnet.System.Object implements IPropertyManagerContainer
	{
		public static <T> Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }

		private IEnumerable<T> items = null;

		public EnumerableContainer(IEnumerable<T> items)
		{
			this.items = items;
		}

		/**
		 * The collection itself is reset first if it is a container, then each item. Every item
		 * must implement IPropertyManagerContainer, or the cast throws a ClassCastException.
		 */
		public void reset()
		{
			if (items != null)
			{
				IPropertyManagerContainer resettable = items instanceof IPropertyManagerContainer ? (IPropertyManagerContainer)items : null;

				if (resettable != null)
					resettable.reset();

				try
				{
					IEnumerator enumerator = items.getEnumerator ();
					try
					{
						while (enumerator.moveNext ())
							((IPropertyManagerContainer)(com.belnevo.sfxnet.System.Object)enumerator.getCurrent ()).reset ();
					}
					finally
					{
						enumerator.dispose ();
					}
				}
				catch (java.lang.Throwable ex)
				{
					throw ex;
				}
			}
		}

		/**
		 * Same order as reset: the collection first, then each item. Every item must be a
		 * container.
		 */
		public void flush()
		{
			if (items != null)
			{
				IPropertyManagerContainer resettable = items instanceof IPropertyManagerContainer ? (IPropertyManagerContainer)items : null;

				if (resettable != null)
					resettable.flush();

				try
				{
					IEnumerator enumerator = items.getEnumerator ();
					try
					{
						while (enumerator.moveNext ())
							((IPropertyManagerContainer)(com.belnevo.sfxnet.System.Object)enumerator.getCurrent ()).flush ();
					}
					finally
					{
						enumerator.dispose ();
					}
				}
				catch (java.lang.Throwable ex)
				{
					throw ex;
				}
			}
		}

		/**
		 * The collection's own header has a zero body length, and its items follow at level + 1
		 * with indexes 0, 1, 2 in enumeration order.
		 */
		public void addEntry(IPropertyManagerContainer.NodeState context)
		{
			writeHeader(context.node, context.level, context.index, 0);

			// Collections combine the state of their items.
			context.selected = context.visible = false;
			if (items != null)
			{
				int i = 0;
				try
				{
					IEnumerator enumerator = items.getEnumerator ();
					try
					{
						while (enumerator.moveNext ())
						{
							IPropertyManagerContainer child = (IPropertyManagerContainer)(com.belnevo.sfxnet.System.Object)enumerator.getCurrent ();
							IPropertyManagerContainer.NodeState subContext = new IPropertyManagerContainer.NodeState(context.node, context.level + 1, (i++), context.expanded, false, false);
							child.addEntry(subContext);
							boolean selected = subContext.selected;
							boolean visible = subContext.visible;
							context.selected = (selected || context.selected);
							context.visible = (visible || context.visible);
						}
					}
					finally
					{
						enumerator.dispose ();
					}
				}
				catch (java.lang.Throwable ex)
				{
					throw ex;
				}
			}
		}

		public void setEntry(BinaryReader reader, int requestedLevel, int index, boolean adjunct)
		{
			// When no entry matches, nothing is read and the items keep their state.
			if (seekToEntry(reader, requestedLevel, index))
			{
				NodeHeader header = new NodeHeader(reader, requestedLevel, index);
				readNodeHeader(header);
				int level = header.level;
				int i = header.index;

				if (items != null)
				{
					int j = 0;
					try
					{
						IEnumerator enumerator = items.getEnumerator ();
						try
						{
							while (enumerator.moveNext ())
							{
								((IPropertyManagerContainer)(com.belnevo.sfxnet.System.Object)enumerator.getCurrent ()).setEntry(reader, level + 1, (j++), adjunct);
							}
						}
						finally
						{
							enumerator.dispose ();
						}
					}
					catch (java.lang.Throwable ex)
					{
						throw ex;
					}
				}
			}
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObject) { EnumerableContainer source = (EnumerableContainer)sourceObject; super._shallowCopyFrom(source);
			items = source.items;
			return this; }

	}

	private static final long INITIAL_ALL = 0;
	private static final long INITIAL_PERSISTED = 0;
	private static final long INITIAL_CHANGED = 0;

	/** 
	 A 64 bit flag set describing behavior.
	*/
	private long flags = INITIAL_ALL;
	/** 
	 Bit flags representing the properties to read from persistent storage.
	*/
	private long persistedFlags = INITIAL_PERSISTED;
	/** 
	 Bit flags representing the changed properties.
	*/
	private long changedFlags = INITIAL_CHANGED;
	/** 
	 Bit flags representing all properties that the control knows about.
	*/
	private long allFlags = 0;

	/** 
	 The handlers notified when a flag value is set.
	*/
	private GenericEventHandler<ChangeEventArgs> changeHandler = (GenericEventHandler<ChangeEventArgs>)null;

	/** 
	 Specifies if the flags differ from all known flags.

	 @type boolean
	*/
	public boolean isPartial() { return flags != allFlags; }

	/** 
	 Specifies if any values are changed.

	 @type boolean
	*/
	public boolean hasChanges() { return changedFlags != 0; }

	/**
	 * After initialize, every known flag is set, changed and persisted.
	 */
	public PropertyFlagSet(String[] names, int[] allValues)
	{
		initialize(names, allValues);
	}


	/**
	 * All masks start at zero, and names stays null until initialize is called.
	 */
	public PropertyFlagSet()
	{
		reset();
	}

	/** 
	 Merges two blocks of state data and writes the result.
	 
	*/
	public static void writeFlagBlock(BinaryWriter writer, BinaryReader allBits, BinaryReader changedBits, int version)
	{
		if (version != 0)
		{
			// Only version 0x10 (two longs) is merged. Any other version writes nothing and
			// consumes no input.
			if (version == 0x10)
			{
				// The first long of allBits is copied unchanged. Its second long is ORed with the
				// second long of changedBits, and the first long of changedBits is read only to
				// skip it. For example, 0b0101 | 0b0011 gives 0b0111.
				long allFlags = allBits.readLong();
				long changedFlags = allBits.readLong();
				changedBits.readLong ();
				changedFlags |= changedBits.readLong ();
				writer.writeLong(allFlags);
				writer.writeLong(changedFlags);
			}
		}
	}

	/** 
	 Returns a property value that may need to be computed.
	 
	 @param <T> The type of the underlying property value.
	 @param value The value that should be returned, if it is set.
	 @param flag The bit flag that determines set status.
	 @param factory The delegate that produces the default value.
	 @return The present value or a default value.
	*/
	public <T> T valueOrCompute(T value, int flag, ValueFactory<T> factory)
	{
		// The test uses the changed mask, not flags, and the factory runs with no arguments only
		// when the bit is clear.
		return isChanged(flag)
			? value
			: factory.computeValue();
	}

	/** 
	 Returns a property value that may need to be computed.
	 
	 @param value The value that should be returned, if it is set.
	 @param flag The bit flag that determines set status.
	 @param def The default value, returned if it has not been specified.
	 @param <T> The type of the value.
	 @return The present value or a default value.
	 @see #valueOrCompute(Object, int, ValueFactory)
	*/
	public <T> T valueOrDefault(T value, int flag, T def)
	{
		return isChanged(flag)
			? value
			: def;
	}

	/** 
	 Specifies if the indicated flag is set.
	 
	 @param flag The bit to be tested.
	 @return If the bit is set.
	*/
	public boolean isFlagSet(int flag)
	{
		// Java uses only the low six bits of a long shift count, so flag 64 tests bit 0. Valid
		// flags are 0 to 63.
		return (flags & ((long)1 << flag)) != 0;
	}

	/** 
	 Specifies if the indicated property has a present value.
	 
	 @param flag The bit set to test.
	 @return Status of the value.
	*/
	public boolean isChanged(int flag)
	{
		return (changedFlags & ((long)1 << flag)) != 0;
	}

	/** 
	 Reads the persisted flags from the repository.
	 
	 @param repository The persistence storage.
	*/
	public void readFlags(IPersistReader repository)
	{
		// Style bit 2 means read everything: every bit except bit 63 is persisted.
		if ((repository.getStyle() & 2) != 0)
			persistedFlags = 0x7FFFFFFFFFFFFFFFL;
		else
		{
			IPersistReader.ShortProperty versionProperty = new IPersistReader.ShortProperty(null, (short)1);

			// The version short defaults to 1. The stored mask is read only when the version is
			// present.
			boolean isVersioned = repository.readByteProperty(versionProperty);
			short version = versionProperty.value;
			if (isVersioned)
			{
				IPersistReader.LongSetting setting = new IPersistReader.LongSetting(null, persistedFlags);
				repository.readUInt64Property(setting);
				persistedFlags = setting.value;
				// Known flags are always added, so they stay readable whatever the stored mask
				// holds.
				persistedFlags |= allFlags;
			}

			if (repository.getZIndex() == 2)
				persistedFlags = 0x7FFFFFFFFFFFFFFFL;
		}
	}

	/** 
	 Read this node's header and body for a set of flags.
	 
	*/
	public void readState(BinaryReader reader)
	{
		NodeHeader header = new NodeHeader(reader, 0, 0);
		readNodeHeader(header);
		int level = header.level;
		int index = header.index;
		// The body order, changedFlags then flags, must match writeState. The header's level and
		// index are read only to advance the reader.
		changedFlags = reader.readLong();
		flags = reader.readLong();
	}

	/** 
	 Read a node header and return the size of the node's body.
	 
	*/
	public static int readNodeHeader(NodeHeader header)
	{
		// The header is 8 bytes: a 2-byte level, a 2-byte index and a 4-byte body length.
		// seekToEntry's rewind of entrySize + 4 + 4 depends on this size.
		header.level = header.reader.readShort();
		header.index = header.reader.readShort();
		return header.reader.readInt();
	}

	/** 
	 Sets the flags to the changed flags.
	 
	*/
	public void commitChanges()
	{
		// Set bits that are not also changed are dropped.
		flags = changedFlags;
	}

	/** 
	 Clears the changed bit of a flag and marks the flag as set.
	 
	*/
	public void markCleared(int index)
	{
		// For index 3 the mask is 8. Bit 3 is cleared in changedFlags and set in flags.
		long flagMask = ((long)1 << index);
		changedFlags &= (~flagMask);
		flags |= flagMask;
	}

	/** 
	 Clears the changed bit of a flag, marks it as set and notifies the change handlers.
	 
	 @param <T> The object type containing the value.
	 @param flag The index to which the value belongs.
	 @param value The new property value.
	 @return The new property value, for chaining.
	*/
	public <T> T setChangedValue(int flag, T value)
	{
		// The handler receives this.duplicate() taken after the bit update. names[flag] needs a
		// name supplied by initialize.
		markCleared(flag);

		if (changeHandler != null)
			changeHandler.Invoke(new Object[] { this.duplicate(), new TypedChangeEventArgs<T>(flag, names[flag], value) });

		return value;
	}

	/** 
	 Resets the flags to all known flags.
	 
	*/
	public void resetFlags()
	{
		// changedFlags and persistedFlags are left as they are.
		flags = allFlags;
	}

	/** 
	 A shortcut for writing one child node.
	 
	 @param writer The output device.
	 @param container The underlying collection of objects that use flag management.
	 @param flag The index of the flag to update.
	 @param level The level to which the header will identify.
	 @param index The index of the part of the object.
	 @param expanded If values should always be realised.
	*/
	public void collectFlags(BinaryWriter writer, IPropertyManagerContainer container, int flag, int level, int index, boolean expanded)
	{
		// selected turns on the changed bit and visible turns on the set bit. Neither clears a bit
		// that is already on.
		IPropertyManagerContainer.NodeState context = new IPropertyManagerContainer.NodeState(writer, level, index, expanded, false, false);
		container.addEntry(context);
		boolean selected = context.selected;
		boolean visible = context.visible;
		long flagMask = ((long)1 << flag);

		if (selected)
			changedFlags |= flagMask;
		if (visible)
			flags |= flagMask;
	}

	public void readIfPresent(BinaryReader reader, int level, int index)
	{
		if (seekToEntry(reader, level, index))
		{
			this.readState(reader);
		}
	}

	/** 
	 Writes the flags to the repository.
	 
	*/
	public void writeFlags(IPersistWriter repository)
	{
		// Style bit 2 writes nothing. readFlags then treats every flag as persisted.
		if ((repository.getStyle() & 2) == 0)
		{
			// The version short 1 followed by one long mirrors the order readFlags expects.
			repository.writeShort(null, (short)1);
			if (repository.getZIndex() == 0)			// Changes use changedFlags.
				repository.writeLongField(null, changedFlags);
			else
				repository.writeLongField(null, flags);
		}
	}

	/** 
	 Write an entire state hierarchy into a memory stream, then read it back into the container.
	 
	 @param container The container to serialize.
	 @param writer The repository the container is written to.
	 @param expanded Specifies that this tree must be forcefully expanded.
	 @return Memory version of value entries.
	*/
	public static MemoryStream serializeContainer(IPropertyManagerContainer container, IPersistWriter writer, boolean expanded)
	{
		// The entries must be written before the stream is rewound to 0, so that setEntry starts
		// at the first header.
		MemoryStream output = new MemoryStream();

		// Collect the entries into the stream, then rewind and read them back.
		IPropertyManagerContainer.NodeState context = new IPropertyManagerContainer.NodeState(new BinaryWriter(output), 0, 0, expanded, false, false);
		container.addEntry(context);
		boolean selected = context.selected;
		boolean visible = context.visible;

		writer.writeObject("Container", (com.belnevo.sfxnet.System.Object)container, ((com.belnevo.sfxnet.System.Object)container).GetType());

		output.setPosition(0L);
		container.setEntry(new BinaryReader(output), 0, 0, expanded);

		return output;
	}

	/** 
	 Write the known header, followed by this class' data blocks.
	 
	*/
	public void writeState(BinaryWriter writer, int level, int index)
	{
		// The body length 0x10 covers the two 8-byte longs that follow.
		writeHeader(writer, level, index, STATE_FLAGSIZE);
		writer.writeLong(changedFlags);
		writer.writeLong(flags);
	}

	/** 
	 Write an in band header.
	 
	*/
	public static void writeHeader(BinaryWriter writer, int level, int index, int version)
	{
		// Level and index are cut to 16 bits, so index 65536 is written as 0.
		writer.writeShort(level & 0xffff);
		writer.writeShort(index & 0xffff);
		writer.writeInt(version);
	}

	/** 
	 Marks a flag as changed and set.
	 
	 @param flag The bit set containing the added value.
	*/
	public void markSet(int flag)
	{
		long flagMask = ((long)1 << flag);
		changedFlags |= flagMask;
		flags |= flagMask;
	}

	/** 
	 Marks a flag as changed and set, and notifies the change handlers.
	 
	 @param <T> The object type containing the value.
	 @param value The new property value.
	 @param flag The index to which the value belongs.
	 @return The new property value, for chaining.
	*/
	public <T> T setFlaggedValue(T value, int flag)
	{
		markSet(flag);

		if (changeHandler != null)
			changeHandler.Invoke(new Object[] { this.duplicate(), new TypedChangeEventArgs<T>(flag, names[flag], value) });

		return value;
	}

	/** 
	 Returns true if there is a reason to read a flag. Such a reason could be because:
	 1 It actually is present
	 2 The user wants all values preserved
	 
	 @param flag The bit to be tested for reading.
	 @return If a bit should be read.
	*/
	public boolean shouldRead(IPersistReader repository, int flag)
	{
		// Style bit 2 makes every flag readable, whatever persistedFlags holds.
		return (((repository.getStyle() & 2) != 0)
			|| ((persistedFlags & ((long)1 << flag)) != 0));
	}

	/** 
	 Returns true if a flag should be written in the repository's mode.
	 
	 @param flag The bit to be tested for writing.
	 @return If a bit should be written.
	*/
	public boolean shouldWrite(IPersistWriter repository, int flag)
	{
		boolean shouldWrite = true;
		// ZIndex 0 writes only changed flags and 1 writes only set flags. Any other value writes
		// every flag.
		switch (repository.getZIndex())
		{
			case 0:
				shouldWrite = isChanged(flag);
				break;

			case 1:
				shouldWrite = isFlagSet(flag);
				break;
		}

		return shouldWrite;
	}

	/** 
	 Set the reader's position to that of an entry.
	 
	 @param reader The binary view into memory where the entries are stored.
	 @param level The level to seek for in incremental format.
	 @param index The index to seek for in incremental format.
	 @return An entry match was found.
	*/
	public static boolean seekToEntry(BinaryReader reader, int level, int index)
	{
		// Scans forward from the current position and skips each body relative to the current
		// position (origin 1). Entries must be in the order they were written. An empty remainder
		// returns false at once.
		if (reader.getBaseStream ().getPosition() == reader.getBaseStream ().getLength())
			return false;

		boolean found = false;
		int currentLevel = 0;
		int currentIndex = 0;
		int entrySize = 0;
		do
		{
			NodeHeader header = new NodeHeader(reader, currentLevel, currentIndex);
			entrySize = readNodeHeader(header);
			currentLevel = header.level;
			currentIndex = header.index;
			reader.getBaseStream ().seek(entrySize, 1);
			if (reader.getBaseStream ().getPosition() == reader.getBaseStream ().getLength())
			{
				if ((currentLevel == level) && (currentIndex == index))
					break;
				return false;
			}
		}
		while ((currentLevel > level || ((currentLevel == level) && (currentIndex < index))));

		// Rewinding over the body and the 8-byte header leaves the reader at the start of the
		// stopping entry's header, so the caller reads that header again.
		reader.getBaseStream ().seek(-(long)(entrySize + 4 + 4), 1);

		// Did we go over or under?
		found = (currentLevel == level) && (currentIndex == index);
		return found;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObject) { PropertyFlagSet source = (PropertyFlagSet)sourceObject; super._shallowCopyFrom(source);
		// allFlags and names are not copied, so isPartial and handler names still follow this
		// instance's own initialize.
		flags = source.flags;
		persistedFlags = source.persistedFlags;
		changedFlags = source.changedFlags;
		changeHandler = source.changeHandler;
		return this; }


	public PropertyFlagSet copyFrom(PropertyFlagSet source) { return (PropertyFlagSet)this._shallowCopyFrom(source); }

	public PropertyFlagSet duplicate() { return (PropertyFlagSet)_memberwiseClone(); }

	protected boolean equalsState(com.belnevo.sfxnet.System.Object obj)
	{
		// Equality covers the three masks and the handler. allFlags and names are ignored,
		// matching hashState.
		if (op_Equality(obj, null))
			return false;
		if (!(obj instanceof PropertyFlagSet)) { return false; }
		if (flags != ((PropertyFlagSet)obj).flags) { return false; } if (persistedFlags != ((PropertyFlagSet)obj).persistedFlags) { return false; } if (changedFlags != ((PropertyFlagSet)obj).changedFlags) { return false; } if (changeHandler == null ? ((PropertyFlagSet)obj).changeHandler != null : !changeHandler.Equals(((PropertyFlagSet)obj).changeHandler)) { return false; }
		return true;
	}

	protected int hashState()
	{
		int hash = 0;
		// Sums the hashes of the same fields that equalsState compares.
		hash += UInt64.valueOf (flags).GetHashCode(); hash += UInt64.valueOf (persistedFlags).GetHashCode(); hash += UInt64.valueOf (changedFlags).GetHashCode(); hash += (changeHandler == null ? 0 : changeHandler.GetHashCode());
		return hash;
	}

	/** 
	 Initializes the flag names and the set of known flags; all flags start out set, changed and persisted.
	 
	 @param names The names of the flags, by index.
	 @param allValues The indexes of the known flags.
	*/
	public void initialize(String[] names, int[] allValues)
	{
		this.names = names;

		allFlags = 0;
		// The entries are bit positions, and duplicates are harmless. For example, {0, 3} gives
		// 0b1001 = 9.
		for (int i = 0; i < allValues.length; i++)
		{
			int value = allValues[i];
			allFlags |= ((long)1 << value);
		}

		persistedFlags = allFlags;
		changedFlags = persistedFlags;
		flags = changedFlags;
		changeHandler = null;
	}

	public void reset()
	{
		flags = INITIAL_ALL;
		persistedFlags = INITIAL_PERSISTED;
		changedFlags = INITIAL_CHANGED;
		changeHandler = null;
	}

	private String[] names = null;

	/** 
	 Adds a change handler.
	 
	*/
	public void addChangeHandler(GenericEventHandler<ChangeEventArgs> handler)
	{
		GenericEventHandler<ChangeEventArgs> oldDelegate;
		GenericEventHandler<ChangeEventArgs> initialDelegate = changeHandler;
		// Retries until changeHandler was unchanged between the read and the compare-exchange, so
		// a concurrent add or remove is not lost.
		do
		{
			oldDelegate = initialDelegate;
			GenericEventHandler<ChangeEventArgs> newDelegate = (GenericEventHandler<ChangeEventArgs>)Delegates.Combine(oldDelegate, handler);
			Interlocked.CompareExchangeRef atomicManager = new Interlocked.CompareExchangeRef(changeHandler, newDelegate, oldDelegate);
			initialDelegate = (GenericEventHandler<ChangeEventArgs>)Interlocked.compareExchange(atomicManager);
			changeHandler = (GenericEventHandler<ChangeEventArgs>)atomicManager.location;
		}
		while (initialDelegate != oldDelegate);
	}

	/** 
	 Removes a change handler.
	 
	*/
	public void removeChangeHandler(GenericEventHandler<ChangeEventArgs> handler)
	{
		GenericEventHandler<ChangeEventArgs> oldDelegate;
		GenericEventHandler<ChangeEventArgs> initialDelegate = changeHandler;
		// Same compare-exchange retry as addChangeHandler.
		do
		{
			oldDelegate = initialDelegate;
			GenericEventHandler<ChangeEventArgs> newDelegate = (GenericEventHandler<ChangeEventArgs>)Delegates.Remove(oldDelegate, handler);
			Interlocked.CompareExchangeRef atomicManager = new Interlocked.CompareExchangeRef(changeHandler, newDelegate, oldDelegate);
			initialDelegate = (GenericEventHandler<ChangeEventArgs>)Interlocked.compareExchange(atomicManager);
			changeHandler = (GenericEventHandler<ChangeEventArgs>)atomicManager.location;
		}
		while (initialDelegate != oldDelegate);
	}

	public CopyHandle cloneState()
	{
		return this.duplicate();
	}

	public static PropertyFlagSet[] createArray(int size)
	{
		PropertyFlagSet[] array = new PropertyFlagSet[size];
		// Every slot gets its own default set. Size 0 gives an empty array.
		for (int i = 0; i < size; i++)
		{
			array[i] = new PropertyFlagSet();
		}

		return array;
	}

	public static class ContainerSet extends com.belnevo.sfxnet.System.Object
	{
		public static Assembly GetAssembly() { return new BelneVo_WebForms_Base_8(); }

		public static class VisitState
		{
			public PropertyFlagSet flags = new PropertyFlagSet();
			public BinaryWriter writer = null;
			public int level = 0;
			public int index = 0;
			public boolean forceWrite = false;
			public boolean hasChanges = false;

			public boolean getHasChanges() { return hasChanges; }
			public boolean isPartial = false;

			public boolean getIsPartial() { return isPartial; }

			public VisitState(PropertyFlagSet flags, BinaryWriter writer, int level, int index, boolean forceWrite, boolean hasChanges, boolean isPartial)
			{
				this.flags = flags;
				this.writer = writer;
				this.level = level;
				this.index = index;
				this.forceWrite = forceWrite;
				this.hasChanges = hasChanges;
				this.isPartial = isPartial;
			}
		}

		private int nextIndex = 0;
		private NameValuePair<Integer, IPropertyManagerContainer>[] containers = null;

		public ContainerSet(int containerSize)
		{
			// Capacity is fixed here. Adding more containers than containerSize throws an
			// ArrayIndexOutOfBoundsException.
			containers = NameValuePair.createArray(containerSize);
			nextIndex = 0;
		}

		/** 
		 Adds a container with the index of its flag.
		 
		*/
		public void addContainer(IPropertyManagerContainer container, int value)
		{
			// value is the flag index that collectFlags sets for this container.
			containers[nextIndex++].set(value, container);
		}

		/** 
		 Commits the changes of the flags and resets all containers.
		 
		*/
		public void commitAll(PropertyFlagSet flags)
		{
			// The flags are committed before the containers are reset. Slots without a container
			// are skipped.
			flags.commitChanges();
			for (NameValuePair<Integer, IPropertyManagerContainer> pair : containers)
			{
				NameValuePair<Integer, IPropertyManagerContainer> cleared = pair.copy();
				if (cleared.getValue() != null) cleared.getValue().reset();
			}
		}

		/** 
		 Resets the flags and flushes all containers.
		 
		*/
		public void resetAll(PropertyFlagSet flags)
		{
			flags.resetFlags();
			for (NameValuePair<Integer, IPropertyManagerContainer> pair : containers)
			{
				NameValuePair<Integer, IPropertyManagerContainer> cleared = pair.copy();
				if (cleared.getValue() != null) cleared.getValue().flush();
			}
		}

		/** 
		 Collects flags for all containers.
		 
		*/
		public void collectChanges(VisitState state)
		{
			for (NameValuePair<Integer, IPropertyManagerContainer> pair : containers)
			{
				NameValuePair<Integer, IPropertyManagerContainer> cleared = pair.copy();
				if (cleared.getValue() != null)
					state.flags.collectFlags(state.writer, cleared.getValue(), cleared.getKey(), state.level, state.index, state.forceWrite);
				// The index advances for empty slots too, so positions stay aligned with writeAll.
				state.index++;
			}

			// Find any change in any of the children.
			state.hasChanges = state.flags.hasChanges() || state.hasChanges;
			state.isPartial = state.flags.isPartial() || state.isPartial;
		}

		/** 
		 Reads all containers by recursing through the binary structure.
		 
		*/
		public void writeAll(PropertyFlagSet flags, BinaryReader reader, int level, int index, boolean forceWrite)
		{
			for (NameValuePair<Integer, IPropertyManagerContainer> pair : containers)
			{
				NameValuePair<Integer, IPropertyManagerContainer> cleared = pair.copy();
				if (cleared.getValue() != null)
					cleared.getValue().setEntry(reader, level, index, forceWrite);
				// The index advances for empty slots too, matching collectChanges.
				index++;
			}
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObject) { ContainerSet source = (ContainerSet)sourceObject; super._shallowCopyFrom(source);
			nextIndex = source.nextIndex;
			containers = source.containers;
			return this; }

	}

	/**
	 * 16 bytes, which is two longs: changedFlags and flags.
	 */
	private static final int STATE_FLAGSIZE = 0x10;
}
