/*
 * Tests macro expansion in FormatStringExpander. The %x and {name} macros are handed to an
 * ItemInvoker, which calls lookUp on this test by method name. lookUp records each IndexedItem and
 * answers the matching value from a fixed map.
 */
package com.belnevo.server.internal.Internal;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.belnevo.server.internal.Internal.FormatStringExpander.IRenderableItem;
import com.belnevo.server.internal.Internal.FormatStringExpander.IndexedItem;
import com.belnevo.server.internal.Internal.FormatStringExpander.ItemInvoker;
import com.belnevo.server.internal.Internal.FormatStringExpander.TextItem;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.internal.ScriptException;

class FormatStringExpanderTest {

    private final Map<String, String> values = Map.of("v", "1,250", "t", "Total", "region", "North");

    private final List<IndexedItem> seen = new ArrayList<>();

    public IRenderableItem lookUp(IndexedItem item) {
        seen.add(item);
        return new TextItem(values.get(item.getValue()));
    }

    @Test
    void macrosExpandToTheValuesGiven() {
        // %t and %v expand, %% gives a single %, and %q is left as written. {region} expands the
        // same way as a % macro.
        FormatStringExpander expander = new FormatStringExpander("%t for {region}: %v (100%%, %q)");
        expander.setInvoker(new ItemInvoker(this, "lookUp"));
        assertEquals("Total for North: 1,250 (100%, %q)", expander.format());
    }

    @Test
    void itemsCarryIndexOffsetAndFieldPrefix() {
        // {{ escapes a brace. {field:region-2[1]} yields item region with the field flag, index 1
        // and offset 2. {nope} has no value and expands to nothing.
        FormatStringExpander expander = new FormatStringExpander("x{{a}} {field:region-2[1]}/{nope}");
        expander.setInvoker(new ItemInvoker(this, "lookUp"));
        assertEquals("x{a} North/", expander.format());
        IndexedItem region = seen.get(0);
        assertTrue(region.isField());
        assertEquals(1, region.getIndex());
        assertEquals(2, region.getOffset());

        // Pointing the invoker at a method that does not exist makes format throw a
        // ScriptException.
        expander.setInvoker(new ItemInvoker(this, "missing"));
        assertThrows(ScriptException.class, expander::format);
    }

    @Test
    void measuresAfterFormat() {
        // measure is called after format, so the expanded text is what gets measured.
        FormatStringExpander expander = new FormatStringExpander("{t}: {v}");
        expander.setInvoker(new ItemInvoker(this, "lookUp"));
        assertEquals("Total: 1,250", expander.format());
        assertTrue(expander.measure(new Font("Arial", 10f, 0)).getWidth() > 0);
    }

    @Test
    void emptyCellsSitSideBySideInTheirRow() {
        FormatStringExpander expander = new FormatStringExpander(
                "<table><tr><td width=\"40\" height=\"10\"/><td width=\"30\" height=\"10\"/></tr></table>");
        // Two empty cells of widths 40 and 30 in one row measure 40 + 30 = 70, so the cells are
        // laid side by side, not stacked.
        assertEquals(70, expander.measure(new Font("Arial", 10f, 0)).getWidth());
    }

    @Test
    void cloneOfAParsedExpanderMeasures() {
        FormatStringExpander expander = new FormatStringExpander("{v}");
        // The original is parsed before cloning, and only the clone is given an invoker before it
        // is measured.
        expander.parse();
        FormatStringExpander clone = (FormatStringExpander) expander.Clone();
        clone.setInvoker(new ItemInvoker(this, "lookUp"));
        assertTrue(clone.measure(new Font("Arial", 10f, 0)).getWidth() > 0);
    }
}
