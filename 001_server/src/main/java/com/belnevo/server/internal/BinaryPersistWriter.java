/*
 * Encodes persisted values into a binary stream through a BinaryWriter. begin writes the header
 * and records the owner's assembly, which writeTypeRef later compares against. Each write method
 * then appends its value with no name or tag, so a reader must ask for the same values, in the
 * same order and the same form. Objects, types and assemblies all take their ids from one
 * ReferenceTable, so anything seen before is written as its id alone. Arrays and collections
 * recurse through writeItem, which hands single values to PropertyPersistence.writeTypedValue, and
 * dispose flushes the writer.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.IListPersist;
import com.belnevo.server.internal.Internal.IPersistBase;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Imaging.ImageFormat;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.TypeNameUtil;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.ImageException;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.ReferenceTable;
import com.belnevo.sfxnet.internal.UnsupportedFormatException;

/** The BinaryPersistWriter class implements a binary-based writer for
 * a Persist operation.
 */

public final class BinaryPersistWriter extends DefaultCodec implements IPersistBase, IPersistWriter, Disposable
{
	/** Initializes a new instance of the BinaryPersistWriter class.
	 *  
	 *  @param writer the BinaryWriter where the persist data is stored
	 */
	public BinaryPersistWriter(BinaryWriter writer)
	{
		super();
		this.writer = writer;
		// A fresh table per writer: ids start over for each persist run, and objects, types and
		// assemblies share one id space.
		refTable = new ReferenceTable();
	}

	/** Initializes a new instance of the BinaryPersistWriter class.
	 *  
	 *  @param stream the stream where the persist data is stored
	 */
	public BinaryPersistWriter(Stream stream)
	{
		this(new BinaryWriter(stream));
	}
	
	/** Returns the BinaryWriter used for the persistance.
	 */
	public BinaryWriter getWriter()
	{
		return this.writer;
	}

	/** Finishes the writing operation by flushing the writer.
	 */
	public void dispose()
	{
		// Only flushes; the underlying writer and stream are left open for the caller.
		this.writer.flush();
	}
	
	/** Writes the root header: the persist version, the flags and
	 *  the owner class information.
	 *  
	 *  @param owner the class that owns the persisted data
	 *  @param version the persist version for managing object's
	 *         persisted data.
	 */	
	public boolean begin(Object owner, String version)
	{
		// Header layout: raw version string, a fixed int constant, compact flags (always 0 here),
		// then the owner's assembly name and namespace.
		this.writer.putRawString(com.belnevo.sfxnet.System.String.toRaw(version));
		this.writer.putInt(1);
		
		int flags = 0;
		this.writer.putCompactInt(flags);
		
		// Must run before the two puts below and before any writeTypeRef, which writes an empty
		// assembly name for the assembly recorded here.
		super.initFromObject(owner);
		
		this.writer.putString(super.getAssemblyName());
		this.writer.putString(super.getNamespace());
		
		return true;
	}

	/** Writes a short value.
	 */
	public void writeShort (String name, short value)
	{
		// The name is ignored here and in the other scalar writers; only position in the stream
		// identifies a value.
		this.writer.putShort(value);
	}
	
	/** Writes a short value in compact form.
	 */
	public void writeShortValue (String name, short value)
	{
		this.writer.putCompactShort(value);
	}

	/** Writes an int value.
	 */
	public void writeInt (String name, int value)
	{
		this.writer.putInt(value);
	}
	
	/** Writes an int value in compact form.
	 */
	public void writeIntValue (String name, int value)
	{
		this.writer.putCompactInt(value);
	}

	/** Writes a long value.
	 */
	public void writeLong (String name, long value)
	{
		this.writer.putLong(value);
	}
	
	/** Writes a long value in compact form.
	 */
	public void writeLongValue (String name, long value)
	{
		this.writer.putCompactLong(value);
	}

	/** Writes a long value in fixed form.
	 */
	public void writeLongField (String name, long value)
	{
		this.writer.putFixedLong(value);
	}

