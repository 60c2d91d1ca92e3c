/*
 * Builds the fixed control tree of a time-span interval group membership user control and stores
 * each created child in a field inherited from its base class. FrameworkInitialize runs the base
 * initialization and then buildControlTree, which appends literal markup and controls in one fixed
 * sequence, so that sequence is the order of the rendered page. The tree is a stack of 273px by
 * 34px rows: origin label and editor, a positioned interval container, group title label and text
 * box, group size label and size editor, a centred range label, and a delete button. GetAssembly
 * names the assembly with the _Lib suffix that TypeResolver tries first.
 */
package com.belnevo.server.internal.asp;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8_Lib;
import com.belnevo.server.internal.Data.Internal.TimeSpanVariableSizeIntervalGroupMembershipUserControl;
import com.belnevo.server.internal.Internal.UI.TimeSpanEdit;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Button;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.AttributeSettable;
import com.belnevo.sfxnet.internal.ChildControlContainer;
import com.belnevo.sfxnet.internal.ControlReference;
import com.belnevo.sfxnet.internal.LiteralText;
import com.belnevo.sfxnet.internal.PageContext;
import com.belnevo.sfxnet.internal.RequestContext;
import com.belnevo.sfxnet.internal.TextLabel;

public class usercontrols_timespanvariablesizeintervalgroupmembershipusercontrol_ascx extends TimeSpanVariableSizeIntervalGroupMembershipUserControl
{
  /**
   * Static, so every instance shares it; the first construction sets it and it stays true for the
   * life of the class.
   */
  private static boolean initialized = false;

  public usercontrols_timespanvariablesizeintervalgroupmembershipusercontrol_ascx()
  {
    super.cV("~/UserControls/TimeSpanVariableSizeIntervalGroupMembershipUserControl.ascx");
    if (!initialized)
      initialized = true;
  }

  protected PageContext getPageContext()
  {
    return getContext().nn();
  }

  protected RequestContext getRequestContext()
  {
    // The cast goes through Object, so the compiler needs no relation between the returned type
    // and RequestContext; a mismatch only shows at run time as a ClassCastException.
    return ((RequestContext)(Object)getContext().nq());
  }

  /**
   * Each create method keeps the same order: construct, store in the inherited field, then
   * configure. The field therefore already holds the control while it is being set up and after it
   * joins the tree.
   */
  private Button createActionButton()
  {
    Button button = new Button();
    this.actionButton = button;
    button.b(oX());
    button.setID("m_buttonDelete");
    button.setText("Delete interval");
    button.c(new Unit(153.0D, 1));
    button.cW("return false;");
    return button;
  }

  private ControlReference createIntervalContainer()
  {
    // A plain div rather than a web control, with only an ID and an inline absolute position 9px
    // from the left; the literal before it opens a relative row, so that offset is measured from
    // that row.
    ControlReference container = new ControlReference("div");
    this.controls = container;
    container.setID("m_intervalEditContainer");
    ((AttributeSettable)container).J("style", "position:absolute; left:9px;");
    return container;
  }

  private TextLabel createGroupSizeLabel()
  {
    TextLabel label = new TextLabel();
    this.groupSizeLabel = label;
    label.b(oX());
    label.setID("m_labelGroupSize");
    return label;
  }

  private TextLabel createGroupTitleLabel()
  {
    TextLabel label = new TextLabel();
    this.groupTitleLabel = label;
    label.b(oX());
    label.setID("m_labelGroupTitle");
    return label;
  }

  private TextLabel createRangeLabel()
  {
    TextLabel label = new TextLabel();
    this.rangeLabel = label;
    label.b(oX());
    label.setID("m_labelIntervalRange");
    // Uses the same 153 width value as the button, the text box and both time-span editors, so the
    // centred range text lines up with the other controls in the column at left:110px.
    label.c(new Unit(153.0D, 1));
    ((AttributeSettable)label).J("style", "text-align:center");
    return label;
  }

