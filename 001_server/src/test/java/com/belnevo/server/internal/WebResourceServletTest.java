/*
 * Checks that the servlet answers resource and output URLs built the way controls and handlers
 * build them. Each test starts a GET request of the application "/app" and builds its URLs inside
 * that request. It then sends a GET through a new WebResourceServlet and reads status, content
 * type, headers or body from the response. Each test registers its handler or touches the resource
 * manager before sending any GET that relies on it.
 */
package com.belnevo.server.internal;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.belnevo.server.internal.Internal.UI.DropDownButtonBase;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.HttpRequest;
import com.belnevo.sfxnet.internal.HttpRequestEvent;
import com.belnevo.sfxnet.internal.HttpResponse;
import com.belnevo.sfxnet.internal.NameValuePair;
import com.belnevo.sfxnet.internal.Page;

class WebResourceServletTest {

    /**
     * Runs after each test and closes the request event, so state from one test's requests does
     * not carry into the next test.
     */
    @AfterEach
    void endRequest() {
        HttpRequestEvent.end();
    }

    /** Starts a request of the application "/app". */
    private static HttpRequestEvent begin(String url) {
        return HttpRequestEvent.begin(new HttpRequest("GET", url, "/app"), new HttpResponse());
    }

    /** Sends one GET through a servlet the host made, as a web server does for each request. */
    private static HttpResponse get(String url) {
        HttpRequestEvent context = begin(new Page().cz(url));
        new WebResourceServlet().processRequest(context);
        return context.getResponse();
    }

    @Test
    void urlsTheControlsAndHandlersBuildReachTheirHandlerAndUnknownNamesGet404() throws Exception {
        // A page request is started first, so the URL helper and createHandler below run while a
        // request is current.
        begin("/app/page");
        String imageUrl = ClientScriptHelper.GetWebResourceUrl(Type.typeOf(DropDownButtonBase.class), DropDownButtonBase.DROPDOWN_IMAGE);
        // Registers a handler under the product key "servletTest", the key that the prodkey
        // parameters below name or leave out.
        PersistenceHelper.createHandler(null, null, "servletTest", "target/charts", false, false);

        HttpResponse image = get(imageUrl);
        assertEquals(200, image.getStatusCode());
        assertEquals("image/png", image.getContentType());
        // The body must also decode as an image, so a correct content type over wrong bytes still
        // fails.
        assertNotNull(ImageIO.read(new ByteArrayInputStream(image.getBody())));
        // the remote handler's path is served; without a state server its handler answers 400
        assertEquals(400, get("/app/belnevo/LoadPssOutput.axd?id=1&prodkey=servletTest&type=csv&mime=text%2fcsv").getStatusCode());
        assertEquals(404, get("/app/belnevo/NoSuchServlet").getStatusCode());
    }

    @Test
    void outputPathsAnswer404ForAProductKeyTheServerHasNoHandlerFor() {
        begin("/app/page");
        PersistenceHelper.createHandler(null, null, "servletTest", "target/charts", false, false);

        // A prodkey other than "servletTest" gets 404, and so does a URL without any prodkey.
        assertEquals(404, get("/app/belnevo/LoadPssOutput.axd?id=1&prodkey=otherSite&type=png&mime=image%2fpng").getStatusCode());
        assertEquals(404, get("/app/belnevo/LoadPssOutput.axd?id=1&type=png&mime=image%2fpng").getStatusCode());
        // The temp file path gets 404 too under the same setup.
        assertEquals(404, get("/app/belnevo/GetTempFileServlet?file=a.png&mime=image%2fpng").getStatusCode());
    }

    @Test
    void resourceServletIsRegisteredByThePagesResourceManagerAndCompressesForTheClient() {
        begin("/app/page");
        // Called only for its effect: per the test name, the page's resource manager registers the
        // resource servlet.
        RequestContext.getCurrent().getResourceManager();
        String url = ResourceHandler.buildResourceUrl(ResourceHandler.encodeResourceId("265536"));

        HttpRequestEvent context = begin(new Page().cz(url));
        // The client offers both deflate and gzip. The response must pick gzip and name
        // Accept-Encoding in Vary.
        context.getRequest().getHeaders().set("Accept-Encoding", "deflate, gzip");
        new WebResourceServlet().processRequest(context);
        HttpResponse response = context.getResponse();
        assertEquals(200, response.getStatusCode());
        assertEquals("gzip", response.getHeader("Content-Encoding"));
        assertTrue(response.getHeader("Vary").contains("Accept-Encoding"), response.getHeaders().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    void urlsWithoutParametersHaveNoQuery() {
        // The cast goes through Object because the wrapped raw array does not match the generic
        // parameter type.
        IEnumerable<NameValuePair<String, String>> none = (IEnumerable<NameValuePair<String, String>>) (Object) Array.wrap(new NameValuePair[0]);
        assertEquals("~/belnevo/img/a.png", WebResourceHandler.buildResourceUrl("img/a.png"));
        // With an empty list and true, the prefix becomes "belnevo_s" and no query is appended.
        assertEquals("~/belnevo_s/img/a.png", WebResourceHandler.buildUrlWithOptions("img/a.png", none, true));
    }
}
