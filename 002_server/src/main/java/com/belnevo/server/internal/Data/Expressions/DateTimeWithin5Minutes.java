package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.MathHelper;

public final class DateTimeWithin5Minutes extends BinaryOperation {
    public DateTimeWithin5Minutes()
    {
    }
    
    public DateTimeWithin5Minutes(com.belnevo.server.internal.Data.DateTimeDataField left, com.belnevo.sfxnet.System.DateTime right)
    {
        super((com.belnevo.server.internal.Data.DataField)left, right);
    }
    
    public DateTimeWithin5Minutes(com.belnevo.server.internal.Data.Expressions.IOperand_1 left, com.belnevo.server.internal.Data.Expressions.IOperand_1 right)
    {
        super(left, right);
    }
    
    @Override
    protected String getOperatorName()
    {
        return "within5Minutes";
    }
    
    public Boolean isWithin5Minutes(com.belnevo.sfxnet.System.Object context)
    {
        // Both values must be DateTime; any other type fails at the cast, and a null left value
        // throws on normalize.
        com.belnevo.sfxnet.System.DateTime t = ((DateTime) getLeftOperand().evaluate(context)).normalize();
        // Inclusive: a 5.0-minute gap matches and 5.5 does not, in either direction, because the
        // difference is made absolute.
        return MathHelper.abs(((DateTime) getRightOperand().evaluate(context)).subtract(t.normalize()).getTotalMinutes()) <= 5.0D;
    }
    
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
    }
    
    @Override
    public Object evaluate(com.belnevo.sfxnet.System.Object context)
    {
        return isWithin5Minutes(context);
    }
}
