/*
 * Dialog for editing the current user's email. setupViews fills the input with the injected user's
 * email. Saving hides the input behind a spinner, sends a changed user through userRecord.update
 * and disables the buttons. The fragment is on the bus only between onResume and onPause, so
 * results are handled only while it is resumed. A UserUpdatedEvent closes the dialog and a
 * UserUpdateFailedEvent restores the input with an error, and either outcome is reported to
 * localyticsManager.
 */
package com.syranor.app.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.SyranorApp;
import com.syranor.app.R;
import com.syranor.app.data.api.model.User;
import com.syranor.app.data.api.record.UserRecord;
import com.syranor.app.event.UserUpdateFailedEvent;
import com.syranor.app.event.UserUpdatedEvent;
import com.syranor.app.ui.LocalyticsManager;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class EditEmailDialogFragment extends BaseAlertDialogFragment {

	public static final String TAG = "EditEmailDialogFragment";

	@Inject Bus bus;
	@Inject LocalyticsManager localyticsManager;
	@Inject User user;
	@Inject UserRecord userRecord;

	@InjectView(R.id.edit_email_dialog_email)      EditText email;
	@InjectView(R.id.edit_email_progress)      ProgressBar progress;

	private View body;

	/**
	 * Takes no arguments, because the email comes from the injected user.
	 */
	public static EditEmailDialogFragment newInstance() {
		return new EditEmailDialogFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((SyranorApp) getActivity().getApplication()).inject(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Events posted while the fragment is paused are not delivered to it.
		bus.register(this);
	}

	@Override
	public void onPause() {
		bus.unregister(this);
		super.onPause();
	}

	public static void show(FragmentActivity activity) {
		EditEmailDialogFragment dialog = newInstance();
		dialog.show(activity.getSupportFragmentManager(), TAG);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		setupViews();

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.edit_email_dialog_title)
				.setView(body)
				.setPositiveButton(getString(R.string.dialog_save), null)
				.setNegativeButton(getString(R.string.dialog_cancel), null);

		return builder.create();
	}

	@Override
	protected View.OnClickListener getPositiveButtonOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// updateEmail reads the field after it has been hidden, which does not change its
				// text.
				showProgress();
				updateEmail();
				disableButtons();
			}
		};
	}

	private void setupViews() {
		body = getActivity().getLayoutInflater().inflate(R.layout.fragment_edit_email_dialog, null);
		ButterKnife.inject(this, body);
		// Pre-fills the field with the current email, so an unchanged save sends the same value.
		email.setText(user.email);
	}

	private void updateEmail() {
		// The edit goes to the result of user.clone() rather than to the injected user itself.
		User updatedUser = user.clone();
		// The text is sent as typed, with no trimming or format check here.
		String updatedEmail = email.getText().toString();
		updatedUser.setEmail(updatedEmail);
		userRecord.update(updatedUser);
	}

	@Subscribe
	public void onEmailUpdateFailed(UserUpdateFailedEvent event) {
		hideProgress();
		enableButtons();
		// The error appears on the field once hideProgress has made it visible again.
		email.setError(getString(R.string.edit_user_email_error));
		localyticsManager.tagRequestFailure("Email Update");
	}

	@Subscribe
	public void onEmailUpdated(UserUpdatedEvent event) {
		// A plain dismiss is used because this handler runs only while the fragment is resumed.
		dismiss();
		localyticsManager.tagRequestSuccess("Email Update");
	}

	private void showProgress() {
		email.setVisibility(View.INVISIBLE);
		progress.setVisibility(View.VISIBLE);
	}

	private void hideProgress() {
		// Reverses showProgress so the user can correct the email and save again.
		email.setVisibility(View.VISIBLE);
		progress.setVisibility(View.INVISIBLE);
	}
}
