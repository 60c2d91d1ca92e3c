package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Node of an expression tree, linked down through its operands and up through its parent.
 */
public interface IOperand {
    IOperand[] getOperands();
    
    String getID();
    
    IOperand getParent();
    
    void setParent(IOperand parent);
    
    void addOperand(IOperand operand);
    
    boolean usesField(DataField field);
    
    <T> T format(IFormatter<T> formatter);
    
    IList<DataField> getFields();
    
    IComparable getSortKey(com.belnevo.sfxnet.System.Object item);
    
    void removeOperand(IOperand operand);
    
    /**
     * Replaces the child that equals oldOperand with newOperand. Nodes without children ignore it.
     */
    void replaceOperand(IOperand oldOperand, IOperand newOperand);
    
    void collectFields(DataFieldCollection fields);
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
