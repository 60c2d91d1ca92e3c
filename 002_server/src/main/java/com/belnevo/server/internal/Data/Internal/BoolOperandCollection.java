/*
 * A named list type for boolean-valued operands; it adds only an assembly accessor to the generic
 * list it extends.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Expressions.IOperand_1;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class BoolOperandCollection extends List<IOperand_1<Boolean>> {

    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Data_8();
    }
}
