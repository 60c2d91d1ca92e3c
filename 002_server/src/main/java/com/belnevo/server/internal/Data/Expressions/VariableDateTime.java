/*
 * Holds a date that is either fixed (date type 2) or counted from today (type 0) or from now (type
 * 1) by an offset span, where direction 0 adds the span and any other direction subtracts it.
 * fromCode builds a value from one of 25 preset codes plus an optional count, and getLeafCode and
 * getXValue map a value back to that code and count. toDateTime resolves a value to a concrete
 * DateTime, and getDay, getMonth and getYear read from it. getOperand and fromLeaf convert to and
 * from expression leaves. readFrom and writeTo persist the four fields under fixed property names.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;

public final class VariableDateTime extends com.belnevo.sfxnet.internal.EnumBase implements IPersistable
{
  /**
   * Selects the base in toDateTime: 0 uses getToday, 1 uses getNow, and 2 ignores the offset and
   * returns fixedDate.
   */
  private int dateType;
  /**
   * Only read when dateType is 2; setFixedDate and copies write into this instance through assign
   * instead of replacing it.
   */
  private com.belnevo.sfxnet.System.DateTime fixedDate;
  /**
   * May be null, and getLeafCode reports a null or empty span as code 5.
   */
  private DateTimeSpan offset;
  /**
   * In toDateTime 0 adds the offset to the base; every other value subtracts it, so code 1
   * (direction 1, one minute) means one minute before now.
   */
  private int offsetDirection;

  public VariableDateTime(){
    dateType = 0;
    fixedDate = new com.belnevo.sfxnet.System.DateTime();
    offset = null;
    offsetDirection = 0;

    // Sets the fields to the same defaults again and also resets fixedDate in place.
    reset();
  }

  public int getDateType(){
    return dateType;
  }

  public void setDateType(int value){
    dateType = value;
  }

  /**
   * For relative types the base is read from the clock on each call, so getDay, getMonth and
   * getYear can disagree if called around midnight or a month end.
   */
  public int getDay(){
    return toDateTime(copy()).getDay();
  }

  public com.belnevo.sfxnet.System.DateTime getFixedDate(){
    return fixedDate;
  }

  public void setFixedDate(com.belnevo.sfxnet.System.DateTime value){
    // Copies the value into the held DateTime rather than storing the caller's reference, unlike
    // setOffset.
    fixedDate.assign(value);
  }

  public int getMonth(){
    return toDateTime(copy()).getMonth();
  }

  public DateTimeSpan getOffset(){
    return offset;
  }

  public void setOffset(DateTimeSpan value){
    // Stores the given span by reference, and copy and copyFrom keep sharing it, so changing the
    // span later changes every value that holds it.
    offset = value;
  }

  public int getOffsetDirection(){
    return offsetDirection;
  }

  public void setOffsetDirection(int value){
    offsetDirection = value;
  }

  /**
   * Returns the count that fromCode took as xvalue, but only for the variable codes 16 to 25;
   * preset codes and fixed dates give 0. Example: a 45-minute offset with direction 0 gives leaf
   * code 17, so this returns 45.
   */
  public int getXValue(){
    int res = 0;
    switch (getLeafCode()) {
      case 16 /*0x10*/:
      case 17:
        res = getOffset().getMinutes();
        break;

      case 18:
      case 19:
        res = getOffset().getHours();
        break;

      case 20:
      case 21:
        res = getOffset().getDays();
        break;

      case 22:
      case 23:
        res = getOffset().getMonths();
        break;

      case 24:
      case 25:
        res = getOffset().getYears();
        break;
    }
    return res;
  }

  public int getYear(){
    return toDateTime(copy()).getYear();
  }

  /**
   * xvalue is used only by codes 16 to 25 and date only by the default branch. Each case
   * configures a temporary value and copies it into res, so res shares the span created in that
   * case.
   */
  public static VariableDateTime fromCode(int code, int xvalue, com.belnevo.sfxnet.System.DateTime date){
    VariableDateTime res = new VariableDateTime();
    switch (code) {
      // Codes 1 to 4 and 16 to 19 (minutes and hours) use date type 1, so toDateTime counts from
      // getNow. All other relative codes use type 0, which counts from getToday.
      case 1:
        VariableDateTime v1 = new VariableDateTime().copy();
        v1.setDateType(1);
        DateTimeSpan s1 = new DateTimeSpan();
        s1.setMinutes(1);
        v1.setOffset(s1);
        v1.setOffsetDirection(1);
        res.copyFrom(v1);
        break;

      case 2:
        VariableDateTime v2 = new VariableDateTime().copy();
        v2.setDateType(1);
        DateTimeSpan s2 = new DateTimeSpan();
        s2.setMinutes(1);
        v2.setOffset(s2);
        v2.setOffsetDirection(0);
        res.copyFrom(v2);
        break;

      case 3:
        VariableDateTime v3 = new VariableDateTime().copy();
        v3.setDateType(1);
        DateTimeSpan s3 = new DateTimeSpan();
        s3.setHours(1);
        v3.setOffset(s3);
        v3.setOffsetDirection(1);
        res.copyFrom(v3);
        break;

      case 4:
        VariableDateTime v4 = new VariableDateTime().copy();
        v4.setDateType(1);
        DateTimeSpan s4 = new DateTimeSpan();
        s4.setHours(1);
        v4.setOffset(s4);
        v4.setOffsetDirection(0);
        res.copyFrom(v4);
        break;

      case 5:
        VariableDateTime v5 = new VariableDateTime().copy();
        v5.setDateType(0);
        res.copyFrom(v5);
        break;

      case 6:
        VariableDateTime v6 = new VariableDateTime().copy();
        v6.setDateType(0);
        DateTimeSpan s6 = new DateTimeSpan();
        s6.setDays(1);
        v6.setOffset(s6);
        v6.setOffsetDirection(1);
        res.copyFrom(v6);
        break;

      case 7:
        VariableDateTime v7 = new VariableDateTime().copy();
        v7.setDateType(0);
        DateTimeSpan s7 = new DateTimeSpan();
        s7.setDays(1);
        v7.setOffset(s7);
        v7.setOffsetDirection(0);
        res.copyFrom(v7);
        break;

      case 8:
        VariableDateTime v8 = new VariableDateTime().copy();
        v8.setDateType(0);
        DateTimeSpan s8 = new DateTimeSpan();
        s8.setMonths(1);
        v8.setOffset(s8);
        v8.setOffsetDirection(1);
        res.copyFrom(v8);
        break;

      case 9:
        VariableDateTime v9 = new VariableDateTime().copy();
        v9.setDateType(0);
        DateTimeSpan s9 = new DateTimeSpan();
        s9.setMonths(1);
        v9.setOffset(s9);
        v9.setOffsetDirection(0);
        res.copyFrom(v9);
        break;

      case 10:
        VariableDateTime v10 = new VariableDateTime().copy();
        v10.setDateType(0);
        DateTimeSpan s10 = new DateTimeSpan();
        s10.setDays(7);
        v10.setOffset(s10);
        v10.setOffsetDirection(1);
        res.copyFrom(v10);
        break;

      case 11:
        VariableDateTime v11 = new VariableDateTime().copy();
        v11.setDateType(0);
        DateTimeSpan s11 = new DateTimeSpan();
        s11.setDays(7);
        v11.setOffset(s11);
        v11.setOffsetDirection(0);
        res.copyFrom(v11);
        break;

      case 12:
        VariableDateTime v12 = new VariableDateTime().copy();
        v12.setDateType(0);
        DateTimeSpan s12 = new DateTimeSpan();
        s12.setMonths(3);
        v12.setOffset(s12);
        v12.setOffsetDirection(1);
        res.copyFrom(v12);
        break;

      case 13:
        VariableDateTime v13 = new VariableDateTime().copy();
        v13.setDateType(0);
        DateTimeSpan s13 = new DateTimeSpan();
        s13.setMonths(3);
        v13.setOffset(s13);
        v13.setOffsetDirection(0);
        res.copyFrom(v13);
        break;

      case 14:
        VariableDateTime v14 = new VariableDateTime().copy();
        v14.setDateType(0);
        DateTimeSpan s14 = new DateTimeSpan();
        s14.setYears(1);
        v14.setOffset(s14);
        v14.setOffsetDirection(1);
        res.copyFrom(v14);
        break;

      case 15:
        VariableDateTime v15 = new VariableDateTime().copy();
        v15.setDateType(0);
        DateTimeSpan s15 = new DateTimeSpan();
        s15.setYears(1);
        v15.setOffset(s15);
        v15.setOffsetDirection(0);
        res.copyFrom(v15);
        break;

      // Round trips are not exact: fromCode(16, 1, d) has a one-minute offset, which getLeafCode
      // reports as 1, not 16, and the same holds for days with xvalue 7 (code 10) and months with
      // xvalue 3 (code 12).
      case 16:
        VariableDateTime v16 = new VariableDateTime().copy();
        v16.setDateType(1);
        DateTimeSpan s16 = new DateTimeSpan();
        s16.setMinutes(xvalue);
        v16.setOffset(s16);
        v16.setOffsetDirection(1);
        res.copyFrom(v16);
        break;

      case 17:
        VariableDateTime v17 = new VariableDateTime().copy();
        v17.setDateType(1);
        DateTimeSpan s17 = new DateTimeSpan();
        s17.setMinutes(xvalue);
        v17.setOffset(s17);
        v17.setOffsetDirection(0);
        res.copyFrom(v17);
        break;

      case 18:
        VariableDateTime v18 = new VariableDateTime().copy();
        v18.setDateType(1);
        DateTimeSpan s18 = new DateTimeSpan();
        s18.setHours(xvalue);
        v18.setOffset(s18);
        v18.setOffsetDirection(1);
        res.copyFrom(v18);
        break;

      case 19:
        VariableDateTime v19 = new VariableDateTime().copy();
        v19.setDateType(1);
        DateTimeSpan s19 = new DateTimeSpan();
        s19.setHours(xvalue);
        v19.setOffset(s19);
        v19.setOffsetDirection(0);
        res.copyFrom(v19);
        break;

      case 20:
        VariableDateTime v20 = new VariableDateTime().copy();
        v20.setDateType(0);
        DateTimeSpan s20 = new DateTimeSpan();
        s20.setDays(xvalue);
        v20.setOffset(s20);
        v20.setOffsetDirection(1);
        res.copyFrom(v20);
        break;

      case 21:
        VariableDateTime v21 = new VariableDateTime().copy();
        v21.setDateType(0);
        DateTimeSpan s21 = new DateTimeSpan();
        s21.setDays(xvalue);
        v21.setOffset(s21);
        v21.setOffsetDirection(0);
        res.copyFrom(v21);
        break;

      case 22:
        VariableDateTime v22 = new VariableDateTime().copy();
        v22.setDateType(0);
        DateTimeSpan s22 = new DateTimeSpan();
        s22.setMonths(xvalue);
        v22.setOffset(s22);
        v22.setOffsetDirection(1);
        res.copyFrom(v22);
        break;

      case 23:
        VariableDateTime v23 = new VariableDateTime().copy();
        v23.setDateType(0);
        DateTimeSpan s23 = new DateTimeSpan();
        s23.setMonths(xvalue);
        v23.setOffset(s23);
        v23.setOffsetDirection(0);
        res.copyFrom(v23);
        break;

      case 24:
        VariableDateTime v24 = new VariableDateTime().copy();
        v24.setDateType(0);
        DateTimeSpan s24 = new DateTimeSpan();
        s24.setYears(xvalue);
        v24.setOffset(s24);
        v24.setOffsetDirection(1);
        res.copyFrom(v24);
        break;

      case 25:
        VariableDateTime v25 = new VariableDateTime().copy();
        v25.setDateType(0);
        DateTimeSpan s25 = new DateTimeSpan();
        s25.setYears(xvalue);
        v25.setOffset(s25);
        v25.setOffsetDirection(0);
        res.copyFrom(v25);
        break;

      // Any code outside 1 to 25, including the 0 that getLeafCode returns for fixed dates,
      // produces a fixed date from the date argument.
      default:
        VariableDateTime v26 = new VariableDateTime().copy();
        v26.setDateType(2);
        v26.setFixedDate(date);
        res.copyFrom(v26);
        break;
    }
    return res;
  }

  /**
   * Fixed dates become a DateTimeLeaf built from a copy of fixedDate; other types become a
   * VariableDateTimeLeaf that carries the same type, direction and offset reference, which
   * fromLeaf turns back into a VariableDateTime.
   */
  public IOperand_1<com.belnevo.sfxnet.System.DateTime> getOperand(){
    IOperand_1<com.belnevo.sfxnet.System.DateTime> res = null;
    if (getDateType() == 2) {
      res = DateTimeLeaf.fromTime(getFixedDate().copy());
    } else {
      VariableDateTimeLeaf leaf = new VariableDateTimeLeaf();
      leaf.setOffset(getOffset());
      leaf.setDirection(getOffsetDirection());
      leaf.setDateType(getDateType());
      res = leaf;
    }
    return res;
  }

  private void readFields(IPersistReader reader){
    boolean styleBit2 = (reader.getStyle() & 2) != 0;
    // style bit 1 clear: properties missing from the stream are reset to their defaults
    boolean resetMissing = (reader.getStyle() & 1) == 0;
    // Scratch target that readDateTime fills; it is stored only when the property was present.
    com.belnevo.sfxnet.System.DateTime time = new com.belnevo.sfxnet.System.DateTime().copy();
    boolean found = reader.readDateTime("FixedDate", time);
    if (found) {
      setFixedDate(time);
    } else if (resetMissing) {
      setFixedDate(new com.belnevo.sfxnet.System.DateTime());
    }
    // The current offset is passed in along with the span type, and the returned object is cast to
    // DateTimeSpan.
    IPersistReader.ObjectProperty readItem = new IPersistReader.ObjectProperty("Offset", getOffset(), com.belnevo.sfxnet.System.Type.typeOf(DateTimeSpan.class), found);
    com.belnevo.sfxnet.System.Object obj = reader.readObjectProperty(readItem);
    found = readItem.flag;
    DateTimeSpan span = (DateTimeSpan)obj;
    if (found) {
      setOffset(span);
    } else if (resetMissing) {
      setOffset((DateTimeSpan)null);
    }
    // Enum properties are read as long and narrowed to int, keyed by the underlying enum types
    // that writeFields also names.
    IPersistReader.TypeReferenceProperty readArgument = new IPersistReader.TypeReferenceProperty("DateType", com.belnevo.sfxnet.System.Type.typeOf(VariableDateTimeLeaf.VariableDateType.Underlying.class), found);
    long lValue = reader.readEnumProperty(readArgument);
    found = readArgument.flag;
    int type = (int)lValue;
    if (found) {
      setDateType(type);
    } else if (resetMissing) {
      setDateType(0);
    }
    IPersistReader.TypeReferenceProperty readArgument1 = new IPersistReader.TypeReferenceProperty("OffsetDirection", com.belnevo.sfxnet.System.Type.typeOf(VariableDateTimeLeaf.OffsetDirection.Underlying.class), found);
    long direction = reader.readEnumProperty(readArgument1);
    found = readArgument1.flag;
    type = (int)direction;
    if (found) {
      setOffsetDirection(type);
    } else if (resetMissing) {
      setOffsetDirection(0);
    }
  }

  /**
   * Writes the same four property names, in the same order, that readFields reads; the offset is
   * written even when null.
   */
  private void writeFields(IPersistWriter writer){
    boolean styleBit2 = (writer.getStyle() & 2) != 0;
    writer.writeDateTime("FixedDate", getFixedDate().copy());
    writer.writeObject("Offset", getOffset(), com.belnevo.sfxnet.System.Type.typeOf(DateTimeSpan.class));
    writer.writeLongTyped("DateType", getDateType(), com.belnevo.sfxnet.System.Type.typeOf(VariableDateTimeLeaf.VariableDateType.Underlying.class));
    writer.writeLongTyped("OffsetDirection", getOffsetDirection(), com.belnevo.sfxnet.System.Type.typeOf(VariableDateTimeLeaf.OffsetDirection.Underlying.class));
  }

  public void readFrom(IPersistReader reader){
    readFields(reader);
  }

  public void writeTo(IPersistWriter writer){
    writeFields(writer);
  }

  /**
   * Fixed dates give 0 and a null or empty offset gives 5 whatever the direction. Otherwise the
   * exact presets are tested first (1 minute, 1 hour, 1 day, 7 days, 1 month, 3 months, 1 year),
   * then the first nonzero field in the order minutes, hours, days, months, years. Only one field
   * decides, so 1 hour 30 minutes subtracted maps to 3 and getXValue then loses the minutes.
   */
  public int getLeafCode(){
    int number = 0;
    if (getDateType() == 2) {
      number = 0;
    } else {
      if (getOffset() == null || getOffset().isEmpty()) {
        return 5;
      }
      if (getOffsetDirection() == 1) {
        if (getOffset().getMinutes() == 1) {
          return 1;
        }
        if (getOffset().getHours() == 1) {
          return 3;
        }
        if (getOffset().getDays() == 1) {
          return 6;
        }
        if (getOffset().getDays() == 7) {
          return 10;
        }
        if (getOffset().getMonths() == 1) {
          return 8;
        }
        if (getOffset().getMonths() == 3) {
          return 12;
        }
        if (getOffset().getYears() == 1) {
          return 14;
        }
        if (getOffset().getMinutes() != 0) {
          return 16;
        }
        if (getOffset().getHours() != 0) {
          return 18;
        }
        if (getOffset().getDays() != 0) {
          return 20;
        }
        if (getOffset().getMonths() != 0) {
          return 22;
        }
        if (getOffset().getYears() != 0) {
          return 24;
        }
      }
      // Reached for every direction other than 1, and also for direction 1 when none of the checks
      // above matched.
      if (getOffset().getMinutes() == 1) {
        return 2;
      }
      if (getOffset().getHours() == 1) {
        return 4;
      }
      if (getOffset().getDays() == 1) {
        return 7;
      }
      if (getOffset().getDays() == 7) {
        return 11;
      }
      if (getOffset().getMonths() == 1) {
        return 9;
      }
      if (getOffset().getMonths() == 3) {
        return 13;
      }
      if (getOffset().getYears() == 1) {
        return 15;
      }
      if (getOffset().getMinutes() != 0) {
        return 17;
      }
      if (getOffset().getHours() != 0) {
        return 19;
      }
      if (getOffset().getDays() != 0) {
        return 21;
      }
      if (getOffset().getMonths() != 0) {
        return 23;
      }
      // Ends in 0, the fixed-date code, only when every checked field is zero but isEmpty reported
      // the span as not empty.
      number = getOffset().getYears() == 0 ? 0 : 25;
    }
    return number;
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value){
    // fixedDate is copied into this object's own instance, but offset is shared by reference with
    // the source.
    super._shallowCopyFrom(((VariableDateTime) value));
    dateType = ((VariableDateTime) value).dateType;
    fixedDate.assign(((VariableDateTime) value).fixedDate);
    offset = ((VariableDateTime) value).offset;
    offsetDirection = ((VariableDateTime) value).offsetDirection;
    return this;
  }

  @Override
  public void _initializeValueTypeFields(){
    super._initializeValueTypeFields();
    // Gives this object a new fixedDate instance instead of resetting the current one in place as
    // reset does.
    resetFixedDate();
  }

  public void resetFixedDate(){
    fixedDate = new com.belnevo.sfxnet.System.DateTime();
  }

  public VariableDateTime copyFrom(VariableDateTime value){
    return (VariableDateTime)_shallowCopyFrom(value);
  }

  public VariableDateTime copy(){
    // fromCode, fromLeaf and fromDateTime all start from new VariableDateTime().copy() before
    // setting fields.
    return (VariableDateTime)_memberwiseClone();
  }

  /**
   * Every slot gets its own default instance, so no element is null.
   */
  public static VariableDateTime[] createArray(int length){
    VariableDateTime[] res = new VariableDateTime[length];
    for(int i = 0; i < length; i += 1) {
      res[i] = new VariableDateTime();
    }
    return res;
  }

  /**
   * Compares all four fields; two null offsets count as equal, and a null offset never equals a
   * non-null one.
   */
  protected boolean isEqual(com.belnevo.sfxnet.System.Object obj){
    if (com.belnevo.sfxnet.System.Object.op_Equality(obj, null)) {
      return false;
    }
    if (!(obj instanceof VariableDateTime)) {
      return false;
    }
    if (dateType != ((VariableDateTime) obj).dateType) {
      return false;
    }
    if (!fixedDate.Equals(((VariableDateTime) obj).fixedDate.copy())) {
      return false;
    }
    if (offset == null ? ((VariableDateTime) obj).offset != null : !offset.Equals(((VariableDateTime) obj).offset)) {
      return false;
    }
    if (offsetDirection != ((VariableDateTime) obj).offsetDirection) {
      return false;
    }
    return true;
  }

  /**
   * Adds the hashes of the enum-wrapped dateType and direction, fixedDate, and the offset when
   * present; int overflow only wraps the sum.
   */
  protected int computeHash(){
    int hash = 0;
    int n = hash + VariableDateTimeLeaf.VariableDateType.Underlying.ofInt(dateType).GetHashCode();
    n += fixedDate.GetHashCode();
    if (offset != null) {
      n += offset.GetHashCode();
    }
    return n + VariableDateTimeLeaf.OffsetDirection.Underlying.ofInt(offsetDirection).GetHashCode();
  }

  /**
   * Unlike resetFixedDate, this keeps the same fixedDate object and resets its contents.
   */
  public void reset(){
    dateType = 0;
    fixedDate.reset();
    offset = null;
    offsetDirection = 0;
  }

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly(){
    return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
  }

  /**
   * Always returns a new DateTime. Example: type 0, one-day offset, direction 1 gives today minus
   * one day; type 1 with direction 0 and two hours gives now plus two hours. The base is copied
   * before the span is applied.
   */
  public static com.belnevo.sfxnet.System.DateTime toDateTime(VariableDateTime original){
    com.belnevo.sfxnet.System.DateTime res = new com.belnevo.sfxnet.System.DateTime();
    if (original.getDateType() != 2) {
      com.belnevo.sfxnet.System.DateTime baseTime = (original.getDateType() == 0 ? com.belnevo.sfxnet.System.DateTime.getToday() : com.belnevo.sfxnet.System.DateTime.getNow()).copy();
      if (original.getOffsetDirection() == 0) {
        res.assign(DateTimeSpan.addTo(baseTime.copy(), original.getOffset()));
      } else {
        res.assign(DateTimeSpan.subtractFrom(baseTime.copy(), original.getOffset()));
      }
    } else {
      res.assign(original.getFixedDate());
    }
    return res;
  }

  /**
   * Copies only type, direction and offset, so fixedDate keeps its default value.
   */
  public static VariableDateTime fromLeaf(VariableDateTimeLeaf operand){
    VariableDateTime res = new VariableDateTime().copy();
    res.setDateType(operand.getDateType());
    res.setOffsetDirection(operand.getDirection());
    res.setOffset(operand.getOffset());
    return res;
  }

  /**
   * Offset and direction keep their defaults, so getLeafCode returns 0 and toDateTime returns val.
   */
  public static VariableDateTime fromDateTime(com.belnevo.sfxnet.System.DateTime val){
    VariableDateTime res = new VariableDateTime().copy();
    res.setFixedDate(val);
    res.setDateType(2);
    return res;
  }

  /**
   * Returns an independent copy under the EnumBase type.
   */
  public com.belnevo.sfxnet.internal.EnumBase duplicate(){
    return copy();
  }
}
