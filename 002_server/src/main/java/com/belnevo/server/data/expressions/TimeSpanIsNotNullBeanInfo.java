package com.belnevo.server.data.expressions;

/**
 * The TimeSpanIsNotNullBeanInfo class provides support for visual design and component customization of expression which use the is not null comparison operator.
 * @see TimeSpanIsNotNull
 */
public class TimeSpanIsNotNullBeanInfo extends com.belnevo.server.data.BridgeBeanInfo
{

    /**
      * Initializes a new instance of the TimeSpanIsNotNullBeanInfo class.
      */
    public TimeSpanIsNotNullBeanInfo() {
        // Passes its own class so the base class resolves the descriptor for this expression type.
        super(com.belnevo.server.data.BridgeBeanInfo.getBeanInfoClass(TimeSpanIsNotNullBeanInfo.class));
    }

}
