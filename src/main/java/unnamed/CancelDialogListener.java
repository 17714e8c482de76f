package unnamed;

import android.content.DialogInterface;

/**
 * dialog click listener that cancels
 * the dialog and notifies its owner
 */
class CancelDialogListener implements DialogInterface.OnClickListener {

    /**
     * owner to notify
     */
    final frog parent;

    /**
     * default constructor that sets
     * the owner
     */
    CancelDialogListener(frog parent) {

        // The stored owner is notified on every click, whatever button which names, and only after
        // the dialog is cancelled.
        this.parent = parent;
    }

    /**
     * when the dialog is clicked
     *
     * @param dialog being clicked
     * @param which button is being clicked
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        // cancel the dialog
        dialog.cancel();

        // notify the owner
        parent.caterpillar();
    }
}
