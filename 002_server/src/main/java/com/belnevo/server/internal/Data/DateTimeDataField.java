package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.Addition;
import com.belnevo.server.internal.Data.Expressions.BinaryOperation;
import com.belnevo.server.internal.Data.Expressions.Condition;
import com.belnevo.server.internal.Data.Expressions.DateOfDateTime;
import com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth;
import com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek;
import com.belnevo.server.internal.Data.Expressions.DateTimeEqual;
import com.belnevo.server.internal.Data.Expressions.DateTimeIsNull;
import com.belnevo.server.internal.Data.Expressions.DateTimeLeaf;
import com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear;
import com.belnevo.server.internal.Data.Expressions.DateTimeTicks;
import com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth;
import com.belnevo.server.internal.Data.Expressions.DateTimeYear;
import com.belnevo.server.internal.Data.Expressions.IGroupingExpression;
import com.belnevo.server.internal.Data.Expressions.ILeafOperand;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.server.internal.Data.Expressions.LeafOperand;
import com.belnevo.server.internal.Data.Expressions.Multiplication;
import com.belnevo.server.internal.Data.Expressions.NumericCondition;
import com.belnevo.server.internal.Data.Expressions.NumericEqual;
import com.belnevo.server.internal.Data.Expressions.NumericLeaf;
import com.belnevo.server.internal.Data.Expressions.OperationBase;
import com.belnevo.server.internal.Data.Expressions.TimeOfDate;
import com.belnevo.server.internal.Data.Expressions.TreeGroupingExpression;
import com.belnevo.server.internal.Data.Expressions.UnaryOperation;
import com.belnevo.server.internal.Data.Expressions.VariableDateTime;
import com.belnevo.server.internal.Data.Internal.ConditionEditorBase;
import com.belnevo.server.internal.Data.Internal.DateTimeDayOfWeekEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeEqualEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeFixedSizeIntervalGroupMembershipUserControl;
import com.belnevo.server.internal.Data.Internal.DateTimeFixedSizeTimeIntervalGroupMembershipUserControl;
import com.belnevo.server.internal.Data.Internal.DateTimeGreaterThanEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeGreaterThanEqualEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeLessThanEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeLessThanEqualEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeMonthGroupMembershipUserControl;
import com.belnevo.server.internal.Data.Internal.DateTimeNotDayOfWeekEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeNotEqualEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeNotWeekOfMonthEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeVariableSizeIntervalGroupMembershipUserControl;
import com.belnevo.server.internal.Data.Internal.DateTimeVariableSizeTimeIntervalGroupMembershipUserControl;
import com.belnevo.server.internal.Data.Internal.DateTimeWeekOfMonthEditor;
import com.belnevo.server.internal.Data.Internal.DateTimeWeekOfMonthGroupMembershipUserControl;
import com.belnevo.server.internal.Data.Internal.IDataFieldEx;
import com.belnevo.server.internal.Data.Internal.IDataGroup;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.FormatStringExpander;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.UI.DateTimePicker;
import com.belnevo.server.internal.PropertyFlagSet;
import com.belnevo.server.internal.data.TypeResolver;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.server.internal.data.ValueConverter;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.ICollection;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ComparableHelper;
import com.belnevo.sfxnet.internal.DateTimeDefaults;
import com.belnevo.sfxnet.internal.InvalidValueException;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.BinaryReader;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.EnumBase;
import com.belnevo.sfxnet.internal.Control;
import com.belnevo.sfxnet.internal.ClientContext;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * A DataField whose data type is DateTime. contentType (0 date, 1 time, 2 both) chooses the
 * default formats and the default group memberships, and precision narrows the default format.
 */
public final class DateTimeDataField extends DataField implements IPropertyManagerContainer
{
  /**
   * Null until it is set or first read; getAggregationMethodOrDefault then installs a Min
   * aggregation, so readers should go through that method rather than this field.
   */
  private IAggregationMethod_1<Nullable<DateTime>> aggregationMethod = null;
  /**
   * Defaults to Date (0). setContentType resets the group membership list, because the groupings
   * on offer depend on this value.
   */
  private int contentType = DateTimeDataField.DateTimeContent.Underlying.Date;
  private IGroupMembership_1<Nullable<DateTime>> groupMembership = null;
  /**
   * The constructor overwrites this Millisecond initializer with 2, the value shared by Minute and
   * Default; resetPrecision also restores 2.
   */
  private int precision = DateTimeDataField.DateTimePrecision.Underlying.Millisecond;
  /**
   * Records for each property index whether a value was set, so that state handling can limit
   * itself to changed properties.
   */
  private PropertyFlagSet propertyStore = new PropertyFlagSet();
  /**
   * The position of each name is the index passed to propertyStore throughout this class (0
   * aggregation, 1 grouping, 2 content type, 3 precision) and matches the PropertyIndex constants;
   * reordering the array would attach persisted flags to the wrong properties.
   */
  private static String[] propertyNames = { "AggregationMethod", "GroupMembership", "ContentType", "Precision" };
  
  /**
   * Registers the four property names before any setter can store a flagged value, then fixes the
   * data type to DateTime.
   */
  public DateTimeDataField()
  {
    propertyStore.initialize(propertyNames, new int[0]);
    setDataType(Type.getType(DateTime.class));
    precision = 2;
  }
  
  /**
   * Never returns null, because an unset aggregation becomes a Min aggregation on first access.
   */
  @Override
  public IAggregationMethod getAggregationMethod() {
    return getAggregationMethodOrDefault();
  }
  
  /**
   * Stores the method under flag 0, then keeps the aggregation list free of entries with the same
   * display name: a match is replaced at its index, otherwise the method is appended. Both paths
   * call onChanged. For example, setting a new Max method when the list holds Max, Min, First and
   * Last replaces position 0 and the list keeps four entries. The argument must implement
   * IAggregationMethod_1 and must not be null, since it is cast and its display name is read.
   */
  @Override
  public void setAggregationMethod(IAggregationMethod method)
  {
    aggregationMethod = ((IAggregationMethod_1)propertyStore.setFlaggedValue((IAggregationMethod_1)method, 0));
    for (int i = 0; i < getAggregationMethods().getCount(); i++)
    {
      if (com.belnevo.sfxnet.System.String.areEqual(aggregationMethod.getDisplayName(), ((IAggregationMethod)getAggregationMethods().get(i)).getDisplayName()))
      {
        // Removing and then inserting at the same index keeps the replaced entry's position in the
        // list.
        getAggregationMethods().removeAt(i);
        getAggregationMethods().insert(i, aggregationMethod);
        
        onChanged();
        // Returning here skips the append below, so a replacement on this path never adds a second
        // entry.
        return;
      }
    }
    getAggregationMethods().add(aggregationMethod);
    onChanged();
  }
  
  public int getContentType()
  {
    return contentType;
  }
  
  /**
   * Max comes first in this list, but when no method is chosen the default is Min (see
   * getAggregationMethodOrDefault).
   */
  @Override
  protected IAggregationMethod[] getDefaultAggregationMethods()
  {
    return new IAggregationMethod[] { AggregationMethods.createMaxAggregation(), AggregationMethods.createMinAggregation(), AggregationMethods.createFirstAggregation(), AggregationMethods.createLastAggregation() };
  }
  
  /**
   * Flags and stores the new type, then resets the membership list. If a grouping is held and the
   * new list does not contain it, the first entry of the list replaces it and is bound to this
   * field; a grouping that was never set stays null and getGroupMembership creates it later.
   */
  public void setContentType(int contentType)
  {
    this.contentType = (((Integer)propertyStore.setFlaggedValue(Integer.valueOf(contentType), 2)).intValue());
    
    resetGroupMemberships();
    // get(0) needs a non-empty list, which the default lists for content types 0, 1 and 2 provide.
    if ((groupMembership != null) && (!getGroupMemberships().contains((com.belnevo.sfxnet.System.Object) groupMembership))) {
      groupMembership = ((IGroupMembership_1)getGroupMemberships().get(0));
      // The replacement is bound to the ConvertToDateTime accessor right away, like every other
      // grouping this field installs.
      groupMembership.initialize(new ValueAccessor(this, "ConvertToDateTime"), this);
    }
  }
  
  /**
   * Chooses a format string from contentType and precision. Date content distinguishes only Month
   * ("y") and Year ("yyyy"). Time content folds Hour and coarser precisions into "h tt". Combined
   * content builds the Millisecond and Hour variants by putting the culture's first short-date
   * pattern in front of a custom time part. For example, content 2 with precision Hour (3) gives
   * the culture's expanded "d" pattern followed by " h tt".
   */
  @Override
  public String getDefaultFormat()
  {
    switch (contentType)
    {
    // Precisions Millisecond through Day all reach the default branch and give "d", including the
    // constructor's default of 2.
    case DateTimeDataField.DateTimeContent.Underlying.Date: 
      switch (precision)
      {
      case DateTimeDataField.DateTimePrecision.Underlying.Month: 
        return "y";
      case DateTimeDataField.DateTimePrecision.Underlying.Year: 
        return "yyyy";
      default: 
        return "d";
      }
    // Day, Month and Year precisions reach the default branch together with Hour.
    case DateTimeDataField.DateTimeContent.Underlying.Time: 
      switch (precision)
      {
      case DateTimeDataField.DateTimePrecision.Underlying.Millisecond: 
        return "hh:mm:ss.FFFF tt";
      case DateTimeDataField.DateTimePrecision.Underlying.Second: 
        return "T";
      case DateTimeDataField.DateTimePrecision.Underlying.Minute: 
        return "t";
      default: 
        return "h tt";
      }
    // Any content value other than 0 or 1 is treated as combined date and time.
    default: 
      switch (precision)
      {
      case DateTimeDataField.DateTimePrecision.Underlying.Millisecond: 
        // Next to custom text, a lone "d" would be read as a custom day specifier, so it is first
        // expanded into the culture's full pattern.
        return com.belnevo.sfxnet.System.String.concat((Object)localizeFormat("d", getCulture()), (Object)" hh:mm:ss.FFFF tt");
      case DateTimeDataField.DateTimePrecision.Underlying.Second: 
        return "G";
      case DateTimeDataField.DateTimePrecision.Underlying.Minute: 
        return "g";
      case DateTimeDataField.DateTimePrecision.Underlying.Hour: 
        return com.belnevo.sfxnet.System.String.concat((Object)localizeFormat("d", getCulture()), (Object)" h tt");
      case DateTimeDataField.DateTimePrecision.Underlying.Day: 
        return "d";
      case DateTimeDataField.DateTimePrecision.Underlying.Month: 
        return "y";
      // Year and any value outside the named precisions end here.
      default: 
        return "yyyy";
      }
    }
  }
  
  /**
   * Returns a new set of groupings for the content type: nine date groupings for Date, three
   * time-of-day groupings for Time, and thirteen for DateTime, which combines both sets and adds
   * EqualValue. Any other content value leaves the result null.
   */
  @Override
  protected IGroupMembership[] getDefaultGroupMemberships()
  {
    IGroupMembership[] memberships = null;
    switch (contentType)
    {
    case DateTimeDataField.DateTimeContent.Underlying.Date: 
      
      memberships = new IGroupMembership[] { Groupings.createDayOfMonthGrouping(), Groupings.createDayOfWeekGrouping(), Groupings.createEqualDateGrouping(), Groupings.createFixedSizeIntervalGrouping(), Groupings.createMonthGrouping(), Groupings.createOutlookIntervalGrouping(), Groupings.createVariableSizeIntervalGrouping(), Groupings.createWeekGrouping(), Groupings.createYearGrouping() };
      
      break;
    case DateTimeDataField.DateTimeContent.Underlying.Time: 
      
      memberships = new IGroupMembership[] { Groupings.createEqualTimeGrouping(), Groupings.createFixedSizeTimeIntervalGrouping(), Groupings.createVariableSizeTimeIntervalGrouping() };
      
      break;
    case DateTimeDataField.DateTimeContent.Underlying.DateTime: 
      
      memberships = new IGroupMembership[] { Groupings.createEqualValueGrouping(), Groupings.createEqualDateGrouping(), Groupings.createEqualTimeGrouping(), Groupings.createDayOfMonthGrouping(), Groupings.createDayOfWeekGrouping(), Groupings.createFixedSizeIntervalGrouping(), Groupings.createFixedSizeTimeIntervalGrouping(), Groupings.createMonthGrouping(), Groupings.createVariableSizeIntervalGrouping(), Groupings.createVariableSizeTimeIntervalGrouping(), Groupings.createOutlookIntervalGrouping(), Groupings.createWeekGrouping(), Groupings.createYearGrouping() };
    }
    
    
    return memberships;
  }
  
  /**
   * Creates an EqualDate grouping on first access when none is held and binds it to this field.
   * The lazily created grouping is stored directly, not through propertyStore, so it is not
   * flagged as set.
   */
  @Override
  public IGroupMembership getGroupMembership()
  {
    if (groupMembership == null)
    {
      groupMembership = Groupings.createEqualDateGrouping();
      
      groupMembership.initialize(new ValueAccessor(this, "ConvertToDateTime"), this);
    }
    return groupMembership;
  }
  
  /**
   * Flags the grouping under index 1, binds it to this field's accessor, appends it to the
   * membership list and calls onChanged. The value must not be null, since initialize is called on
   * it.
   */
  @Override
  public void setGroupMembership(IGroupMembership value)
  {
    groupMembership = ((IGroupMembership_1)propertyStore.setFlaggedValue((IGroupMembership_1)value, 1));
    
    groupMembership.initialize(new ValueAccessor(this, "ConvertToDateTime"), this);
    
    getGroupMemberships().add(groupMembership);
    onChanged();
  }
  
  public int getPrecision()
  {
    return precision;
  }
  
  /**
   * Only flags and stores the value; getDefaultFormat and the interval groupings read it again
   * each time they need it.
   */
  public void setPrecision(int precision)
  {
    this.precision = (((Integer)propertyStore.setFlaggedValue(Integer.valueOf(precision), 3)).intValue());
  }
  
  /**
   * Called last in readState so that a grouping restored from the stream is bound to this field's
   * accessor before it is used; with no grouping nothing is bound.
   */
  private void readGroupMembership(IPersistReader reader)
  {
    if (groupMembership != null) {
      groupMembership.initialize(new ValueAccessor(this, "ConvertToDateTime"), this);
    }
  }
  
  /**
   * Folds the group's values through the current aggregation, or the default Min, converting each
   * raw value with ConvertToDateTime first.
   */
  @Override
  public com.belnevo.sfxnet.System.Object getGroupValue(IDataGroup group)
  {
    return aggregate(group, getAggregationMethodOrDefault(), new ValueAccessor(this, "ConvertToDateTime"));
  }
  

  /**
   * Turns any raw value into a Nullable<DateTime>: a Nullable passes through unchanged, a DateTime
   * is wrapped, and anything else, null included, becomes an empty Nullable. Every ValueAccessor
   * in this class names this method by the string "ConvertToDateTime", so the method name and
   * those strings must stay in step.
   */
  public Nullable<DateTime> ConvertToDateTime(com.belnevo.sfxnet.System.Object value)
  {
    return value instanceof Nullable ? (Nullable)value :
      value instanceof DateTime ? new Nullable((DateTime)value) : new Nullable(null);
  }
  

  /**
   * Returns a leaf that reads this field's value when an expression is evaluated, unlike
   * createValueOperand, which holds a constant.
   */
  @Override
  public ILeafOperand createLeafOperand()
  {
    DateTimeLeaf dataTimeLeaf = new DateTimeLeaf();
    dataTimeLeaf.setValue(LeafOperand.LeafValue.ofField(this));
    return dataTimeLeaf;
  }
  
  /**
   * Turns a filter constant into an operand. A VariableDateTime supplies its own operand; anything
   * else is converted to a DateTime constant with ComparableHelper.changeType.
   */
  @Override
  public ILeafOperand createValueOperand(com.belnevo.sfxnet.System.Object value)
  {
    // Null is rejected first because neither branch below can build an operand from it.
    if (com.belnevo.sfxnet.System.Object.op_Equality(value, null)) {
      throw new com.belnevo.sfxnet.internal.ArgumentNullException("value cannot be null", "value");
    }
    ILeafOperand result = null;
    if ((value instanceof VariableDateTime))
    {
      result = (ILeafOperand)((VariableDateTime)value).getOperand();
    }
    else
    {
      DateTimeLeaf dataTimeLeaf = new DateTimeLeaf();
      try
      {
        dataTimeLeaf.setValue(LeafOperand.LeafValue.ofDateTime((DateTime)ComparableHelper.changeType(value, Type.getType(DateTime.class))));
      }
      catch (InvalidValueException ex)
      {
        // A failed conversion is rethrown as ArgumentNullException, with the value in the message
        // and the conversion error as cause.
        throw new com.belnevo.sfxnet.internal.ArgumentNullException(com.belnevo.sfxnet.System.String.format("value='{0}' cannot be converted to DateTime", new com.belnevo.sfxnet.System.Object[] { value }), "value", ex);
      }
      
      result = dataTimeLeaf;
    }
    return result;
  }
  

