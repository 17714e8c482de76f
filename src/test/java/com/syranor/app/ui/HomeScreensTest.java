/*
 * Robolectric tests that sign up through Screens and then use the screens reached from the
 * attendance list. They cover the empty-list prompt and a filled row, deleting a game after
 * confirming (also while the app is away), editing the profile, changing the password, and the
 * settings screen with logout. Most tests start from Screens.signUp or Screens.homeWithGame and
 * move between activities with Screens.next, waiting on asynchronous work through Screens.until
 * conditions. PASSWORD is the password given at sign-up, so the password-change test can later
 * enter it as the correct current password. storedUser() is read after actions to compare what the
 * app kept for the signed-in user.
 */
package com.syranor.app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syranor.app.R;
import com.syranor.app.Screens;
import com.syranor.app.ui.activity.AttendanceListActivity;
import com.syranor.app.ui.activity.SettingsActivity;
import com.syranor.app.ui.activity.UserProfileActivity;
import com.syranor.app.ui.activity.WelcomeActivity;
import com.syranor.app.ui.fragment.DeleteAttendanceDialogFragment;
import com.syranor.app.ui.fragment.EditPasswordDialogFragment;
import com.syranor.app.ui.widgets.ErrorEditText;
import com.uservoice.uservoicesdk.ContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.syranor.app.Screens.field;
import static com.syranor.app.Screens.storedUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7, J9 and J15 to J18, from the home screen after signing up, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * Must be the value openProfile and the other tests pass to Screens.signUp, because
     * passwordChangeChecksTheCurrentPassword relies on it being the real current password.
     */
    private static final String PASSWORD = "secret";

    /**
     * Counts loading as done when the progress view is no longer visible or the adapter already
     * holds rows, so a list that fills before the spinner hides does not stall the wait.
     */
    private static AttendanceListActivity home() {
        AttendanceListActivity home = Screens.next(AttendanceListActivity.class);
        Screens.until(() -> home.findViewById(R.id.attendance_list_progress).getVisibility() != View.VISIBLE
                || list(home).getAdapter().getItemCount() > 0);
        return home;
    }

    private static RecyclerView list(AttendanceListActivity home) {
        return (RecyclerView) home.findViewById(R.id.attendance_list);
    }

    /**
     * Waits for the name field to read "Ann Fan", so that tests edit the fields only after the
     * profile has been filled in.
     */
    private static UserProfileActivity openProfile() {
        Screens.signUp(PASSWORD);
        AttendanceListActivity home = home();
        home.findViewById(R.id.drawer_user).performClick();
        UserProfileActivity profile = Screens.next(UserProfileActivity.class);
        Screens.until(() -> "Ann Fan".equals(field(profile, R.id.user_profile_name_input).getText().toString()));
        return profile;
    }

    @Test public void homeListsTheGamesOrPromptsToAddOne() {
        Screens.signUp(PASSWORD);
        AttendanceListActivity empty = home();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.add_game_container).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.add_game_button).getVisibility());

        // Screens.homeWithGame(1) gives a second home screen, now holding game 1, and its first
        // row is checked for title and venue.
        AttendanceListActivity home = Screens.homeWithGame(1);
        View row = list(home).getChildAt(0);
        assertEquals("River Foxes vs Harbor Hawks", ((TextView) row.findViewById(R.id.attendance_title)).getText().toString());
        assertEquals("Harbor Arena", ((TextView) row.findViewById(R.id.attendance_venue)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.attendance_empty_list).getVisibility());
    }

    /** Deletes the first game from its row's menu and confirms; returns the open dialog. */
    private static DialogFragment confirmDelete(AttendanceListActivity home) {
        // Screens.idle between the clicks lets the row's menu open before its delete item is
        // clicked, and lets the dialog fragment be added before the tag lookup.
        View row = list(home).getChildAt(0);
        row.findViewById(R.id.attendance_menu).performClick();
        Screens.idle();
        row.findViewById(R.id.attendance_delete).performClick();
        Screens.idle();
        // If no dialog was shown under this tag, dialog is null and the following line throws.
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(DeleteAttendanceDialogFragment.TAG);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test public void deletingTheLastGameRemovesItsRowEverywhere() {
        AttendanceListActivity home = Screens.homeWithGame(1);
        DialogFragment dialog = confirmDelete(home);

        // Both conditions must hold: the row is gone and the dialog has been removed, so the
        // delete finished and dismissed its own dialog.
        Screens.until(() -> list(home).getAdapter().getItemCount() == 0 && !dialog.isAdded());
        assertEquals(View.VISIBLE, home.findViewById(R.id.add_game_container).getVisibility());
        // The server forgot it too: the list comes back empty.
        Screens.launch();
        // home() waits on the newly launched screen's own load, so the count of 0 comes from a
        // fresh fetch and not from the old adapter.
        assertEquals(0, list(home()).getAdapter().getItemCount());
    }

    @Test public void aDeleteThatEndsWhileTheAppIsAwayClosesItsDialog() {
        AttendanceListActivity home = Screens.homeWithGame(1);
        DialogFragment dialog = confirmDelete(home);
        // Screens.away keeps home in the background until the dialog is detached; getDialog may be
        // null after dismissal, hence the null guard in the assertion.
        Screens.away(home, () -> !dialog.isAdded());
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
        // Back in the foreground, the add-game prompt must show and no rows may be laid out.
        Screens.until(() -> home.findViewById(R.id.add_game_container).isShown() && list(home).getChildCount() == 0);
    }

    @Test public void profileEditSavesThisUsersFieldsAndShowsFieldErrors() {
        UserProfileActivity profile = openProfile();
        // Captured before editing, so the last check shows the edit changed this same user rather
        // than a new one.
        int id = storedUser().getId();
        shadowOf(profile).clickMenuItem(R.id.action_edit_profile);
        field(profile, R.id.user_profile_name_input).setText("Bea Fan");
        field(profile, R.id.user_profile_email_input).setText("not-an-email");
        // The invalid email must block saving, and its error is checked at once, without waiting.
        profile.findViewById(R.id.action_done).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.validation_error_email_invalid),
                field(profile, R.id.user_profile_email_input).getError());

        // Built from the user id and nanoTime, so each run sends an email that differs from those
        // of earlier runs.
        String email = "bea-" + id + "-" + System.nanoTime() + "@example.com";
        field(profile, R.id.user_profile_email_input).setText(email);
        profile.findViewById(R.id.action_done).performClick();
        // The name field returning to READ_ONLY marks the save as finished; only then are the
        // stored user's fields compared.
        Screens.until(() -> field(profile, R.id.user_profile_name_input).getMode() == ErrorEditText.Mode.READ_ONLY);
        assertEquals("Bea Fan", storedUser().getName());
        assertEquals(email, storedUser().getEmail());
        assertEquals(id, storedUser().getId());
    }

    @Test public void passwordChangeChecksTheCurrentPassword() {
        UserProfileActivity profile = openProfile();
        shadowOf(profile).clickMenuItem(R.id.action_edit_profile);
        // With the profile in edit mode, a click on the password field's inner EditText opens
        // EditPasswordDialogFragment; the idle lets the fragment be added before the lookup by
        // tag.
        field(profile, R.id.user_profile_password_input).getEditText().performClick();
        Screens.idle();
        EditPasswordDialogFragment dialog = (EditPasswordDialogFragment) profile.getSupportFragmentManager()
                .findFragmentByTag(EditPasswordDialogFragment.TAG);
        // The password fields are looked up in the dialog's own view tree, not in the activity's.
        View body = dialog.getDialog().findViewById(R.id.edit_password_dialog_passwords_container);
        ErrorEditText current = (ErrorEditText) body.findViewById(R.id.edit_password_dialog_current_password);
        ((ErrorEditText) body.findViewById(R.id.edit_password_dialog_new_password)).setText("newsecret");
        ((ErrorEditText) body.findViewById(R.id.edit_password_dialog_new_password_confirmation)).setText("newsecret");
        // The new password and its confirmation agree, so a wrong current password is the only
        // reason the first submit can fail.
        current.setText("wrong");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // ERROR mode signals that the rejection has arrived; the dialog stays open, so the second
        // submit reuses the same buttons.
        Screens.until(() -> current.getMode() == ErrorEditText.Mode.ERROR);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.edit_user_password_error), current.getError());

        current.setText(PASSWORD);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's removal and the confirmation toast together show that the change succeeded.
        Screens.until(() -> !dialog.isAdded());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.password_update_confirmation),
                ShadowToast.getTextOfLatestToast());
    }

    @Test public void settingsSwitchesStickAndLogOutReturnsToWelcome() {
        Screens.signUp(PASSWORD);
        AttendanceListActivity home = home();
        ListView drawer = (ListView) home.findViewById(R.id.drawer_list);
        // Drawer position 0 is expected to open settings; getView builds the row that
        // performItemClick needs as its view argument.
        drawer.performItemClick(drawer.getAdapter().getView(0, null, drawer), 0, 0);
        SettingsActivity settings = Screens.next(SettingsActivity.class);
        SwitchCompat sound = (SwitchCompat) settings.findViewById(R.id.settings_enable_push_sound);
        // Push sound starts switched on for a freshly signed-up user.
        assertTrue(sound.isChecked());
        sound.performClick();
        assertFalse(sound.isChecked());

        // Reopening the same intent creates a new activity, so the unchecked switch shows the
        // choice was stored and not just kept in the old view.
        SettingsActivity again = (SettingsActivity) Screens.open(settings.getIntent());
        assertFalse(((SwitchCompat) again.findViewById(R.id.settings_enable_push_sound)).isChecked());
        assertEquals("1.0.0", ((TextView) again.findViewById(R.id.settings_version)).getText().toString());
        again.findViewById(R.id.settings_privacy_policy).performClick();
        // Screens.nextIntent hands back the intent the click started, which must be a view action
        // on the privacy policy URL.
        Intent privacy = Screens.nextIntent();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(again.getString(R.string.url_privacy_policy), privacy.getDataString());
        again.findViewById(R.id.settings_contact_us).performClick();
        assertEquals(ContactActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        again.findViewById(R.id.settings_log_out).performClick();
        // Screens.next on WelcomeActivity checks that logout navigated back to the start, and the
        // stored user then reports being logged out.
        Screens.next(WelcomeActivity.class);
        assertFalse(storedUser().isLoggedIn());
    }
}
