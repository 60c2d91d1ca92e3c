/*
 * Base editor for filter conditions on time span values. It owns one TimeSpanEdit child, and the
 * editor's time span is read from and written to that child. Client menu state travels as JSON in
 * a TimeSpanConditionEditorState: applyMenuState pulls the time span out of it, and
 * handleMenuState writes the current value back into it. writeScript renders the child controls
 * first, then emits the script call that creates the client-side editor.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.UI.TimeSpanEdit;
import com.belnevo.server.internal.ContextMenuHost;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.JsonSerializer;

public class TimeSpanConditionEditor extends ConditionEditorBase
{
	/**
	 * The only place the time span value is held; getTimeSpan and setTimeSpan both delegate to it.
	 */
	private TimeSpanEdit timeSpanEdit = null;

	public TimeSpanConditionEditor()
	{
		TimeSpanEdit timeSpanEdit = new TimeSpanEdit();
		// This ID is passed as the last argument of the create call in writeScript.
		timeSpanEdit.setID("m_timeSpanPicker");
		timeSpanEdit.dg("SFXRoot SFXFilterTimeSpanEdit");
		timeSpanEdit.setCssClass("SFXRoot SFXFilterTimeSpanUpDownLabel");
		timeSpanEdit.setTdClass("SFXRoot SFXFilterTimeSpanUpDownLabelContainer");

		this.timeSpanEdit = timeSpanEdit;
		this.getControls().Add(this.timeSpanEdit);
	}

	public TimeSpan getTimeSpan()
	{
		return this.timeSpanEdit.getValue();
	}

	public void setTimeSpan(TimeSpan value)
	{
		this.timeSpanEdit.setValue(value);
	}

	@Override
	protected void copyStateFromCore(ConditionEditorBase source)
	{
		// A source of any other editor type is ignored and the current time span is kept.
		TimeSpanConditionEditor timeSpanEditor = source instanceof TimeSpanConditionEditor ? (TimeSpanConditionEditor)source : null;
		if(timeSpanEditor != null)
		{
			this.setTimeSpan(timeSpanEditor.getTimeSpan());
		}
	}

	@Override
	protected void onFieldChanged()
	{
		super.onFieldChanged();

		// A null field or an empty format leaves the edit's current format unchanged.
		if(this.getField() != null && !com.belnevo.sfxnet.System.String.isNullOrEmpty(this.getField().getFormat()))
		{
			this.timeSpanEdit.setFormat(this.getField().getFormat());
		}
	}

	@Override
	public void applyMenuState(ContextMenuControlState state)
	{
		JsonSerializer jsonSerializer = new JsonSerializer();
		// state.value must hold JSON matching TimeSpanConditionEditorState; its nested
		// timeSpanEditState is converted into the value to show.
		TimeSpanConditionEditor.TimeSpanConditionEditorState editorState = (TimeSpanConditionEditor.TimeSpanConditionEditorState)jsonSerializer.deserialize(state.value, TimeSpanConditionEditor.TimeSpanConditionEditorState.class);

		this.setTimeSpan(TimeSpanEdit.toTimeSpan(editorState.timeSpanEditState));
	}

	@Override
	public void handleMenuState(ContextMenuControlState state)
	{
		JsonSerializer jsonSerializer = new JsonSerializer();
		// The incoming state is read first so that storeTimeSpan writes the current value into the
		// existing nested state; the re-serialized result then replaces state.value.
		TimeSpanConditionEditor.TimeSpanConditionEditorState editorState = (TimeSpanConditionEditor.TimeSpanConditionEditorState)jsonSerializer.deserialize(state.value, TimeSpanConditionEditor.TimeSpanConditionEditorState.class);

		TimeSpanEdit.storeTimeSpan(editorState.timeSpanEditState, this.getTimeSpan());

		state.value = jsonSerializer.serialize(editorState);
	}

	@Override
	public void writeScript(HtmlTextWriter writer, String parentID, String id)
	{
		ContextMenuHost.RenderContext scriptRegistration = new ContextMenuHost.RenderContext(writer, parentID, id);
		// Child controls are rendered before this editor's own script is written.
		ContextMenuHost.renderChildren(scriptRegistration, this);

		// The client ID is used both as the script variable name and as the first argument. The
		// index is written unquoted as a number, for example 2 gives ",2,". Every string argument
		// is escaped and quoted.
		String script = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "var {0} = Data.Ajax.TimeSpanConditionEditor.create('{0}','{1}','{2}','{3}',{4},'{5}');", 
			new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.escapeScriptString(this.getClientID()), com.belnevo.sfxnet.System.String.escapeScriptString(parentID), com.belnevo.sfxnet.System.String.escapeScriptString(this.getID()), com.belnevo.sfxnet.System.String.escapeScriptString(id), Int32.box(super.getIndex()), com.belnevo.sfxnet.System.String.escapeScriptString(this.timeSpanEdit.getID()) });

		writer.write(script);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((TimeSpanConditionEditor)source);

		// The copy shares the source's TimeSpanEdit instead of getting its own.
		this.timeSpanEdit = ((TimeSpanConditionEditor)source).timeSpanEdit;

		return this;
	}

	public final static class TimeSpanConditionEditorState extends com.belnevo.sfxnet.System.Object
	{
		/**
		 * Serialized state of the nested TimeSpanEdit, converted by TimeSpanEdit.toTimeSpan and
		 * storeTimeSpan.
		 */
		public ContextMenuControlState timeSpanEditState = null;

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
		{
			super._shallowCopyFrom((TimeSpanConditionEditor.TimeSpanConditionEditorState)source);

			this.timeSpanEditState = ((TimeSpanConditionEditor.TimeSpanConditionEditorState)source).timeSpanEditState;

			return this;
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
