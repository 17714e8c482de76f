/*
 * Checks, in order, an optional match against a paired field and then a minimum length of four
 * characters, each failure setting its own error message. When paired, it subscribes to the other
 * field's text changes and re-runs itself on the last input it saw, but only once it has validated
 * at least once.
 */
package com.syranor.app.ui.validator;

import android.content.res.Resources;

import com.syranor.app.R;
import com.syranor.app.data.Validator;
import com.syranor.app.observable.TextWatcherObservable;
import com.syranor.app.ui.widgets.ErrorEditText;

public class PasswordValidator extends Validator {
    private static final int MIN_PASSWORD_LENGTH = 4;

    private final Resources resources;

    private int messageResId;

    private String currentInput;

    private ErrorEditText pairedPasswordInput;

    /**
     * Stays false until the first onValidate, so typing in the paired field shows no errors before
     * this field has been checked.
     */
    private boolean hasValidated;

    public PasswordValidator(Resources resources, int messageResId) {
        this.resources = resources;
        this.messageResId = messageResId;
        this.hasValidated = false;
    }

    @Override
    protected boolean onValidate(String inputText) {
        hasValidated = true;
        currentInput = inputText;

        // The mismatch check runs first: with a paired field holding abcd, the input ab reports
        // the mismatch, not the length error.
        if (pairedPasswordInput != null && !pairedPasswordInput.getText().toString().equals(inputText)) {
            setErrorMessage(resources, R.string.validation_error_passwords_do_not_match);
            return false;
        }

        if (inputText.length() < MIN_PASSWORD_LENGTH) {
            setErrorMessage(resources, messageResId);
            return false;
        }

        return true;
    }

    public void setPairedPasswordField(ErrorEditText pairedPasswordInput) {
        this.pairedPasswordInput = pairedPasswordInput;

        this.pairedPasswordInput.getTextWatcherObservable().subscribe(
                new TextWatcherObservable.TextChangedObserver() {
                    @Override
                    protected void onTextChanged(String changedText) {
                        if (PasswordValidator.this.hasValidated) {
                            //having already validated once, updating the error on every change
                            PasswordValidator.this.validate(PasswordValidator.this.currentInput);
                        }
                    }
                });
    }
}
