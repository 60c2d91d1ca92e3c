/*
 * Drives commands into page output. CommandMenus builds menu JSON and action responses,
 * MapGraphicsWrapper writes image-map areas from a map host's hot spots, toolbar commands are
 * painted into bitmaps, and GraphicsWrapper2 measures text bounds. Each test runs between
 * buildCommands, which opens a request, and endRequest, which closes it. The shared collection
 * holds View (10) with sub-commands Zoom in (11), Zoom (12) and the hidden 13. The test-local
 * types supply the menu control, hot spots and map host that this code calls back.
 */
package com.belnevo.server.internal;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IContextMenuItem;
import com.belnevo.server.internal.Internal.IContextWithUpdates;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.IMapHost;
import com.belnevo.server.internal.Internal.IMenuControl;
import com.belnevo.server.internal.Internal.IPaintDCHost;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.Ajax.ActionBarBehavior;
import com.belnevo.server.internal.Internal.Ajax.ActionResult;
import com.belnevo.server.internal.Internal.Ajax.ActionResultItem;
import com.belnevo.server.internal.Internal.Ajax.AjaxBehavior;
import com.belnevo.server.internal.Internal.Ajax.ClickBehavior;
import com.belnevo.server.internal.Internal.Ajax.CommandItem;
import com.belnevo.server.internal.Internal.Ajax.CommandUpdate;
import com.belnevo.server.internal.Internal.Ajax.ContextCommandUpdates;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuBehavior;
import com.belnevo.server.internal.Internal.Ajax.HighlightBehavior;
import com.belnevo.server.internal.Internal.Ajax.IHotSpotWithBehavior;
import com.belnevo.server.internal.Internal.Ajax.SelectRectangleBehavior;
import com.belnevo.server.internal.Internal.Ajax.ToolTipBehavior;
import com.belnevo.server.internal.Internal.UI.NumericUpDown;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.HttpRequest;
import com.belnevo.sfxnet.internal.RectangleF;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.HttpRequestEvent;
import com.belnevo.sfxnet.internal.HttpResponse;
import com.belnevo.sfxnet.internal.Serializer;
import com.belnevo.sfxnet.internal.WebControl;

class CommandsOnThePageTest {

    /** A menu control of the caller's own assembly that a command names by type: a panel holding a number box. */
    public static class ZoomPanel extends WebControl implements IMenuControl {
        private int commandId;
        private ContextMenuHost menu;
        private IContextMenuItem menuItem;
        private com.belnevo.sfxnet.System.Object anchor;

        /**
         * Gives the panel the fixed id zoomPanel and a NumericUpDown child named factor, which the
         * menu HTML assertion looks for by those ids.
         */
        public ZoomPanel() {
            super("div");
            setID("zoomPanel");
            NumericUpDown factor = new NumericUpDown();
            factor.setID("factor");
            getControls().Add(factor);
        }

        public int getCommandId() { return commandId; }
        public void setCommandId(int value) { commandId = value; }
        public ContextMenuHost getMenu() { return menu; }
        public void setMenu(ContextMenuHost value) { menu = value; }
        public IContextMenuItem getMenuItem() { return menuItem; }
        public void setMenuItem(IContextMenuItem value) { menuItem = value; }
        public com.belnevo.sfxnet.System.Object getAnchor() { return anchor; }
        public void setAnchor(com.belnevo.sfxnet.System.Object value) { anchor = value; }
        /**
         * show and hide only switch the display style; the menu JSON is expected to carry the
         * panel with display:none.
         */
        public void show() { getStyle().set("display", "block"); }
        public void hide() { getStyle().set("display", "none"); }
        public void setOwner(com.belnevo.sfxnet.System.Object owner) { }
        public void showAt(Point point) { show(); }
        /**
         * Answers true for any menu passed in.
         */
        public boolean contains(com.belnevo.sfxnet.System.Object menu) { return true; }
    }

