/*
 * Checks how OutputWriterFactory maps a format name to a writer, and that an image writer's output
 * decodes to the control's size. It also checks that the SVG writer still moves its origin under
 * an empty clip, and that PngChunkStream drops gAMA and cHRM chunks. Last, it checks that a
 * SyncDictionary can be enumerated while another thread writes to it.
 */
package com.belnevo.server.internal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.server.internal.Internal.IOutputWriter;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.RectangleF;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class OutputWriterFactoryTest {

    /**
     * A 30 x 20 control from VectorTemplateTest sets the size the decoded images must have.
     */
    final VectorTemplateTest.ProductControl control = new VectorTemplateTest.ProductControl(30, 20);
    final OutputWriterFactory factory = new OutputWriterFactory(new NamedValue());

    @Test
    void builtInFormatsGiveTheirWritersAndAnUnknownNameGivesPng() throws Exception {
        // Each row gives the requested name, the expected writer class, the MIME type and the
        // extension. JPEG shows that names match regardless of case, and tiff, which is not among
        // the built-in formats, falls back to PNG.
        Object[][] formats = {
            { "png", PngOutputWriter.class, "image/png", "png" },
            { "JPEG", ImageOutputWriter.class, "image/jpeg", "jpg" },
            { "svg", SvgGraphics.class, "image/svg+xml", "svg" },
            { "tiff", PngOutputWriter.class, "image/png", "png" },
        };
        for (Object[] format : formats) {
            IOutputWriter writer = factory.findWriter((String) format[0], false, control, null);
            assertEquals(format[1], writer.getClass(), (String) format[0]);
            assertEquals(format[2], writer.getMimeType());
            assertEquals(format[3], writer.getFileExtension());
            // Only image writers are decoded. For those, the test sets the control on the context
            // and calls createGraphics before write.
            if (writer instanceof ImageOutputWriter) {
                // the image the writer writes decodes to the control's size
                RenderContext context = new RenderContext();
                context.control = control;
                writer.createGraphics(context);
                MemoryStream out = new MemoryStream();
                writer.write(out, context);
                // Rewound before reading, because ImageIO reads from the stream's current
                // position.
                out.setPosition(0);
                BufferedImage image = ImageIO.read(out.asInputStream());
                assertEquals(30, image.getWidth(), (String) format[0]);
                assertEquals(20, image.getHeight());
            }
        }
    }

    @Test
    void eachCallGetsItsOwnCopyAndVectorRequestsGetPng() {
        // Two requests for gif give two distinct writers.
        IOutputWriter first = factory.findWriter("gif", false, control, null);
        assertNotSame(first, factory.findWriter("gif", false, control, null));
        // When a current writer is passed, the svg request answers that same writer. With the
        // second argument true, the answer is a png writer.
        assertSame(first, factory.findWriter("svg", false, control, first));
        assertEquals("png", factory.findWriter("svg", true, control, first).getType());
    }

    @Test
    void svgWriterMovesItsOriginUnderAnEmptyClip() {
        SvgGraphics svg = (SvgGraphics) factory.findWriter("svg", false, control, null);
        // A clip of zero size must not stop setOrigin: the transform still moves by 5 in x.
        svg.setClipRegion(svg.createClip(new RectangleF(0, 0, 0, 0)));
        svg.setOrigin(5, 5);
        assertEquals(5.0, svg.getTransform().toAffineTransform().getTranslateX());
    }

    @Test
    void pngChunkStreamDropsGammaAndChromaticityChunksBeforeTheImageData() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
        byte[] plain = png.toByteArray();
        // signature and IHDR (8 + 25 bytes), then a gAMA and a cHRM chunk, then the rest
        byte[] gama = chunk("gAMA", 4);
        byte[] chrm = chunk("cHRM", 32);
        // Each byte is widened to a short from 0 to 255, because the stream's write takes short
        // arrays.
        short[] tagged = new short[plain.length + gama.length + chrm.length];
        int at = 0;
        for (byte[] part : new byte[][] { Arrays.copyOf(plain, 33), gama, chrm, Arrays.copyOfRange(plain, 33, plain.length) }) {
            for (byte b : part) {
                tagged[at++] = (short) (b & 0xFF);
            }
        }
        MemoryStream out = new MemoryStream();
        PngChunkStream stream = new PngChunkStream(out);
        // Writing the 8-byte signature apart from the rest makes a call boundary fall right before
        // the first chunk.
        stream.write(tagged, 0, 8);
        stream.write(tagged, 8, tagged.length - 8);
        // The output must equal the untouched ImageIO file, so both inserted chunks were dropped
        // whole, length and CRC included.
        assertArrayEquals(plain, StateOutputHandlersTest.toBytes(out.toArray()));
    }

    /** A chunk of the type with a zero body and CRC. */
    static byte[] chunk(String type, int length) {
        byte[] chunk = new byte[length + 12];
        // Only the lowest byte of the big-endian length is set, which is enough for lengths below
        // 256 such as 4 and 32. The 4-byte type follows it, and the body and CRC stay zero, giving
        // length + 12 bytes.
        chunk[3] = (byte) length;
        for (int i = 0; i < 4; i++) {
            chunk[4 + i] = (byte) type.charAt(i);
        }
        return chunk;
    }

    @Test
    void aSyncDictionaryEnumeratesWhileAnotherThreadWrites() throws Exception {
        // The 1000 fixed keys are never touched by the writer thread, which only puts and removes
        // w0 to w99, so every pass must count at least 1000 entries.
        SyncDictionary<String, Integer> map = new SyncDictionary<>();
        for (int i = 0; i < 1000; i++)
            map.put("k" + i, i);
        AtomicBoolean stop = new AtomicBoolean();
        Thread writer = new Thread(() -> {
            for (int i = 0; !stop.get(); i++) {
                map.put("w" + (i % 100), i);
                map.remove("w" + ((i + 50) % 100));
            }
        });
        writer.start();
        try {
            for (int n = 0; n < 2000; n++) {
                int count = 0;
                for (IEnumerator<?> e = map.iterator(); e.moveNext(); )
                    count++;
                assertTrue(count >= 1000, "entries enumerated: " + count);
            }
        } finally {
            // The finally block stops and joins the writer even when an assertion fails, so the
            // thread does not outlive the test.
            stop.set(true);
            writer.join();
        }
    }
}
