/*
 * Formats a TimeSpan as text. format picks the path: the one-letter formats c, t and T use a
 * shared invariant pattern, g and G use a parsed full layout, and any other string goes to
 * formatCustom. formatStandard and formatCustom both split the tick count into days, hours,
 * minutes, seconds and a seven-digit fraction. TimeSpanPattern holds the literal parts and digit
 * widths of a standard layout. The static block fills the shared positive and negative patterns
 * once, before any formatting. The remaining helpers scan format strings and pad numbers for both
 * paths.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Globalization.DateTimeFormatInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.internal.EnumBase;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.FormatProvider;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.TextBuilder;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Objects;

public final class TimeSpanFormat extends com.belnevo.sfxnet.System.Object {
    /**
     * Layout that formatStandard parses for 'g' and 'G' on a non-negative span; quoted characters
     * are literals and each letter run sets a digit width.
     */
    private static final String fullPositiveFormat = "dd'.'hh':'mm':'ss'.'fffffff";
    /**
     * Same layout with a quoted leading minus, which parse stores as the start part; used when the
     * ticks are negative.
     */
    private static final String fullNegativeFormat = "'-'dd'.'hh':'mm':'ss'.'fffffff";
    /**
     * Shared patterns: the constructor resets them and the static block fills them; 'c', 't' and
     * 'T' copy them shallowly, so their parts arrays are shared with every such copy.
     */
    public static TimeSpanPattern negativeFormatInfo = new TimeSpanPattern();
    public static TimeSpanPattern positiveFormatInfo = new TimeSpanPattern();
    /**
     * Entry n-1 is a numeric format of n zeros, which pads a number to n digits; index it with a
     * digit count from 1 to 7.
     */
    private static String[] zeroPadding = null;

    /**
     * Three-valued enum; each constant holds its int value in an Underlying wrapper, and
     * formatStandard's style numbers 1 and 2 use the same values as Minimum and Full.
     */
    public enum Pattern {
        None(0),
        Minimum(1),
        Full(2);

        public final Underlying mUnderlyingValue;

        Pattern(int i) {
            this.mUnderlyingValue = new Underlying(i);
        }

        /**
         * Mutable int holder that carries a Pattern value through the Enum base type; isFlagsEnum
         * reports it as a plain enum, not a flags enum.
         */
        public static class Underlying extends com.belnevo.sfxnet.System.Enum {
            public static final int None = 0;
            public static final int Minimum = 1;
            public static final int Full = 2;
            public int mValue;

            public Underlying() {
                this(0);
            }

            public Underlying(int i) {
                this.mValue = i;
            }

            /**
             * Takes the value by copying it out of the constant's own Underlying, so later changes
             * to this object do not touch the constant.
             */
            public Underlying(Pattern obj) {
                copyFrom(obj.mUnderlyingValue);
            }

            public static Underlying create(int i) {
                return new Underlying(i);
            }

            public static int getValueFromEnum(com.belnevo.sfxnet.System.Enum value) {
                return getValue((Underlying) value);
            }

            public static int getValue(Underlying underlying) {
                return underlying.mValue;
            }

            public static int getValueFromObject(com.belnevo.sfxnet.System.Object object) {
                return getValue((Underlying) object);
            }

            public static Underlying toUnderlying(Pattern obj) {
                return obj.mUnderlyingValue;
            }

            /**
             * ORs the values in the set: an empty set or {None} gives 0, and {Minimum, Full} gives
             * 3, which toPattern rejects.
             */
            public static Underlying fromFlags(EnumSet<Pattern> enumSet) {
                int i = 0;
                for (Pattern pattern : enumSet) {
                    i |= pattern.mUnderlyingValue.mValue;
                }
                return new Underlying(i);
            }

            /**
             * Linear search by value; any value other than 0, 1 or 2 ends in
             * IllegalArgumentException.
             */
            public static Pattern toPattern(Underlying underlying) {
                for (Pattern obj : Pattern.values()) {
                    if (obj.mUnderlyingValue.mValue == underlying.mValue) {
                        return obj;
                    }
                }
                throw new IllegalArgumentException();
            }

            /**
             * Adds each constant whose bits are all still present and subtracts them. None has no
             * bits, so it is always added: 2 gives {None, Full}, 3 gives {None, Minimum, Full} and
             * 4 gives {None}.
             */
            public static EnumSet<Pattern> toFlags(Underlying underlying) {
                Pattern[] values = Pattern.values();
                Arrays.sort(values);
                EnumSet<Pattern> noneOf = EnumSet.noneOf(Pattern.class);
                int i = underlying.mValue;
                for (Pattern obj : values) {
                    if ((obj.mUnderlyingValue.mValue & i) == obj.mUnderlyingValue.mValue) {
                        i -= obj.mUnderlyingValue.mValue;
                        noneOf.add(obj);
                    }
                }
                return noneOf;
            }

            public Underlying copyFrom(Underlying underlying) {
                return (Underlying) _shallowCopyFrom(underlying);
            }

            public Underlying copy() {
                return (Underlying) _memberwiseClone();
            }

            public EnumBase clone() {
                return copy();
            }

            /**
             * Copies the base state first, then the value; copyFrom depends on this returning
             * this.
             */
            @Override
            public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
                super._shallowCopyFrom(object);
                this.mValue = ((Underlying) object).mValue;
                return this;
            }

            public com.belnevo.sfxnet.System.Enum copyEnum() {
                return copy();
            }

            public boolean isFlagsEnum() {
                return false;
            }

            public Enum<?> getPattern() {
                return toPattern(this);
            }

            public EnumSet<?> getFlags() {
                return toFlags(this);
            }

            /**
             * Equal only to an object of exactly the Underlying class, not a subclass, that holds
             * the same value.
             */
            protected boolean valueEquals(com.belnevo.sfxnet.System.Object object) {
                if (object == null) {
                    return false;
                }
                if (!((Object) object).getClass().equals(Underlying.class)) {
                    return false;
                }
                return this.mValue == ((Underlying) object).mValue;
            }

            /**
             * Matches valueEquals: equal values of the same class give the same hash.
             */
            protected int valueHashCode() {
                return Underlying.class.hashCode() + this.mValue;
            }

            public static Assembly GetAssembly() {
                return new BelneVo_WebForms_Data_8();
            }
        }
    }

    static {
        zeroPadding = null;
        zeroPadding = new String[]{"0", "00", "000", "0000", "00000", "000000", "0000000"};
        positiveFormatInfo.copyFrom(TimeSpanPattern.createInvariant(false));
        negativeFormatInfo.copyFrom(TimeSpanPattern.createInvariant(true));
    }

    /**
     * One standard layout: six literal parts written around the fields, plus a digit width for
     * each field. parse, createInvariant or copyFrom must fill it before its part getters are
     * used, because the constructor and reset leave parts null.
     */
    public static final class TimeSpanPattern extends EnumBase {
        /**
         * The minute separator followed by the second separator, as set by parse and
         * createInvariant.
         */
        public String separators = null;
        public int dayDigits = 0;
        public int fractionDigits = 0;
        public int hourDigits = 0;
        // Literal text: start, day, hour, minute and second separators, suffix.
        private String[] parts = null;
        public int minuteDigits = 0;
        public int secondDigits = 0;

        public TimeSpanPattern() {
            reset();
        }

        public String getDaySeparator() {
            return this.parts[1];
        }

        public String getSuffix() {
            return this.parts[5];
        }

        public String getHourSeparator() {
            return this.parts[2];
        }

        public String getMinuteSeparator() {
            return this.parts[3];
        }

        public String getSecondSeparator() {
            return this.parts[4];
        }

        public String getStart() {
            return this.parts[0];
        }

        /**
         * Rebuilds this pattern from a layout string. When full is true, the widths are forced to the
         * full layout: 2 each, and 7 for fractions.
         */
        public void parse(String str, boolean full) {
            // Assigning a new array, rather than writing into the old one, leaves alone any
            // pattern that shares the old parts array through copyFrom.
            this.parts = new String[6];
            for (int i = 0; i < this.parts.length; i++) {
                this.parts[i] = "";
            }
            this.dayDigits = 0;
            this.hourDigits = 0;
            this.minuteDigits = 0;
            this.secondDigits = 0;
            this.fractionDigits = 0;
            // builder collects literal text and is emptied only when a closing quote stores it.
            // Characters outside quotes therefore stay in it and are put in front of the next
            // quoted literal: in "hh:mm'x'" the minute separator becomes ":x".
            TextBuilder builder = new TextBuilder();
            // inQuotes is true inside quotes and quote is the quote that opened them. part picks the part that
            // receives the next literal: 0 before any field, otherwise the last field letter seen.
            boolean inQuotes = false;
            char quote = '\'';
            int part = 0;
            int pos = 0;
            while (pos < com.belnevo.sfxnet.System.String.getLength(str)) {
                char ch = com.belnevo.sfxnet.System.String.getChar(str, pos);
                switch (ch) {
                    case '\"':
                    case '\'':
                        // Only the kind of quote that opened the literal closes it; the other
                        // kind, inside quotes, is dropped.
                        if (inQuotes && quote == com.belnevo.sfxnet.System.String.getChar(str, pos)) {
                            if (part < 0 || part > 5) {
                                return;
                            }
                            // Stores the literal under the field before it: in fullPositiveFormat
                            // the quoted "." after "dd" becomes the day separator and the quoted
                            // ":" after "hh" the hour separator.
                            this.parts[part] = builder.ToString();
                            builder.setLength(0);
                            inQuotes = false;
                            break;
                        } else {
                            if (!inQuotes) {
                                quote = com.belnevo.sfxnet.System.String.getChar(str, pos);
                                inQuotes = true;
                                break;
                            } else {
                                break;
                            }
                        }
                    case '%':
                    case '&':
                        builder.appendChar(com.belnevo.sfxnet.System.String.getChar(str, pos));
                        break;
                    // Field letters are counted only outside quotes. Setting part makes the literal
                    // that follows the separator after this field.
                    case 'd':
                        if (!inQuotes) {
                            part = 1;
                            this.dayDigits++;
                            break;
                        } else {
                            // Inside quotes a field letter is dropped: it is neither counted nor
                            // kept as literal text.
                            break;
                        }
                    case 'f':
                    case 'F':
                        if (!inQuotes) {
                            part = 5;
                            this.fractionDigits++;
                            break;
                        } else {
                            break;
                        }
                    case 'h':
                        if (!inQuotes) {
                            part = 2;
                            this.hourDigits++;
                            break;
                        } else {
                            break;
                        }
                    case 'm':
                        if (!inQuotes) {
                            part = 3;
                            this.minuteDigits++;
                            break;
                        } else {
                            break;
                        }
                    case 's':
                        if (!inQuotes) {
                            part = 4;
                            this.secondDigits++;
                            break;
                        } else {
                            break;
                        }
                    case '\\':
                        if (!inQuotes) {
                            // Outside quotes the escaped character is skipped.
                            pos++;
                            break;
                        } else {
                            // Inside quotes the backslash itself is kept, and the next character
                            // is handled on its own pass, so a backslash does not stop a quote
                            // from closing.
                            builder.appendChar(com.belnevo.sfxnet.System.String.getChar(str, pos));
                            break;
                        }
                    default:
                        builder.appendChar(com.belnevo.sfxnet.System.String.getChar(str, pos));
                        break;
                }
                pos++;
            }
            // Built from the parsed parts, so it is ":." for both full layouts, the same as
            // createInvariant.
            this.separators = com.belnevo.sfxnet.System.String.concat((Object) getMinuteSeparator(), (Object) getSecondSeparator());
            // With full set, the counted widths are thrown away but the literal parts found above
            // are kept.
            if (full) {
                this.dayDigits = 2;
                this.hourDigits = 2;
                this.minuteDigits = 2;
                this.secondDigits = 2;
                this.fractionDigits = 7;
                return;
            }
            // Without full, a count outside 1 to 2 falls back to 2, as with a missing field or a
            // run such as "hhh"; a fraction count outside 1 to 7 falls back to 7.
            if (this.dayDigits < 1 || this.dayDigits > 2) {
                this.dayDigits = 2;
            }
            if (this.hourDigits < 1 || this.hourDigits > 2) {
                this.hourDigits = 2;
            }
            if (this.minuteDigits < 1 || this.minuteDigits > 2) {
                this.minuteDigits = 2;
            }
            if (this.secondDigits < 1 || this.secondDigits > 2) {
                this.secondDigits = 2;
            }
            if (this.fractionDigits < 1 || this.fractionDigits > 7) {
                this.fractionDigits = 7;
            }
        }

        /**
         * Builds the 'c' layout directly, without parsing: an optional "-" start, "." after days,
         * ":" after hours and minutes, "." before the fraction, and full widths.
         */
        public static TimeSpanPattern createInvariant(boolean negative) {
            TimeSpanPattern copy = new TimeSpanPattern().copy();
            copy.parts = new String[6];
            copy.parts[0] = negative ? "-" : "";
            copy.parts[1] = ".";
            copy.parts[2] = ":";
            copy.parts[3] = ":";
            copy.parts[4] = ".";
            copy.parts[5] = "";
            copy.separators = ":.";
            copy.dayDigits = 2;
            copy.hourDigits = 2;
            copy.minuteDigits = 2;
            copy.secondDigits = 2;
            copy.fractionDigits = 7;
            return copy;
        }

        /**
         * Copies the reference to parts, not the array, so the copy and its source share their
         * literal parts until either one is parsed again.
         */
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
            super._shallowCopyFrom((TimeSpanPattern) object);
            this.separators = ((TimeSpanPattern) object).separators;
            this.dayDigits = ((TimeSpanPattern) object).dayDigits;
            this.fractionDigits = ((TimeSpanPattern) object).fractionDigits;
            this.hourDigits = ((TimeSpanPattern) object).hourDigits;
            this.parts = ((TimeSpanPattern) object).parts;
            this.minuteDigits = ((TimeSpanPattern) object).minuteDigits;
            this.secondDigits = ((TimeSpanPattern) object).secondDigits;
            return this;
        }

        public TimeSpanPattern copyFrom(TimeSpanPattern timeSpanPattern) {
            return (TimeSpanPattern) _shallowCopyFrom(timeSpanPattern);
        }

        public TimeSpanPattern copy() {
            return (TimeSpanPattern) _memberwiseClone();
        }

        /**
         * Fills each slot with its own reset pattern; a negative count makes the array creation
         * throw.
         */
        public static TimeSpanPattern[] createArray(int count) {
            TimeSpanPattern[] timeSpanPatternArr = new TimeSpanPattern[count];
            for (int n = 0; n < count; n++) {
                timeSpanPatternArr[n] = new TimeSpanPattern();
            }
            return timeSpanPatternArr;
        }

        /**
         * Compares every field; parts is compared through the array wrapper's Equals.
         */
        protected boolean valueEquals(com.belnevo.sfxnet.System.Object object) {
            if (com.belnevo.sfxnet.System.Object.op_Equality(object, null)) {
                return false;
            }
            if (!(object instanceof TimeSpanPattern)) {
                return false;
            }
            if (!Objects.equals(this.separators, ((TimeSpanPattern) object).separators)) {
                return false;
            }
            if (this.dayDigits != ((TimeSpanPattern) object).dayDigits) {
                return false;
            }
            if (this.fractionDigits != ((TimeSpanPattern) object).fractionDigits) {
                return false;
            }
            if (this.hourDigits != ((TimeSpanPattern) object).hourDigits) {
                return false;
            }
            if (!((com.belnevo.sfxnet.System.Object) Array.wrap(this.parts)).Equals(Array.wrap(((TimeSpanPattern) object).parts))) {
                return false;
            }
            if (this.minuteDigits != ((TimeSpanPattern) object).minuteDigits) {
                return false;
            }
            if (this.secondDigits != ((TimeSpanPattern) object).secondDigits) {
                return false;
            }
            return true;
        }

        /**
         * Sums the hashes of the same fields that valueEquals compares.
         */
        protected int valueHashCode() {
            return 0 + com.belnevo.sfxnet.System.String.box(this.separators).GetHashCode() + Int32.box(this.dayDigits).GetHashCode() + Int32.box(this.fractionDigits).GetHashCode() + Int32.box(this.hourDigits).GetHashCode() + ((com.belnevo.sfxnet.System.Object) Array.wrap(this.parts)).GetHashCode() + Int32.box(this.minuteDigits).GetHashCode() + Int32.box(this.secondDigits).GetHashCode();
        }

        public void reset() {
            this.separators = null;
            this.dayDigits = 0;
            this.fractionDigits = 0;
            this.hourDigits = 0;
            this.parts = null;
            this.minuteDigits = 0;
            this.secondDigits = 0;
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        public EnumBase clone() {
            return copy();
        }
    }

    public static String format(TimeSpan span, String str, FormatProvider provider) {
        // A null or empty format string means "c".
        if (str == null || com.belnevo.sfxnet.System.String.getLength(str) == 0) {
            str = "c";
        }
        String str2 = null;
        if (com.belnevo.sfxnet.System.String.getLength(str) == 1) {
            char g = com.belnevo.sfxnet.System.String.getChar(str, 0);
            // These three share the invariant pattern for the span's sign; style 1 writes days and
            // the fraction only when they are non-zero.
            if (g == 'c' || g == 't' || g == 'T') {
                return formatStandard(span.copy(), true, str, 1);
            }
            // 'g' and 'G' parse the full layout that matches the sign. 'g' is style 1, which drops
            // trailing zeros of the fraction and writes days only when non-zero; 'G' is style 2,
            // which writes every field.
            if (g == 'g' || g == 'G') {
                if (span.getTicks() < 0) {
                    str2 = fullNegativeFormat;
                } else {
                    str2 = fullPositiveFormat;
                }
                return formatStandard(span.copy(), false, str2, g == 'g' ? 1 : 2);
            }
        }
        // Any other string, including other single letters, goes to the custom path with the
        // provider's DateTimeFormatInfo.
        return formatCustom(span.copy(), str, DateTimeFormatInfo.getInstance(provider));
    }

    /**
     * Walks str once; each case sets step to the number of characters it used, and literals and
     * padded fields are written into builder. A run longer than its field's limit throws
     * FormatException: 8 for d, 7 for f and F, 2 for h, m and s.
     */
    public static String formatCustom(TimeSpan span, String str, DateTimeFormatInfo dateTimeFormatInfo) {
        // There are 864000000000 ticks per day, 36000000000 per hour, 600000000 per minute and
        // 10000000 per second. For a negative span, both the quotient and the remainder are
        // negated, so the magnitude is written with no sign. Example: 1 day 2 h 3 min 4.5 s gives
        // days 1, hours 2, minutes 3, seconds 4 and fraction 5000000.
        int days = (int) (span.getTicks() / 864000000000L);
        long rest = span.getTicks() % 864000000000L;
        if (span.getTicks() < 0) {
            days = -days;
            rest = -rest;
        }
        int hours = (int) ((rest / 36000000000L) % 24);
        int minutes = (int) ((rest / 600000000) % 60);
        int seconds = (int) ((rest / 10000000) % 60);
        int fraction = (int) (rest % 10000000);
        TextBuilder builder = new TextBuilder();
        int pos = 0;
        while (pos < com.belnevo.sfxnet.System.String.getLength(str)) {
            char c = com.belnevo.sfxnet.System.String.getChar(str, pos);
            int step;
            switch (c) {
                case '\"':
                case '\'':
                    TextBuilder quoted = new TextBuilder();
                    // appendQuoted returns the number of characters it used, both quotes included,
                    // so step skips the whole literal; an unclosed quote throws.
                    step = appendQuoted(str, pos, quoted);
                    builder.appendBuilder(quoted);
                    break;
                case '%':
                    // % turns the next character into a one-letter custom format, handled by a
                    // recursive call: "%h" writes the hours unpadded, so 2 h gives "2". A trailing
                    // % or "%%" throws.
                    int peekChar = peekChar(str, pos);
                    if (peekChar < 0 || peekChar == '%') {
                        throw new FormatException("Invalid format string");
                    }
                    builder.appendString(formatCustom(span.copy(), Char.box((char) peekChar).ToString(), dateTimeFormatInfo));
                    step = 2;
                    break;
                case '\\':
                    int peekChar2 = peekChar(str, pos);
                    if (peekChar2 < 0) {
                        throw new FormatException("Invalid format string");
                    }
                    builder.appendChar((char) peekChar2);
                    step = 2;
                    break;
                case 'd':
                    // A run may be up to 8 long, but appendPadded caps the width at 2, so "dddd"
                    // pads like "dd"; days are never cut, and 123 days give "123".
                    step = countRepeats(str, pos, c);
                    if (step > 8) {
                        throw new FormatException("Invalid format string");
                    }
                    appendPadded(builder, days, step);
                    break;
                case 'F': {
                    step = countRepeats(str, pos, c);
                    if (step > 7) {
                        throw new FormatException("Invalid format string");
                    }
                    // Keeps the first step digits of the seven-digit fraction by integer division,
                    // which truncates. Example: fraction 5000000 with "FF" gives 50; the loop
                    // strips that to 5 with one digit, so "5" is written. A zero fraction writes
                    // nothing.
                    long j = (long) fraction / (long) MathHelper.pow(10.0d, 7 - step);
                    int digits = step;
                    // Trailing zeros are dropped.
                    for (; digits > 0 && j % 10 == 0; digits--) {
                        j /= 10;
                    }
                    if (digits > 0) {
                        builder.appendString(Int64.box(j).format(zeroPadding[digits - 1], CultureInfo.getInvariantCulture()));
                    }
                    break;
                }
                case 'f':
                    step = countRepeats(str, pos, c);
                    if (step > 7) {
                        throw new FormatException("Invalid format string");
                    }
                    // Same truncation, but every digit is kept: fraction 1234567 with "fff" gives
                    // "123", and fraction 5000000 with "ff" gives "50".
                    builder.appendString(Int64.box((long) fraction / (long) MathHelper.pow(10.0d, 7 - step)).format(zeroPadding[step - 1], CultureInfo.getInvariantCulture()));
                    break;
                case 'h':
                    // Hours, minutes and seconds are already reduced modulo 24 and 60, so the
                    // two-digit limit never cuts a value.
                    step = countRepeats(str, pos, c);
                    if (step > 2) {
                        throw new FormatException("Invalid format string");
                    }
                    appendPadded(builder, hours, step);
                    break;
                case 'm':
                    step = countRepeats(str, pos, c);
                    if (step > 2) {
                        throw new FormatException("Invalid format string");
                    }
                    appendPadded(builder, minutes, step);
                    break;
                case 's':
                    step = countRepeats(str, pos, c);
                    if (step > 2) {
                        throw new FormatException("Invalid format string");
                    }
                    appendPadded(builder, seconds, step);
                    break;
                default:
                    // Any other character is copied as it stands, including letters that have no
                    // field meaning.
                    step = 1;
                    builder.appendChar(c);
                    break;
            }
            pos += step;
        }
        return builder.ToString();
    }

    /**
     * Writes value right to left in width characters (at most 2, widened to fit every digit) and
     * fills the remaining slots with '0'.
     * Example: 7 with width 2 gives "07". The caller ensures width is at least 1.
     */
    public static void appendPadded(TextBuilder builder, int value, int width) {
        if (width > 2) {
            width = 2;
        }
        int len = 1;
        // len is the digit count of value; a longer value widens the output, so 123 with width 1
        // gives "123".
        for (int n = value / 10; n != 0; n /= 10) {
            len++;
        }
        if (width < len) {
            width = len;
        }
        char[] chars = new char[width];
        int pos = width - 1;
        int rest = value;
        // The do loop writes at least one digit, so 0 gives "0"; it stops when either the digits
        // or the slots run out.
        do {
            chars[pos] = (char) ((rest % 10) + 48);
            pos--;
            rest /= 10;
            if (rest == 0) {
                break;
            }
        } while (pos >= 0);
        // Fills every slot to the left of the highest digit with '0'.
        while (pos >= 0) {
            int slot = pos;
            pos--;
            chars[slot] = '0';
        }
        builder.appendChars(chars);
    }

    /**
     * invariant selects the invariant 'c' pattern, otherwise str is parsed. style is 1 for minimum and 2 for
     * full.
     */
    private static String formatStandard(TimeSpan span, boolean invariant, String str, int style) {
        TextBuilder builder = new TextBuilder();
        // Same split as formatCustom; here only the pattern's start part carries the sign.
        int days = (int) (span.getTicks() / 864000000000L);
        long rest = span.getTicks() % 864000000000L;
        if (span.getTicks() < 0) {
            days = -days;
            rest = -rest;
        }
        int hours = (int) ((rest / 36000000000L) % 24);
        int minutes = (int) ((rest / 600000000) % 60);
        int seconds = (int) ((rest / 10000000) % 60);
        int fraction = (int) (rest % 10000000);
        TimeSpanPattern timeSpanPattern = new TimeSpanPattern();
        // 'c', 't' and 'T' take a shallow copy of the shared pattern for the sign; 'g' and 'G'
        // parse str, and style 2 forces full widths.
        if (invariant) {
            if (span.getTicks() < 0) {
                timeSpanPattern.copyFrom(negativeFormatInfo);
            } else {
                timeSpanPattern.copyFrom(positiveFormatInfo);
            }
        } else {
            timeSpanPattern.reset();
            timeSpanPattern.parse(str, style == 2);
        }
        if (fraction != 0) {
            // Truncates the seven-digit fraction to fractionDigits digits; every layout that
            // format passes in has width 7, so the fraction is left as it is.
            fraction = (int) ((long) fraction / (long) MathHelper.pow(10.0d, 7 - timeSpanPattern.fractionDigits));
        }
        builder.appendString(timeSpanPattern.getStart());
        // Days are written unpadded, whatever dayDigits holds, and only for style 2 or a non-zero
        // count.
        if (style == 2 || days != 0) {
            builder.appendInt(days);
            builder.appendString(timeSpanPattern.getDaySeparator());
        }
        builder.appendString(padNumber(hours, timeSpanPattern.hourDigits));
        builder.appendString(timeSpanPattern.getHourSeparator());
        builder.appendString(padNumber(minutes, timeSpanPattern.minuteDigits));
        builder.appendString(timeSpanPattern.getMinuteSeparator());
        builder.appendString(padNumber(seconds, timeSpanPattern.secondDigits));
        // The 'g' path drops trailing zeros of the fraction and writes the separator only if a
        // digit remains. Example: fraction 5000000 becomes 5, so 1 day 2 h 3 min 4.5 s gives
        // "1.02:03:04.5".
        if (!invariant && style == 1) {
            int digits = timeSpanPattern.fractionDigits;
            for (; digits > 0 && fraction % 10 == 0; digits--) {
                fraction /= 10;
            }
            if (digits > 0) {
                builder.appendString(timeSpanPattern.getSecondSeparator());
                builder.appendString(Int32.box(fraction).format(zeroPadding[digits - 1], CultureInfo.getInvariantCulture()));
            }
        } else if (style == 2 || fraction != 0) {
            builder.appendString(timeSpanPattern.getSecondSeparator());
            builder.appendString(padNumber(fraction, timeSpanPattern.fractionDigits));
        }
        builder.appendString(timeSpanPattern.getSuffix());
        return builder.ToString();
    }

    /**
     * Uses the "{0:Dn}" numeric format, zero-padded to digits digits. Example: 5 with 2 gives "05".
     */
    private static String padNumber(int value, int digits) {
        return com.belnevo.sfxnet.System.String.format(com.belnevo.sfxnet.System.String.concatStrings("{0:D", Int32.box(digits).ToString(), "}"), new com.belnevo.sfxnet.System.Object[]{Int32.box(value)});
    }

    /**
     * Returns the character after index, or -1 when index is the last index.
     */
    public static int peekChar(String str, int index) {
        int result;
        if (index >= com.belnevo.sfxnet.System.String.getLength(str) - 1) {
            result = -1;
        } else {
            result = com.belnevo.sfxnet.System.String.getChar(str, index + 1);
        }
        return result;
    }

    /**
     * Copies the quoted literal that starts at index i into builder, without its quotes; a
     * backslash makes the next character literal, even the closing quote. Returns the number of
     * characters used, both quotes included: "'ab'" at 0 writes ab and returns 4. A trailing
     * backslash or a missing closing quote throws FormatException.
     */
    public static int appendQuoted(String str, int i, TextBuilder builder) {
        int length = com.belnevo.sfxnet.System.String.getLength(str);
        int start = i;
        char quote = com.belnevo.sfxnet.System.String.getChar(str, i++);
        boolean closed = false;
        while (i < length) {
            char c = com.belnevo.sfxnet.System.String.getChar(str, i++);
            if (c == quote) {
                closed = true;
                break;
            }
            if (c == '\\') {
                if (i >= length) {
                    throw new FormatException("Invalid Format String.");
                }
                builder.appendChar(com.belnevo.sfxnet.System.String.getChar(str, i++));
                continue;
            }
            builder.appendChar(c);
        }
        if (!closed) {
            throw new FormatException(com.belnevo.sfxnet.System.String.formatWithProvider(CultureInfo.getCurrentCulture(), "Invalid format, bad quote", new com.belnevo.sfxnet.System.Object[]{Char.box(quote)}));
        }
        return i - start;
    }

    /**
     * Returns the length of the run of c starting at start, at least 1. "hh:mm" at 0 with 'h' gives 2.
     */
    public static int countRepeats(String str, int start, char c) {
        int length = com.belnevo.sfxnet.System.String.getLength(str);
        int end;
        for (end = start + 1; end < length && com.belnevo.sfxnet.System.String.getChar(str, end) == c; end++) {
        }
        return end - start;
    }

    /**
     * Returns a new assembly object on each call, as do the nested types' GetAssembly methods.
     */
    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Data_8();
    }
}
