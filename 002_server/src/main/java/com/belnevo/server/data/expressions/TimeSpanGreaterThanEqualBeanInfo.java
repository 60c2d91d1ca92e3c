package com.belnevo.server.data.expressions;

/**
 * The TimeSpanGreaterThanEqualBeanInfo class provides support for visual design and component customization of expression which use the greater than or equal operator.
 * @see TimeSpanGreaterThanEqual
 */
public class TimeSpanGreaterThanEqualBeanInfo extends com.belnevo.server.data.BridgeBeanInfo
{

    /**
      * Initializes a new instance of the TimeSpanGreaterThanEqualBeanInfo class.
      */
    public TimeSpanGreaterThanEqualBeanInfo() {
        // Passes its own class so the base class looks up the descriptor for this expression type.
        super(com.belnevo.server.data.BridgeBeanInfo.getBeanInfoClass(TimeSpanGreaterThanEqualBeanInfo.class));
    }

}
