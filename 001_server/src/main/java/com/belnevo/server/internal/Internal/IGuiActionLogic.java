/*
 * Declares one callback, apply, that receives a dictionary of ContextMenuControlState values keyed
 * by string, together with a SelectionContext. Because it returns nothing, any effect has to be
 * made through those arguments.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.SelectionContext;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IGuiActionLogic {

    void apply(Dictionary<String, ContextMenuControlState> menu, SelectionContext context);

    static class AsObject {
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Base_8();
        }
    }
}
