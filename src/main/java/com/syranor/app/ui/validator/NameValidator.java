/*
 * Name check that reuses EmptyFieldValidator with the name error message, rejecting only null or
 * empty text.
 */
package com.syranor.app.ui.validator;

import android.content.res.Resources;

import com.syranor.app.R;

public class NameValidator extends EmptyFieldValidator {
    public NameValidator(Resources resources) {
        super(resources, R.string.validation_error_name_too_short);
    }
}
