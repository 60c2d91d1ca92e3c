package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.ScriptControlBase;

/**
 * The ImageButton control.
 */
public class ImageButton extends ScriptControlBase implements IClientScriptControl{

    /**
     * Backs the order property (getOrder/setOrder).
     */
    private int imageIndex = 0;
    private int width = 0;
    private int height = 0;
    private String url = null;
    private static final String CSS_CLASS = "SFXRoot SFXImageButton";

    /**
     * Initializes a new instance of the ImageButton class.
     */
    public ImageButton(){
        // New buttons start enabled.
        this.setEnabled(true);
    }

    /**
     * Gets or sets the order of the image button.
     * 
     * <value>The button index.</value>
     */
    public int getOrder() {
        return this.imageIndex;
    }
    
    public void setOrder(int value) {
        this.imageIndex = value;
    }

    /**
     * Gets or sets the width of the button.
     * 
     * <value>The button width.</value>
     */
    public int getButtonWidth() {
        return this.width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    /**
     * Gets or sets the height of the button.
     * 
     * <value>The button height.</value>
     */
    public int getButtonHeight() {
        return this.height;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    /**
     * Gets or sets the url of the button.
     * 
     * <value>The button url.</value>
     */
    public String getUrl() {
        return this.url;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    @Override
    public void render(HtmlTextWriter writer) {
        // Attributes and style attributes must be added before renderBeginTag, which writes them
        // onto the tag it opens. The tag is then closed at once with no content.
        writer.addAttribute(17, this.getClientID());
        writer.addAttribute(10, ImageButton.CSS_CLASS);
        // The element size comes from getControlWidth and getControlHeight. The width and height
        // fields of this class are only passed to the script.
        writer.addStyleAttribute(13, this.getControlWidth().ToString());
        writer.addStyleAttribute(11, this.getControlHeight().ToString());

        writer.renderBeginTag(25);
        writer.renderEndTag();
    }
    
    /**
     * Writes the script definition of the control.
     * @param writer The writer.
     * @param buttonContainerId The id of the button container.
     * @param dialogContainerId The id of the dialog container.
     */
    public void writeScript(HtmlTextWriter writer, String buttonContainerId, String dialogContainerId) {
        // Declares a script variable named after the client ID; for example, "img1" gives
        // img1ImageButton. The set_enabled line below refers to this exact name.
        String line = com.belnevo.sfxnet.System.String.format("var {0}ImageButton = BelneVo.Ajax.ImageButton.create('{0}','{1}','{2}','{3}', {4}, '{5}', {6},{7});",
            new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(this.getClientID()),
            com.belnevo.sfxnet.System.String.box(buttonContainerId), com.belnevo.sfxnet.System.String.box(this.getID()),
            com.belnevo.sfxnet.System.String.box(dialogContainerId), Int32.box(((IClientScriptControl)this).getOrder()),
            com.belnevo.sfxnet.System.String.box(this.getUrl()), Int32.box(this.getButtonWidth()), Int32.box(this.getButtonHeight())});
        writer.writeLine(line);

        // The enabled flag is lowercased to "true" or "false" so that it is a valid script
        // literal.
        line = com.belnevo.sfxnet.System.String.format("{0}ImageButton.set_enabled({1});",
            new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(this.getClientID()),
            com.belnevo.sfxnet.System.String.box(com.belnevo.sfxnet.System.String.toLower(com.belnevo.sfxnet.System.Boolean.box(this.isControlEnabled()).ToString()))});
        writer.writeLine(line);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
        // A shallow copy: the url string is shared, and the int fields are copied.
        super._shallowCopyFrom((ImageButton)other);

        this.imageIndex = ((ImageButton)other).imageIndex;
        this.width = ((ImageButton)other).width;
        this.height = ((ImageButton)other).height;
        this.url = ((ImageButton)other).url;

        return this;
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
