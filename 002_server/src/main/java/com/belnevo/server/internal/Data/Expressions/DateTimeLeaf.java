/*
 * Provides a leaf of the expression tree that holds either a date-time data field or a constant
 * DateTime. Both static factories create a new leaf and set its value through
 * LeafOperand.LeafValue.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DateTimeLeaf
  extends LeafOperand<DateTime, DateTimeDataField>
{
  public DateTimeLeaf() {}
  
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }
  
  public static DateTimeLeaf fromField(DateTimeDataField field)
  {
    DateTimeLeaf leaf = new DateTimeLeaf();
    // Each call builds a fresh leaf; nothing is cached or shared between calls.
    leaf.setValue(LeafOperand.LeafValue.ofDateTimeField(field));
    return leaf;
  }
  
  public static DateTimeLeaf fromTime(DateTime time)
  {
    DateTimeLeaf leaf = new DateTimeLeaf();
    leaf.setValue(LeafOperand.LeafValue.ofDateTime(time));
    return leaf;
  }
}
