package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * A collection that records the operations performed on it in an operation list, so that the list of operations can be
 * replayed over another copy of the collection.
 */
public class TraceableCollection<T> extends Collection<T> implements IPersistable, IPropertyManagerContainer, ITraceableCollection
{
	/**
	 * If this member is true, it indicates that we are currently replaying operations on the collection, and hence mutation
	 * operations should not be recorded in the operation list.
	 */
	private boolean replaying = false;

	private List<Operation<T>> mOperations = null;

	private boolean mDirty = false;

	/**
	 * Replays the recorded operations over this collection, discards the operation list and stops recording.
	 */
	@Override
	public void replayTrace()
	{
		if (mOperations != null)
		{
			// replaying stays true during the replay so that insertItem, setItem, removeItem and
			// clearItems, which the replay calls on this very collection, do not append to the log
			// being iterated.
			replaying = true;
			replayOperations(this);
			replaying = false;
			// Setting mOperations to null stops tracking; every hook records only while the log is
			// non-null.
			mOperations = null;
			mDirty = false;
		}
	}

	/**
	 * Replays the operations in the Operations collection over the passed collection.
	 *
	 * @param collection The collection over which to replay the operations in the Operations collection.
	 */
	private void replayOperations(IList<T> collection)
	{
		IEnumerator enumerator = ((IEnumerable) mOperations).getEnumerator();
		while (enumerator.moveNext())
		{
			Operation<T> mOperation = (Operation<T>) enumerator.getCurrent();
			switch (mOperation.getKind())
			{
				case 0:
					// Insert accepts an index equal to the count, which appends; out-of-range
					// operations of any kind are skipped without error.
					if (mOperation.getIndex() >= 0 && mOperation.getIndex() <= collection.getCount())
					{
						// Only kind and indexes are logged, not the item, so a replayed insert or
						// replace puts null at the index.
						collection.insert(mOperation.getIndex(), null);
					}
					break;
				case 1:
					if (isInRange(mOperation.getIndex(), collection.getCount()))
					{
						collection.set(mOperation.getIndex(), null);
					}
					break;
				case 2:
					if (isInRange(mOperation.getIndex(), collection.getCount()))
					{
						collection.removeAt(mOperation.getIndex());
					}
					break;
				case 3:
					// Clear keeps no indexes; replaying it empties the target whatever its size.
					collection.Clear();
					break;
				case 4:
					// A swap is applied only when both indexes lie within the target's current
					// count.
					if (isInRange(mOperation.getIndex(), collection.getCount()) && isInRange(mOperation.getIndex2(), collection.getCount()))
					{
						T temp = collection.get(mOperation.getIndex());
						collection.set(mOperation.getIndex(), collection.get(mOperation.getIndex2()));
						collection.set(mOperation.getIndex2(), temp);
					}
					break;
			}
		}
	}

	/**
	 * True for 0 up to count - 1, so a replace, remove or swap at index count is out of range,
	 * unlike an insert.
	 */
	private static boolean isInRange(int index, int count)
	{
		return index >= 0 && index < count;
	}

	@Override
	protected void clearItems()
	{
		super.clearItems();

		if (mOperations != null)
		{
			if (!replaying)
			{
				Operation<T> op = new Operation<T>();
				op.setKind(CollectionOperationCode.Underlying.Clear);
				mOperations.add(op);
			}
		}
	}

	/**
	 * Stops recording all operations that might alter the state of the collection into the operation list.
	 */
	@Override
	public void stopTrace()
	{
		mOperations = null;
		mDirty = false;
	}

	@Override
	protected void insertItem(int index, T item)
	{
		super.insertItem(index,item);

		if (mOperations != null)
		{
			if (!replaying)
			{
				Operation<T> op = new Operation<T>();
				op.setKind(CollectionOperationCode.Underlying.Insert);
				op.setIndex(index);
				mOperations.add(op);
			}
		}
	}

