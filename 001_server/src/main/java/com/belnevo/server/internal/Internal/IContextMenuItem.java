/*
 * Describes one context menu entry of the kind ICommand.buildContextMenu collects in its list.
 * Most members are getters: text, image, shortcut, link, size, sort order, and states such as
 * hidden, disabled, hovered or checked.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.ContextMenuHost;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public interface IContextMenuItem
{
    boolean isHidden();
    
    String getAlternateText();
    
    boolean getChecked();
    
    boolean isDisabled();
    
    String getControlTypeName();
    
    int getSortOrder();
    
    /**
     * Only checkable, sub-menu, selected and visible have setters, so these are the only states a
     * caller can change through this interface.
     */
    boolean isCheckable();
    void setCheckable(boolean value);
    
    int getID();
    
    String getImageKey();
    
    int getImageIndex();
    
    String getShortcut();
    
    boolean isHovered();
    
    /**
     * A sub-menu is a ContextMenuHost, so entries can nest.
     */
    ContextMenuHost getSubMenu();
    void setSubMenu(ContextMenuHost value);
    
    int getWidth();
    
    Size getSize();
    
    Image getIcon();
    
    String getHref();
    
    boolean getSelected();
    void setSelected(boolean value);
    
    boolean isSubMenuOpen();
    
    Type getItemType();
    
    String getText();
    
    boolean isVisible();
    void setVisible(boolean value);
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }
}
