/*
 * Renders a page holding a drop-down button, an image button, a numeric up-down, a date picker and
 * a time-span editor, and checks fragments of the page markup. It then renders the same controls'
 * client script through ContextMenuHost and compares it whole. A second test reads and writes the
 * posted state of the date picker and the time-span editor. Each test runs inside a request begun
 * before it and ended after it.
 */
package com.belnevo.server.internal;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.UI.DateTimePicker;
import com.belnevo.server.internal.Internal.UI.NumericUpDown;
import com.belnevo.server.internal.Internal.UI.TimeSpanEdit;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.HttpRequest;
import com.belnevo.sfxnet.internal.HttpRequestEvent;
import com.belnevo.sfxnet.internal.HttpResponse;
import com.belnevo.sfxnet.internal.Page;
import com.belnevo.sfxnet.internal.WebControl;

class WebControlsTest {

    @BeforeEach
    void beginRequest() {
        // Application path /app, which appears in the resource servlet URL the page markup must
        // contain.
        HttpRequestEvent.begin(new HttpRequest("GET", "/app/page", "/app"), new HttpResponse());
    }

    @AfterEach
    void endRequest() {
        HttpRequestEvent.end();
    }

    private static DateTime utc(int year, int month, int day) {
        // Rebuilds the day's ticks with the extra argument 1. The tests compare only ticks, never
        // the objects themselves.
        return new DateTime(new DateTime(year, month, day).getTicks(), 1);
    }

    private static ListItem item(String text, String tag) {
        ListItem item = new ListItem();
        item.setText(text);
        // The tag is boxed as a library string, the same form selectItemByValue is given.
        item.setTag(com.belnevo.sfxnet.System.String.box(tag));
        return item;
    }

