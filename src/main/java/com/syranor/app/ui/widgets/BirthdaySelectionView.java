package com.syranor.app.ui.widgets;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;

import com.syranor.app.ui.fragment.BirthdayDatePicker;
import com.syranor.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Text field that opens a date picker on tap and shows the chosen birthday as formatted text.
 */
public class BirthdaySelectionView extends ErrorEditText implements DatePickerDialog.OnDateSetListener {
    public Date birthday;
    private DatePickerDialog datePickerDialog;
    private View.OnClickListener onClickListener;

    // The DatePicker reports zero-based months; the parsed date string uses one-based months.
    private static final int MONTH_OFFSET = 1;

    public BirthdaySelectionView(Context context) {
        this(context, null);
    }

    public BirthdaySelectionView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    /**
     * The field is made not focusable so the keyboard never shows up.
     */
    public BirthdaySelectionView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setFocusable(false);
        setLongClickable(false);
        // super is used because this class's setOnClickListener only stores the listener; this
        // internal listener must be the one the view really calls.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before the dialog opens.
                if(onClickListener != null) {
                    onClickListener.onClick(v);
                }
                setSelected(true);
                displayBirthdayDialog();
            }
        });
    }

    /**
     * We want to do some stuff before we pass the click to the listener, so save it off and
     * call it later.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        onClickListener = l;
    }

    private void displayBirthdayDialog() {
        // The dialog is created on the first tap and reused afterwards.
        if(datePickerDialog == null) {
            datePickerDialog = BirthdayDatePicker.createDialog(getActivity(), this, this);
        }
        // Runs on every open so the picker shows the current birthday rather than the last date
        // scrolled to.
        preselectBirthdayInDatePicker();
        datePickerDialog.show();
    }

    /**
     * Fancy way to grab an Activity from the context.
     * If it's not an activity, it may be an activity which is wrapped twice. Check it again,
     * if it's not an Activity.
     */
    private Activity getActivity() {
        Context context = getContext();
        return getActivityFromContext(context);
    }

    private Activity getActivityFromContext(Context context) {
        final Activity activity;
        // Activity is checked first because an Activity is itself a ContextThemeWrapper. Wrappers
        // are unwrapped recursively; any other context throws.
        if (context instanceof Activity) {
            activity = (Activity)context;
        } else if(context instanceof ContextThemeWrapper) {
            Context baseContext = ((ContextThemeWrapper)context).getBaseContext();
            activity = getActivityFromContext(baseContext);
        } else {
            throw new RuntimeException("BirthdaySelectionView must be started from an Activity or a ContextThemeWrapper wrapping an Activity");
        }
        return activity;
    }

    private void preselectBirthdayInDatePicker() {
        if(birthday != null && datePickerDialog != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(birthday);
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);

            DatePicker datePicker = datePickerDialog.getDatePicker();
            datePicker.updateDate(year, month, day);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // For example, 1990, month 0, day 5 becomes "1990-1-5". Locale.US keeps the digits ASCII
        // for parsing.
        String dateString = String.format(Locale.US, "%d-%d-%d", year, monthOfYear + MONTH_OFFSET, dayOfMonth);
        setBirthday(DateUtils.parseCompactDate(dateString));
    }

    public boolean birthdayIsSet() {
        return birthday != null;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        // Null is ignored: the previous birthday and text stay, so this cannot clear the field.
        if(birthday != null) {
            this.birthday = birthday;
            this.setText(DateUtils.formatDate(birthday));
        }
    }
}
