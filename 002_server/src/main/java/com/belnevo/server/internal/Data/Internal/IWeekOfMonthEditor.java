/*
 * Editor contract whose only method returns its day checkboxes as an array of CheckBox web
 * controls.
 */
package com.belnevo.server.internal.Data.Internal;

public interface IWeekOfMonthEditor
{
    com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox[] getDayCheckBoxes();

    static class AsObject {
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8(); }
    }
}
