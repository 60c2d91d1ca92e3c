/*
 * Builds the layout of one condition editor row on top of ConditionEditorContainer. The row is a
 * relatively positioned div holding a condition type drop-down, an editor container div with no
 * controls yet and a mandatory check box. FrameworkInitialize runs the base initialization and
 * then appends that div to this control. Each created control is kept in a field inherited from
 * the base class: clientIdSource, dropDown, editorPanel and mandatoryCheckBox. The absolute
 * positions of the inner elements are measured from the outer div.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.ConditionEditorContainer;
import com.belnevo.server.internal.Data.Internal.ImageTextCheckBox;
import com.belnevo.server.internal.DropDownButton;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AttributeAccessor;
import com.belnevo.sfxnet.internal.ControlContext;
import com.belnevo.sfxnet.internal.ControlReference;
import com.belnevo.sfxnet.internal.HostContext;
import com.belnevo.sfxnet.internal.LiteralControl;
import com.belnevo.sfxnet.internal.ParserAccessor;

public class filtering_filtereditors_webforms_conditioneditorcontainer_ascx extends ConditionEditorContainer
{

    private static boolean initialized = false;

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Data_8_Lib();
    }

    // Constructor
    public filtering_filtereditors_webforms_conditioneditorcontainer_ascx()
    {
        super.setVirtualPath("~/Filtering/FilterEditors/WebForms/ConditionEditorContainer.ascx");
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
        // The double cast compiles regardless of currentHost's declared type and fails with
        // ClassCastException at runtime if the object is not a HostContext.
        return (HostContext)(Object)getContext().currentHost();
    }

    /**
     * The outer div is relative and 370px wide, which makes it the reference box for the two
     * absolutely positioned children. The drop-down is not positioned, so it stays in normal flow
     * at the start of the div.
     */
    private ControlReference createContentPanel()
    {
        ControlReference panel = new ControlReference("div");
        clientIdSource = panel;
        ParserAccessor panelParser = panel;
        panel.setID("m_contentPanel");
        ((AttributeAccessor) panel).setAttribute("style", "position: relative; width: 370px");

        panelParser.addParsedSubObject(new LiteralControl("\r\n\t"));
        panelParser.addParsedSubObject(createConditionTypeDropDown());
        panelParser.addParsedSubObject(new LiteralControl("\r\n\t"));
        panelParser.addParsedSubObject(createEditorContainer());
        panelParser.addParsedSubObject(new LiteralControl("\r\n\t"));
        panelParser.addParsedSubObject(createMandatoryCheckBox());
        panelParser.addParsedSubObject(new LiteralControl("\r\n"));
        return panel;
    }

    private DropDownButton createConditionTypeDropDown()
    {
        DropDownButton list;
        list = new DropDownButton();
        // The drop-down is stored in dropDown before it is bound to the owner page and given its
        // ID.
        dropDown = list;
        list.bindPage(getOwnerPage());
        list.setID("m_dropDownConditionType");
        return list;
    }

    /**
     * The container is absolute at left 145px with width 160px, so it spans 145px to 305px of the
     * 370px row. Here it only carries a whitespace literal.
     */
    private ControlReference createEditorContainer()
    {
        ControlReference container;
        container = new ControlReference("div");
        editorPanel = container;
        ParserAccessor containerParser = container;
        container.setID("m_editorContainer");
        ((AttributeAccessor) container).setAttribute("style", "position: absolute; left: 145px;\r\n\t\ttop: 0px; width: 160px;");
        containerParser.addParsedSubObject(new LiteralControl("\r\n\t"));
        return container;
    }

    /**
     * The box is absolute at top 0 with its left edge at 350px, which is 45px past the editor
     * container's right edge at 305px and 20px short of the row's 370px edge.
     */
    private ImageTextCheckBox createMandatoryCheckBox()
    {
        ImageTextCheckBox box;
        box = new ImageTextCheckBox();
        mandatoryCheckBox = box;
        box.bindPage(getOwnerPage());
        box.setID("m_mandatoryCheckBox");
        ((AttributeAccessor) box).setAttribute("Style", "position: absolute;\r\n\t\ttop: 0px; left: 350px;");
        return box;
    }

    private void addContentPanel(filtering_filtereditors_webforms_conditioneditorcontainer_ascx t)
    {
        ((ParserAccessor) t).addParsedSubObject(createContentPanel());
        ((ParserAccessor) t).addParsedSubObject(new LiteralControl("\r\n"));
    }

    @Override
    protected void FrameworkInitialize()
    {
        super.FrameworkInitialize();
        // Runs after the base initialization, so the row and a newline literal are appended after
        // any children the base adds.
        addContentPanel(this);
    }

}
