/*
 * Binds the profile form's email, password, name and birthday inputs as ErrorEditText and its
 * gender input as ErrorRadioGroup onto ProfileValidator, requiring each id in the source. reset
 * nulls all five fields.
 */
package com.syranor.app.ui.validator;

import android.view.View;

import butterknife.ButterKnife;

import com.syranor.app.R;

/**
 * Injector for com.syranor.app.ui.validator.ProfileValidator
 */
public class ProfileValidator$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.syranor.app.ui.validator.ProfileValidator target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when an id is absent from
    // the source.
    view = finder.findRequiredView(source, R.id.user_profile_email_input, "field 'emailInput'");
    target.emailInput = (com.syranor.app.ui.widgets.ErrorEditText) view;
    view = finder.findRequiredView(source, R.id.user_profile_password_input, "field 'passwordInput'");
    target.passwordInput = (com.syranor.app.ui.widgets.ErrorEditText) view;
    view = finder.findRequiredView(source, R.id.user_profile_name_input, "field 'nameInput'");
    target.nameInput = (com.syranor.app.ui.widgets.ErrorEditText) view;
    view = finder.findRequiredView(source, R.id.user_profile_birthday_input, "field 'birthdayInput'");
    target.birthdayInput = (com.syranor.app.ui.widgets.ErrorEditText) view;
    view = finder.findRequiredView(source, R.id.user_profile_gender_input, "field 'genderInput'");
    // Gender differs from the other four inputs: it binds as an ErrorRadioGroup, so the layout's
    // gender id must hold that widget.
    target.genderInput = (com.syranor.app.ui.widgets.ErrorRadioGroup) view;
  }

  public static void reset(com.syranor.app.ui.validator.ProfileValidator target) {
    target.emailInput = null;
    target.passwordInput = null;
    target.nameInput = null;
    target.birthdayInput = null;
    target.genderInput = null;
  }
}
