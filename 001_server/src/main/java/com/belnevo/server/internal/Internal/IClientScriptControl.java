/*
 * Contract for a control that writes client script through an HtmlTextWriter, passing a key and a
 * value on each call. It also exposes a settable int order.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

public interface IClientScriptControl
{
    int getOrder();
    void setOrder(int value);
    
    void writeScript(HtmlTextWriter _writer, String _key, String _value);
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }
}
