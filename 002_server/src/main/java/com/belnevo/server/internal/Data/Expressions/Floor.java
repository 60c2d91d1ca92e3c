package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.sfxnet.internal.MathHelper;

public final class Floor extends UnaryOperation {
    public Floor()
    {
    }
    
    public Floor(com.belnevo.server.internal.Data.Expressions.IOperand_1 operand)
    {
        super(operand);
    }
    
    @Override
    protected String getOperatorName()
    {
        return "floor";
    }
    
    public Double floorValue(com.belnevo.sfxnet.System.Object context)
    {
        // The operand must evaluate to a Double, and a boxed Integer fails this cast. DateTimeYear
        // returns Double and can feed this operator directly.
        return MathHelper.floor((Double) getOperand().evaluate(context));
    }
    
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
    }
    
    @Override
    public Object evaluate(com.belnevo.sfxnet.System.Object context)
    {
        return floorValue(context);
    }
}
