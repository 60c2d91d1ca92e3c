/*
 * Groups every condition editor that a data field offers: a drop-down to pick one, a panel that
 * holds all of them, and a mandatory check box. setField resets the editors, which getEditors then
 * builds lazily from the field's factories, and rebuildEditors selects the first one.
 * applyConditionContainer loads an existing condition by offering it to each editor in turn, while
 * getConditionContainer and editor_ConditionChanged write the selected editor's condition into a
 * shared TreeFieldFilteringConditionContainer. applyState handles client state sent back from the
 * check box, the drop-down or an editor, and render and writeScript emit markup and the client
 * object. dropDown, editorPanel and mandatoryCheckBox are used without null checks, so they must
 * be set before setField, render or writeScript.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.IFilteringConditionEditorFactory;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.server.internal.ListItem;
import com.belnevo.server.internal.DropDownButton;
import com.belnevo.server.internal.data.SharedInstance;
import com.belnevo.server.internal.data.InvokeCommand;
import com.belnevo.server.internal.ClientScriptHelper;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.JsonSerializer;
import com.belnevo.sfxnet.internal.ControlReference;
import com.belnevo.sfxnet.internal.ControlBase;
import com.belnevo.sfxnet.internal.IIndexedControl;

public class ConditionEditorContainer extends ControlBase implements IClientScriptControl, IIndexedControl
{
	/**
	 * State sent back by the client; editorValues is indexed like the editors list, and
	 * oldSelectedIndex is the editor that was selected before the postback.
	 */
	public static final class ConditionEditorContainerState extends com.belnevo.sfxnet.System.Object
	{
		public ContextMenuControlState dropDownValue = null;
		public ContextMenuControlState[] editorValues = null;
		public ContextMenuControlState mandatoryValue = null;
		public int oldSelectedIndex = 0;

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
		{
			super._shallowCopyFrom((ConditionEditorContainerState)source);
			dropDownValue = ((ConditionEditorContainerState)source).dropDownValue;
			editorValues = ((ConditionEditorContainerState)source).editorValues;
			mandatoryValue = ((ConditionEditorContainerState)source).mandatoryValue;
			oldSelectedIndex = ((ConditionEditorContainerState)source).oldSelectedIndex;
			return this;
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}

	private int index = 0;
	/**
	 * Null until rebuildEditors picks the first editor; getCondition, isImmediate and setMandatory
	 * need it to be non-null.
	 */
	private ConditionEditorBase selectedEditor;
	private List<ConditionEditorBase> editors = null;
	private DataField field = null;
	protected ImageTextCheckBox mandatoryCheckBox = null;
	/**
	 * True only while applyConditionContainer runs.
	 */
	private boolean updating = false;
	private TreeFieldFilteringConditionContainer conditionContainer = null;
	protected ControlReference clientIdSource = null;

	protected DropDownButton dropDown = null;
	protected ControlReference editorPanel = null;

	private static final String CHECKED_CSS_CLASS = "SFXRoot SFXFilterConditionMandatoryButtonChecked";
	public static final String MANDATORY_IMAGE_RESOURCE = "BelneVo.WebForms.Data.Internal.Mandatory.png";
	private static final String MANDATORY_CSS_CLASS = "SFXRoot SFXFilterConditionMandatoryButton";

	public TreeFieldFilteringConditionContainer getConditionContainer()
	{
		// One container is created and then reused; each call overwrites its condition with the
		// selected editor's current one, or null when none is selected, which may rebuild it
		// through the editor's lazy getCondition.
		ITreeFieldFilteringCondition condition = getSelectedEditor() == null ? null : getSelectedEditor().getCondition();
		if (conditionContainer == null)
			conditionContainer = new TreeFieldFilteringConditionContainer();
		conditionContainer.setCondition(condition);

		return conditionContainer;
	}

	public void applyConditionContainer(TreeFieldFilteringConditionContainer filteringContainer)
	{
		updating = true;

		conditionContainer = filteringContainer;
		// A different field throws away the editors and the selection; in both cases the drop-down
		// and the panel are refilled and the first editor is selected.
		setField(conditionContainer.getField());

		// select the first editor that accepts the condition
		for (int i = 0; i < getEditors().getCount(); i++)
		{
			ConditionEditorBase editor = getEditors().get(i);
			// Editors are tried in factory order and the first to accept wins; if none accepts,
			// the first editor stays selected and the container keeps the condition it came with.
			if (editor.applyCondition(conditionContainer.getFieldCondition()))
			{
				setSelectedEditor(editor);
				conditionContainer.setCondition(editor.getCondition());
				dropDown.setSelectedIndex(i);
				// This syncs the check box and the editor only when the check box differs from the
				// editor's flag.
				setMandatory(selectedEditor.getMandatory());
				break;
			}
		}

		updating = false;
	}

	protected ITreeFieldFilteringCondition getCondition()
	{
		return getSelectedEditor().getCondition();
	}

	private ConditionEditorBase getSelectedEditor()
	{
		return selectedEditor;
	}

	private void setSelectedEditor(ConditionEditorBase value)
	{
		selectedEditor = value;
	}

	public DataField getField()
	{
		return field;
	}

	public void setField(DataField value)
	{
		// The same field keeps its editors and selection, but rebuildEditors still refills the
		// drop-down and the panel.
		if (value != field)
		{
			editors = null;
			selectedEditor = null;
		}
		field = value;
		rebuildEditors();
	}

	private List<ConditionEditorBase> getEditors()
	{
		if (editors == null)
		{
			// Needs a non-null field and builds one editor per factory, in factory order; the
			// factory list is fetched once for the capacity and again for the loop.
			IList factories = getField().getFilteringConditionEditorFactories();
			editors = new List<ConditionEditorBase>(factories.getCount());
			IEnumerator enumerator = ((IEnumerable)getField().getFilteringConditionEditorFactories()).getEnumerator();
			while (enumerator.moveNext())
			{
				ConditionEditorBase editor = ((IFilteringConditionEditorFactory)enumerator.getCurrent()).createEditor(getField());
				// Each editor's stateChanged is routed by method name to editor_ConditionChanged.
				editor.addStateChangedHandler(new InvokeCommand(this, "editor_ConditionChanged"));
				editors.add(editor);
			}
		}

		return editors;
	}

	public boolean isImmediate()
	{
		return getSelectedEditor().getImmediate();
	}

	public boolean getMandatory()
	{
		return mandatoryCheckBox.getChecked();
	}

	public void setMandatory(boolean value)
	{
		// The editor is updated before the check box; its setMandatory raises stateChanged, and
		// through editor_ConditionChanged that refreshes the shared container.
		if (mandatoryCheckBox.getChecked() != value)
		{
			ImageTextCheckBox checkBox = mandatoryCheckBox;
			selectedEditor.setMandatory(value);

			checkBox.setChecked(value);
		}
	}

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int value)
	{
		index = value;
	}

	public int getOrder()
	{
		return getIndex();
	}

	public void setOrder(int value)
	{
		setIndex(value);
	}

	protected void rebuildEditors()
	{
		// Drop-down items are rebuilt with tags equal to the editor's index, so position i in the
		// drop-down matches editors.get(i). Example: three factories give items tagged 0, 1 and 2,
		// and if nothing is selected editor 0 is chosen.
		editorPanel.getControls().Clear();
		dropDown.getItems().Clear();

		for (int i = 0; i < getEditors().getCount(); i++)
		{
			ConditionEditorBase editor = getEditors().get(i);

			List<ListItem> items = dropDown.getItems();
			ListItem item = new ListItem();
			item.setText(editor.getLabel());
			item.setTag(Int32.box(i));
			items.add(item);

			if (selectedEditor == null)
			{
				setSelectedEditor(editor);
				dropDown.setSelectedIndex(i);
			}

			editorPanel.getControls().Add(editor);
		}

		dropDown.setWidth(Unit.pixel(139));
		dropDown.refreshItems();
	}

	public void editor_ConditionChanged(com.belnevo.sfxnet.System.Object sender, SharedInstance e)
	{
		// Any editor can raise this, but only the selected editor's condition is stored.
		if (getSelectedEditor() != null)
		{
			if (conditionContainer == null)
				conditionContainer = new TreeFieldFilteringConditionContainer();
			conditionContainer.setCondition(getSelectedEditor().getCondition());
		}
	}

	public void applyState(ConditionEditorContainerState state, FieldFiltering filter)
	{
		JsonSerializer helper = new JsonSerializer();
		ContextMenuControlState dropDownState = state.dropDownValue;
		ContextMenuControlState state2 = state.mandatoryValue;

		// Exactly one branch runs, chosen by which client control started the postback: the check
		// box, then the drop-down, otherwise the selected editor. The new mandatory value is the
		// opposite of the checked flag in the state, and it is written back into that state.
		if (state2.originator)
		{
			boolean mandatary = !ImageTextCheckBox.isCheckedState(state2);
			getSelectedEditor().setMandatory(mandatary);
			ImageTextCheckBox.setCheckedState(state2, mandatary);
			ImageTextCheckBox.setImageIndexState(state2, mandatary ? 1 : 3);
		}
		else if (dropDownState.originator)
		{
			// The drop-down value is the new editor index; the new editor takes over the old
			// editor's state, becomes the selected one, and notifyChanged refreshes the container.
			// Example: with three editors and newIndex 2, entries 0 and 1 are hidden and entry 2
			// is shown.
			int newIndex = Int32.parse(dropDownState.value);
			ConditionEditorBase oldEditor = getEditors().get(state.oldSelectedIndex);
			ConditionEditorBase newEditor = getEditors().get(newIndex);
			newEditor.copyStateFrom(oldEditor);
			setSelectedEditor(newEditor);
			newEditor.notifyChanged();

			for (int i = 0; i < state.editorValues.length; i++)
			{
				if (i != newIndex)
					state.editorValues[i].visible = false;
			}

			state.editorValues[newIndex].visible = true;

			ConditionEditorBase selectedEditor = getSelectedEditor();
			selectedEditor.handleMenuState(state.editorValues[newIndex]);
		}
		else
		{
			ConditionEditorBase selectedEditor;
			// The state belongs to the editor that was selected before; if that editor started the
			// postback, the drop-down's current value picks the editor that receives the menu
			// state.
			ContextMenuControlState state3 = state.editorValues[state.oldSelectedIndex];
			if (state3.originator)
			{
				int newIndex = Int32.parse(dropDownState.value);
				ConditionEditorBase newEditor = getEditors().get(newIndex);
				newEditor.applyMenuState(state3);
				newEditor.notifyChanged();
			}

			selectedEditor = getSelectedEditor();
			selectedEditor.handleMenuState(state3);
		}

		state.mandatoryValue = state2;
	}

	@Override
	public void render(HtmlTextWriter writer)
	{
		dropDown.setAutoPostBack(false);

		// Editor IDs take the form container id, underscore, position, so with an ID of c1 they
		// become c1_0, c1_1 and so on, in the same order used by writeScript.
		for (int i = 0; i < getEditors().getCount(); i++)
		{
			getEditors().get(i).setID(com.belnevo.sfxnet.System.String.format("{0}_{1}",
					new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.valueOf(getID()), Int32.box(i) }));
			getEditors().get(i).setIndex(0);
		}

		mandatoryCheckBox.setHeight(Unit.pixel(16));
		// The box is square and matches the 16 by 16 image set below.
		mandatoryCheckBox.setWidth(mandatoryCheckBox.getHeight());

		mandatoryCheckBox.setUncheckedCssClass(MANDATORY_CSS_CLASS);
		mandatoryCheckBox.setCheckedCssClass(CHECKED_CSS_CLASS);
		mandatoryCheckBox.setImagePanelCssClass("");
		mandatoryCheckBox.setImageIndex(getMandatory() ? 1 : 3);
		mandatoryCheckBox.setImageUrl(ClientScriptHelper.GetWebResourceUrl(Type.fromClass(ConditionEditorContainer.class),
				ConditionEditorContainer.MANDATORY_IMAGE_RESOURCE));
		mandatoryCheckBox.setImageSize(new Size(16, 16));
		mandatoryCheckBox.setAlignment(0);

		dropDown.setAlignment(0);
		// With fewer than two editors there is nothing to choose, so the drop-down is disabled.
		dropDown.setEnabled(dropDown.getItems().getCount() > 1);

		super.render(writer);
	}

	@Override
	public void writeScript(HtmlTextWriter writer, String elementId, String clientIdSource)
	{
		IClientScriptControl dropDownScript = this.dropDown;
		dropDownScript.writeScript(writer, elementId, clientIdSource);

		IClientScriptControl mandatoryCheckBoxScript = mandatoryCheckBox;
		mandatoryCheckBoxScript.writeScript(writer, elementId, clientIdSource);

		// Child scripts are written first and then the container's create call, which refers to
		// their IDs; editor IDs are serialized as a JSON array in editor order.
		String[] editorIds = new String[getEditors().getCount()];

		for (int i = 0; i < getEditors().getCount(); i++)
		{
			ConditionEditorBase editor = getEditors().get(i);
			editor.writeScript(writer, elementId, clientIdSource);
			editorIds[i] = editor.getID();
		}

		JsonSerializer editorsHelper = new JsonSerializer();
		String editorsStr = editorsHelper.serialize(Array.wrap(editorIds));

		// {0} serves both as the script variable name and as the first argument; {6} is unquoted
		// because it is a JSON array literal.
		writer.write("var {0} = Data.Ajax.ConditionEditorContainer.create('{0}','{1}','{2}','{3}','{4}','{5}',{6},'{7}');",
				new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.valueOf(this.clientIdSource.getClientID()),
						com.belnevo.sfxnet.System.String.valueOf(elementId), com.belnevo.sfxnet.System.String.valueOf(getID()),
						com.belnevo.sfxnet.System.String.valueOf(clientIdSource), com.belnevo.sfxnet.System.String.valueOf(dropDown.getID()),
						com.belnevo.sfxnet.System.String.valueOf(editorPanel.getClientID()), com.belnevo.sfxnet.System.String.valueOf(editorsStr),
						com.belnevo.sfxnet.System.String.valueOf(mandatoryCheckBox.getID()) });
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		// The copy shares the editors list, the drop-down, the panel and the check box with the
		// source.
		super._shallowCopyFrom((ConditionEditorContainer)source);
		index = ((ConditionEditorContainer)source).index;
		conditionContainer = ((ConditionEditorContainer)source).conditionContainer;
		clientIdSource = ((ConditionEditorContainer)source).clientIdSource;
		selectedEditor = ((ConditionEditorContainer)source).selectedEditor;
		dropDown = ((ConditionEditorContainer)source).dropDown;
		editorPanel = ((ConditionEditorContainer)source).editorPanel;
		editors = ((ConditionEditorContainer)source).editors;
		field = ((ConditionEditorContainer)source).field;
		mandatoryCheckBox = ((ConditionEditorContainer)source).mandatoryCheckBox;
		updating = ((ConditionEditorContainer)source).updating;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
