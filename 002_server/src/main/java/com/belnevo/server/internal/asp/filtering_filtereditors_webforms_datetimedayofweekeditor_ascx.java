/*
 * Builds a day-of-week picker on top of DateTimeDayOfWeekEditor. It is a panel holding an All
 * check box and one check box per weekday, laid out in two columns. FrameworkInitialize runs the
 * base initialization and then appends the panel. Only the order of calls inside
 * createContentPanel decides the on-screen order: All, Sunday, Monday and Tuesday on the left, and
 * Wednesday to Saturday on the right. The create methods each build one box and store it in the
 * matching field inherited from the base class.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.DateTimeDayOfWeekEditor;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ClientContext;
import com.belnevo.sfxnet.internal.ControlContext;
import com.belnevo.sfxnet.internal.HostContext;
import com.belnevo.sfxnet.internal.LiteralControl;
import com.belnevo.sfxnet.internal.ParserAccessor;

public class filtering_filtereditors_webforms_datetimedayofweekeditor_ascx extends DateTimeDayOfWeekEditor
{

    private static boolean initialized = false;

    public static Assembly GetAssembly()
    {
        // Each call returns a new library object.
        return new BelneVo_WebForms_Data_8_Lib();
    }

    // Constructor
    public filtering_filtereditors_webforms_datetimedayofweekeditor_ascx()
    {
        super.setVirtualPath("~/Filtering/FilterEditors/WebForms/DateTimeDayOfWeekEditor.ascx");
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
        return (HostContext)(Object)getContext().currentHost();
    }

    /**
     * Every create method here has the same shape. It makes a new box, stores it in its inherited
     * field, binds it to the owner page, and sets an ID and the visible text. The IDs have the
     * form m_check plus the day name, except m_allCheck for this box. The methods may be declared
     * in any order, because only the calls in createContentPanel place them.
     */
    private CheckBox createAllCheckBox()
    {
        CheckBox box;
        box = new CheckBox();
        allDaysCheckBox = box;
        box.bindPage(getOwnerPage());
        box.setID("m_allCheck");
        box.setText("All");
        return box;
    }

    private CheckBox createFridayCheckBox()
    {
        CheckBox box;
        box = new CheckBox();
        fridayCheckBox = box;
        box.bindPage(getOwnerPage());
        box.setID("m_checkFriday");
        box.setText("Friday");
        return box;
    }

    private CheckBox createMondayCheckBox()
    {
        CheckBox box;
        box = new CheckBox();
        mondayCheckBox = box;
        box.bindPage(getOwnerPage());
        box.setID("m_checkMonday");
        box.setText("Monday");
        return box;
    }

    private CheckBox createSaturdayCheckBox()
    {
        CheckBox box;
        box = new CheckBox();
        saturdayCheckBox = box;
        box.bindPage(getOwnerPage());
        box.setID("m_checkSaturday");
        box.setText("Saturday");
        return box;
    }

    private CheckBox createSundayCheckBox()
    {
        CheckBox box;
        box = new CheckBox();
        sundayCheckBox = box;
        box.bindPage(getOwnerPage());
        box.setID("m_checkSunday");
        box.setText("Sunday");
        return box;
    }

    private CheckBox createThursdayCheckBox()
    {
        CheckBox box;
        box = new CheckBox();
        thursdayCheckBox = box;
        box.bindPage(getOwnerPage());
        box.setID("m_checkThursday");
        box.setText("Thursday");
        return box;
    }

    private CheckBox createTuesdayCheckBox()
    {
        CheckBox box;
        box = new CheckBox();
        tuesdayCheckBox = box;
        box.bindPage(getOwnerPage());
        box.setID("m_checkTuesday");
        box.setText("Tuesday");
        return box;
    }

    private CheckBox createWednesdayCheckBox()
    {
        CheckBox box;
        box = new CheckBox();
        wednesdayCheckBox = box;
        box.bindPage(getOwnerPage());
        box.setID("m_checkWednesday");
        box.setText("Wednesday");
        return box;
    }

    /**
     * Stores the panel in ajaxContext, then sizes it with Unit values of 180.0 wide and 90.0 high
     * before any children are added.
     */
    private ClientContext createContentPanel()
    {
        ClientContext panel;
        panel = new ClientContext();
        ajaxContext = panel;
        ParserAccessor panelParser = panel;
        panel.bindPage(getOwnerPage());
        panel.setID("m_contentPanel");
        panel.setHeight(new Unit(90.0, 1));
        panel.setWidth(new Unit(180.0, 1));

        // The first column is an 86px by 90px div. Each box is followed by a br tag, so the four
        // boxes stack vertically.
        panelParser.addParsedSubObject(new LiteralControl("\r\n\t<div style=\"width: 86px; height: 90px;\">\r\n\t\t"));
        panelParser.addParsedSubObject(createAllCheckBox());
        panelParser.addParsedSubObject(new LiteralControl("<br />\r\n\t\t"));
        panelParser.addParsedSubObject(createSundayCheckBox());
        panelParser.addParsedSubObject(new LiteralControl("<br />\r\n\t\t"));
        panelParser.addParsedSubObject(createMondayCheckBox());
        panelParser.addParsedSubObject(new LiteralControl("<br />\r\n\t\t"));
        panelParser.addParsedSubObject(createTuesdayCheckBox());
        // This literal closes the first column and opens the second, which is shifted relatively.
        // Left 88px puts it 2px past the first column's 86px width. Top -90px pulls it up by
        // exactly the first column's 90px height, so both columns start at the same top edge. If
        // the first div's height changes, this offset has to change with it.
        panelParser.addParsedSubObject(new LiteralControl("<br />\r\n\t</div>\r\n\t<div style=\"width: 95px; height: 88px; position: relative; left: 88px; top: -90px\">\r\n\t\t"));
        panelParser.addParsedSubObject(createWednesdayCheckBox());
        panelParser.addParsedSubObject(new LiteralControl("<br />\r\n\t\t"));
        panelParser.addParsedSubObject(createThursdayCheckBox());
        panelParser.addParsedSubObject(new LiteralControl("<br />\r\n\t\t"));
        panelParser.addParsedSubObject(createFridayCheckBox());
        panelParser.addParsedSubObject(new LiteralControl("<br />\r\n\t\t"));
        panelParser.addParsedSubObject(createSaturdayCheckBox());
        // Closes the second column div after Saturday; the panel's content ends here.
        panelParser.addParsedSubObject(new LiteralControl("<br />\r\n\t</div>\r\n"));
        return panel;
    }

    private void addContentPanel(filtering_filtereditors_webforms_datetimedayofweekeditor_ascx t)
    {
        ((ParserAccessor) t).addParsedSubObject(createContentPanel());
        ((ParserAccessor) t).addParsedSubObject(new LiteralControl("\r\n"));
    }

    @Override
    protected void FrameworkInitialize()
    {
        // Base initialization runs first, then the panel and a newline literal are appended to
        // this control.
        super.FrameworkInitialize();
        addContentPanel(this);
    }

}