	/** Writes a float value.
	 */
	public void writeFloat (String name, float value)
	{
		this.writer.putFloat(value);
	}
	
	/** Writes a double value.
	 */
	public void writeDouble (String name, double value)
	{
		this.writer.putDouble(value);
	}

	/** Writes a bool value.
	 */
	public void writeBoolean (String name, boolean value)
	{
		this.writer.putBoolean(value);
	}
	
	/** Writes a DateTime value.
	 */
	public void writeDateTime (String name, DateTime value)
	{
		// The kind keeps only its low 8 bits, written as a plain short, and the ticks follow in
		// compact form.
		this.writer.putShort((short) (value.getKind() & 0xFF));
		this.writer.putCompactLong(value.getTicks());
	}
		
	/** Writes a string value.
	 */
	public void writeString(String name, String value)
	{
		// Marker telling whether a string follows.
		short size = 0;
		// The marker is 1 for any non-null value, including an empty string, and 0 for null, in
		// which case nothing follows it.
		if (value != null)
			size = 1;	// Non-null
		this.writer.putShort(size);

		// Write the string.
		if (value != null)
			this.writer.putString(value);
	}

	public void writeType (String name, Type value)
	{
		// The flag telling whether the type was new is dropped; the reference alone is written.
		this.writeTypeRef(value);
	}

	/** Writes a Color value.
	 */
	public void writeColor (String name, Color value)
	{
		// Tags are tested in order: -2 for an empty color, the known-color value itself, or -1
		// followed by alpha, red, green and blue as four shorts.
		if (value.isEmpty())
			this.writer.putCompactShort((short) -2);
		else if (value.isKnownColor())
			this.writer.putCompactShort((short) value.toKnownColor());
		else
		{
			this.writer.putCompactShort((short) -1);
			this.writer.putShort(value.getA());
			this.writer.putShort(value.getR());
			this.writer.putShort(value.getG());
			this.writer.putShort(value.getB());
		}
	}
	
	/** Writes a Font value.
	 */
	public void writeFont (String name, Font value)
	{
		// Writes the font's id; the body follows only the first time this font is seen, and a null
		// font writes id 0 and nothing else.
		if (this.writeIdentity(value))
		{
			int   style = value.getStyle();
			String   fontName = value.getName();
			int version = 1;
			float a = value.getSize();
			// call existing functions for each value (in the
			// order enumerated below)
			this.writeIntValue(name, version);
			this.writeString(name, fontName);

			this.writeFloat(name, a);
			this.writeLongTyped(name, style, Type.typeOf(FontStyle.Underlying.class));
		}
	}

	/** Writes an Image value.
	 */
	public void writeImage (String name, Image image)
	{
		if (image != null)
		{
			// The image is saved in its own format first; if that throws
			// UnsupportedFormatException or ImageException it is saved again in the default
			// format, and a failure there propagates.
			MemoryStream memoryStream = new MemoryStream();
			try	{
				image.save(memoryStream, image.getRawFormat());
			}
			catch (UnsupportedFormatException e){
				image.save(memoryStream, ImageFormat.getDefault());
			}
			catch (ImageException e){
				image.save(memoryStream, ImageFormat.getDefault());
			}
			short[] bytes = memoryStream.toShortArray();
			int count = bytes.length;
			// The byte count precedes the data, and a null image writes a count of 0 with no data.
			this.writer.putCompactInt(count);
			this.writer.putShortArray(bytes);
		}
		else
			this.writer.putCompactInt(0);
	}

	public void writeCulture (String name, CultureInfo value)
	{
		// A null culture writes only the null string marker; otherwise the name is followed by
		// four number-format fields.
		String         cultureName = (value != null ? value.getName() : null);

		this.writeString(name, cultureName);
		if (cultureName != null)
		{
			this.writeString(name, value.getNumberFormat().getDecimalSeparator());
			this.writeIntValue(name, value.getNumberFormat().getDecimalDigits());
			this.writeString(name, value.getNumberFormat().getCurrencySymbol());
			this.writeIntValue(name, value.getNumberFormat().getCurrencyDecimalDigits());
		}
	}

