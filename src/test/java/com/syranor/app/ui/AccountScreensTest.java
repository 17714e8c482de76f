/*
 * Drives the account screens (walkthrough, sign-up, login, Facebook login, forgotten password and
 * version deprecation) as real activities under Robolectric, against the replacement server. Tests
 * start from the welcome screen or from the Screens sign-up helper, click views, and follow the
 * started intents with Screens.next or nextIntent. Results that wait on the server are polled with
 * Screens.until or awaitScreen. The Facebook account property that a test sets is cleared after
 * each test.
 */
package com.syranor.app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;

import com.facebook.FacebookActivity;
import com.syranor.app.R;
import com.syranor.app.Screens;
import com.syranor.app.data.api.record.OttoResponseProcessor;
import com.syranor.app.ui.activity.AttendanceListActivity;
import com.syranor.app.ui.activity.ForgotPasswordActivity;
import com.syranor.app.ui.activity.LoginActivity;
import com.syranor.app.ui.activity.SignUpActivity;
import com.syranor.app.ui.activity.WalkthroughActivity;
import com.syranor.app.ui.activity.WelcomeActivity;
import com.syranor.app.ui.widgets.CroppableImageView;
import com.syranor.app.ui.widgets.ErrorEditText;
import com.viewpagerindicator.CirclePageIndicator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.UUID;

