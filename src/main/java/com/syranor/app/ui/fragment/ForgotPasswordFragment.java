/*
 * A screen that asks for an email and requests a password reset. onCreateView binds the views,
 * attaches an email validator, focuses the field and opens the keyboard. resetPassword disables
 * the button and passes the typed text to userRecord. The outcome arrives as bus events. Success
 * returns to LoginActivity with a confirmation message. Failure re-enables the button, shows a
 * snackbar and, when the server reports an email error, shows it on the field.
 */
package com.syranor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syranor.app.R;
import com.syranor.app.data.api.PasswordService;
import com.syranor.app.data.api.model.RequestErrors;
import com.syranor.app.data.api.record.UserRecord;
import com.syranor.app.event.PasswordResetEvent;
import com.syranor.app.event.PasswordResetFailedEvent;
import com.syranor.app.ui.activity.LoginActivity;
import com.syranor.app.ui.validator.EmailValidator;
import com.syranor.app.ui.widgets.ErrorEditText;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class ForgotPasswordFragment extends BaseFragment {

    @Inject
    PasswordService passwordService;
    @Inject
    Bus bus;
    @Inject
    UserRecord userRecord;

    @InjectView(R.id.forgot_password_email)
    ErrorEditText email;
    @InjectView(R.id.forgot_password_submit)
    Button resetPasswordButton;

    private static final String EMAIL_KEY = "email";
    private static final String SCREEN_NAME = "Forgot Password Fragment";

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // Views are null until this call, so the email setup below must come after it.
        ButterKnife.inject(this, rootView);
        email.setValidator(new EmailValidator(getResources()));
        email.requestFocus();
        // SOFT_INPUT_STATE_VISIBLE opens the keyboard for the focused email field as the window
        // shows.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return rootView;
    }

    @Override
    protected String getScreenName() {
        return SCREEN_NAME;
    }

    @OnClick(R.id.forgot_password_submit)
    public void resetPassword() {
        // The button is disabled first so repeated taps cannot send a second request while one is
        // pending.
        disableResetPasswordButton();
        userRecord.resetPassword(email.getText().toString());
    }

    @Subscribe
    public void onPasswordReset(PasswordResetEvent event) {
        Intent loginActivity = new Intent(getActivity(), LoginActivity.class);
        // With CLEAR_TOP, if a LoginActivity is already in the task, the activities above it are
        // removed and it receives this intent.
        loginActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The TOAST_KEY extra carries a string resource id, which is an int, not text.
        loginActivity.putExtra(LoginActivity.TOAST_KEY, R.string.password_reset_confirmation);
        startActivity(loginActivity);
    }

    @Subscribe
    public void onPasswordResetFailed(PasswordResetFailedEvent event) {
        enableResetPasswordButton();
        snackbarManager.showSnackbarAlert(R.string.forgot_password_request_failed);
        // getRequestErrors may be null, for example on a failure without server error details, so
        // only the snackbar is shown then.
        if (event.getRequestErrors() != null && event.getRequestErrors().containsErrorFor(EMAIL_KEY)) {
            // Only the first email error is shown, even if several are returned.
            RequestErrors.ErrorDetails errorMessage = event.getRequestErrors().getDetailsForFirstErrorOf(EMAIL_KEY);
            email.setError(errorMessage.getMessage());
        }
    }

    private void disableResetPasswordButton() {
        resetPasswordButton.setEnabled(false);
        // The label switches to the resetting text until enableResetPasswordButton restores it.
        resetPasswordButton.setText(getString(R.string.forgot_password_resetting_password));
    }

    private void enableResetPasswordButton() {
        resetPasswordButton.setEnabled(true);
        resetPasswordButton.setText(getString(R.string.forgot_password_send_password));
    }

}
