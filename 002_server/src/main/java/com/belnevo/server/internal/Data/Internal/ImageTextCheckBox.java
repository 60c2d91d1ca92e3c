/*
 * Server control that renders a checkable item as a container holding an image panel and a text
 * div, and writes the script that creates its client-side counterpart. Rendering in h picks the
 * checked or unchecked CSS class, builds the image panel from imageSize, imageUrl and imageIndex,
 * adds the panel and the text div as children, then calls the base render. writeScript reads the
 * image panel's id, and that panel exists only after h has run, so the script must be written
 * after rendering. Static helpers read and rewrite the ImageTextCheckBoxState stored in a
 * ContextMenuControlState value, with no instance needed.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Internal.IClientScriptControl;

public class ImageTextCheckBox extends com.belnevo.sfxnet.internal.va implements IClientScriptControl, com.belnevo.sfxnet.internal.tn {
    // region property fields
    private boolean checked = false;
    private String checkedCssClass = null;
    private boolean enabled = false;
    private int alignment = 0;
    private String imagePanelCssClass = null;
    /**
     * Zero-based frame number; it is multiplied by the image width to get the background offset
     * and is also passed to the client script.
     */
    private int imageIndex = 0;
    /**
     * The width sets the panel size, the step of the background offset and the amount taken off
     * the text width.
     */
    private com.belnevo.sfxnet.System.Drawing.Size imageSize = new com.belnevo.sfxnet.System.Drawing.Size();
    private String imageUrl = null;
    private String text = null;
    private String cssClass = null;
    private String uncheckedCssClass = null;
    // endregion

    private static final String CHECKED_CSS_CLASS = "SFXRoot SFXImageTextCheckBoxChecked";
    private static final String IMAGE_PANEL_CSS_CLASS = "SFXRoot SFXImageTextCheckBoxImagePanel";

    /**
     * Created anew on every call to h and read by writeScript for its client id; it stays null
     * until the first render.
     */
    private com.belnevo.sfxnet.internal.ur imagePanel = null;

    private static final String DEFAULT_IMAGE_PANEL_CSS_CLASS = "SFXRoot SFXImageTextCheckBoxImagePanel";
    private static final String DEFAULT_CSS_CLASS = "SFXRoot SFXImageTextCheckBox";

    // region ctor
    public ImageTextCheckBox() {
        // Sets the defaults: unchecked and checked classes, the image panel class, alignment 1 and
        // enabled. The text div's cssClass starts with the same value as the image panel class.
        this.setUncheckedCssClass(DEFAULT_CSS_CLASS);
        this.setCheckedCssClass(CHECKED_CSS_CLASS);
        this.setImagePanelCssClass(IMAGE_PANEL_CSS_CLASS);
        this.setCssClass(IMAGE_PANEL_CSS_CLASS);
        this.setAlignment(1);
        this.setEnabled(true);
    }
    // endregion

    // region properties
    public boolean getChecked() {
        return this.checked;
    }

    public void setChecked(boolean value) {
        this.checked = value;
    }

    public String getCheckedCssClass() {
        return this.checkedCssClass;
    }

    public void setCheckedCssClass(String value) {
        this.checkedCssClass = value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public int getAlignment() {
        return this.alignment;
    }

    public void setAlignment(int value) {
        this.alignment = value;
    }

    /**
     * Order is another name for alignment. Both pairs read and write the same field, so changing
     * one changes the other.
     */
    public int getOrder() {
        return getAlignment();
    }

    public void setOrder(int value) {
        setAlignment(value);
    }

    public String getImagePanelCssClass() {
        return this.imagePanelCssClass;
    }

    public void setImagePanelCssClass(String value) {
        this.imagePanelCssClass = value;
    }

    public int getImageIndex() {
        return this.imageIndex;
    }

    public void setImageIndex(int value) {
        this.imageIndex = value;
    }

    public com.belnevo.sfxnet.System.Drawing.Size getImageSize() {
        return this.imageSize;
    }

    /**
     * Passes value to imageSize.b instead of assigning the field, so the field keeps pointing at
     * the same Size object.
     */
    public void setImageSize(com.belnevo.sfxnet.System.Drawing.Size value) {
        this.imageSize.b(value);
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String value) {
        this.imageUrl = value;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String value) {
        this.text = value;
    }

    public String getCssClass() {
        return this.cssClass;
    }

    public void setCssClass(String value) {
        this.cssClass = value;
    }

    public String getUncheckedCssClass() {
        return this.uncheckedCssClass;
    }

    public void setUncheckedCssClass(String value) {
        this.uncheckedCssClass = value;
    }
    // endregion

    protected int getCheckBoxWidth() {
        // Fixed at 25; because it is protected, a subclass can return a different width.
        return 25;
    }

    /**
     * Turns state.value into an ImageTextCheckBoxState through re.a and returns its isChecked
     * flag.
     */
    public static boolean isCheckedState(com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState state) {
        ImageTextCheckBoxState checkBoxState = (ImageTextCheckBoxState)new com.belnevo.sfxnet.internal.re().a(state.value, ImageTextCheckBoxState.class);
        return checkBoxState.isChecked;
    }

    /**
     * Round trip on state.value: it is turned into an ImageTextCheckBoxState, only imageIndex is
     * changed, and the result of ac replaces state.value. isChecked and imageUrl are written back
     * as they were read.
     */
    public static void setImageIndexState(com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState state, int imageIndex) {
        com.belnevo.sfxnet.internal.re jsonSerializer = new com.belnevo.sfxnet.internal.re();
        ImageTextCheckBoxState checkBoxState = (ImageTextCheckBoxState)jsonSerializer.a(state.value, ImageTextCheckBoxState.class);
        checkBoxState.imageIndex = imageIndex;
        state.value = jsonSerializer.ac(checkBoxState);
    }

    /**
     * Same round trip as setImageIndexState, but only isChecked changes.
     */
    public static void setCheckedState(com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState state, boolean isChecked) {
        com.belnevo.sfxnet.internal.re jsonSerializer = new com.belnevo.sfxnet.internal.re();
        ImageTextCheckBoxState checkBoxState = (ImageTextCheckBoxState)jsonSerializer.a(state.value, ImageTextCheckBoxState.class);
        checkBoxState.isChecked = isChecked;
        state.value = jsonSerializer.ac(checkBoxState);
    }

    @Override public void h(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter writer) {
        // Chooses the outer class from the checked state. A null choice becomes an empty string,
        // so dg never receives null.
        String divClass = this.getChecked() ? this.getCheckedCssClass() : this.getUncheckedCssClass(); 
        divClass = divClass == null ? "" : this.getChecked() ? this.getCheckedCssClass() : this.getUncheckedCssClass();

        this.dg(divClass);

        // A new panel is built on each render. Its size comes from imageSize and its id is fixed
        // as imagePanel.
        this.imagePanel = new com.belnevo.sfxnet.internal.ur();
        this.imagePanel.c(com.belnevo.sfxnet.System.Web.UI.WebControls.Unit.dy(this.getImageSize().getWidth()));
        this.imagePanel.b(com.belnevo.sfxnet.System.Web.UI.WebControls.Unit.dy(this.getImageSize().getHeight()));
        this.imagePanel.setID("imagePanel");
        this.imagePanel.dg(this.getImagePanelCssClass());
        // When String.bm(imageUrl) is false, the URL is set on the panel and the background is
        // shifted left by width times imageIndex. For example, width 16 and index 3 give
        // background-position -48px.
        if (!com.belnevo.sfxnet.System.String.bm(this.getImageUrl())) {
            this.imagePanel.cZ(this.getImageUrl());
            this.imagePanel.pF().c("background-position", com.belnevo.sfxnet.System.String.c("-{0}px", new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.Int32.ca(this.getImageSize().getWidth() * this.getImageIndex())}));
        }

        // Text element: a div with cssClass and two pixel style values. The second value subtracts
        // the image width and 8 from rk's value, so 200 − 16 − 8 gives 176px.
        com.belnevo.sfxnet.internal.sv spanContext = new com.belnevo.sfxnet.internal.sv("div");
        spanContext.pE().a("class", this.getCssClass());
        spanContext.pF().c(11, com.belnevo.sfxnet.System.String.c("{0}px", new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.Double.i(this.rj().getValue())}));
        spanContext.pF().c(13, com.belnevo.sfxnet.System.String.c("{0}px", new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.Double.i(this.rk().getValue() - this.getImageSize().getWidth() - 8.0)}));
        spanContext.cH(this.getText());

        // The panel is added before the text div, which fixes their order among the children; both
        // are added before super.h is called.
        this.oO().Add(this.imagePanel);
        this.oO().Add(spanContext);
        super.h(writer);
    }

    public void writeScript(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter writer, String containerId, String panelId) {
        // Twelve placeholders, {0} to {11}, with {0} used twice: as the script variable name and
        // as the first argument. Placeholders 4, 5, 6, 8 and 9 have no quotes, so alignment, the
        // two flags, the image width and the index go in as bare literals; all the others sit
        // inside single quotes.
        String classFormat = "var {0} = Data.Ajax.ImageTextCheckBox.create('{0}','{1}','{2}','{3}',{4},{5},{6},'{7}',{8},{9},'{10}','{11}');";
        int alignment = this.getAlignment();
        String isChecked = com.belnevo.sfxnet.System.String.bo(com.belnevo.sfxnet.System.Boolean.b(this.getChecked()).ToString());
        String isEnabled = com.belnevo.sfxnet.System.String.bo(com.belnevo.sfxnet.System.Boolean.b(this.isEnabled()).ToString());
        // Reads the panel created in h. If h has not run on this instance, imagePanel is null and
        // this line throws NullPointerException.
        String imagePanelId = this.imagePanel.oV();
        // Null CSS classes are passed as empty strings, which gives '' in the script.
        String checkedCssClass = this.getCheckedCssClass() == null ? "" : this.getCheckedCssClass();
        String uncheckedCssClass = this.getUncheckedCssClass() == null ? "" : this.getUncheckedCssClass();
        String script = com.belnevo.sfxnet.System.String.c(classFormat, new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.bi(this.oV()), com.belnevo.sfxnet.System.String.bi(containerId), com.belnevo.sfxnet.System.String.bi(this.getID()), com.belnevo.sfxnet.System.String.bi(panelId), com.belnevo.sfxnet.System.Int32.ca(alignment), com.belnevo.sfxnet.System.String.bi(isChecked), com.belnevo.sfxnet.System.String.bi(isEnabled), com.belnevo.sfxnet.System.String.bi(imagePanelId), com.belnevo.sfxnet.System.Int32.ca(this.getImageSize().getWidth()), com.belnevo.sfxnet.System.Int32.ca(this.getImageIndex()), com.belnevo.sfxnet.System.String.bi(checkedCssClass), com.belnevo.sfxnet.System.String.bi(uncheckedCssClass)});
        writer.D(script);
    }

    // region state
    public static final class ImageTextCheckBoxState extends com.belnevo.sfxnet.System.Object {
        public int imageIndex = 0;
        public String imageUrl = null;
        public boolean isChecked = false;

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
            // Copies all three fields from obj after the base copy and returns this; obj must be
            // an ImageTextCheckBoxState, or the cast throws ClassCastException.
            super._shallowCopyFrom((ImageTextCheckBoxState)obj);
            this.imageIndex = ((ImageTextCheckBoxState)obj).imageIndex;
            this.imageUrl = ((ImageTextCheckBoxState)obj).imageUrl;
            this.isChecked = ((ImageTextCheckBoxState)obj).isChecked;
            return this;
        }

        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8(); }
    }
    // endregion

    // region Object methods
    @Override public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)  {
        // Field-by-field copy from another ImageTextCheckBox. imageSize goes through b into this
        // instance's own Size, while imagePanel is shared by reference with obj.
        super._shallowCopyFrom((ImageTextCheckBox)obj);

        this.checked = ((ImageTextCheckBox)obj).checked;
        this.checkedCssClass = ((ImageTextCheckBox)obj).checkedCssClass;
        this.enabled = ((ImageTextCheckBox)obj).enabled;
        this.alignment = ((ImageTextCheckBox)obj).alignment;
        this.imagePanelCssClass = ((ImageTextCheckBox)obj).imagePanelCssClass;
        this.imageIndex = ((ImageTextCheckBox)obj).imageIndex;
        this.imageSize.b(((ImageTextCheckBox)obj).imageSize);
        this.imageUrl = ((ImageTextCheckBox)obj).imageUrl;
        this.text = ((ImageTextCheckBox)obj).text;
        this.cssClass = ((ImageTextCheckBox)obj).cssClass;
        this.uncheckedCssClass = ((ImageTextCheckBox)obj).uncheckedCssClass;
        this.imagePanel = ((ImageTextCheckBox)obj).imagePanel;

        return this;
    }

    /**
     * After the base initialization, imageSize is replaced with a new Size, which discards any
     * size set before.
     */
    @Override public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        this.resetImageSize();
    }

    public void resetImageSize() {
        this.imageSize = new com.belnevo.sfxnet.System.Drawing.Size();
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8(); }
    // endregion
}
