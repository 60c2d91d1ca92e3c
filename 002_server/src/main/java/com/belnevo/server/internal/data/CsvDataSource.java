package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.IDataSourceProvider;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.TextReader;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.SystemException;
import com.belnevo.sfxnet.internal.TextBuffer;
import com.belnevo.sfxnet.internal.TextReaderFactory;

/**
 * A CSV data source provider.
 */
public class CsvDataSource extends com.belnevo.sfxnet.System.Object implements IDataSourceProvider, IDataProvider, IEnumerable {

    private TextBuffer buffer = null;
    private boolean ownsReader = false;
    private int columnCount;
    private PropertyDescriptorList cachedDescriptors = null;
    private CultureInfo culture = null;
    private String dateFormat;
    private char decimalSeparator = ' ';
    private String currentLine;
    private TextReader reader;
    private char[] separators;
    private boolean legendPresent;
    private List<String[]> rows;

    public CsvDataSource() {

        this.columnCount = 0;
        this.currentLine = null;
        this.reader = null;
        this.separators = null;
        this.legendPresent = false;
        this.rows = null;
    }

    public CsvDataSource(String csv) {
        this.openString(csv);
    }

    public CsvDataSource(TextReader reader) {
        this.setReader(reader);
    }

    // Holds the line being read and the read position in it; receives the token read.
    static class LineState {
        public String line;
        public int length;
        public int position;
        public boolean classifyToken;
        public String token;

        private LineState(String line, int length, int position, boolean classifyToken, String token) {
            super();
            this.line = null;
            this.length = 0;
            this.position = 0;
            this.classifyToken = false;
            this.token = null;
            this.line = line;
            this.length = length;
            this.position = position;
            this.classifyToken = classifyToken;
            this.token = token;
        }

        public int getPosition() {
            return this.position;
        }

        public String getToken() {
            return this.token;
        }
    }

    public CultureInfo getCulture() {
        return this.culture;
    }

    public void setCulture(CultureInfo value) {
        this.culture = value;
        this.decimalSeparator = com.belnevo.sfxnet.System.String.charAt(this.culture.getNumberFormat().getDecimalSeparator(), 0);
    }

    public String getDateFormat() {
        return this.dateFormat;
    }

    public void setDateFormat(String value) {
        this.dateFormat = value;
    }

    public String getSeparators() {
        return Array.fromChars(this.separators).ToString();
    }

    public void setSeparators(String value) {
        this.separators = com.belnevo.sfxnet.System.String.toCharArray(value);
    }

    public void close() {
        if (this.reader != null) {
            this.reader.close();
            this.reader = null;
        }
    }

    private Type inferType(int tokenKind, String value) {
        if ((tokenKind & 1) != 0) {
            return Type.typeOf(com.belnevo.sfxnet.System.Double.class);
        }
        if (value == null) {
            return Type.typeOf(com.belnevo.sfxnet.System.String.class);
        }
        DateTime result = new DateTime();
        if (DateTime.tryParseExact(new DateTime.TryParseExact_String_String_IFormatProvider_Enum_DateTime_r(value, this.dateFormat, this.culture, 0, result)))
            return Type.typeOf(DateTime.class);
        else
            return Type.typeOf(com.belnevo.sfxnet.System.String.class);
    }

    private void resetState() {
        this.separators = new char[]{',', '\t'};
        this.buffer = new TextBuffer();
        this.legendPresent = false;
        this.decimalSeparator = '.';
        this.culture = new CultureInfo("en-US");
        this.cachedDescriptors = null;
    }

    public void openString(String csv) {
        this.reader = TextReaderFactory.fromString(csv);
        this.ownsReader = true;
        this.resetState();
    }

    public void setReader(TextReader reader) {
        this.reader = reader;
        this.ownsReader = true;
        this.resetState();
    }

