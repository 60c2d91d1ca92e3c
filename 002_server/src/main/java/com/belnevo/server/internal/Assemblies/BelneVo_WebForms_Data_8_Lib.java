/*
 * Describes one assembly through a fixed full-name string and runtime version string, and supplies
 * two fixed lists of generated type names. The first list has 19 names. The second has the same
 * names in the same order without the "__ASP.FastObjectFactory_belnevo_webforms_data_8_lib" entry,
 * so it has 18. Each method builds a new array literal on every call, so a caller that changes the
 * returned array does not affect later calls.
 */
package com.belnevo.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class BelneVo_WebForms_Data_8_Lib extends Assembly
{
	public BelneVo_WebForms_Data_8_Lib()
	{
		// The base constructor runs first, so the assignments below overwrite whatever it set for
		// these inherited fields.
		super();

		// The value follows the usual comma-separated assembly-name form of simple name, version,
		// culture and public key token, and is kept as one literal.
		fullName = "BelneVo.WebForms.Data.8_Lib, Version=0.0.5422.26978, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
		imageRuntimeVersion = "0.0.0.0";
	}

	/**
	 * The factory type is listed here but not in getControlNames, so a name added to one list is
	 * not added to the other automatically.
	 */
	protected String[] getPrecompiledTypeNames()
	{
		String[] s = {
"ASP.filtering_filtereditors_webforms_datetimeweekofmontheditor_ascx",
"ASP.filtering_filtereditors_webforms_conditioneditorcontainer_ascx",
"ASP.filtering_filtereditors_webforms_datetimedayofweekeditor_ascx",
"ASP.filtering_filtereditors_webforms_booleanequaleditor_ascx",
"__ASP.FastObjectFactory_belnevo_webforms_data_8_lib",
"ASP.usercontrols_datetimeweekofmonthgroupmembershipusercontrol_ascx",
"ASP.usercontrols_numericfixedsizeintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_timespanfixedsizeintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_datetimefixedsizetimeintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_datetimemonthgroupmembershipusercontrol_ascx",
"ASP.usercontrols_datetimefixedsizeintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_macroeditusercontrol_ascx",
"ASP.usercontrols_datetimevariablesizeintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_numericvariablesizeintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_timespanvariablesizeintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_stringlistofvaluesgroupmembershipusercontrol_ascx",
"ASP.usercontrols_stringintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_datetimevariablesizetimeintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_groupmembershipusercontrol_ascx"
		};
		return s;
	}

	/**
	 * The order matches getPrecompiledTypeNames with the factory entry removed; keep both lists in
	 * step when a control is added or removed.
	 */
	protected String[] getControlNames()
	{
		String[] s = {
"ASP.filtering_filtereditors_webforms_datetimeweekofmontheditor_ascx",
"ASP.filtering_filtereditors_webforms_conditioneditorcontainer_ascx",
"ASP.filtering_filtereditors_webforms_datetimedayofweekeditor_ascx",
"ASP.filtering_filtereditors_webforms_booleanequaleditor_ascx",
"ASP.usercontrols_datetimeweekofmonthgroupmembershipusercontrol_ascx",
"ASP.usercontrols_numericfixedsizeintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_timespanfixedsizeintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_datetimefixedsizetimeintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_datetimemonthgroupmembershipusercontrol_ascx",
"ASP.usercontrols_datetimefixedsizeintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_macroeditusercontrol_ascx",
"ASP.usercontrols_datetimevariablesizeintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_numericvariablesizeintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_timespanvariablesizeintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_stringlistofvaluesgroupmembershipusercontrol_ascx",
"ASP.usercontrols_stringintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_datetimevariablesizetimeintervalgroupmembershipusercontrol_ascx",
"ASP.usercontrols_groupmembershipusercontrol_ascx"
		};
		return s;
	}

}
