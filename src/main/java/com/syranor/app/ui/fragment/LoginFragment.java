/*
 * Runs the email-and-password login. login validates the fields, shows loading and asks UserRecord
 * to log in, and the outcome arrives as bus events while the fragment is resumed. On success the
 * injected user is updated and the attendance list starts as a new task. On failure a field error
 * or a general alert is shown. Facebook events switch the same loading state on and off, and
 * onActivityResult passes results on to the Facebook button's callback manager.
 */
package com.syranor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.squareup.otto.Subscribe;
import com.syranor.app.R;
import com.syranor.app.data.api.model.RequestErrors;
import com.syranor.app.data.api.model.User;
import com.syranor.app.data.api.record.UserRecord;
import com.syranor.app.event.FacebookLoggingInEvent;
import com.syranor.app.event.FacebookLoginCancelledEvent;
import com.syranor.app.event.FacebookLoginFailedEvent;
import com.syranor.app.event.LoginFailureEvent;
import com.syranor.app.event.LoginSuccessEvent;
import com.syranor.app.ui.activity.AttendanceListActivity;
import com.syranor.app.ui.activity.ForgotPasswordActivity;
import com.syranor.app.ui.validator.LoginValidator;
import com.syranor.app.ui.widgets.ErrorEditText;
import com.syranor.util.KeyboardUtils;

import javax.inject.Inject;

/**
 * The login form: email and password, the Facebook button, and the way to a forgotten password.
 * A successful login stores the user and goes on to the attendance list.
 */
public class LoginFragment extends BaseFragment {

    private static final String SCREEN_NAME = "Login Fragment";

    @Inject User user;
    @Inject UserRecord userRecord;

    private LoginValidator loginValidator;
    private ErrorEditText emailInput;
    private ErrorEditText passwordInput;
    private Button loginButton;
    private ProgressBar progress;
    private FacebookLoginButton facebookLoginButton;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override protected String getScreenName() {
        return SCREEN_NAME;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        emailInput = (ErrorEditText) rootView.findViewById(R.id.login_email_input);
        passwordInput = (ErrorEditText) rootView.findViewById(R.id.login_password_input);
        loginButton = (Button) rootView.findViewById(R.id.login_login_button);
        progress = (ProgressBar) rootView.findViewById(R.id.login_progress);
        facebookLoginButton = (FacebookLoginButton) rootView.findViewById(R.id.login_facebook_login_button);
        facebookLoginButton.setFragment(this);

        loginValidator = new LoginValidator();
        loginValidator.setView(rootView);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                login();
            }
        });
        rootView.findViewById(R.id.login_forgot_password).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                startActivity(new Intent(getActivity(), ForgotPasswordActivity.class));
            }
        });
        return rootView;
    }

    private void login() {
        loginValidator.validateInput();
        // With invalid input nothing is sent, and the button stays enabled.
        if (loginValidator.isValid()) {
            // Loading is set before the request, so the keyboard hides and the button is disabled.
            // Another tap cannot send a second login until a success or failure event arrives.
            setLoading(true);
            // The outcome is handled by the onLoginSuccess and onLoginFailure subscribers below.
            userRecord.login(emailInput.getText().toString(), passwordInput.getText().toString());
        }
    }

    /**
     * Bus subscribers run only while resumed, because BaseFragment registers in onResume and
     * unregisters in onPause.
     */
    @Subscribe public void onLoginSuccess(LoginSuccessEvent event) {
        // Updates the injected user in place from the event's user, rather than replacing the
        // reference.
        user.update(event.getUser());
        setLoading(false);
        Intent intent = new Intent(getActivity(), AttendanceListActivity.class);
        // NEW_TASK with CLEAR_TASK ends the current task, login screen included, so Back from the
        // attendance list does not return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Subscribe public void onLoginFailure(LoginFailureEvent event) {
        setLoading(false);
        // The Facebook button is reset on every login failure, including form logins.
        facebookLoginButton.reset();
        RequestErrors errors = event.getRequestErrors();
        // Only one field error is shown, and password wins over email: errors for both fields mark
        // only the password. With no errors, or none for either field, the generic alert is shown.
        if (errors != null && errors.containsErrorFor("password")) {
            passwordInput.setError(errors.getDetailsForFirstErrorOf("password").getMessage());
        } else if (errors != null && errors.containsErrorFor("email")) {
            emailInput.setError(errors.getDetailsForFirstErrorOf("email").getMessage());
        } else {
            snackbarManager.showSnackbarAlert(R.string.login_failed_message);
        }
    }

    /**
     * These Facebook events are what turn the loading state on and off for a Facebook login, which
     * does not go through login().
     */
    @Subscribe public void onFacebookLoggingIn(FacebookLoggingInEvent event) {
        setLoading(true);
    }

    @Subscribe public void onFacebookLoginCancelled(FacebookLoginCancelledEvent event) {
        setLoading(false);
    }

    @Subscribe public void onFacebookLoginFailed(FacebookLoginFailedEvent event) {
        setLoading(false);
        snackbarManager.showSnackbarAlert(R.string.facebook_login_failed_message);
    }

    private void setLoading(boolean loading) {
        if (loading) {
            // The keyboard is hidden only when loading starts, not when it ends.
            KeyboardUtils.hideKeyboard(getActivity().getCurrentFocus());
        }
        // INVISIBLE rather than GONE keeps the spinner's space, so the form does not shift.
        progress.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        loginButton.setEnabled(!loading);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the Facebook SDK's callback manager, which completes a login
        // started by the button.
        facebookLoginButton.getCallbackManager().onActivityResult(requestCode, resultCode, data);
    }
}
