/*
 * Exercises the handlers that store rendered output and hand out URLs for it, then fetches each
 * URL back through WebResourceServlet. begin installs a request on the current thread for the
 * application "/app". store opens a stream during a page request, writes PICTURE, and returns the
 * URL the handler put into the StreamRequest. serve begins a second request for that URL and lets
 * the servlet answer it. The file handler, the session-backed state handler and a remote handler
 * that falls back to files are each covered, including discarding entries and the mime parameter
 * in the URL.
 */
package com.belnevo.server.internal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.server.internal.Internal.FileOutputHandler;
import com.belnevo.server.internal.Internal.IStateAndOutputHandler;
import com.belnevo.server.internal.Internal.IStateAndOutputHandler.StreamRequest;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.internal.HttpRequest;
import com.belnevo.sfxnet.internal.HttpRequestEvent;
import com.belnevo.sfxnet.internal.HttpResponse;
import com.belnevo.sfxnet.internal.RequestState;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class StateOutputHandlersTest {

    /**
     * Ten values within 0..255. toBytes narrows them to signed bytes for comparing with the
     * servlet's body, so 0x89 becomes -119 and 255 becomes -1.
     */
    static final short[] PICTURE = { 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 255 };

    @AfterEach
    void endRequest() {
        // Ends the request each test began, so it does not stay attached to the thread for the
        // next test.
        HttpRequestEvent.end();
    }

    /** Begins a request of the application "/app" on this thread; "~/" is the application root. */
    static HttpResponse begin(String url, RequestState session) {
        HttpResponse response = new HttpResponse();
        // Only the "~/" prefix is rewritten. The third argument fixes /app as the application
        // path. session may be null for handlers that keep nothing in it.
        HttpRequestEvent.begin(new HttpRequest("GET", url.replace("~/", "http://host/app/"), "/app"), response, session);
        return response;
    }

    /** Answers a URL a handler handed out, as the host's WebResourceServlet does. */
    static HttpResponse serve(String url, RequestState session) {
        HttpResponse response = begin(url, session);
        // processRequest takes the request begun just before through getCurrent, and its answer
        // lands in the response returned here.
        new WebResourceServlet().processRequest(HttpRequestEvent.getCurrent());
        return response;
    }

    /** Writes the picture through the handler while a page of the application renders. */
    static String store(IStateAndOutputHandler handler, StreamRequest request, RequestState session) {
        begin("~/page.aspx", session);
        // flush and close come before the URL is read, so the data is complete before any request
        // serves it. The URL is the one the handler left in request.url.
        Stream stream = handler.openStream(request);
        stream.write(PICTURE, 0, PICTURE.length);
        stream.flush();
        stream.close();
        return request.url;
    }

    @Test
    void fileHandlerStoresOutputAndServesItThroughTheTempFileServlet() {
        // The two final flags choose the handler kind: true, false gives a file handler under
        // target/job3 here, while false, false gives a RemoteStateHandler in the last test.
        IStateAndOutputHandler handler = PersistenceHelper.createHandler(null, null, "job3file", "target/job3", true, false);
        assertInstanceOf(FileOutputHandler.class, handler);
        // request.id, used later for discardEntry, is read from this same object after storing.
        StreamRequest request = new StreamRequest(null, "chart", "image/png", "png", null);
        String url = store(handler, request, null);
        assertTrue(url.startsWith("~/belnevo/GetTempFileServlet?file="), url);

        HttpResponse response = serve(url, null);
        assertEquals("image/png", response.getContentType());
        assertArrayEquals(toBytes(PICTURE), response.getBody());
        // a discarded output is gone: the servlet answers 400 as the file cannot be read
        handler.discardEntry(request.id);
        // Serving the same URL after discardEntry must give status 400 rather than the old bytes.
        assertEquals(400, serve(url, null).getStatusCode());
    }

    @Test
    void tempFileServletServesATypeOtherThanAnImageTypeAsPlainData() {
        IStateAndOutputHandler handler = PersistenceHelper.createHandler(null, null, "job3file", "target/job3", true, false);
        String url = store(handler, new StreamRequest(null, "chart", "image/png", "png", null), null);
        // The stored content type travels in the URL, escaped with lowercase hex. Swapping in
        // text/html makes the servlet answer application/octet-stream while still returning the
        // same bytes.
        assertTrue(url.contains("mime=image%2fpng"), url);

        HttpResponse response = serve(url.replace("mime=image%2fpng", "mime=text%2fhtml"), null);
        assertEquals("application/octet-stream", response.getContentType());
        assertArrayEquals(toBytes(PICTURE), response.getBody());
    }

    @Test
    void stateHandlerKeepsStateInTheSession() {
        // The state handler keeps its data in the session, so the same RequestState goes to every
        // request that stores or serves.
        RequestState session = new RequestState();
        begin("~/page.aspx", session);
        StateOutputHandler handler = StateOutputHandler.getInstance("job3state");
        // renderOutput with the full length returns a key, and loadBytes with that key must yield
        // the same ten values.
        String key = handler.renderOutput(null, PICTURE, PICTURE.length, null);
        assertArrayEquals(PICTURE, handler.loadBytes(key));
        String url = store(handler, new StreamRequest(null, "png", "image/png", null, null), session);

        HttpResponse response = serve(url, session);
        assertArrayEquals(toBytes(PICTURE), response.getBody());
        // After discardEntry, the key yields null rather than an empty array.
        handler.discardEntry(key);
        assertNull(handler.loadBytes(key));
    }

    @Test
    void stateHandlerServesATypeOtherThanAnImageTypeAsPlainData() {
        RequestState session = new RequestState();
        // No begin is needed before this call, because store itself begins the page request with
        // the session.
        String url = store(StateOutputHandler.getInstance("job3state"), new StreamRequest(null, "png", "image/png", null, null), session);
        assertTrue(url.contains("mime=image%2fpng"), url);

        HttpResponse response = serve(url.replace("mime=image%2fpng", "mime=text%2fhtml"), session);
        assertEquals("application/octet-stream", response.getContentType());
        assertArrayEquals(toBytes(PICTURE), response.getBody());
    }

    @Test
    void stateHandlerStoresOnlyTheGivenLength() {
        begin("~/page.aspx", new RequestState());
        StateOutputHandler handler = StateOutputHandler.getInstance("job3state");
        // With a length of 8, only the first 8 of the 10 values are kept.
        String key = handler.renderOutput(null, PICTURE, 8, null);
        assertEquals(8, handler.loadBytes(key).length);
    }

    @Test
    void remoteHandlerFindsNoServiceAndFallsBackToTheFileHandler() {
        // With no remote service found, storing falls back to the temp-file servlet, and the URL
        // names the product key job3remote. renderOutput and loadBytes still round-trip, and
        // createChild hands out a file handler.
        IStateAndOutputHandler handler = PersistenceHelper.createHandler(null, null, "job3remote", "target/job3", false, false);
        assertInstanceOf(RemoteStateHandler.class, handler);
        String url = store(handler, new StreamRequest(null, "chart", "image/png", "png", null), null);
        assertTrue(url.contains("GetTempFileServlet") && url.contains("prodkey=job3remote"), url);
        assertArrayEquals(toBytes(PICTURE), serve(url, null).getBody());

        String key = handler.renderOutput(null, PICTURE, PICTURE.length, null);
        assertArrayEquals(PICTURE, handler.loadBytes(key));
        assertInstanceOf(FileOutputHandler.class, handler.createChild());
    }

    /**
     * Keeps each value's low 8 bits, the form in which the servlet's byte body holds it.
     */
    static byte[] toBytes(short[] data) {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = (byte) data[i];
        }
        return bytes;
    }
}
