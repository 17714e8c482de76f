/*
 * Shows a dialog where the user changes their password by entering the current one and the new one
 * twice. Input is checked locally by an EditPasswordValidator, and then the change is requested
 * through UserRecord, whose outcome comes back as a PasswordUpdatedEvent or
 * PasswordUpdateFailedEvent on the Otto bus. Call order matters: onCreate injects dependencies,
 * onCreateDialog inflates the body and binds views, and the bus subscription lives only between
 * onResume and onPause, so results posted while paused do not reach these handlers. While a
 * request is pending, the fields are swapped for a progress bar and the buttons are disabled; a
 * failure swaps them back.
 */
package com.syranor.app.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.SyranorApp;
import com.syranor.app.R;
import com.syranor.app.data.api.model.User;
import com.syranor.app.data.api.record.UserRecord;
import com.syranor.app.event.PasswordUpdateFailedEvent;
import com.syranor.app.event.PasswordUpdatedEvent;
import com.syranor.app.ui.LocalyticsManager;
import com.syranor.app.ui.SnackbarManager;
import com.syranor.app.ui.validator.EditPasswordValidator;
import com.syranor.app.ui.widgets.ErrorEditText;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class EditPasswordDialogFragment extends BaseAlertDialogFragment {

    /**
     * Used as the fragment manager tag when the dialog is shown.
     */
    public static final String TAG = "EditPasswordDialogFragment";

    @Inject LocalyticsManager localyticsManager;
    @Inject User user;
    @Inject UserRecord userRecord;
    @Inject Bus bus;
    @Inject protected SnackbarManager snackbarManager;

    @InjectView(R.id.edit_password_dialog_current_password) ErrorEditText currentPassword;
    @InjectView(R.id.edit_password_dialog_new_password) ErrorEditText newPassword;
    @InjectView(R.id.edit_password_dialog_new_password_confirmation) ErrorEditText newPasswordConfirmation;

    @InjectView(R.id.edit_password_dialog_passwords_container) LinearLayout passwordFieldsContainer;
    @InjectView(R.id.edit_password_progress) ProgressBar progress;

    private View body;
    protected EditPasswordValidator passwordValidator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateDialog and onResume, so the validator setup, the
        // bus registration and the click handler all find their fields set.
        SyranorApp app = (SyranorApp) getActivity().getApplication();
        app.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause mirrors registering after super.onResume, so the
        // fragment receives events only while it is resumed.
        bus.unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onPasswordReset(PasswordUpdatedEvent passwordUpdatedEvent) {
        snackbarManager.showSnackbarMessage(R.string.password_update_confirmation);
        // The confirmation goes through the snackbar manager rather than this dialog, so it stays
        // visible after the dismiss.
        dismiss();
    }

    @Subscribe
    public void onPasswordResetFailure(PasswordUpdateFailedEvent passwordUpdateFailedEvent) {
        // Undoes showProgress and the button lock, then marks the current-password field as the
        // cause, so the user can edit and resubmit.
        hideProgress();
        enableButtons();
        currentPassword.setError(getString(R.string.edit_user_password_error));
    }

    public static void show(FragmentActivity fragmentActivity) {
        EditPasswordDialogFragment dialog = new EditPasswordDialogFragment();
        dialog.show(fragmentActivity.getSupportFragmentManager(), TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The body and views must exist before the builder's setView call.
        setupViews();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.edit_password_dialog_title)
                .setView(body)
                .setPositiveButton(getString(R.string.dialog_save), null)
                .setNegativeButton(getString(R.string.dialog_cancel), null);

        return builder.create();
    }

    @Override
    protected View.OnClickListener getPositiveButtonOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs on every click; nothing is sent unless the validator reports all
                // three fields valid.
                passwordValidator.validateInput();

                if (passwordValidator.isValid()) {
                    // Progress is shown and buttons disabled around the request so a second tap
                    // cannot send a duplicate update while this one is pending.
                    showProgress();
                    userRecord.updatePassword(getCurrentPassword(), getUpdatedPassword(), getUpdatedPasswordConfirmation());
                    disableButtons();
                }
            }
        };
    }

    private void setupViews() {
        // A null parent is passed because the AlertDialog, not a container here, takes ownership
        // of the view through setView.
        body = getActivity().getLayoutInflater().inflate(R.layout.fragment_edit_password_dialog, null, false);
        ButterKnife.inject(this, body);

        // A fresh validator is bound to each newly inflated body, so it checks the views currently
        // on screen.
        passwordValidator = new EditPasswordValidator();
        passwordValidator.setView(body);
    }

    private String getCurrentPassword() {
        return currentPassword.getText().toString();
    }

    private String getUpdatedPassword() {
        return newPassword.getText().toString();
    }

    private String getUpdatedPasswordConfirmation() {
        return newPasswordConfirmation.getText().toString();
    }

    private void showProgress() {
        // GONE rather than INVISIBLE removes the fields from layout, so the progress bar takes
        // their place.
        passwordFieldsContainer.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        passwordFieldsContainer.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }
}
