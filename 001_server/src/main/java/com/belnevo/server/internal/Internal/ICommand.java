/*
 * Describes one command entry: its text, image, state, style and visibility, its level and item
 * index, and its sub-commands and owning collection. buildContextMenu is where a command adds
 * context menu entries to the given list, with the root ICommandCollection and an ICommandContext
 * passed in.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

/**
 * isSeparator, getID, getIndex and getImageKey have no setters, so only implementations decide
 * those values.
 */
public interface ICommand
{
    /**
     * The control Type and getControlTypeName are separate properties, and nothing in this
     * interface keeps them in step.
     */
    Type getControlType();
    void setControlType(Type value);
    
    String getAlternateText();
    void setAlternateText(String value);
    
    boolean getChecked();
    void setChecked(boolean value);
    
    boolean isEnabled();
    void setEnabled(boolean value);
    
    int getLevel();
    void setLevel(int value);
    
    boolean isGeneratePostBack();
    void setGeneratePostBack(boolean value);
    
    boolean isSeparator();
    
    int getID();
    
    int getImageIndex();
    void setImageIndex(int value);
    
    String getImageName();
    void setImageName(String value);
    
    int getIndex();
    
    int getItemIndex();
    void setItemIndex(int value);
    
    String getScript();
    void setScript(String value);
    
    int getSelectedItemIndex();
    void setSelectedItemIndex(int value);
    
    int getState();
    void setState(int value);
    
    int getStyle();
    void setStyle(int value);
    
    String getText();
    void setText(String value);
    
    boolean isVisible();
    void setVisible(boolean value);
    
    /**
     * Sub-commands and the collection have only getters, so callers change their contents through
     * the returned objects and cannot replace them.
     */
    ISubCommandList getSubCommands();
    
    ICommandCollection getCommands();
    
    String getControlTypeName();
    void setControlTypeName(String value);
    
    void buildContextMenu(ICommandCollection _root, IList<IContextMenuItem> _menuItems, ICommandContext _context);
    
    String getImageKey();
    
    class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }
}
