/*
 * An extended view of a data field that links it to its container, index, property descriptors,
 * editor info and value. It also supplies what other code builds on it: leaf operands for
 * expressions, a renderable item for format strings, persistable sub-objects by name, and
 * condition editors. Value changes and validation are published through add and remove handler
 * pairs.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Expressions.ILeafOperand;
import com.belnevo.server.internal.Internal.FormatStringExpander;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.data.ValueConverter;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDataFieldEx
{
	IDataFieldContainer getContainer();
	ValueConverter getEditorInfo();
	boolean isEnabled();
	PropertyDescriptor getPropertyDescriptor();
	int getIndex();
	PropertyDescriptor[] getPropertyDescriptors();
	void setPropertyDescriptors(PropertyDescriptor[] value);
	DataField getDataField();
	ILeafOperand getLeafOperand();
	/**
	 * Builds a new leaf operand from the given object, whereas getLeafOperand takes no input.
	 */
	ILeafOperand createLeafOperand(com.belnevo.sfxnet.System.Object d);
	FormatStringExpander.IRenderableItem getRenderableItem();
	IPersistable getPersistable(String propertyName);
	ConditionEditorContainer getConditionEditor();
	/**
	 * Creates an editor for the given filtering condition container, whereas getConditionEditor
	 * takes no argument.
	 */
	ConditionEditorContainer createConditionEditor(TreeFieldFilteringConditionContainer strategy);
	void resetValue();
	void setValue(com.belnevo.sfxnet.System.Object value);
	void setPersistable(String name, IPersistable value);
	void addValueChanged(EventHandler value);
	void removeValueChanged(EventHandler value);
	void addValidated(EventHandler value);
	void removeValidated(EventHandler value);
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}

}
