/*
 * Checks the HTML block rendered when a template fails to paint. A reflective ResourceLookup takes
 * the caption, description and link title from a product control's own string table, and the
 * failing paint's exception supplies the detail line. The second test renders the block with no
 * exception and a detail of -1, and expects only the bare error code after the caption.
 */
package com.belnevo.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.server.internal.Internal.Vector.DataTemplate;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.FileException;
import java.io.StringWriter;
import org.junit.jupiter.api.Test;

class RenderingErrorTest {

    /** The product's control, with its own string table. */
    static class ChartControl extends VectorTemplateTest.ProductControl {
        /**
         * 40 by 40, the same size the failing paint in the first test uses.
         */
        ChartControl() {
            super(40, 40);
        }

        /**
         * Returns null for every key but these three, so any other string the renderer asks for is
         * absent.
         */
        @Override
        public String resolveString(String key) {
            switch (key) {
                case "RenderingError": return "Chart failed";
                // The {0} placeholder receives the 2 passed as the detail argument, which the
                // expected markup shows as "(2)".
                case "RenderingErrorCode.3": return "The template could not be painted ({0})";
                case "RenderingErrorLinkTitle": return "Explain";
                default: return null;
            }
        }
    }

    @Test
    void failingTemplateRendersTheErrorBlock() {
        DataTemplate template = new DataTemplate("<DataTemplate><Rectangle><Rectangle.Fill>"
                + "<ImageBrush Source=\"no-such-picture.png\"/></Rectangle.Fill></Rectangle></DataTemplate>", null);
        // The image file named in the template does not exist, so painting throws. That exception
        // is then handed to the renderer, and its message becomes the detail line.
        FileException failure = assertThrows(FileException.class, () -> VectorTemplateTest.paintPng(template, 40, 40));

        StringWriter html = new StringWriter();
        // The lookup names the control and the method to call for strings, here resolveString. The
        // codes 3 and 2 pick the description key and fill its placeholder.
        RenderingErrorRenderer.renderError(new HtmlTextWriter(html), 3, 2, failure, 7, "Charts",
                new RenderingErrorRenderer.ResourceLookup(new ChartControl(), "resolveString"));
        // the logo of the lookup's product, the caption, the URL-encoded description; then the
        // details: the exception's message and the support link
        String block = html.toString();
        // The logo URL names the control's nested class, with $ encoded as %24. The description is
        // form-encoded, so its spaces become +.
        assertTrue(block.startsWith("<table class=\"SFXRoot SFXErrorContainer\"><tr><td valign=\"top\">"
                + "<img src=\"/belnevo/SfxWebResourceServlet?t=com.belnevo.server.internal.RenderingErrorTest%24ChartControl&r=logo.png\" />"
                + "</td><td valign=\"top\"><p><b>Chart failed</b>: The+template+could+not+be+painted+(2)</p></td></tr>"), block);
        // The support link carries the product name and both codes, error 3 and detail 2, as query
        // parameters.
        assertTrue(block.endsWith("<p class=\"SFXRoot SFXErrorDetailItem\">no-such-picture.png</p>"
                + "<p class=\"SFXRoot SFXErrorDetailItem\"><a href=\"http://support.example/explainerror.aspx?"
                + "product=Charts&error=3&detail=2\">Explain</a></p></div></div></td></tr></table>"), block);
    }

    @Test
    void withoutTextFlagsOnlyTheErrorCodeShows() {
        StringWriter html = new StringWriter();
        RenderingErrorRenderer.renderErrorBlock(new HtmlTextWriter(html), 3, -1, null, 0, "Charts",
                new RenderingErrorRenderer.ResourceLookup(new ChartControl(), "resolveString"), new ErrorRenderer());
        // With no exception and a detail of -1, the caption is followed only by the code 3, and
        // the detail row is an empty cell.
        assertEquals("<table class=\"SFXRoot SFXErrorContainer\"><tr><td valign=\"top\"></td><td valign=\"top\">"
                + "<p><b>Chart failed</b>: 3</p></td></tr><tr><td colspan=\"2\"></td></tr></table>", html.toString());
    }
}
