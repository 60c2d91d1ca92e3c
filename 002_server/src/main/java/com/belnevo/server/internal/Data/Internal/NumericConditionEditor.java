/*
 * Edits one numeric filter value through a single NumericUpDown child, which the constructor
 * creates and configures. The value moves between the server control, the context-menu JSON state
 * and the client script. getValue and setValue convert through Decimal.f on each access and keep
 * no separate field, so the up-down is the only store of the number. handleMenuState writes the
 * current number into the serialized state, applyMenuState reads it back, and writeScript emits
 * the client create call that names the up-down's ID. Subclasses supply the concrete filtering
 * condition built from this value.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.UI.NumericUpDown;
import com.belnevo.server.internal.ContextMenuHost;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.JsonSerializer;

public abstract class NumericConditionEditor extends ConditionEditorBase
{
	@Override
	protected void copyStateFromCore(final ConditionEditorBase source)
	{
		// Only the value is copied, and only when the source is another numeric editor; any other
		// editor type leaves this one unchanged.
		NumericConditionEditor cbt = source instanceof NumericConditionEditor ? (NumericConditionEditor)source : null;

		if (cbt != null)
		{
			setValue(cbt.getValue());
		}
	}

	private NumericUpDown upDown = null;

	public NumericConditionEditor()
	{
		upDown = new NumericUpDown();
		upDown.setID("m_upDown");
		upDown.setWidth(Unit.dy(150));
		upDown.setReadOnly(false);
		// Bounds of plus and minus Double.MAX_VALUE cover every finite double, so the range
		// imposes no narrower limit on a filter value.
		upDown.setMaximum(Double.MAX_VALUE);
		upDown.setMinimum(-Double.MAX_VALUE);
		upDown.setCssClass("SFXRoot SFXFilterNumericUpDownLabel");
		upDown.setControlCssClass("SFXRoot SFXFilterNumericUpDown");
		upDown.setTdClass("SFXRoot SFXFilterNumericUpDownLabelContainer");

		this.oO().Add(upDown);
	}

	public double getValue()
	{
		return com.belnevo.sfxnet.System.Decimal.f(upDown.getValue());
	}

	public void setValue(final double value)
	{
		upDown.setValue(com.belnevo.sfxnet.System.Decimal.f(value));
	}

	@Override
	protected void onFieldChanged()
	{
		super.onFieldChanged();

		// The cast requires the current field to be a NumericDataField, and the up-down's
		// precision follows that field each time it changes, after the base handling has run.
		upDown.setPrecision(((NumericDataField)getField()).getPrecision());
	}

	@Override
	public void handleMenuState(ContextMenuControlState controlState)
	{
		JsonSerializer jSer = new JsonSerializer();
		// The incoming JSON must carry an upDownState entry. Only its value is overwritten with
		// the current number, and every other deserialized property passes through unchanged into
		// the re-serialized state.
		NumericConditionEditorState state = (NumericConditionEditorState)jSer.deserialize(controlState.value, NumericConditionEditorState.class);

		ContextMenuControlState upDownState = state.upDownState;
		upDownState.value = com.belnevo.sfxnet.System.Double.i(this.getValue()).h(CultureInfo.iB());

		controlState.value = jSer.serialize(state);
	}

	public static final class NumericConditionEditorState extends com.belnevo.sfxnet.System.Object
	{
		/**
		 * Nested state of the up-down; its value string is the number exchanged with the client.
		 */
		public ContextMenuControlState upDownState = null;

		/**
		 Initializes this instance by creating a shallow copy of another instance.
		 
		 @param source Instance from which to copy data.
		 @return This instance.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
		{
			super._shallowCopyFrom((NumericConditionEditorState)source);
			
			upDownState = ((NumericConditionEditorState)source).upDownState;
			
			return this;
		}
		
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
		}
	}

	@Override
	public void writeScript(HtmlTextWriter writer, String clientId, String clientTagId)
	{
		ContextMenuHost.renderChildren(new ContextMenuHost.RenderContext(writer, clientId, clientTagId), this);

		// Child scripts are written first. In the create call the first argument also names the
		// client variable, {4} is the index left unquoted as a number, and the other arguments are
		// quoted strings ending with the up-down's ID.
		writer.D(com.belnevo.sfxnet.System.String.a(CultureInfo.iB(), "var {0} = Data.Ajax.NumericConditionEditor.create('{0}','{1}','{2}','{3}',{4},'{5}');", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.bi(oV()), com.belnevo.sfxnet.System.String.bi(clientId), com.belnevo.sfxnet.System.String.bi(getID()), com.belnevo.sfxnet.System.String.bi(clientTagId), Int32.ca(super.getIndex()), com.belnevo.sfxnet.System.String.bi(upDown.getID()) }));
	}

	@Override
	public void applyMenuState(final ContextMenuControlState controlState)
	{
		// This reverses handleMenuState: it parses upDownState.value from the posted JSON and
		// pushes the number into the up-down through setValue.
		setValue(com.belnevo.sfxnet.System.Double.Q(((NumericConditionEditorState)new JsonSerializer().deserialize(controlState.value, NumericConditionEditorState.class)).upDownState.value));
	}

	/**
	 Initializes this instance by creating a shallow copy of another instance.
	 
	 @param source Instance from which to copy data.
	 @return This instance.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((NumericConditionEditor)source);
		
		// The reference is copied, so both editors share one up-down control afterwards.
		upDown = ((NumericConditionEditor)source).upDown;
		
		return this;
	}
	
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
	}
}
