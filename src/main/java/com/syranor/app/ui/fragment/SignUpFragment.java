/*
 * Shows a sign-up form that creates an account from email, password, name, gender and an optional
 * birthday, or through a Facebook login button. After either path succeeds it opens
 * AttendanceListActivity in a fresh task. onCreateView inflates the layout and binds the views,
 * then sets up the validator, the gender focus listener, the password font and the linked terms
 * notice. Tapping sign up validates locally and then calls userRecord.create. Outcomes come back
 * as @Subscribe events that hide the progress bar, restore the buttons and, on failure, mark
 * server-reported field errors. Facebook flow events switch the progress bar and the sign-up
 * button, and onActivityResult passes results to the Facebook button's callback manager.
 */
package com.syranor.app.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syranor.app.R;
import com.syranor.app.data.api.model.RequestErrors;
import com.syranor.app.data.api.model.User;
import com.syranor.app.data.api.record.UserRecord;
import com.syranor.app.event.FacebookLoggingInEvent;
import com.syranor.app.event.FacebookLoginCancelledEvent;
import com.syranor.app.event.FacebookLoginFailedEvent;
import com.syranor.app.event.LoginSuccessEvent;
import com.syranor.app.event.SignUpFailureEvent;
import com.syranor.app.event.SignUpSuccessEvent;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.activity.AttendanceListActivity;
import com.syranor.app.ui.validator.SignUpValidator;
import com.syranor.app.ui.widgets.BirthdaySelectionView;
import com.syranor.app.ui.widgets.ErrorEditText;
import com.syranor.app.ui.widgets.GenderSelectionView;
import com.syranor.app.ui.widgets.LinkTouchMovementMethod;
import com.syranor.app.ui.widgets.LinkedSpan;
import com.syranor.util.DateUtils;
import com.syranor.util.KeyboardUtils;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * A Fragment that lets the user sign up with an email address or with Facebook.
 */
public class SignUpFragment extends BaseFragment {

    /**
     * This name is returned from getScreenName.
     */
    private static final String SCREEN_NAME = "Sign Up Fragment";

    /**
     * Created anew in each onCreateView. It reads the inputs from the inflated view passed to
     * setView.
     */
    protected SignUpValidator signUpValidator;

    /**
     * Built in setupTermsAndPrivacyNotice and attached over the terms and privacy parts of the
     * notice text.
     */
    protected LinkedSpan termsLink;
    protected LinkedSpan privacyLink;

    /**
     * SignUpFragment$$InjectAdapter assigns these fields directly, so they cannot be private.
     */
    @Inject User user;
    @Inject UserRecord userRecord;
    @Inject LocalyticsManager localyticsManager;

    /**
     * SignUpFragment$$ViewInjector fills these fields in onCreateView and nulls them in reset,
     * which is why none of them is private.
     */
    @InjectView(R.id.sign_up_root)
    protected View rootView;
    @InjectView(R.id.sign_up_progress)
    ProgressBar signUpProgress;
    @InjectView(R.id.sign_up_sign_up_button)
    protected Button signUpButton;
    @InjectView(R.id.sign_up_facebook_sign_up_button)
    FacebookLoginButton facebookSignUpButton;
    @InjectView(R.id.sign_up_email_input)
    protected ErrorEditText emailInput;
    @InjectView(R.id.sign_up_name_input)
    protected ErrorEditText nameInput;
    @InjectView(R.id.sign_up_password_input)
    protected ErrorEditText passwordInput;
    @InjectView(R.id.sign_up_birthday_input)
    protected BirthdaySelectionView birthdayInput;
    @InjectView(R.id.sign_up_gender_input)
    protected GenderSelectionView genderInput;
    @InjectView(R.id.sign_up_terms_and_privacy_notice)
    protected TextView termsAndPrivacyNotice;

    /**
     * The public no-argument constructor is what the inject adapter's get() calls and what Android
     * uses to recreate the fragment.
     */
    public SignUpFragment() {
    }

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment's host attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // Views must be bound before the setup calls below, since each of them reads a bound field
        // and would fail on null.
        ButterKnife.inject(this, rootView);

        // The local rootView shadows the field of the same name. Both hold the inflated layout
        // once injection has run.
        setupValidator(rootView);
        setupGenderListener();
        setPasswordTypeFace();
        setupTermsAndPrivacyNotice();

        facebookSignUpButton.setFragment(this);

