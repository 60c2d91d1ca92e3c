/*
 * Wraps a group-membership control for month grouping and adds a merge-years check box that is
 * bound to the membership's MergeYears setting. Assigning a membership passes it to the inner
 * control, then sets the box's state and caption from it. writeScript emits the inner control's
 * client script first and then a client-side CheckButton for the box, both keyed by the same id
 * and delimiter.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.internal.UserControlBase;

public class DateTimeMonthGroupMembershipUserControl extends UserControlBase implements IClientScriptControl {
    /**
     * The position value exposed through getOrder and setOrder; the shown code never reads it
     * itself.
     */
    private int index = 0;
    protected GroupMembershipUserControl groupMembershipControl = null;
    protected CheckBox mergeYearsCheckBox = null;

    public DataField.IGroupMembership getGroupMembership() {
        return this.groupMembershipControl.getGroupMembership();
    }

    /**
     * The value must be a DateTimeDataField.MonthGroupMembership, or the cast throws. The caption
     * is reset on every assignment.
     */
    public void setGroupMembership(DataField.IGroupMembership value) {
        this.groupMembershipControl.setGroupMembership(value);
        DateTimeDataField.MonthGroupMembership monthGroupMembership = (DateTimeDataField.MonthGroupMembership) value;
        this.mergeYearsCheckBox.setChecked(monthGroupMembership.isMergeYears());
        this.mergeYearsCheckBox.setText(DataResources.getUIMonthGroupingMergeYears());
    }

    public int getOrder() {
        return this.index;
    }

    public void setOrder(int value) {
        this.index = value;
    }

    /**
     * The script variable is named from the box's client ID plus "CheckBox". The call passes the
     * client ID, the caller's id, the server ID, the delimiter and the literal 1.
     */
    public void writeScript(HtmlTextWriter w, String id, String delim) {
        ((IClientScriptControl) this.groupMembershipControl).writeScript(w, id, delim);
        w.write(com.belnevo.sfxnet.System.String.format("var {0}CheckBox = BelneVo.Ajax.CheckButton.create('{0}','{1}','{2}','{3}',{4});", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(this.mergeYearsCheckBox.getClientID()), com.belnevo.sfxnet.System.String.box(id), com.belnevo.sfxnet.System.String.box(this.mergeYearsCheckBox.getID()), com.belnevo.sfxnet.System.String.box(delim), Int32.box(1)}));
    }

    /**
     * The copy shares the source's inner control and check box instances.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
        super._shallowCopyFrom((DateTimeMonthGroupMembershipUserControl) source);
        this.index = ((DateTimeMonthGroupMembershipUserControl) source).index;
        this.groupMembershipControl = ((DateTimeMonthGroupMembershipUserControl) source).groupMembershipControl;
        this.mergeYearsCheckBox = ((DateTimeMonthGroupMembershipUserControl) source).mergeYearsCheckBox;
        return this;
    }

    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Data_8();
    }
}
