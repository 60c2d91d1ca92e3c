/*
 * Static accessors that fetch named strings and bitmaps for the data layer from one shared
 * resource manager. Each getter passes a fixed key and the current value of the culture field to
 * the manager returned by getResourceManager. That manager is built once under the base name
 * BelneVo.WebForms.Data.Resources and then reused. String getters call the manager's d method, and
 * the three bitmap getters call c and cast the result. setCulture changes the culture used by
 * every later lookup, and until it is called the culture passed is null; no call order is
 * required, because whichever getter runs first creates the manager.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.mz;

public class DataResources extends com.belnevo.sfxnet.System.Object
{
  /**
   * Culture handed to every lookup. It stays null until setCulture is called, so by default each
   * lookup receives null and the manager's handling of a null culture decides which text comes
   * back. It is read afresh on every call rather than captured when the manager is built.
   */
  private static com.belnevo.sfxnet.System.Globalization.CultureInfo culture = (com.belnevo.sfxnet.System.Globalization.CultureInfo)null;
  /**
   * Single manager instance shared by all resource getters. It is assigned only in
   * getResourceManager and never cleared, so after the first access every lookup goes through the
   * same object regardless of later culture changes.
   */
  private static mz resourceManager = null;

  /**
   * Every string getter follows this shape. The literal key must match the entry name in the
   * resource set exactly, and the method adds no formatting or null handling of its own, returning
   * whatever d yields. Renaming the getter leaves the key unchanged, while editing the key makes
   * the lookup ask for an entry the resources may not have.
   */
  public static String getAggregationMethodNotFound()
  {
    return getResourceManager().d("AggregationMethodNotFound", getCulture());
  }

  public static String getAggregationMethodNotSupported()
  {
    return getResourceManager().d("AggregationMethodNotSupported", getCulture());
  }

  /**
   * AllDays and AllWeeks are separate keys from DayOfWeekAll and WeekOfMonthAll further down. Each
   * getter reads only its own entry, so changing one text does not affect the other.
   */
  public static String getAllDays()
  {
    return getResourceManager().d("AllDays", getCulture());
  }

  public static String getAllGroupTitle()
  {
    return getResourceManager().d("AllGroupTitle", getCulture());
  }

  public static String getAllWeeks()
  {
    return getResourceManager().d("AllWeeks", getCulture());
  }

  public static String getAverageAggregationMethodName()
  {
    return getResourceManager().d("AverageAggregationMethodName", getCulture());
  }

  public static String getBooleanFilterOptionFalse()
  {
    return getResourceManager().d("BooleanFilterOptionFalse", getCulture());
  }

  public static String getBooleanFilterOptionTrue()
  {
    return getResourceManager().d("BooleanFilterOptionTrue", getCulture());
  }

  public static String getCannotFormatNull()
  {
    return getResourceManager().d("CannotFormatNull", getCulture());
  }

  public static String getConditionType()
  {
    return getResourceManager().d("ConditionType", getCulture());
  }

  public static String getConstantGroupingDefaultTitle()
  {
    return getResourceManager().d("ConstantGroupingDefaultTitle", getCulture());
  }

  public static String getConstantIntervalGrouping()
  {
    return getResourceManager().d("ConstantIntervalGrouping", getCulture());
  }

  public static String getContains()
  {
    return getResourceManager().d("Contains", getCulture());
  }

  public static String getCountDisplayName()
  {
    return getResourceManager().d("CountDisplayName", getCulture());
  }

  /**
   * Returns the stored field directly with no default, so callers get null until setCulture has
   * run. Every resource getter reads it through here at call time.
   */
  public static com.belnevo.sfxnet.System.Globalization.CultureInfo getCulture()
  {
    return culture;
  }

  /**
   * Replaces the culture for all subsequent lookups in this class, and passing null restores the
   * initial state. The manager is not rebuilt, because the culture is supplied with each lookup
   * rather than at construction.
   */
  public static void setCulture(com.belnevo.sfxnet.System.Globalization.CultureInfo culture)
  {
    DataResources.culture = culture;
  }

  public static String getDataFieldSameIDException()
  {
    return getResourceManager().d("DataFieldSameIDException", getCulture());
  }

  /**
   * The three DateTimeEqual keys (Date, Time, Value) are independent entries, each fetched by its
   * own getter.
   */
  public static String getDateTimeEqualDateGrouping()
  {
    return getResourceManager().d("DateTimeEqualDateGrouping", getCulture());
  }

  public static String getDateTimeEqualTimeGrouping()
  {
    return getResourceManager().d("DateTimeEqualTimeGrouping", getCulture());
  }

  public static String getDateTimeEqualValueGrouping()
  {
    return getResourceManager().d("DateTimeEqualValueGrouping", getCulture());
  }

  public static String getDay()
  {
    return getResourceManager().d("Day", getCulture());
  }

  public static String getDayOfMonth()
  {
    return getResourceManager().d("DayOfMonth", getCulture());
  }

  /**
   * Day-of-week texts are one key per weekday plus the All, In and Is variants. All of them
   * resolve against the same current culture, so a single setCulture call switches them together.
   */
  public static String getDayOfWeekAll()
  {
    return getResourceManager().d("DayOfWeekAll", getCulture());
  }

  public static String getDayOfWeekFriday()
  {
    return getResourceManager().d("DayOfWeekFriday", getCulture());
  }

  public static String getDayOfWeekGroupMembership()
  {
    return getResourceManager().d("DayOfWeekGroupMembership", getCulture());
  }

  public static String getDayOfWeekIn()
  {
    return getResourceManager().d("DayOfWeekIn", getCulture());
  }

  public static String getDayOfWeekIs()
  {
    return getResourceManager().d("DayOfWeekIs", getCulture());
  }

  public static String getDayOfWeekMonday()
  {
    return getResourceManager().d("DayOfWeekMonday", getCulture());
  }

  public static String getDayOfWeekSaturday()
  {
    return getResourceManager().d("DayOfWeekSaturday", getCulture());
  }

  public static String getDayOfWeekSunday()
  {
    return getResourceManager().d("DayOfWeekSunday", getCulture());
  }

  public static String getDayOfWeekThrursday()
  {
    return getResourceManager().d("DayOfWeekThrursday", getCulture());
  }

  public static String getDayOfWeekTuesday()
  {
    return getResourceManager().d("DayOfWeekTuesday", getCulture());
  }

  public static String getDayOfWeekWednesday()
  {
    return getResourceManager().d("DayOfWeekWednesday", getCulture());
  }

  public static String getEndsWith()
  {
    return getResourceManager().d("EndsWith", getCulture());
  }

  public static String getErrorUnknownMacro()
  {
    return getResourceManager().d("ErrorUnknownMacro", getCulture());
  }

  /**
   * The ordinals Fifth, First, Fourth, Second and Third sit apart in the alphabetical order of
   * getters. Each has its own key, so adding another ordinal means a new getter and a new resource
   * entry.
   */
  public static String getFifth()
  {
    return getResourceManager().d("Fifth", getCulture());
  }

  /**
   * Filter action labels and the FilterBy caption are not stored by this class. Each read calls d
   * again with the culture current at that moment, so a culture change shows on the next read.
   */
  public static String getFilterAddCondition()
  {
    return getResourceManager().d("FilterAddCondition", getCulture());
  }

  public static String getFilterApplyCondition()
  {
    return getResourceManager().d("FilterApplyCondition", getCulture());
  }

  public static String getFilterBy()
  {
    return getResourceManager().d("FilterBy", getCulture());
  }

  /**
   * Filter condition names come in positive and negated pairs, such as Contains and NotContains or
   * Equal and NotEqual, and each pair is two unrelated keys. A caller chooses the variant by
   * choosing the getter, because the class has no switch between them.
   */
  public static String getFilterConditionContains()
  {
    return getResourceManager().d("FilterConditionContains", getCulture());
  }

  public static String getFilterConditionDayOfWeek()
  {
    return getResourceManager().d("FilterConditionDayOfWeek", getCulture());
  }

  public static String getFilterConditionEndsWith()
  {
    return getResourceManager().d("FilterConditionEndsWith", getCulture());
  }

  public static String getFilterConditionEqual()
  {
    return getResourceManager().d("FilterConditionEqual", getCulture());
  }

  public static String getFilterConditionGreaterThan()
  {
    return getResourceManager().d("FilterConditionGreaterThan", getCulture());
  }

  public static String getFilterConditionGreaterThanEqual()
  {
    return getResourceManager().d("FilterConditionGreaterThanEqual", getCulture());
  }

  public static String getFilterConditionInterval()
  {
    return getResourceManager().d("FilterConditionInterval", getCulture());
  }

  public static String getFilterConditionLessThan()
  {
    return getResourceManager().d("FilterConditionLessThan", getCulture());
  }

  public static String getFilterConditionLessThanEqual()
  {
    return getResourceManager().d("FilterConditionLessThanEqual", getCulture());
  }

  public static String getFilterConditionNotContains()
  {
    return getResourceManager().d("FilterConditionNotContains", getCulture());
  }

  public static String getFilterConditionNotDayOfWeek()
  {
    return getResourceManager().d("FilterConditionNotDayOfWeek", getCulture());
  }

  public static String getFilterConditionNotEndsWith()
  {
    return getResourceManager().d("FilterConditionNotEndsWith", getCulture());
  }

  public static String getFilterConditionNotEqual()
  {
    return getResourceManager().d("FilterConditionNotEqual", getCulture());
  }

  public static String getFilterConditionNotStartsWith()
  {
    return getResourceManager().d("FilterConditionNotStartsWith", getCulture());
  }

  public static String getFilterConditionNotWeekOfMonth()
  {
    return getResourceManager().d("FilterConditionNotWeekOfMonth", getCulture());
  }

  public static String getFilterConditionStarsWith()
  {
    return getResourceManager().d("FilterConditionStarsWith", getCulture());
  }

  public static String getFilterConditionWeekOfMonth()
  {
    return getResourceManager().d("FilterConditionWeekOfMonth", getCulture());
  }

  /**
   * Filter level labels run from Year down to ExactTime. Each is independent, and the class
   * imposes no ordering between them.
   */
  public static String getFilterLevelDay()
  {
    return getResourceManager().d("FilterLevelDay", getCulture());
  }

  public static String getFilterLevelDayOfMonth()
  {
    return getResourceManager().d("FilterLevelDayOfMonth", getCulture());
  }

  public static String getFilterLevelExactTime()
  {
    return getResourceManager().d("FilterLevelExactTime", getCulture());
  }

  public static String getFilterLevelMonthAndYear()
  {
    return getResourceManager().d("FilterLevelMonthAndYear", getCulture());
  }

  public static String getFilterLevelMonthOfYear()
  {
    return getResourceManager().d("FilterLevelMonthOfYear", getCulture());
  }

  public static String getFilterLevelTime()
  {
    return getResourceManager().d("FilterLevelTime", getCulture());
  }

  public static String getFilterLevelYear()
  {
    return getResourceManager().d("FilterLevelYear", getCulture());
  }

  public static String getFilterRemoveCondition()
  {
    return getResourceManager().d("FilterRemoveCondition", getCulture());
  }

  public static String getFirst()
  {
    return getResourceManager().d("First", getCulture());
  }

  /**
   * Aggregation display names (Average, First, Last, Max, Min, Sum, ImageDataField) use keys
   * ending in AggregationMethodName, whereas the count name uses CountDisplayName. Every key is a
   * fixed literal, and nothing here builds keys from a method name.
   */
  public static String getFirstAggregationMethodName()
  {
    return getResourceManager().d("FirstAggregationMethodName", getCulture());
  }

  public static String getFixedSizeIntervalGrouping()
  {
    return getResourceManager().d("FixedSizeIntervalGrouping", getCulture());
  }

  public static String getFixedSizeTimeIntervalGrouping()
  {
    return getResourceManager().d("FixedSizeTimeIntervalGrouping", getCulture());
  }

  public static String getFourth()
  {
    return getResourceManager().d("Fourth", getCulture());
  }

  public static String getGroupMembershipNotFound()
  {
    return getResourceManager().d("GroupMembershipNotFound", getCulture());
  }

  public static String getImageDataFieldAggregationMethodName()
  {
    return getResourceManager().d("ImageDataFieldAggregationMethodName", getCulture());
  }

  /**
   * The result of c is widened to Object and then cast to Bitmap, which lets the cast compile
   * whatever c's declared return type is. If the stored entry is not a Bitmap, the cast throws
   * ClassCastException at run time; a null result passes through as null.
   */
  public static com.belnevo.sfxnet.System.Drawing.Bitmap getIntervalEditImages()
  {
    return (com.belnevo.sfxnet.System.Drawing.Bitmap)(Object)getResourceManager().c("intervalEditImages", getCulture());
  }

  public static String getIntervalGroupTitle()
  {
    return getResourceManager().d("IntervalGroupTitle", getCulture());
  }

  public static String getIntervalLowerGroupTitle()
  {
    return getResourceManager().d("IntervalLowerGroupTitle", getCulture());
  }

  public static String getIntervalUpperGroupTitle()
  {
    return getResourceManager().d("IntervalUpperGroupTitle", getCulture());
  }

  public static String getLastAggregationMethodName()
  {
    return getResourceManager().d("LastAggregationMethodName", getCulture());
  }

  public static String getListOfValuesAddNew()
  {
    return getResourceManager().d("ListOfValuesAddNew", getCulture());
  }

  public static String getListOfValuesGrouping()
  {
    return getResourceManager().d("ListOfValuesGrouping", getCulture());
  }

  /**
   * Uses the same double cast as getIntervalEditImages. The bitmap keys are passed exactly as
   * written, including their differing initial case.
   */
  public static com.belnevo.sfxnet.System.Drawing.Bitmap getMandatory()
  {
    return (com.belnevo.sfxnet.System.Drawing.Bitmap)(Object)getResourceManager().c("Mandatory", getCulture());
  }

  public static String getMaxAggregationMethodName()
  {
    return getResourceManager().d("MaxAggregationMethodName", getCulture());
  }

  public static String getMinAggregationMethodName()
  {
    return getResourceManager().d("MinAggregationMethodName", getCulture());
  }

  public static String getMonthGroupMembership()
  {
    return getResourceManager().d("MonthGroupMembership", getCulture());
  }

  public static String getMonthOfYear()
  {
    return getResourceManager().d("MonthOfYear", getCulture());
  }

  public static String getNoDay()
  {
    return getResourceManager().d("NoDay", getCulture());
  }

  public static String getNotContains()
  {
    return getResourceManager().d("NotContains", getCulture());
  }

  public static String getNotEndsWith()
  {
    return getResourceManager().d("NotEndsWith", getCulture());
  }

  public static String getNoWeek()
  {
    return getResourceManager().d("NoWeek", getCulture());
  }

  public static String getNullGroupTitle()
  {
    return getResourceManager().d("NullGroupTitle", getCulture());
  }

  /**
   * Equal-value grouping names exist per value kind: Numeric here, plus String, TimeSpan and the
   * three DateTime ones. Each is a separate key.
   */
  public static String getNumericEqualValueGrouping()
  {
    return getResourceManager().d("NumericEqualValueGrouping", getCulture());
  }

  /**
   * Outlook interval labels cover the weekdays, Today, Yesterday and relative weeks and months.
   * They are separate keys from the DayOfWeek ones, so the two sets can hold different text for
   * the same weekday.
   */
  public static String getOutlookIntervalFriday()
  {
    return getResourceManager().d("OutlookIntervalFriday", getCulture());
  }

  public static String getOutlookIntervalGrouping()
  {
    return getResourceManager().d("OutlookIntervalGrouping", getCulture());
  }

  public static String getOutlookIntervalLastMonth()
  {
    return getResourceManager().d("OutlookIntervalLastMonth", getCulture());
  }

  public static String getOutlookIntervalLastWeek()
  {
    return getResourceManager().d("OutlookIntervalLastWeek", getCulture());
  }

  /**
   * Lower and upper group titles exist both for plain interval grouping and for this Outlook
   * variant, and each getter reads only its own key.
   */
  public static String getOutlookIntervalLowerGroupTitle()
  {
    return getResourceManager().d("OutlookIntervalLowerGroupTitle", getCulture());
  }

  public static String getOutlookIntervalMonday()
  {
    return getResourceManager().d("OutlookIntervalMonday", getCulture());
  }

  public static String getOutlookIntervalSaturday()
  {
    return getResourceManager().d("OutlookIntervalSaturday", getCulture());
  }

  public static String getOutlookIntervalSunday()
  {
    return getResourceManager().d("OutlookIntervalSunday", getCulture());
  }

  public static String getOutlookIntervalThreeMonthsAgo()
  {
    return getResourceManager().d("OutlookIntervalThreeMonthsAgo", getCulture());
  }

  public static String getOutlookIntervalThreeWeeksAgo()
  {
    return getResourceManager().d("OutlookIntervalThreeWeeksAgo", getCulture());
  }

  public static String getOutlookIntervalThursday()
  {
    return getResourceManager().d("OutlookIntervalThursday", getCulture());
  }

  public static String getOutlookIntervalToday()
  {
    return getResourceManager().d("OutlookIntervalToday", getCulture());
  }

  public static String getOutlookIntervalTuesday()
  {
    return getResourceManager().d("OutlookIntervalTuesday", getCulture());
  }

  public static String getOutlookIntervalTwoMonthsAgo()
  {
    return getResourceManager().d("OutlookIntervalTwoMonthsAgo", getCulture());
  }

  public static String getOutlookIntervalTwoWeeksAgo()
  {
    return getResourceManager().d("OutlookIntervalTwoWeeksAgo", getCulture());
  }

  public static String getOutlookIntervalUpperGroupTitle()
  {
    return getResourceManager().d("OutlookIntervalUpperGroupTitle", getCulture());
  }

  public static String getOutlookIntervalWednesday()
  {
    return getResourceManager().d("OutlookIntervalWednesday", getCulture());
  }

  public static String getOutlookIntervalYesterday()
  {
    return getResourceManager().d("OutlookIntervalYesterday", getCulture());
  }

  /**
   * This is the third bitmap getter. Like the other two, it passes a null result through unchanged
   * and throws ClassCastException when the entry holds a non-Bitmap object.
   */
  public static com.belnevo.sfxnet.System.Drawing.Bitmap getRedXButton()
  {
    return (com.belnevo.sfxnet.System.Drawing.Bitmap)(Object)getResourceManager().c("redXButton", getCulture());
  }

  // Created lazily on first access
  public static mz getResourceManager()
  {
    // The ReferenceEquals test against null decides creation. The first caller builds and stores
    // the manager, and every later caller skips construction.
    if (com.belnevo.sfxnet.System.Object.ReferenceEquals(resourceManager, null))
      resourceManager = new mz("BelneVo.WebForms.Data.Resources", Type.j(com.belnevo.server.internal.data.DataResources.class).le());
    // The assignment happens only after the constructor returns. If construction throws, the field
    // stays null and the next call tries again.
    return resourceManager;
  }

  public static String getSecond()
  {
    return getResourceManager().d("Second", getCulture());
  }

  public static String getStartsWith()
  {
    return getResourceManager().d("StartsWith", getCulture());
  }

  public static String getStringEqualValueGrouping()
  {
    return getResourceManager().d("StringEqualValueGrouping", getCulture());
  }

  public static String getStringIntervalGrouping()
  {
    return getResourceManager().d("StringIntervalGrouping", getCulture());
  }

  public static String getSumAggregationMethodName()
  {
    return getResourceManager().d("SumAggregationMethodName", getCulture());
  }

  public static String getThird()
  {
    return getResourceManager().d("Third", getCulture());
  }

  public static String getTimeOfDay()
  {
    return getResourceManager().d("TimeOfDay", getCulture());
  }

  public static String getTimeSpanEqualValueGrouping()
  {
    return getResourceManager().d("TimeSpanEqualValueGrouping", getCulture());
  }

  /**
   * Error texts such as this one and ErrorUnknownMacro are only returned; raising any exception
   * with them is left to the caller.
   */
  public static String getTimeSpanOverFlow()
  {
    return getResourceManager().d("TimeSpanOverFlow", getCulture());
  }

  /**
   * UI-prefixed keys form their own naming group but go through the identical lookup path and the
   * same current culture.
   */
  public static String getUIBooleanValue()
  {
    return getResourceManager().d("UIBooleanValue", getCulture());
  }

  public static String getUIDateValue()
  {
    return getResourceManager().d("UIDateValue", getCulture());
  }

  public static String getUIDropDownNone()
  {
    return getResourceManager().d("UIDropDownNone", getCulture());
  }

  public static String getUIGroupingAdd()
  {
    return getResourceManager().d("UIGroupingAdd", getCulture());
  }

  public static String getUIGroupingFrom()
  {
    return getResourceManager().d("UIGroupingFrom", getCulture());
  }

  public static String getUIGroupingGroupTitle()
  {
    return getResourceManager().d("UIGroupingGroupTitle", getCulture());
  }

  public static String getUIGroupingGroupValues()
  {
    return getResourceManager().d("UIGroupingGroupValues", getCulture());
  }

  public static String getUIGroupingIgnoreCase()
  {
    return getResourceManager().d("UIGroupingIgnoreCase", getCulture());
  }

  public static String getUIGroupingOrigin()
  {
    return getResourceManager().d("UIGroupingOrigin", getCulture());
  }

  public static String getUIGroupingRemove()
  {
    return getResourceManager().d("UIGroupingRemove", getCulture());
  }

  public static String getUIGroupingSize()
  {
    return getResourceManager().d("UIGroupingSize", getCulture());
  }

  public static String getUIGroupingTitle()
  {
    return getResourceManager().d("UIGroupingTitle", getCulture());
  }

  public static String getUIGroupingTo()
  {
    return getResourceManager().d("UIGroupingTo", getCulture());
  }

  public static String getUIGroupingValues()
  {
    return getResourceManager().d("UIGroupingValues", getCulture());
  }

  public static String getUIIntervalGroupingLowerGroupName()
  {
    return getResourceManager().d("UIIntervalGroupingLowerGroupName", getCulture());
  }

  public static String getUIIntervalGroupingUpperGroupName()
  {
    return getResourceManager().d("UIIntervalGroupingUpperGroupName", getCulture());
  }

  public static String getUIMonthGroupingMergeYears()
  {
    return getResourceManager().d("UIMonthGroupingMergeYears", getCulture());
  }

  public static String getUINumericValue()
  {
    return getResourceManager().d("UINumericValue", getCulture());
  }

  public static String getUIStringValue()
  {
    return getResourceManager().d("UIStringValue", getCulture());
  }

  /**
   * UITimeSpanFormat is fetched like any label. If its text is used as a format pattern, the
   * pattern is exactly what the resource holds for the current culture, unchanged by this method.
   */
  public static String getUITimeSpanFormat()
  {
    return getResourceManager().d("UITimeSpanFormat", getCulture());
  }

  public static String getUIWeekGroupingMergeMonths()
  {
    return getResourceManager().d("UIWeekGroupingMergeMonths", getCulture());
  }

  /**
   * Variable date texts cover Fixed, Today, Tomorrow, Yesterday, the last and next periods, and
   * X-prefixed relative amounts. The getters do no substitution, so if an X entry carries a
   * placeholder for the count, filling it is the caller's job.
   */
  public static String getVariableDateFixed()
  {
    return getResourceManager().d("VariableDateFixed", getCulture());
  }

  public static String getVariableDateLastHour()
  {
    return getResourceManager().d("VariableDateLastHour", getCulture());
  }

  public static String getVariableDateLastMinute()
  {
    return getResourceManager().d("VariableDateLastMinute", getCulture());
  }

  public static String getVariableDateLastMonth()
  {
    return getResourceManager().d("VariableDateLastMonth", getCulture());
  }

  public static String getVariableDateLastQuarter()
  {
    return getResourceManager().d("VariableDateLastQuarter", getCulture());
  }

  public static String getVariableDateLastWeek()
  {
    return getResourceManager().d("VariableDateLastWeek", getCulture());
  }

  public static String getVariableDateLastYear()
  {
    return getResourceManager().d("VariableDateLastYear", getCulture());
  }

  public static String getVariableDateNextHour()
  {
    return getResourceManager().d("VariableDateNextHour", getCulture());
  }

  public static String getVariableDateNextMinute()
  {
    return getResourceManager().d("VariableDateNextMinute", getCulture());
  }

  public static String getVariableDateNextMonth()
  {
    return getResourceManager().d("VariableDateNextMonth", getCulture());
  }

  public static String getVariableDateNextQuarter()
  {
    return getResourceManager().d("VariableDateNextQuarter", getCulture());
  }

  public static String getVariableDateNextWeek()
  {
    return getResourceManager().d("VariableDateNextWeek", getCulture());
  }

  public static String getVariableDateNextYear()
  {
    return getResourceManager().d("VariableDateNextYear", getCulture());
  }

  public static String getVariableDateToday()
  {
    return getResourceManager().d("VariableDateToday", getCulture());
  }

  public static String getVariableDateTomorrow()
  {
    return getResourceManager().d("VariableDateTomorrow", getCulture());
  }

  /**
   * XDaysAgo pairs with XDaysFromNow, as do the hour, minute, month and year versions, and each
   * direction is its own key.
   */
  public static String getVariableDateXDaysAgo()
  {
    return getResourceManager().d("VariableDateXDaysAgo", getCulture());
  }

  public static String getVariableDateXDaysFromNow()
  {
    return getResourceManager().d("VariableDateXDaysFromNow", getCulture());
  }

  public static String getVariableDateXHoursAgo()
  {
    return getResourceManager().d("VariableDateXHoursAgo", getCulture());
  }

  public static String getVariableDateXHoursFromNow()
  {
    return getResourceManager().d("VariableDateXHoursFromNow", getCulture());
  }

  public static String getVariableDateXMinutesAgo()
  {
    return getResourceManager().d("VariableDateXMinutesAgo", getCulture());
  }

  public static String getVariableDateXMinutesFromNow()
  {
    return getResourceManager().d("VariableDateXMinutesFromNow", getCulture());
  }

  public static String getVariableDateXMonthsAgo()
  {
    return getResourceManager().d("VariableDateXMonthsAgo", getCulture());
  }

  public static String getVariableDateXMonthsFromNow()
  {
    return getResourceManager().d("VariableDateXMonthsFromNow", getCulture());
  }

  public static String getVariableDateXYearsAgo()
  {
    return getResourceManager().d("VariableDateXYearsAgo", getCulture());
  }

  public static String getVariableDateXYearsFromNow()
  {
    return getResourceManager().d("VariableDateXYearsFromNow", getCulture());
  }

  public static String getVariableDateYesterday()
  {
    return getResourceManager().d("VariableDateYesterday", getCulture());
  }

  /**
   * The variable-size grouping names mirror the fixed-size ones earlier, and each has its own key.
   */
  public static String getVariableSizeIntervalGrouping()
  {
    return getResourceManager().d("VariableSizeIntervalGrouping", getCulture());
  }

  public static String getVariableSizeTimeIntervalGrouping()
  {
    return getResourceManager().d("VariableSizeTimeIntervalGrouping", getCulture());
  }

  public static String getWeekGroupMembership()
  {
    return getResourceManager().d("WeekGroupMembership", getCulture());
  }

  /**
   * Week-of-month texts parallel the day-of-week set with All, In and Is variants, alongside the
   * separate WeekGroupMembership key.
   */
  public static String getWeekOfMonthAll()
  {
    return getResourceManager().d("WeekOfMonthAll", getCulture());
  }

  public static String getWeekOfMonthIn()
  {
    return getResourceManager().d("WeekOfMonthIn", getCulture());
  }

  public static String getWeekOfMonthIs()
  {
    return getResourceManager().d("WeekOfMonthIs", getCulture());
  }

  public static String getYear()
  {
    return getResourceManager().d("Year", getCulture());
  }

  /**
   * Like every other resource getter, this one creates the manager if none exists yet, so it works
   * as the first call into the class.
   */
  public static String getYearGroupMembership()
  {
    return getResourceManager().d("YearGroupMembership", getCulture());
  }

  /**
   * Each call constructs a new BelneVo_WebForms_Data_8, so two calls never return the same
   * object. Compare results by value, not by reference.
   */
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
}