  private TextLabel createOriginLabel()
  {
    TextLabel label = new TextLabel();
    this.originLabel = label;
    label.b(oX());
    label.setID("m_labelOrigin");
    return label;
  }

  private TextBox createTitleTextBox()
  {
    TextBox textBox = new TextBox();
    this.titleTextBox = textBox;
    textBox.b(oX());
    textBox.setID("m_textBoxGroupTitle");
    textBox.c(new Unit(153.0D, 1));
    // The group title box is created disabled, as is the size editor; the origin editor is the
    // only time-span editor left enabled.
    textBox.setEnabled(false);
    return textBox;
  }

  private TimeSpanEdit createOriginEdit()
  {
    TimeSpanEdit edit = new TimeSpanEdit();
    this.originEdit = edit;
    edit.b(oX());
    edit.setID("m_timeSpanEditUserControlOrigin");
    edit.c(new Unit(153.0D, 1));
    edit.V(1);
    return edit;
  }

  private TimeSpanEdit createSizeEdit()
  {
    TimeSpanEdit edit = new TimeSpanEdit();
    this.sizeEdit = edit;
    edit.b(oX());
    edit.setID("m_timeSpanEditUserControlSize");
    edit.c(new Unit(153.0D, 1));
    edit.setEnabled(false);
    edit.V(1);
    return edit;
  }

  /**
   * FrameworkInitialize passes this as the parameter, and the calls run in page order. Each
   * LiteralText closes the divs opened by the one before it and opens the next wrapper. Adding or
   * removing a control therefore means editing the neighbouring literals so that the markup stays
   * balanced.
   */
  private void buildControlTree(usercontrols_timespanvariablesizeintervalgroupmembershipusercontrol_ascx __ctrl)
  {
    ((ChildControlContainer)__ctrl).ae(new LiteralText("\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));
    ((ChildControlContainer)__ctrl).ae(createOriginLabel());
    ((ChildControlContainer)__ctrl).ae(new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
    ((ChildControlContainer)__ctrl).ae(createOriginEdit());
    ((ChildControlContainer)__ctrl).ae(new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    "));
    ((ChildControlContainer)__ctrl).ae(createIntervalContainer());
    ((ChildControlContainer)__ctrl).ae(new LiteralText("\r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));
    ((ChildControlContainer)__ctrl).ae(createGroupTitleLabel());
    ((ChildControlContainer)__ctrl).ae(new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
    ((ChildControlContainer)__ctrl).ae(createTitleTextBox());
    ((ChildControlContainer)__ctrl).ae(new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:13px; left:9px;\">\r\n        "));
    ((ChildControlContainer)__ctrl).ae(createGroupSizeLabel());
    ((ChildControlContainer)__ctrl).ae(new LiteralText("\r\n    </div>\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
    ((ChildControlContainer)__ctrl).ae(createSizeEdit());
    ((ChildControlContainer)__ctrl).ae(new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
    ((ChildControlContainer)__ctrl).ae(createRangeLabel());
    ((ChildControlContainer)__ctrl).ae(new LiteralText("\r\n    </div> \r\n</div>\r\n<div style=\"position:relative; width:273px;height:34px;\">\r\n    <div style=\"position:absolute; top:8px; left:110px;\">\r\n        "));
    ((ChildControlContainer)__ctrl).ae(createActionButton());
    ((ChildControlContainer)__ctrl).ae(new LiteralText("\r\n    </div> \r\n</div>"));
  }

  @Override
  protected void FrameworkInitialize()
  {
    // Base initialization comes first and buildControlTree second; this class fills the inherited
    // control fields only during this call.
    super.FrameworkInitialize();
    buildControlTree(this);
  }

  public static Assembly GetAssembly()
  {
    // Returns a new object on each call; it names the _Lib assembly, while the data classes here
    // return the one without the suffix.
    return new BelneVo_WebForms_Data_8_Lib();
  }
}
