/*
 * Checks the two bean-info bridges. LinkBeanInfo hands back the descriptor of its delegate in the
 * beaninfo package. CommandBeanInfo has no delegate to find, so it answers null for every
 * descriptor and icon and -1 for both default indexes.
 */
package com.belnevo.server;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.BeanInfo;

import org.junit.jupiter.api.Test;

class BeanInfoTest {

    @Test
    void bridgesUseTheirBeaninfoDelegateOrAnswerNothing() {
        // only com.belnevo.server.beaninfo.LinkBeanInfo exists (a test delegate)
        assertEquals(Link.class, new LinkBeanInfo().getBeanDescriptor().getBeanClass());

        BeanInfo bridge = new CommandBeanInfo();
        assertNull(bridge.getBeanDescriptor());
        assertNull(bridge.getPropertyDescriptors());
        assertNull(bridge.getEventSetDescriptors());
        assertNull(bridge.getMethodDescriptors());
        assertNull(bridge.getAdditionalBeanInfo());
        assertNull(bridge.getIcon(BeanInfo.ICON_COLOR_16x16));
        assertEquals(-1, bridge.getDefaultPropertyIndex());
        assertEquals(-1, bridge.getDefaultEventIndex());
    }
}
