/*
 * Validation for the login form. setView binds the inputs, then gives email an EmailValidator and
 * password an EmptyFieldValidator. validateInput shows errors on both fields and isValid combines
 * their states. setView must come first because it creates the validators.
 */
package com.syranor.app.ui.validator;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.R;
import com.syranor.app.ui.widgets.ErrorEditText;

public class LoginValidator {

    @InjectView(R.id.login_email_input)
    ErrorEditText emailInput;

    @InjectView(R.id.login_password_input)
    ErrorEditText passwordInput;

    private Resources resources;

    public void setView(View v) {
        ButterKnife.inject(this, v);

        resources = v.getResources();

        setupEmailValidator();
        setupPasswordValidator();
    }

    public void validateInput() {
        emailInput.validate();
        passwordInput.validate();
    }

    public boolean isValid() {
        // Short-circuits, so the password state is read only when the email is valid.
        return emailInput.isValid() &&
                passwordInput.isValid();
    }

    private void setupEmailValidator() {
        emailInput.setValidator(new EmailValidator(resources));
    }

    private void setupPasswordValidator() {
        passwordInput.setValidator(new EmptyFieldValidator(
                resources, R.string.validation_error_password_required));
    }
}
