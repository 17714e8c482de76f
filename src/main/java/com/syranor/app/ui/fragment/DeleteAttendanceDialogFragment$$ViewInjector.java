/*
 * Binds the delete dialog's prompt text and progress bar from an inflated view tree, and reset
 * clears them again.
 */
package com.syranor.app.ui.fragment;

import butterknife.ButterKnife;

import com.syranor.app.R;

public class DeleteAttendanceDialogFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.syranor.app.ui.fragment.DeleteAttendanceDialogFragment target, Object source) {
        android.view.View view;
        // findRequiredView fails when the id is absent from source, and the quoted field name is
        // used in that error message.
        view = finder.findRequiredView(source, R.id.attendance_delete_prompt, "field 'prompt'");
        target.prompt = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.attendance_delete_dialog_progress, "field 'progress'");
        target.progress = (android.widget.ProgressBar) view;
    }

    /**
     * Drops both references so the fragment no longer holds on to views from a discarded layout.
     */
    public static void reset(com.syranor.app.ui.fragment.DeleteAttendanceDialogFragment target) {
        target.prompt = null;
        target.progress = null;
    }
}
