package com.belnevo.server;

import com.belnevo.sfxnet.internal.ApiTypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Each constant is a bit in the internal style bitmask, except NONE, which is 0.
 */
public enum CommandStyles {

    NONE(0),
    TWO_STATE(1),
    GROUP(2),
    HEAD(4),
    PREFER_IMAGE(16),
    OWNER_DRAW(32),
    CHILD_IMAGE(64),
    VIRTUAL_LIST(128),
    SMART_LIST(256),
    SHOW_TEXT_ONLY(512),
    NEEDS_DATA_BINDING(8192),
    NO_UNDO(16384);

    private final int underlyingValue;

    public int getUnderlyingValue() {
        return this.underlyingValue;
    }

    /**
     * ORs the flags together. An empty set gives 0; {GROUP, HEAD} gives 2 | 4 = 6.
     */
    public static int toBitmask(EnumSet<CommandStyles> values) {
        int result = 0;
        for (CommandStyles style : values) {
            result = result | style.getUnderlyingValue();
        }
        return result;
    }

    private CommandStyles(int value) {
        this.underlyingValue = value;
    }

    /**
     * 6 is GROUP (2) | HEAD (4), so the set is {GROUP, HEAD}.
     */
    public static final EnumSet<CommandStyles> GROUP_HEAD = Resolver.toEnumSet(6);

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver cachedResolver = null;

        public static void init() {
            ApiTypeRegistry.register(CommandStyles. class, com.belnevo.server.internal.CommandStyles.Underlying. class);
        }

        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            return toUnderlyingValue(obj);
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            // Expects an Integer bitmask; any other type throws ClassCastException.
            return toEnumSet((Integer) obj);
        }

        public Object getNetObject(Object apiObject)  {
            return CommandStyles.Resolver.getNETObject(apiObject);
        }

        public Object getApiObject(Object netObject)  {
            return CommandStyles.Resolver.getAPIObject(netObject);
        }

        public static ObjectResolver getResolver() {
            if (CommandStyles.Resolver.cachedResolver == null) {
                CommandStyles.Resolver.cachedResolver =
                new Resolver();
            }
            return CommandStyles.Resolver.cachedResolver;
        }

        /** Converts underlying value of enum to EnumSet */
        public static EnumSet<CommandStyles> toEnumSet(int underlyingValue) {
            // Get all values
            CommandStyles[] allValues = CommandStyles.values();
            // Enums sort by declaration order, and the values are declared in ascending order, so
            // the loop visits the flags from low to high.
            Arrays.sort(allValues);
            // Build result set including values from param that should be converted
            EnumSet<CommandStyles> result = EnumSet.noneOf(CommandStyles.class);
            for (int i = 0; i < allValues.length; i++) {
                CommandStyles nextItem = allValues[i];
                int itemUnderlyingValue = nextItem.getUnderlyingValue();
                // A flag is added when all its bits are set, and its bits are then subtracted.
                // NONE is added only for 0. Bits matching no constant are dropped: 8 gives {},
                // and 10 gives {GROUP}.
                if ((itemUnderlyingValue & underlyingValue) == itemUnderlyingValue
                        && (itemUnderlyingValue != 0 || underlyingValue == 0)) {
                    underlyingValue = underlyingValue - itemUnderlyingValue;
                    result.add(nextItem);
                }
            }
            return result;
        }

        /** Converts EnumSet to underlying value of enum */
        public static int toUnderlyingValue(Object obj) {
            // Elements of the wrong enum type throw ClassCastException while toBitmask iterates.
            return CommandStyles.toBitmask((EnumSet<CommandStyles>) obj);
        }

    }

}
