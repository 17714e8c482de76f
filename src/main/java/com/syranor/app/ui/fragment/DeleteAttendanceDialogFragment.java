/*
 * Confirmation dialog for deleting one attendance entry. newInstance stores the attendance in the
 * fragment arguments, and onCreate injects dependencies, registers on the event bus and reads the
 * attendance back. Pressing the positive button swaps the prompt for a spinner, disables the
 * buttons and calls attendanceRecord.delete. The dialog closes when the bus delivers either an
 * AttendanceDestroyedEvent or an AttendanceDestroyFailedEvent. The bus registration starts in
 * onCreate and ends in onDestroyView.
 */
package com.syranor.app.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.SyranorApp;
import com.syranor.app.R;
import com.syranor.app.data.api.model.Attendance;
import com.syranor.app.data.api.model.User;
import com.syranor.app.data.api.record.AttendanceRecord;
import com.syranor.app.event.AttendanceDestroyFailedEvent;
import com.syranor.app.event.AttendanceDestroyedEvent;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class DeleteAttendanceDialogFragment extends BaseAlertDialogFragment {

	public static final String ATTENDANCE_KEY = "attendance";
	public static final String TAG = "DeleteAttendanceDialogFragment";

	/**
	 * Stays null when the fragment has no arguments, since setAttributesFromArguments only reads
	 * the bundle when it exists.
	 */
	private Attendance attendance;

	@Inject AttendanceRecord attendanceRecord;
	@Inject Bus bus;
	@Inject User user;

	@InjectView(R.id.attendance_delete_prompt)      TextView prompt;
	@InjectView(R.id.attendance_delete_dialog_progress)      ProgressBar progress;

	View body;

	public static DeleteAttendanceDialogFragment newInstance(Attendance attendance) {
		DeleteAttendanceDialogFragment dialog = new DeleteAttendanceDialogFragment();

		Bundle bundle = new Bundle();
		// Going through the argument bundle lets the attendance be restored when the system
		// recreates the fragment, and it requires Attendance to be Serializable.
		bundle.putSerializable(ATTENDANCE_KEY, attendance);
		dialog.setArguments(bundle);

		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((SyranorApp) getActivity().getApplication()).inject(this);
		// Must follow the inject call, because bus is null until injection has run.
		bus.register(this);
		setAttributesFromArguments();
	}

	@Override
	public void onDestroyView() {
		bus.unregister(this);
		super.onDestroyView();
	}

	public static void show(FragmentActivity activity, Attendance attendance) {
		DeleteAttendanceDialogFragment dialog = newInstance(attendance);
		dialog.show(activity.getSupportFragmentManager(), TAG);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Inflates body and binds prompt and progress, which must happen before the builder
		// receives body.
		setupViews();

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// The buttons get null listeners here, and the positive action is supplied through
		// getPositiveButtonOnClickListener below.
		builder.setTitle(R.string.delete_attendance_dialog_title)
				.setView(body)
				.setPositiveButton(getString(R.string.dialog_ok), null)
				.setNegativeButton(getString(R.string.dialog_cancel), null);

		return builder.create();
	}

	@Override
	protected View.OnClickListener getPositiveButtonOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The buttons are disabled before the request is sent, so a second tap cannot send
				// another delete while the first is pending.
				showProgress();
				disableButtons();
				attendanceRecord.delete(attendance);
			}
		};
	}

	private void setupViews() {
		// Inflated with no parent because the AlertDialog supplies the container once setView is
		// called.
		body = getActivity().getLayoutInflater().inflate(R.layout.fragment_attendance_delete_dialog, null);
		ButterKnife.inject(this, body);
	}

	@Subscribe
	public void onSuccess(AttendanceDestroyedEvent event) {
		// The result may come after the app has gone to the background and its state was saved.
		dismissAllowingStateLoss();
	}

	@Subscribe
	public void onFailure(AttendanceDestroyFailedEvent event) {
		// A failed delete also just closes the dialog, with no error shown in it.
		dismissAllowingStateLoss();
	}

	private void setAttributesFromArguments() {
		if(getArguments() != null) {
			attendance = (Attendance) getArguments().getSerializable(ATTENDANCE_KEY);
		}
	}

	private void showProgress() {
		// INVISIBLE keeps the prompt's space in the layout, so the dialog does not change size
		// while the spinner shows.
		prompt.setVisibility(View.INVISIBLE);
		progress.setVisibility(View.VISIBLE);
	}
}
