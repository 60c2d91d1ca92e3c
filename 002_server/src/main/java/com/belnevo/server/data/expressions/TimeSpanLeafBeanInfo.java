package com.belnevo.server.data.expressions;

/**
 * The TimeSpanLeafBeanInfo class provides support for visual design and component customization of expression which consist of a single TimeSpanDataField data field.
 * @see TimeSpanLeaf
 */
public class TimeSpanLeafBeanInfo extends com.belnevo.server.data.BridgeBeanInfo
{

    /**
      * Initializes a new instance of the TimeSpanLeafBeanInfo class.
      */
    public TimeSpanLeafBeanInfo() {
        // Passes its own class so the base class resolves the descriptor for this leaf type.
        super(com.belnevo.server.data.BridgeBeanInfo.getBeanInfoClass(TimeSpanLeafBeanInfo.class));
    }

}
