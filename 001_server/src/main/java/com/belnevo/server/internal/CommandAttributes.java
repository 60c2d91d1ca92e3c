package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.Ajax.ContextCommandUpdates;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.CharBuffer;
import com.belnevo.sfxnet.internal.JsonSerializer;

/** 
 * Holds the command attributes that are written to the markup of a command element.
 */
public class CommandAttributes extends com.belnevo.sfxnet.System.Object {

    /**
     * Initializes the commands attributes.
     */
    public CommandAttributes() {
        // The constructor sets -1 because renderAttributes leaves the id attribute out only for
        // -1. Without it, the field's initial 0 would be written as a real id.
        setCommandId((int) -1);
    }
      
    /**
     * Returns the command id.
     * @return Command id.
     */
    public int getCommandId() {
      return m_commandId;
    }
    
    /**
     * Sets the command id.
     * @param value Command id.
     */
    public void setCommandId(int value) {
      m_commandId = value;
    }
    
    /**
     * The constructor replaces this initial 0 with -1, so a new instance reports 0 only after an
     * explicit setCommandId(0).
     */
    private int m_commandId = (int) 0;
    
    /**
     * Returns the client-side command updates.
     * @return Client-side command updates.
     */
    public ContextCommandUpdates getCommandUpdates() {
      return m_commandUpdates;
    }
    
    /**
     * Sets the client-side command updates.
     * @param value Client-side command updates.
     */
    public void setCommandUpdates(ContextCommandUpdates value) {
      m_commandUpdates = value;
    }
    
    private ContextCommandUpdates m_commandUpdates = null;
    
    /**
     * Returns the command name.
     * @return Command name.
     */
    public String getCommandName() {
      return m_commandName;
    }
    
    /**
     * Sets the command name.
     * @param value Command name.
     */
    public void setCommandName(java.lang.String value) {
      m_commandName = value;
    }
    
    private String m_commandName = null;
    
    /**
     * Returns the value for the tooltip.
     * @return Value for the tooltip.
     */
    public String getToolTip() {
      return m_toolTip;
    }
    
    /**
     * Sets the value for the tooltip.
     * @param value Value for the tooltip.
     */
    public void setToolTip(String value) {
      m_toolTip = value;
    }
    
    private String m_toolTip = null;
    
    /**
     * Writes the command attributes to the specified writer.
     * @param writer Writer that receives the attributes.
     */
    public void renderAttributes(HtmlTextWriter writer) {
      CharBuffer sb = new CharBuffer();
      // A null name or tooltip leaves that attribute out entirely instead of writing it empty.
      if (getCommandName() != null) {
        writer.writeAttribute(COMMAND_NAME_KEY, getCommandName(), true);
      }
      // -1 is the "no id" value; any other id, including 0 and negatives, is written as its
      // decimal string.
      if (getCommandId() != -1) {
        writer.writeAttribute(COMMAND_ID_KEY, Int32.box(getCommandId()).ToString());
      }
      if (getToolTip() != null) {
        writer.writeAttribute(TOOL_TIP_KEY, getToolTip(), true);
      }
      // The updates attribute is always written. When no updates were set, an empty
      // ContextCommandUpdates is serialized, so the markup always carries this key.
      ContextCommandUpdates updates = getCommandUpdates() == null ?
                                                    new ContextCommandUpdates()
                                                    : getCommandUpdates();
      writer.writeAttribute(COMMAND_UPDATES_KEY, 
               (new JsonSerializer()).serialize(updates), true);
    }
    
    /**
     * These names are what client script reads from the element, so renaming one changes the
     * markup contract.
     */
    private static final String COMMAND_ID_KEY = "sfx_cid";
    private static final String COMMAND_UPDATES_KEY = "sfx_cu";
    private static final String COMMAND_NAME_KEY = "sfx_cc";
    private static final String TOOL_TIP_KEY = "sfx_tt";
    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value) {
        // References are copied, so the copy and the source share the same ContextCommandUpdates
        // instance.
        super._shallowCopyFrom((CommandAttributes) value);
        m_commandId = ((CommandAttributes) value).m_commandId;
        m_commandUpdates = ((CommandAttributes) value).m_commandUpdates;
        m_commandName = ((CommandAttributes) value).m_commandName;
        m_toolTip = ((CommandAttributes) value).m_toolTip;
        return this;
    }
    
    public static Assembly GetAssembly() {
        return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }
}
