/*
 * Mutable calendar span of seconds, minutes, hours, days, months and years, kept as six separate
 * ints so addTo and subtractFrom can apply each unit with calendar arithmetic. A PropertyFlagSet,
 * set up in the constructor with the property names in index order, tracks persistence state; read
 * and writeState move the six values through the reader and writer in seconds-to-years order. The
 * public persistence and container methods each delegate to one private helper, and copying or
 * re-initialising carries or replaces the tracking state along with the values.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.BinaryWriter;

public final class DateTimeSpan extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer
{
  /**
   * <exclude/>
   */
  public DateTimeSpan()
  {
    // The index list matches the positions of names in propertyNames, which the static initialiser
    // fills before any instance is built; both must stay in step with FieldIndex.
    this.propertyManager.initialize(propertyNames, new int[] { FieldIndex.SECONDS, FieldIndex.MINUTES, FieldIndex.HOURS, FieldIndex.DAYS, FieldIndex.MONTHS, FieldIndex.YEARS });
  }

  private int days = 0;
  private int hours = 0;
  private int minutes = 0;
  private int months = 0;
  private int seconds = 0;
  private int years = 0;
  /**
   * Tracks per-property persistence state; replaced wholesale by resetManager and copied by
   * _shallowCopyFrom.
   */
  private PropertyFlagSet propertyManager = new PropertyFlagSet();
  private static String[] propertyNames = null;

  static
  {
    // Order must match the FieldIndex constants, since every lookup goes through
    // propertyNames[FieldIndex.X]: index 0 gives Seconds and index 5 gives Years.
    propertyNames = new String[] { "Seconds", "Minutes", "Hours", "Days", "Months", "Years" };
  }


  public int getDays()
  {
    return this.days;
  }
  public void setDays(int value)
  {
    this.days = value;
  }

  public boolean isEmpty()
  {
    // True only when all six units are zero; addTo and subtractFrom use it to return the date
    // unchanged, and any negative unit counts as non-empty.
    return getSeconds() == 0 && getMinutes() == 0 && getHours() == 0 && getDays() == 0 && getMonths() == 0 && getYears() == 0;
  }


  public int getHours()
  {
    return this.hours;
  }
  public void setHours(int value)
  {
    this.hours = value;
  }


  public int getMinutes()
  {
    return this.minutes;
  }
  public void setMinutes(int value)
  {
    this.minutes = value;
  }


  public int getMonths()
  {
    return this.months;
  }
  public void setMonths(int value)
  {
    this.months = value;
  }


  public int getSeconds()
  {
    return this.seconds;
  }
  public void setSeconds(int value)
  {
    this.seconds = value;
  }


  public int getYears()
  {
    return this.years;
  }
  public void setYears(int value)
  {
    this.years = value;
  }

  private PropertyFlagSet.ContainerSet findEntry()
  {
    return null;
  }

  private void read(IPersistReader reader)
  {
    boolean hasValue = false;
    int value = 0;
    // Flags are read before any value so that shouldRead can decide per property whether the
    // reader holds it.
    this.propertyManager.readFlags(reader);
    boolean isFull = (reader.getStyle() & 2) != 0;
    // properties missing from a non-delta read are reset to zero
    boolean isDelta = (reader.getStyle() & 1) == 0;
    // Each of the six blocks follows one pattern: read the value if the manager says it is
    // present, apply it only when the reader reports success, otherwise zero it when style bit 1
    // is clear. With style 0 a missing Minutes becomes 0; with style 1 it keeps its earlier value.
    if (propertyManager.shouldRead(reader, FieldIndex.SECONDS))
    {
      IPersistReader.IntProperty seconds = new IPersistReader.IntProperty(propertyNames[FieldIndex.SECONDS], 0);
      hasValue = reader.readUInt16Property(seconds);
      value = seconds.value;
      if (hasValue)
        setSeconds(value);
    }
    if (isDelta && !hasValue)
    {
      setSeconds(0);
    }
    // hasValue is cleared before each property so that one successful read does not stop the next
    // property from being zeroed.
    hasValue = false;
    if (propertyManager.shouldRead(reader, FieldIndex.MINUTES))
    {
      IPersistReader.IntProperty minutes = new IPersistReader.IntProperty(propertyNames[FieldIndex.MINUTES], 0);
      hasValue = reader.readUInt16Property(minutes);
      value = minutes.value;
      if (hasValue)
        setMinutes(value);
    }
    if (isDelta && !hasValue)
    {
      setMinutes(0);
    }
    hasValue = false;
    if (propertyManager.shouldRead(reader, FieldIndex.HOURS))
    {
      IPersistReader.IntProperty hours = new IPersistReader.IntProperty(propertyNames[FieldIndex.HOURS], 0);
      hasValue = reader.readUInt16Property(hours);
      value = hours.value;
      if (hasValue)
        setHours(value);
    }
    if (isDelta && !hasValue)
    {
      setHours(0);
    }
    hasValue = false;
    if (propertyManager.shouldRead(reader, FieldIndex.DAYS))
    {
      IPersistReader.IntProperty days = new IPersistReader.IntProperty(propertyNames[FieldIndex.DAYS], 0);
      hasValue = reader.readUInt16Property(days);
      value = days.value;
      if (hasValue)
        setDays(value);
    }
    if (isDelta && !hasValue)
    {
      setDays(0);
    }
    hasValue = false;
    if (propertyManager.shouldRead(reader, FieldIndex.MONTHS))
    {
      IPersistReader.IntProperty months = new IPersistReader.IntProperty(propertyNames[FieldIndex.MONTHS], 0);
      hasValue = reader.readUInt16Property(months);
      value = months.value;
      if (hasValue)
        setMonths(value);
    }
    if (isDelta && !hasValue)
    {
      setMonths(0);
    }
    hasValue = false;
    if (propertyManager.shouldRead(reader, FieldIndex.YEARS))
    {
      IPersistReader.IntProperty years = new IPersistReader.IntProperty(propertyNames[FieldIndex.YEARS], 0);
      hasValue = reader.readUInt16Property(years);
      value = years.value;
      if (hasValue)
        setYears(value);
    }
    if (isDelta && !hasValue)
    {
      setYears(0);
    }
  }

  private void resetTracking()
  {
    // reset() reaches this method, which commits the manager's pending changes.
    this.propertyManager.commitChanges();
  }

  private void commitTracking()
  {
    // flush() reaches this method, which clears the manager's flags.
    this.propertyManager.resetFlags();
  }

  /**
   * Working record for addEntry: carries the writer and position from a NodeState, and after
   * updateEntry holds whether the manager reported changes (hasValue, read by isModified) and a
   * partial state (isDefault, read by isRemoved).
   */
  static class PropertyEntry
  {
    public BinaryWriter property = null;
    public int level = 0;
    public int index = 0;
    public boolean isNew = false;
    public boolean hasValue = false;
    public boolean isDefault = false;

    private PropertyEntry(BinaryWriter property, int level, int index, boolean isNew, boolean hasValue, boolean isDefault)
    {
      this.property = property;
      this.level = level;
      this.index = index;
      this.isNew = isNew;
      this.hasValue = hasValue;
      this.isDefault = isDefault;
    }

    public boolean isModified()
    {
      return this.hasValue;
    }

    public boolean isRemoved()
    {
      return this.isDefault;
    }
  }

  private void updateEntry(PropertyEntry entry)
  {
    // Writes the tracked state first, then samples hasChanges and isPartial, so both flags reflect
    // the manager after this write.
    this.propertyManager.writeState(entry.property, entry.level, entry.index);
    entry.hasValue = this.propertyManager.hasChanges();
    entry.isDefault = this.propertyManager.isPartial();
  }

  private void applyEntry(BinaryReader theCTN, int level, int index, boolean newCtnIsRoot)
  {
    this.propertyManager.readIfPresent(theCTN, level, index);
  }

  private void writeState(IPersistWriter writer)
  {
    // Unlike read, all six values are written unconditionally, after the flags and in the same
    // seconds-to-years order that read consumes.
    this.propertyManager.writeFlags(writer);
    boolean isFull = (writer.getStyle() & 2) != 0;
    writer.writeInt(propertyNames[FieldIndex.SECONDS], this.getSeconds());
    writer.writeInt(propertyNames[FieldIndex.MINUTES], this.getMinutes());
    writer.writeInt(propertyNames[FieldIndex.HOURS], this.getHours());
    writer.writeInt(propertyNames[FieldIndex.DAYS], this.getDays());
    writer.writeInt(propertyNames[FieldIndex.MONTHS], this.getMonths());
    writer.writeInt(propertyNames[FieldIndex.YEARS], this.getYears());
  }

  /**
   * <exclude/>
   */
  public void readFrom(IPersistReader reader)
  {
    this.read(reader);
  }

  /**
   * <exclude/>
   */
  public void writeTo(IPersistWriter writer)
  {
    this.writeState(writer);
  }

  /**
   * <exclude/>
   */
  public void reset()
  {
    this.resetTracking();
  }

  /**
   * <exclude/>
   */
  public void flush()
  {
    this.commitTracking();
  }

  /**
   * <exclude/>
   */
  public void addEntry(IPropertyManagerContainer.NodeState state)
  {
    // NodeState fields map by position: node to property, expanded to isNew, selected to hasValue
    // and visible to isDefault; after updateEntry the two results are copied back into selected
    // and visible for the caller.
    PropertyEntry entry = new PropertyEntry(state.node, state.level, state.index, state.expanded, state.selected, state.visible);
    this.updateEntry(entry);
    state.selected = entry.hasValue;
    state.visible = entry.isDefault;
  }

  /**
   * <exclude/>
   */
  public void setEntry(BinaryReader theCTN, int level, int index, boolean newCtnIsRoot)
  {
    this.applyEntry(theCTN, level, index, newCtnIsRoot);
  }

  /**
   * Index of each unit in propertyNames and in the manager's property list; the private
   * constructor keeps it from being instantiated.
   */
  static final class FieldIndex extends com.belnevo.sfxnet.System.Object
  {
    private FieldIndex()
    {
    }

    public final static int SECONDS = 0;

    public final static int MINUTES = 1;

    public final static int HOURS = 2;

    public final static int DAYS = 3;

    public final static int MONTHS = 4;

    public final static int YEARS = 5;

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
      return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
    }
  }


  /**
   * <exclude/>
   */
  @Override
  public final com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
  {
    // The cast means a non-DateTimeSpan argument throws ClassCastException; the six values and the
    // tracking state are both taken from obj, and this is returned for chaining.
    super._shallowCopyFrom(obj);
    days = ((DateTimeSpan)obj).days;
    hours = ((DateTimeSpan)obj).hours;
    minutes = ((DateTimeSpan)obj).minutes;
    months = ((DateTimeSpan)obj).months;
    seconds = ((DateTimeSpan)obj).seconds;
    years = ((DateTimeSpan)obj).years;
    this.propertyManager.copyFrom(((DateTimeSpan)obj).propertyManager);
    return this;
  }

  /**
   * <exclude/>
   */
  @Override
  public final void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    // Replaces the manager with a fresh PropertyFlagSet, dropping any tracked state.
    resetManager();
  }

  /**
   * <exclude/>
   */
  public final void resetManager()
  {
    this.propertyManager = new PropertyFlagSet();
  }

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
  {
    return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
  }

  /**
   * Applies seconds, minutes, hours, days, months, then years. Near month ends a different order can give a
   * different date.
   */
  public static com.belnevo.sfxnet.System.DateTime addTo(com.belnevo.sfxnet.System.DateTime dt, DateTimeSpan dts)
  {
    com.belnevo.sfxnet.System.DateTime result = new com.belnevo.sfxnet.System.DateTime();
    // A null or empty span short-circuits, so the result equals dt.
    if (dts == null || dts.isEmpty())
    {
      result.assign (dt);
    }
    else
    {
      // Each step adds to the value produced by the previous one: 1 day and 2 hours from 10 March
      // 23:00 gives 11 March 01:00 after the hours step, then 12 March 01:00 after the days step.
      dt.assign(dt.addSeconds(dts.getSeconds()));
      dt.assign(dt.addMinutes(dts.getMinutes()));
      dt.assign(dt.addHours(dts.getHours()));
      dt.assign(dt.addDays(dts.getDays()));
      dt.assign(dt.addMonths(dts.getMonths()));
      dt.assign(dt.addYears(dts.getYears()));
      result.assign(dt);
    }
    return result;
  }
  public static com.belnevo.sfxnet.System.DateTime subtractFrom(com.belnevo.sfxnet.System.DateTime dt, DateTimeSpan dts)
  {
    // Mirrors addTo with each unit negated, applied in the same seconds-to-years order rather than
    // reversed; null or empty spans return dt unchanged.
    com.belnevo.sfxnet.System.DateTime result = new com.belnevo.sfxnet.System.DateTime();
    if (dts == null || dts.isEmpty())
    {
      result.assign (dt);
    }
    else
    {
      dt.assign(dt.addSeconds(- (double)dts.getSeconds()));
      dt.assign(dt.addMinutes(- (double)dts.getMinutes()));
      dt.assign(dt.addHours(- (double)dts.getHours()));
      dt.assign(dt.addDays(- (double)dts.getDays()));
      dt.assign(dt.addMonths(-dts.getMonths()));
      dt.assign(dt.addYears(-dts.getYears()));
      result.assign(dt);
    }
    return result;
  }
}