	public void	writeArray(String name, Array value, Type itemType, Type typeDefn)
	{
		this.isNamed(name);
		// A presence flag comes first, so a null array writes only false and no identity id.
		boolean	flag = (value != null);

		this.writer.putBoolean(flag);
		if (flag)
		{
			// Elements follow only when writeTypedObject reports the array as new; a repeated
			// array is its id alone.
			if (this.writeTypedObject(value, itemType))
				this.writeArrayElements(value, typeDefn);
		}
		this.reset();
	}

	private void writeArrayElements(Array value, Type typeDefn)
	{
		// Only the length of the first dimension is written and used as the element count.
		final int count = value.getLength(0);

		this.writer.putCompactInt(count);

		// With a known element type, each case below casts the backing data to the Java array its
		// put call takes and writes the elements without per-item tags. Case 2 writes only the
		// count, and codes with no case fall to default.
		if (typeDefn != null)
		{
			Type itemType = typeDefn;
			int  typeCode = Type.getTypeCode(itemType);
			
			switch (typeCode)
			{
				case 2:
					break;
				case 3:
					{
						boolean[] b = (boolean[]) Array.getData(value);
						for (int i = 0; i<count; i++)
						{
							this.writer.putBoolean(b[i]);
						}
					}
					break;
				case 4:
					{
						char[] p_data = (char[]) Array.getData(value);
						for (int i = 0; i<count; i++)
						{
							this.writer.putChar(p_data[i]);
						}
					}
					break;
				case 5:
					{
						byte[] p_data = (byte[]) Array.getData(value);
						for (int i = 0; i<count; i++)
						{
							this.writer.putByte(p_data[i]);
						}
					}
					break;
				case 6:
					{
						short[] p_data = (short[]) Array.getData(value);
						for (int i = 0; i<count; i++)
						{
							this.writer.putShort(p_data[i]);
						}
					}
					break;
				case 7:
					{
						short[] p_data = (short[]) Array.getData(value);
						for (int i = 0; i<count; i++)
						{
							this.writer.putCompactShort(p_data[i]);
						}
					}
					break;
				case 8:
					{
						int[] p_data = (int[]) Array.getData(value);
						for (int i = 0; i<count; i++)
						{
							this.writer.putInt(p_data[i]);
						}
					}
					break;
				case 9:
					{
						int[] p_data = (int[]) Array.getData(value);
						for (int i = 0; i<count; i++)
						{
							this.writer.putCompactInt(p_data[i]);
						}
					}
					break;
				case 10:
					{
						long[] p_data = (long[]) Array.getData(value);
						for (int i = 0; i<count; i++)
						{
							this.writer.putLong(p_data[i]);
						}
					}
					break;
				case 11:
					{
						long[] p_data = (long[]) Array.getData(value);
						for (int i = 0; i<count; i++)
						{
							this.writer.putCompactLong(p_data[i]);
						}
					}
					break;
				case 12:
					{
						long[] p_data = (long[]) Array.getData(value);
						for (int i = 0; i<count; i++)
						{
							this.writer.putFixedLong(p_data[i]);
						}
					}
					break;
				case 13:
					{
						float[] p_data = (float[]) Array.getData(value);
						for (int i = 0; i<count; i++)
						{
							this.writer.putFloat(p_data[i]);
						}
					}
					break;
				case 14:
					{
						double[] p_data = (double[]) Array.getData(value);
						for (int i = 0; i<count; i++)
						{
							this.writer.putDouble(p_data[i]);
						}
					}
					break;
				case 15:
					{
						double[] p_data = (double[]) Array.getData(value);
						for (int i = 0; i<count; i++)
						{
							this.writer.putDoubleRaw(p_data[i]);
						}
					}
					break;
				case 16:
					{
						DateTime[] p_data = (DateTime[]) Array.getData(value);
						for (int i = 0; i<count; i++)
						{
							// Each DateTime is normalized before being written as kind plus ticks.
							this.writeDateTime(null, p_data[i].normalize());
						}
					}
					break;
				case 18:
					{
						String[] p_data = (String[]) Array.getData(value);
						for (int i = 0; i<count; i++)
						{
							this.writer.putString(p_data[i]);
						}
					}
					break;
				default:
				{
					// Default path: items go one by one through writeItem with the known type, so
					// no type code is written per item.
					for (IEnumerator iter = Array.asEnumerable(value).getEnumerator(); iter.moveNext(); )
						this.writeItem(iter.getCurrent(), itemType, typeCode);
				}
			}
		}
		else
		{
			// With no element type, every item carries its own type code, and a type reference
			// where writeItem needs one.
			for (IEnumerator iter = Array.asEnumerable(value).getEnumerator(); iter.moveNext(); )
				this.writeItem(iter.getCurrent(), null, 1);
		}
	}

