package com.belnevo.server.data.expressions;

/**
 * The TimeSpanIsNullBeanInfo class provides support for visual design and component customization of expression which use the is null comparison operator.
 * @see TimeSpanIsNull
 */
public class TimeSpanIsNullBeanInfo extends com.belnevo.server.data.BridgeBeanInfo
{

    /**
      * Initializes a new instance of the TimeSpanIsNullBeanInfo class.
      */
    public TimeSpanIsNullBeanInfo() {
        // Passes its own class so the base class resolves the descriptor for this expression type.
        super(com.belnevo.server.data.BridgeBeanInfo.getBeanInfoClass(TimeSpanIsNullBeanInfo.class));
    }

}
