/*
 * A leaf expression operand with the fixed ID "first" that names a single DataField. It has no
 * child operands: adding, removing or replacing children does nothing. evaluate and getSortKey
 * throw NotSupportedException, so the operand takes part only in formatting, field tracking and
 * field rebinding. collectFields swaps its field for the matching one in a supplied collection.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.Expressions.IFormatter;
import com.belnevo.server.internal.Data.Expressions.IOperand;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NotSupportedException;

public final class FirstOperand<T> extends FieldOperand implements IOperand, IOperand_1<T>
   {
   /**
    * Only the parent link is kept here; the field lives in FieldOperand.
    */
   private IOperand operand = null;

   public FirstOperand(DataField field)
      {
      super(field);
      }

   public IOperand[] getOperands()
      {
      // Returns a new empty array on each call, since the operand never has children.
      return new IOperand[] {};
      }

   public IOperand getParent()
      {
      return operand;
      }

   public void setParent(IOperand value)
      {
      operand = value;
      }

   public String getID()
      {
      return "first";
      }

   public void addOperand(IOperand operand)
      {
      }

   public boolean usesField(DataField field)
      {
      // Compares by reference, so an equal field from another collection does not match until
      // collectFields has rebound it.
      return super.getField() == field;
      }

   public <TFormat> TFormat format(IFormatter<TFormat> formatter)
      {
      return formatter.formatOperand(this);
      }

   public IList<DataField> getFields()
      {
      List<DataField>fields = new List<DataField>();
      // The list always has one entry, which is null when no field is set.
      fields.add(super.getField());
      return fields;
      }

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
   {
   	super._shallowCopyFrom(((FirstOperand)other));
   	operand = ((FirstOperand)other).operand;
   	return this;
   }

   public T evaluate(com.belnevo.sfxnet.System.Object data)
      {
      throw new NotSupportedException();
      }

   public IComparable getSortKey(com.belnevo.sfxnet.System.Object item)
      {
      throw new NotSupportedException();
      }

   public void removeOperand(IOperand operand)
      {
      }

   public void replaceOperand(IOperand left, IOperand right)
      {
      }

   public void collectFields(DataFieldCollection fields)
      {
      if (super.getField() != null)
         {
         // Rebinds by ID to the collection's own field object; a null field is left as it is.
         super.setField(fields.getField(super.getField().getID()));
         }
      }

   public static Assembly GetAssembly()
   {
    		return new BelneVo_WebForms_Data_8();
    }
}
