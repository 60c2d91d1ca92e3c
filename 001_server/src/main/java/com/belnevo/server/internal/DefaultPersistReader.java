package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.IListPersist;
import com.belnevo.server.internal.Internal.IPersistBase;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DictionaryLookup;
import com.belnevo.sfxnet.internal.Disposable;

/** DefaultPersistReader class provides the base implementation of
 *  persist reading. The class does not support reading any persisted
 *  data.
 */

public final class DefaultPersistReader extends ComponentBase implements IPersistBase, IPersistReader, Disposable
{
	/** Initializes a new instance of the DefaultPersistReader class.
	 */
	public DefaultPersistReader()
	{
		// Style 0 is the default style.
		this(0);
	}

	public DefaultPersistReader(int style)
	{
		super.setStyle(style);
		this.objectCache = new Dictionary();
	}

	/** Does nothing.
	 */
	public void reset()
	{
	}

	/** Does nothing.
	 */
	public void dispose()
	{
	}

	/** Always returns true.
	 */
	public boolean isNamed(String name)
	{
		return true;
	}

	/**
	 * All primitive reads return false and leave the argument untouched, so no value is ever
	 * supplied.
	 */
	public boolean readByteProperty(IPersistReader.ShortProperty arg)
	{
		return false;
	}

	public boolean readShortValue(IPersistReader.ShortAttribute arg)
	{
		return false;
	}

	public boolean readUInt16Property(IPersistReader.IntProperty arg)
	{
		return false;
	}

	public boolean readIntValue(IPersistReader.IntAttribute arg)
	{
		return false;
	}

	public boolean readUInt32Property(IPersistReader.LongProperty arg)
	{
		return false;
	}

	public boolean readLongValue(IPersistReader.LongAttribute arg)
	{
		return false;
	}

	public boolean readUInt64Property(IPersistReader.LongSetting arg)
	{
		return false;
	}
		
	public boolean readFloatProperty(IPersistReader.FloatProperty arg)
	{
		return false;
	}

	public boolean readDoubleProperty(IPersistReader.DoubleProperty arg)
	{
		return false;
	}

	public boolean readBooleanProperty(IPersistReader.BooleanProperty arg)
	{
		return false;
	}

	public boolean readDateTime(String str, DateTime arg)
	{
		return false;
	}

	public boolean readStringProperty(IPersistReader.StringProperty arg)
	{
		return false;
	}

	public boolean readTypeProperty(IPersistReader.TypeProperty arg)
	{
		return false;
	}

	public boolean readColor(String str, Color arg)
	{
		return false;
	}

	public boolean readFontProperty(IPersistReader.FontProperty arg)
	{
		return false;
	}

	public boolean readImageProperty(IPersistReader.ImageProperty arg)
	{
		return false;
	}

	public boolean readPoint(String str, Point arg)
	{
		return false;
	}

	public boolean readSize(String str, Size arg)
	{
		return false;
	}

	public boolean readCultureProperty(IPersistReader.CultureProperty arg)
	{
		return false;
	}

	//--------------------------------------------------------------------
	// Arrays and Collections
	//--------------------------------------------------------------------
	public Array readArrayProperty(IPersistReader.ArrayProperty arg)
	{
		arg.flag = false;	// no array was persisted

		if (arg.arrayValue != null)
		{
			// Each non-null element is passed to readObjectProperty, which resets the flag to
			// false every time, so the flag still ends false.
			for (IEnumerator iter = Array.asEnumerable(arg.arrayValue).getEnumerator(); iter.moveNext(); )
			{
				Object item = iter.getCurrent();
				IPersistReader.ObjectProperty prop = new IPersistReader.ObjectProperty(arg.propertyName, item, arg.valueType, arg.flag);

				this.readObjectProperty(prop);
				arg.flag = prop.flag;
			}
		}
		return arg.arrayValue;
	}

	public ICollection readCollectionProperty(IPersistReader.CollectionProperty arg)
	{
		arg.flag = false;	// no collection was persisted

		// Normal collections are cleared before reading data.
		if (arg.collectionValue != null)
		{
			// The collection must be an IListPersist or an IList. Any other type makes the cast
			// throw.
			IListPersist list = arg.collectionValue instanceof IListPersist ? (IListPersist) arg.collectionValue : (IListPersist) null;

			if (list != null)
				list.Clear();
			else
				((IList) (arg.collectionValue)).Clear();
		}

		IPersistable obj = arg.collectionValue instanceof IPersistable ? (IPersistable) arg.collectionValue : (IPersistable) null;

		// readFrom runs against this reader, which supplies no values, so the collection stays
		// cleared.
		if (obj != null)
			obj.readFrom(this);

		return arg.collectionValue;
	}

	//--------------------------------------------------------------------
	// Objects and Type
	//--------------------------------------------------------------------
	public long	readEnumProperty(IPersistReader.TypeReferenceProperty arg)
	{
		// Always reports no size and returns 0.
		arg.flag = false;	// no size to read
		return 0L;
	}

	public Object readObjectProperty(IPersistReader.ObjectProperty arg)
	{
		Object val = null;

		arg.flag = false;

		if (Object.op_Equality(arg.objectValue, null))
			return val;

		// Avoid straight recursive loops by checking if value was already
		// found in the table.
		DictionaryLookup.LookupDepthHolder holder = new DictionaryLookup.LookupDepthHolder((long) arg.objectValue.GetHashCode(), null);

		boolean found = this.objectCache.tryGetValue(holder);
		Object entry = (Object) holder.value;

		if (found && entry == arg.objectValue)
		{
			val = entry;
		}
		else
		{
			// The object is cached before readFrom when its hash code is not yet taken, so if it
			// is reached again during its own readFrom, the cached object is returned instead of recursing.
			if (!found)
				this.objectCache.add((long) arg.objectValue.GetHashCode(), arg.objectValue);
			IPersistable obj = arg.objectValue instanceof IPersistable ? (IPersistable) arg.objectValue : (IPersistable) null;

			if (obj != null)
				obj.readFrom(this);

			val = arg.objectValue;
		}
		return val;
	}

	public boolean begin(Object owner, String version)
	{
		return true;
	}
	
	/** Makes a shallow copy of the current object.
	 * 
	 * @param value the object whose state is to be copied
	 */
	@Override
	public Object _shallowCopyFrom(Object value)
	{
		super._shallowCopyFrom((DefaultPersistReader) value);
		DefaultPersistReader src = (DefaultPersistReader) value;
        // The copy shares the object cache, so objects read through either instance count as
        // already read.
        this.objectCache = src.objectCache;
		return this;
	}

	//--------------------------------------------------------------------
	// Private Members
	//--------------------------------------------------------------------

	/**
	 * Objects already read, keyed by their hash code.
	 */
	private Dictionary<Long, Object> objectCache = null;

	/** @exclude */ public static Assembly GetAssembly() { return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8(); }
}