	/**
	 * Inverts a collection operation.
	 *
	 * @param op The collection operation where sense of operation will be reversed.
	 */
	private static <T> void invertOperation(Operation<T> op)
	{
		switch (op.getKind())
		{
			case 0:
				op.setKind(CollectionOperationCode.Underlying.Remove);
				break;
			case 2:
				op.setKind(CollectionOperationCode.Underlying.Insert);
				break;
			case 4:
				int tmp = op.getIndex();
				op.setIndex(op.getIndex2());
				op.setIndex2(tmp);
				break;
		}
	}

	protected void readOperations(IPersistReader reader)
	{
		IPersistReader.CollectionProperty argOperations = new IPersistReader.CollectionProperty("Operations", mOperations, Type.forClass(List.class), Type.forClass(Operation.class), false);
		ICollection collection = reader.readCollectionProperty(argOperations);
		// The resolved collection replaces the current log, which is passed in as the existing
		// value.
		mOperations = (List<Operation<T>>)collection;
	}

	protected void commitChildren()
	{
		com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.IEnumerable) super.getItems()).getObjectEnumerator();
		while (enumerator.moveNext())
		{
			com.belnevo.sfxnet.System.Object entry = enumerator.getCurrentObject();
			IPropertyManagerContainer node = entry instanceof IPropertyManagerContainer ? (IPropertyManagerContainer) entry : null;

			if (node != null)
			{
				// reset is forwarded to every child that is an IPropertyManagerContainer; other
				// entries are skipped.
				node.reset();
			}
		}
	}

	@Override
	protected void removeItem(int index)
	{
		super.removeItem(index);

		if (mOperations != null)
		{
			if (!replaying)
			{
				Operation<T> op = new Operation<T>();
				op.setKind(CollectionOperationCode.Underlying.Remove);
				op.setIndex(index);

				mOperations.add(op);
			}
		}
	}

	protected void resetChildren()
	{
		// A new empty log starts tracking from the current contents; children are flushed so they
		// also restart from their current state.
		mOperations = new List<Operation<T>>();
		mDirty = false;

		com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.IEnumerable) super.getItems()).getObjectEnumerator();
		while (enumerator.moveNext())
		{
			com.belnevo.sfxnet.System.Object entry = enumerator.getCurrentObject();
			IPropertyManagerContainer node = entry instanceof IPropertyManagerContainer ? (IPropertyManagerContainer) entry : null;

			if (node != null)
			{
				node.flush();
			}
		}
	}

	protected void writeState(WriteState<T> state)
	{
		//..Write the correct operation set into the tracked state, depending on
		// if we are currently tracking or not.
		com.belnevo.sfxnet.System.Collections.IEnumerable list = super.getItems();

		// Only a header with length 0 is written when the log was already written (mDirty), when
		// not tracking, or when nothing is logged; hasOperations is still set whenever the log is
		// non-empty.
		if (((mDirty) || (!state.tracking)) || (mOperations == null) || (mOperations.getCount() == 0))
		{
			PropertyFlagSet.writeHeader(state.stream, state.level, state.index, 0);
			state.hasOperations = mOperations != null && mOperations.getCount() != 0;
			state.modified = true;
		}
		else
		{
			// The block length counts a 4-byte operation count plus 9 bytes per operation (one
			// kind byte and two 4-byte indexes); with 3 recorded operations the header states 4 +
			// 3 * 9 = 31 bytes.
			PropertyFlagSet.writeHeader(state.stream, state.level, state.index, 4 + mOperations.getCount() * 9);

			//..Reverse the operation list and replay over a clone of the current set of entries
			//in the collection to simulate the state before the operational changes.
			mOperations.reverse();

			//..Write the operations out.
			state.stream.writeInt(mOperations.getCount());
			// The log is reversed and each operation inverted in place, so mOperations itself now
			// holds the undo sequence, newest change first; replaying it over a copy of the items
			// rebuilds the entries as they stood when tracking began.
			IEnumerator enumerator = ((IEnumerable) mOperations).getEnumerator();
			while (enumerator.moveNext())
			{
				Operation<T> op = (Operation<T>) enumerator.getCurrent();
				// Insert becomes Remove and Remove becomes Insert at the same index, and a swap
				// exchanges its two indexes; Replace and Clear are written unchanged.
				invertOperation(op);
				state.stream.writeByte((short)((short)op.getKind() & 0xff));
				state.stream.writeInt(op.getIndex());
				state.stream.writeInt(op.getIndex2());
			}

			List replayList = new List();
			replayList.addRange(super.getItems());
			// The replay runs on a copy, so the live items keep their order; only the children
			// written below come from the replayed order.
			replayOperations((IList)replayList);
			list = replayList;

			state.hasOperations = true;
			state.modified = state.hasOperations;

			// mDirty stays true after this, so a later write takes the header-only branch instead
			// of reversing and inverting the already inverted log a second time.
			mDirty = state.modified;
		}

		int index = 0;

		//..now delegate over to all child members.
		com.belnevo.sfxnet.System.Collections.IEnumerator childEnumerator = list.getObjectEnumerator();
		while (childEnumerator.moveNext())
		{
			com.belnevo.sfxnet.System.Object entry = childEnumerator.getCurrentObject();
			IPropertyManagerContainer node = entry instanceof IPropertyManagerContainer ? (IPropertyManagerContainer) entry : null;

			if (node != null)
			{
				// Children get level + 1 and a running index that counts only
				// IPropertyManagerContainer entries, the same numbering readState uses when it
				// calls setEntry.
				IPropertyManagerContainer.NodeState childState = new IPropertyManagerContainer.NodeState(state.stream, state.level + 1, index++, state.tracking, false, false);

				node.addEntry(childState);

				// A child's selected and visible results are ORed into this collection's modified
				// and hasOperations flags.
				state.modified = childState.selected || state.modified;
				state.hasOperations = childState.visible || state.hasOperations;
			}
		}
	}

	protected void readState(BinaryReader source, int level, int bufferIndex, boolean readBlock)
	{
		List list = new List();
		list.addRange(super.getItems());

		//..Skip past any operations that might have been logged.
		if (PropertyFlagSet.seekToEntry(source, level, bufferIndex))
		{
			PropertyFlagSet.NodeHeader state = new PropertyFlagSet.NodeHeader(source, level, bufferIndex);
			int length = PropertyFlagSet.readNodeHeader(state);

			// Children are addressed from the cursor's level and index as they stand after reading
			// the header.
			level = state.level;
			bufferIndex = state.index;

			//..Read the operations into the local cache.
			// only do this if there are some.
			if (length > 0)
			{
				int count = source.readInt();
				// The count read from the stream is clamped to what the block length can hold, so
				// a block of 31 bytes yields at most (31 - 4) / 9 = 3 operations; a negative count
				// reads none.
				int maxCount = Math.max(0, (length - 4) / 9);
				if (count < 0)
				{
					count = 0;
				}
				else if (count > maxCount)
				{
					count = maxCount;
				}

				mOperations = new List<Operation<T>>(count);

				for (int index = 0; index < count; index++)
				{
					Operation<T> op = new Operation<T>();
					op.setKind(source.readByte());
					op.setIndex(source.readInt());
					op.setIndex2(source.readInt());

					// For an Insert whose index lies inside both the live items and the copy, the
					// item at that index is reset; every operation, applied or not, is still kept
					// in mOperations.
					if ((op.getKind() == 0) && (op.getIndex() >= 0) && (op.getIndex() < super.getItems().getCount()) && (op.getIndex() < list.getCount()))
					{
						com.belnevo.sfxnet.System.Object item = (com.belnevo.sfxnet.System.Object)list.get(op.getIndex());

						IPropertyManagerContainer node = item instanceof IPropertyManagerContainer ? (IPropertyManagerContainer) item : null;

						if (node != null)
						{
							node.reset();
						}
					}
					else if (readBlock)
					{
						// Swaps are applied only to the local copy, only when readBlock is set and
						// both indexes are in range, so the children below are read in the swapped
						// order while the live items stay unchanged.
						if (op.getKind() == CollectionOperationCode.Underlying.Swap && isInRange(op.getIndex(), list.getCount()) && isInRange(op.getIndex2(), list.getCount()))
						{
							T temp = (T)list.get(op.getIndex());
							list.set(op.getIndex(), list.get(op.getIndex2()));
							list.set(op.getIndex2(), temp);
						}
					}

					mOperations.add(op);
				}

				mDirty = false;
			}
		}

		//..Now delegate over to the child members.
		int index = 0;

		com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.IEnumerable) list).getObjectEnumerator();
		while (enumerator.moveNext())
		{
			com.belnevo.sfxnet.System.Object entry = enumerator.getCurrentObject();
			IPropertyManagerContainer node = entry instanceof IPropertyManagerContainer ? (IPropertyManagerContainer) entry : null;

			if (node != null)
			{
				node.setEntry(source, level + 1, index++, readBlock);
			}
		}
	}

	protected void writeOperations(IPersistWriter writer)
	{
		// An empty log is written as null, the same as no log.
		writer.writeCollection("Operations", (mOperations != null && mOperations.getCount() != 0) ? mOperations : null, Type.forClass(List.class), Type.forClass(Operation.class));
	}

	/**
	 * Replaces the item at the specified index with the specified item.
	 *
	 * @param index The zero-based index of the item to replace.
	 * @param item The new value for the item at the specified index.
	 */
	@Override
	protected void setItem(int index, T item)
	{
		super.setItem(index, item);

		if (mOperations != null)
		{
			if (!replaying)
			{
				Operation<T> op = new Operation<T>();
				op.setKind(CollectionOperationCode.Underlying.Replace);
				op.setIndex(index);
				mOperations.add(op);
			}
		}
	}

	/**
	 * Reads the operations collection that has been stored by the persistence writer.
	 *
	 * @param reader The persistence reader.
	 */
	@Override
	public void readFrom(IPersistReader reader)
	{
		readOperations(reader);
	}

	/**
	 * Writes the operations collection to the persistence writer.
	 *
	 * @param writer The persistence writer to which to save the state.
	 */
	@Override
	public void writeTo(IPersistWriter writer)
	{
		writeOperations(writer);
	}

	/**
	 * Forwards the reset to all child containers of the collection.
	 */
	@Override
	public void reset()
	{
		commitChildren();
	}

	/**
	 * Instructs the collection container that it should resume change tracking from the current state, and discard the current
	 * operation log. We also need to instruct our children to do the same.
	 */
	@Override
	public void flush()
	{
		resetChildren();
	}

	/**
	 * Writes the current state of the collection contained by this collection as well as all child collections into the stream
	 * specified in the state, using the proper level and addressing of blocks in
	 * the stream.
	 *
	 * @param state The state of the stream into which we should write the data of the collection.
	 */
	@Override
	public void addEntry(IPropertyManagerContainer.NodeState state)
	{
		// EntryState maps onto WriteState as node to stream, expanded to tracking, selected to
		// modified and visible to hasOperations; the last two are copied back after writing.
		WriteState<T> argState = new WriteState<T>(state.node, state.level, state.index, state.expanded, state.selected, state.visible);
		writeState(argState);
		state.selected = argState.modified;
		state.visible = argState.hasOperations;
	}

	/**
	 * Reads the state for this collection from the stream indicated by the source descriptor, starting at the level and bufferIndex
	 * indicated.
	 *
	 * @param source The stream from which to read the state.
	 * @param level The level at which we appear as an object.
	 * @param bufferIndex The zero-based index of this block in the current level of the stream.
	 * @param readBlock Whether recorded swap operations are applied to the entries while reading.
	 */
	@Override
	public void setEntry(BinaryReader source, int level, int bufferIndex, boolean readBlock)
	{
		readState(source, level, bufferIndex, readBlock);
	}

	/**
	 * Swaps the two items in the collection at the specified indices, and records this with the operation log if we are tracking
	 * changes against a previously freezed state.
	 *
	 * @param index1 The first index to swap.
	 * @param index2 The second index to swap.
	 */
	public void swapItems(int index1, int index2)
	{
		T temp = super.get(index1);
		// super.setItem is called directly so the swap is logged as one Swap operation rather than
		// two Replace operations.
		super.setItem(index1, super.get(index2));
		super.setItem(index2, temp);

		if (mOperations != null)
		{
			if (!replaying)
			{
				Operation<T> op = new Operation<T>();
				op.setKind(CollectionOperationCode.Underlying.Swap);
				op.setIndex(index1);
				op.setIndex2(index2);
				mOperations.add(op);
			}
		}
	}


	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((TraceableCollection)source);
		replaying = ((TraceableCollection)source).replaying;
		// The copy shares the same log list as the source, so operations recorded on either are
		// appended to one list.
		mOperations = ((TraceableCollection)source).mOperations;
		mDirty = ((TraceableCollection)source).mDirty;

		return this;
	}

	public static <T> Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}

	/**
	 * These numeric codes are what replayOperations switches on, what invertOperation swaps and
	 * what writeState writes as the kind byte, so they must stay unchanged for existing streams to
	 * read back.
	 */
	enum CollectionOperationCode
	{
		//..Represents an insertion of a new item in the collection.
		Insert(0),
		//..Represents an edit of an existing item in the collection.
		Replace(1),
		//..Reresents a deletion of an existing item in the collection.
		Remove(2),
		//..Represents the deletion of all items in the collection.
		Clear(3),
		//..Represents the swapping of the position of two items in the collection, i.e. swapping.
		Swap(4);

		public final Underlying mUnderlyingValue;

		private CollectionOperationCode(int underlyingCode)
		{
			mUnderlyingValue = new Underlying(underlyingCode);
		}

		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int Insert = 0;
			public static final int Replace = 1;
			public static final int Remove = 2;
			public static final int Clear = 3;
			public static final int Swap = 4;

			public int mValue;

			/**
			 * Initializes a new instance of the Underlying class.
			 * 
			 */
			public Underlying()
			{
				this(0);
			}

			/**
			 * Initializes a new instance of the Underlying class.
			 * 
			 */
			public Underlying(int initialValue)
			{
				mValue = initialValue;
			}

			/**
			 * Initializes a new instance of the Underlying class.
			 * 
			 */
			public Underlying(CollectionOperationCode initialValue)
			{
				copyFrom(initialValue.mUnderlyingValue);
			}


			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
			{
				super._shallowCopyFrom(source);
				mValue = ((CollectionOperationCode.Underlying)source).mValue;
				return this;
			}

			public CollectionOperationCode.Underlying copyFrom(CollectionOperationCode.Underlying source)
			{
				return (CollectionOperationCode.Underlying)_shallowCopyFrom(source);
			}


			public CollectionOperationCode.Underlying clone()
			{
				return (CollectionOperationCode.Underlying)_memberwiseClone();
			}

			/**
			 * Initializes a new Underlying value from the specified underlying primitive value.
			 * 
			 */
			public static CollectionOperationCode.Underlying of(int value)
			{
				return new Underlying(value);
			}

			/**
			 * Returns the underlying primitive value for the specified enum valued instance.
			 * 
			 */
			public static int getValue(CollectionOperationCode.Underlying value)
			{
				return value.mValue;
			}

			/**
			 * Returns the underlying primitive value for the specified enum valued instance.
			 * 
			 */
			public static int getValueOf(com.belnevo.sfxnet.System.Enum value)
			{
				return Underlying.getValue((CollectionOperationCode.Underlying)value);
			}

			/**
			 * Returns the underlying primitive value for the specified enum valued instance.
			 * 
			 */
			public static int getValueOfObject(com.belnevo.sfxnet.System.Object value)
			{
				return Underlying.getValue((CollectionOperationCode.Underlying)value);
			}

			@Override
			public boolean isFlags()
			{
				return false;
			}

			/**
			 * Returns the underlying value of the specified enum value.
			 * 
			 */
			public static CollectionOperationCode.Underlying fromCode(CollectionOperationCode value)
			{
				return value.mUnderlyingValue;
			}

			/**
			 * Initializes a new underlying value from the specified enum set.
			 * 
			 */
			public static CollectionOperationCode.Underlying fromSet(EnumSet<CollectionOperationCode> set)
			{
				int codeValue = 0;

				for (CollectionOperationCode element : set)
				{
					// Values are ORed, so Replace and Remove together give 3, the same value as
					// Clear; Insert adds nothing.
					codeValue |= element.mUnderlyingValue.mValue;
				}

				return new CollectionOperationCode.Underlying(codeValue);
			}

			/**
			 * Converts the underlying value to the matching enum value.
			 * 
			 */
			public static CollectionOperationCode toCode(CollectionOperationCode.Underlying value)
			{
				for (CollectionOperationCode element : CollectionOperationCode.values())
				{
					if (element.mUnderlyingValue.mValue == value.mValue)
					{
						return element;
					}
				}

				// Any value other than 0 to 4 has no matching code and throws
				// IllegalArgumentException.
				throw new IllegalArgumentException();
			}

			/**
			 * Converts the underlying value to a set of enum values.
			 * 
			 */
			public static EnumSet<CollectionOperationCode> toSet(CollectionOperationCode.Underlying value)
			{
				CollectionOperationCode[] codes = CollectionOperationCode.values();
				Arrays.sort(codes);

				EnumSet<CollectionOperationCode> nativeValue = EnumSet.noneOf(CollectionOperationCode.class);
				int remainingValue = value.mValue;

				for (CollectionOperationCode code : codes)
				{
					// Insert has value 0 and therefore always matches; a value of 3 yields Insert,
					// Replace and Remove, since Replace (1) and Remove (2) use up the value before
					// Clear (3) is reached.
					if ((code.mUnderlyingValue.mValue & remainingValue) == code.mUnderlyingValue.mValue)
					{
						remainingValue -= code.mUnderlyingValue.mValue;
						nativeValue.add(code);
					}
				}

				return nativeValue;
			}

			@Override
			public Enum<?> toEnum()
			{
				return Underlying.toCode(this);
			}

			@Override
			public EnumSet<?> toEnumSet()
			{
				return Underlying.toSet(this);
			}


			protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object that)
			{
				if (that == null)
				{
					return false;
				}

				// The class must match exactly, so an instance of a subclass never equals an
				// Underlying.
				if (!((Object)that).getClass().equals(CollectionOperationCode.Underlying.class))
				{
					return false;
				}

				return mValue == ((CollectionOperationCode.Underlying)that).mValue;
			}

			@Override
			protected int computeHashCode()
			{
				return CollectionOperationCode.Underlying.class.hashCode() + mValue;
			}

			public static Assembly GetAssembly()
			{
				return new BelneVo_WebForms_Base_8();
			}


			@Override
			public com.belnevo.sfxnet.System.Enum toEnumValue()
			{
				return clone();
			}


			@Override
			public CloneableValue toEnumImplicit()
			{
				return clone();
			}
		}
	}


	/**
	 * This class represents an operation that was performed on a collection. It can be an insert, replace, remove, clear or
	 * swap operation.
	 *
	 * @param <T>
	 */
	static final class Operation<T> extends com.belnevo.sfxnet.System.Object implements IPersistable
	{
		/**
		 * A new Operation defaults to kind 0, which is Insert.
		 */
		private int kind = 0;
		private int index = 0;
		private int index2 = 0;

		public Operation()
		{
		}

		/**
		 * Returns the operation code for the current operation.
		 */
		public int getKind()
		{
			return kind;
		}

		/**
		 * Sets the operation code for the current operation.
		 */
		public void setKind(int value)
		{
			kind = value;
		}

		/**
		 * Returns the index in the collection at which the operation represented by this instance was
		 * performed, or the first of the two indexes in a swap operation.
		 */
		public int getIndex()
		{
			return index;
		}

		/**
		 * Sets the index in the collection at which the operation represented by this instance was
		 * performed.
		 */
		public void setIndex(int value)
		{
			index = value;
		}

		/**
		 * Returns the second of the two indexes in a swap operation.
		 */
		public int getIndex2()
		{
			return index2;
		}

		/**
		 * Sets the second of the two indexes in a swap operation.
		 */
		public void setIndex2(int value)
		{
			index2 = value;
		}

		/**
		 * Reads the used fields of the object from the stream.
		 */
		private void readFields(IPersistReader reader)
		{
			boolean compressed = false;
			if (0 == 0)
			{
				compressed = (reader.getStyle() & 2) != 0;
				// When style bit 1 is clear, a field missing from the stream is reset to 0; when
				// it is set, a missing field keeps its current value.
				boolean saveDefault = (reader.getStyle() & 1) == 0;

				IPersistReader.TypeReferenceProperty argKind = new IPersistReader.TypeReferenceProperty("Code", Type.forClass(CollectionOperationCode.Underlying.class), false);
				long kindValue = reader.readEnumProperty(argKind);
				boolean kindExists = argKind.flag;

				if (kindExists)
				{
					setKind((int)kindValue);
				}
				else if (saveDefault)
				{
					setKind(0);
				}

				IPersistReader.IntAttribute argIndex = new IPersistReader.IntAttribute("Index", 0);
				boolean indexExists = reader.readIntValue(argIndex);
				int indexValue = argIndex.value;

				if (indexExists)
				{
					setIndex(indexValue);
				}
				else if (saveDefault)
				{
					setIndex(0);
				}

				IPersistReader.IntAttribute argIndex2 = new IPersistReader.IntAttribute("Index2", 0);
				boolean index2Exists = reader.readIntValue(argIndex2);
				int index2Value = argIndex2.value;

				if (index2Exists)
				{
					setIndex2(index2Value);
				}
				else if (saveDefault)
				{
					setIndex2(0);
				}
			}
		}

		/**
		 * Writes the props of the object to the stream.
		 */
		private void writeFields(IPersistWriter writer)
		{
			boolean compressed = false;
			if (0 == 0)
			{
				compressed = (writer.getStyle() & 2) != 0;

				// The names Code, Index and Index2 must match those read in readFields.
				writer.writeLongTyped("Code", getKind(), Type.forClass(CollectionOperationCode.Underlying.class));
				writer.writeIntValue("Index", getIndex());
				writer.writeIntValue("Index2", getIndex2());
			}
		}

		/**
		 * Reads the state of this object from the passed stream.
		 *
		 * @param reader The persist reader.
		 */
		@Override
		public void readFrom(IPersistReader reader)
		{
			readFields(reader);
		}

		/**
		 * Writes the state of this object into the stream.
		 *
		 * @param writer The persist writer.
		 */
		@Override
		public void writeTo(IPersistWriter writer)
		{
			writeFields(writer);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
		{
			super._shallowCopyFrom((Operation)source);
			kind = ((Operation)source).kind;
			index = ((Operation)source).index;
			index2 = ((Operation)source).index2;

			return this;
		}

		public static <T> Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}

	/**
	 * Carries the stream position for one collection block; modified and hasOperations are filled
	 * in by writeState and combine the results of all children.
	 */
	public static class WriteState<T>
	{
		public BinaryWriter stream = null;
		public int level = 0;
		public int index = 0;
		public boolean tracking = false;
		public boolean modified = false;
		public boolean hasOperations = false;

		public WriteState(BinaryWriter stream, int level, int index, boolean tracking, boolean modified, boolean hasOperations)
		{
			this.stream = stream;
			this.level = level;
			this.index = index;
			this.tracking = tracking;
			this.modified = modified;
			this.hasOperations = hasOperations;
		}

		public boolean isModified()
		{
			return this.modified;
		}

		public boolean isOperationsPresent()
		{
			return this.hasOperations;
		}
	}

}
