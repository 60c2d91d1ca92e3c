/*
 * Builds the variable-size interval editor as six stacked 273px by 34px rows. The rows hold, in
 * order: an origin label and date picker; an empty div container for interval editing; a group
 * title label and text box; a group size label and time span editor; a centered interval range
 * label; and a Delete interval button. Each create method stores its child in an inherited field
 * before renderLayout adds it, so base class code can reach every control through those fields.
 * The title box and size editor start disabled.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.DateTimeVariableSizeIntervalGroupMembershipUserControl;
import com.belnevo.server.internal.Internal.UI.DateTimePicker;
import com.belnevo.server.internal.Internal.UI.TimeSpanEdit;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Button;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.HostContext;
import com.belnevo.sfxnet.internal.PageContext;
import com.belnevo.sfxnet.internal.ControlReference;
import com.belnevo.sfxnet.internal.AttributeAccessor;
import com.belnevo.sfxnet.internal.ControlContainer;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.TextLabel;

public class usercontrols_datetimevariablesizeintervalgroupmembershipusercontrol_ascx extends DateTimeVariableSizeIntervalGroupMembershipUserControl {
    /**
     * One flag is shared by all instances. The constructor sets it on the first construction only.
     */
    private static boolean initialized = false;
    
    public usercontrols_datetimevariablesizeintervalgroupmembershipusercontrol_ascx() {
        super.setAppRelativeVirtualPath("~/UserControls/DateTimeVariableSizeIntervalGroupMembershipUserControl.ascx");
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
     * The onclick script returns false, which in a browser cancels the button's default submit. A
     * click therefore does not post the form back through the normal submit path.
     */
    private Button createDeleteButton() {
        Button ctrl = new Button();
        this.deleteButton = ctrl;
        ctrl.applyStyleSheetSkin(this.getPage());
        ctrl.setID("m_buttonDelete");
        ctrl.setText("Delete interval");
        ctrl.setWidth(new Unit(153.0, 1));
        ctrl.setOnClientClick("return false;");
        return ctrl;
    }
    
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
     * This is a bare div element, not a web control, so it gets no skin. Its inline style sets
     * left 9px but no top, so it keeps its normal vertical place inside the relative row.
     */
    private ControlReference createIntervalContainer() {
        ControlReference ctrl = new ControlReference("div");
        this.intervalContainer = ctrl;
        ctrl.setID("m_intervalEditContainer");
        ((AttributeAccessor)ctrl).setAttribute("style", "position:absolute; left:9px;");
        return ctrl;
    }
    
    private TextLabel createGroupSizeLabel() {
        TextLabel ctrl = new TextLabel();
        this.groupSizeLabel = ctrl;
        ctrl.applyStyleSheetSkin(this.getPage());
        ctrl.setID("m_labelGroupSize");
        return ctrl;
    }
    
    private TextLabel createGroupTitleLabel() {
        TextLabel ctrl = new TextLabel();
        this.groupTitleLabel = ctrl;
        ctrl.applyStyleSheetSkin(this.getPage());
        ctrl.setID("m_labelGroupTitle");
        return ctrl;
    }
    
    /**
     * The width is set through the typed setter, while centering comes from a raw style attribute
     * holding only text-align:center.
     */
    private TextLabel createIntervalRangeLabel() {
        TextLabel ctrl = new TextLabel();
        this.rangeLabel = ctrl;
        ctrl.applyStyleSheetSkin(this.getPage());
        ctrl.setID("m_labelIntervalRange");
        ctrl.setWidth(new Unit(264.0, 1));
        ((AttributeAccessor)ctrl).setAttribute("style", "text-align:center");
        return ctrl;
    }
    
    private TextLabel createOriginLabel() {
        TextLabel ctrl = new TextLabel();
        this.originLabel = ctrl;
        ctrl.applyStyleSheetSkin(this.getPage());
        ctrl.setID("m_labelOrigin");
        return ctrl;
    }
    
    /**
     * The text box starts disabled, so the title cannot be typed until other code enables it.
     */
    private TextBox createGroupTitleTextBox() {
        TextBox ctrl = new TextBox();
        this.titleTextBox = ctrl;
        ctrl.applyStyleSheetSkin(this.getPage());
        ctrl.setID("m_textBoxGroupTitle");
        ctrl.setWidth(new Unit(153.0, 1));
        ctrl.setEnabled(false);
        return ctrl;
    }
    
    /**
     * Like the title box, the size editor starts disabled. Its width and mode match the origin
     * picker in the same column.
     */
    private TimeSpanEdit createSizeEditor() {
        TimeSpanEdit ctrl = new TimeSpanEdit();
        this.sizeEdit = ctrl;
        ctrl.applyStyleSheetSkin(this.getPage());
        ctrl.setID("m_timeSpanEditUserControlSize");
        ctrl.setWidth(new Unit(153.0, 1));
        ctrl.setEnabled(false);
        ctrl.setMode(1);
        return ctrl;
    }
    
    /**
     * The row order here is the output order. Row one places the label at top 13px, left 9px and
     * the picker at top 8px, left 110px. Row two wraps the interval container directly, with no
     * inner positioned div. Rows three and four repeat the first row's label and input offsets.
     * Row five puts the range label at top 8px, left 9px. Row six puts the button at top 8px, left
     * 110px, in the same column as the inputs above. The last literal ends at the closing div with
     * no trailing line break.
     */
    private void renderLayout(usercontrols_datetimevariablesizeintervalgroupmembershipusercontrol_ascx container) {
        ((ControlContainer)container).addParsedSubObject(new LiteralText("\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));
        ((ControlContainer)container).addParsedSubObject(this.createOriginLabel());
        ((ControlContainer)container).addParsedSubObject(new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
        ((ControlContainer)container).addParsedSubObject(this.createOriginPicker());
        ((ControlContainer)container).addParsedSubObject(new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    "));
        ((ControlContainer)container).addParsedSubObject(this.createIntervalContainer());
        ((ControlContainer)container).addParsedSubObject(new LiteralText("\r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));
        ((ControlContainer)container).addParsedSubObject(this.createGroupTitleLabel());
        ((ControlContainer)container).addParsedSubObject(new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
        ((ControlContainer)container).addParsedSubObject(this.createGroupTitleTextBox());
        ((ControlContainer)container).addParsedSubObject(new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));
        ((ControlContainer)container).addParsedSubObject(this.createGroupSizeLabel());
        ((ControlContainer)container).addParsedSubObject(new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
        ((ControlContainer)container).addParsedSubObject(this.createSizeEditor());
        ((ControlContainer)container).addParsedSubObject(new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:8px; left:9px;\">\r\n        "));
        ((ControlContainer)container).addParsedSubObject(this.createIntervalRangeLabel());
        ((ControlContainer)container).addParsedSubObject(new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
        ((ControlContainer)container).addParsedSubObject(this.createDeleteButton());
        ((ControlContainer)container).addParsedSubObject(new LiteralText("\r\n    </div> \r\n</div>"));
    }
    
    @Override
    protected void FrameworkInitialize() {
        // The base initialization runs first. Each later call would add another full set of
        // children and replace the stored fields.
        super.FrameworkInitialize();
        renderLayout(this);
    }
    
    public static Assembly GetAssembly() {
        // Each call returns a new library object rather than a shared one.
        return new BelneVo_WebForms_Data_8_Lib();
    }
}