    /** A chart area that stands for command 11, with its client behaviours and one command update. */
    static class HotSpot extends com.belnevo.sfxnet.System.Object implements IHotSpotWithBehavior, IContextWithUpdates {
        /**
         * Set by each test before painting. It may hold null entries, and the expected markup
         * shows those are skipped.
         */
        AjaxBehavior[] behaviors;

        public CommandAttributes getCommandAttributes() { return null; }
        public AjaxBehavior[] getBehaviors() { return behaviors; }
        public String getHref() { return "zoomIn"; }
        public ILink getLink() { return null; }
        public String getTitle() { return "Zoom <in>"; }
        /**
         * Every title lookup gives 11, which ties this area to command 11 and shows up as sfx_cid.
         */
        public int indexOf(ICommandContext.ContextTitle title) { return 11; }
        public void handleEvent(ICommandContext.ContextEvent event) { }

        /**
         * Builds a fresh update set on each call that marks command 11 checked. It reaches the
         * menu JSON as isChecked and the map area as sfx_cu.
         */
        public ContextCommandUpdates getCommandUpdates() {
            ContextCommandUpdates updates = new ContextCommandUpdates();
            CommandUpdate checkedOne = new CommandUpdate();
            checkedOne.isChecked = true;
            updates.updates.add("11", checkedOne);
            return updates;
        }
    }

    /** The control an image map belongs to: it finds the hot spot of each painted item. */
    static class MapHost extends com.belnevo.sfxnet.System.Object implements IMapHost, IPaintDCHost {
        final HotSpot hotSpot = new HotSpot();

        public boolean isEditable() { return true; }
        public boolean isReadOnly() { return false; }
        public boolean isSelectable() { return false; }
        public boolean isHighlighted() { return true; }
        /**
         * Only item 11 has a hot spot, so only that painted item can produce an area.
         */
        public ICommandContext getItemAt(int id, ICommandContext context, Rectangle bounds) { return id == 11 ? hotSpot : null; }
        /**
         * Matches by identity, so only this host's own hotSpot is found.
         */
        public IHotSpot findHotSpot(com.belnevo.sfxnet.System.Object key) { return key == hotSpot ? hotSpot : null; }
    }

    /**
     * Rebuilt for every test, since JUnit creates a new test instance for each test method by
     * default.
     */
    private final CommandCollection commands = new CommandCollection();
    private final Command view = new Command(10);

    @BeforeEach
    void buildCommands() {
        // Opens a request that lasts for the test; endRequest ends it after each test, even one
        // that fails.
        HttpRequestEvent.begin(new HttpRequest("GET", "/app/page", "/app"), new HttpResponse());
        Command zoomIn = new Command(11);
        zoomIn.setText("Zoom in");
        zoomIn.setImageIndex(4);
        Command zoom = new Command(12);
        zoom.setText("Zoom");
        // Zoom names its menu control by assembly-qualified type name, and the menu JSON later
        // carries that control's rendered HTML.
        zoom.setControlTypeName(Type.fromClass(ZoomPanel.class).getAssemblyQualifiedName());
        Command hidden = new Command(13);
        hidden.setVisible(false);
        view.setText("View");
        // The order matters: position 1 in the collection is Zoom in, which later tests fetch with
        // getCommand(1).
        for (Command command : new Command[] { view, zoomIn, zoom, hidden })
            commands.add(command);
        // View's sub-commands are added only after all four ids are in the collection.
        for (int id : new int[] { 11, 12, 13 })
            view.getOrCreateSubCommands().Add(id);
    }

    @AfterEach
    void endRequest() {
        HttpRequestEvent.end();
    }