    @Test
    void controlsRenderTheirMarkupOnThePageAndTheirScriptInAMenu() {
        DropDownButton colors = new DropDownButton();
        colors.setID("colors");
        colors.setImageUrl("colors.png");
        colors.setSize(new Size(16, 12));
        colors.getItems().add(item("Red", "r"));
        // The quotes in this text stay raw in the markup cell but are escaped with backslashes in
        // the script.
        colors.getItems().add(item("Blue \"dark\"", "b"));
        // Value b selects the second item, which the script shows as set_selectedIndex(1).
        colors.selectItemByValue(com.belnevo.sfxnet.System.String.box("b"));
        ImageButton button = new ImageButton();
        button.setID("zoom");
        button.setUrl("zoom.png");
        button.setWidth(20);
        button.setHeight(10);
        NumericUpDown number = new NumericUpDown();
        number.setID("count");
        number.setMaximum(10);
        number.setValue(2.5);
        DateTimePicker date = new DateTimePicker();
        date.setID("day");
        date.setDateValue(utc(2024, 3, 5));
        TimeSpanEdit span = new TimeSpanEdit();
        span.setID("span");
        span.setMaximum(new TimeSpan(2, 0, 0, 0));
        Page page = new Page();
        WebControl panel = new WebControl("div");
        page.getControls().Add(panel);
        // The controls sit in one panel, so renderChildren walks them in this order, the order the
        // expected script keeps.
        for (WebControl control : new WebControl[] { colors, button, number, date, span })
            panel.getControls().Add(control);

        StringWriter html = new StringWriter();
        // processRequest renders the page markup only. The script is rendered separately into its
        // own writer.
        page.processRequest(new HtmlTextWriter(html));
        StringWriter script = new StringWriter();
        // 'cb' and 'menu1' are passed through into every create call of the script.
        ContextMenuHost.renderChildren(new ContextMenuHost.RenderContext(new HtmlTextWriter(script), "cb", "menu1"), panel);

        String markup = html.toString();
        assertTrue(markup.contains("<td id=\"colors_textContainer\" class=\"SFXRoot SFXContextMenuSubItem\""), markup);
        assertTrue(markup.contains(">Blue \"dark\"</td>"), markup);
        // The offset of -16px equals the 16-pixel width given to setSize.
        assertTrue(markup.contains("background-image:url(colors.png);background-position:-16px 0px;"), markup);
        // The & in the URL is written as &amp;, since the URL sits inside an HTML attribute.
        assertTrue(markup.contains("background-image:url(/app/belnevo/SfxWebResourceServlet?t=com.belnevo.server.internal.Internal.UI.DropDownButtonBase&amp;r=BelneVo.WebForms.Internal.UI.DropdownImage.png)"), markup);
        assertTrue(markup.contains("<div id=\"zoom\" class=\"SFXRoot SFXImageButton\""), markup);
        assertTrue(markup.contains("value=\"2.5\" id=\"count_numericValue\""), markup);
        assertTrue(markup.contains("<input name=\"day_m_textBoxDisplay\""), markup);
        assertTrue(markup.contains("<input name=\"span_value\""), markup);

        // Line separators are turned into \n before comparing. Each drop-down and image-button
        // call ends its own line, while the three last controls' scripts run together on one line.
        // 172800000 is the two-day maximum in milliseconds: 2 × 86400000.
        assertEquals(String.join("\n",
                "var colorsbutton = BelneVo.Ajax.DropDownButton.create('cb', 'colors','colors','menu1', 'colors.png', 16, 12, 1,true);",
                "colorsbutton.addItem(\"Red\",0,\"r\");",
                "colorsbutton.addItem(\"Blue \\\"dark\\\"\",0,\"b\");",
                "colorsbutton.initialize();",
                "colorsbutton.set_enabled(true);",
                "colorsbutton.set_itemsPerRow(1);",
                "colorsbutton.set_selectedIndex(1);",
                "var zoomImageButton = BelneVo.Ajax.ImageButton.create('zoom','cb','zoom','menu1', 0, 'zoom.png', 20,10);",
                "zoomImageButton.set_enabled(true);",
                "var countUpDown = BelneVo.Ajax.NumericUpDown.create('count','cb','count','menu1',1,0,10,2.5,0);countUpDown.set_enabled(true);"
                + "var day = BelneVo.Ajax.DateTimePicker.create('day','cb','day','menu1',3,'\"MM/dd/yyyy hh:mm:ss tt\"',1709596800000,'day_m_textBoxDisplay','day__calendar');day.set_enabled(true);"
                + "var spanTimeSpanEdit = BelneVo.Ajax.TimeSpanEdit.create('span','cb','span','menu1',1,0,0,172800000,\"d 'days' h:m:s\");spanTimeSpanEdit.set_enabled(true);"),
                script.toString().replace(System.lineSeparator(), "\n"));
    }

    @Test
    void postedControlStatesGiveTheValuesBack() {
        ContextMenuControlState posted = new ContextMenuControlState();
        // The posted value holds display text plus milliseconds. getDateFromState must turn those
        // milliseconds into the same ticks utc gives.
        posted.value = "{\"displayText\":\"03/05/2024\",\"milliseconds\":1709596800000}";
        assertEquals(utc(2024, 3, 5).getTicks(), DateTimePicker.getDateFromState(posted).getTicks());

        // setStateDate and setDisplayText each update their own field of the same value, leaving
        // the other intact.
        DateTimePicker.setStateDate(posted, utc(2024, 3, 6));
        DateTimePicker.setDisplayText(posted, "03/06/2024");
        assertEquals(utc(2024, 3, 6).getTicks(), DateTimePicker.getDateFromState(posted).getTicks());
        assertTrue(posted.value.contains("\"displayText\":\"03/06/2024\""), posted.value);

        // storeTimeSpan replaces the whole value with plain milliseconds: 1 h 30 min is 90 × 60000
        // = 5400000.
        TimeSpanEdit.storeTimeSpan(posted, new TimeSpan(1, 30, 0));
        assertEquals("5400000", posted.value);
        assertEquals(new TimeSpan(1, 30, 0).getTicks(), TimeSpanEdit.toTimeSpan(posted).getTicks());
    }
}