    private int readToken(LineState parent) {
        int index = 0;
        boolean inQuotes = false;
        boolean isNumber = true;
        boolean isEscape = false;
        int result = 0;
        boolean done = false;
        this.buffer.setLength(0);
        while (!done && (parent.position < parent.length)) {
            char ch = com.belnevo.sfxnet.System.String.charAt(parent.line, parent.position);
            switch (ch) {
            case '\u0000':
                done = true;
                isEscape = false;
                break;
            case '"':
                if (isEscape && !inQuotes)
                    this.buffer.setCharAt(index - 1, '"');
                else
                    inQuotes = !inQuotes;
                isEscape = false;
                isNumber = false;
                break;
            case '\\':
                // the escape flag is kept for the next character
                if (inQuotes)
                    this.buffer.appendText("\\");
                else {
                    isEscape = !isEscape;
                    if (isEscape) {
                        this.buffer.append('\\');
                        index++;
                        isNumber = false;
                    }
                }
                break;
            case 'n':
                if (isEscape) {
                    this.buffer.setCharAt(index - 1, '\r');
                    this.buffer.append('\n');
                }
                else
                    this.buffer.append('n');
                index++;
                isEscape = false;
                isNumber = false;
                break;
            case 't':
                if (isEscape)
                    this.buffer.setCharAt(index - 1, '\t');
                else {
                    this.buffer.append('t');
                    index++;
                }
                isEscape = false;
                isNumber = false;
                break;
            case '\n':
                if (index == 0) {
                    // line breaks before any token text are skipped
                    isEscape = false;
                    break;
                }
                // otherwise handled like any other character
            default:
                boolean append = true;
                if (((ch < '0') || (ch > '9')) && (ch != this.decimalSeparator) && (ch != '-')) {
                    char[] chArray = this.separators;
                    for (int j = 0;  j < chArray.length; j++)
                        if (ch == chArray[j])
                        {
                            // an unquoted separator ends the token
                            append = inQuotes;
                            done = !inQuotes;
                            break;
                        }

                    if (!done)
                        isNumber = false;
                }
                if (append) {
                    this.buffer.append(ch);
                    index++;
                }
                isEscape = false;
                break;
            }

            parent.position++;
        }
        parent.token = this.buffer.ToString();
        if (parent.classifyToken)
        {
            if (isNumber)
                result |= 1;
            else
                result |= 2;
        }
        if (parent.position == parent.length)
            result |= 8;
        return result;
    }

    public PropertyDescriptorList getDataSource() {
        if (this.cachedDescriptors != null)
            return this.cachedDescriptors;
        else if (this.reader == null) {
            this.currentLine = null;
            return new PropertyDescriptorList(new PropertyDescriptor[]{});
        }
        if (this.dateFormat == null)
            this.dateFormat = this.culture.getDateTimeFormat().getDatePattern();
        for (this.currentLine = this.reader.readLine();  this.currentLine != null; this.currentLine = this.reader.readLine()) {
            if (com.belnevo.sfxnet.System.String.length(this.currentLine) != 0)
            {
                char first = com.belnevo.sfxnet.System.String.charAt(this.currentLine, 0);
                boolean hasLegend = false;
                char[] chArray = this.separators;
                for (int i = 0;  i < chArray.length; i++)
                    if (first == chArray[i])
                    {
                        hasLegend = this.legendPresent = true;
                        break;
                    }

                {
                    ArrayList col = new ArrayList();
                    boolean isDataRow = true;
                    int length = com.belnevo.sfxnet.System.String.length(this.currentLine);
                    int position = 0;
                    int columnIndex = 0;
                    if (hasLegend) {
                        position++;
                        col.add(new ColumnDescriptor(this, 0, "Legend", Type.typeOf(com.belnevo.sfxnet.System.String.class)));
                        columnIndex++;
                    }
                    while (true) {
                        LineState state = new LineState(this.currentLine, length, position, true, null);
                        int kind = this.readToken(state);
                        position = state.getPosition();
                        String token = state.getToken();
                        Type ct = this.inferType(kind, token);
                        String name;
                        if (ct == Type.typeOf(com.belnevo.sfxnet.System.String.class))
                            name = com.belnevo.sfxnet.System.String.trim(token);
                        else
                            name = com.belnevo.sfxnet.System.String.concat(com.belnevo.sfxnet.System.String.box("Series "), Int32.box(columnIndex + 1));
                        col.add(new ColumnDescriptor(this, columnIndex, (com.belnevo.sfxnet.System.String.length(name) == 0) ? Int32.box(columnIndex).format(this.culture) : name, ct));
                        if (ct != Type.typeOf(com.belnevo.sfxnet.System.String.class))
                            isDataRow = false;
                        if ((kind & 8) != 0) {
                            this.columnCount = col.getCount();
                            this.rows = new List();
                            if (isDataRow || this.legendPresent) {
                                // the first line held the column names; take the types from the next one
                                this.currentLine = this.reader.readLine();
                                length = (this.currentLine == null) ? 0 : com.belnevo.sfxnet.System.String.length(this.currentLine);
                                position = 0;
                                columnIndex = 0;
                                if (hasLegend && (this.currentLine != null)) {
                                    state = new LineState(this.currentLine, length, position, true, null);
                                    this.readToken(state);
                                    position = state.getPosition();
                                    columnIndex++;
                                }
                                for (;  (this.currentLine != null) && (columnIndex < this.columnCount); columnIndex++) {
                                    state = new LineState(this.currentLine, length, position, true, null);
                                    kind = this.readToken(state);
                                    position = state.getPosition();
                                    Type colType = this.inferType(kind, state.getToken());
                                    ColumnDescriptor col2 = (ColumnDescriptor) col.getItemObject(columnIndex);
                                    col.setItemObject(columnIndex, new ColumnDescriptor(this, columnIndex, col2.getName(), colType));
                                }
                                this.legendPresent = true;
                            }
                            PropertyDescriptor[] carr = (PropertyDescriptor[]) Array.unwrap(col.toArray(Type.typeOf(PropertyDescriptor.class)));
                            this.cachedDescriptors = new PropertyDescriptorList(carr);
                            return this.cachedDescriptors;
                        }
                        columnIndex++;
                    }
                }
            }
        }
        return new PropertyDescriptorList(new PropertyDescriptor[]{});
    }

