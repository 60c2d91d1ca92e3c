package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;

/**
 * Visitor that turns operands and constant values into TNode nodes.
 */
public interface IFormatter<TNode> {
    <T> TNode formatCondition(Condition<T> condition);
    
    TNode formatLeaf(ILeafOperand leaf);
    
    TNode formatOperand(IOperand operand);
    
    TNode formatOperation(OperationBase operation);
    
    /**
     * Constants arrive as Nullable, so each implementation must handle an absent value; strings
     * come as a plain reference that may be null.
     */
    TNode formatDouble(Nullable<Double> value);
    
    TNode formatBoolean(Nullable<Boolean> value);
    
    TNode formatDateTime(Nullable<DateTime> value);
    
    TNode formatTimeSpan(Nullable<TimeSpan> value);
    
    TNode formatString(String value);
    
    class AsObject<TNode> {
        public static <TNode> Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
