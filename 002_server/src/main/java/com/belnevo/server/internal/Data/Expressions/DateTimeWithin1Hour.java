package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.MathHelper;

public final class DateTimeWithin1Hour extends BinaryOperation {
    public DateTimeWithin1Hour()
    {
    }
    
    public DateTimeWithin1Hour(com.belnevo.server.internal.Data.DateTimeDataField left, com.belnevo.sfxnet.System.DateTime right)
    {
        super((com.belnevo.server.internal.Data.DataField)left, right);
    }
    
    public DateTimeWithin1Hour(com.belnevo.server.internal.Data.Expressions.IOperand_1 left, com.belnevo.server.internal.Data.Expressions.IOperand_1 right)
    {
        super(left, right);
    }
    
    @Override
    protected String getOperatorName()
    {
        return "within1Hour";
    }
    
    public Boolean isWithin1Hour(com.belnevo.sfxnet.System.Object context)
    {
        // Both values must be DateTime; any other type fails at the cast, and a null left value
        // throws on normalize.
        com.belnevo.sfxnet.System.DateTime t = ((DateTime) getLeftOperand().evaluate(context)).normalize();
        // Compared in fractional hours, inclusive: 10:00 against 11:00 gives 1.0 and matches,
        // while 11:30 gives 1.5 and does not, in either operand order.
        return MathHelper.abs(((DateTime) getRightOperand().evaluate(context)).subtract(t.normalize()).getTotalHours()) <= 1.0D;
    }
    
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
    }
    
    @Override
    public Object evaluate(com.belnevo.sfxnet.System.Object context)
    {
        return isWithin1Hour(context);
    }
}
