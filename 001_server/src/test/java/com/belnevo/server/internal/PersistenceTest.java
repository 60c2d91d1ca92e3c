/*
 * Round-trips a two-command collection through the XML and the binary settings writers and
 * readers, and compares a one-line rendering of every command before and after. sample builds the
 * public collection. write unwraps it to its internal counterpart through the resolver and
 * serializes it under a "Settings" root. roundTrip reads those values into a fresh internal
 * collection and wraps it back for describe. Two further tests check that only properties set and
 * not reset reach the XML, and that truncated markup yields no property, whether it is read from a
 * stream or from a config file.
 */
package com.belnevo.server.internal;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import com.belnevo.server.CommandStyles;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.HostingEnvironment;
import com.belnevo.sfxnet.internal.MemoryStream;

class PersistenceTest {

    /**
     * Commands are added before their properties are set, so the setters act on the same objects
     * the collection holds. Open sets every property that describe prints. Save sets only its text
     * and disables itself, leaving the rest at their defaults. Open lists Save's ID 12 as its one
     * sub-command, which reads back as [12].
     */
    private static com.belnevo.server.CommandCollection sample() {
        com.belnevo.server.CommandCollection commands = new com.belnevo.server.CommandCollection();
        com.belnevo.server.Command open = new com.belnevo.server.Command(11);
        com.belnevo.server.Command save = new com.belnevo.server.Command(12);
        commands.add(open);
        commands.add(save);
        open.setText("Open");
        open.setAlternateText("Open a file");
        open.setImageIndex(-1);
        open.setImageName("open.png");
        open.setScript("doOpen()");
        open.setStyle(EnumSet.of(CommandStyles.TWO_STATE));
        open.setChecked(true);
        open.getSubCommands().add(12);
        save.setText("Save");
        save.setEnabled(false);
        return commands;
    }

    /**
     * Builds one space-separated line per command, in iteration order. Styles are printed as their
     * bitmask, so TWO_STATE gives 1 and no style gives 0. Sub-commands are copied into a list so
     * that both sides print them the same way.
     */
    private static List<String> describe(com.belnevo.server.CommandCollection commands) {
        List<String> lines = new ArrayList<>();
        for (com.belnevo.server.Command c : commands) {
            lines.add(c.getID() + " " + c.getText() + " " + c.getAlternateText() + " " + c.getImageIndex() + " "
                + c.getImageName() + " " + c.getScript() + " " + CommandStyles.toBitmask(c.getStyle()) + " "
                + c.isChecked() + " " + c.isEnabled() + " " + new ArrayList<>(c.getSubCommands()));
        }
        return lines;
    }

    /**
     * The same runtime type of the internal collection goes to writeObject and to
     * readObjectProperty, so writer and reader describe the property alike.
     */
    private static final Type type = Type.fromClass(CommandCollection.class);

    /**
     * The writer factory lets one helper serve both formats. The order is begin, writeObject,
     * dispose. toArray runs only after dispose, so the result holds everything the writer emits,
     * including anything written on dispose.
     */
    private static short[] write(com.belnevo.server.CommandCollection commands, Function<Stream, IPersistWriter> writerFor) {
        CommandCollection internal = (CommandCollection) com.belnevo.server.CommandCollection.Resolver.getNETObject(commands);
        MemoryStream out = new MemoryStream();
        IPersistWriter writer = writerFor.apply(out);
        writer.begin(internal, "Settings");
        writer.writeObject("Commands", internal, type);
        writer.dispose();
        return out.toArray();
    }

    private static com.belnevo.server.CommandCollection roundTrip(com.belnevo.server.CommandCollection commands,
            Function<Stream, IPersistWriter> writerFor, Function<Stream, IPersistReader> readerFor) {
        // The root name "Settings" and the property name "Commands" must match the ones write
        // used, or the reader finds nothing. The target is a new, empty internal collection.
        CommandCollection copy = new CommandCollection();
        IPersistReader reader = readerFor.apply(new MemoryStream(write(commands, writerFor)));
        reader.begin(copy, "Settings");
        reader.readObjectProperty(new IPersistReader.ObjectProperty("Commands", copy, type, false));
        reader.dispose();
        return (com.belnevo.server.CommandCollection) com.belnevo.server.CommandCollection.Resolver.getAPIObject(copy);
    }

    /** The sample as it reads back. Reading loops over the commands until their end marker. */
    private static final List<String> SAMPLE = List.of("11 Open Open a file -1 open.png doOpen() 1 true true [12]",
        "12 Save null 0 null null 0 false false []");

    @Test
    @Timeout(10)
    void commandSettingsSurviveXml() {
        // Both formats must give back the same SAMPLE lines. The timeout ends the test if reading
        // never meets the end marker.
        assertEquals(SAMPLE, describe(roundTrip(sample(),
            s -> new XmlPersistWriter(s, CultureInfo.getInvariantCulture()),
            s -> new XmlPersistReader(s, CultureInfo.getInvariantCulture()))));
    }

    @Test
    @Timeout(10)
    void commandSettingsSurviveBinary() {
        assertEquals(SAMPLE, describe(roundTrip(sample(), BinaryPersistWriter::new, BinaryPersistReader::new)));
    }

    @Test
    void onlyPropertiesSetAndNotResetAreWritten() {
        com.belnevo.server.CommandCollection commands = new com.belnevo.server.CommandCollection();
        com.belnevo.server.Command open = new com.belnevo.server.Command(1);
        commands.add(open);
        open.setText("Open");
        open.setScript("go()");
        // A reset after a set must leave the script unwritten, just like the image name, which is
        // never set.
        open.resetScript();
        short[] data = write(commands, s -> new XmlPersistWriter(s, CultureInfo.getInvariantCulture()));
        StringBuilder xml = new StringBuilder();
        // Each short holds one character of the XML output, so casting it to char rebuilds the
        // text for the searches below.
        for (short b : data) {
            xml.append((char) b);
        }
        // The set text must appear in the output. The reset script and the unset image name must
        // produce no element at all; each failure message prints the whole XML.
        assertTrue(xml.indexOf("<text>Open</text>") > 0, xml::toString);
        assertEquals(-1, xml.indexOf("<script>"), xml::toString);
        assertEquals(-1, xml.indexOf("<imagename>"), xml::toString);
    }

    @Test
    void malformedSettingsReadNothing(@TempDir Path folder) throws Exception {
        // The Text element never closes, so neither the stream reader nor the config-file check
        // may report its partial "abc".
        String malformed = "<Settings><Text>abc";
        short[] data = new short[malformed.length()];
        for (int i = 0; i < data.length; i++) {
            data[i] = (short) malformed.charAt(i);
        }
        XmlPersistReader reader = new XmlPersistReader(new MemoryStream(data), CultureInfo.getInvariantCulture());
        // beginRead is given nulls. readStringProperty must still return false for Text rather
        // than read the unclosed value.
        reader.beginRead(null, null);
        assertFalse(reader.readStringProperty(new IPersistReader.StringProperty("Text", null)));

        // The same markup is written as a config file in a temporary application folder, and
        // isPssEnabled must answer false for it.
        Files.writeString(folder.resolve("settings.config"), malformed);
        HostingEnvironment.setApplicationPath(folder.toString());
        try {
            assertFalse(PersistenceHelper.isPssEnabled("settings.config"));
        } finally {
            HostingEnvironment.setApplicationPath(null);
        }
    }
}
