package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.sfxnet.System.DateTime;

public final class DateTimeYear extends UnaryOperation {
    public DateTimeYear()
    {
    }
    
    public DateTimeYear(com.belnevo.server.internal.Data.DateTimeDataField operand)
    {
        super(operand);
    }
    
    public DateTimeYear(com.belnevo.server.internal.Data.Expressions.IOperand_1 operand)
    {
        super(operand);
    }
    
    @Override
    protected String getOperatorName()
    {
        return "yearOfDate";
    }
    
    public Double getYearOfDate(com.belnevo.sfxnet.System.Object context)
    {
        // Widened to double so the year can feed operators that cast their operands to Double,
        // such as Division; a boxed Integer would fail that cast.
        return (double)((DateTime) getOperand().evaluate(context)).getYear();
    }
    
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
    }
    
    @Override
    public Object evaluate(com.belnevo.sfxnet.System.Object context)
    {
        return getYearOfDate(context);
    }
}
