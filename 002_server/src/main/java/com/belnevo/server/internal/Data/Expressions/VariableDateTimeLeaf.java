/*
 * A leaf operand of an expression tree whose value is a date-time computed each time it is read:
 * today or the current moment, moved forward or back by a stored span. It has no child operands
 * and refers to no data fields, so the tree-editing and field methods do nothing or return empty
 * results. Its three properties, Direction, Offset and DateType, are held both in fields and in a
 * PropertyFlagSet slot each (0, 1, 2). The persist reader and writer go through that flag set,
 * which decides which slots are read or written and marks values as set or changed. The two nested
 * enums wrap the integer codes stored in the fields and name the types written to the stream.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.EnumBase;

import java.util.Arrays;
import java.util.EnumSet;

public final class VariableDateTimeLeaf extends com.belnevo.sfxnet.System.Object implements ILeafOperand, IOperand, IOperand_1, IPersistable, IPropertyManagerContainer
{
  private IOperand parentOperand;
  private int dateType = 0;
  private int direction = 0;
  private DateTimeSpan offset;
  private PropertyFlagSet propertyManager;
  /**
   * Slot numbers passed to the flag set are positions in this array: Direction is 0, Offset is 1
   * and DateType is 2, so reordering it would change which property every index refers to.
   */
  private static String[] propertyNames;

  static
  {
    propertyNames = null;
    propertyNames = new String[] { "Direction", "Offset", "DateType" };
  }

  public VariableDateTimeLeaf()
  {
    this.parentOperand = null;
    this.offset = null;

    this.propertyManager = new PropertyFlagSet();
    // The names are registered here before any setter runs, since every setter and the persist
    // code address slots by index into these names.
    this.propertyManager.initialize(propertyNames, new int[0]);
  }

  public IOperand[] getOperands()
  {
    // A leaf has no children, so this returns null rather than an empty array; callers walking the
    // tree must allow for that.
    return null;
  }

  public DataField getField()
  {
    return null;
  }

  public int getDateType()
  {
    return this.dateType;
  }

  public void setDateType(int value)
  {
    // The field takes whatever the flag set returns for slot 2 (DateType), so the field and the
    // slot are updated in the same step.
    this.dateType = (Integer)this.propertyManager.setFlaggedValue(Integer.valueOf(value), 2);
  }

  public int getDirection()
  {
    return this.direction;
  }

  public void setDirection(int value)
  {
    this.direction = (Integer)this.propertyManager.setFlaggedValue(Integer.valueOf(value), 0);
  }

  public DateTimeSpan getOffset()
  {
    return this.offset;
  }

  public void setOffset(DateTimeSpan span)
  {
    this.offset = ((DateTimeSpan)this.propertyManager.setFlaggedValue(span, 1));
  }

  public IOperand getParent()
  {
    return this.parentOperand;
  }

  public void setParent(IOperand operand)
  {
    this.parentOperand = operand;
  }

  public String getID()
  {
    return "Leaf";
  }

  public com.belnevo.sfxnet.System.Object getValue()
  {
    // Only code 0 (Today) selects today(); every other code, Fixed (2) included, takes now(). For
    // example, DateType 1 with direction Past and a two-day offset yields the current moment minus
    // two days.
    DateTime time = (getDateType() == 0) ? DateTime.today() : DateTime.now();
    time = time.copy();

    com.belnevo.sfxnet.System.Object obj = null;

    // Only Future (0) adds the span; any other direction code, not just Past, subtracts it.
    if (this.direction == OffsetDirection.Underlying.Future)
      obj = DateTimeSpan.addTo(time.copy(), this.offset);
    else
    {
      obj = DateTimeSpan.subtractFrom(time.copy(), this.offset);
    }

    return obj;
  }

  public void addOperand(IOperand operand)
  {
  }

  public boolean usesField(DataField field)
  {
    return false;
  }

  public Object format(IFormatter formatter)
  {
    return formatter.formatLeaf(this);
  }

  public IList<DataField> getFields()
  {
    // A new empty list is returned on each call, since this leaf reads no fields.
    return new List();
  }

  private PropertyFlagSet.ContainerSet createPropertyState()
  {
    // Offset is the only object-valued property, so it is the one container registered, under slot
    // 1. reset, flush, addEntry and setEntry all build this set fresh and act through it.
    PropertyFlagSet.ContainerSet persistHandle = new PropertyFlagSet.ContainerSet(1);
    persistHandle.addContainer(this.offset, 1);
    return persistHandle;
  }

  public DateTime getDateTime(com.belnevo.sfxnet.System.Object data)
  {
    // The data argument is ignored; the result depends only on the clock and the stored
    // properties, so two calls can differ.
    return (DateTime)getValue();
  }

  public IComparable getSortKey(com.belnevo.sfxnet.System.Object data)
  {
    com.belnevo.sfxnet.System.Object obj = getValue();
    // A value that is not IComparable gives a null sort key instead of a cast failure.
    return (obj instanceof IComparable) ? (IComparable)obj : null;
  }

  private void readPropertyValues(IPersistReader reader)
  {
    boolean surrogateFactoryUsed = 0 != 0;
    if (!surrogateFactoryUsed)
    {
      // The flags are read before any property, so shouldRead below can consult them. This matches
      // writePropertyValues, which writes the flags first.
      this.propertyManager.readFlags(reader);

      boolean overrideStyle = (reader.getStyle() & 0x2) != 0;
      // Without style bit 1, properties missing from the input fall back to their defaults.
      boolean supplyDefaults = (reader.getStyle() & 0x1) == 0;

      {
        boolean directionRead = false;

        // shouldRead decides whether slot 0 is looked for at all. readArgument.flag then reports
        // whether the stream actually held a Direction value.
        if (this.propertyManager.shouldRead(reader, 0))
        {
          IPersistReader.TypeReferenceProperty readArgument = new IPersistReader.TypeReferenceProperty("Direction", Type.forClass(VariableDateTimeLeaf.OffsetDirection.Underlying.class), false);
          long rawValue = reader.readEnumProperty(readArgument);
          directionRead = readArgument.flag;

          // The stream gives a long, which is narrowed to int to match the field.
          int value = (int)rawValue;

          if (directionRead)
            this.direction = (Integer)this.propertyManager.setFlaggedValue(Integer.valueOf(value), 0);
        }

        // When defaults are supplied and no Direction was read, the direction is reset to 0
        // (Future) and the slot is marked changed through resetDirection.
        if ((supplyDefaults) && (!directionRead))
        {
          resetDirection();
        }
      }

      {
        boolean offsetRead = false;

        if (this.propertyManager.shouldRead(reader, 1))
        {
          IPersistReader.ObjectProperty readItem = new IPersistReader.ObjectProperty("Offset", this.offset, Type.forClass(DateTimeSpan.class), false);
          DateTimeSpan span = (DateTimeSpan)reader.readObjectProperty(readItem);
          offsetRead = readItem.flag;

          // The field and slot 1 are updated only when the stream actually held an Offset.
          if (offsetRead) {
            this.offset = ((DateTimeSpan)this.propertyManager.setFlaggedValue(span, 1));
          }
        }
        if ((supplyDefaults) && (!offsetRead)) {
          // The default for a missing Offset is null, stored through setChangedValue in the same
          // way resetDirection and resetDateType store their zeros.
          this.offset = ((DateTimeSpan)this.propertyManager.setChangedValue(1, null));
        }
      }
      {
        boolean dateTypeRead = false;

        if (this.propertyManager.shouldRead(reader, 2))
        {
          IPersistReader.TypeReferenceProperty readArgument = new IPersistReader.TypeReferenceProperty("DateType", Type.forClass(VariableDateTimeLeaf.VariableDateType.Underlying.class), false);
          long rawValue = reader.readEnumProperty(readArgument);
          dateTypeRead = readArgument.flag;

          int value = (int)rawValue;

          if (dateTypeRead) {
            this.dateType = (Integer)this.propertyManager.setFlaggedValue(Integer.valueOf(value), 2);
          }

        }

        // A missing DateType falls back to 0, which getValue treats as today.
        if ((supplyDefaults) && (!dateTypeRead))
          resetDateType();
      }
    }
  }

  private void loadPropertyValues()
  {
    // reset() lands here and applies commitAll to the offset container against this flag set.
    createPropertyState().commitAll(this.propertyManager);
  }

  public void removeOperand(IOperand operand)
  {
  }

  public void replaceOperand(IOperand first, IOperand second)
  {
  }

  public void resetDateType()
  {
    // Code 0 is Today; setChangedValue stores it in slot 2, and hasDateType then reports that slot
    // as changed.
    this.dateType = (Integer)this.propertyManager.setChangedValue(2, Integer.valueOf(0));
  }

  public void resetDirection()
  {
    this.direction = (Integer)this.propertyManager.setChangedValue(0, Integer.valueOf(0));
  }

  private void savePropertyValues()
  {
    // flush() lands here and applies resetAll to the offset container against this flag set.
    createPropertyState().resetAll(this.propertyManager);
  }

  private void applyNodeState(NodeState nodeState)
  {
    // This leaf's own flags are written first, at the given node, level and index.
    this.propertyManager.writeState(nodeState.node, nodeState.level, nodeState.index);
    // Both result flags are cleared before the visit context is built, so the context starts with
    // no changes and no partial state.
    nodeState.deleted = (nodeState.modified = false);

    // Nested containers are visited one level deeper, starting at index 0, with this leaf's flag
    // set as the owner.
    PropertyFlagSet.ContainerSet.VisitState builderContext = new PropertyFlagSet.ContainerSet.VisitState(this.propertyManager, nodeState.node, nodeState.level + 1, 0, nodeState.hasChildren, nodeState.modified, nodeState.deleted);

    createPropertyState().collectChanges(builderContext);
    // The outcome of the visit is copied back so addEntry can return it to its caller.
    nodeState.modified = builderContext.hasChanges;
    nodeState.deleted = builderContext.isPartial;
  }

  private void applyNodeStateAt(BinaryReader node, int level, int index, boolean flag)
  {
    // Mirrors applyNodeState: this leaf's flags are read at the given position, then the offset
    // container is handled one level deeper, starting at index 0.
    this.propertyManager.readIfPresent(node, level, index);
    createPropertyState().writeAll(this.propertyManager, node, level + 1, 0, flag);
  }

  private void writePropertyValues(IPersistWriter writer)
  {
    boolean surrogateFactoryUsed = 0 != 0;
    if (!surrogateFactoryUsed)
    {
      // The flags come first, and the properties follow in the order Direction, Offset, DateType,
      // the same order readPropertyValues reads them.
      this.propertyManager.writeFlags(writer);

      boolean overrideStyle = (writer.getStyle() & 0x2) != 0;

      if (this.propertyManager.shouldWrite(writer, 0))
        writer.writeLongTyped("Direction", this.direction, Type.forClass(VariableDateTimeLeaf.OffsetDirection.Underlying.class));
      if (this.propertyManager.shouldWrite(writer, 1))
        writer.writeObject("Offset", this.offset, Type.forClass(DateTimeSpan.class));
      if (this.propertyManager.shouldWrite(writer, 2))
        writer.writeLongTyped("DateType", this.dateType, Type.forClass(VariableDateTimeLeaf.VariableDateType.Underlying.class));
    }
  }

  private boolean hasDateType()
  {
    // True once slot 2 is marked changed by a setter, a reset or a read.
    return this.propertyManager.isChanged(2);
  }

  private boolean hasDirection()
  {
    return this.propertyManager.isChanged(0);
  }

  public void collectFields(DataFieldCollection collection)
  {
  }

  public void readFrom(IPersistReader reader)
  {
    readPropertyValues(reader);
  }

  public void writeTo(IPersistWriter writer)
  {
    writePropertyValues(writer);
  }

  public void reset()
  {
    loadPropertyValues();
  }

  public void flush()
  {
    savePropertyValues();
  }

  public void addEntry(IPropertyManagerContainer.NodeState context)
  {
    // The caller's fields are mapped by position: expanded becomes hasChildren, selected becomes
    // modified and visible becomes deleted. After the visit, the results are written back to
    // selected and visible.
    NodeState nodeState = new NodeState(context.node, context.level, context.index, context.expanded, context.selected, context.visible);

    applyNodeState(nodeState);
    context.selected = nodeState.modified;
    context.visible = nodeState.deleted;
  }

  public void setEntry(BinaryReader node, int level, int index, boolean flag)
  {
    applyNodeStateAt(node, level, index, flag);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
  {
    // The offset reference is shared with the source, not cloned. The flag set is filled from the
    // source's flags through copyFrom rather than replaced.
    super._shallowCopyFrom((VariableDateTimeLeaf)value);

    this.parentOperand = ((VariableDateTimeLeaf)value).parentOperand;
    this.dateType = ((VariableDateTimeLeaf)value).dateType;
    this.direction = ((VariableDateTimeLeaf)value).direction;
    this.offset = ((VariableDateTimeLeaf)value).offset;

    this.propertyManager.copyFrom(((VariableDateTimeLeaf)value).propertyManager);

    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();

    // This swaps in a fresh PropertyFlagSet. Unlike the constructor, it does not call initialize
    // with propertyNames.
    resetPropertyManager();
  }

  public void resetPropertyManager()
  {
    this.propertyManager = new PropertyFlagSet();
  }

  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  public Object evaluate(com.belnevo.sfxnet.System.Object obj)
  {
    // Evaluation ignores its argument and returns the same date-time getDateTime computes.
    return getDateTime(obj);
  }

  /**
   * Carries a node position and two result flags from addEntry into applyNodeState and back.
   */
  static class NodeState
  {
    public BinaryWriter node = null;
    public int level = 0;
    public int index = 0;
    public boolean hasChildren = false;
    public boolean modified;
    public boolean deleted;

    private NodeState(BinaryWriter node, int level, int index, boolean hasChildren, boolean modified, boolean deleted)
    {
      // Both flags are given defaults first and then overwritten with the constructor arguments.
      this.modified = false;
      this.deleted = false;

      this.node = node;
      this.level = level;
      this.index = index;
      this.hasChildren = hasChildren;
      this.modified = modified;
      this.deleted = deleted;
    }

    public boolean isModified()
    {
      return this.modified;
    }

    public boolean isDeleted()
    {
      return this.deleted;
    }
  }

  /**
   * These codes match VariableDateType: 0 today, 1 now, 2 fixed.
   */
  static final class VariableDateTimeConstants extends com.belnevo.sfxnet.System.Object
  {
    public static final int FIXED_TYPE = 2;
    public static final int TODAY_TYPE = 0;
    public static final int NOW_TYPE = 1;

    private VariableDateTimeConstants()
    {
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }

  /**
   * Each constant holds an Underlying wrapper of its integer code. Underlying is the type named
   * when DateType is written and read, while the dateType field keeps the raw int.
   */
  public static enum VariableDateType
  {
    Today(0), 

    Now(1), 

    Fixed(2);

    public final Underlying mUnderlyingValue;

    private VariableDateType(int value) {
      this.mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
      public static final int Today = 0;
      public static final int Now = 1;
      public static final int Fixed = 2;
      public int mValue;

      public Underlying()
      {
        this.mValue = 0;

        this.mValue = this.mValue;
      }

      public Underlying(int value) {
        this.mValue = 0;

        this.mValue = value;
      }
      public Underlying(VariableDateTimeLeaf.VariableDateType type) {
        this.mValue = 0;

        // assignFrom copies mValue through _shallowCopyFrom, so the new wrapper carries the
        // constant's code.
        assignFrom(type.mUnderlyingValue);
      }
      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value) {
        super._shallowCopyFrom(value);

        this.mValue = ((Underlying)value).mValue;

        return this;
      }

      public Underlying assignFrom(Underlying value) {
        return (Underlying)_shallowCopyFrom(value);
      }

      public Underlying copy() {
        return (Underlying)_memberwiseClone();
      }

      public static Underlying ofInt(int value) {
        return new Underlying(value);
      }

      public static int toInt(Underlying value) {
        return value.mValue;
      }

      public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum enumObj) {
        return toInt((Underlying)enumObj);
      }

      public static int toIntFromObject(com.belnevo.sfxnet.System.Object obj) {
        return toInt((Underlying)obj);
      }

      public boolean isFlagsEnum()
      {
        return false;
      }

      public static Underlying getUnderlying(VariableDateTimeLeaf.VariableDateType type) {
        return type.mUnderlyingValue;
      }

      /**
       * This ORs the codes of the given constants, so {Now, Fixed} gives 1 | 2 = 3 and an empty
       * set gives 0.
       */
      public static Underlying fromFlags(EnumSet<VariableDateTimeLeaf.VariableDateType> flags)
      {
        int totalValue = 0;

        for (VariableDateTimeLeaf.VariableDateType enumVal : flags) {
          totalValue |= enumVal.mUnderlyingValue.mValue;
        }

        return new Underlying(totalValue);
      }

      /**
       * The code is matched by a linear search. A code no constant has, such as 3, throws
       * IllegalArgumentException.
       */
      public static VariableDateTimeLeaf.VariableDateType toEnum(Underlying value) {
        for (VariableDateTimeLeaf.VariableDateType variableDateType : VariableDateTimeLeaf.VariableDateType.values()) {
          if (variableDateType.mUnderlyingValue.mValue == value.mValue) {
            return variableDateType;
          }
        }
        throw new IllegalArgumentException();
      }

      public static EnumSet<VariableDateTimeLeaf.VariableDateType> toFlags(Underlying value) {
        VariableDateTimeLeaf.VariableDateType[] values = VariableDateTimeLeaf.VariableDateType.values();
        // Sorting uses the enum's natural order, which is declaration order: Today, Now, Fixed.
        Arrays.sort(values);

        EnumSet result = EnumSet.noneOf(VariableDateTimeLeaf.VariableDateType.class);
        int remainingValue = value.mValue;

        for (VariableDateTimeLeaf.VariableDateType enumObj : values) {
          // A zero code always passes this test, so Today is in every result. For value 3: Today
          // (0) is added, Now (1) passes since 1 & 3 = 1 and leaves 2, and Fixed (2) passes and
          // leaves 0, so all three are returned.
          if ((enumObj.mUnderlyingValue.mValue & remainingValue) == enumObj.mUnderlyingValue.mValue) {
            remainingValue -= enumObj.mUnderlyingValue.mValue;
            result.add(enumObj);
          }
        }

        return result;
      }

      public Enum<?> toEnumObject() {
        return toEnum(this);
      }

      public EnumSet<?> toFlagSet() {
        return toFlags(this);
      }

      protected boolean valueEquals(com.belnevo.sfxnet.System.Object objToCompare) {
        if (objToCompare == null) {
          return false;
        }
        // The class must match exactly, so a subclass instance with the same code is not equal.
        if (!objToCompare.getClass().equals(Underlying.class)) {
          return false;
        }

        return this.mValue == ((Underlying)objToCompare).mValue;
      }
      protected int valueHashCode() {
        // The hash is built from the same code valueEquals compares, so equal wrappers hash alike.
        return Underlying.class.hashCode() + this.mValue;
      }

      public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Data_8();
      }

      public com.belnevo.sfxnet.System.Enum asEnum() {
        // This returns a member-wise copy rather than this instance, so callers cannot change the
        // original through it.
        return copy();
      }

      public EnumBase toValueCopy() {
        return copy();
      }
    }
  }

  /**
   * Same structure as VariableDateType with codes Future 0 and Past 1. getValue adds the offset
   * only for code 0.
   */
  public static enum OffsetDirection
  {
    Future(0), 

    Past(1);

    public final Underlying mUnderlyingValue;

    private OffsetDirection(int value) {
      this.mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
      public static final int Future = 0;
      public static final int Past = 1;
      public int mValue;

      public Underlying()
      {
        this.mValue = 0;

        this.mValue = this.mValue;
      }

      public Underlying(int value) {
        this.mValue = 0;

        this.mValue = value;
      }
      public Underlying(VariableDateTimeLeaf.OffsetDirection offsetDirection) {
        this.mValue = 0;

        // Takes the constant's code by copying from its shared Underlying instance.
        assignFrom(offsetDirection.mUnderlyingValue);
      }
      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value) {
        super._shallowCopyFrom(value);

        this.mValue = ((Underlying)value).mValue;

        return this;
      }

      public Underlying assignFrom(Underlying value) {
        return (Underlying)_shallowCopyFrom(value);
      }

      public Underlying copy() {
        return (Underlying)_memberwiseClone();
      }

      public static Underlying ofInt(int value) {
        return new Underlying(value);
      }

      public static int toInt(Underlying value) {
        return value.mValue;
      }

      public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum enumObj) {
        return toInt((Underlying)enumObj);
      }

      public static int toIntFromObject(com.belnevo.sfxnet.System.Object obj) {
        return toInt((Underlying)obj);
      }

      public boolean isFlagsEnum()
      {
        return false;
      }

      public static Underlying getUnderlying(VariableDateTimeLeaf.OffsetDirection offsetDirection) {
        return offsetDirection.mUnderlyingValue;
      }

      public static Underlying fromFlags(EnumSet<VariableDateTimeLeaf.OffsetDirection> flags)
      {
        int totalValue = 0;

        for (VariableDateTimeLeaf.OffsetDirection enumVal : flags) {
          // This ORs the codes, so {Future, Past} gives 0 | 1 = 1, which is the same as {Past}
          // alone.
          totalValue |= enumVal.mUnderlyingValue.mValue;
        }

        return new Underlying(totalValue);
      }

      public static VariableDateTimeLeaf.OffsetDirection toEnum(Underlying value) {
        for (VariableDateTimeLeaf.OffsetDirection offsetDirection : VariableDateTimeLeaf.OffsetDirection.values()) {
          // A code outside 0 and 1, such as 2, matches nothing, so the method throws
          // IllegalArgumentException.
          if (offsetDirection.mUnderlyingValue.mValue == value.mValue) {
            return offsetDirection;
          }
        }
        throw new IllegalArgumentException();
      }

      public static EnumSet<VariableDateTimeLeaf.OffsetDirection> toFlags(Underlying value) {
        VariableDateTimeLeaf.OffsetDirection[] values = VariableDateTimeLeaf.OffsetDirection.values();
        Arrays.sort(values);

        EnumSet result = EnumSet.noneOf(VariableDateTimeLeaf.OffsetDirection.class);
        int remainingValue = value.mValue;

        for (VariableDateTimeLeaf.OffsetDirection enumObj : values) {
          // Future's code 0 always passes, so it is in every result. For value 1, Future and Past
          // are both added. For value 0, only Future is added.
          if ((enumObj.mUnderlyingValue.mValue & remainingValue) == enumObj.mUnderlyingValue.mValue) {
            remainingValue -= enumObj.mUnderlyingValue.mValue;
            result.add(enumObj);
          }
        }

        return result;
      }

      public Enum<?> toEnumObject() {
        return toEnum(this);
      }

      public EnumSet<?> toFlagSet() {
        return toFlags(this);
      }

      protected boolean valueEquals(com.belnevo.sfxnet.System.Object objToCompare) {
        if (objToCompare == null) {
          return false;
        }
        // As in VariableDateType, only an exact Underlying instance can be equal.
        if (!objToCompare.getClass().equals(Underlying.class)) {
          return false;
        }

        return this.mValue == ((Underlying)objToCompare).mValue;
      }
      protected int valueHashCode() {
        // The hash is the class hash plus the code, in step with valueEquals.
        return Underlying.class.hashCode() + this.mValue;
      }

      public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Data_8();
      }

      public com.belnevo.sfxnet.System.Enum asEnum() {
        // Returns a copy, so the caller gets its own wrapper of the same code.
        return copy();
      }

      public EnumBase toValueCopy() {
        return copy();
      }
    }
  }
}
