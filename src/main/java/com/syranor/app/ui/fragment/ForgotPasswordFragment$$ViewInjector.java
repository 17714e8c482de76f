/*
 * Binds the email field and submit button of ForgotPasswordFragment from a view tree and sends
 * submit clicks to resetPassword; reset clears both references.
 */
package com.syranor.app.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.syranor.app.R;
import com.syranor.app.ui.widgets.ErrorEditText;

public class ForgotPasswordFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ForgotPasswordFragment target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the string names the field in that error.
    view = finder.findRequiredView(source, R.id.forgot_password_email, "field 'email'");
    target.email = (ErrorEditText) view;
    view = finder.findRequiredView(source, R.id.forgot_password_submit, "field 'resetPasswordButton' and method 'resetPassword'");
    target.resetPasswordButton = (Button) view;
    // The listener captures the final target, so clicks reach the fragment instance bound here.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.resetPassword();
        }
      });
  }

  public static void reset(ForgotPasswordFragment target) {
    target.email = null;
    target.resetPasswordButton = null;
  }
}