        return rootView;
    }

    private void setupValidator(View view) {
        signUpValidator = new SignUpValidator();
        signUpValidator.setView(view);
    }

    private void setupGenderListener() {
        // Choosing a gender moves focus to the root view, so a text input that still had focus
        // gives it up.
        genderInput.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rootView.requestFocus();
            }
        });
    }

    @Override
    protected String getScreenName() {
        return SCREEN_NAME;
    }

    @Subscribe
    public void onSignUpSuccess(SignUpSuccessEvent event) {
        stopSignUpLoading();
        Intent intent = new Intent(getActivity(), AttendanceListActivity.class);
        // NEW_TASK with CLEAR_TASK removes the existing task, so pressing back from the attendance
        // list does not return to sign-up.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    /**
     * Success from the Facebook path is handled the same way as email sign-up and opens the same
     * activity in a fresh task.
     */
    @Subscribe
    public void onFacebookLoginSuccess(LoginSuccessEvent event) {
        stopSignUpLoading();
        Intent intent = new Intent(getActivity(), AttendanceListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    @Subscribe
    public void onSignUpFailure(SignUpFailureEvent event) {
        stopSignUpLoading();
        // After a failure the Facebook button is reset and both buttons are re-enabled. The
        // validator then marks the fields named in the server's request errors.
        facebookSignUpButton.reset();
        snackbarManager.showSnackbarAlert(R.string.sign_up_failed_message);

        enableSignUpButton();

        RequestErrors errors = event.getRequestErrors();
        signUpValidator.validateFromRequestErrors(errors);
    }

    @OnClick(R.id.sign_up_birthday_input)
    public void openBirthdaySelection() {
        rootView.requestFocus();
    }

    @OnClick(R.id.sign_up_sign_up_button)
    public void signUp() {
        // Both buttons are disabled before validation, so repeated taps cannot start a second
        // create. Invalid input re-enables them right away.
        disableSignUpButton();

        signUpValidator.validateInput();

        if (signUpValidator.isValid()) {
            startSignUpLoading();
            // create's result is not used here. The buttons stay disabled and the progress bar
            // stays visible until an event handler changes them.
            createUser();
        } else {
            enableSignUpButton();
        }
    }

    private void createUser() {
        String email = emailInput.getText().toString();
        String password = passwordInput.getText().toString();
        String name = nameInput.getText().toString();
        String gender = genderInput.getSelectedValue();
        // birthday stays null when none was picked, so create receives null for it. A picked date
        // is passed as a string from DateUtils.formatCompactDate.
        String birthday = null;

        if (birthdayInput.birthdayIsSet()) {
            birthday = DateUtils.formatCompactDate(birthdayInput.getBirthday());
        }

        userRecord.create(email, password, name, gender, birthday);
    }

    @Subscribe
    public void onFacebookSigningUp(FacebookLoggingInEvent event) {
        // Only the email sign-up button is disabled and its text is left alone, unlike
        // disableSignUpButton, which also changes the Facebook button and the label.
        startSignUpLoading();
        signUpButton.setEnabled(false);
    }

    @Subscribe
    public void onFacebookSignUpCancelled(FacebookLoginCancelledEvent event) {
        stopSignUpLoading();
        // Cancel and failure re-enable the sign-up button that onFacebookSigningUp disabled.
        // Failure also shows a snackbar alert.
        signUpButton.setEnabled(true);
    }

    @Subscribe
    public void onFacebookSignUpFailed(FacebookLoginFailedEvent event) {
        stopSignUpLoading();
        snackbarManager.showSnackbarAlert(R.string.facebook_login_failed_message);
        signUpButton.setEnabled(true);
    }

    private void disableSignUpButton() {
        facebookSignUpButton.setEnabled(false);
        signUpButton.setEnabled(false);
        signUpButton.setText(getResources().getString(R.string.sign_up_signing_up));
    }

    private void enableSignUpButton() {
        facebookSignUpButton.setEnabled(true);
        signUpButton.setEnabled(true);
        signUpButton.setText(getResources().getString(R.string.sign_up_sign_up_button));
    }

    private void startSignUpLoading() {
        // The keyboard of the currently focused view is hidden before the progress bar appears.
        KeyboardUtils.hideKeyboard(getActivity().getCurrentFocus());
        signUpProgress.setVisibility(View.VISIBLE);
    }

    private void stopSignUpLoading() {
        // INVISIBLE keeps the bar's space in the layout, so the views around it do not shift when
        // it hides.
        signUpProgress.setVisibility(View.INVISIBLE);
    }

    private void setPasswordTypeFace() {
        passwordInput.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the result is passed to the Facebook button's callback manager so
        // the Facebook login flow can finish.
        facebookSignUpButton.getCallbackManager().onActivityResult(requestCode, resultCode, data);
    }

    private void setupTermsAndPrivacyNotice() {
        String termsAndPrivacyPrefix = getString(R.string.main_terms_and_privacy_notice_prefix);
        String termsOfService = getString(R.string.main_terms_of_service);
        String termsAndPrivacyAnd = getString(R.string.main_terms_and_privacy_notice_and);
        String privacyPolicy = getString(R.string.main_privacy_policy);

        // The four strings are joined in order, and span offsets come from their lengths. For
        // example, with a prefix of 10 characters, terms of 16, the joining word of 5 and privacy
        // of 14, the terms span covers 10 to 26 and the privacy span covers 31 to 45, which is the
        // end of the text.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(termsAndPrivacyPrefix);
        stringBuilder.append(termsOfService);
        stringBuilder.append(termsAndPrivacyAnd);
        stringBuilder.append(privacyPolicy);

        termsLink = new LinkedSpan(getString(R.string.url_terms), getResources());
        privacyLink = new LinkedSpan(getString(R.string.url_privacy_policy), getResources());
        // The flags are 0, and each span is placed exactly over its linked phrase.
        stringBuilder.setSpan(termsLink, termsAndPrivacyPrefix.length(), termsAndPrivacyPrefix.length() + termsOfService.length(), 0);
        stringBuilder.setSpan(privacyLink, termsAndPrivacyPrefix.length() + termsOfService.length() + termsAndPrivacyAnd.length(), stringBuilder.length(), 0);
        termsAndPrivacyNotice.setText(stringBuilder, TextView.BufferType.SPANNABLE);
        // The TextView needs a movement method for the spans to receive touches. Without it the
        // linked phrases would not respond.
        termsAndPrivacyNotice.setMovementMethod(LinkTouchMovementMethod.getInstance());
    }
}
