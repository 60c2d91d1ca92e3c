/*
 * Abstract base for operands that refer to one DataField. It stores the field, lets any caller
 * read it, lets only subclasses replace it, and copies it by reference in _shallowCopyFrom.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class FieldOperand extends com.belnevo.sfxnet.System.Object
	{
	private DataField field = null;

	public FieldOperand(DataField field)
		{
		this.field = field;
		}

	public DataField getField()
		{
		return field;
		}

	/**
	 * Protected so that only subclasses can rebind the field.
	 */
	protected void setField(DataField value)
		{
		field = value;
		}

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
   {
   	super._shallowCopyFrom(((FieldOperand)other));
   	field = ((FieldOperand)other).field;
   	return this;
   }

	public static Assembly GetAssembly()
	{
   	return new BelneVo_WebForms_Data_8();
	}
	}
