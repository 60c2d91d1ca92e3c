/*
 * Defines an indexed, paintable collection of ICommand entries that is also an event source.
 * Callers load commands from a ResourceManager and read them by index or by id slot. Clicks and
 * mouse input come in through handleClick and handleMouse. Painting, layout and refresh go out
 * through the raise methods to handlers registered in add/remove pairs. CommandSlot and
 * CommandIndex each bundle a command with its index for getCommandIndex and indexOf.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.ActionMethod;
import com.belnevo.server.internal.DrawItemEventArgs;
import com.belnevo.server.internal.DrawItemInvoker;
import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.ItemEventArgs;
import com.belnevo.server.internal.ItemEventDelegate;
import com.belnevo.server.internal.ItemRenderHandler;
import com.belnevo.server.internal.MenuItemEventArgs;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ResourceManager;

public interface ICommandCollection
{
    int getCount();
    
    Font getFont();
    void setFont(Font value);
    
    boolean isIgnoreDirty();
    void setIgnoreDirty(boolean value);
    
    boolean isInteractive();
    void setInteractive(boolean value);
    
    /**
     * The painter can be swapped; the paint methods of ICommandPaint take the collection back as
     * their owner argument.
     */
    ICommandPaint getPaint();
    void setPaint(ICommandPaint value);
    
    /**
     * getItemICommand and getCommand have the same signature, an int index in and an ICommand out;
     * the interface leaves any difference between them to implementations.
     */
    ICommand getItemICommand(int _index);
    
    boolean updateState(boolean _interactive);
    
    ICommand getCommand(int _index);
    
    /**
     * Takes an id rather than an index, unlike the index-based getters above.
     */
    int getSlotIndex(int id);
    
    int indexOf(com.belnevo.server.internal.Internal.ICommandCollection.CommandIndex _ci);
    
    /**
     * All four range arguments are plain ints: base ids run from firstBaseId to lastBaseId and
     * user ids start at firstUserId. Passing them in the wrong order is not caught by the
     * compiler.
     */
    void loadResources(ResourceManager resources, int cellWidth, int firstBaseId, int lastBaseId, int firstUserId);
    
    Image getImage(String _name);
    
    int addCommands(ResourceManager resources, int count);
    
    /**
     * Carries both the new and the previous index and id in one call, plus a _closing flag.
     */
    void raiseClick(com.belnevo.sfxnet.System.Object _owner, int _index, int _id, int _oldIndex, int _oldId, boolean _closing);
    
    void raiseCommandEvent(MenuItemEventArgs _e);
    
    void raisePaint(Graphics _graphics, Font _font, int _itemIndex, int _itemState, int _x, int _y, int _width, int _height, int _itemId, int _flags);
    
    void raiseLayout(DrawItemEventArgs _itemargs);
    
    void raiseRefresh(ItemEventArgs _itemargs);
    
    int getCommandIndex(com.belnevo.server.internal.Internal.ICommandCollection.CommandSlot _slot);
    
    boolean handleClick(com.belnevo.sfxnet.System.Object _context, int _position, ICommand _command, boolean _sticky, ICommandContext _cmdcontext);
    
    void handleMouse(com.belnevo.sfxnet.System.Object _context, int _position, ICommand _command, Point _p, Rectangle _bounds, ActionMethod _actionCommand, int _soundEvent, EventHandler _wireDispatcher, EventHandler _wireHandler);
    
    void removeAt(int _id);
    
    int reserveIds(int _count);
    
    void invalidate();
    
    void addItem(ICommand _command, int _pos, com.belnevo.sfxnet.System.Object _context, Point _p, ActionMethod _actionCommand, int _soundEvent, ICommandContext _cmdcontext, EventHandler _wireDispatcher, EventHandler _wireHandler, String _cmpType);
    
    /**
     * Handlers register in add/remove pairs per delegate type; addCommandHandler and
     * removeCommandHandler form a second pair for ActionMethod.
     */
    void addClickHandler(ActionMethod _value);
    
    void removeClickHandler(ActionMethod _value);
    
    void addCommandHandler(ActionMethod _value);
    
    void removeCommandHandler(ActionMethod _value);
    
    void addItemRenderHandler(ItemRenderHandler _value);
    
    void removeItemRenderHandler(ItemRenderHandler _value);
    
    void addDrawItemInvoker(DrawItemInvoker _value);
    
    void removeDrawItemInvoker(DrawItemInvoker _value);
    
    void addItemEventDelegate(ItemEventDelegate _value);
    
    void removeItemEventDelegate(ItemEventDelegate _value);
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }
    
    class CommandSlot
    {
        /**
         * The only constructor overwrites these field initializers, so every slot starts with the
         * values passed in; all four fields stay public and writable afterwards.
         */
        public com.belnevo.sfxnet.System.Object target = null;
        
        public int position = 0;
        
        public ICommand command = null;
        
        public int index = 0;
        
        public CommandSlot(com.belnevo.sfxnet.System.Object _target, int _position, ICommand _command, int _index)
        {
            this.target = _target;
            this.position = _position;
            this.command = _command;
            this.index = _index;
        }
        
        /**
         * Reads the public index field, so a direct write to that field changes what getIndex
         * returns.
         */
        public int getIndex()
        {
            return this.index;
        }
    }
    
    /**
     * Same shape as CommandSlot, minus the target object and position; indexOf takes this type.
     */
    class CommandIndex
    {
        public ICommand command = null;
        
        public int index = 0;
        
        public CommandIndex(ICommand _command, int _index)
        {
            this.command = _command;
            this.index = _index;
        }
        
        public int getIndex()
        {
            return this.index;
        }
    }
}
