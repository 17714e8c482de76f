/*
 * Three linked NumberPickers let the user pick a section of a venue, then a row of that section,
 * then a seat of that row. Each picker lists a blank entry at position 0 and then the names of its
 * collection, so position n means item n-1 and 0 means nothing chosen. Setting a venue, or turning
 * the first or second picker, cascades: one picker is refilled, its selection is read into the
 * section or row field, and the next picker is refilled from that, ending at the seat picker. An
 * earlier attendance can seed the three selections by name on the first fill only, and the three
 * positions survive state saving through SavedState.
 */
package com.syranor.app.ui.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.R;
import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.data.api.model.CollectionHolder;
import com.syranor.app.data.api.model.Row;
import com.syranor.app.data.api.model.Seat;
import com.syranor.app.data.api.model.Section;
import com.syranor.app.data.api.model.Venue;

import java.util.List;

public class SeatPicker extends FrameLayout {

    /**
     * Label at position 0 of every picker; it stands for no selection.
     */
    private static final String BLANK_CHARACTER = "-";
    /**
     * Width of the blank prefix: a picker position minus this offset is the index into the model
     * list.
     */
    private static final int POSITION_OFFSET = 1;

    @InjectView(R.id.first_picker)
    protected NumberPicker sectionSpinner;

    @InjectView(R.id.second_picker)
    protected NumberPicker rowSpinner;

    @InjectView(R.id.third_picker)
    protected NumberPicker seatSpinner;

    @InjectView(R.id.first_title)
    protected TextView sectionTitle;

    @InjectView(R.id.second_title)
    protected TextView rowTitle;

    @InjectView(R.id.third_title)
    protected TextView seatTitle;

    private Venue venue;
    private Section section;
    private Row row;
    /**
     * True from the end of construction until the first resetSeats call; while true, each reset
     * step copies its selection from previousAttendance.
     */
    private boolean isInitialSetup;
    /**
     * Its section, row and seat strings are matched against picker labels; null means there is
     * nothing to restore.
     */
    private Attendance previousAttendance;
    /**
     * These two flags track whether row and section are set, and they decide whether the next
     * picker in the cascade may be filled.
     */
    private boolean rowSelected;
    private boolean sectionSelected;

    public SeatPicker(Context context) {
        this(context, null);
    }

