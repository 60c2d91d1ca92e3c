package com.belnevo.server;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.BeanInfo;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.belnevo.server.internal.fromapi.TemplateValueBeanInfo;

class BeanInfoTest {

    @Test
    void bridgesUseTheirBeaninfoDelegateOrAnswerNothing() {
        // only com.belnevo.server.beaninfo.LinkBeanInfo exists (a test delegate)
        assertEquals(Link.class, new LinkBeanInfo().getBeanDescriptor().getBeanClass());

        for (BeanInfo bridge : List.of(new CommandBeanInfo(), new CommandCollectionBeanInfo(),
                new SubCommandCollectionBeanInfo(), new TemplateValueBeanInfo())) {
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
}
