package com.belnevo.server;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LinkTest {

    @Test
    void linkPropertiesReachTheInternalLinkAndBack() throws Exception {
        Link link = new Link();
        link.setUrl("report.aspx?id=%v");
        link.setOnClick("c()");
        link.setReload(true);

        com.belnevo.server.internal.Link internal = (com.belnevo.server.internal.Link) Link.Resolver.getNETObject(link);
        assertSame(link, Link.Resolver.getAPIObject(internal));
        assertEquals("report.aspx?id=%v", internal.getUrl());
        assertEquals("c()", internal.getOnClick());
        assertTrue(link.isReload());

        internal.setTarget("_self");
        assertEquals("_self", link.getTarget());
        Link copy = (Link) link.clone();
        assertNotSame(link, copy);
        assertEquals("report.aspx?id=%v", copy.getUrl());
        assertTrue(copy.isReload());

        link.resetUrl();
        link.resetReload();
        assertNull(link.getUrl());
        assertFalse(link.isReload());
        assertEquals("c()", link.getOnClick());
    }
}
