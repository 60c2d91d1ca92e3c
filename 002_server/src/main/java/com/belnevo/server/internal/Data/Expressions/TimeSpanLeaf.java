/*
 * Wraps either a TimeSpan field or a constant TimeSpan as a leaf operand. Two factory methods each
 * store the matching LeafValue.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.TimeSpanDataField;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;

public final class TimeSpanLeaf extends LeafOperand<TimeSpan, TimeSpanDataField>
{
  public static Assembly GetAssembly()
  {
    return new BelneVo_WebForms_Data_8();
  }

  public static TimeSpanLeaf ofField(TimeSpanDataField field)
  {
    TimeSpanLeaf leaf = new TimeSpanLeaf();
    // The leaf holds a field reference, so its value is read from each object at evaluation time.
    leaf.setValue(LeafOperand.LeafValue.ofTimeSpanField(field));
    return leaf;
  }

  public static TimeSpanLeaf ofSpan(TimeSpan span)
  {
    TimeSpanLeaf leaf = new TimeSpanLeaf();
    // The leaf holds a fixed span that is the same for every object.
    leaf.setValue(LeafOperand.LeafValue.ofTimeSpan(span));
    return leaf;
  }
}
