package com.belnevo.server.internal.Data.Expressions;

public final class Division extends BinaryOperation {
    public Division()
    {
    }
    
    public Division(com.belnevo.server.internal.Data.Expressions.IOperand_1 left, com.belnevo.server.internal.Data.Expressions.IOperand_1 right)
    {
        super(left, right);
    }
    
    @Override
    protected String getOperatorName()
    {
        return "division";
    }
    
    public Double divide(com.belnevo.sfxnet.System.Object context)
    {
        // Left is evaluated before right. Both must be Double, and a null throws on unboxing.
        // Dividing by zero throws nothing: 1.0/0.0 is Infinity and 0.0/0.0 is NaN.
        return (Double) getLeftOperand().evaluate(context) / (Double) getRightOperand().evaluate(context);
    }
    
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
    }
    
    @Override
    public Object evaluate(com.belnevo.sfxnet.System.Object context)
    {
        return divide(context);
    }
}
