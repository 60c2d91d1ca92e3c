/*
 * Supplies bean metadata for AnalysisDataTransformer through BridgeBeanInfo, looked up by this
 * BeanInfo class.
 */
package com.belnevo.server.data;

/** The AnalysisDataTransformer BeanInfo. */
public class AnalysisDataTransformerBeanInfo extends BridgeBeanInfo
{
    public AnalysisDataTransformerBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(AnalysisDataTransformerBeanInfo.class));
    }
}