    public IEnumerator getEnumerator() {
        RowEnumerator enumerator = new RowEnumerator(0);
        enumerator.owner = this;
        return enumerator;
    }

    // Enumerates the rows: read from the reader first, later from the rows kept in memory.
    static final class RowEnumerator extends com.belnevo.sfxnet.System.Object
            implements com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<com.belnevo.sfxnet.System.Object>,
            IEnumerator, Disposable {
        private int state;
        private com.belnevo.sfxnet.System.Object current;

        public CsvDataSource owner;
        public List.Enumerator<String[]> pendingRows;
        public int position;
        public String line;
        public String previousToken;
        public int lineLength;
        public String[] row;
        public String[] values;

        public RowEnumerator(int startState) {
            super();
            this.state = 0;
            this.current = null;
            this.owner = null;
            this.pendingRows = new List.Enumerator();
            this.position = 0;
            this.line = null;
            this.previousToken = null;
            this.lineLength = 0;
            this.row = null;
            this.values = null;
            this.state = startState;
        }

        public com.belnevo.sfxnet.System.Object getCurrent() {
            return this.current;
        }

        @Override
        public com.belnevo.sfxnet.System.Object getCurrentItem() {
            return this.current;
        }

        private void markDone() {
            this.state = -1;
            ((Disposable) this.pendingRows).dispose();
        }

        @Override
        public boolean moveNext() {
            try {
                switch (this.state) {
                    case 0:
                        this.state = -1;
                        if (this.owner.rows == null)
                            this.owner.rows = new List();
                        if (this.owner.reader == null) {
                            List.Enumerator<String[]> buffered = this.owner.rows.getListEnumerator();
                            this.pendingRows.assign(buffered);
                            this.state = 2;
                            if (!this.pendingRows.moveNext()) {
                                this.markDone();
                                return false;
                            }
                            this.row = (String[]) this.pendingRows.getCurrentValue();
                            this.current = Array.wrap(this.row);
                            this.state = 3;
                            return true;
                        }
                        if (this.owner.cachedDescriptors == null)
                            ((IDataProvider) this.owner).getDataSource();
                        this.owner.rows.Clear();
                        this.line = this.owner.currentLine;
                        break;
                    case 1:
                        this.state = -1;
                        this.line = this.owner.reader.readLine();
                        break;
                    case 3:
                        this.state = 2;
                        if (!this.pendingRows.moveNext()) {
                            this.markDone();
                            return false;
                        }
                        this.row = (String[]) this.pendingRows.getCurrentValue();
                        this.current = Array.wrap(this.row);
                        this.state = 3;
                        return true;
                    default:
                        return false;
                }
                if (this.line == null) {
                    if (this.owner.ownsReader && (this.owner.reader != null)) {
                        this.owner.reader.close();
                        this.owner.reader = null;
                    }
                    return false;
                }
                this.position = 0;
                this.lineLength = com.belnevo.sfxnet.System.String.length(this.line);
                this.values = new String[this.owner.columnCount];
                for (int i = 0;  i < this.owner.columnCount; i++) {
                    LineState state = new LineState(this.line, this.lineLength, this.position, false, this.previousToken);
                    int kind = this.owner.readToken(state);
                    this.position = state.getPosition();
                    this.previousToken = state.getToken();
                    this.values[i] = this.previousToken;
                    if ((kind & 8) != 0) {
                        for (int j = i + 1;  j < this.owner.columnCount; j++)
                            this.values[j] = null;
                        break;
                    }
                }
                this.owner.rows.add(this.values);
                this.current = Array.wrap(this.values);
                this.state = 1;
                return true;
            } catch (SystemException e) {
                this.dispose();
                throw e;
            }
        }

        @Override
        public void reset() {
            throw new NotSupportedException();
        }

        @Override
        public void dispose() {
            switch (this.state) {
                case 2:
                case 3:
                    this.markDone();
                    break;
            }
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
            super._shallowCopyFrom((RowEnumerator) from);
            this.state = ((RowEnumerator) from).state;
            this.current = ((RowEnumerator) from).current;
            this.owner = ((RowEnumerator) from).owner;
            this.pendingRows.assign(((RowEnumerator) from).pendingRows);
            this.position = ((RowEnumerator) from).position;
            this.line = ((RowEnumerator) from).line;
            this.previousToken = ((RowEnumerator) from).previousToken;
            this.lineLength = ((RowEnumerator) from).lineLength;
            this.row = ((RowEnumerator) from).row;
            this.values = ((RowEnumerator) from).values;
            return this;
        }

        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            this.initFields();
        }

