/*
 * Drop-down that lets the user pick a date-time comparison level. The list is filled from the
 * bound field's content type, and each item's tag holds the level int. The selected level indexes
 * a table of display formats. That format is pushed to every DateTimePicker in the pickers
 * collection whenever the level changes, and to each picker as the collection reports it.
 * setDataField must run before getLevel has a selection to read.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.server.internal.DropDownButton;
import com.belnevo.server.internal.Internal.MonitoredCollection;
import com.belnevo.server.internal.Internal.UI.DateTimePicker;
import com.belnevo.server.internal.ListItem;
import com.belnevo.server.internal.data.DataResources;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ListChangedEventArgs;
import com.belnevo.sfxnet.internal.ListChangedEventHandler;

public class DateTimeLevelEditor extends DropDownButton {
    private DateTimeDataField dataField = null;
    private MonitoredCollection<DateTimePicker> pickers = null;
    private static final String TIME_FORMAT = "hh:mm:ss tt";
    private static final String DATE_TIME_FORMAT = "dd MMM,yyyy - hh:mm:ss tt";
    private static final String DATE_FORMAT = "dd MMM,yyyy";
    private static final String DAY_FORMAT = "dd";
    private static final String MONTH_FORMAT = "MMMM";
    private static final String YEAR_FORMAT = "yyyy";
    private static final String MONTH_YEAR_FORMAT = "MMMM,yyyy";
    /**
     * Indexed by level number: 0 full date and time, 1 time, 2 date, 3 day, 4 month name, 5 year,
     * 6 month and year. The order must stay in step with DateTimeLevel.
     */
    private static String[] formats = new String[]{"dd MMM,yyyy - hh:mm:ss tt", "hh:mm:ss tt", "dd MMM,yyyy", "dd", "MMMM", "yyyy", "MMMM,yyyy"};

    private String getCurrentFormat() {
        return formats[this.getLevel()];
    }

    /**
     * The selected value is the boxed int placed in the item's tag by populateItems.
     */
    public int getLevel() {
        return Int32.unbox(super.getSelectedValue());
    }

    /**
     * Nothing happens when the level is unchanged, so pickers are only reformatted on a real
     * change.
     */
    public void setLevel(int value) {
        if (Int32.unbox(super.getSelectedValue()) != value) {
            super.selectItemByValue(Int32.box(value));
            this.applyFormatToPickers();
        }

    }

    /**
     * Created on first access. The change handler is bound by this class's method name, so
     * renaming m_pickers_CollectionChanged would break the link.
     */
    public MonitoredCollection<DateTimePicker> getPickers() {
        if (this.pickers == null) {
            this.pickers = new MonitoredCollection();
            this.pickers.addCollectionChanged(new ListChangedEventHandler(this, "m_pickers_CollectionChanged"));
        }

        return this.pickers;
    }

    /**
     * The index is a level number, and any value outside 0–6 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getFormatAt(int index) {
        return formats[index];
    }

    /**
     * Content type 0 offers only Day through MonthAndYear, and content type 1 offers only
     * ExactTime and Time; both select their first item. Any other content type offers all seven
     * levels and selects index 2, which is Day.
     */
    private void populateItems() {
        ListItem item;
        if (this.dataField.getContentType() == 0) {
            item = new ListItem();
            item.setTag(Int32.box(2));
            item.setText(DataResources.getFilterLevelDay());
            super.getItems().add(item);
            item = new ListItem();
            item.setTag(Int32.box(3));
            item.setText(DataResources.getFilterLevelDayOfMonth());
            super.getItems().add(item);
            item = new ListItem();
            item.setTag(Int32.box(4));
            item.setText(DataResources.getFilterLevelMonthOfYear());
            super.getItems().add(item);
            item = new ListItem();
            item.setTag(Int32.box(5));
            item.setText(DataResources.getFilterLevelYear());
            super.getItems().add(item);
            item = new ListItem();
            item.setTag(Int32.box(6));
            item.setText(DataResources.getFilterLevelMonthAndYear());
            super.getItems().add(item);
            super.setSelectedIndex(0);
        } else if (this.dataField.getContentType() == 1) {
            item = new ListItem();
            item.setTag(Int32.box(0));
            item.setText(DataResources.getFilterLevelExactTime());
            super.getItems().add(item);
            item = new ListItem();
            item.setTag(Int32.box(1));
            item.setText(DataResources.getFilterLevelTime());
            super.getItems().add(item);
            super.setSelectedIndex(0);
        } else {
            item = new ListItem();
            item.setTag(Int32.box(0));
            item.setText(DataResources.getFilterLevelExactTime());
            super.getItems().add(item);
            item = new ListItem();
            item.setTag(Int32.box(1));
            item.setText(DataResources.getFilterLevelTime());
            super.getItems().add(item);
            item = new ListItem();
            item.setTag(Int32.box(2));
            item.setText(DataResources.getFilterLevelDay());
            super.getItems().add(item);
            item = new ListItem();
            item.setTag(Int32.box(3));
            item.setText(DataResources.getFilterLevelDayOfMonth());
            super.getItems().add(item);
            item = new ListItem();
            item.setTag(Int32.box(4));
            item.setText(DataResources.getFilterLevelMonthOfYear());
            super.getItems().add(item);
            item = new ListItem();
            item.setTag(Int32.box(5));
            item.setText(DataResources.getFilterLevelYear());
            super.getItems().add(item);
            item = new ListItem();
            item.setTag(Int32.box(6));
            item.setText(DataResources.getFilterLevelMonthAndYear());
            super.getItems().add(item);
            super.setSelectedIndex(2);
        }

    }

    /**
     * For action code 1, only the picker at the event's index gets the current format; other
     * actions are ignored.
     */
    public void m_pickers_CollectionChanged(com.belnevo.sfxnet.System.Object sender, ListChangedEventArgs e) {
        if (e.getAction() == 1) {
            ((DateTimePicker) this.pickers.get(e.getIndex())).setCustomFormat(this.getCurrentFormat());
        }

    }

    public void setDataField(DateTimeDataField value) {
        this.dataField = value;
        this.populateItems();
    }

    /**
     * Any exception raised while walking the pickers is passed on to the caller unchanged.
     */
    private void applyFormatToPickers() {
        try {
            IEnumerator enumerator = ((IEnumerable) this.getPickers()).getEnumerator();

            while (enumerator.moveNext()) {
                DateTimePicker picker = (DateTimePicker) enumerator.getCurrent();
                picker.setCustomFormat(this.getCurrentFormat());
            }
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The copy shares the source's data field and its pickers collection rather than duplicating
     * them.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
        super._shallowCopyFrom((DateTimeLevelEditor) source);
        this.dataField = ((DateTimeLevelEditor) source).dataField;
        this.pickers = ((DateTimeLevelEditor) source).pickers;
        return this;
    }

    public static Assembly GetAssembly() {
        return new BelneVo_WebForms_Data_8();
    }
}
