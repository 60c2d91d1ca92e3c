package com.belnevo.server.data.expressions;

/**
 * The TimeSpanLessThanBeanInfo class provides support for visual design and component customization of expression which use the less than operator.
 * @see TimeSpanLessThan
 */
public class TimeSpanLessThanBeanInfo extends com.belnevo.server.data.BridgeBeanInfo
{

    /**
      * Initializes a new instance of the TimeSpanLessThanBeanInfo class.
      */
    public TimeSpanLessThanBeanInfo() {
        // Passes its own class so the base class resolves the descriptor for this expression type.
        super(com.belnevo.server.data.BridgeBeanInfo.getBeanInfoClass(TimeSpanLessThanBeanInfo.class));
    }

}
