package com.belnevo.server.beaninfo;

import java.beans.BeanDescriptor;
import java.beans.SimpleBeanInfo;

import com.belnevo.server.Link;

/** Test delegate that com.belnevo.server.LinkBeanInfo looks up by name. */
public class LinkBeanInfo extends SimpleBeanInfo {
    @Override
    public BeanDescriptor getBeanDescriptor() {
        return new BeanDescriptor(Link.class);
    }
}
