package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.MathHelper;

public final class DateTimeWithin15Minutes extends BinaryOperation {
    public DateTimeWithin15Minutes()
    {
    }
    
    public DateTimeWithin15Minutes(com.belnevo.server.internal.Data.DateTimeDataField left, com.belnevo.sfxnet.System.DateTime right)
    {
        super((com.belnevo.server.internal.Data.DataField)left, right);
    }
    
    public DateTimeWithin15Minutes(com.belnevo.server.internal.Data.Expressions.IOperand_1 left, com.belnevo.server.internal.Data.Expressions.IOperand_1 right)
    {
        super(left, right);
    }
    
    @Override
    protected String getOperatorName()
    {
        return "within15Minutes";
    }
    
    public Boolean isWithin15Minutes(com.belnevo.sfxnet.System.Object context)
    {
        // Both values must be DateTime; any other type fails at the cast, and a null left value
        // throws on normalize.
        com.belnevo.sfxnet.System.DateTime t = ((DateTime) getLeftOperand().evaluate(context)).normalize();
        // Inclusive, and operand order does not matter: 10:00 against 10:15 gives 15.0 minutes and
        // matches, while 10:16 gives 16.0 and does not.
        return MathHelper.abs(((DateTime) getRightOperand().evaluate(context)).subtract(t.normalize()).getTotalMinutes()) <= 15.0D;
    }
    
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
    }
    
    @Override
    public Object evaluate(com.belnevo.sfxnet.System.Object context)
    {
        // Boxes the result for the untyped evaluate contract.
        return isWithin15Minutes(context);
    }
}