  /**
   * Formats a value with the field's format and culture. Only the part before the first semicolon
   * is used, and only when that semicolon is past index 0. For example "yyyy-MM;x" becomes
   * "yyyy-MM", which is wrapped into the composite format "{0:yyyy-MM}"; an empty format falls
   * back to "{0}".
   */
  @Override
  public String formatValue(com.belnevo.sfxnet.System.Object value)
  {
    String format = getFormat();
    int semicolonIndex = com.belnevo.sfxnet.System.String.indexOf(format, ";");
    if (semicolonIndex > 0) {
      format = com.belnevo.sfxnet.System.String.substring(format, 0, semicolonIndex);
    }
    String formatString = null;
    if (com.belnevo.sfxnet.System.String.isNullOrEmpty(format)) {
      formatString = "{0}";
    } else {
      // Doubled braces are escapes, so the outer pair remains as literal braces around "0:" and
      // the format.
      formatString = com.belnevo.sfxnet.System.String.format("{{0:{0}}}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(format) });
    }
    // The field's culture is passed explicitly, so month and day names and separators follow that
    // culture, not the thread's.
    return com.belnevo.sfxnet.System.String.formatWithCulture(getCulture(), formatString, new com.belnevo.sfxnet.System.Object[] { value });
  }
  

  /**
   * Installs Min on first use and stores it directly, not through propertyStore, so flag 0 is not
   * set by this default.
   */
  private IAggregationMethod_1<Nullable<DateTime>> getAggregationMethodOrDefault()
  {
    if (aggregationMethod == null) {
      aggregationMethod = AggregationMethods.createMinAggregation();
    }
    return aggregationMethod;
  }
  
  // Expands a single-character standard format into the culture's first matching pattern.
  private static String localizeFormat(String format, CultureInfo cultureInfo)
  {
    // Only one-character formats are standard specifiers with culture patterns; longer custom
    // formats are returned as they are.
    String result = null;
    if (com.belnevo.sfxnet.System.String.length(format) == 1)
    {
      String[] formats = cultureInfo.getDateTimeFormat().getAllDateTimePatterns(com.belnevo.sfxnet.System.String.charAt(format, 0));
      // The first pattern the culture lists is taken; an empty or null pattern list keeps the
      // one-character format itself.
      if ((formats != null) && (formats.length > 0)) {
        result = formats[0];
      } else {
        result = format;
      }
    }
    else {
      result = format;
    }
    return result;
  }
  
  /**
   * Ten editors: equality and its negation, four ordering comparisons, and the day-of-week and
   * week-of-month tests with their negations.
   */
  @Override
  protected IFilteringConditionEditorFactory[] createFilteringConditionEditorFactories()
  {
    return new IFilteringConditionEditorFactory[] { ConditionEditors.createEqualEditor(), ConditionEditors.createNotEqualEditor(), ConditionEditors.createLessThanEditor(), ConditionEditors.createLessThanEqualEditor(), ConditionEditors.createGreaterThanEditor(), ConditionEditors.createGreaterThanEqualEditor(), ConditionEditors.createDayOfWeekEditor(), ConditionEditors.createNotDayOfWeekEditor(), ConditionEditors.createWeekOfMonthEditor(), ConditionEditors.createNotWeekOfMonthEditor() };
  }
  
  /**
   * Builds a container set that nests the held grouping's property store at slot 1. A grouping
   * that does not implement IPropertyManagerContainer, or no grouping at all, puts null there. It
   * is rebuilt on each call, so onBeginState, onEndState, applyState and applyLayoutCore each see
   * the grouping held at that moment.
   */
  private PropertyFlagSet.ContainerSet createSerializationState()
  {
    PropertyFlagSet.ContainerSet persistHandle = new PropertyFlagSet.ContainerSet(1);
    
    IPropertyManagerContainer groupMembershipPropertyManagerContainer = (groupMembership instanceof IPropertyManagerContainer) ? (IPropertyManagerContainer)groupMembership : null;
    
    persistHandle.addContainer(groupMembershipPropertyManagerContainer, 1);
    
    return persistHandle;
  }
  
  /**
   * Reads the base state, then this class's flags, then each property in index order 0 to 3. A
   * property is taken only when its flag says it was written and the reader reports it as found.
   * When bit 0x1 of the reader style is clear, every property that was not read is reset to its
   * default: null aggregation, null grouping, content 0 and precision 2. The grouping is bound to
   * this field last.
   */
  @Override
  protected void readState(IPersistReader reader)
  {
    super.readState(reader);
      propertyStore.readFlags(reader);
      boolean readAll = (reader.getStyle() & 0x2) != 0;
      boolean resetAll = (reader.getStyle() & 0x1) == 0;
      boolean aggregationMethodWasRead = false;
      if (propertyStore.shouldRead(reader, 0))
      {
        // The current value is passed as the existing object, and the reader sets the property's
        // flag to say whether a value was found.
        IPersistReader.ObjectProperty readItemAggregationMethod = new IPersistReader.ObjectProperty("AggregationMethod", (com.belnevo.sfxnet.System.Object)aggregationMethod, null, aggregationMethodWasRead);
        com.belnevo.sfxnet.System.Object aggregationMethodItemValue = reader.readObjectProperty(readItemAggregationMethod);
        aggregationMethodWasRead = readItemAggregationMethod.flag;
        IAggregationMethod_1 aggregationMethodItem = (IAggregationMethod_1)aggregationMethodItemValue;
        if (aggregationMethodWasRead) {
          // Storing through setFlaggedValue keeps flag 0 in step with the value, as the public
          // setter does.
          aggregationMethod = ((IAggregationMethod_1)propertyStore.setFlaggedValue(aggregationMethodItem, 0));
        }
      }
      if ((resetAll) && (!aggregationMethodWasRead)) {
        resetAggregationMethod();
      }
      boolean groupMembershipWasRead = false;
      if (propertyStore.shouldRead(reader, 1))
      {
        IPersistReader.ObjectProperty readItemGroupMembership = new IPersistReader.ObjectProperty("GroupMembership", (com.belnevo.sfxnet.System.Object)groupMembership, null, groupMembershipWasRead);
        com.belnevo.sfxnet.System.Object groupMembershipItemValue = reader.readObjectProperty(readItemGroupMembership);
        groupMembershipWasRead = readItemGroupMembership.flag;
        IGroupMembership_1 groupMembershipItem = (IGroupMembership_1)groupMembershipItemValue;
        if (groupMembershipWasRead) {
          groupMembership = ((IGroupMembership_1)propertyStore.setFlaggedValue(groupMembershipItem, 1));
        }
      }
      if ((resetAll) && (!groupMembershipWasRead)) {
        resetGroupMembership();
      }
      boolean contentTypeWasRead = false;
      if (propertyStore.shouldRead(reader, 2))
      {
        // Enum properties come back as longs tagged with their Underlying type and are narrowed to
        // int; no range check is made here.
        IPersistReader.TypeReferenceProperty readItemContentType = new IPersistReader.TypeReferenceProperty("ContentType", Type.getType(DateTimeDataField.DateTimeContent.Underlying.class), contentTypeWasRead);
        
        long contentTypeItemValue = reader.readEnumProperty(readItemContentType);
        contentTypeWasRead = readItemContentType.flag;
        int contentTypeItem = (int)contentTypeItemValue;
        if (contentTypeWasRead) {
          contentType = (((Integer)propertyStore.setFlaggedValue(Integer.valueOf(contentTypeItem), 2)).intValue());
        }
      }
      if ((resetAll) && (!contentTypeWasRead)) {
        resetContentType();
      }
      boolean precisionWasRead = false;
      if (propertyStore.shouldRead(reader, 3))
      {
        IPersistReader.TypeReferenceProperty readItemPrecision = new IPersistReader.TypeReferenceProperty("Precision", Type.getType(DateTimeDataField.DateTimePrecision.Underlying.class), precisionWasRead);
        
        long itemPrecisionValue = reader.readEnumProperty(readItemPrecision);
        precisionWasRead = readItemPrecision.flag;
        int precisionItem = (int)itemPrecisionValue;
        if (precisionWasRead) {
          precision = (((Integer)propertyStore.setFlaggedValue(Integer.valueOf(precisionItem), 3)).intValue());
        }
      }
      if ((resetAll) && (!precisionWasRead)) {
        resetPrecision();
      }
      // Binding after all properties are read means a grouping restored above is handled in one
      // place; if the grouping was reset to null, getGroupMembership creates the default later.
      readGroupMembership(reader);
  }
  
  /**
   * Commits the field's own flags and the nested grouping's flags together at the start of a state
   * cycle; onEndState undoes this with resetAll.
   */
  @Override
  protected void onBeginState()
  {
    super.onBeginState();
    PropertyFlagSet.ContainerSet persistHandle = createSerializationState();
    persistHandle.commitAll(propertyStore);
  }
  
  /**
   * With null stored, getAggregationMethod falls back to a new Min aggregation on its next call.
   */
  public void resetAggregationMethod()
  {
    aggregationMethod = ((IAggregationMethod_1)propertyStore.setChangedValue(0, null));
  }
  
  /**
   * Restores Date (0) content; the group membership list is left as it is.
   */
  public void resetContentType()
  {
    contentType = (((Integer)propertyStore.setChangedValue(2, Integer.valueOf(0))).intValue());
  }
  
  /**
   * Resets the field's and the nested grouping's flags at the end of a state cycle, mirroring
   * onBeginState.
   */
  @Override
  protected void onEndState()
  {
    super.onEndState();
    PropertyFlagSet.ContainerSet persistHandle = createSerializationState();
    persistHandle.resetAll(propertyStore);
  }
  
  /**
   * With null stored, the next getGroupMembership call creates a default EqualDate grouping.
   */
  public void resetGroupMembership()
  {
    groupMembership = ((IGroupMembership_1)propertyStore.setChangedValue(1, null));
  }
  
  /**
   * Restores 2, the value the constructor sets (Minute, also named Default).
   */
  public void resetPrecision()
  {
    precision = (((Integer)propertyStore.setChangedValue(3, Integer.valueOf(2))).intValue());
  }
  
  /**
   * Writes this field's flags at the given level and index, lets the base class write at level + 1
   * slot 0, then lets the nested grouping write at level + 1 slot 1. The builder starts from the
   * base's hasValue and dirty before the grouping's changes are collected, and its result becomes
   * the final state.
   */
  @Override
  protected void applyState(FieldState ps)
  {
    propertyStore.writeState(ps.context, ps.level, ps.index);
    
    FieldState internalPS = new FieldState(ps.context, ps.level + 1, 0, ps.loading, ps.hasValue, ps.dirty);
    
    super.applyState(internalPS);
    ps.hasValue = internalPS.hasValue;
    ps.dirty = internalPS.dirty;
    
    PropertyFlagSet.ContainerSet.VisitState builder = new PropertyFlagSet.ContainerSet.VisitState(propertyStore, ps.context, ps.level + 1, 1, ps.loading, ps.hasValue, ps.dirty);
    
    PropertyFlagSet.ContainerSet persistHandle2 = createSerializationState();
    persistHandle2.collectChanges(builder);
    ps.hasValue = builder.hasChanges;
    ps.dirty = builder.isPartial;
  }
  
  /**
   * Uses the same layout as applyState: this field's flags at position, the base at position + 1
   * slot 0 and the nested grouping at position + 1 slot 1. Changing one layout without the other
   * would misalign the stored tree.
   */
  @Override
  protected void applyLayoutCore(BinaryReader tree, int position, int parentPosition, boolean isGroupMembership)
  {
    propertyStore.readIfPresent(tree, position, parentPosition);
    super.applyLayoutCore(tree, position + 1, 0, isGroupMembership);
    
    PropertyFlagSet.ContainerSet serializationState = createSerializationState();
    serializationState.writeAll(propertyStore, tree, position + 1, 1, isGroupMembership);
  }
  
  /**
   * Writes base state, flags, then each flagged property in index order. Content type and
   * precision are written as longs tagged with their Underlying type so that readState can read
   * them back with readEnumProperty.
   */
  @Override
  protected void writeState(IPersistWriter writer)
  {
    super.writeState(writer);
      propertyStore.writeFlags(writer);
      boolean writeAll = (writer.getStyle() & 0x2) != 0;
      if (propertyStore.shouldWrite(writer, 0)) {
        writer.writeObject("AggregationMethod", (com.belnevo.sfxnet.System.Object)aggregationMethod, null);
      }
      if (propertyStore.shouldWrite(writer, 1)) {
        writer.writeObject("GroupMembership", (com.belnevo.sfxnet.System.Object)groupMembership, null);
      }
      if (propertyStore.shouldWrite(writer, 2)) {
        writer.writeLongTyped("ContentType", contentType, Type.getType(DateTimeDataField.DateTimeContent.Underlying.class));
      }
      if (propertyStore.shouldWrite(writer, 3)) {
        writer.writeLongTyped("Precision", precision, Type.getType(DateTimeDataField.DateTimePrecision.Underlying.class));
      }
  }
  
  /**
   * Each of these four helpers reports the changed flag of one property index.
   */
  private boolean hasAggregationMethod() {
    return propertyStore.isChanged(0);
  }
  
  private boolean isContentTypeSet()
  {
    return propertyStore.isChanged(2);
  }
  
  private boolean hasGroupMembership()
  {
    return propertyStore.isChanged(1);
  }
  
  private boolean isPrecisionSet()
  {
    return propertyStore.isChanged(3);
  }
  
  public static boolean isDateTimeType(Type type)
  {
    return Type.getTypeCode(DataField.getUnderlyingType(type)) == 16;
  }
  
  /**
   * Copies another DateTimeDataField into this one. The aggregation and grouping objects are
   * assigned by reference, so both fields then hold the same objects and a change made through one
   * is seen by the other.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __obj)
  {
    super._shallowCopyFrom((DateTimeDataField)__obj);
    aggregationMethod = ((DateTimeDataField)__obj).aggregationMethod;
    contentType = ((DateTimeDataField)__obj).contentType;
    groupMembership = ((DateTimeDataField)__obj).groupMembership;
    precision = ((DateTimeDataField)__obj).precision;
    propertyStore.copyFrom(((DateTimeDataField)__obj).propertyStore);
    return this;
  }
  
  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    initPropertyManager();
  }
  
  @Override
  public void initPropertyManager()
  {
    propertyStore = new PropertyFlagSet();
  }
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  

  /**
   * Factory for the four aggregations of this field: First and Last come from the generic
   * DataField classes, Max and Min from the DateTime classes below.
   */
  public static final class AggregationMethods
    extends com.belnevo.sfxnet.System.Object
  {
    public static IAggregationMethod_1<Nullable<DateTime>> createFirstAggregation()
    {
      return new DataField.AggregationFirst<>();
    }
    
    public static IAggregationMethod_1<Nullable<DateTime>> createLastAggregation()
    {
      return new DataField.AggregationLast<>();
    }
    
    public static IAggregationMethod_1<Nullable<DateTime>> createMaxAggregation()
    {
      return new DateTimeDataField.MaxAggregation();
    }
    
    public static IAggregationMethod_1<Nullable<DateTime>> createMinAggregation()
    {
      return new DateTimeDataField.MinAggregation();
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  
  /**
   * Constant grouping typed on Nullable<DateTime>; all behavior comes from
   * DataField.ConstantGrouping.
   */
  public static class ConstantGrouping
    extends DataField.ConstantGrouping<Nullable<DateTime>>
  {
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  
  /**
   * Content kinds with the values 0 to 2. Underlying carries the same numbers and is the form the
   * field stores and persists.
   */
  public static enum DateTimeContent
  {
    Date(0), 
    Time(1), 
    DateTime(2);
    
    public final DateTimeDataField.DateTimeContent.Underlying mUnderlyingValue;
    
    private DateTimeContent(int underlyingValue) {
      mUnderlyingValue = new DateTimeDataField.DateTimeContent.Underlying(underlyingValue);
    }
    
    /**
     * Integer wrapper used where the content type is handled as a plain int; its constants equal
     * the enum values.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int Date = 0;
      public static final int Time = 1;
      public static final int DateTime = 2;
      public int mValue;
      
      public Underlying() { this(0); }
      
      public Underlying(int value) {
        mValue = value;
      }
      
      /**
       * Takes the value from the enum constant's own Underlying through assign, so this instance
       * keeps its own copy of the value.
       */
      public Underlying(DateTimeDataField.DateTimeContent content) {
        assign(content.mUnderlyingValue);
      }
      
      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __obj)
      {
        super._shallowCopyFrom(__obj);
        mValue = ((Underlying)__obj).mValue;
        return this;
      }
      
      public Underlying assign(Underlying underlying)
      {
        return (Underlying)_shallowCopyFrom(underlying);
      }
      
      public Underlying copy()
      {
        return (Underlying)_memberwiseClone();
      }
      
      public static Underlying of(int value) {
        return new Underlying(value);
      }
      
      public static int getValue(Underlying underlying)
      {
        return underlying.mValue;
      }
      
      public static int getEnumValue(com.belnevo.sfxnet.System.Enum value) { return getValue((Underlying)value); }
      
      public static int getObjectValue(com.belnevo.sfxnet.System.Object value)
      {
        return getValue((Underlying)value);
      }
      
      public boolean isFlagEnum() { return false; }
      
      public static Underlying toUnderlying(DateTimeDataField.DateTimeContent content)
      {
        return content.mUnderlyingValue;
      }
      
      /**
       * ORs the values of the members in the set; Date adds nothing because it is 0, so {Date,
       * Time} gives 1.
       */
      public static Underlying fromSet(EnumSet<DateTimeDataField.DateTimeContent> values)
      {
        int integerValue = 0;
        for (DateTimeDataField.DateTimeContent value : values) {
          integerValue |= value.mUnderlyingValue.mValue;
        }
        return new Underlying(integerValue);
      }
      
      /**
       * Linear search over the declared members; a value with no member throws
       * IllegalArgumentException.
       */
      public static DateTimeDataField.DateTimeContent toContent(Underlying underlying)
      {
        for (DateTimeDataField.DateTimeContent value : DateTimeDataField.DateTimeContent.values()) {
          if (value.mUnderlyingValue.mValue == underlying.mValue) {
            return value;
          }
        }
        throw new IllegalArgumentException();
      }
      
      /**
       * Walks the members in ordinal order. Each member whose bits are all still present in the
       * remaining value is added and its bits are subtracted, so later members are tested only
       * against what is left.
       */
      public static EnumSet<DateTimeDataField.DateTimeContent> toSet(Underlying underlying)
      {
        DateTimeDataField.DateTimeContent[] values = DateTimeDataField.DateTimeContent.values();
        Arrays.sort(values);
        EnumSet<DateTimeDataField.DateTimeContent> valuesSet = EnumSet.noneOf(DateTimeDataField.DateTimeContent.class);
        int integerValue = underlying.mValue;
        for (DateTimeDataField.DateTimeContent value : values) {
          if ((value.mUnderlyingValue.mValue & integerValue) == value.mUnderlyingValue.mValue) {
            integerValue -= value.mUnderlyingValue.mValue;
            valuesSet.add(value);
          }
        }
        return valuesSet;
      }
      
      public Enum<?> toEnum()
      {
        return toContent(this);
      }
      
      public EnumSet<?> toEnumSet()
      {
        return toSet(this);
      }
      
      /**
       * Equality needs exactly the Underlying class, so subclasses never compare equal, and then
       * equal integer values.
       */
      protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj)
      {
        if (obj == null)
          return false;
        if (!obj.getClass().equals(DateTimeDataField.DateTimeContent.Underlying.class))
          return false;
        return mValue == ((Underlying)obj).mValue;
      }
      
      /**
       * Adds the value to the class hash, so values that equalsUnderlying treats as equal also
       * hash alike.
       */
      protected int computeHash()
      {
        return DateTimeDataField.DateTimeContent.Underlying.class.hashCode() + mValue;
      }
      
      public static Assembly GetAssembly()
      {
        return new BelneVo_WebForms_Data_8();
      }
      
      public com.belnevo.sfxnet.System.Enum toEnumCopy()
      {
        return copy();
      }
      
      public EnumBase toCopy()
      {
        return copy();
      }
    }
  }
  
  /**
   * Group definition for groupings keyed by an integer (day of month, weekday, month, week, year).
   * It keeps its own key and tests membership by asking the owning grouping for a candidate's key.
   */
  static class IntegerKeyGroupDefinition extends DataField.GroupDefinition
  {
    /**
     * Owned key; setKey assigns into this instance instead of keeping the caller's Nullable.
     */
    private Nullable<Integer> key = new Nullable();
    private DataField.EqualKeyGrouping<Integer, DateTime> grouping = null;
    
    public IntegerKeyGroupDefinition(DataField.EqualKeyGrouping<Integer, DateTime> grouping, Nullable<Integer> key, FormatStringExpander formatter, DataFieldCollection sourceCollection, DataField.GroupMembershipBase groupMembership)
    {
      super(formatter, sourceCollection, groupMembership);
      
      this.grouping = grouping;
      
      setKey(key);
    }
    
    public Nullable<Integer> getKey2() { return key; }
    
    private void setKey(Nullable<Integer> key)
    {
      this.key.assign(key);
    }
    
    /**
     * A value belongs to the group when the grouping's compareNullableKeys returns 0 for this
     * group's key and the value's key.
     */
    @Override
    public boolean contains(com.belnevo.sfxnet.System.Object value)
    {
      Nullable keyOfValue = grouping.computeKey(value).copy();
      return grouping.compareNullableKeys(getKey2().copy(), keyOfValue.copy()) == 0;
    }
    
    /**
     * Renders the key through its own ToString.
     */
    @Override
    protected String formatKey(com.belnevo.sfxnet.System.Object value)
    {
      return value.ToString();
    }
    
    @Override
    public void ExpandMacro(DataField.GroupDefinition.MacroArguments args)
    {
      // Only the Key macro is handled, and an empty key shows the null-group title. Other macro
      // names leave args.renderable untouched.
      if (com.belnevo.sfxnet.System.String.areEqual(args.macro.getValue(), "Key"))
      {
        if (args.renderable == null) {
          args.renderable = new FormatStringExpander.TextItem();
        }
        args.renderable.setValueObject(com.belnevo.sfxnet.System.String.wrap(!getKey2().hasValue() ? DataResources.getNullGroupTitle() : formatKey(getKey2().copy())));
      }
    }
    
    /**
     * Assigns the key value into this instance's Nullable and shares the grouping reference with
     * the source.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __obj)
    {
      super._shallowCopyFrom((DateTimeDataField.IntegerKeyGroupDefinition)__obj);
      key.assign(((DateTimeDataField.IntegerKeyGroupDefinition)__obj).key);
      grouping = ((DateTimeDataField.IntegerKeyGroupDefinition)__obj).grouping;
      return this;
    }
    
    @Override
    public void _initializeValueTypeFields()
    {
      super._initializeValueTypeFields();
      resetFields();
    }
    
    /**
     * Replaces the key with an empty Nullable; subclasses override this to clear their own extra
     * state.
     */
    public void resetFields()
    {
      key = new Nullable();
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  
  /**
   * Precision levels from Millisecond (0) to Year (6). Default shares the value 2 with Minute, so
   * converting the int 2 back to a member finds Minute first.
   */
  public static enum DateTimePrecision {
    Millisecond(0), 
    Second(1), 
    Minute(2), 
    Hour(3), 
    Day(4), 
    Month(5), 
    Year(6), 
    Default(2);
    
    public final DateTimeDataField.DateTimePrecision.Underlying mUnderlyingValue;
    
    private DateTimePrecision(int underlyingValue) { mUnderlyingValue = new DateTimeDataField.DateTimePrecision.Underlying(underlyingValue);
    }
    
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int Millisecond = 0;
      public static final int Second = 1;
      public static final int Minute = 2;
      public static final int Hour = 3;
      public static final int Day = 4;
      public static final int Month = 5;
      public static final int Year = 6;
      public static final int Default = 2;
      public int mValue;
      
      public Underlying() { this(0); }
      
      public Underlying(int value) {
        mValue = value;
      }
      
      public Underlying(DateTimeDataField.DateTimePrecision precision) {
        assign(precision.mUnderlyingValue);
      }
      
      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __obj)
      {
        super._shallowCopyFrom(__obj);
        mValue = ((Underlying)__obj).mValue;
        return this;
      }
      
      public Underlying assign(Underlying underlying)
      {
        return (Underlying)_shallowCopyFrom(underlying);
      }
      
      public Underlying copy()
      {
        return (Underlying)_memberwiseClone();
      }
      
      public static Underlying of(int value) {
        return new Underlying(value);
      }
      
      public static int getValue(Underlying underlying)
      {
        return underlying.mValue;
      }
      
      public static int getEnumValue(com.belnevo.sfxnet.System.Enum value) { return getValue((Underlying)value); }
      
      public static int getObjectValue(com.belnevo.sfxnet.System.Object value)
      {
        return getValue((Underlying)value);
      }
      
      public boolean isFlagEnum() { return false; }
      
      public static Underlying toUnderlying(DateTimeDataField.DateTimePrecision precision)
      {
        return precision.mUnderlyingValue;
      }
      
      /**
       * ORs the member values. These values are not single bits, so different sets can give the
       * same int: {Second, Minute} and {Hour} both give 3.
       */
      public static Underlying fromSet(EnumSet<DateTimeDataField.DateTimePrecision> values)
      {
        int integerValue = 0;
        for (DateTimeDataField.DateTimePrecision value : values) {
          integerValue |= value.mUnderlyingValue.mValue;
        }
        return new Underlying(integerValue);
      }
      
      /**
       * Returns the first declared member with the value, so 2 maps to Minute and never to
       * Default.
       */
      public static DateTimeDataField.DateTimePrecision toPrecision(Underlying underlying)
      {
        for (DateTimeDataField.DateTimePrecision value : DateTimeDataField.DateTimePrecision.values()) {
          if (value.mUnderlyingValue.mValue == underlying.mValue) {
            return value;
          }
        }
        throw new IllegalArgumentException();
      }
      
      /**
       * Same bit walk as the content toSet: members are tested in ordinal order against the
       * remaining value.
       */
      public static EnumSet<DateTimeDataField.DateTimePrecision> toSet(Underlying underlying)
      {
        DateTimeDataField.DateTimePrecision[] values = DateTimeDataField.DateTimePrecision.values();
        Arrays.sort(values);
        EnumSet<DateTimeDataField.DateTimePrecision> valuesSet = EnumSet.noneOf(DateTimeDataField.DateTimePrecision.class);
        int integerValue = underlying.mValue;
        for (DateTimeDataField.DateTimePrecision value : values) {
          if ((value.mUnderlyingValue.mValue & integerValue) == value.mUnderlyingValue.mValue) {
            integerValue -= value.mUnderlyingValue.mValue;
            valuesSet.add(value);
          }
        }
        return valuesSet;
      }
      
      public Enum<?> toEnum()
      {
        return toPrecision(this);
      }
      
      public EnumSet<?> toEnumSet()
      {
        return toSet(this);
      }
      
      protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj)
      {
        if (obj == null)
          return false;
        if (!obj.getClass().equals(DateTimeDataField.DateTimePrecision.Underlying.class))
          return false;
        return mValue == ((Underlying)obj).mValue;
      }
      
      protected int computeHash()
      {
        return DateTimeDataField.DateTimePrecision.Underlying.class.hashCode() + mValue;
      }
      
      public static Assembly GetAssembly()
      {
        return new BelneVo_WebForms_Data_8();
      }
      
      public com.belnevo.sfxnet.System.Enum toEnumCopy()
      {
        return copy();
      }
      
      public EnumBase toCopy()
      {
        return copy();
      }
    }
  }
  
