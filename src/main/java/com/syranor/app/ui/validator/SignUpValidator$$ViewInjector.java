/*
 * Binds the sign-up form's email, password, name and birthday inputs as ErrorEditText and its
 * gender input as ErrorRadioGroup onto SignUpValidator, requiring every id in the source. reset
 * nulls the same five fields.
 */
package com.syranor.app.ui.validator;

import android.view.View;

import butterknife.ButterKnife;

import com.syranor.app.R;

/**
 * Injector for com.syranor.app.ui.validator.SignUpValidator
 */
public class SignUpValidator$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.syranor.app.ui.validator.SignUpValidator target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when an id is absent from
    // the source.
    view = finder.findRequiredView(source, R.id.sign_up_email_input, "field 'emailInput'");
    target.emailInput = (com.syranor.app.ui.widgets.ErrorEditText) view;
    view = finder.findRequiredView(source, R.id.sign_up_password_input, "field 'passwordInput'");
    target.passwordInput = (com.syranor.app.ui.widgets.ErrorEditText) view;
    view = finder.findRequiredView(source, R.id.sign_up_name_input, "field 'nameInput'");
    target.nameInput = (com.syranor.app.ui.widgets.ErrorEditText) view;
    view = finder.findRequiredView(source, R.id.sign_up_birthday_input, "field 'birthdayInput'");
    target.birthdayInput = (com.syranor.app.ui.widgets.ErrorEditText) view;
    // Gender binds as an ErrorRadioGroup, so the layout must use that widget for this id.
    view = finder.findRequiredView(source, R.id.sign_up_gender_input, "field 'genderInput'");
    target.genderInput = (com.syranor.app.ui.widgets.ErrorRadioGroup) view;
  }

  public static void reset(com.syranor.app.ui.validator.SignUpValidator target) {
    target.emailInput = null;
    target.passwordInput = null;
    target.nameInput = null;
    target.birthdayInput = null;
    target.genderInput = null;
  }
}
