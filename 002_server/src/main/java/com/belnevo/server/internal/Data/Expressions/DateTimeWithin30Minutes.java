package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.MathHelper;

public final class DateTimeWithin30Minutes extends BinaryOperation {
    public DateTimeWithin30Minutes()
    {
    }
    
    public DateTimeWithin30Minutes(com.belnevo.server.internal.Data.DateTimeDataField left, com.belnevo.sfxnet.System.DateTime right)
    {
        super((com.belnevo.server.internal.Data.DataField)left, right);
    }
    
    public DateTimeWithin30Minutes(com.belnevo.server.internal.Data.Expressions.IOperand_1 left, com.belnevo.server.internal.Data.Expressions.IOperand_1 right)
    {
        super(left, right);
    }
    
    @Override
    protected String getOperatorName()
    {
        return "within30Minutes";
    }
    
    public Boolean isWithin30Minutes(com.belnevo.sfxnet.System.Object context)
    {
        // Both values must be DateTime; any other type fails at the cast, and a null left value
        // throws on normalize.
        com.belnevo.sfxnet.System.DateTime t = ((DateTime) getLeftOperand().evaluate(context)).normalize();
        // Inclusive: 10:00 against 10:30 gives 30.0 minutes and matches, while 10:31 gives 31.0
        // and does not; abs makes operand order irrelevant.
        return MathHelper.abs(((DateTime) getRightOperand().evaluate(context)).subtract(t.normalize()).getTotalMinutes()) <= 30.0D;
    }
    
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
    }
    
    @Override
    public Object evaluate(com.belnevo.sfxnet.System.Object context)
    {
        return isWithin30Minutes(context);
    }
}
