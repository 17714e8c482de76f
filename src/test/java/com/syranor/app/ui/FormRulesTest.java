/*
 * Robolectric tests of the account form rules. The first test drives the welcome screen into
 * sign-up, fills in only a bad email and a three-letter password, and submits. It then checks that
 * every field, including the untouched name, birthday and gender, shows its own error string, and
 * that no further activity starts. The second test checks PasswordValidator on its own, using a
 * standalone ErrorEditText as the paired confirmation field, to show that the mismatch error is
 * reported before the length error.
 */
package com.syranor.app.ui;

import android.app.Activity;
import android.content.res.Resources;

import com.syranor.app.R;
import com.syranor.app.Screens;
import com.syranor.app.ui.activity.SignUpActivity;
import com.syranor.app.ui.validator.PasswordValidator;
import com.syranor.app.ui.widgets.ErrorEditText;
import com.syranor.app.ui.widgets.GenderSelectionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the account forms, each shown on its field. */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    /**
     * Resolved once per test instance from the Robolectric application, so expected messages come
     * from the same string resources the widgets read.
     */
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    /**
     * The cast is unchecked, so an id whose view is not an ErrorEditText fails here with a
     * ClassCastException rather than in an assertion.
     */
    private static ErrorEditText field(Activity activity, int id) {
        return (ErrorEditText) activity.findViewById(id);
    }

    @Test public void signUpFormShowsEachFieldsRuleAndSendsNothing() {
        Screens.launch().findViewById(R.id.welcome_sign_up_button).performClick();
        SignUpActivity signUp = Screens.next(SignUpActivity.class);
        field(signUp, R.id.sign_up_email_input).setText("not-an-email");
        field(signUp, R.id.sign_up_password_input).setText("abc");
        signUp.findViewById(R.id.sign_up_sign_up_button).performClick();
        Screens.idle();

        assertEquals(resources.getString(R.string.validation_error_name_too_short), field(signUp, R.id.sign_up_name_input).getError());
        assertEquals(resources.getString(R.string.validation_error_email_invalid), field(signUp, R.id.sign_up_email_input).getError());
        assertEquals(resources.getString(R.string.validation_error_password_too_short), field(signUp, R.id.sign_up_password_input).getError());
        assertEquals(resources.getString(R.string.validation_error_birthday_empty), field(signUp, R.id.sign_up_birthday_input).getError());
        GenderSelectionView gender = (GenderSelectionView) signUp.findViewById(R.id.sign_up_gender_input);
        assertFalse(gender.isValid());
        assertEquals(resources.getString(R.string.validation_error_gender_empty), gender.getError());
        // A null next started activity shows that submitting invalid fields did not leave the
        // sign-up screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test public void passwordsThatDifferFailBeforeTheirLength() {
        ErrorEditText confirmation = new ErrorEditText(RuntimeEnvironment.getApplication());
        confirmation.setText("another");
        PasswordValidator validator = new PasswordValidator(resources, R.string.validation_error_password_too_short);
        validator.setPairedPasswordField(confirmation);

        // "abc" against "another" are unequal, so the mismatch message wins even though "abc" is
        // also too short.
        assertFalse(validator.validate("abc"));
        assertEquals(resources.getString(R.string.validation_error_passwords_do_not_match), validator.getErrorMessage());
        confirmation.setText("abc");
        // Once both hold "abc" the match passes and the length rule reports instead; "abcd" then
        // passes both rules, so four characters are enough for this validator.
        assertFalse(validator.validate("abc"));
        assertEquals(resources.getString(R.string.validation_error_password_too_short), validator.getErrorMessage());
        confirmation.setText("abcd");
        assertTrue(validator.validate("abcd"));
    }
}