    @Test
    void aMenuCommandGivesItsVisibleSubCommandsAsJsonWithTheHostedControlsHtml() {
        // buildMenuItems lists View's visible sub-commands. 11 comes first and is marked
        // afterSeparator, 12 carries its panel's HTML under menuHTML, and the hidden 13 is left
        // out.
        String json = new Serializer().serialize(CommandMenus.buildMenuItems(null, view, null));

        assertTrue(json.startsWith("{\"items\":[{\"afterSeparator\":true,\"alternateText\":null,\"closeOnClick\":true,"
                + "\"executionMethod\":0,\"forceList\":false,\"handlerTypeName\":null,\"id\":11,\"imageID\":\"4\","), json);
        assertTrue(json.contains("\"text\":\"Zoom in\",\"visible\":true},{\"afterSeparator\":false,"), json);
        assertTrue(json.contains("\"menuHTML\":\"\\u003cspan\\u003e\\u003cdiv id=\\\"zoomPanel\\\" style=\\\"display:none;\\\"\\u003e"
                + "\\u003cdiv class=\\\"SFXRoot SFXNumericUpDownStyle\\\" id=\\\"factor\\\""), json);
        assertFalse(json.contains("\"id\":13"), json);

        // With 11 in the known list, only item 11 is resent under replacedItems, while
        // sortedItemIDs still gives the full order 11, 12. The next test passes no list and gets
        // both items back.
        com.belnevo.sfxnet.System.Collections.Generic.List<Integer> known = new com.belnevo.sfxnet.System.Collections.Generic.List<>();
        known.add(11);
        String response = new Serializer().serialize(CommandMenus.buildActionResponse(null, view, null, known));
        assertTrue(response.matches("\\{\"close\":false,\"replacedItems\":\\{\"11\":\\{.*\"id\":11,.*\\}\\},\"sortedItemIDs\":\\[11,12\\]\\}"), response);

        // an update the context carries shows a disabled command, checked
        Command zoomIn = (Command) commands.getCommand(1);
        zoomIn.setEnabled(false);
        // Here Zoom in itself is passed along with a HotSpot as context, and that context's update
        // sets isChecked to true.
        String updated = new Serializer().serialize(CommandMenus.buildMenuItems(null, zoomIn, new HotSpot()));
        assertTrue(updated.contains("\"id\":11,\"imageID\":\"4\",\"imageUrl\":null,\"isChecked\":true,"), updated);
        // without updates the disabled command is not resent but keeps its place
        String hidden = new Serializer().serialize(CommandMenus.buildActionResponse(null, zoomIn, null, null));
        assertTrue(hidden.endsWith("\"replacedItems\":{},\"sortedItemIDs\":[11]}"), hidden);
    }

    @Test
    void aMenuCommandWithNoKnownCommandsResendsAllItsItems() {
        // With a null known list, both visible items 11 and 12 are resent in replacedItems, and
        // the hidden 13 appears in neither part.
        String response = new Serializer().serialize(CommandMenus.buildActionResponse(null, view, null, null));
        assertTrue(response.matches("\\{\"close\":false,\"replacedItems\":\\{\"11\":\\{.*\"id\":11,.*\\},\"12\":\\{.*\"id\":12,.*\\}\\},\"sortedItemIDs\":\\[11,12\\]\\}"), response);
    }

