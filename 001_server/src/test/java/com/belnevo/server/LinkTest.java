/*
 * Checks that the public Link mirrors an internal Link, reached through Link.Resolver, in both
 * directions, and that clone and the reset methods act on one object only. The helper saves the
 * internal link through either persist writer and returns the written bytes as text, so the tests
 * can search the output.
 */
package com.belnevo.server;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Function;

import org.junit.jupiter.api.Test;

import com.belnevo.server.internal.BinaryPersistWriter;
import com.belnevo.server.internal.XmlPersistWriter;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.MemoryStream;

class LinkTest {

    @Test
    void linkPropertiesReachTheInternalLinkAndBack() throws Exception {
        Link link = new Link();
        link.setUrl("report.aspx?id=%v");
        link.setOnClick("c()");
        link.setReload(true);

        // Resolver maps the API object to its internal counterpart and maps that back to the very
        // same instance.
        com.belnevo.server.internal.Link internal = (com.belnevo.server.internal.Link) Link.Resolver.getNETObject(link);
        assertSame(link, Link.Resolver.getAPIObject(internal));
        assertEquals("report.aspx?id=%v", internal.getUrl());
        assertEquals("c()", internal.getOnClick());
        assertTrue(link.isReload());

        // A value set on the internal link shows through the public getter, so the two share one
        // set of settings.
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

    /**
     * Wraps the writer round a single begin/writeObject/dispose sequence, with dispose last so the
     * output is complete before the stream is read.
     */
    private static String saved(Link link, Function<Stream, IPersistWriter> writerFor) {
        com.belnevo.server.internal.Link internal = (com.belnevo.server.internal.Link) Link.Resolver.getNETObject(link);
        MemoryStream out = new MemoryStream();
        IPersistWriter writer = writerFor.apply(out);
        writer.begin(internal, "Settings");
        writer.writeObject("Link", internal, Type.fromClass(com.belnevo.server.internal.Link.class));
        writer.dispose();
        StringBuilder text = new StringBuilder();
        // Each stored value becomes one char, which is enough to search for ASCII text such as a
        // target name.
        for (short b : out.toArray()) {
            text.append((char) b);
        }
        return text.toString();
    }

    @Test
    void resettingACloneLeavesTheOriginalsSettings() throws Exception {
        Link link = new Link();
        link.setUrl("report.aspx");
        link.setTarget("_blank");
        link.setReload(true);
        ((Link) link.clone()).resetTarget();

        // The clone's target was reset just above, yet both the XML and the binary output of the
        // original must still carry _blank, so the reset reached only the clone.
        assertTrue(saved(link, s -> new XmlPersistWriter(s, CultureInfo.getInvariantCulture())).contains("_blank"));
        assertTrue(saved(link, BinaryPersistWriter::new).contains("_blank"));
    }
}
