package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

/**
 * Operation with exactly two child operands; each side reports a Type alongside its operand.
 */
public interface IBinaryOperation extends IOperand {
    Type getLeftType();
    
    IOperand getLeftOperand();
    
    void setLeftOperand(IOperand operand);
    
    Type getRightType();
    
    IOperand getRightOperand();
    
    void setRightOperand(IOperand operand);
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