        public void initFields() {
            this.pendingRows = new List.Enumerator();
        }

        @Override public Object getCurrentValue() { return getCurrent(); }
    }

    // Column whose value is read from a row of strings and converted to the column's type
    static class ColumnDescriptor extends DataPropertyDescriptor {
        private int columnIndex;
        private CsvDataSource owner;

        public ColumnDescriptor(CsvDataSource owner, int columnIndex, String name, Type type) {
            super(name, type);
            this.columnIndex = 0;
            this.owner = null;
            this.columnIndex = columnIndex;
            this.owner = owner;
        }

        @Override
        public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object rowArrayObj) {
            String[] rowArray = (String[]) Array.unwrap((Array) rowArrayObj);
            String value = rowArray[this.columnIndex];
            if ((value == null) || (com.belnevo.sfxnet.System.String.length(value) == 0))
                return null;
            try {
                switch (Type.getTypeCode(this.getPropertyType())) {
                    case 9:
                        return Int32.box(Int32.parse(value, this.owner.culture));
                    case 14:
                        return com.belnevo.sfxnet.System.Double.box(com.belnevo.sfxnet.System.Double.parse(value, this.owner.culture));
                    case 16:
                        return DateTime.parseExact(value, this.owner.getDateFormat(), this.owner.getCulture());
                    case 18:
                        return com.belnevo.sfxnet.System.String.box(value);
                    default:
                        return com.belnevo.sfxnet.System.String.box(value);
                }
            }
            catch (FormatException f) {
                return com.belnevo.sfxnet.System.String.box(value);
            }
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
            super._shallowCopyFrom((ColumnDescriptor) from);
            this.columnIndex = ((ColumnDescriptor) from).columnIndex;
            this.owner = ((ColumnDescriptor) from).owner;
            return this;
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }

    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Data_8();
    }
    @Override public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
        super._shallowCopyFrom((CsvDataSource) from);
        this.buffer = ((CsvDataSource) from).buffer;
        this.ownsReader = ((CsvDataSource) from).ownsReader;
        this.columnCount = ((CsvDataSource) from).columnCount;
        this.cachedDescriptors = ((CsvDataSource) from).cachedDescriptors;
        this.culture = ((CsvDataSource) from).culture;
        this.dateFormat = ((CsvDataSource) from).dateFormat;
        this.decimalSeparator = ((CsvDataSource) from).decimalSeparator;
        this.currentLine = ((CsvDataSource) from).currentLine;
        this.reader = ((CsvDataSource) from).reader;
        this.separators = ((CsvDataSource) from).separators;
        this.legendPresent = ((CsvDataSource) from).legendPresent;
        this.rows = ((CsvDataSource) from).rows;
        return this;
    }
}
