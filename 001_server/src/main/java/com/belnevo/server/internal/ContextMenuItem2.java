/*
 * Adapts a command from a command collection into a context menu item. buildItems walks a parent
 * command's sub-command IDs and resolves each one to a command. It adds one item for each entry
 * that is either unresolved or visible and enabled. The constructor then fixes which command and
 * index the item stands for. Most getters read through to that command and fall back to null,
 * empty or -1 when there is none, while highlight, selection, checkable, submenu and visibility
 * are plain state set by the caller. Disabled state is set once, at construction, from whether the
 * command has a control type name.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.server.internal.Internal.ICommandCollection;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IContextMenuItem;
import com.belnevo.server.internal.Internal.ISubCommandList;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

/** 
 MenuItem used in context menu rendering.
 
*/
public final class ContextMenuItem2 extends com.belnevo.sfxnet.System.Object implements IContextMenuItem {
    /**
     * loading backs isDisabled; the constructor sets it to true when the item is hidden.
     */
    private boolean loading = false;
    private boolean highlighted = false;
    private boolean checkable = false;
    private ContextMenuHost subMenu = null;
    private boolean selected = false;
    private boolean visible = false;
    /**
     * command stays null for the -1 index, and the getters below then return their fallbacks.
     */
    private ICommand command = null;
    /**
     * commandIndex is -1 when the item has no command. Otherwise it is a slot index or, under a
     * parent with style bit 0x80, the value passed in.
     */
    private int commandIndex = 0;
    
    // ************** //
    // Public Methods //
    // ************** //
    
    /** 
     Returns whether the current item is hidden.
     
        @return true if successful; otherwise false
    */
    public boolean isHidden()
    {
        // With no command the control type name is the empty string, so an item without a command
        // always counts as hidden.
        return com.belnevo.sfxnet.System.String.isNullOrEmpty(getControlTypeName());
    }
    
    /** 
     Alternate text.
     
    */
    public String getAlternateText()
    {
        String result = null;
        result = ((this.command == null? null : this.command.getAlternateText()));
        return result;
    }
    
    /** 
     Gets whether the item is checked.
     
        @return true if successful; otherwise false
    */
    public boolean getChecked()
    {
        boolean result = false;
        result = ((boolean)((this.command != null && this.command.getChecked())));
        return result;
    }
    
    /** 
     Whether the item is disabled.
     
        @return true if successful; otherwise false
    */
    public boolean isDisabled()
    {
        // Disabled and loading are the same flag here.
        return this.loading;
    }
    
    public void setLoading(boolean value)
    {
        this.loading = value;
    }
    
    /** 
     Returns the command where this context menu item has been derived from.
     
    */
    public ICommand getCommand()
    {
        return this.command;
    }
    
    /** 
     Control type name.
     
    */
    public String getControlTypeName()
    {
        String result = null;
        result = ((this.command == null? "" : this.command.getControlTypeName()));
        return result;
    }
    
    /** 
     Whether the item is highlighted.
     
    */
    public boolean isHighlighted()
    {
        return this.highlighted;
    }
    
    public void setHighlighted(boolean value)
    {
        this.highlighted = value;
    }
    
    /** 
     Whether this item is checkable.
     
    */
    public boolean isCheckable()
    {
        return this.checkable;
    }
    
    public void setCheckable(boolean value)
    {
        this.checkable = value;
    }
    
    public int getID()
    {
        int result = 0;
        // -1 matches the index used for an item with no command.
        result = ((this.command == null? -1 : this.command.getID()));
        return result;
    }
    
    /** 
     Image index.
     
    */
    public int getImageIndex()
    {
        int result = 0;
        result = ((this.command == null? -1 : this.command.getImageIndex()));
        return result;
    }
    
    /** 
     Submenu.
     
    */
    public ContextMenuHost getSubMenu()
    {
        return this.subMenu;
    }
    
    public void setSubMenu(ContextMenuHost value)
    {
        this.subMenu = value;
    }
    
    /**
     * Fixed value that does not depend on the command.
     */
    public int getWidth()
    {
        return 2;
    }
    
    public Size getSize()
    {
        return Size.EMPTY;
    }
    
    /** 
     Icon.
     
    */
    public Image getIcon()
    {
        return null;
    }
    
    /** 
     Whether this item is selected.
     
    */
    public boolean getSelected()
    {
        return this.selected;
    }
    
    public void setSelected(boolean value)
    {
        this.selected = value;
    }
    
    public int getSortOrder()
    {
        return 0;
    }
    
    /** 
     Image key of the command.
     
    */
    public String getImageKey()
    {
        String result = null;
        // Passes the command's image key through unchanged, or null when there is no command.
        result = ((com.belnevo.sfxnet.System.String.unbox((this.command == null? null : com.belnevo.sfxnet.System.String.box(this.command.getImageKey())))));
        return result;
    }
    
    /** 
     Shortcut.
     
    */
    public String getShortcut()
    {
        
        return null;
    }
    
    public boolean isHovered()
    {
        return false;
    }
    
    /** 
     HREF of the item.
     
    */
    public String getHref()
    {
        return null;
    }
    
    public boolean isSubMenuOpen()
    {
        return true;
    }
    
    /** 
     Menu item type.
     
    */
    public Type getItemType()
    {
        
        return null;
    }
    
