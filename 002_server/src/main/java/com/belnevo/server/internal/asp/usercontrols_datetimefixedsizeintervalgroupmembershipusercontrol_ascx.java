/*
 * Lays out a fixed-size date/time interval editor on top of
 * DateTimeFixedSizeIntervalGroupMembershipUserControl. FrameworkInitialize runs the base
 * initialization, and then addControls appends, in order, a nested group membership control and
 * two rows. One row pairs an origin label with a date picker, and the other pairs a size label
 * with a time span editor. Each created control is kept in a field inherited from the base class.
 * The label texts are not set here.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.DateTimeFixedSizeIntervalGroupMembershipUserControl;
import com.belnevo.server.internal.Internal.UI.DateTimePicker;
import com.belnevo.server.internal.Internal.UI.TimeSpanEdit;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ControlContext;
import com.belnevo.sfxnet.internal.HostContext;
import com.belnevo.sfxnet.internal.LiteralControl;
import com.belnevo.sfxnet.internal.ParserAccessor;
import com.belnevo.sfxnet.internal.TextLabel;

public class usercontrols_datetimefixedsizeintervalgroupmembershipusercontrol_ascx extends DateTimeFixedSizeIntervalGroupMembershipUserControl
{

    private static boolean initialized = false;

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Data_8_Lib();
    }

    // Constructor
    public usercontrols_datetimefixedsizeintervalgroupmembershipusercontrol_ascx()
    {
        super.setVirtualPath("~/UserControls/DateTimeFixedSizeIntervalGroupMembershipUserControl.ascx");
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
        // Casting through Object compiles whatever currentHost returns; a host that is not a
        // HostContext causes ClassCastException here.
        return (HostContext)(Object)getContext().currentHost();
    }

    private DateTimePicker createDatePickerOrigin()
    {
        DateTimePicker picker;
        picker = new DateTimePicker();
        datePicker = picker;
        picker.bindPage(getOwnerPage());
        picker.setID("m_datePickerOrigin");
        // Width 153.0 matches the time span editor, and both inputs use tab index 1.
        picker.setWidth(new Unit(153.0, 1));
        picker.setTabIndex(1);
        return picker;
    }

    /**
     * The nested control is an instance of usercontrols_groupmembershipusercontrol_ascx and is
     * attached with attachPage rather than bindPage. It is added first in addControls, so it comes
     * before both rows.
     */
    private usercontrols_groupmembershipusercontrol_ascx createGroupMembership()
    {
        usercontrols_groupmembershipusercontrol_ascx membership;
        membership = new usercontrols_groupmembershipusercontrol_ascx();
        groupMembershipControl = membership;
        membership.attachPage(getOwnerPage());
        membership.setID("m_groupMembership");
        return membership;
    }

    private TextLabel createLabelOrigin()
    {
        TextLabel label;
        label = new TextLabel();
        // The origin and size labels are stored in originLabel and sizeLabel and get only an ID
        // here.
        originLabel = label;
        label.bindPage(getOwnerPage());
        label.setID("m_labelOrigin");
        return label;
    }

    private TextLabel createLabelSize()
    {
        TextLabel label;
        label = new TextLabel();
        sizeLabel = label;
        label.bindPage(getOwnerPage());
        label.setID("m_labelSize");
        return label;
    }

    private TimeSpanEdit createTimeSpanEditSize()
    {
        TimeSpanEdit edit;
        edit = new TimeSpanEdit();
        sizeEdit = edit;
        edit.bindPage(getOwnerPage());
        edit.setID("m_timeSpanEditUserControlSize");
        edit.setWidth(new Unit(153.0, 1));
        edit.setTabIndex(1);
        return edit;
    }

    /**
     * Each row is a 273px by 34px relative div with two absolute children. The label sits at top
     * 13px, left 9px, and the input at top 8px, left 110px, so the input's top is 5px above the
     * label's. At width 153 the input runs from 110px to 263px, leaving 10px inside the 273px row.
     */
    private void addControls(usercontrols_datetimefixedsizeintervalgroupmembershipusercontrol_ascx t)
    {
        ((ParserAccessor) t).addParsedSubObject(createGroupMembership());
        ((ParserAccessor) t).addParsedSubObject(new LiteralControl("\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));
        ((ParserAccessor) t).addParsedSubObject(createLabelOrigin());
        ((ParserAccessor) t).addParsedSubObject(new LiteralControl("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
        ((ParserAccessor) t).addParsedSubObject(createDatePickerOrigin());
        ((ParserAccessor) t).addParsedSubObject(new LiteralControl("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));
        ((ParserAccessor) t).addParsedSubObject(createLabelSize());
        ((ParserAccessor) t).addParsedSubObject(new LiteralControl("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
        ((ParserAccessor) t).addParsedSubObject(createTimeSpanEditSize());
        ((ParserAccessor) t).addParsedSubObject(new LiteralControl("\r\n    </div> \r\n</div>"));
    }

    @Override
    protected void FrameworkInitialize()
    {
        // Base initialization runs before addControls, so the group membership control and both
        // rows follow anything the base adds.
        super.FrameworkInitialize();
        addControls(this);
    }

}
