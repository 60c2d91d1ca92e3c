/*
 * Context side of command handling. It finds the index of a title and receives events as
 * ContextEvent objects that carry the sender, the MenuItemEventArgs and a handled flag.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.MenuItemEventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ICommandContext
{
    int indexOf(com.belnevo.server.internal.Internal.ICommandContext.ContextTitle _title);
    
    void handleEvent(com.belnevo.server.internal.Internal.ICommandContext.ContextEvent _command);
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }
    
    class ContextEvent
    {
        public com.belnevo.sfxnet.System.Object sender = null;
        
        public MenuItemEventArgs state = null;
        
        /**
         * Public and writable, so a handler can set it after construction, and isHandled then
         * reports the new value.
         */
        public boolean handled = false;
        
        public ContextEvent(com.belnevo.sfxnet.System.Object _sender, MenuItemEventArgs _state, boolean _handled)
        {
            this.sender = _sender;
            this.state = _state;
            this.handled = _handled;
        }
        
        public boolean isHandled()
        {
            return this.handled;
        }
    }
    
    class ContextTitle
    {
        /**
         * Plain holder for a title string passed to indexOf; it stores whatever the constructor
         * receives, null included.
         */
        public String title = null;
        
        public ContextTitle(String _title)
        {
            this.title = _title;
        }
        
        public String getTitle()
        {
            return this.title;
        }
    }
}
