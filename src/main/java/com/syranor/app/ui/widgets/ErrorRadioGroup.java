package com.syranor.app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.R;

import io.sweers.barber.Barber;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * A LinearLayout that wraps a RadioGroup and displays it in one of three modes. Error mode shows
 * the radio buttons together with a text field for red error text, and validate() places the view
 * into this mode if nothing is selected. Read-only mode hides the group of radio buttons and
 * displays only the read-only text in its place. Default mode shows only the radio buttons.
 * <p/>
 * Any selection made by the user puts the view back into default mode unless it is read-only.
 * A custom OnCheckedChangeListener set through {@link #setOnCheckedChangeListener} is notified
 * after that.
 */
public class ErrorRadioGroup extends LinearLayout {

    /**
     * Value RadioGroup.getCheckedRadioButtonId() returns when no button is checked. validate() and
     * isValid() compare against it.
     */
    private static final int NOT_SELECTED = -1;
    /**
     * Optional client listener. When it is null, a selection only changes the mode.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener;

    public enum Mode {
        DEFAULT, ERROR, READ_ONLY;
    }

    /**
     * Null until the constructor sets a mode. Every setAs* method compares against it, so the
     * first transition always runs.
     */
    protected Mode currentMode;

    @InjectView(R.id.erg_group) protected RadioGroup group;
    @InjectView(R.id.erg_error_message) protected TextView errorText;
    @InjectView(R.id.erg_read_only_text) protected TextView readOnlyText;

    public ErrorRadioGroup(Context context) {
        this(context, null);
    }

    public ErrorRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The views are inflated and injected before Barber styling because a start_mode from XML
     * calls setAsDefault or setAsReadOnly, which use the injected views.
     */
    public ErrorRadioGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        createViews(context);
        Barber.style(this, attrs, R.styleable.ErrorViews, defStyle, 0);
        // a start_mode given in XML may already have set the mode
        if (null == currentMode) {
            setAsDefault();
        }
        // This goes on the inner group. The public setter only stores a client listener, so
        // replacing that listener never removes the mode reset.
        setOnCheckedChangeListener();
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    private void setOnCheckedChangeListener() {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A selection clears error mode, but read-only mode stays in place.
                if (currentMode != Mode.READ_ONLY) {
                    setAsDefault();
                }

                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(group, checkedId);
                }
            }
        });
    }

    private void createViews(Context context) {
        inflate(context, R.layout.widget_error_radio_group, this);
        ButterKnife.inject(this);
        setOrientation(VERTICAL);
    }

    /**
     * Accepts "default" or "read_only" in any letter case. "error" or an unknown name is logged
     * and rethrown as RuntimeException, so inflation fails. A null argument throws
     * NullPointerException from toUpperCase, which this catch does not handle.
     */
    public void setStartMode(String unparsedMode) {
        try {
            Mode mode = Mode.valueOf(unparsedMode.toUpperCase());
            switch (mode) {
                case DEFAULT:
                    setAsDefault();
                    return;
                case READ_ONLY:
                    setAsReadOnly();
                    return;
                case ERROR:
                default:
                    // ERROR is rejected as a start mode. Throwing here routes it through the same
                    // catch and message.
                    throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException e) {
            Timber.e("start_mode must be default, valid, or read_only");
            throw new RuntimeException("start_mode must be default, valid, or read_only");
        }
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        moveButtonsToRadioGroup();
    }

    /**
     * RadioButtons declared as XML children of this layout sit beside the inflated group. They are
     * moved into it so the group manages their checked state. They are collected first because
     * removing children while indexing would skip the next child.
     */
    private void moveButtonsToRadioGroup() {
        ArrayList<View> buttons = new ArrayList<>();
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view instanceof RadioButton) {
                buttons.add(view);
            }
        }

        for (View button : buttons) {
            this.removeView(button);
            group.addView(button);
        }
    }

    public RadioGroup getRadioGroup() {
        return group;
    }

    /**
     * Transitions object into error mode if no radio buttons are selected,
     * otherwise leaves the mode unchanged.
     */
    public void validate() {
        if (getRadioGroup().getCheckedRadioButtonId() == NOT_SELECTED) {
            setAsErrorMode();
        }
    }

    /**
     * Sets error text.
     *
     * @param error message to display
     */
    public void setErrorMessage(String error) {
        errorText.setText(error);
    }

    /**
     * See {@link #setErrorMessage(String)}.
     *
     * @param error message to display
     */
    public void setError(String error){
        setErrorMessage(error);
    }

    public void setError(int errorResource) {
        String errorMessage = getResources().getString(errorResource);
        setErrorMessage(errorMessage);
    }

    public String getError() {
        return errorText.getText().toString();
    }

    /**
     * Place this view in error mode.
     */
    public void setAsErrorMode() {
        // Each setAs* method does nothing if the view is already in that mode, so repeated calls
        // are cheap.
        if (currentMode != Mode.ERROR) {
            errorText.setVisibility(VISIBLE);
            getRadioGroup().setVisibility(VISIBLE);

            readOnlyText.setVisibility(GONE);

            // This colors only the buttons already inside the group, so it depends on
            // moveButtonsToRadioGroup having run.
            setTextColor(getResources().getColor(R.color.error_color));
            currentMode = Mode.ERROR;
        }
    }

    /**
     * Place this view in default mode.
     */
    public void setAsDefault() {
        if (currentMode != Mode.DEFAULT) {
            getRadioGroup().setVisibility(VISIBLE);

            errorText.setVisibility(GONE);
            readOnlyText.setVisibility(GONE);

            setTextColor(getResources().getColor(R.color.hint_text));
            currentMode = Mode.DEFAULT;
        }
    }

    /**
     * Place this view in read-only mode.
     */
    public void setAsReadOnly() {
        if (currentMode != Mode.READ_ONLY) {
            readOnlyText.setVisibility(VISIBLE);
            errorText.setVisibility(GONE);
            getRadioGroup().setVisibility(GONE);

            setTextColor(getResources().getColor(R.color.hint_text));
            currentMode = Mode.READ_ONLY;
        }
    }

    public void setTextColor(int color) {
        // Only direct RadioButton children are colored. Buttons nested in another layout inside
        // the group keep their color.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof RadioButton) {
                ((RadioButton)view).setTextColor(color);
            }
        }
    }

    public void setReadOnlyText(int text) {
        readOnlyText.setText(text);
    }

    /**
     * Mainly a util method to simplify form views with multiple fields.
     *
     * @return True if a valid radio button is selected, false if it is not.
     */
    public boolean isValid() {
        return (group.getCheckedRadioButtonId() != NOT_SELECTED);
    }

    public Mode getMode() {
        return currentMode;
    }

    /**
     * The enabled state lives on the inner group and its buttons. This layout's own flag is never
     * changed, and isEnabled reads the group.
     */
    @Override public void setEnabled(boolean enabled) {
        group.setEnabled(enabled);
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof RadioButton) {
                view.setEnabled(enabled);
            }
        }
    }

    @Override public boolean isEnabled() {
        return group.isEnabled();
    }
}
