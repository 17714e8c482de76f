/*
 * Base for alert dialogs whose positive button does not close the dialog by itself. Each onResume
 * replaces the buttons' click listeners: the positive button gets the subclass's listener, and the
 * negative button only dismisses. The subclass then decides when to dismiss, and it can turn both
 * buttons off and on while its work runs. The dialog from getDialog must be an AlertDialog. Start
 * and stop are reported to New Relic's ApplicationStateMonitor, and the agent stores its trace in
 * the public field.
 */
package com.syranor.app.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public abstract class BaseAlertDialogFragment extends DialogFragment implements TraceFieldInterface {
    /** Where the New Relic agent's instrumentation keeps its trace of this dialog. */
    public Trace _nr_trace;

    @Override public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }

    @Override public void onResume() {
        super.onResume();
        // This runs in onResume, after the dialog is shown, because that is when an AlertDialog
        // has its buttons; setting a new listener replaces the default one that dismisses on
        // click.
        setupClickEvents();
    }

    private void setupClickEvents() {
        final AlertDialog dialog = (AlertDialog) getDialog();
        // Prevent dialog from dismissing on positive button clicked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(getPositiveButtonOnClickListener());
        // Dismiss dialog on negative button clicked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Return an OnClickListener to listen for the positive button clicked.
     */
    protected abstract View.OnClickListener getPositiveButtonOnClickListener();

    public void disableButtons() {
        AlertDialog dialog = (AlertDialog) getDialog();
        View positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // A dialog built without one of the buttons returns null for it, so each button is checked
        // before it is disabled.
        if (positive != null) {
            positive.setEnabled(false);
        }
        if (negative != null) {
            negative.setEnabled(false);
        }
    }

    public void enableButtons() {
        AlertDialog dialog = (AlertDialog) getDialog();
        View positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (positive != null) {
            positive.setEnabled(true);
        }
        if (negative != null) {
            negative.setEnabled(true);
        }
    }

    @Override public void onStart() {
        super.onStart();
        // Each onStart reports a start to the monitor and each onStop reports a stop, so the two
        // calls come in pairs over the dialog's lifetime.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