    @Test
    void anImageMapAreaCarriesItsCommandAndBehaviours() {
        // Each behaviour gets one field away from its default, so its serialized form can be told
        // apart in sfx_ebt.
        ClickBehavior click = new ClickBehavior();
        click.serverMethod = 2;
        HighlightBehavior highlight = new HighlightBehavior();
        highlight.speed = 3;
        ToolTipBehavior toolTip = new ToolTipBehavior();
        toolTip.showDelay = 500;
        SelectRectangleBehavior select = new SelectRectangleBehavior();
        select.maxX = 100.5;
        CommandItem zoomItem = new CommandItem();
        zoomItem.setid(11);
        zoomItem.settext("Zoom in");
        ActionBarBehavior bar = new ActionBarBehavior();
        bar.commands = new CommandItem[] { zoomItem };
        MapHost host = new MapHost();
        // The null entry sits between highlight and tool tip. The expected sfx_ebt joins only six
        // behaviours with |#|, so the null one is skipped.
        host.hotSpot.behaviors = new AjaxBehavior[] { click, highlight, null, toolTip, select, new ContextMenuBehavior(), bar };

        StringWriter html = new StringWriter();
        RenderContext context = new RenderContext();
        context.htmlWriter = new HtmlTextWriter(html);
        context.controlId = "chart1";
        MapGraphicsWrapper map = new MapGraphicsWrapper();
        // Painting goes to a 120 x 24 bitmap while the map wrapper records areas for hot spots.
        map.setTarget(new GraphicsWrapper(Graphics.fromImage(new Bitmap(120, 24)), true));
        map.setMapHost(host);
        // The test calls these in order. beginMap starts the map, paintItem picks item 11, whose
        // hot spot the host returns, and the fill of 0,0,60,24 becomes the area's coords.
        // setHotSpotItem(null) ends the item, and writeMap emits the markup.
        map.beginMap(context);
        map.paintItem(11, null, new Rectangle(0, 0, 60, 24));
        map.fillRectangle(new SolidBrush(ThemeColors.getAccentBlue()), null, 0, 0, 60, 24);
        map.setHotSpotItem(null);
        map.writeMap(context);

        // Quotes inside attributes are written as &quot; and swapped back to ' before comparing.
        // The area carries the href as sfx_cc, the command id as sfx_cid, the HTML-escaped title
        // as sfx_tt and the context's updates as sfx_cu.
        assertEquals("<map id=\"chart1Map\" name=\"chart1Map\" aria-hidden=\"true\"><area aria-hidden=\"true\" shape=\"rect\" coords=\"0,0,60,24\""
                + " sfx_ebt=\"BelneVo.Ajax.ClickBehavior#{'serverMethod':2}|#|BelneVo.Ajax.HighlightBehavior#{'speed':3}"
                + "|#|BelneVo.Ajax.ToolTipBehavior#{'cssClass':null,'showDelay':500,'useCallback':false}"
                + "|#|BelneVo.Ajax.SelectRectangleBehavior#{'maxX':100.5,'maxY':0,'minX':0,'minY':0}|#|BelneVo.Ajax.ContextMenuBehavior#{}"
                + "|#|BelneVo.Ajax.ActionBarBehavior#{'commands':[{'custom':null,'command':0,'enabled':true,'executionMethod':3,'fixedMenuSize':-1,"
                + "'hasMenuSubItems':false,'id':11,'image':null,'isChecked':false,'isSpecial':false,'isTitle':false,'menuInfo':null,'script':null,"
                + "'selectedItemIndex':-1,'text':'Zoom in'}],'showLeft':false}\""
                + " sfx_cc=\"zoomIn\" sfx_cid=\"11\" sfx_tt=\"Zoom &lt;in&gt;\" sfx_cu=\"{'updates':{'11':{'isChecked':true,'visible':true}}}\" /></map>",
                html.toString().trim().replace("&quot;", "'"));

        // ActionResult renders its items and ticket as JSON with the keys in sorted order, and it
        // keeps data as an escaped string, not nested JSON.
        ActionResult result = new ActionResult();
        result.ticket = 7;
        ActionResultItem item = new ActionResultItem();
        item.id = "chart1";
        item.data = "{\"zoom\":2}";
        result.items = new ActionResultItem[] { item };
        assertEquals("{\"items\":[{\"data\":\"{\\\"zoom\\\":2}\",\"id\":\"chart1\"}],\"ticket\":7}", result.Render());
    }

