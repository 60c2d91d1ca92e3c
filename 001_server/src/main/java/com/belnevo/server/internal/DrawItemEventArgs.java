package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Provides data for drawing an item.
 */
public final class DrawItemEventArgs extends EventArgs {
    /**
     * Constructor.
     * @param g The %Graphics% used to paint the item.
     * @param font The %Font% used to paint the item.
     * @param index The index of the item to draw.
     * @param state The state of the item to draw.
     */
    public DrawItemEventArgs(Graphics g, Font font, int index, int state) {
        // Graphics, index and state are fixed after construction because their setters are
        // private. Font, column index and row index stay settable.
        setGraphics(g);
        setIndex(index);
        setFont(font);
        setState(state);
    }
    /**
     * The font used to paint the item.
     */
    private Font font = null;    

    /**
     * Gets the font used to paint the item.
     */
    public Font getFont() {
        return font;
    }

    /**
     * Sets the font used to paint the item.
     */
    public void setFont(Font value) {
        font = value;
    }
    /**
     * The %Graphics% used to paint the item.
     */
    private Graphics graphics = null;    
    /**
     * The %Graphics% used to paint the item.
     */
    public Graphics getGraphics() {
        return graphics;
    }

    /**
     * Sets the %Graphics% used to paint the item.
     */
    private void setGraphics(Graphics value) {
        graphics = value;
    }
    /**
     * The index of the item to draw.
     */
    private int index = 0;    

    /**
     * The index of the item to draw.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Specifies the index of the item to draw.
     */
    private void setIndex(int value) {
        index = value;
    }

    /**
     * The index of the column.
     */
    private int columnIndex = 0;    

    /**
     * The index of the column.
     */
    public int getColumnIndex() {
        // The constructor does not set columnIndex or rowIndex, so both start at 0 until their
        // setters are called.
        return columnIndex;
    }

    /**
     * The index of the column.
     */
    public void setColumnIndex(int value) {
        columnIndex = value;
    }

    /**
     * The index of the row.
     */
    private int rowIndex = 0;    

    /**
     * The index of the row.
     */
    public int getRowIndex() {
        return rowIndex;
    }

    /**
     * The index of the row.
     */
    public void setRowIndex(int value) {
        rowIndex = value;
    }

    /**
     * The item state.
     */
    private int state = 0;    

    /**
     * The item state.
     */
    public int getState() {
        return state;
    }

    /**
     * Specifies the item state.
     */
    private void setState(int value) {
        state = value;
    }

    /**
     * The measured item as a rectangle at 0,0: the row index is its width and the column index
     * its height.
     */
    public Rectangle getDefaultBounds() {
        return new Rectangle(0, 0, rowIndex, columnIndex);
    }

    /**
     * Sets the measured size from a rectangle: its width goes to the row index and its height to
     * the column index.
     */
    public void setBounds(Rectangle value) {
        setRowIndex(value.getWidth());
        setColumnIndex(value.getHeight());
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {        
        // Copies every field after the base state. font and graphics are shared references, not
        // duplicated. A non-DrawItemEventArgs argument throws ClassCastException.
        super._shallowCopyFrom((DrawItemEventArgs)other);
        
        font = ((DrawItemEventArgs)other).font;
        
        graphics = ((DrawItemEventArgs)other).graphics;
        
        index = ((DrawItemEventArgs)other).index;
        
        columnIndex = ((DrawItemEventArgs)other).columnIndex;
        
        rowIndex = ((DrawItemEventArgs)other).rowIndex;
        
        state = ((DrawItemEventArgs)other).state;
        
        return this;
        
    }
    
    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Base_8();
    }    
    
}
