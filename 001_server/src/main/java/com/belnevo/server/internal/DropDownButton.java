package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.UI.DropDownButtonBase;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.WebControl2;
import com.belnevo.sfxnet.internal.Table;
import com.belnevo.sfxnet.internal.TableCell;
import com.belnevo.sfxnet.internal.TableRow;

/**
 * The DropDownButton control.
 */
public class DropDownButton extends DropDownButtonBase {

    /**
     * Kept as a single instance for the control's lifetime. getSize returns this same object, and
     * setSize and _shallowCopyFrom copy values into it rather than replacing it.
     */
    private Size size = new Size();
    private String imageUrl = null;
    private int itemsPerRow = 0;
    private ListItem selectedItem = null;
    private List<ListItem> items = null;
    private boolean autoPostBack = false;
    private int alignment = 0;

    /**
     * Initializes a new instance of the DropDownButton class.
     */
    public DropDownButton() {
        // The field starts at 0, but every new control starts with one item per row.
        this.setItemsPerRow(1);
    }

    /**
     * Gets or sets the size of an image.
     * 
     * <value>The size of an image.</value>
     */
    public Size getSize() {
        return this.size;
    }

    public void setSize(Size size) {
        // Only the values are taken from the argument, so the caller's Size is not stored and
        // later changes to it do not reach the control.
        this.size.copyFrom(size);
    }

