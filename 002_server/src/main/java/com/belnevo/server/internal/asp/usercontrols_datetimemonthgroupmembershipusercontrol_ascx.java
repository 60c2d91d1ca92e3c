/*
 * Builds the month grouping editor. When the framework initializes the control, it adds a group
 * membership control and then one 273px by 34px row holding a check box captioned Merge Years.
 * Both children are stored in inherited fields as they are created, so the base class can read
 * them once initialization has finished.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.DateTimeMonthGroupMembershipUserControl;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.internal.HostContext;
import com.belnevo.sfxnet.internal.PageContext;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LiteralText;

public class usercontrols_datetimemonthgroupmembershipusercontrol_ascx extends DateTimeMonthGroupMembershipUserControl {
    /**
     * One flag is shared by all instances. It becomes true on the first construction and is never
     * reset.
     */
    private static boolean initialized = false;
    
    public usercontrols_datetimemonthgroupmembershipusercontrol_ascx() {
        super.setAppRelativeVirtualPath("~/UserControls/DateTimeMonthGroupMembershipUserControl.ascx");
        if (!initialized) {
            initialized = true;
        }
    }
    
    protected HostContext getHostContext() {
        return getContext().getHostContext();
    }
    
    protected PageContext getPageContext() {
        // The double cast through Object forces the result to PageContext; any other runtime type
        // throws ClassCastException.
        return (PageContext) (Object) getContext().getPageContext();
    }
    
    /**
     * This child is set up with initializeAsUserControl because it is a user control, not a
     * skinned web control.
     */
    private usercontrols_groupmembershipusercontrol_ascx createGroupMembership() {
        usercontrols_groupmembershipusercontrol_ascx ctrl = new usercontrols_groupmembershipusercontrol_ascx();
        this.groupMembershipControl = ctrl;
        ctrl.initializeAsUserControl(this.getPage());
        ctrl.setID("m_groupMembership");
        return ctrl;
    }
    
    /**
     * The caption is a fixed English literal, so it does not vary per request or per user.
     */
    private CheckBox createMergeYearsCheckBox() {
        CheckBox ctrl = new CheckBox();
        this.mergeYearsCheckBox = ctrl;
        ctrl.applyStyleSheetSkin(this.getPage());
        ctrl.setID("m_mergeYearsCheckBox");
        ctrl.setText("Merge Years");
        return ctrl;
    }
    
    /**
     * The group membership control is output first. The single row follows, with the check box
     * positioned at top 8px, left 7px inside it.
     */
    private void renderLayout(usercontrols_datetimemonthgroupmembershipusercontrol_ascx container) {
        ((ControlContainer)container).addParsedSubObject(this.createGroupMembership());
        ((ControlContainer)container).addParsedSubObject(new LiteralText("\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:8px; left:7px;\"> \r\n        "));
        ((ControlContainer)container).addParsedSubObject(this.createMergeYearsCheckBox());
        ((ControlContainer)container).addParsedSubObject(new LiteralText("\r\n    </div>\r\n</div>\r\n"));
    }
    
    @Override
    protected void FrameworkInitialize() {
        // The children are added only after the base initialization has returned.
        super.FrameworkInitialize();
        renderLayout(this);
    }
    
    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Data_8_Lib();
    }
}
