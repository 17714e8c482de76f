/*
 * Binds the login form's email and password inputs from a source view onto LoginValidator,
 * requiring both ids, and reset clears the two fields again.
 */
package com.syranor.app.ui.validator;

import android.view.View;

import butterknife.ButterKnife;

import com.syranor.app.R;

/**
 * Injector for com.syranor.app.ui.validator.LoginValidator
 */
public class LoginValidator$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.syranor.app.ui.validator.LoginValidator target, Object source) {
    View view;
    // Each view is cast to ErrorEditText, so the layout must use that widget for both ids.
    view = finder.findRequiredView(source, R.id.login_email_input, "field 'emailInput'");
    target.emailInput = (com.syranor.app.ui.widgets.ErrorEditText) view;
    view = finder.findRequiredView(source, R.id.login_password_input, "field 'passwordInput'");
    target.passwordInput = (com.syranor.app.ui.widgets.ErrorEditText) view;
  }

  public static void reset(com.syranor.app.ui.validator.LoginValidator target) {
    target.emailInput = null;
    target.passwordInput = null;
  }
}
