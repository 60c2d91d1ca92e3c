/*
 * Filter condition editor whose value is the text of one child text box, created and added to the
 * control tree in the constructor. The text moves in several ways. copyStateFromCore copies it
 * from another string editor. handleMenuState writes it into the client's menu-state JSON, and
 * applyMenuState reads it back from that JSON. writeScript emits the client create call, which
 * names the box by its id. Subclasses turn the text into a concrete filtering condition.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.ContextMenuHost;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.internal.JsonSerializer;

/**
Represents the control used to edit a filtering condition on string values, backed by a text box.
*/
public class StringConditionEditor extends ConditionEditorBase
{
	public StringConditionEditor()
	{
		m_textBox = new TextBox();
		// The fixed id "m_textBox" is passed as the sixth argument of the client create call in
		// writeScript.
		m_textBox.setID("m_textBox");
		m_textBox.setCssClass("SFXRoot SFXFilterTextBox");
		getControls().Add(m_textBox);
	}

	public String getValue()
	{
		return m_textBox.getText();
	}

	public void setValue(String value)
	{
		m_textBox.setText(value);
	}

	@Override
	protected void copyStateFromCore(ConditionEditorBase obj)
	{
		// Yields null when obj is not a StringConditionEditor, so copying from another kind of
		// editor changes nothing.
		StringConditionEditor editor = (obj instanceof StringConditionEditor ? (StringConditionEditor)((obj instanceof StringConditionEditor) ? obj : null) : null);
		if(editor != null)
		{
			setValue(editor.getValue());
		}
	}

	@Override
	public void handleMenuState(ContextMenuControlState controlState)
	{
		// Round-trips the incoming JSON: only textBoxState.value is overwritten with the
		// server-side text, and every other field is serialized back as received. textBoxState
		// must be present in the JSON, since it is dereferenced.
		JsonSerializer serializer = new JsonSerializer();
		StringConditionEditorState state = (StringConditionEditorState)serializer.deserialize(controlState.value, StringConditionEditorState.class);
		state.textBoxState.value = this.getValue();

		controlState.value = serializer.serialize(state);
	}

	@Override
	public void render(HtmlTextWriter writer)
	{
		// The CSS class is reset on every render, so any class set on the box since construction
		// is replaced in the output.
		m_textBox.setCssClass("SFXRoot SFXFilterTextBox");
		super.render(writer);
	}

	@Override
	public void writeScript(HtmlTextWriter writer, String clientUniqueID, String ajaxFullFramework)
	{
		// Writes the child controls' scripts first, so they come before this editor's own create
		// call in the output.
		ContextMenuHost.renderChildren(new ContextMenuHost.RenderContext(writer, clientUniqueID, ajaxFullFramework), this);
		// {0}, the client id, serves both as the script variable name and as the first argument.
		// {4}, the index, is left unquoted so the script receives it as a number.
		writer.writeFormatted("var {0} = Data.Ajax.StringConditionEditor.create('{0}','{1}','{2}','{3}',{4},'{5}');", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.valueOf(getClientID()), com.belnevo.sfxnet.System.String.valueOf(clientUniqueID), com.belnevo.sfxnet.System.String.valueOf(getID()), com.belnevo.sfxnet.System.String.valueOf(ajaxFullFramework), Int32.valueOf(super.getIndex()), com.belnevo.sfxnet.System.String.valueOf(m_textBox.getID())});
	}

	@Override
	public void applyMenuState(ContextMenuControlState controlState)
	{
		JsonSerializer serializer = new JsonSerializer();
		// Inverse of handleMenuState: it takes the text only from textBoxState.value and ignores
		// every other field of the state.
		StringConditionEditorState state = (StringConditionEditorState)serializer.deserialize(controlState.value, StringConditionEditorState.class);

		setValue(state.textBoxState.value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		super._shallowCopyFrom((StringConditionEditor)obj);
		// Shares the source's text box instance instead of creating a new one.
		m_textBox = ((StringConditionEditor)obj).m_textBox;
		return this;
	}

	private TextBox m_textBox = null;

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}

	/**
	 * JSON shape of this editor's menu state. Only textBoxState is read or written here.
	 */
	public static final class StringConditionEditorState extends com.belnevo.sfxnet.System.Object
	{
		public StringConditionEditorState()
		{
		}

		public ContextMenuControlState textBoxState = null;

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super._shallowCopyFrom((StringConditionEditorState)obj);
			textBoxState = ((StringConditionEditorState)obj).textBoxState;
			return this;
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}


}