  /**
   * Groups by day of the month, titled by the key; dates without a value get an empty key.
   */
  public static final class DayOfMonthGroupMembership
    extends DataField.EqualKeyGrouping
  {
    @Override
    protected String getDefaultTitle()
    {
      return "{Key}";
    }
    
    /**
     * Builds the filter "day of month of the operand equals N", where N is the key of the sample
     * value. For example a sample on the 15th gives day(operand) == 15.0. The operand must be a
     * DateTimeLeaf, and the sample's key must have a value, because it is unboxed to an Integer.
     */
    @Override
    protected IOperand_1<Boolean> createComparison(ILeafOperand operand, ILeafOperand value)
    {
      DateTimeDayOfMonth day = new DateTimeDayOfMonth((DateTimeLeaf)operand);
      NumericLeaf dayValue = new NumericLeaf();
      dayValue.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(((Integer)super.computeKey(value.getValue()).getValue()).intValue())));
      return new NumericEqual(day, dayValue);
    }
    
    /**
     * Parses the shared formatter, then gives each group its own clone, so each group expands
     * macros into its own copy.
     */
    @Override
    protected DataField.GroupDefinition createKeyGroupDefinition(Nullable key, int groupIndex, FormatStringExpander formatter, DataFieldCollection sourceCollection)
    {
      formatter.parse();
      
      FormatStringExpander groupFormatter = (FormatStringExpander)((ICloneable)formatter).Clone();
      return new DateTimeDataField.IntegerKeyGroupDefinition(this, key.copy(), groupFormatter, sourceCollection, this);
    }
    
    /**
     * Builds the query form of toKey: when the field value equals null the tree yields a
     * substitute, otherwise the field's day of month.
     */
    @Override
    protected IGroupingExpression createGroupingExpression(DataField.GroupMembershipBase.GroupingContext args)
    {
      TreeGroupingExpression tree = new TreeGroupingExpression();
      Condition condition = new NumericCondition();
      BinaryOperation isNullTest = new DateTimeEqual();
      DateTimeLeaf dtl = new DateTimeLeaf();
      dtl.setValue(LeafOperand.LeafValue.ofField((DateTimeDataField)super.getDataField()));
      isNullTest.setLeftOperand(dtl);
      
      DateTimeLeaf nullLeaf = new DateTimeLeaf();
      // A DateTimeLeaf holding a null LeafValue is the null constant on the right of the equality
      // test.
      nullLeaf.setValue((LeafOperand.LeafValue)null);
      isNullTest.setRightOperand(nullLeaf);
      condition.setTestCondition(isNullTest);
      DateTimeDayOfMonth dtdom = new DateTimeDayOfMonth();
      dtdom.setOperand((IOperand_1)((IDataFieldEx)super.getDataField()).getLeafOperand());
      condition.setFalseExpression(dtdom);
      // The null value substitutes for nulls only when null usage is 1 and a null value is set;
      // otherwise a null field value yields a numeric null.
      if ((super.getDataField().getNullUsage() == 1) && (com.belnevo.sfxnet.System.Object.op_Inequality(super.getDataField().getNullValue(), null)))
      {
        UnaryOperation nullChecker = new DateTimeDayOfMonth();
        LeafOperand ndl = new DateTimeLeaf();
        // The configured null value goes through the same accessor as data values, so it is a
        // Nullable<DateTime> before its day is taken.
        Nullable nullDate = ((Nullable)super.getValueAccessor().invoke(super.getDataField().getNullValue())).copy();
        ndl.setValue(nullDate.hasValue() ? LeafOperand.LeafValue.ofDateTime((DateTime)nullDate.getValueOrDefault()) : null);
        nullChecker.setOperand(ndl);
        condition.setTrueExpression(nullChecker);
      }
      else
      {
        NumericLeaf nl = new NumericLeaf();
        nl.setValue((LeafOperand.LeafValue)null);
        condition.setTrueExpression(nl);
      }
      tree.setTree(condition);
      // Reports through args that this grouping produced an expression tree.
      args.supported = true;
      return tree;
    }
    
    /**
     * The key is the day of the month, so dates on the same day number of any month share a group.
     */
    protected Nullable<Integer> toKey(DateTime value)
    {
      return new Nullable(Integer.valueOf(value.getDay()));
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
    
    @Override
    protected Nullable convertToKey(Object value)
    {
      return toKey((DateTime)value);
    }
  }
  
  /**
   * Groups by weekday, titled with the localized day name through the {Name} macro. Definitions
   * created from an item keep that item as a date, so the name can be formatted from a real value.
   */
  public static final class DayOfWeekGroupMembership
    extends DataField.EqualKeyGrouping
  {
    @Override
    protected String getDefaultTitle()
    {
      return "{Name}";
    }
    
    @Override
    protected IOperand_1<Boolean> createComparison(ILeafOperand operand, ILeafOperand value)
    {
      DateTimeDayOfWeek day = new DateTimeDayOfWeek((DateTimeLeaf)operand);
      NumericLeaf dayValue = new NumericLeaf();
      dayValue.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(((Integer)super.computeKey(value.getValue()).getValue()).intValue())));
      return new NumericEqual(day, dayValue);
    }
    
    @Override
    protected DataField.GroupDefinition createKeyGroupDefinition(Nullable key, int groupIndex, FormatStringExpander formatter, DataFieldCollection sourceCollection)
    {
      return createDefinition(key.copy(), groupIndex, formatter, sourceCollection);
    }
    
    private DayOfWeekGroupDefinition createDefinition(Nullable<Integer> key, int groupIndex, FormatStringExpander formatter, DataFieldCollection sourceCollection)
    {
      formatter.parse();
      
      FormatStringExpander groupFormatter = (FormatStringExpander)((ICloneable)formatter).Clone();
      return new DayOfWeekGroupDefinition(this, key.copy(), groupFormatter, sourceCollection, this);
    }
    
    /**
     * Computes the key from the item, then stores the item as the definition's date; the Name
     * macro formats that date with "dddd", and every date in the group has the same weekday.
     */
    @Override
    protected DataField.GroupDefinition createGroupDefinition(com.belnevo.sfxnet.System.Object item, int groupIndex, FormatStringExpander formatter, DataFieldCollection sourceCollection)
    {
      DayOfWeekGroupDefinition groupDefinition = createDefinition(super.computeKey(item).copy().copy(), groupIndex, formatter, sourceCollection);
      groupDefinition.setDateValue(Nullable.fromObject(item));
      return groupDefinition;
    }
    
    /**
     * Same shape as the day-of-month tree with weekday in place of day. Here the field's leaf
     * operand is used directly and the null value is wrapped with Nullable.fromObject instead of
     * going through the value accessor.
     */
    @Override
    protected IGroupingExpression createGroupingExpression(DataField.GroupMembershipBase.GroupingContext args)
    {
      TreeGroupingExpression tree = new TreeGroupingExpression();
      Condition condition = new NumericCondition();
      BinaryOperation isNullTest = new DateTimeEqual();
      DateTimeLeaf dtl = new DateTimeLeaf();
      dtl.setValue(LeafOperand.LeafValue.ofField((DateTimeDataField)super.getDataField()));
      isNullTest.setLeftOperand(dtl);
      
      DateTimeLeaf nullLeaf = new DateTimeLeaf();
      nullLeaf.setValue((LeafOperand.LeafValue)null);
      isNullTest.setRightOperand(nullLeaf);
      condition.setTestCondition(isNullTest);
      DateTimeDayOfWeek dayOfWeek = new DateTimeDayOfWeek();
      dayOfWeek.setOperand((IOperand_1)super.getDataField().getLeafOperand());
      condition.setFalseExpression(dayOfWeek);
      if ((super.getDataField().getNullUsage() == 1) && (com.belnevo.sfxnet.System.Object.op_Inequality(super.getDataField().getNullValue(), null)))
      {
        UnaryOperation nullChecker = new DateTimeDayOfWeek();
        LeafOperand ndl = new DateTimeLeaf();
        Nullable nullDate = Nullable.fromObject(super.getDataField().getNullValue()).copy();
        ndl.setValue(nullDate.hasValue() ? LeafOperand.LeafValue.ofDateTime((DateTime)nullDate.getValueOrDefault()) : null);
        nullChecker.setOperand(ndl);
        condition.setTrueExpression(nullChecker);
      }
      else
      {
        NumericLeaf nl = new NumericLeaf();
        nl.setValue((LeafOperand.LeafValue)null);
        condition.setTrueExpression(nl);
      }
      tree.setTree(condition);
      args.supported = true;
      return tree;
    }
    
    /**
     * The key is the weekday number as reported by DateTime.getDayOfWeek.
     */
    protected Nullable<Integer> toKey(DateTime value)
    {
      return new Nullable(Integer.valueOf(value.getDayOfWeek()));
    }
    
    /**
     * Adds Name to the inherited macro names so that titles may use {Name}.
     */
    @Override
    protected ICollection<String> createMacroNames()
    {
      ICollection fieldNames = super.createMacroNames();
      fieldNames.add("Name");
      return fieldNames;
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
    
    @Override
    protected Nullable convertToKey(Object value)
    {
      return toKey((DateTime)value);
    }
    
    /**
     * Adds the sample date needed to render the weekday name.
     */
    static final class DayOfWeekGroupDefinition extends DateTimeDataField.IntegerKeyGroupDefinition
    {
      private Nullable<DateTime> dateValue = new Nullable();
      
      public DayOfWeekGroupDefinition(DataField.EqualKeyGrouping<Integer, DateTime> grouping, Nullable<Integer> key, FormatStringExpander formatter, DataFieldCollection sourceCollection, DataField.GroupMembershipBase groupMembership)
      {
        super(grouping, key, formatter, sourceCollection, groupMembership);
      }
      
      public Nullable<DateTime> getDateValue() { return dateValue; }
      
      public void setDateValue(Nullable<DateTime> value)
      {
        dateValue.assign(value);
      }
      
      /**
       * Name renders the weekday of the stored date in args.culture, or the null-group title when
       * the key is empty. Other macros go to the integer-key handler through a copy of the
       * arguments, and the renderable it produces is copied back.
       */
      @Override
      public void ExpandMacro(DataField.GroupDefinition.MacroArguments args)
      {
        if (com.belnevo.sfxnet.System.String.areEqual(args.macro.getValue(), "Name"))
        {
          if (args.renderable == null) {
            args.renderable = new FormatStringExpander.TextItem();
          }
          args.renderable.setValueObject(com.belnevo.sfxnet.System.String.wrap(!super.getKey2().hasValue() ? DataResources.getNullGroupTitle() : ((DateTime)getDateValue().getValue()).format("dddd", args.culture)));
        }
        else
        {
          DataField.GroupDefinition.MacroArguments args2 = new DataField.GroupDefinition.MacroArguments(args.renderable, args.macro, args.culture);
          
          super.ExpandMacro(args2);
          args.renderable = args2.renderable;
        }
      }
      
      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __obj)
      {
        super._shallowCopyFrom((DayOfWeekGroupDefinition)__obj);
        dateValue.assign(((DayOfWeekGroupDefinition)__obj).dateValue);
        return this;
      }
      
      @Override
      public void _initializeValueTypeFields()
      {
        super._initializeValueTypeFields();
        resetFields();
      }
      
      @Override
      public void resetFields()
      {
        dateValue = new Nullable();
      }
      
      public static Assembly GetAssembly()
      {
        return new BelneVo_WebForms_Data_8();
      }
    }
  }
  
  /**
   * Factory for the filter editors listed by createFilteringConditionEditorFactories; each call
   * returns a new editor.
   */
  public static final class ConditionEditors
    extends com.belnevo.sfxnet.System.Object
  {
    public static ConditionEditorBase createDayOfWeekEditor()
    {
      return new DateTimeDayOfWeekEditor();
    }
    
    public static ConditionEditorBase createEqualEditor()
    {
      return new DateTimeEqualEditor();
    }
    
    public static ConditionEditorBase createGreaterThanEditor()
    {
      return new DateTimeGreaterThanEditor();
    }
    
    public static ConditionEditorBase createGreaterThanEqualEditor()
    {
      return new DateTimeGreaterThanEqualEditor();
    }
    
    public static ConditionEditorBase createLessThanEditor()
    {
      return new DateTimeLessThanEditor();
    }
    
    public static ConditionEditorBase createLessThanEqualEditor()
    {
      return new DateTimeLessThanEqualEditor();
    }
    
    public static ConditionEditorBase createNotDayOfWeekEditor()
    {
      return new DateTimeNotDayOfWeekEditor();
    }
    
    public static ConditionEditorBase createNotEqualEditor()
    {
      return new DateTimeNotEqualEditor();
    }
    
    public static ConditionEditorBase createNotWeekOfMonthEditor()
    {
      return new DateTimeNotWeekOfMonthEditor();
    }
    
    public static ConditionEditorBase createWeekOfMonthEditor()
    {
      return new DateTimeWeekOfMonthEditor();
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  
  /**
   * Groups values by calendar date and ignores the time of day; titled by the key, which is the
   * date with its time part removed.
   */
  public static final class EqualDateGrouping
    extends DataField.EqualKeyGrouping
  {
    @Override
    protected String getDefaultTitle()
    {
      return "{Key}";
    }
    
    // Compares only the date part of both keys; a missing value sorts before any date.
    @Override
    protected int compareKeys(com.belnevo.sfxnet.System.Object key1, com.belnevo.sfxnet.System.Object key2)
    {
      // Keys are normalized as in ConvertToDateTime: a Nullable is kept, a DateTime is wrapped,
      // anything else becomes empty.
      Nullable date1 = (key1 instanceof Nullable ? (Nullable)key1
        : key1 instanceof DateTime ? new Nullable((DateTime)key1) : new Nullable(null)).copy();
      Nullable date2 = (key2 instanceof Nullable ? (Nullable)key2
        : key2 instanceof DateTime ? new Nullable((DateTime)key2) : new Nullable(null)).copy();
      // Removing the time makes values from the same day compare equal; for example 08:00 and
      // 17:30 on one day give 0.
      if (date1.hasValue()) {
        date1.setValue(((DateTime)date1.getValue()).getDate().copy());
      }
      if (date2.hasValue()) {
        date2.setValue(((DateTime)date2.getValue()).getDate().copy());
      }
      int result;
      if (date1.hasValue()) {
        result = ((DateTime)date1.getValue()).compareWith(date2.copy());
      } else if (date2.hasValue()) {
        result = -((DateTime)date2.getValue()).compareWith(date1.copy());
      } else {
        result = 0;
      }
      return result;
    }
    
    @Override
    protected DataField.GroupDefinition createKeyGroupDefinition(Nullable key, int groupIndex, FormatStringExpander formatter, DataFieldCollection sourceCollection)
    {
      formatter.parse();
      
      FormatStringExpander groupFormatter = (FormatStringExpander)((ICloneable)formatter).Clone();
      return new EqualDateGroupDefinition(key.copy(), groupFormatter, sourceCollection, this);
    }
    
    @Override
    protected IGroupingExpression createGroupingExpression(DataField.GroupMembershipBase.GroupingContext args)
    {
      // The query side uses DateOfDateTime over the field, matching getDate in toKey.
      args.supported = true;
      TreeGroupingExpression tree = new TreeGroupingExpression();
      tree.setTree(new DateOfDateTime((DateTimeDataField)super.getDataField()));
      return tree;
    }
    
    /**
     * The key is the date part, so every time on one day maps to the same key.
     */
    protected Nullable<DateTime> toKey(DateTime value)
    {
      return new Nullable(value.getDate().copy());
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
    
    @Override
    protected Nullable convertToKey(Object value)
    {
      return toKey((DateTime)value);
    }
    
    /**
     * Holds the date key itself and tests membership against it without calling back into the
     * grouping.
     */
    static final class EqualDateGroupDefinition extends DataField.GroupDefinition
    {
      private Nullable<DateTime> dateKey = new Nullable();
      
      public EqualDateGroupDefinition(Nullable<DateTime> key, FormatStringExpander formatter, DataFieldCollection sourceCollection, DataField.GroupMembershipBase groupMembership)
      {
        super(formatter, sourceCollection, groupMembership);
        
        dateKey.assign(key);
      }
      
      /**
       * A value with no date belongs only to the group with an empty key; otherwise its date part
       * must equal the key. For example a key of day D contains D at 14:30, because getDate drops
       * the time before the comparison.
       */
      @Override
      public boolean contains(com.belnevo.sfxnet.System.Object value)
      {
        Nullable dateNullable = null;
        if ((value instanceof Nullable))
          dateNullable = (Nullable)value;
        else if ((value instanceof DateTime)) {
          dateNullable = new Nullable((DateTime)value);
        } else
          dateNullable = new Nullable(null);
        dateNullable = dateNullable.copy();
        boolean result = false;
        if (!dateNullable.hasValue())
        {
          result = !dateKey.hasValue();
        }
        else if (dateKey.hasValue())
        {
          result = DateTime.op_Equality(((DateTime)dateKey.getValue()).copy(), ((DateTime)dateNullable.getValue()).getDate().copy());
        }
        return result;
      }
      
      /**
       * Key is rendered with toShortDateString of the key's date. Other macros go to the base
       * class through a copy of the arguments, and the renderable it produces is copied back.
       */
      @Override
      public void ExpandMacro(DataField.GroupDefinition.MacroArguments args)
      {
        if (com.belnevo.sfxnet.System.String.areEqual(args.macro.getValue(), "Key"))
        {
          if (args.renderable == null) {
            args.renderable = new FormatStringExpander.TextItem();
          }
          args.renderable.setValueObject(com.belnevo.sfxnet.System.String.wrap(!dateKey.hasValue() ? DataResources.getNullGroupTitle() : ((DateTime)dateKey.getValue()).getDate().toShortDateString()));
        }
        else
        {
          DataField.GroupDefinition.MacroArguments args2 = new DataField.GroupDefinition.MacroArguments(args.renderable, args.macro, args.culture);
          
          super.ExpandMacro(args2);
          args.renderable = args2.renderable;
        }
      }
      
      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __obj)
      {
        super._shallowCopyFrom((EqualDateGrouping.EqualDateGroupDefinition)__obj);
        dateKey.assign(((EqualDateGrouping.EqualDateGroupDefinition)__obj).dateKey);
        return this;
      }
      
      @Override
      public void _initializeValueTypeFields()
      {
        super._initializeValueTypeFields();
        resetFields();
      }
      
      public void resetFields()
      {
        dateKey = new Nullable();
      }
      
      public static Assembly GetAssembly()
      {
        return new BelneVo_WebForms_Data_8();
      }
    }
  }
  
  /**
   * Groups values by time of day and ignores the date. The key is the time of day in ticks as a
   * double, so 13:30 on any day gives 486,000,000,000.
   */
  public static final class EqualTimeGrouping
    extends DataField.EqualKeyGrouping
  {
    @Override
    protected String getDefaultTitle()
    {
      return "{Key}";
    }
    
    // Compares only the time-of-day part of both keys; a missing value sorts before any time.
    @Override
    protected int compareKeys(com.belnevo.sfxnet.System.Object key1, com.belnevo.sfxnet.System.Object key2)
    {
      Nullable date1 = (key1 instanceof Nullable ? (Nullable)key1
        : key1 instanceof DateTime ? new Nullable((DateTime)key1) : new Nullable(null)).copy();
      Nullable date2 = (key2 instanceof Nullable ? (Nullable)key2
        : key2 instanceof DateTime ? new Nullable((DateTime)key2) : new Nullable(null)).copy();
      // Subtracting the date's ticks leaves a DateTime whose tick count is only the time of day,
      // so 09:15 on different days compares equal.
      if (date1.hasValue()) {
        date1.setValue(((DateTime)date1.getValue()).addTicks(-((DateTime)date1.getValue()).getDate().getTicks()).copy());
      }
      if (date2.hasValue()) {
        date2.setValue(((DateTime)date2.getValue()).addTicks(-((DateTime)date2.getValue()).getDate().getTicks()).copy());
      }
      int result;
      if (date1.hasValue()) {
        result = ((DateTime)date1.getValue()).compareWith(date2.copy());
      } else if (date2.hasValue()) {
        result = -((DateTime)date2.getValue()).compareWith(date1.copy());
      } else {
        result = 0;
      }
      return result;
    }
    
    @Override
    protected DataField.GroupDefinition createKeyGroupDefinition(Nullable key, int groupIndex, FormatStringExpander formatter, DataFieldCollection sourceCollection)
    {
      formatter.parse();
      
      FormatStringExpander groupFormatter = (FormatStringExpander)((ICloneable)formatter).Clone();
      return new EqualTimeGroupDefinition(this, key.copy(), groupFormatter, sourceCollection, this);
    }
    
    /**
     * TimeOfDate over the field is the query form of getTimeOfDay in toKey.
     */
    @Override
    protected IGroupingExpression createGroupingExpression(DataField.GroupMembershipBase.GroupingContext args)
    {
      args.supported = true;
      TreeGroupingExpression tree = new TreeGroupingExpression();
      tree.setTree(new TimeOfDate((DateTimeDataField)super.getDataField()));
      return tree;
    }
    
    protected Nullable<Double> toKey(DateTime value)
    {
      return new Nullable(Double.valueOf(value.getTimeOfDay().getTicks()));
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
    
    @Override
    protected Nullable convertToKey(Object value)
    {
      return toKey((DateTime)value);
    }
    
    /**
     * Keeps the tick key as a double, the type toKey produces.
     */
    static final class EqualTimeGroupDefinition extends DataField.GroupDefinition
    {
      private Nullable<Double> ticksKey = new Nullable();
      
      public EqualTimeGroupDefinition(DataField.EqualKeyGrouping<Double, DateTime> grouping, Nullable<Double> key, FormatStringExpander formatter, DataFieldCollection sourceCollection, DataField.GroupMembershipBase groupMembership)
      {
        super(formatter, sourceCollection, groupMembership);
        
        ticksKey.assign(key);
      }
      
      /**
       * Compares the stored double with the value's time-of-day ticks; a value with no date
       * belongs only to the group with an empty key. A double holds these counts exactly, because
       * a day's ticks are far below 2^53.
       */
      @Override
      public boolean contains(com.belnevo.sfxnet.System.Object value)
      {
        Nullable dateNullable = null;
        if ((value instanceof Nullable))
          dateNullable = (Nullable)value;
        else if ((value instanceof DateTime)) {
          dateNullable = new Nullable((DateTime)value);
        } else
          dateNullable = new Nullable(null);
        dateNullable = dateNullable.copy();
        boolean result = false;
        if (!dateNullable.hasValue())
        {
          result = !ticksKey.hasValue();
        }
        else if (ticksKey.hasValue())
        {
          result = ((Double)ticksKey.getValue()).doubleValue() == ((DateTime)dateNullable.getValue()).getTimeOfDay().getTicks();
        }
        return result;
      }
      
      @Override
      public void ExpandMacro(DataField.GroupDefinition.MacroArguments args)
      {
        if (com.belnevo.sfxnet.System.String.areEqual(args.macro.getValue(), "Key"))
        {
          if (args.renderable == null) {
            args.renderable = new FormatStringExpander.TextItem();
          }
          // The ticks are turned back into a DateTime before formatKey renders them.
          args.renderable.setValueObject(com.belnevo.sfxnet.System.String.wrap(!ticksKey.hasValue() ? DataResources.getNullGroupTitle() : formatKey(new DateTime((long)((Double)ticksKey.getValue()).doubleValue()))));
        }
        else
        {
          DataField.GroupDefinition.MacroArguments args2 = new DataField.GroupDefinition.MacroArguments(args.renderable, args.macro, args.culture);
          
          super.ExpandMacro(args2);
          args.renderable = args2.renderable;
        }
      }
      
      /**
       * Assigns the tick key into this instance's Nullable after the base copy.
       */
      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __obj)
      {
        super._shallowCopyFrom((EqualTimeGrouping.EqualTimeGroupDefinition)__obj);
        ticksKey.assign(((EqualTimeGrouping.EqualTimeGroupDefinition)__obj).ticksKey);
        return this;
      }
      
      @Override
      public void _initializeValueTypeFields()
      {
        super._initializeValueTypeFields();
        resetFields();
      }
      
      public void resetFields()
      {
        ticksKey = new Nullable();
      }
      
      public static Assembly GetAssembly()
      {
        return new BelneVo_WebForms_Data_8();
      }
    }
  }
  
  /**
   * Equal-value grouping typed on Nullable<DateTime>; all behavior is inherited.
   */
  public static class EqualValueGrouping
    extends DataField.EqualValueGrouping<Nullable<DateTime>>
  {
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  
  public static class FixedSizeIntervalGrouping
    extends DataField.FixedSizeIntervalGrouping
    implements IPropertyManagerContainer
  {
    /**
     * Null or empty means the format is derived on demand from the data field's format.
     */
    private String dateTimeDisplayFormat = null;
    private String timeSpanDisplayFormat = null;
    private PropertyFlagSet propertyStore = new PropertyFlagSet();
    /**
     * Array order sets the flag indexes: 0 TimeSpanDisplayFormat, 1 DateTimeDisplayFormat,
     * matching PropertyIndex below.
     */
    private static String[] propertyNames = { "TimeSpanDisplayFormat", "DateTimeDisplayFormat" };
    
    /**
     * Registers the property names before any setter can flag a value.
     */
    public FixedSizeIntervalGrouping()
    {
      propertyStore.initialize(propertyNames, new int[0]);
      // Starts from the library's default origin until another origin is set.
      super.setOrigin(DateTimeDefaults.defaultOrigin.get());
    }
    
    /**
     * When unset, localizes the field's current format and caches it in the field directly, not
     * through propertyStore, so the derived value is not flagged. Once cached it no longer follows
     * later changes to the field's format until resetDateTimeDisplayFormat clears it.
     */
    public String getDateTimeDisplayFormat()
    {
      if (com.belnevo.sfxnet.System.String.isNullOrEmpty(dateTimeDisplayFormat)) {
        dateTimeDisplayFormat = DateTimeDataField.localizeFormat(super.getDataField().getFormat(), super.getCulture());
      }
      return dateTimeDisplayFormat;
    }
    
    public void setDateTimeDisplayFormat(String value)
    {
      dateTimeDisplayFormat = ((String)propertyStore.setFlaggedValue(value, 1));
    }
    
    /**
     * The full DateTime range bounds the intervals.
     */
    protected DateTime getMaxValue() { return DateTime.MaxValue; }
    
    protected DateTime getMinValue() {
      return DateTime.MinValue;
    }
    
    /**
     * Origin as a tick count, the unit toNumeric gives for field values, so the interval
     * arithmetic compares like with like.
     */
    @Override
    protected IOperand_1<Double> createOriginConstant()
    {
      return new DateTimeTicks(DateTimeLeaf.fromTime(((DateTime)super.getOrigin()).copy()));
    }
    
    /**
     * Size in ticks; a one-day size becomes 864,000,000,000.
     */
    @Override
    protected IOperand_1<Double> createSizeOperand()
    {
      NumericLeaf sizeValue = new NumericLeaf();
      sizeValue.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(((TimeSpan)super.getSize()).getTicks())));
      return sizeValue;
    }
    
    /**
     * When unset, derives a format from this field's precision through a temporary
     * TimeSpanDataField: precisions 0 to 3 pass through, while Day, Month, Year and any other
     * value become 4. For example Hour (3) stays 3 and Year (6) becomes 4. The result is cached
     * without a flag, like the DateTime format.
     */
    public String getTimeSpanDisplayFormat()
    {
      if (com.belnevo.sfxnet.System.String.isNullOrEmpty(timeSpanDisplayFormat))
      {
        TimeSpanDataField field = new TimeSpanDataField();
        
        switch (((DateTimeDataField)super.getDataField()).getPrecision()) {
        case 0: 
          field.setPrecision(0);
          break;
        case 1: 
          field.setPrecision(1);
          break;
        case 2: 
          field.setPrecision(2);
          break;
        case 3: 
          field.setPrecision(3);
          break;
        default: 
          field.setPrecision(4);
        }
        
        timeSpanDisplayFormat = field.getFormat();
      }
      return timeSpanDisplayFormat;
    }
    
    public void setTimeSpanDisplayFormat(String value)
    {
      timeSpanDisplayFormat = ((String)propertyStore.setFlaggedValue(value, 0));
    }
    
    /**
     * Applies dialog edits. A size change takes precedence over an origin change, and only one of
     * them is applied per call. The method returns false.
     */
    @Override
    protected boolean applyControlStateCore(Dictionary dictionary)
    {
      super.applyControlStateCore(dictionary);
      
      // The size arrives in milliseconds and is parsed with the invariant culture, so "3600000"
      // becomes one hour.
      if (((ContextMenuControlState)dictionary.get("m_timeSpanEditUserControlSize")).originator)
        super.setSize(TimeSpan.fromMilliseconds(Int64.parse(((ContextMenuControlState)dictionary.get("m_timeSpanEditUserControlSize")).value, CultureInfo.getInvariantCulture())));
      else if (((ContextMenuControlState)dictionary.get("m_datePickerOrigin")).originator) {
        super.setOrigin(DateTimePicker.getDateFromState((ContextMenuControlState)dictionary.get("m_datePickerOrigin")));
      }
      return false;
    }
    
    /**
     * Inverse of toTicks; the cast to long drops any fractional part of the double.
     */
    protected DateTime toDateTime(double ticks)
    {
      return new DateTime((long)ticks);
    }
    
    /**
     * Resolves the editor control through TypeResolver and points it at this grouping.
     */
    @Override
    protected Control createUserControl()
    {
      DateTimeFixedSizeIntervalGroupMembershipUserControl control = TypeResolver.getInstance().resolve(DateTimeFixedSizeIntervalGroupMembershipUserControl.class);
      
      control.setGroupMembership(this);
      return control;
    }
    
    private PropertyFlagSet.ContainerSet getPropertyManager() {
      return null;
    }
    
    /**
     * Same pattern as the field's readState for the two string formats: each is taken only when
     * flagged and found, and is reset to null when bit 0x1 of the style is clear and it was not
     * read.
     */
    @Override
    protected void readState(IPersistReader reader)
    {
      super.readState(reader);
        propertyStore.readFlags(reader);
        boolean readAll = (reader.getStyle() & 0x2) != 0;
        boolean resetAll = (reader.getStyle() & 0x1) == 0;
        boolean timeSpanDisplayFormatItemWasRead = false;
        if (propertyStore.shouldRead(reader, 0))
        {
          IPersistReader.StringProperty readItemTimeSpanDisplayFormatItem = new IPersistReader.StringProperty("TimeSpanDisplayFormat", null);
          
          timeSpanDisplayFormatItemWasRead = reader.readStringProperty(readItemTimeSpanDisplayFormatItem);
          String timeSpanDisplayFormatItem = readItemTimeSpanDisplayFormatItem.value;
          if (timeSpanDisplayFormatItemWasRead)
            timeSpanDisplayFormat = ((String)propertyStore.setFlaggedValue(timeSpanDisplayFormatItem, 0));
        }
        if ((resetAll) && (!timeSpanDisplayFormatItemWasRead)) {
          resetTimeSpanDisplayFormat();
        }
        boolean dateTimeDisplayFormatItemWasRead = false;
        if (propertyStore.shouldRead(reader, 1))
        {
          IPersistReader.StringProperty readItemDateTimeDisplayFormatItem = new IPersistReader.StringProperty("DateTimeDisplayFormat", null);
          
          dateTimeDisplayFormatItemWasRead = reader.readStringProperty(readItemDateTimeDisplayFormatItem);
          String dateTimeDisplayFormatItem = readItemDateTimeDisplayFormatItem.value;
          if (dateTimeDisplayFormatItemWasRead)
            dateTimeDisplayFormat = ((String)propertyStore.setFlaggedValue(dateTimeDisplayFormatItem, 1));
        }
        if ((resetAll) && (!dateTimeDisplayFormatItemWasRead)) {
          resetDateTimeDisplayFormat();
        }
    }
    
    /**
     * Has no nested container, so it commits its own store directly.
     */
    @Override
    protected void onBeginState()
    {
      super.onBeginState();
      propertyStore.commitChanges();
    }
    
    public void resetDateTimeDisplayFormat()
    {
      dateTimeDisplayFormat = ((String)propertyStore.setChangedValue(1, null));
    }
    
    @Override
    protected void onEndState()
    {
      super.onEndState();
      propertyStore.resetFlags();
    }
    
    public void resetTimeSpanDisplayFormat()
    {
      timeSpanDisplayFormat = ((String)propertyStore.setChangedValue(0, null));
    }
    
    /**
     * Writes its own flags at the given level and index and the base state at level + 1 slot 0,
     * then ORs in this store's changes and partial state.
     */
    @Override
    protected void applyState(DataField.GroupMembershipBase.MembershipState gps)
    {
      propertyStore.writeState(gps.context, gps.level, gps.index);
      
      DataField.GroupMembershipBase.MembershipState internalPS = new DataField.GroupMembershipBase.MembershipState(gps.context, gps.level + 1, 0, gps.loading, gps.hasValue, gps.dirty);
      
      super.applyState(internalPS);
      gps.hasValue = internalPS.hasValue;
      gps.dirty = internalPS.dirty;
      // A property changed only in this store still marks the state as having a value, even when
      // the base reported none.
      gps.hasValue = propertyStore.hasChanges() || gps.hasValue;
      gps.dirty = propertyStore.isPartial() || gps.dirty;
    }
    
    /**
     * Same layout as applyState: its own flags at position and the base at position + 1.
     */
    @Override
    protected void applyLayoutCore(BinaryReader tree, int position, int parentPosition, boolean isGroupMembership)
    {
      propertyStore.readIfPresent(tree, position, parentPosition);
      super.applyLayoutCore(tree, position + 1, 0, isGroupMembership);
    }
    
    @Override
    protected void writeState(IPersistWriter writer)
    {
      super.writeState(writer);
        propertyStore.writeFlags(writer);
        boolean writeAll = (writer.getStyle() & 0x2) != 0;
        if (propertyStore.shouldWrite(writer, 0)) {
          writer.writeString("TimeSpanDisplayFormat", timeSpanDisplayFormat);
        }
        if (propertyStore.shouldWrite(writer, 1)) {
          writer.writeString("DateTimeDisplayFormat", dateTimeDisplayFormat);
        }
    }
    
    private boolean isDateTimeDisplayFormatSet()
    {
      return propertyStore.isChanged(1);
    }
    
    private boolean isTimeSpanDisplayFormatSet()
    {
      return propertyStore.isChanged(0);
    }
    
    /**
     * Absolute ticks; FixedSizeTimeIntervalGrouping overrides this to use time-of-day ticks.
     */
    protected double toTicks(DateTime value)
    {
      return value.getTicks();
    }
    
    protected double spanToTicks(TimeSpan value)
    {
      return value.getTicks();
    }
    
    @Override
    protected IOperand_1 toNumeric(IOperand_1 operation)
    {
      Condition sizeCondition = new NumericCondition();
      DateTimeIsNull isNull = new DateTimeIsNull();
      isNull.setOperand(operation);
      sizeCondition.setTestCondition(isNull);
      
      NumericLeaf nl = new NumericLeaf();
      nl.setValue((LeafOperand.LeafValue)null);
      sizeCondition.setTrueExpression(nl);
      
      DateTimeTicks sizeTicks = new DateTimeTicks();
      sizeTicks.setOperand(operation);
      sizeCondition.setFalseExpression(sizeTicks);
      
      return sizeCondition;
    }
    
    /**
     * The display format strings are shared with the source, and the flag store is copied through
     * copyFrom.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __obj)
    {
      super._shallowCopyFrom((DateTimeDataField.FixedSizeIntervalGrouping)__obj);
      dateTimeDisplayFormat = ((DateTimeDataField.FixedSizeIntervalGrouping)__obj).dateTimeDisplayFormat;
      timeSpanDisplayFormat = ((DateTimeDataField.FixedSizeIntervalGrouping)__obj).timeSpanDisplayFormat;
      propertyStore.copyFrom(((DateTimeDataField.FixedSizeIntervalGrouping)__obj).propertyStore);
      return this;
    }
    
    @Override
    public void _initializeValueTypeFields()
    {
      super._initializeValueTypeFields();
      initPropertyManager();
    }
    
    @Override
    public void initPropertyManager()
    {
      propertyStore = new PropertyFlagSet();
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
    
    /**
     * These overrides adapt the generic interval logic to DateTime and TimeSpan through the tick
     * helpers above.
     */
    @Override
    protected double sizeToDouble(Object value)
    {
      return spanToTicks((TimeSpan)value);
    }
    
    @Override
    protected double toDouble(Object value)
    {
      return toTicks((DateTime)value);
    }
    
    @Override
    protected Object fromDouble(double ticks)
    {
      return toDateTime(ticks);
    }
    
    @Override
    protected Object getMinimum()
    {
      return getMinValue();
    }
    
    @Override
    protected Object getMaximum()
    {
      return getMaxValue();
    }
    
    /**
     * Named flag indexes matching the order of propertyNames.
     */
    static final class PropertyIndex extends com.belnevo.sfxnet.System.Object
    {
      public static final int DATE_TIME_DISPLAY_FORMAT = 1;
      
      public static final int TIME_SPAN_DISPLAY_FORMAT = 0;
      
      private PropertyIndex() {}
      
      public static Assembly GetAssembly()
      {
        return new BelneVo_WebForms_Data_8();
      }
    }
  }
  
  /**
   * Fixed-size intervals over the time of day only, so values from different days fall into the
   * same interval. The size must lie strictly between zero and one day, and the tick helpers
   * remove the date.
   */
  public static final class FixedSizeTimeIntervalGrouping extends DateTimeDataField.FixedSizeIntervalGrouping
  {
    /**
     * The origin is reduced to its time-of-day ticks; an origin at 06:00 gives 216,000,000,000.
     */
    @Override
    protected IOperand_1<Double> createOriginConstant()
    {
      return NumericLeaf.ofNumber(((DateTime)super.getOrigin()).addTicks(-((DateTime)super.getOrigin()).getDate().getTicks()).getTicks());
    }
    
    public TimeSpan getSizeSpan()
    {
      return (TimeSpan)super.getSize();
    }
    
    /**
     * Accepts only sizes strictly between 0 and 864,000,000,000 ticks, the span the exception
     * message calls a day; a zero, negative or full-day size throws InvalidValueException.
     */
    public void setSizeChecked(TimeSpan value)
    {
      if ((value.getTicks() > 0L) && (value.getTicks() < 864000000000L))
      {
        super.setSize(value);
        return;
      }
      throw new InvalidValueException("Interval Size must be less than a day");
    }
    
    /**
     * The base handler runs first; the size from the dialog is then applied again through
     * setSizeChecked, so out-of-range input throws.
     */
    @Override
    protected boolean applyControlStateCore(Dictionary dialogState)
    {
      super.applyControlStateCore(dialogState);
      
      if (((ContextMenuControlState)dialogState.get("m_timeSpanEditUserControlSize")).originator)
        setSizeChecked(TimeSpan.fromMilliseconds(Int64.parse(((ContextMenuControlState)dialogState.get("m_timeSpanEditUserControlSize")).value, CultureInfo.getInvariantCulture())));
      else if (((ContextMenuControlState)dialogState.get("m_datePickerOrigin")).originator) {
        super.setOrigin(DateTimePicker.getDateFromState((ContextMenuControlState)dialogState.get("m_datePickerOrigin")));
      }
      return false;
    }
    
    /**
     * Wraps the base definition in a DateTimeIntervalGroupDefinition so that membership tests
     * compare only the time of day. The null group keeps only the accessor, expander and open end
     * point; other groups also carry start, end and the minimum and maximum bounds.
     */
    @Override
    protected DataField.GroupDefinition createGroupDefinition(com.belnevo.sfxnet.System.Object item, int groupIndex, FormatStringExpander formatter, DataFieldCollection sourceCollection)
    {
      DataField.IntervalGrouping_1.IntervalGroupDefinition sourceDefinition = (DataField.IntervalGrouping_1.IntervalGroupDefinition)super.createGroupDefinition(item, groupIndex, formatter, sourceCollection);
      
      DateTimeDataField.DateTimeIntervalGroupDefinition result;
      if (sourceDefinition.isNullGroup()) {
        result = new DateTimeDataField.DateTimeIntervalGroupDefinition(super.getValueAccessor(), sourceDefinition.getExpander(), sourceCollection, sourceDefinition.getOpenEndPoint(), this);
      }
      else
      {
        result = new DateTimeDataField.DateTimeIntervalGroupDefinition(((DateTime)sourceDefinition.getStart()).copy(), ((DateTime)sourceDefinition.getEnd()).copy(), super.getValueAccessor(), groupIndex, sourceDefinition.getExpander(), sourceCollection, sourceDefinition.getOpenEndPoint(), getMinValue().copy(), getMaxValue().copy(), this);
      }
      return result;
    }
    
    /**
     * Negative tick counts wrap by adding one day's ticks, so the result stays within a day:
     * -36,000,000,000, one hour before midnight, becomes 828,000,000,000, which is 23:00.
     */
    @Override
    protected DateTime toDateTime(double ticks)
    {
      if (ticks < 0.0)
        ticks += 8.64E11D;
      return new DateTime((long)ticks);
    }
    
    @Override
    protected Control createUserControl()
    {
      DateTimeFixedSizeTimeIntervalGroupMembershipUserControl control = TypeResolver.getInstance().resolve(DateTimeFixedSizeTimeIntervalGroupMembershipUserControl.class);
      
      control.setGroupMembership(this);
      return control;
    }
    
    /**
     * Time-of-day ticks: the value minus its own date, so 14:00 on any day gives 504,000,000,000.
     */
    @Override
    protected double toTicks(DateTime value)
    {
      return value.addTicks(-value.getDate().getTicks()).getTicks();
    }
    
    /**
     * Query form of toTicks: a null value yields a numeric null, any other value the ticks of its
     * TimeOfDate.
     */
    @Override
    protected IOperand_1<Double> toNumeric(IOperand_1 operation)
    {
      NumericCondition sizeCondition = new NumericCondition();
      sizeCondition.setTestCondition(new DateTimeIsNull(operation));
      
      NumericLeaf nl = new NumericLeaf();
      nl.setValue((LeafOperand.LeafValue)null);
      sizeCondition.setTrueExpression(nl);
      
      sizeCondition.setFalseExpression(new DateTimeTicks(new TimeOfDate(operation)));
      
      return sizeCondition;
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
    
    /**
     * Sends every generic size assignment through the range check; a value that is not a TimeSpan
     * fails the cast.
     */
    @Override
    public void setSize(Object value)
    {
      setSizeChecked((TimeSpan)value);
    }
    
    @Override
    public Object getSize()
    {
      return getSizeSpan();
    }
    
    /**
     * Converts through this class's time-of-day toTicks and its wrapping toDateTime.
     */
    @Override
    protected double toDouble(Object value)
    {
      return toTicks((DateTime)value);
    }
    
    @Override
    protected Object fromDouble(double ticks)
    {
      return toDateTime(ticks);
    }
  }
  
  /**
   * Factory for every grouping the field offers, each named from DataResources;
   * getDefaultGroupMemberships draws its lists from these.
   */
  public static final class Groupings
    extends com.belnevo.sfxnet.System.Object
  {
    public static DataField.ConstantGrouping<Nullable<DateTime>> createConstantGrouping()
    {
      DateTimeDataField.ConstantGrouping grouping = new DateTimeDataField.ConstantGrouping();
      grouping.setName(DataResources.getConstantIntervalGrouping());
      return grouping;
    }
    
    public static DayOfMonthGroupMembership createDayOfMonthGrouping() {
      DayOfMonthGroupMembership membership = new DayOfMonthGroupMembership();
      membership.setName(DataResources.getDayOfMonth());
      return membership;
    }
    
    public static DayOfWeekGroupMembership createDayOfWeekGrouping() {
      DayOfWeekGroupMembership membership = new DayOfWeekGroupMembership();
      membership.setName(DataResources.getDayOfWeekGroupMembership());
      return membership;
    }
    
    public static EqualDateGrouping createEqualDateGrouping() {
      EqualDateGrouping grouping = new EqualDateGrouping();
      grouping.setName(DataResources.getDateTimeEqualDateGrouping());
      return grouping;
    }
    
    public static EqualTimeGrouping createEqualTimeGrouping() {
      EqualTimeGrouping grouping = new EqualTimeGrouping();
      grouping.setName(DataResources.getDateTimeEqualTimeGrouping());
      return grouping;
    }
    
    public static DataField.EqualValueGrouping<Nullable<DateTime>> createEqualValueGrouping() {
      DateTimeDataField.EqualValueGrouping grouping = new DateTimeDataField.EqualValueGrouping();
      grouping.setName(DataResources.getDateTimeEqualValueGrouping());
      return grouping;
    }
    
    public static DateTimeDataField.FixedSizeIntervalGrouping createFixedSizeIntervalGrouping() {
      DateTimeDataField.FixedSizeIntervalGrouping grouping = new DateTimeDataField.FixedSizeIntervalGrouping();
      // Default size of one day.
      grouping.setSize(new TimeSpan(1, 0, 0, 0));
      grouping.setName(DataResources.getFixedSizeIntervalGrouping());
      return grouping;
    }
    
    public static FixedSizeTimeIntervalGrouping createFixedSizeTimeIntervalGrouping() {
      FixedSizeTimeIntervalGrouping grouping = new FixedSizeTimeIntervalGrouping();
      // Default size of one millisecond, which passes the under-one-day check.
      grouping.setSizeChecked(new TimeSpan(0, 0, 0, 0, 1));
      grouping.setName(DataResources.getFixedSizeTimeIntervalGrouping());
      return grouping;
    }
    
    public static MonthGroupMembership createMonthGrouping() {
      MonthGroupMembership membership = new MonthGroupMembership();
      membership.setName(DataResources.getMonthGroupMembership());
      return membership;
    }
    
    public static OutlookIntervalGrouping createOutlookIntervalGrouping() {
      OutlookIntervalGrouping grouping = new OutlookIntervalGrouping();
      grouping.setName(DataResources.getOutlookIntervalGrouping());
      return grouping;
    }
    
    public static DateTimeDataField.VariableSizeIntervalGrouping createVariableSizeIntervalGrouping() {
      DateTimeDataField.VariableSizeIntervalGrouping grouping = new DateTimeDataField.VariableSizeIntervalGrouping();
      grouping.setName(DataResources.getVariableSizeIntervalGrouping());
      return grouping;
    }
    
    public static VariableSizeTimeIntervalGrouping createVariableSizeTimeIntervalGrouping() {
      VariableSizeTimeIntervalGrouping grouping = new VariableSizeTimeIntervalGrouping();
      grouping.setName(DataResources.getVariableSizeTimeIntervalGrouping());
      return grouping;
    }
    
    public static WeekGroupMembership createWeekGrouping() {
      WeekGroupMembership membership = new WeekGroupMembership();
      membership.setName(DataResources.getWeekGroupMembership());
      return membership;
    }
    
    public static YearGroupMembership createYearGrouping() {
      YearGroupMembership membership = new YearGroupMembership();
      membership.setName(DataResources.getYearGroupMembership());
      return membership;
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  
  /**
   * Interval definition typed on DateTime; the constructors forward to the generic base.
   */
  public static final class IntervalDefinition
    extends DataField.IntervalDefinition<DateTime>
  {
    public IntervalDefinition() {}
    
    public IntervalDefinition(DateTime size)
    {
      super(size);
    }
    
    public IntervalDefinition(DateTime size, String title)
    {
      super(size, title);
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  
  /**
   * Keeps the latest date seen. Empty values are skipped and the first non-empty value becomes the
   * result.
   */
  public static class MaxAggregation
    extends com.belnevo.sfxnet.System.Object
    implements IAggregationMethod, IAggregationMethod_1<Nullable<DateTime>>
  {
    public String getDisplayName()
    {
      return DataResources.getMaxAggregationMethodName();
    }
    
    public String getKey() { return "Max"; }
    
    /**
     * On a tie the incoming value replaces the held one, because greaterThan is strict. For
     * example, a result of 10:00 and a value of 11:00 keep 11:00. index and rangeGrouping are not
     * consulted.
     */
    public Nullable<DateTime> aggregate(Nullable<DateTime> result, Nullable<DateTime> value, int index, boolean rangeGrouping)
    {
      Nullable<DateTime> aggregationResult = result;
      if (value.hasValue())
        if (aggregationResult.hasValue())
        {
          aggregationResult = DateTime.greaterThan((DateTime)aggregationResult.getValue(), (DateTime)value.getValue()) ? aggregationResult : value;
        }
        else
          aggregationResult = value;
      return aggregationResult;
    }
    
    /**
     * Supplies no value converter for any data type.
     */
    public ValueConverter getDataTypeInfo(Type dataType)
    {
      return null;
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  
  /**
   * Keeps the earliest date seen, with the same handling of empty values and ties as
   * MaxAggregation.
   */
  public static class MinAggregation
    extends com.belnevo.sfxnet.System.Object
    implements IAggregationMethod, IAggregationMethod_1<Nullable<DateTime>>
  {
    public String getDisplayName()
    {
      return DataResources.getMinAggregationMethodName();
    }
    
    public String getKey() { return "Min"; }
    
    /**
     * For example, a result of 10:00 and a value of 09:00: lessThan(10:00, 09:00) is false, so
     * 09:00 is kept.
     */
    public Nullable<DateTime> aggregate(Nullable<DateTime> result, Nullable<DateTime> value, int index, boolean rangeGrouping)
    {
      Nullable<DateTime> aggregationResult = result;
      if (value.hasValue())
        if (aggregationResult.hasValue())
        {
          aggregationResult = DateTime.lessThan((DateTime)aggregationResult.getValue(), (DateTime)value.getValue()) ? aggregationResult : value;
        }
        else
          aggregationResult = value;
      return aggregationResult;
    }
    
    public ValueConverter getDataTypeInfo(Type dataType)
    {
      return null;
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  
  /**
   * Groups by month, either per calendar year (key year * 12 + month) or across years (key month
   * only), as the flagged MergeYears property selects. Definitions keep a sample date so that Name
   * and FullName can render month names.
   */
  public static final class MonthGroupMembership
    extends DataField.EqualKeyGrouping
    implements IPropertyManagerContainer
  {
    /**
     * Defaults to false, so the same month in different years forms separate groups.
     */
    private boolean mergeYears = false;
    /**
     * Multiplier of the key formula; the literal 12 in toKey and createMonthOperand has the same
     * value.
     */
    private static final int MONTHS_PER_YEAR = 12;
    private PropertyFlagSet propertyStore = new PropertyFlagSet();
    /**
     * One flagged property, at index 0.
     */
    private static String[] propertyNames = { "MergeYears" };
    
    public MonthGroupMembership()
    {
      propertyStore.initialize(propertyNames, new int[0]);
    }
    
    @Override
    protected String getDefaultTitle()
    {
      return "{Name}";
    }
    
    public boolean isMergeYears() { return mergeYears; }
    
    /**
     * Flags the value and calls onChanged, because every key depends on this setting.
     */
    public void setMergeYears(boolean value)
    {
      mergeYears = (((Boolean)propertyStore.setFlaggedValue(Boolean.valueOf(value), 0)).booleanValue());
      onChanged();
    }
    
    /**
     * The base handler runs first; a toggle of the merge-years checkbox is then parsed as a
     * boolean and applied. Returns false.
     */
    @Override
    protected boolean applyControlStateCore(Dictionary dialogState)
    {
      super.applyControlStateCore(dialogState);
      
      if (((ContextMenuControlState)dialogState.get("m_mergeYearsCheckBox")).originator) {
        setMergeYears(com.belnevo.sfxnet.System.Boolean.parse(((ContextMenuControlState)dialogState.get("m_mergeYearsCheckBox")).value));
      }
      return false;
    }
    
    /**
     * Builds the filter "month number of the operand's field equals N", with the month expression
     * chosen by MergeYears and N taken from the sample value's key; month 5 of year 7 gives 89
     * when years are not merged.
     */
    @Override
    protected IOperand_1<Boolean> createComparison(ILeafOperand operand, ILeafOperand value)
    {
      IOperand_1 monthNumber = createMonthOperand(LeafOperand.LeafValue.ofField((DateTimeDataField)((DateTimeLeaf)operand).getField()));
      
      NumericLeaf valueNumber = new NumericLeaf();
      valueNumber.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(((Integer)super.computeKey(value.getValue()).getValue()).intValue())));
      
      return new NumericEqual(monthNumber, valueNumber);
    }
    
    @Override
    protected DataField.GroupDefinition createKeyGroupDefinition(Nullable key, int groupIndex, FormatStringExpander formatter, DataFieldCollection sourceCollection)
    {
      return createDefinition(key.copy(), groupIndex, formatter, sourceCollection, this);
    }
    
    private MonthGroupDefinition createDefinition(Nullable<Integer> key, int groupIndex, FormatStringExpander formatter, DataFieldCollection sourceCollection, DataField.GroupMembershipBase groupMembership)
    {
      formatter.parse();
      
      FormatStringExpander groupFormatter = (FormatStringExpander)((ICloneable)formatter).Clone();
      return new MonthGroupDefinition(this, key.copy(), groupFormatter, sourceCollection, groupMembership);
    }
    
    /**
     * Stores the item as the sample date and copies the current MergeYears into the definition, so
     * titles use the setting in force when the group was created.
     */
    @Override
    protected DataField.GroupDefinition createGroupDefinition(com.belnevo.sfxnet.System.Object item, int groupIndex, FormatStringExpander formatter, DataFieldCollection sourceCollection)
    {
      MonthGroupDefinition groupDefinition = createDefinition(super.computeKey(item).copy().copy(), groupIndex, formatter, sourceCollection, this);
      
      groupDefinition.setDateValue(Nullable.fromObject(item));
      groupDefinition.setMergeYears(isMergeYears());
      
      return groupDefinition;
    }
    
    // Month of the year when years are merged, otherwise year * 12 + month.
    private IOperand_1<Double> createMonthOperand(LeafOperand.LeafValue<DateTime, DateTimeDataField> date)
    {
      IOperand_1 result = null;
      if (mergeYears) {
        UnaryOperation monthOfYear = new DateTimeMonthOfYear();
        DateTimeLeaf leaf = new DateTimeLeaf();
        leaf.setValue(date);
        monthOfYear.setOperand(leaf);
        result = monthOfYear;
      }
      else
      {
        // Builds Addition(Multiplication(year, 12), month), the tree form of year * 12 + month in
        // toKey.
        BinaryOperation tree = new Addition();
        Multiplication multiplication = new Multiplication();
        UnaryOperation year = new DateTimeYear();
        DateTimeLeaf yearLeaf = new DateTimeLeaf();
        yearLeaf.setValue(date);
        year.setOperand(yearLeaf);
        multiplication.setLeftOperand(year);
        multiplication.setRightOperand(NumericLeaf.ofNumber(12.0D));
        tree.setLeftOperand(multiplication);
        UnaryOperation monthOfYear = new DateTimeMonthOfYear();
        DateTimeLeaf monthLeaf = new DateTimeLeaf();
        monthLeaf.setValue(date);
        monthOfYear.setOperand(monthLeaf);
        tree.setRightOperand(monthOfYear);
        
        result = tree;
      }
      return result;
    }
    
    /**
     * Tree: when the field equals null, a substitute; otherwise the field's month number. The
     * substitute is a numeric null only when null usage is not 1 and no null value is set;
     * otherwise it is the month number of the null value after the value accessor converts it.
     */
    @Override
    protected IGroupingExpression createGroupingExpression(DataField.GroupMembershipBase.GroupingContext args)
    {
      TreeGroupingExpression result = new TreeGroupingExpression();
      NumericCondition condition = new NumericCondition();
      BinaryOperation isNullTest = new DateTimeEqual();
      DateTimeLeaf dtl = new DateTimeLeaf();
      dtl.setValue(LeafOperand.LeafValue.ofField((DateTimeDataField)super.getDataField()));
      isNullTest.setLeftOperand(dtl);
      
      DateTimeLeaf nullLeaf = new DateTimeLeaf();
      nullLeaf.setValue((LeafOperand.LeafValue)null);
      isNullTest.setRightOperand(nullLeaf);
      condition.setTestCondition(isNullTest);
      // This test is the negation of "null usage is 1 or a null value is set".
      if ((super.getDataField().getNullUsage() != 1) && (!com.belnevo.sfxnet.System.Object.op_Inequality(super.getDataField().getNullValue(), null)))
      {
        NumericLeaf nl = new NumericLeaf();
        nl.setValue((LeafOperand.LeafValue)null);
        condition.setTrueExpression(nl);
      }
      else
      {
        // If the accessor yields an empty Nullable, the month operand is built over a null
        // LeafValue.
        Nullable nullDate = ((Nullable)super.getValueAccessor().invoke(super.getDataField().getNullValue())).copy();
        
        condition.setTrueExpression(createMonthOperand(nullDate.hasValue() ? LeafOperand.LeafValue.ofDateTime((DateTime)nullDate.getValueOrDefault()) : null));
      }
      condition.setFalseExpression(createMonthOperand(LeafOperand.LeafValue.ofField((DateTimeDataField)super.getDataField())));
      result.setTree(condition);
      args.supported = true;
      return result;
    }
    
    @Override
    protected Control createUserControl()
    {
      DateTimeMonthGroupMembershipUserControl control = TypeResolver.getInstance().resolve(DateTimeMonthGroupMembershipUserControl.class);
      
      control.setGroupMembership(this);
      return control;
    }
    
    /**
     * Month 3 of year 10 gives 3 with merged years and 123 otherwise; month 12 of year 10 gives
     * 132 and month 1 of year 11 gives 133, so keys run on across year boundaries.
     */
    protected Nullable<Integer> toKey(DateTime value)
    {
      Nullable key = new Nullable();
      if (mergeYears) {
        key.setValue(value.getMonth());
      }
      else
        key.setValue(value.getYear() * 12 + value.getMonth());
      return key;
    }
    
    /**
     * Adds the Name and FullName macros, rendered as short and full month names.
     */
    @Override
    protected ICollection<String> createMacroNames()
    {
      ICollection fieldNames = super.createMacroNames();
      fieldNames.add("Name");
      fieldNames.add("FullName");
      return fieldNames;
    }
    
    private PropertyFlagSet.ContainerSet getPropertyManager()
    {
      return null;
    }
    
    /**
     * Same read pattern as the other groupings for the single MergeYears flag; it is reset to
     * false when bit 0x1 of the style is clear and it was not read.
     */
    @Override
    protected void readState(IPersistReader reader)
    {
      super.readState(reader);
        propertyStore.readFlags(reader);
        boolean readAll = (reader.getStyle() & 0x2) != 0;
        boolean resetAll = (reader.getStyle() & 0x1) == 0;
        boolean mergeYearsItemWasRead = false;
        if (propertyStore.shouldRead(reader, 0))
        {
          IPersistReader.BooleanProperty readItemMergeYearsItem = new IPersistReader.BooleanProperty("MergeYears", false);
          
          mergeYearsItemWasRead = reader.readBooleanProperty(readItemMergeYearsItem);
          boolean mergeYearsItem = readItemMergeYearsItem.value;
          if (mergeYearsItemWasRead)
            mergeYears = (((Boolean)propertyStore.setFlaggedValue(Boolean.valueOf(mergeYearsItem), 0)).booleanValue());
        }
        if ((resetAll) && (!mergeYearsItemWasRead)) {
          resetMergeYears();
        }
    }
    
    @Override
    protected void onBeginState()
    {
      super.onBeginState();
      propertyStore.commitChanges();
    }
    
    @Override
    protected void onEndState()
    {
      super.onEndState();
      propertyStore.resetFlags();
    }
    
    public void resetMergeYears()
    {
      mergeYears = (((Boolean)propertyStore.setChangedValue(0, Boolean.valueOf(false))).booleanValue());
    }
    
    /**
     * Writes its own flags at the given level and index and the base state at level + 1 slot 0,
     * then ORs in this store's changes and partial state.
     */
    @Override
    protected void applyState(DataField.GroupMembershipBase.MembershipState gps)
    {
      propertyStore.writeState(gps.context, gps.level, gps.index);
      
      DataField.GroupMembershipBase.MembershipState internalPS = new DataField.GroupMembershipBase.MembershipState(gps.context, gps.level + 1, 0, gps.loading, gps.hasValue, gps.dirty);
      
      super.applyState(internalPS);
      gps.hasValue = internalPS.hasValue;
      gps.dirty = internalPS.dirty;
      gps.hasValue = propertyStore.hasChanges() || gps.hasValue;
      gps.dirty = propertyStore.isPartial() || gps.dirty;
    }
    
    @Override
    protected void applyLayoutCore(BinaryReader tree, int position, int parentPosition, boolean isGroupMembership)
    {
      propertyStore.readIfPresent(tree, position, parentPosition);
      super.applyLayoutCore(tree, position + 1, 0, isGroupMembership);
    }
    
    @Override
    protected void writeState(IPersistWriter writer)
    {
      super.writeState(writer);
        propertyStore.writeFlags(writer);
        boolean writeAll = (writer.getStyle() & 0x2) != 0;
        if (propertyStore.shouldWrite(writer, 0)) {
          writer.writeBoolean("MergeYears", mergeYears);
        }
    }
    
    private boolean isMergeYearsSet()
    {
      return propertyStore.isChanged(0);
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __obj)
    {
      super._shallowCopyFrom((MonthGroupMembership)__obj);
      mergeYears = ((MonthGroupMembership)__obj).mergeYears;
      propertyStore.copyFrom(((MonthGroupMembership)__obj).propertyStore);
      return this;
    }
    
    @Override
    public void _initializeValueTypeFields()
    {
      super._initializeValueTypeFields();
      initPropertyManager();
    }
    
    @Override
    public void initPropertyManager()
    {
      propertyStore = new PropertyFlagSet();
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
    
    @Override
    protected Nullable convertToKey(Object value)
    {
      return toKey((DateTime)value);
    }
    
    static final class PropertyIndex
      extends com.belnevo.sfxnet.System.Object
    {
      public static final int MERGE_YEARS = 0;
      
      private PropertyIndex() {}
      
      public static Assembly GetAssembly()
      {
        return new BelneVo_WebForms_Data_8();
      }
    }
    
    /**
     * Carries the grouping's MergeYears and a sample date, both captured when the group is
     * created, for rendering names.
     */
    static final class MonthGroupDefinition extends DateTimeDataField.IntegerKeyGroupDefinition
    {
      private boolean mergeYears = false;
      /**
       * Filled by createGroupDefinition from the item that created the group.
       */
      private Nullable<DateTime> dateValue = new Nullable();
      
      public MonthGroupDefinition(DataField.EqualKeyGrouping<Integer, DateTime> grouping, Nullable<Integer> key, FormatStringExpander formatter, DataFieldCollection sourceCollection, DataField.GroupMembershipBase groupMembership)
      {
        super(grouping, key, formatter, sourceCollection, groupMembership);
      }
      
      public boolean isMergeYears() { return mergeYears; }
      
      public void setMergeYears(boolean value)
      {
        mergeYears = value;
      }
      
      public Nullable<DateTime> getDateValue() { return dateValue; }
      
      public void setDateValue(Nullable<DateTime> value)
      {
        dateValue.assign(value);
      }
      
      /**
       * Name uses "MMM", or "yyyy - MMM" when years are kept apart; FullName uses "MMMM" in the
       * same way. Other macros go to the integer-key handler first. An empty key always shows the
       * null-group title.
       */
      @Override
      public void ExpandMacro(DataField.GroupDefinition.MacroArguments args)
      {
        if (args.renderable == null) {
          args.renderable = new FormatStringExpander.TextItem();
        }
        if (!super.getKey2().hasValue())
        {
          args.renderable.setValueObject(com.belnevo.sfxnet.System.String.wrap(DataResources.getNullGroupTitle()));
        }
        else
        {
          String nameFormat = "";
          
          if (com.belnevo.sfxnet.System.String.areEqual(args.macro.getValue(), "Name")) {
            nameFormat = isMergeYears() ? "MMM" : "yyyy - MMM";
          }
          else if (com.belnevo.sfxnet.System.String.areEqual(args.macro.getValue(), "FullName")) {
            nameFormat = isMergeYears() ? "MMMM" : "yyyy - MMMM";
          }
          else
          {
            DataField.GroupDefinition.MacroArguments args2 = new DataField.GroupDefinition.MacroArguments(args.renderable, args.macro, args.culture);
            
            super.ExpandMacro(args2);
            args.renderable = args2.renderable;
          }
          
          // The sample date is formatted only if nothing was rendered yet, so a value set by the
          // integer-key handler is kept.
          if (com.belnevo.sfxnet.System.Object.op_Equality(args.renderable.getValueObject(), null)) {
            args.renderable.setValueObject(com.belnevo.sfxnet.System.String.wrap(((DateTime)getDateValue().getValue()).format(nameFormat, args.culture)));
          }
        }
      }
      
      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __obj)
      {
        super._shallowCopyFrom((MonthGroupDefinition)__obj);
        mergeYears = ((MonthGroupDefinition)__obj).mergeYears;
        dateValue.assign(((MonthGroupDefinition)__obj).dateValue);
        return this;
      }
      
      @Override
      public void _initializeValueTypeFields()
      {
        super._initializeValueTypeFields();
        resetFields();
      }
      
      @Override
      public void resetFields()
      {
        dateValue = new Nullable();
      }
      
      public static Assembly GetAssembly()
      {
        return new BelneVo_WebForms_Data_8();
      }
    }
  }
  
  /**
   * Preset variable-size grouping that places dates relative to today: three 30-day blocks, three
   * 7-day blocks, one-day blocks for the earlier days of this week, yesterday, and today so far.
   * The intervals are computed once, at construction, from the current date and time.
   */
  public static class OutlookIntervalGrouping
    extends DateTimeDataField.VariableSizeIntervalGrouping
  {
    /**
     * Same value as the literal 111 used for the origin: the 90 days of the three 30-day blocks
     * plus the 21 days of the three 7-day blocks.
     */
    private static final int DAY_OFFSET = 111;
    
    public OutlookIntervalGrouping()
    {
      super.setLowerGroupTitle(DataResources.getOutlookIntervalLowerGroupTitle());
      super.setUpperGroupTitle(DataResources.getOutlookIntervalUpperGroupTitle());
      
      // Today's weekday number decides how many one-day intervals are added below.
      int dayOfWeek = DateTime.getToday().getDayOfWeek();
      
      Collection collection = super.getIntervals();
      DataField.IntervalDefinition definition = new DataField.IntervalDefinition<>();
      definition.setTitle(DataResources.getOutlookIntervalThreeMonthsAgo());
      definition.setSize(new TimeSpan(30, 0, 0, 0));
      collection.add(definition);
      
      Collection collection1 = super.getIntervals();
      DataField.IntervalDefinition definition1 = new DataField.IntervalDefinition<>();
      definition1.setTitle(DataResources.getOutlookIntervalTwoMonthsAgo());
      definition1.setSize(new TimeSpan(30, 0, 0, 0));
      collection1.add(definition1);
      
      Collection collection2 = super.getIntervals();
      DataField.IntervalDefinition definition2 = new DataField.IntervalDefinition<>();
      definition2.setTitle(DataResources.getOutlookIntervalLastMonth());
      definition2.setSize(new TimeSpan(30, 0, 0, 0));
      collection2.add(definition2);
      
      Collection collection3 = super.getIntervals();
      DataField.IntervalDefinition definition3 = new DataField.IntervalDefinition<>();
      definition3.setTitle(DataResources.getOutlookIntervalThreeWeeksAgo());
      definition3.setSize(new TimeSpan(7, 0, 0, 0));
      collection3.add(definition3);
      
      Collection collection4 = super.getIntervals();
      DataField.IntervalDefinition definition4 = new DataField.IntervalDefinition<>();
      definition4.setTitle(DataResources.getOutlookIntervalTwoWeeksAgo());
      definition4.setSize(new TimeSpan(7, 0, 0, 0));
      collection4.add(definition4);
      
      Collection collection5 = super.getIntervals();
      DataField.IntervalDefinition definition5 = new DataField.IntervalDefinition<>();
      definition5.setTitle(DataResources.getOutlookIntervalLastWeek());
      definition5.setSize(new TimeSpan(7, 0, 0, 0));
      collection5.add(definition5);
      
      // Adds dayOfWeek - 1 one-day intervals titled from Sunday on; together with Yesterday they
      // cover the dayOfWeek days between the last week block and today. For example, dayOfWeek 3
      // adds Sunday and Monday, and then Yesterday follows.
      for (int i = 0; i < dayOfWeek - 1; i++)
      {
        DataField.IntervalDefinition interval = new DataField.IntervalDefinition<>();
        interval.setSize(new TimeSpan(1, 0, 0, 0));
        
        switch (i) {
        case 0: 
          interval.setTitle(DataResources.getOutlookIntervalSunday());
          break;
        case 1: 
          interval.setTitle(DataResources.getOutlookIntervalMonday());
          break;
        case 2: 
          interval.setTitle(DataResources.getOutlookIntervalTuesday());
          break;
        case 3: 
          interval.setTitle(DataResources.getOutlookIntervalWednesday());
          break;
        case 4: 
          interval.setTitle(DataResources.getOutlookIntervalThursday());
          break;
        case 5: 
          interval.setTitle(DataResources.getOutlookIntervalFriday());
          break;
        case 6: 
          interval.setTitle(DataResources.getOutlookIntervalSaturday());
        }
        
        
        super.getIntervals().add(interval);
      }
      // At dayOfWeek 0 neither the loop nor this block adds an interval.
      if (dayOfWeek > 0) {
        Collection collection6 = super.getIntervals();
        DataField.IntervalDefinition yesterday = new DataField.IntervalDefinition<>();
        yesterday.setTitle(DataResources.getOutlookIntervalYesterday());
        yesterday.setSize(new TimeSpan(1, 0, 0, 0));
        collection6.add(yesterday);
      }
      Collection collection7 = super.getIntervals();
      DataField.IntervalDefinition today = new DataField.IntervalDefinition<>();
      today.setTitle(DataResources.getOutlookIntervalToday());
      // Today's size is the time elapsed since midnight, so the last interval ends at the moment
      // of construction.
      today.setSize(DateTime.difference(DateTime.getNow().copy(), DateTime.getToday().copy()));
      collection7.add(today);
      
      // The origin lies dayOfWeek + 111 days before today, the summed sizes of all intervals
      // before Today; for example dayOfWeek 3 gives 90 + 21 + 2 + 1 = 114 days, so the Today
      // interval starts at midnight.
      super.setOrigin(DateTime.subtract(DateTime.getToday().copy(), new TimeSpan(DateTime.getToday().getDayOfWeek() + 111, 0, 0, 0)));
    }
    
    /**
     * The editor control is a plain ClientContext instead of a resolved grouping editor.
     */
    @Override
    protected Control createUserControl() { return new ClientContext(); }
    
    @Override
    protected void ensureDirection(int position)
    {
      // Position 0 restores the computed origin; any other position moves the origin to now.
      // getIntervalsReversed records which one is active, so each switch happens only once. The
      // restored origin is recomputed from the current date.
      if (position == 0) {
        if (super.getIntervalsReversed())
        {
          super.setOrigin(DateTime.subtract(DateTime.getToday().copy(), new TimeSpan(DateTime.getToday().getDayOfWeek() + 111, 0, 0, 0)));
          
          super.reverseIntervals(false);
        }
      } else if (!super.getIntervalsReversed())
      {
        super.setOrigin(DateTime.getNow());
        
        super.reverseIntervals(true);
      }
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  
  /**
   * Named flag indexes for the field's propertyStore, matching the order of propertyNames.
   */
  static final class PropertyIndex extends com.belnevo.sfxnet.System.Object
  {
    public static final int AGGREGATION_METHOD = 0;
    
    public static final int GROUP_MEMBERSHIP = 1;
    
    public static final int CONTENT_TYPE = 2;
    
    public static final int PRECISION = 3;
    
    private PropertyIndex() {}
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  
  /**
   * Interval group definition for the time-of-day groupings, created by
   * FixedSizeTimeIntervalGrouping and VariableSizeTimeIntervalGrouping.
   */
  static final class DateTimeIntervalGroupDefinition extends DataField.IntervalGrouping_1.IntervalGroupDefinition<DateTime>
  {
    public DateTimeIntervalGroupDefinition(DataField.ValueAccessor<Nullable<DateTime>> accessor, FormatStringExpander formatter, DataFieldCollection sourceCollection, int mode, DataField.GroupMembershipBase groupMembership)
    {
      super(accessor, formatter, sourceCollection, mode, groupMembership);
    }
    
    public DateTimeIntervalGroupDefinition(DateTime from, DateTime to, DataField.ValueAccessor<Nullable<DateTime>> accessor, int index, FormatStringExpander formatter, DataFieldCollection sourceCollection, int mode, DateTime minValue, DateTime maxValue, DataField.GroupMembershipBase groupMembership)
    {
      super(from, to, accessor, index, formatter, sourceCollection, mode, minValue, maxValue, groupMembership);
    }
    
    // Matches on the time-of-day part of the value only.
    @Override
    public boolean contains(com.belnevo.sfxnet.System.Object value)
    {
      Nullable dateNullable = null;
      if ((value instanceof Nullable))
        dateNullable = (Nullable)value;
      else if ((value instanceof DateTime)) {
        dateNullable = new Nullable((DateTime)value);
      } else
        dateNullable = new Nullable(null);
      // After the date's ticks are subtracted, 14:00 on any day becomes a DateTime of
      // 504,000,000,000 ticks, comparable with bounds built from time-of-day ticks.
      dateNullable = dateNullable.copy();
      if (dateNullable.hasValue())
        dateNullable.setValue(((DateTime)dateNullable.getValue()).addTicks(-((DateTime)dateNullable.getValue()).getDate().getTicks()).copy());
      return super.contains(dateNullable.copy());
    }
    
    @Override
    public void ExpandMacro(DataField.GroupDefinition.MacroArguments args)
    {
      String formatValue = null;
      
      // When getDirection() isn't 0, From and To swap, so From shows the upper bound. Other macros
      // leave args.renderable as it was.
      if (com.belnevo.sfxnet.System.String.areEqual(args.macro.getValue(), "From")) {
        formatValue = super.getDirection() == 0 ? formatKey(com.belnevo.sfxnet.System.String.wrap(super.getStart().toDisplayString())) : formatKey(com.belnevo.sfxnet.System.String.wrap(super.getEnd().toDisplayString()));
      }
      else if (com.belnevo.sfxnet.System.String.areEqual(args.macro.getValue(), "To"))
        formatValue = super.getDirection() == 0 ? formatKey(com.belnevo.sfxnet.System.String.wrap(super.getEnd().toDisplayString())) : formatKey(com.belnevo.sfxnet.System.String.wrap(super.getStart().toDisplayString()));
      // Only From and To render anything; both are formatted through formatKey from the bounds'
      // display strings.
      if (formatValue != null)
      {
        if (args.renderable == null) {
          args.renderable = new FormatStringExpander.TextItem();
        }
        args.renderable.setValueObject(com.belnevo.sfxnet.System.String.wrap(formatValue));
      }
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
  }
  
  /**
   * Groups DateTime values into a user-edited list of intervals of differing TimeSpan sizes
   * counted from an origin, with titled lower and upper groups. The tick conversions work as in
   * the fixed-size grouping, and the upper bound comes from DateTimeDefaults.upperLimit.
   */
  public static class VariableSizeIntervalGrouping
    extends DataField.VariableSizeIntervalGrouping
    implements IPropertyManagerContainer
  {
    private String dateTimeDisplayFormat = null;
    private String timeSpanDisplayFormat = null;
    private PropertyFlagSet propertyStore = new PropertyFlagSet();
    private static String[] propertyNames = { "TimeSpanDisplayFormat", "DateTimeDisplayFormat" };
    
    public VariableSizeIntervalGrouping()
    {
      propertyStore.initialize(propertyNames, new int[0]);
      super.setOrigin(DateTimeDefaults.defaultOrigin.get());
    }
    
    public String getDateTimeDisplayFormat() {
      if (com.belnevo.sfxnet.System.String.isNullOrEmpty(dateTimeDisplayFormat)) {
        dateTimeDisplayFormat = DateTimeDataField.localizeFormat(super.getDataField().getFormat(), super.getCulture());
      }
      return dateTimeDisplayFormat;
    }
    
    public void setDateTimeDisplayFormat(String value)
    {
      dateTimeDisplayFormat = ((String)propertyStore.setFlaggedValue(value, 1));
    }
    
    /**
     * The upper bound comes from the library's configured limit instead of DateTime.MaxValue.
     */
    protected DateTime getMaxValue() { return DateTimeDefaults.upperLimit.get(); }
    
    protected DateTime getMinValue() {
      return DateTime.MinValue;
    }
    
    @Override
    protected IOperand_1<Double> createOriginConstant()
    {
      return new DateTimeTicks(DateTimeLeaf.fromTime(((DateTime)super.getOrigin()).copy()));
    }
    
    public String getTimeSpanDisplayFormat()
    {
      if (com.belnevo.sfxnet.System.String.isNullOrEmpty(timeSpanDisplayFormat))
      {
        TimeSpanDataField field = new TimeSpanDataField();
        
        switch (((DateTimeDataField)super.getDataField()).getPrecision()) {
        case 0: 
          field.setPrecision(0);
          break;
        case 1: 
          field.setPrecision(1);
          break;
        case 2: 
          field.setPrecision(2);
          break;
        case 3: 
          field.setPrecision(3);
          break;
        default: 
          field.setPrecision(4);
        }
        
        timeSpanDisplayFormat = field.getFormat();
      }
      return timeSpanDisplayFormat;
    }
    
    public void setTimeSpanDisplayFormat(String value)
    {
      timeSpanDisplayFormat = ((String)propertyStore.setFlaggedValue(value, 0));
    }
    
    /**
     * Handles the interval editor dialog. An origin change takes precedence; otherwise the
     * selected index is derived from the interval editor's control name, and then the first
     * matching case applies: the editor itself was used (insert or select), the title box changed,
     * the size box changed, or Delete was pressed. Returns true when interval contents changed or
     * the boxes were filled from a selected interval.
     */
    @Override
    protected boolean applyControlStateCore(Dictionary dialogState)
    {
      boolean result = false;
      if (((ContextMenuControlState)dialogState.get("m_datePickerOrigin")).originator)
        super.setOrigin(DateTimePicker.getDateFromState((ContextMenuControlState)dialogState.get("m_datePickerOrigin")));
      else {
        String controlName = ((ContextMenuControlState)dialogState.get("m_intervalEditUserControl")).value;
        
        // Maps the control name to an index: empty, lowerGroup and upperGroup give -1, addBefore
        // gives the selection but at least 0, addAfter the slot after it but at most the count,
        // and any other name is parsed as a number. With selection 2 of 5 intervals, addBefore
        // gives 2 and addAfter 3; with no selection (-1) both give 0.
        int intervalIndex = com.belnevo.sfxnet.System.String.isNullOrEmpty(controlName) ? -1 : com.belnevo.sfxnet.System.String.isEqual(controlName, "lowerGroup") ? -1 : com.belnevo.sfxnet.System.String.isEqual(controlName, "upperGroup") ? -1 : com.belnevo.sfxnet.System.String.isEqual(controlName, "addBefore") ? MathHelper.max(0, super.getSelectedInterval()) : com.belnevo.sfxnet.System.String.isEqual(controlName, "addAfter") ? MathHelper.min(super.getIntervals().getCount(), super.getSelectedInterval() + 1) : Int32.parse(controlName);
        
        super.setSelectedInterval(intervalIndex);
        
        if (((ContextMenuControlState)dialogState.get("m_intervalEditUserControl")).originator) {
          if ((com.belnevo.sfxnet.System.String.isEqual(controlName, "addAfter")) || (com.belnevo.sfxnet.System.String.isEqual(controlName, "addBefore"))) {
            // A new default-constructed TimeSpanDataField.IntervalDefinition is inserted at the
            // computed index, which is already selected.
            super.getIntervals().insert(intervalIndex, new TimeSpanDataField.IntervalDefinition());
          }
          else
          {
            // Selecting the lower or upper group shows its title and disables the size box with
            // the value 0.
            if (com.belnevo.sfxnet.System.String.isEqual(controlName, "lowerGroup"))
            {
              ((ContextMenuControlState)dialogState.get("m_textBoxGroupTitle")).value = super.getLowerGroupTitle();
              ((ContextMenuControlState)dialogState.get("m_textBoxGroupTitle")).enabled = true;
              ((ContextMenuControlState)dialogState.get("m_timeSpanEditUserControlSize")).enabled = false;
              ((ContextMenuControlState)dialogState.get("m_timeSpanEditUserControlSize")).value = "0";
            }
            else if (com.belnevo.sfxnet.System.String.isEqual(controlName, "upperGroup"))
            {
              ((ContextMenuControlState)dialogState.get("m_textBoxGroupTitle")).value = super.getUpperGroupTitle();
              ((ContextMenuControlState)dialogState.get("m_textBoxGroupTitle")).enabled = true;
              ((ContextMenuControlState)dialogState.get("m_timeSpanEditUserControlSize")).enabled = false;
              ((ContextMenuControlState)dialogState.get("m_timeSpanEditUserControlSize")).value = "0";
            }
          }
          // For a selected interval, the title and size boxes are filled from it, the size as
          // whole milliseconds rounded from the TimeSpan.
          if (super.getSelectedInterval() >= 0)
          {
            ((ContextMenuControlState)dialogState.get("m_textBoxGroupTitle")).value = ((DataField.IntervalDefinition)super.getIntervals().get(intervalIndex)).getTitle();
            
            ((ContextMenuControlState)dialogState.get("m_timeSpanEditUserControlSize")).value = String.valueOf(Math.round(((TimeSpan)((DataField.IntervalDefinition)super.getIntervals().get(intervalIndex)).getSize()).getTotalMilliseconds()));
            
            ((ContextMenuControlState)dialogState.get("m_textBoxGroupTitle")).enabled = true;
            ((ContextMenuControlState)dialogState.get("m_timeSpanEditUserControlSize")).enabled = true;
            
            result = true;
          }
        }
        else if (((ContextMenuControlState)dialogState.get("m_textBoxGroupTitle")).originator) {
          // Title edits go to the selected interval; without a selection they go to the lower
          // group when that control is named and otherwise to the upper group.
          if (intervalIndex >= 0) {
            ((DataField.IntervalDefinition)super.getIntervals().get(intervalIndex)).setTitle(((ContextMenuControlState)dialogState.get("m_textBoxGroupTitle")).value);
          }
          else if (com.belnevo.sfxnet.System.String.isEqual(controlName, "lowerGroup")) {
            super.setLowerGroupTitle(((ContextMenuControlState)dialogState.get("m_textBoxGroupTitle")).value);
          }
          else
          {
            super.setUpperGroupTitle(((ContextMenuControlState)dialogState.get("m_textBoxGroupTitle")).value);
          }
          result = false;
        } else if ((((ContextMenuControlState)dialogState.get("m_timeSpanEditUserControlSize")).originator) && (intervalIndex >= 0))
        {
          ((DataField.IntervalDefinition)super.getIntervals().get(intervalIndex)).setSize(TimeSpan.fromMilliseconds(Int64.parse(((ContextMenuControlState)dialogState.get("m_timeSpanEditUserControlSize")).value, CultureInfo.getInvariantCulture())));
          
          result = true;
        }
        else if (((ContextMenuControlState)dialogState.get("m_buttonDelete")).originator && intervalIndex >= 0)
        {
          super.getIntervals().removeAt(intervalIndex);
          // The selection stays at the same index, or moves to the new last interval, and becomes
          // -1 when the list is now empty.
          super.setSelectedInterval(MathHelper.min(intervalIndex, super.getIntervals().getCount() - 1));
          ((ContextMenuControlState)dialogState.get("m_textBoxGroupTitle")).value = "";
          ((ContextMenuControlState)dialogState.get("m_textBoxGroupTitle")).enabled = false;
          ((ContextMenuControlState)dialogState.get("m_timeSpanEditUserControlSize")).enabled = false;
          ((ContextMenuControlState)dialogState.get("m_timeSpanEditUserControlSize")).value = "0";
          
          result = true;
        }
      }
      return result;
    }
    
    protected DateTime toDateTime(double ticks)
    {
      return new DateTime((long)ticks);
    }
    
    @Override
    protected Control createUserControl()
    {
      DateTimeVariableSizeIntervalGroupMembershipUserControl control = TypeResolver.getInstance().resolve(DateTimeVariableSizeIntervalGroupMembershipUserControl.class);
      
      control.setGroupMembership(this);
      return control;
    }
    
    private PropertyFlagSet.ContainerSet getPropertyManager() {
      return null;
    }
    
    @Override
    protected void readState(IPersistReader reader)
    {
      super.readState(reader);
        propertyStore.readFlags(reader);
        boolean readAll = (reader.getStyle() & 0x2) != 0;
        boolean resetAll = (reader.getStyle() & 0x1) == 0;
        boolean timeSpanDisplayFormatItemWasRead = false;
        if (propertyStore.shouldRead(reader, 0))
        {
          IPersistReader.StringProperty readItemTimeSpanDisplayFormatItem = new IPersistReader.StringProperty("TimeSpanDisplayFormat", null);
          
          timeSpanDisplayFormatItemWasRead = reader.readStringProperty(readItemTimeSpanDisplayFormatItem);
          String timeSpanDisplayFormatItem = readItemTimeSpanDisplayFormatItem.value;
          if (timeSpanDisplayFormatItemWasRead) {
            timeSpanDisplayFormat = ((String)propertyStore.setFlaggedValue(timeSpanDisplayFormatItem, 0));
          }
        }
        if ((resetAll) && (!timeSpanDisplayFormatItemWasRead)) {
          resetTimeSpanDisplayFormat();
        }
        boolean dateTimeDisplayFormatItemWasRead = false;
        if (propertyStore.shouldRead(reader, 1))
        {
          IPersistReader.StringProperty readItemDateTimeDisplayFormatItem = new IPersistReader.StringProperty("DateTimeDisplayFormat", null);
          
          dateTimeDisplayFormatItemWasRead = reader.readStringProperty(readItemDateTimeDisplayFormatItem);
          String dateTimeDisplayFormatItem = readItemDateTimeDisplayFormatItem.value;
          if (dateTimeDisplayFormatItemWasRead) {
            dateTimeDisplayFormat = ((String)propertyStore.setFlaggedValue(dateTimeDisplayFormatItem, 1));
          }
        }
        if ((resetAll) && (!dateTimeDisplayFormatItemWasRead)) {
          resetDateTimeDisplayFormat();
        }
    }
    
    @Override
    protected void onBeginState()
    {
      super.onBeginState();
      propertyStore.commitChanges();
    }
    
    public void resetDateTimeDisplayFormat()
    {
      dateTimeDisplayFormat = ((String)propertyStore.setChangedValue(1, null));
    }
    
    @Override
    protected void onEndState()
    {
      super.onEndState();
      propertyStore.resetFlags();
    }
    
    public void resetTimeSpanDisplayFormat()
    {
      timeSpanDisplayFormat = ((String)propertyStore.setChangedValue(0, null));
    }
    
    @Override
    protected void applyState(DataField.GroupMembershipBase.MembershipState gps)
    {
      propertyStore.writeState(gps.context, gps.level, gps.index);
      
      DataField.GroupMembershipBase.MembershipState internalPS = new DataField.GroupMembershipBase.MembershipState(gps.context, gps.level + 1, 0, gps.loading, gps.hasValue, gps.dirty);
      
      super.applyState(internalPS);
      gps.hasValue = internalPS.hasValue;
      gps.dirty = internalPS.dirty;
      gps.hasValue = propertyStore.hasChanges() || gps.hasValue;
      gps.dirty = propertyStore.isPartial() || gps.dirty;
    }
    
    @Override
    protected void applyLayoutCore(BinaryReader tree, int position, int parentPosition, boolean isGroupMembership)
    {
      propertyStore.readIfPresent(tree, position, parentPosition);
      super.applyLayoutCore(tree, position + 1, 0, isGroupMembership);
    }
    
    @Override
    protected void writeState(IPersistWriter writer)
    {
      super.writeState(writer);
        propertyStore.writeFlags(writer);
        boolean writeAll = (writer.getStyle() & 0x2) != 0;
        if (propertyStore.shouldWrite(writer, 0)) {
          writer.writeString("TimeSpanDisplayFormat", timeSpanDisplayFormat);
        }
        if (propertyStore.shouldWrite(writer, 1)) {
          writer.writeString("DateTimeDisplayFormat", dateTimeDisplayFormat);
        }
    }
    
    private boolean isDateTimeDisplayFormatSet()
    {
      return propertyStore.isChanged(1);
    }
    
    private boolean isTimeSpanDisplayFormatSet()
    {
      return propertyStore.isChanged(0);
    }
    
    protected double toTicks(DateTime value)
    {
      return value.getTicks();
    }
    
    public double spanToTicks(TimeSpan value)
    {
      return value.getTicks();
    }
    
    /**
     * Query form of toTicks: a null field value yields a numeric null, any other value its ticks.
     */
    @Override
    protected IOperand_1 toNumeric(IOperand_1 operation)
    {
      NumericCondition sizeCondition = new NumericCondition();
      sizeCondition.setTestCondition(new DateTimeIsNull(operation));
      
      NumericLeaf nl = new NumericLeaf();
      nl.setValue((LeafOperand.LeafValue)null);
      sizeCondition.setTrueExpression(nl);
      
      sizeCondition.setFalseExpression(new DateTimeTicks(operation));
      return sizeCondition;
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __obj)
    {
      super._shallowCopyFrom((DateTimeDataField.VariableSizeIntervalGrouping)__obj);
      dateTimeDisplayFormat = ((DateTimeDataField.VariableSizeIntervalGrouping)__obj).dateTimeDisplayFormat;
      timeSpanDisplayFormat = ((DateTimeDataField.VariableSizeIntervalGrouping)__obj).timeSpanDisplayFormat;
      propertyStore.copyFrom(((DateTimeDataField.VariableSizeIntervalGrouping)__obj).propertyStore);
      return this;
    }
    
    @Override
    public void _initializeValueTypeFields()
    {
      super._initializeValueTypeFields();
      initPropertyManager();
    }
    
    @Override
    public void initPropertyManager()
    {
      propertyStore = new PropertyFlagSet();
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
    
    @Override
    public double sizeToDouble(Object value)
    {
      return spanToTicks((TimeSpan)value);
    }
    
    @Override
    protected double toDouble(Object value)
    {
      return toTicks((DateTime)value);
    }
    
    @Override
    protected Object fromDouble(double ticks)
    {
      return toDateTime(ticks);
    }
    
    @Override
    protected Object getMinimum()
    {
      return getMinValue();
    }
    
    @Override
    protected Object getMaximum()
    {
      return getMaxValue();
    }
    
    static final class PropertyIndex extends com.belnevo.sfxnet.System.Object
    {
      public static final int DATE_TIME_DISPLAY_FORMAT = 1;
      
      public static final int TIME_SPAN_DISPLAY_FORMAT = 0;
      
      private PropertyIndex() {}
      
      public static Assembly GetAssembly()
      {
        return new BelneVo_WebForms_Data_8();
      }
    }
  }
  
  /**
   * Variable-size intervals over the time of day: the bounds are 0 and 863,999,999,999 ticks, one
   * tick short of a day, and values and origin are reduced to their time-of-day ticks.
   */
  public static final class VariableSizeTimeIntervalGrouping
    extends DateTimeDataField.VariableSizeIntervalGrouping
  {
    @Override
    protected DateTime getMaxValue()
    {
      return new DateTime(863999999999L);
    }
    
    @Override
    protected DateTime getMinValue() { return new DateTime(0L); }
    
    @Override
    protected IOperand_1<Double> createOriginConstant()
    {
      // Origin ticks minus the ticks of its date, the same reduction toTicks applies to values.
      return NumericLeaf.ofNumber(((DateTime)super.getOrigin()).getTicks() - ((DateTime)super.getOrigin()).getDate().getTicks());
    }
    
    /**
     * Wraps definitions as the fixed-size time grouping does, so membership compares only the time
     * of day.
     */
    @Override
    protected DataField.GroupDefinition createGroupDefinition(com.belnevo.sfxnet.System.Object item, int groupIndex, FormatStringExpander formatter, DataFieldCollection sourceCollection)
    {
      DataField.IntervalGrouping_1.IntervalGroupDefinition sourceDefinition = (DataField.IntervalGrouping_1.IntervalGroupDefinition)super.createGroupDefinition(item, groupIndex, formatter, sourceCollection);
      
      DateTimeDataField.DateTimeIntervalGroupDefinition result;
      if (sourceDefinition.isNullGroup()) {
        result = new DateTimeDataField.DateTimeIntervalGroupDefinition(super.getValueAccessor(), sourceDefinition.getExpander(), sourceCollection, sourceDefinition.getOpenEndPoint(), this);
      }
      else
      {
        result = new DateTimeDataField.DateTimeIntervalGroupDefinition(((DateTime)sourceDefinition.getStart()).copy(), ((DateTime)sourceDefinition.getEnd()).copy(), super.getValueAccessor(), groupIndex, sourceDefinition.getExpander(), sourceCollection, sourceDefinition.getOpenEndPoint(), getMinValue().copy(), getMaxValue().copy(), this);
      }
      return result;
    }
    
    @Override
    protected Control createUserControl()
    {
      DateTimeVariableSizeTimeIntervalGroupMembershipUserControl control = TypeResolver.getInstance().resolve(DateTimeVariableSizeTimeIntervalGroupMembershipUserControl.class);
      
      control.setGroupMembership(this);
      return control;
    }
    
    @Override
    protected double toTicks(DateTime value)
    {
      return value.getTicks() - value.getDate().getTicks();
    }
    
    /**
     * The ticks of TimeOfDate of the operand, the query form of toTicks.
     */
    @Override
    protected IOperand_1<Double> toNumeric(IOperand_1 operation)
    {
      return new DateTimeTicks(new TimeOfDate(operation));
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
    
    @Override
    protected double toDouble(Object value)
    {
      return toTicks((DateTime)value);
    }
    
    @Override
    protected Object getMinimum()
    {
      return getMinValue();
    }
    
    @Override
    protected Object getMaximum()
    {
      return getMaxValue();
    }
  }
  
  /**
   * Groups by week of the month. The key adds the week within the month to month * 5 unless months
   * are merged, and to year * 12 unless years are merged. MergeMonths and MergeYears are flagged
   * properties and are copied into each definition for rendering.
   */
  public static final class WeekGroupMembership
    extends DataField.EqualKeyGrouping
    implements IPropertyManagerContainer
  {
    /**
     * Both merge settings default to false, so weeks of different months and years form separate
     * groups.
     */
    private boolean mergeMonths = false;
    private boolean mergeYears = false;
    private static final int MONTHS_PER_YEAR = 12;
    private PropertyFlagSet propertyStore = new PropertyFlagSet();
    /**
     * Index 0 MergeMonths and 1 MergeYears, as in PropertyIndex.
     */
    private static String[] propertyNames = { "MergeMonths", "MergeYears" };
    /**
     * Multiplier for the month in the key; the literal 5 in toKey and createWeekOperand has the
     * same value.
     */
    private static final int WEEKS_PER_MONTH = 5;
    
    public WeekGroupMembership()
    {
      propertyStore.initialize(propertyNames, new int[0]);
    }
    
    @Override
    protected String getDefaultTitle()
    {
      return "{Name}";
    }
    
    public boolean isMergeMonths() { return mergeMonths; }
    
    public void setMergeMonths(boolean value)
    {
      mergeMonths = (((Boolean)propertyStore.setFlaggedValue(Boolean.valueOf(value), 0)).booleanValue());
      onChanged();
    }
    
    public boolean isMergeYears() { return mergeYears; }
    
    public void setMergeYears(boolean value)
    {
      mergeYears = (((Boolean)propertyStore.setFlaggedValue(Boolean.valueOf(value), 1)).booleanValue());
      onChanged();
    }
    
    /**
     * The base handler runs first; then the merge-years checkbox, or if it was not used the
     * merge-months checkbox, is applied from its parsed boolean. Returns false.
     */
    @Override
    protected boolean applyControlStateCore(Dictionary dialogState)
    {
      super.applyControlStateCore(dialogState);
      
      if (((ContextMenuControlState)dialogState.get("m_mergeYearsCheckBox")).originator) {
        setMergeYears(com.belnevo.sfxnet.System.Boolean.parse(((ContextMenuControlState)dialogState.get("m_mergeYearsCheckBox")).value));
      }
      else if (((ContextMenuControlState)dialogState.get("m_mergeMonthsCheckBox")).originator) {
        setMergeMonths(com.belnevo.sfxnet.System.Boolean.parse(((ContextMenuControlState)dialogState.get("m_mergeMonthsCheckBox")).value));
      }
      return false;
    }
    
    /**
     * Builds the filter "week number of the operand's field equals N", where the week expression
     * follows the current merge settings and N is the sample value's key.
     */
    @Override
    protected IOperand_1<Boolean> createComparison(ILeafOperand operand, ILeafOperand value)
    {
      IOperand_1 weekNumber = createWeekOperand(LeafOperand.LeafValue.ofField((DateTimeDataField)((DateTimeLeaf)operand).getField()));
      
      NumericLeaf valueNumber = new NumericLeaf();
      valueNumber.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(((Integer)super.computeKey(value.getValue()).getValue()).intValue())));
      
      return new NumericEqual(weekNumber, valueNumber);
    }
    
    @Override
    protected DataField.GroupDefinition createKeyGroupDefinition(Nullable key, int groupIndex, FormatStringExpander formatter, DataFieldCollection sourceCollection)
    {
      return createDefinition(key.copy(), groupIndex, formatter, sourceCollection);
    }
    
    private WeekGroupDefinition createDefinition(Nullable<Integer> key, int groupIndex, FormatStringExpander formatter, DataFieldCollection sourceCollection)
    {
      formatter.parse();
      
      FormatStringExpander groupFormatter = (FormatStringExpander)((ICloneable)formatter).Clone();
      return new WeekGroupDefinition(this, key.copy(), groupFormatter, sourceCollection, this);
    }
    
    /**
     * Stores the item as the sample date and copies both merge settings into the definition, so
     * titles use the settings in force when the group was created.
     */
    @Override
    protected DataField.GroupDefinition createGroupDefinition(com.belnevo.sfxnet.System.Object item, int groupIndex, FormatStringExpander formatter, DataFieldCollection sourceCollection)
    {
      WeekGroupDefinition groupDefinition = createDefinition(super.computeKey(item).copy().copy(), groupIndex, formatter, sourceCollection);
      
      groupDefinition.setDateValue(Nullable.fromObject(item));
      groupDefinition.setMergeYears(isMergeYears());
      groupDefinition.setMergeMonths(isMergeMonths());
      
      return groupDefinition;
    }
    
    // Week of the month, offset by month * 5 and year * 12 unless those are merged.
    private IOperand_1<Double> createWeekOperand(LeafOperand.LeafValue<DateTime, DateTimeDataField> date)
    {
      UnaryOperation weekOfMonth = new DateTimeWeekOfMonth();
      DateTimeLeaf weekLeaf = new DateTimeLeaf();
      weekLeaf.setValue(date);
      weekOfMonth.setOperand(weekLeaf);
      IOperand_1 result = weekOfMonth;
      
      // Each step wraps the tree built so far as the right operand of a new Addition, so the final
      // form is year * 12 + (month * 5 + week).
      if (!isMergeMonths())
      {
        Addition monthNumber = new Addition();
        Multiplication multiplication = new Multiplication();
        UnaryOperation monthOfYear = new DateTimeMonthOfYear();
        DateTimeLeaf monthLeaf = new DateTimeLeaf();
        monthLeaf.setValue(date);
        monthOfYear.setOperand(monthLeaf);
        multiplication.setLeftOperand(monthOfYear);
        multiplication.setRightOperand(NumericLeaf.ofNumber(5.0D));
        monthNumber.setLeftOperand(multiplication);
        monthNumber.setRightOperand(result);
        
        result = monthNumber;
      }
      
      if (!isMergeYears())
      {
        Addition yearNumber = new Addition();
        Multiplication multiplication = new Multiplication();
        UnaryOperation year = new DateTimeYear();
        DateTimeLeaf yearLeaf = new DateTimeLeaf();
        yearLeaf.setValue(date);
        year.setOperand(yearLeaf);
        multiplication.setLeftOperand(year);
        multiplication.setRightOperand(NumericLeaf.ofNumber(12.0D));
        yearNumber.setLeftOperand(multiplication);
        yearNumber.setRightOperand(result);
        
        result = yearNumber;
      }
      return result;
    }
    
    /**
     * Tree: when the field equals null, a substitute; otherwise the field's week number. The
     * substitute is the week number of the converted null value only when null usage is 1 and a
     * null value is set; otherwise it is a numeric null.
     */
    @Override
    protected IGroupingExpression createGroupingExpression(DataField.GroupMembershipBase.GroupingContext args)
    {
      TreeGroupingExpression result = new TreeGroupingExpression();
      NumericCondition condition = new NumericCondition();
      BinaryOperation isNullTest = new DateTimeEqual();
      DateTimeLeaf dtl = new DateTimeLeaf();
      dtl.setValue(LeafOperand.LeafValue.ofField((DateTimeDataField)super.getDataField()));
      isNullTest.setLeftOperand(dtl);
      
      DateTimeLeaf nullLeaf = new DateTimeLeaf();
      nullLeaf.setValue((LeafOperand.LeafValue)null);
      isNullTest.setRightOperand(nullLeaf);
      condition.setTestCondition(isNullTest);
      if ((super.getDataField().getNullUsage() == 1) && (com.belnevo.sfxnet.System.Object.op_Inequality(super.getDataField().getNullValue(), null)))
      {
        Nullable nullDate = ((Nullable)super.getValueAccessor().invoke(super.getDataField().getNullValue())).copy();
        
        condition.setTrueExpression(createWeekOperand(nullDate.hasValue() ? LeafOperand.LeafValue.ofDateTime((DateTime)nullDate.getValueOrDefault()) : null));
      }
      else
      {
        NumericLeaf nl = new NumericLeaf();
        nl.setValue((LeafOperand.LeafValue)null);
        condition.setTrueExpression(nl);
      }
      condition.setFalseExpression(createWeekOperand(LeafOperand.LeafValue.ofField((DateTimeDataField)super.getDataField())));
      args.supported = true;
      result.setTree(condition);
      return result;
    }
    
    @Override
    protected Control createUserControl()
    {
      DateTimeWeekOfMonthGroupMembershipUserControl control = TypeResolver.getInstance().resolve(DateTimeWeekOfMonthGroupMembershipUserControl.class);
      
      control.setGroupMembership(this);
      return control;
    }
    
    /**
     * The week within the month is the value's week-of-year number minus that of the first day of
     * its month, plus 1. If the first falls in week 9 and the value in week 11, the week part is
     * 3; in month 4 of year 10 with nothing merged the key is 120 + 20 + 3 = 143.
     */
    protected Nullable<Integer> toKey(DateTime value)
    {
      int year = 0;
      int month = 0;
      
      if (!isMergeYears())
        year = value.getYear() * 12;
      if (!isMergeMonths())
        month = value.getMonth() * 5;
      // addDays(1 - day) steps back to the first of the same month; from the 10th it moves back 9
      // days.
      int result = year + month + (getWeekIndex(value.copy()) - getWeekIndex(value.addDays(1 - value.getDay()).copy()) + 1);
      
      return new Nullable(Integer.valueOf(result));
    }
    
    @Override
    protected ICollection<String> createMacroNames()
    {
      ICollection fieldNames = super.createMacroNames();
      fieldNames.add("Name");
      fieldNames.add("FullName");
      return fieldNames;
    }
    
    private PropertyFlagSet.ContainerSet getPropertyManager()
    {
      return null;
    }
    
    @Override
    protected void readState(IPersistReader reader)
    {
      super.readState(reader);
        propertyStore.readFlags(reader);
        boolean readAll = (reader.getStyle() & 0x2) != 0;
        boolean resetAll = (reader.getStyle() & 0x1) == 0;
        boolean mergeMonthsItemWasRead = false;
        if (propertyStore.shouldRead(reader, 0))
        {
          IPersistReader.BooleanProperty readItemMergeMonthsItem = new IPersistReader.BooleanProperty("MergeMonths", false);
          
          mergeMonthsItemWasRead = reader.readBooleanProperty(readItemMergeMonthsItem);
          boolean mergeMonthsItem = readItemMergeMonthsItem.value;
          if (mergeMonthsItemWasRead)
            mergeMonths = (((Boolean)propertyStore.setFlaggedValue(Boolean.valueOf(mergeMonthsItem), 0)).booleanValue());
        }
        if ((resetAll) && (!mergeMonthsItemWasRead)) {
          resetMergeMonths();
        }
        boolean mergeYearsItemWasRead = false;
        if (propertyStore.shouldRead(reader, 1))
        {
          IPersistReader.BooleanProperty readItemMergeYearsItem = new IPersistReader.BooleanProperty("MergeYears", false);
          
          mergeYearsItemWasRead = reader.readBooleanProperty(readItemMergeYearsItem);
          boolean mergeYearsItem = readItemMergeYearsItem.value;
          if (mergeYearsItemWasRead)
            mergeYears = (((Boolean)propertyStore.setFlaggedValue(Boolean.valueOf(mergeYearsItem), 1)).booleanValue());
        }
        if ((resetAll) && (!mergeYearsItemWasRead)) {
          resetMergeYears();
        }
    }
    
    @Override
    protected void onBeginState()
    {
      super.onBeginState();
      propertyStore.commitChanges();
    }
    
    @Override
    protected void onEndState()
    {
      super.onEndState();
      propertyStore.resetFlags();
    }
    
    public void resetMergeMonths()
    {
      mergeMonths = (((Boolean)propertyStore.setChangedValue(0, Boolean.valueOf(false))).booleanValue());
    }
    
    public void resetMergeYears()
    {
      mergeYears = (((Boolean)propertyStore.setChangedValue(1, Boolean.valueOf(false))).booleanValue());
    }
    
    @Override
    protected void applyState(DataField.GroupMembershipBase.MembershipState gps)
    {
      propertyStore.writeState(gps.context, gps.level, gps.index);
      
      DataField.GroupMembershipBase.MembershipState internalPS = new DataField.GroupMembershipBase.MembershipState(gps.context, gps.level + 1, 0, gps.loading, gps.hasValue, gps.dirty);
      
      super.applyState(internalPS);
      gps.hasValue = internalPS.hasValue;
      gps.dirty = internalPS.dirty;
      gps.hasValue = propertyStore.hasChanges() || gps.hasValue;
      gps.dirty = propertyStore.isPartial() || gps.dirty;
    }
    
    @Override
    protected void applyLayoutCore(BinaryReader tree, int position, int parentPosition, boolean isGroupMembership)
    {
      propertyStore.readIfPresent(tree, position, parentPosition);
      
      super.applyLayoutCore(tree, position + 1, 0, isGroupMembership);
    }
    
    @Override
    protected void writeState(IPersistWriter writer)
    {
      super.writeState(writer);
        propertyStore.writeFlags(writer);
        boolean writeAll = (writer.getStyle() & 0x2) != 0;
        if (propertyStore.shouldWrite(writer, 0)) {
          writer.writeBoolean("MergeMonths", mergeMonths);
        }
        if (propertyStore.shouldWrite(writer, 1)) {
          writer.writeBoolean("MergeYears", mergeYears);
        }
    }
    
    private boolean isMergeMonthsSet()
    {
      return propertyStore.isChanged(0);
    }
    
    private boolean isMergeYearsSet()
    {
      return propertyStore.isChanged(1);
    }
    
    /**
     * Uses the current thread culture's calendar, week rule and first day of week, so keys depend
     * on the culture active when they are computed, not on the field's culture.
     */
    private static int getWeekIndex(DateTime value)
    {
      return CultureInfo.getCurrentCulture().getCalendar().getWeekOfYear(value.copy(), CultureInfo.getCurrentCulture().getDateTimeFormat().getCalendarWeekRule(), CultureInfo.getCurrentCulture().getDateTimeFormat().getFirstDayOfWeek());
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __obj)
    {
      super._shallowCopyFrom((WeekGroupMembership)__obj);
      mergeMonths = ((WeekGroupMembership)__obj).mergeMonths;
      mergeYears = ((WeekGroupMembership)__obj).mergeYears;
      propertyStore.copyFrom(((WeekGroupMembership)__obj).propertyStore);
      return this;
    }
    
    @Override
    public void _initializeValueTypeFields()
    {
      super._initializeValueTypeFields();
      initPropertyManager();
    }
    
    @Override
    public void initPropertyManager()
    {
      propertyStore = new PropertyFlagSet();
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
    
    @Override
    protected Nullable convertToKey(Object value)
    {
      return toKey((DateTime)value);
    }
    
    /**
     * Carries both merge settings and a sample date, captured when the group is created, for
     * rendering.
     */
    static final class WeekGroupDefinition
      extends DateTimeDataField.IntegerKeyGroupDefinition
    {
      private boolean mergeMonths = false;
      private boolean mergeYears = false;
      private Nullable<DateTime> dateValue = new Nullable();
      
      public WeekGroupDefinition(DataField.EqualKeyGrouping<Integer, DateTime> grouping, Nullable<Integer> key, FormatStringExpander formatter, DataFieldCollection sourceCollection, DataField.GroupMembershipBase groupMembership)
      {
        super(grouping, key, formatter, sourceCollection, groupMembership);
      }
      
      public boolean isMergeMonths() { return mergeMonths; }
      
      public void setMergeMonths(boolean value)
      {
        mergeMonths = value;
      }
      
      public boolean isMergeYears() { return mergeYears; }
      
      public void setMergeYears(boolean value)
      {
        mergeYears = value;
      }
      
      public Nullable<DateTime> getDateValue() { return dateValue; }
      
      public void setDateValue(Nullable<DateTime> value)
      {
        dateValue.assign(value);
      }
      
      /**
       * Renders "<week> - <date part>", where the week comes from evaluating DateTimeWeekOfMonth
       * on the sample date and the date part depends on the macro and the merge settings: Name
       * uses "MMM", FullName "MMMM", and unmerged years add "yyyy". Other macros go to the
       * integer-key handler. An empty key shows the null-group title.
       */
      @Override
      public void ExpandMacro(DataField.GroupDefinition.MacroArguments args)
      {
        if (args.renderable == null) {
          args.renderable = new FormatStringExpander.TextItem();
        }
        if (!super.getKey2().hasValue())
        {
          args.renderable.setValueObject(com.belnevo.sfxnet.System.String.wrap(DataResources.getNullGroupTitle()));
        }
        else
        {
          DateTimeWeekOfMonth weekOfMonth = new DateTimeWeekOfMonth();
          UnaryOperation dtdlTemp = weekOfMonth;
          Nullable svDate = getDateValue().copy();
          dtdlTemp.setOperand(svDate.hasValue() ? DateTimeLeaf.fromTime(((DateTime)svDate.getValueOrDefault()).copy()) : null);
          
          double value = weekOfMonth.evaluate9(null);
          
          String monthFormat = "";
          String yearFormat = isMergeYears() ? "" : "yyyy";
          
          if (com.belnevo.sfxnet.System.String.areEqual(args.macro.getValue(), "Name")) {
            if (!isMergeMonths())
              monthFormat = "MMM";
          }
          else
          {
            if (!com.belnevo.sfxnet.System.String.areEqual(args.macro.getValue(), "FullName"))
            {
              DataField.GroupDefinition.MacroArguments args2 = new DataField.GroupDefinition.MacroArguments(args.renderable, args.macro, args.culture);
              
              super.ExpandMacro(args2);
              args.renderable = args2.renderable;
              
              return;
            }
            if (!isMergeMonths())
              monthFormat = "MMMM";
          }
          
          String dateFormat = "";
          
          // Joins month and year formats as "month - year"; Name with nothing merged gives the
          // pattern "MMM - yyyy".
          if (com.belnevo.sfxnet.System.String.length(monthFormat) == 0)
            dateFormat = yearFormat;
          else if (com.belnevo.sfxnet.System.String.length(yearFormat) == 0)
            dateFormat = monthFormat;
          else {
            dateFormat = com.belnevo.sfxnet.System.String.format("{0} - {1}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(monthFormat), com.belnevo.sfxnet.System.String.wrap(yearFormat) });
          }
          // With both months and years merged the date pattern is empty, and only the week number
          // is rendered, formatted in args.culture.
          args.renderable.setValueObject(com.belnevo.sfxnet.System.String.wrap(com.belnevo.sfxnet.System.String.length(dateFormat) > 0 ? com.belnevo.sfxnet.System.String.formatWithCulture(args.culture, "{0} - {1}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.Double.wrap(value), com.belnevo.sfxnet.System.String.wrap(((DateTime)getDateValue().getValue()).format(dateFormat, args.culture)) }) : com.belnevo.sfxnet.System.Double.wrap(value).format(args.culture)));
        }
      }
      
      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __obj)
      {
        super._shallowCopyFrom((WeekGroupDefinition)__obj);
        mergeMonths = ((WeekGroupDefinition)__obj).mergeMonths;
        mergeYears = ((WeekGroupDefinition)__obj).mergeYears;
        dateValue.assign(((WeekGroupDefinition)__obj).dateValue);
        return this;
      }
      
      @Override
      public void _initializeValueTypeFields()
      {
        super._initializeValueTypeFields();
        resetFields();
      }
      
      @Override
      public void resetFields()
      {
        dateValue = new Nullable();
      }
      
      public static Assembly GetAssembly()
      {
        return new BelneVo_WebForms_Data_8();
      }
    }
    
    static final class PropertyIndex extends com.belnevo.sfxnet.System.Object
    {
      public static final int MERGE_MONTHS = 0;
      
      public static final int MERGE_YEARS = 1;
      
      private PropertyIndex() {}
      
      public static Assembly GetAssembly()
      {
        return new BelneVo_WebForms_Data_8();
      }
    }
  }
  
  /**
   * Groups by calendar year, titled by the key.
   */
  public static final class YearGroupMembership
    extends DataField.EqualKeyGrouping
  {
    @Override
    protected String getDefaultTitle()
    {
      return "{Key}";
    }
    
    /**
     * Builds the filter "year of the operand equals N", with N the year of the sample value.
     */
    @Override
    protected IOperand_1<Boolean> createComparison(ILeafOperand operand, ILeafOperand value)
    {
      DateTimeYear yearNumber = new DateTimeYear((DateTimeLeaf)operand);
      
      NumericLeaf valueNumber = new NumericLeaf();
      valueNumber.setValue(LeafOperand.LeafValue.ofNumber(Double.valueOf(((Integer)super.computeKey(value.getValue()).getValue()).intValue())));
      
      return new NumericEqual(yearNumber, valueNumber);
    }
    
    @Override
    protected DataField.GroupDefinition createKeyGroupDefinition(Nullable key, int groupIndex, FormatStringExpander formatter, DataFieldCollection sourceCollection)
    {
      formatter.parse();
      
      FormatStringExpander groupFormatter = (FormatStringExpander)((ICloneable)formatter).Clone();
      return new DateTimeDataField.IntegerKeyGroupDefinition(this, key.copy(), groupFormatter, sourceCollection, this);
    }
    
    /**
     * Tree: when the field equals null, a substitute; otherwise the field's year. A numeric null
     * is used only when null usage is not 1 and no null value is set; otherwise the substitute is
     * the year of the null value after the value accessor converts it.
     */
    @Override
    protected IGroupingExpression createGroupingExpression(DataField.GroupMembershipBase.GroupingContext args)
    {
      TreeGroupingExpression result = new TreeGroupingExpression();
      Condition condition = new NumericCondition();
      BinaryOperation isNullTest = new DateTimeEqual();
      DateTimeLeaf dtl = new DateTimeLeaf();
      dtl.setValue(LeafOperand.LeafValue.ofField((DateTimeDataField)super.getDataField()));
      isNullTest.setLeftOperand(dtl);
      
      DateTimeLeaf nullLeaf = new DateTimeLeaf();
      nullLeaf.setValue((LeafOperand.LeafValue)null);
      isNullTest.setRightOperand(nullLeaf);
      condition.setTestCondition(isNullTest);
      DateTimeYear yearNumber = new DateTimeYear();
      yearNumber.setOperand((IOperand_1)super.getDataField().getLeafOperand());
      condition.setFalseExpression(yearNumber);
      if ((super.getDataField().getNullUsage() != 1) && (!com.belnevo.sfxnet.System.Object.op_Inequality(super.getDataField().getNullValue(), null)))
      {
        NumericLeaf nl = new NumericLeaf();
        nl.setValue((LeafOperand.LeafValue)null);
        condition.setTrueExpression(nl);
      }
      else
      {
        UnaryOperation nullChecker = new DateTimeYear();
        LeafOperand ndl = new DateTimeLeaf();
        Nullable nullDate = ((Nullable)super.getValueAccessor().invoke(super.getDataField().getNullValue())).copy();
        ndl.setValue(nullDate.hasValue() ? LeafOperand.LeafValue.ofDateTime((DateTime)nullDate.getValueOrDefault()) : null);
        nullChecker.setOperand(ndl);
        condition.setTrueExpression(nullChecker);
      }
      result.setTree(condition);
      args.supported = true;
      return result;
    }
    
    /**
     * The key is the calendar year as an integer.
     */
    protected Nullable<Integer> toKey(DateTime value)
    {
      return new Nullable(Integer.valueOf(value.getYear()));
    }
    
    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Data_8();
    }
    
    @Override
    protected Nullable convertToKey(Object value)
    {
      return toKey((DateTime)value);
    }
  }
}
