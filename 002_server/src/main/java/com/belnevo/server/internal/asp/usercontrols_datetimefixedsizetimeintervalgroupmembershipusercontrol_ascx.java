/*
 * Builds the fixed-size time interval editor. When the framework initializes the control, it adds
 * a group membership control and then two 273px by 34px rows. The first row pairs an origin label
 * with a date picker, and the second pairs a size label with a time span editor. Each create
 * method stores its child in an inherited field before renderLayout adds it, so base class code
 * can reach every control through those fields once FrameworkInitialize has run.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.DateTimeFixedSizeTimeIntervalGroupMembershipUserControl;
import com.belnevo.server.internal.Internal.UI.DateTimePicker;
import com.belnevo.server.internal.Internal.UI.TimeSpanEdit;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.HostContext;
import com.belnevo.sfxnet.internal.PageContext;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.TextLabel;

public class usercontrols_datetimefixedsizetimeintervalgroupmembershipusercontrol_ascx extends DateTimeFixedSizeTimeIntervalGroupMembershipUserControl {
    /**
     * One flag is shared by all instances. The constructor sets it to true on the first
     * construction, and later constructions leave it unchanged.
     */
    private static boolean initialized = false;
    
    public usercontrols_datetimefixedsizetimeintervalgroupmembershipusercontrol_ascx() {
        // This fixed literal is the app-relative path of the control's markup, so every instance
        // reports the same path.
        super.setAppRelativeVirtualPath("~/UserControls/DateTimeFixedSizeTimeIntervalGroupMembershipUserControl.ascx");
        if (!initialized) {
            initialized = true;
        }
    }
    
    protected HostContext getHostContext() {
        return getContext().getHostContext();
    }
    
    protected PageContext getPageContext() {
        // The double cast through Object forces the result to PageContext whatever static type the
        // getter returns; a runtime object of another type throws ClassCastException here.
        return (PageContext) (Object) getContext().getPageContext();
    }
    
    /**
     * The picker goes into the inherited datePicker field before it is configured, so the field
     * and the child added to the tree are the same object.
     */
    private DateTimePicker createOriginPicker() {
        DateTimePicker ctrl = new DateTimePicker();
        this.datePicker = ctrl;
        ctrl.applyStyleSheetSkin(this.getPage());
        ctrl.setID("m_datePickerOrigin");
        ctrl.setWidth(new Unit(153.0, 1));
        ctrl.setMode(1);
        return ctrl;
    }
    
    /**
     * The group membership child is set up with initializeAsUserControl rather than a skin call,
     * because it is itself a user control and not a plain web control.
     */
    private usercontrols_groupmembershipusercontrol_ascx createGroupMembership() {
        usercontrols_groupmembershipusercontrol_ascx ctrl = new usercontrols_groupmembershipusercontrol_ascx();
        this.groupMembershipControl = ctrl;
        ctrl.initializeAsUserControl(this.getPage());
        ctrl.setID("m_groupMembership");
        return ctrl;
    }
    
    private TextLabel createOriginLabel() {
        TextLabel ctrl = new TextLabel();
        this.originLabel = ctrl;
        ctrl.applyStyleSheetSkin(this.getPage());
        ctrl.setID("m_labelOrigin");
        return ctrl;
    }
    
    private TextLabel createSizeLabel() {
        TextLabel ctrl = new TextLabel();
        this.sizeLabel = ctrl;
        ctrl.applyStyleSheetSkin(this.getPage());
        ctrl.setID("m_labelSize");
        return ctrl;
    }
    
    /**
     * The size editor gets the same width and mode as the origin picker, so both inputs in the
     * right-hand column match.
     */
    private TimeSpanEdit createSizeEditor() {
        TimeSpanEdit ctrl = new TimeSpanEdit();
        this.sizeEdit = ctrl;
        ctrl.applyStyleSheetSkin(this.getPage());
        ctrl.setID("m_timeSpanEditUserControlSize");
        ctrl.setWidth(new Unit(153.0, 1));
        ctrl.setMode(1);
        return ctrl;
    }
    
    /**
     * Children are added in output order: the group membership control first, then the two rows.
     * In each row the label sits at top 13px, left 9px and the input at top 8px, left 110px, so
     * each label lies 5px lower than the input beside it. Only this is ever passed as container,
     * so the fields set by the create methods belong to the same object that receives the
     * children.
     */
    private void renderLayout(usercontrols_datetimefixedsizetimeintervalgroupmembershipusercontrol_ascx container) {
        ((ControlContainer)container).addParsedSubObject(this.createGroupMembership());
        ((ControlContainer)container).addParsedSubObject(new LiteralText("\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));
        ((ControlContainer)container).addParsedSubObject(this.createOriginLabel());
        ((ControlContainer)container).addParsedSubObject(new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
        ((ControlContainer)container).addParsedSubObject(this.createOriginPicker());
        ((ControlContainer)container).addParsedSubObject(new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));
        ((ControlContainer)container).addParsedSubObject(this.createSizeLabel());
        ((ControlContainer)container).addParsedSubObject(new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
        ((ControlContainer)container).addParsedSubObject(this.createSizeEditor());
        ((ControlContainer)container).addParsedSubObject(new LiteralText("\r\n    </div> \r\n</div>\r\n"));
    }
    
    @Override
    protected void FrameworkInitialize() {
        // Base initialization runs first, and then the child tree is built. Each call adds a fresh
        // set of children and replaces the stored fields.
        super.FrameworkInitialize();
        renderLayout(this);
    }
    
    public static Assembly GetAssembly() {
        // Each call returns a new library object rather than a cached one.
        return new BelneVo_WebForms_Data_8_Lib();
    }
}
