/*
 * Fails unless EmailUtil accepts the text as an email address, and sets a localized invalid-email
 * message on failure.
 */
package com.syranor.app.ui.validator;

import android.content.res.Resources;

import com.syranor.app.R;
import com.syranor.app.data.Validator;
import com.syranor.util.EmailUtil;

public class EmailValidator extends Validator {
    private final Resources resources;

    public EmailValidator(Resources resources) {
        this.resources = resources;
    }

    @Override
    protected boolean onValidate(String inputText) {
        // What counts as valid, including for empty input, is decided entirely by EmailUtil.
        if (!EmailUtil.isValidEmail(inputText)) {
            setErrorMessage(resources, R.string.validation_error_email_invalid);
            return false;
        }

        return true;
    }
}