	public void	writeCollection(String name, ICollection value, Type itemType, Type typeDefn)
	{
		this.isNamed(name);
		if (this.writeTypedObject((Object) value, itemType))
			this.writeCollectionItems(value, itemType, typeDefn);

		this.reset();
	}

	private void writeCollectionItems(ICollection value, Type itemType, Type typeDefn)
	{
		// A collection implementing IListPersist gets per-item state: restoreState may replace the
		// item and supplies an index array, written first as an int array.
		IListPersist listPersist = value instanceof IListPersist ? (IListPersist) value : null;
		// Code 1 is only a placeholder here; when typeDefn is null, writeItem recomputes the code
		// from each item.
		final int typeCode = (typeDefn == null) ? 1 : Type.getTypeCode(typeDefn);

		this.writer.putCompactInt(value.getCount());
		for (IEnumerator iter = ((IEnumerable) (value)).getEnumerator(); iter.moveNext(); )
		{
			// Items are boxed first, so writeItem and the state object receive them in boxed form.
			Object item = com.belnevo.sfxnet.internal.Boxing.box(iter.getCurrent());
			boolean	write = true;

			if (listPersist != null)
			{
				IListPersist.PersistState state = new IListPersist.PersistState(item, null, item);

				listPersist.restoreState(state);
				item = state.state;
				this.writeArrayElements(Array.wrap(state.indices), Type.typeOf(Int32.class));

				// An IListPersist item is written only when its state came back with indices.
				write = (state.indices != null);
			}
			if (write)
				this.writeItem(item, typeDefn, typeCode);
		}
	}

	public void writeLongTyped (String name, long value, Type type)
	{
		// The type argument is ignored; the value is always a fixed long.
		this.writer.putFixedLong(value);
	}

	private void writeItem(Object item, Type itemType, int typeCode)
	{
		// Here the item type is known only when the caller passed one; otherwise it is derived
		// from the item, and a null item gets code 0 with its type left null.
		boolean	alwaysWriteType = (itemType == null);

		if (alwaysWriteType)
		{
			typeCode = 0;
			if (Object.op_Inequality(item, null))
			{
				itemType = item.GetType();
				typeCode = Type.getTypeCode(itemType);
			}
			// Type code as an uncompacted short.
			writer.putShort((short) (typeCode & 0xFF));
		}
		// Code 1 gets a sub-tag, tested in order: 0 for arrays, 1 for Color, 3 for other value
		// types, 2 otherwise. Arrays and tag-2 items add a type reference only when the type was
		// not supplied.
		if (typeCode == 1)
		{
			if (itemType.isArray())
			{
				writer.putShort((short) 0);
				if (alwaysWriteType)
					this.writeTypeRef(itemType);
			}
			else if (item instanceof Color)
			{
				writer.putShort((short) 1);
			}
			else if (itemType.isValueType())
			{
				writer.putShort((short) 3);
			}
			else
			{
				writer.putShort((short) 2);
				if (alwaysWriteType)
					this.writeTypeRef(itemType);
			}
		}
		PropertyPersistence.writeTypedValue(this, "item", item, itemType, typeCode);
	}

