/*
 * Edits an equality filter on a boolean field through a pair of true/false radio buttons. Existing
 * state flows in through applyConditionCore, copyStateFromCore and applyMenuState, and out through
 * createCondition and handleMenuState. A JSON menu state carries the checked flags to and from the
 * client. render sets the localized radio texts before the base rendering runs. writeScript emits
 * the client create call that wires up the IDs.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.data.TypeResolver;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.server.internal.ContextMenuHost;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton;
import com.belnevo.sfxnet.internal.JsonSerializer;
import com.belnevo.sfxnet.internal.ClientContext;

public class BooleanEqualEditor extends ConditionEditorBase {

    protected ClientContext clientContext = null;
    protected RadioButton falseRadio = null;
    protected RadioButton trueRadio = null;
    
    @Override
    public String getLabel() {
        return DataResources.getFilterConditionEqual();
    }

    @Override
    protected void copyStateFromCore(ConditionEditorBase sourceEditor) {
        // Any source that is not a BooleanEqualEditor is ignored. Only the source's true radio is
        // read, and the false radio is set to its inverse so the pair stays exclusive.
        BooleanEqualEditor editor = sourceEditor instanceof BooleanEqualEditor ? (BooleanEqualEditor)sourceEditor : null;
        if(editor != null) {
            boolean value = editor.trueRadio.getChecked();

            this.trueRadio.setChecked(value);
            this.falseRadio.setChecked(!value);
        }
    }

    @Override
    protected ITreeFieldFilteringCondition createCondition() {
        EqualFilteringCondition<Boolean> condition = new EqualCondition();
        condition.setField(getField());
        // The value comes from the true radio alone, so if neither radio is checked the condition
        // tests for false.
        condition.setValue(this.trueRadio.getChecked());
        return condition;
    }

    @Override
    protected ConditionEditorBase createInstance() {
        // The instance comes from the type resolver rather than a direct constructor call.
        return TypeResolver.getInstance().resolve(BooleanEqualEditor.class);
    }

    @Override
    public void handleMenuState(ContextMenuControlState state) {
        JsonSerializer serializer = new JsonSerializer();        
        // The incoming state is deserialized first so its other fields survive. Both trueState and
        // falseState must be present in the JSON. Only their value strings are overwritten with
        // the radios' current flags before the state is serialized back.
        BooleanEqualEditorState bState = (BooleanEqualEditorState)serializer.deserialize(state.value, BooleanEqualEditorState.class);
        bState.trueState.value = com.belnevo.sfxnet.System.Boolean.box(this.trueRadio.getChecked()).ToString();
        bState.falseState.value = com.belnevo.sfxnet.System.Boolean.box(this.falseRadio.getChecked()).ToString();
        state.value = serializer.serialize(bState);
    }

    @Override
    public void render(HtmlTextWriter writer) {
        initializeTexts();

        super.render(writer);
    }

    @Override
    public void writeScript(HtmlTextWriter outputWriter, String variableName, String parentObjectName) {
        // Child controls' scripts are written before this editor's own create call.
        ContextMenuHost.renderChildren(new ContextMenuHost.RenderContext(outputWriter, variableName, parentObjectName), this);

        // writeFormat fills placeholders {0} to {6}, and {0} is used twice: the client ID names
        // the variable and is also the first argument. Only {4}, the integer index, is left
        // unquoted. For client ID "c1" and variable "m", the output starts var c1 =
        // Data.Ajax.BooleanEqualEditor.create('c1','m',.
        StringBuilder builder = new StringBuilder("var {0} = Data.Ajax.BooleanEqualEditor.create(");
        builder.append("'{0}',");
        builder.append("'{1}',");
        builder.append("'{2}',");
        builder.append("'{3}',");
        builder.append("{4},");
        builder.append("'{5}',");
        builder.append("'{6}'");
        builder.append(");");

        outputWriter.writeFormat(builder.toString(),
                new com.belnevo.sfxnet.System.Object[] {
                    com.belnevo.sfxnet.System.String.box(this.clientContext.getClientID()),//{0}
                    com.belnevo.sfxnet.System.String.box(variableName),
                    com.belnevo.sfxnet.System.String.box(this.getID()),
                    com.belnevo.sfxnet.System.String.box(parentObjectName),
                    Int32.box(super.getIndex()),
                    com.belnevo.sfxnet.System.String.box(this.trueRadio.getID()),
                    com.belnevo.sfxnet.System.String.box(this.falseRadio.getID())});
    }

    @Override
    protected boolean applyConditionCore(ITreeFieldFilteringCondition condition) {
        ITreeFieldFilteringCondition refCondition = condition;
        // Any EqualFilteringCondition passes the check, and its value is treated as Boolean; other
        // conditions return false and leave the radios unchanged.
        EqualFilteringCondition<Boolean> bCondition = refCondition instanceof EqualFilteringCondition<?> ? (EqualFilteringCondition<Boolean>)refCondition : null;
        if(bCondition != null) {
            boolean value = bCondition.getValue();
            this.trueRadio.setChecked(value);
            this.falseRadio.setChecked(!value);
        }

        return bCondition != null;
    }

    @Override
    public void applyMenuState(ContextMenuControlState state) {
        JsonSerializer serializer = new JsonSerializer();        
        BooleanEqualEditorState bState = (BooleanEqualEditorState)serializer.deserialize(state.value, BooleanEqualEditorState.class);
        // Each radio is set on its own from the parsed client string, without inverting the other
        // one, so the pair takes whatever the client sent.
        this.trueRadio.setChecked(com.belnevo.sfxnet.System.Boolean.parse(bState.trueState.value));
        this.falseRadio.setChecked(com.belnevo.sfxnet.System.Boolean.parse(bState.falseState.value));
    }

    private void initializeTexts() {
        this.falseRadio.setText(DataResources.getBooleanFilterOptionFalse());
        // Called on each render, so the radio labels are taken from the resources every time
        // rather than set once.
        this.trueRadio.setText(DataResources.getBooleanFilterOptionTrue());
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object n) {
        super._shallowCopyFrom((BooleanEqualEditor) n);
        this.clientContext = ((BooleanEqualEditor) n).clientContext;
        this.falseRadio = ((BooleanEqualEditor) n).falseRadio;
        this.trueRadio = ((BooleanEqualEditor) n).trueRadio;
        return this;
    }

    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Data_8();
    }

    /**
     * Holds one sub-state per radio; this editor reads and writes only their value strings.
     */
    public static final class BooleanEqualEditorState extends com.belnevo.sfxnet.System.Object {

        public ContextMenuControlState falseState = null;
        public ContextMenuControlState trueState = null;

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object n) {
            super._shallowCopyFrom((BooleanEqualEditorState) n);
            this.falseState = ((BooleanEqualEditorState) n).falseState;
            this.trueState = ((BooleanEqualEditorState) n).trueState;
            return this;
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }

    /**
     * A concrete boolean subtype, which gives createCondition a class it can instantiate.
     */
    public static class EqualCondition
        extends  EqualFilteringCondition<Boolean> {

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
