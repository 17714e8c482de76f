/*
 * Builds a date dialog for entering a birthday, limited to dates from 123 years ago up to 13 years
 * ago, counted from today. The dialog opens on the latest allowed date. When it closes, the linked
 * input is deselected and validated again, whether or not a date was picked.
 */
package com.syranor.app.ui.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.syranor.app.ui.widgets.ErrorEditText;

import java.util.Calendar;

public class BirthdayDatePicker {

    private static final int MAXIMUM_AGE = 123;
    private static final int MINIMUM_AGE = 13;

    public static DatePickerDialog createDialog(
            final Activity activity,
            DatePickerDialog.OnDateSetListener listener,
            final ErrorEditText birthdayInput) {
        // The same calendar is used for the starting date and for the maximum, so the dialog opens
        // on today minus 13 years, the newest date it accepts.
        final Calendar calendar = getMaxDate();

        DatePickerDialog d = new DatePickerDialog(
                activity, listener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                // The input is optional; with null, dismissing the dialog does nothing extra.
                if (birthdayInput != null) {
                    birthdayInput.setSelected(false);
                    birthdayInput.validate();
                }
            }
        });

        DatePicker datePicker = d.getDatePicker();
        datePicker.setMinDate(getMinDate().getTimeInMillis());
        datePicker.setMaxDate(calendar.getTimeInMillis());

        return d;
    }

    public static Calendar getMaxDate() {
        Calendar max = Calendar.getInstance();
        // Calendar.add subtracts whole years and keeps the month and day, moving to the last valid
        // day of the month when that day does not exist in the target year.
        max.add(Calendar.YEAR, -MINIMUM_AGE);
        return max;
    }

    private static Calendar getMinDate() {
        Calendar min = Calendar.getInstance();
        min.add(Calendar.YEAR, -MAXIMUM_AGE);
        return min;
    }
}
