/*
 * Gathers private static creation methods, one per user control or filter editor page class, and
 * an assembly accessor. Each creation method returns a newly constructed instance typed as the
 * platform's base Object. Nothing is cached or shared between calls, so every invocation yields a
 * distinct control, and the class itself is never instantiated from outside.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.asp.filtering_filtereditors_webforms_booleanequaleditor_ascx;
import com.belnevo.server.internal.asp.filtering_filtereditors_webforms_conditioneditorcontainer_ascx;
import com.belnevo.server.internal.asp.filtering_filtereditors_webforms_datetimedayofweekeditor_ascx;
import com.belnevo.server.internal.asp.filtering_filtereditors_webforms_datetimeweekofmontheditor_ascx;
import com.belnevo.server.internal.asp.usercontrols_datetimefixedsizeintervalgroupmembershipusercontrol_ascx;
import com.belnevo.server.internal.asp.usercontrols_datetimefixedsizetimeintervalgroupmembershipusercontrol_ascx;
import com.belnevo.server.internal.asp.usercontrols_datetimemonthgroupmembershipusercontrol_ascx;
import com.belnevo.server.internal.asp.usercontrols_datetimevariablesizeintervalgroupmembershipusercontrol_ascx;
import com.belnevo.server.internal.asp.usercontrols_datetimevariablesizetimeintervalgroupmembershipusercontrol_ascx;
import com.belnevo.server.internal.asp.usercontrols_datetimeweekofmonthgroupmembershipusercontrol_ascx;
import com.belnevo.server.internal.asp.usercontrols_groupmembershipusercontrol_ascx;
import com.belnevo.server.internal.asp.usercontrols_macroeditusercontrol_ascx;
import com.belnevo.server.internal.asp.usercontrols_numericfixedsizeintervalgroupmembershipusercontrol_ascx;
import com.belnevo.server.internal.asp.usercontrols_numericvariablesizeintervalgroupmembershipusercontrol_ascx;
import com.belnevo.server.internal.asp.usercontrols_stringintervalgroupmembershipusercontrol_ascx;
import com.belnevo.server.internal.asp.usercontrols_stringlistofvaluesgroupmembershipusercontrol_ascx;
import com.belnevo.server.internal.asp.usercontrols_timespanfixedsizeintervalgroupmembershipusercontrol_ascx;
import com.belnevo.server.internal.asp.usercontrols_timespanvariablesizeintervalgroupmembershipusercontrol_ascx;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * All members are static; the class only holds the creation methods and the assembly accessor.
 */
public class ControlFactory extends com.belnevo.sfxnet.System.Object
{

	/**
	 * Private so no instance can be made outside this class; the body only runs the base Object
	 * constructor.
	 */
	private ControlFactory()
	{
		super();
	}

	/**
	 * Each creator below has the same shape: it takes no arguments, builds one new control with
	 * its no-argument constructor and returns it widened to the base Object. A caller must cast
	 * the result back to the concrete class before using control-specific members.
	 */
	private static com.belnevo.sfxnet.System.Object createBooleanEqualEditor()
	{
		return new filtering_filtereditors_webforms_booleanequaleditor_ascx();
	}

	private static com.belnevo.sfxnet.System.Object createConditionEditorContainer()
	{
		return new filtering_filtereditors_webforms_conditioneditorcontainer_ascx();
	}

	private static com.belnevo.sfxnet.System.Object createDayOfWeekEditor()
	{
		return new filtering_filtereditors_webforms_datetimedayofweekeditor_ascx();
	}

	private static com.belnevo.sfxnet.System.Object createWeekOfMonthEditor()
	{
		return new filtering_filtereditors_webforms_datetimeweekofmontheditor_ascx();
	}

	/**
	 * The group-membership creators from here on differ only in which control class they
	 * construct. None takes configuration, so any setup of the returned control falls to the
	 * caller after creation.
	 */
	private static com.belnevo.sfxnet.System.Object createDateTimeFixedSizeIntervalMembership()
	{
		return new usercontrols_datetimefixedsizeintervalgroupmembershipusercontrol_ascx();
	}

	private static com.belnevo.sfxnet.System.Object createDateTimeFixedSizeTimeIntervalMembership()
	{
		return new usercontrols_datetimefixedsizetimeintervalgroupmembershipusercontrol_ascx();
	}

	private static com.belnevo.sfxnet.System.Object createDateTimeMonthMembership()
	{
		return new usercontrols_datetimemonthgroupmembershipusercontrol_ascx();
	}

	private static com.belnevo.sfxnet.System.Object createDateTimeVariableSizeIntervalMembership()
	{
		return new usercontrols_datetimevariablesizeintervalgroupmembershipusercontrol_ascx();
	}

	private static com.belnevo.sfxnet.System.Object createDateTimeVariableSizeTimeIntervalMembership()
	{
		return new usercontrols_datetimevariablesizetimeintervalgroupmembershipusercontrol_ascx();
	}

	private static com.belnevo.sfxnet.System.Object createDateTimeWeekOfMonthMembership()
	{
		return new usercontrols_datetimeweekofmonthgroupmembershipusercontrol_ascx();
	}

	private static com.belnevo.sfxnet.System.Object createGroupMembership()
	{
		return new usercontrols_groupmembershipusercontrol_ascx();
	}

	/**
	 * Like the other creators, returns a fresh instance on each call rather than a shared one.
	 */
	private static com.belnevo.sfxnet.System.Object createMacroEdit()
	{
		return new usercontrols_macroeditusercontrol_ascx();
	}

	private static com.belnevo.sfxnet.System.Object createNumericFixedSizeIntervalMembership()
	{
		return new usercontrols_numericfixedsizeintervalgroupmembershipusercontrol_ascx();
	}

	private static com.belnevo.sfxnet.System.Object createNumericVariableSizeIntervalMembership()
	{
		return new usercontrols_numericvariablesizeintervalgroupmembershipusercontrol_ascx();
	}

	private static com.belnevo.sfxnet.System.Object createStringIntervalMembership()
	{
		return new usercontrols_stringintervalgroupmembershipusercontrol_ascx();
	}

	private static com.belnevo.sfxnet.System.Object createStringListOfValuesMembership()
	{
		return new usercontrols_stringlistofvaluesgroupmembershipusercontrol_ascx();
	}

	private static com.belnevo.sfxnet.System.Object createTimeSpanFixedSizeIntervalMembership()
	{
		return new usercontrols_timespanfixedsizeintervalgroupmembershipusercontrol_ascx();
	}

	private static com.belnevo.sfxnet.System.Object createTimeSpanVariableSizeIntervalMembership()
	{
		return new usercontrols_timespanvariablesizeintervalgroupmembershipusercontrol_ascx();
	}

	/**
	 * Returns a new BelneVo_WebForms_Data_8_Lib object on every call, so results compared by
	 * reference are never the same object. The other data classes in this package return
	 * BelneVo_WebForms_Data_8 instead.
	 */
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8_Lib();
	}
}
