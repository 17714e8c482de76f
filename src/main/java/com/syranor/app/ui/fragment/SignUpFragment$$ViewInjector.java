/*
 * Connects the views of the sign-up layout to SignUpFragment fields and routes clicks on the
 * sign-up button and the birthday input to fragment methods. Each lookup goes through
 * findRequiredView, which fails with the given description when an id is missing. The email, name,
 * password and gender inputs are cast straight from the lookup because they have no listener.
 * reset nulls all ten stored fields, and the two click listeners stay on their views.
 */
package com.syranor.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syranor.app.R;
import com.syranor.app.ui.widgets.BirthdaySelectionView;
import com.syranor.app.ui.widgets.ErrorEditText;
import com.syranor.app.ui.widgets.GenderSelectionView;

/**
 * A ButterKnife helper class for the view injections in {@link SignUpFragment}. This class tells the
 * view injector framework how to find the views that should be assigned to the view fields in
 * {@link SignUpFragment} and which methods their clicks call.
 */
public class SignUpFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SignUpFragment target, Object source) {
        View view;
        // FacebookLoginButton has no import, so it resolves to a class in this package.
        view = finder.findRequiredView(source, R.id.sign_up_facebook_sign_up_button, "field 'facebookSignUpButton'");
        target.facebookSignUpButton = (FacebookLoginButton) view;
        // The root is stored as a plain View with no cast. The fragment uses it to pull focus away
        // from the inputs.
        view = finder.findRequiredView(source, R.id.sign_up_root, "field 'rootView'");
        target.rootView = view;
        // The sign-up button is stored and its clicks go to signUp, which validates the form and
        // starts account creation.
        view = finder.findRequiredView(source, R.id.sign_up_sign_up_button, "field 'signUpButton' and method 'signUp'");
        target.signUpButton = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.signUp();
            }
        });
        target.emailInput = (ErrorEditText) finder.findRequiredView(source, R.id.sign_up_email_input, "field 'emailInput'");
        target.nameInput = (ErrorEditText) finder.findRequiredView(source, R.id.sign_up_name_input, "field 'nameInput'");
        target.passwordInput = (ErrorEditText) finder.findRequiredView(source, R.id.sign_up_password_input, "field 'passwordInput'");
        // Clicking the birthday field calls openBirthdaySelection, which in the fragment only
        // moves focus to the root view.
        view = finder.findRequiredView(source, R.id.sign_up_birthday_input, "field 'birthdayInput' and method 'openBirthdaySelection'");
        target.birthdayInput = (BirthdaySelectionView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.openBirthdaySelection();
            }
        });
        target.genderInput = (GenderSelectionView) finder.findRequiredView(source, R.id.sign_up_gender_input, "field 'genderInput'");
        view = finder.findRequiredView(source, R.id.sign_up_terms_and_privacy_notice, "field 'termsAndPrivacyNotice'");
        target.termsAndPrivacyNotice = (TextView) view;
        // The progress bar and the terms notice are stored without listeners. The fragment sets
        // the notice's text and touch handling itself.
        view = finder.findRequiredView(source, R.id.sign_up_progress, "field 'signUpProgress'");
        target.signUpProgress = (ProgressBar) view;
    }

    /**
     * All ten bound fields are cleared here, which is every field that inject assigns.
     */
    public static void reset(SignUpFragment target) {
        target.facebookSignUpButton = null;
        target.rootView = null;
        target.signUpButton = null;
        target.emailInput = null;
        target.nameInput = null;
        target.passwordInput = null;
        target.birthdayInput = null;
        target.genderInput = null;
        target.termsAndPrivacyNotice = null;
        target.signUpProgress = null;
    }
}