    /** Text centred in a 200 x 40 box at (100, 100) is bounded inside that box, around its centre. */
    @Test
    void centredTextIsBoundedWithinItsLayoutBox() {
        // Alignment 1 on both axes centres the text. The box spans x 100 to 300 and y 100 to 140,
        // so its centre x is 100 + 200 / 2 = 200, and the bounds' midpoint must match that within
        // 1.
        GraphicsWrapper2 g = new GraphicsWrapper2();
        StringFormat format = new StringFormat();
        format.setAlignment(1);
        format.setLineAlignment(1);
        g.drawString("Zoom in", new Font("Arial", 10f, 0), null, new RectangleF(100, 100, 200, 40), format);
        Rectangle bounds = g.getBounds();
        assertTrue(bounds.getX() > 100 && bounds.getRight() < 300 && bounds.getY() > 100 && bounds.getBottom() < 140, bounds.ToString());
        assertEquals(200, bounds.getX() + bounds.getWidth() / 2, 1);
    }

    @Test
    void aToolbarCommandIsPaintedWithItsImageAndFramedWhenHot() {
        CommandCollection.setCommandUi(new CommandMenus());
        // The strip holds five 16-pixel images side by side, and only x 64 to 79 (image index 4)
        // is painted red. A red pixel in the output therefore shows that Zoom in's image 4 was
        // picked.
        Bitmap strip = new Bitmap(80, 16);
        for (int x = 64; x < 80; x++)
            for (int y = 0; y < 16; y++)
                strip.getBufferedImage().setRGB(x, y, java.awt.Color.RED.getRGB());
        // The 16, 16 arguments match the cell size used to lay out the strip.
        commands.getPaint().drawImage(strip, 16, 16);
        Command zoomIn = (Command) commands.getCommand(1);
        // State 1 paints Zoom in as hot and state 0 as plain, each into its own 120 x 24 bitmap.
        java.awt.image.BufferedImage hot = paint(zoomIn, 1), plain = paint(zoomIn, 0);

        // (10, 10) falls inside the image cell at the left, so it must be red. Text is looked for
        // further right, over x 30 to 89.
        assertEquals(java.awt.Color.RED.getRGB(), plain.getRGB(10, 10), "image 4 of the strip");
        assertTrue(hasDarkPixel(plain, 30, 4, 60, 16), "the text is drawn");
        // Pixel (1, 12) on the left edge is accent blue only in the hot rendering, which the test
        // reads as the frame.
        assertEquals(ThemeColors.getAccentBlue().toAwtColor().getRGB(), hot.getRGB(1, 12));
        assertNotEquals(hot.getRGB(1, 12), plain.getRGB(1, 12));
    }

    /** A toolbar button's hot spot: its command, clicked or hovered for a tool tip. */
    static class ButtonSpot extends com.belnevo.sfxnet.System.Object implements IHotSpotWithBehavior {
        final int id;

        ButtonSpot(int id) { this.id = id; }

        public CommandAttributes getCommandAttributes() { return null; }
        /**
         * Returns a click behaviour and a tool-tip behaviour with default values, which appear
         * unchanged in both areas of the expected map.
         */
        public AjaxBehavior[] getBehaviors() { return new AjaxBehavior[] { new ClickBehavior(), new ToolTipBehavior() }; }
        public String getHref() { return null; }
        public ILink getLink() { return null; }
        public String getTitle() { return null; }
        /**
         * The spot's id is returned as the command index, which gives sfx_cid 21 and 22.
         */
        public int indexOf(ICommandContext.ContextTitle title) { return id; }
        public void handleEvent(ICommandContext.ContextEvent event) { }
    }