	private boolean writeTypedObject(Object item, Type itemType)
	{
		boolean val = false;

		// The identity id is written first; the type reference and the object's own writeTo run
		// only on first sight, and the return value tells callers whether to write contents.
		if (this.writeIdentity(item))
		{
			boolean	alwaysWriteType = (itemType == null);

			if (alwaysWriteType)
				this.writeTypeRef(item.GetType());

			IPersistable persistable = null;

			if (item instanceof IPersistable)
				persistable = (IPersistable) item;

			if (persistable != null)
				persistable.writeTo(this);
			
			val = true;
		}
		return val;
	}

	public void writeObject(String name, Object value, Type valueType)
	{
		this.isNamed(name);
		this.writeTypedObject(value, valueType);
		this.reset();
	}
	
	private boolean writeIdentity(Object item)
	{
		boolean	val = false;

		if (Object.op_Equality(item, null))
		{
			// Id 0 is reserved for null, so a reader can tell a null reference from a real id.
			writer.putCompactLong(0L); // Null gets 0.
		}
		else
		{	
			ReferenceTable.Entry entry = new ReferenceTable.Entry(item, false);

			long objectId = refTable.getOrAdd(entry);
			// firstTime is set by getOrAdd and is true only for the call that added the entry.
			val = entry.firstTime;
			writer.putCompactLong(objectId);
		}

		return val;
	}

	/**
	 * Writes the type's id; a new type adds its assembly reference (id, then a name when the
	 * assembly is also new) and the encoded namespace and short name. Returns true when nothing
	 * more need follow for a new type or for id 0.
	 */
	private boolean writeTypeRef(Type type)
	{
		boolean val = false;
		ReferenceTable.Entry entry = new ReferenceTable.Entry(type, false);

		long typeId = this.refTable.getOrAdd(entry);
		boolean typeIsNew = entry.firstTime;
		writer.putCompactLong(typeId);
		if (typeId == 0) // has no type
			val = true;
		else
		{
			if (typeIsNew) // is first time
			{
				Assembly assembly = type.getAssembly();

				// write assembly if new
				{
					ReferenceTable.Entry assemblyEntry = new ReferenceTable.Entry(assembly, false);
					long assemblyId = this.refTable.getOrAdd(assemblyEntry);
					boolean assemblyIsNew = assemblyEntry.firstTime;
					writer.putCompactLong(assemblyId);

					if (assemblyIsNew)
					{
						// The owner's assembly, recorded by begin, is written as an empty name;
						// any other assembly writes its name.
						if (assembly == super.getAssembly())
							writer.putString("");
						else
							writer.putString(assembly.getAssemblyName().getName());
					}
				}

				String fullName = type.getFullName();
				String ns = type.getNamespace();
				//Write out the namespace name and short name.
				String short_name = com.belnevo.sfxnet.System.String.substring(fullName,
						com.belnevo.sfxnet.System.String.length(ns) == 0 ? 0 : com.belnevo.sfxnet.System.String.length(ns) + 1);

				String encodedNS = TypeNameUtil.encodeName(ns);
				String encodedShortName = TypeNameUtil.encodeName(short_name);
				writer.putString(encodedNS);
				writer.putString(encodedShortName);
			}
			val = typeIsNew;
		}

		return val;
	}

	@Override
	public Object _shallowCopyFrom(Object value)
	{
		super._shallowCopyFrom((BinaryPersistWriter) value);
		BinaryPersistWriter src = (BinaryPersistWriter) value;
		// The copy shares the table and writer, so ids handed out through either object hold for
		// both.
		this.refTable = src.refTable;
		this.writer = src.writer;
		return this;
	}

	private ReferenceTable refTable = null;
	private BinaryWriter writer = null;

	/** @exclude */ public static Assembly GetAssembly() { return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8(); }
}
