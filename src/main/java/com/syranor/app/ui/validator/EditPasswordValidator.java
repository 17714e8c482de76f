/*
 * Validation for the edit-password dialog. setView binds the three inputs, reads Resources from
 * the view and attaches a validator to each. The current password only has to be non-empty, the
 * new one must reach the minimum length, and the confirmation must also match the new password.
 * validateInput shows errors on all three fields, and isValid reports the combined result; setView
 * must be called before either.
 */
package com.syranor.app.ui.validator;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.R;
import com.syranor.app.ui.widgets.ErrorEditText;

public class EditPasswordValidator {

    @InjectView(R.id.edit_password_dialog_current_password)
    ErrorEditText currentPasswordInput;

    @InjectView(R.id.edit_password_dialog_new_password)
    ErrorEditText newPasswordInput;

    @InjectView(R.id.edit_password_dialog_new_password_confirmation)
    ErrorEditText newPasswordConfirmationInput;

    private Resources resources;

    public void setView(View v) {
        ButterKnife.inject(this, v);

        resources = v.getResources();

        setupPasswordValidators();
    }

    private void setupPasswordValidators() {
        // The confirmation validator is built first so that it can be paired with the new-password
        // input before it is attached.
        final PasswordValidator passwordConfirmationValidator = new PasswordValidator(resources,
                R.string.validation_error_password_too_short);
        //linking the confirmation to the new password input so that changes
        //in the new password re-validate the confirmation
        passwordConfirmationValidator.setPairedPasswordField(newPasswordInput);

        currentPasswordInput.setValidator(new EmptyFieldValidator(
                resources, R.string.validation_error_password_required));

        newPasswordInput.setValidator(new PasswordValidator(
                resources, R.string.validation_error_password_too_short));

        newPasswordConfirmationInput.setValidator(passwordConfirmationValidator);
    }

    public void validateInput() {
        // All three are validated with no short-circuit, so each field shows its own error at
        // once.
        currentPasswordInput.validate();
        newPasswordInput.validate();
        newPasswordConfirmationInput.validate();
    }

    public boolean isValid() {
        return currentPasswordInput.isValid() &&
                newPasswordInput.isValid() &&
                newPasswordConfirmationInput.isValid();
    }
}