    /** Two image-only buttons of View, 80 wide, each filled by the style's painter, make two map areas. */
    @Test
    void aToolbarPaintedIntoAnImageMapGivesAnAreaPerButton() {
        // A separate collection, so this test does not depend on the shared one: View 20 with
        // sub-commands 21 and 22.
        CommandCollection bar = new CommandCollection();
        Command barView = new Command(20);
        for (Command command : new Command[] { barView, new Command(21), new Command(22) })
            bar.add(command);
        barView.getOrCreateSubCommands().addRange(new int[] { 21, 22 });
        bar.getPaint().drawImage(new Bitmap(16, 16), 16, 16);
        MapHost host = new MapHost() {
            // Ids above 20 get a new ButtonSpot, so each button gets its own area. findHotSpot
            // returns the key itself, cast to IHotSpot.
            public ICommandContext getItemAt(int id, ICommandContext context, Rectangle bounds) { return id > 20 ? new ButtonSpot(id) : null; }
            public IHotSpot findHotSpot(com.belnevo.sfxnet.System.Object key) { return (IHotSpot) key; }
        };
        StringWriter html = new StringWriter();
        RenderContext context = new RenderContext();
        context.htmlWriter = new HtmlTextWriter(html);
        context.controlId = "bar0";
        MapGraphicsWrapper map = new MapGraphicsWrapper();
        map.setTarget(new GraphicsWrapper(Graphics.fromImage(new Bitmap(160, 24)), true));
        map.setMapHost(host);
        map.beginMap(context);
        ItemRenderStyle style = new ItemRenderStyle();
        // The painter fills the whole button rectangle, and that fill is what the map turns into
        // the area's coords.
        style.painter = (g, r) -> g.fillRectangle(new SolidBrush(ThemeColors.getAccentBlue()), null, r.getX(), r.getY(), r.getWidth(), r.getHeight());
        // The buttons sit at x 0 and 80 with width 79. The expected coords are 0,0,80,24 and
        // 80,0,160,24, one pixel wider, and the second button's area is written first.
        for (int i = 0; i < 2; i++)
            bar.getPaint().paintItemGraphics(bar, map, new Rectangle(80 * i, 0, 79, 24), 0,
                    bar.getItemICommand(barView.getSubCommands().getItemInt32(i)), 2, style, 0, 0, "");
        map.writeMap(context);

        String area = "\" sfx_ebt=\"BelneVo.Ajax.ClickBehavior#{'serverMethod':0}"
                + "|#|BelneVo.Ajax.ToolTipBehavior#{'cssClass':null,'showDelay':0,'useCallback':false}\" sfx_cid=\"";
        assertEquals("<map id=\"bar0Map\" name=\"bar0Map\" aria-hidden=\"true\">"
                + "<area aria-hidden=\"true\" shape=\"rect\" coords=\"80,0,160,24" + area + "22\" sfx_tt=\"\" sfx_cu=\"{'updates':{}}\" />"
                + "<area aria-hidden=\"true\" shape=\"rect\" coords=\"0,0,80,24" + area + "21\" sfx_tt=\"\" sfx_cu=\"{'updates':{}}\" /></map>",
                html.toString().trim().replace("&quot;", "'"));
    }

    /**
     * Paints one command into a fresh 120 x 24 bitmap in the given state and returns its pixels;
     * the remaining arguments are fixed for every call.
     */
    private java.awt.image.BufferedImage paint(Command command, int state) {
        Bitmap bitmap = new Bitmap(120, 24);
        Graphics graphics = Graphics.fromImage(bitmap);
        commands.getPaint().paintItem(commands, new ItemRenderEventArgs(graphics, null, new Rectangle(0, 0, 120, 24), 0, state, 0, 0), 256, command, 0);
        graphics.dispose();
        return bitmap.getBufferedImage();
    }

    /**
     * Scans the rectangle for a fully opaque pixel whose red part is below 100 and counts that as
     * drawn text. Pixels with alpha below 255 are passed over.
     */
    private static boolean hasDarkPixel(java.awt.image.BufferedImage image, int x, int y, int width, int height) {
        for (int i = x; i < x + width; i++)
            for (int j = y; j < y + height; j++)
                if (image.getRGB(i, j) >>> 24 == 255 && new java.awt.Color(image.getRGB(i, j)).getRed() < 100)
                    return true;
        return false;
    }
}