    /** 
     Text.
     
    */
    public String getText()
    {
        String result = null;
        result = ((this.command == null? null : this.command.getText()));
        return result;
    }
    
    public boolean isVisible()
    {
        return this.visible;
    }
    
    public void setVisible(boolean value)
    {
        this.visible = value;
    }
    
    // ******* //
    // Methods //
    // ******* //
    
    /** 
     Builds the command items.
        @param collection Commands collection
        @param parentCommand Parent comand
        @param result Result collection
    */
    public static void buildItems(ICommandCollection collection, ICommand parentCommand, IList<IContextMenuItem> result, ICommandContext commandContext)
    {
        if (result != null)
        {
            // parentCommand must not be null here. Its sub-command list supplies the IDs, one
            // candidate item per entry.
            ISubCommandList commands = parentCommand.getSubCommands();
            int ct = commands.getCount();
            for (int i = 0; i < ct; i++)
            {
                int index = i;
                // Inside the loop index is below ct, so the ID is always read from the list. An
                // entry that is itself -1 leaves command null, and the constructor then makes an
                // item with no command.
                int id = (index <= ct? commands.getItemInt32(index) : -1);
                ICommand command = null;
                int commandIndex = id;
                // When the parent has style bit 0x80 no lookup happens here; the constructor later
                // uses the parent itself as the item's command.
                if (id != -1 && (parentCommand.getStyle() & 0x80) == 0)
                {
                    // The ID is mapped to a slot index, and the command is fetched by that slot.
                    commandIndex = collection.getSlotIndex(id);
                    command = collection.getCommand(commandIndex);
                    // A command with style bit 0x100 and exactly one sub-command is replaced by
                    // that sub-command's ID with a null command, so the constructor resolves the
                    // sub-command instead. With zero or several sub-commands the command itself is
                    // kept.
                    if ((command.getStyle() & 0x100) != 0)
                    {
                        if (command.getSubCommands().getCount() == 1)
                        {
                            commandIndex = command.getSubCommands().getItemInt32(0);
                            command = null;
                        }
                    }
                    
                }
                
                // Resolved commands that are hidden or disabled are skipped. Unresolved entries
                // are always added and then filtered by the constructor's own visibility rule.
                if (command == null || (command.isVisible() && command.isEnabled()))
                {
                    result.add(new ContextMenuItem2(collection, parentCommand, command, commandIndex));
                }
                
            }
        }
        
    }    
    
    /** 
     Builds the command items.
        @param collection Commands collection
        @param parentCommand Parent comand
        @param result Result collection
        @param onGetInstance Get instance delegates
        @param onGetDisplayText Get display text delegates
    */
    public static void buildItems(ICommandCollection collection, ICommand parentCommand, IList<IContextMenuItem> result, ActionMethod onGetInstance, boolean onGetDisplayTextSpecified, ActionMethod onGetDisplayText, ICommandContext commandContext)
    {
        // Forwards to the four-argument overload with the same collection, parent, result and
        // context.
        buildItems(collection, parentCommand, result, commandContext);
    }    
    
    /** 
     Creates a new ContextMenuItem2 instance.
        @param collection Commands collection
        @param parentCommand Parent command
        @param itemCommand Item command (alternatively use itemCommandIndex)
        @param itemCommandIndex Item command index (alternatively use itemCommand)
    */
    public ContextMenuItem2(ICommandCollection collection, ICommand parentCommand, ICommand itemCommand, int itemCommandIndex)
    {
        // Branch order matters: the -1 check comes first, so an item without a command never
        // touches parentCommand or collection.
        if (itemCommandIndex == -1)
        {
            this.commandIndex = -1;
        }
        else if ((parentCommand.getStyle() & 0x80) != 0)
        {
            // Under a parent with style bit 0x80 the item reuses the parent command and keeps the
            // index exactly as given.
            this.commandIndex = itemCommandIndex;
            this.command = parentCommand;
        }
        else  if (itemCommand == null)
        {
            // Without an explicit command the index is treated as an ID and mapped to a slot. This
            // is the path buildItems relies on for the single sub-command case.
            this.commandIndex = collection.getSlotIndex(itemCommandIndex);
            this.command = collection.getCommand(this.commandIndex);
        }
        else
        {
            this.commandIndex = itemCommandIndex;
            this.command = itemCommand;
        }
        
        // Must run after command is assigned, since isHidden reads the command's control type
        // name.
        setLoading(isHidden());
        // An item with no command is visible; otherwise the command must be both visible and
        // enabled. Example: a command that is visible but disabled gives an invisible item.
        setVisible(this.commandIndex == -1 || (this.command.isVisible() && this.command.isEnabled()));
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
    {
        // Copies all eight fields by reference, so the copy shares the same command and submenu
        // objects as the source.
        super._shallowCopyFrom((ContextMenuItem2)value);
        this.loading = ((ContextMenuItem2)value).loading;
        this.highlighted = ((ContextMenuItem2)value).highlighted;
        this.checkable = ((ContextMenuItem2)value).checkable;
        this.subMenu = ((ContextMenuItem2)value).subMenu;
        this.selected = ((ContextMenuItem2)value).selected;
        this.visible = ((ContextMenuItem2)value).visible;
        this.command = ((ContextMenuItem2)value).command;
        this.commandIndex = ((ContextMenuItem2)value).commandIndex;
        return this;
    }
    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Base_8();
    }
    
}
