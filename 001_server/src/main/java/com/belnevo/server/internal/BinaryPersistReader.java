/*
 * Reads values back from a binary stream, in the order they were written, into property holders,
 * objects, arrays and collections. begin must succeed first: it checks the header signature and
 * reads the style, the assembly name and the default namespace, which later type lookups depend
 * on. Objects, fonts, types and assemblies all share one reference table keyed by 64-bit ids. The
 * first occurrence of an id carries full data and is registered, and later occurrences resolve to
 * the same instance. Array and collection elements go through readItem, which hands each value to
 * PropertyPersistence.readProperty with this reader as the source.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IListPersist;
import com.belnevo.server.internal.Internal.IPersistBase;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.ITraceableCollection;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.FileException;
import com.belnevo.sfxnet.internal.Lookup;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.TypeNameUtil;

public final class BinaryPersistReader extends DefaultCodec implements IPersistBase, IPersistReader, Disposable {

    /**
     * Carries the property name, the expected type and any existing value into readObject. On
     * return, found tells whether the object came from the reference table, and type may have been
     * filled in from the stream.
     */
    static class PropertyRequest {
        public String propertyName = null;
        public Type type = null;
        public Object value = null;
        public boolean found = false;

        private PropertyRequest(String propertyName, Type type, Object value, boolean found) {
            this.propertyName = propertyName;
            this.type = type;
            this.value = value;
            this.found = found;
        }

        public final boolean getFound() {
            return found;
        }
    }

    /**
     * Output of readReference: whether the id resolved, and the id itself, so the caller can
     * register a newly built object under it.
     */
    static class RefState {
        public boolean found = false;
        public long refId = 0;

        private RefState(boolean found, long refId) {
            this.found = found;
            this.refId = refId;
        }

        public final boolean getFound() {
            return found;
        }

        public final long getRefId() {
            return refId;
        }
    }

    /**
     * Set to true by the constructor; nothing else in this class reads it.
     */
    private boolean dirty = false;
    private BinaryReader reader = null;
    /**
     * Holds objects, fonts, types and assemblies under one key space, so an id is unique across
     * all of them. Id 0 is never stored because it always means null.
     */
    private Dictionary<Long, Object> refTable = null;
    /**
     * Namespace written by the producer of the stream, read in begin. readTypeRef swaps it for
     * this codec's namespace when resolving types from its own assembly.
     */
    private String defaultNamespace = null;

    /**
     * Each reader starts with an empty reference table, so ids from one stream never resolve
     * against another reader's objects.
     */
    public BinaryPersistReader(BinaryReader reader) {
        setDirty(true);
        this.reader = reader;
        this.refTable = new Dictionary<Long, Object>();
    }

    public BinaryPersistReader(Stream stream) {
        this(new BinaryReader(stream));
    }

    public final boolean isDirty() {
        return dirty;
    }

    public final void setDirty(boolean value) {
        dirty = value;
    }

    public final BinaryReader getReader() {
        return reader;
    }

    /**
     * Releases nothing and does not close the BinaryReader.
     */
    public void dispose() {
    }

    /**
     * Every primitive reader below consumes exactly one value, stores it in the holder's value
     * field and returns true unconditionally. Unsigned types land in the next wider Java type;
     * here the unsigned byte fills a short holder, so 255 stays 255.
     */
    public boolean readByteProperty(ShortProperty property) {
        property.value = reader.readByte();
        return true;
    }

    public boolean readShortValue(ShortAttribute property) {
        property.value = reader.readInt16();
        return true;
    }

    /**
     * A UInt16 can reach 65535, more than a short holds, so it is stored in an int holder.
     */
    public boolean readUInt16Property(IntProperty property) {
        property.value = reader.readUInt16();
        return true;
    }

    public boolean readIntValue(IntAttribute property) {
        property.value = reader.readInt32();
        return true;
    }

    /**
     * UInt32 values up to 4294967295 need a long holder.
     */
    public boolean readUInt32Property(LongProperty property) {
        property.value = reader.readUInt32();
        return true;
    }

    public boolean readLongValue(LongAttribute property) {
        property.value = reader.readInt64();
        return true;
    }

    @Override
    public boolean readUInt64Property(LongSetting property) {
        property.value = reader.readUInt64();
        return true;
    }

    public boolean readFloatProperty(FloatProperty property) {
        property.value = reader.readSingle();
        return true;
    }

    public boolean readDoubleProperty(DoubleProperty property) {
        property.value = reader.readDouble();
        return true;
    }

    public boolean readBooleanProperty(BooleanProperty property) {
        property.value = reader.readBoolean();
        return true;
    }

    /**
     * Layout is one kind byte followed by a 64-bit value, which are assigned into the caller's
     * DateTime in place. propertyName is not used, so readPrimitiveArray passes null.
     */
    public boolean readDateTime(String propertyName, DateTime value) {
        short kind = reader.readByte();
        value.assign(reader.readInt64(), kind);
        return true;
    }

    public boolean readStringProperty(StringProperty property) {
        // A presence byte precedes the text: 0 yields null with nothing more read, and any other
        // value means a string follows. This keeps null apart from an empty string.
        if (reader.readByte() != 0) {
            property.value = reader.readString();
        }
        else
            property.value = null;
        return true;
    }

    public boolean readTypeProperty(TypeProperty property) {
        // Uses the shared id scheme of readTypeRef, so a type already seen costs only its id.
        property.typeValue = readTypeRef();
        return true;
    }

    public boolean readColor(String propertyName, Color value) {
        // The color is copied into the caller's instance rather than replacing the reference.
        value.assign(readColorValue());
        return true;
    }

    public boolean readFontProperty(FontProperty property) {
        RefState state = new RefState(false, 0);
        // Id 0 counts as found and yields a null font. In the else branch the id is therefore
        // always non-zero and safe to register.
        Object obj = readReference(state);
        boolean found = state.getFound();
        long refId = state.getRefId();

        if (found) {
            property.fontValue = (com.belnevo.sfxnet.System.Drawing.Font) obj;
        }
        else {
            // Stream layout after an unknown id: a 32-bit name count, that many nullable strings,
            // a float size, then the style as a 64-bit enum value.
            IntAttribute ia = new IntAttribute(property.propertyName, 0);
            readIntValue(ia);

            int length = ia.value;

            String[] names = new String[length];
            for (int i = 0; i < length; i++) {
                StringProperty sp = new StringProperty(property.propertyName, names[i]);
                readStringProperty(sp);
                names[i] = sp.value;
            }

            FloatProperty fp = new FloatProperty(property.propertyName, 0f);
            readFloatProperty(fp);
            float sz = fp.value;

            // The style comes back as a raw unsigned 64-bit value and is narrowed to int for the
            // Font constructor.
            TypeReferenceProperty sprop = new TypeReferenceProperty(property.propertyName, Type.typeOf(FontStyle.Underlying.class), false);
            long wl = readEnumProperty(sprop);
            boolean flag = sprop.flag;

            // Only the first family name is passed on; the rest are read solely to advance the
            // stream.
            property.fontValue = new Font(names[0], sz, (int) wl, 3);
            // Registering the font lets later properties that repeat this id share the instance.
            refTable.put(refId, property.fontValue);
        }
        return true;
    }

    public boolean readImageProperty(ImageProperty property) {
        // A 32-bit byte count prefixes the image data, and a count of 0 gives a null image with no
        // payload.
        int size = reader.readInt32();
        if (size != 0) {
            short[] data = new short[size];
            reader.read(data, 0, size);
            // The raw bytes are decoded by Image.fromStream through an in-memory stream.
            property.imageValue = Image.fromStream(new MemoryStream(data));
        }
        else
            property.imageValue = null;
        return true;
    }

    public boolean readCultureProperty(CultureProperty property) {
        StringProperty sp = new StringProperty(property.propertyName, null);
        readStringProperty(sp);
        String name = sp.value;

        // A null name ends the record. Otherwise four number-format overrides follow and must be
        // read even if unused, or every later read would be misaligned.
        property.cultureValue = name != null ? new CultureInfo(name) : null;
        if (property.cultureValue != null) {
            sp = new StringProperty(property.propertyName, null);
            readStringProperty(sp);
            String numberDecimalSeparator = sp.value;

            IntAttribute ia = new IntAttribute(property.propertyName, 0);
            readIntValue(ia);
            int numberDecimalDigits = ia.value;

            sp = new StringProperty(property.propertyName, null);
            readStringProperty(sp);
            String currencySymbol = sp.value;

            ia = new IntAttribute(property.propertyName, 0);
            readIntValue(ia);
            int currencyDecimalDigits = ia.value;
            // Overrides are applied only after all four fields are read, so the read order stays
            // fixed regardless of which setters run.
            property.cultureValue.getNumberFormat().setNumberDecimalSeparator(numberDecimalSeparator);
            property.cultureValue.getNumberFormat().setNumberDecimalDigits(numberDecimalDigits);
            property.cultureValue.getNumberFormat().setCurrencySymbol(currencySymbol);
            property.cultureValue.getNumberFormat().setCurrencyDecimalDigits(currencyDecimalDigits);
        }
        return true;
    }

    public Array readArrayProperty(ArrayProperty arrayProperty) {
        arrayProperty.flag = true;
        isNamed(arrayProperty.propertyName);

        Array value = null;
        // A leading boolean marks presence; false returns null with nothing further consumed.
        boolean flag = reader.readBoolean();
        if (flag) {
            PropertyRequest request = new PropertyRequest(arrayProperty.propertyName, arrayProperty.elementType, arrayProperty.arrayValue, false);
            Object obj = readObject(request);
            boolean found = request.getFound();

            value = (Array) obj;
            // When the reference was not in the table, the element data follows and rebuilds the
            // array. A resolved reference, including id 0 for null, is returned as it is.
            if (!found)
                value = readPrimitiveArray(arrayProperty.elementType, arrayProperty.valueType);
        }
        reset();
        return value;
    }

    /**
     * Reads a 32-bit count and allocates an array of elementType's element type, so elementType is
     * the array type itself, e.g. Int32[] giving int elements. valueType's type code picks how the
     * items are decoded.
     */
    private Array readPrimitiveArray(Type elementType, Type valueType) {
        int count = reader.readInt32();
        Array value = Array.createInstance(elementType.getElementType(), count);
        if (valueType != null) {
            int code = Type.getTypeCode(valueType);
            boolean[] boolArray = null;
            short[] s5Array = null;
            short[] s6Array = null;
            int[] intArray = null;
            long[] longArray = null;
            float[] floatArray = null;
            double[] doubleArray = null;
            char[] charArray = null;
            byte[] byteArray = null;
            String[] stringArray = null;
            DateTime[] dateArray = null;
            // simple element types are read in one go, all others item by item
            switch (code) {
                // Nothing is read here; the array keeps the default elements from createInstance.
                case 2:
                    break;
                case 18:
                    stringArray = new String[count];
                    for (int i = 0; i < count; i++)
                        stringArray[i] = reader.readString();
                    value = Array.wrap(stringArray);
                    break;
                case 3:
                    boolArray = new boolean[count];
                    for (int i = 0; i < count; i++)
                        boolArray[i] = reader.readBoolean();
                    value = Array.wrap(boolArray);
                    break;
                case 4:
                    charArray = new char[count];
                    for (int i = 0; i < count; i++)
                        charArray[i] = reader.readChar();
                    value = Array.wrap(charArray);
                    break;
                case 5:
                    byteArray = new byte[count];
                    for (int i = 0; i < count; i++)
                        byteArray[i] = reader.readSByte();
                    value = Array.wrap(byteArray);
                    break;
                // Unsigned bytes are held in a short array so that values 128 to 255 stay
                // positive.
                case 6:
                    s5Array = new short[count];
                    for (int i = 0; i < count; i++)
                        s5Array[i] = reader.readByte();
                    value = Array.wrap(s5Array);
                    break;
                case 7:
                    s6Array = new short[count];
                    for (int i = 0; i < count; i++)
                        s6Array[i] = reader.readInt16();
                    value = Array.wrap(s6Array);
                    break;
                // UInt16 items need int storage; the Int32 case below reuses the same local.
                case 8:
                    intArray = new int[count];
                    for (int i = 0; i < count; i++)
                        intArray[i] = reader.readUInt16();
                    value = Array.wrap(intArray);
                    break;
                case 9:
                    intArray = new int[count];
                    for (int i = 0; i < count; i++)
                        intArray[i] = reader.readInt32();
                    value = Array.wrap(intArray);
                    break;
                case 10:
                    longArray = new long[count];
                    for (int i = 0; i < count; i++)
                        longArray[i] = reader.readUInt32();
                    value = Array.wrap(longArray);
                    break;
                case 11:
                    longArray = new long[count];
                    for (int i = 0; i < count; i++)
                        longArray[i] = reader.readInt64();
                    value = Array.wrap(longArray);
                    break;
                // UInt64 items share long storage with the signed 64-bit case.
                case 12:
                    longArray = new long[count];
                    for (int i = 0; i < count; i++)
                        longArray[i] = reader.readUInt64();
                    value = Array.wrap(longArray);
                    break;
                case 13:
                    floatArray = new float[count];
                    for (int i = 0; i < count; i++)
                        floatArray[i] = reader.readSingle();
                    value = Array.wrap(floatArray);
                    break;
                case 14:
                    doubleArray = new double[count];
                    for (int i = 0; i < count; i++)
                        doubleArray[i] = reader.readDouble();
                    value = Array.wrap(doubleArray);
                    break;
                // Decimal items are read as doubles here.
                case 15:
                    doubleArray = new double[count];
                    for (int i = 0; i < count; i++)
                        doubleArray[i] = reader.readDecimal();
                    value = Array.wrap(doubleArray);
                    break;
                case 16:
                    // readDateTime assigns into existing instances, so createArray has to supply
                    // non-null elements for each index.
                    dateArray = DateTime.createArray(count);
                    for (int i = 0; i < count; i++)
                        readDateTime(null, dateArray[i]);
                    value = Array.wrap(dateArray);
                    break;
                default:
                    // Remaining codes read each item with readItem using the known type, so no
                    // per-item type marker is expected.
                    for (int i = 0; i < count; i++)
                        value.setValue(readItem(null, valueType, code), i);
                    break;
            }
        }
        else {
            // Without a value type each item describes itself. readItem ignores the 1 passed here
            // and reads the code byte from the stream, because valueType is null.
            for (int i = 0; i < count; i++)
                value.setValue(readItem(null, valueType, 1), i);
        }
        return value;
    }

    /**
     * Unlike arrays, there is no presence flag. readObject either resolves a reference or creates
     * or reuses an instance of elementType, and only an unresolved, non-null collection has items
     * following.
     */
    public ICollection readCollectionProperty(CollectionProperty collectionProperty) {
        collectionProperty.flag = true;
        isNamed(collectionProperty.propertyName);

        PropertyRequest request = new PropertyRequest(collectionProperty.propertyName, collectionProperty.elementType, (Object) collectionProperty.collectionValue, false);
        Object obj = readObject(request);
        boolean found = request.getFound();

        collectionProperty.collectionValue = (ICollection) obj;
        if (collectionProperty.collectionValue != null && !found) {
            // IListPersist collections are filled by index paths; any other collection is treated
            // as a plain IList.
            IListPersist ilp = collectionProperty.collectionValue instanceof IListPersist ? (IListPersist) collectionProperty.collectionValue : null;
            if (ilp != null)
                readPersistList(ilp, collectionProperty.valueType);
            else
                readListItems((IList) collectionProperty.collectionValue, collectionProperty.valueType);
        }
        reset();
        return collectionProperty.collectionValue;
    }

    private Color readColorValue() {
        // A 16-bit tag selects the form: -2 is the empty color, -1 is followed by four ARGB bytes,
        // and any other value is a known-color number. For example, tag -1 with bytes 0,255,0,0
        // gives transparent rather than red, because a zero alpha overrides the channels.
        short v = reader.readInt16();
        Color value = new Color();
        switch (v) {
            case -2: {
                value.assign(Color.empty);
                break;
            }
            case -1: {
                short a = reader.readByte();
                short r = reader.readByte();
                short g = reader.readByte();
                short b = reader.readByte();
                value.assign(a == 0 ? Color.getTransparent() : Color.fromArgb(a, r, g, b));
                break;
            }
            default: {
                value.assign(Color.fromKnownColor(v));
                break;
            }
        }
        return value;
    }

    public long readEnumProperty(TypeReferenceProperty property) {
        // Marks the holder as read and returns the raw value; callers narrow it to the enum's
        // width.
        property.flag = true;
        return reader.readUInt64();
    }

    private Object readItem(Object value, Type valueType, int code) {
        // With no declared type, the item carries its own type code as a leading byte.
        boolean unknown = valueType == null;
        if (unknown)
            code = reader.readByte();

        // For object items a marker byte always follows; 1 means a color. Any other marker keeps
        // the declared type, or reads a full type reference when none was declared.
        if (code == 1) {
            switch (reader.readByte()) {
                case 1: {
                    valueType = Type.typeOf(Color.class);
                    break;
                }
                default: {
                    if (unknown)
                        valueType = readTypeRef();
                    break;
                }
            }
        }

        // value is the existing item, if any, so PropertyPersistence can update it in place. The
        // fixed name "item" is used for every element.
        PropertyPersistence.PropertyContext context = new PropertyPersistence.PropertyContext(this, "item", value, valueType, code, false);
        Object obj = PropertyPersistence.readProperty(context);
        boolean found = context.found;
        return obj;
    }

    private void readListItems(IList items, Type valueType) {
        boolean unknown = valueType == null;
        // Bit 1 of the style selects merge mode. Merge keeps the current items and overwrites only
        // changed ones; otherwise the list is cleared and refilled.
        boolean merge = (getStyle() & 1) != 0;
        int code = valueType != null ? Type.getTypeCode(valueType) : 1;

        ITraceableCollection it = items instanceof ITraceableCollection ? (ITraceableCollection) items : null;
        // In merge mode a traceable list replays its trace before reading. In replace mode
        // stopTrace is called only after all items are added.
        if (merge) {
            if (it != null)
                it.replayTrace();
        }
        else
            items.Clear();

        int count = reader.readInt32();
        Object obj;
        for (int i = 0; i < count; i++) {
            obj = null;
            try {
                // A FileException while fetching the existing item leaves obj null, so that item
                // is read fresh.
                if (merge && i < items.getCount())
                    obj = items.getItemObject(i);
            }
            catch (FileException ex) {
            }

            Object value = readItem(obj, valueType, code);
            if (!merge)
                items.add(value);
            else if (Object.op_Inequality(value, obj)) {
                if (i < items.getCount())
                    items.setItemObject(i, value);
                else
                    items.add(value);
            }
        }

        if (!merge && it != null)
            it.stopTrace();
    }

    /**
     * Each element is stored under an index path, itself an Int32 array written with a count,
     * rather than by position. The list supplies and applies those paths through restoreState,
     * createState and applyState.
     */
    private void readPersistList(IListPersist items, Type valueType) {
        boolean unknown = valueType == null;
        boolean merge = (getStyle() & 1) != 0;
        int code = valueType != null ? Type.getTypeCode(valueType) : 1;

        IListPersist.PersistState ps = new IListPersist.PersistState(null, null, null);
        items.restoreState(ps);
        int[] state = ps.indices;
        Object obj = ps.state;

        ITraceableCollection it = items instanceof ITraceableCollection ? (ITraceableCollection) items : null;
        if (merge) {
            if (it != null)
                it.replayTrace();
        }
        else
            items.Clear();

        // Without restore indices the elements are still read to keep the stream aligned, but none
        // are applied. `it` was taken before this, so stopTrace still reaches the list.
        if (state == null)
            items = null;

        int count = reader.readInt32();
        Object value;
        for (int i = 0; i < count; i++) {
            obj = null;
            boolean valid = true;
            try {
                // Each element is preceded by its index path. A null path marks the slot invalid,
                // and its value is not read.
                state = (int[]) Array.unwrap(readPrimitiveArray(Type.typeOf(Int32[].class), Type.typeOf(Int32.class)));
                if (state == null)
                    valid = false;
                // In merge mode createState provides the current object at that path as the base
                // for readItem.
                if (merge && items != null)
                    obj = items.createState(state);
            }
            catch (FileException ex) {
            }

            if (valid) {
                value = readItem(obj, valueType, code);
                // Outside merge mode every value is applied; in merge mode only values that differ
                // from the existing one are.
                if (items != null && (!merge || Object.op_Inequality(value, obj)))
                    items.applyState(state, value);
            }
        }

        if (!merge && it != null)
            it.stopTrace();
    }

    public Object readObjectProperty(ObjectProperty property) {
        property.flag = true;
        isNamed(property.propertyName);

        // Delegates entirely to readObject, between the isNamed and reset calls that every
        // composite reader here makes.
        PropertyRequest request = new PropertyRequest(property.propertyName, property.objectType, property.objectValue, false);
        Object obj = readObject(request);
        boolean found = request.getFound();

        Object value = obj;
        reset();
        return value;
    }

    private Object readObject(PropertyRequest request) {
        RefState state = new RefState(request.found, 0);
        Object obj = readReference(state);
        // found is written back so callers can tell a resolved reference from freshly read data.
        boolean found = request.found = state.getFound();
        long refId = state.getRefId();

        Object value = null;
        if (request.found)
            value = obj;
        else {
            // A type from the stream is used only when the caller did not supply one, and it is
            // left in request.type for the caller.
            if (request.type == null)
                request.type = readTypeRef();

            value = null;
            if (request.type != null) {
                // The caller's object is reused only when its runtime type is exactly the
                // requested one; otherwise a new instance is created. The event handler is passed
                // only for types from another assembly.
                if (Object.op_Equality(request.value, null) || request.value.GetType() != request.type) {
                    boolean differentAssembly = request.type.getAssembly() != getAssembly();
                    request.value = ComponentBase.createInstance(request.type, differentAssembly ? getEventHandler() : null, getAssembly());
                }
                // Registration happens before readFrom, so references back to this object inside
                // its own data resolve to the same instance instead of building a copy.
                if (refId != 0)
                    refTable.put(refId, request.value);

                IPersistable ip = request.value instanceof IPersistable ? (IPersistable) request.value : null;
                if (ip != null)
                    ip.readFrom(this);
                value = request.value;
            }
        }
        return value;
    }

    // a reference id of 0 stands for null, known ids come from the reference table
    private Object readReference(RefState state) {
        // The id is kept in state even when unknown, so readObject and readFontProperty can
        // register what they build under it.
        state.refId = reader.readInt64();
        Object obj = null;
        if (state.refId == 0) {
            obj = null;
            state.found = true;
        }
        else {
            Lookup.Entry entry = new Lookup.Entry(state.refId, null);
            state.found = refTable.tryGetValue(entry);
            obj = (Object) entry.value;
        }

        return obj;
    }

    // types and their assemblies are written in full once and by id afterwards
    private Type readTypeRef() {
        // Id 0 means no type. An unknown id is followed by an assembly id, the assembly name if
        // that id is new, then the namespace and type name.
        long typeRef = reader.readInt64();
        Type value = null;
        if (typeRef == 0)
            value = null;
        else {
            Lookup.Entry entry = new Lookup.Entry(typeRef, null);
            boolean found = refTable.tryGetValue(entry);
            Object obj = (Object) entry.value;
            if (found)
                value = (Type) obj;
            else {
                long asmRef = reader.readInt64();
                Assembly asm = null;
                entry = new Lookup.Entry(asmRef, null);
                found = refTable.tryGetValue(entry);
                obj = (Object) entry.value;
                if (!found) {
                    String asmName = reader.readString();
                    // An empty name, or one equal to this codec's assembly name, means the codec's
                    // own assembly. Any other name is loaded by loadAssembly.
                    if (com.belnevo.sfxnet.System.String.getLength(asmName) != 0
                            && !com.belnevo.sfxnet.System.String.areEqual(asmName, getAssemblyName()))
                        asm = loadAssembly(asmName, true);
                    else
                        asm = getAssembly();

                    refTable.put(asmRef, asm);
                }
                else
                    asm = (Assembly) obj;

                // Namespace and name are always read, even if the type is not found later, so the
                // stream stays aligned.
                String typeNamespace = reader.readString();
                String typeName = reader.readString();
                String normalizedNamespace = TypeNameUtil.normalizeName(typeNamespace);
                String normalizedName = TypeNameUtil.normalizeName(typeName);

                String ns = null;
                // For the codec's own assembly the producer's default namespace is replaced by
                // this codec's namespace. Types from other assemblies instead have their namespace
                // passed through ComponentBase.normalizeAssemblyName.
                if (asm == getAssembly())
                    ns = com.belnevo.sfxnet.System.String.replace(normalizedNamespace, defaultNamespace, getNamespace());
                else
                    ns = ComponentBase.normalizeAssemblyName(normalizedNamespace);
                String fullName = com.belnevo.sfxnet.System.String.concat(ns, ".", normalizedName);

                value = asm.getType(fullName);
                // If the direct lookup fails, every type of the assembly is scanned for an exact
                // full-name match.
                if (value == null) {
                    Type[] types = asm.getTypes();
                    for (int i = 0; i < types.length; i++) {
                        Type t = types[i];
                        if (com.belnevo.sfxnet.System.String.areEqual(t.getFullName(), fullName)) {
                            value = t;
                            break;
                        }
                    }
                }
                // Only resolved types are registered; an unresolved one returns null and leaves
                // its id out of the table.
                if (value != null)
                    refTable.put(typeRef, value);
            }
        }
        return value;
    }

    public boolean begin(Object owner, String header) {
        char[] sign = null;
        boolean signMatch = true;
        int size = com.belnevo.sfxnet.System.String.getLength(header);
        // Reads as many chars as the header has and compares them one by one. A mismatch returns
        // false after consuming only those chars, before anything else is read.
        sign = reader.readChars(size);

        for (int i = 0; i < size; i++) {
            if (sign[i] != com.belnevo.sfxnet.System.String.charAt(header, i)) {
                signMatch = false;
                break;
            }
        }
        if (!signMatch)
            return false;

        // Everything after the signature is read in a fixed order: style, version, assembly name
        // and default namespace. readTypeRef relies on the last two, so begin has to run before
        // any other read.
        initFromObject(owner);
        int style = reader.readUInt16();
        int version = reader.readInt32();
        // Only the low byte of the stored style is tested. For example, 0x0101 adds bit 0x10 to
        // the current style, while 0x0102 does not.
        if ((style & 0xFF) == 1)
            setStyle(getStyle() | 0x10);

        setAssemblyName(reader.readString());
        defaultNamespace = reader.readString();
        return true;
    }

    @Override
    public Object _shallowCopyFrom(Object source) {
        // The reader and reference table are assigned by reference, so the copy and the source
        // share stream position and registered ids.
        super._shallowCopyFrom((BinaryPersistReader) source);
        this.dirty = ((BinaryPersistReader) source).dirty;
        this.reader = ((BinaryPersistReader) source).reader;
        this.refTable = ((BinaryPersistReader) source).refTable;
        this.defaultNamespace = ((BinaryPersistReader) source).defaultNamespace;
        return this;
    }

    /**
     * Returns a new BelneVo_WebForms_Base_8 on every call; this static method is separate from the
     * getAssembly() used by the instance methods.
     */
    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Base_8();
    }
}
