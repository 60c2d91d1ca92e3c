/*
 * Declares one callback that receives a MenuItemState and returns nothing, so any result is
 * carried through that state object or side effects.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.MenuItemState;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IMenuItemHandler {

    void handle(MenuItemState state);

    static class AsObject {
        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Base_8();
        }
    }
}
