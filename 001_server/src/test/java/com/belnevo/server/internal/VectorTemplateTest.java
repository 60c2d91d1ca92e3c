/*
 * Renders markup data templates to PNG through the library's output writer and checks single
 * pixels of the result. It also tests the template parser's error messages, PNG chunk streaming
 * and small parsing helpers. ProductControl stands in for a host control. paintPng gets a PNG
 * writer from OutputWriterFactory for that control, lets the template render into the writer's
 * graphics over the whole width and height, writes the image into a memory stream and decodes it
 * with ImageIO. Bindings are given their values before paintPng is called.
 */
package com.belnevo.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IMapHost;
import com.belnevo.server.internal.Internal.IOutputWriter;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IServerControl;
import com.belnevo.server.internal.Internal.IStateAndOutputHandler;
import com.belnevo.server.internal.Internal.IStyledControl;
import com.belnevo.server.internal.Internal.Vector.DataTemplate;
import com.belnevo.server.internal.Internal.Vector.RectangleShape;
import com.belnevo.server.internal.fromapi.TemplateValue;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.BindingException;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.RectangleF;
import com.belnevo.sfxnet.internal.ScriptControlBase;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class VectorTemplateTest {

    /**
     * A control of a consuming product, as the program loading this library hands it in: its
     * settings readers read nothing, its strings are their keys.
     */
    static class ProductControl extends ScriptControlBase implements IServerControl, IMapHost, IStyledControl {
        private boolean rendered;
        private final Size size;

        /**
         * paintPng passes the same width and height it renders over, so the control's preferred
         * size and the render rectangle agree.
         */
        ProductControl(int width, int height) {
            this.size = new Size(width, height);
        }

        public boolean isRendered() { return rendered; }
        public void setRendered(boolean value) { rendered = value; }
        public Size getPreferredSize() { return size; }
        public IStateAndOutputHandler getStateHandler() { return null; }
        /**
         * Returns a fresh DefaultPersistReader for any key.
         */
        public IPersistReader loadPersistReader(String key) { return new DefaultPersistReader(); }
        public String IServerControl_GetStringFromTable(String key) { return key; }
        public String resolveString(String key) { return key; }
        public boolean isEditable() { return false; }
        public boolean isReadOnly() { return true; }
        public boolean isSelectable() { return false; }
        public boolean isHighlighted() { return false; }
        public ICommandContext getItemAt(int index, ICommandContext context, Rectangle bounds) { return null; }
        public String getStylePrefix() { return "chart"; }
        public boolean isStyled() { return false; }
    }

    /**
     * 200 x 100: a grid of two star columns. Left, a canvas: red rectangle (bound), blue ellipse
     * moved right by a relative translate, yellow polygon, magenta line. Right, a dock panel: a
     * border docked on top, filled by a gradient resource, over a viewbox that stretches a cyan
     * path into the rest.
     */
    static final String TEMPLATE = "<DataTemplate xmlns:x=\"http://schemas.microsoft.com/winfx/2006/xaml\">"
            + "<DataTemplate.Resources>"
            + "<LinearGradientBrush x:Key=\"grad\" StartPoint=\"0,0\" EndPoint=\"1,0\">"
            + "<GradientStop Offset=\"0\" Color=\"#00FF00\"/><GradientStop Offset=\"1\" Color=\"#0000FF\"/>"
            + "</LinearGradientBrush>"
            + "</DataTemplate.Resources>"
            + "<Grid>"
            + "<Grid.ColumnDefinitions><ColumnDefinition Width=\"*\"/><ColumnDefinition Width=\"*\"/></Grid.ColumnDefinitions>"
            + "<Canvas Grid.Column=\"0\">"
            + "<Rectangle Canvas.Left=\"0\" Canvas.Top=\"0\" Width=\"50\" Height=\"50\" Fill=\"{Binding Path=Back}\"/>"
            + "<Ellipse Canvas.Left=\"0\" Canvas.Top=\"0\" Width=\"50\" Height=\"50\" Fill=\"#0000FF\">"
            + "<Ellipse.RenderTransform><TranslateTransform X=\"1\"/></Ellipse.RenderTransform></Ellipse>"
            + "<Polygon Points=\"0,50 50,50 50,100 0,100\" Fill=\"#FFFF00\"/>"
            + "<Line X1=\"50\" Y1=\"75\" X2=\"100\" Y2=\"75\" Stroke=\"#FF00FF\" StrokeThickness=\"6\"/>"
            + "</Canvas>"
            + "<DockPanel Grid.Column=\"1\">"
            + "<Border DockPanel.Dock=\"Top\" Height=\"50\" Background=\"{StaticResource grad}\"/>"
            + "<Viewbox DockPanel.Dock=\"Fill\"><Path Data=\"M0,0 L10,0 L10,10 L0,10 Z\" Fill=\"#00FFFF\"/></Viewbox>"
            + "</DockPanel>"
            + "</Grid></DataTemplate>";

    /** Paints the template as the product's control does: a PNG writer from the factory, decoded. */
    static BufferedImage paintPng(DataTemplate template, int width, int height) throws Exception {
        // The width and height set both the control size and the render rectangle. The scale 1.0f
        // and the final 0 are passed to render as given.
        ProductControl control = new ProductControl(width, height);
        NamedValue host = new NamedValue();
        host.setValue("charts");
        // The writer is looked up for the png format and this control. context.control is set
        // before createGraphics, and the same context later goes to write.
        IOutputWriter writer = new OutputWriterFactory(host).findWriter("png", false, control, null);
        RenderContext context = new RenderContext();
        context.control = control;
        IGraphicsEx g = writer.createGraphics(context);
        template.render(g, new RectangleF(0, 0, width, height), 1.0f, 0);
        MemoryStream out = new MemoryStream();
        // write runs after render, into the memory stream. setPosition(0) then rewinds the stream,
        // so ImageIO reads from the first byte rather than from the end just written.
        writer.write(out, context);
        out.setPosition(0);
        return ImageIO.read(out.asInputStream());
    }

    @Test
    void paintsTemplateToPng() throws Exception {
        TemplateValue<Integer> value = new TemplateValue<Integer>(TEMPLATE);
        DataTemplate template = new DataTemplate(value.getTemplate(), null);
        // The rectangle's Fill is bound to Back, so it receives its opaque red brush here, before
        // painting.
        template.getBindings().findBinding("Back").setValue(new SolidBrush(Color.fromArgb(255, 255, 0, 0)));
        BufferedImage image = paintPng(template, 200, 100);
        assertEquals(200, image.getWidth());
        assertEquals(100, image.getHeight());
        // Two star columns split 200 into 0..99 and 100..199. (25,25) lies in the red square. The
        // blue at (75,25) puts the 50-wide ellipse at 50..100, so X 1 shifts it by one width.
        // (25,75) lies in the yellow polygon, and (75,75) on the magenta line, which is 6 thick
        // and centred on y 75, so it spans 72..78.
        assertEquals(0xFFFF0000, image.getRGB(25, 25));
        assertEquals(0xFF0000FF, image.getRGB(75, 25));
        assertEquals(0xFFFFFF00, image.getRGB(25, 75));
        assertEquals(0xFFFF00FF, image.getRGB(75, 75));
        // the gradient runs from green at the border's left edge to blue at its right edge
        assertTrue((image.getRGB(100, 25) >> 8 & 0xFF) > 240 && (image.getRGB(100, 25) & 0xFF) < 15);
        // >> 8 & 0xFF takes the green channel and & 0xFF the blue. At x 100 green must be above
        // 240 and blue below 15; at x 199 the reverse.
        assertTrue((image.getRGB(199, 25) & 0xFF) > 240 && (image.getRGB(199, 25) >> 8 & 0xFF) < 15);
        // (150,75) lies below the 50-tall top border, inside the viewbox, which stretches the 10
        // by 10 path over the remaining 100 by 50.
        assertEquals(0xFF00FFFF, image.getRGB(150, 75));
    }

    /**
     * 100 x 100 in two grid rows: a stroked border whose child's width comes through a converter
     * binding; below, a half-transparent ellipse filled with a radial gradient.
     */
    static final String STROKES = "<DataTemplate xmlns:x=\"http://schemas.microsoft.com/winfx/2006/xaml\">"
            + "<DataTemplate.Resources><MultiplyConverter x:Key=\"twice\"/></DataTemplate.Resources>"
            + "<Grid>"
            + "<Grid.RowDefinitions><RowDefinition Height=\"40\"/><RowDefinition Height=\"*\"/></Grid.RowDefinitions>"
            + "<Border Grid.Row=\"0\" BorderBrush=\"#000000\" BorderThickness=\"4\" Background=\"#FFFFFF\">"
            + "<Rectangle Fill=\"#FF0000\" Width=\"{Binding Path=Size, Converter={StaticResource twice}, ConverterParameter=2}\"/>"
            + "</Border>"
            + "<Canvas Grid.Row=\"1\">"
            + "<Ellipse Width=\"60\" Height=\"60\" Opacity=\"0.5\">"
            + "<Ellipse.Fill><RadialGradientBrush><GradientStop Offset=\"0\" Color=\"#0000FF\"/>"
            + "<GradientStop Offset=\"1\" Color=\"#00FF00\"/></RadialGradientBrush></Ellipse.Fill></Ellipse>"
            + "</Canvas>"
            + "</Grid></DataTemplate>";

    @Test
    void paintsStrokesBindingsThroughConvertersOpacityAndRadialGradients() throws Exception {
        DataTemplate template = new DataTemplate(STROKES, null);
        // Single.box boxes 15 as the bound Size. With ConverterParameter 2, the twice converter
        // gives the rectangle a width of 30.
        template.getBindings().findBinding("Size").setValue(Single.box(15f));
        BufferedImage image = paintPng(template, 100, 100);
        // Row 0 is 40 tall, so (1,20) falls in the 4-wide black stroke at the left edge.
        assertEquals(0xFF000000, image.getRGB(1, 20));
        // the child is 2 x 15 wide, inside the 4 wide stroke
        assertEquals(0xFFFF0000, image.getRGB(33, 20));
        // The child starts at the inner edge x 4, so 4 + 30 puts its right edge at 34. Pixel 33 is
        // therefore still red, and 35 shows the white background.
        assertEquals(0xFFFFFFFF, image.getRGB(35, 20));
        // half opacity: blue at the gradient's centre, green towards its rim
        assertEquals(0x7F0000FF, image.getRGB(30, 70));
        // (5,70) is 25 from the centre, close to the 30 radius, so green must dominate while the
        // alpha stays 0x7F.
        int rim = image.getRGB(5, 70);
        assertTrue(rim >>> 24 == 0x7F && (rim >> 8 & 0xFF) > 0xC0 && (rim & 0xFF) < 0x40, Integer.toHexString(rim));
        // (80,80) lies outside the ellipse's 0..60 square and nothing else paints there, so it
        // stays fully transparent.
        assertEquals(0, image.getRGB(80, 80));
    }

    /**
     * 160 x 100: a canvas in the grid cell at x 40, y 0 holds a blue triangle, a cyan path square
     * and a magenta line; each lands 40 to the right of its own coordinates.
     */
    @Test
    void polygonsAndPathsInAnOffsetCanvasLandWhereItsLinesLand() throws Exception {
        DataTemplate template = new DataTemplate("<DataTemplate><Grid>"
                + "<Grid.ColumnDefinitions><ColumnDefinition Width=\"40\"/><ColumnDefinition Width=\"*\"/></Grid.ColumnDefinitions>"
                + "<Grid.RowDefinitions><RowDefinition Height=\"60\"/><RowDefinition Height=\"*\"/></Grid.RowDefinitions>"
                + "<Canvas Grid.Row=\"0\" Grid.Column=\"1\">"
                + "<Polygon Points=\"60,50 110,50 85,10\" Fill=\"#0000FF\"/>"
                + "<Path Data=\"M0,20 L20,20 L20,40 L0,40 Z\" Fill=\"#00FFFF\"/>"
                + "<Line X1=\"0\" Y1=\"3\" X2=\"110\" Y2=\"3\" Stroke=\"#FF00FF\" StrokeThickness=\"4\"/>"
                + "</Canvas></Grid></DataTemplate>", null);
        BufferedImage image = paintPng(template, 160, 100);
        // (45,3) is on the line shifted 40 right. (50,30) is in the path square, moved from 0..20
        // to 40..60. (10,30) is in the empty first column.
        assertEquals(0xFFFF00FF, image.getRGB(45, 3));
        assertEquals(0xFF00FFFF, image.getRGB(50, 30));
        assertEquals(0, image.getRGB(10, 30));
        // The triangle shifted 40 right covers (125,40). Unshifted, it would span x 66.25..103.75
        // at y 40, so the transparent (70,40) proves the offset.
        assertEquals(0xFF0000FF, image.getRGB(125, 40));
        assertEquals(0, image.getRGB(70, 40));
    }

    /** An auto row holding a border without a child is as tall as the border's two strokes. */
    @Test
    void aBorderWithoutChildSizesAnAutoRow() throws Exception {
        DataTemplate template = new DataTemplate("<DataTemplate><Grid>"
                + "<Grid.RowDefinitions><RowDefinition Height=\"Auto\"/><RowDefinition Height=\"*\"/></Grid.RowDefinitions>"
                + "<Border Grid.Row=\"0\" BorderBrush=\"#000000\" BorderThickness=\"4\"/>"
                + "<Rectangle Grid.Row=\"1\" Fill=\"#FF0000\"/>"
                + "</Grid></DataTemplate>", null);
        // The auto row is 2 × 4 = 8 tall. The star row takes the remaining 32 of the 40, so
        // (50,20) is red.
        BufferedImage image = paintPng(template, 100, 40);
        assertEquals(0xFFFF0000, image.getRGB(50, 20));
    }

    /** 100 x 20 in two fixed columns: the red rectangle in the second starts at x 40. */
    @Test
    void fixedColumnsPlaceTheirChildren() throws Exception {
        DataTemplate template = new DataTemplate("<DataTemplate><Grid>"
                + "<Grid.ColumnDefinitions><ColumnDefinition Width=\"40\"/><ColumnDefinition Width=\"60\"/></Grid.ColumnDefinitions>"
                + "<Rectangle Grid.Column=\"1\" Fill=\"#FF0000\"/>"
                + "</Grid></DataTemplate>", null);
        BufferedImage image = paintPng(template, 100, 20);
        // (20,10) lies in the empty 40-wide first column. (60,10) lies in the second column, which
        // spans 40..100.
        assertEquals(0, image.getRGB(20, 10));
        assertEquals(0xFFFF0000, image.getRGB(60, 10));
    }

    @Test
    void pngWrittenInSmallPiecesPassesThroughWhole() throws Exception {
        // ImageIO's 4 by 4 PNG is fed to PngChunkStream five bytes at a time, so pieces cut across
        // the PNG's internal boundaries. Only the output length is compared, not the content.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", png);
        byte[] bytes = png.toByteArray();
        MemoryStream out = new MemoryStream();
        PngChunkStream stream = new PngChunkStream(out);
        for (int i = 0; i < bytes.length; i += 5) {
            // The last piece is shorter when the length is not a multiple of 5.
            short[] piece = new short[Math.min(5, bytes.length - i)];
            for (int j = 0; j < piece.length; j++) {
                // & 0xFF stores each byte as 0..255 in the short rather than as a negative value.
                piece[j] = (short) (bytes[i + j] & 0xFF);
            }
            stream.write(piece, 0, piece.length);
        }
        assertEquals(bytes.length, out.toArray().length);
    }

    @Test
    void minWidthAndMinHeightAreKeptEachAsItsOwnMinimum() {
        // Each attribute lands in its own field of sizeConstraints. setAttribute returns true when
        // it accepts an attribute.
        RectangleShape shape = new RectangleShape();
        assertTrue(shape.setAttribute("MinWidth", "30"));
        assertTrue(shape.setAttribute("MinHeight", "20"));
        assertEquals(30f, shape.sizeConstraints.minWidth);
        assertEquals(20f, shape.sizeConstraints.minHeight);
    }

    @Test
    void pointsKeepTheirFractions() {
        // Index 0 is the point (0.5,1.5). Its Y must stay 1.5 rather than be cut to 1.
        assertEquals(1.5f, SvgPathGeometry.parsePointFs("0.5,1.5 2,3")[0].getY());
    }

    @Test
    void templatesTheParserRejects() {
        // Each fragment is placed in a canvas, inside a template whose only resource is a
        // Thickness under key t. Parsing must throw BindingException with exactly the given
        // message. The last two cases differ only in the converter key: c does not exist, while t
        // exists but is not a converter.
        String[][] cases = {
            { "<Star/>", "Unsupported type Star" },
            { "<Ellipse Fill=\"{Red}\"/>", "Unsupported value {Red}" },
            { "<Ellipse Fill=\"{StaticResource red}\"/>", "Failed to find resource red" },
            { "<Ellipse Sides=\"5\"/>", "Object of type Ellipse does not support property Sides" },
            { "<Ellipse Width=\"{Binding Path=W, Converter={StaticResource c}}\"/>", "Failed to find resource c" },
            { "<Ellipse Width=\"{Binding Path=W, Converter={StaticResource t}}\"/>",
                "Class Thickness is not a converter" },
        };
        for (String[] c : cases) {
            BindingException e = assertThrows(BindingException.class,
                    () -> new DataTemplate("<DataTemplate xmlns:x=\"http://schemas.microsoft.com/winfx/2006/xaml\">"
                            + "<DataTemplate.Resources><Thickness x:Key=\"t\"/></DataTemplate.Resources>"
                            + "<Canvas>" + c[0] + "</Canvas></DataTemplate>", null));
            assertEquals(c[1], e.getMessage());
        }
    }
}
