/*
 * Binds the email input field and progress bar of the edit dialog from an inflated view, and reset
 * clears both.
 */
package com.syranor.app.ui.fragment;

import butterknife.ButterKnife;

import com.syranor.app.R;

public class EditEmailDialogFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.syranor.app.ui.fragment.EditEmailDialogFragment target, Object source) {
        android.view.View view;
        // Fails with a message naming field 'email' when the id is not found in source.
        view = finder.findRequiredView(source, R.id.edit_email_dialog_email, "field 'email'");
        target.email = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.edit_email_progress, "field 'progress'");
        target.progress = (android.widget.ProgressBar) view;
    }

    /**
     * Nulls the bound views so a discarded layout is not kept reachable.
     */
    public static void reset(com.syranor.app.ui.fragment.EditEmailDialogFragment target) {
        target.email = null;
        target.progress = null;
    }
}
