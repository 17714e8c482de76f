/*
 * Validation for the sign-up form, with the same five inputs and rules as the profile form plus a
 * way to show server-side errors. setView binds the inputs and attaches validators. validateInput
 * displays every field's error and isValid combines them; setView must run first.
 * validateFromRequestErrors copies the first email error from a failed request onto the email
 * input.
 */
package com.syranor.app.ui.validator;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.R;
import com.syranor.app.data.api.model.RequestErrors;
import com.syranor.app.ui.widgets.ErrorEditText;
import com.syranor.app.ui.widgets.ErrorRadioGroup;

public class SignUpValidator {

    /**
     * Key looked up in RequestErrors; errors under any other key are not shown.
     */
    private static final String EMAIL_KEY = "email";

    @InjectView(R.id.sign_up_name_input)
    ErrorEditText nameInput;

    @InjectView(R.id.sign_up_email_input)
    ErrorEditText emailInput;

    @InjectView(R.id.sign_up_password_input)
    ErrorEditText passwordInput;

    @InjectView(R.id.sign_up_birthday_input)
    ErrorEditText birthdayInput;

    @InjectView(R.id.sign_up_gender_input)
    ErrorRadioGroup genderInput;

    private Resources resources;

    public void setView(View v) {
        ButterKnife.inject(this, v);

        resources = v.getResources();

        setupNameValidator();
        setupEmailValidator();
        setupPasswordValidator();
        setupBirthdayValidator();
    }

    private void setupNameValidator() {
        nameInput.setValidator(new NameValidator(resources));
    }

    private void setupEmailValidator() {
        emailInput.setValidator(new EmailValidator(resources));
    }

    private void setupPasswordValidator() {
        passwordInput.setValidator(new PasswordValidator(resources,
                R.string.validation_error_password_too_short));
    }

    private void setupBirthdayValidator() {
        birthdayInput.setValidator(new BirthdayValidator(resources));
    }

    public void validateInput() {
        nameInput.validate();
        emailInput.validate();
        passwordInput.validate();
        birthdayInput.validate();
        // Gender has no validator set in setView; its checks come from ErrorRadioGroup.
        genderInput.validate();
    }

    public boolean isValid() {
        return nameInput.isValid() &&
                emailInput.isValid() &&
                passwordInput.isValid() &&
                birthdayInput.isValid() &&
                genderInput.isValid();
    }

    public void validateFromRequestErrors(RequestErrors errors) {
        // A null errors object, or one without an email entry, leaves the email field unchanged.
        if (errors != null && errors.containsErrorFor(EMAIL_KEY)) {
            RequestErrors.ErrorDetails error = errors.getDetailsForFirstErrorOf(EMAIL_KEY);
            // The message is set directly as the field error, without running the email validator.
            emailInput.setError(error.getMessage());
        }
    }
}