    /**
     * Gets or sets the URL of an image to display.
     * 
     * <value>The URL of an image to display.</value>
     */
    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String value) {
        this.imageUrl = value;
    }

    /**
     * Gets a collection of ListItem objects to display in the grid part of the
     * control.
     * 
     * <value>A collection of ListItem objects to display in the grid part of 
     * the control</value>
     */
    public List<ListItem> getItems() {
        // Created on first access, so getItems never returns null. getSelectedIndex and
        // renderValue read the field directly to avoid creating an empty list.
        if (null == this.items) {
            this.items = new List<ListItem>();
        }

        return this.items;
    }

    /**
     * Gets or sets a number of items per a row in the grid part of the control.
     * 
     * <value>A number of items per a row in the grid part of the control.</value>
     */
    public int getItemsPerRow() {
        return this.itemsPerRow;
    }

    public void setItemsPerRow(int value) {
        this.itemsPerRow = value;
    }

    /**
     * Gets or sets the index of the currently selected item in the collection of items of 
     * the DropDownButton control.
     *
     * <value>The index of the currently selected item. A value of negative one (-1) indicates 
     * no selection, or that the selection is cleared.</value>
     *
     */
    public int getSelectedIndex() {
        // Returns -1 while the item list has never been created, whatever selectedItem holds.
        int result = -1;
        if (null == this.items) {
            result = -1;
        } else {
            // The field was checked directly so that reading the index never creates the list as a
            // side effect.
            result = this.getItems().indexOf(this.getSelectedItem());
        }
        return result;
    }

    public void setSelectedIndex(int value) {
        // The value must be an index into getItems(), or -1 to clear the selection. Otherwise, if
        // the list does not exist yet, it is created empty first.
        if (value == -1) {
            this.setSelectedItem(null);
            return;
        }
        this.setSelectedItem((ListItem) this.getItems().get(value));
    }

    /**
     * Gets the item that is currently selected in the control.
     *
     * <value>The item that is selected, or null if no item is selected.</value>
     *
     */
    public ListItem getSelectedItem() {
        return this.selectedItem;
    }

    public void setSelectedItem(ListItem value) {
        this.selectedItem = value;
    }

    /**
     * Gets the value of the selected item. This can be specified by setting 
     * the Tag property of the ListItem object.
     *
     * <value>The value of the selected item, or a null reference if nothing is selected. 
     * The default is a null reference.</value>
     *
     */
    public com.belnevo.sfxnet.System.Object getSelectedValue() {
        return this.getSelectedItem() == null ? null : this.getSelectedItem().getTag();
    }

    /**
     * Selects the specified item in the control.
     *
     * @param value The item to select.
     *
     */
    public void selectItemByValue(com.belnevo.sfxnet.System.Object value) {
        IEnumerator enumerator = ((IEnumerable) this.getItems()).getEnumerator();
        while (enumerator.moveNext()) {
            ListItem item = (ListItem) enumerator.getCurrent();
            // An item matches if its tag equals the value by op_Equality, or if it has a tag whose
            // Equals accepts the value. The first match in list order wins. With no match, the
            // current selection is left as it was.
            if (com.belnevo.sfxnet.System.Object.op_Equality(item.getTag(), value) || (com.belnevo.sfxnet.System.Object.op_Inequality(item.getTag(), null) && item.getTag().Equals(value))) {
                this.setSelectedItem(item);
                return;
            }
        }
    }

    /**
     * Brings the selection in line with the item list: a selected item that is no longer among
     * the items is dropped.
     */
    public void refreshItems() {
        if (this.selectedItem != null && (null == this.items || this.items.indexOf(this.selectedItem) < 0)) {
            this.selectedItem = null;
        }
    }

    /**
     * Gets or sets whether choosing an item posts the page back to the server.
     *
     * <value>true to post back when the selection changes; the default is false.</value>
     */
    public boolean isAutoPostBack() {
        return this.autoPostBack;
    }

    public void setAutoPostBack(boolean value) {
        this.autoPostBack = value;
    }

    /**
     * Gets or sets the alignment of the text in the value area: 0 left, 1 centre, 2 right.
     *
     * <value>The alignment of the text in the value area. The default is 0 (left).</value>
     */
    public int getAlignment() {
        return this.alignment;
    }

    public void setAlignment(int value) {
        this.alignment = value;
    }

    /**
     * Places the value text and image into a table inside the value container.
     * 
     * @param container The value container.
     */
    @Override
    protected void populateValueContainer(WebControl2 container) {
        // The container and the table inside it are rebuilt on every call, so each render adds one
        // fresh table.
        container.getStyle().add(27, "hidden");

        Table table = new Table();
        container.getControls().Add(table);
        table.setCellPadding(0);
        table.setCellSpacing(0);
        table.getStyle().add(11, "100%");
        table.getStyle().add(13, "100%");

        TableRow row = new TableRow();
        table.getRows().Add(row);

        // The image cell is added only for a non-empty image URL. Without one, the text cell is
        // the only cell in the row.
        if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.getImageUrl())) {
            TableCell imageCell = new TableCell();
            row.getCells().Add(imageCell);

            WebControl2 imageContainer = new WebControl2("div");
            // The element id is the control ID plus a suffix; for example, "color1" gives
            // "color1_imageContainer".
            imageContainer.setID(com.belnevo.sfxnet.System.String.concat((Object) this.getID(), (Object) "_imageContainer"));
            imageContainer.getStyle().add(27, "hidden");
            imageContainer.getStyle().add(13, com.belnevo.sfxnet.System.String.format("{0}px",
                    new com.belnevo.sfxnet.System.Object[]{Int32.box(this.getSize().getWidth())}));
            imageContainer.getStyle().add(11, com.belnevo.sfxnet.System.String.format("{0}px",
                    new com.belnevo.sfxnet.System.Object[]{Int32.box(this.getSize().getHeight())}));
            imageContainer.getStyle().add(1, com.belnevo.sfxnet.System.String.format("url({0})",
                    new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(this.getImageUrl())}));
            imageContainer.getStyle().addCustom("background-position", com.belnevo.sfxnet.System.String.format("-{1}px 0px",
                    new com.belnevo.sfxnet.System.Object[]{Int32.box(0), Int32.box(this.getSelectedIndex() * this.getSize().getWidth())}));
            imageCell.getControls().Add(imageContainer);
        }

        TableCell textCell = new TableCell();
        textCell.getAttributes().add("class", "SFXRoot SFXContextMenuSubItem");
        textCell.setID(com.belnevo.sfxnet.System.String.concat((Object) this.getID(), (Object) "_textContainer"));
        textCell.getStyle().add(13, com.belnevo.sfxnet.System.String.format("*",
                new com.belnevo.sfxnet.System.Object[]{Int32.box(this.getSize().getWidth())}));
        textCell.getStyle().add(11, com.belnevo.sfxnet.System.String.format("*",
                new com.belnevo.sfxnet.System.Object[]{Int32.box(this.getSize().getHeight())}));

        java.lang.String displayText = "&nbsp";
        // Text is chosen in this order: the selected item's text, then its tag as a string, then
        // "&nbsp". The second branch is reached only when the item's text is empty and it has a
        // tag, because getSelectedValue returns that item's tag.
        if (this.getSelectedItem() != null && !com.belnevo.sfxnet.System.String.isNullOrEmpty(this.getSelectedItem().getText())){
            displayText = this.getSelectedItem().getText();
        } else if (com.belnevo.sfxnet.System.Object.op_Inequality(this.getSelectedValue(), null) && !com.belnevo.sfxnet.System.String.isNullOrEmpty(this.getSelectedValue().ToString())){
            displayText = this.getSelectedValue().ToString();
        }

        // Values other than 0, 1 and 2 leave the cell's default alignment.
        if (this.getAlignment() >= 0 && this.getAlignment() <= 2) {
            textCell.getStyle().add("text-align", new String[]{"left", "center", "right"}[this.getAlignment()]);
        }
        textCell.setText(displayText);
        row.getCells().Add(textCell);
    }

    /**
     * Writes script definition of the grid part of the DropDownButton control.
     * 
     * @param writer The writer.
     * @param componentName The name of the DropDownButton component in script.
     */
    protected void writeItems(HtmlTextWriter writer, String componentName) {
        // Reads the field directly, so the caller must ensure the list exists; renderValue checks
        // this before calling.
        IEnumerator enumerator = ((IEnumerable) this.items).getEnumerator();
        while (enumerator.moveNext()) {
            ListItem item = (ListItem) enumerator.getCurrent();
            com.belnevo.sfxnet.System.Object imageIndex = Int32.box(item.getImageIndex());

            // Double quotes are escaped because text and tag are written inside double-quoted
            // script strings; for example, say "hi" becomes say \"hi\". A null text or tag is
            // written as an empty string.
            String escapedText = item.getText() == null ? "" : com.belnevo.sfxnet.System.String.replace(item.getText(), "\"", "\\\"");
            com.belnevo.sfxnet.System.Object text = com.belnevo.sfxnet.System.String.box(escapedText);

            String escapedData = com.belnevo.sfxnet.System.Object.op_Equality(item.getTag(), null) ? "" : com.belnevo.sfxnet.System.String.replace(item.getTag().ToString(), "\"", "\\\"");
            com.belnevo.sfxnet.System.Object data = com.belnevo.sfxnet.System.String.box(escapedData);

            // One call per item in list order; for example, color1button.addItem("Red",2,"r");
            String line = com.belnevo.sfxnet.System.String.format("{0}.addItem(\"{1}\",{2},\"{3}\");",
                    new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(componentName), text, imageIndex, data});
            writer.writeLine(line);
        }
    }

    /**
     * Writes the script definition of the control.
     * 
     * @param writer The writer.
     * @param valueContainerId The id of the value container.
     * @param gridContainerId The id of the grid container.
     */
    @Override
    protected void renderValue(HtmlTextWriter writer, String valueContainerId, String gridContainerId) {
        // This must produce the same name as the {1}button variable declared in the create line;
        // for example, client ID "ctl00_c1" gives "ctl00_c1button".
        String componentName = com.belnevo.sfxnet.System.String.format("{0}button",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(this.getClientID())});

        // The border flag is lowercased to "true" or "false" so that it is a valid script literal.
        java.lang.String line = com.belnevo.sfxnet.System.String.format("var {1}button = BelneVo.Ajax.DropDownButton.create('{0}', '{1}','{2}','{3}', '{4}', {5}, {6}, {7},{8});\n",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(valueContainerId),
                com.belnevo.sfxnet.System.String.box(this.getClientID()), com.belnevo.sfxnet.System.String.box(this.getID()),
                com.belnevo.sfxnet.System.String.box(gridContainerId), com.belnevo.sfxnet.System.String.box(this.getImageUrl()),
                Int32.box(this.getSize().getWidth()), Int32.box(this.getSize().getHeight()), Int32.box(super.getOrder()),
                com.belnevo.sfxnet.System.String.box(com.belnevo.sfxnet.System.String.toLower(com.belnevo.sfxnet.System.Boolean.box(super.isBorder()).ToString()))});

        writer.write(line);

        // Items are written after the component is created and before writeInitScript, so
        // set_selectedIndex runs once all items have been added.
        if ( this.items != null ){
            this.writeItems(writer, componentName);
        }
        
        writeInitScript(writer, componentName);
    }

    /**
     * Writes an initialization script of the DropDownButton component.
     * 
     * @param writer The writer.
     * @param componentName The name of the DropDownButton component.
     */
    protected void writeInitScript(HtmlTextWriter writer, String componentName) {
        // initialize() runs before the enabled, items-per-row and selected-index setters.
        writer.writeLine(com.belnevo.sfxnet.System.String.format("{0}.initialize();",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(componentName)}));
        writer.writeLine(com.belnevo.sfxnet.System.String.format("{0}.set_enabled({1});",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(componentName),
                com.belnevo.sfxnet.System.String.box(com.belnevo.sfxnet.System.String.toLower(com.belnevo.sfxnet.System.Boolean.box(this.isControlEnabled()).ToString()))}));
        writer.writeLine(com.belnevo.sfxnet.System.String.format("{0}.set_itemsPerRow({1});",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(componentName), Int32.box(this.getItemsPerRow())}));
        // The index is the position in getItems(); -1 is sent when there is no list or no
        // selection.
        writer.writeLine(com.belnevo.sfxnet.System.String.format("{0}.set_selectedIndex({1});",
                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(componentName), Int32.box(this.getSelectedIndex())}));
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
        // The copy shares the other control's item list and selected item. Only the size values
        // are copied into this control's own instance.
        super._shallowCopyFrom((DropDownButton)other);

        this.size.copyFrom(((DropDownButton)other).size);
        this.imageUrl = ((DropDownButton)other).imageUrl;
        this.itemsPerRow = ((DropDownButton)other).itemsPerRow;
        this.selectedItem = ((DropDownButton)other).selectedItem;
        this.items = ((DropDownButton)other).items;
        this.autoPostBack = ((DropDownButton)other).autoPostBack;
        this.alignment = ((DropDownButton)other).alignment;

        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();

        // Gives this control a fresh Size with default values.
        this.resetSize();
    }

    /**
     * Resets the size property to its default value.
     */
    public void resetSize() {
        // Replaces the instance instead of resetting its values. A Size obtained earlier from
        // getSize is no longer connected to this control.
        this.size = new Size();
    }

    /**
     * Gets the assembly to which the instance belongs.
     * 
     * @return The assembly to which the instance belongs.
     */
    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Base_8();
    }
}
