/*
 * Renders an editable list as nested writer elements and writes a client script call that builds
 * the control in the browser. render walks the items by index and writes one row per item. Each
 * row holds a check box, an edit text box, a text label and a remove-button cell whose CSS class
 * depends on the show-remove and allow-remove-last flags. writeScript passes the flags, the item
 * limit and the remove-button image URL to a client create call, so server markup and script
 * arguments must stay in step. The flags are plain fields with no validation, read by render,
 * writeScript and the copy method.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.server.internal.ClientScriptHelper;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.internal.ListControlBase;
import com.belnevo.sfxnet.internal.TextLabel;

public  class EditableCheckedListBox extends ListControlBase implements IClientScriptControl
{
  /**
   * autoPostBack, allowAdd and allowEdit only affect the arguments written by writeScript; render
   * never reads them.
   */
  private boolean m_autoPostBack = false;
  private boolean m_allowAdd = false;
  private boolean m_allowEdit = false;
  /**
   * Starts at 0, but the constructor replaces it with 3. render ignores it, and only writeScript
   * passes it on, as create argument {4}.
   */
  private int m_itemLimit = 0;
  private boolean m_showCheckBoxes = false;
  private boolean m_showRemoveButtons = false;
  private boolean m_allowRemoveLast = false;
  /**
   * render and writeScript look up the image with the literal "RedXButton.png" rather than this
   * constant, so renaming the image means changing all three places.
   */
  public static final String RED_X_BUTTON_IMAGE = "RedXButton.png";
  /**
   * Each class string carries two space-separated classes: SFXRoot and a control-specific one.
   */
  private static final String CENTER_TD_CLASS = "SFXRoot SFXEditableCheckedListBoxCenterTd";
  private static final String EDIT_TEXTBOX_CLASS = "SFXRoot SFXEditableCheckedListBoxEditTextBox";
  private static final String LABEL_CLASS = "SFXRoot SFXEditableCheckedListBoxLabel";
  private static final String LEFT_TD_CLASS = "SFXRoot SFXEditableCheckedListBoxLeftTd";
  private static final String NO_BUTTON_CLASS = "SFXRoot SFXEditableCheckedListBoxNoButton";
  private static final String NO_CHECK_CLASS = "SFXRoot SFXEditableCheckedListBoxNoCheck";
  private static final String REMOVE_BUTTON_CLASS = "SFXRoot SFXEditableCheckedListBoxRemoveButton";
  private static final String RIGHT_TD_CLASS = "SFXRoot SFXEditableCheckedListBoxRightTd";
  private static final String SELECTED_ROW_CLASS = "SFXRoot SFXEditableCheckedListBoxSelectedRow";
  private static final String TABLE_CLASS = "SFXRoot SFXEditableCheckedListBoxTable";
  private static final String UNSELECTED_ROW_CLASS = "SFXRoot SFXEditableCheckedListBoxUnSelectedRow";

  public EditableCheckedListBox()
  {
    // Goes through the setter, so a subclass overriding setItemLimit sees this call during
    // construction.
    setItemLimit(3);
  }

  public boolean getAutoPostBack()
  {
    return m_autoPostBack;
  }

  public void setAutoPostBack(boolean value)
  {
    m_autoPostBack = value;
  }

  public boolean getAllowAdd()
  {
    return m_allowAdd;
  }

  public void setAllowAdd(boolean value)
  {
    m_allowAdd = value;
  }

  public boolean getAllowEdit()
  {
    return m_allowEdit;
  }

  public void setAllowEdit(boolean value)
  {
    m_allowEdit = value;
  }

  public int getItemLimit()
  {
    return m_itemLimit;
  }

  public void setItemLimit(int value)
  {
    m_itemLimit = value;
  }

  /**
   * Order is an alias for the item limit, so setting Order to 5 also makes writeScript pass 5 as
   * the limit.
   */
  public int getOrder()
  {
    return getItemLimit();
  }

  public void setOrder(int value)
  {
    setItemLimit(value);
  }

  public boolean getShowCheckBoxes()
  {
    return m_showCheckBoxes;
  }

  public void setShowCheckBoxes(boolean value)
  {
    m_showCheckBoxes = value;
  }

  public boolean getShowRemoveButtons()
  {
    return m_showRemoveButtons;
  }

  public void setShowRemoveButtons(boolean value)
  {
    m_showRemoveButtons = value;
  }

  public boolean getAllowRemoveLast()
  {
    return m_allowRemoveLast;
  }

  public void setAllowRemoveLast(boolean value)
  {
    m_allowRemoveLast = value;
  }

  /**
   * Writes the control in one pass: wrapper attributes and three opening dk calls, then one row
   * per item, then three closing pK calls that match those openings. An empty item list yields
   * only the wrapper with no rows.
   */
  public void render(HtmlTextWriter writer)
  {
    // Numeric arguments are the writer's style, attribute and tag codes.
    if (!rk().dm())
      writer.f(13, rk().ToString());
    if (!rj().dm())
      writer.f(11, rj().ToString());
    // Builds a CSS url(...) value around the web resource URL of the red X image. It is computed
    // once and reused for every row's remove cell.
    String url = com.belnevo.sfxnet.System.String.c("url({0})", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.bi(ClientScriptHelper.GetWebResourceUrl(this.GetType(), "RedXButton.png")) });
    writer.f(27, "auto");
    writer.f(0, "White");
    writer.e(17, oV());
    writer.dk(25);
    writer.e(10, TABLE_CLASS);
    writer.dk(82);
    writer.dk(83);
    // The count is re-read on every iteration. The same index i drives the selected-row test, the
    // row index attribute and the last-row test for the remove button.
    for (int i = 0; i < qI().getCount(); i++)
    {
      String str = qI().dt(i).ToString();
      // Exactly one row gets the selected class when the selected index lies in 0..count-1; any
      // other index leaves every row unselected.
      if (i == getSelectedIndex())
        writer.e(10, SELECTED_ROW_CLASS);
      else
        writer.e(10, UNSELECTED_ROW_CLASS);
      // Each row is tagged with its zero-based position as text, e.g. "0", "1", "2" for a
      // three-item list.
      writer.e(37, Int32.ca(i).ToString());
      writer.dk(90);
      writer.e(10, LEFT_TD_CLASS);
      writer.dk(84);
      writer.pK();

      writer.e(10, CENTER_TD_CLASS);
      writer.dk(84);

      // A check box is written on every row. When check boxes are off it differs only by carrying
      // NO_CHECK_CLASS, so the row markup keeps the same shape either way.
      CheckBox cb = new CheckBox();
      if (!getShowCheckBoxes())
        cb.dg(NO_CHECK_CLASS);
      cb.h(writer);

      // The edit box and the label both carry the same item text and are written one after the
      // other in the same cell.
      TextBox tb = new TextBox();
      tb.setText(str);
      tb.dg(EDIT_TEXTBOX_CLASS);
      tb.h(writer);

      TextLabel tl = new TextLabel();
      tl.setText(str);
      tl.dg(LABEL_CLASS);
      tl.h(writer);

      writer.pK();

      writer.e(10, CENTER_TD_CLASS);
      writer.dk(84);
      // The image URL goes on the remove cell of every row, including rows that get
      // NO_BUTTON_CLASS.
      writer.f(1, url);
      // Example with three items and remove buttons on: if allowRemoveLast is false, rows 0 and 1
      // get REMOVE_BUTTON_CLASS and row 2 gets NO_BUTTON_CLASS; if it is true, all three get the
      // remove class. With remove buttons off, every row gets NO_BUTTON_CLASS.
      if ((getShowRemoveButtons()) && ((getAllowRemoveLast()) || (i < qI().getCount() - 1)))
        writer.e(10, REMOVE_BUTTON_CLASS);
      else
        writer.e(10, NO_BUTTON_CLASS);
      // This cell holds one nested element, so two pK calls follow: one for the element and one
      // for the cell.
      writer.dk(25);
      writer.pK();
      writer.pK();

      writer.e(10, RIGHT_TD_CLASS);
      writer.dk(84);
      // The right cell is empty; the second pK ends the row opened before the cells.
      writer.pK();
      writer.pK();
    }
    // These three pK calls pair with the three dk calls before the loop.
    writer.pK();
    writer.pK();
    writer.pK();
  }

  /**
   * Writes one JavaScript statement that declares a variable and assigns it the result of
   * Data.Ajax.EditableCheckedListBox.create. Placeholder {0} appears twice, as the variable name
   * and as the first quoted argument. Arguments {0} to {3} and {11} are wrapped in single quotes;
   * {4} and {5} to {10} go in unquoted.
   */
  public void writeScript(HtmlTextWriter writer, String ownerId, String scriptSrc)
  {
    String url = com.belnevo.sfxnet.System.String.c("url({0})", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.bi(ClientScriptHelper.GetWebResourceUrl(this.GetType(), "RedXButton.png")) });
    // The flag order is allowAdd, allowEdit, autoPostBack, showRemoveButtons, showCheckBoxes,
    // allowRemoveLast. The create call receives them by position, so reordering this array changes
    // which option each flag sets.
    writer.D(com.belnevo.sfxnet.System.String.c("var {0} = Data.Ajax.EditableCheckedListBox.create('{0}','{1}','{2}','{3}',{4},{5},{6},{7},{8},{9},{10},'{11}');", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.bi(oV()), com.belnevo.sfxnet.System.String.bi(ownerId), com.belnevo.sfxnet.System.String.bi(getID()), com.belnevo.sfxnet.System.String.bi(scriptSrc), Int32.ca(getItemLimit()), com.belnevo.sfxnet.System.String.bi(com.belnevo.sfxnet.System.String.bo(com.belnevo.sfxnet.System.Boolean.b(getAllowAdd()).ToString())), com.belnevo.sfxnet.System.String.bi(com.belnevo.sfxnet.System.String.bo(com.belnevo.sfxnet.System.Boolean.b(getAllowEdit()).ToString())), com.belnevo.sfxnet.System.String.bi(com.belnevo.sfxnet.System.String.bo(com.belnevo.sfxnet.System.Boolean.b(getAutoPostBack()).ToString())), com.belnevo.sfxnet.System.String.bi(com.belnevo.sfxnet.System.String.bo(com.belnevo.sfxnet.System.Boolean.b(getShowRemoveButtons()).ToString())), com.belnevo.sfxnet.System.String.bi(com.belnevo.sfxnet.System.String.bo(com.belnevo.sfxnet.System.Boolean.b(getShowCheckBoxes()).ToString())), com.belnevo.sfxnet.System.String.bi(com.belnevo.sfxnet.System.String.bo(com.belnevo.sfxnet.System.Boolean.b(getAllowRemoveLast()).ToString())), com.belnevo.sfxnet.System.String.bi(url) }));
  }

  /**
   * Copies the base state first, then all seven fields. If other is not an EditableCheckedListBox,
   * the cast throws ClassCastException.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
  {
    super._shallowCopyFrom((EditableCheckedListBox)other);
    this.m_autoPostBack = ((EditableCheckedListBox)other).m_autoPostBack;
    this.m_allowAdd = ((EditableCheckedListBox)other).m_allowAdd;
    this.m_allowEdit = ((EditableCheckedListBox)other).m_allowEdit;
    this.m_itemLimit = ((EditableCheckedListBox)other).m_itemLimit;
    this.m_showCheckBoxes = ((EditableCheckedListBox)other).m_showCheckBoxes;
    this.m_showRemoveButtons = ((EditableCheckedListBox)other).m_showRemoveButtons;
    this.m_allowRemoveLast = ((EditableCheckedListBox)other).m_allowRemoveLast;
    return this; }

  /**
   * Returns a new assembly object on each call.
   */
  public static Assembly GetAssembly() { return new BelneVo_WebForms_Data_8(); }
}