    public SeatPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Views must be injected before the setup calls, because each of those calls dereferences the
     * injected pickers or titles. isInitialSetup is raised last, so the restore step waits for the
     * first setVenue.
     */
    public SeatPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater
                = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.tri_picker, this, true);

        ButterKnife.inject(this, this);

        setTitles();
        setDefaultValues();
        setListeners();
        disableDirectInput();

        isInitialSetup = true;
    }

    private void setTitles() {
        sectionTitle.setText(R.string.seat_picker_title_section);
        rowTitle.setText(R.string.seat_picker_title_row);
        seatTitle.setText(R.string.seat_picker_title_seat);
    }

    /**
     * Until a venue arrives, each picker shows only the blank label.
     */
    private void setDefaultValues() {
        sectionSpinner.setDisplayedValues(new String[]{BLANK_CHARACTER});
        rowSpinner.setDisplayedValues(new String[]{BLANK_CHARACTER});
        seatSpinner.setDisplayedValues(new String[]{BLANK_CHARACTER});
    }

    /**
     * Blocking descendant focus keeps each picker's inner text field from taking focus, so values
     * change by scrolling rather than typing.
     */
    private void disableDirectInput() {

        sectionSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        rowSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        seatSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    private void setListeners() {
        // One listener serves all three pickers and dispatches on view id. The first picker
        // refills rows and seats and the second refills seats. The third triggers nothing, because
        // getSelectedSeat reads the seat on demand.
        NumberPicker.OnValueChangeListener onChangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                switch (picker.getId()) {
                    case R.id.first_picker:
                        updateSection();
                        break;
                    case R.id.second_picker:
                        updateRow();
                        break;
                    default:
                        break;
                }
            }
        };

        sectionSpinner.setOnValueChangedListener(onChangeListener);
        rowSpinner.setOnValueChangedListener(onChangeListener);
        seatSpinner.setOnValueChangedListener(onChangeListener);
    }

    /**
     * The attendance is stored before setVenue because the cascade reads it during that same call;
     * it is applied only on the first fill since construction.
     */
    public void setVenueWithExistingAttendance(Venue venue, Attendance attendance) {
        previousAttendance = attendance;
        setVenue(venue);
    }

    public void setVenue(Venue venue) {
        this.venue = venue;
        resetSections();
    }

    public Venue getVenue() {
        return venue;
    }

    /**
     * The section picker may always fill; a null venue still gives the blank-only list in
     * resetSpinner. The saved section is set before updateSection, so rows are filled for it.
     */
    private void resetSections() {
        resetSpinner(sectionSpinner, venue, true);
        if (isInitialSetup && previousAttendance != null) {
            setSpinnerValue(sectionSpinner, previousAttendance.section);
        }
        updateSection();
    }

    /**
     * Linear scan of the labels using equals. On no match, or on a null value, the picker keeps
     * the position 0 that resetSpinner set. The loop doesn't stop at a match, so with duplicate
     * labels the last one wins. Labels come from toString, so the attendance strings must match
     * that text.
     */
    private void setSpinnerValue(NumberPicker spinner, String value) {
        String[] displayedValues = spinner.getDisplayedValues();
        for (int i = 0; i < displayedValues.length; i++) {
            if (displayedValues[i].equals(value)) {
                spinner.setValue(i);
            }
        }
    }

    /**
     * With labels -, A, B, C, position 2 selects venue.sections.get(1). Position 0 clears section,
     * which makes resetRows show only the blank label.
     */
    private void updateSection() {
        int sectionPosition = getSectionPosition();
        if (sectionPosition != 0) {
            section = venue.sections.get(sectionPosition - POSITION_OFFSET);
            sectionSelected = true;
        } else {
            section = null;
            sectionSelected = false;
        }
        resetRows();
    }

    /**
     * Rows are filled only after a section was chosen. The saved row is restored before updateRow,
     * so the seat picker is filled for it.
     */
    private void resetRows() {
        resetSpinner(rowSpinner, section, sectionSelected);
        if (isInitialSetup && previousAttendance != null) {
            setSpinnerValue(rowSpinner, previousAttendance.row);
        }
        updateRow();
    }

    /**
     * Both conditions must hold before section is read, so a null section is never dereferenced
     * here.
     */
    private void updateRow() {
        int rowPosition = getRowPosition();
        if (sectionSelected && rowPosition != 0) {
            row = section.getRows().get(rowPosition - POSITION_OFFSET);
            rowSelected = true;
        } else {
            row = null;
            rowSelected = false;
        }
        resetSeats();
    }

    /**
     * This is the last step of every cascade. Clearing isInitialSetup here ends the one-time
     * restore after the first full pass, whether or not a saved seat matched.
     */
    private void resetSeats() {
        resetSpinner(seatSpinner, row, rowSelected);
        if (isInitialSetup && previousAttendance != null) {
            setSpinnerValue(seatSpinner, previousAttendance.seat);
        }
        isInitialSetup = false;
    }


    public boolean seatSelected() {
        return getSelectedSeat() != null;
    }

    /**
     * Rebuilds one picker. The value goes to 0 and the old labels are dropped before the maximum
     * changes, so the new range is not paired with the old labels array. A holder with n items
     * gives n+1 labels and a maximum of n. An empty collection gives just the blank label and
     * maximum 0, as does a null holder or canFillValues false. With wrapping off, scrolling stops
     * at the ends instead of cycling from the last item back to the blank.
     */
    public void resetSpinner(NumberPicker spinner, CollectionHolder displayHolder,
            boolean canFillValues) {
        spinner.setValue(0);
        spinner.setDisplayedValues(null);

        String[] displayedValues;
        if (canFillValues && displayHolder != null) {
            displayedValues = getNames(displayHolder.getCollection());
            spinner.setMaxValue(displayedValues.length - 1);
        } else {
            spinner.setMaxValue(0);
            displayedValues = new String[]{BLANK_CHARACTER};
        }

        spinner.setWrapSelectorWheel(false);
        spinner.setDisplayedValues(displayedValues);
    }

    /**
     * Puts the blank at index 0 and each item's toString after it; three items give an array of
     * four.
     */
    private String[] getNames(List objects) {
        String[] names = new String[objects.size() + POSITION_OFFSET];
        names[0] = BLANK_CHARACTER;
        for (int i = 0; i < objects.size(); i++) {
            Object object = objects.get(i);
            names[i + POSITION_OFFSET] = object.toString();
        }

        return names;
    }

    /**
     * Sets only the seat picker; nothing depends on the seat, so no cascade follows.
     */
    public void setSelectedSeat(int position) {
        seatSpinner.setValue(position);
    }


    /**
     * Position 0 yields null. Any other position indexes row's seats with the offset removed;
     * position 3 gives index 2. The seat picker only lists more than the blank after a row was
     * chosen.
     */
    public Seat getSelectedSeat() {
        int offsetPosition = seatSpinner.getValue() - POSITION_OFFSET;
        return offsetPosition >= 0 ? row.getSeats().get(offsetPosition) : null;
    }

    /**
     * updateRow is called explicitly so that row and the seat picker follow the new position.
     */
    public void setSelectedRow(int position) {
        rowSpinner.setValue(position);
        updateRow();
    }

    public Row getSelectedRow() {
        return row;
    }

    /**
     * Same pattern one level up: rows and seats are rebuilt and end on their blank entries, unless
     * the one-time attendance restore is still pending.
     */
    public void setSelectedSection(int position) {
        sectionSpinner.setValue(position);
        updateSection();
    }

    public Section getSelectedSection() {
        return section;
    }

    /**
     * Only this view's own state is thawed, not the pickers' own state; onRestoreInstanceState
     * sets their positions through the cascade instead.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    /**
     * Stores the raw picker positions, blank offset included, not model objects.
     */
    @Override protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, getSectionPosition(), getRowPosition(), getSeatPosition());
    }

    private int getSectionPosition() {
        return sectionSpinner.getValue();
    }

    private int getRowPosition() {
        return rowSpinner.getValue();
    }

    private int getSeatPosition() {
        return seatSpinner.getValue();
    }

    @Override protected void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedState produced by onSaveInstanceState. The positions are applied in
        // cascade order, so each picker is refilled before its own position is set.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setSelectedSection(ss.sectionPosition);
        setSelectedRow(ss.rowPosition);
        setSelectedSeat(ss.seatPosition);
    }

    /**
     * Parcelable holder for the three picker positions, kept on top of the superclass state.
     */
    private static class SavedState extends View.BaseSavedState {
        private final int sectionPosition;
        private final int rowPosition;
        private final int seatPosition;

        private SavedState(Parcelable superState, int sectionPosition, int rowPosition,
                int seatPosition) {
            super(superState);
            this.sectionPosition = sectionPosition;
            this.rowPosition = rowPosition;
            this.seatPosition = seatPosition;
        }

        /**
         * Reads the ints in the same order that writeToParcel writes them: section, row, seat.
         * Changing one order without the other swaps the positions.
         */
        private SavedState(Parcel in) {
            super(in);
            this.sectionPosition = in.readInt();
            this.rowPosition = in.readInt();
            this.seatPosition = in.readInt();
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.sectionPosition);
            dest.writeInt(this.rowPosition);
            dest.writeInt(this.seatPosition);
        }

        /**
         * The Parcelable contract needs this to rebuild SavedState from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override public SavedState createFromParcel(Parcel source) {
                        return new SavedState(source);
                    }

                    @Override public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }

    public interface OnDateChangedListener {

        void onDateChanged(SeatPicker view, int year, int monthOfYear,
                int dayOfMonth);
    }

}
