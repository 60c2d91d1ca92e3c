/*
 * Exercises the public command API: a CommandCollection that gathers commands keyed by id, and
 * each Command's style, checked and enabled state and list of sub-command ids. The tests expect
 * the collection to refuse removal and clearing. Sub-commands can be added only once their owner
 * sits in a collection, and only for ids that collection knows. Radio (GROUP) and TWO_STATE styles
 * decide what setChecked does.
 */
package com.belnevo.server;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.InvalidStateException;
import com.belnevo.sfxnet.internal.UnsupportedOperation;

class CommandsTest {

    @Test
    void commandsThroughTheApi() {
        CommandCollection commands = new CommandCollection();
        Command open = new Command(7);
        open.setStyle(EnumSet.of(CommandStyles.TWO_STATE, CommandStyles.GROUP));
        Command save = new Command(8);
        Command print = new Command(9);
        commands.addRange(new Command[] { open, save });
        assertTrue(commands.add(print));
        // Commands added so far come back as dirty in the order they were added: the range first,
        // then print.
        assertArrayEquals(new Command[] { open, save, print }, commands.getDirtyCommands());

        open.setChecked(true);
        open.setEnabled(false);
        SubCommandCollection subs = open.getSubCommands();
        subs.add(8);
        subs.addRange(new int[] { 9 });
        subs.setSelectedIndex(1);

        assertEquals(3, commands.size());
        // get takes a command id, not a position, so 7 finds open.
        assertSame(open, commands.get(7));
        assertTrue(commands.contains(print));
        List<Command> seen = new ArrayList<>();
        commands.forEach(seen::add);
        assertEquals(List.of(open, save, print), seen);
        Command[] copy = new Command[3];
        commands.copyTo(copy, 0);
        assertArrayEquals(new Command[] { open, save, print }, copy);

        assertEquals(EnumSet.of(CommandStyles.TWO_STATE, CommandStyles.GROUP), open.getStyle());
        // TWO_STATE and GROUP together give bitmask 3, so the two styles take the two lowest bits.
        assertEquals(3, CommandStyles.toBitmask(open.getStyle()));
        assertTrue(open.isChecked());
        assertFalse(open.isEnabled());
        // The sub-command list holds the ids 8 and 9, so selected index 1 points at 9.
        assertEquals(List.of(8, 9), subs);
        assertEquals(1, subs.getSelectedIndex());

        commands.setFont(new Font("Dialog", Font.BOLD, 12));
        assertEquals("Dialog", commands.getFont().getName());
        assertTrue(commands.getFont().isBold());
    }

    @Test
    void collectionRefusesRemovalAndSubCommandsNeedKnownIds() {
        CommandCollection commands = new CommandCollection();
        Command loose = new Command(1);
        // The command is not yet in any collection, so adding a sub-command fails with a state
        // error rather than an argument error.
        assertThrows(InvalidStateException.class, () -> loose.getSubCommands().add(2));
        commands.add(loose);
        assertThrows(UnsupportedOperation.class, () -> commands.remove(loose));
        assertThrows(UnsupportedOperation.class, commands::clear);
        Command menu = new Command(2);
        commands.add(menu);
        // 99 is not an id in the collection, so it is refused, while -1 is accepted.
        assertThrows(InvalidArgumentException.class, () -> menu.getSubCommands().add(99));
        assertTrue(menu.getSubCommands().add(-1));
        // Index 5 is past the single entry, and the selection is expected to read back as 0.
        menu.getSubCommands().setSelectedIndex(5);
        assertEquals(0, menu.getSubCommands().getSelectedIndex());
    }

    @Test
    void radioItemsUncheckEachOtherAndToggleItemsSwitchOff() {
        CommandCollection commands = new CommandCollection();
        // An empty collection reports null, not an empty array, for its dirty commands.
        assertNull(commands.getDirtyCommands());
        Command head = new Command(1), a = new Command(2), b = new Command(3), toggle = new Command(4);
        head.setStyle(EnumSet.of(CommandStyles.GROUP, CommandStyles.HEAD));
        a.setStyle(EnumSet.of(CommandStyles.GROUP));
        b.setStyle(EnumSet.of(CommandStyles.GROUP));
        toggle.setStyle(EnumSet.of(CommandStyles.TWO_STATE));
        commands.addAll(List.of(head, a, b, toggle));
        // a and b are GROUP items next to a HEAD, so checking b clears a. The test expects b to
        // stay checked after setChecked(false).
        a.setChecked(true);
        b.setChecked(true);
        b.setChecked(false);
        assertFalse(a.isChecked());
        assertTrue(b.isChecked());
        // A TWO_STATE command can be switched off again.
        toggle.setChecked(true);
        toggle.setChecked(false);
        assertFalse(toggle.isChecked());
        // A command with no style that was never added ignores setChecked. It reports itself as
        // predefined and reserved, while b, which was added to the collection, is neither.
        Command plain = new Command(5);
        plain.setChecked(true);
        assertFalse(plain.isChecked());
        assertTrue(plain.isPredefined() && plain.isReserved());
        assertFalse(b.isPredefined() || b.isReserved());
    }
}
