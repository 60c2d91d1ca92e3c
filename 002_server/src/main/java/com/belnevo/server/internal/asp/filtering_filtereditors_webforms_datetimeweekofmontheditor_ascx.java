/*
 * Builds a week-of-month picker on top of DateTimeWeekOfMonthEditor. It is a panel with an All
 * check box and five numbered week check boxes, split into two floated columns.
 * FrameworkInitialize runs the base initialization and then appends the panel. The call order in
 * createContentPanel sets the display order: All, First and Second on the left, and Third, Fourth
 * and Fifth on the right. Each box is kept in a field inherited from the base class.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.DateTimeWeekOfMonthEditor;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ClientContext;
import com.belnevo.sfxnet.internal.ControlContext;
import com.belnevo.sfxnet.internal.HostContext;
import com.belnevo.sfxnet.internal.LiteralControl;
import com.belnevo.sfxnet.internal.ParserAccessor;

public class filtering_filtereditors_webforms_datetimeweekofmontheditor_ascx extends DateTimeWeekOfMonthEditor
{

    private static boolean initialized = false;

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Data_8_Lib();
    }

    // Constructor
    public filtering_filtereditors_webforms_datetimeweekofmontheditor_ascx()
    {
        super.setVirtualPath("~/Filtering/FilterEditors/WebForms/DateTimeWeekOfMonthEditor.ascx");
        if (!initialized)
        {
            initialized = true;
        }
    }


    protected ControlContext getControlContext()
    {
        return getContext().currentControlContext();
    }

    protected HostContext getHostContext()
    {
        // Casting through Object compiles for any declared return type and throws
        // ClassCastException if the host object is not a HostContext.
        return (HostContext)(Object)getContext().currentHost();
    }

    /**
     * Stored in allCheckBox with ID m_allCheck and text All. The week create methods below repeat
     * this shape, one box each.
     */
    private CheckBox createAllCheckBox()
    {
        CheckBox box;
        box = new CheckBox();
        allCheckBox = box;
        box.bindPage(getOwnerPage());
        box.setID("m_allCheck");
        box.setText("All");
        return box;
    }

    /**
     * Stores the panel in ajaxTarget and sizes it with Unit values of 181.0 wide and 63.0 high.
     * The left column floats left at 85px and the right column floats right at 88px. Each column
     * holds three boxes separated by br tags.
     */
    private ClientContext createContentPanel()
    {
        ClientContext panel;
        panel = new ClientContext();
        ajaxTarget = panel;
        ParserAccessor panelParser = panel;
        panel.bindPage(getOwnerPage());
        panel.setID("m_contentPanel");
        panel.setHeight(new Unit(63.0, 1));
        panel.setWidth(new Unit(181.0, 1));

        panelParser.addParsedSubObject(new LiteralControl("\r\n\t<div style=\"float:left; width: 85px;\">\r\n\t\t"));
        panelParser.addParsedSubObject(createAllCheckBox());
        panelParser.addParsedSubObject(new LiteralControl("<br />\r\n\t\t"));
        panelParser.addParsedSubObject(createFirstCheckBox());
        panelParser.addParsedSubObject(new LiteralControl("<br />\r\n\t\t"));
        panelParser.addParsedSubObject(createSecondCheckBox());
        panelParser.addParsedSubObject(new LiteralControl("<br />\r\n\t</div>\r\n\t<div style=\"float:right; width: 88px;\">\r\n\t\t"));
        panelParser.addParsedSubObject(createThirdCheckBox());
        panelParser.addParsedSubObject(new LiteralControl("<br />\r\n\t\t"));
        panelParser.addParsedSubObject(createFourthCheckBox());
        // Only the whitespace after this br differs from the other separators; the check boxes and
        // their layout are the same.
        panelParser.addParsedSubObject(new LiteralControl("<br />\r\n        "));
        panelParser.addParsedSubObject(createFifthCheckBox());
        panelParser.addParsedSubObject(new LiteralControl("<br />\r\n\t</div>\r\n"));
        return panel;
    }

    /**
     * The box labelled Fifth, with ID m_fifthCheck, is stored in lastWeekCheckBox. That field is
     * the one that holds this box's state.
     */
    private CheckBox createFifthCheckBox()
    {
        CheckBox box;
        box = new CheckBox();
        lastWeekCheckBox = box;
        box.bindPage(getOwnerPage());
        box.setID("m_fifthCheck");
        box.setText("Fifth");
        return box;
    }

    /**
     * The First, Second, Third and Fourth boxes are stored in firstWeekCheckBox through
     * fourthWeekCheckBox, with IDs m_firstCheck through m_fourthCheck.
     */
    private CheckBox createFirstCheckBox()
    {
        CheckBox box;
        box = new CheckBox();
        firstWeekCheckBox = box;
        box.bindPage(getOwnerPage());
        box.setID("m_firstCheck");
        box.setText("First");
        return box;
    }

    private CheckBox createFourthCheckBox()
    {
        CheckBox box;
        box = new CheckBox();
        fourthWeekCheckBox = box;
        box.bindPage(getOwnerPage());
        box.setID("m_fourthCheck");
        box.setText("Fourth");
        return box;
    }

    private CheckBox createSecondCheckBox()
    {
        CheckBox box;
        box = new CheckBox();
        secondWeekCheckBox = box;
        box.bindPage(getOwnerPage());
        box.setID("m_secondCheck");
        box.setText("Second");
        return box;
    }

    private CheckBox createThirdCheckBox()
    {
        CheckBox box;
        box = new CheckBox();
        thirdWeekCheckBox = box;
        box.bindPage(getOwnerPage());
        box.setID("m_thirdCheck");
        box.setText("Third");
        return box;
    }

    private void addContentPanel(filtering_filtereditors_webforms_datetimeweekofmontheditor_ascx t)
    {
        ((ParserAccessor) t).addParsedSubObject(createContentPanel());
        ((ParserAccessor) t).addParsedSubObject(new LiteralControl("\r\n"));
    }

    @Override
    protected void FrameworkInitialize()
    {
        super.FrameworkInitialize();
        // Base initialization runs first; the panel and a trailing newline literal are then
        // appended to this control.
        addContentPanel(this);
    }

}
