package com.syranor.app.ui.widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syranor.app.R;

/**
 * An action bar used on the edit profile page.
 * It allows you to display a progress view or
 * enable / disable any elements you may have
 */
public class EditProfileActionBar extends LinearLayout {

    @InjectView(R.id.action_done)
    View doneButton;

    @InjectView(R.id.action_cancel)
    View cancelButton;

    @InjectView(R.id.action_in_progress)
    View progressView;

    /**
     * Backs isEnabled(). It reflects only the last enableButtons/disableButtons call, not
     * setEnabled on this layout.
     */
    private boolean isEnabled = true;

    /**
     * Constructor for an action bar on the edit profile page.
     *
     * @param contextContext calling this view
     */
    public EditProfileActionBar(final Context contextContext) {
        super(contextContext);

        inflate(contextContext, R.layout.widget_action_bar_edit_profile, this);

        setBackgroundColor(getResources().getColor(R.color.primary));
        setOrientation(LinearLayout.HORIZONTAL);
        setId(R.id.action_bar_edit_profile);

        // Must come after inflate. Before that the ids are not in the hierarchy and the required
        // lookups fail.
        ButterKnife.inject(this);
    }

    /**
     * Set the listener that will be notified
     * when the action bar's done button is clicked.
     *
     * @param onClickListener that will be notified
     */
    public void setOnDoneClickedListener(final OnClickListener onClickListener) {
        doneButton.setOnClickListener(onClickListener);
    }

    /**
     * Set the listener that will be notified
     * when the action bar's cancel button is clicked.
     *
     * @param onClickListener that will be notified
     */
    public void setOnCancelClickedListener(final OnClickListener onClickListener) {
        cancelButton.setOnClickListener(onClickListener);
    }

    /**
     * Hide the action bar buttons and display
     * a progress view.
     */
    public void displayProgressView() {
        // Only the done button is swapped for the progress view. The cancel button stays visible.
        doneButton.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Hide the progress view and display
     * the action bar buttons.
     */
    public void hideProgressView() {
        doneButton.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    /**
     * Disable all action bar buttons.
     */
    public void disableButtons() {
        // Leaves progress view visibility unchanged. Showing progress and disabling buttons are
        // separate calls.
        isEnabled = false;
        doneButton.setEnabled(false);
        cancelButton.setEnabled(false);
    }

    /**
     * Enable all action bar buttons.
     */
    public void enableButtons() {
        isEnabled = true;
        doneButton.setEnabled(true);
        cancelButton.setEnabled(true);
    }

    /**
     * Reports the button flag, not the View's own enabled state.
     */
    @Override
    public boolean isEnabled() {
        return isEnabled;
    }
}
