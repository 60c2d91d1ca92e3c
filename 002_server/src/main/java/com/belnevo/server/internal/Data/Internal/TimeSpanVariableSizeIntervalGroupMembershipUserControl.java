/*
 * Edits one interval of a variable-size time-span grouping. setGroupMembership casts the
 * membership to that grouping type and fills the origin, title and size controls from it. It then
 * creates or reuses a nested interval editor and sets the range label. buildRangeText starts at
 * the origin and walks the intervals up to the one the nested editor has selected, producing a
 * "start - end" text. writeScript emits the child edits' client scripts and then creation lines
 * for the title box and the action button, so setGroupMembership must run before it.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.TimeSpanDataField;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.server.internal.Internal.UI.TimeSpanEdit;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Button;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.ControlReference;
import com.belnevo.sfxnet.internal.TextLabel;
import com.belnevo.sfxnet.internal.UserControlBase;

public class TimeSpanVariableSizeIntervalGroupMembershipUserControl extends UserControlBase implements IClientScriptControl {

    /**
     * Backs getOrder and setOrder, and is copied by _shallowCopyFrom.
     */
    private int intervalIndex = 0;
    public int getOrder() {
        return intervalIndex;
    }
    public void setOrder(int value) {
        intervalIndex = value;
    }

    /**
     * Its client and server IDs go into the ButtonControl script line, so it must be set before
     * writeScript runs.
     */
    protected Button actionButton = null;

    private DataField.IGroupMembership groupMembership = null;
    public DataField.IGroupMembership getGroupMembership() {
        return groupMembership;
    }
    /**
     * The value must be a TimeSpanDataField.VariableSizeIntervalGrouping, or the cast throws
     * ClassCastException. The labels, text box and edits must already be set. The first call adds
     * an IntervalEditUserControl to controls; later calls reuse it.
     */
    public void setGroupMembership(DataField.IGroupMembership value) {
        groupMembership = value;

        TimeSpanDataField.VariableSizeIntervalGrouping grouping = (TimeSpanDataField.VariableSizeIntervalGrouping)value;

        originLabel.setText(DataResources.getUIGroupingOrigin());
        originEdit.setValue((TimeSpan)grouping.getOrigin());
        groupTitleLabel.setText(DataResources.getUIGroupingGroupTitle());
        groupSizeLabel.setText(DataResources.getUIGroupingSize());

        // A null or empty display format falls back to "h:m:s" for both edits, so origin and size
        // are always shown in the same format.
        if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(grouping.getDisplayFormat())) {
            originEdit.setFormat(grouping.getDisplayFormat());
            sizeEdit.setFormat(grouping.getDisplayFormat());
        }
        else {
            originEdit.setFormat("h:m:s");
            sizeEdit.setFormat("h:m:s");
        }

        // The index must lie in the range [0, count). With three intervals, an index of -1 or 3
        // skips this block, leaving the title box and size edit with their previous text, value
        // and enabled state.
        if (grouping.getSelectedInterval() >= 0 && grouping.getSelectedInterval() < grouping.getIntervals().getCount()) {
            titleTextBox.setText(((DataField.IntervalDefinition)grouping.getIntervals().get(grouping.getSelectedInterval())).getTitle());
            sizeEdit.setValue((TimeSpan)((DataField.IntervalDefinition)grouping.getIntervals().get(grouping.getSelectedInterval())).getSize());

            titleTextBox.setEnabled(true);
            sizeEdit.setEnabled(true);
        }

        // The editor is added to controls only once, so repeated calls update the same child and
        // do not stack duplicates.
        boolean isNewEditor = m_intervalEditor == null;
        IntervalEditUserControl<TimeSpan, TimeSpan> innerEditor = isNewEditor ? new IntervalEditUserControl<TimeSpan, TimeSpan>() : m_intervalEditor;
        innerEditor.setSizeGrouping(grouping);
        innerEditor.setWidth(Unit.pixels(263));
        innerEditor.setHeight(Unit.pixels(30));
        innerEditor.setID("m_intervalEditUserControl");
        m_intervalEditor = innerEditor;
        if (isNewEditor) {
            controls.getControls().Add(m_intervalEditor);
        }

        // This must come after m_intervalEditor is assigned, because buildRangeText reads the
        // grouping through it.
        rangeLabel.setText(buildRangeText());
    }

    /**
     * The container that the nested interval editor is added to on the first setGroupMembership
     * call.
     */
    protected ControlReference controls = null;

    /**
     * Stays null until setGroupMembership runs; buildRangeText and writeScript both dereference
     * it.
     */
    private IntervalEditUserControl<TimeSpan, TimeSpan> m_intervalEditor = null;
    protected TextLabel groupSizeLabel = null;

    protected TextLabel groupTitleLabel = null;
    protected TextLabel rangeLabel = null;
    protected TextLabel originLabel = null;
    protected TextBox titleTextBox = null;
    protected TimeSpanEdit originEdit = null;
    protected TimeSpanEdit sizeEdit = null;

    /**
     * Start with origin 1:00 and sizes 0:30, 0:45 and 1:00, with selected index 1. When j is 0 the
     * start moves to 1:30; when j is 1 the end is set to 1:30 + 0:45 = 2:15. The result is "1:30 -
     * 2:15", each part formatted by the grouping's data field. If the selected index matches no
     * interval, the start becomes the origin plus all sizes and the end stays a new TimeSpan. The
     * index comes from the nested editor, not from the grouping's getSelectedInterval.
     */
    private String buildRangeText() {
        TimeSpan firstTime = ((TimeSpan)m_intervalEditor.getSizeGrouping().getOrigin()).copy();
        TimeSpan secondTime = new TimeSpan().copy();

        // Sum the interval sizes up to the selected interval to get its start and end.
        int j = 0;
        IEnumerator enumerator = ((IEnumerable)m_intervalEditor.getSizeGrouping().getIntervals()).getEnumerator();
        while (enumerator.moveNext()) {
            DataField.IntervalDefinition definition = (DataField.IntervalDefinition)enumerator.getCurrent();
            if ((j++) == m_intervalEditor.getSelectedIndex()) {
                secondTime.set(TimeSpan.add(firstTime.copy(), ((TimeSpan)definition.getSize()).copy()));
                break;
            }

            firstTime.set(TimeSpan.add(firstTime.copy(), ((TimeSpan)definition.getSize()).copy()));
        }

        return com.belnevo.sfxnet.System.String.format("{0} - {1}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(m_intervalEditor.getSizeGrouping().getDataField().formatValue(firstTime.copy())), com.belnevo.sfxnet.System.String.box(m_intervalEditor.getSizeGrouping().getDataField().formatValue(secondTime.copy())) });
    }

    /**
     * The casts throw ClassCastException if an edit does not implement IClientScriptControl. The
     * child scripts are written before the two creation lines below.
     */
    @Override
    public void writeScript(HtmlTextWriter writer, String scriptPath, String stylePath) {
        ((IClientScriptControl)originEdit).writeScript(writer, scriptPath, stylePath);
        ((IClientScriptControl)sizeEdit).writeScript(writer, scriptPath, stylePath);
        ((IClientScriptControl)m_intervalEditor).writeScript(writer, scriptPath, stylePath);

        // The client ID fills both the variable-name prefix and the first argument. A client ID of
        // "t1" gives "var t1TextBox = BelneVo.Ajax.TextBox.create('t1',…,1);".
        writer.writeLine(com.belnevo.sfxnet.System.String.format("var {0}TextBox = BelneVo.Ajax.TextBox.create('{0}','{1}','{2}','{3}',{4});", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(titleTextBox.getClientID()), com.belnevo.sfxnet.System.String.box(scriptPath), com.belnevo.sfxnet.System.String.box(titleTextBox.getID()), com.belnevo.sfxnet.System.String.box(stylePath), Int32.box(1) }));
        writer.writeLine(com.belnevo.sfxnet.System.String.format("var {0}ButtonControl = BelneVo.Ajax.ButtonControl.create('{0}','{1}','{2}','{3}',{4});", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(actionButton.getClientID()), com.belnevo.sfxnet.System.String.box(scriptPath), com.belnevo.sfxnet.System.String.box(actionButton.getID()), com.belnevo.sfxnet.System.String.box(stylePath), Int32.box(1) }));
    }


    public static Assembly GetAssembly() {
        Assembly assembly = new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
        return assembly;
    }

    /**
     * Copies every field reference from value, so both controls then share the same child controls
     * and nested editor. A value of another type throws ClassCastException.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value) {
        super._shallowCopyFrom((TimeSpanVariableSizeIntervalGroupMembershipUserControl)value);
        this.intervalIndex = ((TimeSpanVariableSizeIntervalGroupMembershipUserControl)value).intervalIndex;
        this.actionButton = ((TimeSpanVariableSizeIntervalGroupMembershipUserControl)value).actionButton;
        this.groupMembership = ((TimeSpanVariableSizeIntervalGroupMembershipUserControl)value).groupMembership;
        this.controls = ((TimeSpanVariableSizeIntervalGroupMembershipUserControl)value).controls;
        this.m_intervalEditor = ((TimeSpanVariableSizeIntervalGroupMembershipUserControl)value).m_intervalEditor;
        this.groupSizeLabel = ((TimeSpanVariableSizeIntervalGroupMembershipUserControl)value).groupSizeLabel;
        this.groupTitleLabel = ((TimeSpanVariableSizeIntervalGroupMembershipUserControl)value).groupTitleLabel;
        this.rangeLabel = ((TimeSpanVariableSizeIntervalGroupMembershipUserControl)value).rangeLabel;
        this.originLabel = ((TimeSpanVariableSizeIntervalGroupMembershipUserControl)value).originLabel;
        this.titleTextBox = ((TimeSpanVariableSizeIntervalGroupMembershipUserControl)value).titleTextBox;
        this.originEdit = ((TimeSpanVariableSizeIntervalGroupMembershipUserControl)value).originEdit;
        this.sizeEdit = ((TimeSpanVariableSizeIntervalGroupMembershipUserControl)value).sizeEdit;
        return this;
    }
}
