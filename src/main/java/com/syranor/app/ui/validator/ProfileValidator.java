/*
 * Validation for the profile form. setView binds five inputs, takes Resources from the view and
 * attaches validators to name, email, password and birthday. validateInput runs every field's
 * check so all errors show at once, and isValid is true only when all five pass. setView must run
 * before any validation.
 */
package com.syranor.app.ui.validator;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.R;
import com.syranor.app.ui.widgets.ErrorEditText;
import com.syranor.app.ui.widgets.ErrorRadioGroup;

public class ProfileValidator {

    @InjectView(R.id.user_profile_name_input)
    ErrorEditText nameInput;

    @InjectView(R.id.user_profile_email_input)
    ErrorEditText emailInput;

    @InjectView(R.id.user_profile_password_input)
    ErrorEditText passwordInput;

    @InjectView(R.id.user_profile_birthday_input)
    ErrorEditText birthdayInput;

    @InjectView(R.id.user_profile_gender_input)
    ErrorRadioGroup genderInput;

    private Resources resources;

    public void setView(View v) {
        ButterKnife.inject(this, v);

        resources = v.getResources();

        setupNameValidator();
        setupEmailValidator();
        setupPasswordValidator();
        // No validator is attached to the gender group; its validate and isValid come from
        // ErrorRadioGroup itself.
        setupBirthdayValidator();
    }

    private void setupNameValidator() {
        nameInput.setValidator(new NameValidator(resources));
    }

    private void setupEmailValidator() {
        emailInput.setValidator(new EmailValidator(resources));
    }

    private void setupPasswordValidator() {
        // Unpaired, so only the four-character minimum applies.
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
        genderInput.validate();
    }

    public boolean isValid() {
        // Short-circuits at the first invalid input and only reads state; call validateInput to
        // display errors.
        return nameInput.isValid() &&
                emailInput.isValid() &&
                passwordInput.isValid() &&
                birthdayInput.isValid() &&
                genderInput.isValid();
    }
}
