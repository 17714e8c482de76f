/*
 * Rejects an empty birthday entry with a localized error message; any non-empty text passes.
 */
package com.syranor.app.ui.validator;

import android.content.res.Resources;

import com.syranor.app.R;
import com.syranor.app.data.Validator;

import org.apache.commons.lang.StringUtils;

public class BirthdayValidator extends Validator {

    private final Resources resources;

    public BirthdayValidator(Resources resources) {
        this.resources = resources;
    }

    @Override
    protected boolean onValidate(String inputText) {
        // StringUtils.isEmpty is true for both null and "", so either one fails, while
        // whitespace-only text passes.
        if (StringUtils.isEmpty(inputText)) {
            setErrorMessage(resources, R.string.validation_error_birthday_empty);
            return false;
        }

        return true;
    }
}
