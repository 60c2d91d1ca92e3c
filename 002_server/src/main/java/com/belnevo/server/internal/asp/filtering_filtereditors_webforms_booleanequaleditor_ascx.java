/*
 * Builds the control tree for a true/false filter editor on top of BooleanEqualEditor. When the
 * framework calls FrameworkInitialize, the base initialization runs first. A content panel is then
 * appended that holds two radio buttons, True above False, joined by literal markup. Each created
 * control is also stored in a field inherited from the base class, so the panel and both buttons
 * stay reachable through those fields once the tree is built.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.BooleanEqualEditor;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ClientContext;
import com.belnevo.sfxnet.internal.ControlContext;
import com.belnevo.sfxnet.internal.HostContext;
import com.belnevo.sfxnet.internal.LiteralControl;
import com.belnevo.sfxnet.internal.ParserAccessor;

public class filtering_filtereditors_webforms_booleanequaleditor_ascx extends BooleanEqualEditor
{

    private static boolean initialized = false;

    public static Assembly GetAssembly()
    {
        // Returns a new library object on every call rather than a cached one.
        return new BelneVo_WebForms_Data_8_Lib();
    }

    // Constructor
    public filtering_filtereditors_webforms_booleanequaleditor_ascx()
    {
        // Sets the markup path before any child controls exist; children are only added later, in
        // FrameworkInitialize.
        super.setVirtualPath("~/Filtering/FilterEditors/WebForms/BooleanEqualEditor.ascx");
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
        // Casting through Object lets this compile whatever the static type of currentHost is; if
        // the runtime object is not a HostContext, the cast throws ClassCastException.
        return (HostContext)(Object)getContext().currentHost();
    }

    /**
     * The panel is stored in clientContext before its children are made. The true radio is created
     * before the false one, so True comes first, with a line break between them. Height 46.0 and
     * width 83.0 are passed as Unit values, each with the type argument 1.
     */
    private ClientContext createContentPanel()
    {
        ClientContext panel = new ClientContext();
        clientContext = panel;
        ParserAccessor panelParser = panel;
        panel.bindPage(getOwnerPage());
        panel.setID("m_contentPanel");
        panel.setHeight(new Unit(46.0, 1));
        panel.setWidth(new Unit(83.0, 1));

        panelParser.addParsedSubObject(new LiteralControl("\r\n\t"));
        panelParser.addParsedSubObject(createTrueRadio());
        panelParser.addParsedSubObject(new LiteralControl("<br />\r\n\t"));
        panelParser.addParsedSubObject(createFalseRadio());
        panelParser.addParsedSubObject(new LiteralControl("\r\n"));
        return panel;
    }

    private RadioButton createFalseRadio()
    {
        RadioButton button;
        button = new RadioButton();
        falseRadio = button;
        button.bindPage(getOwnerPage());
        button.setID("m_falseRadio");
        button.setText("False");
        // Both buttons share the group name booleanEqual, so a browser lets only one of them be
        // selected at a time.
        button.setGroupName("booleanEqual");
        return button;
    }

    private RadioButton createTrueRadio()
    {
        RadioButton button;
        button = new RadioButton();
        trueRadio = button;
        button.bindPage(getOwnerPage());
        button.setID("m_trueRadio");
        button.setText("True");
        button.setGroupName("booleanEqual");
        return button;
    }

    private void addContentPanel(filtering_filtereditors_webforms_booleanequaleditor_ascx t)
    {
        ((ParserAccessor) t).addParsedSubObject(createContentPanel());
        ((ParserAccessor) t).addParsedSubObject(new LiteralControl("\r\n"));
    }

    /**
     * Base initialization runs before the panel and its trailing newline are added, so they come
     * after anything the base adds.
     */
    @Override
    protected void FrameworkInitialize()
    {
        super.FrameworkInitialize();
        addContentPanel(this);
    }

}
