/*
 * Radio group with male, female and other choices that reports the selection as a lowercase string
 * and can preselect a choice while setting the matching read-only text.
 */
package com.syranor.app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.syranor.app.R;

/**
 * A custom widget for selecting a gender.
 */
public class GenderSelectionView extends ErrorRadioGroup {

    public GenderSelectionView(Context context) {
        this(context, null);
    }

    public GenderSelectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenderSelectionView(Context context, AttributeSet attrs, int style) {
        super(context, attrs);
        inflate(context, R.layout.widget_gender_selection, this);
        // Sets the empty-selection message resource on the parent group at construction.
        setError(R.string.validation_error_gender_empty);
    }

    public String getSelectedValue() {
        // Returns null when no button is checked, because getCheckedRadioButtonId then gives -1,
        // and also when any other id is checked.
        int checkedId = getRadioGroup().getCheckedRadioButtonId();
        String value = null;

        switch (checkedId) {
            case R.id.gender_selection_male:
                value = "male";
                break;
            case R.id.gender_selection_female:
                value = "female";
                break;
            case R.id.gender_selection_other:
                value = "other";
                break;
        }

        return value;
    }

    public void selectMale() {
        // The cast and setChecked need the inflated layout to contain this id; the read-only text
        // is set from the matching label resource before the button is checked.
        RadioButton radioButton = (RadioButton) getRadioGroup().findViewById(R.id.gender_selection_male);
	    setReadOnlyText(R.string.gender_male);
        radioButton.setChecked(true);
    }

    public void selectFemale() {
        RadioButton radioButton = (RadioButton) getRadioGroup().findViewById(R.id.gender_selection_female);
	    setReadOnlyText(R.string.gender_female);
        radioButton.setChecked(true);
    }

    public void selectOther() {
        RadioButton radioButton = (RadioButton) getRadioGroup().findViewById(R.id.gender_selection_other);
	    setReadOnlyText(R.string.gender_other);
        radioButton.setChecked(true);
    }
}