import static com.syranor.app.Screens.awaitScreen;
import static com.syranor.app.Screens.field;
import static com.syranor.app.Screens.storedUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2 to J6, each started from the welcome screen, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Shared by sign-up and login, so a user signed up here can log in with it.
     */
    private static final String PASSWORD = "secret";

    /**
     * Clearing it keeps the account set in one test from reaching the Facebook screen of a later
     * one.
     */
    @After public void forgetFacebookAccount() {
        System.clearProperty(FacebookActivity.ACCOUNT_PROPERTY);
    }

    /**
     * Screens.signUp fills in the sign-up screen and returns the new email.
     */
    private static String signUp() {
        return Screens.signUp(PASSWORD);
    }

    /** The login screen, from the welcome screen, with the stored user logged out. */
    private static LoginActivity openLogin() {
        // With the stored user cleared first, the click below is made on the welcome screen
        // itself.
        storedUser().clear();
        Activity welcome = Screens.launch();
        // The app's user of this run still holds its session, so the welcome screen sent it on.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The login text opens the login screen, which Screens.next then builds from the started
        // intent.
        welcome.findViewById(R.id.welcome_login_text).performClick();
        return Screens.next(LoginActivity.class);
    }

    /**
     * Three pages must end in a login button. At position 1, half scrolled, the fan paint must be
     * at half alpha: 255 times 0.5 is 127.5, stored as 127. The paint is a private field, so it is
     * read by reflection.
     */
    @Test public void walkthroughPagesEndWithSignUpAndLogIn() throws Exception {
        Screens.launch().findViewById(R.id.welcome_walkthrough_button).performClick();
        WalkthroughActivity walkthrough = Screens.next(WalkthroughActivity.class);
        ViewPager pager = (ViewPager) walkthrough.findViewById(R.id.walkthrough_pager);
        assertEquals(3, pager.getAdapter().getCount());

        // Half way to the last page the fans fade to half, not out.
        ((CirclePageIndicator) walkthrough.findViewById(R.id.walkthrough_page_indicator)).onPageScrolled(1, 0.5f, 0);
        Field paint = CroppableImageView.class.getDeclaredField("paint");
        paint.setAccessible(true);
        assertEquals(127, ((Paint) paint.get(walkthrough.findViewById(R.id.walkthrough_croppable_fan_background))).getAlpha());

        // Idling after the page change lets the last page settle before its login button is
        // clicked.
        pager.setCurrentItem(2);
        Screens.idle();
        walkthrough.findViewById(R.id.walkthrough_login_button).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    /**
     * Signing up must store the logged-in user and start the game list.
     */
    @Test public void signUpStoresTheUserAndOpensTheGames() {
        String email = signUp();
        assertEquals(AttendanceListActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        assertTrue(storedUser().isLoggedIn());
        assertEquals(email, storedUser().getEmail());
    }

    /**
     * The second sign-up reuses an email the server already knows. Clearing the user and the
     * pending intents first keeps the earlier sign-up from showing through, and until waits for
     * the field's ERROR mode because the answer comes back asynchronously.
     */
    @Test public void signUpShowsAServerErrorOnTheEmailField() {
        String email = signUp();
        storedUser().clear();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        final SignUpActivity signUp = Screens.fillSignUp(email, PASSWORD);
        Screens.until(() -> field(signUp, R.id.sign_up_email_input).getMode() == ErrorEditText.Mode.ERROR);
        assertEquals("This email already has an account", field(signUp, R.id.sign_up_email_input).getError());
        assertFalse(storedUser().isLoggedIn());
    }

    /**
     * A wrong password must mark the password field with the server's message. The right one then
     * opens the game list and stores the user.
     */
    @Test public void logInChecksThePasswordThenOpensTheGames() {
        String email = signUp();
        final LoginActivity login = openLogin();
        field(login, R.id.login_email_input).setText(email);
        field(login, R.id.login_password_input).setText("wrong");
        login.findViewById(R.id.login_login_button).performClick();
        Screens.until(() -> field(login, R.id.login_password_input).getMode() == ErrorEditText.Mode.ERROR);
        assertEquals("The password is incorrect", field(login, R.id.login_password_input).getError());

        field(login, R.id.login_password_input).setText(PASSWORD);
        login.findViewById(R.id.login_login_button).performClick();
        awaitScreen(AttendanceListActivity.class);
        assertEquals(email, storedUser().getEmail());
        assertTrue(storedUser().isLoggedIn());
    }

    @Test public void facebookLoginMakesAServerSession() {
        // The random prefix gives a new Facebook account on each run.
        System.setProperty(FacebookActivity.ACCOUNT_PROPERTY, UUID.randomUUID() + ":facebook-token");
        LoginActivity login = openLogin();
        login.findViewById(R.id.login_facebook_login_button).performClick();

        // The Facebook screen is started for a result. Robolectric delivers that result only when
        // asked, so the test opens the screen and passes its result code and intent back by hand.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity facebook = Screens.open(request.intent);
        shadowOf(login).receiveResult(request.intent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());

        awaitScreen(AttendanceListActivity.class);
        assertTrue(storedUser().isLoggedIn());
    }

    /**
     * An unknown email must mark the field with an error. A known one goes back to login with the
     * reset toast.
     */
    @Test public void forgottenPasswordIsSentForAKnownEmailOnly() {
        String email = signUp();
        openLogin().findViewById(R.id.login_forgot_password).performClick();
        final ForgotPasswordActivity forgot = Screens.next(ForgotPasswordActivity.class);

        field(forgot, R.id.forgot_password_email).setText("nobody@example.com");
        forgot.findViewById(R.id.forgot_password_submit).performClick();
        Screens.until(() -> field(forgot, R.id.forgot_password_email).getMode() == ErrorEditText.Mode.ERROR);
        assertEquals("No account has this email", field(forgot, R.id.forgot_password_email).getError());

        field(forgot, R.id.forgot_password_email).setText(email);
        forgot.findViewById(R.id.forgot_password_submit).performClick();
        // awaitScreen waits for the login intent, and next then opens it so the toast can be read.
        awaitScreen(LoginActivity.class);
        Screens.next(LoginActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.password_reset_confirmation),
                ShadowToast.getTextOfLatestToast());
    }

    /**
     * The version name is set to 0.9.0, which TestServer starts the server listing as deprecated.
     * The login must then send the user to the welcome screen with the deprecation action, where a
     * dialog with the deprecation title shows and the user is logged out.
     */
    @Test public void aDeprecatedVersionLogsOutAndAsksForAnUpgrade() {
        String email = signUp();
        LoginActivity login = openLogin();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9.0";
        field(login, R.id.login_email_input).setText(email);
        field(login, R.id.login_password_input).setText(PASSWORD);
        login.findViewById(R.id.login_login_button).performClick();

        awaitScreen(WelcomeActivity.class);
        Intent welcome = Screens.nextIntent();
        assertEquals(OttoResponseProcessor.VERSION_DEPRECATED_ERROR, welcome.getAction());
        Screens.open(welcome);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.deprecation_error_title),
                shadowOf(dialog).getTitle().toString());
        assertFalse(storedUser().isLoggedIn());
    }
}
